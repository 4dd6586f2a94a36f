/*
 * Maps an inflated item_profile_info_audio row onto typed references: a LinearLayout root, a cover
 * image, two texts and a nested binding for a small progress layout. inflate creates the tree from
 * the layout resource and passes the root to bind. bind checks each child by id and throws with
 * the first missing one's resource name.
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

public final class ItemProfileInfoAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root cast to LinearLayout, so it and getRoot are the same view.
   */
  @NonNull
  public final LinearLayout audioItem;

  @NonNull
  public final ImageView audioItemIvcoverSelfProfileInfo;

  /**
   * A nested binding wrapping the audio_item_progress_self view, not the raw view.
   */
  @NonNull
  public final LayoutProgressLoadCoverSmallBinding audioItemProgressSelf;

  @NonNull
  public final TextView audioItemTvTimeSelf;

  @NonNull
  public final TextView audioItemTvTittleSelf;

  private ItemProfileInfoAudioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioItem, @NonNull ImageView audioItemIvcoverSelfProfileInfo,
      @NonNull LayoutProgressLoadCoverSmallBinding audioItemProgressSelf,
      @NonNull TextView audioItemTvTimeSelf, @NonNull TextView audioItemTvTittleSelf) {
    this.rootView = rootView;
    this.audioItem = audioItem;
    this.audioItemIvcoverSelfProfileInfo = audioItemIvcoverSelfProfileInfo;
    this.audioItemProgressSelf = audioItemProgressSelf;
    this.audioItemTvTimeSelf = audioItemTvTimeSelf;
    this.audioItemTvTittleSelf = audioItemTvTittleSelf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileInfoAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileInfoAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned binding's root is the item, not the parent.
    // attachToParent true then adds it, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_profile_info_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileInfoAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup leaves the block with id naming that view. The order runs from
    // audio_item_ivcover_self_profile_info to audio_item_tvTittle_self.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any child is searched.
      LinearLayout audioItem = (LinearLayout) rootView;

      id = R.id.audio_item_ivcover_self_profile_info;
      ImageView audioItemIvcoverSelfProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (audioItemIvcoverSelfProfileInfo == null) {
        break missingId;
      }

      id = R.id.audio_item_progress_self;
      View audioItemProgressSelf = ViewBindings.findChildViewById(rootView, id);
      if (audioItemProgressSelf == null) {
        break missingId;
      }
      // The found view becomes the root of the nested binding. Only its own id is tracked here,
      // not the ids of views inside it.
      LayoutProgressLoadCoverSmallBinding binding_audioItemProgressSelf = LayoutProgressLoadCoverSmallBinding.bind(audioItemProgressSelf);

      id = R.id.audio_item_tvTime_self;
      TextView audioItemTvTimeSelf = ViewBindings.findChildViewById(rootView, id);
      if (audioItemTvTimeSelf == null) {
        break missingId;
      }

      id = R.id.audio_item_tvTittle_self;
      TextView audioItemTvTittleSelf = ViewBindings.findChildViewById(rootView, id);
      if (audioItemTvTittleSelf == null) {
        break missingId;
      }

      // rootView and audioItem receive the same object.
      return new ItemProfileInfoAudioBinding((LinearLayout) rootView, audioItem,
          audioItemIvcoverSelfProfileInfo, binding_audioItemProgressSelf, audioItemTvTimeSelf,
          audioItemTvTittleSelf);
    }
    // The message shows the full resource name, for instance ending in
    // "id/audio_item_tvTime_self".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
