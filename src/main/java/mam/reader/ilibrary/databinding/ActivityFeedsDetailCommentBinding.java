/*
 * Binds the fourteen required views of the activity_feeds_detail_comment layout to public final
 * fields, with the layout root kept behind getRoot. Both inflate overloads end in bind, and bind
 * can also be called on a tree the caller has already inflated. bind resolves each id under the
 * root in declaration order and stops at the first one that is absent, throwing a
 * NullPointerException that carries that id's resource name. The pagination loading include is not
 * stored as a view; bind wraps it in its own binding, whose bind validates that include's children
 * separately. A successful call fills every field, so none of them is null afterwards.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import mam.reader.elibraryuhafiz.R;

public final class ActivityFeedsDetailCommentBinding implements ViewBinding {
  /**
   * Private so the root is only reachable through getRoot, whose return type lets callers use it
   * as a ConstraintLayout without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abToolbarDetailFeedComment;

  @NonNull
  public final CoordinatorLayout clDetailFeedComment;

  @NonNull
  public final ConstraintLayout clReplyCommentFeedComment;

  /**
   * A child binding for the included loading layout. Its views are accessed through this object,
   * and bind creates it right after the include's root view is found.
   */
  @NonNull
  public final LayoutLoadingPaginationBinding incPbLoadingPaginationDetailFeedComment;

  @NonNull
  public final CircleImageView ivAvatarDetailFeedComment;

  @NonNull
  public final CircleImageView ivAvatarReplyDetailFeedComment;

  @NonNull
  public final ImageView ivFlagDetailFeedComment;

  @NonNull
  public final ImageView ivReportCommentFeedComment;

  @NonNull
  public final RecyclerView rvReplyDetailFeedComment;

  @NonNull
  public final TextView tvCommentDetailFeedComment;

  @NonNull
  public final TextView tvCommentReplyDetailFeedComment;

  @NonNull
  public final TextView tvTimeDetailFeedComment;

  @NonNull
  public final TextView tvUsernameDetailFeedComment;

  /**
   * Declared as a plain View, so bind accepts any view class with this id and callers get only
   * View methods on it.
   */
  @NonNull
  public final View vLineCommentFeedComment;

  private ActivityFeedsDetailCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abToolbarDetailFeedComment,
      @NonNull CoordinatorLayout clDetailFeedComment,
      @NonNull ConstraintLayout clReplyCommentFeedComment,
      @NonNull LayoutLoadingPaginationBinding incPbLoadingPaginationDetailFeedComment,
      @NonNull CircleImageView ivAvatarDetailFeedComment,
      @NonNull CircleImageView ivAvatarReplyDetailFeedComment,
      @NonNull ImageView ivFlagDetailFeedComment, @NonNull ImageView ivReportCommentFeedComment,
      @NonNull RecyclerView rvReplyDetailFeedComment, @NonNull TextView tvCommentDetailFeedComment,
      @NonNull TextView tvCommentReplyDetailFeedComment,
      @NonNull TextView tvTimeDetailFeedComment, @NonNull TextView tvUsernameDetailFeedComment,
      @NonNull View vLineCommentFeedComment) {
    this.rootView = rootView;
    this.abToolbarDetailFeedComment = abToolbarDetailFeedComment;
    this.clDetailFeedComment = clDetailFeedComment;
    this.clReplyCommentFeedComment = clReplyCommentFeedComment;
    this.incPbLoadingPaginationDetailFeedComment = incPbLoadingPaginationDetailFeedComment;
    this.ivAvatarDetailFeedComment = ivAvatarDetailFeedComment;
    this.ivAvatarReplyDetailFeedComment = ivAvatarReplyDetailFeedComment;
    this.ivFlagDetailFeedComment = ivFlagDetailFeedComment;
    this.ivReportCommentFeedComment = ivReportCommentFeedComment;
    this.rvReplyDetailFeedComment = rvReplyDetailFeedComment;
    this.tvCommentDetailFeedComment = tvCommentDetailFeedComment;
    this.tvCommentReplyDetailFeedComment = tvCommentReplyDetailFeedComment;
    this.tvTimeDetailFeedComment = tvTimeDetailFeedComment;
    this.tvUsernameDetailFeedComment = tvUsernameDetailFeedComment;
    this.vLineCommentFeedComment = vLineCommentFeedComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedsDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: nothing is attached, and the caller places getRoot()
    // into the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedsDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. Passing true would make the
    // inflater return the parent instead of the layout root, and bind would then search the wrong
    // tree.
    View root = inflater.inflate(R.layout.activity_feeds_detail_comment, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view still throws even though root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFeedsDetailCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup leaves this block through break with id set to the failing lookup.
    // Reaching the code after the block therefore always means one view was missing.
    missingId: {
      id = R.id.ab_toolbar_detail_feed_comment;
      AppBarLayout abToolbarDetailFeedComment = ViewBindings.findChildViewById(rootView, id);
      if (abToolbarDetailFeedComment == null) {
        break missingId;
      }

      id = R.id.cl_detail_feed_comment;
      CoordinatorLayout clDetailFeedComment = ViewBindings.findChildViewById(rootView, id);
      if (clDetailFeedComment == null) {
        break missingId;
      }

      id = R.id.cl_reply_comment_feed_comment;
      ConstraintLayout clReplyCommentFeedComment = ViewBindings.findChildViewById(rootView, id);
      if (clReplyCommentFeedComment == null) {
        break missingId;
      }

      // The include is looked up as a plain View first, because its own binding class, not this
      // one, knows the views inside it.
      id = R.id.inc_pb_loading_pagination_detail_feed_comment;
      View incPbLoadingPaginationDetailFeedComment = ViewBindings.findChildViewById(rootView, id);
      if (incPbLoadingPaginationDetailFeedComment == null) {
        break missingId;
      }
      // If the included layout lacks any of its own required children, that bind throws before the
      // remaining lookups below are attempted.
      LayoutLoadingPaginationBinding binding_incPbLoadingPaginationDetailFeedComment = LayoutLoadingPaginationBinding.bind(incPbLoadingPaginationDetailFeedComment);

      id = R.id.iv_avatar_detail_feed_comment;
      CircleImageView ivAvatarDetailFeedComment = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarDetailFeedComment == null) {
        break missingId;
      }

      id = R.id.iv_avatar_reply_detail_feed_comment;
      CircleImageView ivAvatarReplyDetailFeedComment = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarReplyDetailFeedComment == null) {
        break missingId;
      }

      id = R.id.iv_flag_detail_feed_comment;
      ImageView ivFlagDetailFeedComment = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagDetailFeedComment == null) {
        break missingId;
      }

      id = R.id.iv_report_comment_feed_comment;
      ImageView ivReportCommentFeedComment = ViewBindings.findChildViewById(rootView, id);
      if (ivReportCommentFeedComment == null) {
        break missingId;
      }

      id = R.id.rv_reply_detail_feed_comment;
      RecyclerView rvReplyDetailFeedComment = ViewBindings.findChildViewById(rootView, id);
      if (rvReplyDetailFeedComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_detail_feed_comment;
      TextView tvCommentDetailFeedComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDetailFeedComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_reply_detail_feed_comment;
      TextView tvCommentReplyDetailFeedComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentReplyDetailFeedComment == null) {
        break missingId;
      }

      id = R.id.tv_time_detail_feed_comment;
      TextView tvTimeDetailFeedComment = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDetailFeedComment == null) {
        break missingId;
      }

      id = R.id.tv_username_detail_feed_comment;
      TextView tvUsernameDetailFeedComment = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameDetailFeedComment == null) {
        break missingId;
      }

      id = R.id.v_line_comment_feed_comment;
      // Last lookup: once this passes, every required view has been found and the constructor can
      // be called with non-null arguments only.
      View vLineCommentFeedComment = ViewBindings.findChildViewById(rootView, id);
      if (vLineCommentFeedComment == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which holds only if the layout's top element is one;
      // otherwise a ClassCastException is thrown here instead of the missing-view message.
      return new ActivityFeedsDetailCommentBinding((ConstraintLayout) rootView,
          abToolbarDetailFeedComment, clDetailFeedComment, clReplyCommentFeedComment,
          binding_incPbLoadingPaginationDetailFeedComment, ivAvatarDetailFeedComment,
          ivAvatarReplyDetailFeedComment, ivFlagDetailFeedComment, ivReportCommentFeedComment,
          rvReplyDetailFeedComment, tvCommentDetailFeedComment, tvCommentReplyDetailFeedComment,
          tvTimeDetailFeedComment, tvUsernameDetailFeedComment, vLineCommentFeedComment);
    }
    // getResourceName turns the numeric id left by the last attempted lookup into its readable
    // resource name for the message. For example, if tv_time_detail_feed_comment is absent, the
    // lookups before it succeed and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
