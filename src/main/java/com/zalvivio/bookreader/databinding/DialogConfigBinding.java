/*
 * Binds the dialog_config layout, a RelativeLayout root holding spinners, a seek bar, image
 * buttons, image views, layouts and labels, to one final public field per view. Callers either
 * inflate, with or without a parent, or call bind on an existing root. bind looks up every child
 * in a fixed order and stops at the first one absent, throwing with that view's resource name. The
 * constructor is private and only bind calls it, so a DialogConfigBinding exists only when every
 * view was found with a usable type. Each inflate call creates a new, separate set of views.
 */
package com.zalvivio.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvivio.bookreader.R;

public final class DialogConfigBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as container, because bind assigns both from the
   * one root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself, so container and getRoot() refer to one view.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * First child looked up by bind. If it is absent, the exception names spinner_read_mode even
   * when later views are also missing.
   */
  @NonNull
  public final Spinner spinnerReadMode;

  /**
   * view1 to view4 are typed as plain View, so any widget class under those ids passes. The other
   * fields need that exact widget type or a subclass of it.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Looked up as a RelativeLayout under view_config_custom_brighness. Code referring to it must
   * use that spelling.
   */
  @NonNull
  public final RelativeLayout viewConfigCustomBrighness;

  /**
   * The four ImageButton fields are looked up in the order FontBig, FontSmall, KerningBig,
   * KerningTight. A plain ImageView under any of these ids fails the type check.
   */
  @NonNull
  public final ImageButton viewConfigCustomIbFontBig;

  @NonNull
  public final ImageButton viewConfigCustomIbFontSmall;

  @NonNull
  public final ImageButton viewConfigCustomIbKerningBig;

  @NonNull
  public final ImageButton viewConfigCustomIbKerningTight;

  /**
   * Black, Night, Sephia and White each have a separate Active ImageView, and bind requires both
   * members of every pair. A layout that keeps only one of a pair fails binding.
   */
  @NonNull
  public final ImageView viewConfigCustomIvBlack;

  @NonNull
  public final ImageView viewConfigCustomIvBlackActive;

  /**
   * BrightnessHigh and BrightnessLow are looked up between the Black and Night pairs, so a failure
   * message can name one of them even when a later pair is also incomplete.
   */
  @NonNull
  public final ImageView viewConfigCustomIvBrightnessHigh;

  @NonNull
  public final ImageView viewConfigCustomIvBrightnessLow;

  @NonNull
  public final ImageView viewConfigCustomIvNight;

  @NonNull
  public final ImageView viewConfigCustomIvNightActive;

  @NonNull
  public final ImageView viewConfigCustomIvSephia;

  @NonNull
  public final ImageView viewConfigCustomIvSephiaActive;

  @NonNull
  public final ImageView viewConfigCustomIvWhite;

  @NonNull
  public final ImageView viewConfigCustomIvWhiteActive;

  /**
   * Four LinearLayouts looked up one after another, right after the last ImageView.
   */
  @NonNull
  public final LinearLayout viewConfigCustomLn1;

  @NonNull
  public final LinearLayout viewConfigCustomLn2;

  @NonNull
  public final LinearLayout viewConfigCustomLn3;

  @NonNull
  public final LinearLayout viewConfigCustomLn4;

  /**
   * The only SeekBar. A different widget under this id throws ClassCastException in bind rather
   * than being reported missing.
   */
  @NonNull
  public final SeekBar viewConfigCustomSeekbarBrightness;

  /**
   * SpFonts and Spalignment are Spinners like spinnerReadMode, but bind looks them up near the
   * end, after the seek bar.
   */
  @NonNull
  public final Spinner viewConfigCustomSpFonts;

  @NonNull
  public final Spinner viewConfigCustomSpalignment;

  /**
   * A third RelativeLayout besides the root and viewConfigCustomBrighness, and it is required like
   * every other field.
   */
  @NonNull
  public final RelativeLayout viewConfigCustomTextFormating;

  /**
   * Button and EditText extend TextView, so either would also pass the type check for these label
   * fields.
   */
  @NonNull
  public final TextView viewConfigCustomTvFontSize;

  @NonNull
  public final TextView viewConfigCustomTvLabelAlignment;

  @NonNull
  public final TextView viewConfigCustomTvLabelFont;

  @NonNull
  public final TextView viewConfigCustomTvReadModeTitle;

  /**
   * Unlike the other labels, its id is view_config_tvKerning without custom. It is the last lookup
   * in bind.
   */
  @NonNull
  public final TextView viewConfigTvKerning;

  /**
   * The argument order must match bind's call exactly. Many parameters share a type, so swapping
   * two would still compile but store views in the wrong fields.
   */
  private DialogConfigBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull Spinner spinnerReadMode, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4,
      @NonNull RelativeLayout viewConfigCustomBrighness,
      @NonNull ImageButton viewConfigCustomIbFontBig, @NonNull ImageButton viewConfigCustomIbFontSmall,
      @NonNull ImageButton viewConfigCustomIbKerningBig, @NonNull ImageButton viewConfigCustomIbKerningTight,
      @NonNull ImageView viewConfigCustomIvBlack, @NonNull ImageView viewConfigCustomIvBlackActive,
      @NonNull ImageView viewConfigCustomIvBrightnessHigh,
      @NonNull ImageView viewConfigCustomIvBrightnessLow, @NonNull ImageView viewConfigCustomIvNight,
      @NonNull ImageView viewConfigCustomIvNightActive, @NonNull ImageView viewConfigCustomIvSephia,
      @NonNull ImageView viewConfigCustomIvSephiaActive, @NonNull ImageView viewConfigCustomIvWhite,
      @NonNull ImageView viewConfigCustomIvWhiteActive, @NonNull LinearLayout viewConfigCustomLn1,
      @NonNull LinearLayout viewConfigCustomLn2, @NonNull LinearLayout viewConfigCustomLn3,
      @NonNull LinearLayout viewConfigCustomLn4,
      @NonNull SeekBar viewConfigCustomSeekbarBrightness,
      @NonNull Spinner viewConfigCustomSpFonts, @NonNull Spinner viewConfigCustomSpalignment,
      @NonNull RelativeLayout viewConfigCustomTextFormating,
      @NonNull TextView viewConfigCustomTvFontSize, @NonNull TextView viewConfigCustomTvLabelAlignment,
      @NonNull TextView viewConfigCustomTvLabelFont,
      @NonNull TextView viewConfigCustomTvReadModeTitle, @NonNull TextView viewConfigTvKerning) {
    // Plain assignments with no checks, so the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.container = container;
    this.spinnerReadMode = spinnerReadMode;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.viewConfigCustomBrighness = viewConfigCustomBrighness;
    this.viewConfigCustomIbFontBig = viewConfigCustomIbFontBig;
    this.viewConfigCustomIbFontSmall = viewConfigCustomIbFontSmall;
    this.viewConfigCustomIbKerningBig = viewConfigCustomIbKerningBig;
    this.viewConfigCustomIbKerningTight = viewConfigCustomIbKerningTight;
    this.viewConfigCustomIvBlack = viewConfigCustomIvBlack;
    this.viewConfigCustomIvBlackActive = viewConfigCustomIvBlackActive;
    this.viewConfigCustomIvBrightnessHigh = viewConfigCustomIvBrightnessHigh;
    this.viewConfigCustomIvBrightnessLow = viewConfigCustomIvBrightnessLow;
    this.viewConfigCustomIvNight = viewConfigCustomIvNight;
    this.viewConfigCustomIvNightActive = viewConfigCustomIvNightActive;
    this.viewConfigCustomIvSephia = viewConfigCustomIvSephia;
    this.viewConfigCustomIvSephiaActive = viewConfigCustomIvSephiaActive;
    this.viewConfigCustomIvWhite = viewConfigCustomIvWhite;
    this.viewConfigCustomIvWhiteActive = viewConfigCustomIvWhiteActive;
    this.viewConfigCustomLn1 = viewConfigCustomLn1;
    this.viewConfigCustomLn2 = viewConfigCustomLn2;
    this.viewConfigCustomLn3 = viewConfigCustomLn3;
    this.viewConfigCustomLn4 = viewConfigCustomLn4;
    this.viewConfigCustomSeekbarBrightness = viewConfigCustomSeekbarBrightness;
    this.viewConfigCustomSpFonts = viewConfigCustomSpFonts;
    this.viewConfigCustomSpalignment = viewConfigCustomSpalignment;
    this.viewConfigCustomTextFormating = viewConfigCustomTextFormating;
    this.viewConfigCustomTvFontSize = viewConfigCustomTvFontSize;
    this.viewConfigCustomTvLabelAlignment = viewConfigCustomTvLabelAlignment;
    this.viewConfigCustomTvLabelFont = viewConfigCustomTvLabelFont;
    this.viewConfigCustomTvReadModeTitle = viewConfigCustomTvReadModeTitle;
    this.viewConfigTvKerning = viewConfigTvKerning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same RelativeLayout as container.
    return rootView;
  }

  @NonNull
  public static DialogConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching by hand below keeps the return value
    // of inflate the layout root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.dialog_config, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfigBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is read after the block only when a lookup has
    // failed.
    int id;
    // Every failed lookup breaks out to the throw below, while full success returns from inside.
    // The code after the block therefore runs only on failure.
    missingId: {
      // The root is cast before any lookup. A root that is not a RelativeLayout throws
      // ClassCastException before any id is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.spinner_read_mode;
      // findChildViewById searches below rootView and returns null when nothing matches. Assigning
      // the result to Spinner casts it, so a view of another type under this id throws
      // ClassCastException instead of being reported missing.
      Spinner spinnerReadMode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerReadMode == null) {
        break missingId;
      }

      id = R.id.view1;
      // Typed as View, so only absence can fail this lookup and the three after it.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_config_custom_brighness;
      // A LinearLayout or other non-RelativeLayout under this id would throw ClassCastException
      // here.
      RelativeLayout viewConfigCustomBrighness = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigCustomBrighness == null) {
        break missingId;
      }

      id = R.id.view_config_custom_ibFontBig;
      // ImageButton extends ImageView, so these four lookups are stricter than the ImageView ones
      // below, which would also accept an ImageButton.
      ImageButton viewConfigCustomIbFontBig = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigCustomIbFontBig == null) {
        break missingId;
      }

      id = R.id.view_config_custom_ibFontSmall;
      ImageButton viewConfigCustomIbFontSmall = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigCustomIbFontSmall == null) {
        break missingId;
      }

      id = R.id.view_config_custom_ibKerningBig;
      ImageButton viewConfigCustomIbKerningBig = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigCustomIbKerningBig == null) {
        break missingId;
      }

      id = R.id.view_config_custom_ibKerningTight;
      ImageButton viewConfigCustomIbKerningTight = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigCustomIbKerningTight == null) {
        break missingId;
      }

      id = R.id.view_config_custom_ivBlack;
      ImageView viewConfigCustomIvBlack = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigCustomIvBlack == null) {
        break missingId;
      }

      id = R.id.view_config_custom_ivBlackActive;
      // Each pair member is checked on its own. If ivBlack exists but ivBlackActive does not, id
      // now holds view_config_custom_ivBlackActive and the message names it.
      ImageView viewConfigCustomIvBlackActive = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigCustomIvBlackActive == null) {
        break missingId;
      }

      id = R.id.view_config_custom_ivBrightnessHigh;
      ImageView viewConfigCustomIvBrightnessHigh = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigCustomIvBrightnessHigh == null) {
        break missingId;
      }

      id = R.id.view_config_custom_ivBrightnessLow;
      ImageView viewConfigCustomIvBrightnessLow = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigCustomIvBrightnessLow == null) {
        break missingId;
      }

      id = R.id.view_config_custom_ivNight;
      ImageView viewConfigCustomIvNight = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigCustomIvNight == null) {
        break missingId;
      }

      id = R.id.view_config_custom_ivNightActive;
      ImageView viewConfigCustomIvNightActive = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigCustomIvNightActive == null) {
        break missingId;
      }

      id = R.id.view_config_custom_ivSephia;
      ImageView viewConfigCustomIvSephia = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigCustomIvSephia == null) {
        break missingId;
      }

      id = R.id.view_config_custom_ivSephiaActive;
      ImageView viewConfigCustomIvSephiaActive = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigCustomIvSephiaActive == null) {
        break missingId;
      }

      id = R.id.view_config_custom_ivWhite;
      ImageView viewConfigCustomIvWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigCustomIvWhite == null) {
        break missingId;
      }

      id = R.id.view_config_custom_ivWhiteActive;
      ImageView viewConfigCustomIvWhiteActive = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigCustomIvWhiteActive == null) {
        break missingId;
      }

      id = R.id.view_config_custom_ln1;
      // ln1 to ln4 are checked in numeric order, so the lowest-numbered missing one is reported.
      LinearLayout viewConfigCustomLn1 = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigCustomLn1 == null) {
        break missingId;
      }

      id = R.id.view_config_custom_ln2;
      LinearLayout viewConfigCustomLn2 = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigCustomLn2 == null) {
        break missingId;
      }

      id = R.id.view_config_custom_ln3;
      LinearLayout viewConfigCustomLn3 = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigCustomLn3 == null) {
        break missingId;
      }

      id = R.id.view_config_custom_ln4;
      LinearLayout viewConfigCustomLn4 = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigCustomLn4 == null) {
        break missingId;
      }

      id = R.id.view_config_custom_seekbar_brightness;
      // A plain ProgressBar, which SeekBar extends, would fail this cast.
      SeekBar viewConfigCustomSeekbarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigCustomSeekbarBrightness == null) {
        break missingId;
      }

      id = R.id.view_config_custom_spFonts;
      Spinner viewConfigCustomSpFonts = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigCustomSpFonts == null) {
        break missingId;
      }

      id = R.id.view_config_custom_spalignment;
      Spinner viewConfigCustomSpalignment = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigCustomSpalignment == null) {
        break missingId;
      }

      id = R.id.view_config_custom_textFormating;
      // The lookup order is fixed, so a missing textFormating layout is reported only if every
      // earlier view exists.
      RelativeLayout viewConfigCustomTextFormating = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigCustomTextFormating == null) {
        break missingId;
      }

      id = R.id.view_config_custom_tvFontSize;
      TextView viewConfigCustomTvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigCustomTvFontSize == null) {
        break missingId;
      }

      id = R.id.view_config_custom_tvLabelAlignment;
      TextView viewConfigCustomTvLabelAlignment = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigCustomTvLabelAlignment == null) {
        break missingId;
      }

      id = R.id.view_config_custom_tvLabelFont;
      TextView viewConfigCustomTvLabelFont = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigCustomTvLabelFont == null) {
        break missingId;
      }

      id = R.id.view_config_custom_tv_read_mode_title;
      TextView viewConfigCustomTvReadModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigCustomTvReadModeTitle == null) {
        break missingId;
      }

      id = R.id.view_config_tvKerning;
      // Last lookup. Reaching the return below means every id was found with an acceptable type.
      TextView viewConfigTvKerning = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigTvKerning == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container, because both are the
      // same view.
      return new DialogConfigBinding((RelativeLayout) rootView, container, spinnerReadMode, view1,
          view2, view3, view4, viewConfigCustomBrighness, viewConfigCustomIbFontBig,
          viewConfigCustomIbFontSmall, viewConfigCustomIbKerningBig,
          viewConfigCustomIbKerningTight, viewConfigCustomIvBlack, viewConfigCustomIvBlackActive,
          viewConfigCustomIvBrightnessHigh, viewConfigCustomIvBrightnessLow, viewConfigCustomIvNight,
          viewConfigCustomIvNightActive, viewConfigCustomIvSephia, viewConfigCustomIvSephiaActive,
          viewConfigCustomIvWhite, viewConfigCustomIvWhiteActive, viewConfigCustomLn1,
          viewConfigCustomLn2, viewConfigCustomLn3, viewConfigCustomLn4,
          viewConfigCustomSeekbarBrightness, viewConfigCustomSpFonts, viewConfigCustomSpalignment,
          viewConfigCustomTextFormating, viewConfigCustomTvFontSize, viewConfigCustomTvLabelAlignment,
          viewConfigCustomTvLabelFont, viewConfigCustomTvReadModeTitle, viewConfigTvKerning);
    }
    // Example: if only view_config_custom_spFonts is absent, every earlier lookup succeeds and id
    // holds R.id.view_config_custom_spFonts. getResourceName then yields
    // "<package>:id/view_config_custom_spFonts" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is thrown as NullPointerException instead of bind returning null, so callers
    // of bind or inflate never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
