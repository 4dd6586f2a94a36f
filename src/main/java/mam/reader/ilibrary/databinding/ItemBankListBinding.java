/*
 * Binds the item_bank_list layout, a LinearLayout root holding two image views and a text view,
 * into one object with a final field per view. The inflate methods create the layout and hand its
 * root to bind. bind resolves the three children by id, stops at the first one not found and
 * throws a NullPointerException naming that id, so a returned binding has every field set.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemBankListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBankArrowItem;

    @NonNull
    public final ImageView ivBankItem;

    @NonNull
    public final TextView tvBankItem;

    private ItemBankListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBankArrowItem,
                                @NonNull ImageView ivBankItem, @NonNull TextView tvBankItem) {
        this.rootView = rootView;
        this.ivBankArrowItem = ivBankArrowItem;
        this.ivBankItem = ivBankItem;
        this.tvBankItem = tvBankItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBankListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done by hand after inflating with attach false, so bind receives the inflated
     * root rather than the parent. An attachToParent of true with a null parent fails at addView.
     */
    @NonNull
    public static ItemBankListBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bank_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBankListBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run arrow image, bank image, then text; when more than one is absent, only
        // the first in this order is reported.
        missingId: {
            id = R.id.iv_bank_arrow_item;
            ImageView ivBankArrowItem = ViewBindings.findChildViewById(rootView, id);
            if (ivBankArrowItem == null) {
                break missingId;
            }

            id = R.id.iv_bank_item;
            ImageView ivBankItem = ViewBindings.findChildViewById(rootView, id);
            if (ivBankItem == null) {
                break missingId;
            }

            id = R.id.tv_bank_item;
            TextView tvBankItem = ViewBindings.findChildViewById(rootView, id);
            if (tvBankItem == null) {
                break missingId;
            }

            return new ItemBankListBinding((LinearLayout) rootView, ivBankArrowItem, ivBankItem,
                    tvBankItem);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the error
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
