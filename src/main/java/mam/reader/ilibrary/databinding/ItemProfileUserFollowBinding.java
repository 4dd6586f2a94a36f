/*
 * Binds an inflated item_profile_user_follow row: a LinearLayout root holding follow and unfollow
 * buttons, a CircleImageView avatar, name and status texts, and an inner LinearLayout. inflate
 * creates the tree from the layout resource and calls bind. bind looks up all six children by id
 * and either builds the binding or throws with the first missing id's resource name.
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

import de.hdodenhof.circleimageview.CircleImageView;

import mam.reader.elibraryuhafiz.R;

public final class ItemProfileUserFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both the follow and unfollow buttons are always bound. The binding itself sets no visibility
   * or state on either.
   */
  @NonNull
  public final Button btnFollowUserItemFollow;

  @NonNull
  public final Button btnUnfollowUserItemFollow;

  @NonNull
  public final CircleImageView ivAvatarUserItemFollow;

  @NonNull
  public final TextView tvNameUserItemFollow;

  @NonNull
  public final TextView tvStatusUserItemFollow;

  /**
   * Unlike the root-alias fields in the other bindings shown, this one is found by id beneath the
   * root. Because findChildViewById skips the root itself, it is a separate view from getRoot.
   */
  @NonNull
  public final LinearLayout vItemUser;

  private ItemProfileUserFollowBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFollowUserItemFollow, @NonNull Button btnUnfollowUserItemFollow,
      @NonNull CircleImageView ivAvatarUserItemFollow, @NonNull TextView tvNameUserItemFollow,
      @NonNull TextView tvStatusUserItemFollow, @NonNull LinearLayout vItemUser) {
    this.rootView = rootView;
    this.btnFollowUserItemFollow = btnFollowUserItemFollow;
    this.btnUnfollowUserItemFollow = btnUnfollowUserItemFollow;
    this.ivAvatarUserItemFollow = ivAvatarUserItemFollow;
    this.tvNameUserItemFollow = tvNameUserItemFollow;
    this.tvStatusUserItemFollow = tvStatusUserItemFollow;
    this.vItemUser = vItemUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileUserFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileUserFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The method always returns the item root, adding it to parent only when asked. That case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_user_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileUserFollowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The six lookups run from btn_follow_user_item_follow to v_item_user, and the first failure
    // decides the reported id.
    missingId: {
      id = R.id.btn_follow_user_item_follow;
      Button btnFollowUserItemFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowUserItemFollow == null) {
        break missingId;
      }

      id = R.id.btn_unfollow_user_item_follow;
      Button btnUnfollowUserItemFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnUnfollowUserItemFollow == null) {
        break missingId;
      }

      id = R.id.iv_avatar_user_item_follow;
      // findChildViewById is generic, so the result is cast to CircleImageView at this assignment.
      // A view with this id of another class fails here with ClassCastException rather than at the
      // null check.
      CircleImageView ivAvatarUserItemFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarUserItemFollow == null) {
        break missingId;
      }

      id = R.id.tv_name_user_item_follow;
      TextView tvNameUserItemFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvNameUserItemFollow == null) {
        break missingId;
      }

      id = R.id.tv_status_user_item_follow;
      TextView tvStatusUserItemFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusUserItemFollow == null) {
        break missingId;
      }

      id = R.id.v_item_user;
      LinearLayout vItemUser = ViewBindings.findChildViewById(rootView, id);
      if (vItemUser == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children have been found.
      return new ItemProfileUserFollowBinding((LinearLayout) rootView, btnFollowUserItemFollow,
          btnUnfollowUserItemFollow, ivAvatarUserItemFollow, tvNameUserItemFollow,
          tvStatusUserItemFollow, vItemUser);
    }
    // The message carries the full resource name, for example one ending in "id/v_item_user".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
