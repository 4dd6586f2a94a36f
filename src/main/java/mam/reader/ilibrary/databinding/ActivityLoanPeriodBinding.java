/*
 * Inflates or wraps the loan-period layout, a LinearLayout that includes the layout bound by
 * LayoutSwipeRecyclerViewBinding. The include is exposed as that layout's own binding rather than
 * as a view, and inflate delegates to bind.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

/**
 * Binding for the activity_loan_period layout, written for this build in the style of the generated bindings:
 * it holds the views that the code reads from it.
 */
public final class ActivityLoanPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Reach the included layout's children through this nested binding, because this class holds no
   * direct reference to them.
   */
  @NonNull
  public final LayoutSwipeRecyclerViewBinding incRvLoanPeriod;

  private ActivityLoanPeriodBinding(@NonNull LinearLayout rootView, @NonNull LayoutSwipeRecyclerViewBinding incRvLoanPeriod) {
    this.rootView = rootView;
    this.incRvLoanPeriod = incRvLoanPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_loan_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanPeriodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inc_rv_loan_period;
      // Only the include's root is found here, and its own children are resolved by
      // LayoutSwipeRecyclerViewBinding.bind in the next step.
      View incRvLoanPeriod = ViewBindings.findChildViewById(rootView, id);
      if (incRvLoanPeriod == null) {
        break missingId;
      }
      LayoutSwipeRecyclerViewBinding binding_incRvLoanPeriod = LayoutSwipeRecyclerViewBinding.bind(incRvLoanPeriod);

      return new ActivityLoanPeriodBinding((LinearLayout) rootView, binding_incRvLoanPeriod);
    }
    // Reached only when inc_rv_loan_period is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
