/*
 * Wraps one inflated copy of R.layout.fragment_donation_program_audio and holds eight required
 * children as final fields: an ImageButton, an EditText, two ImageViews, three TextViews and a
 * LinearLayout. This layout has no included layout, so every field is a plain view found directly
 * under the root. inflate creates the view tree and defers to bind. bind resolves the children in
 * declaration order and fails fast with an exception naming the first missing id.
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
 * A view binding class for the layout "R.layout.fragment_donation_program_audio".
 */


public final class FragmentDonationProgramAudioBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnSearchAudioDonation;

    @NonNull
    public final EditText etSearchAudioDonation;

    @NonNull
    public final ImageView ivDonationDonationFrag;

    @NonNull
    public final ImageView ivSortAudioDonation;

    @NonNull
    public final TextView tvAudioDonationCount;

    @NonNull
    public final TextView tvCommandDonationFrag;

    @NonNull
    public final TextView tvTitleDonationFrag;

    /**
     * Declared as LinearLayout, so the element with id v_empty_data must be a LinearLayout or a
     * subclass, or the assignment from the lookup fails with a ClassCastException.
     */
    @NonNull
    public final LinearLayout vEmptyData;

    private FragmentDonationProgramAudioBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnSearchAudioDonation,
            @NonNull EditText etSearchAudioDonation,
            @NonNull ImageView ivDonationDonationFrag,
            @NonNull ImageView ivSortAudioDonation,
            @NonNull TextView tvAudioDonationCount,
            @NonNull TextView tvCommandDonationFrag,
            @NonNull TextView tvTitleDonationFrag,
            @NonNull LinearLayout vEmptyData
    ) {
        this.rootView = rootView;
        this.btnSearchAudioDonation = btnSearchAudioDonation;
        this.etSearchAudioDonation = etSearchAudioDonation;
        this.ivDonationDonationFrag = ivDonationDonationFrag;
        this.ivSortAudioDonation = ivSortAudioDonation;
        this.tvAudioDonationCount = tvAudioDonationCount;
        this.tvCommandDonationFrag = tvCommandDonationFrag;
        this.tvTitleDonationFrag = tvTitleDonationFrag;
        this.vEmptyData = vEmptyData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDonationProgramAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root: with a null parent no container supplies layout params and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDonationProgramAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false regardless of attachToParent; parent, when given, only
        // shapes the root's layout params, and attaching is left to the addView call.
        View root = inflater.inflate(R.layout.fragment_donation_program_audio, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so a null parent together with true fails
            // here before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDonationProgramAudioBinding bind(@NonNull View rootView) {
        int id;
        // Each failed null check exits every enclosing if and lands after this block, the only way
        // to reach the throw; full success returns from inside.
        missingId:
        {
            id = R.id.btn_search_audio_donation;
            ImageButton btnSearchAudioDonation = ViewBindings.findChildViewById(rootView, id);
            if (btnSearchAudioDonation != null) {
                id = R.id.et_search_audio_donation;
                EditText etSearchAudioDonation = ViewBindings.findChildViewById(rootView, id);
                if (etSearchAudioDonation != null) {
                    // This id name also appears in the status and program layouts, but the search
                    // is limited to views under this root, so only a view inside it can match.
                    id = R.id.iv_donation_donation_frag;
                    ImageView ivDonationDonationFrag = ViewBindings.findChildViewById(rootView, id);
                    if (ivDonationDonationFrag != null) {
                        id = R.id.iv_sort_audio_donation;
                        ImageView ivSortAudioDonation = ViewBindings.findChildViewById(rootView, id);
                        if (ivSortAudioDonation != null) {
                            id = R.id.tv_audio_donation_count;
                            TextView tvAudioDonationCount = ViewBindings.findChildViewById(rootView, id);
                            if (tvAudioDonationCount != null) {
                                id = R.id.tv_command_donation_frag;
                                TextView tvCommandDonationFrag = ViewBindings.findChildViewById(rootView, id);
                                if (tvCommandDonationFrag != null) {
                                    id = R.id.tv_title_donation_frag;
                                    TextView tvTitleDonationFrag = ViewBindings.findChildViewById(rootView, id);
                                    if (tvTitleDonationFrag != null) {
                                        id = R.id.v_empty_data;
                                        LinearLayout vEmptyData = ViewBindings.findChildViewById(rootView, id);
                                        if (vEmptyData != null) {
                                            return new FragmentDonationProgramAudioBinding((ConstraintLayout) rootView, btnSearchAudioDonation, etSearchAudioDonation, ivDonationDonationFrag, ivSortAudioDonation, tvAudioDonationCount, tvCommandDonationFrag, tvTitleDonationFrag, vEmptyData);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For a missing tv_audio_donation_count the text reads "Missing required view with ID: "
        // followed by its "package:id/tv_audio_donation_count" name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
