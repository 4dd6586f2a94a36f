/*
 * Binds an inflated item_podcast_more_audio row to typed views under a ConstraintLayout root: a
 * frame, two images, a progress bar, three texts, a plain view and one nested binding. inflate
 * creates the tree and calls bind. bind finds each child by id, wraps the pb_loading child in its
 * own binding class, and builds this object only when every lookup succeeds. Otherwise it throws,
 * naming the first missing id.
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

public final class ItemPodcastMoreAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPodCastLayout;

  @NonNull
  public final ImageView ivAudioCover;

  @NonNull
  public final ImageView ivMoreAudioSetting;

  @NonNull
  public final ProgressBar pbItemMorePodCast;

  /**
   * Stores the nested binding object built from the pb_loading view, not that view itself. Callers
   * reach the included layout's views through this object.
   */
  @NonNull
  public final LayoutProgressLoadCoverSearchBinding pbLoading;

  @NonNull
  public final TextView tvAudioPublisher;

  @NonNull
  public final TextView tvAudioTitle;

  @NonNull
  public final TextView tvTimeAudio;

  /**
   * A separate plain View found by its own id, distinct from the nested pbLoading binding.
   */
  @NonNull
  public final View vPbLoading;

  private ItemPodcastMoreAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPodCastLayout, @NonNull ImageView ivAudioCover,
      @NonNull ImageView ivMoreAudioSetting, @NonNull ProgressBar pbItemMorePodCast,
      @NonNull LayoutProgressLoadCoverSearchBinding pbLoading,
      @NonNull TextView tvAudioPublisher, @NonNull TextView tvAudioTitle,
      @NonNull TextView tvTimeAudio, @NonNull View vPbLoading) {
    this.rootView = rootView;
    this.flPodCastLayout = flPodCastLayout;
    this.ivAudioCover = ivAudioCover;
    this.ivMoreAudioSetting = ivMoreAudioSetting;
    this.pbItemMorePodCast = pbItemMorePodCast;
    this.pbLoading = pbLoading;
    this.tvAudioPublisher = tvAudioPublisher;
    this.tvAudioTitle = tvAudioTitle;
    this.tvTimeAudio = tvTimeAudio;
    this.vPbLoading = vPbLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodcastMoreAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no container and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodcastMoreAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so the result is always the item root. It is
    // added to parent only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_podcast_more_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodcastMoreAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The nine lookups run from fl_pod_cast_layout to v_pb_loading, and the first null one decides
    // the reported id.
    missingId: {
      id = R.id.fl_pod_cast_layout;
      FrameLayout flPodCastLayout = ViewBindings.findChildViewById(rootView, id);
      if (flPodCastLayout == null) {
        break missingId;
      }

      id = R.id.iv_audio_cover;
      ImageView ivAudioCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioCover == null) {
        break missingId;
      }

      id = R.id.iv_more_audio_setting;
      ImageView ivMoreAudioSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAudioSetting == null) {
        break missingId;
      }

      id = R.id.pb_item_more_pod_cast;
      ProgressBar pbItemMorePodCast = ViewBindings.findChildViewById(rootView, id);
      if (pbItemMorePodCast == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The nested bind receives the found view as its own root. This method's id tracking covers
      // only pb_loading itself, not any view inside that included layout.
      LayoutProgressLoadCoverSearchBinding binding_pbLoading = LayoutProgressLoadCoverSearchBinding.bind(pbLoading);

      id = R.id.tv_audio_publisher;
      TextView tvAudioPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioPublisher == null) {
        break missingId;
      }

      id = R.id.tv_audio_title;
      TextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_audio;
      TextView tvTimeAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAudio == null) {
        break missingId;
      }

      id = R.id.v_pb_loading;
      View vPbLoading = ViewBindings.findChildViewById(rootView, id);
      if (vPbLoading == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups have passed.
      return new ItemPodcastMoreAudioBinding((ConstraintLayout) rootView, flPodCastLayout,
          ivAudioCover, ivMoreAudioSetting, pbItemMorePodCast, binding_pbLoading, tvAudioPublisher,
          tvAudioTitle, tvTimeAudio, vPbLoading);
    }
    // Converts the recorded int id into its full resource name for the message, such as one ending
    // in "id/tv_time_audio".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
