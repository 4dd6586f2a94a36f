/*
 * Inflates or wraps the item_reason_reporting layout and exposes its LinearLayout root and one
 * required TextView child. Both inflate overloads end in bind, which looks the child up and throws
 * at once when it is absent.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemReasonReportingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFlag;

  private ItemReasonReportingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFlag) {
    this.rootView = rootView;
    this.tvFlag = tvFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReasonReportingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view is inflated without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReasonReportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_reason_reporting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReasonReportingBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      TextView tvFlag = ViewBindings.findChildViewById(rootView, R.id.tv_flag);
      if (tvFlag == null) {
        id = R.id.tv_flag;
        break missingId;
      }
      // The cast needs the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown.
      return new ItemReasonReportingBinding((LinearLayout) rootView, tvFlag);
    }
    // Reached only after a failed lookup, so id holds R.id.tv_flag and the message ends with its
    // resource name, such as ":id/tv_flag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
