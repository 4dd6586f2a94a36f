/*
 * Holds the small cover-loading layout, whose LinearLayout root is exposed both through getRoot
 * and as llPbCoverSmall, together with one ProgressBar beneath it. Both inflate overloads end in
 * bind, which casts the root before looking up the ProgressBar, so a wrong root type or a missing
 * ProgressBar are the only ways binding fails.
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

public final class LayoutProgressLoadCoverSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPbCoverSmall;

  @NonNull
  public final ProgressBar progressCoverSmall;

  private LayoutProgressLoadCoverSmallBinding(@NonNull LinearLayout rootView,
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
  public static LayoutProgressLoadCoverSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressLoadCoverSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind receives the layout's root rather than
    // parent; attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_progress_load_cover_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressLoadCoverSmallBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the view that was not found.
    int id;
    missingId: {
      // This cast runs before the lookup, so a root that is not a LinearLayout throws a
      // ClassCastException even when the ProgressBar is present.
      LinearLayout llPbCoverSmall = (LinearLayout) rootView;

      id = R.id.progress_cover_small;
      // The search runs beneath the root, so the ProgressBar must be a descendant and cannot be
      // the root view.
      ProgressBar progressCoverSmall = ViewBindings.findChildViewById(rootView, id);
      if (progressCoverSmall == null) {
        break missingId;
      }

      // rootView and llPbCoverSmall receive the same object, so changing one changes what the
      // other shows.
      return new LayoutProgressLoadCoverSmallBinding((LinearLayout) rootView, llPbCoverSmall,
          progressCoverSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only progress_cover_small can be named here, since it is the only id looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
