/*
 * Ties the item_comment_video_audio layout to typed fields: a user avatar, a flag image, an
 * edit/delete container and six TextViews. Inflation always ends in bind, which resolves every
 * child below the root in a fixed order and fails on the first one it cannot find. The holder
 * returned by bind is immutable, and callers reach the whole row through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import mam.reader.elibraryuhafiz.R;

public final class ItemCommentVideoAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civUser;

  @NonNull
  public final ImageView ivFlag;

  /**
   * This field is typed as a LinearLayout, so bind throws ClassCastException if the view with id
   * ll_edit_delete is some other kind of view.
   */
  @NonNull
  public final LinearLayout llEditDelete;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReply;

  private ItemCommentVideoAudioBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civUser, @NonNull ImageView ivFlag,
      @NonNull LinearLayout llEditDelete, @NonNull TextView tvComment, @NonNull TextView tvDate,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvName,
      @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.civUser = civUser;
    this.ivFlag = ivFlag;
    this.llEditDelete = llEditDelete;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentVideoAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the root no parent layout params, so the layout's own width and height attributes on
    // the root get no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentVideoAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root; the parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.item_comment_video_audio, parent, false);
    if (attachToParent) {
      // The parent must not be null when attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentVideoAudioBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      // Lookups stop at the first miss. If both tv_edit and tv_name were absent, the error would
      // name only tv_edit, because that lookup runs earlier.
      id = R.id.civ_user;
      CircleImageView civUser = ViewBindings.findChildViewById(rootView, id);
      if (civUser == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ll_edit_delete;
      LinearLayout llEditDelete = ViewBindings.findChildViewById(rootView, id);
      if (llEditDelete == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast; a different root type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemCommentVideoAudioBinding((LinearLayout) rootView, civUser, ivFlag,
          llEditDelete, tvComment, tvDate, tvDelete, tvEdit, tvName, tvReply);
    }
    // Example: with only tv_reply absent, all eight earlier lookups succeed, id still holds
    // R.id.tv_reply, and the thrown message ends in "id/tv_reply" as given by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
