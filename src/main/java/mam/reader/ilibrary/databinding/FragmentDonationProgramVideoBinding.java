/*
 * Gives typed, non-null references to the views of the donation program video fragment layout: an
 * EditText, an ImageButton, two ImageViews, three TextViews and a LinearLayout. Either inflate
 * overload builds the view tree and passes it to bind, which resolves all eight views under the
 * root before calling the private constructor; bind also works alone on a tree inflated elsewhere.
 * The fields are final, so a binding keeps the same views for its whole life, and getRoot returns
 * the ConstraintLayout that contains them.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

/**
 * The constructor is private, so instances come only from bind and never hold an unresolved view.
 */
public final class FragmentDonationProgramVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnSearchVideoDonation;

  @NonNull
  public final EditText etSearchVideoDonation;

  @NonNull
  public final ImageView ivDonationDonationFrag;

  @NonNull
  public final ImageView ivSortVideoDonation;

  @NonNull
  public final TextView tvCommandDonationFrag;

  @NonNull
  public final TextView tvTitleDonationFrag;

  @NonNull
  public final TextView tvVideoDonationCount;

  @NonNull
  public final LinearLayout vEmptyData;

  private FragmentDonationProgramVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnSearchVideoDonation, @NonNull EditText etSearchVideoDonation,
      @NonNull ImageView ivDonationDonationFrag, @NonNull ImageView ivSortVideoDonation,
      @NonNull TextView tvCommandDonationFrag, @NonNull TextView tvTitleDonationFrag,
      @NonNull TextView tvVideoDonationCount, @NonNull LinearLayout vEmptyData) {
    this.rootView = rootView;
    this.btnSearchVideoDonation = btnSearchVideoDonation;
    this.etSearchVideoDonation = etSearchVideoDonation;
    this.ivDonationDonationFrag = ivDonationDonationFrag;
    this.ivSortVideoDonation = ivSortVideoDonation;
    this.tvCommandDonationFrag = tvCommandDonationFrag;
    this.tvTitleDonationFrag = tvTitleDonationFrag;
    this.tvVideoDonationCount = tvVideoDonationCount;
    this.vEmptyData = vEmptyData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonationProgramVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout parameters and
    // nothing is attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonationProgramVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the parent build the root's layout
    // parameters and leaves attachment to the explicit addView below; attachToParent true with a
    // null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_donation_program_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonationProgramVideoBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming the view that failed.
    // Example: with tv_command_donation_frag absent, the four earlier lookups succeed, the fifth
    // breaks, and the message names tv_command_donation_frag.
    missingId: {
      id = R.id.btn_search_video_donation;
      ImageButton btnSearchVideoDonation = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchVideoDonation == null) {
        break missingId;
      }

      id = R.id.et_search_video_donation;
      EditText etSearchVideoDonation = ViewBindings.findChildViewById(rootView, id);
      if (etSearchVideoDonation == null) {
        break missingId;
      }

      id = R.id.iv_donation_donation_frag;
      ImageView ivDonationDonationFrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDonationDonationFrag == null) {
        break missingId;
      }

      id = R.id.iv_sort_video_donation;
      ImageView ivSortVideoDonation = ViewBindings.findChildViewById(rootView, id);
      if (ivSortVideoDonation == null) {
        break missingId;
      }

      id = R.id.tv_command_donation_frag;
      TextView tvCommandDonationFrag = ViewBindings.findChildViewById(rootView, id);
      if (tvCommandDonationFrag == null) {
        break missingId;
      }

      id = R.id.tv_title_donation_frag;
      TextView tvTitleDonationFrag = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDonationFrag == null) {
        break missingId;
      }

      id = R.id.tv_video_donation_count;
      TextView tvVideoDonationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDonationCount == null) {
        break missingId;
      }

      id = R.id.v_empty_data;
      LinearLayout vEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (vEmptyData == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type fails this cast with a
      // ClassCastException even after every lookup succeeded.
      return new FragmentDonationProgramVideoBinding((ConstraintLayout) rootView,
          btnSearchVideoDonation, etSearchVideoDonation, ivDonationDonationFrag,
          ivSortVideoDonation, tvCommandDonationFrag, tvTitleDonationFrag, tvVideoDonationCount,
          vEmptyData);
    }
    // getResourceName gives the form package:type/entry, so a missing vEmptyData yields a message
    // ending in id/v_empty_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
