/*
 * Gives typed access to the views of the item_suggest_friend layout, whose root is a
 * ConstraintLayout. The avatar is a CircleImageView from the hdodenhof library. inflate creates
 * the root and optionally attaches it to a parent, and bind resolves five required children in a
 * fixed order. bind either returns a fully populated binding or throws, naming the first child it
 * could not find.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import mam.reader.elibraryuhafiz.R;

public final class ItemSuggestFriendBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings, getRoot here returns a ConstraintLayout. bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFollowSuggestFriend;

  /**
   * Typed as the library's CircleImageView, so callers can use its own API without casting.
   */
  @NonNull
  public final CircleImageView ivAvatarSuggestFriend;

  @NonNull
  public final ProgressBar pbFollowProgress;

  @NonNull
  public final TextView tvNameSuggestFriend;

  @NonNull
  public final View vZero;

  private ItemSuggestFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFollowSuggestFriend, @NonNull CircleImageView ivAvatarSuggestFriend,
      @NonNull ProgressBar pbFollowProgress, @NonNull TextView tvNameSuggestFriend,
      @NonNull View vZero) {
    this.rootView = rootView;
    this.btnFollowSuggestFriend = btnFollowSuggestFriend;
    this.ivAvatarSuggestFriend = ivAvatarSuggestFriend;
    this.pbFollowProgress = pbFollowProgress;
    this.tvNameSuggestFriend = tvNameSuggestFriend;
    this.vZero = vZero;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the root itself. The parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.item_suggest_friend, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestFriendBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first. A null result breaks out of this block, leaving id on the
    // missing view.
    missingId: {
      id = R.id.btn_follow_suggest_friend;
      Button btnFollowSuggestFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowSuggestFriend == null) {
        break missingId;
      }

      id = R.id.iv_avatar_suggest_friend;
      // findChildViewById is generic, and the assignment casts its result. A view with this ID of
      // another type throws ClassCastException instead of returning null.
      CircleImageView ivAvatarSuggestFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSuggestFriend == null) {
        break missingId;
      }

      id = R.id.pb_follow_progress;
      ProgressBar pbFollowProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbFollowProgress == null) {
        break missingId;
      }

      id = R.id.tv_name_suggest_friend;
      TextView tvNameSuggestFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSuggestFriend == null) {
        break missingId;
      }

      id = R.id.v_zero;
      View vZero = ViewBindings.findChildViewById(rootView, id);
      if (vZero == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A root that is not a ConstraintLayout fails
      // at this cast.
      return new ItemSuggestFriendBinding((ConstraintLayout) rootView, btnFollowSuggestFriend,
          ivAvatarSuggestFriend, pbFollowProgress, tvNameSuggestFriend, vZero);
    }
    // Example: if btn_follow_suggest_friend is found but iv_avatar_suggest_friend is not, the
    // exception names the avatar's resource, and pb_follow_progress and the remaining views are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
