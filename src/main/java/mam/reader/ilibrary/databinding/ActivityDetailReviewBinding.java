/*
 * Binds the review detail screen's layout to typed view references. inflate builds the tree from
 * R.layout.activity_detail_review and passes the root to bind. bind looks up ten child views by ID
 * in a fixed order and returns an instance only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing ID. The layout has no included sub-layouts, so
 * every field is a view reached directly.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import mam.reader.elibraryuhafiz.R;

/**
 * Each field is final and set once by the private constructor. The only way to get an instance is
 * through bind, after every lookup has succeeded.
 */
public final class ActivityDetailReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatRatingBar acrbRate;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextInputEditText etReview;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvRateDescription;

  @NonNull
  public final TextView tvTitle;

  private ActivityDetailReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatRatingBar acrbRate, @NonNull AppBarLayout appbar,
      @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull TextInputEditText etReview,
      @NonNull ImageView ivCover, @NonNull LinearLayout llBottom, @NonNull TextView tvAuthor,
      @NonNull TextView tvRateDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.acrbRate = acrbRate;
    this.appbar = appbar;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etReview = etReview;
    this.ivCover = ivCover;
    this.llBottom = llBottom;
    this.tvAuthor = tvAuthor;
    this.tvRateDescription = tvRateDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is RelativeLayout because bind casts the root to that type.
    return rootView;
  }

  @NonNull
  public static ActivityDetailReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, since attach is always false here. A true
    // attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_detail_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing all ten IDs beneath it. Only the first absent ID
   * is reported per call.
   */
  @NonNull
  public static ActivityDetailReviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.acrb_rate;
      // Each typed assignment also checks the view's class. A matching ID on a different view type
      // throws ClassCastException rather than the missing-ID NullPointerException.
      AppCompatRatingBar acrbRate = ViewBindings.findChildViewById(rootView, id);
      if (acrbRate == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_review;
      // This lookup must find a TextInputEditText; a plain EditText under et_review would fail the
      // assignment.
      TextInputEditText etReview = ViewBindings.findChildViewById(rootView, id);
      if (etReview == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_rate_description;
      TextView tvRateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRateDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast then requires a RelativeLayout root,
      // or a ClassCastException follows.
      return new ActivityDetailReviewBinding((RelativeLayout) rootView, acrbRate, appbar, btnCancel,
          btnSave, etReview, ivCover, llBottom, tvAuthor, tvRateDescription, tvTitle);
    }
    // Resolves the failed numeric ID to its package:type/entry name. For example, a missing cover
    // image gives a message ending in "id/iv_cover".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
