/*
 * Binds the item_related_audio layout, holding its LinearLayout root (also kept as audioItem), a
 * cover image, a nested progress layout binding, and time and title text views. Both inflate
 * overloads funnel into bind, which resolves the children in a fixed order (cover, progress, time,
 * title) and throws for the first one not found, naming its resource.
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

public final class ItemRelatedAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout audioItem;

  @NonNull
  public final ImageView ivCover;

  /**
   * Wraps the included progress view in its own binding type instead of exposing the raw View.
   */
  @NonNull
  public final LayoutProgressLoadCoverSmallBinding progressRelatedAudio;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemRelatedAudioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioItem, @NonNull ImageView ivCover,
      @NonNull LayoutProgressLoadCoverSmallBinding progressRelatedAudio, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.audioItem = audioItem;
    this.ivCover = ivCover;
    this.progressRelatedAudio = progressRelatedAudio;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_related_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // This is the root itself, not a child; the cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      LinearLayout audioItem = (LinearLayout) rootView;
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }
      id = R.id.progress_related_audio;
      View progressRelatedAudio = ViewBindings.findChildViewById(rootView, R.id.progress_related_audio);
      if (progressRelatedAudio == null) {
        break missingId;
      }
      // Runs only after the include view has been found, so the nested bind never receives null.
      LayoutProgressLoadCoverSmallBinding binding_progressRelatedAudio = LayoutProgressLoadCoverSmallBinding.bind(progressRelatedAudio);
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }
      return new ItemRelatedAudioBinding((LinearLayout) rootView, audioItem, ivCover,
          binding_progressRelatedAudio, tvTime, tvTitle);
    }
    // id names the last lookup attempted. For example, a missing tv_time after the cover and
    // progress were found yields a message ending in ":id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
