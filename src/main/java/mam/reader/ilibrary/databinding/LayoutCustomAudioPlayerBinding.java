/*
 * Binds layout_custom_audio_player, a LinearLayout holding three image buttons, a ProgressBar, a
 * SeekBar and two text views, to typed fields. Either inflate overload produces the root and
 * passes it to bind, which resolves all seven children by ID in order. A binding is returned only
 * when every child is present; otherwise bind throws with the resource name of the first one it
 * could not find.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class LayoutCustomAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibForward;

  @NonNull
  public final ImageButton ibPausePlay;

  @NonNull
  public final ImageButton ibRewind;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; instances come only from bind, after every view has been found.
   */
  private LayoutCustomAudioPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibForward, @NonNull ImageButton ibPausePlay,
      @NonNull ImageButton ibRewind, @NonNull ProgressBar pbProgress, @NonNull SeekBar sbProgress,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ibForward = ibForward;
    this.ibPausePlay = ibPausePlay;
    this.ibRewind = ibRewind;
    this.pbProgress = pbProgress;
    this.sbProgress = sbProgress;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned root is what bind receives; parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.layout_custom_audio_player, parent, false);
    // parent must be non-null on this path, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; any other type fails with a ClassCastException once all
   * lookups pass.
   */
  @NonNull
  public static LayoutCustomAudioPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // Order matters for the error: if both sb_progress and tv_time are missing, the break at
    // sb_progress happens first, so only sb_progress is reported.
    missingId: {
      id = R.id.ib_forward;
      ImageButton ibForward = ViewBindings.findChildViewById(rootView, id);
      if (ibForward == null) {
        break missingId;
      }

      id = R.id.ib_pause_play;
      ImageButton ibPausePlay = ViewBindings.findChildViewById(rootView, id);
      if (ibPausePlay == null) {
        break missingId;
      }

      id = R.id.ib_rewind;
      ImageButton ibRewind = ViewBindings.findChildViewById(rootView, id);
      if (ibRewind == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutCustomAudioPlayerBinding((LinearLayout) rootView, ibForward, ibPausePlay,
          ibRewind, pbProgress, sbProgress, tvCurrentTime, tvTime);
    }
    // Reached only via a break, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
