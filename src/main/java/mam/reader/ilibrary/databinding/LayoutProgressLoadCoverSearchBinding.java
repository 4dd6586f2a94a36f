/*
 * Holds the search cover-loading layout: a LinearLayout root that is also exposed as
 * llPbCoverSmall, and a ProgressBar found beneath it. Both inflate overloads end in bind, which
 * casts the root first and then looks up the ProgressBar, so the only failures are a root that is
 * not a LinearLayout or a missing ProgressBar id.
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

public final class LayoutProgressLoadCoverSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPbCoverSmall;

  @NonNull
  public final ProgressBar progressCoverSmall;

  private LayoutProgressLoadCoverSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPbCoverSmall, @NonNull ProgressBar progressCoverSmall) {
    this.rootView = rootView;
    this.llPbCoverSmall = llPbCoverSmall;
    this.progressCoverSmall = progressCoverSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressLoadCoverSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressLoadCoverSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned value is the layout's own root; attaching by
    // hand afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_progress_load_cover_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressLoadCoverSearchBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the view that was not found.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws a ClassCastException
      // here even when the ProgressBar exists; llPbCoverSmall and rootView end up as the same
      // object.
      LinearLayout llPbCoverSmall = (LinearLayout) rootView;

      // progress_cover_small is the only id searched for, so it is the only name the missing-id
      // exception can carry.
      id = R.id.progress_cover_small;
      ProgressBar progressCoverSmall = ViewBindings.findChildViewById(rootView, id);
      if (progressCoverSmall == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView for getRoot and once as the llPbCoverSmall
      // field.
      return new LayoutProgressLoadCoverSearchBinding((LinearLayout) rootView, llPbCoverSmall,
          progressCoverSmall);
    }
    // Only a missing progress_cover_small leads here; a wrong root type has already thrown above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
