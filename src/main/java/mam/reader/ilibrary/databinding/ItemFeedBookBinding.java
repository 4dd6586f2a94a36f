/*
 * Gives typed access to each view of the item_feed_book layout, including a rating bar and a
 * nested binding for a small cover-loading progress include. The two inflate overloads inflate
 * R.layout.item_feed_book, optionally add it to a parent, and then defer to bind. bind looks up
 * each required ID in turn and builds the instance through the private constructor only when every
 * view is present. Otherwise it throws with the name of the first absent ID. The result is
 * immutable; its fields are assigned once and never reassigned.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import mam.reader.elibraryuhafiz.R;

public final class ItemFeedBookBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind fills it by casting the supplied view, so the
   * layout's outermost element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civAvatarFeedBook;

  @NonNull
  public final ImageView ivCommentFeedBook;

  @NonNull
  public final ImageView ivCoverFeedBook;

  @NonNull
  public final ImageView ivLikeFeedBook;

  @NonNull
  public final ImageView ivShareFeedBook;

  /**
   * Holds a LayoutProgressLoadCoverSmallBinding rather than a plain View, so the inner views of
   * the included progress layout are reached through this object.
   */
  @NonNull
  public final LayoutProgressLoadCoverSmallBinding progressFeedBook;

  /**
   * An AppCompatRatingBar found by ID, kept as a field separate from tvRatingFeedBook, which is a
   * plain TextView.
   */
  @NonNull
  public final AppCompatRatingBar ratingFeedBook;

  @NonNull
  public final TextView tvActivityFeedBook;

  @NonNull
  public final TextView tvAuthorFeedBook;

  /**
   * Declared as a WebView, so setting its content uses WebView loading methods, not TextView text
   * calls.
   */
  @NonNull
  public final WebView tvInformationFeedBook;

  @NonNull
  public final TextView tvNameFeedBook;

  @NonNull
  public final TextView tvRatingFeedBook;

  @NonNull
  public final TextView tvReceiverFeedBook;

  @NonNull
  public final TextView tvShowCommentFeedBook;

  @NonNull
  public final TextView tvTimeStampFeedBook;

  @NonNull
  public final TextView tvTitik1FeedBook;

  @NonNull
  public final TextView tvTitik2FeedBook;

  @NonNull
  public final TextView tvTitik4FeedBook;

  @NonNull
  public final TextView tvTitleFeedBook;

  @NonNull
  public final TextView tvTotalLikeFeedBook;

  @NonNull
  public final TextView tvTotalShareFeedBook;

  @NonNull
  public final TextView tvWaktu;

  @NonNull
  public final TextView tvYourLikeFeedBook;

  @NonNull
  public final LinearLayout vFeedBook;

  private ItemFeedBookBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civAvatarFeedBook, @NonNull ImageView ivCommentFeedBook,
      @NonNull ImageView ivCoverFeedBook, @NonNull ImageView ivLikeFeedBook,
      @NonNull ImageView ivShareFeedBook,
      @NonNull LayoutProgressLoadCoverSmallBinding progressFeedBook,
      @NonNull AppCompatRatingBar ratingFeedBook, @NonNull TextView tvActivityFeedBook,
      @NonNull TextView tvAuthorFeedBook, @NonNull WebView tvInformationFeedBook,
      @NonNull TextView tvNameFeedBook, @NonNull TextView tvRatingFeedBook,
      @NonNull TextView tvReceiverFeedBook, @NonNull TextView tvShowCommentFeedBook,
      @NonNull TextView tvTimeStampFeedBook, @NonNull TextView tvTitik1FeedBook,
      @NonNull TextView tvTitik2FeedBook, @NonNull TextView tvTitik4FeedBook,
      @NonNull TextView tvTitleFeedBook, @NonNull TextView tvTotalLikeFeedBook,
      @NonNull TextView tvTotalShareFeedBook, @NonNull TextView tvWaktu,
      @NonNull TextView tvYourLikeFeedBook, @NonNull LinearLayout vFeedBook) {
    this.rootView = rootView;
    this.civAvatarFeedBook = civAvatarFeedBook;
    this.ivCommentFeedBook = ivCommentFeedBook;
    this.ivCoverFeedBook = ivCoverFeedBook;
    this.ivLikeFeedBook = ivLikeFeedBook;
    this.ivShareFeedBook = ivShareFeedBook;
    this.progressFeedBook = progressFeedBook;
    this.ratingFeedBook = ratingFeedBook;
    this.tvActivityFeedBook = tvActivityFeedBook;
    this.tvAuthorFeedBook = tvAuthorFeedBook;
    this.tvInformationFeedBook = tvInformationFeedBook;
    this.tvNameFeedBook = tvNameFeedBook;
    this.tvRatingFeedBook = tvRatingFeedBook;
    this.tvReceiverFeedBook = tvReceiverFeedBook;
    this.tvShowCommentFeedBook = tvShowCommentFeedBook;
    this.tvTimeStampFeedBook = tvTimeStampFeedBook;
    this.tvTitik1FeedBook = tvTitik1FeedBook;
    this.tvTitik2FeedBook = tvTitik2FeedBook;
    this.tvTitik4FeedBook = tvTitik4FeedBook;
    this.tvTitleFeedBook = tvTitleFeedBook;
    this.tvTotalLikeFeedBook = tvTotalLikeFeedBook;
    this.tvTotalShareFeedBook = tvTotalShareFeedBook;
    this.tvWaktu = tvWaktu;
    this.tvYourLikeFeedBook = tvYourLikeFeedBook;
    this.vFeedBook = vFeedBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view passed to bind; callers insert this into their hierarchy or return it
    // from a list adapter.
    return rootView;
  }

  @NonNull
  public static ItemFeedBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching: the root gets no parent-based LayoutParams, and
    // the caller is responsible for placing getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here. Passing parent still lets the inflater build LayoutParams
    // suited to that parent, while the return value stays the inflated root rather than the
    // parent. Attaching with attach set to true would return the parent.
    View root = inflater.inflate(R.layout.item_feed_book, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so attachToParent set to true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Acts as a guarded sequence: id is updated before each search, so when a lookup fails the
    // break exits with id naming the missing view and skips the constructor call. Only the first
    // missing view is reported, because nothing after the break runs.
    missingId: {
      id = R.id.civ_avatar_feed_book;
      // The found view is cast to the declared type on assignment, so a view of a different class
      // under this ID throws ClassCastException rather than taking the missing-ID path.
      CircleImageView civAvatarFeedBook = ViewBindings.findChildViewById(rootView, id);
      if (civAvatarFeedBook == null) {
        break missingId;
      }

      id = R.id.iv_comment_feed_book;
      ImageView ivCommentFeedBook = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentFeedBook == null) {
        break missingId;
      }

      id = R.id.iv_cover_feed_book;
      ImageView ivCoverFeedBook = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverFeedBook == null) {
        break missingId;
      }

      id = R.id.iv_like_feed_book;
      ImageView ivLikeFeedBook = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeFeedBook == null) {
        break missingId;
      }

      id = R.id.iv_share_feed_book;
      ImageView ivShareFeedBook = ViewBindings.findChildViewById(rootView, id);
      if (ivShareFeedBook == null) {
        break missingId;
      }

      id = R.id.progress_feed_book;
      View progressFeedBook = ViewBindings.findChildViewById(rootView, id);
      if (progressFeedBook == null) {
        break missingId;
      }
      // Wraps the include's root in its nested binding immediately after the null check. Its inner
      // lookups happen inside LayoutProgressLoadCoverSmallBinding.bind, not in this labeled block.
      LayoutProgressLoadCoverSmallBinding binding_progressFeedBook = LayoutProgressLoadCoverSmallBinding.bind(progressFeedBook);

      id = R.id.rating_feed_book;
      // The rating bar is searched right after the progress include, in the same fixed order as
      // every other lookup.
      AppCompatRatingBar ratingFeedBook = ViewBindings.findChildViewById(rootView, id);
      if (ratingFeedBook == null) {
        break missingId;
      }

      id = R.id.tv_activity_feed_book;
      TextView tvActivityFeedBook = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityFeedBook == null) {
        break missingId;
      }

      id = R.id.tv_author_feed_book;
      TextView tvAuthorFeedBook = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorFeedBook == null) {
        break missingId;
      }

      id = R.id.tv_information_feed_book;
      WebView tvInformationFeedBook = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationFeedBook == null) {
        break missingId;
      }

      id = R.id.tv_name_feed_book;
      TextView tvNameFeedBook = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFeedBook == null) {
        break missingId;
      }

      id = R.id.tv_rating_feed_book;
      TextView tvRatingFeedBook = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingFeedBook == null) {
        break missingId;
      }

      id = R.id.tv_receiver_feed_book;
      TextView tvReceiverFeedBook = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverFeedBook == null) {
        break missingId;
      }

      id = R.id.tv_show_comment_feed_book;
      TextView tvShowCommentFeedBook = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCommentFeedBook == null) {
        break missingId;
      }

      id = R.id.tv_time_stamp_feed_book;
      TextView tvTimeStampFeedBook = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStampFeedBook == null) {
        break missingId;
      }

      id = R.id.tvTitik1_feed_book;
      TextView tvTitik1FeedBook = ViewBindings.findChildViewById(rootView, id);
      if (tvTitik1FeedBook == null) {
        break missingId;
      }

      id = R.id.tvTitik2_feed_book;
      TextView tvTitik2FeedBook = ViewBindings.findChildViewById(rootView, id);
      if (tvTitik2FeedBook == null) {
        break missingId;
      }

      id = R.id.tvTitik4_feed_book;
      TextView tvTitik4FeedBook = ViewBindings.findChildViewById(rootView, id);
      if (tvTitik4FeedBook == null) {
        break missingId;
      }

      id = R.id.tv_title_feed_book;
      TextView tvTitleFeedBook = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFeedBook == null) {
        break missingId;
      }

      id = R.id.tv_total_like_feed_book;
      TextView tvTotalLikeFeedBook = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLikeFeedBook == null) {
        break missingId;
      }

      id = R.id.tv_total_share_feed_book;
      TextView tvTotalShareFeedBook = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalShareFeedBook == null) {
        break missingId;
      }

      id = R.id.tvWaktu;
      TextView tvWaktu = ViewBindings.findChildViewById(rootView, id);
      if (tvWaktu == null) {
        break missingId;
      }

      id = R.id.tv_your_like_feed_book;
      TextView tvYourLikeFeedBook = ViewBindings.findChildViewById(rootView, id);
      if (tvYourLikeFeedBook == null) {
        break missingId;
      }

      id = R.id.v_feed_book;
      LinearLayout vFeedBook = ViewBindings.findChildViewById(rootView, id);
      if (vFeedBook == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the (LinearLayout) cast on the root is the last
      // check and throws ClassCastException for any other root type.
      return new ItemFeedBookBinding((LinearLayout) rootView, civAvatarFeedBook,
          ivCommentFeedBook, ivCoverFeedBook, ivLikeFeedBook, ivShareFeedBook,
          binding_progressFeedBook, ratingFeedBook, tvActivityFeedBook, tvAuthorFeedBook,
          tvInformationFeedBook, tvNameFeedBook, tvRatingFeedBook, tvReceiverFeedBook,
          tvShowCommentFeedBook, tvTimeStampFeedBook, tvTitik1FeedBook, tvTitik2FeedBook,
          tvTitik4FeedBook, tvTitleFeedBook, tvTotalLikeFeedBook, tvTotalShareFeedBook, tvWaktu,
          tvYourLikeFeedBook, vFeedBook);
    }
    // getResourceName maps the leftover id to its "package:type/entry" name. For example, if
    // rating_feed_book were absent, the lookups before it would succeed and the message would end
    // in ":id/rating_feed_book".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
