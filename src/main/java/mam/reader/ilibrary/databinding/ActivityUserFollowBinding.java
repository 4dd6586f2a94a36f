/*
 * Collects the views of the activity_user_follow layout into final, non-null fields. The layout
 * has a ConstraintLayout root with an app bar, a search bar with its button and field, empty-state
 * views, and three included layouts. Each include gets its own nested binding, so its inner views
 * are reached through the matching field. The inflate overloads create the tree and pass it to
 * bind. bind checks ten children in a fixed order and either returns a complete object or throws
 * naming the first child that is absent.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zennorex.resourcelib.databinding.LayoutSearchIsNotFoundBinding;
import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;
import com.zennorex.resourcelib.databinding.LayoutToolbarLightBinding;

import mam.reader.elibraryuhafiz.R;

public final class ActivityUserFollowBinding implements ViewBinding {
  /**
   * bind casts the incoming root to ConstraintLayout, so a tree with another root class fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appToolbar;

  @NonNull
  public final ImageButton btnSearchUserFollow;

  @NonNull
  public final EditText etSearchUserFollow;

  /**
   * Nested binding for the not-found include; its inner views are reached through this field.
   */
  @NonNull
  public final LayoutSearchIsNotFoundBinding incEmptyDataSearch;

  /**
   * Nested binding for the light toolbar include.
   */
  @NonNull
  public final LayoutToolbarLightBinding incLToolbar;

  /**
   * Nested binding for the swipe list include, which holds the list of follow entries.
   */
  @NonNull
  public final LayoutSwipeRecyclerViewBinding incRvUserFollow;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvEmptyData;

  @NonNull
  public final View vLine;

  @NonNull
  public final ConstraintLayout vSearchFollow;

  /**
   * Private: bind is the only caller, and it calls only after all ten lookups succeeded.
   */
  private ActivityUserFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appToolbar, @NonNull ImageButton btnSearchUserFollow,
      @NonNull EditText etSearchUserFollow, @NonNull LayoutSearchIsNotFoundBinding incEmptyDataSearch,
      @NonNull LayoutToolbarLightBinding incLToolbar,
      @NonNull LayoutSwipeRecyclerViewBinding incRvUserFollow, @NonNull LinearLayout llEmpty,
      @NonNull TextView tvEmptyData, @NonNull View vLine,
      @NonNull ConstraintLayout vSearchFollow) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.btnSearchUserFollow = btnSearchUserFollow;
    this.etSearchUserFollow = etSearchUserFollow;
    this.incEmptyDataSearch = incEmptyDataSearch;
    this.incLToolbar = incLToolbar;
    this.incRvUserFollow = incRvUserFollow;
    this.llEmpty = llEmpty;
    this.tvEmptyData = tvEmptyData;
    this.vLine = vLine;
    this.vSearchFollow = vSearchFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is free for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, and the explicit addView below performs
    // attachment when attachToParent is true, so the root is never added twice.
    View root = inflater.inflate(R.layout.activity_user_follow, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFollowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id naming the
    // culprit. For example, if tv_empty_data is missing, the seven earlier lookups succeed, the
    // break occurs with id equal to R.id.tv_empty_data, and v_line and v_search_follow are never
    // checked.
    missingId: {
      id = R.id.app_toolbar;
      AppBarLayout appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.btn_search_user_follow;
      ImageButton btnSearchUserFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchUserFollow == null) {
        break missingId;
      }

      id = R.id.et_search_user_follow;
      EditText etSearchUserFollow = ViewBindings.findChildViewById(rootView, id);
      if (etSearchUserFollow == null) {
        break missingId;
      }

      id = R.id.inc_empty_data_search;
      View incEmptyDataSearch = ViewBindings.findChildViewById(rootView, id);
      if (incEmptyDataSearch == null) {
        break missingId;
      }
      // Each include is found as a plain View first, then handed to its layout binding. Here that
      // is the search-not-found layout.
      LayoutSearchIsNotFoundBinding binding_incEmptyDataSearch = LayoutSearchIsNotFoundBinding.bind(incEmptyDataSearch);

      id = R.id.inc_l_toolbar;
      View incLToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incLToolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped the same way, before the list include is looked up.
      LayoutToolbarLightBinding binding_incLToolbar = LayoutToolbarLightBinding.bind(incLToolbar);

      id = R.id.inc_rv_user_follow;
      View incRvUserFollow = ViewBindings.findChildViewById(rootView, id);
      if (incRvUserFollow == null) {
        break missingId;
      }
      // Third and last include: the swipe list, bound through its own layout binding.
      LayoutSwipeRecyclerViewBinding binding_incRvUserFollow = LayoutSwipeRecyclerViewBinding.bind(incRvUserFollow);

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_data;
      TextView tvEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyData == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_search_follow;
      ConstraintLayout vSearchFollow = ViewBindings.findChildViewById(rootView, id);
      if (vSearchFollow == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The three nested bindings are passed in
      // place of their raw include roots.
      return new ActivityUserFollowBinding((ConstraintLayout) rootView, appToolbar,
          btnSearchUserFollow, etSearchUserFollow, binding_incEmptyDataSearch, binding_incLToolbar,
          binding_incRvUserFollow, llEmpty, tvEmptyData, vLine, vSearchFollow);
    }
    // Resolves the id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
