/*
 * Wraps one inflated item_podcast row as typed references to its views: a RelativeLayout root, two
 * images, a progress bar, a title text and a spacer view. inflate builds the view tree from the
 * layout resource and hands it to bind. bind looks up each required child by id and either returns
 * a filled binding or throws, naming the first id it could not find. Every field is final and set
 * once in the constructor.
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

public final class ItemPodcastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCoverItemPodcast;

  @NonNull
  public final ImageView ivItemLogoPodcast;

  @NonNull
  public final ProgressBar pbItemPodcast;

  @NonNull
  public final TextView tvTitleItemPodcast;

  /**
   * This is the root view cast to RelativeLayout, not a separate child, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout vItemPodcast;

  @NonNull
  public final View vZero;

  private ItemPodcastBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCoverItemPodcast,
      @NonNull ImageView ivItemLogoPodcast, @NonNull ProgressBar pbItemPodcast,
      @NonNull TextView tvTitleItemPodcast, @NonNull RelativeLayout vItemPodcast,
      @NonNull View vZero) {
    this.rootView = rootView;
    this.ivCoverItemPodcast = ivCoverItemPodcast;
    this.ivItemLogoPodcast = ivItemLogoPodcast;
    this.pbItemPodcast = pbItemPodcast;
    this.tvTitleItemPodcast = tvTitleItemPodcast;
    this.vItemPodcast = vItemPodcast;
    this.vZero = vZero;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the returned
    // root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand keeps the item's own
    // root as the result rather than the parent. A given parent still lets the inflater build
    // layout params suited to it. attachToParent true needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodcastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the failing id, and only a
    // full pass reaches the return. Lookups run in the order shown, so when several views are
    // missing, the earliest one (iv_cover_item_podcast before v_zero) is the one reported.
    missingId: {
      id = R.id.iv_cover_item_podcast;
      ImageView ivCoverItemPodcast = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverItemPodcast == null) {
        break missingId;
      }

      id = R.id.iv_item_logo_podcast;
      ImageView ivItemLogoPodcast = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLogoPodcast == null) {
        break missingId;
      }

      id = R.id.pb_item_podcast;
      ProgressBar pbItemPodcast = ViewBindings.findChildViewById(rootView, id);
      if (pbItemPodcast == null) {
        break missingId;
      }

      id = R.id.tv_title_item_podcast;
      TextView tvTitleItemPodcast = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItemPodcast == null) {
        break missingId;
      }

      // The cast runs only after four lookups succeed. A root that is not a RelativeLayout
      // therefore shows up as a ClassCastException only once those children have been found.
      RelativeLayout vItemPodcast = (RelativeLayout) rootView;

      id = R.id.v_zero;
      View vZero = ViewBindings.findChildViewById(rootView, id);
      if (vZero == null) {
        break missingId;
      }

      return new ItemPodcastBinding((RelativeLayout) rootView, ivCoverItemPodcast,
          ivItemLogoPodcast, pbItemPodcast, tvTitleItemPodcast, vItemPodcast, vZero);
    }
    // getResourceName gives the full "package:id/name" form, so a missing spacer yields a message
    // ending in "id/v_zero".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
