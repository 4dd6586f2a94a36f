/*
 * Gives the detail timeline screen one object that holds direct references to the views it needs
 * from the activity_detail_timeline layout, so callers read fields instead of calling
 * findViewById. Control runs from either inflate overload, which inflates the layout and may
 * attach it to a parent, into bind. bind looks up each view id in a fixed order and passes the
 * results to the private constructor. If any id is absent, bind throws before an instance exists,
 * so a constructed binding never holds a null view. All fields are final and set once, and the
 * root must be a RelativeLayout.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import mam.reader.elibraryuhafiz.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the public view
 * fields cannot be reassigned after construction.
 */
public final class ActivityDetailTimelineBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to RelativeLayout; getRoot returns it as the top of the bound
   * hierarchy.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnPlayFeedVideo;

  @NonNull
  public final ImageView btnSendComment;

  @NonNull
  public final CircleImageView civAvatarDetailTimeline;

  @NonNull
  public final CircleImageView civUser;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etCommentToShow;

  @NonNull
  public final FrameLayout flActivity;

  @NonNull
  public final FrameLayout flPreach;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibLike;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final ImageView ivCoverFeedActivity;

  @NonNull
  public final ImageView ivCoverFeedAudio;

  @NonNull
  public final ImageView ivCoverFeedBook;

  @NonNull
  public final ImageView ivCoverFeedPreach;

  @NonNull
  public final ImageView ivCoverFeedVideo;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llBook;

  @NonNull
  public final LinearLayout llClickComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Same object as rootView: bind fills this field by casting the root rather than by an id
   * lookup, so this field and getRoot() refer to the identical RelativeLayout.
   */
  @NonNull
  public final RelativeLayout parrent;

  @NonNull
  public final AppCompatRatingBar ratingFeedBook;

  @NonNull
  public final RelativeLayout rlShowComment;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final TextView tvActivityDetailTimeline;

  @NonNull
  public final TextView tvAuthorFeedAudio;

  @NonNull
  public final TextView tvAuthorFeedBook;

  /**
   * Typed as a WebView, not a TextView, so its content is set through WebView methods; setText is
   * not available on it.
   */
  @NonNull
  public final WebView tvInformationDetailTimeline;

  @NonNull
  public final TextView tvLinkFeedPreach;

  @NonNull
  public final TextView tvNameDetailTimeline;

  @NonNull
  public final TextView tvRatingFeedBook;

  @NonNull
  public final TextView tvReceiverDetailTimeline;

  @NonNull
  public final TextView tvTimeFeedAudio;

  @NonNull
  public final TextView tvTimeFeedVideo;

  @NonNull
  public final TextView tvTimeStampDetailTimeline;

  @NonNull
  public final TextView tvTitleFeedAudio;

  @NonNull
  public final TextView tvTitleFeedBook;

  @NonNull
  public final TextView tvTitleFeedPreach;

  @NonNull
  public final TextView tvTitleFeedVideo;

  @NonNull
  public final TextView tvTotalLike;

  @NonNull
  public final TextView tvTotalShare;

  @NonNull
  public final TextView tvWaktu;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * parameter order must match the argument order in bind's return. Many parameters share a type,
   * so swapping two would still compile but would wire the wrong views.
   */
  private ActivityDetailTimelineBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnPlayFeedVideo, @NonNull ImageView btnSendComment,
      @NonNull CircleImageView civAvatarDetailTimeline, @NonNull CircleImageView civUser,
      @NonNull EditText etComment, @NonNull EditText etCommentToShow, @NonNull FrameLayout flActivity,
      @NonNull FrameLayout flPreach, @NonNull FrameLayout flVideo, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibLike, @NonNull ImageButton ibShare,
      @NonNull ImageView ivCoverFeedActivity, @NonNull ImageView ivCoverFeedAudio,
      @NonNull ImageView ivCoverFeedBook, @NonNull ImageView ivCoverFeedPreach,
      @NonNull ImageView ivCoverFeedVideo, @NonNull LinearLayout lin2,
      @NonNull LinearLayout llAudio, @NonNull LinearLayout llBook,
      @NonNull LinearLayout llClickComment, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llShare, @NonNull RelativeLayout parrent,
      @NonNull AppCompatRatingBar ratingFeedBook, @NonNull RelativeLayout rlShowComment,
      @NonNull RecyclerView rvComment, @NonNull AppBarLayout toolbar,
      @NonNull TextView tvActivityDetailTimeline, @NonNull TextView tvAuthorFeedAudio,
      @NonNull TextView tvAuthorFeedBook, @NonNull WebView tvInformationDetailTimeline,
      @NonNull TextView tvLinkFeedPreach, @NonNull TextView tvNameDetailTimeline,
      @NonNull TextView tvRatingFeedBook, @NonNull TextView tvReceiverDetailTimeline,
      @NonNull TextView tvTimeFeedAudio, @NonNull TextView tvTimeFeedVideo,
      @NonNull TextView tvTimeStampDetailTimeline, @NonNull TextView tvTitleFeedAudio,
      @NonNull TextView tvTitleFeedBook, @NonNull TextView tvTitleFeedPreach,
      @NonNull TextView tvTitleFeedVideo, @NonNull TextView tvTotalLike,
      @NonNull TextView tvTotalShare, @NonNull TextView tvWaktu) {
    this.rootView = rootView;
    this.btnPlayFeedVideo = btnPlayFeedVideo;
    this.btnSendComment = btnSendComment;
    this.civAvatarDetailTimeline = civAvatarDetailTimeline;
    this.civUser = civUser;
    this.etComment = etComment;
    this.etCommentToShow = etCommentToShow;
    this.flActivity = flActivity;
    this.flPreach = flPreach;
    this.flVideo = flVideo;
    this.ibBack = ibBack;
    this.ibLike = ibLike;
    this.ibShare = ibShare;
    this.ivCoverFeedActivity = ivCoverFeedActivity;
    this.ivCoverFeedAudio = ivCoverFeedAudio;
    this.ivCoverFeedBook = ivCoverFeedBook;
    this.ivCoverFeedPreach = ivCoverFeedPreach;
    this.ivCoverFeedVideo = ivCoverFeedVideo;
    this.lin2 = lin2;
    this.llAudio = llAudio;
    this.llBook = llBook;
    this.llClickComment = llClickComment;
    this.llLike = llLike;
    this.llShare = llShare;
    this.parrent = parrent;
    this.ratingFeedBook = ratingFeedBook;
    this.rlShowComment = rlShowComment;
    this.rvComment = rvComment;
    this.toolbar = toolbar;
    this.tvActivityDetailTimeline = tvActivityDetailTimeline;
    this.tvAuthorFeedAudio = tvAuthorFeedAudio;
    this.tvAuthorFeedBook = tvAuthorFeedBook;
    this.tvInformationDetailTimeline = tvInformationDetailTimeline;
    this.tvLinkFeedPreach = tvLinkFeedPreach;
    this.tvNameDetailTimeline = tvNameDetailTimeline;
    this.tvRatingFeedBook = tvRatingFeedBook;
    this.tvReceiverDetailTimeline = tvReceiverDetailTimeline;
    this.tvTimeFeedAudio = tvTimeFeedAudio;
    this.tvTimeFeedVideo = tvTimeFeedVideo;
    this.tvTimeStampDetailTimeline = tvTimeStampDetailTimeline;
    this.tvTitleFeedAudio = tvTitleFeedAudio;
    this.tvTitleFeedBook = tvTitleFeedBook;
    this.tvTitleFeedPreach = tvTitleFeedPreach;
    this.tvTitleFeedVideo = tvTitleFeedVideo;
    this.tvTotalLike = tvTotalLike;
    this.tvTotalShare = tvTotalShare;
    this.tvWaktu = tvWaktu;
  }

  /**
   * Returns the RelativeLayout given to bind; for a binding built with inflate this is the top
   * view of activity_detail_timeline.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment by delegating to the three-argument overload with
   * null and false.
   */
  @NonNull
  public static ActivityDetailTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the new view is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static ActivityDetailTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach the view itself. A non-null parent still
    // supplies layout parameters for the root, and attachment happens explicitly just below.
    View root = inflater.inflate(R.layout.activity_detail_timeline, parent, false);
    // The explicit add keeps the value passed to bind the new root. LayoutInflater.inflate called
    // with attach set to true would return the parent instead, and bind needs the layout's own
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflated and pre-existing hierarchies go through the same lookup and validation in
    // bind.
    return bind(root);
  }

  /**
   * Binds an existing hierarchy whose root is the activity_detail_timeline top view. The result is
   * either a complete binding or an exception. Example: if the layout lacks et_comment, the
   * lookups for btn_play_feed_video through civ_user succeed. id is then set to R.id.et_comment,
   * that lookup returns null, and the thrown message names that resource.
   */
  @NonNull
  public static ActivityDetailTimelineBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. It is declared outside the labeled block so that
    // after a break it still names the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error code after it, while full success
    // returns from inside, so the code after the block runs only when a view is missing.
    missingId: {
      // Lookups run in the listed order and the first missing one ends the search. Only one id is
      // reported even if several views are absent.
      id = R.id.btn_play_feed_video;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself.
      ImageView btnPlayFeedVideo = ViewBindings.findChildViewById(rootView, id);
      // A null here means no child carries this id; the break leaves id set to it for the error
      // message.
      if (btnPlayFeedVideo == null) {
        break missingId;
      }

      id = R.id.btn_send_comment;
      ImageView btnSendComment = ViewBindings.findChildViewById(rootView, id);
      if (btnSendComment == null) {
        break missingId;
      }

      id = R.id.civ_avatar_detail_timeline;
      CircleImageView civAvatarDetailTimeline = ViewBindings.findChildViewById(rootView, id);
      if (civAvatarDetailTimeline == null) {
        break missingId;
      }

      id = R.id.civ_user;
      CircleImageView civUser = ViewBindings.findChildViewById(rootView, id);
      if (civUser == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.et_comment_to_show;
      EditText etCommentToShow = ViewBindings.findChildViewById(rootView, id);
      if (etCommentToShow == null) {
        break missingId;
      }

      id = R.id.fl_activity;
      FrameLayout flActivity = ViewBindings.findChildViewById(rootView, id);
      if (flActivity == null) {
        break missingId;
      }

      id = R.id.fl_preach;
      FrameLayout flPreach = ViewBindings.findChildViewById(rootView, id);
      if (flPreach == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_like;
      ImageButton ibLike = ViewBindings.findChildViewById(rootView, id);
      if (ibLike == null) {
        break missingId;
      }

      id = R.id.ib_share;
      ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.iv_cover_feed_activity;
      ImageView ivCoverFeedActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverFeedActivity == null) {
        break missingId;
      }

      id = R.id.iv_cover_feed_audio;
      ImageView ivCoverFeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverFeedAudio == null) {
        break missingId;
      }

      id = R.id.iv_cover_feed_book;
      ImageView ivCoverFeedBook = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverFeedBook == null) {
        break missingId;
      }

      id = R.id.iv_cover_feed_preach;
      ImageView ivCoverFeedPreach = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverFeedPreach == null) {
        break missingId;
      }

      id = R.id.iv_cover_feed_video;
      ImageView ivCoverFeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverFeedVideo == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.ll_audio;
      LinearLayout llAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.ll_book;
      LinearLayout llBook = ViewBindings.findChildViewById(rootView, id);
      if (llBook == null) {
        break missingId;
      }

      id = R.id.ll_click_comment;
      LinearLayout llClickComment = ViewBindings.findChildViewById(rootView, id);
      if (llClickComment == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // No lookup here, because the helper never matches the root itself, so the root is cast
      // directly. This cast throws ClassCastException if the layout's top element is not a
      // RelativeLayout.
      RelativeLayout parrent = (RelativeLayout) rootView;

      id = R.id.rating_feed_book;
      AppCompatRatingBar ratingFeedBook = ViewBindings.findChildViewById(rootView, id);
      if (ratingFeedBook == null) {
        break missingId;
      }

      id = R.id.rl_show_comment;
      RelativeLayout rlShowComment = ViewBindings.findChildViewById(rootView, id);
      if (rlShowComment == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_activity_detail_timeline;
      TextView tvActivityDetailTimeline = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDetailTimeline == null) {
        break missingId;
      }

      id = R.id.tv_author_feed_audio;
      TextView tvAuthorFeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorFeedAudio == null) {
        break missingId;
      }

      id = R.id.tv_author_feed_book;
      TextView tvAuthorFeedBook = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorFeedBook == null) {
        break missingId;
      }

      // The generic lookup is cast to the declared type on assignment. If the element with this id
      // were not a WebView, this line would throw ClassCastException before reaching the null
      // check.
      id = R.id.tv_information_detail_timeline;
      WebView tvInformationDetailTimeline = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationDetailTimeline == null) {
        break missingId;
      }

      id = R.id.tv_link_feed_preach;
      TextView tvLinkFeedPreach = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkFeedPreach == null) {
        break missingId;
      }

      id = R.id.tv_name_detail_timeline;
      TextView tvNameDetailTimeline = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDetailTimeline == null) {
        break missingId;
      }

      id = R.id.tv_rating_feed_book;
      TextView tvRatingFeedBook = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingFeedBook == null) {
        break missingId;
      }

      id = R.id.tv_receiver_detail_timeline;
      TextView tvReceiverDetailTimeline = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverDetailTimeline == null) {
        break missingId;
      }

      id = R.id.tv_time_feed_audio;
      TextView tvTimeFeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFeedAudio == null) {
        break missingId;
      }

      id = R.id.tv_time_feed_video;
      TextView tvTimeFeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFeedVideo == null) {
        break missingId;
      }

      id = R.id.tv_time_stamp_detail_timeline;
      TextView tvTimeStampDetailTimeline = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStampDetailTimeline == null) {
        break missingId;
      }

      id = R.id.tv_title_feed_audio;
      TextView tvTitleFeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFeedAudio == null) {
        break missingId;
      }

      id = R.id.tv_title_feed_book;
      TextView tvTitleFeedBook = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFeedBook == null) {
        break missingId;
      }

      id = R.id.tv_title_feed_preach;
      TextView tvTitleFeedPreach = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFeedPreach == null) {
        break missingId;
      }

      id = R.id.tv_title_feed_video;
      TextView tvTitleFeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFeedVideo == null) {
        break missingId;
      }

      id = R.id.tv_total_like;
      TextView tvTotalLike = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLike == null) {
        break missingId;
      }

      id = R.id.tv_total_share;
      TextView tvTotalShare = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalShare == null) {
        break missingId;
      }

      // This is the last required view; passing its check means every listed id was found.
      id = R.id.tvWaktu;
      TextView tvWaktu = ViewBindings.findChildViewById(rootView, id);
      if (tvWaktu == null) {
        break missingId;
      }

      // rootView is supplied twice, once as the root and once as parrent, and both refer to the
      // same object.
      return new ActivityDetailTimelineBinding((RelativeLayout) rootView, btnPlayFeedVideo,
          btnSendComment, civAvatarDetailTimeline, civUser, etComment, etCommentToShow, flActivity,
          flPreach, flVideo, ibBack, ibLike, ibShare, ivCoverFeedActivity, ivCoverFeedAudio,
          ivCoverFeedBook, ivCoverFeedPreach, ivCoverFeedVideo, lin2, llAudio, llBook,
          llClickComment, llLike, llShare, parrent, ratingFeedBook, rlShowComment, rvComment,
          toolbar, tvActivityDetailTimeline, tvAuthorFeedAudio, tvAuthorFeedBook,
          tvInformationDetailTimeline, tvLinkFeedPreach, tvNameDetailTimeline, tvRatingFeedBook,
          tvReceiverDetailTimeline, tvTimeFeedAudio, tvTimeFeedVideo, tvTimeStampDetailTimeline,
          tvTitleFeedAudio, tvTitleFeedBook, tvTitleFeedPreach, tvTitleFeedVideo, tvTotalLike,
          tvTotalShare, tvWaktu);
    }
    // Converts the numeric id of the failed lookup into its full resource name, of the form
    // package:type/entry, so the message identifies the missing view. getResourceName throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException whose message ends with the resource name from
    // the line above; callers that want to handle a missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
