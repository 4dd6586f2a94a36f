/*
 * Binds layout_search_is_not_found, whose root is a LinearLayout that is also exposed as the
 * public vDataNotFound field. bind does no child lookup: it checks for null, casts and returns.
 */
package com.zennorex.resourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennorex.resourcelib.R;

public final class LayoutSearchIsNotFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the same object as rootView, so changes made through either affect the same view.
   */
  @NonNull
  public final LinearLayout vDataNotFound;

  private LayoutSearchIsNotFoundBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vDataNotFound) {
    this.rootView = rootView;
    this.vDataNotFound = vDataNotFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchIsNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchIsNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below; the parent here only supplies layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_is_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchIsNotFoundBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout vDataNotFound = (LinearLayout) rootView;

    return new LayoutSearchIsNotFoundBinding((LinearLayout) rootView, vDataNotFound);
  }
}
