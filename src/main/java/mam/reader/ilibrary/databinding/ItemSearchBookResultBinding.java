/*
 * Binds the item_search_book_result layout, exposing its ConstraintLayout root and eleven required
 * children: three ImageViews, two TextViews, a FrameLayout, a Guideline, a LinearLayout, a nested
 * progress binding and two plain Views. Both inflate overloads end in bind. bind resolves the
 * children in field order, wraps the progress include, and either returns the fully populated
 * holder or throws naming the earliest missing view. Instances share no state; each bind call
 * builds a new holder over the given view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemSearchBookResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookItemSearchIvcover;

  @NonNull
  public final ImageView bookItemSearchIvcoverBlank;

  @NonNull
  public final TextView bookItemSearchTvauthor;

  @NonNull
  public final TextView bookItemSearchTvtitle;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A Guideline is looked up like any other child, so it too must be present for bind to succeed.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivMoreBookSearch;

  @NonNull
  public final LinearLayout llLayAuthor;

  /**
   * Binding of the included progress layout found under R.id.progress_book.
   */
  @NonNull
  public final LayoutProgressLoadCoverSearchBinding progressBook;

  @NonNull
  public final View vZeroBook;

  @NonNull
  public final View view;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private ItemSearchBookResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookItemSearchIvcover, @NonNull ImageView bookItemSearchIvcoverBlank,
      @NonNull TextView bookItemSearchTvauthor, @NonNull TextView bookItemSearchTvtitle,
      @NonNull FrameLayout frameLayout, @NonNull Guideline guideline,
      @NonNull ImageView ivMoreBookSearch, @NonNull LinearLayout llLayAuthor,
      @NonNull LayoutProgressLoadCoverSearchBinding progressBook, @NonNull View vZeroBook,
      @NonNull View view) {
    this.rootView = rootView;
    this.bookItemSearchIvcover = bookItemSearchIvcover;
    this.bookItemSearchIvcoverBlank = bookItemSearchIvcoverBlank;
    this.bookItemSearchTvauthor = bookItemSearchTvauthor;
    this.bookItemSearchTvtitle = bookItemSearchTvtitle;
    this.frameLayout = frameLayout;
    this.guideline = guideline;
    this.ivMoreBookSearch = ivMoreBookSearch;
    this.llLayAuthor = llLayAuthor;
    this.progressBook = progressBook;
    this.vZeroBook = vZeroBook;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBookResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBookResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only provides layout params. addView below
    // needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_book_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBookResultBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // Each child follows the same pattern: set id, look it up, break on null. A break skips
      // every later lookup and lands at the throw with id still naming this child.
      id = R.id.book_item_search_ivcover;
      ImageView bookItemSearchIvcover = ViewBindings.findChildViewById(rootView, R.id.book_item_search_ivcover);
      if (bookItemSearchIvcover == null) {
        break missingId;
      }
      id = R.id.book_item_search_ivcover_blank;
      ImageView bookItemSearchIvcoverBlank = ViewBindings.findChildViewById(rootView, R.id.book_item_search_ivcover_blank);
      if (bookItemSearchIvcoverBlank == null) {
        break missingId;
      }
      id = R.id.book_item_search_tvauthor;
      TextView bookItemSearchTvauthor = ViewBindings.findChildViewById(rootView, R.id.book_item_search_tvauthor);
      if (bookItemSearchTvauthor == null) {
        break missingId;
      }
      id = R.id.book_item_search_tvtitle;
      TextView bookItemSearchTvtitle = ViewBindings.findChildViewById(rootView, R.id.book_item_search_tvtitle);
      if (bookItemSearchTvtitle == null) {
        break missingId;
      }
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frameLayout);
      if (frameLayout == null) {
        break missingId;
      }
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (guideline == null) {
        break missingId;
      }
      id = R.id.iv_more_book_search;
      ImageView ivMoreBookSearch = ViewBindings.findChildViewById(rootView, R.id.iv_more_book_search);
      if (ivMoreBookSearch == null) {
        break missingId;
      }
      id = R.id.ll_lay_author;
      LinearLayout llLayAuthor = ViewBindings.findChildViewById(rootView, R.id.ll_lay_author);
      if (llLayAuthor == null) {
        break missingId;
      }
      id = R.id.progress_book;
      View progressBook = ViewBindings.findChildViewById(rootView, R.id.progress_book);
      if (progressBook == null) {
        break missingId;
      }
      // The include is bound as soon as it is found; if v_zero_book or view is missing afterwards,
      // this nested binding is discarded with the rest.
      LayoutProgressLoadCoverSearchBinding binding_progressBook = LayoutProgressLoadCoverSearchBinding.bind(progressBook);
      id = R.id.v_zero_book;
      View vZeroBook = ViewBindings.findChildViewById(rootView, R.id.v_zero_book);
      if (vZeroBook == null) {
        break missingId;
      }
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }
      // The cast needs the inflated root to be a ConstraintLayout.
      return new ItemSearchBookResultBinding((ConstraintLayout) rootView, bookItemSearchIvcover,
          bookItemSearchIvcoverBlank, bookItemSearchTvauthor, bookItemSearchTvtitle, frameLayout,
          guideline, ivMoreBookSearch, llLayAuthor, binding_progressBook, vZeroBook, view);
    }
    // Example: with frameLayout absent, the four earlier lookups succeed and id is
    // R.id.frameLayout. The message is "Missing required view with ID: " followed by the full
    // resource name ending in ":id/frameLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
