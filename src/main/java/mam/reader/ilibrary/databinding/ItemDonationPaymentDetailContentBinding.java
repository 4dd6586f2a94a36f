/*
 * Loads the item_donation_payment_detail_content layout and binds its two required text views to
 * typed fields; inflate delegates to bind, which throws naming the missing id instead of returning
 * an instance with a null field.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemDonationPaymentDetailContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTotalCostDonationPaymentDetail;

  @NonNull
  public final TextView tvTypeDonationPaymentDetail;

  /**
   * Called only from bind, after both lookups have succeeded.
   */
  private ItemDonationPaymentDetailContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTotalCostDonationPaymentDetail,
      @NonNull TextView tvTypeDonationPaymentDetail) {
    this.rootView = rootView;
    this.tvTotalCostDonationPaymentDetail = tvTotalCostDonationPaymentDetail;
    this.tvTypeDonationPaymentDetail = tvTypeDonationPaymentDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDonationPaymentDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached, and its layout parameters are not fitted
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDonationPaymentDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so the returned view is the layout itself, not the parent;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_donation_payment_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDonationPaymentDetailContentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // tv_total_cost is searched first, so if both views are absent the message names it, not
      // tv_type.
      id = R.id.tv_total_cost_donation_payment_detail;
      TextView tvTotalCostDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCostDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_type_donation_payment_detail;
      TextView tvTypeDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDonationPaymentDetail == null) {
        break missingId;
      }

      // Casts the root last; a root that is not a ConstraintLayout throws a ClassCastException
      // here.
      return new ItemDonationPaymentDetailContentBinding((ConstraintLayout) rootView,
          tvTotalCostDonationPaymentDetail, tvTypeDonationPaymentDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
