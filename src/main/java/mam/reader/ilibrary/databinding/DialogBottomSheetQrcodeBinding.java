/*
 * Gives typed access to a two-button bottom sheet with a title and a separate view named for the
 * cancel button's line. Callers get it from inflate, which inflates the layout and passes the root
 * to bind, or by calling bind on a root they already hold. bind succeeds only when all four
 * children exist and throws otherwise, so every public field is non-null once a binding is
 * returned.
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

/**
 * Binding for the dialog_bottom_sheet_qrcode layout, written for this build in the style of the generated bindings:
 * it holds the views that the code reads from it.
 */
public final class DialogBottomSheetQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View rather than a widget, so the lookup accepts any view class carrying this
   * id.
   */
  @NonNull
  public final View vLineBtnCancel;

  private DialogBottomSheetQrcodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnYes, @NonNull TextView tvTitle, @NonNull View vLineBtnCancel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnYes = btnYes;
    this.tvTitle = tvTitle;
    this.vLineBtnCancel = vLineBtnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root comes back detached and the caller must add it. With
    // true, addView runs on parent, which then must not be null.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and id is updated before each one so the exception reports
    // exactly which view was missing. For example, if the three views before it were found, only
    // v_line_btn_cancel is named.
    missingId: {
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

      return new DialogBottomSheetQrcodeBinding((LinearLayout) rootView, btnCancel, btnYes, tvTitle, vLineBtnCancel);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
