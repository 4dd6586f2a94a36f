/*
 * Holds typed references to the nine child views of the login/register bottom sheet, so callers
 * can reach them without findViewById. You get one in two ways. inflate inflates the layout and
 * hands the result to bind, or you call bind directly on a root that already exists. bind looks up
 * every child by its id and stops at the first one it cannot find, so a returned binding never has
 * a null field. getRoot gives back the top-level LinearLayout, which the caller uses as the
 * sheet's content.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

/**
 * Binding for the dialog_bottom_sheet_login_register layout, written for this build in the style of the generated bindings:
 * it holds the views that the code reads from it.
 */
public final class DialogBottomSheetLoginRegisterBinding implements ViewBinding {
  /**
   * bind casts whatever view it is given to LinearLayout, so binding a root of any other type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnFacebook;

  @NonNull
  public final Button btnGoogle;

  @NonNull
  public final Button btnOther;

  @NonNull
  public final CheckBox chkAcceptTerms;

  @NonNull
  public final LinearLayout llAcceptTerms;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToc;

  private DialogBottomSheetLoginRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnFacebook, @NonNull Button btnGoogle, @NonNull Button btnOther, @NonNull CheckBox chkAcceptTerms, @NonNull LinearLayout llAcceptTerms, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTitle, @NonNull TextView tvToc) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnOther = btnOther;
    this.chkAcceptTerms = chkAcceptTerms;
    this.llAcceptTerms = llAcceptTerms;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTitle = tvTitle;
    this.tvToc = tvToc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater build layout params from
    // parent while leaving the add to the next step. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_login_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetLoginRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so breaking out of this block leaves id at the first
    // view not found. Checks run in field order: if both btn_facebook and tv_toc were missing, the
    // message would name btn_facebook.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_facebook;
      Button btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_google;
      Button btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btn_other;
      Button btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.chk_accept_terms;
      CheckBox chkAcceptTerms = ViewBindings.findChildViewById(rootView, id);
      if (chkAcceptTerms == null) {
        break missingId;
      }

      id = R.id.ll_accept_terms;
      LinearLayout llAcceptTerms = ViewBindings.findChildViewById(rootView, id);
      if (llAcceptTerms == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_toc;
      TextView tvToc = ViewBindings.findChildViewById(rootView, id);
      if (tvToc == null) {
        break missingId;
      }

      return new DialogBottomSheetLoginRegisterBinding((LinearLayout) rootView, btnCancel, btnFacebook, btnGoogle, btnOther, chkAcceptTerms, llAcceptTerms, tvPrivacyPolicy, tvTitle, tvToc);
    }
    // Reached only through a break. It turns the numeric id into its resource name so the
    // exception names the missing view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
