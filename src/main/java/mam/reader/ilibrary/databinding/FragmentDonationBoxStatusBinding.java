/*
 * Wraps one inflated copy of R.layout.fragment_donation_box_status and exposes seven required
 * children as final fields, one of them an included swipe-recycler layout wrapped in its own
 * binding. Callers get an instance from inflate, which inflates the layout and hands the root to
 * bind, or they call bind directly on a root they already have. bind checks the children one at a
 * time in a fixed order and throws on the first that is missing, so an instance exists only when
 * every lookup succeeded.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

/**
 * A view binding class for the layout "R.layout.fragment_donation_box_status".
 */

public final class FragmentDonationBoxStatusBinding implements ViewBinding {
    /**
     * Only getRoot exposes this, already typed as ConstraintLayout, so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnDonation;

    /**
     * A second ConstraintLayout nested under the root; it is found by id like the other children,
     * not taken from the root.
     */
    @NonNull
    public final ConstraintLayout clStatusDonationFrag;

    @NonNull
    public final LayoutSwipeRecyclerViewBinding incLSwipeRecyclerView;

    @NonNull
    public final ImageView ivDonationDonationFrag;

    @NonNull
    public final LinearLayout llButtonAction;

    @NonNull
    public final TextView tvCommandDonationFrag;

    @NonNull
    public final TextView tvTitleDonationFrag;

    private FragmentDonationBoxStatusBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button btnDonation,
            @NonNull ConstraintLayout clStatusDonationFrag,
            @NonNull LayoutSwipeRecyclerViewBinding incLSwipeRecyclerView,
            @NonNull ImageView ivDonationDonationFrag,
            @NonNull LinearLayout llButtonAction,
            @NonNull TextView tvCommandDonationFrag,
            @NonNull TextView tvTitleDonationFrag
    ) {
        this.rootView = rootView;
        this.btnDonation = btnDonation;
        this.clStatusDonationFrag = clStatusDonationFrag;
        this.incLSwipeRecyclerView = incLSwipeRecyclerView;
        this.ivDonationDonationFrag = ivDonationDonationFrag;
        this.llButtonAction = llButtonAction;
        this.tvCommandDonationFrag = tvCommandDonationFrag;
        this.tvTitleDonationFrag = tvTitleDonationFrag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDonationBoxStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDonationBoxStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the root take layout params from that container
        // without being added yet; the addView below attaches it only on request.
        View root = inflater.inflate(R.layout.fragment_donation_box_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDonationBoxStatusBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up; it is written just before each findChildViewById
        // so the error path can report it.
        int id;
        missingId:
        {
            id = R.id.btn_donation;
            Button btnDonation = ViewBindings.findChildViewById(rootView, id);
            if (btnDonation != null) {
                id = R.id.cl_status_donation_frag;
                ConstraintLayout clStatusDonationFrag = ViewBindings.findChildViewById(rootView, id);
                if (clStatusDonationFrag != null) {
                    id = R.id.inc_l_swipe_recycler_view;
                    // The include is found as a plain View and then wrapped, so its inner views
                    // are resolved by LayoutSwipeRecyclerViewBinding.bind, not by this class.
                    View incLSwipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (incLSwipeRecyclerView != null) {
                        LayoutSwipeRecyclerViewBinding binding_incLSwipeRecyclerView = LayoutSwipeRecyclerViewBinding.bind(incLSwipeRecyclerView);
                        id = R.id.iv_donation_donation_frag;
                        ImageView ivDonationDonationFrag = ViewBindings.findChildViewById(rootView, id);
                        if (ivDonationDonationFrag != null) {
                            // Lookups run in field order, so when several children are missing
                            // only the first is reported: with ll_button_action and
                            // tv_command_donation_frag both absent, the chain stops here and the
                            // message names ll_button_action.
                            id = R.id.ll_button_action;
                            LinearLayout llButtonAction = ViewBindings.findChildViewById(rootView, id);
                            if (llButtonAction != null) {
                                id = R.id.tv_command_donation_frag;
                                TextView tvCommandDonationFrag = ViewBindings.findChildViewById(rootView, id);
                                if (tvCommandDonationFrag != null) {
                                    id = R.id.tv_title_donation_frag;
                                    TextView tvTitleDonationFrag = ViewBindings.findChildViewById(rootView, id);
                                    if (tvTitleDonationFrag != null) {
                                        // Needs rootView to be a ConstraintLayout; any other root
                                        // type fails this cast with a ClassCastException.
                                        return new FragmentDonationBoxStatusBinding((ConstraintLayout) rootView, btnDonation, clStatusDonationFrag, binding_incLSwipeRecyclerView, ivDonationDonationFrag, llButtonAction, tvCommandDonationFrag, tvTitleDonationFrag);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
