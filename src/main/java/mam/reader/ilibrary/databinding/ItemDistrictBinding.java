/*
 * Ties the item_district layout, rooted at a RelativeLayout, to an ImageView and two TextViews for
 * a district row. inflate builds the tree and hands it to bind, which looks the three children up
 * in order. bind returns an immutable holder with all three or throws, naming the first id it
 * could not find.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemDistrictBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Stored as an ImageView, so any ImageView subclass under ib_selected_indicator, ImageButton
   * included, satisfies bind.
   */
  @NonNull
  public final ImageView ibSelectedIndicator;

  @NonNull
  public final TextView itemTvDistrict;

  @NonNull
  public final TextView itemTvRegency;

  private ItemDistrictBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ibSelectedIndicator, @NonNull TextView itemTvDistrict,
      @NonNull TextView itemTvRegency) {
    this.rootView = rootView;
    this.ibSelectedIndicator = ibSelectedIndicator;
    this.itemTvDistrict = itemTvDistrict;
    this.itemTvRegency = itemTvRegency;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens just below and only
    // on request.
    View root = inflater.inflate(R.layout.item_district, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDistrictBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      // Order matters only for the error message: the first absent id in this sequence is the one
      // reported.
      id = R.id.ib_selected_indicator;
      ImageView ibSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ibSelectedIndicator == null) {
        break missingId;
      }

      id = R.id.item_tv_district;
      TextView itemTvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (itemTvDistrict == null) {
        break missingId;
      }

      id = R.id.item_tv_regency;
      TextView itemTvRegency = ViewBindings.findChildViewById(rootView, id);
      if (itemTvRegency == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different root type throws ClassCastException
      // after all the lookups have passed.
      return new ItemDistrictBinding((RelativeLayout) rootView, ibSelectedIndicator, itemTvDistrict,
          itemTvRegency);
    }
    // If item_tv_regency alone is missing, id holds R.id.item_tv_regency and the message ends in
    // "id/item_tv_regency".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
