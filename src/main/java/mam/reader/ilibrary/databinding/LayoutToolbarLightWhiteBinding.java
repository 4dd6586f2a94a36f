/*
 * Holds the light white toolbar layout, whose Toolbar root is exposed both through getRoot and as
 * toolbar. Both inflate overloads end in bind, which has no children to find; it only rejects a
 * null root and casts the root to Toolbar.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class LayoutToolbarLightWhiteBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  private LayoutToolbarLightWhiteBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarLightWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarLightWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the Toolbar root itself; a true attachToParent then needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_toolbar_light_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarLightWhiteBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts, since casting null succeeds, and leave
    // both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The toolbar field is the root cast to the androidx Toolbar type, so any other root type
    // throws a ClassCastException.
    Toolbar toolbar = (Toolbar) rootView;

    return new LayoutToolbarLightWhiteBinding((Toolbar) rootView, toolbar);
  }
}
