/*
 * Binds the dialog_bottom_profile_completed layout to typed fields: fifteen buttons, the
 * ll_major_list container, four text views and the v_line_btn_cancel view. The buttons are six
 * grade-level choices (first to sixth), three major choices (first to third), four school-category
 * choices (first to fourth), plus btn_cancel and btn_yes. Callers get an instance from inflate,
 * which inflates the layout and passes its root to bind, or from bind directly with a root built
 * elsewhere. bind resolves all twenty-one children in one fixed order. It either returns a fully
 * populated instance or throws on the first id it cannot find.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class DialogBottomProfileCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Fields are declared in alphabetical order, so the grade-level buttons read fifth, first,
   * fourth, second, sixth, third. Go by the names, not the declaration order, to map each one to
   * its number.
   */
  @NonNull
  public final Button btnFifthGradeLevel;

  @NonNull
  public final Button btnFirstGradeLevel;

  @NonNull
  public final Button btnFirstMajor;

  @NonNull
  public final Button btnFirstSchoolCategory;

  @NonNull
  public final Button btnFourthGradeLevel;

  @NonNull
  public final Button btnFourthSchoolCategory;

  @NonNull
  public final Button btnSecondGradeLevel;

  @NonNull
  public final Button btnSecondMajor;

  @NonNull
  public final Button btnSecondSchoolCategory;

  @NonNull
  public final Button btnSixthGradeLevel;

  @NonNull
  public final Button btnThirdGradeLevel;

  @NonNull
  public final Button btnThirdMajor;

  @NonNull
  public final Button btnThirdSchoolCategory;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final LinearLayout llMajorList;

  @NonNull
  public final TextView tvChooseGradeLevel;

  @NonNull
  public final TextView tvChooseMajor;

  @NonNull
  public final TextView tvChooseSchoolCategory;

  @NonNull
  public final TextView tvTitle;

  /**
   * This is typed only as View, so without a cast it supports just the generic View calls, such as
   * changing visibility.
   */
  @NonNull
  public final View vLineBtnCancel;

  /**
   * Only bind calls this, after every lookup has succeeded, so each public field is non-null for
   * the life of the instance. Arguments match by position and fifteen of them are Buttons.
   * Swapping two here or at the call in bind still compiles but binds the wrong view.
   */
  private DialogBottomProfileCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnFifthGradeLevel,
      @NonNull Button btnFirstGradeLevel, @NonNull Button btnFirstMajor,
      @NonNull Button btnFirstSchoolCategory, @NonNull Button btnFourthGradeLevel,
      @NonNull Button btnFourthSchoolCategory, @NonNull Button btnSecondGradeLevel,
      @NonNull Button btnSecondMajor, @NonNull Button btnSecondSchoolCategory,
      @NonNull Button btnSixthGradeLevel, @NonNull Button btnThirdGradeLevel,
      @NonNull Button btnThirdMajor, @NonNull Button btnThirdSchoolCategory, @NonNull Button btnYes,
      @NonNull LinearLayout llMajorList, @NonNull TextView tvChooseGradeLevel,
      @NonNull TextView tvChooseMajor, @NonNull TextView tvChooseSchoolCategory,
      @NonNull TextView tvTitle, @NonNull View vLineBtnCancel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFifthGradeLevel = btnFifthGradeLevel;
    this.btnFirstGradeLevel = btnFirstGradeLevel;
    this.btnFirstMajor = btnFirstMajor;
    this.btnFirstSchoolCategory = btnFirstSchoolCategory;
    this.btnFourthGradeLevel = btnFourthGradeLevel;
    this.btnFourthSchoolCategory = btnFourthSchoolCategory;
    this.btnSecondGradeLevel = btnSecondGradeLevel;
    this.btnSecondMajor = btnSecondMajor;
    this.btnSecondSchoolCategory = btnSecondSchoolCategory;
    this.btnSixthGradeLevel = btnSixthGradeLevel;
    this.btnThirdGradeLevel = btnThirdGradeLevel;
    this.btnThirdMajor = btnThirdMajor;
    this.btnThirdSchoolCategory = btnThirdSchoolCategory;
    this.btnYes = btnYes;
    this.llMajorList = llMajorList;
    this.tvChooseGradeLevel = tvChooseGradeLevel;
    this.tvChooseMajor = tvChooseMajor;
    this.tvChooseSchoolCategory = tvChooseSchoolCategory;
    this.tvTitle = tvTitle;
    this.vLineBtnCancel = vLineBtnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout's root LinearLayout, the one view the caller must place in a container or
    // window for the children to show.
    return rootView;
  }

  @NonNull
  public static DialogBottomProfileCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is built without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomProfileCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, and the parent is used only for layout params. The
    // explicit addView below does the attaching, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_profile_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView, so if a child is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogBottomProfileCompletedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the ids, from btn_cancel to v_line_btn_cancel. When
      // several views are missing, the error names the alphabetically first one, not the first one
      // in the layout.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_fifth_grade_level;
      Button btnFifthGradeLevel = ViewBindings.findChildViewById(rootView, id);
      if (btnFifthGradeLevel == null) {
        break missingId;
      }

      id = R.id.btn_first_grade_level;
      Button btnFirstGradeLevel = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstGradeLevel == null) {
        break missingId;
      }

      id = R.id.btn_first_major;
      Button btnFirstMajor = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstMajor == null) {
        break missingId;
      }

      id = R.id.btn_first_school_category;
      Button btnFirstSchoolCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstSchoolCategory == null) {
        break missingId;
      }

      id = R.id.btn_fourth_grade_level;
      Button btnFourthGradeLevel = ViewBindings.findChildViewById(rootView, id);
      if (btnFourthGradeLevel == null) {
        break missingId;
      }

      id = R.id.btn_fourth_school_category;
      Button btnFourthSchoolCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnFourthSchoolCategory == null) {
        break missingId;
      }

      id = R.id.btn_second_grade_level;
      Button btnSecondGradeLevel = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondGradeLevel == null) {
        break missingId;
      }

      id = R.id.btn_second_major;
      Button btnSecondMajor = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondMajor == null) {
        break missingId;
      }

      id = R.id.btn_second_school_category;
      Button btnSecondSchoolCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondSchoolCategory == null) {
        break missingId;
      }

      id = R.id.btn_sixth_grade_level;
      Button btnSixthGradeLevel = ViewBindings.findChildViewById(rootView, id);
      if (btnSixthGradeLevel == null) {
        break missingId;
      }

      id = R.id.btn_third_grade_level;
      Button btnThirdGradeLevel = ViewBindings.findChildViewById(rootView, id);
      if (btnThirdGradeLevel == null) {
        break missingId;
      }

      id = R.id.btn_third_major;
      Button btnThirdMajor = ViewBindings.findChildViewById(rootView, id);
      if (btnThirdMajor == null) {
        break missingId;
      }

      id = R.id.btn_third_school_category;
      Button btnThirdSchoolCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnThirdSchoolCategory == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.ll_major_list;
      // If a view of another type carries this id, the assignment to a LinearLayout variable fails
      // with a ClassCastException rather than yielding null.
      LinearLayout llMajorList = ViewBindings.findChildViewById(rootView, id);
      if (llMajorList == null) {
        break missingId;
      }

      id = R.id.tv_choose_grade_level;
      TextView tvChooseGradeLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseGradeLevel == null) {
        break missingId;
      }

      id = R.id.tv_choose_major;
      TextView tvChooseMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseMajor == null) {
        break missingId;
      }

      id = R.id.tv_choose_school_category;
      TextView tvChooseSchoolCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseSchoolCategory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line_btn_cancel;
      View vLineBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (vLineBtnCancel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one. The remaining
      // arguments follow the constructor's parameter order.
      return new DialogBottomProfileCompletedBinding((LinearLayout) rootView, btnCancel,
          btnFifthGradeLevel, btnFirstGradeLevel, btnFirstMajor, btnFirstSchoolCategory,
          btnFourthGradeLevel, btnFourthSchoolCategory, btnSecondGradeLevel, btnSecondMajor,
          btnSecondSchoolCategory, btnSixthGradeLevel, btnThirdGradeLevel, btnThirdMajor,
          btnThirdSchoolCategory, btnYes, llMajorList, tvChooseGradeLevel, tvChooseMajor,
          tvChooseSchoolCategory, tvTitle, vLineBtnCancel);
    }
    // id still holds the failed lookup. For example, if every button is found but ll_major_list is
    // not, getResourceName turns that id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
