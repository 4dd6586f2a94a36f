/*
 * Holds typed references to the fragment_profile_info_video layout: its FrameLayout root, a nested
 * binding on the view with id l_swipe_recycler_view, and the LinearLayout
 * ll_empty_video_profile_info. Callers use inflate, which creates the root and forwards it to
 * bind, or they call bind directly. bind checks the two ids in order and throws a
 * NullPointerException naming the first one missing.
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

public final class FragmentProfileInfoVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a view itself; bind creates it from the view carrying the l_swipe_recycler_view id, and
   * its own fields reach into that included layout.
   */
  @NonNull
  public final LayoutSwipeRecyclerViewBinding lSwipeRecyclerView;

  @NonNull
  public final LinearLayout llEmptyVideoProfileInfo;

  private FragmentProfileInfoVideoBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutSwipeRecyclerViewBinding lSwipeRecyclerView,
      @NonNull LinearLayout llEmptyVideoProfileInfo) {
    this.rootView = rootView;
    this.lSwipeRecyclerView = lSwipeRecyclerView;
    this.llEmptyVideoProfileInfo = llEmptyVideoProfileInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileInfoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileInfoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind always sees the inflated root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_info_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileInfoVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.l_swipe_recycler_view;
      View lSwipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lSwipeRecyclerView == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out before the second lookup runs, so
      // ll_empty_video_profile_info is only checked once the included layout is complete.
      LayoutSwipeRecyclerViewBinding binding_lSwipeRecyclerView = LayoutSwipeRecyclerViewBinding.bind(lSwipeRecyclerView);

      id = R.id.ll_empty_video_profile_info;
      LinearLayout llEmptyVideoProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyVideoProfileInfo == null) {
        break missingId;
      }

      return new FragmentProfileInfoVideoBinding((FrameLayout) rootView, binding_lSwipeRecyclerView,
          llEmptyVideoProfileInfo);
    }
    // id still holds whichever lookup broke out of the block, so the message names exactly one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
