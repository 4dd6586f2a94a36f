/*
 * Holds typed references to the fragment_profile_info_book layout: its FrameLayout root, the
 * nested binding for the view with id l_swipe_recycler_view, and the LinearLayout
 * v_empty_book_profile_info. inflate inflates the layout and passes the root to bind, which looks
 * up the two ids in order and throws a NullPointerException naming the first one missing.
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

public final class FragmentProfileInfoBookBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A binding object rather than a view; its root is the view that bind finds under
   * l_swipe_recycler_view.
   */
  @NonNull
  public final LayoutSwipeRecyclerViewBinding lSwipeRecyclerView;

  @NonNull
  public final LinearLayout vEmptyBookProfileInfo;

  private FragmentProfileInfoBookBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutSwipeRecyclerViewBinding lSwipeRecyclerView,
      @NonNull LinearLayout vEmptyBookProfileInfo) {
    this.rootView = rootView;
    this.lSwipeRecyclerView = lSwipeRecyclerView;
    this.vEmptyBookProfileInfo = vEmptyBookProfileInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileInfoBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileInfoBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind gets the layout's root rather than the
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_info_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileInfoBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.l_swipe_recycler_view;
      View lSwipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lSwipeRecyclerView == null) {
        break missingId;
      }
      // The nested bind runs before v_empty_book_profile_info is looked up, so a view missing
      // inside the nested layout surfaces first, as that binding's own exception.
      LayoutSwipeRecyclerViewBinding binding_lSwipeRecyclerView = LayoutSwipeRecyclerViewBinding.bind(lSwipeRecyclerView);

      id = R.id.v_empty_book_profile_info;
      LinearLayout vEmptyBookProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (vEmptyBookProfileInfo == null) {
        break missingId;
      }

      return new FragmentProfileInfoBookBinding((FrameLayout) rootView, binding_lSwipeRecyclerView,
          vEmptyBookProfileInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
