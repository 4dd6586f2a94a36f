/*
 * Ties the item_detail_filter layout, rooted at a ConstraintLayout, to an ImageView and a
 * TextView. Inflating hands the root to bind, which finds both children or throws, naming the
 * first one it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemDetailFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvTitle;

  private ItemDetailFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelected,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it in the next step, and
    // only when asked.
    View root = inflater.inflate(R.layout.item_detail_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      // These ids are camelCase (ivSelected, tvTitle), not snake_case, so the layout has to
      // declare them with exactly these names.
      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemDetailFilterBinding((ConstraintLayout) rootView, ivSelected, tvTitle);
    }
    // If tvTitle is missing while ivSelected is found, id holds R.id.tvTitle and the message ends
    // in "id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
