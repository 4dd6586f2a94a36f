/*
 * Binds the report-content layout. inflate creates the tree from R.layout.activity_report_content
 * and passes its ConstraintLayout root to bind, which looks up five required ids and stores them
 * in final fields. The view under pb_reporting is not kept as a raw view: bind wraps it in its own
 * LayoutProgressSmallBinding, so that field is a nested binding. Any absent id stops bind with a
 * NullPointerException that names it.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import mam.reader.elibraryuhafiz.R;

public final class ActivityReportContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout3;

  /**
   * A nested binding rather than a view, so the widgets inside it are reached through that
   * binding's own members.
   */
  @NonNull
  public final LayoutProgressSmallBinding pbReporting;

  @NonNull
  public final RecyclerView rvFlags;

  @NonNull
  public final TextView tvTellUsWhyMessage;

  /**
   * Typed only as View, so a view of any class under view6 passes the lookup and no cast can fail
   * for it.
   */
  @NonNull
  public final View view6;

  private ActivityReportContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout3, @NonNull LayoutProgressSmallBinding pbReporting,
      @NonNull RecyclerView rvFlags, @NonNull TextView tvTellUsWhyMessage, @NonNull View view6) {
    this.rootView = rootView;
    this.appBarLayout3 = appBarLayout3;
    this.pbReporting = pbReporting;
    this.rvFlags = rvFlags;
    this.tvTellUsWhyMessage = tvTellUsWhyMessage;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done below, so root stays the
    // inflated ConstraintLayout that bind expects.
    View root = inflater.inflate(R.layout.activity_report_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.appBarLayout3;
      AppBarLayout appBarLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout3 == null) {
        break missingId;
      }

      id = R.id.pb_reporting;
      // Looked up as a plain View because only the nested binding needs its inner type.
      View pbReporting = ViewBindings.findChildViewById(rootView, id);
      if (pbReporting == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing pb_reporting is reported by this method
      // before the nested bind is called.
      LayoutProgressSmallBinding binding_pbReporting = LayoutProgressSmallBinding.bind(pbReporting);

      id = R.id.rv_flags;
      RecyclerView rvFlags = ViewBindings.findChildViewById(rootView, id);
      if (rvFlags == null) {
        break missingId;
      }

      id = R.id.tv_tell_us_why_message;
      TextView tvTellUsWhyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTellUsWhyMessage == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      return new ActivityReportContentBinding((ConstraintLayout) rootView, appBarLayout3,
          binding_pbReporting, rvFlags, tvTellUsWhyMessage, view6);
    }
    // Names the first failed id in lookup order. If appBarLayout3 and pb_reporting are found but
    // rv_flags is not, the message ends in id/rv_flags, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
