/*
 * Gives typed access to the ten views of the activity_profile_join_to_instance layout: two
 * AutoCompleteTextViews, two TextInputLayouts, two buttons, a ConstraintLayout, a toolbar and two
 * TextViews. inflate creates the tree and hands its root to bind. bind looks up each id in a fixed
 * order and constructs the binding only when all are present; otherwise it throws
 * NullPointerException naming the first missing id. getRoot returns the top ConstraintLayout.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import mam.reader.elibraryuhafiz.R;

public final class ActivityProfileJoinToInstanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AutoCompleteTextView rather than a plain EditText, so callers can use its suggestion
   * methods such as setAdapter.
   */
  @NonNull
  public final AutoCompleteTextView actOrganizations;

  @NonNull
  public final AutoCompleteTextView actUserGender;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final ConstraintLayout clBottomOfButton;

  @NonNull
  public final TextInputLayout tilOrganizations;

  @NonNull
  public final TextInputLayout tilUserGender;

  /**
   * This is the androidx appcompat Toolbar, not android.widget.Toolbar; a view of the platform
   * class at this id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescAct;

  @NonNull
  public final TextView tvTitleAct;

  /**
   * Private, so instances come only from bind after every lookup succeeds.
   */
  private ActivityProfileJoinToInstanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView actOrganizations,
      @NonNull AutoCompleteTextView actUserGender, @NonNull Button btnCancel,
      @NonNull Button btnRequest, @NonNull ConstraintLayout clBottomOfButton,
      @NonNull TextInputLayout tilOrganizations, @NonNull TextInputLayout tilUserGender,
      @NonNull Toolbar toolbar, @NonNull TextView tvDescAct, @NonNull TextView tvTitleAct) {
    this.rootView = rootView;
    this.actOrganizations = actOrganizations;
    this.actUserGender = actUserGender;
    this.btnCancel = btnCancel;
    this.btnRequest = btnRequest;
    this.clBottomOfButton = clBottomOfButton;
    this.tilOrganizations = tilOrganizations;
    this.tilUserGender = tilUserGender;
    this.toolbar = toolbar;
    this.tvDescAct = tvDescAct;
    this.tvTitleAct = tvTitleAct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileJoinToInstanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileJoinToInstanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root, not parent; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_profile_join_to_instance, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout holding all ten ids.
   */
  @NonNull
  public static ActivityProfileJoinToInstanceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set for the error message.
    int id;
    // For example, if act_organizations itself is missing, the first lookup breaks out with id
    // equal to R.id.act_organizations, and none of the other nine ids are checked.
    missingId: {
      id = R.id.act_organizations;
      // The lookup is generic, so the result is cast on assignment; a view of another class at
      // this id throws ClassCastException before the null check.
      AutoCompleteTextView actOrganizations = ViewBindings.findChildViewById(rootView, id);
      if (actOrganizations == null) {
        break missingId;
      }

      id = R.id.act_user_gender;
      AutoCompleteTextView actUserGender = ViewBindings.findChildViewById(rootView, id);
      if (actUserGender == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_request;
      Button btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.cl_bottom_of_button;
      ConstraintLayout clBottomOfButton = ViewBindings.findChildViewById(rootView, id);
      if (clBottomOfButton == null) {
        break missingId;
      }

      id = R.id.til_organizations;
      TextInputLayout tilOrganizations = ViewBindings.findChildViewById(rootView, id);
      if (tilOrganizations == null) {
        break missingId;
      }

      id = R.id.til_user_gender;
      TextInputLayout tilUserGender = ViewBindings.findChildViewById(rootView, id);
      if (tilUserGender == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_desc_act;
      TextView tvDescAct = ViewBindings.findChildViewById(rootView, id);
      if (tvDescAct == null) {
        break missingId;
      }

      id = R.id.tv_title_act;
      TextView tvTitleAct = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAct == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityProfileJoinToInstanceBinding((ConstraintLayout) rootView,
          actOrganizations, actUserGender, btnCancel, btnRequest, clBottomOfButton,
          tilOrganizations, tilUserGender, toolbar, tvDescAct, tvTitleAct);
    }
    // Reached only through a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
