/*
 * Holds direct references to every view of the item_feed_audio layout, so callers never search the
 * tree themselves. Instances come only from the static factories. Both inflate overloads build the
 * tree from R.layout.item_feed_audio and pass its root to bind. bind resolves each child by ID and
 * hands them all to the private constructor. All fields are final and set once, so the object
 * never changes after it is built. A layout lacking any expected ID makes bind throw rather than
 * return a partly filled object.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import mam.reader.elibraryuhafiz.R;

public final class ItemFeedAudioBinding implements ViewBinding {
  /**
   * Private root of the bound tree, exposed only through getRoot; bind casts the view it receives
   * to LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civAvatarFeedAudio;

  @NonNull
  public final ImageView ivCommentFeedAudio;

  @NonNull
  public final ImageView ivCoverFeedAudio;

  @NonNull
  public final ImageView ivLikeFeedAudio;

  @NonNull
  public final ImageView ivShareFeedAudio;

  /**
   * A nested binding object rather than a View; the included layout's inner views are reached
   * through its fields, and its own getRoot gives the included top view.
   */
  @NonNull
  public final LayoutProgressLoadCoverMediumBinding progressFeedAudio;

  @NonNull
  public final TextView tvActivityFeedAudio;

  @NonNull
  public final TextView tvAuthorFeedAudio;

  /**
   * Typed as WebView, not TextView, so content reaches it through WebView loading calls rather
   * than setText.
   */
  @NonNull
  public final WebView tvInformationFeedAudio;

  @NonNull
  public final TextView tvNameFeedAudio;

  @NonNull
  public final TextView tvReceiverFeedAudio;

  @NonNull
  public final TextView tvShowCommentFeedAudio;

  @NonNull
  public final TextView tvTimeFeedAudio;

  @NonNull
  public final TextView tvTimeStampFeedAudio;

  @NonNull
  public final TextView tvTitik1FeedAudio;

  @NonNull
  public final TextView tvTitik2FeedAudio;

  @NonNull
  public final TextView tvTitleFeedAudio;

  @NonNull
  public final TextView tvTotalLikeFeedAudio;

  @NonNull
  public final TextView tvTotalShareFeedAudio;

  @NonNull
  public final TextView tvWaktu;

  @NonNull
  public final TextView tvYourCommentFeedAudio;

  @NonNull
  public final TextView tvYourLikeFeedAudio;

  @NonNull
  public final LinearLayout vFeedAudio;

  private ItemFeedAudioBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civAvatarFeedAudio, @NonNull ImageView ivCommentFeedAudio,
      @NonNull ImageView ivCoverFeedAudio, @NonNull ImageView ivLikeFeedAudio,
      @NonNull ImageView ivShareFeedAudio,
      @NonNull LayoutProgressLoadCoverMediumBinding progressFeedAudio,
      @NonNull TextView tvActivityFeedAudio, @NonNull TextView tvAuthorFeedAudio,
      @NonNull WebView tvInformationFeedAudio, @NonNull TextView tvNameFeedAudio,
      @NonNull TextView tvReceiverFeedAudio, @NonNull TextView tvShowCommentFeedAudio,
      @NonNull TextView tvTimeFeedAudio, @NonNull TextView tvTimeStampFeedAudio,
      @NonNull TextView tvTitik1FeedAudio, @NonNull TextView tvTitik2FeedAudio,
      @NonNull TextView tvTitleFeedAudio, @NonNull TextView tvTotalLikeFeedAudio,
      @NonNull TextView tvTotalShareFeedAudio, @NonNull TextView tvWaktu,
      @NonNull TextView tvYourCommentFeedAudio, @NonNull TextView tvYourLikeFeedAudio,
      @NonNull LinearLayout vFeedAudio) {
    this.rootView = rootView;
    this.civAvatarFeedAudio = civAvatarFeedAudio;
    this.ivCommentFeedAudio = ivCommentFeedAudio;
    this.ivCoverFeedAudio = ivCoverFeedAudio;
    this.ivLikeFeedAudio = ivLikeFeedAudio;
    this.ivShareFeedAudio = ivShareFeedAudio;
    this.progressFeedAudio = progressFeedAudio;
    this.tvActivityFeedAudio = tvActivityFeedAudio;
    this.tvAuthorFeedAudio = tvAuthorFeedAudio;
    this.tvInformationFeedAudio = tvInformationFeedAudio;
    this.tvNameFeedAudio = tvNameFeedAudio;
    this.tvReceiverFeedAudio = tvReceiverFeedAudio;
    this.tvShowCommentFeedAudio = tvShowCommentFeedAudio;
    this.tvTimeFeedAudio = tvTimeFeedAudio;
    this.tvTimeStampFeedAudio = tvTimeStampFeedAudio;
    this.tvTitik1FeedAudio = tvTitik1FeedAudio;
    this.tvTitik2FeedAudio = tvTitik2FeedAudio;
    this.tvTitleFeedAudio = tvTitleFeedAudio;
    this.tvTotalLikeFeedAudio = tvTotalLikeFeedAudio;
    this.tvTotalShareFeedAudio = tvTotalShareFeedAudio;
    this.tvWaktu = tvWaktu;
    this.tvYourCommentFeedAudio = tvYourCommentFeedAudio;
    this.tvYourLikeFeedAudio = tvYourLikeFeedAudio;
    this.vFeedAudio = vFeedAudio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance that bind received, which is the view a caller adds
    // to a container or list row.
    return rootView;
  }

  @NonNull
  public static ItemFeedAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent-derived LayoutParams are generated for the root
    // and it stays detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. The parent is
    // passed only so the root's layout attributes become LayoutParams of the parent's type.
    // Attaching is done separately below so that root stays the inflated view, since inflating
    // with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.item_feed_audio, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding exactly the ID that
    // was not found and jumps past the return to the throw below. Lookups run in the listed order
    // and stop at the first missing view.
    missingId: {
      id = R.id.civ_avatar_feed_audio;
      // The lookup result is generic and gets cast to the declared type on assignment. A view of
      // another type under this ID throws ClassCastException here instead of taking the missing-ID
      // path.
      CircleImageView civAvatarFeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (civAvatarFeedAudio == null) {
        break missingId;
      }

      id = R.id.iv_comment_feed_audio;
      ImageView ivCommentFeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentFeedAudio == null) {
        break missingId;
      }

      id = R.id.iv_cover_feed_audio;
      ImageView ivCoverFeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverFeedAudio == null) {
        break missingId;
      }

      id = R.id.iv_like_feed_audio;
      ImageView ivLikeFeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeFeedAudio == null) {
        break missingId;
      }

      id = R.id.iv_share_feed_audio;
      ImageView ivShareFeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivShareFeedAudio == null) {
        break missingId;
      }

      id = R.id.progress_feed_audio;
      View progressFeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (progressFeedAudio == null) {
        break missingId;
      }
      // The included progress layout is wrapped in its own binding as soon as its root is found.
      // The nested class's bind then resolves the views inside that include.
      LayoutProgressLoadCoverMediumBinding binding_progressFeedAudio = LayoutProgressLoadCoverMediumBinding.bind(progressFeedAudio);

      id = R.id.tv_activity_feed_audio;
      TextView tvActivityFeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityFeedAudio == null) {
        break missingId;
      }

      id = R.id.tv_author_feed_audio;
      TextView tvAuthorFeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorFeedAudio == null) {
        break missingId;
      }

      id = R.id.tv_information_feed_audio;
      WebView tvInformationFeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationFeedAudio == null) {
        break missingId;
      }

      id = R.id.tv_name_feed_audio;
      TextView tvNameFeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFeedAudio == null) {
        break missingId;
      }

      id = R.id.tv_receiver_feed_audio;
      TextView tvReceiverFeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverFeedAudio == null) {
        break missingId;
      }

      id = R.id.tv_show_comment_feed_audio;
      TextView tvShowCommentFeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCommentFeedAudio == null) {
        break missingId;
      }

      id = R.id.tv_time_feed_audio;
      TextView tvTimeFeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFeedAudio == null) {
        break missingId;
      }

      id = R.id.tv_time_stamp_feed_audio;
      TextView tvTimeStampFeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStampFeedAudio == null) {
        break missingId;
      }

      id = R.id.tvTitik1_feed_audio;
      TextView tvTitik1FeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvTitik1FeedAudio == null) {
        break missingId;
      }

      id = R.id.tvTitik2_feed_audio;
      TextView tvTitik2FeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvTitik2FeedAudio == null) {
        break missingId;
      }

      id = R.id.tv_title_feed_audio;
      TextView tvTitleFeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFeedAudio == null) {
        break missingId;
      }

      id = R.id.tv_total_like_feed_audio;
      TextView tvTotalLikeFeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLikeFeedAudio == null) {
        break missingId;
      }

      id = R.id.tv_total_share_feed_audio;
      TextView tvTotalShareFeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalShareFeedAudio == null) {
        break missingId;
      }

      id = R.id.tvWaktu;
      TextView tvWaktu = ViewBindings.findChildViewById(rootView, id);
      if (tvWaktu == null) {
        break missingId;
      }

      id = R.id.tv_your_comment_feed_audio;
      TextView tvYourCommentFeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvYourCommentFeedAudio == null) {
        break missingId;
      }

      id = R.id.tv_your_like_feed_audio;
      TextView tvYourLikeFeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvYourLikeFeedAudio == null) {
        break missingId;
      }

      id = R.id.v_feed_audio;
      LinearLayout vFeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (vFeedAudio == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all child lookups pass, so a root of another
      // type fails here with ClassCastException, not with the missing-ID message.
      return new ItemFeedAudioBinding((LinearLayout) rootView, civAvatarFeedAudio,
          ivCommentFeedAudio, ivCoverFeedAudio, ivLikeFeedAudio, ivShareFeedAudio,
          binding_progressFeedAudio, tvActivityFeedAudio, tvAuthorFeedAudio,
          tvInformationFeedAudio, tvNameFeedAudio, tvReceiverFeedAudio, tvShowCommentFeedAudio,
          tvTimeFeedAudio, tvTimeStampFeedAudio, tvTitik1FeedAudio, tvTitik2FeedAudio,
          tvTitleFeedAudio, tvTotalLikeFeedAudio, tvTotalShareFeedAudio, tvWaktu,
          tvYourCommentFeedAudio, tvYourLikeFeedAudio, vFeedAudio);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // "package:type/entry" form. For example, if iv_cover_feed_audio is absent, id still equals
    // R.id.iv_cover_feed_audio and the message ends in ":id/iv_cover_feed_audio".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
