/*
 * Gives typed access to the children of the item_book_owner_collection layout. The inflate
 * overloads create the layout and pass its root to bind, which looks up six required children in a
 * fixed order and stores them in final fields. The first child that cannot be found aborts with an
 * exception naming its ID, so no partly filled binding is ever returned.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import mam.reader.elibraryuhafiz.R;

public final class ItemBookOwnerCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivELibraryLogo;

  @NonNull
  public final CircleImageView ivUserLogo;

  @NonNull
  public final LinearLayout llBookOwnerCollection;

  @NonNull
  public final TextView tvELibraryName;

  @NonNull
  public final TextView tvELibraryStatus;

  @NonNull
  public final View vLineBookOwnerCollection;

  private ItemBookOwnerCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivELibraryLogo, @NonNull CircleImageView ivUserLogo,
      @NonNull LinearLayout llBookOwnerCollection, @NonNull TextView tvELibraryName,
      @NonNull TextView tvELibraryStatus, @NonNull View vLineBookOwnerCollection) {
    this.rootView = rootView;
    this.ivELibraryLogo = ivELibraryLogo;
    this.ivUserLogo = ivUserLogo;
    this.llBookOwnerCollection = llBookOwnerCollection;
    this.tvELibraryName = tvELibraryName;
    this.tvELibraryStatus = tvELibraryStatus;
    this.vLineBookOwnerCollection = vLineBookOwnerCollection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookOwnerCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params from a container until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookOwnerCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, and addView runs only on request. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_book_owner_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookOwnerCollectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    // id is updated before each search, so breaking out leaves it naming the child that was
    // missing.
    missingId: {
      id = R.id.iv_e_library_logo;
      ImageView ivELibraryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivELibraryLogo == null) {
        break missingId;
      }

      id = R.id.iv_user_logo;
      CircleImageView ivUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLogo == null) {
        break missingId;
      }

      id = R.id.ll_book_owner_collection;
      LinearLayout llBookOwnerCollection = ViewBindings.findChildViewById(rootView, id);
      if (llBookOwnerCollection == null) {
        break missingId;
      }

      id = R.id.tv_e_library_name;
      TextView tvELibraryName = ViewBindings.findChildViewById(rootView, id);
      if (tvELibraryName == null) {
        break missingId;
      }

      id = R.id.tv_e_library_status;
      TextView tvELibraryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvELibraryStatus == null) {
        break missingId;
      }

      id = R.id.v_line_book_owner_collection;
      View vLineBookOwnerCollection = ViewBindings.findChildViewById(rootView, id);
      if (vLineBookOwnerCollection == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new ItemBookOwnerCollectionBinding((ConstraintLayout) rootView, ivELibraryLogo,
          ivUserLogo, llBookOwnerCollection, tvELibraryName, tvELibraryStatus,
          vLineBookOwnerCollection);
    }
    // If, for example, the divider is absent, the message ends in
    // ":id/v_line_book_owner_collection".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
