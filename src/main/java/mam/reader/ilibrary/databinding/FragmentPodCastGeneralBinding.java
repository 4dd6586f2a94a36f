/*
 * Gives typed access to the fragment_pod_cast_general layout: an app bar, an included load-more
 * button layout and an included swipe-refresh list under a ConstraintLayout root. inflate builds
 * the layout and passes its root to bind. bind checks the three children in order and, for the two
 * included ones, also builds their nested bindings. If any child is missing it throws, naming that
 * view.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class FragmentPodCastGeneralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarMoreAudio;

  /**
   * Held as a nested binding, so the button's own views are reached through
   * LayoutLoadMoreButtonBinding's fields.
   */
  @NonNull
  public final LayoutLoadMoreButtonBinding btnLoadMore;

  @NonNull
  public final LayoutSwipeRecyclerViewBinding incSwipeRecyclerView;

  /**
   * Only bind calls this, after confirming the app bar and both included roots exist.
   */
  private FragmentPodCastGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarMoreAudio, @NonNull LayoutLoadMoreButtonBinding btnLoadMore,
      @NonNull LayoutSwipeRecyclerViewBinding incSwipeRecyclerView) {
    this.rootView = rootView;
    this.appBarMoreAudio = appBarMoreAudio;
    this.btnLoadMore = btnLoadMore;
    this.incSwipeRecyclerView = incSwipeRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPodCastGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: nothing is attached and the root gets default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodCastGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attachToRoot is false. Attaching happens
    // below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_pod_cast_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodCastGeneralBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The app bar is looked up first, so when several children are missing it is the one
      // reported.
      id = R.id.app_bar_more_audio;
      AppBarLayout appBarMoreAudio = ViewBindings.findChildViewById(rootView, id);
      if (appBarMoreAudio == null) {
        break missingId;
      }

      id = R.id.btn_load_more;
      // The included button layout is found as a plain View, then wrapped by its own binding's
      // bind, which checks its inner views and can throw for them.
      View btnLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMore == null) {
        break missingId;
      }
      LayoutLoadMoreButtonBinding binding_btnLoadMore = LayoutLoadMoreButtonBinding.bind(btnLoadMore);

      id = R.id.inc_swipe_recycler_view;
      View incSwipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (incSwipeRecyclerView == null) {
        break missingId;
      }
      LayoutSwipeRecyclerViewBinding binding_incSwipeRecyclerView = LayoutSwipeRecyclerViewBinding.bind(incSwipeRecyclerView);

      // Reached only after all three lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new FragmentPodCastGeneralBinding((ConstraintLayout) rootView, appBarMoreAudio,
          binding_btnLoadMore, binding_incSwipeRecyclerView);
    }
    // The failing id is turned into its full resource name so the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
