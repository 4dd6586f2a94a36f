/*
 * Wraps the item_history_category layout, whose root is a LinearLayout, in an object with a public
 * final field for each of five child views: an icon, a RecyclerView, two text views and a nested
 * LinearLayout. Both inflate overloads end in bind, and bind is the only place an instance is
 * built, after every lookup has succeeded. So a caller either gets an object whose view fields are
 * all non-null, or a NullPointerException that names the first child view that could not be found.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemHistoryCategoryBinding implements ViewBinding {
  /**
   * Root of the view tree; bind casts the view it is given to LinearLayout, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconHistoryProfileInfo;

  @NonNull
  public final RecyclerView rvHistoryProfileInfo;

  @NonNull
  public final TextView tvCategoryHistoryProfileInfo;

  @NonNull
  public final TextView tvTotalHistoryProfileInfo;

  @NonNull
  public final LinearLayout vMoreHistoryProfileInfo;

  /**
   * Private, so the only way to get an instance is through bind, which checks every child first.
   */
  private ItemHistoryCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconHistoryProfileInfo, @NonNull RecyclerView rvHistoryProfileInfo,
      @NonNull TextView tvCategoryHistoryProfileInfo, @NonNull TextView tvTotalHistoryProfileInfo,
      @NonNull LinearLayout vMoreHistoryProfileInfo) {
    this.rootView = rootView;
    this.ivIconHistoryProfileInfo = ivIconHistoryProfileInfo;
    this.rvHistoryProfileInfo = rvHistoryProfileInfo;
    this.tvCategoryHistoryProfileInfo = tvCategoryHistoryProfileInfo;
    this.tvTotalHistoryProfileInfo = tvTotalHistoryProfileInfo;
    this.vMoreHistoryProfileInfo = vMoreHistoryProfileInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the inflater has no parent from which to build
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params of the parent's type;
    // attaching is always done separately below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_history_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the view is already in the parent if bind throws.
    return bind(root);
  }

  @NonNull
  public static ItemHistoryCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search the id being looked for is stored in id, so a break leaves id holding the
    // one that was missing; lookups run in the order shown and stop at the first miss.
    missingId: {
      id = R.id.iv_icon_history_profile_info;
      ImageView ivIconHistoryProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivIconHistoryProfileInfo == null) {
        break missingId;
      }

      id = R.id.rv_history_profile_info;
      RecyclerView rvHistoryProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryProfileInfo == null) {
        break missingId;
      }

      id = R.id.tv_category_history_profile_info;
      TextView tvCategoryHistoryProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryHistoryProfileInfo == null) {
        break missingId;
      }

      id = R.id.tv_total_history_profile_info;
      TextView tvTotalHistoryProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHistoryProfileInfo == null) {
        break missingId;
      }

      id = R.id.v_more_history_profile_info;
      LinearLayout vMoreHistoryProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (vMoreHistoryProfileInfo == null) {
        break missingId;
      }

      return new ItemHistoryCategoryBinding((LinearLayout) rootView, ivIconHistoryProfileInfo,
          rvHistoryProfileInfo, tvCategoryHistoryProfileInfo, tvTotalHistoryProfileInfo,
          vMoreHistoryProfileInfo);
    }
    // Example: if rv_history_profile_info is absent, the first lookup succeeds, the second breaks,
    // and the message ends with that id's full resource name, in the form
    // package:id/rv_history_profile_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
