/*
 * Holds the progress dialog layout: a RelativeLayout root, which is also exposed as pbLoading,
 * plus a label, a container and a ProgressBar found beneath it. Both inflate overloads end in
 * bind, which looks up the three children in a fixed order and stops at the first one missing.
 * Only after all three are found is the root cast and the holder built, so the order of the
 * lookups decides which id the exception reports.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labelLoading;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout pbLoading;

  private ProgressDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView labelLoading,
      @NonNull LinearLayout layoutLoading, @NonNull ProgressBar loading,
      @NonNull RelativeLayout pbLoading) {
    this.rootView = rootView;
    this.labelLoading = labelLoading;
    this.layoutLoading = layoutLoading;
    this.loading = loading;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated RelativeLayout is returned for bind; attaching by hand
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first view that was not found.
    int id;
    missingId: {
      // The lookups run in the order label, container, progress bar; if both label_loading and
      // loading are absent, only label_loading is reported.
      id = R.id.label_loading;
      TextView labelLoading = ViewBindings.findChildViewById(rootView, id);
      if (labelLoading == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // Each lookup searches the views beneath the root, so none of these three can be the root
      // itself.
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.loading;
      // This is the last check; the view with id loading must be a ProgressBar, as the result is
      // assigned to that type.
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // pbLoading is the root itself and needs no lookup; the cast runs only after all three
      // children are found, so a wrong root type is hidden behind any missing-id exception.
      RelativeLayout pbLoading = (RelativeLayout) rootView;

      return new ProgressDialogBinding((RelativeLayout) rootView, labelLoading, layoutLoading,
          loading, pbLoading);
    }
    // id holds whichever of the three ids failed last, which is the first missing one in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
