/*
 * Gives typed access to the activity_donation_payment layout, whose LinearLayout root holds an
 * AppBarLayout and a RecyclerView. Both inflate overloads create the tree and call bind. bind
 * requires both views to exist before it builds an instance, so neither field is ever null.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import mam.reader.elibraryuhafiz.R;

public final class ActivityDonationPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abToolbar;

  @NonNull
  public final RecyclerView rvPaymentMethod;

  private ActivityDonationPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abToolbar, @NonNull RecyclerView rvPaymentMethod) {
    this.rootView = rootView;
    this.abToolbar = abToolbar;
    this.rvPaymentMethod = rvPaymentMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonationPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonationPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When attachToParent is true, the root is attached by addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_donation_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDonationPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break reports ab_toolbar if both views are missing,
    // and rv_payment_method if only the list is absent.
    missingId: {
      id = R.id.ab_toolbar;
      AppBarLayout abToolbar = ViewBindings.findChildViewById(rootView, id);
      if (abToolbar == null) {
        break missingId;
      }

      id = R.id.rv_payment_method;
      RecyclerView rvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMethod == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the layout root is a different
      // type.
      return new ActivityDonationPaymentBinding((LinearLayout) rootView, abToolbar,
          rvPaymentMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
