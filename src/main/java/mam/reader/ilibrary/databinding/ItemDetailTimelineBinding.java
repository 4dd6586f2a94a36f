/*
 * Ties the item_detail_timeline layout to a user avatar, a flag image, a delete/edit container,
 * six TextViews and a plain line View. inflate builds the tree and passes it to bind, which checks
 * ten ids in a fixed order under the LinearLayout root. bind either returns a filled, immutable
 * holder or throws on the first id it cannot find. No state is kept between calls.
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

public final class ItemDetailTimelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civUser;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final LinearLayout llDeleteEdit;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed only as View, so any widget with id v_up_line passes bind, unlike the typed fields
   * above, which also need the matching class.
   */
  @NonNull
  public final View vUpLine;

  private ItemDetailTimelineBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civUser, @NonNull ImageView ivFlag,
      @NonNull LinearLayout llDeleteEdit, @NonNull TextView tvComment, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit, @NonNull TextView tvName, @NonNull TextView tvReplay,
      @NonNull TextView tvTime, @NonNull View vUpLine) {
    this.rootView = rootView;
    this.civUser = civUser;
    this.ivFlag = ivFlag;
    this.llDeleteEdit = llDeleteEdit;
    this.tvComment = tvComment;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvReplay = tvReplay;
    this.tvTime = tvTime;
    this.vUpLine = vUpLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no container layout params are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below so that the root is always passed through bind,
    // whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.item_detail_timeline, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailTimelineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break id always holds the one id
      // that was not found.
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

      id = R.id.ll_delete_edit;
      LinearLayout llDeleteEdit = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteEdit == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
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

      // This id is tv_replay, and the field keeps the same spelling, so a layout that uses a
      // different name for this view fails bind at this step.
      id = R.id.tv_replay;
      TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_up_line;
      View vUpLine = ViewBindings.findChildViewById(rootView, id);
      if (vUpLine == null) {
        break missingId;
      }

      // The casts and field types require a LinearLayout root and a LinearLayout under
      // ll_delete_edit; a mismatch throws ClassCastException, not the missing-view error.
      return new ItemDetailTimelineBinding((LinearLayout) rootView, civUser, ivFlag, llDeleteEdit,
          tvComment, tvDelete, tvEdit, tvName, tvReplay, tvTime, vUpLine);
    }
    // Example: with v_up_line absent, all nine earlier lookups pass, id holds R.id.v_up_line, and
    // the message ends in "id/v_up_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
