/*
 * Wraps the podcast screen's layout in an object whose fields point straight at its views, so
 * callers skip repeated id lookups. Both inflate overloads build R.layout.fragment_podcast and
 * pass the root to bind; bind can also be given a view that is already inflated. bind looks up 17
 * required ids in a fixed order and wraps the three included layouts in their own binding objects.
 * It then hands everything to the private constructor. The first missing id stops the work and
 * throws, so any binding returned has every field set.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

/**
 * The constructor is private, so instances come only from bind or the inflate methods that call
 * it. All fields are final and set once, and a binding keeps pointing at the same view tree for
 * its whole life.
 */
public final class FragmentPodcastBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which returns it typed as the layout's root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appbarMorePodCast;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final ImageView btnSort;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final Guideline guidelineVertical;

  /**
   * Holds a binding object for an included layout rather than a plain view; its own fields reach
   * the views inside that layout.
   */
  @NonNull
  public final LayoutLoadMoreButtonBinding incBtnLoadMore;

  @NonNull
  public final ItemLoadMoreBinding incPbLoadMore;

  @NonNull
  public final ImageView ivCoverItemPodcast;

  @NonNull
  public final ImageView ivCoverItemPodcast2;

  @NonNull
  public final LayoutSwipeRecyclerViewBinding lSwipeRecyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerPodCastLayout;

  @NonNull
  public final TextView tvAppbarTitle;

  @NonNull
  public final TextView tvDescOfTitle;

  @NonNull
  public final TextView tvTitleItemPodcast;

  @NonNull
  public final TextView tvTitleItemPodcast2;

  @NonNull
  public final LinearLayout vEmptyData;

  /**
   * Only stores the references; it runs no lookups and no checks, because bind has already proved
   * each one non-null.
   */
  private FragmentPodcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarMorePodCast, @NonNull ImageView btnFilter,
      @NonNull ImageView btnSort, @NonNull CardView cardView1, @NonNull CardView cardView2,
      @NonNull Guideline guidelineVertical, @NonNull LayoutLoadMoreButtonBinding incBtnLoadMore,
      @NonNull ItemLoadMoreBinding incPbLoadMore, @NonNull ImageView ivCoverItemPodcast,
      @NonNull ImageView ivCoverItemPodcast2, @NonNull LayoutSwipeRecyclerViewBinding lSwipeRecyclerView,
      @NonNull ShimmerFrameLayout shimmerPodCastLayout, @NonNull TextView tvAppbarTitle,
      @NonNull TextView tvDescOfTitle, @NonNull TextView tvTitleItemPodcast,
      @NonNull TextView tvTitleItemPodcast2, @NonNull LinearLayout vEmptyData) {
    this.rootView = rootView;
    this.appbarMorePodCast = appbarMorePodCast;
    this.btnFilter = btnFilter;
    this.btnSort = btnSort;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.guidelineVertical = guidelineVertical;
    this.incBtnLoadMore = incBtnLoadMore;
    this.incPbLoadMore = incPbLoadMore;
    this.ivCoverItemPodcast = ivCoverItemPodcast;
    this.ivCoverItemPodcast2 = ivCoverItemPodcast2;
    this.lSwipeRecyclerView = lSwipeRecyclerView;
    this.shimmerPodCastLayout = shimmerPodCastLayout;
    this.tvAppbarTitle = tvAppbarTitle;
    this.tvDescOfTitle = tvDescOfTitle;
    this.tvTitleItemPodcast = tvTitleItemPodcast;
    this.tvTitleItemPodcast2 = tvTitleItemPodcast2;
    this.vEmptyData = vEmptyData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater build layout params that suit that container, while
    // false keeps the view detached. Attaching happens only in the next step, so callers that add
    // the view themselves do not end up adding it twice.
    View root = inflater.inflate(R.layout.fragment_podcast, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodcastBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id".
    int id;
    // The lookups run in the order written, so that order decides which id is reported. For
    // example, if btn_filter and btn_sort are both missing, the block exits at btn_filter and the
    // error names only that one.
    missingId: {
      id = R.id.appbar_more_pod_cast;
      ConstraintLayout appbarMorePodCast = ViewBindings.findChildViewById(rootView, id);
      if (appbarMorePodCast == null) {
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

      id = R.id.cardView1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.inc_btn_load_more;
      View incBtnLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (incBtnLoadMore == null) {
        break missingId;
      }
      // The include's root is checked for null first. The nested bind then runs its own lookups
      // and can throw for a view missing inside the included layout.
      LayoutLoadMoreButtonBinding binding_incBtnLoadMore = LayoutLoadMoreButtonBinding.bind(incBtnLoadMore);

      id = R.id.inc_pb_load_more;
      View incPbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (incPbLoadMore == null) {
        break missingId;
      }
      ItemLoadMoreBinding binding_incPbLoadMore = ItemLoadMoreBinding.bind(incPbLoadMore);

      id = R.id.iv_cover_item_podcast;
      ImageView ivCoverItemPodcast = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverItemPodcast == null) {
        break missingId;
      }

      id = R.id.iv_cover_item_podcast_2;
      ImageView ivCoverItemPodcast2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverItemPodcast2 == null) {
        break missingId;
      }

      id = R.id.l_swipe_recycler_view;
      View lSwipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lSwipeRecyclerView == null) {
        break missingId;
      }
      LayoutSwipeRecyclerViewBinding binding_lSwipeRecyclerView = LayoutSwipeRecyclerViewBinding.bind(lSwipeRecyclerView);

      id = R.id.shimmer_pod_cast_layout;
      ShimmerFrameLayout shimmerPodCastLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPodCastLayout == null) {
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

      id = R.id.tv_title_item_podcast;
      TextView tvTitleItemPodcast = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItemPodcast == null) {
        break missingId;
      }

      id = R.id.tv_title_item_podcast_2;
      TextView tvTitleItemPodcast2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItemPodcast2 == null) {
        break missingId;
      }

      id = R.id.v_empty_data;
      LinearLayout vEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (vEmptyData == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of a missing-view error.
      return new FragmentPodcastBinding((ConstraintLayout) rootView, appbarMorePodCast, btnFilter,
          btnSort, cardView1, cardView2, guidelineVertical, binding_incBtnLoadMore,
          binding_incPbLoadMore, ivCoverItemPodcast, ivCoverItemPodcast2, binding_lSwipeRecyclerView,
          shimmerPodCastLayout, tvAppbarTitle, tvDescOfTitle, tvTitleItemPodcast, tvTitleItemPodcast2,
          vEmptyData);
    }
    // Turns the numeric id left by the failed lookup into its resource name, such as
    // package:id/entry, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
