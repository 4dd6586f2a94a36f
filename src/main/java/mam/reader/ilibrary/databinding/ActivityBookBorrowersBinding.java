/*
 * Holds typed references to the views of the activity_book_borrowers layout, so callers look each
 * view up only once. An instance comes from inflate, which builds the view tree and hands its root
 * to bind, or from bind on a tree that already exists. bind resolves every required view in a
 * fixed order and throws as soon as one is absent. The included swipe-list layout is exposed
 * through its own binding object rather than as a bare view. All references are final and set at
 * construction, so getRoot returns the same root each time.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class ActivityBookBorrowersBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; bind casts the root it is given to this type, so a
   * layout with another root class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final EditText etSearchUser;

  @NonNull
  public final ImageButton idSearchUser;

  @NonNull
  public final ImageButton idSortUser;

  /**
   * Binding of the included layout, built by LayoutSwipeRecyclerViewBinding.bind on the include's
   * root view; the included layout's children are reached through it.
   */
  @NonNull
  public final LayoutSwipeRecyclerViewBinding incRvBookBorrowers;

  @NonNull
  public final ImageView ivUserListNoData;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvUserListNoData;

  @NonNull
  public final TextView userListTvNoDataDesc;

  @NonNull
  public final ConstraintLayout vSearchUser;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityBookBorrowersBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull EditText etSearchUser,
      @NonNull ImageButton idSearchUser, @NonNull ImageButton idSortUser,
      @NonNull LayoutSwipeRecyclerViewBinding incRvBookBorrowers,
      @NonNull ImageView ivUserListNoData, @NonNull LinearLayout llEmpty,
      @NonNull TextView tvUserListNoData, @NonNull TextView userListTvNoDataDesc,
      @NonNull ConstraintLayout vSearchUser) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.etSearchUser = etSearchUser;
    this.idSearchUser = idSearchUser;
    this.idSortUser = idSortUser;
    this.incRvBookBorrowers = incRvBookBorrowers;
    this.ivUserListNoData = ivUserListNoData;
    this.llEmpty = llEmpty;
    this.tvUserListNoData = tvUserListNoData;
    this.userListTvNoDataDesc = userListTvNoDataDesc;
    this.vSearchUser = vSearchUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so no container supplies layout parameters and nothing
   * is attached.
   */
  @NonNull
  public static ActivityBookBorrowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated with attachToRoot false and added by hand afterwards, so the new
   * root is returned rather than the parent; a true attachToParent needs a non-null parent because
   * addView is called on it.
   */
  @NonNull
  public static ActivityBookBorrowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_borrowers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookBorrowersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the throw below; only a run where every lookup succeeds reaches the
    // return.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.et_search_user;
      EditText etSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (etSearchUser == null) {
        break missingId;
      }

      id = R.id.id_search_user;
      ImageButton idSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (idSearchUser == null) {
        break missingId;
      }

      id = R.id.id_sort_user;
      ImageButton idSortUser = ViewBindings.findChildViewById(rootView, id);
      if (idSortUser == null) {
        break missingId;
      }

      id = R.id.inc_rv_book_borrowers;
      View incRvBookBorrowers = ViewBindings.findChildViewById(rootView, id);
      if (incRvBookBorrowers == null) {
        break missingId;
      }
      // The include is wrapped by its own bind, which can itself throw if that layout lacks one of
      // its required views.
      LayoutSwipeRecyclerViewBinding binding_incRvBookBorrowers = LayoutSwipeRecyclerViewBinding.bind(incRvBookBorrowers);

      id = R.id.iv_user_list_no_data;
      ImageView ivUserListNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivUserListNoData == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.tv_user_list_no_data;
      TextView tvUserListNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvUserListNoData == null) {
        break missingId;
      }

      id = R.id.user_list_tvNoDataDesc;
      TextView userListTvNoDataDesc = ViewBindings.findChildViewById(rootView, id);
      if (userListTvNoDataDesc == null) {
        break missingId;
      }

      id = R.id.v_search_user;
      ConstraintLayout vSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (vSearchUser == null) {
        break missingId;
      }

      return new ActivityBookBorrowersBinding((LinearLayout) rootView, appbar, etSearchUser,
          idSearchUser, idSortUser, binding_incRvBookBorrowers, ivUserListNoData, llEmpty,
          tvUserListNoData, userListTvNoDataDesc, vSearchUser);
    }
    // id still holds the identifier of the lookup that failed; for example, if appbar is found but
    // et_search_user is not, the message ends with the resource name of R.id.et_search_user in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
