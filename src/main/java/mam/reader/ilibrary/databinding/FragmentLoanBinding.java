/*
 * Gives typed access to the fragment_loan layout under a RelativeLayout root: a search row with
 * its text field, button and divider line, an included swipe-refresh list, and an empty-state
 * group. Callers get an instance from inflate, which creates the layout and passes its root to
 * bind, or by calling bind on an existing root. bind finds all six children in order and builds
 * the object only when each is present, otherwise it throws with the name of the first one
 * missing.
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

import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class FragmentLoanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibSearch;

  @NonNull
  public final LayoutSwipeRecyclerViewBinding incRvLoan;

  @NonNull
  public final View lineSearch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Private constructor, so every instance comes from bind with all six views already checked for
   * null.
   */
  private FragmentLoanBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageButton ibSearch, @NonNull LayoutSwipeRecyclerViewBinding incRvLoan,
      @NonNull View lineSearch, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ibSearch = ibSearch;
    this.incRvLoan = incRvLoan;
    this.lineSearch = lineSearch;
    this.llEmpty = llEmpty;
    this.llSearch = llSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root has default layout params and is not yet in
    // any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false yields the layout's own root with params
    // sized for that container. The optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go in a fixed order; id is updated before each one, so a missing view is reported
      // by its own id. For example, if et_search and ib_search exist but inc_rv_loan does not, the
      // message names inc_rv_loan.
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

      id = R.id.inc_rv_loan;
      View incRvLoan = ViewBindings.findChildViewById(rootView, id);
      if (incRvLoan == null) {
        break missingId;
      }
      // The included list layout is validated by its own binding's bind, which may throw for views
      // inside it.
      LayoutSwipeRecyclerViewBinding binding_incRvLoan = LayoutSwipeRecyclerViewBinding.bind(incRvLoan);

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

      // Runs only after all six lookups succeed. The root must be a RelativeLayout for this cast
      // to succeed.
      return new FragmentLoanBinding((RelativeLayout) rootView, etSearch, ibSearch,
          binding_incRvLoan, lineSearch, llEmpty, llSearch);
    }
    // The numeric id becomes its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
