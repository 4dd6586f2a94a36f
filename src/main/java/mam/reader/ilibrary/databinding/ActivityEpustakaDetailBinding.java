/*
 * Binds the library detail screen, inflated from activity_epustaka_detail, to an app bar, a
 * progress bar, a ViewPager2 and two included layouts, one with tabs and one a plain toolbar. bind
 * finds each view by id in order and wraps both includes in their nested bindings. It builds the
 * binding only if all five are present; otherwise it throws, naming the first id it could not
 * find.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.zennorex.resourcelib.databinding.LayoutToolbarLightBinding;

import mam.reader.elibraryuhafiz.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityEpustakaDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarEpustakaDetail;

  /**
   * This is the nested binding of the tab-layout include; the tabs and their views are reached
   * through it.
   */
  @NonNull
  public final LayoutToolbarWithTablayoutBinding incTabLayout;

  /**
   * This field is filled from the view with id inc_toolbar_, trailing underscore included. The
   * field name drops the underscore, so searching the layouts for the field's name will not find
   * that id.
   */
  @NonNull
  public final LayoutToolbarLightBinding incToolbar;

  @NonNull
  public final MaterialProgressBar toolbarProgressEpustakaDetail;

  @NonNull
  public final ViewPager2 viewPagerEpustakaDetail;

  /**
   * The constructor is private, so every instance comes from bind after each view has been
   * checked.
   */
  private ActivityEpustakaDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarEpustakaDetail,
      @NonNull LayoutToolbarWithTablayoutBinding incTabLayout,
      @NonNull LayoutToolbarLightBinding incToolbar,
      @NonNull MaterialProgressBar toolbarProgressEpustakaDetail,
      @NonNull ViewPager2 viewPagerEpustakaDetail) {
    this.rootView = rootView;
    this.appbarEpustakaDetail = appbarEpustakaDetail;
    this.incTabLayout = incTabLayout;
    this.incToolbar = incToolbar;
    this.toolbarProgressEpustakaDetail = toolbarProgressEpustakaDetail;
    this.viewPagerEpustakaDetail = viewPagerEpustakaDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpustakaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpustakaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, so a parent only shapes the root's
    // layout params. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_epustaka_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws with the root possibly already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEpustakaDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    // Lookups stop at the first null, so only the earliest missing id in this order is reported.
    missingId: {
      id = R.id.appbar_epustaka_detail;
      AppBarLayout appbarEpustakaDetail = ViewBindings.findChildViewById(rootView, id);
      if (appbarEpustakaDetail == null) {
        break missingId;
      }

      id = R.id.inc_tab_layout;
      View incTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (incTabLayout == null) {
        break missingId;
      }
      LayoutToolbarWithTablayoutBinding binding_incTabLayout = LayoutToolbarWithTablayoutBinding.bind(incTabLayout);

      // The id ends with an underscore, unlike the field it fills; failure messages will name
      // inc_toolbar_.
      id = R.id.inc_toolbar_;
      View incToolbar_ = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar_ == null) {
        break missingId;
      }
      LayoutToolbarLightBinding binding_incToolbar_ = LayoutToolbarLightBinding.bind(incToolbar_);

      id = R.id.toolbar_progress_epustaka_detail;
      MaterialProgressBar toolbarProgressEpustakaDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProgressEpustakaDetail == null) {
        break missingId;
      }

      id = R.id.view_pager_epustaka_detail;
      ViewPager2 viewPagerEpustakaDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerEpustakaDetail == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException after every
      // lookup passes.
      return new ActivityEpustakaDetailBinding((ConstraintLayout) rootView, appbarEpustakaDetail,
          binding_incTabLayout, binding_incToolbar_, toolbarProgressEpustakaDetail,
          viewPagerEpustakaDetail);
    }
    // For example, if the tab-layout include is present but inc_toolbar_ is not, id holds
    // inc_toolbar_'s id and the message ends with <package>:id/inc_toolbar_.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
