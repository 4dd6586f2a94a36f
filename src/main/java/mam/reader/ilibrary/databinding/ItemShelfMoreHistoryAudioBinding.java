/*
 * Binds the item_shelf_more_history_audio layout to typed fields so callers reach its views
 * without id lookups. Both inflate overloads end in bind, which finds each required child by id in
 * a fixed order. It either builds the binding through the private constructor or throws naming the
 * first id it could not find. The root must be a LinearLayout and is kept both as rootView and as
 * bookItem. progressAudio is exposed as the included layout's own binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemShelfMoreHistoryAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bookItem;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView ivCoverAudio;

  @NonNull
  public final ImageView ivCoverBlankAudio;

  @NonNull
  public final ImageView ivMoreOptionAudio;

  /**
   * Wraps the included progress layout, so its inner views come through that binding rather than
   * through a raw View.
   */
  @NonNull
  public final LayoutProgressLoadCoverSmallBinding progressAudio;

  @NonNull
  public final TextView tvDateAudio;

  @NonNull
  public final TextView tvTimeAudio;

  @NonNull
  public final TextView tvTitleAudio;

  @NonNull
  public final View vPositionZeroAudio;

  private ItemShelfMoreHistoryAudioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookItem, @NonNull CardView card, @NonNull ImageView ivCoverAudio,
      @NonNull ImageView ivCoverBlankAudio, @NonNull ImageView ivMoreOptionAudio,
      @NonNull LayoutProgressLoadCoverSmallBinding progressAudio, @NonNull TextView tvDateAudio,
      @NonNull TextView tvTimeAudio, @NonNull TextView tvTitleAudio,
      @NonNull View vPositionZeroAudio) {
    this.rootView = rootView;
    this.bookItem = bookItem;
    this.card = card;
    this.ivCoverAudio = ivCoverAudio;
    this.ivCoverBlankAudio = ivCoverBlankAudio;
    this.ivMoreOptionAudio = ivMoreOptionAudio;
    this.progressAudio = progressAudio;
    this.tvDateAudio = tvDateAudio;
    this.tvTimeAudio = tvTimeAudio;
    this.tvTitleAudio = tvTitleAudio;
    this.vPositionZeroAudio = vPositionZeroAudio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfMoreHistoryAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShelfMoreHistoryAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies layout params and
    // the returned view is the layout root that bind casts. Passing attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_shelf_more_history_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfMoreHistoryAudioBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id at the first missing view. If
    // tv_date_audio were absent, the five earlier lookups succeed and the message names
    // tv_date_audio.
    missingId: {
      // A root of another type fails here with ClassCastException before any id is checked.
      LinearLayout bookItem = (LinearLayout) rootView;

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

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

      id = R.id.iv_more_option_audio;
      ImageView ivMoreOptionAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOptionAudio == null) {
        break missingId;
      }

      id = R.id.progress_audio;
      View progressAudio = ViewBindings.findChildViewById(rootView, id);
      if (progressAudio == null) {
        break missingId;
      }
      // The include is first found as a plain View, so a missing one is reported by id like the
      // other children.
      LayoutProgressLoadCoverSmallBinding binding_progressAudio = LayoutProgressLoadCoverSmallBinding.bind(progressAudio);

      id = R.id.tv_date_audio;
      TextView tvDateAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAudio == null) {
        break missingId;
      }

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

      id = R.id.v_position_zero_audio;
      View vPositionZeroAudio = ViewBindings.findChildViewById(rootView, id);
      if (vPositionZeroAudio == null) {
        break missingId;
      }

      return new ItemShelfMoreHistoryAudioBinding((LinearLayout) rootView, bookItem, card,
          ivCoverAudio, ivCoverBlankAudio, ivMoreOptionAudio, binding_progressAudio, tvDateAudio,
          tvTimeAudio, tvTitleAudio, vPositionZeroAudio);
    }
    // Reached only by a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
