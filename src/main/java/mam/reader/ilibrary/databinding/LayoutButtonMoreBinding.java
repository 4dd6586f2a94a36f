/*
 * Binds the layout_button_more layout, whose only exposed view is its FrameLayout root, so bind
 * performs no child lookups and only checks and casts that root.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class LayoutButtonMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutButtonMoreBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params; attaching happens separately when
    // requested.
    View root = inflater.inflate(R.layout.layout_button_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonMoreBinding bind(@NonNull View rootView) {
    // The argument is annotated non-null, yet a null passed from Java is still caught here with a
    // message naming the argument instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutButtonMoreBinding((FrameLayout) rootView);
  }
}
