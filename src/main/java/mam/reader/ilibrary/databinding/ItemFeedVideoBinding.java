/*
 * Binds the item_feed_video layout to 23 typed child views plus its LinearLayout root, for code
 * that fills in a video feed row. As in the preach item binding, inflate builds the tree and
 * delegates to bind. bind looks up every child by id in a fixed order and either returns a
 * complete instance or throws, naming the first id it could not find. Unlike that binding, this
 * layout adds a time text and a FrameLayout container, uses an ImageView for its play control, and
 * has neither a Button, a link text nor a second information text.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
 * bind is the only way to get an instance, because the constructor is private and every field is
 * final.
 */
public final class ItemFeedVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPlayFeedVideo;

  @NonNull
  public final CircleImageView civAvatarFeedVideo;

  @NonNull
  public final ImageView ivCommentFeedVideo;

  @NonNull
  public final ImageView ivCoverFeedVideo;

  @NonNull
  public final ImageView ivLikeFeedVideo;

  @NonNull
  public final ImageView ivShareFeedVideo;

  @NonNull
  public final LayoutProgressLoadCoverMediumBinding progressFeedVideo;

  @NonNull
  public final TextView tvActivityFeedVideo;

  /**
   * A WebView, not a TextView, whatever its prefix suggests, so content is set on it through
   * WebView methods rather than setText.
   */
  @NonNull
  public final WebView tvInformationFeedVideo;

  @NonNull
  public final TextView tvNameFeedVideo;

  @NonNull
  public final TextView tvReceiverFeedVideo;

  @NonNull
  public final TextView tvShowCommentFeedVideo;

  @NonNull
  public final TextView tvTimeFeedVideo;

  @NonNull
  public final TextView tvTimeStampFeedVideo;

  @NonNull
  public final TextView tvTitik1FeedVideo;

  @NonNull
  public final TextView tvTitik2FeedVideo;

  @NonNull
  public final TextView tvTitleFeedVideo;

  @NonNull
  public final TextView tvTotalLikeFeedVideo;

  @NonNull
  public final TextView tvTotalShareFeedVideo;

  @NonNull
  public final TextView tvWaktu;

  @NonNull
  public final TextView tvYourCommentFeedVideo;

  @NonNull
  public final TextView tvYourLikeFeedVideo;

  @NonNull
  public final FrameLayout vFeedVideo;

  private ItemFeedVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPlayFeedVideo,
      @NonNull CircleImageView civAvatarFeedVideo, @NonNull ImageView ivCommentFeedVideo,
      @NonNull ImageView ivCoverFeedVideo, @NonNull ImageView ivLikeFeedVideo,
      @NonNull ImageView ivShareFeedVideo,
      @NonNull LayoutProgressLoadCoverMediumBinding progressFeedVideo,
      @NonNull TextView tvActivityFeedVideo, @NonNull WebView tvInformationFeedVideo,
      @NonNull TextView tvNameFeedVideo, @NonNull TextView tvReceiverFeedVideo,
      @NonNull TextView tvShowCommentFeedVideo, @NonNull TextView tvTimeFeedVideo,
      @NonNull TextView tvTimeStampFeedVideo, @NonNull TextView tvTitik1FeedVideo,
      @NonNull TextView tvTitik2FeedVideo, @NonNull TextView tvTitleFeedVideo,
      @NonNull TextView tvTotalLikeFeedVideo, @NonNull TextView tvTotalShareFeedVideo,
      @NonNull TextView tvWaktu, @NonNull TextView tvYourCommentFeedVideo,
      @NonNull TextView tvYourLikeFeedVideo, @NonNull FrameLayout vFeedVideo) {
    // Plain assignments with no validation; correctness depends on bind having found every view
    // first.
    this.rootView = rootView;
    this.btnPlayFeedVideo = btnPlayFeedVideo;
    this.civAvatarFeedVideo = civAvatarFeedVideo;
    this.ivCommentFeedVideo = ivCommentFeedVideo;
    this.ivCoverFeedVideo = ivCoverFeedVideo;
    this.ivLikeFeedVideo = ivLikeFeedVideo;
    this.ivShareFeedVideo = ivShareFeedVideo;
    this.progressFeedVideo = progressFeedVideo;
    this.tvActivityFeedVideo = tvActivityFeedVideo;
    this.tvInformationFeedVideo = tvInformationFeedVideo;
    this.tvNameFeedVideo = tvNameFeedVideo;
    this.tvReceiverFeedVideo = tvReceiverFeedVideo;
    this.tvShowCommentFeedVideo = tvShowCommentFeedVideo;
    this.tvTimeFeedVideo = tvTimeFeedVideo;
    this.tvTimeStampFeedVideo = tvTimeStampFeedVideo;
    this.tvTitik1FeedVideo = tvTitik1FeedVideo;
    this.tvTitik2FeedVideo = tvTitik2FeedVideo;
    this.tvTitleFeedVideo = tvTitleFeedVideo;
    this.tvTotalLikeFeedVideo = tvTotalLikeFeedVideo;
    this.tvTotalShareFeedVideo = tvTotalShareFeedVideo;
    this.tvWaktu = tvWaktu;
    this.tvYourCommentFeedVideo = tvYourCommentFeedVideo;
    this.tvYourLikeFeedVideo = tvYourLikeFeedVideo;
    this.vFeedVideo = vFeedVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same view that bind received, which is the inflated item rather than any parent it was
    // added to.
    return rootView;
  }

  @NonNull
  public static ItemFeedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped and nothing is attached; the
    // caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the item root itself, which bind needs, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_feed_video, parent, false);
    // Adding the view by hand instead of through the inflater means a true flag with a null parent
    // throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // A failed lookup skips all later ones, so only the earliest absent id in this order is ever
    // reported, even when several are missing.
    missingId: {
      id = R.id.btn_play_feed_video;
      // The search covers descendants of rootView, not rootView itself. A view of an incompatible
      // class under this id throws ClassCastException on assignment rather than the missing-view
      // error.
      ImageView btnPlayFeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayFeedVideo == null) {
        break missingId;
      }

      id = R.id.civ_avatar_feed_video;
      CircleImageView civAvatarFeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (civAvatarFeedVideo == null) {
        break missingId;
      }

      id = R.id.iv_comment_feed_video;
      ImageView ivCommentFeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentFeedVideo == null) {
        break missingId;
      }

      id = R.id.iv_cover_feed_video;
      ImageView ivCoverFeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverFeedVideo == null) {
        break missingId;
      }

      id = R.id.iv_like_feed_video;
      ImageView ivLikeFeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeFeedVideo == null) {
        break missingId;
      }

      id = R.id.iv_share_feed_video;
      ImageView ivShareFeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivShareFeedVideo == null) {
        break missingId;
      }

      id = R.id.progress_feed_video;
      // Only presence is checked on this plain View; the included layout's own children are
      // resolved by the nested bind that follows.
      View progressFeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressFeedVideo == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a failure inside the nested bind propagates out and
      // stops this method early.
      LayoutProgressLoadCoverMediumBinding binding_progressFeedVideo = LayoutProgressLoadCoverMediumBinding.bind(progressFeedVideo);

      id = R.id.tv_activity_feed_video;
      TextView tvActivityFeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityFeedVideo == null) {
        break missingId;
      }

      id = R.id.tv_information_feed_video;
      WebView tvInformationFeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationFeedVideo == null) {
        break missingId;
      }

      id = R.id.tv_name_feed_video;
      TextView tvNameFeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFeedVideo == null) {
        break missingId;
      }

      id = R.id.tv_receiver_feed_video;
      TextView tvReceiverFeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverFeedVideo == null) {
        break missingId;
      }

      id = R.id.tv_show_comment_feed_video;
      TextView tvShowCommentFeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCommentFeedVideo == null) {
        break missingId;
      }

      id = R.id.tv_time_feed_video;
      TextView tvTimeFeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFeedVideo == null) {
        break missingId;
      }

      id = R.id.tv_time_stamp_feed_video;
      TextView tvTimeStampFeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStampFeedVideo == null) {
        break missingId;
      }

      id = R.id.tvTitik1_feed_video;
      TextView tvTitik1FeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitik1FeedVideo == null) {
        break missingId;
      }

      id = R.id.tvTitik2_feed_video;
      TextView tvTitik2FeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitik2FeedVideo == null) {
        break missingId;
      }

      id = R.id.tv_title_feed_video;
      TextView tvTitleFeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFeedVideo == null) {
        break missingId;
      }

      id = R.id.tv_total_like_feed_video;
      TextView tvTotalLikeFeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLikeFeedVideo == null) {
        break missingId;
      }

      id = R.id.tv_total_share_feed_video;
      TextView tvTotalShareFeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalShareFeedVideo == null) {
        break missingId;
      }

      id = R.id.tvWaktu;
      TextView tvWaktu = ViewBindings.findChildViewById(rootView, id);
      if (tvWaktu == null) {
        break missingId;
      }

      id = R.id.tv_your_comment_feed_video;
      TextView tvYourCommentFeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvYourCommentFeedVideo == null) {
        break missingId;
      }

      id = R.id.tv_your_like_feed_video;
      TextView tvYourLikeFeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvYourLikeFeedVideo == null) {
        break missingId;
      }

      id = R.id.v_feed_video;
      FrameLayout vFeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (vFeedVideo == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has already passed.
      return new ItemFeedVideoBinding((LinearLayout) rootView, btnPlayFeedVideo, civAvatarFeedVideo,
          ivCommentFeedVideo, ivCoverFeedVideo, ivLikeFeedVideo, ivShareFeedVideo,
          binding_progressFeedVideo, tvActivityFeedVideo, tvInformationFeedVideo, tvNameFeedVideo,
          tvReceiverFeedVideo, tvShowCommentFeedVideo, tvTimeFeedVideo, tvTimeStampFeedVideo,
          tvTitik1FeedVideo, tvTitik2FeedVideo, tvTitleFeedVideo, tvTotalLikeFeedVideo,
          tvTotalShareFeedVideo, tvWaktu, tvYourCommentFeedVideo, tvYourLikeFeedVideo,
          vFeedVideo);
    }
    // Example: if the layout lacks v_feed_video, the 22 earlier lookups succeed, id ends as
    // R.id.v_feed_video, and getResourceName yields a name ending id/v_feed_video after the
    // package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so no caller ever holds a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
