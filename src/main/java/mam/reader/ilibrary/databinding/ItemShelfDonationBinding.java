/*
 * Holds typed references to the child views of the item_shelf_donation layout, so callers can fill
 * one shelf row without looking up views themselves. An instance is made in one of two ways:
 * inflate builds the layout and passes its root to bind, or bind is called on a view that is
 * already inflated. bind looks up each required id under the root and wraps the progress child in
 * its own nested binding. It then passes every result to the private constructor, so each field is
 * set once and refers to that one view tree.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemShelfDonationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Nested binding over the child with id progress; the views inside that include are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final LayoutProgressLoadCoverSearchBinding progress;

  @NonNull
  public final RelativeLayout rlPrivated;

  @NonNull
  public final LinearLayout rlText;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvAvailableCopy;

  @NonNull
  public final TextView tvBorrowed;

  @NonNull
  public final TextView tvQueue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalCopy;

  @NonNull
  public final View vPositionZero;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private ItemShelfDonationBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivCover,
      @NonNull ImageView ivCoverBlank, @NonNull ImageView ivMoreOption,
      @NonNull LayoutProgressLoadCoverSearchBinding progress,
      @NonNull RelativeLayout rlPrivated, @NonNull LinearLayout rlText, @NonNull TextView tvAuthor,
      @NonNull TextView tvAvailableCopy, @NonNull TextView tvBorrowed, @NonNull TextView tvQueue,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalCopy, @NonNull View vPositionZero) {
    this.rootView = rootView;
    this.card = card;
    this.frameLayout = frameLayout;
    this.ivCover = ivCover;
    this.ivCoverBlank = ivCoverBlank;
    this.ivMoreOption = ivMoreOption;
    this.progress = progress;
    this.rlPrivated = rlPrivated;
    this.rlText = rlText;
    this.tvAuthor = tvAuthor;
    this.tvAvailableCopy = tvAvailableCopy;
    this.tvBorrowed = tvBorrowed;
    this.tvQueue = tvQueue;
    this.tvTitle = tvTitle;
    this.tvTotalCopy = tvTotalCopy;
    this.vPositionZero = vPositionZero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfDonationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container until some caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShelfDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false, so the root's layout params come from that
    // parent while attaching stays a separate step done by addView. Passing attachToParent as true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shelf_donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfDonationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. When a view is absent, the break leaves id
    // naming exactly that view. Lookups run in field order and stop at the first one missing.
    missingId: {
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
      // Looked up as a plain View and then handed to LayoutProgressLoadCoverSearchBinding.bind,
      // which resolves the views inside it and can throw on its own if one of them is missing.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LayoutProgressLoadCoverSearchBinding bindingProgress = LayoutProgressLoadCoverSearchBinding.bind(progress);

      id = R.id.rl_privated;
      RelativeLayout rlPrivated = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivated == null) {
        break missingId;
      }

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

      id = R.id.tv_available_copy;
      TextView tvAvailableCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableCopy == null) {
        break missingId;
      }

      id = R.id.tv_borrowed;
      TextView tvBorrowed = ViewBindings.findChildViewById(rootView, id);
      if (tvBorrowed == null) {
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

      id = R.id.tv_total_copy;
      TextView tvTotalCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCopy == null) {
        break missingId;
      }

      id = R.id.v_position_zero;
      View vPositionZero = ViewBindings.findChildViewById(rootView, id);
      if (vPositionZero == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemShelfDonationBinding((LinearLayout) rootView, card, frameLayout, ivCover,
          ivCoverBlank, ivMoreOption, bindingProgress, rlPrivated, rlText, tvAuthor,
          tvAvailableCopy, tvBorrowed, tvQueue, tvTitle, tvTotalCopy, vPositionZero);
    }
    // Reached only through a break. For example, if card and frame_layout are found but iv_cover
    // is not, the message ends with the full resource name of iv_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
