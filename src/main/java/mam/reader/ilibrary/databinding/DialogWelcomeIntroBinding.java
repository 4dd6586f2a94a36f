/*
 * Binds the dialog_welcome_intro layout to an object holding its RelativeLayout root and two
 * required TextViews. Either inflate overload inflates the layout and passes the root to bind.
 * bind looks up tv_register_welcome, then tv_skip_welcome, and builds the binding only when both
 * are found; otherwise it throws a NullPointerException naming the first id that is missing.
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

public final class DialogWelcomeIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvRegisterWelcome;

  @NonNull
  public final TextView tvSkipWelcome;

  private DialogWelcomeIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvRegisterWelcome, @NonNull TextView tvSkipWelcome) {
    this.rootView = rootView;
    this.tvRegisterWelcome = tvRegisterWelcome;
    this.tvSkipWelcome = tvSkipWelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelcomeIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelcomeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root for bind, and attaching, when
    // asked for, is done on the next lines with a parent that must then be non-null.
    View root = inflater.inflate(R.layout.dialog_welcome_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelcomeIntroBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // The lookup order decides which id is reported. If both views are absent, the break after the
    // first lookup leaves id at R.id.tv_register_welcome, and tv_skip_welcome is never searched.
    missingId: {
      id = R.id.tv_register_welcome;
      TextView tvRegisterWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterWelcome == null) {
        break missingId;
      }

      id = R.id.tv_skip_welcome;
      TextView tvSkipWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipWelcome == null) {
        break missingId;
      }

      return new DialogWelcomeIntroBinding((RelativeLayout) rootView, tvRegisterWelcome,
          tvSkipWelcome);
    }
    // The full resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
