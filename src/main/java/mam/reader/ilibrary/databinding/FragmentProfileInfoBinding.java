/*
 * Holds typed references to the views of the fragment_profile_info layout, so a caller can reach
 * each one without doing its own lookups. An instance comes from inflate, which inflates the
 * layout and hands its root to bind, or from bind called on a root the caller already has. The
 * private constructor only stores what bind found. bind looks up all 29 required ids in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException that names its
 * resource. The root must be a RelativeLayout, because bind casts it before building the instance
 * and getRoot returns it.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import mam.reader.elibraryuhafiz.R;

/**
 * Final and built only through the static factories, so every instance has passed bind's check for
 * each of its views.
 */
public final class FragmentProfileInfoBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed through getRoot as the ViewBinding contract
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout ablDetailProfile;

  @NonNull
  public final Button btnCancelFollowProfileInfo;

  @NonNull
  public final Button btnFollowProfileInfo;

  @NonNull
  public final ImageButton btnMoreProfileInfo;

  @NonNull
  public final Button btnShowProfileInfo;

  @NonNull
  public final Button btnUnblockProfileInfo;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarProfileInfo;

  @NonNull
  public final ImageButton ibChangeAvatar;

  @NonNull
  public final ImageView ivAvatarProfileInfo;

  @NonNull
  public final ImageView ivLabelProfileInfo;

  @NonNull
  public final ImageView ivTint;

  @NonNull
  public final LinearLayout llBaseProfileInfo;

  @NonNull
  public final LinearLayout llStatusProfileInfo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ShimmerFrameLayout sfProfileDetail;

  @NonNull
  public final SpinKitView spinKitLoading;

  @NonNull
  public final TabLayout tabLayoutProfileInfo;

  @NonNull
  public final TextView tvAboutProfileInfo;

  @NonNull
  public final TextView tvFollowerLabelProfileInfo;

  @NonNull
  public final TextView tvFollowerProfileInfo;

  @NonNull
  public final TextView tvFollowingProfileInfo;

  @NonNull
  public final TextView tvStatusProfileInfo;

  @NonNull
  public final TextView tvUsernameProfileInfo;

  @NonNull
  public final TextView tvfollowingLabelProfileInfo;

  @NonNull
  public final LinearLayout vDonationProfileInfo;

  @NonNull
  public final LinearLayout vFollowerProfileInfo;

  @NonNull
  public final LinearLayout vFollowingProfileInfo;

  @NonNull
  public final ViewPager2 viewPagerProfileInfo;

  /**
   * Typed as plain View, so bind accepts any kind of view carrying this id, unlike the fields
   * above, whose declared types the lookup result must match.
   */
  @NonNull
  public final View viewUpProfileHistory;

  /**
   * Private and unchecked: it stores its arguments as given and relies on bind to have rejected
   * nulls. Adding a field therefore means adding a parameter, an assignment here and a lookup in
   * bind.
   */
  private FragmentProfileInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout ablDetailProfile, @NonNull Button btnCancelFollowProfileInfo,
      @NonNull Button btnFollowProfileInfo, @NonNull ImageButton btnMoreProfileInfo,
      @NonNull Button btnShowProfileInfo, @NonNull Button btnUnblockProfileInfo,
      @NonNull CollapsingToolbarLayout collapsingToolbarProfileInfo,
      @NonNull ImageButton ibChangeAvatar, @NonNull ImageView ivAvatarProfileInfo,
      @NonNull ImageView ivLabelProfileInfo, @NonNull ImageView ivTint,
      @NonNull LinearLayout llBaseProfileInfo, @NonNull LinearLayout llStatusProfileInfo,
      @NonNull ProgressBar progress, @NonNull ShimmerFrameLayout sfProfileDetail,
      @NonNull SpinKitView spinKitLoading, @NonNull TabLayout tabLayoutProfileInfo,
      @NonNull TextView tvAboutProfileInfo, @NonNull TextView tvFollowerLabelProfileInfo,
      @NonNull TextView tvFollowerProfileInfo, @NonNull TextView tvFollowingProfileInfo,
      @NonNull TextView tvStatusProfileInfo, @NonNull TextView tvUsernameProfileInfo,
      @NonNull TextView tvfollowingLabelProfileInfo, @NonNull LinearLayout vDonationProfileInfo,
      @NonNull LinearLayout vFollowerProfileInfo, @NonNull LinearLayout vFollowingProfileInfo,
      @NonNull ViewPager2 viewPagerProfileInfo, @NonNull View viewUpProfileHistory) {
    this.rootView = rootView;
    this.ablDetailProfile = ablDetailProfile;
    this.btnCancelFollowProfileInfo = btnCancelFollowProfileInfo;
    this.btnFollowProfileInfo = btnFollowProfileInfo;
    this.btnMoreProfileInfo = btnMoreProfileInfo;
    this.btnShowProfileInfo = btnShowProfileInfo;
    this.btnUnblockProfileInfo = btnUnblockProfileInfo;
    this.collapsingToolbarProfileInfo = collapsingToolbarProfileInfo;
    this.ibChangeAvatar = ibChangeAvatar;
    this.ivAvatarProfileInfo = ivAvatarProfileInfo;
    this.ivLabelProfileInfo = ivLabelProfileInfo;
    this.ivTint = ivTint;
    this.llBaseProfileInfo = llBaseProfileInfo;
    this.llStatusProfileInfo = llStatusProfileInfo;
    this.progress = progress;
    this.sfProfileDetail = sfProfileDetail;
    this.spinKitLoading = spinKitLoading;
    this.tabLayoutProfileInfo = tabLayoutProfileInfo;
    this.tvAboutProfileInfo = tvAboutProfileInfo;
    this.tvFollowerLabelProfileInfo = tvFollowerLabelProfileInfo;
    this.tvFollowerProfileInfo = tvFollowerProfileInfo;
    this.tvFollowingProfileInfo = tvFollowingProfileInfo;
    this.tvStatusProfileInfo = tvStatusProfileInfo;
    this.tvUsernameProfileInfo = tvUsernameProfileInfo;
    this.tvfollowingLabelProfileInfo = tvfollowingLabelProfileInfo;
    this.vDonationProfileInfo = vDonationProfileInfo;
    this.vFollowerProfileInfo = vFollowerProfileInfo;
    this.vFollowingProfileInfo = vFollowingProfileInfo;
    this.viewPagerProfileInfo = viewPagerProfileInfo;
    this.viewUpProfileHistory = viewUpProfileHistory;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, the same object bind received and
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached root. With a null parent, LayoutInflater has no parent to build
   * layout params from, so the root's own layout_ attributes from the XML are dropped.
   */
  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the root afterwards, because LayoutInflater
   * returns the parent rather than the inflated root when it attaches, and bind needs the root.
   * Passing the parent still lets the root get layout params from it. Passing attachToParent true
   * with a null parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_info, parent, false);
    // The root is added only after inflation finishes, so it joins the parent as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block turns every failed lookup into one exit path. id always holds the lookup in
   * progress, so when a break leaves the block, the code after it knows which view was missing.
   * Only the first missing id in this order is reported, even if several are absent.
   */
  @NonNull
  public static FragmentProfileInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.abl_detail_profile;
      // findChildViewById returns null when no view with this id is found under rootView. A view
      // that has the id but a different class is not null; it fails with a ClassCastException at
      // this assignment instead, because the generic result is cast to the local's type.
      AppBarLayout ablDetailProfile = ViewBindings.findChildViewById(rootView, id);
      if (ablDetailProfile == null) {
        break missingId;
      }

      id = R.id.btn_cancel_follow_profile_info;
      Button btnCancelFollowProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelFollowProfileInfo == null) {
        break missingId;
      }

      id = R.id.btn_follow_profile_info;
      Button btnFollowProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowProfileInfo == null) {
        break missingId;
      }

      id = R.id.btn_more_profile_info;
      ImageButton btnMoreProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreProfileInfo == null) {
        break missingId;
      }

      id = R.id.btn_show_profile_info;
      Button btnShowProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnShowProfileInfo == null) {
        break missingId;
      }

      id = R.id.btn_unblock_profile_info;
      Button btnUnblockProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnUnblockProfileInfo == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_profile_info;
      CollapsingToolbarLayout collapsingToolbarProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarProfileInfo == null) {
        break missingId;
      }

      id = R.id.ib_changeAvatar;
      ImageButton ibChangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ibChangeAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_profile_info;
      ImageView ivAvatarProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarProfileInfo == null) {
        break missingId;
      }

      id = R.id.iv_label_profile_info;
      ImageView ivLabelProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelProfileInfo == null) {
        break missingId;
      }

      id = R.id.iv_tint;
      ImageView ivTint = ViewBindings.findChildViewById(rootView, id);
      if (ivTint == null) {
        break missingId;
      }

      id = R.id.ll_base_profile_info;
      LinearLayout llBaseProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBaseProfileInfo == null) {
        break missingId;
      }

      id = R.id.ll_status_profile_info;
      LinearLayout llStatusProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStatusProfileInfo == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sf_profile_detail;
      ShimmerFrameLayout sfProfileDetail = ViewBindings.findChildViewById(rootView, id);
      if (sfProfileDetail == null) {
        break missingId;
      }

      id = R.id.spin_kit_loading;
      SpinKitView spinKitLoading = ViewBindings.findChildViewById(rootView, id);
      if (spinKitLoading == null) {
        break missingId;
      }

      id = R.id.tab_layout_profile_info;
      TabLayout tabLayoutProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutProfileInfo == null) {
        break missingId;
      }

      // Example: if the layout lacked tv_about_profile_info, the 17 lookups before it succeed, id
      // is left holding R.id.tv_about_profile_info, the break jumps past the return, and the
      // exception text ends with that id's resource name.
      id = R.id.tv_about_profile_info;
      TextView tvAboutProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutProfileInfo == null) {
        break missingId;
      }

      id = R.id.tv_follower_label_profile_info;
      TextView tvFollowerLabelProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowerLabelProfileInfo == null) {
        break missingId;
      }

      id = R.id.tv_follower_profile_info;
      TextView tvFollowerProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowerProfileInfo == null) {
        break missingId;
      }

      id = R.id.tv_following_profile_info;
      TextView tvFollowingProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingProfileInfo == null) {
        break missingId;
      }

      id = R.id.tv_status_profile_info;
      TextView tvStatusProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusProfileInfo == null) {
        break missingId;
      }

      id = R.id.tv_username_profile_info;
      TextView tvUsernameProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameProfileInfo == null) {
        break missingId;
      }

      id = R.id.tvfollowing_label_profile_info;
      TextView tvfollowingLabelProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvfollowingLabelProfileInfo == null) {
        break missingId;
      }

      id = R.id.v_donation_profile_info;
      LinearLayout vDonationProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (vDonationProfileInfo == null) {
        break missingId;
      }

      id = R.id.v_follower_profile_info;
      LinearLayout vFollowerProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (vFollowerProfileInfo == null) {
        break missingId;
      }

      id = R.id.v_following_profile_info;
      LinearLayout vFollowingProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (vFollowingProfileInfo == null) {
        break missingId;
      }

      id = R.id.view_pager_profile_info;
      ViewPager2 viewPagerProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerProfileInfo == null) {
        break missingId;
      }

      id = R.id.view_up_profile_history;
      View viewUpProfileHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewUpProfileHistory == null) {
        break missingId;
      }

      // Reached only after all 29 lookups succeed. The cast throws a ClassCastException, not the
      // missing-view exception, if the layout's root is not a RelativeLayout.
      return new FragmentProfileInfoBinding((RelativeLayout) rootView, ablDetailProfile,
          btnCancelFollowProfileInfo, btnFollowProfileInfo, btnMoreProfileInfo,
          btnShowProfileInfo, btnUnblockProfileInfo, collapsingToolbarProfileInfo, ibChangeAvatar,
          ivAvatarProfileInfo, ivLabelProfileInfo, ivTint, llBaseProfileInfo, llStatusProfileInfo,
          progress, sfProfileDetail, spinKitLoading, tabLayoutProfileInfo, tvAboutProfileInfo,
          tvFollowerLabelProfileInfo, tvFollowerProfileInfo, tvFollowingProfileInfo,
          tvStatusProfileInfo, tvUsernameProfileInfo, tvfollowingLabelProfileInfo,
          vDonationProfileInfo, vFollowerProfileInfo, vFollowingProfileInfo, viewPagerProfileInfo,
          viewUpProfileHistory);
    }
    // Only reached through a break, so id is the id whose lookup failed; getResourceName gives it
    // in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
