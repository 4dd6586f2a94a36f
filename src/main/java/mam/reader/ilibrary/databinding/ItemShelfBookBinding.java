/*
 * Binds the item_shelf_book layout, whose root is a LinearLayout, to typed fields for a cover
 * image, a blank cover image and a small progress layout. inflate creates the tree and calls bind.
 * bind checks the three children in order and either returns the binding or throws a
 * NullPointerException naming the missing view.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemShelfBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoverBlankBook;

  @NonNull
  public final ImageView ivCoverBook;

  /**
   * The included progress layout wrapped in its own binding type rather than kept as a View.
   */
  @NonNull
  public final LayoutProgressLoadCoverSmallBinding progressBook;

  private ItemShelfBookBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCoverBlankBook,
      @NonNull ImageView ivCoverBook,
      @NonNull LayoutProgressLoadCoverSmallBinding progressBook) {
    this.rootView = rootView;
    this.ivCoverBlankBook = ivCoverBlankBook;
    this.ivCoverBook = ivCoverBook;
    this.progressBook = progressBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShelfBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; the root is added only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shelf_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfBookBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each of the three lookups, so if, say, iv_cover_book is absent, the
    // break leaves id at R.id.iv_cover_book and progress_book is never searched.
    missingId: {
      id = R.id.iv_cover_blank_book;
      ImageView ivCoverBlankBook = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBlankBook == null) {
        break missingId;
      }

      id = R.id.iv_cover_book;
      ImageView ivCoverBook = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBook == null) {
        break missingId;
      }

      id = R.id.progress_book;
      View progressBook = ViewBindings.findChildViewById(rootView, id);
      if (progressBook == null) {
        break missingId;
      }
      // The nested binding is made only once progress_book is known to be present.
      LayoutProgressLoadCoverSmallBinding binding_progressBook = LayoutProgressLoadCoverSmallBinding.bind(progressBook);

      // Succeeds only when all three children exist and the root really is a LinearLayout;
      // otherwise the cast throws ClassCastException.
      return new ItemShelfBookBinding((LinearLayout) rootView, ivCoverBlankBook, ivCoverBook,
          binding_progressBook);
    }
    // Reached only by a break; the numeric id becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
