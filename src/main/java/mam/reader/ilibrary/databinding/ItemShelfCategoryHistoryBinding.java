/*
 * Binds the item_shelf_category_history layout, whose root is a LinearLayout, to typed fields for
 * an icon, a more container, a RecyclerView, and count and name texts. inflate builds the tree and
 * passes it to bind. bind checks the five children one at a time and throws a NullPointerException
 * naming the first one missing, or else constructs the binding.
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

public final class ItemShelfCategoryHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconHistory;

  @NonNull
  public final LinearLayout llMoreHistory;

  /**
   * Only the list view is exposed; bind sets no adapter or layout manager on it, so the caller
   * must attach them before it shows rows.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNameHistory;

  private ItemShelfCategoryHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconHistory, @NonNull LinearLayout llMoreHistory,
      @NonNull RecyclerView rvHistory, @NonNull TextView tvCount,
      @NonNull TextView tvNameHistory) {
    this.rootView = rootView;
    this.ivIconHistory = ivIconHistory;
    this.llMoreHistory = llMoreHistory;
    this.rvHistory = rvHistory;
    this.tvCount = tvCount;
    this.tvNameHistory = tvNameHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfCategoryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShelfCategoryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and the flag then decides whether the root is added to the
    // parent. A null parent combined with true throws at addView.
    View root = inflater.inflate(R.layout.item_shelf_category_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfCategoryHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup is preceded by storing its id, so after a break, id names the absent view. If
    // rv_history is missing, for example, the message names rv_history, and tv_count and
    // tv_name_history are not searched.
    missingId: {
      id = R.id.iv_icon_history;
      ImageView ivIconHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivIconHistory == null) {
        break missingId;
      }

      id = R.id.ll_more_history;
      LinearLayout llMoreHistory = ViewBindings.findChildViewById(rootView, id);
      if (llMoreHistory == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name_history;
      TextView tvNameHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHistory == null) {
        break missingId;
      }

      // Reached only when all five lookups return views; the LinearLayout cast throws
      // ClassCastException if the layout root has another type.
      return new ItemShelfCategoryHistoryBinding((LinearLayout) rootView, ivIconHistory,
          llMoreHistory, rvHistory, tvCount, tvNameHistory);
    }
    // Runs only after a break; it turns the stored id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
