/*
 * Inflates or wraps the intro layout and exposes its root plus six required child views: four
 * buttons, a ViewPager2 and its scrolling page indicator. Both inflate overloads end in bind,
 * which looks each child up by id. It builds the binding only once every child is found, and any
 * miss throws instead of returning a partial binding. All fields are final and are set once by the
 * private constructor.
 */
package com.zennorex.resourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import com.zennorex.resourcelib.R;

/**
 * Binding for the activity_intro layout, written for this build in the style of the generated bindings:
 * it holds the views that the code reads from it.
 */
public final class ActivityIntroBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a root of any other
   * class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnPrivacyPolicy;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnToc;

  /**
   * The pager and its indicator are separate fields, and nothing in this class links them to each
   * other.
   */
  @NonNull
  public final ViewPager2 introPager;

  @NonNull
  public final ScrollingPagerIndicator introPagerIndicator;

  private ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin, @NonNull Button btnPrivacyPolicy, @NonNull Button btnRegister, @NonNull Button btnToc, @NonNull ViewPager2 introPager, @NonNull ScrollingPagerIndicator introPagerIndicator) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnRegister = btnRegister;
    this.btnToc = btnToc;
    this.introPager = introPager;
    this.introPagerIndicator = introPagerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the returned view is the layout root rather
    // than parent, and bind needs that root. Any adding happens explicitly below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it still names the first view that was
    // missing.
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_privacy_policy;
      Button btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_toc;
      Button btnToc = ViewBindings.findChildViewById(rootView, id);
      if (btnToc == null) {
        break missingId;
      }

      id = R.id.intro_pager;
      ViewPager2 introPager = ViewBindings.findChildViewById(rootView, id);
      if (introPager == null) {
        break missingId;
      }

      id = R.id.intro_pager_indicator;
      ScrollingPagerIndicator introPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (introPagerIndicator == null) {
        break missingId;
      }

      return new ActivityIntroBinding((ConstraintLayout) rootView, btnLogin, btnPrivacyPolicy, btnRegister, btnToc, introPager, introPagerIndicator);
    }
    // getResourceName gives the package-qualified name, so a missing btn_toc ends the message with
    // ":id/btn_toc" after the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
