/*
 * Holds typed references to the three views of the activity_donation_box layout, an app bar, a
 * TabLayout and a ViewPager2, under a ConstraintLayout root. Either inflate overload inflates the
 * layout, optionally adds it to a parent, and hands the root to bind. bind looks up each id in
 * order and throws naming the first one not found, so a returned binding has no null fields.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import mam.reader.elibraryuhafiz.R;

public final class ActivityDonationBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarDonationBox;

  @NonNull
  public final TabLayout tabLayoutDonation;

  @NonNull
  public final ViewPager2 viewPagerDonation;

  private ActivityDonationBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarDonationBox, @NonNull TabLayout tabLayoutDonation,
      @NonNull ViewPager2 viewPagerDonation) {
    this.rootView = rootView;
    this.appbarDonationBox = appbarDonationBox;
    this.tabLayoutDonation = tabLayoutDonation;
    this.viewPagerDonation = viewPagerDonation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonationBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonationBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; a non-null parent only lends layout parameters,
    // and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_donation_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDonationBoxBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here with id still set to that view's id, so the message after
    // the block names it.
    missingId: {
      id = R.id.appbar_donation_box;
      AppBarLayout appbarDonationBox = ViewBindings.findChildViewById(rootView, id);
      if (appbarDonationBox == null) {
        break missingId;
      }

      id = R.id.tab_layout_donation;
      TabLayout tabLayoutDonation = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDonation == null) {
        break missingId;
      }

      id = R.id.view_pager_donation;
      ViewPager2 viewPagerDonation = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerDonation == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ActivityDonationBoxBinding((ConstraintLayout) rootView, appbarDonationBox,
          tabLayoutDonation, viewPagerDonation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
