/*
 * Gives typed access to the bottom sheet whose input is a TextInputEditText, with a
 * TextInputLayout, a title, a subtitle, a description and yes/no buttons, all under a
 * ConstraintLayout root. inflate inflates the layout and passes the root to bind, and bind may
 * also be called on its own with an existing root. bind searches for all seven children by id and
 * throws on the first one absent, so a returned binding never holds a null field.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mam.reader.elibraryuhafiz.R;

/**
 * Binding for the dialog_bottom_sheet_with_edit_text layout, written for this build in the style of the generated bindings:
 * it holds the views that the code reads from it.
 */
public final class DialogBottomSheetWithEditTextBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; a root that is not a ConstraintLayout throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  /**
   * Looked up by et_input_text, while the TextInputLayout field uses til_add_text. The two ids are
   * independent, so renaming one in the layout changes only its own lookup here.
   */
  @NonNull
  public final TextInputEditText etInputText;

  @NonNull
  public final TextInputLayout tilAddText;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomSheetWithEditTextBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNo, @NonNull Button btnYes, @NonNull TextInputEditText etInputText, @NonNull TextInputLayout tilAddText, @NonNull TextView tvDesc, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.etInputText = etInputText;
    this.tilAddText = tilAddText;
    this.tvDesc = tvDesc;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetWithEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetWithEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must be non-null in that case. With
    // false, the caller receives a detached root.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_with_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetWithEditTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from btn_no to tv_title, and id is set before each one. If tv_desc and tv_title
    // are both missing, the break happens at tv_desc and only that id is reported.
    missingId: {
      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.et_input_text;
      TextInputEditText etInputText = ViewBindings.findChildViewById(rootView, id);
      if (etInputText == null) {
        break missingId;
      }

      id = R.id.til_add_text;
      TextInputLayout tilAddText = ViewBindings.findChildViewById(rootView, id);
      if (tilAddText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBottomSheetWithEditTextBinding((ConstraintLayout) rootView, btnNo, btnYes, etInputText, tilAddText, tvDesc, tvSubtitle, tvTitle);
    }
    // Reached only after a break. It builds the message from the resource name of the id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
