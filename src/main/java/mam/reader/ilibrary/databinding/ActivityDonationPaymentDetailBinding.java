/*
 * Binds the views of the activity_donation_payment_detail layout to typed, final fields, so
 * callers reach each widget without doing their own id lookups. The inflate methods build the view
 * tree with LayoutInflater, attach it to a parent when asked, and hand the root to bind; bind can
 * also be called on a tree inflated elsewhere. bind resolves every id in a fixed order below the
 * root, stops at the first id that finds nothing, and throws a NullPointerException naming that
 * id. An instance therefore exists only when every view was found. The constructor is private, so
 * bind is the only path that creates instances, and each object holds only references into the
 * tree it was given.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import mam.reader.elibraryuhafiz.R;

/**
 * Holds one reference per bound view plus the root. Every field is final and set once, so a
 * binding stays tied to the single tree it was built from; a newly inflated tree needs a new
 * binding from bind or inflate.
 */
public final class ActivityDonationPaymentDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout. bind casts the view it receives to that type, so
   * any root of another type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by R.id.app_toolbar. Like every public field here, it is non-null once construction
   * succeeds, because bind returns no binding while any view is absent.
   */
  @NonNull
  public final AppBarLayout appToolbar;

  /**
   * The Button fields are plain references; this class sets no listeners or text on them, so any
   * behaviour must be attached by the code that owns the binding, after bind returns.
   */
  @NonNull
  public final Button btnAdminContactDonationPaymentDetail;

  @NonNull
  public final Button btnPaymentDonationNow;

  @NonNull
  public final Button btnUploadInvoiceDonationPaymentDetail;

  /**
   * Held as ConstraintLayout, so callers use that type's API directly without casting. Their
   * visibility and contents start as the layout file declares, since nothing in this class changes
   * them.
   */
  @NonNull
  public final ConstraintLayout clAdditionDonationPaymentDetail;

  @NonNull
  public final ConstraintLayout clFiveDonationManualPayment;

  @NonNull
  public final ConstraintLayout clFourDonationPaymentDetail;

  @NonNull
  public final ConstraintLayout clOneDonationPayment;

  @NonNull
  public final ConstraintLayout clRemainingTimeDonationPaymentDetail;

  @NonNull
  public final ConstraintLayout clThreeDonationPaymentDetail;

  @NonNull
  public final ConstraintLayout clTwoDonationPaymentDetail;

  @NonNull
  public final ConstraintLayout clVerificationSuccessDonationPaymentDetail;

  /**
   * Typed CardView. bind requests that type at lookup, so the view under this id in the layout
   * must be a CardView or a subclass of it.
   */
  @NonNull
  public final CardView cvConfirmationDonationPaymentDetail;

  /**
   * The ImageView fields below get no image from this class; the drawables they show are the
   * layout's, or whatever callers set after binding.
   */
  @NonNull
  public final ImageView ivAtmGuideArrowDonationPaymentDetail;

  @NonNull
  public final ImageView ivBankAccountNumberDonationPaymentDetail;

  @NonNull
  public final ImageView ivDonationPaymentSummaryAtmLogo;

  @NonNull
  public final ImageView ivDonationPaymentSummaryBankLogo;

  /**
   * Declared as a TextView, which matches the type bind requests for
   * R.id.iv_i_banking_arrow_donation_payment_detail. A view of another type under that id raises a
   * ClassCastException during bind instead of the missing-id error.
   */
  @NonNull
  public final TextView ivIBankingArrowDonationPaymentDetail;

  @NonNull
  public final ImageView ivIBankingGuideArrowDonationPaymentDetail;

  @NonNull
  public final ImageView ivInfoCancelDonationPaymentDetail;

  @NonNull
  public final ImageView ivInfoTransferGuideDonationPaymentDetail;

  @NonNull
  public final ImageView ivInformationDonationPaymentDetail;

  @NonNull
  public final ImageView ivMBankingGuideArrowDonationPaymentDetail;

  @NonNull
  public final ImageView ivPaymentMethodDonationPaymentDetail;

  /**
   * Held as LinearLayout. Children added or removed through these references change the live tree,
   * because the binding shares the views rather than holding separate objects.
   */
  @NonNull
  public final LinearLayout llAtmDonationPaymentDetail;

  @NonNull
  public final LinearLayout llGuideTransferDonationPaymentDetail;

  @NonNull
  public final LinearLayout llIBankingDonationPaymentDetail;

  @NonNull
  public final LinearLayout llInfoCodeDonationPaymentDetail;

  @NonNull
  public final LinearLayout llMBankingGuideDonationPaymentDetail;

  @NonNull
  public final LinearLayout llStatusDonationPaymentDetail;

  /**
   * Typed LinearLayout and looked up by R.id.lv_donation_payment_pay_method. The cast at lookup is
   * the only check that the view has this type.
   */
  @NonNull
  public final LinearLayout lvDonationPaymentPayMethod;

  /**
   * Holds a nested LayoutProgressSmallBinding rather than a View. bind finds the included layout's
   * root by R.id.pb_loading and passes it to LayoutProgressSmallBinding.bind, so callers work
   * through that binding's API.
   */
  @NonNull
  public final LayoutProgressSmallBinding pbLoading;

  /**
   * A RelativeLayout found below the root. bind searches only the root's descendants, so this is a
   * different view from rootView even though both have the same type.
   */
  @NonNull
  public final RelativeLayout rlDonationPaymentDetail;

  /**
   * The RecyclerView is bound with no adapter or layout manager set here. It shows nothing until
   * the owning code supplies them.
   */
  @NonNull
  public final RecyclerView rvContentDonationPaymentDetail;

  /**
   * Found by com.facebook.R.id.text instead of an id from the app's R class. The lookup therefore
   * relies on the layout giving that library id to a TextView below the root.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvAccountNumberDestinationDonationPaymentDetail;

  @NonNull
  public final TextView tvAtmGuideDescDonationPaymentDetail;

  @NonNull
  public final TextView tvAtmGuideDonationPaymentDetail;

  @NonNull
  public final TextView tvBankAccountNumberDonationPaymentDetail;

  @NonNull
  public final TextView tvBankAccountNumberTitleDonationPaymentDetail;

  @NonNull
  public final TextView tvCongratulationsDonationPaymentDetail;

  @NonNull
  public final TextView tvDateDonationPaymentDetail;

  @NonNull
  public final TextView tvDetailOrderDonationPaymentDetail;

  /**
   * The discount, service-fee and tax text views, and their total counterparts, use short ids
   * without the screen suffix. bind looks them up the same way and with the same null rule as
   * every other field.
   */
  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDonationPaymentMethod;

  @NonNull
  public final TextView tvDonationPaymentPayMethodManual;

  /**
   * Looked up by R.id.tv_finish_transaction_ket_donation_payment_detail. As with every text view
   * here, this class sets no text, so the layout's text shows until a caller replaces it.
   */
  @NonNull
  public final TextView tvFinishTransactionKetDonationPaymentDetail;

  @NonNull
  public final TextView tvIBankingGuideDescDonationPaymentDetail;

  @NonNull
  public final TextView tvInfoCancelDonationPaymentDetail;

  @NonNull
  public final TextView tvInfoTransferGuideDonationPaymentDetail;

  @NonNull
  public final TextView tvInformationDonationPaymentDetail;

  @NonNull
  public final TextView tvKetRemainingTimeDonationPaymentDetail;

  @NonNull
  public final TextView tvMBankingGuideDescDonationPaymentDetail;

  @NonNull
  public final TextView tvMBankingGuideDonationPaymentDetail;

  @NonNull
  public final TextView tvNameDonationPaymentDetail;

  @NonNull
  public final TextView tvNoticeCancelDonationPaymentDetail;

  @NonNull
  public final TextView tvNoticeDonationPaymentDetail;

  @NonNull
  public final TextView tvNoticeStarDonationPaymentDetail;

  /**
   * The order-id value and its title are separate TextViews with separate ids, and each is checked
   * on its own in bind; a layout missing either one fails the whole bind.
   */
  @NonNull
  public final TextView tvOrderIdDonationPaymentDetail;

  @NonNull
  public final TextView tvOrderIdTitleDonationPaymentDetail;

  @NonNull
  public final TextView tvOrderTimeLimitDonationPaymentDetail;

  @NonNull
  public final TextView tvServiceFee;

  @NonNull
  public final TextView tvStatusDonationPaymentDetail;

  @NonNull
  public final TextView tvStatusTransactionDonationPaymentDetail;

  @NonNull
  public final TextView tvTaxAmount;

  @NonNull
  public final TextView tvTotalDiscount;

  /**
   * Four TextViews hold the total-payment group: a plain total, a final total, a nominal value and
   * a title. Each has its own id and its own null check.
   */
  @NonNull
  public final TextView tvTotalPaymentDonationPaymentDetail;

  @NonNull
  public final TextView tvTotalPaymentFinalDonationPaymentDetail;

  @NonNull
  public final TextView tvTotalPaymentNominalDonationPaymentDetail;

  @NonNull
  public final TextView tvTotalPaymentTitleDonationPaymentDetail;

  @NonNull
  public final TextView tvTotalServiceFee;

  @NonNull
  public final TextView tvTotalTaxAmount;

  /**
   * The unique-code label and its nominal value are bound as two TextViews and are the last two
   * lookups in bind.
   */
  @NonNull
  public final TextView tvUniqueCodeDonationPaymentDetail;

  @NonNull
  public final TextView tvUniqueCodeNominalDonationPaymentDetail;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * Parameter order must match both the field list and the call in bind: many arguments share a
   * type, so a swapped pair would still compile but would bind the wrong views.
   */
  private ActivityDonationPaymentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appToolbar, @NonNull Button btnAdminContactDonationPaymentDetail,
      @NonNull Button btnPaymentDonationNow, @NonNull Button btnUploadInvoiceDonationPaymentDetail,
      @NonNull ConstraintLayout clAdditionDonationPaymentDetail,
      @NonNull ConstraintLayout clFiveDonationManualPayment,
      @NonNull ConstraintLayout clFourDonationPaymentDetail,
      @NonNull ConstraintLayout clOneDonationPayment,
      @NonNull ConstraintLayout clRemainingTimeDonationPaymentDetail,
      @NonNull ConstraintLayout clThreeDonationPaymentDetail,
      @NonNull ConstraintLayout clTwoDonationPaymentDetail,
      @NonNull ConstraintLayout clVerificationSuccessDonationPaymentDetail,
      @NonNull CardView cvConfirmationDonationPaymentDetail,
      @NonNull ImageView ivAtmGuideArrowDonationPaymentDetail,
      @NonNull ImageView ivBankAccountNumberDonationPaymentDetail,
      @NonNull ImageView ivDonationPaymentSummaryAtmLogo,
      @NonNull ImageView ivDonationPaymentSummaryBankLogo,
      @NonNull TextView ivIBankingArrowDonationPaymentDetail,
      @NonNull ImageView ivIBankingGuideArrowDonationPaymentDetail,
      @NonNull ImageView ivInfoCancelDonationPaymentDetail,
      @NonNull ImageView ivInfoTransferGuideDonationPaymentDetail,
      @NonNull ImageView ivInformationDonationPaymentDetail,
      @NonNull ImageView ivMBankingGuideArrowDonationPaymentDetail,
      @NonNull ImageView ivPaymentMethodDonationPaymentDetail,
      @NonNull LinearLayout llAtmDonationPaymentDetail,
      @NonNull LinearLayout llGuideTransferDonationPaymentDetail,
      @NonNull LinearLayout llIBankingDonationPaymentDetail,
      @NonNull LinearLayout llInfoCodeDonationPaymentDetail,
      @NonNull LinearLayout llMBankingGuideDonationPaymentDetail,
      @NonNull LinearLayout llStatusDonationPaymentDetail,
      @NonNull LinearLayout lvDonationPaymentPayMethod, @NonNull LayoutProgressSmallBinding pbLoading,
      @NonNull RelativeLayout rlDonationPaymentDetail,
      @NonNull RecyclerView rvContentDonationPaymentDetail, @NonNull TextView text,
      @NonNull TextView tvAccountNumberDestinationDonationPaymentDetail,
      @NonNull TextView tvAtmGuideDescDonationPaymentDetail,
      @NonNull TextView tvAtmGuideDonationPaymentDetail,
      @NonNull TextView tvBankAccountNumberDonationPaymentDetail,
      @NonNull TextView tvBankAccountNumberTitleDonationPaymentDetail,
      @NonNull TextView tvCongratulationsDonationPaymentDetail,
      @NonNull TextView tvDateDonationPaymentDetail,
      @NonNull TextView tvDetailOrderDonationPaymentDetail, @NonNull TextView tvDiscount,
      @NonNull TextView tvDonationPaymentMethod,
      @NonNull TextView tvDonationPaymentPayMethodManual,
      @NonNull TextView tvFinishTransactionKetDonationPaymentDetail,
      @NonNull TextView tvIBankingGuideDescDonationPaymentDetail,
      @NonNull TextView tvInfoCancelDonationPaymentDetail,
      @NonNull TextView tvInfoTransferGuideDonationPaymentDetail,
      @NonNull TextView tvInformationDonationPaymentDetail,
      @NonNull TextView tvKetRemainingTimeDonationPaymentDetail,
      @NonNull TextView tvMBankingGuideDescDonationPaymentDetail,
      @NonNull TextView tvMBankingGuideDonationPaymentDetail,
      @NonNull TextView tvNameDonationPaymentDetail,
      @NonNull TextView tvNoticeCancelDonationPaymentDetail,
      @NonNull TextView tvNoticeDonationPaymentDetail,
      @NonNull TextView tvNoticeStarDonationPaymentDetail,
      @NonNull TextView tvOrderIdDonationPaymentDetail,
      @NonNull TextView tvOrderIdTitleDonationPaymentDetail,
      @NonNull TextView tvOrderTimeLimitDonationPaymentDetail,
      @NonNull TextView tvServiceFee, @NonNull TextView tvStatusDonationPaymentDetail,
      @NonNull TextView tvStatusTransactionDonationPaymentDetail, @NonNull TextView tvTaxAmount,
      @NonNull TextView tvTotalDiscount,
      @NonNull TextView tvTotalPaymentDonationPaymentDetail,
      @NonNull TextView tvTotalPaymentFinalDonationPaymentDetail,
      @NonNull TextView tvTotalPaymentNominalDonationPaymentDetail,
      @NonNull TextView tvTotalPaymentTitleDonationPaymentDetail,
      @NonNull TextView tvTotalServiceFee, @NonNull TextView tvTotalTaxAmount,
      @NonNull TextView tvUniqueCodeDonationPaymentDetail,
      @NonNull TextView tvUniqueCodeNominalDonationPaymentDetail) {
    // Each assignment copies a reference. The binding neither owns nor detaches these views; it
    // only points into the tree, which stays where the caller placed it.
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.btnAdminContactDonationPaymentDetail = btnAdminContactDonationPaymentDetail;
    this.btnPaymentDonationNow = btnPaymentDonationNow;
    this.btnUploadInvoiceDonationPaymentDetail = btnUploadInvoiceDonationPaymentDetail;
    this.clAdditionDonationPaymentDetail = clAdditionDonationPaymentDetail;
    this.clFiveDonationManualPayment = clFiveDonationManualPayment;
    this.clFourDonationPaymentDetail = clFourDonationPaymentDetail;
    this.clOneDonationPayment = clOneDonationPayment;
    this.clRemainingTimeDonationPaymentDetail = clRemainingTimeDonationPaymentDetail;
    this.clThreeDonationPaymentDetail = clThreeDonationPaymentDetail;
    this.clTwoDonationPaymentDetail = clTwoDonationPaymentDetail;
    this.clVerificationSuccessDonationPaymentDetail = clVerificationSuccessDonationPaymentDetail;
    this.cvConfirmationDonationPaymentDetail = cvConfirmationDonationPaymentDetail;
    this.ivAtmGuideArrowDonationPaymentDetail = ivAtmGuideArrowDonationPaymentDetail;
    this.ivBankAccountNumberDonationPaymentDetail = ivBankAccountNumberDonationPaymentDetail;
    this.ivDonationPaymentSummaryAtmLogo = ivDonationPaymentSummaryAtmLogo;
    this.ivDonationPaymentSummaryBankLogo = ivDonationPaymentSummaryBankLogo;
    this.ivIBankingArrowDonationPaymentDetail = ivIBankingArrowDonationPaymentDetail;
    this.ivIBankingGuideArrowDonationPaymentDetail = ivIBankingGuideArrowDonationPaymentDetail;
    this.ivInfoCancelDonationPaymentDetail = ivInfoCancelDonationPaymentDetail;
    this.ivInfoTransferGuideDonationPaymentDetail = ivInfoTransferGuideDonationPaymentDetail;
    this.ivInformationDonationPaymentDetail = ivInformationDonationPaymentDetail;
    this.ivMBankingGuideArrowDonationPaymentDetail = ivMBankingGuideArrowDonationPaymentDetail;
    this.ivPaymentMethodDonationPaymentDetail = ivPaymentMethodDonationPaymentDetail;
    this.llAtmDonationPaymentDetail = llAtmDonationPaymentDetail;
    this.llGuideTransferDonationPaymentDetail = llGuideTransferDonationPaymentDetail;
    this.llIBankingDonationPaymentDetail = llIBankingDonationPaymentDetail;
    this.llInfoCodeDonationPaymentDetail = llInfoCodeDonationPaymentDetail;
    this.llMBankingGuideDonationPaymentDetail = llMBankingGuideDonationPaymentDetail;
    this.llStatusDonationPaymentDetail = llStatusDonationPaymentDetail;
    this.lvDonationPaymentPayMethod = lvDonationPaymentPayMethod;
    // Stores the nested binding that bind built from the included view, not the raw view itself.
    this.pbLoading = pbLoading;
    this.rlDonationPaymentDetail = rlDonationPaymentDetail;
    this.rvContentDonationPaymentDetail = rvContentDonationPaymentDetail;
    this.text = text;
    this.tvAccountNumberDestinationDonationPaymentDetail = tvAccountNumberDestinationDonationPaymentDetail;
    this.tvAtmGuideDescDonationPaymentDetail = tvAtmGuideDescDonationPaymentDetail;
    this.tvAtmGuideDonationPaymentDetail = tvAtmGuideDonationPaymentDetail;
    this.tvBankAccountNumberDonationPaymentDetail = tvBankAccountNumberDonationPaymentDetail;
    this.tvBankAccountNumberTitleDonationPaymentDetail = tvBankAccountNumberTitleDonationPaymentDetail;
    this.tvCongratulationsDonationPaymentDetail = tvCongratulationsDonationPaymentDetail;
    this.tvDateDonationPaymentDetail = tvDateDonationPaymentDetail;
    this.tvDetailOrderDonationPaymentDetail = tvDetailOrderDonationPaymentDetail;
    this.tvDiscount = tvDiscount;
    this.tvDonationPaymentMethod = tvDonationPaymentMethod;
    this.tvDonationPaymentPayMethodManual = tvDonationPaymentPayMethodManual;
    this.tvFinishTransactionKetDonationPaymentDetail = tvFinishTransactionKetDonationPaymentDetail;
    this.tvIBankingGuideDescDonationPaymentDetail = tvIBankingGuideDescDonationPaymentDetail;
    this.tvInfoCancelDonationPaymentDetail = tvInfoCancelDonationPaymentDetail;
    this.tvInfoTransferGuideDonationPaymentDetail = tvInfoTransferGuideDonationPaymentDetail;
    this.tvInformationDonationPaymentDetail = tvInformationDonationPaymentDetail;
    this.tvKetRemainingTimeDonationPaymentDetail = tvKetRemainingTimeDonationPaymentDetail;
    this.tvMBankingGuideDescDonationPaymentDetail = tvMBankingGuideDescDonationPaymentDetail;
    this.tvMBankingGuideDonationPaymentDetail = tvMBankingGuideDonationPaymentDetail;
    this.tvNameDonationPaymentDetail = tvNameDonationPaymentDetail;
    this.tvNoticeCancelDonationPaymentDetail = tvNoticeCancelDonationPaymentDetail;
    this.tvNoticeDonationPaymentDetail = tvNoticeDonationPaymentDetail;
    this.tvNoticeStarDonationPaymentDetail = tvNoticeStarDonationPaymentDetail;
    this.tvOrderIdDonationPaymentDetail = tvOrderIdDonationPaymentDetail;
    this.tvOrderIdTitleDonationPaymentDetail = tvOrderIdTitleDonationPaymentDetail;
    this.tvOrderTimeLimitDonationPaymentDetail = tvOrderTimeLimitDonationPaymentDetail;
    this.tvServiceFee = tvServiceFee;
    this.tvStatusDonationPaymentDetail = tvStatusDonationPaymentDetail;
    this.tvStatusTransactionDonationPaymentDetail = tvStatusTransactionDonationPaymentDetail;
    this.tvTaxAmount = tvTaxAmount;
    this.tvTotalDiscount = tvTotalDiscount;
    this.tvTotalPaymentDonationPaymentDetail = tvTotalPaymentDonationPaymentDetail;
    this.tvTotalPaymentFinalDonationPaymentDetail = tvTotalPaymentFinalDonationPaymentDetail;
    this.tvTotalPaymentNominalDonationPaymentDetail = tvTotalPaymentNominalDonationPaymentDetail;
    this.tvTotalPaymentTitleDonationPaymentDetail = tvTotalPaymentTitleDonationPaymentDetail;
    this.tvTotalServiceFee = tvTotalServiceFee;
    this.tvTotalTaxAmount = tvTotalTaxAmount;
    this.tvUniqueCodeDonationPaymentDetail = tvUniqueCodeDonationPaymentDetail;
    this.tvUniqueCodeNominalDonationPaymentDetail = tvUniqueCodeNominalDonationPaymentDetail;
  }

  /**
   * Returns the exact RelativeLayout that bind received. When the binding is built through
   * inflate, this is the top of the newly inflated tree, which the caller must place on screen
   * unless attachToParent was true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With no parent, LayoutInflater
   * builds no parent-derived layout params for the root, so the root's layout_ attributes take
   * effect only once the caller adds it to a container.
   */
  @NonNull
  public static ActivityDonationPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false is the only combination that is valid without a parent, because the
    // three-argument form calls addView on the parent only when attachToParent is true.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so a given parent only supplies layout params for the root.
   * Attachment is done separately with addView when attachToParent is true, so a caller passing
   * true must also pass a non-null parent.
   */
  @NonNull
  public static ActivityDonationPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout's own root rather than the parent.
    // bind needs this, because it casts the view it gets to RelativeLayout and searches below it.
    View root = inflater.inflate(R.layout.activity_donation_payment_detail, parent, false);
    if (attachToParent) {
      // Added after inflation and before bind, so the tree is already inside the parent when the
      // lookups run.
      parent.addView(root);
    }
    // A missing view surfaces here as the exception from bind. By then the root may already have
    // been added to the parent.
    return bind(root);
  }

  /**
   * Looks up each required view below rootView, in the same order as the fields, and keeps the id
   * being tried in id. The first lookup that returns null breaks out of the labelled block to the
   * error path, while a full pass builds the binding. rootView must be a RelativeLayout for the
   * final cast to succeed.
   */
  @NonNull
  public static ActivityDonationPaymentDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the error path after it can still read the id that
    // failed.
    int id;
    // The labelled block works as a forward jump: break missingId skips every remaining lookup and
    // the return, and lands on the exception code.
    missingId: {
      // First check. If the toolbar is absent, nothing else is looked up and the exception names
      // R.id.app_toolbar.
      id = R.id.app_toolbar;
      // ViewBindings.findChildViewById searches the children of rootView, so it never matches
      // rootView itself. Its result is cast to the declared type at this assignment.
      AppBarLayout appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      // Example: if only btn_payment_donation_now is absent, the toolbar and this button resolve,
      // the next check breaks with id set to that button's id, and the thrown message ends with
      // its resource name.
      id = R.id.btn_admin_contact_donation_payment_detail;
      Button btnAdminContactDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnAdminContactDonationPaymentDetail == null) {
        break missingId;
      }

      // id is reassigned before each lookup. That is what lets the error path report exactly the
      // id whose lookup failed, with no per-view error branch.
      id = R.id.btn_payment_donation_now;
      Button btnPaymentDonationNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentDonationNow == null) {
        break missingId;
      }

      id = R.id.btn_upload_invoice_donation_payment_detail;
      Button btnUploadInvoiceDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadInvoiceDonationPaymentDetail == null) {
        break missingId;
      }

      // Container lookups run in the same alphabetical order as the fields. When two ids are both
      // missing, the one earlier in this sequence is the one reported.
      id = R.id.cl_addition_donation_payment_detail;
      ConstraintLayout clAdditionDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (clAdditionDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.cl_five_donation_manual_payment;
      ConstraintLayout clFiveDonationManualPayment = ViewBindings.findChildViewById(rootView, id);
      if (clFiveDonationManualPayment == null) {
        break missingId;
      }

      id = R.id.cl_four_donation_payment_detail;
      ConstraintLayout clFourDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (clFourDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.cl_one_donation_payment;
      ConstraintLayout clOneDonationPayment = ViewBindings.findChildViewById(rootView, id);
      if (clOneDonationPayment == null) {
        break missingId;
      }

      id = R.id.cl_remaining_time_donation_payment_detail;
      ConstraintLayout clRemainingTimeDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (clRemainingTimeDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.cl_three_donation_payment_detail;
      ConstraintLayout clThreeDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (clThreeDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.cl_two_donation_payment_detail;
      ConstraintLayout clTwoDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (clTwoDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.cl_verification_success_donation_payment_detail;
      ConstraintLayout clVerificationSuccessDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (clVerificationSuccessDonationPaymentDetail == null) {
        break missingId;
      }

      // Requested as CardView. Finding a view of another type under this id fails with a
      // ClassCastException here rather than with the missing-id exception.
      id = R.id.cv_confirmation_donation_payment_detail;
      CardView cvConfirmationDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (cvConfirmationDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.iv_atm_guide_arrow_donation_payment_detail;
      ImageView ivAtmGuideArrowDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivAtmGuideArrowDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.iv_bank_account_number_donation_payment_detail;
      ImageView ivBankAccountNumberDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivBankAccountNumberDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.iv_donation_payment_summary_atm_logo;
      ImageView ivDonationPaymentSummaryAtmLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDonationPaymentSummaryAtmLogo == null) {
        break missingId;
      }

      id = R.id.iv_donation_payment_summary_bank_logo;
      ImageView ivDonationPaymentSummaryBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDonationPaymentSummaryBankLogo == null) {
        break missingId;
      }

      // Requested as TextView, unlike the ImageView lookups around it. A view of another type
      // under this id raises a ClassCastException at this assignment.
      id = R.id.iv_i_banking_arrow_donation_payment_detail;
      TextView ivIBankingArrowDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivIBankingArrowDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.iv_i_banking_guide_arrow_donation_payment_detail;
      ImageView ivIBankingGuideArrowDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivIBankingGuideArrowDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.iv_info_cancel_donation_payment_detail;
      ImageView ivInfoCancelDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoCancelDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.iv_info_transfer_guide_donation_payment_detail;
      ImageView ivInfoTransferGuideDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTransferGuideDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.iv_information_donation_payment_detail;
      ImageView ivInformationDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivInformationDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.iv_m_banking_guide_arrow_donation_payment_detail;
      ImageView ivMBankingGuideArrowDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivMBankingGuideArrowDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.iv_payment_method_donation_payment_detail;
      ImageView ivPaymentMethodDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethodDonationPaymentDetail == null) {
        break missingId;
      }

      // The LinearLayout lookups follow the same break-on-null rule. Any one of the seven missing
      // stops bind before the progress view or any text view is checked.
      id = R.id.ll_atm_donation_payment_detail;
      LinearLayout llAtmDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (llAtmDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.ll_guide_transfer_donation_payment_detail;
      LinearLayout llGuideTransferDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (llGuideTransferDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.ll_i_banking_donation_payment_detail;
      LinearLayout llIBankingDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (llIBankingDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.ll_info_code_donation_payment_detail;
      LinearLayout llInfoCodeDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (llInfoCodeDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.ll_m_banking_guide_donation_payment_detail;
      LinearLayout llMBankingGuideDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (llMBankingGuideDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.ll_status_donation_payment_detail;
      LinearLayout llStatusDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (llStatusDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.lv_donation_payment_pay_method;
      LinearLayout lvDonationPaymentPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (lvDonationPaymentPayMethod == null) {
        break missingId;
      }

      // The included progress layout is fetched as a plain View, because only its root is needed
      // to build the nested binding.
      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // Wrapping happens inside the block, before the remaining lookups. An exception from
      // LayoutProgressSmallBinding.bind propagates out of this bind before any later id is
      // checked.
      LayoutProgressSmallBinding binding_pbLoading = LayoutProgressSmallBinding.bind(pbLoading);

      // Searched below rootView like every other view, so a match here is a nested RelativeLayout,
      // never the root that is passed in.
      id = R.id.rl_donation_payment_detail;
      RelativeLayout rlDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDonationPaymentDetail == null) {
        break missingId;
      }

      // Returned exactly as found; bind attaches no adapter, so the list's contents depend
      // entirely on code that runs after binding.
      id = R.id.rv_content_donation_payment_detail;
      RecyclerView rvContentDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvContentDonationPaymentDetail == null) {
        break missingId;
      }

      // This is the one id here taken from com.facebook.R instead of the app's R class. It is
      // still searched below rootView and checked for null like the others.
      id = com.facebook.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The text-view lookups make up most of bind. Each is typed TextView at its assignment, so a
      // view of another type under any of these ids fails with a ClassCastException, not the
      // missing-id path.
      id = R.id.tv_account_number_destination_donation_payment_detail;
      TextView tvAccountNumberDestinationDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumberDestinationDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_atm_guide_desc_donation_payment_detail;
      TextView tvAtmGuideDescDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAtmGuideDescDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_atm_guide_donation_payment_detail;
      TextView tvAtmGuideDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAtmGuideDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_bank_account_number_donation_payment_detail;
      TextView tvBankAccountNumberDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccountNumberDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_bank_account_number_title_donation_payment_detail;
      TextView tvBankAccountNumberTitleDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccountNumberTitleDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_congratulations_donation_payment_detail;
      TextView tvCongratulationsDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulationsDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_date_donation_payment_detail;
      TextView tvDateDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_detail_order_donation_payment_detail;
      TextView tvDetailOrderDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailOrderDonationPaymentDetail == null) {
        break missingId;
      }

      // A short id without the screen suffix. It is resolved through the same R class and follows
      // the same break-on-null rule as the longer ids.
      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_donation_payment_method;
      TextView tvDonationPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvDonationPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_donation_payment_pay_method_manual;
      TextView tvDonationPaymentPayMethodManual = ViewBindings.findChildViewById(rootView, id);
      if (tvDonationPaymentPayMethodManual == null) {
        break missingId;
      }

      id = R.id.tv_finish_transaction_ket_donation_payment_detail;
      TextView tvFinishTransactionKetDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTransactionKetDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_i_banking_guide_desc_donation_payment_detail;
      TextView tvIBankingGuideDescDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvIBankingGuideDescDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_info_cancel_donation_payment_detail;
      TextView tvInfoCancelDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoCancelDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_info_transfer_guide_donation_payment_detail;
      TextView tvInfoTransferGuideDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTransferGuideDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_information_donation_payment_detail;
      TextView tvInformationDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_ket_remaining_time_donation_payment_detail;
      TextView tvKetRemainingTimeDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvKetRemainingTimeDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_m_banking_guide_desc_donation_payment_detail;
      TextView tvMBankingGuideDescDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMBankingGuideDescDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_m_banking_guide_donation_payment_detail;
      TextView tvMBankingGuideDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMBankingGuideDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_name_donation_payment_detail;
      TextView tvNameDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_notice_cancel_donation_payment_detail;
      TextView tvNoticeCancelDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeCancelDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_notice_donation_payment_detail;
      TextView tvNoticeDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_notice_star_donation_payment_detail;
      TextView tvNoticeStarDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeStarDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_order_id_donation_payment_detail;
      TextView tvOrderIdDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIdDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_order_id_title_donation_payment_detail;
      TextView tvOrderIdTitleDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIdTitleDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_order_time_limit_donation_payment_detail;
      TextView tvOrderTimeLimitDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeLimitDonationPaymentDetail == null) {
        break missingId;
      }

      // The fee and tax views are looked up between unrelated ids because the order follows the
      // field names alphabetically, not the position of the views on screen.
      id = R.id.tv_service_fee;
      TextView tvServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFee == null) {
        break missingId;
      }

      id = R.id.tv_status_donation_payment_detail;
      TextView tvStatusDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_status_transaction_donation_payment_detail;
      TextView tvStatusTransactionDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTransactionDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_tax_amount;
      TextView tvTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_discount;
      TextView tvTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDiscount == null) {
        break missingId;
      }

      // The four total-payment views are separate checks; bind treats them no differently from any
      // other required view.
      id = R.id.tv_total_payment_donation_payment_detail;
      TextView tvTotalPaymentDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPaymentDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_total_payment_final_donation_payment_detail;
      TextView tvTotalPaymentFinalDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPaymentFinalDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_total_payment_nominal_donation_payment_detail;
      TextView tvTotalPaymentNominalDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPaymentNominalDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_total_payment_title_donation_payment_detail;
      TextView tvTotalPaymentTitleDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPaymentTitleDonationPaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_total_service_fee;
      TextView tvTotalServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalServiceFee == null) {
        break missingId;
      }

      id = R.id.tv_total_tax_amount;
      TextView tvTotalTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTaxAmount == null) {
        break missingId;
      }

      id = R.id.tv_unique_code_donation_payment_detail;
      TextView tvUniqueCodeDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvUniqueCodeDonationPaymentDetail == null) {
        break missingId;
      }

      // Last lookup. Reaching the line after this check means every field will receive a non-null
      // view.
      id = R.id.tv_unique_code_nominal_donation_payment_detail;
      TextView tvUniqueCodeNominalDonationPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvUniqueCodeNominalDonationPaymentDetail == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to RelativeLayout is the one point
      // where rootView's own type matters, and the argument order must mirror the constructor's
      // parameter list.
      return new ActivityDonationPaymentDetailBinding((RelativeLayout) rootView, appToolbar,
          btnAdminContactDonationPaymentDetail, btnPaymentDonationNow,
          btnUploadInvoiceDonationPaymentDetail, clAdditionDonationPaymentDetail,
          clFiveDonationManualPayment, clFourDonationPaymentDetail, clOneDonationPayment,
          clRemainingTimeDonationPaymentDetail, clThreeDonationPaymentDetail,
          clTwoDonationPaymentDetail, clVerificationSuccessDonationPaymentDetail,
          cvConfirmationDonationPaymentDetail, ivAtmGuideArrowDonationPaymentDetail,
          ivBankAccountNumberDonationPaymentDetail, ivDonationPaymentSummaryAtmLogo,
          ivDonationPaymentSummaryBankLogo, ivIBankingArrowDonationPaymentDetail,
          ivIBankingGuideArrowDonationPaymentDetail, ivInfoCancelDonationPaymentDetail,
          ivInfoTransferGuideDonationPaymentDetail, ivInformationDonationPaymentDetail,
          ivMBankingGuideArrowDonationPaymentDetail, ivPaymentMethodDonationPaymentDetail,
          llAtmDonationPaymentDetail, llGuideTransferDonationPaymentDetail,
          llIBankingDonationPaymentDetail, llInfoCodeDonationPaymentDetail,
          llMBankingGuideDonationPaymentDetail, llStatusDonationPaymentDetail,
          lvDonationPaymentPayMethod, binding_pbLoading, rlDonationPaymentDetail,
          rvContentDonationPaymentDetail, text, tvAccountNumberDestinationDonationPaymentDetail,
          tvAtmGuideDescDonationPaymentDetail, tvAtmGuideDonationPaymentDetail,
          tvBankAccountNumberDonationPaymentDetail, tvBankAccountNumberTitleDonationPaymentDetail,
          tvCongratulationsDonationPaymentDetail, tvDateDonationPaymentDetail,
          tvDetailOrderDonationPaymentDetail, tvDiscount, tvDonationPaymentMethod,
          tvDonationPaymentPayMethodManual, tvFinishTransactionKetDonationPaymentDetail,
          tvIBankingGuideDescDonationPaymentDetail, tvInfoCancelDonationPaymentDetail,
          tvInfoTransferGuideDonationPaymentDetail, tvInformationDonationPaymentDetail,
          tvKetRemainingTimeDonationPaymentDetail, tvMBankingGuideDescDonationPaymentDetail,
          tvMBankingGuideDonationPaymentDetail, tvNameDonationPaymentDetail,
          tvNoticeCancelDonationPaymentDetail, tvNoticeDonationPaymentDetail,
          tvNoticeStarDonationPaymentDetail, tvOrderIdDonationPaymentDetail,
          tvOrderIdTitleDonationPaymentDetail, tvOrderTimeLimitDonationPaymentDetail,
          tvServiceFee, tvStatusDonationPaymentDetail, tvStatusTransactionDonationPaymentDetail,
          tvTaxAmount, tvTotalDiscount, tvTotalPaymentDonationPaymentDetail,
          tvTotalPaymentFinalDonationPaymentDetail, tvTotalPaymentNominalDonationPaymentDetail,
          tvTotalPaymentTitleDonationPaymentDetail, tvTotalServiceFee, tvTotalTaxAmount,
          tvUniqueCodeDonationPaymentDetail, tvUniqueCodeNominalDonationPaymentDetail);
    }
    // Runs only after a break, with id holding the failed lookup's id. getResourceName turns it
    // into its full package:type/entry name, so the message identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound object. Catching this exception is the only way to continue with a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
