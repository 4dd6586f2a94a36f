/*
 * Binds the fragment_highlight layout, whose ConstraintLayout root holds a Lottie animation view
 * and a TreeRecyclerView. inflate builds the tree and passes its root to bind, which finds both
 * children by ID or throws, so a returned binding never holds a null view.
 */
package com.zalvivio.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvivio.androidreaderlibrary.widgets.TreeRecyclerView;
import com.zalvivio.bookreader.R;

public final class FragmentHighlightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lavNoData;

  @NonNull
  public final TreeRecyclerView trvHighlight;

  private FragmentHighlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavNoData, @NonNull TreeRecyclerView trvHighlight) {
    this.rootView = rootView;
    this.lavNoData = lavNoData;
    this.trvHighlight = trvHighlight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through; the view is added by hand below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighlightBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Lookups run in order lav_no_data then trv_highlight, and id is set before each, so the
    // exception names whichever is missing first; if both are absent it names lav_no_data.
    missingId: {
      id = R.id.lav_no_data;
      LottieAnimationView lavNoData = ViewBindings.findChildViewById(rootView, id);
      if (lavNoData == null) {
        break missingId;
      }

      id = R.id.trv_highlight;
      TreeRecyclerView trvHighlight = ViewBindings.findChildViewById(rootView, id);
      if (trvHighlight == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentHighlightBinding((ConstraintLayout) rootView, lavNoData, trvHighlight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
