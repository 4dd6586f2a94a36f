/*
 * Binds the search layout: a LinearLayout root with eight required children, namely an
 * AutoCompleteTextView, three ImageButtons, a nested LinearLayout, a TabLayout, a ViewPager2 and a
 * TextView. inflate creates the tree from R.layout.activity_search and passes it to bind. bind
 * looks the ids up in the same order as the fields and builds the object only if all are found.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import mam.reader.elibraryuhafiz.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnFilter;

  @NonNull
  public final ImageButton btnSearch;

  /**
   * An AutoCompleteTextView, so besides plain text entry it can show a suggestion dropdown once an
   * adapter is set on it.
   */
  @NonNull
  public final AutoCompleteTextView etKey;

  @NonNull
  public final ImageButton ibBack;

  /**
   * A LinearLayout below the root, separate from rootView even though both share that type.
   */
  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSugestFriends;

  /**
   * Must be an androidx ViewPager2 in the layout, or the cast in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The argument order must match bind's return, because btnFilter and btnSearch share a type and
   * swapping them would still compile.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnFilter,
      @NonNull ImageButton btnSearch, @NonNull AutoCompleteTextView etKey,
      @NonNull ImageButton ibBack, @NonNull LinearLayout llSearch, @NonNull TabLayout tabLayout,
      @NonNull TextView tvSugestFriends, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnSearch = btnSearch;
    this.etKey = etKey;
    this.ibBack = ibBack;
    this.llSearch = llSearch;
    this.tabLayout = tabLayout;
    this.tvSugestFriends = tvSugestFriends;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below so that root stays the
    // inflated LinearLayout.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // The lookup order sets which id is reported: btn_filter is checked first.
      id = R.id.btn_filter;
      ImageButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etKey;
      AutoCompleteTextView etKey = ViewBindings.findChildViewById(rootView, id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_sugest_friends;
      TextView tvSugestFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvSugestFriends == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A root that is not a LinearLayout fails here
      // with a ClassCastException.
      return new ActivitySearchBinding((LinearLayout) rootView, btnFilter, btnSearch, etKey,
          ibBack, llSearch, tabLayout, tvSugestFriends, viewPager);
    }
    // If btn_filter and btn_search are found but etKey is not, id holds R.id.etKey, the message
    // ends in id/etKey, and ib_back and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
