/*
 * Wraps the item_payment_method_list layout, a ConstraintLayout root, in an object that exposes a
 * nested ConstraintLayout, a RecyclerView and two text views. inflate builds the view tree and
 * passes it to bind. bind looks up the four children in the order the fields are declared and
 * builds the object only when all four are found. At the first miss it throws a
 * NullPointerException that names that id.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemPaymentMethodListBinding implements ViewBinding {
  /**
   * Root view; bind casts the view it is given to ConstraintLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id linearLayout3 and typed as ConstraintLayout, so the layout must use a
   * ConstraintLayout for that id, or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final RecyclerView rvBankPaymentMethodItem;

  @NonNull
  public final TextView tvBankInfoPaymentMethodItem;

  @NonNull
  public final TextView tvTitlePaymentMethodItem;

  private ItemPaymentMethodListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout3, @NonNull RecyclerView rvBankPaymentMethodItem,
      @NonNull TextView tvBankInfoPaymentMethodItem, @NonNull TextView tvTitlePaymentMethodItem) {
    this.rootView = rootView;
    this.linearLayout3 = linearLayout3;
    this.rvBankPaymentMethodItem = rvBankPaymentMethodItem;
    this.tvBankInfoPaymentMethodItem = tvBankInfoPaymentMethodItem;
    this.tvTitlePaymentMethodItem = tvTitlePaymentMethodItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is attached below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_payment_method_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each search first records its id, so a break leaves the id of the first child that was not
    // found, and the searches after it are skipped.
    missingId: {
      id = R.id.linearLayout3;
      // The result is cast to the declared type, so a view with this id that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      ConstraintLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.rv_bank_payment_method_item;
      RecyclerView rvBankPaymentMethodItem = ViewBindings.findChildViewById(rootView, id);
      if (rvBankPaymentMethodItem == null) {
        break missingId;
      }

      id = R.id.tv_bank_info_payment_method_item;
      TextView tvBankInfoPaymentMethodItem = ViewBindings.findChildViewById(rootView, id);
      if (tvBankInfoPaymentMethodItem == null) {
        break missingId;
      }

      id = R.id.tv_title_payment_method_item;
      TextView tvTitlePaymentMethodItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePaymentMethodItem == null) {
        break missingId;
      }

      return new ItemPaymentMethodListBinding((ConstraintLayout) rootView, linearLayout3,
          rvBankPaymentMethodItem, tvBankInfoPaymentMethodItem, tvTitlePaymentMethodItem);
    }
    // Example: if tv_bank_info_payment_method_item is absent, the first two lookups succeed, the
    // third breaks with id set to that id, and the message names tv_bank_info_payment_method_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
