/*
 * Binds the library_header layout: a LinearLayout root holding an EqualLinearLayout, a
 * FrameLayout, a TextView, two ImageButtons and a further LinearLayout, all found by ID.
 * FragmentLibraryBinding calls bind on the header view it finds, so the same checks run whether
 * this layout is inflated alone or bound inside the library fragment. Any missing child makes bind
 * throw instead of returning, so every public field of a returned binding is non-null.
 */
package com.zalvivio.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvivio.androidreaderlibrary.widgets.EqualLinearLayout;
import com.zalvivio.bookreader.R;

public final class LibraryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EqualLinearLayout searchHeaderToolbar;

  @NonNull
  public final FrameLayout searchHeaderToolbarFavs;

  @NonNull
  public final TextView searchHeaderToolbarFavsName;

  @NonNull
  public final ImageButton searchHeaderToolbarNews;

  @NonNull
  public final LinearLayout searchHeaderToolbarParent;

  @NonNull
  public final ImageButton searchHeaderToolbarSearch;

  /**
   * Private, so instances come only from bind after all six lookups succeeded.
   */
  private LibraryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull EqualLinearLayout searchHeaderToolbar,
      @NonNull FrameLayout searchHeaderToolbarFavs,
      @NonNull TextView searchHeaderToolbarFavsName, @NonNull ImageButton searchHeaderToolbarNews,
      @NonNull LinearLayout searchHeaderToolbarParent,
      @NonNull ImageButton searchHeaderToolbarSearch) {
    this.rootView = rootView;
    this.searchHeaderToolbar = searchHeaderToolbar;
    this.searchHeaderToolbarFavs = searchHeaderToolbarFavs;
    this.searchHeaderToolbarFavsName = searchHeaderToolbarFavsName;
    this.searchHeaderToolbarNews = searchHeaderToolbarNews;
    this.searchHeaderToolbarParent = searchHeaderToolbarParent;
    this.searchHeaderToolbarSearch = searchHeaderToolbarSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added below, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.library_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // The six lookups run in a fixed order with id set before each; for example, if
    // search_header_toolbar_favs_name is absent, the first two succeed, the break leaves id on
    // favs_name, and the news, parent and search lookups never run.
    missingId: {
      id = R.id.search_header_toolbar;
      // findChildViewById searches the views below rootView, so the root itself carrying this ID
      // would not satisfy the lookup.
      EqualLinearLayout searchHeaderToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchHeaderToolbar == null) {
        break missingId;
      }

      id = R.id.search_header_toolbar_favs;
      FrameLayout searchHeaderToolbarFavs = ViewBindings.findChildViewById(rootView, id);
      if (searchHeaderToolbarFavs == null) {
        break missingId;
      }

      id = R.id.search_header_toolbar_favs_name;
      TextView searchHeaderToolbarFavsName = ViewBindings.findChildViewById(rootView, id);
      if (searchHeaderToolbarFavsName == null) {
        break missingId;
      }

      id = R.id.search_header_toolbar_news;
      ImageButton searchHeaderToolbarNews = ViewBindings.findChildViewById(rootView, id);
      if (searchHeaderToolbarNews == null) {
        break missingId;
      }

      id = R.id.search_header_toolbar_parent;
      LinearLayout searchHeaderToolbarParent = ViewBindings.findChildViewById(rootView, id);
      if (searchHeaderToolbarParent == null) {
        break missingId;
      }

      id = R.id.search_header_toolbar_search;
      ImageButton searchHeaderToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (searchHeaderToolbarSearch == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here.
      return new LibraryHeaderBinding((LinearLayout) rootView, searchHeaderToolbar,
          searchHeaderToolbarFavs, searchHeaderToolbarFavsName, searchHeaderToolbarNews,
          searchHeaderToolbarParent, searchHeaderToolbarSearch);
    }
    // getResourceName gives the ID in package:type/name form, so the message names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
