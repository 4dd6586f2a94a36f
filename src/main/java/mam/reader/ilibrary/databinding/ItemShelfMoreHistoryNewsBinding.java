/*
 * Binds the item_shelf_more_history_news layout to typed fields, with the same flow as the other
 * history items. inflate creates the tree, bind looks up each required child by id and throws on
 * the first gap, and the private constructor stores the results. This item has no time or author
 * text. Its progress include is wrapped in LayoutProgressLoadCoverSmallBinding, and the root
 * LinearLayout doubles as bookItem.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemShelfMoreHistoryNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bookItem;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivCoverBlankNews;

  @NonNull
  public final ImageView ivCoverNews;

  @NonNull
  public final ImageView ivMoreOptionNews;

  @NonNull
  public final LayoutProgressLoadCoverSmallBinding progressNews;

  @NonNull
  public final TextView tvDateNews;

  @NonNull
  public final TextView tvTitleNews;

  @NonNull
  public final View vPositionZeroNews;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   */
  private ItemShelfMoreHistoryNewsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookItem, @NonNull CardView card, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivCoverBlankNews, @NonNull ImageView ivCoverNews,
      @NonNull ImageView ivMoreOptionNews,
      @NonNull LayoutProgressLoadCoverSmallBinding progressNews, @NonNull TextView tvDateNews,
      @NonNull TextView tvTitleNews, @NonNull View vPositionZeroNews) {
    this.rootView = rootView;
    this.bookItem = bookItem;
    this.card = card;
    this.frameLayout = frameLayout;
    this.ivCoverBlankNews = ivCoverBlankNews;
    this.ivCoverNews = ivCoverNews;
    this.ivMoreOptionNews = ivMoreOptionNews;
    this.progressNews = progressNews;
    this.tvDateNews = tvDateNews;
    this.tvTitleNews = tvTitleNews;
    this.vPositionZeroNews = vPositionZeroNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfMoreHistoryNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShelfMoreHistoryNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the root's layout params are created for
    // that parent type.
    View root = inflater.inflate(R.layout.item_shelf_more_history_news, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfMoreHistoryNewsBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in declaration order. The first null breaks out with id still set to that
    // lookup's value and skips all later checks.
    missingId: {
      // This cast runs before any id check, so a wrong root type surfaces as ClassCastException
      // instead of the missing-view message.
      LinearLayout bookItem = (LinearLayout) rootView;

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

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

      id = R.id.iv_more_option_news;
      ImageView ivMoreOptionNews = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOptionNews == null) {
        break missingId;
      }

      id = R.id.progress_news;
      // Looked up as a View, not a concrete widget, because the include is wrapped in its own
      // binding right after.
      View progressNews = ViewBindings.findChildViewById(rootView, id);
      if (progressNews == null) {
        break missingId;
      }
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

      id = R.id.v_position_zero_news;
      View vPositionZeroNews = ViewBindings.findChildViewById(rootView, id);
      if (vPositionZeroNews == null) {
        break missingId;
      }

      // rootView is cast again for the constructor; it is the same object already held as
      // bookItem.
      return new ItemShelfMoreHistoryNewsBinding((LinearLayout) rootView, bookItem, card,
          frameLayout, ivCoverBlankNews, ivCoverNews, ivMoreOptionNews, binding_progressNews,
          tvDateNews, tvTitleNews, vPositionZeroNews);
    }
    // If frame_layout were missing, only card would have been found, and the message would end in
    // id/frame_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
