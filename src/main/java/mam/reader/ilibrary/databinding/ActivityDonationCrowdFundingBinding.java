/*
 * Gives typed access to the views of the activity_donation_crowd_funding layout: a collapsing
 * toolbar and toolbar, two circular avatars, image views, two relative layouts, a linear layout, a
 * progress bar, a button and fifteen text views. The two inflate overloads create the view tree
 * and both end in bind. bind resolves all 26 child views by ID in a fixed order and then calls the
 * private constructor. Because a binding exists only after every lookup succeeds, each public
 * field is non-null for the life of the object. Unlike a layout with an include, every field here
 * is a plain view, not a nested binding.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import mam.reader.elibraryuhafiz.R;

public final class ActivityDonationCrowdFundingBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind casts the given view to ConstraintLayout, so a root of
   * any other type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.btn_donation. Every field name here is the camel-case form of its XML ID, so
   * renaming an ID in the layout renames the field and breaks its callers.
   */
  @NonNull
  public final Button btnDonation;

  /**
   * Typed as the hdodenhof CircleImageView, so that class's own setters are available through this
   * field. It is bound from R.id.civ_beneficiary_avatar_crowd_funding.
   */
  @NonNull
  public final CircleImageView civBeneficiaryAvatarCrowdFunding;

  @NonNull
  public final CircleImageView civFundraiserAvatarCrowdFunding;

  /**
   * Typed as a plain ImageView, unlike the two CircleImageView fields above. A CircleImageView in
   * the layout would still bind here, since it extends ImageView, but only ImageView methods are
   * exposed through this field.
   */
  @NonNull
  public final ImageView civFundraiserVerifiedLogoCrowdFunding;

  /**
   * Bound from R.id.collapsing_toolbar_home_frag, which is the ID this layout uses for its
   * CollapsingToolbarLayout.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarHomeFrag;

  @NonNull
  public final ImageView ivImagePostActivity;

  @NonNull
  public final ImageView ivVerifiedLogoBeneficiaryCrowdFunding;

  @NonNull
  public final LinearLayout llButtonActionCrowdFunding;

  @NonNull
  public final ProgressBar pbReadBook;

  @NonNull
  public final RelativeLayout rlBeneficiaryInfoCrowdFunding;

  @NonNull
  public final RelativeLayout rlFundraiserAvatarCrowdFunding;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. That is the type
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBeneficiaryAccountStatusCrowdFounding;

  @NonNull
  public final TextView tvBeneficiaryCrowdFunding;

  @NonNull
  public final TextView tvBeneficiaryNameCrowdFunding;

  @NonNull
  public final TextView tvDescCrowdFunding;

  @NonNull
  public final TextView tvEventDescCrowdFunding;

  @NonNull
  public final TextView tvFundraiserCrowdFunding;

  @NonNull
  public final TextView tvFundraiserNameCrowdFunding;

  @NonNull
  public final TextView tvNewestProgressCrowdFunding;

  @NonNull
  public final TextView tvNominalGetCrowdFounding;

  @NonNull
  public final TextView tvNominalTargetCrowdFounding;

  @NonNull
  public final TextView tvRemainingTheDayCrowdFounding;

  @NonNull
  public final TextView tvTitleCrowdFunding;

  @NonNull
  public final TextView tvTotalDonorCrowdFounding;

  @NonNull
  public final TextView tvVerifiedAccountStatusCrowdFounding;

  private ActivityDonationCrowdFundingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDonation, @NonNull CircleImageView civBeneficiaryAvatarCrowdFunding,
      @NonNull CircleImageView civFundraiserAvatarCrowdFunding,
      @NonNull ImageView civFundraiserVerifiedLogoCrowdFunding,
      @NonNull CollapsingToolbarLayout collapsingToolbarHomeFrag,
      @NonNull ImageView ivImagePostActivity,
      @NonNull ImageView ivVerifiedLogoBeneficiaryCrowdFunding,
      @NonNull LinearLayout llButtonActionCrowdFunding, @NonNull ProgressBar pbReadBook,
      @NonNull RelativeLayout rlBeneficiaryInfoCrowdFunding,
      @NonNull RelativeLayout rlFundraiserAvatarCrowdFunding, @NonNull Toolbar toolbar,
      @NonNull TextView tvBeneficiaryAccountStatusCrowdFounding,
      @NonNull TextView tvBeneficiaryCrowdFunding, @NonNull TextView tvBeneficiaryNameCrowdFunding,
      @NonNull TextView tvDescCrowdFunding, @NonNull TextView tvEventDescCrowdFunding,
      @NonNull TextView tvFundraiserCrowdFunding, @NonNull TextView tvFundraiserNameCrowdFunding,
      @NonNull TextView tvNewestProgressCrowdFunding,
      @NonNull TextView tvNominalGetCrowdFounding,
      @NonNull TextView tvNominalTargetCrowdFounding,
      @NonNull TextView tvRemainingTheDayCrowdFounding, @NonNull TextView tvTitleCrowdFunding,
      @NonNull TextView tvTotalDonorCrowdFounding,
      @NonNull TextView tvVerifiedAccountStatusCrowdFounding) {
    this.rootView = rootView;
    this.btnDonation = btnDonation;
    this.civBeneficiaryAvatarCrowdFunding = civBeneficiaryAvatarCrowdFunding;
    this.civFundraiserAvatarCrowdFunding = civFundraiserAvatarCrowdFunding;
    this.civFundraiserVerifiedLogoCrowdFunding = civFundraiserVerifiedLogoCrowdFunding;
    this.collapsingToolbarHomeFrag = collapsingToolbarHomeFrag;
    this.ivImagePostActivity = ivImagePostActivity;
    this.ivVerifiedLogoBeneficiaryCrowdFunding = ivVerifiedLogoBeneficiaryCrowdFunding;
    this.llButtonActionCrowdFunding = llButtonActionCrowdFunding;
    this.pbReadBook = pbReadBook;
    this.rlBeneficiaryInfoCrowdFunding = rlBeneficiaryInfoCrowdFunding;
    this.rlFundraiserAvatarCrowdFunding = rlFundraiserAvatarCrowdFunding;
    this.toolbar = toolbar;
    this.tvBeneficiaryAccountStatusCrowdFounding = tvBeneficiaryAccountStatusCrowdFounding;
    this.tvBeneficiaryCrowdFunding = tvBeneficiaryCrowdFunding;
    this.tvBeneficiaryNameCrowdFunding = tvBeneficiaryNameCrowdFunding;
    this.tvDescCrowdFunding = tvDescCrowdFunding;
    this.tvEventDescCrowdFunding = tvEventDescCrowdFunding;
    this.tvFundraiserCrowdFunding = tvFundraiserCrowdFunding;
    this.tvFundraiserNameCrowdFunding = tvFundraiserNameCrowdFunding;
    this.tvNewestProgressCrowdFunding = tvNewestProgressCrowdFunding;
    this.tvNominalGetCrowdFounding = tvNominalGetCrowdFounding;
    this.tvNominalTargetCrowdFounding = tvNominalTargetCrowdFounding;
    this.tvRemainingTheDayCrowdFounding = tvRemainingTheDayCrowdFounding;
    this.tvTitleCrowdFunding = tvTitleCrowdFunding;
    this.tvTotalDonorCrowdFounding = tvTotalDonorCrowdFounding;
    this.tvVerifiedAccountStatusCrowdFounding = tvVerifiedAccountStatusCrowdFounding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonationCrowdFundingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root receives no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonationCrowdFundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself. A non-null parent
    // is used only to generate layout params for that root.
    View root = inflater.inflate(R.layout.activity_donation_crowd_funding, parent, false);
    // Attaching is done here by hand, after inflation. A null parent with attachToParent true
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so a layout missing any required view fails at inflation
    // time rather than on first use.
    return bind(root);
  }

  @NonNull
  public static ActivityDonationCrowdFundingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the first missing view in
    // the order below. The order of these steps therefore decides which view a failure reports.
    missingId: {
      id = R.id.btn_donation;
      Button btnDonation = ViewBindings.findChildViewById(rootView, id);
      if (btnDonation == null) {
        break missingId;
      }

      id = R.id.civ_beneficiary_avatar_crowd_funding;
      // The assignment type must match the view declared in XML. A mismatched tag makes the
      // generic findChildViewById return a view that fails with ClassCastException here, not with
      // the missing-view error.
      CircleImageView civBeneficiaryAvatarCrowdFunding = ViewBindings.findChildViewById(rootView, id);
      if (civBeneficiaryAvatarCrowdFunding == null) {
        break missingId;
      }

      id = R.id.civ_fundraiser_avatar_crowd_funding;
      CircleImageView civFundraiserAvatarCrowdFunding = ViewBindings.findChildViewById(rootView, id);
      if (civFundraiserAvatarCrowdFunding == null) {
        break missingId;
      }

      id = R.id.civ_fundraiser_verified_logo_crowd_funding;
      ImageView civFundraiserVerifiedLogoCrowdFunding = ViewBindings.findChildViewById(rootView, id);
      if (civFundraiserVerifiedLogoCrowdFunding == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_home_frag;
      CollapsingToolbarLayout collapsingToolbarHomeFrag = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarHomeFrag == null) {
        break missingId;
      }

      id = R.id.iv_image_post_activity;
      ImageView ivImagePostActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePostActivity == null) {
        break missingId;
      }

      id = R.id.iv_verified_logo_beneficiary_crowd_funding;
      ImageView ivVerifiedLogoBeneficiaryCrowdFunding = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifiedLogoBeneficiaryCrowdFunding == null) {
        break missingId;
      }

      id = R.id.ll_button_action_crowd_funding;
      LinearLayout llButtonActionCrowdFunding = ViewBindings.findChildViewById(rootView, id);
      if (llButtonActionCrowdFunding == null) {
        break missingId;
      }

      id = R.id.pb_read_book;
      ProgressBar pbReadBook = ViewBindings.findChildViewById(rootView, id);
      if (pbReadBook == null) {
        break missingId;
      }

      id = R.id.rl_beneficiary_info_crowd_funding;
      RelativeLayout rlBeneficiaryInfoCrowdFunding = ViewBindings.findChildViewById(rootView, id);
      if (rlBeneficiaryInfoCrowdFunding == null) {
        break missingId;
      }

      id = R.id.rl_fundraiser_avatar_crowd_funding;
      RelativeLayout rlFundraiserAvatarCrowdFunding = ViewBindings.findChildViewById(rootView, id);
      if (rlFundraiserAvatarCrowdFunding == null) {
        break missingId;
      }

      // The ID is the bare name toolbar. Lookups search under rootView only, so a same-named view
      // elsewhere in the activity does not interfere.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_beneficiary_account_status_crowd_founding;
      TextView tvBeneficiaryAccountStatusCrowdFounding = ViewBindings.findChildViewById(rootView, id);
      if (tvBeneficiaryAccountStatusCrowdFounding == null) {
        break missingId;
      }

      id = R.id.tv_beneficiary_crowd_funding;
      TextView tvBeneficiaryCrowdFunding = ViewBindings.findChildViewById(rootView, id);
      if (tvBeneficiaryCrowdFunding == null) {
        break missingId;
      }

      id = R.id.tv_beneficiary_name_crowd_funding;
      TextView tvBeneficiaryNameCrowdFunding = ViewBindings.findChildViewById(rootView, id);
      if (tvBeneficiaryNameCrowdFunding == null) {
        break missingId;
      }

      id = R.id.tv_desc_crowd_funding;
      TextView tvDescCrowdFunding = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCrowdFunding == null) {
        break missingId;
      }

      id = R.id.tv_event_desc_crowd_funding;
      TextView tvEventDescCrowdFunding = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDescCrowdFunding == null) {
        break missingId;
      }

      id = R.id.tv_fundraiser_crowd_funding;
      TextView tvFundraiserCrowdFunding = ViewBindings.findChildViewById(rootView, id);
      if (tvFundraiserCrowdFunding == null) {
        break missingId;
      }

      id = R.id.tv_fundraiser_name_crowd_funding;
      TextView tvFundraiserNameCrowdFunding = ViewBindings.findChildViewById(rootView, id);
      if (tvFundraiserNameCrowdFunding == null) {
        break missingId;
      }

      id = R.id.tv_newest_progress_crowd_funding;
      TextView tvNewestProgressCrowdFunding = ViewBindings.findChildViewById(rootView, id);
      if (tvNewestProgressCrowdFunding == null) {
        break missingId;
      }

      id = R.id.tv_nominal_get_crowd_founding;
      TextView tvNominalGetCrowdFounding = ViewBindings.findChildViewById(rootView, id);
      if (tvNominalGetCrowdFounding == null) {
        break missingId;
      }

      id = R.id.tv_nominal_target_crowd_founding;
      TextView tvNominalTargetCrowdFounding = ViewBindings.findChildViewById(rootView, id);
      if (tvNominalTargetCrowdFounding == null) {
        break missingId;
      }

      id = R.id.tv_remaining_the_day_crowd_founding;
      TextView tvRemainingTheDayCrowdFounding = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTheDayCrowdFounding == null) {
        break missingId;
      }

      id = R.id.tv_title_crowd_funding;
      TextView tvTitleCrowdFunding = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCrowdFunding == null) {
        break missingId;
      }

      id = R.id.tv_total_donor_crowd_founding;
      TextView tvTotalDonorCrowdFounding = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDonorCrowdFounding == null) {
        break missingId;
      }

      // Last of the 26 lookups. Any view added to the layout with an ID gets its own step and
      // constructor argument.
      id = R.id.tv_verified_account_status_crowd_founding;
      TextView tvVerifiedAccountStatusCrowdFounding = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifiedAccountStatusCrowdFounding == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view. Argument order matches the
      // constructor's parameter list, which is alphabetical by field name.
      return new ActivityDonationCrowdFundingBinding((ConstraintLayout) rootView, btnDonation,
          civBeneficiaryAvatarCrowdFunding, civFundraiserAvatarCrowdFunding,
          civFundraiserVerifiedLogoCrowdFunding, collapsingToolbarHomeFrag, ivImagePostActivity,
          ivVerifiedLogoBeneficiaryCrowdFunding, llButtonActionCrowdFunding, pbReadBook,
          rlBeneficiaryInfoCrowdFunding, rlFundraiserAvatarCrowdFunding, toolbar,
          tvBeneficiaryAccountStatusCrowdFounding, tvBeneficiaryCrowdFunding,
          tvBeneficiaryNameCrowdFunding, tvDescCrowdFunding, tvEventDescCrowdFunding,
          tvFundraiserCrowdFunding, tvFundraiserNameCrowdFunding, tvNewestProgressCrowdFunding,
          tvNominalGetCrowdFounding, tvNominalTargetCrowdFounding,
          tvRemainingTheDayCrowdFounding, tvTitleCrowdFunding, tvTotalDonorCrowdFounding,
          tvVerifiedAccountStatusCrowdFounding);
    }
    // Converts the saved numeric ID into a name of the form package:id/entry. For example, if
    // tv_title_crowd_funding is absent, 23 lookups succeed, the 24th breaks, and that entry name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown as NullPointerException, so callers catching only inflation exceptions will
    // not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
