/*
 * Binds the item_vlog layout, a RelativeLayout row, to typed fields for a cover image, a play
 * button, a progress bar, two text views and a view named vZero. The inflate overloads create the
 * view tree and pass its root to bind, which finds each child by ID and either returns a complete
 * binding or throws an error naming the first missing ID. The root is reachable twice, through
 * getRoot and through the vItemVlog field.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemVlogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnPlayItemVlog;

  @NonNull
  public final ImageView ivCoverItemVlog;

  @NonNull
  public final ProgressBar pgItemVlog;

  @NonNull
  public final TextView tvHastagVlog;

  @NonNull
  public final TextView tvTitleItemVlog;

  /**
   * Same object as rootView: the layout root carries this ID itself, so no separate child exists.
   */
  @NonNull
  public final RelativeLayout vItemVlog;

  @NonNull
  public final View vZero;

  private ItemVlogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnPlayItemVlog,
      @NonNull ImageView ivCoverItemVlog, @NonNull ProgressBar pgItemVlog,
      @NonNull TextView tvHastagVlog, @NonNull TextView tvTitleItemVlog,
      @NonNull RelativeLayout vItemVlog, @NonNull View vZero) {
    this.rootView = rootView;
    this.btnPlayItemVlog = btnPlayItemVlog;
    this.ivCoverItemVlog = ivCoverItemVlog;
    this.pgItemVlog = pgItemVlog;
    this.tvHastagVlog = tvHastagVlog;
    this.tvTitleItemVlog = tvTitleItemVlog;
    this.vItemVlog = vItemVlog;
    this.vZero = vZero;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root itself because attaching is never delegated to it; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.item_vlog, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since it is cast both for vItemVlog and for the root field.
   */
  @NonNull
  public static ItemVlogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // The first missing ID stops the search: with tv_hastag_vlog absent, the three views before it
    // are found, then the break leaves id set to tv_hastag_vlog.
    missingId: {
      id = R.id.btn_play_item_vlog;
      ImageView btnPlayItemVlog = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayItemVlog == null) {
        break missingId;
      }

      id = R.id.iv_cover_item_vlog;
      ImageView ivCoverItemVlog = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverItemVlog == null) {
        break missingId;
      }

      id = R.id.pg_item_vlog;
      ProgressBar pgItemVlog = ViewBindings.findChildViewById(rootView, id);
      if (pgItemVlog == null) {
        break missingId;
      }

      id = R.id.tv_hastag_vlog;
      TextView tvHastagVlog = ViewBindings.findChildViewById(rootView, id);
      if (tvHastagVlog == null) {
        break missingId;
      }

      id = R.id.tv_title_item_vlog;
      TextView tvTitleItemVlog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItemVlog == null) {
        break missingId;
      }

      // The root is taken by casting instead of a lookup because the child search does not match
      // the root's own ID; id is left untouched, so a missing v_zero still reports v_zero.
      RelativeLayout vItemVlog = (RelativeLayout) rootView;

      id = R.id.v_zero;
      View vZero = ViewBindings.findChildViewById(rootView, id);
      if (vZero == null) {
        break missingId;
      }

      return new ItemVlogBinding((RelativeLayout) rootView, btnPlayItemVlog, ivCoverItemVlog,
          pgItemVlog, tvHastagVlog, tvTitleItemVlog, vItemVlog, vZero);
    }
    // Only reachable through a break; the message carries the resource name of the ID that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
