/*
 * Holds typed references to the views of the item_search_news_result layout, whose root is a
 * ConstraintLayout. The inflate overloads build the view tree from that layout and pass it to
 * bind. bind finds each required child by id, wraps the included progress view in a
 * LayoutProgressLoadCoverSearchBinding, and creates the instance through the private constructor.
 * If any child is absent, bind throws a NullPointerException naming that view's resource, so a
 * caller gets either a full binding or nothing.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemSearchNewsResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView newsItemSearchIvmoreSetting;

  @NonNull
  public final ImageView newsItemSearchIvnewsCover;

  @NonNull
  public final ImageView newsItemSearchIvnewsCoverBlank;

  @NonNull
  public final FrameLayout newsItemSearchLayout;

  /**
   * Typed as the included layout's binding rather than a bare View, so the progress layout's own
   * children are reached through this object.
   */
  @NonNull
  public final LayoutProgressLoadCoverSearchBinding newsItemSearchProgress;

  @NonNull
  public final TextView newsItemSearchTvnewsTittle;

  @NonNull
  public final TextView newsItemSearchTvqueue;

  @NonNull
  public final View view;

  private ItemSearchNewsResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView newsItemSearchIvmoreSetting, @NonNull ImageView newsItemSearchIvnewsCover,
      @NonNull ImageView newsItemSearchIvnewsCoverBlank, @NonNull FrameLayout newsItemSearchLayout,
      @NonNull LayoutProgressLoadCoverSearchBinding newsItemSearchProgress,
      @NonNull TextView newsItemSearchTvnewsTittle, @NonNull TextView newsItemSearchTvqueue,
      @NonNull View view) {
    this.rootView = rootView;
    this.newsItemSearchIvmoreSetting = newsItemSearchIvmoreSetting;
    this.newsItemSearchIvnewsCover = newsItemSearchIvnewsCover;
    this.newsItemSearchIvnewsCoverBlank = newsItemSearchIvnewsCoverBlank;
    this.newsItemSearchLayout = newsItemSearchLayout;
    this.newsItemSearchProgress = newsItemSearchProgress;
    this.newsItemSearchTvnewsTittle = newsItemSearchTvnewsTittle;
    this.newsItemSearchTvqueue = newsItemSearchTvqueue;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchNewsResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchNewsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the root is added by hand below. The parent can still
    // supply layout params while attaching stays under this method's flag. Passing attachToParent
    // as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_search_news_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns only what bind returns, so a layout missing a required child throws here rather than
    // giving a partial binding.
    return bind(root);
  }

  @NonNull
  public static ItemSearchNewsResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null, id names exactly that
    // view. For example, if the first three views are found and news_item_search_layout is not,
    // the break leaves id as R.id.news_item_search_layout and the message names that resource.
    missingId: {
      id = R.id.news_item_search_ivmore_setting;
      ImageView newsItemSearchIvmoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (newsItemSearchIvmoreSetting == null) {
        break missingId;
      }

      id = R.id.news_item_search_ivnews_cover;
      ImageView newsItemSearchIvnewsCover = ViewBindings.findChildViewById(rootView, id);
      if (newsItemSearchIvnewsCover == null) {
        break missingId;
      }

      id = R.id.news_item_search_ivnews_cover_blank;
      ImageView newsItemSearchIvnewsCoverBlank = ViewBindings.findChildViewById(rootView, id);
      if (newsItemSearchIvnewsCoverBlank == null) {
        break missingId;
      }

      id = R.id.news_item_search_layout;
      FrameLayout newsItemSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsItemSearchLayout == null) {
        break missingId;
      }

      id = R.id.news_item_search_progress;
      View newsItemSearchProgress = ViewBindings.findChildViewById(rootView, id);
      if (newsItemSearchProgress == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested binding is always created from a view that
      // exists.
      LayoutProgressLoadCoverSearchBinding binding_newsItemSearchProgress = LayoutProgressLoadCoverSearchBinding.bind(newsItemSearchProgress);

      id = R.id.news_item_search_tvnews_tittle;
      TextView newsItemSearchTvnewsTittle = ViewBindings.findChildViewById(rootView, id);
      if (newsItemSearchTvnewsTittle == null) {
        break missingId;
      }

      id = R.id.news_item_search_tvqueue;
      TextView newsItemSearchTvqueue = ViewBindings.findChildViewById(rootView, id);
      if (newsItemSearchTvqueue == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemSearchNewsResultBinding((ConstraintLayout) rootView,
          newsItemSearchIvmoreSetting, newsItemSearchIvnewsCover, newsItemSearchIvnewsCoverBlank,
          newsItemSearchLayout, binding_newsItemSearchProgress, newsItemSearchTvnewsTittle,
          newsItemSearchTvqueue, view);
    }
    // Reached only through a break, since a successful pass returns above; getResourceName turns
    // the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
