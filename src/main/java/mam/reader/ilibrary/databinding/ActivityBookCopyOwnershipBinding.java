/*
 * Binds the activity_book_copy_ownership layout, whose root bind casts to ConstraintLayout, to
 * typed references for its app bar, an included swipe-list layout and an empty-state container.
 * inflate builds the tree without attaching it and then calls bind. bind resolves the three views
 * in order and throws a NullPointerException naming the first one it cannot find.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class ActivityBookCopyOwnershipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abToolbar;

  /**
   * Reached through its own binding; bind wraps the include's root with
   * LayoutSwipeRecyclerViewBinding.bind, so the included layout's views are checked at that point
   * too.
   */
  @NonNull
  public final LayoutSwipeRecyclerViewBinding incRvBookOwnerCollection;

  @NonNull
  public final LinearLayout llEmpty;

  private ActivityBookCopyOwnershipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abToolbar,
      @NonNull LayoutSwipeRecyclerViewBinding incRvBookOwnerCollection,
      @NonNull LinearLayout llEmpty) {
    this.rootView = rootView;
    this.abToolbar = abToolbar;
    this.incRvBookOwnerCollection = incRvBookOwnerCollection;
    this.llEmpty = llEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookCopyOwnershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookCopyOwnershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done below with addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_book_copy_ownership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookCopyOwnershipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ab_toolbar;
      AppBarLayout abToolbar = ViewBindings.findChildViewById(rootView, id);
      if (abToolbar == null) {
        break missingId;
      }

      id = R.id.inc_rv_book_owner_collection;
      View incRvBookOwnerCollection = ViewBindings.findChildViewById(rootView, id);
      if (incRvBookOwnerCollection == null) {
        break missingId;
      }
      LayoutSwipeRecyclerViewBinding binding_incRvBookOwnerCollection = LayoutSwipeRecyclerViewBinding.bind(incRvBookOwnerCollection);

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      return new ActivityBookCopyOwnershipBinding((ConstraintLayout) rootView, abToolbar,
          binding_incRvBookOwnerCollection, llEmpty);
    }
    // Reached only through a break, when id is the identifier of the first view not found; for
    // example, a tree without ll_empty yields a message ending in that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
