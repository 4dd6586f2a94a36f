/*
 * Binds the item_epustaka_member layout, which exposes no child views. bind only checks the root
 * for null and wraps it as a ConstraintLayout, which getRoot returns.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class ItemEpustakaMemberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemEpustakaMemberBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEpustakaMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters. The view is attached by addView, and only when
     * attachToParent is true.
     */
    @NonNull
    public static ItemEpustakaMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_epustaka_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEpustakaMemberBinding bind(@NonNull View rootView) {
        // Without this check a null view would pass the cast below, since casting null succeeds,
        // and would give a binding whose getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        return new ItemEpustakaMemberBinding((ConstraintLayout) rootView);
    }
}
