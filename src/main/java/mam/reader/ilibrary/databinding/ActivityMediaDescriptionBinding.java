/*
 * Binds the activity_media_description layout to typed fields: inflate builds the view tree from
 * the layout resource, then bind looks up six child views by id and wraps them, with the root, in
 * one instance whose fields are set once. Callers reach the views through the public final fields
 * and give getRoot to the host. Every lookup must succeed, or bind throws instead of returning a
 * partial binding.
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

import com.google.android.material.appbar.AppBarLayout;

import mam.reader.elibraryuhafiz.R;

public final class ActivityMediaDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abToolbar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v;

  /**
   * Private, so instances come only from bind, and only after every required view was found.
   */
  private ActivityMediaDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abToolbar, @NonNull ImageView ivCover, @NonNull TextView tvDesc,
      @NonNull TextView tvDuration, @NonNull TextView tvTitle, @NonNull View v) {
    this.rootView = rootView;
    this.abToolbar = abToolbar;
    this.ivCover = ivCover;
    this.tvDesc = tvDesc;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.v = v;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are built for that container, but always passes
    // false for attaching, so attaching happens only below; with true, inflate would return the
    // parent instead of the layout root, which bind expects.
    View root = inflater.inflate(R.layout.activity_media_description, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaDescriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ab_toolbar;
      AppBarLayout abToolbar = ViewBindings.findChildViewById(rootView, id);
      if (abToolbar == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even though every
      // lookup passed.
      return new ActivityMediaDescriptionBinding((LinearLayout) rootView, abToolbar, ivCover,
          tvDesc, tvDuration, tvTitle, v);
    }
    // Each step assigns id before searching, so id still holds the failed lookup, e.g. a missing
    // iv_cover is reported by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
