/*
 * Binds the video detail screen's layout to typed, non-null view references so an activity can
 * reach its widgets without per-view lookups. Callers use one of the inflate methods or call bind
 * on an existing view. Both inflate paths build the view tree and then pass its root to bind. bind
 * looks up every required child in turn and calls the private constructor only when all of them
 * exist; otherwise it throws and names the first missing id. The two included layouts are kept as
 * their own binding objects rather than as plain views, so their inner widgets are reached through
 * those bindings.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import mam.reader.elibraryuhafiz.R;

public final class ActivityVideoDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it receives to
   * RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView btnAllComment;

  @NonNull
  public final Button btnShowDescription;

  @NonNull
  public final CircleImageView civUser;

  @NonNull
  public final EditText etCommentToShow;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ImageButton ibPlayBy;

  /**
   * Binding for an included layout, not a view; reach its widgets through its own fields and its
   * top view through its getRoot.
   */
  @NonNull
  public final LayoutProgressSmallBinding incPbLoadingVideo;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivSource;

  @NonNull
  public final ImageView ivUnlike;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ImageView ivVideoThumbnail;

  @NonNull
  public final LinearLayout llClickComment;

  @NonNull
  public final LinearLayout llPlayBy;

  @NonNull
  public final LinearLayout llRelatedVideo;

  @NonNull
  public final LinearLayout llVideoDetailComment;

  @NonNull
  public final LinearLayout llVideoPlayYoutube;

  /**
   * Also a nested binding for an included layout, built in bind from the include's root view.
   */
  @NonNull
  public final LayoutMdlsBinding mdls;

  @NonNull
  public final NestedScrollView nvContent;

  @NonNull
  public final RelativeLayout rlContentVideoDetail;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvRelatedVideo;

  @NonNull
  public final SpinKitView spinKitLoading;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDatePublication;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPlayBy;

  @NonNull
  public final TextView tvPublisher;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTotalLike;

  @NonNull
  public final TextView tvTotalUnlike;

  @NonNull
  public final TextView tvYear;

  /**
   * Typed as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View vClickComment;

  @NonNull
  public final PlayerView vvVideo;

  /**
   * Private, so the only way in is through bind, which calls this only after every lookup returned
   * a view; no field can therefore hold null.
   */
  private ActivityVideoDetailBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull TextView btnAllComment, @NonNull Button btnShowDescription,
      @NonNull CircleImageView civUser, @NonNull EditText etCommentToShow,
      @NonNull FrameLayout flLoading, @NonNull ImageButton ibPlayBy,
      @NonNull LayoutProgressSmallBinding incPbLoadingVideo, @NonNull ImageView ivLike,
      @NonNull ImageView ivSource, @NonNull ImageView ivUnlike, @NonNull ImageView ivVideoPlay,
      @NonNull ImageView ivVideoThumbnail, @NonNull LinearLayout llClickComment,
      @NonNull LinearLayout llPlayBy, @NonNull LinearLayout llRelatedVideo,
      @NonNull LinearLayout llVideoDetailComment, @NonNull LinearLayout llVideoPlayYoutube,
      @NonNull LayoutMdlsBinding mdls, @NonNull NestedScrollView nvContent,
      @NonNull RelativeLayout rlContentVideoDetail, @NonNull RecyclerView rvComment,
      @NonNull RecyclerView rvRelatedVideo, @NonNull SpinKitView spinKitLoading,
      @NonNull TextView tvCategory, @NonNull TextView tvComment,
      @NonNull TextView tvDatePublication, @NonNull TextView tvDescription,
      @NonNull TextView tvPlayBy, @NonNull TextView tvPublisher, @NonNull TextView tvSource,
      @NonNull TextView tvTotalLike, @NonNull TextView tvTotalUnlike, @NonNull TextView tvYear,
      @NonNull View vClickComment, @NonNull PlayerView vvVideo) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnAllComment = btnAllComment;
    this.btnShowDescription = btnShowDescription;
    this.civUser = civUser;
    this.etCommentToShow = etCommentToShow;
    this.flLoading = flLoading;
    this.ibPlayBy = ibPlayBy;
    this.incPbLoadingVideo = incPbLoadingVideo;
    this.ivLike = ivLike;
    this.ivSource = ivSource;
    this.ivUnlike = ivUnlike;
    this.ivVideoPlay = ivVideoPlay;
    this.ivVideoThumbnail = ivVideoThumbnail;
    this.llClickComment = llClickComment;
    this.llPlayBy = llPlayBy;
    this.llRelatedVideo = llRelatedVideo;
    this.llVideoDetailComment = llVideoDetailComment;
    this.llVideoPlayYoutube = llVideoPlayYoutube;
    this.mdls = mdls;
    this.nvContent = nvContent;
    this.rlContentVideoDetail = rlContentVideoDetail;
    this.rvComment = rvComment;
    this.rvRelatedVideo = rvRelatedVideo;
    this.spinKitLoading = spinKitLoading;
    this.tvCategory = tvCategory;
    this.tvComment = tvComment;
    this.tvDatePublication = tvDatePublication;
    this.tvDescription = tvDescription;
    this.tvPlayBy = tvPlayBy;
    this.tvPublisher = tvPublisher;
    this.tvSource = tvSource;
    this.tvTotalLike = tvTotalLike;
    this.tvTotalUnlike = tvTotalUnlike;
    this.tvYear = tvYear;
    this.vClickComment = vClickComment;
    this.vvVideo = vvVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind; after inflate(inflater) it has no parent
    // until the caller attaches it, for example as the activity's content view.
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so the root's
    // layout_* attributes are ignored until it is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params, and
    // LayoutInflater would return the parent instead of the layout root if asked to attach, which
    // bind could not use.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already built at this point, so any missing child is reported by bind's
    // exception instead of appearing later as a null field.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which the error message below needs.
    int id;
    // Any failed lookup breaks out of this labelled block, skips the return and falls through to
    // the throw; the block is left normally only by returning.
    missingId: {
      // Lookups run in alphabetical order of id name, and only the first miss is reported: if both
      // appbar and tv_year were absent, the error would name appbar.
      id = R.id.appbar;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no match exists. Its result is cast to the declared type, so a view of the wrong
      // class throws ClassCastException here instead of giving null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_all_comment;
      TextView btnAllComment = ViewBindings.findChildViewById(rootView, id);
      if (btnAllComment == null) {
        break missingId;
      }

      id = R.id.btn_show_description;
      Button btnShowDescription = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDescription == null) {
        break missingId;
      }

      id = R.id.civ_user;
      CircleImageView civUser = ViewBindings.findChildViewById(rootView, id);
      if (civUser == null) {
        break missingId;
      }

      id = R.id.et_comment_to_show;
      EditText etCommentToShow = ViewBindings.findChildViewById(rootView, id);
      if (etCommentToShow == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.ib_play_by;
      ImageButton ibPlayBy = ViewBindings.findChildViewById(rootView, id);
      if (ibPlayBy == null) {
        break missingId;
      }

      id = R.id.inc_pb_loading_video;
      // Included layouts are looked up as plain View, because the include's root is the only view
      // this layout knows by that id.
      View incPbLoadingVideo = ViewBindings.findChildViewById(rootView, id);
      if (incPbLoadingVideo == null) {
        break missingId;
      }
      // Wraps the include's root in its own binding; this runs only after the null check, so it
      // never receives null.
      LayoutProgressSmallBinding binding_incPbLoadingVideo = LayoutProgressSmallBinding.bind(incPbLoadingVideo);

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_source;
      ImageView ivSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.iv_unlike;
      ImageView ivUnlike = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlike == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_thumbnail;
      ImageView ivVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.ll_click_comment;
      LinearLayout llClickComment = ViewBindings.findChildViewById(rootView, id);
      if (llClickComment == null) {
        break missingId;
      }

      id = R.id.ll_play_by;
      LinearLayout llPlayBy = ViewBindings.findChildViewById(rootView, id);
      if (llPlayBy == null) {
        break missingId;
      }

      id = R.id.ll_related_video;
      LinearLayout llRelatedVideo = ViewBindings.findChildViewById(rootView, id);
      if (llRelatedVideo == null) {
        break missingId;
      }

      id = R.id.ll_video_detail_comment;
      LinearLayout llVideoDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (llVideoDetailComment == null) {
        break missingId;
      }

      id = R.id.ll_video_play_youtube;
      LinearLayout llVideoPlayYoutube = ViewBindings.findChildViewById(rootView, id);
      if (llVideoPlayYoutube == null) {
        break missingId;
      }

      id = R.id.mdls;
      // Same pattern as the progress include: find the include's root first, then wrap it in its
      // binding.
      View mdls = ViewBindings.findChildViewById(rootView, id);
      if (mdls == null) {
        break missingId;
      }
      LayoutMdlsBinding binding_mdls = LayoutMdlsBinding.bind(mdls);

      id = R.id.nv_content;
      NestedScrollView nvContent = ViewBindings.findChildViewById(rootView, id);
      if (nvContent == null) {
        break missingId;
      }

      id = R.id.rl_content_video_detail;
      RelativeLayout rlContentVideoDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlContentVideoDetail == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rv_related_video;
      RecyclerView rvRelatedVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedVideo == null) {
        break missingId;
      }

      id = R.id.spin_kit_loading;
      SpinKitView spinKitLoading = ViewBindings.findChildViewById(rootView, id);
      if (spinKitLoading == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_date_publication;
      TextView tvDatePublication = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePublication == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_play_by;
      TextView tvPlayBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayBy == null) {
        break missingId;
      }

      id = R.id.tv_publisher;
      TextView tvPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisher == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_total_like;
      TextView tvTotalLike = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLike == null) {
        break missingId;
      }

      id = R.id.tv_total_unlike;
      TextView tvTotalUnlike = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUnlike == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.v_click_comment;
      // Found as a plain View with no wrapping, matching the field's View type.
      View vClickComment = ViewBindings.findChildViewById(rootView, id);
      if (vClickComment == null) {
        break missingId;
      }

      id = R.id.vv_video;
      // The last check; getting past it means all required views were found, so the constructor
      // receives no nulls.
      PlayerView vvVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvVideo == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; passing the root of a different layout either
      // misses an id above or fails on this cast. Arguments follow the constructor's parameter
      // order, and the two included layouts go in as their bindings rather than their views.
      return new ActivityVideoDetailBinding((RelativeLayout) rootView, appbar, btnAllComment,
          btnShowDescription, civUser, etCommentToShow, flLoading, ibPlayBy,
          binding_incPbLoadingVideo, ivLike, ivSource, ivUnlike, ivVideoPlay, ivVideoThumbnail,
          llClickComment, llPlayBy, llRelatedVideo, llVideoDetailComment, llVideoPlayYoutube,
          binding_mdls, nvContent, rlContentVideoDetail, rvComment, rvRelatedVideo, spinKitLoading,
          tvCategory, tvComment, tvDatePublication, tvDescription, tvPlayBy, tvPublisher, tvSource,
          tvTotalLike, tvTotalUnlike, tvYear, vClickComment, vvVideo);
    }
    // getResourceName turns the numeric id into the full "package:id/entry" form, so a missing
    // tv_year gives a message ending in id/tv_year instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
