/*
 * Binds the dialog_comingsoon layout to an object holding its RelativeLayout root and its one
 * required child, a Button. inflate builds the layout and passes its root to bind, which finds
 * btn_close or throws a NullPointerException naming the missing id.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class DialogComingsoonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  private DialogComingsoonBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComingsoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComingsoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back for bind. Attaching
    // then happens by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_comingsoon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComingsoonBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The cast makes a RelativeLayout top view a requirement of the layout.
      return new DialogComingsoonBinding((RelativeLayout) rootView, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
