/*
 * Gives typed access to the sixteen child views of the item_box_donation_content layout plus its
 * ConstraintLayout root. Control always flows the same way. An inflate overload creates the view
 * tree from the layout resource and optionally adds it to a parent. bind then finds each required
 * child by ID, stops at the first one it cannot find, and reports that view's resource name in a
 * NullPointerException. On success, the private constructor stores every reference in a final
 * field, so the set of views is fixed for the object's lifetime. Callers keep the returned object
 * and read its public fields rather than calling findViewById themselves.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemBoxDonationContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The book, audio and video entries each pair a FrameLayout with an ImageView inside the same
   * layout. bind looks up all three pairs, so the layout must declare all six views even if only
   * one is shown at a time.
   */
  @NonNull
  public final FrameLayout flCoverAudioItemDonation;

  @NonNull
  public final FrameLayout flCoverBookItemDonation;

  @NonNull
  public final FrameLayout flCoverVideoItemDonation;

  @NonNull
  public final TextView itemContributionsTvPricePcs;

  @NonNull
  public final ImageView ivCoverAudioItemDonation;

  @NonNull
  public final ImageView ivCoverBookItemDonation;

  /**
   * Declared as a RelativeLayout, not an ImageView, despite its name. Code that treats it as an
   * image view will not compile.
   */
  @NonNull
  public final RelativeLayout ivCoverItemDonation;

  @NonNull
  public final ImageView ivCoverVideoItemDonation;

  @NonNull
  public final ImageView ivMoreItemDonation;

  /**
   * Keeps the resource ID textView7 as its name. bind requires this view to be present like every
   * other field.
   */
  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvDestinationItemDonation;

  @NonNull
  public final TextView tvQtyCopyAuthorItemDonation;

  @NonNull
  public final TextView tvTimeItemDonation;

  @NonNull
  public final TextView tvTitleItemDonation;

  @NonNull
  public final TextView tvTotalPaymentItemDonation;

  @NonNull
  public final TextView tvTotalPriceItemDonation;

  /**
   * Every parameter is non-null because bind only calls this constructor after all sixteen lookups
   * have returned a view. The argument order must match the field list, or views end up under the
   * wrong names.
   */
  private ItemBoxDonationContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCoverAudioItemDonation,
      @NonNull FrameLayout flCoverBookItemDonation,
      @NonNull FrameLayout flCoverVideoItemDonation, @NonNull TextView itemContributionsTvPricePcs,
      @NonNull ImageView ivCoverAudioItemDonation, @NonNull ImageView ivCoverBookItemDonation,
      @NonNull RelativeLayout ivCoverItemDonation, @NonNull ImageView ivCoverVideoItemDonation,
      @NonNull ImageView ivMoreItemDonation, @NonNull TextView textView7,
      @NonNull TextView tvDestinationItemDonation, @NonNull TextView tvQtyCopyAuthorItemDonation,
      @NonNull TextView tvTimeItemDonation, @NonNull TextView tvTitleItemDonation,
      @NonNull TextView tvTotalPaymentItemDonation, @NonNull TextView tvTotalPriceItemDonation) {
    this.rootView = rootView;
    this.flCoverAudioItemDonation = flCoverAudioItemDonation;
    this.flCoverBookItemDonation = flCoverBookItemDonation;
    this.flCoverVideoItemDonation = flCoverVideoItemDonation;
    this.itemContributionsTvPricePcs = itemContributionsTvPricePcs;
    this.ivCoverAudioItemDonation = ivCoverAudioItemDonation;
    this.ivCoverBookItemDonation = ivCoverBookItemDonation;
    this.ivCoverItemDonation = ivCoverItemDonation;
    this.ivCoverVideoItemDonation = ivCoverVideoItemDonation;
    this.ivMoreItemDonation = ivMoreItemDonation;
    this.textView7 = textView7;
    this.tvDestinationItemDonation = tvDestinationItemDonation;
    this.tvQtyCopyAuthorItemDonation = tvQtyCopyAuthorItemDonation;
    this.tvTimeItemDonation = tvTimeItemDonation;
    this.tvTitleItemDonation = tvTitleItemDonation;
    this.tvTotalPaymentItemDonation = tvTotalPaymentItemDonation;
    this.tvTotalPriceItemDonation = tvTotalPriceItemDonation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxDonationContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root has no layout parameters from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxDonationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent lets the inflater produce layout parameters that fit it. The false
    // flag keeps the root detached so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_box_donation_content, parent, false);
    // With attachToParent true, a null parent causes a NullPointerException at addView. Callers
    // that attach must therefore pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxDonationContentBinding bind(@NonNull View rootView) {
    // Each lookup below sets id first. When a lookup fails, the break leaves id holding exactly
    // the missing view's ID for the error message.
    int id;
    // The labeled block is the success path. Any break jumps past the return to the throw after
    // the block. For example, if tv_time_item_donation is absent, the thirteen earlier lookups
    // succeed, id is set to that ID, and the exception names it.
    missingId: {
      id = R.id.fl_cover_audio_item_donation;
      FrameLayout flCoverAudioItemDonation = ViewBindings.findChildViewById(rootView, id);
      if (flCoverAudioItemDonation == null) {
        break missingId;
      }

      id = R.id.fl_cover_book_item_donation;
      FrameLayout flCoverBookItemDonation = ViewBindings.findChildViewById(rootView, id);
      if (flCoverBookItemDonation == null) {
        break missingId;
      }

      id = R.id.fl_cover_video_item_donation;
      FrameLayout flCoverVideoItemDonation = ViewBindings.findChildViewById(rootView, id);
      if (flCoverVideoItemDonation == null) {
        break missingId;
      }

      id = R.id.itemContributions_tvPricePcs;
      TextView itemContributionsTvPricePcs = ViewBindings.findChildViewById(rootView, id);
      if (itemContributionsTvPricePcs == null) {
        break missingId;
      }

      id = R.id.iv_cover_audio_item_donation;
      ImageView ivCoverAudioItemDonation = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverAudioItemDonation == null) {
        break missingId;
      }

      id = R.id.iv_cover_book_item_donation;
      ImageView ivCoverBookItemDonation = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBookItemDonation == null) {
        break missingId;
      }

      id = R.id.iv_cover_item_donation;
      // The lookup is generic, so a view whose class does not match RelativeLayout produces a
      // ClassCastException here instead of a null.
      RelativeLayout ivCoverItemDonation = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverItemDonation == null) {
        break missingId;
      }

      id = R.id.iv_cover_video_item_donation;
      ImageView ivCoverVideoItemDonation = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverVideoItemDonation == null) {
        break missingId;
      }

      id = R.id.iv_more_item_donation;
      ImageView ivMoreItemDonation = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreItemDonation == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_destination_item_donation;
      TextView tvDestinationItemDonation = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationItemDonation == null) {
        break missingId;
      }

      id = R.id.tv_qty_copy_author_item_donation;
      TextView tvQtyCopyAuthorItemDonation = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyCopyAuthorItemDonation == null) {
        break missingId;
      }

      id = R.id.tv_time_item_donation;
      TextView tvTimeItemDonation = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeItemDonation == null) {
        break missingId;
      }

      id = R.id.tv_title_item_donation;
      TextView tvTitleItemDonation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItemDonation == null) {
        break missingId;
      }

      id = R.id.tv_total_payment_item_donation;
      TextView tvTotalPaymentItemDonation = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPaymentItemDonation == null) {
        break missingId;
      }

      id = R.id.tv_total_price_item_donation;
      TextView tvTotalPriceItemDonation = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceItemDonation == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind throws ClassCastException if the layout's
      // top-level element is not a ConstraintLayout.
      return new ItemBoxDonationContentBinding((ConstraintLayout) rootView,
          flCoverAudioItemDonation, flCoverBookItemDonation, flCoverVideoItemDonation,
          itemContributionsTvPricePcs, ivCoverAudioItemDonation, ivCoverBookItemDonation,
          ivCoverItemDonation, ivCoverVideoItemDonation, ivMoreItemDonation, textView7,
          tvDestinationItemDonation, tvQtyCopyAuthorItemDonation, tvTimeItemDonation,
          tvTitleItemDonation, tvTotalPaymentItemDonation, tvTotalPriceItemDonation);
    }
    // Converts the stored ID into its full resource name so the failure message identifies the
    // view. An ID unknown to the resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
