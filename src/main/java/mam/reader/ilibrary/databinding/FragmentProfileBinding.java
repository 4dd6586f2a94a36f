/*
 * Gives the profile screen's layout a typed object with one field per required view. The flow
 * matches the other bindings: inflate builds R.layout.fragment_profile and calls bind, or the
 * caller passes bind a view it already has. bind checks 15 ids in order, wraps one included layout
 * in its own binding, and builds the object. A missing view makes it throw a NullPointerException
 * that names the id.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import mam.reader.elibraryuhafiz.R;

/**
 * The constructor is private, so a binding exists only after every lookup in bind has succeeded;
 * callers can use every field without a null check.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPrivacyPolicy;

  @NonNull
  public final Button btnShowProfile;

  @NonNull
  public final Button btnToc;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final GridView gvMenu;

  /**
   * Wraps the included layout in its own binding object; reach the views inside through that
   * object's fields.
   */
  @NonNull
  public final IncDownloadDialogProgressBinding incDownloadProgress;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTint;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llTermPolicy;

  @NonNull
  public final LinearLayout llUsername;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only stores the references that bind has already checked.
   */
  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPrivacyPolicy, @NonNull Button btnShowProfile, @NonNull Button btnToc,
      @NonNull CircleImageView civAvatar, @NonNull GridView gvMenu,
      @NonNull IncDownloadDialogProgressBinding incDownloadProgress, @NonNull ImageView ivSetting,
      @NonNull ImageView ivTint, @NonNull LinearLayout llHeader, @NonNull LinearLayout llTermPolicy,
      @NonNull LinearLayout llUsername, @NonNull TextView tvName, @NonNull TextView tvSchool,
      @NonNull TextView tvSpace, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnShowProfile = btnShowProfile;
    this.btnToc = btnToc;
    this.civAvatar = civAvatar;
    this.gvMenu = gvMenu;
    this.incDownloadProgress = incDownloadProgress;
    this.ivSetting = ivSetting;
    this.ivTint = ivTint;
    this.llHeader = llHeader;
    this.llTermPolicy = llTermPolicy;
    this.llUsername = llUsername;
    this.tvName = tvName;
    this.tvSchool = tvSchool;
    this.tvSpace = tvSpace;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded here; the view is added by hand below, and only
    // on request.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id".
    int id;
    // Checked in the order written; with several views missing, only the first one reached is
    // reported, for example btn_privacy_policy ahead of tv_status.
    missingId: {
      id = R.id.btn_privacy_policy;
      Button btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btn_show_profile;
      Button btnShowProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnShowProfile == null) {
        break missingId;
      }

      id = R.id.btn_toc;
      Button btnToc = ViewBindings.findChildViewById(rootView, id);
      if (btnToc == null) {
        break missingId;
      }

      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.gv_menu;
      GridView gvMenu = ViewBindings.findChildViewById(rootView, id);
      if (gvMenu == null) {
        break missingId;
      }

      id = R.id.inc_download_progress;
      View incDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (incDownloadProgress == null) {
        break missingId;
      }
      // The nested bind runs only once the include's root is known to exist, and it may throw for
      // a view missing inside that include.
      IncDownloadDialogProgressBinding binding_incDownloadProgress = IncDownloadDialogProgressBinding.bind(incDownloadProgress);

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_tint;
      ImageView ivTint = ViewBindings.findChildViewById(rootView, id);
      if (ivTint == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_term_policy;
      LinearLayout llTermPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llTermPolicy == null) {
        break missingId;
      }

      id = R.id.ll_username;
      LinearLayout llUsername = ViewBindings.findChildViewById(rootView, id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tv_space;
      TextView tvSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here.
      return new FragmentProfileBinding((RelativeLayout) rootView, btnPrivacyPolicy, btnShowProfile,
          btnToc, civAvatar, gvMenu, binding_incDownloadProgress, ivSetting, ivTint, llHeader,
          llTermPolicy, llUsername, tvName, tvSchool, tvSpace, tvStatus);
    }
    // id still holds the value from the lookup that failed, so the name resolved here is that of
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
