/*
 * Binds the activity_news_category_filter layout, which holds an app bar, two buttons, a text
 * field, an image button, two text views, a divider, a LinearLayout, and a list wrapped as a
 * LayoutSwipeRecyclerViewBinding. inflate creates the tree, and bind resolves nine ids in a fixed
 * order, then builds one instance holding ten fields. The first id that cannot be found stops the
 * sequence and names itself in the exception, so no partial binding escapes.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class ActivityNewsCategoryFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final LayoutSwipeRecyclerViewBinding incLSwipeRecyclerView;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final EditText searchEtTitleFilter;

  @NonNull
  public final ImageButton searchIbSearchFilter;

  @NonNull
  public final TextView searchTvKetTitleFilter;

  @NonNull
  public final TextView searchTvTitleFilter;

  @NonNull
  public final View vDivider;

  /**
   * Only bind calls this; the argument order must match the field order used in bind's call below.
   */
  private ActivityNewsCategoryFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnCancel, @NonNull Button btnYes,
      @NonNull LayoutSwipeRecyclerViewBinding incLSwipeRecyclerView,
      @NonNull LinearLayout linearLayout5, @NonNull EditText searchEtTitleFilter,
      @NonNull ImageButton searchIbSearchFilter, @NonNull TextView searchTvKetTitleFilter,
      @NonNull TextView searchTvTitleFilter, @NonNull View vDivider) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCancel = btnCancel;
    this.btnYes = btnYes;
    this.incLSwipeRecyclerView = incLSwipeRecyclerView;
    this.linearLayout5 = linearLayout5;
    this.searchEtTitleFilter = searchEtTitleFilter;
    this.searchIbSearchFilter = searchIbSearchFilter;
    this.searchTvKetTitleFilter = searchTvKetTitleFilter;
    this.searchTvTitleFilter = searchTvTitleFilter;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true instead of false here would return the parent and break the later cast to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_news_category_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsCategoryFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, e.g. if both btn_yes and v_divider are missing, the message
    // names btn_yes, since the sequence stops at the first null.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.inc_l_swipe_recycler_view;
      // Kept as a View and passed on; only the nested binding looks inside it.
      View incLSwipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (incLSwipeRecyclerView == null) {
        break missingId;
      }
      // Built before the lookups that follow, so it exists even if a later id such as
      // linearLayout5 turns out to be missing and the method throws.
      LayoutSwipeRecyclerViewBinding binding_incLSwipeRecyclerView = LayoutSwipeRecyclerViewBinding.bind(incLSwipeRecyclerView);

      id = R.id.linearLayout5;
      // Each remaining lookup uses the declared field type; ViewBindings returns it unchecked, so
      // a view of another class under this id fails at assignment.
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.search_etTitleFilter;
      EditText searchEtTitleFilter = ViewBindings.findChildViewById(rootView, id);
      if (searchEtTitleFilter == null) {
        break missingId;
      }

      id = R.id.search_ibSearchFilter;
      ImageButton searchIbSearchFilter = ViewBindings.findChildViewById(rootView, id);
      if (searchIbSearchFilter == null) {
        break missingId;
      }

      id = R.id.search_tvKetTitleFilter;
      TextView searchTvKetTitleFilter = ViewBindings.findChildViewById(rootView, id);
      if (searchTvKetTitleFilter == null) {
        break missingId;
      }

      id = R.id.search_tvTitleFilter;
      TextView searchTvTitleFilter = ViewBindings.findChildViewById(rootView, id);
      if (searchTvTitleFilter == null) {
        break missingId;
      }

      // A plain View is enough, since no widget-specific methods are needed to hold the divider.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; the list is passed as its binding rather than its
      // raw view.
      return new ActivityNewsCategoryFilterBinding((ConstraintLayout) rootView, appBarLayout,
          btnCancel, btnYes, binding_incLSwipeRecyclerView, linearLayout5, searchEtTitleFilter,
          searchIbSearchFilter, searchTvKetTitleFilter, searchTvTitleFilter, vDivider);
    }
    // id was assigned at the failed step, and getResourceName turns it into its readable resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
