/*
 * Wraps the item_news_list_frag layout, a ConstraintLayout root, in an object that exposes a
 * RecyclerView and a TextView, and exposes the root again as replyBookReviewItemClReview. inflate
 * builds the view tree and hands it to bind. bind takes that extra field from the root by cast and
 * looks up the two children by id. A missing child ends in a NullPointerException that names its
 * id.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemNewsListFragBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind assigns it from the root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout replyBookReviewItemClReview;

  @NonNull
  public final RecyclerView rvCategoryNewsToday;

  @NonNull
  public final TextView tvCategoryNewsToday;

  private ItemNewsListFragBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout replyBookReviewItemClReview,
      @NonNull RecyclerView rvCategoryNewsToday, @NonNull TextView tvCategoryNewsToday) {
    this.rootView = rootView;
    this.replyBookReviewItemClReview = replyBookReviewItemClReview;
    this.rvCategoryNewsToday = rvCategoryNewsToday;
    this.tvCategoryNewsToday = tvCategoryNewsToday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the view is added below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_news_list_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListFragBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken by cast from the root with no id check, so this field can never be the reason bind
      // fails; only the two lookups below can break out.
      ConstraintLayout replyBookReviewItemClReview = (ConstraintLayout) rootView;

      id = R.id.rv_category_news_today;
      // id is set just before this search, so if the RecyclerView is missing, the message names
      // rv_category_news_today and the text view is never searched for.
      RecyclerView rvCategoryNewsToday = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryNewsToday == null) {
        break missingId;
      }

      id = R.id.tv_category_news_today;
      TextView tvCategoryNewsToday = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryNewsToday == null) {
        break missingId;
      }

      return new ItemNewsListFragBinding((ConstraintLayout) rootView,
          replyBookReviewItemClReview, rvCategoryNewsToday, tvCategoryNewsToday);
    }
    // Example: if rv_category_news_today is found but tv_category_news_today is not, id holds the
    // second id and the message names tv_category_news_today.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
