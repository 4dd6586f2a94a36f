/*
 * Binds the fragment_pagebookmark layout, a ConstraintLayout root holding a Lottie animation view
 * and a TreeRecyclerView with ID trv_bookmarks. inflate builds the tree and hands its root to
 * bind, which finds both children by ID in a fixed order or throws naming the first one missing,
 * so every public field of a returned binding is non-null.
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

public final class FragmentPagebookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lavNoData;

  @NonNull
  public final TreeRecyclerView trvBookmarks;

  private FragmentPagebookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavNoData, @NonNull TreeRecyclerView trvBookmarks) {
    this.rootView = rootView;
    this.lavNoData = lavNoData;
    this.trvBookmarks = trvBookmarks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagebookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagebookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the view is added by hand below, and that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_pagebookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagebookmarkBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // id holds the ID being sought at each step; for example, if lav_no_data is found but
    // trv_bookmarks is not, the break leaves id on trv_bookmarks and the message names it.
    missingId: {
      id = R.id.lav_no_data;
      LottieAnimationView lavNoData = ViewBindings.findChildViewById(rootView, id);
      if (lavNoData == null) {
        break missingId;
      }

      id = R.id.trv_bookmarks;
      TreeRecyclerView trvBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (trvBookmarks == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentPagebookmarkBinding((ConstraintLayout) rootView, lavNoData, trvBookmarks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
