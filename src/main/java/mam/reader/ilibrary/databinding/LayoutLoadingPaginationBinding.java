/*
 * Binds the layout_loading_pagination layout, which exposes only its FrameLayout root, so bind
 * does nothing beyond a null check and a cast.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class LayoutLoadingPaginationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutLoadingPaginationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingPaginationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingPaginationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own top view, attached below
    // only when requested.
    View root = inflater.inflate(R.layout.layout_loading_pagination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingPaginationBinding bind(@NonNull View rootView) {
    // A null root from a Java caller fails here with a message naming the argument, before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutLoadingPaginationBinding((FrameLayout) rootView);
  }
}
