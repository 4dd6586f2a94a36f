/*
 * Gives typed access to the single text view of the item_spinner_epustaka_list layout. inflate
 * creates the root and bind finds the view, throwing if it is absent.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemSpinnerEpustakaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view, and the only required lookup in bind.
   */
  @NonNull
  public final TextView tvListItem;

  private ItemSpinnerEpustakaListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvListItem) {
    this.rootView = rootView;
    this.tvListItem = tvListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerEpustakaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerEpustakaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches while inflating, so the returned view is the root and not the parent.
    View root = inflater.inflate(R.layout.item_spinner_epustaka_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerEpustakaListBinding bind(@NonNull View rootView) {
    int id;
    // If tv_list_item is not found, control leaves this block with id set to it, and the throw
    // below names it.
    missingId: {
      id = R.id.tv_list_item;
      TextView tvListItem = ViewBindings.findChildViewById(rootView, id);
      if (tvListItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ItemSpinnerEpustakaListBinding((LinearLayout) rootView, tvListItem);
    }
    // The name comes from the resources, of the form package:id/tv_list_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
