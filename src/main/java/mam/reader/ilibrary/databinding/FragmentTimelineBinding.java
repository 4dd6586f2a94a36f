/*
 * Gives typed access to the fragment_timeline layout: a CoordinatorLayout root holding a
 * FloatingActionButton, an included swipe-recycler layout and a LinearLayout. The inflate
 * overloads delegate to bind, which finds each child by id, wraps the include in its own binding
 * and passes everything to the private constructor. If any child is missing, bind throws with that
 * view's resource name rather than returning.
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

public final class FragmentTimelineBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddFeedsActivity;

  @NonNull
  public final LayoutSwipeRecyclerViewBinding lSwipeRecyclerView;

  @NonNull
  public final LinearLayout llEmpty;

  private FragmentTimelineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabAddFeedsActivity,
      @NonNull LayoutSwipeRecyclerViewBinding lSwipeRecyclerView, @NonNull LinearLayout llEmpty) {
    this.rootView = rootView;
    this.fabAddFeedsActivity = fabAddFeedsActivity;
    this.lSwipeRecyclerView = lSwipeRecyclerView;
    this.llEmpty = llEmpty;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only provides layout params. A true
    // attachToParent then adds the root through addView, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in declaration order and each one records its id first, so the exception names
      // the earliest absent view; fab_add_feeds_activity, for example, is reported ahead of
      // ll_empty.
      id = R.id.fab_add_feeds_activity;
      FloatingActionButton fabAddFeedsActivity = ViewBindings.findChildViewById(rootView, id);
      if (fabAddFeedsActivity == null) {
        break missingId;
      }

      id = R.id.l_swipe_recycler_view;
      View lSwipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lSwipeRecyclerView == null) {
        break missingId;
      }
      // The included root is bound by its own binding class, which can throw on its own if the
      // included layout lacks its children.
      LayoutSwipeRecyclerViewBinding binding_lSwipeRecyclerView = LayoutSwipeRecyclerViewBinding.bind(lSwipeRecyclerView);

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentTimelineBinding((CoordinatorLayout) rootView, fabAddFeedsActivity,
          binding_lSwipeRecyclerView, llEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
