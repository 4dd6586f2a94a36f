/*
 * Binds the views of the item_audio_more_category layout under a ConstraintLayout root: a cover
 * image, a settings image, a frame, a progress bar, two text views, and an included cover-loading
 * layout exposed through its own binding. inflate builds the view tree and hands its root to bind.
 * bind looks up the seven children by id in a fixed order, wraps the included one, and throws
 * naming the first id it cannot find.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemAudioMoreCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemAudioIvAudioCover;

  @NonNull
  public final ImageView itemAudioIvMoreSetting;

  @NonNull
  public final FrameLayout itemAudioLayout;

  /**
   * Held as a nested binding, so views inside the included layout are reached through this object
   * rather than by ids on this class.
   */
  @NonNull
  public final LayoutProgressLoadCoverSmallBinding itemAudioProgress;

  @NonNull
  public final TextView itemAudioTvAudioTittle;

  @NonNull
  public final TextView itemAudioTvQueue;

  @NonNull
  public final ProgressBar pbVideoView;

  private ItemAudioMoreCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemAudioIvAudioCover, @NonNull ImageView itemAudioIvMoreSetting,
      @NonNull FrameLayout itemAudioLayout,
      @NonNull LayoutProgressLoadCoverSmallBinding itemAudioProgress,
      @NonNull TextView itemAudioTvAudioTittle, @NonNull TextView itemAudioTvQueue,
      @NonNull ProgressBar pbVideoView) {
    this.rootView = rootView;
    this.itemAudioIvAudioCover = itemAudioIvAudioCover;
    this.itemAudioIvMoreSetting = itemAudioIvMoreSetting;
    this.itemAudioLayout = itemAudioLayout;
    this.itemAudioProgress = itemAudioProgress;
    this.itemAudioTvAudioTittle = itemAudioTvAudioTittle;
    this.itemAudioTvQueue = itemAudioTvQueue;
    this.pbVideoView = pbVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioMoreCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioMoreCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params, and
    // addView attaches afterwards. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_audio_more_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioMoreCategoryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view when the block is left.
    int id;
    missingId: {
      id = R.id.itemAudio_ivAudioCover;
      ImageView itemAudioIvAudioCover = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioIvAudioCover == null) {
        break missingId;
      }

      id = R.id.itemAudio_ivMoreSetting;
      ImageView itemAudioIvMoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioIvMoreSetting == null) {
        break missingId;
      }

      id = R.id.itemAudio_layout;
      FrameLayout itemAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioLayout == null) {
        break missingId;
      }

      id = R.id.itemAudio_progress;
      // Fetched as a plain View because only its presence is checked here.
      // LayoutProgressLoadCoverSmallBinding.bind then resolves the included layout's own children.
      View itemAudioProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioProgress == null) {
        break missingId;
      }
      LayoutProgressLoadCoverSmallBinding binding_itemAudioProgress = LayoutProgressLoadCoverSmallBinding.bind(itemAudioProgress);

      id = R.id.itemAudio_tvAudioTittle;
      TextView itemAudioTvAudioTittle = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioTvAudioTittle == null) {
        break missingId;
      }

      id = R.id.itemAudio_tvQueue;
      TextView itemAudioTvQueue = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioTvQueue == null) {
        break missingId;
      }

      id = R.id.pb_video_view;
      ProgressBar pbVideoView = ViewBindings.findChildViewById(rootView, id);
      if (pbVideoView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires rootView to be a
      // ConstraintLayout.
      return new ItemAudioMoreCategoryBinding((ConstraintLayout) rootView, itemAudioIvAudioCover,
          itemAudioIvMoreSetting, itemAudioLayout, binding_itemAudioProgress, itemAudioTvAudioTittle,
          itemAudioTvQueue, pbVideoView);
    }
    // Runs only after a break, so id names the missing view. For example, it is
    // R.id.itemAudio_tvQueue if the cover, settings, frame, progress and title views were found
    // but the queue text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
