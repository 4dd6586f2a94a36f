/*
 * Holds typed references to the views of the item_search_video_result layout, whose root is a
 * ConstraintLayout. It covers eleven child views, among them a duration text and a nested progress
 * layout. Both inflate overloads create the tree from that layout and delegate to bind. bind
 * checks the children one at a time in a fixed order and either builds the instance through the
 * private constructor or throws a NullPointerException naming the first absent view. The
 * constructor only stores what bind has already verified.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemSearchVideoResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMoreVideoSearch;

  /**
   * Kept as a plain View because the lookup asks for no narrower type; callers needing more must
   * cast it themselves.
   */
  @NonNull
  public final View vZeroVideo;

  @NonNull
  public final ImageView videoItemSearchIvmoreSetting;

  @NonNull
  public final ImageView videoItemSearchIvvideoCover;

  @NonNull
  public final ImageView videoItemSearchIvvideoCoverBlank;

  @NonNull
  public final FrameLayout videoItemSearchLayout;

  /**
   * Wrapped in the included layout's binding type, so code reaches its inner views through this
   * field rather than through findViewById.
   */
  @NonNull
  public final LayoutProgressLoadCoverSearchBinding videoItemSearchProgress;

  @NonNull
  public final TextView videoItemSearchTvqueue;

  @NonNull
  public final TextView videoItemSearchTvtime;

  @NonNull
  public final TextView videoItemSearchTvvideoTittle;

  @NonNull
  public final View view;

  private ItemSearchVideoResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMoreVideoSearch, @NonNull View vZeroVideo,
      @NonNull ImageView videoItemSearchIvmoreSetting,
      @NonNull ImageView videoItemSearchIvvideoCover,
      @NonNull ImageView videoItemSearchIvvideoCoverBlank,
      @NonNull FrameLayout videoItemSearchLayout,
      @NonNull LayoutProgressLoadCoverSearchBinding videoItemSearchProgress,
      @NonNull TextView videoItemSearchTvqueue, @NonNull TextView videoItemSearchTvtime,
      @NonNull TextView videoItemSearchTvvideoTittle, @NonNull View view) {
    this.rootView = rootView;
    this.ivMoreVideoSearch = ivMoreVideoSearch;
    this.vZeroVideo = vZeroVideo;
    this.videoItemSearchIvmoreSetting = videoItemSearchIvmoreSetting;
    this.videoItemSearchIvvideoCover = videoItemSearchIvvideoCover;
    this.videoItemSearchIvvideoCoverBlank = videoItemSearchIvvideoCoverBlank;
    this.videoItemSearchLayout = videoItemSearchLayout;
    this.videoItemSearchProgress = videoItemSearchProgress;
    this.videoItemSearchTvqueue = videoItemSearchTvqueue;
    this.videoItemSearchTvtime = videoItemSearchTvtime;
    this.videoItemSearchTvvideoTittle = videoItemSearchTvvideoTittle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchVideoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a detached inflate: null parent and no attach, so the caller must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchVideoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params; attaching happens in the next step and
    // only when the flag is set, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_video_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is shared by both inflate paths and by callers holding an already inflated view, so all
    // three paths apply the same required-view checks.
    return bind(root);
  }

  @NonNull
  public static ItemSearchVideoResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before every lookup, and a null result breaks out at once. For example, if
    // iv_more_video_search and v_zero_video are found but video_item_search_ivmore_setting is not,
    // id still holds that third id when the error is built. Later views are not looked up at all.
    missingId: {
      id = R.id.iv_more_video_search;
      ImageView ivMoreVideoSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreVideoSearch == null) {
        break missingId;
      }

      id = R.id.v_zero_video;
      View vZeroVideo = ViewBindings.findChildViewById(rootView, id);
      if (vZeroVideo == null) {
        break missingId;
      }

      id = R.id.video_item_search_ivmore_setting;
      ImageView videoItemSearchIvmoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (videoItemSearchIvmoreSetting == null) {
        break missingId;
      }

      id = R.id.video_item_search_ivvideo_cover;
      ImageView videoItemSearchIvvideoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoItemSearchIvvideoCover == null) {
        break missingId;
      }

      id = R.id.video_item_search_ivvideo_cover_blank;
      ImageView videoItemSearchIvvideoCoverBlank = ViewBindings.findChildViewById(rootView, id);
      if (videoItemSearchIvvideoCoverBlank == null) {
        break missingId;
      }

      id = R.id.video_item_search_layout;
      FrameLayout videoItemSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoItemSearchLayout == null) {
        break missingId;
      }

      id = R.id.video_item_search_progress;
      View videoItemSearchProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoItemSearchProgress == null) {
        break missingId;
      }
      // The nested binding is made right after its view passes the null check, before the
      // remaining text views are looked up.
      LayoutProgressLoadCoverSearchBinding binding_videoItemSearchProgress = LayoutProgressLoadCoverSearchBinding.bind(videoItemSearchProgress);

      id = R.id.video_item_search_tvqueue;
      TextView videoItemSearchTvqueue = ViewBindings.findChildViewById(rootView, id);
      if (videoItemSearchTvqueue == null) {
        break missingId;
      }

      id = R.id.video_item_search_tvtime;
      TextView videoItemSearchTvtime = ViewBindings.findChildViewById(rootView, id);
      if (videoItemSearchTvtime == null) {
        break missingId;
      }

      id = R.id.video_item_search_tvvideo_tittle;
      TextView videoItemSearchTvvideoTittle = ViewBindings.findChildViewById(rootView, id);
      if (videoItemSearchTvvideoTittle == null) {
        break missingId;
      }

      // This lookup uses the id named view, so the id name itself must exist in the layout for
      // binding to succeed.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameters, since several share a
      // type, and a swap would compile but mix up views. The root cast throws ClassCastException
      // when the layout root is not a ConstraintLayout.
      return new ItemSearchVideoResultBinding((ConstraintLayout) rootView, ivMoreVideoSearch,
          vZeroVideo, videoItemSearchIvmoreSetting, videoItemSearchIvvideoCover,
          videoItemSearchIvvideoCoverBlank, videoItemSearchLayout, binding_videoItemSearchProgress,
          videoItemSearchTvqueue, videoItemSearchTvtime, videoItemSearchTvvideoTittle, view);
    }
    // Runs only after a break; the numeric id is converted to its resource name so the exception
    // message reads as an id string, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
