/*
 * Wraps the item_video_more_category layout in a binding whose public fields hold its seven
 * required child views, one of them a nested binding for an included progress layout. Either
 * inflate overload builds the view tree and hands its root to bind, and callers holding an already
 * inflated view can call bind directly. bind looks each child up by ID in a fixed order and either
 * returns a fully populated binding or throws, so a returned instance has no null fields.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemVideoMoreCategoryBinding implements ViewBinding {
  /**
   * Root handed back by getRoot; it is the very view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemVideoIvMoreSetting;

  @NonNull
  public final ImageView itemVideoIvVideoCover;

  @NonNull
  public final FrameLayout itemVideoLayout;

  /**
   * Holds a binding for the included progress layout rather than a bare view, so that layout's own
   * children are reached through this nested object.
   */
  @NonNull
  public final LayoutProgressLoadCoverSmallBinding itemVideoProgress;

  @NonNull
  public final TextView itemVideoTvQueue;

  @NonNull
  public final TextView itemVideoTvVideoTittle;

  @NonNull
  public final ProgressBar pbVideoView;

  /**
   * Private, so the only way to get an instance is bind, which guarantees every argument was
   * found.
   */
  private ItemVideoMoreCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemVideoIvMoreSetting, @NonNull ImageView itemVideoIvVideoCover,
      @NonNull FrameLayout itemVideoLayout, @NonNull LayoutProgressLoadCoverSmallBinding itemVideoProgress,
      @NonNull TextView itemVideoTvQueue, @NonNull TextView itemVideoTvVideoTittle,
      @NonNull ProgressBar pbVideoView) {
    this.rootView = rootView;
    this.itemVideoIvMoreSetting = itemVideoIvMoreSetting;
    this.itemVideoIvVideoCover = itemVideoIvVideoCover;
    this.itemVideoLayout = itemVideoLayout;
    this.itemVideoProgress = itemVideoProgress;
    this.itemVideoTvQueue = itemVideoTvQueue;
    this.itemVideoTvVideoTittle = itemVideoTvVideoTittle;
    this.pbVideoView = pbVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to take layout params from, so the root keeps
   * only what the layout itself declares, and nothing is attached.
   */
  @NonNull
  public static ItemVideoMoreCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoMoreCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself; parent is still used for the
    // root's layout params, and attaching is done by hand below so bind always receives the root.
    View root = inflater.inflate(R.layout.item_video_more_category, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout: another root type passes every lookup and then fails with
   * a ClassCastException when the binding is built.
   */
  @NonNull
  public static ItemVideoMoreCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // Lookups run in field order, so the first absent child decides the reported ID: if
    // itemVideo_ivVideoCover is missing, id still holds that value at the break and no later view
    // is searched.
    missingId: {
      id = R.id.itemVideo_ivMoreSetting;
      ImageView itemVideoIvMoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoIvMoreSetting == null) {
        break missingId;
      }

      id = R.id.itemVideo_ivVideoCover;
      ImageView itemVideoIvVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoIvVideoCover == null) {
        break missingId;
      }

      id = R.id.itemVideo_layout;
      FrameLayout itemVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoLayout == null) {
        break missingId;
      }

      id = R.id.itemVideo_progress;
      View itemVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoProgress == null) {
        break missingId;
      }
      // The nested binding is built from the found view before the remaining lookups, so any
      // failure inside it surfaces before a later missing ID could be reported.
      LayoutProgressLoadCoverSmallBinding binditemVideoProgress = LayoutProgressLoadCoverSmallBinding.bind(itemVideoProgress);

      id = R.id.itemVideo_tvQueue;
      TextView itemVideoTvQueue = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoTvQueue == null) {
        break missingId;
      }

      id = R.id.itemVideo_tvVideoTittle;
      TextView itemVideoTvVideoTittle = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoTvVideoTittle == null) {
        break missingId;
      }

      id = R.id.pb_video_view;
      ProgressBar pbVideoView = ViewBindings.findChildViewById(rootView, id);
      if (pbVideoView == null) {
        break missingId;
      }

      return new ItemVideoMoreCategoryBinding((ConstraintLayout) rootView, itemVideoIvMoreSetting,
          itemVideoIvVideoCover, itemVideoLayout, binditemVideoProgress, itemVideoTvQueue,
          itemVideoTvVideoTittle, pbVideoView);
    }
    // Reached only through a break, since the block otherwise returns; getResourceName turns the
    // int ID into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
