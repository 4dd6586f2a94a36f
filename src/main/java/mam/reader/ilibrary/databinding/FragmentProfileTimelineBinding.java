/*
 * Holds typed references to the fragment_profile_timeline layout: a CoordinatorLayout root, a
 * nested binding on the view with id inc_l_swipe_recycler_view, and the LinearLayout ll_empty.
 * inflate builds the root and forwards it to bind. bind looks up both ids in order and throws a
 * NullPointerException naming the first absent one.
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

import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class FragmentProfileTimelineBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding for the included layout, created by bind from the view found under
   * inc_l_swipe_recycler_view, not from l_swipe_recycler_view.
   */
  @NonNull
  public final LayoutSwipeRecyclerViewBinding incLSwipeRecyclerView;

  @NonNull
  public final LinearLayout llEmpty;

  private FragmentProfileTimelineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutSwipeRecyclerViewBinding incLSwipeRecyclerView,
      @NonNull LinearLayout llEmpty) {
    this.rootView = rootView;
    this.incLSwipeRecyclerView = incLSwipeRecyclerView;
    this.llEmpty = llEmpty;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only afterwards, since bind needs the inflated root; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_profile_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileTimelineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inc_l_swipe_recycler_view;
      View incLSwipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (incLSwipeRecyclerView == null) {
        break missingId;
      }
      // Runs the nested layout's own lookups before ll_empty is checked, so a gap inside the
      // included layout is reported by that binding first.
      LayoutSwipeRecyclerViewBinding binding_incLSwipeRecyclerView = LayoutSwipeRecyclerViewBinding.bind(incLSwipeRecyclerView);

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // a ClassCastException here, after both lookups have passed.
      return new FragmentProfileTimelineBinding((CoordinatorLayout) rootView,
          binding_incLSwipeRecyclerView, llEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
