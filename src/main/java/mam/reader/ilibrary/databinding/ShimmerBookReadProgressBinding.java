/*
 * Holds the views of the shimmer_book_read_progress layout as typed fields, covering fourteen
 * children found by ID plus the root. The two inflate overloads produce the tree and delegate to
 * bind, which can also be called alone. bind checks every child before it constructs anything. A
 * missing view aborts the whole binding with a NullPointerException naming its ID. The resulting
 * object only holds references; it keeps no other state.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import mam.reader.elibraryuhafiz.R;

public final class ShimmerBookReadProgressBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object as shimmerLayout because bind casts the
   * one root view for both.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView ivCoverBook;

  @NonNull
  public final ImageView ivCoverBook2;

  @NonNull
  public final LinearLayout pbReadBook;

  @NonNull
  public final LinearLayout pbReadBook2;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvMoreCategory;

  @NonNull
  public final TextView tvPageBook;

  @NonNull
  public final TextView tvPageBook2;

  @NonNull
  public final TextView tvTitleBook;

  @NonNull
  public final TextView tvTitleBook2;

  @NonNull
  public final TextView tvTitleCategory;

  /**
   * Private; bind calls it only once all fourteen lookups have returned non-null views.
   */
  private ShimmerBookReadProgressBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull CardView cardView, @NonNull CardView cardView3, @NonNull FrameLayout frameLayout,
      @NonNull FrameLayout frameLayout2, @NonNull ImageView ivCoverBook,
      @NonNull ImageView ivCoverBook2, @NonNull LinearLayout pbReadBook,
      @NonNull LinearLayout pbReadBook2, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView tvMoreCategory, @NonNull TextView tvPageBook,
      @NonNull TextView tvPageBook2, @NonNull TextView tvTitleBook, @NonNull TextView tvTitleBook2,
      @NonNull TextView tvTitleCategory) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardView3 = cardView3;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.ivCoverBook = ivCoverBook;
    this.ivCoverBook2 = ivCoverBook2;
    this.pbReadBook = pbReadBook;
    this.pbReadBook2 = pbReadBook2;
    this.shimmerLayout = shimmerLayout;
    this.tvMoreCategory = tvMoreCategory;
    this.tvPageBook = tvPageBook;
    this.tvPageBook2 = tvPageBook2;
    this.tvTitleBook = tvTitleBook;
    this.tvTitleBook2 = tvTitleBook2;
    this.tvTitleCategory = tvTitleCategory;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBookReadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is left detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerBookReadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than the parent, which
    // bind relies on. The parent argument still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.shimmer_book_read_progress, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerBookReadProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup that returns null ends the block. For example, if cardView3 is absent,
      // the error names cardView3 and none of the later IDs are searched.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.iv_cover_book;
      ImageView ivCoverBook = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBook == null) {
        break missingId;
      }

      id = R.id.iv_cover_book2;
      ImageView ivCoverBook2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBook2 == null) {
        break missingId;
      }

      id = R.id.pb_read_book;
      // The lookup's generic result is cast to LinearLayout at this assignment. A view of another
      // type under pb_read_book throws ClassCastException here rather than the missing-ID error.
      LinearLayout pbReadBook = ViewBindings.findChildViewById(rootView, id);
      if (pbReadBook == null) {
        break missingId;
      }

      id = R.id.pb_read_book2;
      LinearLayout pbReadBook2 = ViewBindings.findChildViewById(rootView, id);
      if (pbReadBook2 == null) {
        break missingId;
      }

      // The root is reused as the shimmer layout. Its cast is not null-guarded, so a
      // non-ShimmerFrameLayout root fails with ClassCastException once the eight lookups above
      // have passed.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.tv_more_category;
      TextView tvMoreCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCategory == null) {
        break missingId;
      }

      id = R.id.tv_page_book;
      TextView tvPageBook = ViewBindings.findChildViewById(rootView, id);
      if (tvPageBook == null) {
        break missingId;
      }

      id = R.id.tv_page_book2;
      TextView tvPageBook2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPageBook2 == null) {
        break missingId;
      }

      id = R.id.tv_title_book;
      TextView tvTitleBook = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBook == null) {
        break missingId;
      }

      id = R.id.tv_title_book2;
      TextView tvTitleBook2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBook2 == null) {
        break missingId;
      }

      id = R.id.tv_title_category;
      TextView tvTitleCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCategory == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, so both references point to the same
      // view.
      return new ShimmerBookReadProgressBinding((ShimmerFrameLayout) rootView, cardView, cardView3,
          frameLayout, frameLayout2, ivCoverBook, ivCoverBook2, pbReadBook, pbReadBook2,
          shimmerLayout, tvMoreCategory, tvPageBook, tvPageBook2, tvTitleBook, tvTitleBook2,
          tvTitleCategory);
    }
    // id holds the value set just before the failed lookup. getResourceName expands it into a
    // readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
