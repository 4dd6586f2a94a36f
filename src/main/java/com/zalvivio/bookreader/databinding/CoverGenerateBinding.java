/*
 * Binds the cover_generate layout, whose root is a WallpaperLayout holding author and title
 * TextViews. Both inflate overloads route through bind. bind resolves author first and then title,
 * and either returns a binding holding both or throws naming the id it could not find.
 */
package com.zalvivio.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvivio.bookreader.R;
import com.zalvivio.bookreader.widgets.WallpaperLayout;

public final class CoverGenerateBinding implements ViewBinding {
  @NonNull
  private final WallpaperLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind constructs it, and both text views are always ones bind located.
   */
  private CoverGenerateBinding(@NonNull WallpaperLayout rootView, @NonNull TextView author,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.title = title;
  }

  @Override
  @NonNull
  public WallpaperLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoverGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflater layout params to build. Attaching is deferred to addView
    // so bind sees the layout root; a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.cover_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverGenerateBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. If author is found but title is not, the exception
    // reports the title id. If author is missing, title is never searched.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a WallpaperLayout, or this cast throws ClassCastException even after both
      // lookups succeeded.
      return new CoverGenerateBinding((WallpaperLayout) rootView, author, title);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
