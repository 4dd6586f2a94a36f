/*
 * Wraps the inflated activity_other_reason layout, holding its ConstraintLayout root, an app bar,
 * two buttons, an EditText and a nested binding for an included progress layout. inflate builds
 * the tree and calls bind. bind checks each id in order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import mam.reader.elibraryuhafiz.R;

public final class ActivityOtherReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSend;

  /**
   * A nested binding built from the include root found under pb_reporting, not the view itself.
   */
  @NonNull
  public final LayoutProgressSmallBinding pbReporting;

  /**
   * Typed as EditText, so bind's lookup requires an editable text view under tv_reason.
   */
  @NonNull
  public final EditText tvReason;

  private ActivityOtherReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnCancel, @NonNull Button btnSend,
      @NonNull LayoutProgressSmallBinding pbReporting, @NonNull EditText tvReason) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.pbReporting = pbReporting;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params; attaching happens in the next
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_other_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherReasonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.pb_reporting;
      // Found as a plain View because it is an include root; the nested bind below resolves its
      // children.
      View pbReporting = ViewBindings.findChildViewById(rootView, id);
      if (pbReporting == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates before tv_reason is searched.
      LayoutProgressSmallBinding binding_pbReporting = LayoutProgressSmallBinding.bind(pbReporting);

      id = R.id.tv_reason;
      EditText tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass; a non-ConstraintLayout root fails here
      // with ClassCastException.
      return new ActivityOtherReasonBinding((ConstraintLayout) rootView, appBar, btnCancel,
          btnSend, binding_pbReporting, tvReason);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
