/*
 * Binds the layout_mdls layout, a LinearLayout root holding two image buttons and two inner
 * LinearLayouts, to typed fields. The inflate overloads build the tree and pass its root to bind,
 * which finds the four children by ID in order and throws naming the first missing one. The root
 * is also exposed as the mdls field, so mdls and getRoot return the same view.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class LayoutMdlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibSwitchMdls;

  @NonNull
  public final ImageButton ibSwitchRegular;

  /**
   * Same object as rootView; the root carries this ID, so it is never searched for.
   */
  @NonNull
  public final LinearLayout mdls;

  @NonNull
  public final LinearLayout mdlsMdls;

  @NonNull
  public final LinearLayout mdlsRegular;

  private LayoutMdlsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibSwitchMdls,
      @NonNull ImageButton ibSwitchRegular, @NonNull LinearLayout mdls,
      @NonNull LinearLayout mdlsMdls, @NonNull LinearLayout mdlsRegular) {
    this.rootView = rootView;
    this.ibSwitchMdls = ibSwitchMdls;
    this.ibSwitchRegular = ibSwitchRegular;
    this.mdls = mdls;
    this.mdlsMdls = mdlsMdls;
    this.mdlsRegular = mdlsRegular;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMdlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMdlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching done by hand, this call returns the layout root itself.
    View root = inflater.inflate(R.layout.layout_mdls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, because it is cast both for mdls and for the root field.
   */
  @NonNull
  public static LayoutMdlsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // Lookups stop at the first gap: with ib_switch_regular missing, ib_switch_mdls is found, then
    // the break leaves id at ib_switch_regular and the two inner layouts are never checked.
    missingId: {
      id = R.id.ib_switch_mdls;
      ImageButton ibSwitchMdls = ViewBindings.findChildViewById(rootView, id);
      if (ibSwitchMdls == null) {
        break missingId;
      }

      id = R.id.ib_switch_regular;
      ImageButton ibSwitchRegular = ViewBindings.findChildViewById(rootView, id);
      if (ibSwitchRegular == null) {
        break missingId;
      }

      // A cast rather than a lookup, since the child search does not match the root's own ID; id
      // is left unchanged, so a later failure still reports its own ID.
      LinearLayout mdls = (LinearLayout) rootView;

      id = R.id.mdls_mdls;
      LinearLayout mdlsMdls = ViewBindings.findChildViewById(rootView, id);
      if (mdlsMdls == null) {
        break missingId;
      }

      id = R.id.mdls_regular;
      LinearLayout mdlsRegular = ViewBindings.findChildViewById(rootView, id);
      if (mdlsRegular == null) {
        break missingId;
      }

      return new LayoutMdlsBinding((LinearLayout) rootView, ibSwitchMdls, ibSwitchRegular, mdls,
          mdlsMdls, mdlsRegular);
    }
    // Only reached through a break; the message names the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
