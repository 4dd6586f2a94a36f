/*
 * Binds the activity_more_book_category layout, holding an app bar and one view wrapped as an
 * ItemLoadMoreBinding. inflate builds the tree and bind does two lookups in a fixed order,
 * throwing on the first missing id.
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

import mam.reader.elibraryuhafiz.R;

public final class ActivityMoreBookCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout aplToolbar;

  @NonNull
  public final ItemLoadMoreBinding incLoadMoreBook;

  /**
   * Only bind calls this, after both lookups succeeded.
   */
  private ActivityMoreBookCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout aplToolbar, @NonNull ItemLoadMoreBinding incLoadMoreBook) {
    this.rootView = rootView;
    this.aplToolbar = aplToolbar;
    this.incLoadMoreBook = incLoadMoreBook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreBookCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreBookCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_more_book_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreBookCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.apl_toolbar;
      AppBarLayout aplToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aplToolbar == null) {
        break missingId;
      }

      id = R.id.inc_load_more_book;
      // Fetched as a plain View and handed whole to the nested binding.
      View incLoadMoreBook = ViewBindings.findChildViewById(rootView, id);
      if (incLoadMoreBook == null) {
        break missingId;
      }
      // This nested bind runs only if both ids were found, since a missing apl_toolbar breaks out
      // first.
      ItemLoadMoreBinding binding_incLoadMoreBook = ItemLoadMoreBinding.bind(incLoadMoreBook);

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityMoreBookCategoryBinding((ConstraintLayout) rootView, aplToolbar,
          binding_incLoadMoreBook);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
