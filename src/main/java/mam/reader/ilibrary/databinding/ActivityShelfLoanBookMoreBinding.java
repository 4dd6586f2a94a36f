/*
 * Binds the activity_shelf_loan_book_more layout to typed, final fields. This layout has the same
 * shape as the audio/video variant: a RelativeLayout root with a toolbar, a search row, an
 * included swipe list and empty-state containers. Inflation and binding are split. Each inflate
 * overload creates the tree and delegates to bind. bind resolves eight children in a fixed order
 * and constructs the object only when all of them are found. Any absent child ends binding with a
 * NullPointerException naming that child, so no partly filled instance is ever returned.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class ActivityShelfLoanBookMoreBinding implements ViewBinding {
  /**
   * The root is kept privately and exposed through getRoot; bind casts the incoming view to
   * RelativeLayout, so a different root class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout aplToolbar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibSearch;

  /**
   * Holds the included list's own binding object, giving access to the views inside that include.
   */
  @NonNull
  public final LayoutSwipeRecyclerViewBinding incRvContent;

  @NonNull
  public final View lineSearch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout vDataNotFound;

  /**
   * Reachable only from bind, which calls it after every required view was found.
   */
  private ActivityShelfLoanBookMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout aplToolbar, @NonNull EditText etSearch,
      @NonNull ImageButton ibSearch, @NonNull LayoutSwipeRecyclerViewBinding incRvContent,
      @NonNull View lineSearch, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout vDataNotFound) {
    this.rootView = rootView;
    this.aplToolbar = aplToolbar;
    this.etSearch = etSearch;
    this.ibSearch = ibSearch;
    this.incRvContent = incRvContent;
    this.lineSearch = lineSearch;
    this.llEmpty = llEmpty;
    this.llSearch = llSearch;
    this.vDataNotFound = vDataNotFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShelfLoanBookMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShelfLoanBookMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; when requested, the root is attached by the
    // explicit addView below, which avoids adding it twice.
    View root = inflater.inflate(R.layout.activity_shelf_loan_book_more, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShelfLoanBookMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The lookups run in declaration order, and the first null leaves this block early while id
    // still holds that view's id. Suppose ll_empty is missing: the break occurs with id equal to
    // R.id.ll_empty, so that name appears in the thrown message and ll_search and v_data_not_found
    // are never looked up.
    missingId: {
      id = R.id.apl_toolbar;
      AppBarLayout aplToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aplToolbar == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ib_search;
      ImageButton ibSearch = ViewBindings.findChildViewById(rootView, id);
      if (ibSearch == null) {
        break missingId;
      }

      id = R.id.inc_rv_content;
      View incRvContent = ViewBindings.findChildViewById(rootView, id);
      if (incRvContent == null) {
        break missingId;
      }
      // Wraps the included list view in its layout's binding before the remaining lookups
      // continue.
      LayoutSwipeRecyclerViewBinding binding_incRvContent = LayoutSwipeRecyclerViewBinding.bind(incRvContent);

      id = R.id.line_search;
      View lineSearch = ViewBindings.findChildViewById(rootView, id);
      if (lineSearch == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.v_data_not_found;
      LinearLayout vDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (vDataNotFound == null) {
        break missingId;
      }

      // Constructed only after all eight lookups succeeded.
      return new ActivityShelfLoanBookMoreBinding((RelativeLayout) rootView, aplToolbar, etSearch,
          ibSearch, binding_incRvContent, lineSearch, llEmpty, llSearch, vDataNotFound);
    }
    // Turns the id of the view that failed into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
