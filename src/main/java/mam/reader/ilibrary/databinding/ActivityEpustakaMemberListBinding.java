/*
 * Binds the library member list screen, inflated from activity_epustaka_member_list, to typed
 * references. These cover an app bar, an empty-state LinearLayout, a RecyclerView, a
 * SwipeRefreshLayout and a plain View with id v_line. inflate creates the tree and passes its root
 * to bind, which finds all five by id. bind returns the binding, or throws naming the first view
 * it cannot find.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import mam.reader.elibraryuhafiz.R;

/**
 * Fields are final and assigned once, so a binding always refers to the single tree it was built
 * from.
 */
public final class ActivityEpustakaMemberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appToolbar;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvUserTabMemberList;

  @NonNull
  public final SwipeRefreshLayout swipeTabMemberList;

  @NonNull
  public final View vLine;

  /**
   * The constructor is private, so instances come only from bind with every view already checked
   * for null.
   */
  private ActivityEpustakaMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appToolbar, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvUserTabMemberList, @NonNull SwipeRefreshLayout swipeTabMemberList,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.llEmpty = llEmpty;
    this.rvUserTabMemberList = rvUserTabMemberList;
    this.swipeTabMemberList = swipeTabMemberList;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpustakaMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpustakaMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only gives the root its layout params.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_epustaka_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpustakaMemberListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    // Lookups run in this order and stop at the first null, so only that first missing id is
    // reported.
    missingId: {
      id = R.id.app_toolbar;
      AppBarLayout appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_user_tab_member_list;
      RecyclerView rvUserTabMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserTabMemberList == null) {
        break missingId;
      }

      id = R.id.swipe_tab_member_list;
      SwipeRefreshLayout swipeTabMemberList = ViewBindings.findChildViewById(rootView, id);
      if (swipeTabMemberList == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, or ClassCastException is thrown after
      // the lookups succeed.
      return new ActivityEpustakaMemberListBinding((ConstraintLayout) rootView, appToolbar, llEmpty,
          rvUserTabMemberList, swipeTabMemberList, vLine);
    }
    // For example, if app_toolbar and ll_empty are found but rv_user_tab_member_list is not, id
    // holds that list's id and the message ends with <package>:id/rv_user_tab_member_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
