/*
 * Binds the item_vlog_more_video layout, whose root is a ConstraintLayout, to typed fields for a
 * frame, two images, a progress bar and two text views. Inflation ends in bind, which resolves
 * each of the six children by ID in order and returns a binding only when all are present. On the
 * first missing child it throws a NullPointerException naming that resource, so callers never
 * receive a partly filled binding.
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

public final class ItemVlogMoreVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVLogLayout;

  @NonNull
  public final ImageView ivVLogMoreSetting;

  @NonNull
  public final ImageView ivVLogVideoCover;

  @NonNull
  public final ProgressBar pbItemVLog;

  @NonNull
  public final TextView tvVLogHasTag;

  @NonNull
  public final TextView tvVLogVideoTitle;

  /**
   * Only bind calls this, after checking every view, which is what makes the non-null field
   * annotations hold.
   */
  private ItemVlogMoreVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVLogLayout, @NonNull ImageView ivVLogMoreSetting,
      @NonNull ImageView ivVLogVideoCover, @NonNull ProgressBar pbItemVLog,
      @NonNull TextView tvVLogHasTag, @NonNull TextView tvVLogVideoTitle) {
    this.rootView = rootView;
    this.flVLogLayout = flVLogLayout;
    this.ivVLogMoreSetting = ivVLogMoreSetting;
    this.ivVLogVideoCover = ivVLogVideoCover;
    this.pbItemVLog = pbItemVLog;
    this.tvVLogHasTag = tvVLogHasTag;
    this.tvVLogVideoTitle = tvVLogVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ItemVlogMoreVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVlogMoreVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so the returned view is the layout root, which bind
    // needs as its starting point.
    View root = inflater.inflate(R.layout.item_vlog_more_video, parent, false);
    // When this flag is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; a different root type fails with a ClassCastException
   * only after all six lookups succeed.
   */
  @NonNull
  public static ItemVlogMoreVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // Each lookup sets id before searching, so a break reports exactly the view that failed: if
    // iv_v_log_video_cover is missing, the two earlier views were found and the later three are
    // never searched.
    missingId: {
      id = R.id.fl_v_log_layout;
      FrameLayout flVLogLayout = ViewBindings.findChildViewById(rootView, id);
      if (flVLogLayout == null) {
        break missingId;
      }

      id = R.id.iv_v_log_more_setting;
      ImageView ivVLogMoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivVLogMoreSetting == null) {
        break missingId;
      }

      id = R.id.iv_v_log_video_cover;
      ImageView ivVLogVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVLogVideoCover == null) {
        break missingId;
      }

      id = R.id.pb_item_v_log;
      ProgressBar pbItemVLog = ViewBindings.findChildViewById(rootView, id);
      if (pbItemVLog == null) {
        break missingId;
      }

      id = R.id.tv_v_log_has_tag;
      TextView tvVLogHasTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVLogHasTag == null) {
        break missingId;
      }

      id = R.id.tv_v_log_video_title;
      TextView tvVLogVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVLogVideoTitle == null) {
        break missingId;
      }

      return new ItemVlogMoreVideoBinding((ConstraintLayout) rootView, flVLogLayout,
          ivVLogMoreSetting, ivVLogVideoCover, pbItemVLog, tvVLogHasTag, tvVLogVideoTitle);
    }
    // getResourceName converts the stored int into its package:id/name form so the exception text
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
