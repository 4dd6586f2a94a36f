/*
 * Gives typed, direct access to the nineteen views of the activity_profile_edit_password layout,
 * so callers need no id lookups of their own. The inflate overloads create the view tree and hand
 * its root to bind, and bind can also be called on a tree inflated elsewhere. bind resolves each
 * id in a fixed order and calls the private constructor only when every lookup succeeds, so a
 * returned binding never holds a null field. getRoot returns the top ConstraintLayout of that same
 * tree.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mam.reader.elibraryuhafiz.R;

/**
 * Instances never change after construction, because every reference is final and set once by the
 * constructor.
 */
public final class ActivityProfileEditPasswordBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; its ConstraintLayout type is what the cast in bind
   * enforces.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found under the root for the matching layout id, already
   * typed to the class that bind assigned it to.
   */
  @NonNull
  public final AppBarLayout abToolbar;

  @NonNull
  public final Button btnCancelChangePassword;

  @NonNull
  public final Button btnUpdateChangePassword;

  @NonNull
  public final ConstraintLayout clChangePassword;

  @NonNull
  public final TextInputEditText etNewPasswordChangePassword;

  @NonNull
  public final TextInputEditText etNewPasswordConfirmedChangePassword;

  @NonNull
  public final TextInputEditText etOldPasswordChangePassword;

  @NonNull
  public final LinearLayout llBtnActionChangePassword;

  @NonNull
  public final ProgressBar pbPasswordStrengthChangePassword;

  @NonNull
  public final TextInputLayout tilNewPasswordChangePassword;

  @NonNull
  public final TextInputLayout tilNewPasswordConfirmedChangePassword;

  @NonNull
  public final TextInputLayout tilOldPasswordChangePassword;

  @NonNull
  public final TextView tvDescChangePassword;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvKetChangePassword;

  @NonNull
  public final TextView tvPasswordStrengthChangePassword;

  @NonNull
  public final TextView tvPutNewPasswordChangePassword;

  @NonNull
  public final TextView tvYourPasswordDesc;

  /**
   * Typed as plain View, so callers get only View methods here unless they cast further.
   */
  @NonNull
  public final View view3;

  /**
   * Private, so instances come only from bind, directly or through inflate, and only after all
   * nineteen lookups have returned non-null views.
   */
  private ActivityProfileEditPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abToolbar, @NonNull Button btnCancelChangePassword,
      @NonNull Button btnUpdateChangePassword, @NonNull ConstraintLayout clChangePassword,
      @NonNull TextInputEditText etNewPasswordChangePassword,
      @NonNull TextInputEditText etNewPasswordConfirmedChangePassword,
      @NonNull TextInputEditText etOldPasswordChangePassword,
      @NonNull LinearLayout llBtnActionChangePassword,
      @NonNull ProgressBar pbPasswordStrengthChangePassword,
      @NonNull TextInputLayout tilNewPasswordChangePassword,
      @NonNull TextInputLayout tilNewPasswordConfirmedChangePassword,
      @NonNull TextInputLayout tilOldPasswordChangePassword,
      @NonNull TextView tvDescChangePassword, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvKetChangePassword, @NonNull TextView tvPasswordStrengthChangePassword,
      @NonNull TextView tvPutNewPasswordChangePassword, @NonNull TextView tvYourPasswordDesc,
      @NonNull View view3) {
    this.rootView = rootView;
    this.abToolbar = abToolbar;
    this.btnCancelChangePassword = btnCancelChangePassword;
    this.btnUpdateChangePassword = btnUpdateChangePassword;
    this.clChangePassword = clChangePassword;
    this.etNewPasswordChangePassword = etNewPasswordChangePassword;
    this.etNewPasswordConfirmedChangePassword = etNewPasswordConfirmedChangePassword;
    this.etOldPasswordChangePassword = etOldPasswordChangePassword;
    this.llBtnActionChangePassword = llBtnActionChangePassword;
    this.pbPasswordStrengthChangePassword = pbPasswordStrengthChangePassword;
    this.tilNewPasswordChangePassword = tilNewPasswordChangePassword;
    this.tilNewPasswordConfirmedChangePassword = tilNewPasswordConfirmedChangePassword;
    this.tilOldPasswordChangePassword = tilOldPasswordChangePassword;
    this.tvDescChangePassword = tvDescChangePassword;
    this.tvForgotPassword = tvForgotPassword;
    this.tvKetChangePassword = tvKetChangePassword;
    this.tvPasswordStrengthChangePassword = tvPasswordStrengthChangePassword;
    this.tvPutNewPasswordChangePassword = tvPutNewPasswordChangePassword;
    this.tvYourPasswordDesc = tvYourPasswordDesc;
    this.view3 = view3;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout and returns the same object on every
   * call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true, inflate would return parent instead of
    // the layout's root, and bind would then search the wrong tree; passing parent still lets the
    // inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_profile_edit_password, parent, false);
    // parent may be null only when attachToParent is false; if attachToParent is true and parent
    // is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout that contains every id below; each view is searched
   * for under rootView.
   */
  @NonNull
  public static ActivityProfileEditPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set for the error message.
    int id;
    // Lookups stop at the first miss. For example, if ab_toolbar through tv_desc_change_password
    // are all found but tv_forgot_password is not, id still holds R.id.tv_forgot_password on
    // leaving the block, so only that name is reported and the later ids are never checked.
    missingId: {
      id = R.id.ab_toolbar;
      // findChildViewById is generic, so its result is cast to AppBarLayout on assignment; a view
      // of another class at this id throws ClassCastException instead of reaching the null check.
      // The same holds for each typed lookup below.
      AppBarLayout abToolbar = ViewBindings.findChildViewById(rootView, id);
      if (abToolbar == null) {
        break missingId;
      }

      id = R.id.btn_cancel_change_password;
      Button btnCancelChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelChangePassword == null) {
        break missingId;
      }

      id = R.id.btn_update_change_password;
      Button btnUpdateChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateChangePassword == null) {
        break missingId;
      }

      id = R.id.cl_change_password;
      ConstraintLayout clChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (clChangePassword == null) {
        break missingId;
      }

      id = R.id.et_new_password_change_password;
      TextInputEditText etNewPasswordChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPasswordChangePassword == null) {
        break missingId;
      }

      id = R.id.et_new_password_confirmed_change_password;
      TextInputEditText etNewPasswordConfirmedChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPasswordConfirmedChangePassword == null) {
        break missingId;
      }

      id = R.id.et_old_password_change_password;
      TextInputEditText etOldPasswordChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPasswordChangePassword == null) {
        break missingId;
      }

      id = R.id.ll_btn_action_change_password;
      LinearLayout llBtnActionChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (llBtnActionChangePassword == null) {
        break missingId;
      }

      id = R.id.pb_password_strength_change_password;
      ProgressBar pbPasswordStrengthChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (pbPasswordStrengthChangePassword == null) {
        break missingId;
      }

      id = R.id.til_new_password_change_password;
      TextInputLayout tilNewPasswordChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPasswordChangePassword == null) {
        break missingId;
      }

      id = R.id.til_new_password_confirmed_change_password;
      TextInputLayout tilNewPasswordConfirmedChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPasswordConfirmedChangePassword == null) {
        break missingId;
      }

      id = R.id.til_old_password_change_password;
      TextInputLayout tilOldPasswordChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tilOldPasswordChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_desc_change_password;
      TextView tvDescChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvDescChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_ket_change_password;
      TextView tvKetChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvKetChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_password_strength_change_password;
      TextView tvPasswordStrengthChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordStrengthChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_put_new_password_change_password;
      TextView tvPutNewPasswordChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPutNewPasswordChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_your_password_desc;
      TextView tvYourPasswordDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvYourPasswordDesc == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new ActivityProfileEditPasswordBinding((ConstraintLayout) rootView, abToolbar,
          btnCancelChangePassword, btnUpdateChangePassword, clChangePassword,
          etNewPasswordChangePassword, etNewPasswordConfirmedChangePassword,
          etOldPasswordChangePassword, llBtnActionChangePassword, pbPasswordStrengthChangePassword,
          tilNewPasswordChangePassword, tilNewPasswordConfirmedChangePassword,
          tilOldPasswordChangePassword, tvDescChangePassword, tvForgotPassword, tvKetChangePassword,
          tvPasswordStrengthChangePassword, tvPutNewPasswordChangePassword, tvYourPasswordDesc,
          view3);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
