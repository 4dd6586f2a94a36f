/*
 * Binds the exo_playback_control_view layout to an object with typed references to its ten
 * required children under a RelativeLayout root. inflate builds the layout and passes the root to
 * bind. bind looks each child up by id in the order of the fields and stops at the first one not
 * found, throwing a NullPointerException that carries that id's resource name. The fields are
 * final and public, so callers read views such as exoPlay, exoPause and exoPosition straight from
 * the binding once it is made.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ExoPlaybackControlViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoFfwd;

  /**
   * Typed as a FrameLayout rather than a button class; the icon is bound separately as the
   * ImageView exoFullscreenIcon.
   */
  @NonNull
  public final FrameLayout exoFullscreenButton;

  @NonNull
  public final ImageView exoFullscreenIcon;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View exoProgressPlaceholder;

  @NonNull
  public final ImageButton exoRepeatToggle;

  @NonNull
  public final ImageButton exoRew;

  private ExoPlaybackControlViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView exoDuration, @NonNull ImageButton exoFfwd,
      @NonNull FrameLayout exoFullscreenButton, @NonNull ImageView exoFullscreenIcon,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull View exoProgressPlaceholder, @NonNull ImageButton exoRepeatToggle,
      @NonNull ImageButton exoRew) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoFullscreenButton = exoFullscreenButton;
    this.exoFullscreenIcon = exoFullscreenIcon;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgressPlaceholder = exoProgressPlaceholder;
    this.exoRepeatToggle = exoRepeatToggle;
    this.exoRew = exoRew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps build layout parameters, but attachToRoot stays false so the returned view
    // is the layout root that bind expects.
    View root = inflater.inflate(R.layout.exo_playback_control_view, parent, false);
    // Needs a non-null parent when true, since the add is done here by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlaybackControlViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Example: if every id through exo_play is found but exo_position is not, id equals
    // R.id.exo_position at the break and the exception names it. The lookups for the progress
    // placeholder, repeat toggle and rewind are then skipped.
    missingId: {
      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageButton exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen_button;
      // As with every lookup here, the generic return is cast to the local's type on assignment,
      // so a view of a different class under this id throws ClassCastException instead of yielding
      // null.
      FrameLayout exoFullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreenButton == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen_icon;
      ImageView exoFullscreenIcon = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreenIcon == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress_placeholder;
      View exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoProgressPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_repeat_toggle;
      ImageButton exoRepeatToggle = ViewBindings.findChildViewById(rootView, id);
      if (exoRepeatToggle == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      // The layout's top view must be a RelativeLayout for this cast to succeed.
      return new ExoPlaybackControlViewBinding((RelativeLayout) rootView, exoDuration, exoFfwd,
          exoFullscreenButton, exoFullscreenIcon, exoPause, exoPlay, exoPosition,
          exoProgressPlaceholder, exoRepeatToggle, exoRew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
