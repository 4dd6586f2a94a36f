/*
 * Gathers typed references to the activity_book_more layout: an app bar, a constraint Group with
 * an image and a text, and three included layouts, each wrapped in its own binding. inflate
 * creates the tree and passes the root to bind. bind looks the views up one by one and throws a
 * NullPointerException naming the first one that is absent, so only a complete tree produces an
 * instance.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class ActivityBookMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout aplToolbar;

  /**
   * A ConstraintLayout Group; setting its visibility changes the visibility of the views it
   * references, and it is looked up like any other view.
   */
  @NonNull
  public final Group gDataFilterNotFound;

  /**
   * This field and the next two hold binding objects for included layouts, not raw views; the
   * included layouts' children are reached through them.
   */
  @NonNull
  public final LayoutLoadMoreButtonBinding incBtnLoadMore;

  @NonNull
  public final ItemLoadMoreBinding incPbLoadMore;

  @NonNull
  public final LayoutSwipeRecyclerViewBinding incRvBookMore;

  @NonNull
  public final ImageView ivDataFilterNotFound;

  @NonNull
  public final TextView tvDataFilterNotFound;

  private ActivityBookMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout aplToolbar, @NonNull Group gDataFilterNotFound,
      @NonNull LayoutLoadMoreButtonBinding incBtnLoadMore,
      @NonNull ItemLoadMoreBinding incPbLoadMore,
      @NonNull LayoutSwipeRecyclerViewBinding incRvBookMore,
      @NonNull ImageView ivDataFilterNotFound, @NonNull TextView tvDataFilterNotFound) {
    this.rootView = rootView;
    this.aplToolbar = aplToolbar;
    this.gDataFilterNotFound = gDataFilterNotFound;
    this.incBtnLoadMore = incBtnLoadMore;
    this.incPbLoadMore = incPbLoadMore;
    this.incRvBookMore = incRvBookMore;
    this.ivDataFilterNotFound = ivDataFilterNotFound;
    this.tvDataFilterNotFound = tvDataFilterNotFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the returned root is not yet in any
   * hierarchy.
   */
  @NonNull
  public static ActivityBookMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root; a true
    // attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_book_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.apl_toolbar;
      AppBarLayout aplToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aplToolbar == null) {
        break missingId;
      }

      id = R.id.g_data_filter_not_found;
      Group gDataFilterNotFound = ViewBindings.findChildViewById(rootView, id);
      if (gDataFilterNotFound == null) {
        break missingId;
      }

      // Includes are found as a plain View and passed to their own binding's bind, which resolves
      // that layout's views and may throw before the remaining views here are checked.
      id = R.id.inc_btn_load_more;
      View incBtnLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (incBtnLoadMore == null) {
        break missingId;
      }
      LayoutLoadMoreButtonBinding binding_incBtnLoadMore = LayoutLoadMoreButtonBinding.bind(incBtnLoadMore);

      id = R.id.inc_pb_load_more;
      View incPbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (incPbLoadMore == null) {
        break missingId;
      }
      ItemLoadMoreBinding binding_incPbLoadMore = ItemLoadMoreBinding.bind(incPbLoadMore);

      id = R.id.inc_rv_book_more;
      View incRvBookMore = ViewBindings.findChildViewById(rootView, id);
      if (incRvBookMore == null) {
        break missingId;
      }
      LayoutSwipeRecyclerViewBinding binding_incRvBookMore = LayoutSwipeRecyclerViewBinding.bind(incRvBookMore);

      id = R.id.iv_data_filter_not_found;
      ImageView ivDataFilterNotFound = ViewBindings.findChildViewById(rootView, id);
      if (ivDataFilterNotFound == null) {
        break missingId;
      }

      id = R.id.tv_data_filter_not_found;
      TextView tvDataFilterNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvDataFilterNotFound == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast to ConstraintLayout, which
      // throws ClassCastException for a root of another class.
      return new ActivityBookMoreBinding((ConstraintLayout) rootView, aplToolbar,
          gDataFilterNotFound, binding_incBtnLoadMore, binding_incPbLoadMore, binding_incRvBookMore,
          ivDataFilterNotFound, tvDataFilterNotFound);
    }
    // id still holds the identifier of the failed lookup; for example, if apl_toolbar,
    // g_data_filter_not_found and inc_btn_load_more are found but inc_pb_load_more is not, the
    // message names inc_pb_load_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
