/*
 * Gives typed access to the children of the item_book_reply_of_review layout. The inflate
 * overloads create the layout and pass its root to bind, which looks up eleven required children
 * in a fixed order and stores them in final fields. clReplyOfReview is one of those children,
 * found by its ID, and is a separate field from the root even though both are ConstraintLayouts.
 * The first child that cannot be found stops construction with an exception naming its ID, so a
 * returned binding never holds a null field.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import mam.reader.elibraryuhafiz.R;

public final class ItemBookReplyOfReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReplyOfReview;

  @NonNull
  public final CircleImageView ivAvatarReplyOfReview;

  @NonNull
  public final ImageView ivReportReply;

  @NonNull
  public final ImageView ivSettingReplyOfReview;

  @NonNull
  public final LinearLayout llCommentLayoutActionReplyOfReview;

  @NonNull
  public final TextView tvCommentDeleteReplyOfReview;

  @NonNull
  public final TextView tvCommentEditReplyOfReview;

  @NonNull
  public final TextView tvCommentReplyOfReview;

  @NonNull
  public final TextView tvTimeReplyOfReview;

  @NonNull
  public final TextView tvUsernameReplyOfReview;

  @NonNull
  public final View vLineReplyOfReview;

  private ItemBookReplyOfReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReplyOfReview, @NonNull CircleImageView ivAvatarReplyOfReview,
      @NonNull ImageView ivReportReply, @NonNull ImageView ivSettingReplyOfReview,
      @NonNull LinearLayout llCommentLayoutActionReplyOfReview,
      @NonNull TextView tvCommentDeleteReplyOfReview,
      @NonNull TextView tvCommentEditReplyOfReview, @NonNull TextView tvCommentReplyOfReview,
      @NonNull TextView tvTimeReplyOfReview, @NonNull TextView tvUsernameReplyOfReview,
      @NonNull View vLineReplyOfReview) {
    this.rootView = rootView;
    this.clReplyOfReview = clReplyOfReview;
    this.ivAvatarReplyOfReview = ivAvatarReplyOfReview;
    this.ivReportReply = ivReportReply;
    this.ivSettingReplyOfReview = ivSettingReplyOfReview;
    this.llCommentLayoutActionReplyOfReview = llCommentLayoutActionReplyOfReview;
    this.tvCommentDeleteReplyOfReview = tvCommentDeleteReplyOfReview;
    this.tvCommentEditReplyOfReview = tvCommentEditReplyOfReview;
    this.tvCommentReplyOfReview = tvCommentReplyOfReview;
    this.tvTimeReplyOfReview = tvTimeReplyOfReview;
    this.tvUsernameReplyOfReview = tvUsernameReplyOfReview;
    this.vLineReplyOfReview = vLineReplyOfReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookReplyOfReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookReplyOfReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, and addView runs only when requested. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_book_reply_of_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookReplyOfReviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    // id is set before each of the eleven searches, so a break always leaves it naming the child
    // that was missing. Falling through to the return means all eleven were found.
    missingId: {
      id = R.id.cl_reply_of_review;
      ConstraintLayout clReplyOfReview = ViewBindings.findChildViewById(rootView, id);
      if (clReplyOfReview == null) {
        break missingId;
      }

      id = R.id.iv_avatar_reply_of_review;
      CircleImageView ivAvatarReplyOfReview = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarReplyOfReview == null) {
        break missingId;
      }

      id = R.id.iv_report_reply;
      ImageView ivReportReply = ViewBindings.findChildViewById(rootView, id);
      if (ivReportReply == null) {
        break missingId;
      }

      id = R.id.iv_setting_reply_of_review;
      ImageView ivSettingReplyOfReview = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingReplyOfReview == null) {
        break missingId;
      }

      id = R.id.ll_comment_layout_action_reply_of_review;
      // Like every lookup here, this searches below rootView by ID, and a null result exits the
      // block at once, skipping the later lookups.
      LinearLayout llCommentLayoutActionReplyOfReview = ViewBindings.findChildViewById(rootView, id);
      if (llCommentLayoutActionReplyOfReview == null) {
        break missingId;
      }

      id = R.id.tv_comment_delete_reply_of_review;
      TextView tvCommentDeleteReplyOfReview = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDeleteReplyOfReview == null) {
        break missingId;
      }

      id = R.id.tv_comment_edit_reply_of_review;
      TextView tvCommentEditReplyOfReview = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentEditReplyOfReview == null) {
        break missingId;
      }

      id = R.id.tv_comment_reply_of_review;
      TextView tvCommentReplyOfReview = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentReplyOfReview == null) {
        break missingId;
      }

      id = R.id.tv_time_reply_of_review;
      TextView tvTimeReplyOfReview = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeReplyOfReview == null) {
        break missingId;
      }

      id = R.id.tv_username_reply_of_review;
      TextView tvUsernameReplyOfReview = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameReplyOfReview == null) {
        break missingId;
      }

      id = R.id.v_line_reply_of_review;
      View vLineReplyOfReview = ViewBindings.findChildViewById(rootView, id);
      if (vLineReplyOfReview == null) {
        break missingId;
      }

      // The constructor arguments follow the lookup order. The cast requires the layout root to be
      // a ConstraintLayout, or it throws ClassCastException.
      return new ItemBookReplyOfReviewBinding((ConstraintLayout) rootView, clReplyOfReview,
          ivAvatarReplyOfReview, ivReportReply, ivSettingReplyOfReview,
          llCommentLayoutActionReplyOfReview, tvCommentDeleteReplyOfReview,
          tvCommentEditReplyOfReview, tvCommentReplyOfReview, tvTimeReplyOfReview,
          tvUsernameReplyOfReview, vLineReplyOfReview);
    }
    // The stored ID is converted to its resource name for the message. For example, a missing
    // username view gives "Missing required view with ID:
    // <package>:id/tv_username_reply_of_review".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
