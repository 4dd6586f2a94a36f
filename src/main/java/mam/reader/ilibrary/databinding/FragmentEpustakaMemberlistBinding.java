/*
 * Binds the fragment_epustaka_memberlist layout to public final fields. The layout has a
 * ConstraintLayout root holding a search bar, an add button, an empty-state block with two texts,
 * a divider and an included swipe-recycler layout. Callers either inflate the layout through an
 * inflate overload, which then calls bind, or pass an existing view tree to bind directly. bind
 * resolves the nine required children in declaration order and builds the holder only when all of
 * them are present. The first missing child aborts with a NullPointerException naming its
 * resource.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class FragmentEpustakaMemberlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchUserTabEpustakaMemberList;

  @NonNull
  public final ImageButton fabAddUserToELibraryMember;

  @NonNull
  public final ImageButton icSearchUserTabEpustakaMemberlist;

  /**
   * A nested binding for the included swipe-recycler layout. The list and refresh views inside it
   * are reached through this object.
   */
  @NonNull
  public final LayoutSwipeRecyclerViewBinding incRvMemberList;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvDescEmpty;

  @NonNull
  public final TextView tvTitleEmpty;

  /**
   * Typed only as View, so callers get no guarantee about its concrete class.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final ConstraintLayout vSearchUserTabEpustakaMemberlist;

  /**
   * Private, so bind is the only path that creates a binding, and each field is assigned once
   * here.
   */
  private FragmentEpustakaMemberlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchUserTabEpustakaMemberList,
      @NonNull ImageButton fabAddUserToELibraryMember,
      @NonNull ImageButton icSearchUserTabEpustakaMemberlist,
      @NonNull LayoutSwipeRecyclerViewBinding incRvMemberList, @NonNull LinearLayout llEmpty,
      @NonNull TextView tvDescEmpty, @NonNull TextView tvTitleEmpty, @NonNull View vLine,
      @NonNull ConstraintLayout vSearchUserTabEpustakaMemberlist) {
    this.rootView = rootView;
    this.etSearchUserTabEpustakaMemberList = etSearchUserTabEpustakaMemberList;
    this.fabAddUserToELibraryMember = fabAddUserToELibraryMember;
    this.icSearchUserTabEpustakaMemberlist = icSearchUserTabEpustakaMemberlist;
    this.incRvMemberList = incRvMemberList;
    this.llEmpty = llEmpty;
    this.tvDescEmpty = tvDescEmpty;
    this.tvTitleEmpty = tvTitleEmpty;
    this.vLine = vLine;
    this.vSearchUserTabEpustakaMemberlist = vSearchUserTabEpustakaMemberlist;
  }

  /**
   * Returns the same root every time. It is the view given to bind, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpustakaMemberlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpustakaMemberlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent without attaching
    // it, so inflate returns the layout root itself.
    View root = inflater.inflate(R.layout.fragment_epustaka_memberlist, parent, false);
    // With attachToParent true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpustakaMemberlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed check breaks out of this labelled block, past the return, to the throw, and id
    // keeps the last id that was tried.
    missingId: {
      id = R.id.et_search_user_tab_epustaka_member_list;
      EditText etSearchUserTabEpustakaMemberList = ViewBindings.findChildViewById(rootView, id);
      if (etSearchUserTabEpustakaMemberList == null) {
        break missingId;
      }

      id = R.id.fab_add_user_to_e_library_member;
      ImageButton fabAddUserToELibraryMember = ViewBindings.findChildViewById(rootView, id);
      if (fabAddUserToELibraryMember == null) {
        break missingId;
      }

      id = R.id.ic_search_user_tab_epustaka_memberlist;
      ImageButton icSearchUserTabEpustakaMemberlist = ViewBindings.findChildViewById(rootView, id);
      if (icSearchUserTabEpustakaMemberlist == null) {
        break missingId;
      }

      // The include is fetched as a plain View because its concrete type comes from the included
      // layout. Its children are then resolved by the nested binding's bind.
      id = R.id.inc_rv_member_list;
      View incRvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (incRvMemberList == null) {
        break missingId;
      }
      LayoutSwipeRecyclerViewBinding binding_incRvMemberList = LayoutSwipeRecyclerViewBinding.bind(incRvMemberList);

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.tv_desc_empty;
      TextView tvDescEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvDescEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title_empty;
      TextView tvTitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmpty == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_search_user_tab_epustaka_memberlist;
      ConstraintLayout vSearchUserTabEpustakaMemberlist = ViewBindings.findChildViewById(rootView, id);
      if (vSearchUserTabEpustakaMemberlist == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout, and a different root type
      // throws ClassCastException.
      return new FragmentEpustakaMemberlistBinding((ConstraintLayout) rootView,
          etSearchUserTabEpustakaMemberList, fabAddUserToELibraryMember,
          icSearchUserTabEpustakaMemberlist, binding_incRvMemberList, llEmpty, tvDescEmpty,
          tvTitleEmpty, vLine, vSearchUserTabEpustakaMemberlist);
    }
    // Example: if tv_title_empty is missing, the six earlier lookups have succeeded, id equals
    // R.id.tv_title_empty, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
