/*
 * Binds the nav_header_main_bookreader layout, a LinearLayout root with an AdaptiveImageView and a
 * TextView, into typed public fields. inflate builds the view tree and passes it to bind. bind
 * looks up each child in a fixed order, stops at the first one missing and reports its resource
 * name in a NullPointerException.
 */
package com.zalvivio.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvivio.androidreaderlibrary.widgets.AdaptiveImageView;
import com.zalvivio.bookreader.R;

public final class NavHeaderMainBookreaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdaptiveImageView imageView;

  @NonNull
  public final TextView navVersion;

  private NavHeaderMainBookreaderBinding(@NonNull LinearLayout rootView,
      @NonNull AdaptiveImageView imageView, @NonNull TextView navVersion) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.navVersion = navVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBookreaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBookreaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_main_bookreader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBookreaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so the error names the missing one.
    int id;
    // Each failed lookup breaks out of this block, and the method returns only when both views are
    // found. For example, if imageView is absent, navVersion is never searched and the message
    // names imageView's ID.
    missingId: {
      id = R.id.imageView;
      AdaptiveImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nav_version;
      TextView navVersion = ViewBindings.findChildViewById(rootView, id);
      if (navVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root view is not a LinearLayout.
      return new NavHeaderMainBookreaderBinding((LinearLayout) rootView, imageView, navVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
