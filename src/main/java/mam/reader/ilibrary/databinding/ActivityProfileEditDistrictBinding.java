/*
 * Binds the activity_profile_edit_district screen, whose root is a RelativeLayout: inflate builds
 * the layout and bind finds thirteen required views by id, then stores them with the root in one
 * immutable holder. Lookups run in the order the fields are declared, and the first missing id
 * ends bind with an exception, so any returned binding has every field set. Unlike the
 * ConstraintLayout screens, getRoot and the cast in bind use RelativeLayout, so this class only
 * fits a layout with that root type.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mam.reader.elibraryuhafiz.R;

public final class ActivityProfileEditDistrictBinding implements ViewBinding {
  /**
   * Held as RelativeLayout; bind casts the given view, so a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView actInputText;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  /**
   * Typed LinearLayout despite its name, so it is a container rather than text; tvDesc is the
   * separate TextView.
   */
  @NonNull
  public final LinearLayout description;

  @NonNull
  public final TextInputEditText etInputTextNumber;

  /**
   * Plain View, so no narrower type is required and any view class with the id line binds.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final TextInputLayout tilAddText;

  @NonNull
  public final TextInputLayout tilAddTextNumber;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: only bind calls it, and only after all thirteen lookups have succeeded.
   */
  private ActivityProfileEditDistrictBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView actInputText, @NonNull Button btnNo, @NonNull Button btnYes,
      @NonNull LinearLayout description, @NonNull TextInputEditText etInputTextNumber,
      @NonNull View line, @NonNull LinearLayout llNumber, @NonNull TextInputLayout tilAddText,
      @NonNull TextInputLayout tilAddTextNumber, @NonNull TextView tvAlert,
      @NonNull TextView tvDesc, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actInputText = actInputText;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.description = description;
    this.etInputTextNumber = etInputTextNumber;
    this.line = line;
    this.llNumber = llNumber;
    this.tilAddText = tilAddText;
    this.tilAddTextNumber = tilAddTextNumber;
    this.tvAlert = tvAlert;
    this.tvDesc = tvDesc;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given a container's layout
   * params.
   */
  @NonNull
  public static ActivityProfileEditDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEditDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the manual addView below requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_profile_edit_district, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileEditDistrictBinding bind(@NonNull View rootView) {
    // Kept outside the block so the exception can report the id whose lookup failed.
    int id;
    missingId: {
      id = R.id.act_input_text;
      // A view found under this id but of another class fails with ClassCastException at this
      // assignment, not with the missing-id message.
      AutoCompleteTextView actInputText = ViewBindings.findChildViewById(rootView, id);
      if (actInputText == null) {
        break missingId;
      }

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

      id = R.id.description;
      LinearLayout description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.et_input_text_number;
      TextInputEditText etInputTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (etInputTextNumber == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.til_add_text;
      TextInputLayout tilAddText = ViewBindings.findChildViewById(rootView, id);
      if (tilAddText == null) {
        break missingId;
      }

      id = R.id.til_add_text_number;
      TextInputLayout tilAddTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilAddTextNumber == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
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

      // Argument order matches the constructor; several arguments share the TextView or Button
      // type, so a swap would compile and bind the wrong widget.
      return new ActivityProfileEditDistrictBinding((RelativeLayout) rootView, actInputText, btnNo,
          btnYes, description, etInputTextNumber, line, llNumber, tilAddText, tilAddTextNumber,
          tvAlert, tvDesc, tvSubtitle, tvTitle);
    }
    // Reached only by a break; for example, if tv_subtitle is missing, id holds R.id.tv_subtitle,
    // tv_title is never looked up, and the message names tv_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
