/*
 * Gives typed access to the views of the activity_donation_box_detail layout, so callers don't
 * need repeated findViewById calls. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each required view by ID in a fixed order and hands all of them to the
 * private constructor. An instance exists only after every lookup succeeds, so each public field
 * is non-null. The incRvContent field is itself a binding over an included layout and is bound in
 * the same pass.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class ActivityDonationBoxDetailBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind casts the incoming view to ConstraintLayout, so a layout
   * whose root is any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarDonationBoxDetail;

  @NonNull
  public final Button boxDonationBtnAdd;

  @NonNull
  public final Button boxDonationBtnContinueToPay;

  @NonNull
  public final ConstraintLayout boxDonationClTotalPayment;

  @NonNull
  public final ImageView boxDonationIvDonation;

  @NonNull
  public final LinearLayout boxDonationLlBoxDonation;

  @NonNull
  public final LinearLayout boxDonationLlBtnConformation;

  /**
   * This is a nested binding, not a View. bind finds the include's root by R.id.inc_rv_content and
   * passes it to LayoutSwipeRecyclerViewBinding.bind, so the included children are reached through
   * this object.
   */
  @NonNull
  public final LayoutSwipeRecyclerViewBinding incRvContent;

  @NonNull
  public final ProgressBar pbDonationPayment;

  @NonNull
  public final TextView tvDonationBoxTotalPay;

  private ActivityDonationBoxDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarDonationBoxDetail, @NonNull Button boxDonationBtnAdd,
      @NonNull Button boxDonationBtnContinueToPay,
      @NonNull ConstraintLayout boxDonationClTotalPayment,
      @NonNull ImageView boxDonationIvDonation, @NonNull LinearLayout boxDonationLlBoxDonation,
      @NonNull LinearLayout boxDonationLlBtnConformation,
      @NonNull LayoutSwipeRecyclerViewBinding incRvContent, @NonNull ProgressBar pbDonationPayment,
      @NonNull TextView tvDonationBoxTotalPay) {
    this.rootView = rootView;
    this.appbarDonationBoxDetail = appbarDonationBoxDetail;
    this.boxDonationBtnAdd = boxDonationBtnAdd;
    this.boxDonationBtnContinueToPay = boxDonationBtnContinueToPay;
    this.boxDonationClTotalPayment = boxDonationClTotalPayment;
    this.boxDonationIvDonation = boxDonationIvDonation;
    this.boxDonationLlBoxDonation = boxDonationLlBoxDonation;
    this.boxDonationLlBtnConformation = boxDonationLlBtnConformation;
    this.incRvContent = incRvContent;
    this.pbDonationPayment = pbDonationPayment;
    this.tvDonationBoxTotalPay = tvDonationBoxTotalPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonationBoxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonationBoxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root rather than the
    // parent. A non-null parent still supplies the layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_donation_box_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDonationBoxDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the first view
    // that was not found. Reordering these steps changes which view is reported when several are
    // missing.
    missingId: {
      id = R.id.appbar_donation_box_detail;
      AppBarLayout appbarDonationBoxDetail = ViewBindings.findChildViewById(rootView, id);
      if (appbarDonationBoxDetail == null) {
        break missingId;
      }

      id = R.id.boxDonation_btnAdd;
      Button boxDonationBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (boxDonationBtnAdd == null) {
        break missingId;
      }

      id = R.id.boxDonation_btnContinueToPay;
      Button boxDonationBtnContinueToPay = ViewBindings.findChildViewById(rootView, id);
      if (boxDonationBtnContinueToPay == null) {
        break missingId;
      }

      id = R.id.boxDonation_clTotalPayment;
      ConstraintLayout boxDonationClTotalPayment = ViewBindings.findChildViewById(rootView, id);
      if (boxDonationClTotalPayment == null) {
        break missingId;
      }

      id = R.id.boxDonation_ivDonation;
      ImageView boxDonationIvDonation = ViewBindings.findChildViewById(rootView, id);
      if (boxDonationIvDonation == null) {
        break missingId;
      }

      id = R.id.boxDonation_LlBoxDonation;
      LinearLayout boxDonationLlBoxDonation = ViewBindings.findChildViewById(rootView, id);
      if (boxDonationLlBoxDonation == null) {
        break missingId;
      }

      id = R.id.boxDonation_LlBtnConformation;
      LinearLayout boxDonationLlBtnConformation = ViewBindings.findChildViewById(rootView, id);
      if (boxDonationLlBtnConformation == null) {
        break missingId;
      }

      id = R.id.inc_rv_content;
      View incRvContent = ViewBindings.findChildViewById(rootView, id);
      if (incRvContent == null) {
        break missingId;
      }
      // This call can throw on its own if the included layout lacks one of its required views,
      // even though every outer lookup before it succeeded.
      LayoutSwipeRecyclerViewBinding binding_incRvContent = LayoutSwipeRecyclerViewBinding.bind(incRvContent);

      id = R.id.pb_donation_payment;
      ProgressBar pbDonationPayment = ViewBindings.findChildViewById(rootView, id);
      if (pbDonationPayment == null) {
        break missingId;
      }

      id = R.id.tv_donation_box_total_pay;
      TextView tvDonationBoxTotalPay = ViewBindings.findChildViewById(rootView, id);
      if (tvDonationBoxTotalPay == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new ActivityDonationBoxDetailBinding((ConstraintLayout) rootView,
          appbarDonationBoxDetail, boxDonationBtnAdd, boxDonationBtnContinueToPay,
          boxDonationClTotalPayment, boxDonationIvDonation, boxDonationLlBoxDonation,
          boxDonationLlBtnConformation, binding_incRvContent, pbDonationPayment,
          tvDonationBoxTotalPay);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, for the message.
    // For example, a layout without boxDonation_btnAdd gets past the app bar lookup, breaks at the
    // second step, and reports that entry. An ID unknown to the resources makes getResourceName
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
