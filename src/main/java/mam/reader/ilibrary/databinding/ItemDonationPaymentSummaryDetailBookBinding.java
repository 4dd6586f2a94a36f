/*
 * Binds the five text views of the item_donation_payment_summary_detail_book layout to public
 * fields. Both inflate overloads end in bind, which finds each view by id in declaration order and
 * hands them all to the private constructor. The first view not found ends bind with a
 * NullPointerException carrying that id's resource name. Any instance that exists therefore has
 * all five fields set, and getRoot returns the view bind was given.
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

public final class ItemDonationPaymentSummaryDetailBookBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDonationPaymentSummaryBookCopy;

  @NonNull
  public final TextView tvDonationPaymentSummaryBookEpustakaDestination;

  @NonNull
  public final TextView tvDonationPaymentSummaryBookPrice;

  @NonNull
  public final TextView tvDonationPaymentSummaryBookTitle;

  @NonNull
  public final TextView tvDonationPaymentSummaryBookTotalPay;

  /**
   * Only bind constructs instances, and only after all five lookups have succeeded.
   */
  private ItemDonationPaymentSummaryDetailBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDonationPaymentSummaryBookCopy,
      @NonNull TextView tvDonationPaymentSummaryBookEpustakaDestination,
      @NonNull TextView tvDonationPaymentSummaryBookPrice,
      @NonNull TextView tvDonationPaymentSummaryBookTitle,
      @NonNull TextView tvDonationPaymentSummaryBookTotalPay) {
    this.rootView = rootView;
    this.tvDonationPaymentSummaryBookCopy = tvDonationPaymentSummaryBookCopy;
    this.tvDonationPaymentSummaryBookEpustakaDestination = tvDonationPaymentSummaryBookEpustakaDestination;
    this.tvDonationPaymentSummaryBookPrice = tvDonationPaymentSummaryBookPrice;
    this.tvDonationPaymentSummaryBookTitle = tvDonationPaymentSummaryBookTitle;
    this.tvDonationPaymentSummaryBookTotalPay = tvDonationPaymentSummaryBookTotalPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDonationPaymentSummaryDetailBookBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDonationPaymentSummaryDetailBookBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only informs layout parameters; attaching is done after inflation so that the
    // inflated view, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.item_donation_payment_summary_detail_book, parent, false);
    // Requires a non-null parent when true; the view is added before bind runs, so a bind failure
    // leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDonationPaymentSummaryDetailBookBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The order of lookups decides which id the error names: with copy and price both missing,
      // the message reports copy, because it is checked first.
      id = R.id.tv_donation_payment_summary_book_copy;
      TextView tvDonationPaymentSummaryBookCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvDonationPaymentSummaryBookCopy == null) {
        break missingId;
      }

      id = R.id.tv_donation_payment_summary_book_epustaka_destination;
      TextView tvDonationPaymentSummaryBookEpustakaDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDonationPaymentSummaryBookEpustakaDestination == null) {
        break missingId;
      }

      id = R.id.tv_donation_payment_summary_book_price;
      TextView tvDonationPaymentSummaryBookPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDonationPaymentSummaryBookPrice == null) {
        break missingId;
      }

      id = R.id.tv_donation_payment_summary_book_title;
      TextView tvDonationPaymentSummaryBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDonationPaymentSummaryBookTitle == null) {
        break missingId;
      }

      id = R.id.tv_donation_payment_summary_book_total_pay;
      TextView tvDonationPaymentSummaryBookTotalPay = ViewBindings.findChildViewById(rootView, id);
      if (tvDonationPaymentSummaryBookTotalPay == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a root of another type throws a
      // ClassCastException, not the missing-view error.
      return new ItemDonationPaymentSummaryDetailBookBinding((ConstraintLayout) rootView,
          tvDonationPaymentSummaryBookCopy, tvDonationPaymentSummaryBookEpustakaDestination,
          tvDonationPaymentSummaryBookPrice, tvDonationPaymentSummaryBookTitle,
          tvDonationPaymentSummaryBookTotalPay);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
