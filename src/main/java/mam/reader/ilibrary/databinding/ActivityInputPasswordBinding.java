/*
 * Inflates or wraps the password-entry layout and exposes its root plus eleven required views.
 * These are the back and next buttons, the password field and its text-input layout, the toolbar,
 * four text views, and a loading container with an animation view. inflate leads to bind, which
 * resolves every view by id in field order. bind returns the binding only when all views exist and
 * otherwise throws, naming the first missing id.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mam.reader.elibraryuhafiz.R;

/**
 * Binding for the activity_input_password layout, written for this build in the style of the generated bindings:
 * it holds the views that the code reads from it.
 */
public final class ActivityInputPasswordBinding implements ViewBinding {
  /**
   * getRoot returns this as the screen's whole tree. bind casts the passed root to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  /**
   * A ConstraintLayout separate from rootView, found by its own id rather than taken from the root
   * cast.
   */
  @NonNull
  public final ConstraintLayout clLoadingForLogin;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final LottieAnimationView lavLoading;

  /**
   * The text-input layout and the edit text are separate lookups from the root, and neither is
   * reached through the other.
   */
  @NonNull
  public final TextInputLayout tilPassword;

  /**
   * This is the androidx.appcompat Toolbar, so the view at this id must be that class. A platform
   * Toolbar would make the typed lookup throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvForgotMessage;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDetail;

  private ActivityInputPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack, @NonNull Button btnNext, @NonNull ConstraintLayout clLoadingForLogin, @NonNull TextInputEditText etPassword, @NonNull LottieAnimationView lavLoading, @NonNull TextInputLayout tilPassword, @NonNull Toolbar toolbar, @NonNull TextView tvForgotMessage, @NonNull TextView tvForgotPassword, @NonNull TextView tvTitle, @NonNull TextView tvTitleDetail) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.clLoadingForLogin = clLoadingForLogin;
    this.etPassword = etPassword;
    this.lavLoading = lavLoading;
    this.tilPassword = tilPassword;
    this.toolbar = toolbar;
    this.tvForgotMessage = tvForgotMessage;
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
  public static ActivityInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root comes back for bind. parent only lends layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_input_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputPasswordBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so it still holds the failing id when control breaks out of the
    // block.
    int id;
    missingId: {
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
      // Looked up under the root like the other views, so the container must be a descendant
      // carrying cl_loading_for_login.
      ConstraintLayout clLoadingForLogin = ViewBindings.findChildViewById(rootView, id);
      if (clLoadingForLogin == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.lav_loading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_forgot_message;
      TextView tvForgotMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotMessage == null) {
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

      // Reached only once all eleven views were found, and the root cast happens here, after the
      // lookups.
      return new ActivityInputPasswordBinding((ConstraintLayout) rootView, btnBack, btnNext, clLoadingForLogin, etPassword, lavLoading, tilPassword, toolbar, tvForgotMessage, tvForgotPassword, tvTitle, tvTitleDetail);
    }
    // The message ends with the package-qualified name, such as ":id/tv_title_detail" when that
    // last lookup is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
