/*
 * Binds the library screen's layout, built from activity_epustaka, to typed references for its
 * toolbar, title, back, close and search buttons, search field and list area. inflate creates the
 * tree and hands its root to bind, which finds each required view by id in a fixed order. Four of
 * the views are included layouts, and each is wrapped in its own nested binding. The load-more
 * button, the load-more item, the empty-search layout and the list include are reached through
 * those nested bindings rather than as plain views. Any absent view stops construction with an
 * exception that names it.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zennorex.resourcelib.databinding.LayoutSearchIsNotFoundBinding;
import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

/**
 * All fields are final and are assigned once from bind's results, so one binding always refers to
 * one inflated tree.
 */
public final class ActivityEpustakaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appToolbar;

  /**
   * This is the nested binding of the included load-more button layout; the views inside it are
   * reached through this object, not through this class.
   */
  @NonNull
  public final LayoutLoadMoreButtonBinding btnLoadMore;

  @NonNull
  public final EditText etEpustakaSearch;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageButton ibSearch;

  @NonNull
  public final LayoutSearchIsNotFoundBinding incEmptyDataSearch;

  @NonNull
  public final ItemLoadMoreBinding incPbLoadMore;

  /**
   * This is the nested binding built from the include with id inc_rv_library; its inner views are
   * fields of that binding.
   */
  @NonNull
  public final LayoutSwipeRecyclerViewBinding incRvLibrary;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked for null.
   */
  private ActivityEpustakaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appToolbar, @NonNull LayoutLoadMoreButtonBinding btnLoadMore,
      @NonNull EditText etEpustakaSearch, @NonNull ImageButton ibBack, @NonNull ImageButton ibClose,
      @NonNull ImageButton ibSearch, @NonNull LayoutSearchIsNotFoundBinding incEmptyDataSearch,
      @NonNull ItemLoadMoreBinding incPbLoadMore, @NonNull LayoutSwipeRecyclerViewBinding incRvLibrary,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.btnLoadMore = btnLoadMore;
    this.etEpustakaSearch = etEpustakaSearch;
    this.ibBack = ibBack;
    this.ibClose = ibClose;
    this.ibSearch = ibSearch;
    this.incEmptyDataSearch = incEmptyDataSearch;
    this.incPbLoadMore = incPbLoadMore;
    this.incRvLibrary = incRvLibrary;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpustakaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpustakaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent only shapes the root's layout
    // params. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_epustaka, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws with the root possibly already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEpustakaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    // Lookups stop at the first null in this order, so only that first missing id is reported.
    missingId: {
      id = R.id.app_toolbar;
      AppBarLayout appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      // btn_load_more is an include, so the View found here is its root; it is then wrapped by the
      // nested binding's bind.
      id = R.id.btn_load_more;
      View btnLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMore == null) {
        break missingId;
      }
      LayoutLoadMoreButtonBinding binding_btnLoadMore = LayoutLoadMoreButtonBinding.bind(btnLoadMore);

      id = R.id.et_epustaka_search;
      EditText etEpustakaSearch = ViewBindings.findChildViewById(rootView, id);
      if (etEpustakaSearch == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ib_search;
      ImageButton ibSearch = ViewBindings.findChildViewById(rootView, id);
      if (ibSearch == null) {
        break missingId;
      }

      id = R.id.inc_empty_data_search;
      View incEmptyDataSearch = ViewBindings.findChildViewById(rootView, id);
      if (incEmptyDataSearch == null) {
        break missingId;
      }
      LayoutSearchIsNotFoundBinding binding_incEmptyDataSearch = LayoutSearchIsNotFoundBinding.bind(incEmptyDataSearch);

      id = R.id.inc_pb_load_more;
      View incPbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (incPbLoadMore == null) {
        break missingId;
      }
      ItemLoadMoreBinding binding_incPbLoadMore = ItemLoadMoreBinding.bind(incPbLoadMore);

      id = R.id.inc_rv_library;
      View incRvLibrary = ViewBindings.findChildViewById(rootView, id);
      if (incRvLibrary == null) {
        break missingId;
      }
      LayoutSwipeRecyclerViewBinding binding_incRvLibrary = LayoutSwipeRecyclerViewBinding.bind(incRvLibrary);

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException after the lookups succeed.
      return new ActivityEpustakaBinding((ConstraintLayout) rootView, appToolbar, binding_btnLoadMore,
          etEpustakaSearch, ibBack, ibClose, ibSearch, binding_incEmptyDataSearch,
          binding_incPbLoadMore, binding_incRvLibrary, tvToolbarTitle);
    }
    // For example, if et_epustaka_search is absent but app_toolbar and btn_load_more are found, id
    // still holds et_epustaka_search's id when the block is left, so the message ends with
    // <package>:id/et_epustaka_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
