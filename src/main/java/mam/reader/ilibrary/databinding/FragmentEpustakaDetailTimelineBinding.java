/*
 * Binds the fragment_epustaka_detail_timeline layout to typed fields: a floating action button, an
 * empty-state LinearLayout and an included swipe-recycler layout that gets its own nested binding.
 * The inflate overloads build the view tree and pass it to bind. bind looks up each required child
 * by id and either builds the immutable holder or throws an exception naming the first id it could
 * not find.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class FragmentEpustakaDetailTimelineBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabPostElibraryActivity;

  /**
   * Holds a nested binding for the included layout, so that layout's inner views are reached
   * through this object and are not direct fields here.
   */
  @NonNull
  public final LayoutSwipeRecyclerViewBinding incLSwipeRecyclerView;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private FragmentEpustakaDetailTimelineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabPostElibraryActivity,
      @NonNull LayoutSwipeRecyclerViewBinding incLSwipeRecyclerView,
      @NonNull LinearLayout llEmpty) {
    this.rootView = rootView;
    this.fabPostElibraryActivity = fabPostElibraryActivity;
    this.incLSwipeRecyclerView = incLSwipeRecyclerView;
    this.llEmpty = llEmpty;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpustakaDetailTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpustakaDetailTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below, so the returned view is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_epustaka_detail_timeline, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpustakaDetailTimelineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labelled block, which skips the return and lands on the
    // throw with id still set to the missing view.
    missingId: {
      id = R.id.fab_post_elibrary_activity;
      FloatingActionButton fabPostElibraryActivity = ViewBindings.findChildViewById(rootView, id);
      if (fabPostElibraryActivity == null) {
        break missingId;
      }

      id = R.id.inc_l_swipe_recycler_view;
      View incLSwipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (incLSwipeRecyclerView == null) {
        break missingId;
      }
      // The include is found as a plain View and then handed to the nested binding, which resolves
      // the include's own children.
      LayoutSwipeRecyclerViewBinding binding_incLSwipeRecyclerView = LayoutSwipeRecyclerViewBinding.bind(incLSwipeRecyclerView);

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a CoordinatorLayout. Any other root type raises
      // ClassCastException here.
      return new FragmentEpustakaDetailTimelineBinding((CoordinatorLayout) rootView,
          fabPostElibraryActivity, binding_incLSwipeRecyclerView, llEmpty);
    }
    // For example, if ll_empty is absent, the first two lookups have passed, id still holds
    // R.id.ll_empty, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
