/*
 * Binds the nine required child views of the item_donation_crow_funding layout to typed public
 * fields. inflate loads the layout and calls bind, which looks each child up by id in a fixed
 * order. bind wraps the cover progress view in LayoutProgressLoadCoverSmallBinding and builds the
 * object through the private constructor only when all nine are present. A missing child stops
 * bind with an exception naming its resource id, so a constructed instance never holds a null
 * field.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemDonationCrowFundingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVideoItemLayoutDonation;

  @NonNull
  public final ImageView ivCheckListItemDonation;

  @NonNull
  public final ImageView ivCoverVideoItemDonation;

  /**
   * Holds a nested binding, while pbReadBook below is a plain ProgressBar; the shared pb prefix
   * does not mean the two are handled alike.
   */
  @NonNull
  public final LayoutProgressLoadCoverSmallBinding pbCoverVideoItemDonation;

  @NonNull
  public final ProgressBar pbReadBook;

  @NonNull
  public final TextView tvAuthorDonation;

  @NonNull
  public final TextView tvGetDonation;

  @NonNull
  public final TextView tvPriceDonation;

  @NonNull
  public final TextView tvTitleDonation;

  /**
   * Reached only from bind, once every lookup has returned non-null.
   */
  private ItemDonationCrowFundingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVideoItemLayoutDonation, @NonNull ImageView ivCheckListItemDonation,
      @NonNull ImageView ivCoverVideoItemDonation,
      @NonNull LayoutProgressLoadCoverSmallBinding pbCoverVideoItemDonation,
      @NonNull ProgressBar pbReadBook, @NonNull TextView tvAuthorDonation,
      @NonNull TextView tvGetDonation, @NonNull TextView tvPriceDonation,
      @NonNull TextView tvTitleDonation) {
    this.rootView = rootView;
    this.flVideoItemLayoutDonation = flVideoItemLayoutDonation;
    this.ivCheckListItemDonation = ivCheckListItemDonation;
    this.ivCoverVideoItemDonation = ivCoverVideoItemDonation;
    this.pbCoverVideoItemDonation = pbCoverVideoItemDonation;
    this.pbReadBook = pbReadBook;
    this.tvAuthorDonation = tvAuthorDonation;
    this.tvGetDonation = tvGetDonation;
    this.tvPriceDonation = tvPriceDonation;
    this.tvTitleDonation = tvTitleDonation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDonationCrowFundingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters are not fitted to a container and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDonationCrowFundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens below, so the inflater returns the
    // inflated view itself rather than the parent, and that view is what gets bound.
    View root = inflater.inflate(R.layout.item_donation_crow_funding, parent, false);
    // A null parent combined with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDonationCrowFundingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fl_video_item_layout_donation;
      FrameLayout flVideoItemLayoutDonation = ViewBindings.findChildViewById(rootView, id);
      if (flVideoItemLayoutDonation == null) {
        break missingId;
      }

      id = R.id.iv_check_list_item_donation;
      ImageView ivCheckListItemDonation = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckListItemDonation == null) {
        break missingId;
      }

      id = R.id.iv_cover_video_item_donation;
      ImageView ivCoverVideoItemDonation = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverVideoItemDonation == null) {
        break missingId;
      }

      id = R.id.pb_cover_video_item_donation;
      // Looked up as View because it is handed to LayoutProgressLoadCoverSmallBinding.bind rather
      // than used directly.
      View pbCoverVideoItemDonation = ViewBindings.findChildViewById(rootView, id);
      if (pbCoverVideoItemDonation == null) {
        break missingId;
      }
      LayoutProgressLoadCoverSmallBinding binding_pbCoverVideoItemDonation = LayoutProgressLoadCoverSmallBinding.bind(pbCoverVideoItemDonation);

      id = R.id.pb_read_book;
      // Unlike the cover progress view, this one is assigned straight to ProgressBar, so the view
      // with this id must be a ProgressBar.
      ProgressBar pbReadBook = ViewBindings.findChildViewById(rootView, id);
      if (pbReadBook == null) {
        break missingId;
      }

      id = R.id.tv_author_donation;
      TextView tvAuthorDonation = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorDonation == null) {
        break missingId;
      }

      id = R.id.tv_get_donation;
      TextView tvGetDonation = ViewBindings.findChildViewById(rootView, id);
      if (tvGetDonation == null) {
        break missingId;
      }

      id = R.id.tv_price_donation;
      TextView tvPriceDonation = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDonation == null) {
        break missingId;
      }

      id = R.id.tv_title_donation;
      TextView tvTitleDonation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDonation == null) {
        break missingId;
      }

      // The root cast happens last; a root that is not a ConstraintLayout throws a
      // ClassCastException only after all nine children were found.
      return new ItemDonationCrowFundingBinding((ConstraintLayout) rootView,
          flVideoItemLayoutDonation, ivCheckListItemDonation, ivCoverVideoItemDonation,
          binding_pbCoverVideoItemDonation, pbReadBook, tvAuthorDonation, tvGetDonation,
          tvPriceDonation, tvTitleDonation);
    }
    // Example: if only tv_get_donation is missing, the six lookups before it succeed, id is left
    // at R.id.tv_get_donation, and the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
