/*
 * Holds typed references to the fragment_profile_info_schedule layout: a FrameLayout root, a
 * nested binding built on the view with id l_swipe_recycler_view, and the LinearLayout
 * ll_empty_article_profile_info. inflate produces the root and hands it to bind. bind resolves
 * both ids in that order and throws a NullPointerException naming the first one it cannot find.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class FragmentProfileInfoScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Wraps the included layout's views; bind builds it from the view found under
   * l_swipe_recycler_view.
   */
  @NonNull
  public final LayoutSwipeRecyclerViewBinding lSwipeRecyclerView;

  @NonNull
  public final LinearLayout llEmptyArticleProfileInfo;

  private FragmentProfileInfoScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutSwipeRecyclerViewBinding lSwipeRecyclerView,
      @NonNull LinearLayout llEmptyArticleProfileInfo) {
    this.rootView = rootView;
    this.lSwipeRecyclerView = lSwipeRecyclerView;
    this.llEmptyArticleProfileInfo = llEmptyArticleProfileInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileInfoScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileInfoScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so bind receives it rather than the parent;
    // attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_profile_info_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileInfoScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.l_swipe_recycler_view;
      View lSwipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lSwipeRecyclerView == null) {
        break missingId;
      }
      // The nested binding checks its own views here, before ll_empty_article_profile_info is
      // looked up, so its exception comes first when both are broken.
      LayoutSwipeRecyclerViewBinding binding_lSwipeRecyclerView = LayoutSwipeRecyclerViewBinding.bind(lSwipeRecyclerView);

      id = R.id.ll_empty_article_profile_info;
      LinearLayout llEmptyArticleProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyArticleProfileInfo == null) {
        break missingId;
      }

      return new FragmentProfileInfoScheduleBinding((FrameLayout) rootView, binding_lSwipeRecyclerView,
          llEmptyArticleProfileInfo);
    }
    // Reached only by a break. For instance, if the nested layout bound but
    // ll_empty_article_profile_info is absent, id holds that id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
