/*
 * Binds the fragment_library layout: a RelativeLayout root with a RecyclerView grid and a header
 * view. bind finds the grid, then finds the header's view and binds it with
 * LibraryHeaderBinding.bind, so the result nests a second binding whose own six children are
 * checked as well.
 */
package com.zalvivio.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvivio.bookreader.R;

public final class FragmentLibraryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView grid;

  @NonNull
  public final LibraryHeaderBinding libraryHeader;

  private FragmentLibraryBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView grid,
      @NonNull LibraryHeaderBinding libraryHeader) {
    this.rootView = rootView;
    this.grid = grid;
    this.libraryHeader = libraryHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added to parent below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.grid;
      RecyclerView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.library_header;
      // Kept as a plain View because its children are bound separately by LibraryHeaderBinding
      // just below.
      View libraryHeader = ViewBindings.findChildViewById(rootView, id);
      if (libraryHeader == null) {
        break missingId;
      }
      // If the header lacks one of its own children, this call throws with that child's ID, so the
      // message below is never reached for it.
      LibraryHeaderBinding binding_libraryHeader = LibraryHeaderBinding.bind(libraryHeader);

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentLibraryBinding((RelativeLayout) rootView, grid, binding_libraryHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
