/*
 * Binds the item_search_audio_result layout: a ConstraintLayout root with four ImageViews, a
 * FrameLayout, a nested progress binding, three TextViews and two plain Views. inflate produces
 * the root and hands it to bind. bind looks up eleven children one by one, wraps the progress
 * include in its own binding, and returns a holder whose fields are final and non-null, or throws
 * naming the first child it could not find. Fields are assigned once in the private constructor,
 * so each binding reflects one inflated layout.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemSearchAudioResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioItemSearchIvaudioCover;

  @NonNull
  public final ImageView audioItemSearchIvaudioCoverBlank;

  @NonNull
  public final ImageView audioItemSearchIvmoreSetting;

  @NonNull
  public final FrameLayout audioItemSearchLayout;

  /**
   * Holds the binding for the included progress layout, not the raw include View.
   */
  @NonNull
  public final LayoutProgressLoadCoverSearchBinding audioItemSearchProgress;

  @NonNull
  public final TextView audioItemSearchTvaudioTittle;

  @NonNull
  public final TextView audioItemSearchTvqueue;

  @NonNull
  public final TextView audioItemSearchTvtime;

  @NonNull
  public final ImageView ivMoreAudioSearch;

  /**
   * Typed as plain View, so only View members are available; bind does no narrower cast.
   */
  @NonNull
  public final View vZeroAudio;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which supplies every argument non-null.
   */
  private ItemSearchAudioResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioItemSearchIvaudioCover,
      @NonNull ImageView audioItemSearchIvaudioCoverBlank,
      @NonNull ImageView audioItemSearchIvmoreSetting,
      @NonNull FrameLayout audioItemSearchLayout,
      @NonNull LayoutProgressLoadCoverSearchBinding audioItemSearchProgress,
      @NonNull TextView audioItemSearchTvaudioTittle, @NonNull TextView audioItemSearchTvqueue,
      @NonNull TextView audioItemSearchTvtime, @NonNull ImageView ivMoreAudioSearch,
      @NonNull View vZeroAudio, @NonNull View view) {
    this.rootView = rootView;
    this.audioItemSearchIvaudioCover = audioItemSearchIvaudioCover;
    this.audioItemSearchIvaudioCoverBlank = audioItemSearchIvaudioCoverBlank;
    this.audioItemSearchIvmoreSetting = audioItemSearchIvmoreSetting;
    this.audioItemSearchLayout = audioItemSearchLayout;
    this.audioItemSearchProgress = audioItemSearchProgress;
    this.audioItemSearchTvaudioTittle = audioItemSearchTvaudioTittle;
    this.audioItemSearchTvqueue = audioItemSearchTvqueue;
    this.audioItemSearchTvtime = audioItemSearchTvtime;
    this.ivMoreAudioSearch = ivMoreAudioSearch;
    this.vZeroAudio = vZeroAudio;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAudioResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAudioResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. Attaching happens below only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_search_audio_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAudioResultBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // id always holds the id of the lookup in progress. Each break leaves the block with that
      // value, so the thrown message names the right view.
      id = R.id.audio_item_search_ivaudio_cover;
      ImageView audioItemSearchIvaudioCover = ViewBindings.findChildViewById(rootView, R.id.audio_item_search_ivaudio_cover);
      if (audioItemSearchIvaudioCover == null) {
        break missingId;
      }
      id = R.id.audio_item_search_ivaudio_cover_blank;
      ImageView audioItemSearchIvaudioCoverBlank = ViewBindings.findChildViewById(rootView, R.id.audio_item_search_ivaudio_cover_blank);
      if (audioItemSearchIvaudioCoverBlank == null) {
        break missingId;
      }
      id = R.id.audio_item_search_ivmore_setting;
      ImageView audioItemSearchIvmoreSetting = ViewBindings.findChildViewById(rootView, R.id.audio_item_search_ivmore_setting);
      if (audioItemSearchIvmoreSetting == null) {
        break missingId;
      }
      id = R.id.audio_item_search_layout;
      FrameLayout audioItemSearchLayout = ViewBindings.findChildViewById(rootView, R.id.audio_item_search_layout);
      if (audioItemSearchLayout == null) {
        break missingId;
      }
      id = R.id.audio_item_search_progress;
      View audioItemSearchProgress = ViewBindings.findChildViewById(rootView, R.id.audio_item_search_progress);
      if (audioItemSearchProgress == null) {
        break missingId;
      }
      // Bound before the later lookups run, but a later missing view still aborts the whole bind
      // and this nested binding is discarded.
      LayoutProgressLoadCoverSearchBinding binding_audioItemSearchProgress = LayoutProgressLoadCoverSearchBinding.bind(audioItemSearchProgress);
      id = R.id.audio_item_search_tvaudio_tittle;
      TextView audioItemSearchTvaudioTittle = ViewBindings.findChildViewById(rootView, R.id.audio_item_search_tvaudio_tittle);
      if (audioItemSearchTvaudioTittle == null) {
        break missingId;
      }
      id = R.id.audio_item_search_tvqueue;
      TextView audioItemSearchTvqueue = ViewBindings.findChildViewById(rootView, R.id.audio_item_search_tvqueue);
      if (audioItemSearchTvqueue == null) {
        break missingId;
      }
      id = R.id.audio_item_search_tvtime;
      TextView audioItemSearchTvtime = ViewBindings.findChildViewById(rootView, R.id.audio_item_search_tvtime);
      if (audioItemSearchTvtime == null) {
        break missingId;
      }
      id = R.id.iv_more_audio_search;
      ImageView ivMoreAudioSearch = ViewBindings.findChildViewById(rootView, R.id.iv_more_audio_search);
      if (ivMoreAudioSearch == null) {
        break missingId;
      }
      id = R.id.v_zero_audio;
      View vZeroAudio = ViewBindings.findChildViewById(rootView, R.id.v_zero_audio);
      if (vZeroAudio == null) {
        break missingId;
      }
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }
      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException
      // here rather than a missing-view error.
      return new ItemSearchAudioResultBinding((ConstraintLayout) rootView,
          audioItemSearchIvaudioCover, audioItemSearchIvaudioCoverBlank,
          audioItemSearchIvmoreSetting, audioItemSearchLayout, binding_audioItemSearchProgress,
          audioItemSearchTvaudioTittle, audioItemSearchTvqueue, audioItemSearchTvtime,
          ivMoreAudioSearch, vZeroAudio, view);
    }
    // Example: if only audio_item_search_tvqueue is absent, the six earlier lookups succeed and
    // the progress include is bound. The break then leaves id as R.id.audio_item_search_tvqueue,
    // so the message ends with ":id/audio_item_search_tvqueue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
