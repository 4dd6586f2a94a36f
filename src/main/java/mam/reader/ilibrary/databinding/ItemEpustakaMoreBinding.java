/*
 * Binds the item_epustaka_more layout. bind finds five required descendants plus one included
 * sub-layout, then builds the binding around the ConstraintLayout root. The pb_cover_epustaka view
 * is not stored directly; it is passed to LayoutProgressLoadCoverSmallBinding.bind, and that
 * nested binding is kept instead. A missing view ends bind with a NullPointerException naming the
 * first absent id.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemEpustakaMoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView ivCoverEpustaka;

    /**
     * Holds the binding built from the pb_cover_epustaka view, not the view itself.
     */
    @NonNull
    public final LayoutProgressLoadCoverSmallBinding pbCoverEpustaka;

    @NonNull
    public final TextView tvCountCollection;

    @NonNull
    public final TextView tvEpustakaName;

    @NonNull
    public final TextView tvQty;

    private ItemEpustakaMoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameLayout, @NonNull ImageView ivCoverEpustaka,
            @NonNull LayoutProgressLoadCoverSmallBinding pbCoverEpustaka,
            @NonNull TextView tvCountCollection, @NonNull TextView tvEpustakaName,
            @NonNull TextView tvQty) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.ivCoverEpustaka = ivCoverEpustaka;
        this.pbCoverEpustaka = pbCoverEpustaka;
        this.tvCountCollection = tvCountCollection;
        this.tvEpustakaName = tvEpustakaName;
        this.tvQty = tvQty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEpustakaMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters during inflation. The view is added to parent only
     * when attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static ItemEpustakaMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_epustaka_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEpustakaMoreBinding bind(@NonNull View rootView) {
        // Look up each required child view; leave the block at the first one missing.
        int id;
        // For example, if tv_qty is missing, every earlier lookup and the nested bind have already
        // run before the block exits with id equal to R.id.tv_qty.
        missingId: {
            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.iv_cover_epustaka;
            ImageView ivCoverEpustaka = ViewBindings.findChildViewById(rootView, id);
            if (ivCoverEpustaka == null) {
                break missingId;
            }

            // Looked up as a plain View, since it is only passed on to the nested binding's bind
            // below.
            id = R.id.pb_cover_epustaka;
            View pbCoverEpustaka = ViewBindings.findChildViewById(rootView, id);
            if (pbCoverEpustaka == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so an exception from the nested bind surfaces
            // ahead of a missing tv_count_collection, tv_epustaka_name or tv_qty.
            LayoutProgressLoadCoverSmallBinding binding_pbCoverEpustaka = LayoutProgressLoadCoverSmallBinding.bind(pbCoverEpustaka);

            id = R.id.tv_count_collection;
            TextView tvCountCollection = ViewBindings.findChildViewById(rootView, id);
            if (tvCountCollection == null) {
                break missingId;
            }

            id = R.id.tv_epustaka_name;
            TextView tvEpustakaName = ViewBindings.findChildViewById(rootView, id);
            if (tvEpustakaName == null) {
                break missingId;
            }

            id = R.id.tv_qty;
            TextView tvQty = ViewBindings.findChildViewById(rootView, id);
            if (tvQty == null) {
                break missingId;
            }

            // Casts the root only after every lookup and the nested bind succeed. A root of
            // another type throws ClassCastException here.
            return new ItemEpustakaMoreBinding((ConstraintLayout) rootView, frameLayout, ivCoverEpustaka,
                    binding_pbCoverEpustaka, tvCountCollection, tvEpustakaName, tvQty);
        }
        // Reports the full resource name of the id that was last assigned, which is the first one
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
