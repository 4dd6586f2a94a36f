/*
 * Holds the views of the shimmer_news_to_day layout as typed fields: eight children found by ID,
 * plus the root, which doubles as the shimmer layout. The inflate overloads create the tree and
 * delegate to bind, which also accepts a tree inflated elsewhere. bind checks each ID in order and
 * builds the instance only when all eight are present. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import mam.reader.elibraryuhafiz.R;

public final class ShimmerNewsToDayBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets both this and shimmerLayout to the same root view.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final ImageView ivNewsToday;

  @NonNull
  public final FrameLayout llNewsToday;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvMoreCategory;

  @NonNull
  public final TextView tvSourceOfNewsToday;

  @NonNull
  public final TextView tvTitleCategory;

  @NonNull
  public final TextView tvTitleNewsToday;

  /**
   * Typed as plain View, so bind accepts any kind of view under v_line_book_review.
   */
  @NonNull
  public final View vLineBookReview;

  /**
   * Private; it is reached only from bind, after all its arguments have been null-checked.
   */
  private ShimmerNewsToDayBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull CardView cardView5, @NonNull ImageView ivNewsToday,
      @NonNull FrameLayout llNewsToday, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView tvMoreCategory, @NonNull TextView tvSourceOfNewsToday,
      @NonNull TextView tvTitleCategory, @NonNull TextView tvTitleNewsToday,
      @NonNull View vLineBookReview) {
    this.rootView = rootView;
    this.cardView5 = cardView5;
    this.ivNewsToday = ivNewsToday;
    this.llNewsToday = llNewsToday;
    this.shimmerLayout = shimmerLayout;
    this.tvMoreCategory = tvMoreCategory;
    this.tvSourceOfNewsToday = tvSourceOfNewsToday;
    this.tvTitleCategory = tvTitleCategory;
    this.tvTitleNewsToday = tvTitleNewsToday;
    this.vLineBookReview = vLineBookReview;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerNewsToDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerNewsToDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root rather than the
    // parent. The parent only informs the root's layout parameters.
    View root = inflater.inflate(R.layout.shimmer_news_to_day, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerNewsToDayBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies which view was missing.
    int id;
    missingId: {
      id = R.id.cardView5;
      CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.iv_news_today;
      ImageView ivNewsToday = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsToday == null) {
        break missingId;
      }

      id = R.id.ll_news_today;
      // The lookup result is cast to FrameLayout at this assignment. A different view type under
      // ll_news_today throws ClassCastException instead of the missing-ID error.
      FrameLayout llNewsToday = ViewBindings.findChildViewById(rootView, id);
      if (llNewsToday == null) {
        break missingId;
      }

      // The root is reused rather than looked up. This cast is not null-guarded, so a wrong root
      // type throws ClassCastException after the three lookups above succeed.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.tv_more_category;
      TextView tvMoreCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCategory == null) {
        break missingId;
      }

      id = R.id.tv_source_of_news_today;
      TextView tvSourceOfNewsToday = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceOfNewsToday == null) {
        break missingId;
      }

      id = R.id.tv_title_category;
      TextView tvTitleCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCategory == null) {
        break missingId;
      }

      id = R.id.tv_title_news_today;
      TextView tvTitleNewsToday = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNewsToday == null) {
        break missingId;
      }

      id = R.id.v_line_book_review;
      // Because this is typed as plain View, only absence can fail here, not the view's type.
      View vLineBookReview = ViewBindings.findChildViewById(rootView, id);
      if (vLineBookReview == null) {
        break missingId;
      }

      return new ShimmerNewsToDayBinding((ShimmerFrameLayout) rootView, cardView5, ivNewsToday,
          llNewsToday, shimmerLayout, tvMoreCategory, tvSourceOfNewsToday, tvTitleCategory,
          tvTitleNewsToday, vLineBookReview);
    }
    // Runs only after a break; getResourceName expands id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
