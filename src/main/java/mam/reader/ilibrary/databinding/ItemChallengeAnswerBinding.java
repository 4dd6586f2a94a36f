/*
 * Binds the item_challenge_answer layout to typed fields: a button, a background image, two text
 * views and the ConstraintLayout root. inflate creates the tree from the resource and passes its
 * root to bind. bind checks four children in order, then builds the binding with the root supplied
 * twice, once as rootView and once as replyBookReviewItemClReview. A missing child stops bind with
 * a NullPointerException naming that child's ID.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemChallengeAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnJoinChallenge;

  @NonNull
  public final ImageView ivBackgroundChallenge;

  /**
   * Points to the same object as rootView, so it is always present and shares its state with
   * getRoot's result.
   */
  @NonNull
  public final ConstraintLayout replyBookReviewItemClReview;

  @NonNull
  public final TextView tvDescChallenge;

  @NonNull
  public final TextView tvTittleChallenge;

  private ItemChallengeAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnJoinChallenge, @NonNull ImageView ivBackgroundChallenge,
      @NonNull ConstraintLayout replyBookReviewItemClReview, @NonNull TextView tvDescChallenge,
      @NonNull TextView tvTittleChallenge) {
    this.rootView = rootView;
    this.btnJoinChallenge = btnJoinChallenge;
    this.ivBackgroundChallenge = ivBackgroundChallenge;
    this.replyBookReviewItemClReview = replyBookReviewItemClReview;
    this.tvDescChallenge = tvDescChallenge;
    this.tvTittleChallenge = tvTittleChallenge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but never attaches here. When attachToParent
    // is true, the addView call below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_challenge_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeAnswerBinding bind(@NonNull View rootView) {
    // Remembers the ID being looked up, so a failed lookup can be reported after leaving the
    // block.
    int id;
    missingId: {
      id = R.id.btn_join_challenge;
      Button btnJoinChallenge = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinChallenge == null) {
        break missingId;
      }

      id = R.id.iv_background_challenge;
      ImageView ivBackgroundChallenge = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundChallenge == null) {
        break missingId;
      }

      // The root is cast instead of looked up because the child search covers only descendants. A
      // root that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout replyBookReviewItemClReview = (ConstraintLayout) rootView;

      id = R.id.tv_desc_challenge;
      TextView tvDescChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvDescChallenge == null) {
        break missingId;
      }

      // The ID and field keep the spelling tittle, so any code referring to this view must match
      // that spelling.
      id = R.id.tv_tittle_challenge;
      TextView tvTittleChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvTittleChallenge == null) {
        break missingId;
      }

      return new ItemChallengeAnswerBinding((ConstraintLayout) rootView, btnJoinChallenge,
          ivBackgroundChallenge, replyBookReviewItemClReview, tvDescChallenge, tvTittleChallenge);
    }
    // Runs only after a break. It turns the missing view's ID into a resource name, e.g. of the
    // form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
