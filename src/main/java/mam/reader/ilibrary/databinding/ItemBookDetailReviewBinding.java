/*
 * Binds the item_book_detail_review layout into one object with a final field per view. The layout
 * is a ConstraintLayout holding an avatar, a rating bar, four text views and two LinearLayouts.
 * Either inflate method builds the layout and passes its root to bind, which resolves all eight
 * children by id in a fixed order. The first child not found stops the search and its id is
 * reported by resource name in a NullPointerException, so a binding is created only when every
 * field can be filled.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemBookDetailReviewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a TextView even though its name starts with btn, so only TextView and View methods
     * are reachable through it.
     */
    @NonNull
    public final TextView btnAllReplyBookDetailReview;

    @NonNull
    public final CircleImageView ivAvatarBookDetailReview;

    @NonNull
    public final LinearLayout llBookDetailReview;

    @NonNull
    public final LinearLayout llUsernameBookDetailReview;

    /**
     * An AppCompatRatingBar, so the rating is read and set through the RatingBar API, for example
     * setRating with a float value.
     */
    @NonNull
    public final AppCompatRatingBar rbRatingBookDetailReview;

    @NonNull
    public final TextView tvCommentBookDetailReview;

    @NonNull
    public final TextView tvDateBookDetailReview;

    @NonNull
    public final TextView tvUsernameBookDetailReview;

    /**
     * Private and takes the eight children in the same order bind finds them, so instances come
     * only from bind after every lookup has succeeded.
     */
    private ItemBookDetailReviewBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull TextView btnAllReplyBookDetailReview,
                                        @NonNull CircleImageView ivAvatarBookDetailReview,
                                        @NonNull LinearLayout llBookDetailReview,
                                        @NonNull LinearLayout llUsernameBookDetailReview,
                                        @NonNull AppCompatRatingBar rbRatingBookDetailReview,
                                        @NonNull TextView tvCommentBookDetailReview,
                                        @NonNull TextView tvDateBookDetailReview,
                                        @NonNull TextView tvUsernameBookDetailReview) {
        this.rootView = rootView;
        this.btnAllReplyBookDetailReview = btnAllReplyBookDetailReview;
        this.ivAvatarBookDetailReview = ivAvatarBookDetailReview;
        this.llBookDetailReview = llBookDetailReview;
        this.llUsernameBookDetailReview = llUsernameBookDetailReview;
        this.rbRatingBookDetailReview = rbRatingBookDetailReview;
        this.tvCommentBookDetailReview = tvCommentBookDetailReview;
        this.tvDateBookDetailReview = tvDateBookDetailReview;
        this.tvUsernameBookDetailReview = tvUsernameBookDetailReview;
    }

    /**
     * Returns the same ConstraintLayout that bind received, typed more narrowly than View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout params the root declares in XML are not resolved
     * against any container.
     */
    @NonNull
    public static ItemBookDetailReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater for layout params only. Attaching is done with addView
     * afterwards so that bind gets the inflated ConstraintLayout, because inflating with attach
     * set to true would return the parent. attachToParent true therefore requires a non-null
     * parent.
     */
    @NonNull
    public static ItemBookDetailReviewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_book_detail_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookDetailReviewBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so after a break id holds the failing id. If the
        // avatar is absent while the reply text is present, the message names
        // iv_avatar_book_detail_review and the remaining six lookups never run.
        missingId: {
            id = R.id.btn_all_reply_book_detail_review;
            TextView btnAllReplyBookDetailReview = ViewBindings.findChildViewById(rootView, id);
            if (btnAllReplyBookDetailReview == null) {
                break missingId;
            }

            id = R.id.iv_avatar_book_detail_review;
            CircleImageView ivAvatarBookDetailReview = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarBookDetailReview == null) {
                break missingId;
            }

            id = R.id.ll_book_detail_review;
            LinearLayout llBookDetailReview = ViewBindings.findChildViewById(rootView, id);
            if (llBookDetailReview == null) {
                break missingId;
            }

            id = R.id.ll_username_book_detail_review;
            LinearLayout llUsernameBookDetailReview = ViewBindings.findChildViewById(rootView, id);
            if (llUsernameBookDetailReview == null) {
                break missingId;
            }

            id = R.id.rb_rating_book_detail_review;
            AppCompatRatingBar rbRatingBookDetailReview = ViewBindings.findChildViewById(rootView, id);
            if (rbRatingBookDetailReview == null) {
                break missingId;
            }

            id = R.id.tv_comment_book_detail_review;
            TextView tvCommentBookDetailReview = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentBookDetailReview == null) {
                break missingId;
            }

            id = R.id.tv_date_book_detail_review;
            TextView tvDateBookDetailReview = ViewBindings.findChildViewById(rootView, id);
            if (tvDateBookDetailReview == null) {
                break missingId;
            }

            id = R.id.tv_username_book_detail_review;
            TextView tvUsernameBookDetailReview = ViewBindings.findChildViewById(rootView, id);
            if (tvUsernameBookDetailReview == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; another root type throws
            // ClassCastException here even though all children were found.
            return new ItemBookDetailReviewBinding((ConstraintLayout) rootView,
                    btnAllReplyBookDetailReview, ivAvatarBookDetailReview, llBookDetailReview,
                    llUsernameBookDetailReview, rbRatingBookDetailReview,
                    tvCommentBookDetailReview, tvDateBookDetailReview, tvUsernameBookDetailReview);
        }
        // getResourceName yields the package:type/entry form of the id, so the message can be
        // matched to the layout file.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
