/*
 * Holds the snack bar layout, whose LinearLayout root is exposed both through getRoot and as
 * idSnackBar. Both inflate overloads end in bind, which looks up no children; it rejects a null
 * root and casts the root to LinearLayout.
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

public final class LayoutSnackBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idSnackBar;

  private LayoutSnackBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout idSnackBar) {
    this.rootView = rootView;
    this.idSnackBar = idSnackBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned for bind; attaching by hand
    // afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_snack_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSnackBarBinding bind(@NonNull View rootView) {
    // A null root would pass the cast and be stored silently, so it is rejected here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // idSnackBar and rootView are the same view; a root of another type throws a
    // ClassCastException here.
    LinearLayout idSnackBar = (LinearLayout) rootView;

    return new LayoutSnackBarBinding((LinearLayout) rootView, idSnackBar);
  }
}
