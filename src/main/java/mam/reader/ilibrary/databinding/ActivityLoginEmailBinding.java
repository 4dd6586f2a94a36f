/*
 * Inflates or wraps the e-mail login layout, a RelativeLayout root exposing eight required views.
 * These are the back and next buttons, the e-mail field and its text-input layout, a warning row,
 * the toolbar and two title texts. inflate leads to bind, which resolves them by id in field
 * order. bind builds the binding only if every view is present and otherwise throws with the first
 * absent id.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mam.reader.elibraryuhafiz.R;

/**
 * Binding for the activity_login_email layout, written for this build in the style of the generated bindings:
 * it holds the views that the code reads from it.
 */
public final class ActivityLoginEmailBinding implements ViewBinding {
  /**
   * bind casts the passed root to RelativeLayout, so a layout whose root is another class fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextInputEditText etEmail;

  /**
   * This row must be present in the layout whatever its visibility, since bind checks only that
   * the view exists.
   */
  @NonNull
  public final LinearLayout llEmailWrong;

  @NonNull
  public final TextInputLayout tilEmail;

  /**
   * This is the androidx.appcompat Toolbar, so a view of another Toolbar class at this id makes
   * the typed lookup throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDetail;

  private ActivityLoginEmailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack, @NonNull Button btnNext, @NonNull TextInputEditText etEmail, @NonNull LinearLayout llEmailWrong, @NonNull TextInputLayout tilEmail, @NonNull Toolbar toolbar, @NonNull TextView tvTitle, @NonNull TextView tvTitleDetail) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.etEmail = etEmail;
    this.llEmailWrong = llEmailWrong;
    this.tilEmail = tilEmail;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvTitleDetail = tvTitleDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind. parent lends only layout params and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginEmailBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it on the missing view's id.
    int id;
    missingId: {
      // Lookups run in field order, so btn_back is reported whenever it is absent, no matter which
      // other views are also absent.
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ll_email_wrong;
      LinearLayout llEmailWrong = ViewBindings.findChildViewById(rootView, id);
      if (llEmailWrong == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_detail;
      TextView tvTitleDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDetail == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed, so no partial binding is ever returned.
      return new ActivityLoginEmailBinding((RelativeLayout) rootView, btnBack, btnNext, etEmail, llEmailWrong, tilEmail, toolbar, tvTitle, tvTitleDetail);
    }
    // Package-qualified name of the missing id, for example ending in ":id/til_email" when that
    // view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
