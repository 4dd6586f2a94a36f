/*
 * Wraps one inflated copy of R.layout.fragment_donation_program_charity and holds eight required
 * children as final fields, all plain views with no included layout. inflate builds the view tree
 * from the resource and passes its root to bind. bind searches below that root for each id in turn
 * and calls the private constructor only when all eight are found. A missing child stops the chain
 * and raises an exception naming that child's resource id.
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
 * A view binding class for the layout "R.layout.fragment_donation_program_charity".
 */

public final class FragmentDonationProgramCharityBinding implements ViewBinding {
    /**
     * Returned by getRoot; every other field is a view found beneath this one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnSearchCharityDonation;

    @NonNull
    public final EditText etSearchCharityDonation;

    @NonNull
    public final ImageView ivDonationDonationFrag;

    @NonNull
    public final ImageView ivSortCharityDonation;

    @NonNull
    public final TextView tvCharityDonationCount;

    @NonNull
    public final TextView tvCommandDonationFrag;

    @NonNull
    public final TextView tvTitleDonationFrag;

    @NonNull
    public final LinearLayout vEmptyData;

    private FragmentDonationProgramCharityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnSearchCharityDonation,
            @NonNull EditText etSearchCharityDonation,
            @NonNull ImageView ivDonationDonationFrag,
            @NonNull ImageView ivSortCharityDonation,
            @NonNull TextView tvCharityDonationCount,
            @NonNull TextView tvCommandDonationFrag,
            @NonNull TextView tvTitleDonationFrag,
            @NonNull LinearLayout vEmptyData
    ) {
        this.rootView = rootView;
        this.btnSearchCharityDonation = btnSearchCharityDonation;
        this.etSearchCharityDonation = etSearchCharityDonation;
        this.ivDonationDonationFrag = ivDonationDonationFrag;
        this.ivSortCharityDonation = ivSortCharityDonation;
        this.tvCharityDonationCount = tvCharityDonationCount;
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
    public static FragmentDonationProgramCharityBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no layout params taken from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDonationProgramCharityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; with attachToParent true the same parent
        // receives the root via addView, so it cannot be null in that case.
        View root = inflater.inflate(R.layout.fragment_donation_program_charity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDonationProgramCharityBinding bind(@NonNull View rootView) {
        // Written before every lookup so that, on failure, it names the child that was being
        // searched for when the chain stopped.
        int id;
        missingId:
        {
            id = R.id.btn_search_charity_donation;
            ImageButton btnSearchCharityDonation = ViewBindings.findChildViewById(rootView, id);
            if (btnSearchCharityDonation != null) {
                id = R.id.et_search_charity_donation;
                EditText etSearchCharityDonation = ViewBindings.findChildViewById(rootView, id);
                if (etSearchCharityDonation != null) {
                    id = R.id.iv_donation_donation_frag;
                    ImageView ivDonationDonationFrag = ViewBindings.findChildViewById(rootView, id);
                    if (ivDonationDonationFrag != null) {
                        id = R.id.iv_sort_charity_donation;
                        ImageView ivSortCharityDonation = ViewBindings.findChildViewById(rootView, id);
                        if (ivSortCharityDonation != null) {
                            // Example: if only tv_charity_donation_count is absent, the five
                            // earlier lookups succeed, id is set to it here, the null check fails,
                            // and the method throws without trying the remaining three ids.
                            id = R.id.tv_charity_donation_count;
                            TextView tvCharityDonationCount = ViewBindings.findChildViewById(rootView, id);
                            if (tvCharityDonationCount != null) {
                                id = R.id.tv_command_donation_frag;
                                TextView tvCommandDonationFrag = ViewBindings.findChildViewById(rootView, id);
                                if (tvCommandDonationFrag != null) {
                                    id = R.id.tv_title_donation_frag;
                                    TextView tvTitleDonationFrag = ViewBindings.findChildViewById(rootView, id);
                                    if (tvTitleDonationFrag != null) {
                                        id = R.id.v_empty_data;
                                        LinearLayout vEmptyData = ViewBindings.findChildViewById(rootView, id);
                                        if (vEmptyData != null) {
                                            // The cast requires the layout's root element to be a
                                            // ConstraintLayout; otherwise a ClassCastException is
                                            // thrown instead of the missing-view exception.
                                            return new FragmentDonationProgramCharityBinding((ConstraintLayout) rootView, btnSearchCharityDonation, etSearchCharityDonation, ivDonationDonationFrag, ivSortCharityDonation, tvCharityDonationCount, tvCommandDonationFrag, tvTitleDonationFrag, vEmptyData);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the saved int id to its resource name, so the message shows a readable name
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is raised after the labeled block ends, which happens only when some
        // lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
