/*
 * Binds the item_service layout, whose root is a RelativeLayout, to typed fields for a cover
 * image, a small progress layout, title and description texts, and a few containers. inflate
 * creates the tree and calls bind. bind looks up each child by id in turn and throws a
 * NullPointerException naming the first one that is missing. vItemVlog needs no lookup because it
 * is the root view itself.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llFree;

  @NonNull
  public final LayoutProgressLoadCoverSmallBinding progress;

  @NonNull
  public final FrameLayout rl1;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * The same object as rootView, exposed publicly under this name; changing one changes the other.
   */
  @NonNull
  public final RelativeLayout vItemVlog;

  @NonNull
  public final View vZero;

  private ItemServiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCover,
      @NonNull LinearLayout llFree, @NonNull LayoutProgressLoadCoverSmallBinding progress,
      @NonNull FrameLayout rl1, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull RelativeLayout vItemVlog, @NonNull View vZero) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llFree = llFree;
    this.progress = progress;
    this.rl1 = rl1;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.vItemVlog = vItemVlog;
    this.vZero = vZero;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout params; the flag then decides
    // whether addView runs, and true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each required id is written to id just before its lookup, so after a break, id identifies
    // the missing view. If tv_desc is absent, for instance, the message names tv_desc, and
    // tv_title and v_zero are never searched.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_free;
      LinearLayout llFree = ViewBindings.findChildViewById(rootView, id);
      if (llFree == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Turns the included progress view into its own binding once it is known to be present.
      LayoutProgressLoadCoverSmallBinding binding_progress = LayoutProgressLoadCoverSmallBinding.bind(progress);

      id = R.id.rl1;
      FrameLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so id is not updated here and this step cannot
      // trigger the missing-view error. A root that is not a RelativeLayout throws
      // ClassCastException instead.
      RelativeLayout vItemVlog = (RelativeLayout) rootView;

      id = R.id.v_zero;
      View vZero = ViewBindings.findChildViewById(rootView, id);
      if (vZero == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside vItemVlog, so both fields end up holding the
      // same view.
      return new ItemServiceBinding((RelativeLayout) rootView, ivCover, llFree, binding_progress,
          rl1, tvDesc, tvTitle, vItemVlog, vZero);
    }
    // Reached only via a break; getResourceName gives the readable resource name of the last id
    // set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
