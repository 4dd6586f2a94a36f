/*
 * Binds the fragment_reader layout, whose FrameLayout root is exposed both through getRoot() and
 * as fragmentContainer, plus a plain View with ID frame and an FBReaderView with ID main_view.
 * bind needs no lookup for the container because it is the root itself; the other two are found by
 * ID in order, or bind throws naming the first one missing.
 */
package com.zalvivio.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvivio.bookreader.R;
import com.zalvivio.bookreader.widgets.FBReaderView;

public final class FragmentReaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the private rootView, so this field and getRoot() are interchangeable.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View frame;

  @NonNull
  public final FBReaderView mainView;

  private FragmentReaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull View frame, @NonNull FBReaderView mainView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.frame = frame;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, so it can never be the missing view; a
      // root that is not a FrameLayout throws ClassCastException here.
      FrameLayout fragmentContainer = (FrameLayout) rootView;

      id = R.id.frame;
      // Only the View type is required for frame, so any widget carrying this ID satisfies the
      // lookup.
      View frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.main_view;
      FBReaderView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      return new FragmentReaderBinding((FrameLayout) rootView, fragmentContainer, frame, mainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
