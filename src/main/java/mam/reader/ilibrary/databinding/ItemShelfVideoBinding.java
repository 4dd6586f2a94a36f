/*
 * Gives typed access to the views of the item_shelf_video layout: two cover images, a nested
 * progress binding and two text views. inflate creates the root and passes it to bind, which finds
 * the five required children in order. bind returns a complete instance or throws, naming the
 * first child it could not find.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemShelfVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoverBlankVideo;

  @NonNull
  public final ImageView ivCoverVideo;

  /**
   * The included progress layout, held as a nested binding built from the found view.
   */
  @NonNull
  public final LayoutProgressLoadCoverSmallBinding progressVideo;

  @NonNull
  public final TextView tvTimeVideo;

  @NonNull
  public final TextView tvTitleVideo;

  private ItemShelfVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCoverBlankVideo, @NonNull ImageView ivCoverVideo,
      @NonNull LayoutProgressLoadCoverSmallBinding progressVideo, @NonNull TextView tvTimeVideo,
      @NonNull TextView tvTitleVideo) {
    this.rootView = rootView;
    this.ivCoverBlankVideo = ivCoverBlankVideo;
    this.ivCoverVideo = ivCoverVideo;
    this.progressVideo = progressVideo;
    this.tvTimeVideo = tvTimeVideo;
    this.tvTitleVideo = tvTitleVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShelfVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the root itself. The parent, when non-null,
    // supplies only layout params.
    View root = inflater.inflate(R.layout.item_shelf_video, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfVideoBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id still set, which lets the throw below name the exact
    // view that was missing.
    missingId: {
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

      id = R.id.progress_video;
      // Looked up as a plain View, then turned into the included layout's binding on the next
      // line.
      View progressVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressVideo == null) {
        break missingId;
      }
      LayoutProgressLoadCoverSmallBinding binding_progressVideo = LayoutProgressLoadCoverSmallBinding.bind(progressVideo);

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

      // The root is cast to LinearLayout here, so a root of another type throws ClassCastException
      // even when every child is present.
      return new ItemShelfVideoBinding((LinearLayout) rootView, ivCoverBlankVideo, ivCoverVideo,
          binding_progressVideo, tvTimeVideo, tvTitleVideo);
    }
    // Example: if iv_cover_blank_video and iv_cover_video are found but progress_video is not, the
    // message ends with package:id/progress_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
