/*
 * Binds the item_shelf_more_history_video layout to typed fields. inflate builds the view tree,
 * and bind fetches each required child by id. It returns a binding only when all nine are present
 * and otherwise throws with the name of the first absent id. This item has no card view, so the
 * first lookup is frame_layout. The root LinearLayout is kept both privately and as the public
 * bookItem, and progressVideo is the included layout's own binding.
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

import mam.reader.elibraryuhafiz.R;

public final class ItemShelfMoreHistoryVideoBinding implements ViewBinding {
  /**
   * Backs getRoot; the constructor receives the same view for this field and for bookItem.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bookItem;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivCoverBlankVideo;

  @NonNull
  public final ImageView ivCoverVideo;

  @NonNull
  public final ImageView ivMoreOptionVideo;

  /**
   * Binding for the progress include; its inner views are reached through it.
   */
  @NonNull
  public final LayoutProgressLoadCoverSmallBinding progressVideo;

  @NonNull
  public final TextView tvDateVideo;

  @NonNull
  public final TextView tvTimeVideo;

  @NonNull
  public final TextView tvTitleVideo;

  @NonNull
  public final View vPositionZeroVideo;

  private ItemShelfMoreHistoryVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookItem, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivCoverBlankVideo, @NonNull ImageView ivCoverVideo,
      @NonNull ImageView ivMoreOptionVideo,
      @NonNull LayoutProgressLoadCoverSmallBinding progressVideo, @NonNull TextView tvDateVideo,
      @NonNull TextView tvTimeVideo, @NonNull TextView tvTitleVideo,
      @NonNull View vPositionZeroVideo) {
    this.rootView = rootView;
    this.bookItem = bookItem;
    this.frameLayout = frameLayout;
    this.ivCoverBlankVideo = ivCoverBlankVideo;
    this.ivCoverVideo = ivCoverVideo;
    this.ivMoreOptionVideo = ivMoreOptionVideo;
    this.progressVideo = progressVideo;
    this.tvDateVideo = tvDateVideo;
    this.tvTimeVideo = tvTimeVideo;
    this.tvTitleVideo = tvTitleVideo;
    this.vPositionZeroVideo = vPositionZeroVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfMoreHistoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShelfMoreHistoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand keeps the returned view as the layout
    // root instead of the parent. The LinearLayout cast in bind relies on that.
    View root = inflater.inflate(R.layout.item_shelf_more_history_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfMoreHistoryVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First step of bind. No lookup has set id yet, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view exception.
      LinearLayout bookItem = (LinearLayout) rootView;

      // Every later break leaves id equal to the lookup that failed. With tv_time_video absent,
      // six lookups succeed and the seventh sets the reported id.
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_cover_blank_video;
      ImageView ivCoverBlankVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBlankVideo == null) {
        break missingId;
      }

      id = R.id.iv_cover_video;
      ImageView ivCoverVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverVideo == null) {
        break missingId;
      }

      id = R.id.iv_more_option_video;
      ImageView ivMoreOptionVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOptionVideo == null) {
        break missingId;
      }

      id = R.id.progress_video;
      View progressVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressVideo == null) {
        break missingId;
      }
      // Wrapped only after the null check above, so a missing include is reported by its id like
      // any other child.
      LayoutProgressLoadCoverSmallBinding binding_progressVideo = LayoutProgressLoadCoverSmallBinding.bind(progressVideo);

      id = R.id.tv_date_video;
      TextView tvDateVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateVideo == null) {
        break missingId;
      }

      id = R.id.tv_time_video;
      TextView tvTimeVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeVideo == null) {
        break missingId;
      }

      id = R.id.tv_title_video;
      TextView tvTitleVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVideo == null) {
        break missingId;
      }

      id = R.id.v_position_zero_video;
      View vPositionZeroVideo = ViewBindings.findChildViewById(rootView, id);
      if (vPositionZeroVideo == null) {
        break missingId;
      }

      // Runs only when all nine lookups returned non-null, so every @NonNull field really is set.
      return new ItemShelfMoreHistoryVideoBinding((LinearLayout) rootView, bookItem, frameLayout,
          ivCoverBlankVideo, ivCoverVideo, ivMoreOptionVideo, binding_progressVideo, tvDateVideo,
          tvTimeVideo, tvTitleVideo, vPositionZeroVideo);
    }
    // getResourceName converts the id into a package:id/entry name for the message; this line is
    // reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
