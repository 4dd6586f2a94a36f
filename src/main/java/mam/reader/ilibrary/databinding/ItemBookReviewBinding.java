/*
 * Keeps typed references to the views of the item_book_review layout, so callers reach each view
 * without searching the tree again. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up ten child views by ID in a fixed order and hands them, with the root cast to
 * ConstraintLayout, to the private constructor. The object then holds those references, and
 * getRoot returns the root for the caller to place on screen or in a list.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import mam.reader.elibraryuhafiz.R;

public final class ItemBookReviewBinding implements ViewBinding {
  /**
   * The top-level view of the layout. It is the same object that bind received, and getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bookReviewLlUsername;

  @NonNull
  public final TextView btnAllReplyBookReview;

  /**
   * CircleImageView comes from a third-party library, so the layout must declare the same class or
   * bind fails at the cast in the generic lookup.
   */
  @NonNull
  public final CircleImageView ivAvatarBookReview;

  @NonNull
  public final ImageView ivCommentBookReview;

  @NonNull
  public final LinearLayout llBookReview;

  @NonNull
  public final AppCompatRatingBar rbRatingBookReview;

  @NonNull
  public final TextView tvCommentBookReview;

  @NonNull
  public final TextView tvDateBookReview;

  @NonNull
  public final TextView tvUsernameBookReview;

  @NonNull
  public final View vLineBookReview;

  /**
   * Private, so the only way to get an instance is through bind, which supplies every argument
   * only after checking it is non-null.
   */
  private ItemBookReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bookReviewLlUsername, @NonNull TextView btnAllReplyBookReview,
      @NonNull CircleImageView ivAvatarBookReview, @NonNull ImageView ivCommentBookReview,
      @NonNull LinearLayout llBookReview, @NonNull AppCompatRatingBar rbRatingBookReview,
      @NonNull TextView tvCommentBookReview, @NonNull TextView tvDateBookReview,
      @NonNull TextView tvUsernameBookReview, @NonNull View vLineBookReview) {
    this.rootView = rootView;
    this.bookReviewLlUsername = bookReviewLlUsername;
    this.btnAllReplyBookReview = btnAllReplyBookReview;
    this.ivAvatarBookReview = ivAvatarBookReview;
    this.ivCommentBookReview = ivCommentBookReview;
    this.llBookReview = llBookReview;
    this.rbRatingBookReview = rbRatingBookReview;
    this.tvCommentBookReview = tvCommentBookReview;
    this.tvDateBookReview = tvDateBookReview;
    this.tvUsernameBookReview = tvUsernameBookReview;
    this.vLineBookReview = vLineBookReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout parameters for the root, and false keeps it
    // detached. Attaching happens in the next step, once, instead of inside inflate.
    View root = inflater.inflate(R.layout.item_book_review, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookReviewBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup returns null and control leaves the
    // block, id still holds the ID of the view that was not found.
    int id;
    // A break skips the return and lands on the exception below, so a binding is built only when
    // all ten lookups succeed. Lookups run in field order, so the first absent view is the one
    // named.
    missingId: {
      id = R.id.bookReview_llUsername;
      LinearLayout bookReviewLlUsername = ViewBindings.findChildViewById(rootView, id);
      if (bookReviewLlUsername == null) {
        break missingId;
      }

      id = R.id.btn_all_reply_book_review;
      TextView btnAllReplyBookReview = ViewBindings.findChildViewById(rootView, id);
      if (btnAllReplyBookReview == null) {
        break missingId;
      }

      id = R.id.iv_avatar_book_review;
      CircleImageView ivAvatarBookReview = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBookReview == null) {
        break missingId;
      }

      id = R.id.iv_comment_book_review;
      ImageView ivCommentBookReview = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentBookReview == null) {
        break missingId;
      }

      id = R.id.ll_book_review;
      LinearLayout llBookReview = ViewBindings.findChildViewById(rootView, id);
      if (llBookReview == null) {
        break missingId;
      }

      id = R.id.rb_rating_book_review;
      AppCompatRatingBar rbRatingBookReview = ViewBindings.findChildViewById(rootView, id);
      if (rbRatingBookReview == null) {
        break missingId;
      }

      id = R.id.tv_comment_book_review;
      TextView tvCommentBookReview = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentBookReview == null) {
        break missingId;
      }

      id = R.id.tv_date_book_review;
      TextView tvDateBookReview = ViewBindings.findChildViewById(rootView, id);
      if (tvDateBookReview == null) {
        break missingId;
      }

      id = R.id.tv_username_book_review;
      TextView tvUsernameBookReview = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameBookReview == null) {
        break missingId;
      }

      id = R.id.v_line_book_review;
      View vLineBookReview = ViewBindings.findChildViewById(rootView, id);
      if (vLineBookReview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // for example a root taken from another layout.
      return new ItemBookReviewBinding((ConstraintLayout) rootView, bookReviewLlUsername,
          btnAllReplyBookReview, ivAvatarBookReview, ivCommentBookReview, llBookReview,
          rbRatingBookReview, tvCommentBookReview, tvDateBookReview, tvUsernameBookReview,
          vLineBookReview);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the message. It throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
