/*
 * Holds typed references to the views of the activity_edit_email layout: the app bar, the two
 * buttons, the three text input fields with their wrapping layouts, a RelativeLayout and five text
 * views. The inflate overloads build the view tree and pass its root to bind. bind looks up every
 * required child by id and either builds the holder or throws, naming the first id it could not
 * find. The private constructor is reached only through bind, so every field of an instance is set
 * and non-null.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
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

public final class ActivityEditEmailBinding implements ViewBinding {
  /**
   * The top of the inflated tree, handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appToolbar;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSaveEmail;

  @NonNull
  public final RelativeLayout cardOldEmail;

  @NonNull
  public final TextInputEditText etConfirmEmail;

  @NonNull
  public final TextInputEditText etNewEmail;

  @NonNull
  public final TextInputEditText etOldEmail;

  @NonNull
  public final TextInputLayout tilConfirmEmail;

  @NonNull
  public final TextInputLayout tilNewEmail;

  @NonNull
  public final TextInputLayout tilOldEmail;

  @NonNull
  public final TextView txtNewEmailSubtitle;

  @NonNull
  public final TextView txtNewEmailTitle;

  @NonNull
  public final TextView txtToc1;

  @NonNull
  public final TextView txtToc2;

  @NonNull
  public final TextView txtToc3;

  /**
   * Stores each lookup result unchanged; bind has already rejected every null argument, so the
   * NonNull marks hold for any instance it creates.
   */
  private ActivityEditEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appToolbar, @NonNull Button btnCancel, @NonNull Button btnSaveEmail,
      @NonNull RelativeLayout cardOldEmail, @NonNull TextInputEditText etConfirmEmail,
      @NonNull TextInputEditText etNewEmail, @NonNull TextInputEditText etOldEmail,
      @NonNull TextInputLayout tilConfirmEmail, @NonNull TextInputLayout tilNewEmail,
      @NonNull TextInputLayout tilOldEmail, @NonNull TextView txtNewEmailSubtitle,
      @NonNull TextView txtNewEmailTitle, @NonNull TextView txtToc1, @NonNull TextView txtToc2,
      @NonNull TextView txtToc3) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.btnCancel = btnCancel;
    this.btnSaveEmail = btnSaveEmail;
    this.cardOldEmail = cardOldEmail;
    this.etConfirmEmail = etConfirmEmail;
    this.etNewEmail = etNewEmail;
    this.etOldEmail = etOldEmail;
    this.tilConfirmEmail = tilConfirmEmail;
    this.tilNewEmail = tilNewEmail;
    this.tilOldEmail = tilOldEmail;
    this.txtNewEmailSubtitle = txtNewEmailSubtitle;
    this.txtNewEmailTitle = txtNewEmailTitle;
    this.txtToc1 = txtToc1;
    this.txtToc2 = txtToc2;
    this.txtToc3 = txtToc3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the root is returned detached.
   */
  @NonNull
  public static ActivityEditEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate lets the root's layout_ attributes become params for that parent,
   * while false keeps inflate returning the inflated root rather than the parent, which bind
   * needs. Attaching afterwards with addView gives the same tree as attaching during inflation.
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing view tree whose root must be a ConstraintLayout, or the cast at the end
   * throws ClassCastException. Lookups run in field order, and the labeled block lets any failed
   * lookup jump straight to the error path while id still holds the failing resource.
   */
  @NonNull
  public static ActivityEditEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_toolbar;
      AppBarLayout appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save_email;
      Button btnSaveEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveEmail == null) {
        break missingId;
      }

      id = R.id.card_old_email;
      RelativeLayout cardOldEmail = ViewBindings.findChildViewById(rootView, id);
      if (cardOldEmail == null) {
        break missingId;
      }

      id = R.id.et_confirm_email;
      TextInputEditText etConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmEmail == null) {
        break missingId;
      }

      id = R.id.et_new_email;
      TextInputEditText etNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (etNewEmail == null) {
        break missingId;
      }

      id = R.id.et_old_email;
      TextInputEditText etOldEmail = ViewBindings.findChildViewById(rootView, id);
      if (etOldEmail == null) {
        break missingId;
      }

      id = R.id.til_confirm_email;
      TextInputLayout tilConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmEmail == null) {
        break missingId;
      }

      id = R.id.til_new_email;
      TextInputLayout tilNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilNewEmail == null) {
        break missingId;
      }

      id = R.id.til_old_email;
      TextInputLayout tilOldEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilOldEmail == null) {
        break missingId;
      }

      id = R.id.txt_new_email_subtitle;
      TextView txtNewEmailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNewEmailSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_new_email_title;
      TextView txtNewEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNewEmailTitle == null) {
        break missingId;
      }

      id = R.id.txt_toc_1;
      TextView txtToc1 = ViewBindings.findChildViewById(rootView, id);
      if (txtToc1 == null) {
        break missingId;
      }

      id = R.id.txt_toc_2;
      TextView txtToc2 = ViewBindings.findChildViewById(rootView, id);
      if (txtToc2 == null) {
        break missingId;
      }

      id = R.id.txt_toc_3;
      TextView txtToc3 = ViewBindings.findChildViewById(rootView, id);
      if (txtToc3 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the root cast happens only here.
      return new ActivityEditEmailBinding((ConstraintLayout) rootView, appToolbar, btnCancel,
          btnSaveEmail, cardOldEmail, etConfirmEmail, etNewEmail, etOldEmail, tilConfirmEmail,
          tilNewEmail, tilOldEmail, txtNewEmailSubtitle, txtNewEmailTitle, txtToc1, txtToc2, txtToc3
          );
    }
    // Converts the numeric id into its resource name in package:type/entry form for the message.
    // For example, a layout lacking btn_save_email fails here after app_toolbar and btn_cancel
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
