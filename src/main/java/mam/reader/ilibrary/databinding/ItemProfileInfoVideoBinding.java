/*
 * Maps an inflated item_profile_info_video row to typed views: a LinearLayout root, a cover image,
 * time and title texts, and a nested binding for a small progress layout. inflate builds the tree
 * from the layout resource, and bind resolves each child by id. A missing child makes bind throw
 * with that child's resource name instead of returning a partial binding.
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

public final class ItemProfileInfoVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoverVideoProfileInfo;

  @NonNull
  public final TextView tvTimeVideoProfileInfo;

  @NonNull
  public final TextView tvTitleVideoProfileInfo;

  /**
   * The nested binding created from the video_item_progress_profile_info view. The included
   * layout's views are reached through it.
   */
  @NonNull
  public final LayoutProgressLoadCoverSmallBinding videoItemProgressProfileInfo;

  private ItemProfileInfoVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCoverVideoProfileInfo, @NonNull TextView tvTimeVideoProfileInfo,
      @NonNull TextView tvTitleVideoProfileInfo,
      @NonNull LayoutProgressLoadCoverSmallBinding videoItemProgressProfileInfo) {
    this.rootView = rootView;
    this.ivCoverVideoProfileInfo = ivCoverVideoProfileInfo;
    this.tvTimeVideoProfileInfo = tvTimeVideoProfileInfo;
    this.tvTitleVideoProfileInfo = tvTitleVideoProfileInfo;
    this.videoItemProgressProfileInfo = videoItemProgressProfileInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileInfoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileInfoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding by hand makes the returned binding's root the item rather
    // than the parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_info_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileInfoVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run cover image, time, title, then progress. The first null one sets the
    // reported id and skips to the throw.
    missingId: {
      id = R.id.iv_cover_video_profile_info;
      ImageView ivCoverVideoProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverVideoProfileInfo == null) {
        break missingId;
      }

      id = R.id.tv_time_video_profile_info;
      TextView tvTimeVideoProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeVideoProfileInfo == null) {
        break missingId;
      }

      id = R.id.tv_title_video_profile_info;
      TextView tvTitleVideoProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVideoProfileInfo == null) {
        break missingId;
      }

      id = R.id.video_item_progress_profile_info;
      View videoItemProgressProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoItemProgressProfileInfo == null) {
        break missingId;
      }
      // Only after the progress view is found is it turned into its own binding. This method
      // tracks only that view's id, not ids inside it.
      LayoutProgressLoadCoverSmallBinding binding_videoItemProgressProfileInfo = LayoutProgressLoadCoverSmallBinding.bind(videoItemProgressProfileInfo);

      // Unlike the other profile bindings, this class has no field aliasing the root, and the
      // LinearLayout cast happens only here.
      return new ItemProfileInfoVideoBinding((LinearLayout) rootView, ivCoverVideoProfileInfo,
          tvTimeVideoProfileInfo, tvTitleVideoProfileInfo, binding_videoItemProgressProfileInfo);
    }
    // getResourceName turns the int id into a readable full name, such as one ending in
    // "id/tv_time_video_profile_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
