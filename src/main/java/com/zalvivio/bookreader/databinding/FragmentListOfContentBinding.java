/*
 * Binds the fragment_list_of_content layout, a ConstraintLayout root holding a Lottie animation
 * view and a TreeRecyclerView with ID trv_toc. inflate builds the tree and hands its root to bind,
 * which finds both children by ID or throws naming the first one absent, so a returned binding
 * never holds a null view.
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

public final class FragmentListOfContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lavNoData;

  @NonNull
  public final TreeRecyclerView trvToc;

  private FragmentListOfContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavNoData, @NonNull TreeRecyclerView trvToc) {
    this.rootView = rootView;
    this.lavNoData = lavNoData;
    this.trvToc = trvToc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListOfContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListOfContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; if attachToParent is true the root is added below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_list_of_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListOfContentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view; lav_no_data is
    // resolved inside this root only, so the same ID used in other layouts does not clash.
    missingId: {
      id = R.id.lav_no_data;
      LottieAnimationView lavNoData = ViewBindings.findChildViewById(rootView, id);
      if (lavNoData == null) {
        break missingId;
      }

      id = R.id.trv_toc;
      TreeRecyclerView trvToc = ViewBindings.findChildViewById(rootView, id);
      if (trvToc == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentListOfContentBinding((ConstraintLayout) rootView, lavNoData, trvToc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
