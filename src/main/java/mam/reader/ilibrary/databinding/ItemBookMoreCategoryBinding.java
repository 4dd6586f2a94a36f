/*
 * Gives typed access to the children of the item_book_more_category layout, so callers never look
 * views up by ID themselves. Either inflate overload builds the layout and passes its root to
 * bind, and bind can also be called directly on a view that was inflated elsewhere. bind finds
 * each required child, wraps the included progress view in its own binding, and then builds the
 * immutable holder. If a child is missing, construction stops with an exception that names it, so
 * a binding that is returned has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemBookMoreCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivCoverMoreBookItem;

  @NonNull
  public final ImageView ivSettingMoreBookItem;

  /**
   * Holds a nested binding rather than a raw view, so the children of the included layout are
   * reached through it.
   */
  @NonNull
  public final LayoutProgressLoadCoverSmallBinding pbMoreBookItem;

  @NonNull
  public final TextView tvAuthorMoreBookItem;

  @NonNull
  public final TextView tvQtyMoreBookItem;

  @NonNull
  public final TextView tvTitleMoreBookItem;

  private ItemBookMoreCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivCoverMoreBookItem,
      @NonNull ImageView ivSettingMoreBookItem,
      @NonNull LayoutProgressLoadCoverSmallBinding pbMoreBookItem,
      @NonNull TextView tvAuthorMoreBookItem, @NonNull TextView tvQtyMoreBookItem,
      @NonNull TextView tvTitleMoreBookItem) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivCoverMoreBookItem = ivCoverMoreBookItem;
    this.ivSettingMoreBookItem = ivSettingMoreBookItem;
    this.pbMoreBookItem = pbMoreBookItem;
    this.tvAuthorMoreBookItem = tvAuthorMoreBookItem;
    this.tvQtyMoreBookItem = tvQtyMoreBookItem;
    this.tvTitleMoreBookItem = tvTitleMoreBookItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookMoreCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookMoreCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, while still passing parent so the
    // root gets layout params from it. When attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.item_book_more_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookMoreCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    // Each step writes id before it searches, so a break leaves id holding the one child that was
    // not found. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_cover_more_book_item;
      ImageView ivCoverMoreBookItem = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverMoreBookItem == null) {
        break missingId;
      }

      id = R.id.iv_setting_more_book_item;
      ImageView ivSettingMoreBookItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingMoreBookItem == null) {
        break missingId;
      }

      id = R.id.pb_more_book_item;
      View pbMoreBookItem = ViewBindings.findChildViewById(rootView, id);
      if (pbMoreBookItem == null) {
        break missingId;
      }
      // The included view is null-checked first, so bind on the nested binding always receives a
      // real view.
      LayoutProgressLoadCoverSmallBinding binding_pbMoreBookItem = LayoutProgressLoadCoverSmallBinding.bind(pbMoreBookItem);

      id = R.id.tv_author_more_book_item;
      TextView tvAuthorMoreBookItem = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorMoreBookItem == null) {
        break missingId;
      }

      id = R.id.tv_qty_more_book_item;
      TextView tvQtyMoreBookItem = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyMoreBookItem == null) {
        break missingId;
      }

      id = R.id.tv_title_more_book_item;
      TextView tvTitleMoreBookItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMoreBookItem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemBookMoreCategoryBinding((ConstraintLayout) rootView, frameLayout,
          ivCoverMoreBookItem, ivSettingMoreBookItem, binding_pbMoreBookItem, tvAuthorMoreBookItem,
          tvQtyMoreBookItem, tvTitleMoreBookItem);
    }
    // Turns the stored ID into its resource name. For example, a missing quantity text view yields
    // "Missing required view with ID: <package>:id/tv_qty_more_book_item".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
