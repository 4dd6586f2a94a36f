/*
 * Binds the views of the item_add_user layout: a RelativeLayout root holding an avatar frame, a
 * circular avatar image, a selection image, and two text views for a name and a badge name. bind
 * resolves each view by id in order and throws, naming the first absent one. inflate creates the
 * layout first and then calls bind.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import mam.reader.elibraryuhafiz.R;

public final class ItemAddUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final CircleImageView ivAvatarItemAddUser;

  @NonNull
  public final ImageView ivSelectedItemAddUser;

  /**
   * Refers to the root view rather than a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvNameItemAddUser;

  @NonNull
  public final TextView tvUserRecommendationBadgeName;

  private ItemAddUserBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flAvatar,
      @NonNull CircleImageView ivAvatarItemAddUser, @NonNull ImageView ivSelectedItemAddUser,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvNameItemAddUser,
      @NonNull TextView tvUserRecommendationBadgeName) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.ivAvatarItemAddUser = ivAvatarItemAddUser;
    this.ivSelectedItemAddUser = ivSelectedItemAddUser;
    this.rlContainer = rlContainer;
    this.tvNameItemAddUser = tvNameItemAddUser;
    this.tvUserRecommendationBadgeName = tvUserRecommendationBadgeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag. parent, when given, only shapes layout
    // params, and addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddUserBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view when the block is left.
    int id;
    // If tv_name_item_add_user is absent, the three lookups before it succeed, id is set to that
    // view's id, and the break reaches the throw naming it. tv_user_recommendation_badge_name is
    // then never looked up.
    missingId: {
      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_item_add_user;
      CircleImageView ivAvatarItemAddUser = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarItemAddUser == null) {
        break missingId;
      }

      id = R.id.iv_selected_item_add_user;
      ImageView ivSelectedItemAddUser = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedItemAddUser == null) {
        break missingId;
      }

      // Taken from rootView by a cast instead of a lookup, since findChildViewById skips the root
      // itself. id is not updated because this step cannot break out.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tv_name_item_add_user;
      TextView tvNameItemAddUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNameItemAddUser == null) {
        break missingId;
      }

      id = R.id.tv_user_recommendation_badge_name;
      TextView tvUserRecommendationBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRecommendationBadgeName == null) {
        break missingId;
      }

      return new ItemAddUserBinding((RelativeLayout) rootView, flAvatar, ivAvatarItemAddUser,
          ivSelectedItemAddUser, rlContainer, tvNameItemAddUser, tvUserRecommendationBadgeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
