/*
 * Wraps the inflated activity_news_more layout, holding its ConstraintLayout root, three plain
 * views and two nested bindings for included layouts. inflate builds the tree and passes its root
 * to bind. bind finds each id in order and hands each include root to that layout's own bind. It
 * throws a NullPointerException naming the first id it cannot find.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class ActivityNewsMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarMoreNews;

  /**
   * Holds the nested binding built from the include with id btn_load_more, not the view itself, so
   * its fields are reached through this object.
   */
  @NonNull
  public final LayoutLoadMoreButtonBinding btnLoadMore;

  @NonNull
  public final Button btnRefreshFilter;

  /**
   * Also a nested binding, built from the root found under inc_swipe_recycler_view.
   */
  @NonNull
  public final LayoutSwipeRecyclerViewBinding incSwipeRecyclerView;

  @NonNull
  public final LinearLayout llEmptyNews;

  private ActivityNewsMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarMoreNews, @NonNull LayoutLoadMoreButtonBinding btnLoadMore,
      @NonNull Button btnRefreshFilter, @NonNull LayoutSwipeRecyclerViewBinding incSwipeRecyclerView,
      @NonNull LinearLayout llEmptyNews) {
    this.rootView = rootView;
    this.appBarMoreNews = appBarMoreNews;
    this.btnLoadMore = btnLoadMore;
    this.btnRefreshFilter = btnRefreshFilter;
    this.incSwipeRecyclerView = incSwipeRecyclerView;
    this.llEmptyNews = llEmptyNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params, because attachToRoot is false.
    // Actual attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_news_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsMoreBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar_more_news;
      AppBarLayout appBarMoreNews = ViewBindings.findChildViewById(rootView, id);
      if (appBarMoreNews == null) {
        break missingId;
      }

      id = R.id.btn_load_more;
      // Looked up as a plain View because it is the root of an included layout. Its children are
      // handled by the nested bind on the next line.
      View btnLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMore == null) {
        break missingId;
      }
      // An exception from the nested bind propagates out of this method before btn_refresh_filter
      // is searched.
      LayoutLoadMoreButtonBinding binding_btnLoadMore = LayoutLoadMoreButtonBinding.bind(btnLoadMore);

      id = R.id.btn_refresh_filter;
      Button btnRefreshFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshFilter == null) {
        break missingId;
      }

      id = R.id.inc_swipe_recycler_view;
      View incSwipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (incSwipeRecyclerView == null) {
        break missingId;
      }
      // Same pattern as btn_load_more: a null root breaks to the error path, otherwise the nested
      // bind wraps it before ll_empty_news is checked.
      LayoutSwipeRecyclerViewBinding binding_incSwipeRecyclerView = LayoutSwipeRecyclerViewBinding.bind(incSwipeRecyclerView);

      id = R.id.ll_empty_news;
      LinearLayout llEmptyNews = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyNews == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a ConstraintLayout fails with ClassCastException
      // only after all five ids are found.
      return new ActivityNewsMoreBinding((ConstraintLayout) rootView, appBarMoreNews,
          binding_btnLoadMore, btnRefreshFilter, binding_incSwipeRecyclerView, llEmptyNews);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
