/*
 * Binds the dialog_bottom_sheet_input_password layout, rooted in a ConstraintLayout, to thirteen
 * typed fields. These are the back and next buttons, a TextInputLayout and a TextInputEditText, a
 * second ConstraintLayout cl_loading_for_login, a Lottie animation view, ll_password_wrong, three
 * text views and some plain containers. Callers get an instance through inflate, which inflates
 * the layout and passes the root to bind, or through bind on a root built elsewhere. bind checks
 * all thirteen children in a fixed order and throws on the first missing id, so a returned
 * instance never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mam.reader.elibraryuhafiz.R;

public final class DialogBottomSheetInputPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  /**
   * Though it has the same type as the root, this is a separate child found by id. getRoot, not
   * this field, returns the top view.
   */
  @NonNull
  public final ConstraintLayout clLoadingForLogin;

  @NonNull
  public final TextInputEditText etPassword;

  /**
   * imageView5, linearLayout6 and linearLayout7 are required like every other field, so a layout
   * without them fails bind even if callers never use them.
   */
  @NonNull
  public final ImageView imageView5;

  /**
   * The binding only holds this LottieAnimationView. Starting or stopping its animation is up to
   * the caller.
   */
  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout llPasswordWrong;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDetail;

  /**
   * Only bind calls this, with every view already found. Arguments match by position and several
   * share a type, so the order here and at bind's call must stay aligned.
   */
  private DialogBottomSheetInputPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnNext,
      @NonNull ConstraintLayout clLoadingForLogin, @NonNull TextInputEditText etPassword,
      @NonNull ImageView imageView5, @NonNull LottieAnimationView lavLoading,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout llPasswordWrong, @NonNull TextInputLayout tilPassword,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleDetail) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.clLoadingForLogin = clLoadingForLogin;
    this.etPassword = etPassword;
    this.imageView5 = imageView5;
    this.lavLoading = lavLoading;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.llPasswordWrong = llPasswordWrong;
    this.tilPassword = tilPassword;
    this.tvForgotPassword = tvForgotPassword;
    this.tvTitle = tvTitle;
    this.tvTitleDetail = tvTitleDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. The addView below attaches the root and
    // needs a non-null parent whenever attachToParent is true. bind then runs on the already
    // attached root.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_input_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetInputPasswordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // Ids are checked in alphabetical order, btn_back first and tv_title_detail last.
      // findChildViewById searches the root's descendants, so the root's own id is never matched.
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

      id = R.id.cl_loading_for_login;
      ConstraintLayout clLoadingForLogin = ViewBindings.findChildViewById(rootView, id);
      if (clLoadingForLogin == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.lav_loading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.ll_password_wrong;
      LinearLayout llPasswordWrong = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordWrong == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogBottomSheetInputPasswordBinding((ConstraintLayout) rootView, btnBack,
          btnNext, clLoadingForLogin, etPassword, imageView5, lavLoading, linearLayout6,
          linearLayout7, llPasswordWrong, tilPassword, tvForgotPassword, tvTitle, tvTitleDetail);
    }
    // For example, if everything up to lav_loading is found but linearLayout6 is absent, id is
    // R.id.linearLayout6 and getResourceName puts its package:type/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
