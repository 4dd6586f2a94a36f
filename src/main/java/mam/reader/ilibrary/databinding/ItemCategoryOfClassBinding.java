/*
 * Binds the item_category_of_class layout: a ConstraintLayout root holding a show-more button, an
 * arrow image, a RecyclerView and a name label. Either inflate overload builds the tree and calls
 * bind. bind resolves the four children in order and returns a binding that holds them. If any
 * child is absent it throws a NullPointerException whose message carries that child's resource
 * name. Unlike the plain category item, no field here points back to the root, so the root is only
 * reachable through getRoot.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemCategoryOfClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All four view fields are non-null once the object exists, so callers can use them without null
   * checks.
   */
  @NonNull
  public final Button btnCategoryOfClassShowMore;

  @NonNull
  public final ImageView ivCategoryOfClassArrowMore;

  @NonNull
  public final RecyclerView rvCategoryOfClassContentDetail;

  @NonNull
  public final TextView tvCategoryOfClassName;

  private ItemCategoryOfClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCategoryOfClassShowMore, @NonNull ImageView ivCategoryOfClassArrowMore,
      @NonNull RecyclerView rvCategoryOfClassContentDetail,
      @NonNull TextView tvCategoryOfClassName) {
    this.rootView = rootView;
    this.btnCategoryOfClassShowMore = btnCategoryOfClassShowMore;
    this.ivCategoryOfClassArrowMore = ivCategoryOfClassArrowMore;
    this.rvCategoryOfClassContentDetail = rvCategoryOfClassContentDetail;
    this.tvCategoryOfClassName = tvCategoryOfClassName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryOfClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for creating the layout with no parent. The root then has no container layout
    // parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryOfClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout parameters here. Attachment is a
    // separate step that requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_category_of_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryOfClassBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so the exception after the block can name whichever view
    // was not found.
    int id;
    // Only the return inside this block yields a binding. Every break ends at the throw. The check
    // order decides which missing view is reported, e.g. the button is named before the
    // RecyclerView when both are absent.
    missingId: {
      id = R.id.btn_category_of_class_show_more;
      Button btnCategoryOfClassShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnCategoryOfClassShowMore == null) {
        break missingId;
      }

      id = R.id.iv_category_of_class_arrow_more;
      ImageView ivCategoryOfClassArrowMore = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryOfClassArrowMore == null) {
        break missingId;
      }

      id = R.id.rv_category_of_class_content_detail;
      RecyclerView rvCategoryOfClassContentDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryOfClassContentDetail == null) {
        break missingId;
      }

      id = R.id.tv_category_of_class_name;
      TextView tvCategoryOfClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryOfClassName == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind receives a view whose class is not
      // ConstraintLayout.
      return new ItemCategoryOfClassBinding((ConstraintLayout) rootView,
          btnCategoryOfClassShowMore, ivCategoryOfClassArrowMore, rvCategoryOfClassContentDetail,
          tvCategoryOfClassName);
    }
    // getResourceName maps the numeric ID to its name, and throws if the ID does not exist in the
    // app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
