/*
 * Binds the five views of the e-pustaka article fragment layout (two LinearLayouts, an ImageView,
 * a RecyclerView and a TextView) to final fields under a FrameLayout root. The inflate overloads
 * produce the view tree and pass it to bind, which finds each view by id in a fixed order and
 * builds the binding only when all five exist; otherwise it throws before any binding object is
 * created.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

/**
 * Every field is fixed at construction, so a fresh binding is needed for each newly inflated view
 * tree.
 */
public final class FragmentEpustakaArticleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout infoCollection;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llMoreArticle;

  @NonNull
  public final RecyclerView rvCollectionArticle;

  @NonNull
  public final TextView tvCountCategory;

  private FragmentEpustakaArticleBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout infoCollection, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llMoreArticle, @NonNull RecyclerView rvCollectionArticle,
      @NonNull TextView tvCountCategory) {
    this.rootView = rootView;
    this.infoCollection = infoCollection;
    this.ivIcon = ivIcon;
    this.llMoreArticle = llMoreArticle;
    this.rvCollectionArticle = rvCollectionArticle;
    this.tvCountCategory = tvCountCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpustakaArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the root stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpustakaArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by the addView call below, not by the inflater, so a null parent
    // is only allowed when it is false.
    View root = inflater.inflate(R.layout.fragment_epustaka_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpustakaArticleBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // id tracks the most recent lookup; if both ll_more_article and tv_count_category are missing,
    // the break happens at ll_more_article and only that one is reported.
    missingId: {
      id = R.id.info_collection;
      LinearLayout infoCollection = ViewBindings.findChildViewById(rootView, id);
      if (infoCollection == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_more_article;
      LinearLayout llMoreArticle = ViewBindings.findChildViewById(rootView, id);
      if (llMoreArticle == null) {
        break missingId;
      }

      id = R.id.rv_collection_article;
      RecyclerView rvCollectionArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectionArticle == null) {
        break missingId;
      }

      id = R.id.tv_count_category;
      TextView tvCountCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCategory == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentEpustakaArticleBinding((FrameLayout) rootView, infoCollection, ivIcon,
          llMoreArticle, rvCollectionArticle, tvCountCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
