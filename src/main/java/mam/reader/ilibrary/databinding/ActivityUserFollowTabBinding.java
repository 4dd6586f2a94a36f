/*
 * Binds the activity_user_follow_tab layout, a ConstraintLayout root holding an app bar, an
 * included toolbar with a tab layout, a progress bar and a ViewPager2. Both inflate overloads
 * create the tree and delegate to bind. bind resolves the four children in a fixed order and
 * builds the object through the private constructor. The tab toolbar include is wrapped in its own
 * binding, so its inner views are reached through incTabLayout. If any child is absent, bind
 * throws a NullPointerException naming it instead of returning.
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

public final class ActivityUserFollowTabBinding implements ViewBinding {
  /**
   * The root is cast to ConstraintLayout in bind; a root of another class fails that cast with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarFollow;

  /**
   * Nested binding of the toolbar-with-tabs include rather than its root view.
   */
  @NonNull
  public final LayoutToolbarWithTablayoutBinding incTabLayout;

  @NonNull
  public final MaterialProgressBar toolbarProgressFollow;

  @NonNull
  public final ViewPager2 viewPagerFollow;

  private ActivityUserFollowTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarFollow, @NonNull LayoutToolbarWithTablayoutBinding incTabLayout,
      @NonNull MaterialProgressBar toolbarProgressFollow, @NonNull ViewPager2 viewPagerFollow) {
    this.rootView = rootView;
    this.appbarFollow = appbarFollow;
    this.incTabLayout = incTabLayout;
    this.toolbarProgressFollow = toolbarProgressFollow;
    this.viewPagerFollow = viewPagerFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserFollowTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFollowTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachment, if requested, happens once via
    // addView.
    View root = inflater.inflate(R.layout.activity_user_follow_tab, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFollowTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out with id still naming it. For example, if
    // toolbar_progress_follow is missing, the break leaves id equal to
    // R.id.toolbar_progress_follow and view_pager_follow is never looked up.
    missingId: {
      id = R.id.appbar_follow;
      AppBarLayout appbarFollow = ViewBindings.findChildViewById(rootView, id);
      if (appbarFollow == null) {
        break missingId;
      }

      id = R.id.inc_tab_layout;
      View incTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (incTabLayout == null) {
        break missingId;
      }
      // Wraps the include in its layout binding right after it is found.
      LayoutToolbarWithTablayoutBinding binding_incTabLayout = LayoutToolbarWithTablayoutBinding.bind(incTabLayout);

      id = R.id.toolbar_progress_follow;
      MaterialProgressBar toolbarProgressFollow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProgressFollow == null) {
        break missingId;
      }

      id = R.id.view_pager_follow;
      ViewPager2 viewPagerFollow = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerFollow == null) {
        break missingId;
      }

      // Built only when all four lookups succeeded.
      return new ActivityUserFollowTabBinding((ConstraintLayout) rootView, appbarFollow,
          binding_incTabLayout, toolbarProgressFollow, viewPagerFollow);
    }
    // Turns the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
