/*
 * Gives typed access to the views of the fragment_follower layout: a search field and button,
 * three included sections (empty search result, load more, swipe list), an empty-state group, a
 * follow link, a divider and the search bar. A caller either calls inflate, which builds the
 * layout and passes its root to bind, or calls bind on a root it already has. bind looks up each
 * required child in a fixed order and creates the object only when every lookup succeeds, so no
 * field can hold null. getRoot returns the top ConstraintLayout for the caller to place on screen.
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

import com.zennorex.resourcelib.databinding.LayoutSearchIsNotFoundBinding;
import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class FragmentFollowerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchUserTabFollower;

  @NonNull
  public final ImageButton icSearchUserTabFollower;

  /**
   * Included layouts are stored as their own binding objects, so their inner views take a second
   * step: this field first, then a field of LayoutSearchIsNotFoundBinding.
   */
  @NonNull
  public final LayoutSearchIsNotFoundBinding incEmptyDataSearch;

  @NonNull
  public final ItemLoadMoreBinding incLoadMoreFollower;

  @NonNull
  public final LayoutSwipeRecyclerViewBinding incRvFollower;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvLinkToFollow;

  @NonNull
  public final View vLine;

  @NonNull
  public final ConstraintLayout vSearchUserTabFollow;

  /**
   * The constructor is private, so instances come only from bind, after each argument has been
   * found non-null.
   */
  private FragmentFollowerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchUserTabFollower, @NonNull ImageButton icSearchUserTabFollower,
      @NonNull LayoutSearchIsNotFoundBinding incEmptyDataSearch,
      @NonNull ItemLoadMoreBinding incLoadMoreFollower,
      @NonNull LayoutSwipeRecyclerViewBinding incRvFollower, @NonNull LinearLayout llEmpty,
      @NonNull TextView tvLinkToFollow, @NonNull View vLine,
      @NonNull ConstraintLayout vSearchUserTabFollow) {
    this.rootView = rootView;
    this.etSearchUserTabFollower = etSearchUserTabFollower;
    this.icSearchUserTabFollower = icSearchUserTabFollower;
    this.incEmptyDataSearch = incEmptyDataSearch;
    this.incLoadMoreFollower = incLoadMoreFollower;
    this.incRvFollower = incRvFollower;
    this.llEmpty = llEmpty;
    this.tvLinkToFollow = tvLinkToFollow;
    this.vLine = vLine;
    this.vSearchUserTabFollow = vSearchUserTabFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and is not attached; the
    // caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutInflater can build layout params for that container, while
    // attachToRoot stays false. That makes the returned view the layout root rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_follower, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that failed. For
      // example, if the edit text is found but the image button is not, id still holds
      // R.id.ic_search_user_tab_follower when the block is left.
      id = R.id.et_search_user_tab_follower;
      EditText etSearchUserTabFollower = ViewBindings.findChildViewById(rootView, id);
      if (etSearchUserTabFollower == null) {
        break missingId;
      }

      id = R.id.ic_search_user_tab_follower;
      ImageButton icSearchUserTabFollower = ViewBindings.findChildViewById(rootView, id);
      if (icSearchUserTabFollower == null) {
        break missingId;
      }

      id = R.id.inc_empty_data_search;
      // Included layouts are first found as plain Views and then passed to their own binding's
      // bind, which checks that layout's children and can throw for them.
      View incEmptyDataSearch = ViewBindings.findChildViewById(rootView, id);
      if (incEmptyDataSearch == null) {
        break missingId;
      }
      LayoutSearchIsNotFoundBinding binding_incEmptyDataSearch = LayoutSearchIsNotFoundBinding.bind(incEmptyDataSearch);

      id = R.id.inc_load_more_follower;
      View incLoadMoreFollower = ViewBindings.findChildViewById(rootView, id);
      if (incLoadMoreFollower == null) {
        break missingId;
      }
      ItemLoadMoreBinding binding_incLoadMoreFollower = ItemLoadMoreBinding.bind(incLoadMoreFollower);

      id = R.id.inc_rv_follower;
      View incRvFollower = ViewBindings.findChildViewById(rootView, id);
      if (incRvFollower == null) {
        break missingId;
      }
      LayoutSwipeRecyclerViewBinding binding_incRvFollower = LayoutSwipeRecyclerViewBinding.bind(incRvFollower);

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.tv_link_to_follow;
      TextView tvLinkToFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkToFollow == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_search_user_tab_follow;
      ConstraintLayout vSearchUserTabFollow = ViewBindings.findChildViewById(rootView, id);
      if (vSearchUserTabFollow == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires the root passed in to be a
      // ConstraintLayout, or a ClassCastException is thrown here.
      return new FragmentFollowerBinding((ConstraintLayout) rootView, etSearchUserTabFollower,
          icSearchUserTabFollower, binding_incEmptyDataSearch, binding_incLoadMoreFollower,
          binding_incRvFollower, llEmpty, tvLinkToFollow, vLine, vSearchUserTabFollow);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
