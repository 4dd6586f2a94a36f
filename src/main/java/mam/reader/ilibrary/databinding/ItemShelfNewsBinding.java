/*
 * Binds the item_shelf_news layout to five typed child views. The inflate overloads create the
 * tree, and bind finds each child by id. It builds the binding only when all are present and
 * otherwise throws with the first missing id. The root LinearLayout is held only as rootView and
 * reached through getRoot. The progress include is wrapped in LayoutProgressLoadCoverSmallBinding.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemShelfNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoverBlankNews;

  @NonNull
  public final ImageView ivCoverNews;

  /**
   * The included progress layout, exposed through its own binding.
   */
  @NonNull
  public final LayoutProgressLoadCoverSmallBinding progressNews;

  @NonNull
  public final TextView tvDateNews;

  @NonNull
  public final TextView tvTitleNews;

  private ItemShelfNewsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCoverBlankNews, @NonNull ImageView ivCoverNews,
      @NonNull LayoutProgressLoadCoverSmallBinding progressNews, @NonNull TextView tvDateNews,
      @NonNull TextView tvTitleNews) {
    this.rootView = rootView;
    this.ivCoverBlankNews = ivCoverBlankNews;
    this.ivCoverNews = ivCoverNews;
    this.progressNews = progressNews;
    this.tvDateNews = tvDateNews;
    this.tvTitleNews = tvTitleNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShelfNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. A given parent still
    // supplies layout params, and addView below attaches on request.
    View root = inflater.inflate(R.layout.item_shelf_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfNewsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, leaving id to name it. Unlike the
    // history items, the root is cast to LinearLayout only at the return, after all five lookups
    // have succeeded.
    missingId: {
      id = R.id.iv_cover_blank_news;
      ImageView ivCoverBlankNews = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBlankNews == null) {
        break missingId;
      }

      id = R.id.iv_cover_news;
      ImageView ivCoverNews = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverNews == null) {
        break missingId;
      }

      id = R.id.progress_news;
      View progressNews = ViewBindings.findChildViewById(rootView, id);
      if (progressNews == null) {
        break missingId;
      }
      // Bound after its null check, so the wrapper never sees a missing include.
      LayoutProgressLoadCoverSmallBinding binding_progressNews = LayoutProgressLoadCoverSmallBinding.bind(progressNews);

      id = R.id.tv_date_news;
      TextView tvDateNews = ViewBindings.findChildViewById(rootView, id);
      if (tvDateNews == null) {
        break missingId;
      }

      id = R.id.tv_title_news;
      TextView tvTitleNews = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNews == null) {
        break missingId;
      }

      return new ItemShelfNewsBinding((LinearLayout) rootView, ivCoverBlankNews, ivCoverNews,
          binding_progressNews, tvDateNews, tvTitleNews);
    }
    // Reached only by a break. If tv_title_news were the missing view, the first four lookups
    // succeed and the message ends in id/tv_title_news.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
