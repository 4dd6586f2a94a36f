/*
 * Holds the small progress layout, whose only exposed view is its LinearLayout root, published
 * both through getRoot and as pbLoading. Both inflate overloads end in bind, which performs no
 * lookups and only checks the root for null and casts it.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class LayoutProgressSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pbLoading;

  private LayoutProgressSmallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pbLoading) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root; a true attachToParent then adds it by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_progress_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressSmallBinding bind(@NonNull View rootView) {
    // With no lookup to fail, this check is the only thing that stops a null root, because casting
    // null succeeds and would otherwise store null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // pbLoading is the root itself, so the cast throws a ClassCastException for any root that is
    // not a LinearLayout.
    LinearLayout pbLoading = (LinearLayout) rootView;

    return new LayoutProgressSmallBinding((LinearLayout) rootView, pbLoading);
  }
}
