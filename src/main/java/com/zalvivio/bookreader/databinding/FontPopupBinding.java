/*
 * Binds the font_popup layout to typed fields: inflate builds the view tree and hands its root to
 * bind, which looks up seven required children by ID and passes them to the private constructor.
 * Every public field therefore refers to a view inside the tree returned by getRoot(). A layout
 * missing any of those IDs makes bind throw rather than return a partly filled binding.
 */
package com.zalvivio.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvivio.bookreader.R;

public final class FontPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fontsFrame;

  @NonNull
  public final RecyclerView fontsList;

  @NonNull
  public final TextView fontsText;

  @NonNull
  public final ImageButton fontsizeMinus;

  @NonNull
  public final ImageButton fontsizePlus;

  @NonNull
  public final SeekBar fontsizeSeek;

  @NonNull
  public final TextView fontsizeText;

  /**
   * Private, so bind is the only way to build one, and bind calls it only after all seven lookups
   * returned non-null.
   */
  private FontPopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fontsFrame,
      @NonNull RecyclerView fontsList, @NonNull TextView fontsText,
      @NonNull ImageButton fontsizeMinus, @NonNull ImageButton fontsizePlus,
      @NonNull SeekBar fontsizeSeek, @NonNull TextView fontsizeText) {
    this.rootView = rootView;
    this.fontsFrame = fontsFrame;
    this.fontsList = fontsList;
    this.fontsText = fontsText;
    this.fontsizeMinus = fontsizeMinus;
    this.fontsizePlus = fontsizePlus;
    this.fontsizeSeek = fontsizeSeek;
    this.fontsizeText = fontsizeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the parent only supplies layout params; the view
    // is added by hand below when asked, and parent must then be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.font_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id naming the first view
    // not found; for example, if fonts_frame and fonts_list are found but fonts_text is not, the
    // exception names fonts_text and the last four lookups are skipped.
    missingId: {
      id = R.id.fonts_frame;
      LinearLayout fontsFrame = ViewBindings.findChildViewById(rootView, id);
      if (fontsFrame == null) {
        break missingId;
      }

      id = R.id.fonts_list;
      RecyclerView fontsList = ViewBindings.findChildViewById(rootView, id);
      if (fontsList == null) {
        break missingId;
      }

      id = R.id.fonts_text;
      TextView fontsText = ViewBindings.findChildViewById(rootView, id);
      if (fontsText == null) {
        break missingId;
      }

      id = R.id.fontsize_minus;
      ImageButton fontsizeMinus = ViewBindings.findChildViewById(rootView, id);
      if (fontsizeMinus == null) {
        break missingId;
      }

      id = R.id.fontsize_plus;
      ImageButton fontsizePlus = ViewBindings.findChildViewById(rootView, id);
      if (fontsizePlus == null) {
        break missingId;
      }

      id = R.id.fontsize_seek;
      SeekBar fontsizeSeek = ViewBindings.findChildViewById(rootView, id);
      if (fontsizeSeek == null) {
        break missingId;
      }

      id = R.id.fontsize_text;
      TextView fontsizeText = ViewBindings.findChildViewById(rootView, id);
      if (fontsizeText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FontPopupBinding((LinearLayout) rootView, fontsFrame, fontsList, fontsText,
          fontsizeMinus, fontsizePlus, fontsizeSeek, fontsizeText);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
