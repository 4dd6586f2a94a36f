/*
 * Gives typed access to the views of the item_user layout: follow and unfollow buttons, a circular
 * avatar, two text views and one plain view. inflate creates the root and optionally adds it to a
 * parent, and bind finds six required children in a fixed order. bind returns a complete binding
 * or throws, naming the first child it could not find.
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

public final class ItemUserBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout. getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both the follow and the unfollow button are required, so a layout without either one makes
   * bind throw.
   */
  @NonNull
  public final Button userItemSearchBtnfollow;

  @NonNull
  public final Button userItemSearchBtnunfollow;

  /**
   * The avatar uses the library's CircleImageView type, and bind casts the lookup result to it.
   */
  @NonNull
  public final CircleImageView userItemSearchIvavatar;

  @NonNull
  public final TextView userItemSearchTvname;

  @NonNull
  public final TextView userItemSearchTvstatus;

  @NonNull
  public final View vZeroUser;

  private ItemUserBinding(@NonNull LinearLayout rootView, @NonNull Button userItemSearchBtnfollow,
      @NonNull Button userItemSearchBtnunfollow, @NonNull CircleImageView userItemSearchIvavatar,
      @NonNull TextView userItemSearchTvname, @NonNull TextView userItemSearchTvstatus,
      @NonNull View vZeroUser) {
    this.rootView = rootView;
    this.userItemSearchBtnfollow = userItemSearchBtnfollow;
    this.userItemSearchBtnunfollow = userItemSearchBtnunfollow;
    this.userItemSearchIvavatar = userItemSearchIvavatar;
    this.userItemSearchTvname = userItemSearchTvname;
    this.userItemSearchTvstatus = userItemSearchTvstatus;
    this.vZeroUser = vZeroUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the root and not the parent.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out on a null result leaves id on the view
    // that was not found.
    missingId: {
      id = R.id.user_item_search_btnfollow;
      Button userItemSearchBtnfollow = ViewBindings.findChildViewById(rootView, id);
      if (userItemSearchBtnfollow == null) {
        break missingId;
      }

      id = R.id.user_item_search_btnunfollow;
      Button userItemSearchBtnunfollow = ViewBindings.findChildViewById(rootView, id);
      if (userItemSearchBtnunfollow == null) {
        break missingId;
      }

      id = R.id.user_item_search_ivavatar;
      // A view with this ID that is not a CircleImageView fails the implicit cast with
      // ClassCastException, not with the missing-view exception.
      CircleImageView userItemSearchIvavatar = ViewBindings.findChildViewById(rootView, id);
      if (userItemSearchIvavatar == null) {
        break missingId;
      }

      id = R.id.user_item_search_tvname;
      TextView userItemSearchTvname = ViewBindings.findChildViewById(rootView, id);
      if (userItemSearchTvname == null) {
        break missingId;
      }

      id = R.id.user_item_search_tvstatus;
      TextView userItemSearchTvstatus = ViewBindings.findChildViewById(rootView, id);
      if (userItemSearchTvstatus == null) {
        break missingId;
      }

      id = R.id.v_zero_user;
      View vZeroUser = ViewBindings.findChildViewById(rootView, id);
      if (vZeroUser == null) {
        break missingId;
      }

      // Runs only when all six lookups returned views. A root of another type fails at the
      // LinearLayout cast.
      return new ItemUserBinding((LinearLayout) rootView, userItemSearchBtnfollow,
          userItemSearchBtnunfollow, userItemSearchIvavatar, userItemSearchTvname,
          userItemSearchTvstatus, vZeroUser);
    }
    // Example: if the buttons and the avatar are found but user_item_search_tvname is not, the
    // message ends with package:id/user_item_search_tvname. user_item_search_tvstatus and
    // v_zero_user are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
