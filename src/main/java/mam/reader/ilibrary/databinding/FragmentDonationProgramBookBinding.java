/*
 * Wraps one inflated copy of R.layout.fragment_donation_program_book and exposes nine required
 * children as final fields. Among them is an included swipe-recycler layout held as its own
 * binding, next to an ImageButton, an EditText, two ImageViews, three TextViews and a
 * LinearLayout. A caller inflates through inflate or binds an existing root through bind, and both
 * paths end in the same id-by-id lookup. The constructor is private and is called only from bind,
 * so no instance exists unless every lookup found its view.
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

import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

/**
 * A view binding class for the layout "R.layout.fragment_donation_program_book".
 */
public final class FragmentDonationProgramBookBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnSearchBookDonation;

    @NonNull
    public final EditText etSearchBookDonation;

    /**
     * Unlike the other fields this is not a View; it wraps the included layout's root, which bind
     * finds by the include's id.
     */
    @NonNull
    public final LayoutSwipeRecyclerViewBinding incLSwipeRecyclerView;

    @NonNull
    public final ImageView ivDonationDonationFrag;

    @NonNull
    public final ImageView ivSortBookDonation;

    @NonNull
    public final TextView tvBookDonationCount;

    @NonNull
    public final TextView tvCommandDonationFrag;

    @NonNull
    public final TextView tvTitleDonationFrag;

    @NonNull
    public final LinearLayout vEmptyData;

    /**
     * Parameter order matches the lookup order in bind and the argument list at its return; a new
     * child means changing all three together.
     */
    private FragmentDonationProgramBookBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnSearchBookDonation,
            @NonNull EditText etSearchBookDonation,
            @NonNull LayoutSwipeRecyclerViewBinding incLSwipeRecyclerView,
            @NonNull ImageView ivDonationDonationFrag,
            @NonNull ImageView ivSortBookDonation,
            @NonNull TextView tvBookDonationCount,
            @NonNull TextView tvCommandDonationFrag,
            @NonNull TextView tvTitleDonationFrag,
            @NonNull LinearLayout vEmptyData
    ) {
        this.rootView = rootView;
        this.btnSearchBookDonation = btnSearchBookDonation;
        this.etSearchBookDonation = etSearchBookDonation;
        this.incLSwipeRecyclerView = incLSwipeRecyclerView;
        this.ivDonationDonationFrag = ivDonationDonationFrag;
        this.ivSortBookDonation = ivSortBookDonation;
        this.tvBookDonationCount = tvBookDonationCount;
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
    public static FragmentDonationProgramBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDonationProgramBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent when one is given, yet the inflater itself never attaches
        // the root; the branch below attaches it only if asked, and that branch requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_donation_program_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDonationProgramBookBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress; because it is reassigned before every search,
        // its value on the error path is exactly the child that was not found.
        int id;
        missingId:
        {
            id = R.id.btn_search_book_donation;
            ImageButton btnSearchBookDonation = ViewBindings.findChildViewById(rootView, id);
            if (btnSearchBookDonation != null) {
                id = R.id.et_search_book_donation;
                EditText etSearchBookDonation = ViewBindings.findChildViewById(rootView, id);
                if (etSearchBookDonation != null) {
                    id = R.id.inc_l_swipe_recycler_view;
                    View incLSwipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (incLSwipeRecyclerView != null) {
                        // Only the include root is checked here; the views inside it are resolved
                        // by LayoutSwipeRecyclerViewBinding.bind.
                        LayoutSwipeRecyclerViewBinding binding_incLSwipeRecyclerView = LayoutSwipeRecyclerViewBinding.bind(incLSwipeRecyclerView);
                        id = R.id.iv_donation_donation_frag;
                        ImageView ivDonationDonationFrag = ViewBindings.findChildViewById(rootView, id);
                        if (ivDonationDonationFrag != null) {
                            id = R.id.iv_sort_book_donation;
                            ImageView ivSortBookDonation = ViewBindings.findChildViewById(rootView, id);
                            if (ivSortBookDonation != null) {
                                // Worked case: with the first five children present and
                                // tv_book_donation_count missing, id holds this value when the
                                // check fails, so the thrown message ends in that resource's name
                                // and the three later lookups never run.
                                id = R.id.tv_book_donation_count;
                                TextView tvBookDonationCount = ViewBindings.findChildViewById(rootView, id);
                                if (tvBookDonationCount != null) {
                                    id = R.id.tv_command_donation_frag;
                                    TextView tvCommandDonationFrag = ViewBindings.findChildViewById(rootView, id);
                                    if (tvCommandDonationFrag != null) {
                                        id = R.id.tv_title_donation_frag;
                                        TextView tvTitleDonationFrag = ViewBindings.findChildViewById(rootView, id);
                                        if (tvTitleDonationFrag != null) {
                                            id = R.id.v_empty_data;
                                            LinearLayout vEmptyData = ViewBindings.findChildViewById(rootView, id);
                                            if (vEmptyData != null) {
                                                // The root is cast to ConstraintLayout, so a layout
                                                // whose top element is another type fails here even
                                                // when all nine children exist.
                                                return new FragmentDonationProgramBookBinding((ConstraintLayout) rootView, btnSearchBookDonation, etSearchBookDonation, binding_incLSwipeRecyclerView, ivDonationDonationFrag, ivSortBookDonation, tvBookDonationCount, tvCommandDonationFrag, tvTitleDonationFrag, vEmptyData);
                                            }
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
        // For a layout missing any child, callers get a NullPointerException carrying the resource
        // name rather than a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
