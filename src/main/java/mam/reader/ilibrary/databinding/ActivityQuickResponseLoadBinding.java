/*
 * Gives typed access to the activity_quick_response_load layout, whose only required child is an
 * included layout bound through LayoutProgressSmallBinding; inflate creates the tree and bind
 * resolves that one id.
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

import mam.reader.elibraryuhafiz.R;

public final class ActivityQuickResponseLoadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutProgressSmallBinding pbLoading;

  private ActivityQuickResponseLoadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutProgressSmallBinding pbLoading) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickResponseLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickResponseLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quick_response_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickResponseLoadBinding bind(@NonNull View rootView) {
    // With a single lookup, no labeled block is needed; a miss throws right here and names the
    // resource.
    int id = R.id.pb_loading;
    View pbLoading = ViewBindings.findChildViewById(rootView, id);
    if (pbLoading == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The found view becomes the root of the nested binding, so pbLoading exposes that include's
    // views rather than a plain View.
    LayoutProgressSmallBinding binding_pbLoading = LayoutProgressSmallBinding.bind(pbLoading);

    // The cast throws ClassCastException if rootView is not a ConstraintLayout.
    return new ActivityQuickResponseLoadBinding((ConstraintLayout) rootView, binding_pbLoading);
  }
}
