/*
 * Binds the layout_toolbar_light_bookreader layout, whose only bound view is its Toolbar root, so
 * bind does no child lookups and exposes that root both as toolbar and through getRoot().
 */
package com.zalvivio.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zalvivio.bookreader.R;

public final class LayoutToolbarLightBookreaderBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  private LayoutToolbarLightBookreaderBinding(@NonNull Toolbar rootView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarLightBookreaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarLightBookreaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added below, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.layout_toolbar_light_bookreader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarLightBookreaderBinding bind(@NonNull View rootView) {
    // An explicit null check, since there is no lookup that could fail; the message is just the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an androidx Toolbar; toolbar and rootView end
    // up as the same object.
    Toolbar toolbar = (Toolbar) rootView;

    return new LayoutToolbarLightBookreaderBinding((Toolbar) rootView, toolbar);
  }
}
