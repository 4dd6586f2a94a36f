/*
 * Binds layout_toolbar_light, whose root is itself the Toolbar, exposed both through getRoot and
 * through the toolbar field. inflate creates the view and bind wraps it.
 */
package com.zennorex.resourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zennorex.resourcelib.R;

public final class LayoutToolbarLightBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  private LayoutToolbarLightBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the view layout params for that parent; addView
    // attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarLightBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The toolbar is the root, not a child, so no id lookup is done; a root that is not a Toolbar
    // throws ClassCastException.
    Toolbar toolbar = (Toolbar) rootView;

    return new LayoutToolbarLightBinding((Toolbar) rootView, toolbar);
  }
}
