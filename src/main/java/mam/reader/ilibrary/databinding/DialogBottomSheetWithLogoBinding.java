/*
 * Gives typed access to the logo confirmation sheet's two buttons, ImageView and texts.
 * BottomSheetWithLogo fills the texts, loads an image into ivLogo and wires both buttons through
 * it. inflate inflates the layout and hands the root to bind, and bind finds the five children by
 * id and throws on the first one it cannot find.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

/**
 * Binding for the dialog_bottom_sheet_with_logo layout: a two-button confirmation sheet with an
 * avatar above the title; all child views are required.
 */
public final class DialogBottomSheetWithLogoBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout; any other root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnYes;

  /**
   * Target view for the image that BottomSheetWithLogo loads; bind looks it up by iv_logo.
   */
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomSheetWithLogoBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnYes, @NonNull ImageView ivLogo, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnYes = btnYes;
    this.ivLogo = ivLogo;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetWithLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetWithLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. attachToParent true then calls addView on
    // it, so parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_with_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetWithLogoBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is btn_cancel, btn_yes, iv_logo, tv_description, tv_title. Because id is
    // set first each time, a layout missing iv_logo reports iv_logo even if later views are
    // missing too.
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

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      return new DialogBottomSheetWithLogoBinding((LinearLayout) rootView, btnCancel, btnYes,
          ivLogo, tvDescription, tvTitle);
    }
    // Gives the message the resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
