/*
 * Holds typed references to the views of the activity_edit_profile layout: an app bar, a logout
 * button, an avatar image, a progress bar, a divider view, and per profile entry a tv text view,
 * an et view and an ib image button. The privacy policy entry has no et view, and ibChangeAvatar
 * has no tv partner. The inflate overloads build the view tree and hand its root to bind. bind
 * finds all thirty-two required children by id and either builds the holder or throws, naming the
 * first absent id. Instances exist only through bind, so every field is set and non-null, and the
 * root must be a RelativeLayout because bind casts it.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import mam.reader.elibraryuhafiz.R;

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * The top of the inflated tree, reachable by callers only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnLogout;

  /**
   * Typed as plain TextView, like every et field except etEmail, so callers get no EditText
   * methods from it; any TextView subclass found under et_address still satisfies bind.
   */
  @NonNull
  public final TextView etAddress;

  @NonNull
  public final TextView etBio;

  @NonNull
  public final TextView etDistrict;

  /**
   * The only et field typed EditText, so bind requires the view under et_email to be an EditText
   * or a subclass.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView etFullName;

  @NonNull
  public final TextView etGenderUser;

  @NonNull
  public final TextView etPassword;

  @NonNull
  public final TextView etPhoneNumber;

  /**
   * One of ten image buttons: one matching each tv field by name, plus ibChangeAvatar. All are
   * required, so removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final ImageButton ibAddress;

  @NonNull
  public final ImageButton ibBio;

  @NonNull
  public final ImageButton ibChangeAvatar;

  @NonNull
  public final ImageButton ibDistrict;

  @NonNull
  public final ImageButton ibEmail;

  @NonNull
  public final ImageButton ibFullName;

  @NonNull
  public final ImageButton ibGenderUser;

  @NonNull
  public final ImageButton ibPassword;

  @NonNull
  public final ImageButton ibPhoneNumber;

  @NonNull
  public final ImageButton ibPrivacyPolicy;

  /**
   * Needs a CircleImageView from the de.hdodenhof library, or a subclass, under iv_avatar.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvGenderUser;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPrivacyPolicy;

  /**
   * Typed as plain View, so any widget under v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * Copies each already-checked lookup result into its field; the argument order must match the
   * call at the end of bind.
   */
  private ActivityEditProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button btnLogout, @NonNull TextView etAddress,
      @NonNull TextView etBio, @NonNull TextView etDistrict, @NonNull EditText etEmail,
      @NonNull TextView etFullName, @NonNull TextView etGenderUser, @NonNull TextView etPassword,
      @NonNull TextView etPhoneNumber, @NonNull ImageButton ibAddress, @NonNull ImageButton ibBio,
      @NonNull ImageButton ibChangeAvatar, @NonNull ImageButton ibDistrict,
      @NonNull ImageButton ibEmail, @NonNull ImageButton ibFullName,
      @NonNull ImageButton ibGenderUser, @NonNull ImageButton ibPassword,
      @NonNull ImageButton ibPhoneNumber, @NonNull ImageButton ibPrivacyPolicy,
      @NonNull CircleImageView ivAvatar, @NonNull ProgressBar progress, @NonNull TextView tvAddress,
      @NonNull TextView tvBio, @NonNull TextView tvDistrict, @NonNull TextView tvEmail,
      @NonNull TextView tvFullName, @NonNull TextView tvGenderUser, @NonNull TextView tvPassword,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvPrivacyPolicy, @NonNull View vLine) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnLogout = btnLogout;
    this.etAddress = etAddress;
    this.etBio = etBio;
    this.etDistrict = etDistrict;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.etGenderUser = etGenderUser;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.ibAddress = ibAddress;
    this.ibBio = ibBio;
    this.ibChangeAvatar = ibChangeAvatar;
    this.ibDistrict = ibDistrict;
    this.ibEmail = ibEmail;
    this.ibFullName = ibFullName;
    this.ibGenderUser = ibGenderUser;
    this.ibPassword = ibPassword;
    this.ibPhoneNumber = ibPhoneNumber;
    this.ibPrivacyPolicy = ibPrivacyPolicy;
    this.ivAvatar = ivAvatar;
    this.progress = progress;
    this.tvAddress = tvAddress;
    this.tvBio = tvBio;
    this.tvDistrict = tvDistrict;
    this.tvEmail = tvEmail;
    this.tvFullName = tvFullName;
    this.tvGenderUser = tvGenderUser;
    this.tvPassword = tvPassword;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against a container
   * and the root comes back detached.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving inflate the parent lets the root's layout_ attributes become params for that parent,
   * and false makes inflate return the inflated root instead of the parent, which bind requires.
   * When attachToParent is true, parent must be non-null because addView is called on it after
   * inflation.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing tree whose root must be a RelativeLayout. Each lookup returns its result
   * cast to the declared field type, so a view of the wrong class under a known id throws
   * ClassCastException at its assignment, not the missing-view exception.
   */
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, the earliest in this
      // sequence is reported; a layout lacking both et_bio and tv_bio reports et_bio.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.et_address;
      TextView etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_bio;
      TextView etBio = ViewBindings.findChildViewById(rootView, id);
      if (etBio == null) {
        break missingId;
      }

      id = R.id.et_district;
      TextView etDistrict = ViewBindings.findChildViewById(rootView, id);
      if (etDistrict == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      TextView etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.et_gender_user;
      TextView etGenderUser = ViewBindings.findChildViewById(rootView, id);
      if (etGenderUser == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextView etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      TextView etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ib_address;
      ImageButton ibAddress = ViewBindings.findChildViewById(rootView, id);
      if (ibAddress == null) {
        break missingId;
      }

      id = R.id.ib_bio;
      ImageButton ibBio = ViewBindings.findChildViewById(rootView, id);
      if (ibBio == null) {
        break missingId;
      }

      id = R.id.ib_changeAvatar;
      ImageButton ibChangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ibChangeAvatar == null) {
        break missingId;
      }

      id = R.id.ib_district;
      ImageButton ibDistrict = ViewBindings.findChildViewById(rootView, id);
      if (ibDistrict == null) {
        break missingId;
      }

      id = R.id.ib_email;
      ImageButton ibEmail = ViewBindings.findChildViewById(rootView, id);
      if (ibEmail == null) {
        break missingId;
      }

      id = R.id.ib_full_name;
      ImageButton ibFullName = ViewBindings.findChildViewById(rootView, id);
      if (ibFullName == null) {
        break missingId;
      }

      id = R.id.ib_gender_user;
      ImageButton ibGenderUser = ViewBindings.findChildViewById(rootView, id);
      if (ibGenderUser == null) {
        break missingId;
      }

      id = R.id.ib_password;
      ImageButton ibPassword = ViewBindings.findChildViewById(rootView, id);
      if (ibPassword == null) {
        break missingId;
      }

      id = R.id.ib_phone_number;
      ImageButton ibPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (ibPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ib_privacy_policy;
      ImageButton ibPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ibPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_bio;
      TextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_gender_user;
      TextView tvGenderUser = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderUser == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all thirty-two lookups returned non-null. The RelativeLayout cast
      // happens only here, so a wrongly typed root with every child present fails with
      // ClassCastException.
      return new ActivityEditProfileBinding((RelativeLayout) rootView, appbar, btnLogout, etAddress,
          etBio, etDistrict, etEmail, etFullName, etGenderUser, etPassword, etPhoneNumber,
          ibAddress, ibBio, ibChangeAvatar, ibDistrict, ibEmail, ibFullName, ibGenderUser,
          ibPassword, ibPhoneNumber, ibPrivacyPolicy, ivAvatar, progress, tvAddress, tvBio,
          tvDistrict, tvEmail, tvFullName, tvGenderUser, tvPassword, tvPhoneNumber, tvPrivacyPolicy,
          vLine);
    }
    // Turns the numeric id left by the failed lookup into its package:type/entry resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
