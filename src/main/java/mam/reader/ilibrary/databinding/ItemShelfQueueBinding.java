/*
 * Gives typed access to the views of the item_shelf_queue layout through final fields, so callers
 * need no lookups of their own. The two-argument inflate creates the layout and, when asked, adds
 * it to a parent, then passes the root to bind. bind can also be called on its own for a view that
 * is already inflated. It looks up each required child in a fixed order and either returns a fully
 * populated instance or throws, so a returned object never holds a null field.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemShelfQueueBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the view it is given, so that
   * view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout bookItem;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCoverBlank;

  @NonNull
  public final ImageView ivMoreOption;

  /**
   * The included progress layout, exposed as its own nested binding rather than as a plain View.
   */
  @NonNull
  public final LayoutProgressLoadCoverSearchBinding progress;

  @NonNull
  public final LinearLayout rlText;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvQueue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vPositionZero;

  /**
   * Private, so instances come only from bind, which checks every view before calling this
   * constructor.
   */
  private ItemShelfQueueBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bookItem,
      @NonNull CardView card, @NonNull FrameLayout frameLayout, @NonNull ImageView ivCover,
      @NonNull ImageView ivCoverBlank, @NonNull ImageView ivMoreOption,
      @NonNull LayoutProgressLoadCoverSearchBinding progress, @NonNull LinearLayout rlText,
      @NonNull TextView tvAuthor, @NonNull TextView tvQueue, @NonNull TextView tvTitle,
      @NonNull View vPositionZero) {
    this.rootView = rootView;
    this.bookItem = bookItem;
    this.card = card;
    this.frameLayout = frameLayout;
    this.ivCover = ivCover;
    this.ivCoverBlank = ivCoverBlank;
    this.ivMoreOption = ivMoreOption;
    this.progress = progress;
    this.rlText = rlText;
    this.tvAuthor = tvAuthor;
    this.tvQueue = tvQueue;
    this.tvTitle = tvTitle;
    this.vPositionZero = vPositionZero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShelfQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root itself and not the
    // parent. The parent only supplies layout params, and any attaching is done explicitly below.
    View root = inflater.inflate(R.layout.item_shelf_queue, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfQueueBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores an ID in id before searching for it. A null result breaks out of this
    // labeled block and skips the constructor, so id still holds the first view that was not
    // found.
    missingId: {
      // bookItem needs no lookup because it is the root itself. The child search used below would
      // not match the root anyway.
      LinearLayout bookItem = (LinearLayout) rootView;

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_blank;
      ImageView ivCoverBlank = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBlank == null) {
        break missingId;
      }

      id = R.id.iv_more_option;
      ImageView ivMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOption == null) {
        break missingId;
      }

      id = R.id.progress;
      // Fetched as a plain View because the included layout defines its real type. It is then
      // wrapped by that layout's own bind.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LayoutProgressLoadCoverSearchBinding binding_progress = LayoutProgressLoadCoverSearchBinding.bind(progress);

      id = R.id.rl_text;
      LinearLayout rlText = ViewBindings.findChildViewById(rootView, id);
      if (rlText == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_queue;
      TextView tvQueue = ViewBindings.findChildViewById(rootView, id);
      if (tvQueue == null) {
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

      // Reached only when all eleven lookups above returned non-null views.
      return new ItemShelfQueueBinding((LinearLayout) rootView, bookItem, card, frameLayout,
          ivCover, ivCoverBlank, ivMoreOption, binding_progress, rlText, tvAuthor, tvQueue, tvTitle,
          vPositionZero);
    }
    // Example: if card and frame_layout are found but iv_cover is not, id holds R.id.iv_cover. The
    // message then ends with its full resource name, of the form package:id/iv_cover, and the
    // later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
