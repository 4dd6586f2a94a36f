/*
 * Wraps the item_menu layout, a LinearLayout root holding a round icon and a title TextView, in an
 * object that exposes both views. inflate builds the view tree and calls bind, and bind looks up
 * the icon first and then the title. An object is built only when both are found; otherwise bind
 * throws a NullPointerException that names the first id it could not find.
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

import de.hdodenhof.circleimageview.CircleImageView;

import mam.reader.elibraryuhafiz.R;

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Icon shown as a CircleImageView from the hdodenhof circleimageview library, found by id
   * iv_icon.
   */
  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final TextView tvMenuTitle;

  private ItemMenuBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivIcon,
      @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; the view is added by hand below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a failed lookup leaves the name of that view for the
    // message built below the block.
    missingId: {
      id = R.id.iv_icon;
      // Because the result is assigned to a CircleImageView, a view with this id of another type
      // throws ClassCastException, not the missing-view error.
      CircleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_menu_title;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      return new ItemMenuBinding((LinearLayout) rootView, ivIcon, tvMenuTitle);
    }
    // Example: if iv_icon exists but tv_menu_title does not, id holds R.id.tv_menu_title when the
    // block is left, and the message names tv_menu_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
