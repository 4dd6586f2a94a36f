/*
 * Wraps the content_main_bookreader layout, whose root is a RelativeLayout with no children looked
 * up by id. bind only checks for null and casts, so getRoot() and mainContent return the same
 * object.
 */
package com.zalvivio.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvivio.bookreader.R;

public final class ContentMainBookreaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainContent;

  private ContentMainBookreaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainContent) {
    this.rootView = rootView;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBookreaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBookreaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand below, so bind receives the inflated root and not the parent. This
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_main_bookreader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBookreaderBinding bind(@NonNull View rootView) {
    // Casting null never throws, so without this check a null root would pass both casts and yield
    // a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mainContent is the root itself. A root of any other type throws ClassCastException here.
    RelativeLayout mainContent = (RelativeLayout) rootView;

    return new ContentMainBookreaderBinding((RelativeLayout) rootView, mainContent);
  }
}
