/*
 * Binds the activity_book_review_list layout to an app bar and two included layouts, a load-more
 * item and a swipe list, each exposed as its own binding. inflate builds the tree and hands its
 * root to bind. bind resolves the three views in order and throws a NullPointerException naming
 * the first missing one.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class ActivityBookReviewListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout aplToolbar;

  @NonNull
  public final ItemLoadMoreBinding incLoadMoreReview;

  @NonNull
  public final LayoutSwipeRecyclerViewBinding incRvBookReview;

  private ActivityBookReviewListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout aplToolbar, @NonNull ItemLoadMoreBinding incLoadMoreReview,
      @NonNull LayoutSwipeRecyclerViewBinding incRvBookReview) {
    this.rootView = rootView;
    this.aplToolbar = aplToolbar;
    this.incLoadMoreReview = incLoadMoreReview;
    this.incRvBookReview = incRvBookReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with no parent and no attachment.
   */
  @NonNull
  public static ActivityBookReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root, so bind receives
    // it; attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_book_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookReviewListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.apl_toolbar;
      AppBarLayout aplToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aplToolbar == null) {
        break missingId;
      }

      // Found as a plain View and then bound with ItemLoadMoreBinding.bind, which may throw for a
      // view missing inside that layout.
      id = R.id.inc_load_more_review;
      View incLoadMoreReview = ViewBindings.findChildViewById(rootView, id);
      if (incLoadMoreReview == null) {
        break missingId;
      }
      ItemLoadMoreBinding binding_incLoadMoreReview = ItemLoadMoreBinding.bind(incLoadMoreReview);

      id = R.id.inc_rv_book_review;
      View incRvBookReview = ViewBindings.findChildViewById(rootView, id);
      if (incRvBookReview == null) {
        break missingId;
      }
      LayoutSwipeRecyclerViewBinding binding_incRvBookReview = LayoutSwipeRecyclerViewBinding.bind(incRvBookReview);

      return new ActivityBookReviewListBinding((ConstraintLayout) rootView, aplToolbar,
          binding_incLoadMoreReview, binding_incRvBookReview);
    }
    // Reached by a break; for example, if apl_toolbar is found but inc_load_more_review is not, id
    // still holds R.id.inc_load_more_review and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
