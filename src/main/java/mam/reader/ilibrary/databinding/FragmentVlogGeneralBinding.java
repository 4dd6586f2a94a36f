/*
 * Holds typed references to the views of the fragment_vlog_general layout: an app bar with filter
 * and sort buttons, five numbered shimmer placeholder slots with title and subtitle texts, a
 * shimmer container, three included sub-layouts wrapped in their own bindings, and an empty-data
 * panel. Callers get an instance from inflate, which inflates the layout and hands its root to
 * bind, or they call bind directly on a view tree that already holds the layout. bind looks up
 * each required view by id in a fixed order and throws as soon as one is absent. Because of that,
 * a returned instance has every field set to a found view.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class FragmentVlogGeneralBinding implements ViewBinding {
  /**
   * The view that getRoot returns. bind casts the passed view to ConstraintLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appbarMoreVlog;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final ImageView btnSort;

  /**
   * The five shimmer slots are bound as separate numbered fields, 1 to 5, rather than as an array,
   * so code that touches every slot must name each one.
   */
  @NonNull
  public final FrameLayout flVLogLayoutShimmer1;

  @NonNull
  public final FrameLayout flVLogLayoutShimmer2;

  @NonNull
  public final FrameLayout flVLogLayoutShimmer3;

  @NonNull
  public final FrameLayout flVLogLayoutShimmer4;

  @NonNull
  public final FrameLayout flVLogLayoutShimmer5;

  /**
   * Included layouts are held as their own binding objects rather than bare views, so children of
   * those layouts are reached through these nested bindings.
   */
  @NonNull
  public final LayoutLoadMoreButtonBinding incBtnLoadMore;

  @NonNull
  public final ItemLoadMoreBinding incPbLoadMore;

  @NonNull
  public final LayoutSwipeRecyclerViewBinding incSwipeRecyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerVLogLayout;

  @NonNull
  public final TextView tvAppbarTitle;

  @NonNull
  public final TextView tvDescOfTitle;

  @NonNull
  public final TextView tvSubtitleShimmer1;

  @NonNull
  public final TextView tvSubtitleShimmer2;

  @NonNull
  public final TextView tvSubtitleShimmer3;

  @NonNull
  public final TextView tvSubtitleShimmer4;

  @NonNull
  public final TextView tvSubtitleShimmer5;

  @NonNull
  public final TextView tvTitleShimmer1;

  @NonNull
  public final TextView tvTitleShimmer2;

  @NonNull
  public final TextView tvTitleShimmer3;

  @NonNull
  public final TextView tvTitleShimmer4;

  @NonNull
  public final TextView tvTitleShimmer5;

  @NonNull
  public final LinearLayout vEmptyData;

  /**
   * Private so that instances come only from bind, which has already checked each of these
   * arguments for null.
   */
  private FragmentVlogGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarMoreVlog, @NonNull ImageView btnFilter,
      @NonNull ImageView btnSort, @NonNull FrameLayout flVLogLayoutShimmer1,
      @NonNull FrameLayout flVLogLayoutShimmer2, @NonNull FrameLayout flVLogLayoutShimmer3,
      @NonNull FrameLayout flVLogLayoutShimmer4, @NonNull FrameLayout flVLogLayoutShimmer5,
      @NonNull LayoutLoadMoreButtonBinding incBtnLoadMore, @NonNull ItemLoadMoreBinding incPbLoadMore,
      @NonNull LayoutSwipeRecyclerViewBinding incSwipeRecyclerView,
      @NonNull ShimmerFrameLayout shimmerVLogLayout, @NonNull TextView tvAppbarTitle,
      @NonNull TextView tvDescOfTitle, @NonNull TextView tvSubtitleShimmer1,
      @NonNull TextView tvSubtitleShimmer2, @NonNull TextView tvSubtitleShimmer3,
      @NonNull TextView tvSubtitleShimmer4, @NonNull TextView tvSubtitleShimmer5,
      @NonNull TextView tvTitleShimmer1, @NonNull TextView tvTitleShimmer2,
      @NonNull TextView tvTitleShimmer3, @NonNull TextView tvTitleShimmer4,
      @NonNull TextView tvTitleShimmer5, @NonNull LinearLayout vEmptyData) {
    this.rootView = rootView;
    this.appbarMoreVlog = appbarMoreVlog;
    this.btnFilter = btnFilter;
    this.btnSort = btnSort;
    this.flVLogLayoutShimmer1 = flVLogLayoutShimmer1;
    this.flVLogLayoutShimmer2 = flVLogLayoutShimmer2;
    this.flVLogLayoutShimmer3 = flVLogLayoutShimmer3;
    this.flVLogLayoutShimmer4 = flVLogLayoutShimmer4;
    this.flVLogLayoutShimmer5 = flVLogLayoutShimmer5;
    this.incBtnLoadMore = incBtnLoadMore;
    this.incPbLoadMore = incPbLoadMore;
    this.incSwipeRecyclerView = incSwipeRecyclerView;
    this.shimmerVLogLayout = shimmerVLogLayout;
    this.tvAppbarTitle = tvAppbarTitle;
    this.tvDescOfTitle = tvDescOfTitle;
    this.tvSubtitleShimmer1 = tvSubtitleShimmer1;
    this.tvSubtitleShimmer2 = tvSubtitleShimmer2;
    this.tvSubtitleShimmer3 = tvSubtitleShimmer3;
    this.tvSubtitleShimmer4 = tvSubtitleShimmer4;
    this.tvSubtitleShimmer5 = tvSubtitleShimmer5;
    this.tvTitleShimmer1 = tvTitleShimmer1;
    this.tvTitleShimmer2 = tvTitleShimmer2;
    this.tvTitleShimmer3 = tvTitleShimmer3;
    this.tvTitleShimmer4 = tvTitleShimmer4;
    this.tvTitleShimmer5 = tvTitleShimmer5;
    this.vEmptyData = vEmptyData;
  }

  /**
   * Returns the view that bind received, which is the freshly inflated layout root when the
   * instance came from inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no parent to resolve layout
   * params against, and the result is left detached.
   */
  @NonNull
  public static FragmentVlogGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVlogGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params here and
    // addView does the attaching. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_vlog_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds this layout. ViewBindings.findChildViewById searches below
   * rootView, not rootView itself.
   */
  @NonNull
  public static FragmentVlogGeneralBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view when the block is left.
    int id;
    // Each lookup stores its id before breaking out on null, so the code after the block reports
    // exactly the first missing view in this order. For example, if btn_filter is absent,
    // appbar_more_vlog is found first, then id becomes R.id.btn_filter, the lookup returns null,
    // and control jumps to the throw with that id.
    missingId: {
      id = R.id.appbar_more_vlog;
      ConstraintLayout appbarMoreVlog = ViewBindings.findChildViewById(rootView, id);
      if (appbarMoreVlog == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_sort;
      ImageView btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.fl_v_log_layout_shimmer_1;
      FrameLayout flVLogLayoutShimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (flVLogLayoutShimmer1 == null) {
        break missingId;
      }

      id = R.id.fl_v_log_layout_shimmer_2;
      FrameLayout flVLogLayoutShimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (flVLogLayoutShimmer2 == null) {
        break missingId;
      }

      id = R.id.fl_v_log_layout_shimmer_3;
      FrameLayout flVLogLayoutShimmer3 = ViewBindings.findChildViewById(rootView, id);
      if (flVLogLayoutShimmer3 == null) {
        break missingId;
      }

      id = R.id.fl_v_log_layout_shimmer_4;
      FrameLayout flVLogLayoutShimmer4 = ViewBindings.findChildViewById(rootView, id);
      if (flVLogLayoutShimmer4 == null) {
        break missingId;
      }

      id = R.id.fl_v_log_layout_shimmer_5;
      FrameLayout flVLogLayoutShimmer5 = ViewBindings.findChildViewById(rootView, id);
      if (flVLogLayoutShimmer5 == null) {
        break missingId;
      }

      id = R.id.inc_btn_load_more;
      // The included layout's root is fetched as a plain View and wrapped by that layout's own
      // binding class, so its inner views are resolved there rather than here.
      View incBtnLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (incBtnLoadMore == null) {
        break missingId;
      }
      LayoutLoadMoreButtonBinding binding_incBtnLoadMore = LayoutLoadMoreButtonBinding.bind(incBtnLoadMore);

      id = R.id.inc_pb_load_more;
      View incPbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (incPbLoadMore == null) {
        break missingId;
      }
      ItemLoadMoreBinding binding_incPbLoadMore = ItemLoadMoreBinding.bind(incPbLoadMore);

      id = R.id.inc_swipe_recycler_view;
      View incSwipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (incSwipeRecyclerView == null) {
        break missingId;
      }
      LayoutSwipeRecyclerViewBinding binding_incSwipeRecyclerView = LayoutSwipeRecyclerViewBinding.bind(incSwipeRecyclerView);

      id = R.id.shimmer_v_log_layout;
      ShimmerFrameLayout shimmerVLogLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerVLogLayout == null) {
        break missingId;
      }

      id = R.id.tv_appbar_title;
      TextView tvAppbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc_of_title;
      TextView tvDescOfTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescOfTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_shimmer_1;
      TextView tvSubtitleShimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleShimmer1 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_shimmer_2;
      TextView tvSubtitleShimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleShimmer2 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_shimmer_3;
      TextView tvSubtitleShimmer3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleShimmer3 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_shimmer_4;
      TextView tvSubtitleShimmer4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleShimmer4 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_shimmer_5;
      TextView tvSubtitleShimmer5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleShimmer5 == null) {
        break missingId;
      }

      id = R.id.tv_title_shimmer_1;
      TextView tvTitleShimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleShimmer1 == null) {
        break missingId;
      }

      id = R.id.tv_title_shimmer_2;
      TextView tvTitleShimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleShimmer2 == null) {
        break missingId;
      }

      id = R.id.tv_title_shimmer_3;
      TextView tvTitleShimmer3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleShimmer3 == null) {
        break missingId;
      }

      id = R.id.tv_title_shimmer_4;
      TextView tvTitleShimmer4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleShimmer4 == null) {
        break missingId;
      }

      id = R.id.tv_title_shimmer_5;
      TextView tvTitleShimmer5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleShimmer5 == null) {
        break missingId;
      }

      id = R.id.v_empty_data;
      LinearLayout vEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (vEmptyData == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast needs the passed view to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new FragmentVlogGeneralBinding((ConstraintLayout) rootView, appbarMoreVlog, btnFilter,
          btnSort, flVLogLayoutShimmer1, flVLogLayoutShimmer2, flVLogLayoutShimmer3,
          flVLogLayoutShimmer4, flVLogLayoutShimmer5, binding_incBtnLoadMore, binding_incPbLoadMore,
          binding_incSwipeRecyclerView, shimmerVLogLayout, tvAppbarTitle, tvDescOfTitle,
          tvSubtitleShimmer1, tvSubtitleShimmer2, tvSubtitleShimmer3, tvSubtitleShimmer4,
          tvSubtitleShimmer5, tvTitleShimmer1, tvTitleShimmer2, tvTitleShimmer3, tvTitleShimmer4,
          tvTitleShimmer5, vEmptyData);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
