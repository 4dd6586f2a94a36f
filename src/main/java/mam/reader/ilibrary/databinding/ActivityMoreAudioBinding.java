/*
 * Binds the activity_more_audio layout: inflate creates the tree, and bind finds an app bar plus
 * two more views by id. The two latter views are wrapped in their own binding objects and exposed
 * that way, not as raw views. Nested bindings are built in the middle of the lookup sequence, so a
 * failure in a later lookup still throws after earlier nested binds have run.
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

public final class ActivityMoreAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarMoreAudio;

  @NonNull
  public final LayoutLoadMoreButtonBinding btnLoadMore;

  @NonNull
  public final LayoutSwipeRecyclerViewBinding incSwipeRecyclerView;

  /**
   * The last two parameters are bindings, not views, so callers reach those inner views through
   * the nested objects.
   */
  private ActivityMoreAudioBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityMoreAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the returned view is always the layout root, never the
    // parent.
    View root = inflater.inflate(R.layout.activity_more_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreAudioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar_more_audio;
      AppBarLayout appBarMoreAudio = ViewBindings.findChildViewById(rootView, id);
      if (appBarMoreAudio == null) {
        break missingId;
      }

      id = R.id.btn_load_more;
      // Typed only as View because the nested binding, not this class, handles what lies inside
      // it.
      View btnLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMore == null) {
        break missingId;
      }
      // Runs before the next lookup; if this nested bind throws, the method ends with that
      // exception rather than the missingId message.
      LayoutLoadMoreButtonBinding binding_btnLoadMore = LayoutLoadMoreButtonBinding.bind(btnLoadMore);

      id = R.id.inc_swipe_recycler_view;
      View incSwipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (incSwipeRecyclerView == null) {
        break missingId;
      }
      LayoutSwipeRecyclerViewBinding binding_incSwipeRecyclerView = LayoutSwipeRecyclerViewBinding.bind(incSwipeRecyclerView);

      // rootView must be a ConstraintLayout, or this cast throws.
      return new ActivityMoreAudioBinding((ConstraintLayout) rootView, appBarMoreAudio,
          binding_btnLoadMore, binding_incSwipeRecyclerView);
    }
    // id holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
