/*
 * Builds a typed handle onto the registration layout, so callers reach its 27 child views through
 * fields instead of repeated id lookups. A caller either calls inflate, which creates the view
 * tree from R.layout.activity_register and hands its root to bind, or calls bind directly on a
 * tree it already holds. bind looks up every required id under the root in a fixed order and
 * constructs the object only when all of them are present. The first absent id ends the call with
 * a NullPointerException that names it. Once built, the object holds no changing state, because
 * every field is final and set once by the private constructor.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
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
 * Final with a private constructor, so instances come only from the static inflate and bind
 * factories, and those factories never pass a null view.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the supplied root to RelativeLayout, so a
   * root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The remaining fields are public and final: callers read them and attach listeners or text
   * directly but cannot replace them. Each one mirrors one id looked up in bind, and the generic
   * lookup result is cast to the field's type at the assignment, so a view of a different class
   * under that id raises a ClassCastException in bind.
   */
  @NonNull
  public final AutoCompleteTextView actDistrictList;

  @NonNull
  public final Button btnNextRegister;

  @NonNull
  public final Button btnPreviousRegister;

  @NonNull
  public final ConstraintLayout clBottomOfButton;

  @NonNull
  public final LinearLayout clRegister;

  @NonNull
  public final TextInputEditText etAddressRegister;

  @NonNull
  public final TextInputEditText etConfirmPasswordRegister;

  @NonNull
  public final TextInputEditText etEmailRegister;

  @NonNull
  public final TextInputEditText etFullNameRegister;

  @NonNull
  public final TextInputEditText etPasswordRegister;

  @NonNull
  public final TextInputEditText etPhoneRegister;

  @NonNull
  public final ProgressBar pbPasswordStrengthRegister;

  @NonNull
  public final TableLayout tbTermAndPrivacy;

  @NonNull
  public final TextInputLayout tilAddressRegister;

  @NonNull
  public final TextInputLayout tilConfirmPasswordRegister;

  @NonNull
  public final TextInputLayout tilDistrictList;

  @NonNull
  public final TextInputLayout tilEmailRegister;

  @NonNull
  public final TextInputLayout tilFullNameRegister;

  @NonNull
  public final TextInputLayout tilPasswordRegister;

  @NonNull
  public final TextInputLayout tilPhoneRegister;

  @NonNull
  public final TextView tvDescAct;

  @NonNull
  public final TextView tvPasswordStrengthRegister;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvPrivacyLabel;

  @NonNull
  public final TextView tvTitleAct;

  @NonNull
  public final TextView tvToc;

  @NonNull
  public final TextView tvTocLabel;

  /**
   * Reached only from bind, after every argument has been checked for null. The parameter order
   * must match the argument order in bind's return, because many neighbouring parameters share a
   * type, such as the six TextInputEditText ones, and swapping two of them would still compile.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView actDistrictList, @NonNull Button btnNextRegister,
      @NonNull Button btnPreviousRegister, @NonNull ConstraintLayout clBottomOfButton,
      @NonNull LinearLayout clRegister, @NonNull TextInputEditText etAddressRegister,
      @NonNull TextInputEditText etConfirmPasswordRegister,
      @NonNull TextInputEditText etEmailRegister, @NonNull TextInputEditText etFullNameRegister,
      @NonNull TextInputEditText etPasswordRegister, @NonNull TextInputEditText etPhoneRegister,
      @NonNull ProgressBar pbPasswordStrengthRegister, @NonNull TableLayout tbTermAndPrivacy,
      @NonNull TextInputLayout tilAddressRegister,
      @NonNull TextInputLayout tilConfirmPasswordRegister, @NonNull TextInputLayout tilDistrictList,
      @NonNull TextInputLayout tilEmailRegister, @NonNull TextInputLayout tilFullNameRegister,
      @NonNull TextInputLayout tilPasswordRegister, @NonNull TextInputLayout tilPhoneRegister,
      @NonNull TextView tvDescAct, @NonNull TextView tvPasswordStrengthRegister,
      @NonNull TextView tvPrivacy, @NonNull TextView tvPrivacyLabel, @NonNull TextView tvTitleAct,
      @NonNull TextView tvToc, @NonNull TextView tvTocLabel) {
    this.rootView = rootView;
    this.actDistrictList = actDistrictList;
    this.btnNextRegister = btnNextRegister;
    this.btnPreviousRegister = btnPreviousRegister;
    this.clBottomOfButton = clBottomOfButton;
    this.clRegister = clRegister;
    this.etAddressRegister = etAddressRegister;
    this.etConfirmPasswordRegister = etConfirmPasswordRegister;
    this.etEmailRegister = etEmailRegister;
    this.etFullNameRegister = etFullNameRegister;
    this.etPasswordRegister = etPasswordRegister;
    this.etPhoneRegister = etPhoneRegister;
    this.pbPasswordStrengthRegister = pbPasswordStrengthRegister;
    this.tbTermAndPrivacy = tbTermAndPrivacy;
    this.tilAddressRegister = tilAddressRegister;
    this.tilConfirmPasswordRegister = tilConfirmPasswordRegister;
    this.tilDistrictList = tilDistrictList;
    this.tilEmailRegister = tilEmailRegister;
    this.tilFullNameRegister = tilFullNameRegister;
    this.tilPasswordRegister = tilPasswordRegister;
    this.tilPhoneRegister = tilPhoneRegister;
    this.tvDescAct = tvDescAct;
    this.tvPasswordStrengthRegister = tvPasswordStrengthRegister;
    this.tvPrivacy = tvPrivacy;
    this.tvPrivacyLabel = tvPrivacyLabel;
    this.tvTitleAct = tvTitleAct;
    this.tvToc = tvToc;
    this.tvTocLabel = tvTocLabel;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, so callers get the RelativeLayout
   * that was passed to bind without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so no parent is available to turn the
   * root's layout attributes into layout params.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here, but attaching is always false. When a parent is given, it only
    // lets the inflater build matching layout params. Attaching is done by hand below because
    // inflating with attach set to true returns the parent rather than the inflated layout, and
    // bind needs the layout itself.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same checks as a direct bind call, so an inflated layout that lacks any required id
    // fails here.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere as well as one produced by inflate. The root must be a
   * RelativeLayout, and it must contain each required id below it.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the value that failed, instead of nesting 27 checks.
    missingId: {
      // id is assigned before each lookup, so when several views are missing the message names
      // only the first one in this order. act_district_list is checked first, and a layout missing
      // both it and tv_toc reports only act_district_list.
      id = R.id.act_district_list;
      // findChildViewById searches the views below rootView and returns null when nothing carries
      // the id, which is the case the following check handles.
      AutoCompleteTextView actDistrictList = ViewBindings.findChildViewById(rootView, id);
      if (actDistrictList == null) {
        break missingId;
      }

      id = R.id.btn_next_register;
      Button btnNextRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnNextRegister == null) {
        break missingId;
      }

      id = R.id.btn_previous_register;
      Button btnPreviousRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousRegister == null) {
        break missingId;
      }

      id = R.id.cl_bottom_of_button;
      ConstraintLayout clBottomOfButton = ViewBindings.findChildViewById(rootView, id);
      if (clBottomOfButton == null) {
        break missingId;
      }

      // The variable's type decides the cast, so the layout must declare a LinearLayout, or a
      // subclass of it, under cl_register.
      id = R.id.cl_register;
      LinearLayout clRegister = ViewBindings.findChildViewById(rootView, id);
      if (clRegister == null) {
        break missingId;
      }

      id = R.id.et_address_register;
      TextInputEditText etAddressRegister = ViewBindings.findChildViewById(rootView, id);
      if (etAddressRegister == null) {
        break missingId;
      }

      id = R.id.et_confirm_password_register;
      TextInputEditText etConfirmPasswordRegister = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPasswordRegister == null) {
        break missingId;
      }

      id = R.id.et_email_register;
      TextInputEditText etEmailRegister = ViewBindings.findChildViewById(rootView, id);
      if (etEmailRegister == null) {
        break missingId;
      }

      id = R.id.et_full_name_register;
      TextInputEditText etFullNameRegister = ViewBindings.findChildViewById(rootView, id);
      if (etFullNameRegister == null) {
        break missingId;
      }

      id = R.id.et_password_register;
      TextInputEditText etPasswordRegister = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordRegister == null) {
        break missingId;
      }

      id = R.id.et_phone_register;
      TextInputEditText etPhoneRegister = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneRegister == null) {
        break missingId;
      }

      id = R.id.pb_password_strength_register;
      ProgressBar pbPasswordStrengthRegister = ViewBindings.findChildViewById(rootView, id);
      if (pbPasswordStrengthRegister == null) {
        break missingId;
      }

      // As with the other lookups, a view under tb_term_and_privacy that is not a TableLayout
      // fails with a ClassCastException at this assignment rather than at the null check.
      id = R.id.tb_term_and_privacy;
      TableLayout tbTermAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tbTermAndPrivacy == null) {
        break missingId;
      }

      id = R.id.til_address_register;
      TextInputLayout tilAddressRegister = ViewBindings.findChildViewById(rootView, id);
      if (tilAddressRegister == null) {
        break missingId;
      }

      id = R.id.til_confirm_password_register;
      TextInputLayout tilConfirmPasswordRegister = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmPasswordRegister == null) {
        break missingId;
      }

      id = R.id.til_district_list;
      TextInputLayout tilDistrictList = ViewBindings.findChildViewById(rootView, id);
      if (tilDistrictList == null) {
        break missingId;
      }

      id = R.id.til_email_register;
      TextInputLayout tilEmailRegister = ViewBindings.findChildViewById(rootView, id);
      if (tilEmailRegister == null) {
        break missingId;
      }

      id = R.id.til_full_name_register;
      TextInputLayout tilFullNameRegister = ViewBindings.findChildViewById(rootView, id);
      if (tilFullNameRegister == null) {
        break missingId;
      }

      id = R.id.til_password_register;
      TextInputLayout tilPasswordRegister = ViewBindings.findChildViewById(rootView, id);
      if (tilPasswordRegister == null) {
        break missingId;
      }

      id = R.id.til_phone_register;
      TextInputLayout tilPhoneRegister = ViewBindings.findChildViewById(rootView, id);
      if (tilPhoneRegister == null) {
        break missingId;
      }

      id = R.id.tv_desc_act;
      TextView tvDescAct = ViewBindings.findChildViewById(rootView, id);
      if (tvDescAct == null) {
        break missingId;
      }

      id = R.id.tv_password_strength_register;
      TextView tvPasswordStrengthRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordStrengthRegister == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_privacy_label;
      TextView tvPrivacyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyLabel == null) {
        break missingId;
      }

      id = R.id.tv_title_act;
      TextView tvTitleAct = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAct == null) {
        break missingId;
      }

      id = R.id.tv_toc;
      TextView tvToc = ViewBindings.findChildViewById(rootView, id);
      if (tvToc == null) {
        break missingId;
      }

      id = R.id.tv_toc_label;
      TextView tvTocLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTocLabel == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned a view. The cast here is the one place where the
      // root's own class is checked.
      return new ActivityRegisterBinding((RelativeLayout) rootView, actDistrictList,
          btnNextRegister, btnPreviousRegister, clBottomOfButton, clRegister, etAddressRegister,
          etConfirmPasswordRegister, etEmailRegister, etFullNameRegister, etPasswordRegister,
          etPhoneRegister, pbPasswordStrengthRegister, tbTermAndPrivacy, tilAddressRegister,
          tilConfirmPasswordRegister, tilDistrictList, tilEmailRegister, tilFullNameRegister,
          tilPasswordRegister, tilPhoneRegister, tvDescAct, tvPasswordStrengthRegister, tvPrivacy,
          tvPrivacyLabel, tvTitleAct, tvToc, tvTocLabel);
    }
    // Turns the numeric id into its full resource name for the message. For example, if
    // act_district_list is found but btn_next_register is not, id still holds
    // R.id.btn_next_register, and the message ends in id/btn_next_register. getResourceName throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning, means callers of bind and inflate never receive a
    // binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
