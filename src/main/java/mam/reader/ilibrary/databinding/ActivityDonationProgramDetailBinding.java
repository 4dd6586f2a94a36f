/*
 * Binds the views of the donation program detail layout to typed, final fields so callers can
 * reach them without their own lookups. Callers get an instance through either inflate overload,
 * which inflates the layout and hands its root to bind, or by calling bind directly on an existing
 * view tree. bind looks up every required view by resource ID in a fixed order and builds the
 * instance only when all of them are found. The first absent view ends the lookup and is reported
 * by name in a NullPointerException. One field holds a nested binding for an included progress
 * layout rather than a view.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
 * Instances cannot change after construction: every field is final, and because the constructor is
 * private, bind is the only way to obtain one.
 */
public final class ActivityDonationProgramDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind obtains it by casting
   * the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is non-null once an instance exists, because bind rejects any tree in
   * which one of them is absent.
   */
  @NonNull
  public final AppBarLayout appbarDonationContentGetTotal;

  @NonNull
  public final ImageButton btnSearchEpustakaDonationDetail;

  @NonNull
  public final EditText etSearchEpustakaDonationDetail;

  @NonNull
  public final Button getTotalBtnCancel;

  @NonNull
  public final Button getTotalBtnContinue;

  @NonNull
  public final ConstraintLayout getTotalCl;

  @NonNull
  public final EditText getTotalEtChooseTotalCopy;

  @NonNull
  public final LinearLayout getTotalLlChooseTotalCopy;

  @NonNull
  public final LinearLayout getTotalLlConfirmation;

  @NonNull
  public final ConstraintLayout getTotalSvMajor;

  @NonNull
  public final TextView getTotalTvAuthorOrDuration;

  @NonNull
  public final TextView getTotalTvTittle;

  @NonNull
  public final TextView getTotalTvTotalCopy;

  @NonNull
  public final TextView getTotalTvTotalPayment;

  @NonNull
  public final TextView getTotalTvTotalPaymentContent;

  @NonNull
  public final TextView getTotalTvTotalPaymentContentDonation;

  @NonNull
  public final RelativeLayout getTotalVLoadCover;

  @NonNull
  public final CardView itemDonationAudioItemCvCover;

  @NonNull
  public final ImageView itemDonationAudioItemIvCover;

  @NonNull
  public final CardView itemDonationBookItemCvCover;

  @NonNull
  public final ImageView itemDonationBookItemIvCover;

  @NonNull
  public final CardView itemDonationVideoItemCvCover;

  @NonNull
  public final ImageView itemDonationVideoItemIvCover;

  @NonNull
  public final ImageView ivSortDonationDetail;

  /**
   * Holds a binding of the included progress layout rather than the view itself, so that layout's
   * inner views are reached through this object.
   */
  @NonNull
  public final LayoutProgressSmallBinding pbDonationDetail;

  @NonNull
  public final ProgressBar pbEpustakaDonationDetail;

  @NonNull
  public final RecyclerView rvEpustakaDonationDetail;

  @NonNull
  public final TextView tvDelimit;

  @NonNull
  public final TextView tvEpustakaCount;

  @NonNull
  public final ScrollView vDonationDetail;

  /**
   * Stores each argument unchanged and performs no checks of its own, because bind calls it only
   * after every lookup has returned a non-null view.
   */
  private ActivityDonationProgramDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarDonationContentGetTotal,
      @NonNull ImageButton btnSearchEpustakaDonationDetail,
      @NonNull EditText etSearchEpustakaDonationDetail, @NonNull Button getTotalBtnCancel,
      @NonNull Button getTotalBtnContinue, @NonNull ConstraintLayout getTotalCl,
      @NonNull EditText getTotalEtChooseTotalCopy,
      @NonNull LinearLayout getTotalLlChooseTotalCopy,
      @NonNull LinearLayout getTotalLlConfirmation, @NonNull ConstraintLayout getTotalSvMajor,
      @NonNull TextView getTotalTvAuthorOrDuration, @NonNull TextView getTotalTvTittle,
      @NonNull TextView getTotalTvTotalCopy, @NonNull TextView getTotalTvTotalPayment,
      @NonNull TextView getTotalTvTotalPaymentContent,
      @NonNull TextView getTotalTvTotalPaymentContentDonation,
      @NonNull RelativeLayout getTotalVLoadCover, @NonNull CardView itemDonationAudioItemCvCover,
      @NonNull ImageView itemDonationAudioItemIvCover,
      @NonNull CardView itemDonationBookItemCvCover,
      @NonNull ImageView itemDonationBookItemIvCover,
      @NonNull CardView itemDonationVideoItemCvCover,
      @NonNull ImageView itemDonationVideoItemIvCover, @NonNull ImageView ivSortDonationDetail,
      @NonNull LayoutProgressSmallBinding pbDonationDetail,
      @NonNull ProgressBar pbEpustakaDonationDetail,
      @NonNull RecyclerView rvEpustakaDonationDetail, @NonNull TextView tvDelimit,
      @NonNull TextView tvEpustakaCount, @NonNull ScrollView vDonationDetail) {
    this.rootView = rootView;
    this.appbarDonationContentGetTotal = appbarDonationContentGetTotal;
    this.btnSearchEpustakaDonationDetail = btnSearchEpustakaDonationDetail;
    this.etSearchEpustakaDonationDetail = etSearchEpustakaDonationDetail;
    this.getTotalBtnCancel = getTotalBtnCancel;
    this.getTotalBtnContinue = getTotalBtnContinue;
    this.getTotalCl = getTotalCl;
    this.getTotalEtChooseTotalCopy = getTotalEtChooseTotalCopy;
    this.getTotalLlChooseTotalCopy = getTotalLlChooseTotalCopy;
    this.getTotalLlConfirmation = getTotalLlConfirmation;
    this.getTotalSvMajor = getTotalSvMajor;
    this.getTotalTvAuthorOrDuration = getTotalTvAuthorOrDuration;
    this.getTotalTvTittle = getTotalTvTittle;
    this.getTotalTvTotalCopy = getTotalTvTotalCopy;
    this.getTotalTvTotalPayment = getTotalTvTotalPayment;
    this.getTotalTvTotalPaymentContent = getTotalTvTotalPaymentContent;
    this.getTotalTvTotalPaymentContentDonation = getTotalTvTotalPaymentContentDonation;
    this.getTotalVLoadCover = getTotalVLoadCover;
    this.itemDonationAudioItemCvCover = itemDonationAudioItemCvCover;
    this.itemDonationAudioItemIvCover = itemDonationAudioItemIvCover;
    this.itemDonationBookItemCvCover = itemDonationBookItemCvCover;
    this.itemDonationBookItemIvCover = itemDonationBookItemIvCover;
    this.itemDonationVideoItemCvCover = itemDonationVideoItemCvCover;
    this.itemDonationVideoItemIvCover = itemDonationVideoItemIvCover;
    this.ivSortDonationDetail = ivSortDonationDetail;
    this.pbDonationDetail = pbDonationDetail;
    this.pbEpustakaDonationDetail = pbEpustakaDonationDetail;
    this.rvEpustakaDonationDetail = rvEpustakaDonationDetail;
    this.tvDelimit = tvDelimit;
    this.tvEpustakaCount = tvEpustakaCount;
    this.vDonationDetail = vDonationDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root held since construction, which is the same object that was passed into
    // bind.
    return rootView;
  }

  @NonNull
  public static ActivityDonationProgramDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonationProgramDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so the root's layout attributes are resolved against it, and attachment happens
    // on the next lines instead.
    View root = inflater.inflate(R.layout.activity_donation_program_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same lookup path as a view supplied from outside, so a
    // layout that lacks a required ID fails here as well.
    return bind(root);
  }

  /**
   * Turns an existing view tree into a binding and requires every listed ID to be present beneath
   * rootView. rootView itself must be a ConstraintLayout because of the cast before construction.
   */
  @NonNull
  public static ActivityDonationProgramDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by resource name.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path, with id still holding the ID that was not found.
    missingId: {
      id = R.id.appbar_donation_content_get_total;
      // The generic lookup takes its type, AppBarLayout, from the assignment. A view with this ID
      // but a different class raises ClassCastException here rather than the missing-view error.
      AppBarLayout appbarDonationContentGetTotal = ViewBindings.findChildViewById(rootView, id);
      if (appbarDonationContentGetTotal == null) {
        // Lookups run in field order, so when several IDs are absent only the first one in this
        // sequence is named. For example, if both the cancel and continue buttons are missing, the
        // cancel button's ID is reported.
        break missingId;
      }

      id = R.id.btn_search_epustaka_donation_detail;
      ImageButton btnSearchEpustakaDonationDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchEpustakaDonationDetail == null) {
        break missingId;
      }

      id = R.id.et_search_epustaka_donation_detail;
      EditText etSearchEpustakaDonationDetail = ViewBindings.findChildViewById(rootView, id);
      if (etSearchEpustakaDonationDetail == null) {
        break missingId;
      }

      id = R.id.getTotal_btnCancel;
      Button getTotalBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (getTotalBtnCancel == null) {
        break missingId;
      }

      id = R.id.getTotal_btnContinue;
      Button getTotalBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (getTotalBtnContinue == null) {
        break missingId;
      }

      id = R.id.getTotal_cl;
      ConstraintLayout getTotalCl = ViewBindings.findChildViewById(rootView, id);
      if (getTotalCl == null) {
        break missingId;
      }

      id = R.id.getTotal_etChooseTotalCopy;
      EditText getTotalEtChooseTotalCopy = ViewBindings.findChildViewById(rootView, id);
      if (getTotalEtChooseTotalCopy == null) {
        break missingId;
      }

      id = R.id.getTotal_LlChooseTotalCopy;
      LinearLayout getTotalLlChooseTotalCopy = ViewBindings.findChildViewById(rootView, id);
      if (getTotalLlChooseTotalCopy == null) {
        break missingId;
      }

      id = R.id.getTotal_LlConfirmation;
      LinearLayout getTotalLlConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (getTotalLlConfirmation == null) {
        break missingId;
      }

      id = R.id.getTotal_svMajor;
      ConstraintLayout getTotalSvMajor = ViewBindings.findChildViewById(rootView, id);
      if (getTotalSvMajor == null) {
        break missingId;
      }

      id = R.id.getTotal_tvAuthorOrDuration;
      TextView getTotalTvAuthorOrDuration = ViewBindings.findChildViewById(rootView, id);
      if (getTotalTvAuthorOrDuration == null) {
        break missingId;
      }

      id = R.id.getTotal_tvTittle;
      TextView getTotalTvTittle = ViewBindings.findChildViewById(rootView, id);
      if (getTotalTvTittle == null) {
        break missingId;
      }

      id = R.id.getTotal_tvTotalCopy;
      TextView getTotalTvTotalCopy = ViewBindings.findChildViewById(rootView, id);
      if (getTotalTvTotalCopy == null) {
        break missingId;
      }

      id = R.id.getTotal_tvTotalPayment;
      TextView getTotalTvTotalPayment = ViewBindings.findChildViewById(rootView, id);
      if (getTotalTvTotalPayment == null) {
        break missingId;
      }

      id = R.id.getTotal_tvTotalPaymentContent;
      TextView getTotalTvTotalPaymentContent = ViewBindings.findChildViewById(rootView, id);
      if (getTotalTvTotalPaymentContent == null) {
        break missingId;
      }

      id = R.id.getTotal_tvTotalPaymentContentDonation;
      TextView getTotalTvTotalPaymentContentDonation = ViewBindings.findChildViewById(rootView, id);
      if (getTotalTvTotalPaymentContentDonation == null) {
        break missingId;
      }

      id = R.id.getTotal_vLoadCover;
      RelativeLayout getTotalVLoadCover = ViewBindings.findChildViewById(rootView, id);
      if (getTotalVLoadCover == null) {
        break missingId;
      }

      id = R.id.itemDonation_audio_item_cvCover;
      CardView itemDonationAudioItemCvCover = ViewBindings.findChildViewById(rootView, id);
      if (itemDonationAudioItemCvCover == null) {
        break missingId;
      }

      id = R.id.itemDonation_audio_item_ivCover;
      ImageView itemDonationAudioItemIvCover = ViewBindings.findChildViewById(rootView, id);
      if (itemDonationAudioItemIvCover == null) {
        break missingId;
      }

      id = R.id.itemDonation_book_item_cvCover;
      CardView itemDonationBookItemCvCover = ViewBindings.findChildViewById(rootView, id);
      if (itemDonationBookItemCvCover == null) {
        break missingId;
      }

      id = R.id.itemDonation_book_item_ivCover;
      ImageView itemDonationBookItemIvCover = ViewBindings.findChildViewById(rootView, id);
      if (itemDonationBookItemIvCover == null) {
        break missingId;
      }

      id = R.id.itemDonation_video_item_cvCover;
      CardView itemDonationVideoItemCvCover = ViewBindings.findChildViewById(rootView, id);
      if (itemDonationVideoItemCvCover == null) {
        break missingId;
      }

      id = R.id.itemDonation_video_item_ivCover;
      ImageView itemDonationVideoItemIvCover = ViewBindings.findChildViewById(rootView, id);
      if (itemDonationVideoItemIvCover == null) {
        break missingId;
      }

      id = R.id.iv_sort_donation_detail;
      ImageView ivSortDonationDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivSortDonationDetail == null) {
        break missingId;
      }

      id = R.id.pb_donation_detail;
      // The included layout is looked up as a plain View, because only its root is needed to hand
      // to the nested binding.
      View pbDonationDetail = ViewBindings.findChildViewById(rootView, id);
      if (pbDonationDetail == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates directly out of this method instead of
      // going through the missingId path below, so that binding produces its own message.
      LayoutProgressSmallBinding binding_pbDonationDetail = LayoutProgressSmallBinding.bind(pbDonationDetail);

      id = R.id.pb_epustaka_donation_detail;
      ProgressBar pbEpustakaDonationDetail = ViewBindings.findChildViewById(rootView, id);
      if (pbEpustakaDonationDetail == null) {
        break missingId;
      }

      id = R.id.rv_epustaka_donation_detail;
      RecyclerView rvEpustakaDonationDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvEpustakaDonationDetail == null) {
        break missingId;
      }

      id = R.id.tv_delimit;
      TextView tvDelimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDelimit == null) {
        break missingId;
      }

      id = R.id.tv_epustaka_count;
      TextView tvEpustakaCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEpustakaCount == null) {
        break missingId;
      }

      id = R.id.v_donation_detail;
      ScrollView vDonationDetail = ViewBindings.findChildViewById(rootView, id);
      if (vDonationDetail == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the
      // supplied root is any type other than ConstraintLayout.
      return new ActivityDonationProgramDetailBinding((ConstraintLayout) rootView,
          appbarDonationContentGetTotal, btnSearchEpustakaDonationDetail,
          etSearchEpustakaDonationDetail, getTotalBtnCancel, getTotalBtnContinue, getTotalCl,
          getTotalEtChooseTotalCopy, getTotalLlChooseTotalCopy, getTotalLlConfirmation,
          getTotalSvMajor, getTotalTvAuthorOrDuration, getTotalTvTittle, getTotalTvTotalCopy,
          getTotalTvTotalPayment, getTotalTvTotalPaymentContent,
          getTotalTvTotalPaymentContentDonation, getTotalVLoadCover, itemDonationAudioItemCvCover,
          itemDonationAudioItemIvCover, itemDonationBookItemCvCover, itemDonationBookItemIvCover,
          itemDonationVideoItemCvCover, itemDonationVideoItemIvCover, ivSortDonationDetail,
          binding_pbDonationDetail, pbEpustakaDonationDetail, rvEpustakaDonationDetail,
          tvDelimit, tvEpustakaCount, vDonationDetail);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full
    // package:type/entry form, so the message names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. A mismatched layout is always reported by throwing, either here or
    // from one of the casts or nested binds above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
