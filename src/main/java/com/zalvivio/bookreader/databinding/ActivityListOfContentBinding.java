/*
 * Binds the contents screen's layout: inflate builds the view tree, and bind finds the toolbar
 * include, the tab strip and the pager by id, wrapping the include in its own binding. Callers
 * reach the views through the public fields and the root through getRoot. A missing view fails at
 * bind time with its resource name.
 */
package com.zalvivio.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.zalvivio.bookreader.R;

/**
 * Binding for the activity_list_of_content layout, written for this build in the style of the generated bindings:
 * it holds the views that the code reads from it.
 */
public final class ActivityListOfContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarLightBookreaderBinding incToolbar;

  @NonNull
  public final TabLayout tabListOfContent;

  @NonNull
  public final ViewPager2 viewPagerListOfContent;

  private ActivityListOfContentBinding(@NonNull LinearLayout rootView, @NonNull LayoutToolbarLightBookreaderBinding incToolbar, @NonNull TabLayout tabListOfContent, @NonNull ViewPager2 viewPagerListOfContent) {
    this.rootView = rootView;
    this.incToolbar = incToolbar;
    this.tabListOfContent = tabListOfContent;
    this.viewPagerListOfContent = viewPagerListOfContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListOfContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListOfContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind sees the layout's own root; attachToParent then adds it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_list_of_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListOfContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a view is missing the break leaves id naming
    // that view for the error below.
    missingId: {
      id = R.id.inc_toolbar;
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      // The include's root is bound as its own binding, so its views are reached through
      // incToolbar.
      LayoutToolbarLightBookreaderBinding binding_incToolbar = LayoutToolbarLightBookreaderBinding.bind(incToolbar);

      id = R.id.tab_list_of_content;
      TabLayout tabListOfContent = ViewBindings.findChildViewById(rootView, id);
      if (tabListOfContent == null) {
        break missingId;
      }

      id = R.id.view_pager_list_of_content;
      ViewPager2 viewPagerListOfContent = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerListOfContent == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a LinearLayout.
      return new ActivityListOfContentBinding((LinearLayout) rootView, binding_incToolbar, tabListOfContent, viewPagerListOfContent);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
