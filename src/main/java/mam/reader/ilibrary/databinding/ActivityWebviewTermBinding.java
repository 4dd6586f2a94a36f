/*
 * Binds the terms screen's layout to typed references: a toolbar inside an app bar, a title, a
 * back control, an accept button and a decline button in a row, a progress bar, and a WebView
 * inside a scroll view. inflate builds the tree and hands its root to bind, which looks up all ten
 * required children and builds the binding only when every one exists. The root is held as a
 * ConstraintLayout and returned by getRoot.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import mam.reader.elibraryuhafiz.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityWebviewTermBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout apptoolbarTerm;

  @NonNull
  public final Button btnAcceptTerm;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnDeclineTerm;

  @NonNull
  public final MaterialProgressBar mpProgress;

  @NonNull
  public final ScrollView scWebviewTerm;

  @NonNull
  public final Toolbar toolbarTerm;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final LinearLayout vButtonTerm;

  @NonNull
  public final WebView webviewTerm;

  /**
   * Reached only from bind after every lookup succeeded, so each of the ten view fields is
   * non-null.
   */
  private ActivityWebviewTermBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout apptoolbarTerm, @NonNull Button btnAcceptTerm,
      @NonNull ImageView btnBack, @NonNull Button btnDeclineTerm,
      @NonNull MaterialProgressBar mpProgress, @NonNull ScrollView scWebviewTerm,
      @NonNull Toolbar toolbarTerm, @NonNull TextView toolbarTitle, @NonNull LinearLayout vButtonTerm,
      @NonNull WebView webviewTerm) {
    this.rootView = rootView;
    this.apptoolbarTerm = apptoolbarTerm;
    this.btnAcceptTerm = btnAcceptTerm;
    this.btnBack = btnBack;
    this.btnDeclineTerm = btnDeclineTerm;
    this.mpProgress = mpProgress;
    this.scWebviewTerm = scWebviewTerm;
    this.toolbarTerm = toolbarTerm;
    this.toolbarTitle = toolbarTitle;
    this.vButtonTerm = vButtonTerm;
    this.webviewTerm = webviewTerm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not the parent, is bound; when
    // attachToParent is true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_webview_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewTermBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked alphabetically from apptoolbar_term to webview_term, and the first missing
    // one stops the block and is the one reported.
    missingId: {
      id = R.id.apptoolbar_term;
      AppBarLayout apptoolbarTerm = ViewBindings.findChildViewById(rootView, id);
      if (apptoolbarTerm == null) {
        break missingId;
      }

      id = R.id.btn_accept_term;
      Button btnAcceptTerm = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptTerm == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_decline_term;
      Button btnDeclineTerm = ViewBindings.findChildViewById(rootView, id);
      if (btnDeclineTerm == null) {
        break missingId;
      }

      // This id name is also used by the web view screen's layout, but the lookup only searches
      // below this rootView, so it returns this layout's progress bar.
      id = R.id.mp_progress;
      MaterialProgressBar mpProgress = ViewBindings.findChildViewById(rootView, id);
      if (mpProgress == null) {
        break missingId;
      }

      id = R.id.sc_webview_term;
      ScrollView scWebviewTerm = ViewBindings.findChildViewById(rootView, id);
      if (scWebviewTerm == null) {
        break missingId;
      }

      id = R.id.toolbar_term;
      // Declared as the AppCompat Toolbar, so the view under this id must be that class or one of
      // its subclasses; the cast fails otherwise.
      Toolbar toolbarTerm = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTerm == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.v_button_term;
      LinearLayout vButtonTerm = ViewBindings.findChildViewById(rootView, id);
      if (vButtonTerm == null) {
        break missingId;
      }

      id = R.id.webview_term;
      WebView webviewTerm = ViewBindings.findChildViewById(rootView, id);
      if (webviewTerm == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws after all lookups
      // have already succeeded.
      return new ActivityWebviewTermBinding((ConstraintLayout) rootView, apptoolbarTerm,
          btnAcceptTerm, btnBack, btnDeclineTerm, mpProgress, scWebviewTerm, toolbarTerm,
          toolbarTitle, vButtonTerm, webviewTerm);
    }
    // For example, if btn_decline_term is absent, id still holds that id when the block breaks,
    // and the message ends in id/btn_decline_term.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
