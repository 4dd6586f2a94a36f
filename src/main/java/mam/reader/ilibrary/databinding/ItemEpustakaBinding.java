/*
 * Binds the item_epustaka layout. inflate builds the view tree, and bind collects nine required
 * descendants by id plus the RelativeLayout root, then passes them to the private constructor.
 * Unlike the other fields, rlMainContentEpustaka is not searched for; it is the root itself, so it
 * and getRoot() refer to the same object. A missing descendant makes bind throw a
 * NullPointerException that names the first absent id in lookup order.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemEpustakaBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CardView cardView7;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ProgressBar progress;

    /**
     * Same object as rootView, because both come from casting the one view passed to bind.
     */
    @NonNull
    public final RelativeLayout rlMainContentEpustaka;

    @NonNull
    public final TextView tvEpustakaDescHorizontal;

    @NonNull
    public final TextView tvEpustakaName;

    @NonNull
    public final TextView tvEpustakaNameHorizontal;

    @NonNull
    public final TextView tvEpustakaTotalCollectionHorizontal;

    /**
     * Kept as a plain View, so bind accepts any view type under v_zero, and callers get only View
     * methods unless they cast.
     */
    @NonNull
    public final View vZero;

    private ItemEpustakaBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
            @NonNull CardView cardView7, @NonNull ImageView ivLogo, @NonNull ProgressBar progress,
            @NonNull RelativeLayout rlMainContentEpustaka, @NonNull TextView tvEpustakaDescHorizontal,
            @NonNull TextView tvEpustakaName, @NonNull TextView tvEpustakaNameHorizontal,
            @NonNull TextView tvEpustakaTotalCollectionHorizontal, @NonNull View vZero) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.cardView7 = cardView7;
        this.ivLogo = ivLogo;
        this.progress = progress;
        this.rlMainContentEpustaka = rlMainContentEpustaka;
        this.tvEpustakaDescHorizontal = tvEpustakaDescHorizontal;
        this.tvEpustakaName = tvEpustakaName;
        this.tvEpustakaNameHorizontal = tvEpustakaNameHorizontal;
        this.tvEpustakaTotalCollectionHorizontal = tvEpustakaTotalCollectionHorizontal;
        this.vZero = vZero;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's own layout_* attributes are not
     * turned into layout parameters.
     */
    @NonNull
    public static ItemEpustakaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters during inflation. The view is attached afterwards by
     * addView, and only when attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static ItemEpustakaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_epustaka, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEpustakaBinding bind(@NonNull View rootView) {
        // Look up each required child view; leave the block at the first one missing.
        int id;
        // For example, if cardView7 is missing, the block exits at the second lookup with id equal
        // to R.id.cardView7, and later ids such as v_zero are never checked.
        missingId: {
            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.cardView7;
            CardView cardView7 = ViewBindings.findChildViewById(rootView, id);
            if (cardView7 == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // Taken directly rather than searched for, because findChildViewById looks only below
            // the root. This cast runs partway through the lookups, so a root that is not a
            // RelativeLayout throws ClassCastException before tv_epustaka_desc_horizontal is
            // checked.
            RelativeLayout rlMainContentEpustaka = (RelativeLayout) rootView;

            id = R.id.tv_epustaka_desc_horizontal;
            TextView tvEpustakaDescHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (tvEpustakaDescHorizontal == null) {
                break missingId;
            }

            id = R.id.tv_epustaka_name;
            TextView tvEpustakaName = ViewBindings.findChildViewById(rootView, id);
            if (tvEpustakaName == null) {
                break missingId;
            }

            id = R.id.tv_epustaka_name_horizontal;
            TextView tvEpustakaNameHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (tvEpustakaNameHorizontal == null) {
                break missingId;
            }

            id = R.id.tv_epustaka_total_collection_horizontal;
            TextView tvEpustakaTotalCollectionHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (tvEpustakaTotalCollectionHorizontal == null) {
                break missingId;
            }

            id = R.id.v_zero;
            View vZero = ViewBindings.findChildViewById(rootView, id);
            if (vZero == null) {
                break missingId;
            }

            // Casts the same view a second time. It cannot fail here, since the earlier cast
            // already succeeded.
            return new ItemEpustakaBinding((RelativeLayout) rootView, cardView, cardView7, ivLogo, progress,
                    rlMainContentEpustaka, tvEpustakaDescHorizontal, tvEpustakaName, tvEpustakaNameHorizontal,
                    tvEpustakaTotalCollectionHorizontal, vZero);
        }
        // Reports the full resource name of the id that was last assigned, which is the first one
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
