/*
 * Binds the item_book_fragment layout into one object of final fields. The layout is a
 * ConstraintLayout holding a card, a cover image, a placeholder image, three text views, a plain
 * View and an included small progress layout. inflate builds the layout and hands its root to
 * bind, which resolves the eight children by id in a fixed order and wraps the progress child in a
 * LayoutProgressLoadCoverSmallBinding. The first id not found ends the search and is reported by
 * name in a NullPointerException, so no binding exists with an unset field.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemBookFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cvBookItem;

    @NonNull
    public final ImageView ivCoverBookItem;

    @NonNull
    public final ImageView ivPlaceHolderItem;

    /**
     * Not a view but the nested binding built from the view with id pb_book_item.
     */
    @NonNull
    public final LayoutProgressLoadCoverSmallBinding pbBookItem;

    @NonNull
    public final TextView tvAuthorBookItem;

    @NonNull
    public final TextView tvQtyBookItem;

    @NonNull
    public final TextView tvTitleBookItem;

    /**
     * Held as a plain View, so only View methods such as setVisibility apply to it.
     */
    @NonNull
    public final View vZero;

    /**
     * Private; its arguments arrive from bind in lookup order, each one already checked for null.
     */
    private ItemBookFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvBookItem,
                                    @NonNull ImageView ivCoverBookItem,
                                    @NonNull ImageView ivPlaceHolderItem,
                                    @NonNull LayoutProgressLoadCoverSmallBinding pbBookItem,
                                    @NonNull TextView tvAuthorBookItem,
                                    @NonNull TextView tvQtyBookItem,
                                    @NonNull TextView tvTitleBookItem, @NonNull View vZero) {
        this.rootView = rootView;
        this.cvBookItem = cvBookItem;
        this.ivCoverBookItem = ivCoverBookItem;
        this.ivPlaceHolderItem = ivPlaceHolderItem;
        this.pbBookItem = pbBookItem;
        this.tvAuthorBookItem = tvAuthorBookItem;
        this.tvQtyBookItem = tvQtyBookItem;
        this.tvTitleBookItem = tvTitleBookItem;
        this.vZero = vZero;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done after inflating with attach false, so bind receives the ConstraintLayout
     * root rather than the parent; attachToParent true needs a non-null parent.
     */
    @NonNull
    public static ItemBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_book_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so a break leaves it at the failing id. With
        // pb_book_item absent, the message names it and the text and v_zero lookups never run.
        missingId: {
            id = R.id.cv_book_item;
            CardView cvBookItem = ViewBindings.findChildViewById(rootView, id);
            if (cvBookItem == null) {
                break missingId;
            }

            id = R.id.iv_cover_book_item;
            ImageView ivCoverBookItem = ViewBindings.findChildViewById(rootView, id);
            if (ivCoverBookItem == null) {
                break missingId;
            }

            id = R.id.iv_place_holder_item;
            ImageView ivPlaceHolderItem = ViewBindings.findChildViewById(rootView, id);
            if (ivPlaceHolderItem == null) {
                break missingId;
            }

            id = R.id.pb_book_item;
            View pbBookItem = ViewBindings.findChildViewById(rootView, id);
            if (pbBookItem == null) {
                break missingId;
            }
            // Wrapped only after the null check, so the nested bind always gets a view that was
            // found, and it runs before the later lookups.
            LayoutProgressLoadCoverSmallBinding binditemBookProgress = LayoutProgressLoadCoverSmallBinding.bind(pbBookItem);

            id = R.id.tv_author_book_item;
            TextView tvAuthorBookItem = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthorBookItem == null) {
                break missingId;
            }

            id = R.id.tv_qty_book_item;
            TextView tvQtyBookItem = ViewBindings.findChildViewById(rootView, id);
            if (tvQtyBookItem == null) {
                break missingId;
            }

            id = R.id.tv_title_book_item;
            TextView tvTitleBookItem = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBookItem == null) {
                break missingId;
            }

            id = R.id.v_zero;
            View vZero = ViewBindings.findChildViewById(rootView, id);
            if (vZero == null) {
                break missingId;
            }

            // The local binditemBookProgress becomes the pbBookItem field, and the root cast
            // requires a ConstraintLayout.
            return new ItemBookFragmentBinding((ConstraintLayout) rootView, cvBookItem,
                    ivCoverBookItem, ivPlaceHolderItem, binditemBookProgress, tvAuthorBookItem,
                    tvQtyBookItem, tvTitleBookItem, vZero);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
