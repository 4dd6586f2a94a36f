/*
 * Wraps the expanded notification layout's root RelativeLayout and its two TextViews, so callers
 * reach them as fields instead of looking each one up again. Both inflate overloads end in bind,
 * and bind can also be given a root that was inflated elsewhere. bind looks the children up in a
 * fixed order, text then title, and either builds the holder or throws an exception that names the
 * first id it could not find. Once built, the holder only hands back the views it was given.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class LayoutNotificationExpandedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private LayoutNotificationExpandedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still lets the parent's layout params apply to
    // the new view, and the call returns the inflated view itself. Attaching by hand below keeps
    // that view, not the parent, as the root that bind receives.
    View root = inflater.inflate(R.layout.layout_notification_expanded, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException; the one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationExpandedBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first view that was not found.
    int id;
    missingId: {
      // These ids come from com.facebook.R.id, not this app's R, so bind only succeeds when the
      // layout's children carry those ids.
      id = com.facebook.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = com.facebook.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; a root of any other type that does contain both
      // children fails here with a ClassCastException rather than the missing-id exception.
      return new LayoutNotificationExpandedBinding((RelativeLayout) rootView, text, title);
    }
    // id still holds the last id tried, so a root that has text but lacks title reports the
    // resource name of the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
