/*
 * Binds the item_related_video layout: a LinearLayout root holding two cover images, a title
 * container, an included progress layout, and time and title text views. Both inflate overloads
 * produce the view and pass it to bind. bind finds six children in a fixed order and either builds
 * a holder with final fields or throws naming the first missing id.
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

import mam.reader.elibraryuhafiz.R;

public final class ItemRelatedVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Separate from ivCover; both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final ImageView ivCoverBlank;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Wraps the include found under R.id.progress_related_video in its own binding type.
   */
  @NonNull
  public final LayoutProgressLoadCoverSmallBinding progressRelatedVideo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemRelatedVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivCoverBlank, @NonNull LinearLayout llTitle,
      @NonNull LayoutProgressLoadCoverSmallBinding progressRelatedVideo, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivCoverBlank = ivCoverBlank;
    this.llTitle = llTitle;
    this.progressRelatedVideo = progressRelatedVideo;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_related_video, parent, false);
    // parent must be non-null when attachToParent is true, because the inflate call above never
    // attaches on its own.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // Lookup order is iv_cover, iv_cover_blank, ll_title, progress_related_video, tv_time,
      // tv_title. If several children are missing, only the earliest in this order is reported.
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }
      id = R.id.iv_cover_blank;
      ImageView ivCoverBlank = ViewBindings.findChildViewById(rootView, R.id.iv_cover_blank);
      if (ivCoverBlank == null) {
        break missingId;
      }
      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, R.id.ll_title);
      if (llTitle == null) {
        break missingId;
      }
      id = R.id.progress_related_video;
      View progressRelatedVideo = ViewBindings.findChildViewById(rootView, R.id.progress_related_video);
      if (progressRelatedVideo == null) {
        break missingId;
      }
      // Reached only with a non-null include view.
      LayoutProgressLoadCoverSmallBinding binding_progressRelatedVideo = LayoutProgressLoadCoverSmallBinding.bind(progressRelatedVideo);
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }
      return new ItemRelatedVideoBinding((LinearLayout) rootView, ivCover, ivCoverBlank, llTitle,
          binding_progressRelatedVideo, tvTime, tvTitle);
    }
    // The labeled block was left by a break, so id is the id just looked up; getResourceName turns
    // it into a "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
