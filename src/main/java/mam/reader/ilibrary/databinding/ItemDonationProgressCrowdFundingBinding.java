/*
 * Binds the item_donation_progress_crowd_funding layout to typed references. inflate builds the
 * view tree, then bind finds ten required child views by id and hands them, with the
 * ConstraintLayout root, to the private constructor. Callers reach the views through public final
 * fields that are set once and never reassigned. If any required child is absent, bind throws a
 * NullPointerException naming the first missing id in lookup order, so a partly filled binding is
 * never returned.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import mam.reader.elibraryuhafiz.R;

public final class ItemDonationProgressCrowdFundingBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the passed view to ConstraintLayout only after every child
     * lookup has succeeded, so a layout with another root type fails there with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up first in bind, so if it is absent it is reported ahead of any other missing view.
     */
    @NonNull
    public final CircleImageView civFundraiserAvatarCrowdFundingItem;

    /**
     * Typed ImageView although its prefix matches the CircleImageView field above. bind assigns
     * the found view to this type, so the view under this id only needs to be an ImageView or a
     * subclass.
     */
    @NonNull
    public final ImageView civFundraiserVerifiedLogoCrowdFundingItem;

    @NonNull
    public final ImageView ivImagePostActivity;

    @NonNull
    public final ImageView ivProgressStatusCrowdFundingItem;

    @NonNull
    public final RelativeLayout rlFundraiserCrowdFundingItem;

    @NonNull
    public final TextView tvDescCrowdFunding;

    @NonNull
    public final TextView tvFundraiserCrowdFunding;

    @NonNull
    public final TextView tvFundraiserNameCrowdFunding;

    @NonNull
    public final TextView tvProgressDateCrowdFundingItem;

    @NonNull
    public final TextView tvVerifiedAccountStatusCrowdFounding;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ItemDonationProgressCrowdFundingBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView civFundraiserAvatarCrowdFundingItem,
            @NonNull ImageView civFundraiserVerifiedLogoCrowdFundingItem,
            @NonNull ImageView ivImagePostActivity, @NonNull ImageView ivProgressStatusCrowdFundingItem,
            @NonNull RelativeLayout rlFundraiserCrowdFundingItem, @NonNull TextView tvDescCrowdFunding,
            @NonNull TextView tvFundraiserCrowdFunding, @NonNull TextView tvFundraiserNameCrowdFunding,
            @NonNull TextView tvProgressDateCrowdFundingItem,
            @NonNull TextView tvVerifiedAccountStatusCrowdFounding) {
        this.rootView = rootView;
        this.civFundraiserAvatarCrowdFundingItem = civFundraiserAvatarCrowdFundingItem;
        this.civFundraiserVerifiedLogoCrowdFundingItem = civFundraiserVerifiedLogoCrowdFundingItem;
        this.ivImagePostActivity = ivImagePostActivity;
        this.ivProgressStatusCrowdFundingItem = ivProgressStatusCrowdFundingItem;
        this.rlFundraiserCrowdFundingItem = rlFundraiserCrowdFundingItem;
        this.tvDescCrowdFunding = tvDescCrowdFunding;
        this.tvFundraiserCrowdFunding = tvFundraiserCrowdFunding;
        this.tvFundraiserNameCrowdFunding = tvFundraiserNameCrowdFunding;
        this.tvProgressDateCrowdFundingItem = tvProgressDateCrowdFundingItem;
        this.tvVerifiedAccountStatusCrowdFounding = tvVerifiedAccountStatusCrowdFounding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater discards the layout parameters declared on the root and
     * attaches nothing. The caller must add getRoot() to a container itself.
     */
    @NonNull
    public static ItemDonationProgressCrowdFundingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater with attachToRoot false, so the root's layout parameters are
     * built for that parent's type. The view is added to parent only when attachToParent is true,
     * and bind runs on the new root in either case.
     */
    @NonNull
    public static ItemDonationProgressCrowdFundingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_donation_progress_crowd_funding, parent, false);
        // Attaching needs a non-null parent. When attachToParent is false, parent serves only to
        // build layout parameters.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDonationProgressCrowdFundingBinding bind(@NonNull View rootView) {
        // Look up each required child view; leave the block at the first one missing.
        int id;
        // id is assigned before each lookup, so after a break it still holds the id that failed.
        // For example, if iv_image_post_activity and tv_desc_crowd_funding are both missing, the
        // block exits at the third lookup and the message names iv_image_post_activity.
        missingId: {
            id = R.id.civ_fundraiser_avatar_crowd_funding_item;
            CircleImageView civFundraiserAvatarCrowdFundingItem = ViewBindings.findChildViewById(rootView, id);
            if (civFundraiserAvatarCrowdFundingItem == null) {
                break missingId;
            }

            id = R.id.civ_fundraiser_verified_logo_crowd_funding_item;
            ImageView civFundraiserVerifiedLogoCrowdFundingItem = ViewBindings.findChildViewById(rootView, id);
            if (civFundraiserVerifiedLogoCrowdFundingItem == null) {
                break missingId;
            }

            id = R.id.iv_image_post_activity;
            ImageView ivImagePostActivity = ViewBindings.findChildViewById(rootView, id);
            if (ivImagePostActivity == null) {
                break missingId;
            }

            id = R.id.iv_progress_status_crowd_funding_item;
            ImageView ivProgressStatusCrowdFundingItem = ViewBindings.findChildViewById(rootView, id);
            if (ivProgressStatusCrowdFundingItem == null) {
                break missingId;
            }

            id = R.id.rl_fundraiser_crowd_funding_item;
            RelativeLayout rlFundraiserCrowdFundingItem = ViewBindings.findChildViewById(rootView, id);
            if (rlFundraiserCrowdFundingItem == null) {
                break missingId;
            }

            id = R.id.tv_desc_crowd_funding;
            TextView tvDescCrowdFunding = ViewBindings.findChildViewById(rootView, id);
            if (tvDescCrowdFunding == null) {
                break missingId;
            }

            id = R.id.tv_fundraiser_crowd_funding;
            TextView tvFundraiserCrowdFunding = ViewBindings.findChildViewById(rootView, id);
            if (tvFundraiserCrowdFunding == null) {
                break missingId;
            }

            id = R.id.tv_fundraiser_name_crowd_funding;
            TextView tvFundraiserNameCrowdFunding = ViewBindings.findChildViewById(rootView, id);
            if (tvFundraiserNameCrowdFunding == null) {
                break missingId;
            }

            id = R.id.tv_progress_date_crowd_funding_item;
            TextView tvProgressDateCrowdFundingItem = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressDateCrowdFundingItem == null) {
                break missingId;
            }

            id = R.id.tv_verified_account_status_crowd_founding;
            TextView tvVerifiedAccountStatusCrowdFounding = ViewBindings.findChildViewById(rootView, id);
            if (tvVerifiedAccountStatusCrowdFounding == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view.
            return new ItemDonationProgressCrowdFundingBinding((ConstraintLayout) rootView,
                    civFundraiserAvatarCrowdFundingItem, civFundraiserVerifiedLogoCrowdFundingItem,
                    ivImagePostActivity, ivProgressStatusCrowdFundingItem, rlFundraiserCrowdFundingItem,
                    tvDescCrowdFunding, tvFundraiserCrowdFunding, tvFundraiserNameCrowdFunding,
                    tvProgressDateCrowdFundingItem, tvVerifiedAccountStatusCrowdFounding);
        }
        // Converts the numeric id into its full resource name, in package:type/entry form, for the
        // message. getResourceName throws Resources.NotFoundException if these resources do not
        // know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
