/*
 * Binds the membership-adding screen's layout to typed, non-null references for each of its
 * required views. Both inflate overloads build the tree from activity_epustaka_add_membership and
 * pass its root to bind. bind looks up every required child by id, wraps the included toolbar in
 * its own nested binding, and passes everything to the private constructor. Callers reach the
 * whole tree through getRoot and reach the buttons, the search field, the list and its refresh
 * wrapper through the public fields. If any view is absent, bind throws instead of returning a
 * partly filled binding.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zennorex.resourcelib.databinding.LayoutToolbarLightBinding;

import mam.reader.elibraryuhafiz.R;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the single view
 * tree it was built from; inflating again yields a new binding.
 */
public final class ActivityEpustakaAddMembershipBinding implements ViewBinding {
  /**
   * The root of the bound tree is kept private and exposed through getRoot with its concrete
   * ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appToolbar;

  @NonNull
  public final Button btnAddUserMember;

  @NonNull
  public final Button btnCancelAddUserMember;

  @NonNull
  public final EditText etSearchUserTabEpustakaAddMember;

  @NonNull
  public final ImageButton icSearchUserTabEpustakaAddMember;

  /**
   * The included toolbar is held as its nested binding rather than as a plain View, so the
   * toolbar's own children are reached through that binding.
   */
  @NonNull
  public final LayoutToolbarLightBinding incToolbar;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvUserTabAddMember;

  @NonNull
  public final SwipeRefreshLayout swipeTabAddMember;

  @NonNull
  public final LinearLayout vBtnEpustakaAddMember;

  @NonNull
  public final View vLine;

  @NonNull
  public final ConstraintLayout vSearchUserTabEpustakaAddMember;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * each argument is non-null.
   */
  private ActivityEpustakaAddMembershipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appToolbar, @NonNull Button btnAddUserMember,
      @NonNull Button btnCancelAddUserMember, @NonNull EditText etSearchUserTabEpustakaAddMember,
      @NonNull ImageButton icSearchUserTabEpustakaAddMember,
      @NonNull LayoutToolbarLightBinding incToolbar, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvUserTabAddMember, @NonNull SwipeRefreshLayout swipeTabAddMember,
      @NonNull LinearLayout vBtnEpustakaAddMember, @NonNull View vLine,
      @NonNull ConstraintLayout vSearchUserTabEpustakaAddMember) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.btnAddUserMember = btnAddUserMember;
    this.btnCancelAddUserMember = btnCancelAddUserMember;
    this.etSearchUserTabEpustakaAddMember = etSearchUserTabEpustakaAddMember;
    this.icSearchUserTabEpustakaAddMember = icSearchUserTabEpustakaAddMember;
    this.incToolbar = incToolbar;
    this.llEmpty = llEmpty;
    this.rvUserTabAddMember = rvUserTabAddMember;
    this.swipeTabAddMember = swipeTabAddMember;
    this.vBtnEpustakaAddMember = vBtnEpustakaAddMember;
    this.vLine = vLine;
    this.vSearchUserTabEpustakaAddMember = vSearchUserTabEpustakaAddMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpustakaAddMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params declared on the root in XML are not applied;
    // use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpustakaAddMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies the root's
    // layout params and the root is added by hand below. When attachToParent is true, parent must
    // be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_epustaka_add_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so a missing view still throws even though the
    // root may already sit in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEpustakaAddMembershipBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    // The lookups run in this fixed order and stop at the first null, so only the first missing id
    // is reported even when several are absent.
    missingId: {
      // Each id is stored before its lookup; that order is what lets the code after the block name
      // the view that failed.
      id = R.id.app_toolbar;
      AppBarLayout appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.btn_add_user_member;
      Button btnAddUserMember = ViewBindings.findChildViewById(rootView, id);
      if (btnAddUserMember == null) {
        break missingId;
      }

      id = R.id.btn_cancel_add_user_member;
      Button btnCancelAddUserMember = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAddUserMember == null) {
        break missingId;
      }

      id = R.id.et_search_user_tab_epustaka_add_member;
      EditText etSearchUserTabEpustakaAddMember = ViewBindings.findChildViewById(rootView, id);
      if (etSearchUserTabEpustakaAddMember == null) {
        break missingId;
      }

      id = R.id.ic_search_user_tab_epustaka_add_member;
      ImageButton icSearchUserTabEpustakaAddMember = ViewBindings.findChildViewById(rootView, id);
      if (icSearchUserTabEpustakaAddMember == null) {
        break missingId;
      }

      id = R.id.inc_toolbar;
      // The include is looked up as a plain View and then passed to the nested binding's bind,
      // which resolves the toolbar's own children.
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      LayoutToolbarLightBinding binding_incToolbar = LayoutToolbarLightBinding.bind(incToolbar);

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_user_tab_add_member;
      RecyclerView rvUserTabAddMember = ViewBindings.findChildViewById(rootView, id);
      if (rvUserTabAddMember == null) {
        break missingId;
      }

      id = R.id.swipe_tab_add_member;
      SwipeRefreshLayout swipeTabAddMember = ViewBindings.findChildViewById(rootView, id);
      if (swipeTabAddMember == null) {
        break missingId;
      }

      id = R.id.v_btn_epustaka_add_member;
      LinearLayout vBtnEpustakaAddMember = ViewBindings.findChildViewById(rootView, id);
      if (vBtnEpustakaAddMember == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_search_user_tab_epustaka_add_member;
      ConstraintLayout vSearchUserTabEpustakaAddMember = ViewBindings.findChildViewById(rootView, id);
      if (vSearchUserTabEpustakaAddMember == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here, after every child lookup has passed.
      return new ActivityEpustakaAddMembershipBinding((ConstraintLayout) rootView, appToolbar,
          btnAddUserMember, btnCancelAddUserMember, etSearchUserTabEpustakaAddMember,
          icSearchUserTabEpustakaAddMember, binding_incToolbar, llEmpty, rvUserTabAddMember,
          swipeTabAddMember, vBtnEpustakaAddMember, vLine, vSearchUserTabEpustakaAddMember);
    }
    // This is reached only through a break. getResourceName returns a package:type/entry name. For
    // example, if btn_cancel_add_user_member is missing while app_toolbar and btn_add_user_member
    // are found, id still holds that view's id, and the message ends with
    // <package>:id/btn_cancel_add_user_member.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
