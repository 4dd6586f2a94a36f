/*
 * Binds the item_related_book layout: a ConstraintLayout root with a card, a cover ImageView and
 * an included progress layout wrapped in its own binding. Callers get one by inflating (optionally
 * attaching to a parent) or by calling bind on an existing view. bind checks the three children in
 * order and throws for the first missing one.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemRelatedBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageView ivCoverMoreBookItem;

  /**
   * Nested binding for the progress include, built from the view found under
   * R.id.pb_more_book_item.
   */
  @NonNull
  public final LayoutProgressLoadCoverSmallBinding pbMoreBookItem;

  private ItemRelatedBookBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView2,
      @NonNull ImageView ivCoverMoreBookItem,
      @NonNull LayoutProgressLoadCoverSmallBinding pbMoreBookItem) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.ivCoverMoreBookItem = ivCoverMoreBookItem;
    this.pbMoreBookItem = pbMoreBookItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies layout params, and the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.item_related_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedBookBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // Each id assignment comes before its lookup, so a break reports exactly that view. The
      // first absent child stops the chain, and later children go unchecked.
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, R.id.cardView2);
      if (cardView2 == null) {
        break missingId;
      }
      id = R.id.iv_cover_more_book_item;
      ImageView ivCoverMoreBookItem = ViewBindings.findChildViewById(rootView, R.id.iv_cover_more_book_item);
      if (ivCoverMoreBookItem == null) {
        break missingId;
      }
      id = R.id.pb_more_book_item;
      View pbMoreBookItem = ViewBindings.findChildViewById(rootView, R.id.pb_more_book_item);
      if (pbMoreBookItem == null) {
        break missingId;
      }
      LayoutProgressLoadCoverSmallBinding binding_pbMoreBookItem = LayoutProgressLoadCoverSmallBinding.bind(pbMoreBookItem);
      // The cast requires the inflated root to be a ConstraintLayout.
      return new ItemRelatedBookBinding((ConstraintLayout) rootView, cardView2, ivCoverMoreBookItem,
          binding_pbMoreBookItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
