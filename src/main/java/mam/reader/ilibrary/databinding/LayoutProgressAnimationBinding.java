/*
 * Holds the progress-animation layout's root LinearLayout and the Lottie animation view inside it.
 * Both inflate overloads lead to bind, which looks up that single child by id and reuses the root
 * itself as pbLoading, so getRoot and pbLoading return the same object.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import mam.reader.elibraryuhafiz.R;

public final class LayoutProgressAnimationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final LinearLayout pbLoading;

  private LayoutProgressAnimationBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lavLoading, @NonNull LinearLayout pbLoading) {
    this.rootView = rootView;
    this.lavLoading = lavLoading;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated view rather than parent, which is
    // what bind needs; any attaching is then done explicitly.
    View root = inflater.inflate(R.layout.layout_progress_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressAnimationBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.lav_loading;
      // The lookup searches the views beneath the root, so the Lottie view must be a descendant of
      // the root and cannot be the root itself.
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      // pbLoading is the root itself and needs no lookup, so it can never be reported missing;
      // this cast and the one below act on the same view.
      LinearLayout pbLoading = (LinearLayout) rootView;

      return new LayoutProgressAnimationBinding((LinearLayout) rootView, lavLoading, pbLoading);
    }
    // lav_loading is the only id looked up, so it is always the one named in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
