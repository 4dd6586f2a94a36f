/*
 * Inflates or wraps the landing layout, whose LinearLayout root holds two views that must both
 * exist. inflate delegates to bind, which looks them up and throws for the first one missing.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import mam.reader.elibraryuhafiz.R;

/**
 * Binding for the landing screen: the tab container and the bottom navigation under it.
 */
public final class ActivityLandingPageBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a root of any other class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bnvLanding;

  @NonNull
  public final FrameLayout flLandingContainer;

  private ActivityLandingPageBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bnvLanding, @NonNull FrameLayout flLandingContainer) {
    this.rootView = rootView;
    this.bnvLanding = bnvLanding;
    this.flLandingContainer = flLandingContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root returns to bind. The optional add below requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingPageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so on a break it names the absent view for the message.
    int id;
    missingId: {
      // The navigation bar is checked first, so if both views are absent the error names
      // bnv_landing.
      id = R.id.bnv_landing;
      BottomNavigationView bnvLanding = ViewBindings.findChildViewById(rootView, id);
      if (bnvLanding == null) {
        break missingId;
      }

      id = R.id.fl_landing_container;
      FrameLayout flLandingContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLandingContainer == null) {
        break missingId;
      }

      return new ActivityLandingPageBinding((LinearLayout) rootView, bnvLanding,
          flLandingContainer);
    }
    // Turns the id into its package-qualified name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
