/*
 * Binds a FrameLayout root from the inc_download_dialog_progress layout and five views below it:
 * two containers and three text views. inflate creates the layout and passes its root to bind,
 * which resolves each child by id and throws on the first one missing.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class IncDownloadDialogProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDownloadProgress;

  /**
   * Set to the root itself, so this field and getRoot return the same view.
   */
  @NonNull
  public final FrameLayout flDownloadProgressContent;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final TextView tvDownloadDetail;

  @NonNull
  public final TextView tvDownloadProgress;

  @NonNull
  public final TextView tvDownloadTitle;

  private IncDownloadDialogProgressBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDownloadProgress, @NonNull FrameLayout flDownloadProgressContent,
      @NonNull LinearLayout llProgress, @NonNull TextView tvDownloadDetail,
      @NonNull TextView tvDownloadProgress, @NonNull TextView tvDownloadTitle) {
    this.rootView = rootView;
    this.flDownloadProgress = flDownloadProgress;
    this.flDownloadProgressContent = flDownloadProgressContent;
    this.llProgress = llProgress;
    this.tvDownloadDetail = tvDownloadDetail;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvDownloadTitle = tvDownloadTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncDownloadDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncDownloadDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation, and addView does the attaching. That
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.inc_download_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncDownloadDialogProgressBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view when the block is left.
    int id;
    missingId: {
      id = R.id.fl_download_progress;
      FrameLayout flDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (flDownloadProgress == null) {
        break missingId;
      }

      // No lookup here: the root view itself is used, because findChildViewById searches only
      // below rootView and would not match the root's own id. id stays at fl_download_progress,
      // since this step has no null check to report.
      FrameLayout flDownloadProgressContent = (FrameLayout) rootView;

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.tv_download_detail;
      TextView tvDownloadDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadDetail == null) {
        break missingId;
      }

      id = R.id.tv_download_progress;
      TextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_download_title;
      TextView tvDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTitle == null) {
        break missingId;
      }

      // The root is cast again for the private root field, so both casts need rootView to be a
      // FrameLayout.
      return new IncDownloadDialogProgressBinding((FrameLayout) rootView, flDownloadProgress,
          flDownloadProgressContent, llProgress, tvDownloadDetail, tvDownloadProgress,
          tvDownloadTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
