/*
 * Binds the item_feed_preach layout to typed fields so callers can reach its 23 child views
 * without looking each one up again. Callers either get an instance from inflate, which builds the
 * view tree and hands it to bind, or call bind directly on a tree they already hold. bind resolves
 * each child by id in a fixed order and either returns a fully populated binding or throws, naming
 * the first id it could not find. Once built, an instance never changes, and its root LinearLayout
 * is reachable only through getRoot.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import mam.reader.elibraryuhafiz.R;

/**
 * Every field is final and the only constructor is private, so each instance comes from bind with
 * all views already checked as non-null.
 */
public final class ItemFeedPreachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoadMore;

  @NonNull
  public final CircleImageView civAvatarFeedPreach;

  @NonNull
  public final ImageView ivCommentFeedPreach;

  @NonNull
  public final ImageView ivCoverFeedPreach;

  @NonNull
  public final ImageView ivLikeFeedPreach;

  @NonNull
  public final ImageView ivShareFeedPreach;

  @NonNull
  public final LayoutProgressLoadCoverMediumBinding progressFeedPreach;

  @NonNull
  public final TextView tvActivityFeedPreach;

  @NonNull
  public final TextView tvInformationFeedPreachLess;

  @NonNull
  public final WebView tvInformationPreachBook;

  @NonNull
  public final TextView tvLinkFeedPreach;

  @NonNull
  public final TextView tvNameFeedPreach;

  @NonNull
  public final TextView tvReceiverFeedPreach;

  @NonNull
  public final TextView tvShowCommentFeedPreach;

  @NonNull
  public final TextView tvTimeStampFeedPreach;

  @NonNull
  public final TextView tvTitik1FeedPreach;

  @NonNull
  public final TextView tvTitik2FeedPreach;

  @NonNull
  public final TextView tvTitleFeedPreach;

  @NonNull
  public final TextView tvTotalLikeFeedPreach;

  @NonNull
  public final TextView tvTotalShareFeedPreach;

  @NonNull
  public final TextView tvWaktu;

  @NonNull
  public final TextView tvYourCommentFeedPreach;

  @NonNull
  public final TextView tvYourLikeFeedPreach;

  private ItemFeedPreachBinding(@NonNull LinearLayout rootView, @NonNull Button btnLoadMore,
      @NonNull CircleImageView civAvatarFeedPreach, @NonNull ImageView ivCommentFeedPreach,
      @NonNull ImageView ivCoverFeedPreach, @NonNull ImageView ivLikeFeedPreach,
      @NonNull ImageView ivShareFeedPreach,
      @NonNull LayoutProgressLoadCoverMediumBinding progressFeedPreach,
      @NonNull TextView tvActivityFeedPreach, @NonNull TextView tvInformationFeedPreachLess,
      @NonNull WebView tvInformationPreachBook, @NonNull TextView tvLinkFeedPreach,
      @NonNull TextView tvNameFeedPreach, @NonNull TextView tvReceiverFeedPreach,
      @NonNull TextView tvShowCommentFeedPreach, @NonNull TextView tvTimeStampFeedPreach,
      @NonNull TextView tvTitik1FeedPreach, @NonNull TextView tvTitik2FeedPreach,
      @NonNull TextView tvTitleFeedPreach, @NonNull TextView tvTotalLikeFeedPreach,
      @NonNull TextView tvTotalShareFeedPreach, @NonNull TextView tvWaktu,
      @NonNull TextView tvYourCommentFeedPreach, @NonNull TextView tvYourLikeFeedPreach) {
    // The constructor only assigns and does no checking, so it relies on bind having rejected
    // every null view beforehand.
    this.rootView = rootView;
    this.btnLoadMore = btnLoadMore;
    this.civAvatarFeedPreach = civAvatarFeedPreach;
    this.ivCommentFeedPreach = ivCommentFeedPreach;
    this.ivCoverFeedPreach = ivCoverFeedPreach;
    this.ivLikeFeedPreach = ivLikeFeedPreach;
    this.ivShareFeedPreach = ivShareFeedPreach;
    this.progressFeedPreach = progressFeedPreach;
    this.tvActivityFeedPreach = tvActivityFeedPreach;
    this.tvInformationFeedPreachLess = tvInformationFeedPreachLess;
    this.tvInformationPreachBook = tvInformationPreachBook;
    this.tvLinkFeedPreach = tvLinkFeedPreach;
    this.tvNameFeedPreach = tvNameFeedPreach;
    this.tvReceiverFeedPreach = tvReceiverFeedPreach;
    this.tvShowCommentFeedPreach = tvShowCommentFeedPreach;
    this.tvTimeStampFeedPreach = tvTimeStampFeedPreach;
    this.tvTitik1FeedPreach = tvTitik1FeedPreach;
    this.tvTitik2FeedPreach = tvTitik2FeedPreach;
    this.tvTitleFeedPreach = tvTitleFeedPreach;
    this.tvTotalLikeFeedPreach = tvTotalLikeFeedPreach;
    this.tvTotalShareFeedPreach = tvTotalShareFeedPreach;
    this.tvWaktu = tvWaktu;
    this.tvYourCommentFeedPreach = tvYourCommentFeedPreach;
    this.tvYourLikeFeedPreach = tvYourLikeFeedPreach;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind was called with, not any parent container it may have been added
    // to.
    return rootView;
  }

  @NonNull
  public static ItemFeedPreachBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root element's layout_ attributes and attaches
    // nothing, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedPreachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params for the root, and the call returns the item root rather than the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.item_feed_preach, parent, false);
    // Attaching by hand keeps root pointing at the item. Passing true with a null parent makes
    // parent.addView throw a NullPointerException, so callers must supply a parent whenever they
    // ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through the same path as a direct bind call, so an inflated layout that lacks any
    // required id fails here with the same exception.
    return bind(root);
  }

  @NonNull
  public static ItemFeedPreachBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Lookups stop at the first failure, so when several ids are absent only the earliest in this
    // order is reported. Fixing that one can expose the next on a later run.
    missingId: {
      id = R.id.btn_load_more;
      // findChildViewById searches beneath rootView rather than matching rootView itself. Its
      // result is cast on assignment, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      Button btnLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMore == null) {
        break missingId;
      }

      id = R.id.civ_avatar_feed_preach;
      CircleImageView civAvatarFeedPreach = ViewBindings.findChildViewById(rootView, id);
      if (civAvatarFeedPreach == null) {
        break missingId;
      }

      id = R.id.iv_comment_feed_preach;
      ImageView ivCommentFeedPreach = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentFeedPreach == null) {
        break missingId;
      }

      id = R.id.iv_cover_feed_preach;
      ImageView ivCoverFeedPreach = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverFeedPreach == null) {
        break missingId;
      }

      id = R.id.iv_like_feed_preach;
      ImageView ivLikeFeedPreach = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeFeedPreach == null) {
        break missingId;
      }

      id = R.id.iv_share_feed_preach;
      ImageView ivShareFeedPreach = ViewBindings.findChildViewById(rootView, id);
      if (ivShareFeedPreach == null) {
        break missingId;
      }

      id = R.id.progress_feed_preach;
      // Taken as a plain View because only its presence is checked here; its contents are resolved
      // by the nested binding created next.
      View progressFeedPreach = ViewBindings.findChildViewById(rootView, id);
      if (progressFeedPreach == null) {
        break missingId;
      }
      // Binds the included progress layout as soon as its root is found. Any exception from that
      // nested bind propagates out of this method, and the remaining lookups do not run.
      LayoutProgressLoadCoverMediumBinding binding_progressFeedPreach = LayoutProgressLoadCoverMediumBinding.bind(progressFeedPreach);

      id = R.id.tv_activity_feed_preach;
      TextView tvActivityFeedPreach = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityFeedPreach == null) {
        break missingId;
      }

      id = R.id.tv_information_feed_preach_less;
      TextView tvInformationFeedPreachLess = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationFeedPreachLess == null) {
        break missingId;
      }

      id = R.id.tv_information_preach_book;
      WebView tvInformationPreachBook = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationPreachBook == null) {
        break missingId;
      }

      id = R.id.tv_link_feed_preach;
      TextView tvLinkFeedPreach = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkFeedPreach == null) {
        break missingId;
      }

      id = R.id.tv_name_feed_preach;
      TextView tvNameFeedPreach = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFeedPreach == null) {
        break missingId;
      }

      id = R.id.tv_receiver_feed_preach;
      TextView tvReceiverFeedPreach = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverFeedPreach == null) {
        break missingId;
      }

      id = R.id.tv_show_comment_feed_preach;
      TextView tvShowCommentFeedPreach = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCommentFeedPreach == null) {
        break missingId;
      }

      id = R.id.tv_time_stamp_feed_preach;
      TextView tvTimeStampFeedPreach = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStampFeedPreach == null) {
        break missingId;
      }

      id = R.id.tvTitik1_feed_preach;
      TextView tvTitik1FeedPreach = ViewBindings.findChildViewById(rootView, id);
      if (tvTitik1FeedPreach == null) {
        break missingId;
      }

      id = R.id.tvTitik2_feed_preach;
      TextView tvTitik2FeedPreach = ViewBindings.findChildViewById(rootView, id);
      if (tvTitik2FeedPreach == null) {
        break missingId;
      }

      id = R.id.tv_title_feed_preach;
      TextView tvTitleFeedPreach = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFeedPreach == null) {
        break missingId;
      }

      id = R.id.tv_total_like_feed_preach;
      TextView tvTotalLikeFeedPreach = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLikeFeedPreach == null) {
        break missingId;
      }

      id = R.id.tv_total_share_feed_preach;
      TextView tvTotalShareFeedPreach = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalShareFeedPreach == null) {
        break missingId;
      }

      id = R.id.tvWaktu;
      TextView tvWaktu = ViewBindings.findChildViewById(rootView, id);
      if (tvWaktu == null) {
        break missingId;
      }

      id = R.id.tv_your_comment_feed_preach;
      TextView tvYourCommentFeedPreach = ViewBindings.findChildViewById(rootView, id);
      if (tvYourCommentFeedPreach == null) {
        break missingId;
      }

      id = R.id.tv_your_like_feed_preach;
      TextView tvYourLikeFeedPreach = ViewBindings.findChildViewById(rootView, id);
      if (tvYourLikeFeedPreach == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout. Any other root type throws
      // ClassCastException here, but only after all 23 lookups have succeeded.
      return new ItemFeedPreachBinding((LinearLayout) rootView, btnLoadMore, civAvatarFeedPreach,
          ivCommentFeedPreach, ivCoverFeedPreach, ivLikeFeedPreach, ivShareFeedPreach,
          binding_progressFeedPreach, tvActivityFeedPreach, tvInformationFeedPreachLess,
          tvInformationPreachBook, tvLinkFeedPreach, tvNameFeedPreach, tvReceiverFeedPreach,
          tvShowCommentFeedPreach, tvTimeStampFeedPreach, tvTitik1FeedPreach, tvTitik2FeedPreach,
          tvTitleFeedPreach, tvTotalLikeFeedPreach, tvTotalShareFeedPreach, tvWaktu,
          tvYourCommentFeedPreach, tvYourLikeFeedPreach);
    }
    // getResourceName turns the numeric id back into its package:type/entry name. Example: if the
    // layout lacks tv_link_feed_preach, every lookup from btn_load_more through
    // tv_information_preach_book succeeds, id is then set to R.id.tv_link_feed_preach, the null
    // result breaks out, and the message ends with id/tv_link_feed_preach after the package
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
