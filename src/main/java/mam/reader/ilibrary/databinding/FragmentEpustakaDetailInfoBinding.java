/*
 * Resolves the 24 views of the e-pustaka detail info fragment layout into final fields of one
 * binding whose root is a ConstraintLayout. They include an AppBarLayout with a
 * CollapsingToolbarLayout, three Buttons, an ImageButton, a ProgressBar, a TabLayout, a
 * ViewPager2, a ConstraintLayout Group and several text, image and linear layout views. The
 * inflate overloads create the tree and hand it to bind, which checks each id in alphabetical
 * order of the id names and passes the whole set to the private constructor only when all 24 are
 * present.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import mam.reader.elibraryuhafiz.R;

/**
 * The private constructor makes bind the only way to get an instance, so any binding in hand has
 * all 24 views set.
 */
public final class FragmentEpustakaDetailInfoBinding implements ViewBinding {
  /**
   * Stored privately and returned by getRoot as a ConstraintLayout, matching the cast made in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnJoinMember;

  @NonNull
  public final Button btnRequestJoin;

  @NonNull
  public final Button btnShowProfileInfo;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A ConstraintLayout Group is a helper rather than a container: a visibility set on it applies
   * to each view it references, yet here it is found and held like any other view.
   */
  @NonNull
  public final Group gEpustakaDetailContent;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivLogoEpustaka;

  @NonNull
  public final LinearLayout lViewpager;

  @NonNull
  public final LinearLayout llBaseEpustakaDetail;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCollectionCount;

  @NonNull
  public final TextView tvEpustakaName;

  @NonNull
  public final TextView tvEpustakaNext;

  @NonNull
  public final TextView tvLabelCollection;

  @NonNull
  public final TextView tvLabelMember;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments must follow the field order; with eight TextViews, four LinearLayouts, three Buttons
   * and two ImageViews sharing types, swapping two of a kind would compile but bind the wrong
   * views.
   */
  private FragmentEpustakaDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button btnJoinMember, @NonNull Button btnRequestJoin,
      @NonNull Button btnShowProfileInfo, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull Group gEpustakaDetailContent, @NonNull ImageButton ibShare,
      @NonNull ImageView ivLabel, @NonNull ImageView ivLogoEpustaka,
      @NonNull LinearLayout lViewpager, @NonNull LinearLayout llBaseEpustakaDetail,
      @NonNull LinearLayout llCollection, @NonNull LinearLayout llMember,
      @NonNull ProgressBar progress, @NonNull TabLayout tabLayout, @NonNull TextView tvAbout,
      @NonNull TextView tvCategory, @NonNull TextView tvCollectionCount,
      @NonNull TextView tvEpustakaName, @NonNull TextView tvEpustakaNext,
      @NonNull TextView tvLabelCollection, @NonNull TextView tvLabelMember,
      @NonNull TextView tvMemberCount, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnJoinMember = btnJoinMember;
    this.btnRequestJoin = btnRequestJoin;
    this.btnShowProfileInfo = btnShowProfileInfo;
    this.collapsingToolbar = collapsingToolbar;
    this.gEpustakaDetailContent = gEpustakaDetailContent;
    this.ibShare = ibShare;
    this.ivLabel = ivLabel;
    this.ivLogoEpustaka = ivLogoEpustaka;
    this.lViewpager = lViewpager;
    this.llBaseEpustakaDetail = llBaseEpustakaDetail;
    this.llCollection = llCollection;
    this.llMember = llMember;
    this.progress = progress;
    this.tabLayout = tabLayout;
    this.tvAbout = tvAbout;
    this.tvCategory = tvCategory;
    this.tvCollectionCount = tvCollectionCount;
    this.tvEpustakaName = tvEpustakaName;
    this.tvEpustakaNext = tvEpustakaNext;
    this.tvLabelCollection = tvLabelCollection;
    this.tvLabelMember = tvLabelMember;
    this.tvMemberCount = tvMemberCount;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same ConstraintLayout given to the constructor; ViewBinding declares a View
   * return, narrowed here by a covariant override so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpustakaDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes get no layout
    // parameters and the caller must place it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpustakaDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; the parent only supplies layout parameters, and the
    // addView below does the attaching, which throws a NullPointerException if attachToParent is
    // true but parent is null.
    View root = inflater.inflate(R.layout.fragment_epustaka_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpustakaDetailInfoBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // Lookups stop at the first missing id, so with 24 views the order decides what is reported: a
    // layout lacking both appbar and view_pager names appbar, while a lone missing view_pager is
    // reported only after 23 lookups succeed.
    missingId: {
      id = R.id.appbar;
      // findChildViewById returns a generic type, so a view with this id of another class causes a
      // ClassCastException at this assignment, not a null and not the missing-view message.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_join_member;
      Button btnJoinMember = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinMember == null) {
        break missingId;
      }

      id = R.id.btn_request_join;
      Button btnRequestJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestJoin == null) {
        break missingId;
      }

      id = R.id.btn_show_profile_info;
      Button btnShowProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnShowProfileInfo == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.g_epustaka_detail_content;
      // A Group is a View subclass, so the same lookup finds it; it must be declared in this
      // layout under this id.
      Group gEpustakaDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (gEpustakaDetailContent == null) {
        break missingId;
      }

      id = R.id.ib_share;
      ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_logo_epustaka;
      ImageView ivLogoEpustaka = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoEpustaka == null) {
        break missingId;
      }

      id = R.id.l_viewpager;
      LinearLayout lViewpager = ViewBindings.findChildViewById(rootView, id);
      if (lViewpager == null) {
        break missingId;
      }

      id = R.id.ll_base_epustaka_detail;
      LinearLayout llBaseEpustakaDetail = ViewBindings.findChildViewById(rootView, id);
      if (llBaseEpustakaDetail == null) {
        break missingId;
      }

      id = R.id.ll_collection;
      LinearLayout llCollection = ViewBindings.findChildViewById(rootView, id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = ViewBindings.findChildViewById(rootView, id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_collection_count;
      TextView tvCollectionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionCount == null) {
        break missingId;
      }

      id = R.id.tv_epustaka_name;
      TextView tvEpustakaName = ViewBindings.findChildViewById(rootView, id);
      if (tvEpustakaName == null) {
        break missingId;
      }

      id = R.id.tv_epustaka_next;
      TextView tvEpustakaNext = ViewBindings.findChildViewById(rootView, id);
      if (tvEpustakaNext == null) {
        break missingId;
      }

      id = R.id.tv_label_collection;
      TextView tvLabelCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCollection == null) {
        break missingId;
      }

      id = R.id.tv_label_member;
      TextView tvLabelMember = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMember == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Last required lookup; passing it means all 24 local references are non-null for the
      // constructor call.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast, not checked; a layout whose top element is not a ConstraintLayout throws
      // a ClassCastException here after every lookup has passed.
      return new FragmentEpustakaDetailInfoBinding((ConstraintLayout) rootView, appbar,
          btnJoinMember, btnRequestJoin, btnShowProfileInfo, collapsingToolbar,
          gEpustakaDetailContent, ibShare, ivLabel, ivLogoEpustaka, lViewpager,
          llBaseEpustakaDetail, llCollection, llMember, progress, tabLayout, tvAbout, tvCategory,
          tvCollectionCount, tvEpustakaName, tvEpustakaNext, tvLabelCollection, tvLabelMember,
          tvMemberCount, viewPager);
    }
    // Reached only through a break; getResourceName converts the numeric id to a
    // package:type/entry string, ending in id/tab_layout when tab_layout is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
