/*
 * Binds the donation payment summary screen's layout to typed fields, so callers can read its
 * views without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or call bind on a view tree they already hold. bind looks up
 * each required child by id in a fixed order and passes them to the private constructor, which
 * stores them in final fields. The only return path comes after every lookup has succeeded, so a
 * missing view never produces a half-filled binding; the search stops at the first gap and throws
 * an exception naming that id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import mam.reader.elibraryuhafiz.R;

/**
 * Holds one final reference per required view. Every field is set once in the constructor and
 * never reassigned, so a binding keeps pointing at the tree it was bound from for its whole life.
 */
public final class ActivityDonationPaymentSummaryBinding implements ViewBinding {
    /**
     * Top of the bound tree, kept private and exposed through getRoot. Its ConstraintLayout type
     * rests on the cast at the end of bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public fields follow the same order in which bind looks up their ids. Each is non-null
     * because bind refuses to build the binding if any lookup comes back null.
     */
    @NonNull
    public final AppBarLayout appbarDonationPaymentSummary;

    @NonNull
    public final Button btnPaymentSummary;

    @NonNull
    public final ImageView donationPaymentIvIndicator;

    /**
     * This view and the one below are typed as plain View, so callers get only View's API for
     * them.
     */
    @NonNull
    public final View donationPaymentSummaryLineBottom;

    @NonNull
    public final View donationPaymentSummaryLineTop;

    @NonNull
    public final TextView donationPaymentTvInformationPay;

    @NonNull
    public final ImageView ivDonationPaymentSummaryAtmLogo;

    @NonNull
    public final ImageView ivDonationPaymentSummaryBankLogo;

    @NonNull
    public final ImageView ivDonationPaymentSummaryInformationPay;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final LinearLayout llDonationPaymentSummary;

    @NonNull
    public final LinearLayout lvDonationPaymentPayMethod;

    @NonNull
    public final ProgressBar pbDonationPaymentSummaryNominal;

    /**
     * bind attaches no adapter to this list; the code using the binding has to supply one before
     * any rows can appear.
     */
    @NonNull
    public final RecyclerView rvDonationPaymentSummaryContributions;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvDonationPaymentMethod;

    @NonNull
    public final TextView tvDonationPaymentPayMethodManual;

    @NonNull
    public final TextView tvDonationPaymentSummaryNominal;

    @NonNull
    public final TextView tvDonationPaymentSummaryTotalPayment;

    @NonNull
    public final TextView tvServicePrice;

    @NonNull
    public final TextView tvSubtotal;

    @NonNull
    public final TextView tvTaxAmount;

    @NonNull
    public final TextView tvTotalBill;

    @NonNull
    public final LinearLayout vDonationPaymentSummaryAttention;

    @NonNull
    public final LinearLayout vDonationPaymentSummaryDetail;

    @NonNull
    public final NestedScrollView vDonationPaymentSummaryPayMethodInformation;

