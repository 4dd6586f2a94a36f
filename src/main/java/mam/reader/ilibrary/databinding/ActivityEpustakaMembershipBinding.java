/*
 * Binds the views of the activity_epustaka_membership layout to typed fields, so callers reach
 * them without repeated id lookups. Callers get an instance through inflate, which builds the view
 * tree and passes its root to bind, or they call bind directly on a tree that is already inflated.
 * bind looks up six required children in a fixed order and turns the included tab layout into its
 * own binding. It builds the object only once every lookup succeeds, and the first missing id
 * throws an exception naming that id.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import mam.reader.elibraryuhafiz.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityEpustakaMembershipBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the root typed as a
   * ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarEpustakaMembership;

  /**
   * Holds a nested binding, not a view; bind builds it from the included layout's root, and the
   * included views are reached through this object.
   */
  @NonNull
  public final LayoutToolbarWithTablayoutBinding incTabLayout;

  @NonNull
  public final RelativeLayout rlEpustakaList;

  @NonNull
  public final Spinner spEpustakaList;

  @NonNull
  public final MaterialProgressBar toolbarProgressEpustakaMembership;

  @NonNull
  public final ViewPager2 viewPagerEpustakaMembership;

  private ActivityEpustakaMembershipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarEpustakaMembership,
      @NonNull LayoutToolbarWithTablayoutBinding incTabLayout,
      @NonNull RelativeLayout rlEpustakaList, @NonNull Spinner spEpustakaList,
      @NonNull MaterialProgressBar toolbarProgressEpustakaMembership,
      @NonNull ViewPager2 viewPagerEpustakaMembership) {
    this.rootView = rootView;
    this.appbarEpustakaMembership = appbarEpustakaMembership;
    this.incTabLayout = incTabLayout;
    this.rlEpustakaList = rlEpustakaList;
    this.spEpustakaList = spEpustakaList;
    this.toolbarProgressEpustakaMembership = toolbarProgressEpustakaMembership;
    this.viewPagerEpustakaMembership = viewPagerEpustakaMembership;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpustakaMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpustakaMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params suited to it, but the inflater
    // is told not to attach. Attaching is done explicitly below, so root is always the inflated
    // layout itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_epustaka_membership, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpustakaMembershipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Leaving this labelled block through break means a lookup failed; the block otherwise always
    // ends in a return.
    missingId: {
      id = R.id.appbar_epustaka_membership;
      AppBarLayout appbarEpustakaMembership = ViewBindings.findChildViewById(rootView, id);
      if (appbarEpustakaMembership == null) {
        break missingId;
      }

      id = R.id.inc_tab_layout;
      View incTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (incTabLayout == null) {
        break missingId;
      }
      // The included layout's own bind checks that layout's children too, and it may throw its own
      // missing-view exception before the lookups below run.
      LayoutToolbarWithTablayoutBinding binding_incTabLayout = LayoutToolbarWithTablayoutBinding.bind(incTabLayout);

      id = R.id.rl_epustaka_list;
      RelativeLayout rlEpustakaList = ViewBindings.findChildViewById(rootView, id);
      if (rlEpustakaList == null) {
        break missingId;
      }

      id = R.id.sp_epustaka_list;
      Spinner spEpustakaList = ViewBindings.findChildViewById(rootView, id);
      if (spEpustakaList == null) {
        break missingId;
      }

      id = R.id.toolbar_progress_epustaka_membership;
      MaterialProgressBar toolbarProgressEpustakaMembership = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProgressEpustakaMembership == null) {
        break missingId;
      }

      id = R.id.view_pager_epustaka_membership;
      ViewPager2 viewPagerEpustakaMembership = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerEpustakaMembership == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new ActivityEpustakaMembershipBinding((ConstraintLayout) rootView,
          appbarEpustakaMembership, binding_incTabLayout, rlEpustakaList, spEpustakaList,
          toolbarProgressEpustakaMembership, viewPagerEpustakaMembership);
    }
    // Reached only through break, with id still holding the lookup that returned null, so the
    // message names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
