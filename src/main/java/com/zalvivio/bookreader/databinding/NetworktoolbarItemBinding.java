/*
 * Binds the networktoolbar_item layout, whose FrameLayout root holds an ImageButton and a
 * TextView. inflate creates the tree and hands it to bind, which finds the two children by ID and
 * wraps them together with the root. A missing child ends in a NullPointerException naming its ID.
 */
package com.zalvivio.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvivio.bookreader.R;

public final class NetworktoolbarItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView; bind sets both from a cast of the one root view.
   */
  @NonNull
  public final FrameLayout toolbarIcon;

  @NonNull
  public final ImageButton toolbarIconImage;

  @NonNull
  public final TextView toolbarIconText;

  private NetworktoolbarItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout toolbarIcon, @NonNull ImageButton toolbarIconImage,
      @NonNull TextView toolbarIconText) {
    this.rootView = rootView;
    this.toolbarIcon = toolbarIcon;
    this.toolbarIconImage = toolbarIconImage;
    this.toolbarIconText = toolbarIconText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworktoolbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworktoolbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; the view is attached afterwards, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.networktoolbar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworktoolbarItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so the error names the missing one.
    int id;
    missingId: {
      id = R.id.toolbar_icon_image;
      ImageButton toolbarIconImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIconImage == null) {
        break missingId;
      }

      id = R.id.toolbar_icon_text;
      TextView toolbarIconText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIconText == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root view is taken by cast instead
      // of by lookup. A root that is not a FrameLayout throws ClassCastException.
      FrameLayout toolbarIcon = (FrameLayout) rootView;

      return new NetworktoolbarItemBinding((FrameLayout) rootView, toolbarIcon, toolbarIconImage,
          toolbarIconText);
    }
    // getResourceName gives the full name, in package:type/entry form such as
    // package:id/toolbar_icon_text, for the ID that stopped the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
