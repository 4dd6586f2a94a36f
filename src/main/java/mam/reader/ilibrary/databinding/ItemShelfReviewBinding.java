/*
 * Gives typed access to the views of the item_shelf_review layout, including a rating bar, two
 * buttons and a nested cover-progress binding. inflate creates the layout, optionally adds it to a
 * parent, and hands the root to bind. bind checks eleven required children in a fixed order and
 * builds the object only when every one of them is present. Otherwise it throws, naming the first
 * view it could not find.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class ItemShelfReviewBinding implements ViewBinding {
  /**
   * The root that bind receives, cast to LinearLayout. A root of any other type makes bind throw
   * ClassCastException after all lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRatingBar acrbRate;

  @NonNull
  public final Button btEditReview;

  @NonNull
  public final Button btGiveReview;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llRating;

  /**
   * The included cover-progress layout, reached through its own binding class instead of a bare
   * View.
   */
  @NonNull
  public final LayoutProgressLoadCoverSmallBinding pbLoadCover;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vPositionZero;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that every
   * argument is non-null.
   */
  private ItemShelfReviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRatingBar acrbRate, @NonNull Button btEditReview,
      @NonNull Button btGiveReview, @NonNull ImageView ivCover, @NonNull LinearLayout llRating,
      @NonNull LayoutProgressLoadCoverSmallBinding pbLoadCover, @NonNull TextView tvAuthor,
      @NonNull TextView tvDescription, @NonNull TextView tvRate, @NonNull TextView tvTitle,
      @NonNull View vPositionZero) {
    this.rootView = rootView;
    this.acrbRate = acrbRate;
    this.btEditReview = btEditReview;
    this.btGiveReview = btGiveReview;
    this.ivCover = ivCover;
    this.llRating = llRating;
    this.pbLoadCover = pbLoadCover;
    this.tvAuthor = tvAuthor;
    this.tvDescription = tvDescription;
    this.tvRate = tvRate;
    this.tvTitle = tvTitle;
    this.vPositionZero = vPositionZero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShelfReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so inflate returns the new root rather than the parent.
    // The parent, if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.item_shelf_review, parent, false);
    // A true flag with a null parent fails at addView, so callers pass a parent whenever they ask
    // for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfReviewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps past the constructor call to the throw below, with id left at the
    // ID that failed.
    missingId: {
      // Checked first, so a layout missing several views reports acrb_rate before any of the
      // others.
      id = R.id.acrb_rate;
      AppCompatRatingBar acrbRate = ViewBindings.findChildViewById(rootView, id);
      if (acrbRate == null) {
        break missingId;
      }

      id = R.id.bt_edit_review;
      Button btEditReview = ViewBindings.findChildViewById(rootView, id);
      if (btEditReview == null) {
        break missingId;
      }

      id = R.id.bt_give_review;
      Button btGiveReview = ViewBindings.findChildViewById(rootView, id);
      if (btGiveReview == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_rating;
      LinearLayout llRating = ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = R.id.pb_load_cover;
      // Found as a plain View and then wrapped by the included layout's bind, which exposes its
      // children as fields.
      View pbLoadCover = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadCover == null) {
        break missingId;
      }
      LayoutProgressLoadCoverSmallBinding binding_pbLoadCover = LayoutProgressLoadCoverSmallBinding.bind(pbLoadCover);

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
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

      // Runs only after all eleven lookups have succeeded.
      return new ItemShelfReviewBinding((LinearLayout) rootView, acrbRate, btEditReview,
          btGiveReview, ivCover, llRating, binding_pbLoadCover, tvAuthor, tvDescription, tvRate,
          tvTitle, vPositionZero);
    }
    // Example: if acrb_rate, bt_edit_review and bt_give_review are found but iv_cover is missing,
    // the exception names the iv_cover resource. ll_rating and the rest are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
