/*
 * Holds the toolbar-with-tabs layout: a Toolbar root, which is also exposed as toolbarCustom, and
 * a TabLayout nested inside it. Both inflate overloads end in bind, which looks up the TabLayout
 * by id and then reuses the root as toolbarCustom. Binding fails with the missing-id exception
 * when the tabs are absent, or with a ClassCastException when the root is not a Toolbar.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import mam.reader.elibraryuhafiz.R;

public final class LayoutToolbarWithTablayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TabLayout tabLayoutCustom;

  @NonNull
  public final Toolbar toolbarCustom;

  private LayoutToolbarWithTablayoutBinding(@NonNull Toolbar rootView,
      @NonNull TabLayout tabLayoutCustom, @NonNull Toolbar toolbarCustom) {
    this.rootView = rootView;
    this.tabLayoutCustom = tabLayoutCustom;
    this.toolbarCustom = toolbarCustom;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarWithTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarWithTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the Toolbar root rather than parent; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_toolbar_with_tablayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarWithTablayoutBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.tab_layout_custom;
      // The search covers the views below the root, so the TabLayout must sit inside the Toolbar
      // rather than replace it.
      TabLayout tabLayoutCustom = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCustom == null) {
        break missingId;
      }

      // toolbarCustom is not looked up; it is the root itself, so it and rootView are always the
      // same object.
      Toolbar toolbarCustom = (Toolbar) rootView;

      return new LayoutToolbarWithTablayoutBinding((Toolbar) rootView, tabLayoutCustom,
          toolbarCustom);
    }
    // tab_layout_custom is the only id looked up, so it is the only name this message can contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
