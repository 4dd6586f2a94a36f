/*
 * Connects the views of the item_donation_choose_content layout to typed fields, so callers can
 * reach them without doing their own lookups. Both inflate overloads inflate the layout and hand
 * its root to bind. bind finds each required child by id, wraps the three progress-cover views in
 * LayoutProgressLoadCoverSmallBinding and passes everything to the private constructor. If any
 * child is absent, bind throws instead of returning a partly filled object, so every public field
 * is non-null once an instance exists. getRoot then returns that same root view.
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

public final class ItemDonationChooseContentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAudioItemLayoutDonation;

  @NonNull
  public final FrameLayout flBookItemLayoutDonation;

  @NonNull
  public final FrameLayout flVideoItemLayoutDonation;

  @NonNull
  public final ImageView ivCoverAudioItemDonation;

  @NonNull
  public final ImageView ivCoverBookItemDonation;

  /**
   * Typed RelativeLayout, unlike the other iv-prefixed fields, which are ImageView; bind assigns
   * its lookup to this type, so the view with this id must be a RelativeLayout or the assignment
   * fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout ivCoverDonation;

  @NonNull
  public final ImageView ivCoverVideoItemDonation;

  @NonNull
  public final ImageView ivEmblem;

  /**
   * The three pb fields hold nested bindings rather than views: bind finds each view by id and
   * stores what LayoutProgressLoadCoverSmallBinding.bind returns for it.
   */
  @NonNull
  public final LayoutProgressLoadCoverSmallBinding pbCoverAudioItemDonation;

  @NonNull
  public final LayoutProgressLoadCoverSmallBinding pbCoverBookItemDonation;

  @NonNull
  public final LayoutProgressLoadCoverSmallBinding pbCoverVideoItemDonation;

  @NonNull
  public final TextView tvAuthorDonation;

  @NonNull
  public final TextView tvPriceDonation;

  @NonNull
  public final TextView tvTimeDonation;

  @NonNull
  public final TextView tvTitleDonation;

  private ItemDonationChooseContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAudioItemLayoutDonation, @NonNull FrameLayout flBookItemLayoutDonation,
      @NonNull FrameLayout flVideoItemLayoutDonation, @NonNull ImageView ivCoverAudioItemDonation,
      @NonNull ImageView ivCoverBookItemDonation, @NonNull RelativeLayout ivCoverDonation,
      @NonNull ImageView ivCoverVideoItemDonation, @NonNull ImageView ivEmblem,
      @NonNull LayoutProgressLoadCoverSmallBinding pbCoverAudioItemDonation,
      @NonNull LayoutProgressLoadCoverSmallBinding pbCoverBookItemDonation,
      @NonNull LayoutProgressLoadCoverSmallBinding pbCoverVideoItemDonation,
      @NonNull TextView tvAuthorDonation, @NonNull TextView tvPriceDonation,
      @NonNull TextView tvTimeDonation, @NonNull TextView tvTitleDonation) {
    this.rootView = rootView;
    this.flAudioItemLayoutDonation = flAudioItemLayoutDonation;
    this.flBookItemLayoutDonation = flBookItemLayoutDonation;
    this.flVideoItemLayoutDonation = flVideoItemLayoutDonation;
    this.ivCoverAudioItemDonation = ivCoverAudioItemDonation;
    this.ivCoverBookItemDonation = ivCoverBookItemDonation;
    this.ivCoverDonation = ivCoverDonation;
    this.ivCoverVideoItemDonation = ivCoverVideoItemDonation;
    this.ivEmblem = ivEmblem;
    this.pbCoverAudioItemDonation = pbCoverAudioItemDonation;
    this.pbCoverBookItemDonation = pbCoverBookItemDonation;
    this.pbCoverVideoItemDonation = pbCoverVideoItemDonation;
    this.tvAuthorDonation = tvAuthorDonation;
    this.tvPriceDonation = tvPriceDonation;
    this.tvTimeDonation = tvTimeDonation;
    this.tvTitleDonation = tvTitleDonation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDonationChooseContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters are not resolved against any container
    // and the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDonationChooseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below; the parent is still
    // passed so the inflater can build layout parameters that fit it, and the returned view is the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_donation_choose_content, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after it is attached, so a missing child view throws while the root is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ItemDonationChooseContentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and each one overwrites id before searching, so when the
      // block is left early id names the first view that was not found.
      id = R.id.fl_audio_item_layout_donation;
      FrameLayout flAudioItemLayoutDonation = ViewBindings.findChildViewById(rootView, id);
      if (flAudioItemLayoutDonation == null) {
        break missingId;
      }

      id = R.id.fl_book_item_layout_donation;
      FrameLayout flBookItemLayoutDonation = ViewBindings.findChildViewById(rootView, id);
      if (flBookItemLayoutDonation == null) {
        break missingId;
      }

      id = R.id.fl_video_item_layout_donation;
      FrameLayout flVideoItemLayoutDonation = ViewBindings.findChildViewById(rootView, id);
      if (flVideoItemLayoutDonation == null) {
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

      id = R.id.iv_cover_donation;
      RelativeLayout ivCoverDonation = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverDonation == null) {
        break missingId;
      }

      id = R.id.iv_cover_video_item_donation;
      ImageView ivCoverVideoItemDonation = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverVideoItemDonation == null) {
        break missingId;
      }

      id = R.id.ivEmblem;
      ImageView ivEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblem == null) {
        break missingId;
      }

      id = R.id.pb_cover_audio_item_donation;
      // Looked up as a plain View because it is the root handed to
      // LayoutProgressLoadCoverSmallBinding.bind on the next step, not cast to a widget type.
      View pbCoverAudioItemDonation = ViewBindings.findChildViewById(rootView, id);
      if (pbCoverAudioItemDonation == null) {
        break missingId;
      }
      LayoutProgressLoadCoverSmallBinding binding_pbCoverAudioItemDonation = LayoutProgressLoadCoverSmallBinding.bind(pbCoverAudioItemDonation);

      id = R.id.pb_cover_book_item_donation;
      View pbCoverBookItemDonation = ViewBindings.findChildViewById(rootView, id);
      if (pbCoverBookItemDonation == null) {
        break missingId;
      }
      LayoutProgressLoadCoverSmallBinding binding_pbCoverBookItemDonation = LayoutProgressLoadCoverSmallBinding.bind(pbCoverBookItemDonation);

      id = R.id.pb_cover_video_item_donation;
      View pbCoverVideoItemDonation = ViewBindings.findChildViewById(rootView, id);
      if (pbCoverVideoItemDonation == null) {
        break missingId;
      }
      LayoutProgressLoadCoverSmallBinding binding_pbCoverVideoItemDonation = LayoutProgressLoadCoverSmallBinding.bind(pbCoverVideoItemDonation);

      id = R.id.tv_author_donation;
      TextView tvAuthorDonation = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorDonation == null) {
        break missingId;
      }

      id = R.id.tv_price_donation;
      TextView tvPriceDonation = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDonation == null) {
        break missingId;
      }

      id = R.id.tv_time_donation;
      TextView tvTimeDonation = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDonation == null) {
        break missingId;
      }

      id = R.id.tv_title_donation;
      TextView tvTitleDonation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDonation == null) {
        break missingId;
      }

      // The cast runs only after all fifteen lookups succeed; a root of another type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ItemDonationChooseContentBinding((ConstraintLayout) rootView,
          flAudioItemLayoutDonation, flBookItemLayoutDonation, flVideoItemLayoutDonation,
          ivCoverAudioItemDonation, ivCoverBookItemDonation, ivCoverDonation,
          ivCoverVideoItemDonation, ivEmblem, binding_pbCoverAudioItemDonation,
          binding_pbCoverBookItemDonation, binding_pbCoverVideoItemDonation, tvAuthorDonation,
          tvPriceDonation, tvTimeDonation, tvTitleDonation);
    }
    // getResourceName gives the full package:type/entry name of the id. For example, a layout
    // lacking tv_price_donation but holding the twelve views looked up before it ends here with id
    // set to R.id.tv_price_donation, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
