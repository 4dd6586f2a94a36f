/*
 * Exposes the fourteen named views of the activity_book_detail_review_list layout as final fields
 * set once in a private constructor; one of them is an included swipe-list layout held as its own
 * binding. Instances come from inflate, which inflates the layout, optionally adds it to a parent
 * and hands the root to bind, or from bind called directly on an existing tree. bind looks the
 * views up in a fixed order and returns only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing view. getRoot returns the root that bind cast to
 * ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import mam.reader.elibraryuhafiz.R;

public final class ActivityBookDetailReviewListBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout; bind casts the root it is given, so a differently rooted layout
   * fails there with a ClassCastException rather than at a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abToolbarDetailReviewList;

  /**
   * Holds the included layout's binding, so its inner views are reached through it instead of
   * through this class.
   */
  @NonNull
  public final LayoutSwipeRecyclerViewBinding incRvReviewList;

  @NonNull
  public final CircleImageView ivAvatarDetailReviewList;

  @NonNull
  public final CircleImageView ivAvatarReplyDetailReviewList;

  @NonNull
  public final ImageView ivFlagDetailReviewList;

  @NonNull
  public final ImageView ivReportReview;

  @NonNull
  public final AppCompatRatingBar rbRatingDetailReviewList;

  @NonNull
  public final ConstraintLayout replyBookReviewLlReply;

  @NonNull
  public final TextView tvCommentDetailReviewList;

  @NonNull
  public final TextView tvCommentReplyDetailReviewList;

  @NonNull
  public final TextView tvEditCommentDetailReviewList;

  @NonNull
  public final TextView tvTimeDetailReviewList;

  @NonNull
  public final TextView tvUsernameDetailReviewList;

  /**
   * Typed only as View, so callers get just the base View API for this reference.
   */
  @NonNull
  public final View vLineComment;

  private ActivityBookDetailReviewListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abToolbarDetailReviewList,
      @NonNull LayoutSwipeRecyclerViewBinding incRvReviewList,
      @NonNull CircleImageView ivAvatarDetailReviewList,
      @NonNull CircleImageView ivAvatarReplyDetailReviewList,
      @NonNull ImageView ivFlagDetailReviewList, @NonNull ImageView ivReportReview,
      @NonNull AppCompatRatingBar rbRatingDetailReviewList,
      @NonNull ConstraintLayout replyBookReviewLlReply,
      @NonNull TextView tvCommentDetailReviewList,
      @NonNull TextView tvCommentReplyDetailReviewList,
      @NonNull TextView tvEditCommentDetailReviewList, @NonNull TextView tvTimeDetailReviewList,
      @NonNull TextView tvUsernameDetailReviewList, @NonNull View vLineComment) {
    this.rootView = rootView;
    this.abToolbarDetailReviewList = abToolbarDetailReviewList;
    this.incRvReviewList = incRvReviewList;
    this.ivAvatarDetailReviewList = ivAvatarDetailReviewList;
    this.ivAvatarReplyDetailReviewList = ivAvatarReplyDetailReviewList;
    this.ivFlagDetailReviewList = ivFlagDetailReviewList;
    this.ivReportReview = ivReportReview;
    this.rbRatingDetailReviewList = rbRatingDetailReviewList;
    this.replyBookReviewLlReply = replyBookReviewLlReply;
    this.tvCommentDetailReviewList = tvCommentDetailReviewList;
    this.tvCommentReplyDetailReviewList = tvCommentReplyDetailReviewList;
    this.tvEditCommentDetailReviewList = tvEditCommentDetailReviewList;
    this.tvTimeDetailReviewList = tvTimeDetailReviewList;
    this.tvUsernameDetailReviewList = tvUsernameDetailReviewList;
    this.vLineComment = vLineComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); without a parent, the root's layout_ attributes are
   * not turned into layout parameters.
   */
  @NonNull
  public static ActivityBookDetailReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDetailReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout parameters be generated for the root while attachToRoot stays
    // false; addView below does the attaching, so this method always returns the new root and
    // never parent.
    View root = inflater.inflate(R.layout.activity_book_detail_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookDetailReviewListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id before searching, so when a break leaves this labelled block id names
    // the view that was not found; the block cannot end normally because its last statement
    // returns.
    missingId: {
      id = R.id.ab_toolbar_detail_review_list;
      AppBarLayout abToolbarDetailReviewList = ViewBindings.findChildViewById(rootView, id);
      if (abToolbarDetailReviewList == null) {
        break missingId;
      }

      id = R.id.inc_rv_review_list;
      View incRvReviewList = ViewBindings.findChildViewById(rootView, id);
      if (incRvReviewList == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before the later views are checked, so an
      // incomplete included layout makes this call throw before the remaining lookups run.
      LayoutSwipeRecyclerViewBinding binding_incRvReviewList = LayoutSwipeRecyclerViewBinding.bind(incRvReviewList);

      id = R.id.iv_avatar_detail_review_list;
      // findChildViewById is generic, so the type comes from the assignment target; a view of
      // another class under this id fails here with a ClassCastException, not with the
      // missing-view error.
      CircleImageView ivAvatarDetailReviewList = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarDetailReviewList == null) {
        break missingId;
      }

      id = R.id.iv_avatar_reply_detail_review_list;
      CircleImageView ivAvatarReplyDetailReviewList = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarReplyDetailReviewList == null) {
        break missingId;
      }

      id = R.id.iv_flag_detail_review_list;
      ImageView ivFlagDetailReviewList = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagDetailReviewList == null) {
        break missingId;
      }

      id = R.id.iv_report_review;
      ImageView ivReportReview = ViewBindings.findChildViewById(rootView, id);
      if (ivReportReview == null) {
        break missingId;
      }

      id = R.id.rb_rating_detail_review_list;
      AppCompatRatingBar rbRatingDetailReviewList = ViewBindings.findChildViewById(rootView, id);
      if (rbRatingDetailReviewList == null) {
        break missingId;
      }

      id = R.id.replyBookReview_llReply;
      ConstraintLayout replyBookReviewLlReply = ViewBindings.findChildViewById(rootView, id);
      if (replyBookReviewLlReply == null) {
        break missingId;
      }

      id = R.id.tv_comment_detail_review_list;
      TextView tvCommentDetailReviewList = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDetailReviewList == null) {
        break missingId;
      }

      id = R.id.tv_comment_reply_detail_review_list;
      TextView tvCommentReplyDetailReviewList = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentReplyDetailReviewList == null) {
        break missingId;
      }

      id = R.id.tv_edit_comment_detail_review_list;
      TextView tvEditCommentDetailReviewList = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCommentDetailReviewList == null) {
        break missingId;
      }

      id = R.id.tv_time_detail_review_list;
      TextView tvTimeDetailReviewList = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDetailReviewList == null) {
        break missingId;
      }

      id = R.id.tv_username_detail_review_list;
      TextView tvUsernameDetailReviewList = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameDetailReviewList == null) {
        break missingId;
      }

      id = R.id.v_line_comment;
      View vLineComment = ViewBindings.findChildViewById(rootView, id);
      if (vLineComment == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; several neighbouring
      // parameters share a type, so a swap would still compile.
      return new ActivityBookDetailReviewListBinding((ConstraintLayout) rootView,
          abToolbarDetailReviewList, binding_incRvReviewList, ivAvatarDetailReviewList,
          ivAvatarReplyDetailReviewList, ivFlagDetailReviewList, ivReportReview,
          rbRatingDetailReviewList, replyBookReviewLlReply, tvCommentDetailReviewList,
          tvCommentReplyDetailReviewList, tvEditCommentDetailReviewList, tvTimeDetailReviewList,
          tvUsernameDetailReviewList, vLineComment);
    }
    // Example: if every view through tv_edit_comment_detail_review_list is found but
    // tv_time_detail_review_list is not, id holds R.id.tv_time_detail_review_list and the message
    // ends with that name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
