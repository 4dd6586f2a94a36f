/*
 * Binds the item_banner layout, a FrameLayout holding an image, two text views and an included
 * progress layout, into one object of final fields. bind finds each child by id in order. The
 * progress child is found as a plain View and then wrapped by
 * LayoutProgressLoadCoverMediumBinding.bind, so callers reach its inner views through the
 * itemBannerProgress sub-binding. Any missing id ends the search and is reported by resource name
 * in a NullPointerException, so a partly filled binding is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemBannerBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView itemBannerIvImage;

    /**
     * Holds the binding built from the included progress layout, not the included view itself.
     */
    @NonNull
    public final LayoutProgressLoadCoverMediumBinding itemBannerProgress;

    @NonNull
    public final TextView itemBannerTvDescription;

    @NonNull
    public final TextView itemBannerTvTitle;

    private ItemBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemBannerIvImage,
                              @NonNull LayoutProgressLoadCoverMediumBinding itemBannerProgress,
                              @NonNull TextView itemBannerTvDescription,
                              @NonNull TextView itemBannerTvTitle) {
        this.rootView = rootView;
        this.itemBannerIvImage = itemBannerIvImage;
        this.itemBannerProgress = itemBannerProgress;
        this.itemBannerTvDescription = itemBannerTvDescription;
        this.itemBannerTvTitle = itemBannerTvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets the parent only for layout params; adding to the parent happens afterwards
     * so that bind receives the banner's own FrameLayout root. Passing attachToParent true with a
     * null parent fails at addView.
     */
    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.item_banner_ivImage;
            ImageView itemBannerIvImage = ViewBindings.findChildViewById(rootView, id);
            if (itemBannerIvImage == null) {
                break missingId;
            }

            id = R.id.item_banner_progress;
            // Looked up as a plain View because only its id is needed here; the nested binding's
            // bind takes it from there.
            View itemBannerProgress = ViewBindings.findChildViewById(rootView, id);
            if (itemBannerProgress == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind receives a view that was found,
            // and it runs before the description and title lookups.
            LayoutProgressLoadCoverMediumBinding binditemBannerProgress = LayoutProgressLoadCoverMediumBinding.bind(itemBannerProgress);

            id = R.id.item_banner_tvDescription;
            TextView itemBannerTvDescription = ViewBindings.findChildViewById(rootView, id);
            if (itemBannerTvDescription == null) {
                break missingId;
            }

            id = R.id.item_banner_tvTitle;
            TextView itemBannerTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemBannerTvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout, which matches getRoot's
            // return type; another type throws ClassCastException.
            return new ItemBannerBinding((FrameLayout) rootView, itemBannerIvImage,
                    binditemBannerProgress, itemBannerTvDescription, itemBannerTvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
