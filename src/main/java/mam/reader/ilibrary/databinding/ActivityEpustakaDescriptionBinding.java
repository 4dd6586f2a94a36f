/*
 * Binds the library description screen, inflated from activity_epustaka_description, to typed
 * references. These cover a collapsing app bar with a logo and name, a progress bar, a detail
 * container and a WebView for the description. inflate builds the tree and bind looks up all seven
 * children by id, returning a binding only when every one is found. The root is a RelativeLayout,
 * and every field is a plain view rather than a nested binding.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import mam.reader.elibraryuhafiz.R;

/**
 * Fields are final and set once, so a binding refers only to the tree it was built from.
 */
public final class ActivityEpustakaDescriptionBinding implements ViewBinding {
  /**
   * The root is stored as a RelativeLayout, and getRoot returns that type so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView ivLogoEpustaka;

  @NonNull
  public final LinearLayout llBaseEpustakaDetail;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvEpustakaName;

  @NonNull
  public final WebView webViewLibraryDesc;

  /**
   * The constructor is private, so instances come only from bind once all seven views are known to
   * be non-null.
   */
  private ActivityEpustakaDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView ivLogoEpustaka, @NonNull LinearLayout llBaseEpustakaDetail,
      @NonNull ProgressBar progress, @NonNull TextView tvEpustakaName,
      @NonNull WebView webViewLibraryDesc) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.ivLogoEpustaka = ivLogoEpustaka;
    this.llBaseEpustakaDetail = llBaseEpustakaDetail;
    this.progress = progress;
    this.tvEpustakaName = tvEpustakaName;
    this.webViewLibraryDesc = webViewLibraryDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpustakaDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpustakaDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params, and attaching is
    // done by addView below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_epustaka_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws while the root may already be in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEpustakaDescriptionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    // Lookups run in this order and stop at the first null, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.iv_logo_epustaka;
      ImageView ivLogoEpustaka = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoEpustaka == null) {
        break missingId;
      }

      id = R.id.ll_base_epustaka_detail;
      LinearLayout llBaseEpustakaDetail = ViewBindings.findChildViewById(rootView, id);
      if (llBaseEpustakaDetail == null) {
        break missingId;
      }

      // The id here has the short name progress; the lookup searches only under this root, so the
      // same name used in another layout does not interfere.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_epustaka_name;
      TextView tvEpustakaName = ViewBindings.findChildViewById(rootView, id);
      if (tvEpustakaName == null) {
        break missingId;
      }

      id = R.id.web_view_library_desc;
      WebView webViewLibraryDesc = ViewBindings.findChildViewById(rootView, id);
      if (webViewLibraryDesc == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; any other type throws ClassCastException
      // after all lookups pass.
      return new ActivityEpustakaDescriptionBinding((RelativeLayout) rootView, appbar,
          collapsingToolbar, ivLogoEpustaka, llBaseEpustakaDetail, progress, tvEpustakaName,
          webViewLibraryDesc);
    }
    // For example, if appbar is found but collapsing_toolbar is not, id holds collapsing_toolbar's
    // id when the block is left, and the message ends with <package>:id/collapsing_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
