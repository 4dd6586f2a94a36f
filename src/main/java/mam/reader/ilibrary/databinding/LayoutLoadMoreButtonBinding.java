/*
 * Binds the layout_load_more_button layout, whose FrameLayout root is exposed both through getRoot
 * and through the flBtnLoadMore field.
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

public final class LayoutLoadMoreButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because the root itself carries this ID.
   */
  @NonNull
  public final FrameLayout flBtnLoadMore;

  private LayoutLoadMoreButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBtnLoadMore) {
    this.rootView = rootView;
    this.flBtnLoadMore = flBtnLoadMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadMoreButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadMoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflater returns the root for bind.
    View root = inflater.inflate(R.layout.layout_load_more_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadMoreButtonBinding bind(@NonNull View rootView) {
    // Catches a null root despite the non-null annotation, naming the argument in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed, so bind never raises the missing-view error; a root that is not a
    // FrameLayout fails here with a ClassCastException.
    FrameLayout flBtnLoadMore = (FrameLayout) rootView;

    return new LayoutLoadMoreButtonBinding((FrameLayout) rootView, flBtnLoadMore);
  }
}
