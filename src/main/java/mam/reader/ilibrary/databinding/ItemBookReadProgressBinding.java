/*
 * Gives typed access to the children of the item_book_read_progress layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which looks up each required child in a
 * fixed order, wraps the included cover-progress view in its own binding, and builds the immutable
 * holder. Unlike the other fields, rlMainContentBook is not looked up: bind sets it to the root
 * view itself, so it and getRoot return the same object. A missing child aborts with an exception
 * that names its ID.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemBookReadProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clCardOfBook;

  @NonNull
  public final CardView cvOfContentBook;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivBookOrigin;

  @NonNull
  public final ImageView ivCoverBook;

  /**
   * Nested binding for an included layout, so its inner views are reached through this object
   * rather than directly.
   */
  @NonNull
  public final LayoutProgressLoadCoverSmallBinding pbCoverBook;

  /**
   * A ProgressBar separate from pbCoverBook; that one is a nested binding, while this one is a
   * widget found directly.
   */
  @NonNull
  public final ProgressBar pbReadBook;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final RelativeLayout rlMainContentBook;

  @NonNull
  public final TextView tvPageBook;

  @NonNull
  public final TextView tvTitleBook;

  @NonNull
  public final View vZero;

  private ItemBookReadProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clCardOfBook, @NonNull CardView cvOfContentBook,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivBookOrigin,
      @NonNull ImageView ivCoverBook, @NonNull LayoutProgressLoadCoverSmallBinding pbCoverBook,
      @NonNull ProgressBar pbReadBook, @NonNull RelativeLayout rlMainContentBook,
      @NonNull TextView tvPageBook, @NonNull TextView tvTitleBook, @NonNull View vZero) {
    this.rootView = rootView;
    this.clCardOfBook = clCardOfBook;
    this.cvOfContentBook = cvOfContentBook;
    this.frameLayout = frameLayout;
    this.ivBookOrigin = ivBookOrigin;
    this.ivCoverBook = ivCoverBook;
    this.pbCoverBook = pbCoverBook;
    this.pbReadBook = pbReadBook;
    this.rlMainContentBook = rlMainContentBook;
    this.tvPageBook = tvPageBook;
    this.tvTitleBook = tvTitleBook;
    this.vZero = vZero;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookReadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookReadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view only when asked, while parent still supplies
    // layout params. attachToParent true needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.item_book_read_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookReadProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    // Each lookup first records its ID in id, so after a break id holds the first child that could
    // not be found.
    missingId: {
      id = R.id.cl_card_of_book;
      ConstraintLayout clCardOfBook = ViewBindings.findChildViewById(rootView, id);
      if (clCardOfBook == null) {
        break missingId;
      }

      id = R.id.cv_of_content_book;
      CardView cvOfContentBook = ViewBindings.findChildViewById(rootView, id);
      if (cvOfContentBook == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_book_origin;
      ImageView ivBookOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ivBookOrigin == null) {
        break missingId;
      }

      id = R.id.iv_cover_book;
      ImageView ivCoverBook = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBook == null) {
        break missingId;
      }

      id = R.id.pb_cover_book;
      View pbCoverBook = ViewBindings.findChildViewById(rootView, id);
      if (pbCoverBook == null) {
        break missingId;
      }
      // Reached only after the null check above, so the nested bind always gets a real view.
      LayoutProgressLoadCoverSmallBinding binding_pbCoverBook = LayoutProgressLoadCoverSmallBinding.bind(pbCoverBook);

      id = R.id.pb_read_book;
      ProgressBar pbReadBook = ViewBindings.findChildViewById(rootView, id);
      if (pbReadBook == null) {
        break missingId;
      }

      // The root is reused here without an ID lookup or null check, so this field can never be the
      // reported missing view. The cast throws ClassCastException if the layout root is not a
      // RelativeLayout.
      RelativeLayout rlMainContentBook = (RelativeLayout) rootView;

      id = R.id.tv_page_book;
      TextView tvPageBook = ViewBindings.findChildViewById(rootView, id);
      if (tvPageBook == null) {
        break missingId;
      }

      id = R.id.tv_title_book;
      TextView tvTitleBook = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBook == null) {
        break missingId;
      }

      id = R.id.v_zero;
      View vZero = ViewBindings.findChildViewById(rootView, id);
      if (vZero == null) {
        break missingId;
      }

      // Passes rootView twice, as root and as rlMainContentBook, so both fields end up pointing to
      // the same view.
      return new ItemBookReadProgressBinding((RelativeLayout) rootView, clCardOfBook,
          cvOfContentBook, frameLayout, ivBookOrigin, ivCoverBook, binding_pbCoverBook, pbReadBook,
          rlMainContentBook, tvPageBook, tvTitleBook, vZero);
    }
    // For example, if the v_zero view is absent, the last lookup breaks and the message ends in
    // ":id/v_zero".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
