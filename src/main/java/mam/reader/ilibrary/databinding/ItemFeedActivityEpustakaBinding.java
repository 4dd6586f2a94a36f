/*
 * Collects the views of the item_feed_activity_epustaka layout, rooted at a LinearLayout, into
 * final typed references along the same inflate-then-bind path. inflate builds the tree, and bind
 * checks 16 child ids in a fixed order. bind then wraps the progress_feed_activity child in a
 * LayoutProgressLoadCoverMediumBinding and passes all references to the private constructor. The
 * first missing id ends the checks and is reported by resource name in a NullPointerException.
 * Compared with ItemFeedActivityBinding, it has no btnLoadMore, ivLikeFeedActivity or like and
 * share total views, and it holds tvInformationFeedActivity as a TextView.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Implements ViewBinding, so getRoot gives interface users the inflated LinearLayout.
 */
public final class ItemFeedActivityEpustakaBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout there and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final ImageView ivShareFeedActivity;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Holds the nested binding that bind builds from the progress_feed_activity child, not the child
   * view itself.
   */
  @NonNull
  public final LayoutProgressLoadCoverMediumBinding progressFeedActivity;

  @NonNull
  public final TextView tvActivityFeedActivity;

  /**
   * A TextView here, unlike the WebView under the same name in ItemFeedActivityBinding, so text is
   * set with TextView methods.
   */
  @NonNull
  public final TextView tvInformationFeedActivity;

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
  public final TextView tvWaktu;

  /**
   * The constructor is private, so bind is the only source of instances, and every argument it
   * passes has been null-checked.
   */
  private ItemFeedActivityEpustakaBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civAvatarFeedActivity, @NonNull LinearLayout flFeedText,
      @NonNull FrameLayout flImageActivity, @NonNull ImageView ivCommentFeedActivity,
      @NonNull ImageView ivCoverFeedActivity, @NonNull ImageView ivShareFeedActivity,
      @NonNull LinearLayout linearLayout2,
      @NonNull LayoutProgressLoadCoverMediumBinding progressFeedActivity,
      @NonNull TextView tvActivityFeedActivity, @NonNull TextView tvInformationFeedActivity,
      @NonNull TextView tvNameFeedActivity, @NonNull TextView tvReceiverFeedActivity,
      @NonNull TextView tvShowCommentFeedActivity, @NonNull TextView tvTimeStampFeedActivity,
      @NonNull TextView tvTitik1FeedActivity, @NonNull TextView tvWaktu) {
    this.rootView = rootView;
    this.civAvatarFeedActivity = civAvatarFeedActivity;
    this.flFeedText = flFeedText;
    this.flImageActivity = flImageActivity;
    this.ivCommentFeedActivity = ivCommentFeedActivity;
    this.ivCoverFeedActivity = ivCoverFeedActivity;
    this.ivShareFeedActivity = ivShareFeedActivity;
    this.linearLayout2 = linearLayout2;
    this.progressFeedActivity = progressFeedActivity;
    this.tvActivityFeedActivity = tvActivityFeedActivity;
    this.tvInformationFeedActivity = tvInformationFeedActivity;
    this.tvNameFeedActivity = tvNameFeedActivity;
    this.tvReceiverFeedActivity = tvReceiverFeedActivity;
    this.tvShowCommentFeedActivity = tvShowCommentFeedActivity;
    this.tvTimeStampFeedActivity = tvTimeStampFeedActivity;
    this.tvTitik1FeedActivity = tvTitik1FeedActivity;
    this.tvWaktu = tvWaktu;
  }

  /**
   * Returns the same root every call; this view, not the binding, is what gets added to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attachment, the root gets no layout parameters from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ItemFeedActivityEpustakaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedActivityEpustakaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false regardless of attachToParent, so that attachment happens only through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.item_feed_activity_epustaka, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedActivityEpustakaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block to the throw after it; only a run where all 16
    // views are found returns.
    missingId: {
      id = R.id.civ_avatar_feed_activity;
      // findChildViewById returns null when no view below rootView has this id. The cast to
      // CircleImageView happens at assignment, so a view of another class raises
      // ClassCastException instead.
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
      // The view is checked for null before it is wrapped, so
      // LayoutProgressLoadCoverMediumBinding.bind is only ever called with a found view.
      View progressFeedActivity = ViewBindings.findChildViewById(rootView, id);
      if (progressFeedActivity == null) {
        break missingId;
      }
      // Only this wrapper is passed on, because the field and the constructor take the binding
      // type.
      LayoutProgressLoadCoverMediumBinding binding_progressFeedActivity = LayoutProgressLoadCoverMediumBinding.bind(progressFeedActivity);

      id = R.id.tv_activity_feed_activity;
      TextView tvActivityFeedActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityFeedActivity == null) {
        break missingId;
      }

      id = R.id.tv_information_feed_activity;
      // This id must hold a TextView (or a subclass) in this layout, or the assignment cast fails.
      TextView tvInformationFeedActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationFeedActivity == null) {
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

      id = R.id.tvWaktu;
      TextView tvWaktu = ViewBindings.findChildViewById(rootView, id);
      if (tvWaktu == null) {
        break missingId;
      }

      // The rootView cast requires the passed view itself to be a LinearLayout, and it runs only
      // after every lookup has succeeded.
      return new ItemFeedActivityEpustakaBinding((LinearLayout) rootView, civAvatarFeedActivity,
          flFeedText, flImageActivity, ivCommentFeedActivity, ivCoverFeedActivity, ivShareFeedActivity,
          linearLayout2, binding_progressFeedActivity, tvActivityFeedActivity,
          tvInformationFeedActivity, tvNameFeedActivity, tvReceiverFeedActivity,
          tvShowCommentFeedActivity, tvTimeStampFeedActivity, tvTitik1FeedActivity, tvWaktu);
    }
    // id keeps the value of the lookup that failed, since break skips later assignments. For
    // example, if civ_avatar_feed_activity is absent, the first check fails and the name reported
    // is that id's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // For an id defined in R, getResourceName returns a name, so concat gets a string and the
    // message names exactly one id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
