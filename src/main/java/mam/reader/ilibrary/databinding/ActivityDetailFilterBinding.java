/*
 * Binds the detail filter screen's layout to typed view references. inflate builds the tree from
 * R.layout.activity_detail_filter and hands its root to bind. bind performs ten lookups by ID in a
 * fixed order. One of them is an included layout, which is wrapped in a
 * LayoutSwipeRecyclerViewBinding so its list views are reached through a single field. Any missing
 * ID stops binding with a NullPointerException that names it; otherwise every field of the
 * returned instance is set.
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

/**
 * Fields are final and assigned once in the private constructor. bind is the only path that
 * creates an instance.
 */
public final class ActivityDetailFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnBatal;

  @NonNull
  public final Button btnSimpan;

  /**
   * The binding type comes from the com.zennorex.resourcelib package; the list's inner views are
   * reached through it.
   */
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

  private ActivityDetailFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnBatal, @NonNull Button btnSimpan,
      @NonNull LayoutSwipeRecyclerViewBinding incLSwipeRecyclerView,
      @NonNull LinearLayout linearLayout5, @NonNull EditText searchEtTitleFilter,
      @NonNull ImageButton searchIbSearchFilter, @NonNull TextView searchTvKetTitleFilter,
      @NonNull TextView searchTvTitleFilter, @NonNull View vDivider) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBatal = btnBatal;
    this.btnSimpan = btnSimpan;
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
    // The return type is ConstraintLayout because bind casts the root to that type before
    // construction.
    return rootView;
  }

  @NonNull
  public static ActivityDetailFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are applied, and the root comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; parent only shapes layout params. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_detail_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailFilterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // Each lookup's result is assigned to a typed local. A view of the wrong class under a
      // matching ID throws ClassCastException instead of reaching the missing-ID report.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBatal;
      Button btnBatal = ViewBindings.findChildViewById(rootView, id);
      if (btnBatal == null) {
        break missingId;
      }

      id = R.id.btnSimpan;
      Button btnSimpan = ViewBindings.findChildViewById(rootView, id);
      if (btnSimpan == null) {
        break missingId;
      }

      id = R.id.inc_l_swipe_recycler_view;
      // Held as a plain View because the nested binding below resolves the typed views inside the
      // include.
      View incLSwipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (incLSwipeRecyclerView == null) {
        break missingId;
      }
      // Runs before the later lookups, so a problem inside the included layout is raised by this
      // nested bind before linearLayout5 or any later ID is checked.
      LayoutSwipeRecyclerViewBinding binding_incLSwipeRecyclerView = LayoutSwipeRecyclerViewBinding.bind(incLSwipeRecyclerView);

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.search_etTitleFilter;
      // Typed EditText; the view's class must match for the assignment to succeed.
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

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. The nested binding, not the raw view, fills the
      // incLSwipeRecyclerView slot.
      return new ActivityDetailFilterBinding((ConstraintLayout) rootView, appBarLayout, btnBatal,
          btnSimpan, binding_incLSwipeRecyclerView, linearLayout5, searchEtTitleFilter,
          searchIbSearchFilter, searchTvKetTitleFilter, searchTvTitleFilter, vDivider);
    }
    // id still holds the last ID assigned before the break. For example, a missing divider gives a
    // message ending in "id/v_divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
