/*
 * Binds the activity_post_activity screen: the two inflate overloads build the layout and pass its
 * root to bind, which fetches seventeen required child views by id in a fixed order and packs
 * them, with the ConstraintLayout root, into one immutable holder. Callers get typed access to the
 * toolbar, message box, avatar, image card, upload and action controls and loading spinner without
 * repeated lookups. Instances are only built through bind, so every field of a returned binding is
 * non-null.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import mam.reader.elibraryuhafiz.R;

/**
 * All fields are final and set once in the private constructor, so a binding reflects the views
 * found at bind time and never changes.
 */
public final class ActivityPostActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so a layout with another
   * root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abToolbarPostActivity;

  @NonNull
  public final Button btnActionPostActivity;

  @NonNull
  public final TextView btnUploadImagePostActivity;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final CardView cvImagePostActivity;

  @NonNull
  public final EditText etMessagePostActivity;

  @NonNull
  public final CircleImageView ivAvatarPostActivity;

  @NonNull
  public final ImageView ivDeleteImageActivity;

  @NonNull
  public final ImageView ivImagePostActivity;

  @NonNull
  public final LinearLayout llBtnActionPostActivity;

  @NonNull
  public final LinearLayout llBtnUploadImagePostActivity;

  @NonNull
  public final SpinKitView spinKitLoading;

  @NonNull
  public final TextView tvTimePostActivity;

  @NonNull
  public final TextView tvUsernamePostActivity;

  @NonNull
  public final View vLineDownPostActivity;

  @NonNull
  public final View vLineUpPostActivity;

  /**
   * Private so that only bind can build an instance, after every lookup has succeeded.
   */
  private ActivityPostActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abToolbarPostActivity, @NonNull Button btnActionPostActivity,
      @NonNull TextView btnUploadImagePostActivity, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout constraintLayout4, @NonNull CardView cvImagePostActivity,
      @NonNull EditText etMessagePostActivity, @NonNull CircleImageView ivAvatarPostActivity,
      @NonNull ImageView ivDeleteImageActivity, @NonNull ImageView ivImagePostActivity,
      @NonNull LinearLayout llBtnActionPostActivity,
      @NonNull LinearLayout llBtnUploadImagePostActivity, @NonNull SpinKitView spinKitLoading,
      @NonNull TextView tvTimePostActivity, @NonNull TextView tvUsernamePostActivity,
      @NonNull View vLineDownPostActivity, @NonNull View vLineUpPostActivity) {
    this.rootView = rootView;
    this.abToolbarPostActivity = abToolbarPostActivity;
    this.btnActionPostActivity = btnActionPostActivity;
    this.btnUploadImagePostActivity = btnUploadImagePostActivity;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.cvImagePostActivity = cvImagePostActivity;
    this.etMessagePostActivity = etMessagePostActivity;
    this.ivAvatarPostActivity = ivAvatarPostActivity;
    this.ivDeleteImageActivity = ivDeleteImageActivity;
    this.ivImagePostActivity = ivImagePostActivity;
    this.llBtnActionPostActivity = llBtnActionPostActivity;
    this.llBtnUploadImagePostActivity = llBtnUploadImagePostActivity;
    this.spinKitLoading = spinKitLoading;
    this.tvTimePostActivity = tvTimePostActivity;
    this.tvUsernamePostActivity = tvUsernamePostActivity;
    this.vLineDownPostActivity = vLineDownPostActivity;
    this.vLineUpPostActivity = vLineUpPostActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, so the root gets no layout params from a container
   * and is not attached.
   */
  @NonNull
  public static ActivityPostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater only uses parent for layout params; the
    // root is added by hand next, which is why attachToParent true with a null parent fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_post_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end in bind, so an inflated layout missing any required id throws before a
    // binding is returned.
    return bind(root);
  }

  @NonNull
  public static ActivityPostActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null.
    int id;
    // Each lookup below breaks out of this block on the first null, skipping the rest; for
    // example, if btn_action_post_activity is absent, id equals R.id.btn_action_post_activity, the
    // later fifteen views are never searched, and the message below names that id.
    missingId: {
      id = R.id.ab_toolbar_post_activity;
      // The result is typed by the assignment target, so a view with this id but a different class
      // fails with ClassCastException here rather than producing the missing-id message.
      AppBarLayout abToolbarPostActivity = ViewBindings.findChildViewById(rootView, id);
      if (abToolbarPostActivity == null) {
        break missingId;
      }

      id = R.id.btn_action_post_activity;
      Button btnActionPostActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPostActivity == null) {
        break missingId;
      }

      id = R.id.btn_upload_image_post_activity;
      TextView btnUploadImagePostActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadImagePostActivity == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.cv_image_post_activity;
      CardView cvImagePostActivity = ViewBindings.findChildViewById(rootView, id);
      if (cvImagePostActivity == null) {
        break missingId;
      }

      id = R.id.et_message_post_activity;
      EditText etMessagePostActivity = ViewBindings.findChildViewById(rootView, id);
      if (etMessagePostActivity == null) {
        break missingId;
      }

      id = R.id.iv_avatar_post_activity;
      CircleImageView ivAvatarPostActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarPostActivity == null) {
        break missingId;
      }

      id = R.id.iv_delete_image_activity;
      ImageView ivDeleteImageActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteImageActivity == null) {
        break missingId;
      }

      id = R.id.iv_image_post_activity;
      ImageView ivImagePostActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePostActivity == null) {
        break missingId;
      }

      id = R.id.ll_btn_action_post_activity;
      LinearLayout llBtnActionPostActivity = ViewBindings.findChildViewById(rootView, id);
      if (llBtnActionPostActivity == null) {
        break missingId;
      }

      id = R.id.ll_btn_upload_image_post_activity;
      LinearLayout llBtnUploadImagePostActivity = ViewBindings.findChildViewById(rootView, id);
      if (llBtnUploadImagePostActivity == null) {
        break missingId;
      }

      id = R.id.spin_kit_loading;
      SpinKitView spinKitLoading = ViewBindings.findChildViewById(rootView, id);
      if (spinKitLoading == null) {
        break missingId;
      }

      id = R.id.tv_time_post_activity;
      TextView tvTimePostActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePostActivity == null) {
        break missingId;
      }

      id = R.id.tv_username_post_activity;
      TextView tvUsernamePostActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernamePostActivity == null) {
        break missingId;
      }

      id = R.id.v_line_down_post_activity;
      View vLineDownPostActivity = ViewBindings.findChildViewById(rootView, id);
      if (vLineDownPostActivity == null) {
        break missingId;
      }

      // Last required view; reaching the return below means all seventeen were found.
      id = R.id.v_line_up_post_activity;
      View vLineUpPostActivity = ViewBindings.findChildViewById(rootView, id);
      if (vLineUpPostActivity == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is alphabetical by field name;
      // swapping two of the same type, such as the TextViews, would compile but bind the wrong
      // views.
      return new ActivityPostActivityBinding((ConstraintLayout) rootView, abToolbarPostActivity,
          btnActionPostActivity, btnUploadImagePostActivity, constraintLayout3, constraintLayout4,
          cvImagePostActivity, etMessagePostActivity, ivAvatarPostActivity,
          ivDeleteImageActivity, ivImagePostActivity, llBtnActionPostActivity,
          llBtnUploadImagePostActivity, spinKitLoading, tvTimePostActivity, tvUsernamePostActivity,
          vLineDownPostActivity, vLineUpPostActivity);
    }
    // getResourceName turns the numeric id into package:type/entry form for a readable message;
    // this line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended with concat, so callers see which required view the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