    /**
     * Private, so bind is the only way to obtain an instance, and the non-null guarantee on every
     * field depends entirely on bind's checks.
     */
    private ActivityDonationPaymentSummaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appbarDonationPaymentSummary, @NonNull Button btnPaymentSummary,
            @NonNull ImageView donationPaymentIvIndicator,
            @NonNull View donationPaymentSummaryLineBottom,
            @NonNull View donationPaymentSummaryLineTop,
            @NonNull TextView donationPaymentTvInformationPay,
            @NonNull ImageView ivDonationPaymentSummaryAtmLogo,
            @NonNull ImageView ivDonationPaymentSummaryBankLogo,
            @NonNull ImageView ivDonationPaymentSummaryInformationPay,
            @NonNull LinearLayout linearLayout4, @NonNull LinearLayout llDonationPaymentSummary,
            @NonNull LinearLayout lvDonationPaymentPayMethod,
            @NonNull ProgressBar pbDonationPaymentSummaryNominal,
            @NonNull RecyclerView rvDonationPaymentSummaryContributions,
            @NonNull TextView tvDiscount, @NonNull TextView tvDonationPaymentMethod,
            @NonNull TextView tvDonationPaymentPayMethodManual,
            @NonNull TextView tvDonationPaymentSummaryNominal,
            @NonNull TextView tvDonationPaymentSummaryTotalPayment,
            @NonNull TextView tvServicePrice, @NonNull TextView tvSubtotal,
            @NonNull TextView tvTaxAmount, @NonNull TextView tvTotalBill,
            @NonNull LinearLayout vDonationPaymentSummaryAttention,
            @NonNull LinearLayout vDonationPaymentSummaryDetail,
            @NonNull NestedScrollView vDonationPaymentSummaryPayMethodInformation) {
        // These are plain assignments in parameter order. The argument order in bind must match
        // this parameter list exactly. Many parameters share a type (ten are TextViews), so a
        // swapped pair would still compile but would wire the wrong view to a field.
        this.rootView = rootView;
        this.appbarDonationPaymentSummary = appbarDonationPaymentSummary;
        this.btnPaymentSummary = btnPaymentSummary;
        this.donationPaymentIvIndicator = donationPaymentIvIndicator;
        this.donationPaymentSummaryLineBottom = donationPaymentSummaryLineBottom;
        this.donationPaymentSummaryLineTop = donationPaymentSummaryLineTop;
        this.donationPaymentTvInformationPay = donationPaymentTvInformationPay;
        this.ivDonationPaymentSummaryAtmLogo = ivDonationPaymentSummaryAtmLogo;
        this.ivDonationPaymentSummaryBankLogo = ivDonationPaymentSummaryBankLogo;
        this.ivDonationPaymentSummaryInformationPay = ivDonationPaymentSummaryInformationPay;
        this.linearLayout4 = linearLayout4;
        this.llDonationPaymentSummary = llDonationPaymentSummary;
        this.lvDonationPaymentPayMethod = lvDonationPaymentPayMethod;
        this.pbDonationPaymentSummaryNominal = pbDonationPaymentSummaryNominal;
        this.rvDonationPaymentSummaryContributions = rvDonationPaymentSummaryContributions;
        this.tvDiscount = tvDiscount;
        this.tvDonationPaymentMethod = tvDonationPaymentMethod;
        this.tvDonationPaymentPayMethodManual = tvDonationPaymentPayMethodManual;
        this.tvDonationPaymentSummaryNominal = tvDonationPaymentSummaryNominal;
        this.tvDonationPaymentSummaryTotalPayment = tvDonationPaymentSummaryTotalPayment;
        this.tvServicePrice = tvServicePrice;
        this.tvSubtotal = tvSubtotal;
        this.tvTaxAmount = tvTaxAmount;
        this.tvTotalBill = tvTotalBill;
        this.vDonationPaymentSummaryAttention = vDonationPaymentSummaryAttention;
        this.vDonationPaymentSummaryDetail = vDonationPaymentSummaryDetail;
        this.vDonationPaymentSummaryPayMethodInformation = vDonationPaymentSummaryPayMethodInformation;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers that need the layout
     * type can use the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for the no-parent case: it delegates with a null parent and no attaching. With no
     * parent, the inflater applies no parent layout params to the returned root.
     */
    @NonNull
    public static ActivityDonationPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without letting the inflater attach, then attaches by hand only if asked. This way
     * bind always receives the layout's own root; with attach set to true, LayoutInflater would
     * return the parent instead.
     */
    @NonNull
    public static ActivityDonationPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it still supplies layout params for root here, even though the
        // inflater is told not to attach.
        View root = inflater.inflate(R.layout.activity_donation_payment_summary, parent, false);
        // A caller passing true must also pass a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree inflated elsewhere as long as it contains every id looked up below. The
     * root itself must be a ConstraintLayout because of the final cast.
     */
    @NonNull
    public static ActivityDonationPaymentSummaryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Labelled block: each failed lookup breaks out while id still holds the id just tried, so
        // one shared error path after the block can report it. For example, if the app bar is
        // found but btn_payment_summary is not, id equals R.id.btn_payment_summary at the break,
        // and the later ids are never looked up.
        missingId: {
            // Each id is stored in id before its lookup, never after. Keep that order in any new
            // lookup, or the error path would name the wrong view.
            id = R.id.appbar_donation_payment_summary;
            AppBarLayout appbarDonationPaymentSummary = ViewBindings.findChildViewById(rootView, id);
            if (appbarDonationPaymentSummary == null) {
                break missingId;
            }

            id = R.id.btn_payment_summary;
            Button btnPaymentSummary = ViewBindings.findChildViewById(rootView, id);
            if (btnPaymentSummary == null) {
                break missingId;
            }

            id = R.id.donationPayment_ivIndicator;
            ImageView donationPaymentIvIndicator = ViewBindings.findChildViewById(rootView, id);
            if (donationPaymentIvIndicator == null) {
                break missingId;
            }

            id = R.id.donation_payment_summary_line_bottom;
            View donationPaymentSummaryLineBottom = ViewBindings.findChildViewById(rootView, id);
            if (donationPaymentSummaryLineBottom == null) {
                break missingId;
            }

            id = R.id.donation_payment_summary_line_top;
            View donationPaymentSummaryLineTop = ViewBindings.findChildViewById(rootView, id);
            if (donationPaymentSummaryLineTop == null) {
                break missingId;
            }

            id = R.id.donationPayment_tvInformationPay;
            TextView donationPaymentTvInformationPay = ViewBindings.findChildViewById(rootView, id);
            if (donationPaymentTvInformationPay == null) {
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

            id = R.id.iv_donation_payment_summary_information_pay;
            ImageView ivDonationPaymentSummaryInformationPay = ViewBindings.findChildViewById(rootView, id);
            if (ivDonationPaymentSummaryInformationPay == null) {
                break missingId;
            }

            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = R.id.ll_donation_payment_summary;
            LinearLayout llDonationPaymentSummary = ViewBindings.findChildViewById(rootView, id);
            if (llDonationPaymentSummary == null) {
                break missingId;
            }

            id = R.id.lv_donation_payment_pay_method;
            LinearLayout lvDonationPaymentPayMethod = ViewBindings.findChildViewById(rootView, id);
            if (lvDonationPaymentPayMethod == null) {
                break missingId;
            }

            id = R.id.pb_donation_payment_summary_nominal;
            ProgressBar pbDonationPaymentSummaryNominal = ViewBindings.findChildViewById(rootView, id);
            if (pbDonationPaymentSummaryNominal == null) {
                break missingId;
            }

            id = R.id.rv_donation_payment_summary_contributions;
            RecyclerView rvDonationPaymentSummaryContributions = ViewBindings.findChildViewById(rootView, id);
            if (rvDonationPaymentSummaryContributions == null) {
                break missingId;
            }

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

            id = R.id.tv_donation_payment_summary_nominal;
            TextView tvDonationPaymentSummaryNominal = ViewBindings.findChildViewById(rootView, id);
            if (tvDonationPaymentSummaryNominal == null) {
                break missingId;
            }

            id = R.id.tv_donation_payment_summary_total_payment;
            TextView tvDonationPaymentSummaryTotalPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvDonationPaymentSummaryTotalPayment == null) {
                break missingId;
            }

            id = R.id.tv_service_price;
            TextView tvServicePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvServicePrice == null) {
                break missingId;
            }

            id = R.id.tv_subtotal;
            TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtotal == null) {
                break missingId;
            }

            id = R.id.tv_tax_amount;
            TextView tvTaxAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTaxAmount == null) {
                break missingId;
            }

            id = R.id.tv_total_bill;
            TextView tvTotalBill = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalBill == null) {
                break missingId;
            }

            id = R.id.v_donation_payment_summary_attention;
            LinearLayout vDonationPaymentSummaryAttention = ViewBindings.findChildViewById(rootView, id);
            if (vDonationPaymentSummaryAttention == null) {
                break missingId;
            }

            id = R.id.v_donation_payment_summary_detail;
            LinearLayout vDonationPaymentSummaryDetail = ViewBindings.findChildViewById(rootView, id);
            if (vDonationPaymentSummaryDetail == null) {
                break missingId;
            }

            // Last of the 26 lookups; reaching the return below means every required view was
            // found.
            id = R.id.v_donation_payment_summary_pay_method_information;
            NestedScrollView vDonationPaymentSummaryPayMethodInformation = ViewBindings.findChildViewById(rootView, id);
            if (vDonationPaymentSummaryPayMethodInformation == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout. That check
            // comes only after all the child lookups have passed.
            return new ActivityDonationPaymentSummaryBinding((ConstraintLayout) rootView,
                    appbarDonationPaymentSummary, btnPaymentSummary, donationPaymentIvIndicator,
                    donationPaymentSummaryLineBottom, donationPaymentSummaryLineTop,
                    donationPaymentTvInformationPay, ivDonationPaymentSummaryAtmLogo,
                    ivDonationPaymentSummaryBankLogo, ivDonationPaymentSummaryInformationPay,
                    linearLayout4, llDonationPaymentSummary, lvDonationPaymentPayMethod,
                    pbDonationPaymentSummaryNominal, rvDonationPaymentSummaryContributions,
                    tvDiscount, tvDonationPaymentMethod, tvDonationPaymentPayMethodManual,
                    tvDonationPaymentSummaryNominal, tvDonationPaymentSummaryTotalPayment,
                    tvServicePrice, tvSubtotal, tvTaxAmount, tvTotalBill,
                    vDonationPaymentSummaryAttention, vDonationPaymentSummaryDetail,
                    vDonationPaymentSummaryPayMethodInformation);
        }
        // Reached only through a break. getResourceName turns the numeric id back into its
        // package:type/entry name for the message, and throws Resources.NotFoundException if these
        // resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // A required view missing from the tree surfaces here at bind time as a
        // NullPointerException, instead of as a null field used later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
