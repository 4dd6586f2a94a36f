/*
 * Wraps a layout whose root is a RelativeLayout in an object that exposes every required
 * descendant view as a typed final field, so callers avoid repeated findViewById calls and casts.
 * Control runs one way: the one-argument inflate delegates to the three-argument inflate, which
 * inflates the layout resource and passes the new root to bind. bind resolves each view id in a
 * fixed order and either builds the binding through the private constructor or throws a
 * NullPointerException that names the first id it could not find. Instances hold no mutable state,
 * because every field is assigned exactly once.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;

import mam.reader.elibraryuhafiz.R;

public final class ActivityBookAddMessageRecommendationBinding implements ViewBinding {
  /**
   * The exact View handed to bind, cast to RelativeLayout; it is only reachable through getRoot,
   * and the public fields are all descendants found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and is filled by the private constructor only after bind has
   * found a non-null view for its id, so none of them is null on a constructed binding.
   */
  @NonNull
  public final AppBarLayout abToolbar;

  @NonNull
  public final ImageView btnNextAddMessageRecommendation;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final CardView cvAddMessageAudioRecommendation;

  @NonNull
  public final CardView cvAddMessageRecommendation;

  @NonNull
  public final CardView cvAddMessageVideoRecommendation;

  @NonNull
  public final EditText etSearchAddMessageRecommendation;

  @NonNull
  public final FrameLayout frameAudioRecommendation;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameVideoRecommendation;

  @NonNull
  public final ImageView ivAddMessageAudioRecommendation;

  @NonNull
  public final ImageView ivAddMessageRecommendation;

  @NonNull
  public final ImageView ivAddMessageVideoRecommendation;

  @NonNull
  public final LinearLayout llAddMessageRecommendation;

  @NonNull
  public final LinearLayout llFooterAddMessageRecommendation;

  @NonNull
  public final AppCompatRatingBar rbRatingAddMessageRecommendation;

  @NonNull
  public final SpinKitView spinKitLoading;

  @NonNull
  public final TextView tvAuthorAddMessageRecommendation;

  @NonNull
  public final TextView tvRatingAddMessageRecommendation;

  @NonNull
  public final TextView tvRecipientAddMessageRecommendation;

  @NonNull
  public final TextView tvTitleAddMessageRecommendation;

  @NonNull
  public final TextView tvTitleAudioRecommendation;

  @NonNull
  public final TextView tvTitleVideoRecommendation;

  @NonNull
  public final TextView tvUserAddMessageRecommendationList;

  @NonNull
  public final ConstraintLayout vAudioRecommendation;

  @NonNull
  public final ConstraintLayout vBookRecommendation;

  @NonNull
  public final ConstraintLayout vTitleAudio;

  @NonNull
  public final ConstraintLayout vTitleVideo;

  @NonNull
  public final ConstraintLayout vVideoRecommendation;

  /**
   * The constructor is private, so bind is the only way to create an instance and no binding can
   * exist with a missing view. Its parameter order must match the argument order in bind's return
   * statement exactly, because many parameters share a type and a swap would still compile.
   */
  private ActivityBookAddMessageRecommendationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout abToolbar, @NonNull ImageView btnNextAddMessageRecommendation,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout5,
      @NonNull CardView cvAddMessageAudioRecommendation,
      @NonNull CardView cvAddMessageRecommendation,
      @NonNull CardView cvAddMessageVideoRecommendation,
      @NonNull EditText etSearchAddMessageRecommendation,
      @NonNull FrameLayout frameAudioRecommendation, @NonNull FrameLayout frameLayout2,
      @NonNull FrameLayout frameVideoRecommendation, @NonNull ImageView ivAddMessageAudioRecommendation,
      @NonNull ImageView ivAddMessageRecommendation,
      @NonNull ImageView ivAddMessageVideoRecommendation,
      @NonNull LinearLayout llAddMessageRecommendation,
      @NonNull LinearLayout llFooterAddMessageRecommendation,
      @NonNull AppCompatRatingBar rbRatingAddMessageRecommendation,
      @NonNull SpinKitView spinKitLoading, @NonNull TextView tvAuthorAddMessageRecommendation,
      @NonNull TextView tvRatingAddMessageRecommendation,
      @NonNull TextView tvRecipientAddMessageRecommendation,
      @NonNull TextView tvTitleAddMessageRecommendation, @NonNull TextView tvTitleAudioRecommendation,
      @NonNull TextView tvTitleVideoRecommendation,
      @NonNull TextView tvUserAddMessageRecommendationList,
      @NonNull ConstraintLayout vAudioRecommendation,
      @NonNull ConstraintLayout vBookRecommendation, @NonNull ConstraintLayout vTitleAudio,
      @NonNull ConstraintLayout vTitleVideo, @NonNull ConstraintLayout vVideoRecommendation) {
    this.rootView = rootView;
    this.abToolbar = abToolbar;
    this.btnNextAddMessageRecommendation = btnNextAddMessageRecommendation;
    this.constraintLayout = constraintLayout;
    this.constraintLayout5 = constraintLayout5;
    this.cvAddMessageAudioRecommendation = cvAddMessageAudioRecommendation;
    this.cvAddMessageRecommendation = cvAddMessageRecommendation;
    this.cvAddMessageVideoRecommendation = cvAddMessageVideoRecommendation;
    this.etSearchAddMessageRecommendation = etSearchAddMessageRecommendation;
    this.frameAudioRecommendation = frameAudioRecommendation;
    this.frameLayout2 = frameLayout2;
    this.frameVideoRecommendation = frameVideoRecommendation;
    this.ivAddMessageAudioRecommendation = ivAddMessageAudioRecommendation;
    this.ivAddMessageRecommendation = ivAddMessageRecommendation;
    this.ivAddMessageVideoRecommendation = ivAddMessageVideoRecommendation;
    this.llAddMessageRecommendation = llAddMessageRecommendation;
    this.llFooterAddMessageRecommendation = llFooterAddMessageRecommendation;
    this.rbRatingAddMessageRecommendation = rbRatingAddMessageRecommendation;
    this.spinKitLoading = spinKitLoading;
    this.tvAuthorAddMessageRecommendation = tvAuthorAddMessageRecommendation;
    this.tvRatingAddMessageRecommendation = tvRatingAddMessageRecommendation;
    this.tvRecipientAddMessageRecommendation = tvRecipientAddMessageRecommendation;
    this.tvTitleAddMessageRecommendation = tvTitleAddMessageRecommendation;
    this.tvTitleAudioRecommendation = tvTitleAudioRecommendation;
    this.tvTitleVideoRecommendation = tvTitleVideoRecommendation;
    this.tvUserAddMessageRecommendationList = tvUserAddMessageRecommendationList;
    this.vAudioRecommendation = vAudioRecommendation;
    this.vBookRecommendation = vBookRecommendation;
    this.vTitleAudio = vTitleAudio;
    this.vTitleVideo = vTitleVideo;
    this.vVideoRecommendation = vVideoRecommendation;
  }

  /**
   * Satisfies the ViewBinding contract, so generic code can take the root view without knowing the
   * concrete type, for example setContentView(binding.getRoot()) in an activity.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflated root's own layout parameters have no parent to resolve
   * against, and the view is left detached; the caller must attach it, typically as the activity
   * content view.
   */
  @NonNull
  public static ActivityBookAddMessageRecommendationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding for a newly inflated tree every time; repeated calls never share views.
   */
  @NonNull
  public static ActivityBookAddMessageRecommendationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when the caller asks to attach; passing true would
    // make LayoutInflater return the parent rather than the layout's own root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.activity_book_add_message_recommendation, parent, false);
    // The caller must supply a non-null parent whenever attachToParent is true, because the view
    // is added with parent.addView and no null check is made first.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing required view throws after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * bind also works on a view that was inflated elsewhere, as long as that view is a
   * RelativeLayout and contains every required id. It either returns a complete binding or throws,
   * and never returns a binding with some views absent.
   */
  @NonNull
  public static ActivityBookAddMessageRecommendationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    // The normal path leaves the labeled block through the return at its end; only a break reaches
    // the statements after the block.
    missingId: {
      // Ids come from R.id while the layout comes from R.layout; both must resolve to the same
      // inflated tree or every lookup returns null.
      id = R.id.ab_toolbar;
      // The generic return type is inferred from the assignment, so if a view with this id exists
      // but has a different class, the implicit cast throws ClassCastException here instead of
      // producing the missing-view message.
      AppBarLayout abToolbar = ViewBindings.findChildViewById(rootView, id);
      if (abToolbar == null) {
        break missingId;
      }

      // Each lookup writes id before searching, so at any break id holds exactly the id that
      // failed.
      id = R.id.btn_next_add_message_recommendation;
      ImageView btnNextAddMessageRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAddMessageRecommendation == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Lookups run in field order, which fixes which id is reported when several are absent: if
      // both ab_toolbar and constraintLayout5 are missing, the message names ab_toolbar, because
      // the first break ends the search.
      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.cv_add_message_audio_recommendation;
      CardView cvAddMessageAudioRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (cvAddMessageAudioRecommendation == null) {
        break missingId;
      }

      id = R.id.cv_add_message_recommendation;
      CardView cvAddMessageRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (cvAddMessageRecommendation == null) {
        break missingId;
      }

      id = R.id.cv_add_message_video_recommendation;
      CardView cvAddMessageVideoRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (cvAddMessageVideoRecommendation == null) {
        break missingId;
      }

      id = R.id.et_search_add_message_recommendation;
      EditText etSearchAddMessageRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (etSearchAddMessageRecommendation == null) {
        break missingId;
      }

      id = R.id.frame_audio_recommendation;
      FrameLayout frameAudioRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (frameAudioRecommendation == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.frame_video_recommendation;
      FrameLayout frameVideoRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (frameVideoRecommendation == null) {
        break missingId;
      }

      id = R.id.iv_add_message_audio_recommendation;
      ImageView ivAddMessageAudioRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMessageAudioRecommendation == null) {
        break missingId;
      }

      id = R.id.iv_add_message_recommendation;
      ImageView ivAddMessageRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMessageRecommendation == null) {
        break missingId;
      }

      id = R.id.iv_add_message_video_recommendation;
      ImageView ivAddMessageVideoRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMessageVideoRecommendation == null) {
        break missingId;
      }

      id = R.id.ll_add_message_recommendation;
      LinearLayout llAddMessageRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (llAddMessageRecommendation == null) {
        break missingId;
      }

      id = R.id.ll_footer_add_message_recommendation;
      LinearLayout llFooterAddMessageRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (llFooterAddMessageRecommendation == null) {
        break missingId;
      }

      id = R.id.rb_rating_add_message_recommendation;
      // AppCompatRatingBar is the required type, so a plain RatingBar under this id fails the
      // implicit cast.
      AppCompatRatingBar rbRatingAddMessageRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (rbRatingAddMessageRecommendation == null) {
        break missingId;
      }

      id = R.id.spin_kit_loading;
      // SpinKitView comes from a third-party library; the layout must declare that exact class, or
      // a subclass of it, under this id.
      SpinKitView spinKitLoading = ViewBindings.findChildViewById(rootView, id);
      if (spinKitLoading == null) {
        break missingId;
      }

      id = R.id.tv_author_add_message_recommendation;
      TextView tvAuthorAddMessageRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorAddMessageRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_rating_add_message_recommendation;
      TextView tvRatingAddMessageRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingAddMessageRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_recipient_add_message_recommendation;
      TextView tvRecipientAddMessageRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientAddMessageRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_title_add_message_recommendation;
      TextView tvTitleAddMessageRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAddMessageRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_title_audio_recommendation;
      TextView tvTitleAudioRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAudioRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_title_video_recommendation;
      TextView tvTitleVideoRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVideoRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_user_add_message_recommendation_list;
      TextView tvUserAddMessageRecommendationList = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddMessageRecommendationList == null) {
        break missingId;
      }

      id = R.id.v_audio_recommendation;
      ConstraintLayout vAudioRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (vAudioRecommendation == null) {
        break missingId;
      }

      id = R.id.v_book_recommendation;
      ConstraintLayout vBookRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (vBookRecommendation == null) {
        break missingId;
      }

      id = R.id.v_title_audio;
      ConstraintLayout vTitleAudio = ViewBindings.findChildViewById(rootView, id);
      if (vTitleAudio == null) {
        break missingId;
      }

      id = R.id.v_title_video;
      ConstraintLayout vTitleVideo = ViewBindings.findChildViewById(rootView, id);
      if (vTitleVideo == null) {
        break missingId;
      }

      id = R.id.v_video_recommendation;
      ConstraintLayout vVideoRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (vVideoRecommendation == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup has succeeded, so a root of
      // another layout type throws ClassCastException at this point rather than the missing-view
      // error.
      return new ActivityBookAddMessageRecommendationBinding((RelativeLayout) rootView, abToolbar,
          btnNextAddMessageRecommendation, constraintLayout, constraintLayout5,
          cvAddMessageAudioRecommendation, cvAddMessageRecommendation,
          cvAddMessageVideoRecommendation, etSearchAddMessageRecommendation,
          frameAudioRecommendation, frameLayout2, frameVideoRecommendation,
          ivAddMessageAudioRecommendation, ivAddMessageRecommendation,
          ivAddMessageVideoRecommendation, llAddMessageRecommendation,
          llFooterAddMessageRecommendation, rbRatingAddMessageRecommendation, spinKitLoading,
          tvAuthorAddMessageRecommendation, tvRatingAddMessageRecommendation,
          tvRecipientAddMessageRecommendation, tvTitleAddMessageRecommendation,
          tvTitleAudioRecommendation, tvTitleVideoRecommendation,
          tvUserAddMessageRecommendationList, vAudioRecommendation, vBookRecommendation,
          vTitleAudio, vTitleVideo, vVideoRecommendation);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name in the
    // package:type/entry form, for example ending in id/ab_toolbar, and it throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives a NullPointerException whose message carries the resource name of the
    // first view that was not found, never a binding that holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
