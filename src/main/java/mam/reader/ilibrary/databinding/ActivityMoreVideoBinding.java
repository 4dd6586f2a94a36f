/*
 * Binds the activity_more_video layout: an app bar and two views that are wrapped as nested
 * bindings, one for a load-more button and one for a swipe list. inflate builds the tree and bind
 * resolves the three ids in order, so the first id that cannot be found is the one reported. A
 * successful bind gives a binding whose fields are all non-null.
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

public final class ActivityMoreVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarMoreVideo;

  @NonNull
  public final LayoutLoadMoreButtonBinding btnLoadMore;

  @NonNull
  public final LayoutSwipeRecyclerViewBinding incRvContent;

  /**
   * Private constructor; fields are final and set once from bind.
   */
  private ActivityMoreVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarMoreVideo, @NonNull LayoutLoadMoreButtonBinding btnLoadMore,
      @NonNull LayoutSwipeRecyclerViewBinding incRvContent) {
    this.rootView = rootView;
    this.appbarMoreVideo = appbarMoreVideo;
    this.btnLoadMore = btnLoadMore;
    this.incRvContent = incRvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_more_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar_more_video;
      AppBarLayout appbarMoreVideo = ViewBindings.findChildViewById(rootView, id);
      if (appbarMoreVideo == null) {
        break missingId;
      }

      // Same btn_load_more id as in the audio binding; lookup is limited to this rootView, so the
      // other screen is never searched.
      id = R.id.btn_load_more;
      View btnLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMore == null) {
        break missingId;
      }
      LayoutLoadMoreButtonBinding binding_btnLoadMore = LayoutLoadMoreButtonBinding.bind(btnLoadMore);

      id = R.id.inc_rv_content;
      // Typed as View because only the nested binding below inspects its contents.
      View incRvContent = ViewBindings.findChildViewById(rootView, id);
      if (incRvContent == null) {
        break missingId;
      }
      // Executed only after the app bar and button were found and the button's nested binding was
      // built.
      LayoutSwipeRecyclerViewBinding binding_incRvContent = LayoutSwipeRecyclerViewBinding.bind(incRvContent);

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityMoreVideoBinding((ConstraintLayout) rootView, appbarMoreVideo,
          binding_btnLoadMore, binding_incRvContent);
    }
    // Builds the error from id, which each step assigns before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
