/*
 * Holds typed references to the views of the item_shelf_loan_period layout: a card with a cover
 * area and progress include, a flag image, a day label group, and author, title and remaining-time
 * text. inflate creates the layout and hands its root to bind, which can also be called on an
 * existing view. bind first takes the root itself as bookItem, then resolves the remaining ids in
 * turn and builds the progress include's nested binding. If any view is missing, bind throws
 * instead of returning a partly filled binding.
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

public final class ItemShelfLoanPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind takes it by casting the root, not by an id lookup.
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
  public final ImageView ivFlag;

  @NonNull
  public final LinearLayout llDay;

  /**
   * Nested binding over the progress include; its inner views are reached through this object.
   */
  @NonNull
  public final LayoutProgressLoadCoverSearchBinding progress;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final LinearLayout rlText;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemShelfLoanPeriodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookItem, @NonNull CardView card, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivCover, @NonNull ImageView ivCoverBlank, @NonNull ImageView ivFlag,
      @NonNull LinearLayout llDay, @NonNull LayoutProgressLoadCoverSearchBinding progress,
      @NonNull RelativeLayout rl1, @NonNull LinearLayout rlText, @NonNull TextView tvAuthor,
      @NonNull TextView tvDay, @NonNull TextView tvRemainingTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bookItem = bookItem;
    this.card = card;
    this.frameLayout = frameLayout;
    this.ivCover = ivCover;
    this.ivCoverBlank = ivCoverBlank;
    this.ivFlag = ivFlag;
    this.llDay = llDay;
    this.progress = progress;
    this.rl1 = rl1;
    this.rlText = rlText;
    this.tvAuthor = tvAuthor;
    this.tvDay = tvDay;
    this.tvRemainingTime = tvRemainingTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfLoanPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no container layout params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShelfLoanPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. addView then attaches the
    // root only when asked, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_shelf_loan_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfLoanPeriodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below the root, so the root itself is taken by cast. This cast
      // throws a ClassCastException before any lookup if the root is not a LinearLayout.
      LinearLayout bookItem = (LinearLayout) rootView;

      // From here on, each lookup stores its id in id before searching, so a break leaves id
      // naming the first view in this order that is missing.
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

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ll_day;
      LinearLayout llDay = ViewBindings.findChildViewById(rootView, id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.progress;
      // Looked up as a plain View and passed to LayoutProgressLoadCoverSearchBinding.bind, which
      // resolves the include's own views and may throw from there.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LayoutProgressLoadCoverSearchBinding bindingProgress = LayoutProgressLoadCoverSearchBinding.bind(progress);

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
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

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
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

      // rootView and bookItem receive the same reference, so getRoot() and bookItem return one
      // view.
      return new ItemShelfLoanPeriodBinding((LinearLayout) rootView, bookItem, card, frameLayout,
          ivCover, ivCoverBlank, ivFlag, llDay, bindingProgress, rl1, rlText, tvAuthor, tvDay,
          tvRemainingTime, tvTitle);
    }
    // Only reached through a break. For example, if ll_day is absent, the message ends with the
    // full resource name of ll_day, and progress and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
