/*
 * Binds the item_shelf_more_history_book layout to typed fields. The inflate overloads create the
 * view tree and hand it to bind, which checks nine required children one by one and builds the
 * binding only when all are present. This item adds an author line and wraps its progress include
 * in LayoutProgressLoadCoverSearchBinding. The root, a LinearLayout, is also exposed as bookItem.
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

import mam.reader.elibraryuhafiz.R;

public final class ItemShelfMoreHistoryBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bookItem;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivCoverBook;

  @NonNull
  public final ImageView ivMoreOptionBook;

  /**
   * Binding of the included progress layout, built from the view found under progress_book.
   */
  @NonNull
  public final LayoutProgressLoadCoverSearchBinding progressBook;

  @NonNull
  public final TextView tvAuthorBook;

  @NonNull
  public final TextView tvDateBook;

  @NonNull
  public final TextView tvTitleBook;

  @NonNull
  public final View vPositionZeroBook;

  private ItemShelfMoreHistoryBookBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookItem, @NonNull CardView card, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivCoverBook, @NonNull ImageView ivMoreOptionBook,
      @NonNull LayoutProgressLoadCoverSearchBinding progressBook, @NonNull TextView tvAuthorBook,
      @NonNull TextView tvDateBook, @NonNull TextView tvTitleBook,
      @NonNull View vPositionZeroBook) {
    this.rootView = rootView;
    this.bookItem = bookItem;
    this.card = card;
    this.frameLayout = frameLayout;
    this.ivCoverBook = ivCoverBook;
    this.ivMoreOptionBook = ivMoreOptionBook;
    this.progressBook = progressBook;
    this.tvAuthorBook = tvAuthorBook;
    this.tvDateBook = tvDateBook;
    this.tvTitleBook = tvTitleBook;
    this.vPositionZeroBook = vPositionZeroBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfMoreHistoryBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShelfMoreHistoryBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shelf_more_history_book, parent, false);
    // Attaching by hand after inflating with attachToRoot false keeps the returned view as the
    // layout root. With attachToRoot true the inflater would return the parent instead, which bind
    // could not cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfMoreHistoryBookBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every null check share the one failure path below; only a complete
    // set of nine views reaches the return.
    missingId: {
      // The root itself serves as bookItem, so this cast requires the layout's top element to be a
      // LinearLayout.
      LinearLayout bookItem = (LinearLayout) rootView;

      id = R.id.card;
      // Null means no descendant of the root carries this id; the search does not consider the
      // root itself.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_cover_book;
      ImageView ivCoverBook = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBook == null) {
        break missingId;
      }

      id = R.id.iv_more_option_book;
      ImageView ivMoreOptionBook = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOptionBook == null) {
        break missingId;
      }

      id = R.id.progress_book;
      View progressBook = ViewBindings.findChildViewById(rootView, id);
      if (progressBook == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the included binding's bind never receives
      // null.
      LayoutProgressLoadCoverSearchBinding binding_progressBook = LayoutProgressLoadCoverSearchBinding.bind(progressBook);

      id = R.id.tv_author_book;
      TextView tvAuthorBook = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorBook == null) {
        break missingId;
      }

      id = R.id.tv_date_book;
      TextView tvDateBook = ViewBindings.findChildViewById(rootView, id);
      if (tvDateBook == null) {
        break missingId;
      }

      id = R.id.tv_title_book;
      TextView tvTitleBook = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBook == null) {
        break missingId;
      }

      id = R.id.v_position_zero_book;
      View vPositionZeroBook = ViewBindings.findChildViewById(rootView, id);
      if (vPositionZeroBook == null) {
        break missingId;
      }

      return new ItemShelfMoreHistoryBookBinding((LinearLayout) rootView, bookItem, card,
          frameLayout, ivCoverBook, ivMoreOptionBook, binding_progressBook, tvAuthorBook, tvDateBook,
          tvTitleBook, vPositionZeroBook);
    }
    // The message joins a fixed prefix with the resource name of the id left by the break, such as
    // package:id/tv_author_book when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
