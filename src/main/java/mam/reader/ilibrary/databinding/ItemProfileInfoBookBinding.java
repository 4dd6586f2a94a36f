/*
 * Binds an inflated item_profile_info_book row: a LinearLayout root, a cover image and a nested
 * binding for a progress layout. inflate produces the tree and calls bind. bind finds the two
 * children by id and throws with the first missing one's full resource name.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemProfileInfoBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookItemIvCoverProfileInfo;

  /**
   * The root itself after a cast, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout bookItemProfileInfo;

  /**
   * A nested binding built from the book_item_progress_profile_info view, not that view.
   */
  @NonNull
  public final LayoutProgressLoadCoverSearchBinding bookItemProgressProfileInfo;

  private ItemProfileInfoBookBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bookItemIvCoverProfileInfo, @NonNull LinearLayout bookItemProfileInfo,
      @NonNull LayoutProgressLoadCoverSearchBinding bookItemProgressProfileInfo) {
    this.rootView = rootView;
    this.bookItemIvCoverProfileInfo = bookItemIvCoverProfileInfo;
    this.bookItemProfileInfo = bookItemProfileInfo;
    this.bookItemProgressProfileInfo = bookItemProgressProfileInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileInfoBookBinding inflate(@NonNull LayoutInflater inflater) {
    // No container, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileInfoBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false during inflation, and the view is added to parent afterwards only on
    // request. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_info_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileInfoBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Two lookups run, cover first and progress second. A null result breaks here with id naming
    // it.
    missingId: {
      id = R.id.book_item_iv_cover_profile_info;
      ImageView bookItemIvCoverProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (bookItemIvCoverProfileInfo == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a non-LinearLayout root fails only after the
      // cover image is found.
      LinearLayout bookItemProfileInfo = (LinearLayout) rootView;

      id = R.id.book_item_progress_profile_info;
      View bookItemProgressProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (bookItemProgressProfileInfo == null) {
        break missingId;
      }
      // The found view is handed to the nested bind as its root. Failures for views inside that
      // layout are outside this method's id tracking.
      LayoutProgressLoadCoverSearchBinding binding_bookItemProgressProfileInfo = LayoutProgressLoadCoverSearchBinding.bind(bookItemProgressProfileInfo);

      return new ItemProfileInfoBookBinding((LinearLayout) rootView, bookItemIvCoverProfileInfo,
          bookItemProfileInfo, binding_bookItemProgressProfileInfo);
    }
    // The full name, such as one ending in "id/book_item_iv_cover_profile_info", replaces the int
    // id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
