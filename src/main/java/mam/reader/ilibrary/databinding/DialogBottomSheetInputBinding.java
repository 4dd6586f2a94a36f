/*
 * Binds the dialog_bottom_sheet_input layout, whose root is a ConstraintLayout, to two typed
 * fields: the et_comment EditText and the btn_send CircleImageView. inflate builds the view tree
 * and passes its root to bind. bind returns an instance only when both children are present and
 * throws otherwise.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import mam.reader.elibraryuhafiz.R;

public final class DialogBottomSheetInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btn_send comes from the de.hdodenhof circleimageview library. As a View, it takes click
   * listeners like any other.
   */
  @NonNull
  public final CircleImageView btnSend;

  @NonNull
  public final EditText etComment;

  private DialogBottomSheetInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView btnSend, @NonNull EditText etComment) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etComment = etComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the addView below attaches the root, so passing attachToParent as true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetInputBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.btn_send;
      CircleImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new DialogBottomSheetInputBinding((ConstraintLayout) rootView, btnSend, etComment);
    }
    // If btn_send is found but et_comment is not, id still holds R.id.et_comment and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
