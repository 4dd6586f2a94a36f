/*
 * Wraps the inflated activity_news_detail layout in an object holding typed, final references to
 * twenty-seven of its views plus the ConstraintLayout root, so callers need no repeated
 * findViewById calls. Callers either use inflate, which builds the tree and hands its root to
 * bind, or call bind directly on a root they already have. bind looks up every view in a fixed
 * order and builds the object only after all of them are found. The first id that cannot be found
 * ends the lookups with a NullPointerException that names it.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import mam.reader.elibraryuhafiz.R;

public final class ActivityNewsDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarDetailNews;

  @NonNull
  public final AppBarLayout appbarDetailNewsLoading;

  @NonNull
  public final ImageView btnBackLoading;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing this
   * one field can show or hide several views at once.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final ImageView ivNewsThumbnail;

  @NonNull
  public final ImageView ivNewsThumbnailLoading;

  /**
   * Like every other field, this view is required. A layout without shimmer_news_layout or any of
   * the loading views cannot be bound, even if all the content views are present.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerNewsLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNewsCreator;

  @NonNull
  public final TextView tvNewsDate;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvTitleEightLoading;

  @NonNull
  public final TextView tvTitleFifthLoading;

  @NonNull
  public final TextView tvTitleFourthLoading;

  @NonNull
  public final TextView tvTitleLoading;

  @NonNull
  public final TextView tvTitleSecondLoading;

  @NonNull
  public final TextView tvTitleSeventhLoading;

  @NonNull
  public final TextView tvTitleSixthLoading;

  @NonNull
  public final TextView tvTitleThirdLoading;

  @NonNull
  public final TextView tvToolbarTitleLoading;

  @NonNull
  public final View vLineNewsCreator;

  @NonNull
  public final View vLineNewsDate;

  @NonNull
  public final View vLineTitleFifthLoading;

  @NonNull
  public final View vLineTitleFourthLoading;

  @NonNull
  public final ConstraintLayout vNewsContent;

  @NonNull
  public final ConstraintLayout vTitleLoading;

  @NonNull
  public final WebView wvNewsContent;

  /**
   * Private, so bind is the only way to get an instance; bind passes a value only after checking
   * it is non-null, so no field is ever null.
   */
  private ActivityNewsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarDetailNews, @NonNull AppBarLayout appbarDetailNewsLoading,
      @NonNull ImageView btnBackLoading, @NonNull Group groupContent,
      @NonNull ImageView ivNewsThumbnail, @NonNull ImageView ivNewsThumbnailLoading,
      @NonNull ShimmerFrameLayout shimmerNewsLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvNewsCreator, @NonNull TextView tvNewsDate, @NonNull TextView tvNewsTitle,
      @NonNull TextView tvTitleEightLoading, @NonNull TextView tvTitleFifthLoading,
      @NonNull TextView tvTitleFourthLoading, @NonNull TextView tvTitleLoading,
      @NonNull TextView tvTitleSecondLoading, @NonNull TextView tvTitleSeventhLoading,
      @NonNull TextView tvTitleSixthLoading, @NonNull TextView tvTitleThirdLoading,
      @NonNull TextView tvToolbarTitleLoading, @NonNull View vLineNewsCreator,
      @NonNull View vLineNewsDate, @NonNull View vLineTitleFifthLoading,
      @NonNull View vLineTitleFourthLoading, @NonNull ConstraintLayout vNewsContent,
      @NonNull ConstraintLayout vTitleLoading, @NonNull WebView wvNewsContent) {
    this.rootView = rootView;
    this.appbarDetailNews = appbarDetailNews;
    this.appbarDetailNewsLoading = appbarDetailNewsLoading;
    this.btnBackLoading = btnBackLoading;
    this.groupContent = groupContent;
    this.ivNewsThumbnail = ivNewsThumbnail;
    this.ivNewsThumbnailLoading = ivNewsThumbnailLoading;
    this.shimmerNewsLayout = shimmerNewsLayout;
    this.toolbar = toolbar;
    this.tvNewsCreator = tvNewsCreator;
    this.tvNewsDate = tvNewsDate;
    this.tvNewsTitle = tvNewsTitle;
    this.tvTitleEightLoading = tvTitleEightLoading;
    this.tvTitleFifthLoading = tvTitleFifthLoading;
    this.tvTitleFourthLoading = tvTitleFourthLoading;
    this.tvTitleLoading = tvTitleLoading;
    this.tvTitleSecondLoading = tvTitleSecondLoading;
    this.tvTitleSeventhLoading = tvTitleSeventhLoading;
    this.tvTitleSixthLoading = tvTitleSixthLoading;
    this.tvTitleThirdLoading = tvTitleThirdLoading;
    this.tvToolbarTitleLoading = tvToolbarTitleLoading;
    this.vLineNewsCreator = vLineNewsCreator;
    this.vLineNewsDate = vLineNewsDate;
    this.vLineTitleFifthLoading = vLineTitleFifthLoading;
    this.vLineTitleFourthLoading = vLineTitleFourthLoading;
    this.vNewsContent = vNewsContent;
    this.vTitleLoading = vTitleLoading;
    this.wvNewsContent = wvNewsContent;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater ignores the root's layout_ attributes when building
   * it.
   */
  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent. The parent is still passed so the root's layout params are built for that parent's
    // type.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    // When attachToParent is true, parent must be non-null; inflate(inflater, null, true) inflates
    // and then throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the root stays added to parent even
    // though this call throws.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout and must contain every listed id among its descendants.
   */
  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block works as a forward jump: each failed lookup breaks out to the error path
    // below and skips the constructor, while id still holds the id that failed.
    missingId: {
      // Lookups run in field order and stop at the first miss. If both appbar_detail_news_loading
      // and toolbar were absent, only appbar_detail_news_loading would be named, and toolbar would
      // never be searched.
      id = R.id.appbar_detail_news;
      // The result is cast to the variable's type, so a view of the wrong class under this id
      // throws ClassCastException here instead of being reported as missing.
      AppBarLayout appbarDetailNews = ViewBindings.findChildViewById(rootView, id);
      if (appbarDetailNews == null) {
        break missingId;
      }

      id = R.id.appbar_detail_news_loading;
      AppBarLayout appbarDetailNewsLoading = ViewBindings.findChildViewById(rootView, id);
      if (appbarDetailNewsLoading == null) {
        break missingId;
      }

      id = R.id.btn_back_loading;
      ImageView btnBackLoading = ViewBindings.findChildViewById(rootView, id);
      if (btnBackLoading == null) {
        break missingId;
      }

      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.iv_news_thumbnail;
      ImageView ivNewsThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_news_thumbnail_loading;
      ImageView ivNewsThumbnailLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsThumbnailLoading == null) {
        break missingId;
      }

      id = R.id.shimmer_news_layout;
      ShimmerFrameLayout shimmerNewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerNewsLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_news_creator;
      TextView tvNewsCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsCreator == null) {
        break missingId;
      }

      id = R.id.tv_news_date;
      TextView tvNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDate == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_eight_loading;
      TextView tvTitleEightLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEightLoading == null) {
        break missingId;
      }

      id = R.id.tv_title_fifth_loading;
      TextView tvTitleFifthLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFifthLoading == null) {
        break missingId;
      }

      id = R.id.tv_title_fourth_loading;
      TextView tvTitleFourthLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFourthLoading == null) {
        break missingId;
      }

      id = R.id.tv_title_loading;
      TextView tvTitleLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLoading == null) {
        break missingId;
      }

      id = R.id.tv_title_second_loading;
      TextView tvTitleSecondLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSecondLoading == null) {
        break missingId;
      }

      id = R.id.tv_title_seventh_loading;
      TextView tvTitleSeventhLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSeventhLoading == null) {
        break missingId;
      }

      id = R.id.tv_title_sixth_loading;
      TextView tvTitleSixthLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSixthLoading == null) {
        break missingId;
      }

      id = R.id.tv_title_third_loading;
      TextView tvTitleThirdLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleThirdLoading == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title_loading;
      TextView tvToolbarTitleLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitleLoading == null) {
        break missingId;
      }

      id = R.id.v_line_news_creator;
      View vLineNewsCreator = ViewBindings.findChildViewById(rootView, id);
      if (vLineNewsCreator == null) {
        break missingId;
      }

      id = R.id.v_line_news_date;
      View vLineNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (vLineNewsDate == null) {
        break missingId;
      }

      id = R.id.v_line_title_fifth_loading;
      View vLineTitleFifthLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLineTitleFifthLoading == null) {
        break missingId;
      }

      id = R.id.v_line_title_fourth_loading;
      View vLineTitleFourthLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLineTitleFourthLoading == null) {
        break missingId;
      }

      id = R.id.v_news_content;
      ConstraintLayout vNewsContent = ViewBindings.findChildViewById(rootView, id);
      if (vNewsContent == null) {
        break missingId;
      }

      id = R.id.v_title_loading;
      ConstraintLayout vTitleLoading = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLoading == null) {
        break missingId;
      }

      // Passing this check means all twenty-seven lookups succeeded.
      id = R.id.wv_news_content;
      WebView wvNewsContent = ViewBindings.findChildViewById(rootView, id);
      if (wvNewsContent == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeded. A root of another type therefore
      // passes all the lookups and then fails here with ClassCastException.
      return new ActivityNewsDetailBinding((ConstraintLayout) rootView, appbarDetailNews,
          appbarDetailNewsLoading, btnBackLoading, groupContent, ivNewsThumbnail,
          ivNewsThumbnailLoading, shimmerNewsLayout, toolbar, tvNewsCreator, tvNewsDate, tvNewsTitle,
          tvTitleEightLoading, tvTitleFifthLoading, tvTitleFourthLoading, tvTitleLoading,
          tvTitleSecondLoading, tvTitleSeventhLoading, tvTitleSixthLoading, tvTitleThirdLoading,
          tvToolbarTitleLoading, vLineNewsCreator, vLineNewsDate, vLineTitleFifthLoading,
          vLineTitleFourthLoading, vNewsContent, vTitleLoading, wvNewsContent);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
