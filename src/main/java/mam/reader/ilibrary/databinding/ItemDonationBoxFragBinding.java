/*
 * Ties the item_donation_box_frag layout to seven TextViews under a LinearLayout root, apparently
 * label and value pairs for a transaction's status, code, time and totals. Both inflate methods
 * end in bind, which resolves each TextView in a fixed order and stops at the first one it cannot
 * find. Callers fill the text through the public fields and place the row with getRoot. Each
 * holder is immutable and owns nothing beyond the view references it was given.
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

public final class ItemDonationBoxFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven text fields hold references into one inflated tree, so all of them belong to the
   * root returned by getRoot.
   */
  @NonNull
  public final TextView tvStatusDonationbox;

  @NonNull
  public final TextView tvStatusTitleDonationbox;

  @NonNull
  public final TextView tvTotalCollectDonationbox;

  @NonNull
  public final TextView tvTotalPayDonationbox;

  @NonNull
  public final TextView tvTransactionCodeDonationbox;

  @NonNull
  public final TextView tvTransactionCodeTitleDonationbox;

  @NonNull
  public final TextView tvTransactionTimeDonationbox;

  private ItemDonationBoxFragBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStatusDonationbox, @NonNull TextView tvStatusTitleDonationbox,
      @NonNull TextView tvTotalCollectDonationbox, @NonNull TextView tvTotalPayDonationbox,
      @NonNull TextView tvTransactionCodeDonationbox,
      @NonNull TextView tvTransactionCodeTitleDonationbox,
      @NonNull TextView tvTransactionTimeDonationbox) {
    this.rootView = rootView;
    this.tvStatusDonationbox = tvStatusDonationbox;
    this.tvStatusTitleDonationbox = tvStatusTitleDonationbox;
    this.tvTotalCollectDonationbox = tvTotalCollectDonationbox;
    this.tvTotalPayDonationbox = tvTotalPayDonationbox;
    this.tvTransactionCodeDonationbox = tvTransactionCodeDonationbox;
    this.tvTransactionCodeTitleDonationbox = tvTransactionCodeTitleDonationbox;
    this.tvTransactionTimeDonationbox = tvTransactionTimeDonationbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDonationBoxFragBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file get no container to apply to
    // until it is added somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDonationBoxFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root, so that it is added at most once,
    // by the step below.
    View root = inflater.inflate(R.layout.item_donation_box_frag, parent, false);
    if (attachToParent) {
      // This line needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDonationBoxFragBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      // Every lookup goes through findChildViewById, which searches below the root and returns
      // null for an absent id; that null triggers the break.
      id = R.id.tv_status_donationbox;
      TextView tvStatusDonationbox = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDonationbox == null) {
        break missingId;
      }

      id = R.id.tv_status_title_donationbox;
      TextView tvStatusTitleDonationbox = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitleDonationbox == null) {
        break missingId;
      }

      id = R.id.tv_total_collect_donationbox;
      TextView tvTotalCollectDonationbox = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCollectDonationbox == null) {
        break missingId;
      }

      id = R.id.tv_total_pay_donationbox;
      TextView tvTotalPayDonationbox = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayDonationbox == null) {
        break missingId;
      }

      id = R.id.tv_transaction_code_donationbox;
      TextView tvTransactionCodeDonationbox = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionCodeDonationbox == null) {
        break missingId;
      }

      id = R.id.tv_transaction_code_title_donationbox;
      TextView tvTransactionCodeTitleDonationbox = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionCodeTitleDonationbox == null) {
        break missingId;
      }

      id = R.id.tv_transaction_time_donationbox;
      TextView tvTransactionTimeDonationbox = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTimeDonationbox == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new ItemDonationBoxFragBinding((LinearLayout) rootView, tvStatusDonationbox,
          tvStatusTitleDonationbox, tvTotalCollectDonationbox, tvTotalPayDonationbox,
          tvTransactionCodeDonationbox, tvTransactionCodeTitleDonationbox,
          tvTransactionTimeDonationbox);
    }
    // Example: if tv_transaction_code_title_donationbox and tv_transaction_time_donationbox are
    // both absent, the first of the two is checked earlier, so id holds it and the message ends in
    // "id/tv_transaction_code_title_donationbox".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
