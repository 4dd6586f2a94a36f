/*
 * Binds the item_book layout into one object holding a cover image, the LinearLayout root exposed
 * a second time as bookItemProfileInfo, and a small progress layout wrapped as its own nested
 * binding. The inflate methods build the layout and pass the root to bind. bind finds the cover
 * and progress views by id and throws a NullPointerException naming the first id it cannot find.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemBookBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bookItemIvcover;

    @NonNull
    public final LinearLayout bookItemProfileInfo;

    /**
     * A nested binding that LayoutProgressLoadCoverSmallBinding.bind makes from the view with id
     * book_item_progress.
     */
    @NonNull
    public final LayoutProgressLoadCoverSmallBinding bookItemProgress;

    private ItemBookBinding(@NonNull LinearLayout rootView, @NonNull ImageView bookItemIvcover,
                            @NonNull LinearLayout bookItemProfileInfo,
                            @NonNull LayoutProgressLoadCoverSmallBinding bookItemProgress) {
        this.rootView = rootView;
        this.bookItemIvcover = bookItemIvcover;
        this.bookItemProfileInfo = bookItemProfileInfo;
        this.bookItemProgress = bookItemProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching happens after inflation, so the root and not the parent reaches bind;
     * attachToParent true needs a non-null parent.
     */
    @NonNull
    public static ItemBookBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.book_item_ivcover;
            ImageView bookItemIvcover = ViewBindings.findChildViewById(rootView, id);
            if (bookItemIvcover == null) {
                break missingId;
            }

            // The root layout itself is the profile info container.
            LinearLayout bookItemProfileInfo = (LinearLayout) rootView;

            // The view is checked for null before it is wrapped, so the nested bind only ever
            // receives a view that was found.
            id = R.id.book_item_progress;
            View bookItemProgress = ViewBindings.findChildViewById(rootView, id);
            if (bookItemProgress == null) {
                break missingId;
            }
            LayoutProgressLoadCoverSmallBinding binditemBookProgress = LayoutProgressLoadCoverSmallBinding.bind(bookItemProgress);

            // rootView and bookItemProfileInfo end up as the same object, so a change made through
            // either field affects one view.
            return new ItemBookBinding((LinearLayout) rootView, bookItemIvcover, bookItemProfileInfo, binditemBookProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
