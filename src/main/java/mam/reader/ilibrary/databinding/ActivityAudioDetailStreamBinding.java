/*
 * Builds a typed holder over the audio detail stream screen layout, so callers can reach each of
 * its views through a final field instead of looking them up by id. The static inflate methods
 * turn the layout resource into a view tree, and both end in bind. bind finds every required
 * descendant of the root and wraps three included sub-layouts in their own binding classes. It
 * then passes everything to the private constructor. If any required id is absent, bind stops at
 * the first one and throws, naming that id, so a holder is only ever built with every field
 * filled.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import mam.reader.elibraryuhafiz.R;

/**
 * Each public field is set once in the constructor and never reassigned, so an instance stays tied
 * to the one view tree it was bound from. Calling bind again on a new tree gives a separate
 * instance.
 */
public final class ActivityAudioDetailStreamBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout. bind casts the given root to LinearLayout, so the layout's top element has to be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView btnAllComment;

  @NonNull
  public final Button btnShowDescription;

  @NonNull
  public final CardView cardView11;

  @NonNull
  public final CircleImageView civUser;

  @NonNull
  public final ConstraintLayout clAudioContent;

  @NonNull
  public final EditText etCommentToShow;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ImageButton ibPlayBy;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivUnlike;

  /**
   * Holds a nested binding rather than a raw View, because the id l_media_player marks an included
   * layout. Its inner views are reached through this object's own fields.
   */
  @NonNull
  public final LayoutCustomAudioPlayerBinding lMediaPlayer;

  @NonNull
  public final LinearLayout llAudioDetailComment;

  @NonNull
  public final LinearLayout llClickComment;

  @NonNull
  public final LinearLayout llPlayBy;

  @NonNull
  public final LinearLayout llRelatedAudio;

  /**
   * Another nested binding, built in bind from the view found under the mdls id. Callers reach its
   * children through LayoutMdlsBinding instead of searching the tree again.
   */
  @NonNull
  public final LayoutMdlsBinding mdls;

  @NonNull
  public final NestedScrollView nvContent;

  /**
   * Wraps the view found under pb_loading in LayoutProgressSmallBinding. The screen then has three
   * loading-related members: this one, flLoading and spinKitLoading.
   */
  @NonNull
  public final LayoutProgressSmallBinding pbLoading;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvRelatedAudio;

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
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPlayBy;

  @NonNull
  public final TextView tvPublisher;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalLike;

  @NonNull
  public final TextView tvTotalUnlike;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final View vClickComment;

  /**
   * Private, so instances come only from bind, which passes non-null values for every argument.
   * The arguments follow the same order as the field declarations.
   */
  private ActivityAudioDetailStreamBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView btnAllComment,
      @NonNull Button btnShowDescription, @NonNull CardView cardView11,
      @NonNull CircleImageView civUser, @NonNull ConstraintLayout clAudioContent,
      @NonNull EditText etCommentToShow, @NonNull FrameLayout flLoading,
      @NonNull ImageButton ibPlayBy, @NonNull ImageView ivCover, @NonNull ImageView ivLike,
      @NonNull ImageView ivUnlike, @NonNull LayoutCustomAudioPlayerBinding lMediaPlayer,
      @NonNull LinearLayout llAudioDetailComment, @NonNull LinearLayout llClickComment,
      @NonNull LinearLayout llPlayBy, @NonNull LinearLayout llRelatedAudio,
      @NonNull LayoutMdlsBinding mdls, @NonNull NestedScrollView nvContent,
      @NonNull LayoutProgressSmallBinding pbLoading, @NonNull RecyclerView rvComment,
      @NonNull RecyclerView rvRelatedAudio, @NonNull SpinKitView spinKitLoading,
      @NonNull TextView tvCategory, @NonNull TextView tvComment,
      @NonNull TextView tvDatePublication, @NonNull TextView tvDescription,
      @NonNull TextView tvDuration, @NonNull TextView tvPlayBy, @NonNull TextView tvPublisher,
      @NonNull TextView tvSource, @NonNull TextView tvTitle, @NonNull TextView tvTotalLike,
      @NonNull TextView tvTotalUnlike, @NonNull TextView tvYear, @NonNull View vClickComment) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnAllComment = btnAllComment;
    this.btnShowDescription = btnShowDescription;
    this.cardView11 = cardView11;
    this.civUser = civUser;
    this.clAudioContent = clAudioContent;
    this.etCommentToShow = etCommentToShow;
    this.flLoading = flLoading;
    this.ibPlayBy = ibPlayBy;
    this.ivCover = ivCover;
    this.ivLike = ivLike;
    this.ivUnlike = ivUnlike;
    this.lMediaPlayer = lMediaPlayer;
    this.llAudioDetailComment = llAudioDetailComment;
    this.llClickComment = llClickComment;
    this.llPlayBy = llPlayBy;
    this.llRelatedAudio = llRelatedAudio;
    this.mdls = mdls;
    this.nvContent = nvContent;
    this.pbLoading = pbLoading;
    this.rvComment = rvComment;
    this.rvRelatedAudio = rvRelatedAudio;
    this.spinKitLoading = spinKitLoading;
    this.tvCategory = tvCategory;
    this.tvComment = tvComment;
    this.tvDatePublication = tvDatePublication;
    this.tvDescription = tvDescription;
    this.tvDuration = tvDuration;
    this.tvPlayBy = tvPlayBy;
    this.tvPublisher = tvPublisher;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
    this.tvTotalLike = tvTotalLike;
    this.tvTotalUnlike = tvTotalUnlike;
    this.tvYear = tvYear;
    this.vClickComment = vClickComment;
  }

  /**
   * Returns the same root that bind was given. Activities typically pass this to setContentView
   * after inflating.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters come from no
   * container. This suits an activity that hands getRoot to setContentView.
   */
  @NonNull
  public static ActivityAudioDetailStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView.
   * When attachToParent is false, parent may be null.
   */
  @NonNull
  public static ActivityAudioDetailStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is asked for. The decision to
    // attach is taken on the next lines, and the root is added by hand.
    View root = inflater.inflate(R.layout.activity_audio_detail_stream, parent, false);
    // Adding the root only after inflation means that bind below runs on a tree already placed in
    // the parent. This happens whenever the caller asked for it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id under rootView in a fixed order and returns only when all of them are
   * found. A lookup returns null when no descendant carries the id. For the included layouts, the
   * found view is handed to that layout's own bind, which runs before the remaining checks. So if
   * a later id is missing, the nested bindings made so far are simply dropped.
   */
  @NonNull
  public static ActivityAudioDetailStreamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block lets any failed lookup jump straight to the error code after it with a
    // single break. A successful run leaves only through the return at its end. The label and the
    // String local of the same name below live in separate Java namespaces, so they do not clash.
    missingId: {
      // id is assigned before every lookup, so at a break it still holds the id that failed. The
      // error message after the block depends on that ordering.
      id = R.id.appbar;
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

      id = R.id.cardView11;
      CardView cardView11 = ViewBindings.findChildViewById(rootView, id);
      if (cardView11 == null) {
        break missingId;
      }

      id = R.id.civ_user;
      CircleImageView civUser = ViewBindings.findChildViewById(rootView, id);
      if (civUser == null) {
        break missingId;
      }

      id = R.id.cl_audio_content;
      ConstraintLayout clAudioContent = ViewBindings.findChildViewById(rootView, id);
      if (clAudioContent == null) {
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

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_unlike;
      ImageView ivUnlike = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlike == null) {
        break missingId;
      }

      id = R.id.l_media_player;
      View lMediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (lMediaPlayer == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind is never called with null.
      LayoutCustomAudioPlayerBinding binding_lMediaPlayer = LayoutCustomAudioPlayerBinding.bind(lMediaPlayer);

      id = R.id.ll_audio_detail_comment;
      LinearLayout llAudioDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (llAudioDetailComment == null) {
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

      id = R.id.ll_related_audio;
      LinearLayout llRelatedAudio = ViewBindings.findChildViewById(rootView, id);
      if (llRelatedAudio == null) {
        break missingId;
      }

      id = R.id.mdls;
      View mdls = ViewBindings.findChildViewById(rootView, id);
      if (mdls == null) {
        break missingId;
      }
      // Same pattern as the media player: find the included root, confirm it is present, then wrap
      // it.
      LayoutMdlsBinding binding_mdls = LayoutMdlsBinding.bind(mdls);

      id = R.id.nv_content;
      NestedScrollView nvContent = ViewBindings.findChildViewById(rootView, id);
      if (nvContent == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The third included layout is handled the same way, so the constructor's pbLoading
      // parameter gets a binding, not the raw view.
      LayoutProgressSmallBinding binding_pbLoading = LayoutProgressSmallBinding.bind(pbLoading);

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rv_related_audio;
      RecyclerView rvRelatedAudio = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedAudio == null) {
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

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // This is the last required id. If every earlier lookup succeeds but this one fails, the
      // message will name v_click_comment.
      id = R.id.v_click_comment;
      View vClickComment = ViewBindings.findChildViewById(rootView, id);
      if (vClickComment == null) {
        break missingId;
      }

      // Reached only when all required lookups are non-null. The cast throws ClassCastException if
      // the root passed in is not a LinearLayout, which is a separate failure from a missing id.
      return new ActivityAudioDetailStreamBinding((LinearLayout) rootView, appbar, btnAllComment,
          btnShowDescription, cardView11, civUser, clAudioContent, etCommentToShow, flLoading,
          ibPlayBy, ivCover, ivLike, ivUnlike, binding_lMediaPlayer, llAudioDetailComment,
          llClickComment, llPlayBy, llRelatedAudio, binding_mdls, nvContent, binding_pbLoading,
          rvComment, rvRelatedAudio, spinKitLoading, tvCategory, tvComment, tvDatePublication,
          tvDescription, tvDuration, tvPlayBy, tvPublisher, tvSource, tvTitle, tvTotalLike,
          tvTotalUnlike, tvYear, vClickComment);
    }
    // Turns the failing int id back into its full resource name, which has the package:type/entry
    // form. For example, if only tv_year is absent, every earlier check passes, id equals
    // R.id.tv_year, and the name ends in id/tv_year.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose text appends that resource name.
    // Callers see which id was missing instead of getting a null field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
