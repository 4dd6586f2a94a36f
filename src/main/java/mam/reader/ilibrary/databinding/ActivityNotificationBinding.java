/*
 * Wraps the inflated activity_notification layout, holding its RelativeLayout root, six plain
 * views and one nested binding for an included swipe-list layout. inflate builds the tree and
 * calls bind. bind checks each id in order, wraps the include root in
 * LayoutSwipeRecyclerViewBinding and builds the object only when every view is present. The first
 * missing id is reported by name in a NullPointerException.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class ActivityNotificationBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns a RelativeLayout and bind requires its root to be
   * one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton ibNotify;

  /**
   * Holds the binding of the included layout found under inc_l_swipe_recycler_view, not the
   * include's root view.
   */
  @NonNull
  public final LayoutSwipeRecyclerViewBinding incLSwipeRecyclerView;

  /**
   * A LottieAnimationView reference; like every field here, it must exist in the layout or bind
   * throws.
   */
  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llNotifyQty;

  @NonNull
  public final TextView tvNotifyQty;

  private ActivityNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageButton ibNotify,
      @NonNull LayoutSwipeRecyclerViewBinding incLSwipeRecyclerView,
      @NonNull LottieAnimationView lavLoading, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llNotifyQty, @NonNull TextView tvNotifyQty) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ibNotify = ibNotify;
    this.incLSwipeRecyclerView = incLSwipeRecyclerView;
    this.lavLoading = lavLoading;
    this.llEmpty = llEmpty;
    this.llNotifyQty = llNotifyQty;
    this.tvNotifyQty = tvNotifyQty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned regardless of attachToParent, because attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    // attachToParent true with a null parent throws a NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so a break leaves id naming exactly the view that was not found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.ib_notify;
      ImageButton ibNotify = ViewBindings.findChildViewById(rootView, id);
      if (ibNotify == null) {
        break missingId;
      }

      id = R.id.inc_l_swipe_recycler_view;
      // Found as a plain View, since it is an include root that the next line wraps.
      View incLSwipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (incLSwipeRecyclerView == null) {
        break missingId;
      }
      // An exception from this nested bind propagates before lav_loading is searched.
      LayoutSwipeRecyclerViewBinding binding_incLSwipeRecyclerView = LayoutSwipeRecyclerViewBinding.bind(incLSwipeRecyclerView);

      id = R.id.lav_loading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_notify_qty;
      LinearLayout llNotifyQty = ViewBindings.findChildViewById(rootView, id);
      if (llNotifyQty == null) {
        break missingId;
      }

      // Last of the seven lookups; passing it means every view is present.
      id = R.id.tv_notify_qty;
      TextView tvNotifyQty = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyQty == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout only after all lookups pass; any other root type throws
      // ClassCastException here.
      return new ActivityNotificationBinding((RelativeLayout) rootView, appbar, ibNotify,
          binding_incLSwipeRecyclerView, lavLoading, llEmpty, llNotifyQty, tvNotifyQty);
    }
    // Reached only through a break; the resource name of the failed id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
