/*
 * Keeps typed references to the views of the fragment_book layout, so callers can reach them
 * without their own lookups. A caller gets an instance from inflate, which inflates the layout and
 * hands its root to bind, or calls bind directly on a root that is already inflated. bind resolves
 * all sixteen required children in a fixed order and calls the private constructor only after the
 * last one succeeds. So every instance has all of its public fields non-null. The first lookup
 * that finds nothing ends the method with an exception that names the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class FragmentBookBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final CardView cvBookItem;

  @NonNull
  public final CardView cvBookItem2;

  @NonNull
  public final ImageView ivCoverBookItem;

  @NonNull
  public final ImageView ivCoverBookItem2;

  /**
   * This is a binding of its own, not a View. Views inside that included layout are reached
   * through it, and it is built by calling its bind on the included root.
   */
  @NonNull
  public final LayoutSwipeRecyclerViewBinding lSwipeRecyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerBookLayout;

  @NonNull
  public final TextView tvAuthorBookItem;

  @NonNull
  public final TextView tvAuthorBookItem2;

  @NonNull
  public final TextView tvMoreCategory;

  @NonNull
  public final TextView tvQtyBookItem;

  @NonNull
  public final TextView tvQtyBookItem2;

  @NonNull
  public final TextView tvTitleBookItem;

  @NonNull
  public final TextView tvTitleBookItem2;

  @NonNull
  public final TextView tvTitleCategory;

  @NonNull
  public final LinearLayout vEmptyData;

  /**
   * Only stores references and does no lookup or check, so bind must find everything first.
   * Because the constructor is private, bind is the only way to make an instance.
   */
  private FragmentBookBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView4,
      @NonNull CardView cvBookItem, @NonNull CardView cvBookItem2, @NonNull ImageView ivCoverBookItem,
      @NonNull ImageView ivCoverBookItem2, @NonNull LayoutSwipeRecyclerViewBinding lSwipeRecyclerView,
      @NonNull ShimmerFrameLayout shimmerBookLayout, @NonNull TextView tvAuthorBookItem,
      @NonNull TextView tvAuthorBookItem2, @NonNull TextView tvMoreCategory,
      @NonNull TextView tvQtyBookItem, @NonNull TextView tvQtyBookItem2,
      @NonNull TextView tvTitleBookItem, @NonNull TextView tvTitleBookItem2,
      @NonNull TextView tvTitleCategory, @NonNull LinearLayout vEmptyData) {
    this.rootView = rootView;
    this.cardView4 = cardView4;
    this.cvBookItem = cvBookItem;
    this.cvBookItem2 = cvBookItem2;
    this.ivCoverBookItem = ivCoverBookItem;
    this.ivCoverBookItem2 = ivCoverBookItem2;
    this.lSwipeRecyclerView = lSwipeRecyclerView;
    this.shimmerBookLayout = shimmerBookLayout;
    this.tvAuthorBookItem = tvAuthorBookItem;
    this.tvAuthorBookItem2 = tvAuthorBookItem2;
    this.tvMoreCategory = tvMoreCategory;
    this.tvQtyBookItem = tvQtyBookItem;
    this.tvQtyBookItem2 = tvQtyBookItem2;
    this.tvTitleBookItem = tvTitleBookItem;
    this.tvTitleBookItem2 = tvTitleBookItem2;
    this.tvTitleCategory = tvTitleCategory;
    this.vEmptyData = vEmptyData;
  }

  /**
   * Narrows the View that the ViewBinding interface requires to the concrete root class, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent to resolve the root tag's layout attributes
   * against. The returned root is also left detached, so the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater build layout params for that
    // parent, and leaves the attaching to the branch below.
    View root = inflater.inflate(R.layout.fragment_book, parent, false);
    // If attachToParent is true, parent must be non-null; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every break from this labeled block skips the return. Control then falls through to the
    // throw, with id still holding the lookup that failed.
    missingId: {
      id = R.id.cardView4;
      // The generic result is cast to the declared type on assignment. A view with the right id
      // but another class therefore throws ClassCastException here and does not take the
      // missing-view branch.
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
      // The nested bind runs before the later lookups. If a view is missing inside the included
      // layout, it fails with that binding's own exception, and the remaining ids here are never
      // checked.
      LayoutSwipeRecyclerViewBinding binding_lSwipeRecyclerView = LayoutSwipeRecyclerViewBinding.bind(lSwipeRecyclerView);

      id = R.id.shimmer_book_layout;
      ShimmerFrameLayout shimmerBookLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBookLayout == null) {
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

      id = R.id.tv_more_category;
      TextView tvMoreCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCategory == null) {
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

      id = R.id.tv_title_category;
      TextView tvTitleCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCategory == null) {
        break missingId;
      }

      id = R.id.v_empty_data;
      LinearLayout vEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (vEmptyData == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a root that is not a ConstraintLayout throws
      // ClassCastException even after every child was found.
      return new FragmentBookBinding((ConstraintLayout) rootView, cardView4, cvBookItem,
          cvBookItem2, ivCoverBookItem, ivCoverBookItem2, binding_lSwipeRecyclerView,
          shimmerBookLayout, tvAuthorBookItem, tvAuthorBookItem2, tvMoreCategory, tvQtyBookItem,
          tvQtyBookItem2, tvTitleBookItem, tvTitleBookItem2, tvTitleCategory, vEmptyData);
    }
    // getResourceName gives the full package:type/name form. For example, if only cv_book_item is
    // absent, cardView4 is found and then discarded, and the message ends with ":id/cv_book_item".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
