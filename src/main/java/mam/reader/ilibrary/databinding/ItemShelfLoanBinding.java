/*
 * Holds typed references to the views of the item_shelf_loan layout: a card with four frame
 * layouts, each with its own cover image and progress include. Two of them also carry a plain
 * ProgressBar. Below these sit a text area with title, progress and remaining-time labels. inflate
 * creates the layout and forwards its root to bind. bind resolves twenty-two required ids under
 * the root, wraps each progress include in a nested binding, and passes everything to the private
 * constructor. No field changes after construction, so a binding stays tied to the tree it was
 * built from.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemShelfLoanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout frameLayoutArticle;

  @NonNull
  public final FrameLayout frameLayoutAudio;

  @NonNull
  public final FrameLayout frameLayoutBook;

  @NonNull
  public final FrameLayout frameLayoutVideo;

  @NonNull
  public final ImageView ivArticleCover;

  @NonNull
  public final ImageView ivAudioCover;

  @NonNull
  public final ImageView ivBookOrigin;

  @NonNull
  public final ImageView ivCoverBook;

  @NonNull
  public final ImageView ivMoreOption;

  @NonNull
  public final ImageView ivVideoCover;

  /**
   * pbArticle, pbAudio and pbVideo wrap the same small progress layout, while pbBook below uses
   * the search progress layout. Code that updates these has to use the member set of the matching
   * binding type.
   */
  @NonNull
  public final LayoutProgressLoadCoverSmallBinding pbArticle;

  @NonNull
  public final LayoutProgressLoadCoverSmallBinding pbAudio;

  /**
   * A ProgressBar held directly, separate from the nested pbAudio binding, so the two are distinct
   * views and setting one does not affect the other.
   */
  @NonNull
  public final ProgressBar pbAudioView;

  @NonNull
  public final LayoutProgressLoadCoverSearchBinding pbBook;

  @NonNull
  public final LayoutProgressLoadCoverSmallBinding pbVideo;

  @NonNull
  public final ProgressBar pbVideoView;

  @NonNull
  public final ConstraintLayout rlText;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vPositionZero;

  /**
   * Private; the argument order here must match the call in bind, since several parameters share a
   * type and a swap would still compile.
   */
  private ItemShelfLoanBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull FrameLayout frameLayoutArticle, @NonNull FrameLayout frameLayoutAudio,
      @NonNull FrameLayout frameLayoutBook, @NonNull FrameLayout frameLayoutVideo,
      @NonNull ImageView ivArticleCover, @NonNull ImageView ivAudioCover,
      @NonNull ImageView ivBookOrigin, @NonNull ImageView ivCoverBook,
      @NonNull ImageView ivMoreOption, @NonNull ImageView ivVideoCover,
      @NonNull LayoutProgressLoadCoverSmallBinding pbArticle,
      @NonNull LayoutProgressLoadCoverSmallBinding pbAudio, @NonNull ProgressBar pbAudioView,
      @NonNull LayoutProgressLoadCoverSearchBinding pbBook,
      @NonNull LayoutProgressLoadCoverSmallBinding pbVideo, @NonNull ProgressBar pbVideoView,
      @NonNull ConstraintLayout rlText, @NonNull TextView tvProgress,
      @NonNull TextView tvRemainingTime, @NonNull TextView tvTitle, @NonNull View vPositionZero) {
    this.rootView = rootView;
    this.card = card;
    this.frameLayoutArticle = frameLayoutArticle;
    this.frameLayoutAudio = frameLayoutAudio;
    this.frameLayoutBook = frameLayoutBook;
    this.frameLayoutVideo = frameLayoutVideo;
    this.ivArticleCover = ivArticleCover;
    this.ivAudioCover = ivAudioCover;
    this.ivBookOrigin = ivBookOrigin;
    this.ivCoverBook = ivCoverBook;
    this.ivMoreOption = ivMoreOption;
    this.ivVideoCover = ivVideoCover;
    this.pbArticle = pbArticle;
    this.pbAudio = pbAudio;
    this.pbAudioView = pbAudioView;
    this.pbBook = pbBook;
    this.pbVideo = pbVideo;
    this.pbVideoView = pbVideoView;
    this.rlText = rlText;
    this.tvProgress = tvProgress;
    this.tvRemainingTime = tvRemainingTime;
    this.tvTitle = tvTitle;
    this.vPositionZero = vPositionZero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfLoanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params are only assigned once a caller adds the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShelfLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root layout params from that
    // parent. Attaching is then done separately by addView, which needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_shelf_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfLoanBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup being tried. A break on the first missing view
    // therefore carries that id to the error below, and later views are never searched.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.frame_layout_article;
      FrameLayout frameLayoutArticle = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutArticle == null) {
        break missingId;
      }

      id = R.id.frame_layout_audio;
      FrameLayout frameLayoutAudio = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutAudio == null) {
        break missingId;
      }

      id = R.id.frame_layout_book;
      FrameLayout frameLayoutBook = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBook == null) {
        break missingId;
      }

      id = R.id.frame_layout_video;
      FrameLayout frameLayoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutVideo == null) {
        break missingId;
      }

      id = R.id.iv_article_cover;
      ImageView ivArticleCover = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleCover == null) {
        break missingId;
      }

      id = R.id.iv_audio_cover;
      ImageView ivAudioCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioCover == null) {
        break missingId;
      }

      id = R.id.iv_book_origin;
      ImageView ivBookOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ivBookOrigin == null) {
        break missingId;
      }

      id = R.id.iv_cover_book;
      ImageView ivCoverBook = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBook == null) {
        break missingId;
      }

      id = R.id.iv_more_option;
      ImageView ivMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOption == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.pb_article;
      // Found as a plain View because it is an include. LayoutProgressLoadCoverSmallBinding.bind
      // then resolves its inner views, and a failure there throws from that nested bind rather
      // than from the break path here.
      View pbArticle = ViewBindings.findChildViewById(rootView, id);
      if (pbArticle == null) {
        break missingId;
      }
      LayoutProgressLoadCoverSmallBinding bindingPbArticle = LayoutProgressLoadCoverSmallBinding.bind(pbArticle);

      id = R.id.pb_audio;
      View pbAudio = ViewBindings.findChildViewById(rootView, id);
      if (pbAudio == null) {
        break missingId;
      }
      LayoutProgressLoadCoverSmallBinding bindingPbAudio = LayoutProgressLoadCoverSmallBinding.bind(pbAudio);

      id = R.id.pb_audio_view;
      ProgressBar pbAudioView = ViewBindings.findChildViewById(rootView, id);
      if (pbAudioView == null) {
        break missingId;
      }

      id = R.id.pb_book;
      View pbBook = ViewBindings.findChildViewById(rootView, id);
      if (pbBook == null) {
        break missingId;
      }
      // pb_book is bound with the search progress binding, unlike the other three progress
      // includes. Changing which layout pb_book includes requires changing the binding type here,
      // in the field and in the constructor.
      LayoutProgressLoadCoverSearchBinding bindingPbBook = LayoutProgressLoadCoverSearchBinding.bind(pbBook);

      id = R.id.pb_video;
      View pbVideo = ViewBindings.findChildViewById(rootView, id);
      if (pbVideo == null) {
        break missingId;
      }
      LayoutProgressLoadCoverSmallBinding bindingPbVideo = LayoutProgressLoadCoverSmallBinding.bind(pbVideo);

      id = R.id.pb_video_view;
      ProgressBar pbVideoView = ViewBindings.findChildViewById(rootView, id);
      if (pbVideoView == null) {
        break missingId;
      }

      id = R.id.rl_text;
      ConstraintLayout rlText = ViewBindings.findChildViewById(rootView, id);
      if (rlText == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_remaining_time;
      TextView tvRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_position_zero;
      View vPositionZero = ViewBindings.findChildViewById(rootView, id);
      if (vPositionZero == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws a
      // ClassCastException here after all lookups have succeeded.
      return new ItemShelfLoanBinding((LinearLayout) rootView, card, frameLayoutArticle,
          frameLayoutAudio, frameLayoutBook, frameLayoutVideo, ivArticleCover, ivAudioCover,
          ivBookOrigin, ivCoverBook, ivMoreOption, ivVideoCover, bindingPbArticle, bindingPbAudio,
          pbAudioView, bindingPbBook, bindingPbVideo, pbVideoView, rlText, tvProgress,
          tvRemainingTime, tvTitle, vPositionZero);
    }
    // Only reached by a break. For example, if every view up to pb_audio is found but
    // pb_audio_view is missing, the message names the full resource name of pb_audio_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
