/*
 * Binds the detail comment screen's layout to typed view references. inflate builds the tree from
 * R.layout.activity_detail_comment and passes its root to bind. bind performs sixteen lookups by
 * ID in a fixed order. One lookup targets an included layout, whose view is handed to
 * LayoutLoadingPaginationBinding.bind so its inner views are reachable through one nested binding
 * field. An instance is built only when every lookup succeeds; otherwise a NullPointerException
 * names the first missing ID, and the fields of a returned instance are never null.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import mam.reader.elibraryuhafiz.R;

/**
 * All fields are public and final and are set once by the private constructor. Callers read views
 * directly, and no field changes after bind returns.
 */
public final class ActivityDetailCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abToolbarDetailComment;

  @NonNull
  public final CoordinatorLayout clDetailComment;

  /**
   * This holds a binding object rather than a view. bind builds it from the view found under
   * inc_pb_loading_pagination_detail_comment.
   */
  @NonNull
  public final LayoutLoadingPaginationBinding incPbLoadingPaginationDetailComment;

  @NonNull
  public final CircleImageView ivAvatarDetailComment;

  @NonNull
  public final CircleImageView ivAvatarReplyDetailComment;

  @NonNull
  public final ImageView ivFlagDetailComment;

  @NonNull
  public final ImageView ivReportReview;

  @NonNull
  public final AppCompatRatingBar rbRatingDetailComment;

  @NonNull
  public final ConstraintLayout replyBookReviewLlReply;

  @NonNull
  public final RecyclerView rvReplyDetailComment;

  @NonNull
  public final TextView tvCommentDetailComment;

  @NonNull
  public final TextView tvCommentReplyDetailComment;

  @NonNull
  public final TextView tvEditCommentDetailComment;

  @NonNull
  public final TextView tvTimeDetailComment;

  @NonNull
  public final TextView tvUsernameDetailComment;

  @NonNull
  public final View vLineComment;

  private ActivityDetailCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abToolbarDetailComment, @NonNull CoordinatorLayout clDetailComment,
      @NonNull LayoutLoadingPaginationBinding incPbLoadingPaginationDetailComment,
      @NonNull CircleImageView ivAvatarDetailComment,
      @NonNull CircleImageView ivAvatarReplyDetailComment,
      @NonNull ImageView ivFlagDetailComment, @NonNull ImageView ivReportReview,
      @NonNull AppCompatRatingBar rbRatingDetailComment,
      @NonNull ConstraintLayout replyBookReviewLlReply, @NonNull RecyclerView rvReplyDetailComment,
      @NonNull TextView tvCommentDetailComment, @NonNull TextView tvCommentReplyDetailComment,
      @NonNull TextView tvEditCommentDetailComment, @NonNull TextView tvTimeDetailComment,
      @NonNull TextView tvUsernameDetailComment, @NonNull View vLineComment) {
    this.rootView = rootView;
    this.abToolbarDetailComment = abToolbarDetailComment;
    this.clDetailComment = clDetailComment;
    this.incPbLoadingPaginationDetailComment = incPbLoadingPaginationDetailComment;
    this.ivAvatarDetailComment = ivAvatarDetailComment;
    this.ivAvatarReplyDetailComment = ivAvatarReplyDetailComment;
    this.ivFlagDetailComment = ivFlagDetailComment;
    this.ivReportReview = ivReportReview;
    this.rbRatingDetailComment = rbRatingDetailComment;
    this.replyBookReviewLlReply = replyBookReviewLlReply;
    this.rvReplyDetailComment = rvReplyDetailComment;
    this.tvCommentDetailComment = tvCommentDetailComment;
    this.tvCommentReplyDetailComment = tvCommentReplyDetailComment;
    this.tvEditCommentDetailComment = tvEditCommentDetailComment;
    this.tvTimeDetailComment = tvTimeDetailComment;
    this.tvUsernameDetailComment = tvUsernameDetailComment;
    this.vLineComment = vLineComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is ConstraintLayout because bind casts the root to that type before
    // construction.
    return rootView;
  }

  @NonNull
  public static ActivityDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be derived from it; attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.activity_detail_comment, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose subtree contains all sixteen IDs. The checks stop at
   * the first absent one, so later absences go unreported until that one is fixed.
   */
  @NonNull
  public static ActivityDetailCommentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.ab_toolbar_detail_comment;
      // The found view is assigned to a typed local. A view with the right ID but a different
      // class throws ClassCastException instead of taking the missing-ID path.
      AppBarLayout abToolbarDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (abToolbarDetailComment == null) {
        break missingId;
      }

      id = R.id.cl_detail_comment;
      CoordinatorLayout clDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (clDetailComment == null) {
        break missingId;
      }

      id = R.id.inc_pb_loading_pagination_detail_comment;
      // Only the included root is needed at this level, so it is taken as a plain View. Its inner
      // views are checked by the nested bind below.
      View incPbLoadingPaginationDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (incPbLoadingPaginationDetailComment == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. A failure inside
      // LayoutLoadingPaginationBinding.bind therefore surfaces before any later ID here is
      // checked.
      LayoutLoadingPaginationBinding binding_incPbLoadingPaginationDetailComment = LayoutLoadingPaginationBinding.bind(incPbLoadingPaginationDetailComment);

      id = R.id.iv_avatar_detail_comment;
      CircleImageView ivAvatarDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarDetailComment == null) {
        break missingId;
      }

      id = R.id.iv_avatar_reply_detail_comment;
      CircleImageView ivAvatarReplyDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarReplyDetailComment == null) {
        break missingId;
      }

      id = R.id.iv_flag_detail_comment;
      ImageView ivFlagDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagDetailComment == null) {
        break missingId;
      }

      id = R.id.iv_report_review;
      ImageView ivReportReview = ViewBindings.findChildViewById(rootView, id);
      if (ivReportReview == null) {
        break missingId;
      }

      id = R.id.rb_rating_detail_comment;
      AppCompatRatingBar rbRatingDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (rbRatingDetailComment == null) {
        break missingId;
      }

      id = R.id.replyBookReview_llReply;
      // Typed as ConstraintLayout, so the view under this ID must be that class for the assignment
      // to succeed.
      ConstraintLayout replyBookReviewLlReply = ViewBindings.findChildViewById(rootView, id);
      if (replyBookReviewLlReply == null) {
        break missingId;
      }

      id = R.id.rv_reply_detail_comment;
      // Only the RecyclerView itself is bound here; its adapter and layout manager are not set in
      // this file.
      RecyclerView rvReplyDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (rvReplyDetailComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_detail_comment;
      TextView tvCommentDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDetailComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_reply_detail_comment;
      TextView tvCommentReplyDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentReplyDetailComment == null) {
        break missingId;
      }

      id = R.id.tv_edit_comment_detail_comment;
      TextView tvEditCommentDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCommentDetailComment == null) {
        break missingId;
      }

      id = R.id.tv_time_detail_comment;
      TextView tvTimeDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDetailComment == null) {
        break missingId;
      }

      id = R.id.tv_username_detail_comment;
      TextView tvUsernameDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameDetailComment == null) {
        break missingId;
      }

      id = R.id.v_line_comment;
      View vLineComment = ViewBindings.findChildViewById(rootView, id);
      if (vLineComment == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The nested binding, not the raw
      // included view, fills the incPbLoadingPaginationDetailComment slot.
      return new ActivityDetailCommentBinding((ConstraintLayout) rootView, abToolbarDetailComment,
          clDetailComment, binding_incPbLoadingPaginationDetailComment, ivAvatarDetailComment,
          ivAvatarReplyDetailComment, ivFlagDetailComment, ivReportReview, rbRatingDetailComment,
          replyBookReviewLlReply, rvReplyDetailComment, tvCommentDetailComment,
          tvCommentReplyDetailComment, tvEditCommentDetailComment, tvTimeDetailComment,
          tvUsernameDetailComment, vLineComment);
    }
    // Reached only through a break, so id holds the ID that failed. For example, a missing
    // username view yields a message ending in "id/tv_username_detail_comment".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
