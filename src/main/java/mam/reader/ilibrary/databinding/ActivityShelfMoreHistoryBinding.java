/*
 * Holds typed references to the views of the activity_shelf_more_history layout, whose root is a
 * LinearLayout containing an app bar, a search row and an included swipe list. Either inflate
 * overload produces the tree and hands it to bind. bind resolves five children in a fixed order
 * and builds the object through the private constructor only if all five are present. Otherwise it
 * throws, naming the first absent child.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class ActivityShelfMoreHistoryBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind; a root of another class fails that cast with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final EditText etSearch;

  /**
   * Holds the include's binding object rather than its root view.
   */
  @NonNull
  public final LayoutSwipeRecyclerViewBinding incRvContent;

  @NonNull
  public final View lineSearch;

  @NonNull
  public final LinearLayout llSearch;

  private ActivityShelfMoreHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull EditText etSearch,
      @NonNull LayoutSwipeRecyclerViewBinding incRvContent, @NonNull View lineSearch,
      @NonNull LinearLayout llSearch) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.etSearch = etSearch;
    this.incRvContent = incRvContent;
    this.lineSearch = lineSearch;
    this.llSearch = llSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShelfMoreHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShelfMoreHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment, when asked for, is done once by addView below.
    View root = inflater.inflate(R.layout.activity_shelf_more_history, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShelfMoreHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first missing view breaks out of this block with id still set to it, so only that one is
    // reported. For example, if et_search is absent, the break happens with id equal to
    // R.id.et_search before inc_rv_content, line_search or ll_search are checked.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.inc_rv_content;
      View incRvContent = ViewBindings.findChildViewById(rootView, id);
      if (incRvContent == null) {
        break missingId;
      }
      // The included list is wrapped by its own layout binding right after it is found.
      LayoutSwipeRecyclerViewBinding binding_incRvContent = LayoutSwipeRecyclerViewBinding.bind(incRvContent);

      id = R.id.line_search;
      View lineSearch = ViewBindings.findChildViewById(rootView, id);
      if (lineSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      return new ActivityShelfMoreHistoryBinding((LinearLayout) rootView, appbar, etSearch,
          binding_incRvContent, lineSearch, llSearch);
    }
    // Converts the id of the failed lookup into its resource name so the message shows the name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
