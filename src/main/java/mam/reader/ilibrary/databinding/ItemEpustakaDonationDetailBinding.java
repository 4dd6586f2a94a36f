/*
 * Binds the item_epustaka_donation_detail layout. inflate creates the view tree, and bind finds
 * five required descendants by id, then builds the binding around the ConstraintLayout root.
 * Callers read the views from the public final fields and the root from getRoot. A missing
 * descendant ends bind with a NullPointerException that names the first absent id, checked in the
 * order logo card, logo image, progress, category, name.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemEpustakaDonationDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cvEpustakaLogo;

    @NonNull
    public final ImageView ivEpustakaLogo;

    /**
     * Found by R.id.progress, the same id ItemEpustakaBinding uses. Each lookup searches only this
     * root's subtree, so the shared id does not pick up a view from another item.
     */
    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView tvEpustakaCategory;

    @NonNull
    public final TextView tvEpustakaName;

    private ItemEpustakaDonationDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cvEpustakaLogo, @NonNull ImageView ivEpustakaLogo,
            @NonNull ProgressBar progress, @NonNull TextView tvEpustakaCategory,
            @NonNull TextView tvEpustakaName) {
        this.rootView = rootView;
        this.cvEpustakaLogo = cvEpustakaLogo;
        this.ivEpustakaLogo = ivEpustakaLogo;
        this.progress = progress;
        this.tvEpustakaCategory = tvEpustakaCategory;
        this.tvEpustakaName = tvEpustakaName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEpustakaDonationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only to build layout parameters during inflation. The view is added to parent
     * only when attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static ItemEpustakaDonationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_epustaka_donation_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEpustakaDonationDetailBinding bind(@NonNull View rootView) {
        // Look up each required child view; leave the block at the first one missing.
        int id;
        // For example, if only tv_epustaka_name is missing, the first four lookups succeed and the
        // exception names R.id.tv_epustaka_name.
        missingId: {
            id = R.id.cv_epustaka_logo;
            CardView cvEpustakaLogo = ViewBindings.findChildViewById(rootView, id);
            if (cvEpustakaLogo == null) {
                break missingId;
            }

            id = R.id.iv_epustaka_logo;
            ImageView ivEpustakaLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivEpustakaLogo == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tv_epustaka_category;
            TextView tvEpustakaCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvEpustakaCategory == null) {
                break missingId;
            }

            id = R.id.tv_epustaka_name;
            TextView tvEpustakaName = ViewBindings.findChildViewById(rootView, id);
            if (tvEpustakaName == null) {
                break missingId;
            }

            // Casts the root only after all five lookups succeed. A root of another type throws
            // ClassCastException here.
            return new ItemEpustakaDonationDetailBinding((ConstraintLayout) rootView, cvEpustakaLogo,
                    ivEpustakaLogo, progress, tvEpustakaCategory, tvEpustakaName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
