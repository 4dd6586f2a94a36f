/*
 * Ties the item_choose_epustaka layout to typed fields. Either inflate method builds the view tree
 * and passes its root to bind, which looks up a CircleImageView and two TextViews below that root
 * and stores them with the root in one immutable holder. Callers fill the row through the public
 * fields and place it with getRoot.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import mam.reader.elibraryuhafiz.R;

public final class ItemChooseEpustakaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivCover;

  @NonNull
  public final TextView tvAvailableCopy;

  @NonNull
  public final TextView tvEpustakaName;

  private ItemChooseEpustakaBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivCover, @NonNull TextView tvAvailableCopy,
      @NonNull TextView tvEpustakaName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvAvailableCopy = tvAvailableCopy;
    this.tvEpustakaName = tvEpustakaName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseEpustakaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseEpustakaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from it without adding
    // the root; attaching happens only in the next step.
    View root = inflater.inflate(R.layout.item_choose_epustaka, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseEpustakaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // findChildViewById searches the root's descendants, not the root itself, and gives null
      // when nothing carries the id.
      CircleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_available_copy;
      TextView tvAvailableCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableCopy == null) {
        break missingId;
      }

      id = R.id.tv_epustaka_name;
      TextView tvEpustakaName = ViewBindings.findChildViewById(rootView, id);
      if (tvEpustakaName == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException even after
      // all three children were found.
      return new ItemChooseEpustakaBinding((LinearLayout) rootView, ivCover, tvAvailableCopy,
          tvEpustakaName);
    }
    // If only tv_epustaka_name is absent, the two earlier lookups pass, id still holds
    // R.id.tv_epustaka_name, and the message ends with a resource name such as
    // "…:id/tv_epustaka_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
