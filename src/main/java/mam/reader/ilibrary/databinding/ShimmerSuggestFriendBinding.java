/*
 * Wraps the shimmer_suggest_friend layout, whose root is a ShimmerFrameLayout, with no child views
 * held, so getRoot is all it offers. Callers use inflate, which inflates the layout and passes the
 * root to bind, or call bind directly on a root they already have.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import mam.reader.elibraryuhafiz.R;

/**
 * Binding for the shimmer_suggest_friend layout, written for this build in the style of the generated bindings:
 * it holds the views that the code reads from it.
 */
public final class ShimmerSuggestFriendBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ShimmerSuggestFriendBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerSuggestFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerSuggestFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. Attaching happens below when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.shimmer_suggest_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerSuggestFriendBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, so callers that ignore the annotation get an exception
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Performs no child lookups; the cast is the only validation and throws ClassCastException for
    // any root other than ShimmerFrameLayout.
    return new ShimmerSuggestFriendBinding((ShimmerFrameLayout) rootView);
  }
}
