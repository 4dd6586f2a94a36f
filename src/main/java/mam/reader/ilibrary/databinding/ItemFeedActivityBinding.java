/*
 * Collects the views of the item_feed_activity layout, whose root must be a LinearLayout, into one
 * object of final, typed references, so callers reach each child without repeated lookups. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up every required
 * child by id in a fixed order, wraps the progress_feed_activity child in a
 * LayoutProgressLoadCoverMediumBinding, and hands everything to the private constructor. If any
 * child is absent, bind stops at the first missing one and throws a NullPointerException carrying
 * that id's resource name. After construction the object only exposes the references and never
 * changes them.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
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
 * Implements ViewBinding so that code written against that interface can reach the layout root
 * through getRoot.
 */
public final class ItemFeedActivityBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to LinearLayout there; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoadMore;

  @NonNull
  public final CircleImageView civAvatarFeedActivity;

  @NonNull
  public final LinearLayout flFeedText;

  @NonNull
  public final FrameLayout flImageActivity;

  @NonNull
  public final ImageView ivCommentFeedActivity;

  @NonNull
  public final ImageView ivCoverFeedActivity;

  @NonNull
  public final ImageView ivLikeFeedActivity;

  @NonNull
  public final ImageView ivShareFeedActivity;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Holds a nested binding, not a view: bind finds the progress_feed_activity child and wraps it,
   * so that child's own views are reached through this object.
   */
  @NonNull
  public final LayoutProgressLoadCoverMediumBinding progressFeedActivity;

  @NonNull
  public final TextView tvActivityFeedActivity;

  /**
   * Declared as a WebView despite its tv prefix, so callers must use WebView methods on it; bind
   * assigns the view found at tv_information_feed_activity to this type.
   */
  @NonNull
  public final WebView tvInformationFeedActivity;

  @NonNull
  public final TextView tvInformationFeedActivityLess;

  @NonNull
  public final TextView tvNameFeedActivity;

  @NonNull
  public final TextView tvReceiverFeedActivity;

  @NonNull
  public final TextView tvShowCommentFeedActivity;

  @NonNull
  public final TextView tvTimeStampFeedActivity;

  @NonNull
  public final TextView tvTitik1FeedActivity;

  @NonNull
  public final TextView tvTitik2FeedActivity;

  @NonNull
  public final TextView tvTitikFeedActivity;

  @NonNull
  public final TextView tvTotalLikeFeedActivity;

  @NonNull
  public final TextView tvTotalShareFeedActivity;

  @NonNull
  public final TextView tvWaktu;

  @NonNull
  public final TextView tvYourLikeFeedActivity;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null
   * reference for every parameter once its checks pass.
   */
  private ItemFeedActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnLoadMore,
      @NonNull CircleImageView civAvatarFeedActivity, @NonNull LinearLayout flFeedText,
      @NonNull FrameLayout flImageActivity, @NonNull ImageView ivCommentFeedActivity,
      @NonNull ImageView ivCoverFeedActivity, @NonNull ImageView ivLikeFeedActivity,
      @NonNull ImageView ivShareFeedActivity, @NonNull LinearLayout linearLayout2,
      @NonNull LayoutProgressLoadCoverMediumBinding progressFeedActivity,
      @NonNull TextView tvActivityFeedActivity, @NonNull WebView tvInformationFeedActivity,
      @NonNull TextView tvInformationFeedActivityLess, @NonNull TextView tvNameFeedActivity,
      @NonNull TextView tvReceiverFeedActivity, @NonNull TextView tvShowCommentFeedActivity,
      @NonNull TextView tvTimeStampFeedActivity, @NonNull TextView tvTitik1FeedActivity,
      @NonNull TextView tvTitik2FeedActivity, @NonNull TextView tvTitikFeedActivity,
      @NonNull TextView tvTotalLikeFeedActivity, @NonNull TextView tvTotalShareFeedActivity,
      @NonNull TextView tvWaktu, @NonNull TextView tvYourLikeFeedActivity) {
    this.rootView = rootView;
    this.btnLoadMore = btnLoadMore;
    this.civAvatarFeedActivity = civAvatarFeedActivity;
    this.flFeedText = flFeedText;
    this.flImageActivity = flImageActivity;
    this.ivCommentFeedActivity = ivCommentFeedActivity;
    this.ivCoverFeedActivity = ivCoverFeedActivity;
    this.ivLikeFeedActivity = ivLikeFeedActivity;
    this.ivShareFeedActivity = ivShareFeedActivity;
    this.linearLayout2 = linearLayout2;
    this.progressFeedActivity = progressFeedActivity;
    this.tvActivityFeedActivity = tvActivityFeedActivity;
    this.tvInformationFeedActivity = tvInformationFeedActivity;
    this.tvInformationFeedActivityLess = tvInformationFeedActivityLess;
    this.tvNameFeedActivity = tvNameFeedActivity;
    this.tvReceiverFeedActivity = tvReceiverFeedActivity;
    this.tvShowCommentFeedActivity = tvShowCommentFeedActivity;
    this.tvTimeStampFeedActivity = tvTimeStampFeedActivity;
    this.tvTitik1FeedActivity = tvTitik1FeedActivity;
    this.tvTitik2FeedActivity = tvTitik2FeedActivity;
    this.tvTitikFeedActivity = tvTitikFeedActivity;
    this.tvTotalLikeFeedActivity = tvTotalLikeFeedActivity;
    this.tvTotalShareFeedActivity = tvTotalShareFeedActivity;
    this.tvWaktu = tvWaktu;
    this.tvYourLikeFeedActivity = tvYourLikeFeedActivity;
  }

  /**
   * Returns the same LinearLayout on every call; callers attach or display this view, not the
   * binding object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the inflater builds no layout parameters for the
   * root; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ItemFeedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false to the inflater and attaches by hand below; passing parent still
    // lets the inflater build layout parameters suited to it.
    View root = inflater.inflate(R.layout.item_feed_activity, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a layout lacking a required id raises bind's exception
    // from this call.
    return bind(root);
  }

  @NonNull
  public static ItemFeedActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // In this labeled block, every failed lookup breaks out to the throw after it, and only a run
    // with no missing view reaches the return inside.
    missingId: {
      id = R.id.btn_load_more;
      // findChildViewById searches below rootView and returns null when nothing has the id. The
      // result is cast to the declared type at assignment, so a view of a different class fails
      // with ClassCastException, not with the missing-id exception.
      Button btnLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMore == null) {
        break missingId;
      }

      id = R.id.civ_avatar_feed_activity;
      CircleImageView civAvatarFeedActivity = ViewBindings.findChildViewById(rootView, id);
      if (civAvatarFeedActivity == null) {
        break missingId;
      }

      id = R.id.fl_feed_text;
      LinearLayout flFeedText = ViewBindings.findChildViewById(rootView, id);
      if (flFeedText == null) {
        break missingId;
      }

      id = R.id.fl_image_activity;
      FrameLayout flImageActivity = ViewBindings.findChildViewById(rootView, id);
      if (flImageActivity == null) {
        break missingId;
      }

      id = R.id.iv_comment_feed_activity;
      ImageView ivCommentFeedActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentFeedActivity == null) {
        break missingId;
      }

      id = R.id.iv_cover_feed_activity;
      ImageView ivCoverFeedActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverFeedActivity == null) {
        break missingId;
      }

      id = R.id.iv_like_feed_activity;
      ImageView ivLikeFeedActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeFeedActivity == null) {
        break missingId;
      }

      id = R.id.iv_share_feed_activity;
      ImageView ivShareFeedActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivShareFeedActivity == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.progress_feed_activity;
      // This view is found as a plain View and checked for null before
      // LayoutProgressLoadCoverMediumBinding.bind runs, so that call never receives null.
      View progressFeedActivity = ViewBindings.findChildViewById(rootView, id);
      if (progressFeedActivity == null) {
        break missingId;
      }
      // Only the wrapping binding is kept, because the field and the constructor take
      // LayoutProgressLoadCoverMediumBinding, not the raw view.
      LayoutProgressLoadCoverMediumBinding binding_progressFeedActivity = LayoutProgressLoadCoverMediumBinding.bind(progressFeedActivity);

      id = R.id.tv_activity_feed_activity;
      TextView tvActivityFeedActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityFeedActivity == null) {
        break missingId;
      }

      id = R.id.tv_information_feed_activity;
      // Looked up as a WebView, so the layout must place a WebView at this id or the assignment
      // cast fails.
      WebView tvInformationFeedActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationFeedActivity == null) {
        break missingId;
      }

      id = R.id.tv_information_feed_activity_less;
      TextView tvInformationFeedActivityLess = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationFeedActivityLess == null) {
        break missingId;
      }

      id = R.id.tv_name_feed_activity;
      TextView tvNameFeedActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFeedActivity == null) {
        break missingId;
      }

      id = R.id.tv_receiver_feed_activity;
      TextView tvReceiverFeedActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverFeedActivity == null) {
        break missingId;
      }

      id = R.id.tv_show_comment_feed_activity;
      TextView tvShowCommentFeedActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCommentFeedActivity == null) {
        break missingId;
      }

      id = R.id.tv_time_stamp_feed_activity;
      TextView tvTimeStampFeedActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStampFeedActivity == null) {
        break missingId;
      }

      id = R.id.tvTitik1_feed_activity;
      TextView tvTitik1FeedActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvTitik1FeedActivity == null) {
        break missingId;
      }

      id = R.id.tvTitik2_feed_activity;
      TextView tvTitik2FeedActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvTitik2FeedActivity == null) {
        break missingId;
      }

      id = R.id.tvTitik_feed_activity;
      TextView tvTitikFeedActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvTitikFeedActivity == null) {
        break missingId;
      }

      id = R.id.tv_total_like_feed_activity;
      TextView tvTotalLikeFeedActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLikeFeedActivity == null) {
        break missingId;
      }

      id = R.id.tv_total_share_feed_activity;
      TextView tvTotalShareFeedActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalShareFeedActivity == null) {
        break missingId;
      }

      id = R.id.tvWaktu;
      TextView tvWaktu = ViewBindings.findChildViewById(rootView, id);
      if (tvWaktu == null) {
        break missingId;
      }

      id = R.id.tv_your_like_feed_activity;
      TextView tvYourLikeFeedActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvYourLikeFeedActivity == null) {
        break missingId;
      }

      // This is reached only when all 24 lookups succeeded; the cast requires the view passed to
      // bind to be a LinearLayout itself.
      return new ItemFeedActivityBinding((LinearLayout) rootView, btnLoadMore, civAvatarFeedActivity,
          flFeedText, flImageActivity, ivCommentFeedActivity, ivCoverFeedActivity, ivLikeFeedActivity,
          ivShareFeedActivity, linearLayout2, binding_progressFeedActivity, tvActivityFeedActivity,
          tvInformationFeedActivity, tvInformationFeedActivityLess, tvNameFeedActivity,
          tvReceiverFeedActivity, tvShowCommentFeedActivity, tvTimeStampFeedActivity,
          tvTitik1FeedActivity, tvTitik2FeedActivity, tvTitikFeedActivity, tvTotalLikeFeedActivity,
          tvTotalShareFeedActivity, tvWaktu, tvYourLikeFeedActivity);
    }
    // id still holds the value set just before the failed lookup, because the break skips every
    // later assignment. For example, if only tvWaktu is missing, the 22 earlier checks pass, id
    // equals R.id.tvWaktu, and getResourceName yields a package:type/entry name ending in
    // id/tvWaktu.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException rather than returning null for an unknown
    // id, so concat always receives a string here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
