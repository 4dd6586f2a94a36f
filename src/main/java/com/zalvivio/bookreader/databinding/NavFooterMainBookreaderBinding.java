/*
 * Binds the nav_footer_main_bookreader layout, a FrameLayout root holding one TextView, into typed
 * fields. Callers either let inflate build the view and pass it to bind, or give an existing view
 * straight to bind. bind finds the child by ID and throws a NullPointerException naming that ID
 * when it is absent.
 */
package com.zalvivio.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvivio.bookreader.R;

public final class NavFooterMainBookreaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView navVersion;

  private NavFooterMainBookreaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView navVersion) {
    this.rootView = rootView;
    this.navVersion = navVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavFooterMainBookreaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavFooterMainBookreaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and attaching is
    // done separately below; with attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.nav_footer_main_bookreader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavFooterMainBookreaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so the error names the missing one.
    int id;
    missingId: {
      id = R.id.nav_version;
      TextView navVersion = ViewBindings.findChildViewById(rootView, id);
      if (navVersion == null) {
        break missingId;
      }

      return new NavFooterMainBookreaderBinding((FrameLayout) rootView, navVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
