/*
 * Holds the toolbar-with-button layout: a Toolbar root, which is also exposed as toolbar, and a
 * Button found beneath it. Both inflate overloads end in bind, which looks up the button first and
 * then casts the root. Binding fails with the missing-id exception when the button is absent, or
 * with a ClassCastException when the root is not a Toolbar.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class LayoutToolbarWithButtonBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final Toolbar toolbar;

  private LayoutToolbarWithButtonBinding(@NonNull Toolbar rootView, @NonNull Button btnUpload,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that bind gets the Toolbar root rather than
    // parent; attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarWithButtonBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the view that was not found.
    int id;
    missingId: {
      // btn_upload is the only id searched for, so it is the only name the exception below can
      // report.
      id = R.id.btn_upload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      // This cast runs only after the button is found, so a non-Toolbar root that lacks the button
      // reports the missing id instead of a ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      return new LayoutToolbarWithButtonBinding((Toolbar) rootView, btnUpload, toolbar);
    }
    // Reached only when btn_upload is absent beneath the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
