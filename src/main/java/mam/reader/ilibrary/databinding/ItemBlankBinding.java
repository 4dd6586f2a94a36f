/*
 * Binds the item_blank layout, which exposes no child views, so the binding carries only its
 * RelativeLayout root; inflate builds the layout and bind simply wraps the root.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class ItemBlankBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    private ItemBlankBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBlankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches by hand after inflating with attach false, so bind gets the RelativeLayout itself;
     * attachToParent true needs a non-null parent.
     */
    @NonNull
    public static ItemBlankBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_blank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBlankBinding bind(@NonNull View rootView) {
        // With no children to look up, this explicit check is the only guard, and it names the
        // parameter if a null root is passed.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemBlankBinding((RelativeLayout) rootView);
    }
}
