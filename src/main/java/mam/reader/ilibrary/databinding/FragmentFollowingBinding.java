/*
 * Gives typed access to the views of the fragment_following layout: a search field and button,
 * included layouts for empty search results, load-more and a swipe list, an empty-state group, a
 * follow link, a divider and a search bar container. inflate builds the layout and passes its root
 * to bind. Callers that already have the root can call bind directly. bind checks every required
 * child in order and constructs the object only if none is missing. getRoot then gives the
 * ConstraintLayout for the fragment to return as its view.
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

public final class FragmentFollowingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchUserTabFollowing;

  @NonNull
  public final ImageButton icSearchUserTabFollowing;

  @NonNull
  public final LayoutSearchIsNotFoundBinding incEmptyDataSearch;

  @NonNull
  public final ItemLoadMoreBinding incLoadMoreFollowing;

  @NonNull
  public final LayoutSwipeRecyclerViewBinding incRvFollowing;

  /**
   * The ids ll_empty, tv_link_to_follow, v_line, v_search_user_tab_follow and
   * inc_empty_data_search are the same ones the follower layout uses, so each layout must declare
   * them for bind to succeed.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvLinkToFollow;

  @NonNull
  public final View vLine;

  @NonNull
  public final ConstraintLayout vSearchUserTabFollow;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * is non-null.
   */
  private FragmentFollowingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchUserTabFollowing, @NonNull ImageButton icSearchUserTabFollowing,
      @NonNull LayoutSearchIsNotFoundBinding incEmptyDataSearch,
      @NonNull ItemLoadMoreBinding incLoadMoreFollowing,
      @NonNull LayoutSwipeRecyclerViewBinding incRvFollowing, @NonNull LinearLayout llEmpty,
      @NonNull TextView tvLinkToFollow, @NonNull View vLine,
      @NonNull ConstraintLayout vSearchUserTabFollow) {
    this.rootView = rootView;
    this.etSearchUserTabFollowing = etSearchUserTabFollowing;
    this.icSearchUserTabFollowing = icSearchUserTabFollowing;
    this.incEmptyDataSearch = incEmptyDataSearch;
    this.incLoadMoreFollowing = incLoadMoreFollowing;
    this.incRvFollowing = incRvFollowing;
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
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root carries no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself.
    // Attaching, when requested, is done separately just below.
    View root = inflater.inflate(R.layout.fragment_following, parent, false);
    // A true flag with a null parent fails on addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each view's id is stored in id just before its lookup, so the break reports the exact view
      // that was absent. If the first eight views exist but v_search_user_tab_follow does not, the
      // message names that id.
      id = R.id.et_search_user_tab_following;
      EditText etSearchUserTabFollowing = ViewBindings.findChildViewById(rootView, id);
      if (etSearchUserTabFollowing == null) {
        break missingId;
      }

      id = R.id.ic_search_user_tab_following;
      ImageButton icSearchUserTabFollowing = ViewBindings.findChildViewById(rootView, id);
      if (icSearchUserTabFollowing == null) {
        break missingId;
      }

      id = R.id.inc_empty_data_search;
      // An included layout's root is looked up as a plain View, then wrapped by the included
      // binding's own bind, which validates the views inside it.
      View incEmptyDataSearch = ViewBindings.findChildViewById(rootView, id);
      if (incEmptyDataSearch == null) {
        break missingId;
      }
      LayoutSearchIsNotFoundBinding binding_incEmptyDataSearch = LayoutSearchIsNotFoundBinding.bind(incEmptyDataSearch);

      id = R.id.inc_load_more_following;
      View incLoadMoreFollowing = ViewBindings.findChildViewById(rootView, id);
      if (incLoadMoreFollowing == null) {
        break missingId;
      }
      ItemLoadMoreBinding binding_incLoadMoreFollowing = ItemLoadMoreBinding.bind(incLoadMoreFollowing);

      id = R.id.inc_rv_following;
      View incRvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (incRvFollowing == null) {
        break missingId;
      }
      LayoutSwipeRecyclerViewBinding binding_incRvFollowing = LayoutSwipeRecyclerViewBinding.bind(incRvFollowing);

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

      // Only reached after all lookups pass. The root must really be a ConstraintLayout, or this
      // cast fails with ClassCastException.
      return new FragmentFollowingBinding((ConstraintLayout) rootView, etSearchUserTabFollowing,
          icSearchUserTabFollowing, binding_incEmptyDataSearch, binding_incLoadMoreFollowing,
          binding_incRvFollowing, llEmpty, tvLinkToFollow, vLine, vSearchUserTabFollow);
    }
    // Turns the numeric id into its readable resource name and reports it through a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
