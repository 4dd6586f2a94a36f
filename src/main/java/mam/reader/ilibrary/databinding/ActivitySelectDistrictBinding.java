/*
 * Builds a typed set of references into the select-district screen's layout, so callers need not
 * search for views by id themselves. The two `inflate` overloads create the view tree from
 * `activity_select_district` and pass its root to `bind`. `bind` looks up every required child,
 * binds the included list layout through its own binding class, and builds the instance with the
 * private constructor. If any required view is absent, `bind` builds nothing and throws an
 * exception naming that id, so callers get either every field filled or no binding at all.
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

/**
 * Holds one final reference per required view, all set once by the constructor and never
 * reassigned. An instance should come only from `bind` or `inflate`, since they are where each
 * reference is checked to be non-null.
 */
public final class ActivitySelectDistrictBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abToolbar;

  @NonNull
  public final EditText etSearchDistrict;

  @NonNull
  public final ImageButton idSearchDistrict;

  /**
   * Binding for the included swipe-refresh list layout rather than a plain view, so its own
   * children are reached through this object.
   */
  @NonNull
  public final LayoutSwipeRecyclerViewBinding incRvDistricts;

  @NonNull
  public final ImageView ivUserListNoData;

  @NonNull
  public final LinearLayout llNotFound;

  /**
   * The same object as `rootView`, because `bind` passes the cast root in for both; it is not a
   * separate child view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvUserListNoData;

  @NonNull
  public final ConstraintLayout vSearchDistrict;

  private ActivitySelectDistrictBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abToolbar, @NonNull EditText etSearchDistrict,
      @NonNull ImageButton idSearchDistrict, @NonNull LayoutSwipeRecyclerViewBinding incRvDistricts,
      @NonNull ImageView ivUserListNoData, @NonNull LinearLayout llNotFound,
      @NonNull LinearLayout main, @NonNull TextView tvUserListNoData,
      @NonNull ConstraintLayout vSearchDistrict) {
    this.rootView = rootView;
    this.abToolbar = abToolbar;
    this.etSearchDistrict = etSearchDistrict;
    this.idSearchDistrict = idSearchDistrict;
    this.incRvDistricts = incRvDistricts;
    this.ivUserListNoData = ivUserListNoData;
    this.llNotFound = llNotFound;
    this.main = main;
    this.tvUserListNoData = tvUserListNoData;
    this.vSearchDistrict = vSearchDistrict;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attaching, so the root is left
   * detached for the caller to install.
   */
  @NonNull
  public static ActivitySelectDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` while always using `false` lets the root get layout parameters suited to
    // that parent, while attaching stays under this method's own control on the next lines.
    View root = inflater.inflate(R.layout.activity_select_district, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDistrictBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves this block early with `id` still holding the missing view's id,
    // which skips the constructor and falls through to the throw below.
    missingId: {
      id = R.id.ab_toolbar;
      AppBarLayout abToolbar = ViewBindings.findChildViewById(rootView, id);
      if (abToolbar == null) {
        break missingId;
      }

      id = R.id.et_search_district;
      EditText etSearchDistrict = ViewBindings.findChildViewById(rootView, id);
      if (etSearchDistrict == null) {
        break missingId;
      }

      id = R.id.id_search_district;
      ImageButton idSearchDistrict = ViewBindings.findChildViewById(rootView, id);
      if (idSearchDistrict == null) {
        break missingId;
      }

      id = R.id.inc_rv_districts;
      // Found as a plain `View` because the included layout's root is handed to its own binding
      // class, whose `bind` runs its own checks on that subtree.
      View incRvDistricts = ViewBindings.findChildViewById(rootView, id);
      if (incRvDistricts == null) {
        break missingId;
      }
      LayoutSwipeRecyclerViewBinding binding_incRvDistricts = LayoutSwipeRecyclerViewBinding.bind(incRvDistricts);

      id = R.id.iv_user_list_no_data;
      ImageView ivUserListNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivUserListNoData == null) {
        break missingId;
      }

      id = R.id.ll_not_found;
      LinearLayout llNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llNotFound == null) {
        break missingId;
      }

      // No lookup is needed here: the root itself stands for this view, and the cast throws
      // `ClassCastException` if the layout's root is some other type.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_user_list_no_data;
      TextView tvUserListNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvUserListNoData == null) {
        break missingId;
      }

      id = R.id.v_search_district;
      ConstraintLayout vSearchDistrict = ViewBindings.findChildViewById(rootView, id);
      if (vSearchDistrict == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their views, so every field is non-null.
      return new ActivitySelectDistrictBinding((LinearLayout) rootView, abToolbar,
          etSearchDistrict, idSearchDistrict, binding_incRvDistricts, ivUserListNoData, llNotFound,
          main, tvUserListNoData, vSearchDistrict);
    }
    // Turns the numeric id into its full resource name for the message, so the first missing view
    // in lookup order is named, such as an absent `ll_not_found`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
