/*
 * Holds the views of the shimmer_book_fragment layout as typed fields so callers do not have to
 * look each one up. Either inflate overload builds the view tree from that layout and passes its
 * root to bind. bind finds each required child by ID in a fixed order and only then calls the
 * private constructor. bind also works on a tree inflated elsewhere. If any required ID is absent,
 * bind throws a NullPointerException that names that ID, so callers never receive a partly filled
 * instance.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import mam.reader.elibraryuhafiz.R;

public final class ShimmerBookFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it was given to produce this value.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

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
   * This is not a child lookup. bind passes the same object as rootView, so anything done through
   * either reference acts on the one root view.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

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

  /**
   * Private, so code outside this class can obtain an instance only through bind, which has
   * already null-checked every argument.
   */
  private ShimmerBookFragmentBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull CardView cardView4, @NonNull CardView cvBookItem, @NonNull CardView cvBookItem2,
      @NonNull ImageView ivCoverBookItem, @NonNull ImageView ivCoverBookItem2,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvAuthorBookItem,
      @NonNull TextView tvAuthorBookItem2, @NonNull TextView tvMoreCategory,
      @NonNull TextView tvQtyBookItem, @NonNull TextView tvQtyBookItem2,
      @NonNull TextView tvTitleBookItem, @NonNull TextView tvTitleBookItem2,
      @NonNull TextView tvTitleCategory) {
    this.rootView = rootView;
    this.cardView4 = cardView4;
    this.cvBookItem = cvBookItem;
    this.cvBookItem2 = cvBookItem2;
    this.ivCoverBookItem = ivCoverBookItem;
    this.ivCoverBookItem2 = ivCoverBookItem2;
    this.shimmerLayout = shimmerLayout;
    this.tvAuthorBookItem = tvAuthorBookItem;
    this.tvAuthorBookItem2 = tvAuthorBookItem2;
    this.tvMoreCategory = tvMoreCategory;
    this.tvQtyBookItem = tvQtyBookItem;
    this.tvQtyBookItem2 = tvQtyBookItem2;
    this.tvTitleBookItem = tvTitleBookItem;
    this.tvTitleBookItem2 = tvTitleBookItem2;
    this.tvTitleCategory = tvTitleCategory;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would otherwise return the
    // parent instead of the layout root that bind needs. The parent is still passed so the root
    // gets layout parameters that match it.
    View root = inflater.inflate(R.layout.shimmer_book_fragment, parent, false);
    // If attachToParent is true and parent is null, this line throws a NullPointerException, so a
    // parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerBookFragmentBinding bind(@NonNull View rootView) {
    // Each step stores the ID before looking it up. When a lookup breaks out of the block, id
    // therefore still names the view that was not found.
    int id;
    missingId: {
      // Lookups stop at the first miss, so their order decides what the error names. If both
      // tv_author_book_item and tv_title_category are absent, only tv_author_book_item is
      // reported.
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

      // This cast is outside the null checks. A root of another type fails with
      // ClassCastException, but only after the five lookups above have succeeded.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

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

      return new ShimmerBookFragmentBinding((ShimmerFrameLayout) rootView, cardView4, cvBookItem,
          cvBookItem2, ivCoverBookItem, ivCoverBookItem2, shimmerLayout, tvAuthorBookItem,
          tvAuthorBookItem2, tvMoreCategory, tvQtyBookItem, tvQtyBookItem2, tvTitleBookItem,
          tvTitleBookItem2, tvTitleCategory);
    }
    // Reached only through a break. getResourceName turns the stored integer ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
