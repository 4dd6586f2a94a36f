/*
 * Binds the fragment_activity layout, with a ConstraintLayout root, to an object that nests a
 * LayoutSwipeRecyclerViewBinding for its one required child. bind finds the child view
 * v_swipe_recyclerview and hands it to that class's own bind. The nested binding therefore wraps
 * the child already in this tree, not a fresh inflation.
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

import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class FragmentActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutSwipeRecyclerViewBinding vSwipeRecyclerview;

  private FragmentActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSwipeRecyclerViewBinding vSwipeRecyclerview) {
    this.rootView = rootView;
    this.vSwipeRecyclerview = vSwipeRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.v_swipe_recyclerview;
      // Looked up as a plain View, because its typed wrapper is built on the next step.
      View vSwipeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (vSwipeRecyclerview == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it receives a non-null view. How that
      // view's own children are found belongs to LayoutSwipeRecyclerViewBinding.
      LayoutSwipeRecyclerViewBinding binding_vSwipeRecyclerview = LayoutSwipeRecyclerViewBinding.bind(vSwipeRecyclerview);

      // The cast requires the layout's top view to be a ConstraintLayout, matching getRoot's
      // return type.
      return new FragmentActivityBinding((ConstraintLayout) rootView, binding_vSwipeRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
