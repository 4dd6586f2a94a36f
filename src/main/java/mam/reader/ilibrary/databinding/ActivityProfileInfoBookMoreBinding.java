/*
 * Gives typed access to the views of the activity_profile_info_book_more layout, three of which
 * are included sub-layouts exposed as their own binding objects. inflate creates the tree and
 * passes its root to bind. bind finds each id in order, wraps each include's root view with that
 * include's bind, and builds the instance only when nothing is missing.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class ActivityProfileInfoBookMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout aplToolbar;

  /**
   * Holds the included layout's binding rather than a View; its root is the view found at
   * btn_load_more.
   */
  @NonNull
  public final LayoutLoadMoreButtonBinding btnLoadMore;

  @NonNull
  public final ImageButton btnSearchProfileBookMore;

  @NonNull
  public final EditText etSearchProfileBookMore;

  @NonNull
  public final ItemLoadMoreBinding incPbLoadMore;

  /**
   * A nested binding from another package, built in the same way from the view at
   * inc_rv_book_info_more.
   */
  @NonNull
  public final LayoutSwipeRecyclerViewBinding incRvBookInfoMore;

  private ActivityProfileInfoBookMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout aplToolbar, @NonNull LayoutLoadMoreButtonBinding btnLoadMore,
      @NonNull ImageButton btnSearchProfileBookMore, @NonNull EditText etSearchProfileBookMore,
      @NonNull ItemLoadMoreBinding incPbLoadMore,
      @NonNull LayoutSwipeRecyclerViewBinding incRvBookInfoMore) {
    this.rootView = rootView;
    this.aplToolbar = aplToolbar;
    this.btnLoadMore = btnLoadMore;
    this.btnSearchProfileBookMore = btnSearchProfileBookMore;
    this.etSearchProfileBookMore = etSearchProfileBookMore;
    this.incPbLoadMore = incPbLoadMore;
    this.incRvBookInfoMore = incRvBookInfoMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileInfoBookMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileInfoBookMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_profile_info_book_more, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileInfoBookMoreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set for the error message.
    int id;
    // For example, if every id through et_search_profile_book_more is found but inc_pb_load_more
    // is not, id holds R.id.inc_pb_load_more on leaving the block, and the
    // LayoutLoadMoreButtonBinding already built is dropped.
    missingId: {
      id = R.id.apl_toolbar;
      AppBarLayout aplToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aplToolbar == null) {
        break missingId;
      }

      id = R.id.btn_load_more;
      // Found as a plain View because the include's inner views are reached through the nested
      // binding, not through this class.
      View btnLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMore == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces before
      // the later ids are checked.
      LayoutLoadMoreButtonBinding binding_btnLoadMore = LayoutLoadMoreButtonBinding.bind(btnLoadMore);

      id = R.id.btn_search_profile_book_more;
      ImageButton btnSearchProfileBookMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchProfileBookMore == null) {
        break missingId;
      }

      id = R.id.et_search_profile_book_more;
      EditText etSearchProfileBookMore = ViewBindings.findChildViewById(rootView, id);
      if (etSearchProfileBookMore == null) {
        break missingId;
      }

      id = R.id.inc_pb_load_more;
      View incPbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (incPbLoadMore == null) {
        break missingId;
      }
      ItemLoadMoreBinding binding_incPbLoadMore = ItemLoadMoreBinding.bind(incPbLoadMore);

      id = R.id.inc_rv_book_info_more;
      View incRvBookInfoMore = ViewBindings.findChildViewById(rootView, id);
      if (incRvBookInfoMore == null) {
        break missingId;
      }
      LayoutSwipeRecyclerViewBinding binding_incRvBookInfoMore = LayoutSwipeRecyclerViewBinding.bind(incRvBookInfoMore);

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityProfileInfoBookMoreBinding((ConstraintLayout) rootView, aplToolbar,
          binding_btnLoadMore, btnSearchProfileBookMore, etSearchProfileBookMore,
          binding_incPbLoadMore, binding_incRvBookInfoMore);
    }
    // Reached only through a break, with id set to the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
