/*
 * Binds the views of the dialog_bottom_sort layout to typed fields, so callers reach them without
 * their own id lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up each of the nineteen required children by id in a fixed order and passes them, with the
 * root, into the private constructor. Every field is final and set once, so later changes to the
 * view tree do not change which views the fields point to. A missing child stops bind with a
 * NullPointerException naming that child's resource id, so no half-filled binding is returned.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class DialogBottomSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final Group choiceGroupHidden;

  @NonNull
  public final ImageView ivChoice1;

  @NonNull
  public final ImageView ivChoice2;

  @NonNull
  public final ImageView ivChoice3;

  @NonNull
  public final ImageView ivChoice4;

  @NonNull
  public final TextView tvChoice1;

  @NonNull
  public final TextView tvChoice2;

  @NonNull
  public final TextView tvChoice3;

  @NonNull
  public final TextView tvChoice4;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvSubDescTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vChoice1;

  @NonNull
  public final View vChoice2;

  @NonNull
  public final View vChoice3;

  @NonNull
  public final View vChoice4;

  @NonNull
  public final View vLineBtnCancel;

  /**
   * Private, so instances come only from bind, directly or through inflate, which has already
   * checked each argument for null.
   */
  private DialogBottomSortBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnYes, @NonNull Group choiceGroupHidden, @NonNull ImageView ivChoice1,
      @NonNull ImageView ivChoice2, @NonNull ImageView ivChoice3, @NonNull ImageView ivChoice4,
      @NonNull TextView tvChoice1, @NonNull TextView tvChoice2, @NonNull TextView tvChoice3,
      @NonNull TextView tvChoice4, @NonNull TextView tvDescTitle, @NonNull TextView tvSubDescTitle,
      @NonNull TextView tvTitle, @NonNull View vChoice1, @NonNull View vChoice2,
      @NonNull View vChoice3, @NonNull View vChoice4, @NonNull View vLineBtnCancel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnYes = btnYes;
    this.choiceGroupHidden = choiceGroupHidden;
    this.ivChoice1 = ivChoice1;
    this.ivChoice2 = ivChoice2;
    this.ivChoice3 = ivChoice3;
    this.ivChoice4 = ivChoice4;
    this.tvChoice1 = tvChoice1;
    this.tvChoice2 = tvChoice2;
    this.tvChoice3 = tvChoice3;
    this.tvChoice4 = tvChoice4;
    this.tvDescTitle = tvDescTitle;
    this.tvSubDescTitle = tvSubDescTitle;
    this.tvTitle = tvTitle;
    this.vChoice1 = vChoice1;
    this.vChoice2 = vChoice2;
    this.vChoice3 = vChoice3;
    this.vChoice4 = vChoice4;
    this.vLineBtnCancel = vLineBtnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout parameters from a container, so
   * the caller places getRoot() where it belongs.
   */
  @NonNull
  public static DialogBottomSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it. attachToRoot is false
    // so that inflate returns the layout's own root view rather than the parent, and that root is
    // what bind must receive.
    View root = inflater.inflate(R.layout.dialog_bottom_sort, parent, false);
    // Attaching is done by hand here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSortBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the child that was not
    // found; leaving the block skips the return and reaches the throw. Example: if btn_cancel is
    // found but btn_yes is not, id equals R.id.btn_yes at the break, the message names btn_yes,
    // and no later id is searched.
    missingId: {
      id = R.id.btn_cancel;
      // The generic return is cast to the local's type on assignment, so a view of a different
      // class under this id throws ClassCastException instead of yielding null.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.choice_group_hidden;
      Group choiceGroupHidden = ViewBindings.findChildViewById(rootView, id);
      if (choiceGroupHidden == null) {
        break missingId;
      }

      id = R.id.iv_choice_1;
      ImageView ivChoice1 = ViewBindings.findChildViewById(rootView, id);
      if (ivChoice1 == null) {
        break missingId;
      }

      id = R.id.iv_choice_2;
      ImageView ivChoice2 = ViewBindings.findChildViewById(rootView, id);
      if (ivChoice2 == null) {
        break missingId;
      }

      id = R.id.iv_choice_3;
      ImageView ivChoice3 = ViewBindings.findChildViewById(rootView, id);
      if (ivChoice3 == null) {
        break missingId;
      }

      id = R.id.iv_choice_4;
      ImageView ivChoice4 = ViewBindings.findChildViewById(rootView, id);
      if (ivChoice4 == null) {
        break missingId;
      }

      id = R.id.tv_choice_1;
      TextView tvChoice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoice1 == null) {
        break missingId;
      }

      id = R.id.tv_choice_2;
      TextView tvChoice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoice2 == null) {
        break missingId;
      }

      id = R.id.tv_choice_3;
      TextView tvChoice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoice3 == null) {
        break missingId;
      }

      id = R.id.tv_choice_4;
      TextView tvChoice4 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoice4 == null) {
        break missingId;
      }

      id = R.id.tv_desc_title;
      TextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_desc_title;
      TextView tvSubDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_choice_1;
      View vChoice1 = ViewBindings.findChildViewById(rootView, id);
      if (vChoice1 == null) {
        break missingId;
      }

      id = R.id.v_choice_2;
      View vChoice2 = ViewBindings.findChildViewById(rootView, id);
      if (vChoice2 == null) {
        break missingId;
      }

      id = R.id.v_choice_3;
      View vChoice3 = ViewBindings.findChildViewById(rootView, id);
      if (vChoice3 == null) {
        break missingId;
      }

      id = R.id.v_choice_4;
      View vChoice4 = ViewBindings.findChildViewById(rootView, id);
      if (vChoice4 == null) {
        break missingId;
      }

      id = R.id.v_line_btn_cancel;
      View vLineBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (vLineBtnCancel == null) {
        break missingId;
      }

      // Reached only after all nineteen checks pass. The cast requires the layout's top view to be
      // a LinearLayout, matching getRoot's return type.
      return new DialogBottomSortBinding((LinearLayout) rootView, btnCancel, btnYes,
          choiceGroupHidden, ivChoice1, ivChoice2, ivChoice3, ivChoice4, tvChoice1, tvChoice2,
          tvChoice3, tvChoice4, tvDescTitle, tvSubDescTitle, tvTitle, vChoice1, vChoice2, vChoice3,
          vChoice4, vLineBtnCancel);
    }
    // getResourceName turns the integer id into its full package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
