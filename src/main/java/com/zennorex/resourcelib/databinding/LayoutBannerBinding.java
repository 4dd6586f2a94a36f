/*
 * Binds the layout_banner view tree: a ConstraintLayout root plus seven child views exposed as
 * public final fields. bind looks the children up in a fixed order and either returns a fully
 * filled holder or throws naming the first id it could not find, so no field is left null. inflate
 * only creates the view tree and hands it to bind.
 */
package com.zennorex.resourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zennorex.resourcelib.R;

public final class LayoutBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field refers to a view inside the root, fixed once at bind time.
   */
  @NonNull
  public final LinearLayout bannerIndicator;

  @NonNull
  public final FrameLayout ivBanner;

  @NonNull
  public final ImageView ivBottomBackground;

  @NonNull
  public final ImageView ivHeadBanner;

  @NonNull
  public final ImageView ivTopBackground;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final ViewPager viewPagerBanner;

  private LayoutBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerIndicator, @NonNull FrameLayout ivBanner,
      @NonNull ImageView ivBottomBackground, @NonNull ImageView ivHeadBanner,
      @NonNull ImageView ivTopBackground, @NonNull TextView tvPoint,
      @NonNull ViewPager viewPagerBanner) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.ivBanner = ivBanner;
    this.ivBottomBackground = ivBottomBackground;
    this.ivHeadBanner = ivHeadBanner;
    this.ivTopBackground = ivTopBackground;
    this.tvPoint = tvPoint;
    this.viewPagerBanner = viewPagerBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block acts as a shared exit: any failed lookup breaks out to the error path
    // below, while full success returns from inside.
    missingId: {
      id = R.id.banner_indicator;
      // A null here ends the search at once, so later ids are not checked; if both iv_banner and
      // tv_point were missing, only iv_banner would be named.
      LinearLayout bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      FrameLayout ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_bottom_background;
      ImageView ivBottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBackground == null) {
        break missingId;
      }

      id = R.id.iv_head_banner;
      ImageView ivHeadBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBanner == null) {
        break missingId;
      }

      id = R.id.iv_top_background;
      ImageView ivTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBackground == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.view_pager_banner;
      ViewPager viewPagerBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBanner == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root is cast, so a layout whose root is
      // not a ConstraintLayout throws ClassCastException here.
      return new LayoutBannerBinding((ConstraintLayout) rootView, bannerIndicator, ivBanner,
          ivBottomBackground, ivHeadBanner, ivTopBackground, tvPoint, viewPagerBanner);
    }
    // id still holds the last value assigned before the break, which is the one that failed, and
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
