/*
 * Holds the views of the shimmer_e_library layout as typed fields: three card views, two text
 * views and the root. inflate builds the tree and delegates to bind. bind finds each child by ID
 * and constructs the instance only if every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import mam.reader.elibraryuhafiz.R;

public final class ShimmerELibraryBinding implements ViewBinding {
  /**
   * Same object as shimmerLayout, since bind produces both from one cast of the given root.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvMoreCategory;

  @NonNull
  public final TextView tvTitleCategory;

  private ShimmerELibraryBinding(@NonNull ShimmerFrameLayout rootView, @NonNull CardView cardView,
      @NonNull CardView cardView2, @NonNull CardView cardView3,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvMoreCategory,
      @NonNull TextView tvTitleCategory) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.shimmerLayout = shimmerLayout;
    this.tvMoreCategory = tvMoreCategory;
    this.tvTitleCategory = tvTitleCategory;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerELibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerELibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the call returns the layout root; parent only contributes layout
    // parameters here.
    View root = inflater.inflate(R.layout.shimmer_e_library, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise a
      // NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerELibraryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when card_view and tv_title_category are both absent, card_view is the
      // ID named in the exception.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card_view_2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.card_view_3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      // This cast is unguarded. A root of another type throws ClassCastException after the three
      // card lookups pass.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.tv_more_category;
      TextView tvMoreCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCategory == null) {
        break missingId;
      }

      id = R.id.tv_title_category;
      TextView tvTitleCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCategory == null) {
        break missingId;
      }

      return new ShimmerELibraryBinding((ShimmerFrameLayout) rootView, cardView, cardView2,
          cardView3, shimmerLayout, tvMoreCategory, tvTitleCategory);
    }
    // id keeps the last ID assigned before the break; getResourceName turns that integer into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
