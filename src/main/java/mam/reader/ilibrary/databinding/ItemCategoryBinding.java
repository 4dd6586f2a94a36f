/*
 * Binds the item_category layout: a ConstraintLayout root, a button, an arrow image, a
 * RecyclerView and a name label. inflate creates the view tree and passes it to bind. bind looks
 * up four children and reuses the root itself as clCategory, then builds the binding; the first
 * missing child ends in a NullPointerException naming its ID.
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

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShowMore;

  /**
   * Refers to the root view, the same object as rootView, so changes made through either field
   * affect the same layout.
   */
  @NonNull
  public final ConstraintLayout clCategory;

  @NonNull
  public final ImageView ivArrowMore;

  @NonNull
  public final RecyclerView rvContentDetail;

  @NonNull
  public final TextView tvCategoryName;

  private ItemCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnShowMore,
      @NonNull ConstraintLayout clCategory, @NonNull ImageView ivArrowMore,
      @NonNull RecyclerView rvContentDetail, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.btnShowMore = btnShowMore;
    this.clCategory = clCategory;
    this.ivArrowMore = ivArrowMore;
    this.rvContentDetail = rvContentDetail;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that attaching is under the caller's control through
    // attachToParent. A true value needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break, that value is what the error message
    // reports.
    int id;
    missingId: {
      id = R.id.btn_show_more;
      Button btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      // clCategory needs no lookup or null check, because the child search does not return the
      // root itself. The root is taken by casting, which throws ClassCastException if it is not a
      // ConstraintLayout.
      ConstraintLayout clCategory = (ConstraintLayout) rootView;

      id = R.id.iv_arrow_more;
      ImageView ivArrowMore = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowMore == null) {
        break missingId;
      }

      id = R.id.rv_content_detail;
      RecyclerView rvContentDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvContentDetail == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new ItemCategoryBinding((ConstraintLayout) rootView, btnShowMore, clCategory,
          ivArrowMore, rvContentDetail, tvCategoryName);
    }
    // Reached only by a break. It resolves the failing ID to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
