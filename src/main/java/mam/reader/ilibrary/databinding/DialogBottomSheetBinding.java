/*
 * Binds the dialog_bottom_sheet layout to typed fields for its btn_cancel and btn_yes buttons, its
 * title and description text views and the v_line_btn_cancel view. inflate creates the view tree
 * and hands its root to bind, and bind can also be called on a root inflated elsewhere. An
 * instance exists only when all five children were found, so callers never need to null-check its
 * fields.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class DialogBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLineBtnCancel;

  private DialogBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnYes, @NonNull TextView tvDescription, @NonNull TextView tvTitle,
      @NonNull View vLineBtnCancel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnYes = btnYes;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vLineBtnCancel = vLineBtnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // Lookups search below rootView in alphabetical order of id. The first one that returns null
      // decides which id the error reports.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line_btn_cancel;
      View vLineBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (vLineBtnCancel == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, since it is cast to one here.
      return new DialogBottomSheetBinding((LinearLayout) rootView, btnCancel, btnYes, tvDescription,
          tvTitle, vLineBtnCancel);
    }
    // For example, with both buttons found but tv_description absent, id equals
    // R.id.tv_description and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
