/*
 * Binds the fragment_book_general layout. It covers the same book card, cover, text, shimmer and
 * empty-data views as the fragment_book binding, plus an app bar container, filter and sort
 * buttons, a vertical guideline, title and description texts, and an included load-more layout.
 * inflate produces the root and delegates to bind. bind checks twenty-one ids in a fixed order and
 * builds the instance only when all of them resolve, so each public field is non-null once the
 * constructor runs. Two of those ids resolve to included layouts, which are wrapped in their own
 * binding classes rather than stored as views.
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

public final class FragmentBookGeneralBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot typed as ConstraintLayout, so callers can use
   * constraint-specific members without a cast.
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
  public final CardView cardView4;

  @NonNull
  public final CardView cvBookItem;

  @NonNull
  public final CardView cvBookItem2;

  /**
   * A Guideline is found by id like any other view, so it must be present in the layout or bind
   * fails.
   */
  @NonNull
  public final Guideline guidelineVertical;

  /**
   * This is a nested binding for an included layout. Its views are reached through this object,
   * not as fields of this class.
   */
  @NonNull
  public final ItemLoadMoreBinding incPbLoadMore;

  @NonNull
  public final ImageView ivCoverBookItem;

  @NonNull
  public final ImageView ivCoverBookItem2;

  @NonNull
  public final LayoutSwipeRecyclerViewBinding lSwipeRecyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerBookLayout;

  @NonNull
  public final TextView tvAppbarTitle;

  @NonNull
  public final TextView tvAuthorBookItem;

  @NonNull
  public final TextView tvAuthorBookItem2;

  @NonNull
  public final TextView tvDescOfTitle;

  @NonNull
  public final TextView tvQtyBookItem;

  @NonNull
  public final TextView tvQtyBookItem2;

  @NonNull
  public final TextView tvTitleBookItem;

  @NonNull
  public final TextView tvTitleBookItem2;

  @NonNull
  public final LinearLayout vEmptyData;

  /**
   * Stores the given references as they are. All checks happen in bind before this runs, and
   * nothing outside the class can call it.
   */
  private FragmentBookGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarMorePodCast, @NonNull ImageView btnFilter,
      @NonNull ImageView btnSort, @NonNull CardView cardView4, @NonNull CardView cvBookItem,
      @NonNull CardView cvBookItem2, @NonNull Guideline guidelineVertical,
      @NonNull ItemLoadMoreBinding incPbLoadMore, @NonNull ImageView ivCoverBookItem,
      @NonNull ImageView ivCoverBookItem2, @NonNull LayoutSwipeRecyclerViewBinding lSwipeRecyclerView,
      @NonNull ShimmerFrameLayout shimmerBookLayout, @NonNull TextView tvAppbarTitle,
      @NonNull TextView tvAuthorBookItem, @NonNull TextView tvAuthorBookItem2,
      @NonNull TextView tvDescOfTitle, @NonNull TextView tvQtyBookItem,
      @NonNull TextView tvQtyBookItem2, @NonNull TextView tvTitleBookItem,
      @NonNull TextView tvTitleBookItem2, @NonNull LinearLayout vEmptyData) {
    this.rootView = rootView;
    this.appbarMorePodCast = appbarMorePodCast;
    this.btnFilter = btnFilter;
    this.btnSort = btnSort;
    this.cardView4 = cardView4;
    this.cvBookItem = cvBookItem;
    this.cvBookItem2 = cvBookItem2;
    this.guidelineVertical = guidelineVertical;
    this.incPbLoadMore = incPbLoadMore;
    this.ivCoverBookItem = ivCoverBookItem;
    this.ivCoverBookItem2 = ivCoverBookItem2;
    this.lSwipeRecyclerView = lSwipeRecyclerView;
    this.shimmerBookLayout = shimmerBookLayout;
    this.tvAppbarTitle = tvAppbarTitle;
    this.tvAuthorBookItem = tvAuthorBookItem;
    this.tvAuthorBookItem2 = tvAuthorBookItem2;
    this.tvDescOfTitle = tvDescOfTitle;
    this.tvQtyBookItem = tvQtyBookItem;
    this.tvQtyBookItem2 = tvQtyBookItem2;
    this.tvTitleBookItem = tvTitleBookItem;
    this.tvTitleBookItem2 = tvTitleBookItem2;
    this.vEmptyData = vEmptyData;
  }

  /**
   * Covariant override: the interface declares View, and this returns the concrete layout type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The root's layout attributes are therefore not
   * resolved against a parent, and the caller must place the view itself.
   */
  @NonNull
  public static FragmentBookGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attach stays
    // false so that adding the view happens just below, in one place.
    View root = inflater.inflate(R.layout.fragment_book_general, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookGeneralBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break at any step jumps straight to the code after this block. Lookups after the failing
    // one are not run, and views found earlier are dropped.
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

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.cv_book_item;
      CardView cvBookItem = ViewBindings.findChildViewById(rootView, id);
      if (cvBookItem == null) {
        break missingId;
      }

      id = R.id.cv_book_item_2;
      CardView cvBookItem2 = ViewBindings.findChildViewById(rootView, id);
      if (cvBookItem2 == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      // The assignment casts the found view to Guideline. If the id belongs to a view of another
      // class, this throws ClassCastException instead of reaching the missing-id path.
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.inc_pb_load_more;
      View incPbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (incPbLoadMore == null) {
        break missingId;
      }
      // ItemLoadMoreBinding.bind runs at once on the included root, so a view missing inside it
      // fails there before inc_pb_load_more's later siblings are looked up.
      ItemLoadMoreBinding binding_incPbLoadMore = ItemLoadMoreBinding.bind(incPbLoadMore);

      id = R.id.iv_cover_book_item;
      ImageView ivCoverBookItem = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBookItem == null) {
        break missingId;
      }

      id = R.id.iv_cover_book_item_2;
      ImageView ivCoverBookItem2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBookItem2 == null) {
        break missingId;
      }

      id = R.id.l_swipe_recycler_view;
      View lSwipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lSwipeRecyclerView == null) {
        break missingId;
      }
      // Built right after its lookup, just like the load-more binding, so failures inside the
      // included swipe layout also surface at this point.
      LayoutSwipeRecyclerViewBinding binding_lSwipeRecyclerView = LayoutSwipeRecyclerViewBinding.bind(lSwipeRecyclerView);

      id = R.id.shimmer_book_layout;
      ShimmerFrameLayout shimmerBookLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBookLayout == null) {
        break missingId;
      }

      id = R.id.tv_appbar_title;
      TextView tvAppbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_author_book_item;
      TextView tvAuthorBookItem = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorBookItem == null) {
        break missingId;
      }

      id = R.id.tv_author_book_item_2;
      TextView tvAuthorBookItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorBookItem2 == null) {
        break missingId;
      }

      id = R.id.tv_desc_of_title;
      TextView tvDescOfTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescOfTitle == null) {
        break missingId;
      }

      id = R.id.tv_qty_book_item;
      TextView tvQtyBookItem = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyBookItem == null) {
        break missingId;
      }

      id = R.id.tv_qty_book_item_2;
      TextView tvQtyBookItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyBookItem2 == null) {
        break missingId;
      }

      id = R.id.tv_title_book_item;
      TextView tvTitleBookItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBookItem == null) {
        break missingId;
      }

      id = R.id.tv_title_book_item_2;
      TextView tvTitleBookItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBookItem2 == null) {
        break missingId;
      }

      id = R.id.v_empty_data;
      LinearLayout vEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (vEmptyData == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all children are found. A root of another
      // class fails here with ClassCastException.
      return new FragmentBookGeneralBinding((ConstraintLayout) rootView, appbarMorePodCast,
          btnFilter, btnSort, cardView4, cvBookItem, cvBookItem2, guidelineVertical,
          binding_incPbLoadMore, ivCoverBookItem, ivCoverBookItem2, binding_lSwipeRecyclerView,
          shimmerBookLayout, tvAppbarTitle, tvAuthorBookItem, tvAuthorBookItem2, tvDescOfTitle,
          tvQtyBookItem, tvQtyBookItem2, tvTitleBookItem, tvTitleBookItem2, vEmptyData);
    }
    // getResourceName expands the int into package:type/name. For example, if btn_sort is the
    // first missing id, appbar_more_pod_cast and btn_filter were already found, and the message
    // ends with ":id/btn_sort".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
