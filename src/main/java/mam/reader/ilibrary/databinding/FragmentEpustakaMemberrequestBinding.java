/*
 * Binds the fragment_epustaka_memberrequest layout to public final fields. Its ConstraintLayout
 * root holds a search bar, an empty-state LinearLayout, a divider, a SwipeRefreshLayout, a
 * RecyclerView and an included load-more item. Here the list and the refresh layout are bound
 * directly by their own ids, and they do not come through an included swipe-recycler layout. The
 * inflate overloads produce the view tree for bind. bind checks the eight required children in
 * order and throws a NullPointerException naming the first absent id.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class FragmentEpustakaMemberrequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchUserTabEpustakaMemberlist;

  @NonNull
  public final ImageButton icSearchUserTabEpustakaMemberlist;

  /**
   * A nested binding for the included load-more item. It is built from the include's root view,
   * found by its id.
   */
  @NonNull
  public final ItemLoadMoreBinding incLoadMoreELibrary;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * The RecyclerView and SwipeRefreshLayout are separate required ids, so both must exist directly
   * in this layout's tree.
   */
  @NonNull
  public final RecyclerView rvUserTabMemberrequest;

  @NonNull
  public final SwipeRefreshLayout swipeTabMemberrequest;

  @NonNull
  public final View vLine;

  @NonNull
  public final ConstraintLayout vSearchUserTabEpustakaMemberlist;

  /**
   * Private, so a binding exists only after bind has found every view passed in here.
   */
  private FragmentEpustakaMemberrequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchUserTabEpustakaMemberlist,
      @NonNull ImageButton icSearchUserTabEpustakaMemberlist,
      @NonNull ItemLoadMoreBinding incLoadMoreELibrary, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvUserTabMemberrequest, @NonNull SwipeRefreshLayout swipeTabMemberrequest,
      @NonNull View vLine, @NonNull ConstraintLayout vSearchUserTabEpustakaMemberlist) {
    this.rootView = rootView;
    this.etSearchUserTabEpustakaMemberlist = etSearchUserTabEpustakaMemberlist;
    this.icSearchUserTabEpustakaMemberlist = icSearchUserTabEpustakaMemberlist;
    this.incLoadMoreELibrary = incLoadMoreELibrary;
    this.llEmpty = llEmpty;
    this.rvUserTabMemberrequest = rvUserTabMemberrequest;
    this.swipeTabMemberrequest = swipeTabMemberrequest;
    this.vLine = vLine;
    this.vSearchUserTabEpustakaMemberlist = vSearchUserTabEpustakaMemberlist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpustakaMemberrequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpustakaMemberrequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is explicit below, so the returned root
    // is the inflated view and not the parent.
    View root = inflater.inflate(R.layout.fragment_epustaka_memberrequest, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpustakaMemberrequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking from this labelled block skips the constructor call and falls through to the throw,
    // with id naming the failed lookup.
    missingId: {
      id = R.id.et_search_user_tab_epustaka_memberlist;
      EditText etSearchUserTabEpustakaMemberlist = ViewBindings.findChildViewById(rootView, id);
      if (etSearchUserTabEpustakaMemberlist == null) {
        break missingId;
      }

      id = R.id.ic_search_user_tab_epustaka_memberlist;
      ImageButton icSearchUserTabEpustakaMemberlist = ViewBindings.findChildViewById(rootView, id);
      if (icSearchUserTabEpustakaMemberlist == null) {
        break missingId;
      }

      id = R.id.inc_load_more_e_library;
      View incLoadMoreELibrary = ViewBindings.findChildViewById(rootView, id);
      if (incLoadMoreELibrary == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it happens even if a later required
      // view turns out to be missing.
      ItemLoadMoreBinding binding_incLoadMoreELibrary = ItemLoadMoreBinding.bind(incLoadMoreELibrary);

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_user_tab_memberrequest;
      RecyclerView rvUserTabMemberrequest = ViewBindings.findChildViewById(rootView, id);
      if (rvUserTabMemberrequest == null) {
        break missingId;
      }

      id = R.id.swipe_tab_memberrequest;
      SwipeRefreshLayout swipeTabMemberrequest = ViewBindings.findChildViewById(rootView, id);
      if (swipeTabMemberrequest == null) {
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

      // The cast assumes a ConstraintLayout root, and a different root class raises
      // ClassCastException.
      return new FragmentEpustakaMemberrequestBinding((ConstraintLayout) rootView,
          etSearchUserTabEpustakaMemberlist, icSearchUserTabEpustakaMemberlist,
          binding_incLoadMoreELibrary, llEmpty, rvUserTabMemberrequest, swipeTabMemberrequest,
          vLine, vSearchUserTabEpustakaMemberlist);
    }
    // Example: if rv_user_tab_memberrequest is missing, id holds R.id.rv_user_tab_memberrequest,
    // the last two lookups never run, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
