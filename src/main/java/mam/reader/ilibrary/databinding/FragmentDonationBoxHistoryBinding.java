/*
 * Wraps one inflated copy of R.layout.fragment_donation_box_history and holds its three required
 * children as final fields: an included swipe-recycler layout kept as its own binding, an
 * ImageView and a LinearLayout. Both inflate overloads end in bind. bind looks each child up by id
 * under the root, then either builds the binding in a single constructor call or throws an
 * exception naming the id it could not find.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

/**
 * A view binding class for the layout "R.layout.fragment_donation_box_history".
 */
public final class FragmentDonationBoxHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a nested binding, not a View: bind wraps the included layout's root with
     * LayoutSwipeRecyclerViewBinding.bind, and the inner views are reached through it.
     */
    @NonNull
    public final LayoutSwipeRecyclerViewBinding incLSwipeRecyclerView;

    @NonNull
    public final ImageView ivEmptyDonationHistoryFrag;

    @NonNull
    public final LinearLayout llEmptyDonationHistoryFrag;

    private FragmentDonationBoxHistoryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LayoutSwipeRecyclerViewBinding incLSwipeRecyclerView,
            @NonNull ImageView ivEmptyDonationHistoryFrag,
            @NonNull LinearLayout llEmptyDonationHistoryFrag
    ) {
        this.rootView = rootView;
        this.incLSwipeRecyclerView = incLSwipeRecyclerView;
        this.ivEmptyDonationHistoryFrag = ivEmptyDonationHistoryFrag;
        this.llEmptyDonationHistoryFrag = llEmptyDonationHistoryFrag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDonationBoxHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDonationBoxHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the parent only supplies layout params; attaching
        // happens through addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_donation_box_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDonationBoxHistoryBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failed check it still holds the missing
        // one; if iv_empty_donation_history_frag is absent, control falls out of the nested ifs
        // and the message names that id.
        int id;
        missingId:
        {
            id = R.id.inc_l_swipe_recycler_view;
            View incLSwipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (incLSwipeRecyclerView != null) {
                LayoutSwipeRecyclerViewBinding binding_incLSwipeRecyclerView = LayoutSwipeRecyclerViewBinding.bind(incLSwipeRecyclerView);
                id = R.id.iv_empty_donation_history_frag;
                ImageView ivEmptyDonationHistoryFrag = ViewBindings.findChildViewById(rootView, id);
                if (ivEmptyDonationHistoryFrag != null) {
                    id = R.id.ll_empty_donation_history_frag;
                    LinearLayout llEmptyDonationHistoryFrag = ViewBindings.findChildViewById(rootView, id);
                    if (llEmptyDonationHistoryFrag != null) {
                        return new FragmentDonationBoxHistoryBinding((ConstraintLayout) rootView, binding_incLSwipeRecyclerView, ivEmptyDonationHistoryFrag, llEmptyDonationHistoryFrag);
                    }
                }
            }
        }
        // getResourceName turns the int id into its "package:id/name" form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
