/*
 * Inflates or wraps the home page layout and exposes its coordinator root plus seventeen required
 * parts. These are the app bar and collapsing toolbar, four category buttons, the notify and
 * scanner image buttons with their containers, the search row, two plain toolbar views, the pager
 * and the included banner. inflate always funnels into bind, which looks the parts up in field
 * order. bind either builds the binding with all of them or throws for the first one absent. The
 * banner is the only part held as a nested binding rather than as a view.
 */
package com.zennorex.resourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import com.zennorex.resourcelib.R;

/**
 * Binding for the fragment_home_page layout, written for this build in the style of the generated bindings:
 * it holds the views that the code reads from it.
 */
public final class FragmentHomePageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to CoordinatorLayout, so wrapping a root of any
   * other class throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnActHomeFrag;

  @NonNull
  public final Button btnBookHomeFrag;

  @NonNull
  public final Button btnPodCastHomeFrag;

  @NonNull
  public final Button btnVLogHomeFrag;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarHomeFrag;

  @NonNull
  public final ImageButton ibNotifyHomeFrag;

  @NonNull
  public final ImageButton ibScannerFrag;

  @NonNull
  public final ImageView iconSearch;

  /**
   * Nested binding for the included banner layout, built by passing the included view to
   * LayoutBannerBinding.bind. Reach the banner's children through this binding, not through this
   * class.
   */
  @NonNull
  public final LayoutBannerBinding lBanner;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlNotifyHomeFrag;

  @NonNull
  public final RelativeLayout rlQrScannerFrag;

  @NonNull
  public final TextView txtSearch;

  /**
   * This field and viewToolbar are typed as plain View, so any view class at these ids satisfies
   * bind. Only View methods are available on them without a cast.
   */
  @NonNull
  public final View vSecondToolbarHomePage;

  @NonNull
  public final View viewToolbar;

  @NonNull
  public final ViewPager2 vpHomeFrag;

  private FragmentHomePageBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull Button btnActHomeFrag, @NonNull Button btnBookHomeFrag, @NonNull Button btnPodCastHomeFrag, @NonNull Button btnVLogHomeFrag, @NonNull CollapsingToolbarLayout collapsingToolbarHomeFrag, @NonNull ImageButton ibNotifyHomeFrag, @NonNull ImageButton ibScannerFrag, @NonNull ImageView iconSearch, @NonNull LayoutBannerBinding lBanner, @NonNull LinearLayout llSearch, @NonNull RelativeLayout rlNotifyHomeFrag, @NonNull RelativeLayout rlQrScannerFrag, @NonNull TextView txtSearch, @NonNull View vSecondToolbarHomePage, @NonNull View viewToolbar, @NonNull ViewPager2 vpHomeFrag) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnActHomeFrag = btnActHomeFrag;
    this.btnBookHomeFrag = btnBookHomeFrag;
    this.btnPodCastHomeFrag = btnPodCastHomeFrag;
    this.btnVLogHomeFrag = btnVLogHomeFrag;
    this.collapsingToolbarHomeFrag = collapsingToolbarHomeFrag;
    this.ibNotifyHomeFrag = ibNotifyHomeFrag;
    this.ibScannerFrag = ibScannerFrag;
    this.iconSearch = iconSearch;
    this.lBanner = lBanner;
    this.llSearch = llSearch;
    this.rlNotifyHomeFrag = rlNotifyHomeFrag;
    this.rlQrScannerFrag = rlQrScannerFrag;
    this.txtSearch = txtSearch;
    this.vSecondToolbarHomePage = vSecondToolbarHomePage;
    this.viewToolbar = viewToolbar;
    this.vpHomeFrag = vpHomeFrag;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root that bind
    // needs, and the add below is explicit. attachToParent true needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // Each step stores the id before its lookup, so when a lookup fails and breaks out, id names
    // that view for the error message and later steps are never reached.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById returns the view typed as the receiving variable. A view of another
      // class at this id therefore throws ClassCastException here instead of breaking out.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_act_home_frag;
      Button btnActHomeFrag = ViewBindings.findChildViewById(rootView, id);
      if (btnActHomeFrag == null) {
        break missingId;
      }

      id = R.id.btn_book_home_frag;
      Button btnBookHomeFrag = ViewBindings.findChildViewById(rootView, id);
      if (btnBookHomeFrag == null) {
        break missingId;
      }

      id = R.id.btn_pod_cast_home_frag;
      Button btnPodCastHomeFrag = ViewBindings.findChildViewById(rootView, id);
      if (btnPodCastHomeFrag == null) {
        break missingId;
      }

      id = R.id.btn_v_log_home_frag;
      Button btnVLogHomeFrag = ViewBindings.findChildViewById(rootView, id);
      if (btnVLogHomeFrag == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_home_frag;
      CollapsingToolbarLayout collapsingToolbarHomeFrag = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarHomeFrag == null) {
        break missingId;
      }

      id = R.id.ib_notify_home_frag;
      ImageButton ibNotifyHomeFrag = ViewBindings.findChildViewById(rootView, id);
      if (ibNotifyHomeFrag == null) {
        break missingId;
      }

      id = R.id.ib_scanner_frag;
      ImageButton ibScannerFrag = ViewBindings.findChildViewById(rootView, id);
      if (ibScannerFrag == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.l_banner;
      // Looked up as a plain View because it is the root of an included layout. If the include is
      // missing, bind still breaks out with l_banner as the reported id.
      View lBanner = ViewBindings.findChildViewById(rootView, id);
      if (lBanner == null) {
        break missingId;
      }
      // The banner is wrapped right after its null check and before the remaining lookups, so any
      // failure inside LayoutBannerBinding.bind surfaces before ll_search and the later ids are
      // checked.
      LayoutBannerBinding binding_lBanner = LayoutBannerBinding.bind(lBanner);

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_notify_home_frag;
      RelativeLayout rlNotifyHomeFrag = ViewBindings.findChildViewById(rootView, id);
      if (rlNotifyHomeFrag == null) {
        break missingId;
      }

      id = R.id.rl_qr_scanner_frag;
      RelativeLayout rlQrScannerFrag = ViewBindings.findChildViewById(rootView, id);
      if (rlQrScannerFrag == null) {
        break missingId;
      }

      id = R.id.txt_search;
      TextView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.v_second_toolbar_home_page;
      View vSecondToolbarHomePage = ViewBindings.findChildViewById(rootView, id);
      if (vSecondToolbarHomePage == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      id = R.id.vp_home_frag;
      ViewPager2 vpHomeFrag = ViewBindings.findChildViewById(rootView, id);
      if (vpHomeFrag == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The banner goes in as its binding, not
      // as the raw view.
      return new FragmentHomePageBinding((CoordinatorLayout) rootView, appBarLayout, btnActHomeFrag, btnBookHomeFrag, btnPodCastHomeFrag, btnVLogHomeFrag, collapsingToolbarHomeFrag, ibNotifyHomeFrag, ibScannerFrag, iconSearch, binding_lBanner, llSearch, rlNotifyHomeFrag, rlQrScannerFrag, txtSearch, vSecondToolbarHomePage, viewToolbar, vpHomeFrag);
    }
    // Resolves the stored id to its package-qualified resource name, so a missing vp_home_frag
    // ends the message with ":id/vp_home_frag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
