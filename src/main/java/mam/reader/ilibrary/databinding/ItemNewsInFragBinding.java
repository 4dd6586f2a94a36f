/*
 * Wraps the item_news_in_frag layout, a ConstraintLayout root, in an object that exposes an image,
 * a FrameLayout, two text views and a plain View. inflate builds the view tree and passes it to
 * bind. bind looks up the five children in the order the fields are declared and builds the object
 * only if all five are found. At the first miss it throws a NullPointerException that names that
 * id.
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

public final class ItemNewsInFragBinding implements ViewBinding {
  /**
   * Root view; bind casts the view it is given to ConstraintLayout, so a root of any other type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNewsToday;

  /**
   * Typed as FrameLayout, so the layout must use a FrameLayout for ll_news_today, or the lookup in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout llNewsToday;

  @NonNull
  public final TextView tvAuthorOfNewsToday;

  @NonNull
  public final TextView tvTitleNewsToday;

  /**
   * Held as a plain View, so the layout may use any view type for v_line_book_review.
   */
  @NonNull
  public final View vLineBookReview;

  private ItemNewsInFragBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNewsToday, @NonNull FrameLayout llNewsToday,
      @NonNull TextView tvAuthorOfNewsToday, @NonNull TextView tvTitleNewsToday,
      @NonNull View vLineBookReview) {
    this.rootView = rootView;
    this.ivNewsToday = ivNewsToday;
    this.llNewsToday = llNewsToday;
    this.tvAuthorOfNewsToday = tvAuthorOfNewsToday;
    this.tvTitleNewsToday = tvTitleNewsToday;
    this.vLineBookReview = vLineBookReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsInFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsInFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params of its type; the view is added below only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_news_in_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsInFragBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each search first records its id, so on a break id names the first child that was not found;
    // later children are then never searched.
    missingId: {
      id = R.id.iv_news_today;
      ImageView ivNewsToday = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsToday == null) {
        break missingId;
      }

      id = R.id.ll_news_today;
      FrameLayout llNewsToday = ViewBindings.findChildViewById(rootView, id);
      if (llNewsToday == null) {
        break missingId;
      }

      id = R.id.tv_author_of_news_today;
      TextView tvAuthorOfNewsToday = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorOfNewsToday == null) {
        break missingId;
      }

      id = R.id.tv_title_news_today;
      TextView tvTitleNewsToday = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNewsToday == null) {
        break missingId;
      }

      id = R.id.v_line_book_review;
      View vLineBookReview = ViewBindings.findChildViewById(rootView, id);
      if (vLineBookReview == null) {
        break missingId;
      }

      return new ItemNewsInFragBinding((ConstraintLayout) rootView, ivNewsToday, llNewsToday,
          tvAuthorOfNewsToday, tvTitleNewsToday, vLineBookReview);
    }
    // Example: if only tv_title_news_today is absent, the first three lookups succeed, the fourth
    // breaks with id set to R.id.tv_title_news_today, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
