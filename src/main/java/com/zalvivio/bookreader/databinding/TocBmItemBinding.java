/*
 * Binds the toc_bm_item layout: a LinearLayout root with two ImageViews, two TextMax widgets and
 * two TextViews, exposed as typed fields. inflate creates the tree and forwards it to bind, which
 * looks up all six children in a fixed order and only then constructs the binding. The first
 * missing child ends the lookup with a NullPointerException carrying its resource name, so a
 * partly filled binding is never returned.
 */
package com.zalvivio.bookreader.databinding;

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

import com.zalvivio.androidreaderlibrary.widgets.TextMax;
import com.zalvivio.bookreader.R;

public final class TocBmItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextMax lName;

  @NonNull
  public final TextMax lText;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView text;

  private TocBmItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView expand,
      @NonNull ImageView image, @NonNull TextMax lName, @NonNull TextMax lText,
      @NonNull TextView name, @NonNull TextView text) {
    this.rootView = rootView;
    this.expand = expand;
    this.image = image;
    this.lName = lName;
    this.lText = lText;
    this.name = name;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TocBmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TocBmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout's own root, which bind needs;
    // with a true flag the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.toc_bm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TocBmItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so the error names the missing one.
    int id;
    // Lookups run in the order expand, image, l_name, l_text, name, text, and id is overwritten
    // before each search. If expand, image and l_name are found but l_text is absent, the error
    // names l_text.
    missingId: {
      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.l_name;
      TextMax lName = ViewBindings.findChildViewById(rootView, id);
      if (lName == null) {
        break missingId;
      }

      id = R.id.l_text;
      TextMax lText = ViewBindings.findChildViewById(rootView, id);
      if (lText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new TocBmItemBinding((LinearLayout) rootView, expand, image, lName, lText, name, text);
    }
    // Reached only through a break; getResourceName turns the failing int ID into its readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
