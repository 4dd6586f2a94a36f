/*
 * Wraps the item_news_list layout, a ConstraintLayout root, in an object that exposes a button,
 * two images, a LinearLayout, a RecyclerView and a category TextView. It also exposes the root a
 * second time as clCategory. inflate builds the view tree and calls bind, and bind looks up the
 * six children, taking clCategory straight from the root. The object is built only when every
 * lookup succeeds; otherwise bind throws a NullPointerException that names the first id it could
 * not find.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemNewsListBinding implements ViewBinding {
  /**
   * Root view, the same object that bind also stores in clCategory.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShowMore;

  /**
   * The same object as rootView, so changes made through clCategory affect the whole item.
   */
  @NonNull
  public final ConstraintLayout clCategory;

  @NonNull
  public final ImageView itemGoMore;

  @NonNull
  public final ImageView ivArrowMore;

  @NonNull
  public final LinearLayout llContentDetail;

  @NonNull
  public final RecyclerView rvContentDetail;

  @NonNull
  public final TextView tvCategoryName;

  private ItemNewsListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnShowMore,
      @NonNull ConstraintLayout clCategory, @NonNull ImageView itemGoMore,
      @NonNull ImageView ivArrowMore, @NonNull LinearLayout llContentDetail,
      @NonNull RecyclerView rvContentDetail, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.btnShowMore = btnShowMore;
    this.clCategory = clCategory;
    this.itemGoMore = itemGoMore;
    this.ivArrowMore = ivArrowMore;
    this.llContentDetail = llContentDetail;
    this.rvContentDetail = rvContentDetail;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves the id of the first missing child, and later
    // children are not searched.
    missingId: {
      id = R.id.btn_show_more;
      Button btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      // clCategory is the root itself, so it is cast, not searched for; a child lookup would not
      // match the root's own id. Since id is not set here, the root can never be the view named in
      // the error.
      ConstraintLayout clCategory = (ConstraintLayout) rootView;

      id = R.id.item_go_more;
      ImageView itemGoMore = ViewBindings.findChildViewById(rootView, id);
      if (itemGoMore == null) {
        break missingId;
      }

      id = R.id.iv_arrow_more;
      ImageView ivArrowMore = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowMore == null) {
        break missingId;
      }

      id = R.id.ll_content_detail;
      LinearLayout llContentDetail = ViewBindings.findChildViewById(rootView, id);
      if (llContentDetail == null) {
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

      return new ItemNewsListBinding((ConstraintLayout) rootView, btnShowMore, clCategory,
          itemGoMore, ivArrowMore, llContentDetail, rvContentDetail, tvCategoryName);
    }
    // Example: if iv_arrow_more is absent, btn_show_more and item_go_more are found, the break
    // comes with id set to R.id.iv_arrow_more, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
