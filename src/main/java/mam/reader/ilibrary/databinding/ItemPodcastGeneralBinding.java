/*
 * Turns an inflated item_podcast_general row into typed references: a RelativeLayout root, a cover
 * image, a progress bar, a title and a spacer. The two inflate overloads create the tree from the
 * layout resource and pass its root to bind. bind resolves each child by id in a fixed order, and
 * a missing id ends in an exception rather than a partly filled binding.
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

public final class ItemPodcastGeneralBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCoverItemPodcast;

  @NonNull
  public final ProgressBar pbItemPodcast;

  @NonNull
  public final TextView tvTitleItemPodcast;

  /**
   * Holds the root itself after a cast, so it and getRoot refer to one object.
   */
  @NonNull
  public final RelativeLayout vItemPodcast;

  @NonNull
  public final View vZero;

  private ItemPodcastGeneralBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCoverItemPodcast, @NonNull ProgressBar pbItemPodcast,
      @NonNull TextView tvTitleItemPodcast, @NonNull RelativeLayout vItemPodcast,
      @NonNull View vZero) {
    this.rootView = rootView;
    this.ivCoverItemPodcast = ivCoverItemPodcast;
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
  public static ItemPodcastGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodcastGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and the view is added manually afterwards, so the method
    // returns the item root whatever attachToParent is. When that flag is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_podcast_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodcastGeneralBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks to the error path below with id set to the view just sought. Order
    // matters for reporting: iv_cover_item_podcast is checked first and v_zero last.
    missingId: {
      id = R.id.iv_cover_item_podcast;
      ImageView ivCoverItemPodcast = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverItemPodcast == null) {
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

      // The root is cast here, after three lookups, so a root of another type fails with
      // ClassCastException only if those children exist.
      RelativeLayout vItemPodcast = (RelativeLayout) rootView;

      id = R.id.v_zero;
      View vZero = ViewBindings.findChildViewById(rootView, id);
      if (vZero == null) {
        break missingId;
      }

      return new ItemPodcastGeneralBinding((RelativeLayout) rootView, ivCoverItemPodcast,
          pbItemPodcast, tvTitleItemPodcast, vItemPodcast, vZero);
    }
    // The exception message carries the resource's full name, such as one ending in
    // "id/pb_item_podcast", and never a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
