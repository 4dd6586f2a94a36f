/*
 * Wraps the views of the item_avatar layout in one object, so callers reach a frame, two circular
 * images and a text view through fields instead of repeated lookups. Either inflate method builds
 * the layout and passes its root to bind. bind looks up each child by id in a fixed order and
 * constructs the binding only once all four are found. The first absent id is turned into its
 * resource name and reported in a NullPointerException.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import mam.reader.elibraryuhafiz.R;

public final class ItemAvatarBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flAvatar;

    @NonNull
    public final CircleImageView itemIvAvatar;

    @NonNull
    public final CircleImageView itemIvAvatarTransparant;

    @NonNull
    public final TextView tvTotal;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private ItemAvatarBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAvatar,
                              @NonNull CircleImageView itemIvAvatar,
                              @NonNull CircleImageView itemIvAvatarTransparant,
                              @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.flAvatar = flAvatar;
        this.itemIvAvatar = itemIvAvatar;
        this.itemIvAvatarTransparant = itemIvAvatarTransparant;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so the root can resolve its layout params. Attaching is
     * done afterwards with addView so that bind receives the inflated root, because inflating with
     * attach set to true would return the parent instead. attachToParent true therefore needs a
     * non-null parent.
     */
    @NonNull
    public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAvatarBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it still holds the id that failed;
        // with fl_avatar present and item_iv_avatar absent, the message names item_iv_avatar.
        missingId: {
            id = R.id.fl_avatar;
            FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
            if (flAvatar == null) {
                break missingId;
            }

            id = R.id.item_iv_avatar;
            CircleImageView itemIvAvatar = ViewBindings.findChildViewById(rootView, id);
            if (itemIvAvatar == null) {
                break missingId;
            }

            id = R.id.item_iv_avatar_transparant;
            CircleImageView itemIvAvatarTransparant = ViewBindings.findChildViewById(rootView, id);
            if (itemIvAvatarTransparant == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ItemAvatarBinding((LinearLayout) rootView, flAvatar, itemIvAvatar,
                    itemIvAvatarTransparant, tvTotal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
