/*
 * Binds the item_related_article layout: a LinearLayout root, exposed both as the root and as
 * audioItem, plus a cover ImageView and a title TextView found beneath it. Both inflate overloads
 * route through bind, which checks each required child in order and throws naming the first one
 * that is missing.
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

public final class ItemRelatedArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root cast, not from a child lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout audioItem;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  private ItemRelatedArticleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioItem, @NonNull ImageView ivCover, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.audioItem = audioItem;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView below throws a NullPointerException, so
    // callers that attach must pass a parent.
    View root = inflater.inflate(R.layout.item_related_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      LinearLayout audioItem = (LinearLayout) rootView;
      // id is set before each lookup, so a missing cover leaves the cover's id for the message. If
      // the cover exists but the title does not, id holds R.id.tv_title instead.
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }
      return new ItemRelatedArticleBinding((LinearLayout) rootView, audioItem, ivCover, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
