/*
 * Binds the item_shelf_audio layout, whose root is a LinearLayout, to typed fields for two cover
 * images, a small progress layout, and time and title texts. inflate builds the tree and hands it
 * to bind. bind checks each child by id in a fixed order and throws a NullPointerException naming
 * the first absent view, or else constructs the binding.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemShelfAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoverAudio;

  @NonNull
  public final ImageView ivCoverBlankAudio;

  /**
   * Holds the included progress layout's binding, so its inner views are reached through this
   * field.
   */
  @NonNull
  public final LayoutProgressLoadCoverSmallBinding progressAudio;

  @NonNull
  public final TextView tvTimeAudio;

  @NonNull
  public final TextView tvTitleAudio;

  private ItemShelfAudioBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCoverAudio,
      @NonNull ImageView ivCoverBlankAudio,
      @NonNull LayoutProgressLoadCoverSmallBinding progressAudio, @NonNull TextView tvTimeAudio,
      @NonNull TextView tvTitleAudio) {
    this.rootView = rootView;
    this.ivCoverAudio = ivCoverAudio;
    this.ivCoverBlankAudio = ivCoverBlankAudio;
    this.progressAudio = progressAudio;
    this.tvTimeAudio = tvTimeAudio;
    this.tvTitleAudio = tvTitleAudio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShelfAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false on the inflater call and attaching is done by hand after it; true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_shelf_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfAudioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id tracks the view currently being looked up, so a break leaves it pointing at the missing
    // one. For example, if iv_cover_audio is found and iv_cover_blank_audio is not, the message
    // names iv_cover_blank_audio.
    missingId: {
      id = R.id.iv_cover_audio;
      ImageView ivCoverAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverAudio == null) {
        break missingId;
      }

      id = R.id.iv_cover_blank_audio;
      ImageView ivCoverBlankAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBlankAudio == null) {
        break missingId;
      }

      id = R.id.progress_audio;
      View progressAudio = ViewBindings.findChildViewById(rootView, id);
      if (progressAudio == null) {
        break missingId;
      }
      // Created only after progress_audio passes its null check, so it never wraps a null view.
      LayoutProgressLoadCoverSmallBinding binding_progressAudio = LayoutProgressLoadCoverSmallBinding.bind(progressAudio);

      id = R.id.tv_time_audio;
      TextView tvTimeAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAudio == null) {
        break missingId;
      }

      id = R.id.tv_title_audio;
      TextView tvTitleAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAudio == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout root type; a different root throws
      // ClassCastException here.
      return new ItemShelfAudioBinding((LinearLayout) rootView, ivCoverAudio, ivCoverBlankAudio,
          binding_progressAudio, tvTimeAudio, tvTitleAudio);
    }
    // Only a break reaches this point; the id's resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
