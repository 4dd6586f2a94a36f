/*
 * Binds the activity_profile screen: inflate builds the layout and bind looks up the app bar, an
 * included toolbar-with-tabs block, a toolbar progress bar and a ViewPager2 by id, in that order,
 * stopping at the first one missing. The included block is wrapped in its own binding class, so
 * callers reach its children through incTabLayout rather than directly.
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

import mam.reader.elibraryuhafiz.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarProfile;

  /**
   * Binding for the included layout, made in bind from the view found under inc_tab_layout.
   */
  @NonNull
  public final LayoutToolbarWithTablayoutBinding incTabLayout;

  @NonNull
  public final MaterialProgressBar toolbarProgressProfile;

  @NonNull
  public final ViewPager2 viewPagerProfile;

  private ActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarProfile, @NonNull LayoutToolbarWithTablayoutBinding incTabLayout,
      @NonNull MaterialProgressBar toolbarProgressProfile, @NonNull ViewPager2 viewPagerProfile) {
    this.rootView = rootView;
    this.appbarProfile = appbarProfile;
    this.incTabLayout = incTabLayout;
    this.toolbarProgressProfile = toolbarProgressProfile;
    this.viewPagerProfile = viewPagerProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar_profile;
      AppBarLayout appbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (appbarProfile == null) {
        break missingId;
      }

      id = R.id.inc_tab_layout;
      // Fetched as a plain View because an include is bound by handing its root to the nested
      // binding's bind.
      View incTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (incTabLayout == null) {
        break missingId;
      }
      // The nested bind runs here, before the remaining lookups, so it happens only once the
      // include has been found.
      LayoutToolbarWithTablayoutBinding binding_incTabLayout = LayoutToolbarWithTablayoutBinding.bind(incTabLayout);

      id = R.id.toolbar_progress_profile;
      MaterialProgressBar toolbarProgressProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProgressProfile == null) {
        break missingId;
      }

      id = R.id.view_pager_profile;
      ViewPager2 viewPagerProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerProfile == null) {
        break missingId;
      }

      return new ActivityProfileBinding((ConstraintLayout) rootView, appbarProfile,
          binding_incTabLayout, toolbarProgressProfile, viewPagerProfile);
    }
    // After a break, id names the failed lookup, such as view_pager_profile when only the pager is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
