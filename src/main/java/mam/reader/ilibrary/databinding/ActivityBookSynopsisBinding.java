/*
 * Binds the book synopsis screen's layout to typed view references. inflate builds the view tree
 * from R.layout.activity_book_synopsis and hands its root to bind. bind looks up eight child views
 * by ID, in a fixed order. If all are found it returns one instance holding them; otherwise it
 * throws, naming the first ID it could not find. Callers keep the instance, reach views through
 * its public final fields, and use getRoot for the LinearLayout to display.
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

import com.google.android.material.appbar.AppBarLayout;

import mam.reader.elibraryuhafiz.R;

/**
 * Each field is assigned once by the private constructor, and only bind calls it. So any instance
 * holds a non-null reference for every view in the layout.
 */
public final class ActivityBookSynopsisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abToolbar;

  @NonNull
  public final CardView cvCoverBookSynopsis;

  @NonNull
  public final ImageView ivCoverBookSynopsis;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvAuthorBookSynopsis;

  @NonNull
  public final TextView tvDescBookSynopsis;

  @NonNull
  public final TextView tvTitleBookSynopsis;

  @NonNull
  public final View vBookSynopsis;

  private ActivityBookSynopsisBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abToolbar, @NonNull CardView cvCoverBookSynopsis,
      @NonNull ImageView ivCoverBookSynopsis, @NonNull TextView textView2,
      @NonNull TextView tvAuthorBookSynopsis, @NonNull TextView tvDescBookSynopsis,
      @NonNull TextView tvTitleBookSynopsis, @NonNull View vBookSynopsis) {
    this.rootView = rootView;
    this.abToolbar = abToolbar;
    this.cvCoverBookSynopsis = cvCoverBookSynopsis;
    this.ivCoverBookSynopsis = ivCoverBookSynopsis;
    this.textView2 = textView2;
    this.tvAuthorBookSynopsis = tvAuthorBookSynopsis;
    this.tvDescBookSynopsis = tvDescBookSynopsis;
    this.tvTitleBookSynopsis = tvTitleBookSynopsis;
    this.vBookSynopsis = vBookSynopsis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is LinearLayout because bind casts the root to that type before constructing
    // the instance.
    return rootView;
  }

  @NonNull
  public static ActivityBookSynopsisBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookSynopsisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so parent only supplies layout params here and the attach
    // step is done separately below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_book_synopsis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws here if the inflated tree lacks any required ID, so a layout change that drops or
    // renames an ID fails at inflation time.
    return bind(root);
  }

  @NonNull
  public static ActivityBookSynopsisBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.ab_toolbar;
      AppBarLayout abToolbar = ViewBindings.findChildViewById(rootView, id);
      if (abToolbar == null) {
        break missingId;
      }

      id = R.id.cv_cover_book_synopsis;
      CardView cvCoverBookSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (cvCoverBookSynopsis == null) {
        break missingId;
      }

      id = R.id.iv_cover_book_synopsis;
      ImageView ivCoverBookSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBookSynopsis == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_author_book_synopsis;
      TextView tvAuthorBookSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorBookSynopsis == null) {
        break missingId;
      }

      id = R.id.tv_desc_book_synopsis;
      TextView tvDescBookSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (tvDescBookSynopsis == null) {
        break missingId;
      }

      id = R.id.tv_title_book_synopsis;
      TextView tvTitleBookSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBookSynopsis == null) {
        break missingId;
      }

      id = R.id.v_book_synopsis;
      View vBookSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (vBookSynopsis == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or a ClassCastException follows. It is
      // reached only after all eight lookups have succeeded.
      return new ActivityBookSynopsisBinding((LinearLayout) rootView, abToolbar,
          cvCoverBookSynopsis, ivCoverBookSynopsis, textView2, tvAuthorBookSynopsis,
          tvDescBookSynopsis, tvTitleBookSynopsis, vBookSynopsis);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, a
    // missing title view gives a message ending in "id/tv_title_book_synopsis".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
