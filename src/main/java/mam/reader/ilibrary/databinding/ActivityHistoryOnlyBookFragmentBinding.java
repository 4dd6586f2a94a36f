/*
 * Binds a book-history layout to typed references: a search row, empty-state and not-found
 * containers, and an included swipe-list layout. inflate creates the tree and hands it to bind.
 * bind finds each of seven ids in order and wraps the included layout in that layout's own binding
 * class. If an id is missing, it throws an exception naming the first one. The included part is
 * exposed as a nested binding instead of a bare view.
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

public final class ActivityHistoryOnlyBookFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final EditText etSearch;

  /**
   * Holds the included layout's binding rather than its root view, so the views inside the include
   * are reached through this object.
   */
  @NonNull
  public final LayoutSwipeRecyclerViewBinding incRvBookHistory;

  /**
   * Typed as plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View lineSearch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout vDataNotFound;

  private ActivityHistoryOnlyBookFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnSearch, @NonNull EditText etSearch,
      @NonNull LayoutSwipeRecyclerViewBinding incRvBookHistory, @NonNull View lineSearch,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout vDataNotFound) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.incRvBookHistory = incRvBookHistory;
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
  public static ActivityHistoryOnlyBookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryOnlyBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back and goes to bind; any attaching is done
    // by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_history_only_book_fragment, parent, false);
    // A true attachToParent with a null parent fails on this dereference.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryOnlyBookFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_search;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.inc_rv_book_history;
      // The include is first found as a plain View by its include id and null-checked like the
      // others, before any nested binding is built.
      View incRvBookHistory = ViewBindings.findChildViewById(rootView, id);
      if (incRvBookHistory == null) {
        break missingId;
      }
      // The included root itself, not the outer rootView, is handed to the nested bind, so that
      // bind's lookups run inside the included subtree.
      LayoutSwipeRecyclerViewBinding binding_incRvBookHistory = LayoutSwipeRecyclerViewBinding.bind(incRvBookHistory);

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

      // The cast requires a RelativeLayout root, and the constructor stores the nested binding,
      // not the raw included view.
      return new ActivityHistoryOnlyBookFragmentBinding((RelativeLayout) rootView, btnSearch,
          etSearch, binding_incRvBookHistory, lineSearch, llEmpty, llSearch, vDataNotFound);
    }
    // Reached only through break, with id holding the first missing id in lookup order; for
    // example, it holds et_search when btn_search exists but et_search does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
