/*
 * Holds the medium cover-loading layout, a LinearLayout root with one ProgressBar inside it. Both
 * inflate overloads end in bind, which finds the ProgressBar by id and wraps it with the root, or
 * throws naming its id when it is absent.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class LayoutProgressLoadCoverMediumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressCoverMedium;

  private LayoutProgressLoadCoverMediumBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressCoverMedium) {
    this.rootView = rootView;
    this.progressCoverMedium = progressCoverMedium;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressLoadCoverMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressLoadCoverMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated view, not parent, is returned and passed to bind;
    // a true attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_progress_load_cover_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressLoadCoverMediumBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the view that was not found.
    int id;
    missingId: {
      // This single id is the only one bind depends on, so it is the only name the exception below
      // can report.
      id = R.id.progress_cover_medium;
      // The search covers the views under the root, not the root itself, so a root that is itself
      // the ProgressBar would still count as missing.
      ProgressBar progressCoverMedium = ViewBindings.findChildViewById(rootView, id);
      if (progressCoverMedium == null) {
        break missingId;
      }

      // The root is cast only after the child has been found, so a non-LinearLayout root fails
      // with a ClassCastException only when the ProgressBar is present.
      return new LayoutProgressLoadCoverMediumBinding((LinearLayout) rootView,
          progressCoverMedium);
    }
    // Reached only when progress_cover_medium is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
