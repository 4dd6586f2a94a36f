/*
 * Binds the library_footer layout: a FrameLayout root, also exposed as libraryFooter, holding a
 * LinearLayout, a Button, a ProgressBar and an ImageView. bind takes the root by cast and finds
 * the four children by ID in a fixed order, throwing with the name of the first one missing. Only
 * a complete set reaches the private constructor, so no public field of a returned binding is
 * null.
 */
package com.zalvivio.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvivio.bookreader.R;

public final class LibraryFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; being the root, it cannot be missing.
   */
  @NonNull
  public final FrameLayout libraryFooter;

  @NonNull
  public final LinearLayout searchFooterButtons;

  @NonNull
  public final Button searchFooterNext;

  @NonNull
  public final ProgressBar searchFooterProgress;

  @NonNull
  public final ImageView searchFooterStop;

  /**
   * Private, and called only from bind after every lookup succeeded.
   */
  private LibraryFooterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout libraryFooter,
      @NonNull LinearLayout searchFooterButtons, @NonNull Button searchFooterNext,
      @NonNull ProgressBar searchFooterProgress, @NonNull ImageView searchFooterStop) {
    this.rootView = rootView;
    this.libraryFooter = libraryFooter;
    this.searchFooterButtons = searchFooterButtons;
    this.searchFooterNext = searchFooterNext;
    this.searchFooterProgress = searchFooterProgress;
    this.searchFooterStop = searchFooterStop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the parent only supplies layout params; the view is
    // added by hand below if asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.library_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // id is updated before each lookup; for example, if search_footer_buttons and
    // search_footer_next are found but search_footer_progress is not, the break leaves id on
    // search_footer_progress and search_footer_stop is never looked up.
    missingId: {
      // A root that is not a FrameLayout fails here with ClassCastException rather than the
      // missing-view exception.
      FrameLayout libraryFooter = (FrameLayout) rootView;

      id = R.id.search_footer_buttons;
      LinearLayout searchFooterButtons = ViewBindings.findChildViewById(rootView, id);
      if (searchFooterButtons == null) {
        break missingId;
      }

      id = R.id.search_footer_next;
      Button searchFooterNext = ViewBindings.findChildViewById(rootView, id);
      if (searchFooterNext == null) {
        break missingId;
      }

      id = R.id.search_footer_progress;
      ProgressBar searchFooterProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchFooterProgress == null) {
        break missingId;
      }

      id = R.id.search_footer_stop;
      ImageView searchFooterStop = ViewBindings.findChildViewById(rootView, id);
      if (searchFooterStop == null) {
        break missingId;
      }

      return new LibraryFooterBinding((FrameLayout) rootView, libraryFooter, searchFooterButtons,
          searchFooterNext, searchFooterProgress, searchFooterStop);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
