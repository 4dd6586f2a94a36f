/*
 * Binds the filter screen's layout to typed references: its app bar, two buttons, and the image,
 * text and relative-layout views grouped under author, genre, public, publisher, queue and year
 * names. Callers either use one of the inflate methods, which build the view tree and pass it to
 * bind, or hand an already inflated tree straight to bind. bind looks up thirty-five required ids
 * in a fixed order and builds the binding only when every one is found. If any is absent, it
 * throws an exception naming the first absent id. The resulting instance only holds the root and
 * these views and adds no behaviour of its own.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import mam.reader.elibraryuhafiz.R;

/**
 * Instances exist only after a full, successful bind, so holding one means every listed view was
 * found in the tree.
 */
public final class ActivityFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the incoming view to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once by the constructor, which only bind calls after
   * rejecting null lookups, so these fields stay non-null for the binding's lifetime.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final ImageView ivAuthorFilter;

  @NonNull
  public final ImageView ivAvailable;

  @NonNull
  public final ImageView ivCategoryFilter;

  @NonNull
  public final ImageView ivPublic;

  @NonNull
  public final ImageView ivPublisherFilter;

  @NonNull
  public final ImageView ivSuccessAuthor;

  @NonNull
  public final ImageView ivSuccessCategory;

  @NonNull
  public final ImageView ivSuccessPublisher;

  @NonNull
  public final ImageView ivSuccessYear;

  @NonNull
  public final ImageView ivYearFilter;

  @NonNull
  public final RelativeLayout rv1;

  @NonNull
  public final RelativeLayout rv2;

  @NonNull
  public final RelativeLayout rv3;

  @NonNull
  public final RelativeLayout rv4;

  @NonNull
  public final TextView tvAuthorDescFilter;

  @NonNull
  public final TextView tvAuthorFilter;

  @NonNull
  public final TextView tvGenreDescFilter;

  @NonNull
  public final TextView tvGenreFilter;

  @NonNull
  public final TextView tvPublicDescFilter;

  @NonNull
  public final TextView tvPublicFilter;

  @NonNull
  public final TextView tvPublisherDescFilter;

  @NonNull
  public final TextView tvPublisherFilter;

  @NonNull
  public final TextView tvQueueDescFilter;

  @NonNull
  public final TextView tvQueueFilter;

  @NonNull
  public final TextView tvYearDescFilter;

  @NonNull
  public final TextView tvYearFilter;

  @NonNull
  public final RelativeLayout vAuthor;

  @NonNull
  public final RelativeLayout vGenre;

  @NonNull
  public final RelativeLayout vPublic;

  @NonNull
  public final RelativeLayout vPublisher;

  @NonNull
  public final RelativeLayout vQueue;

  @NonNull
  public final RelativeLayout vYear;

  /**
   * Private so that instances come only from bind; it does nothing beyond copying each argument
   * into the field of the same name.
   */
  private ActivityFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnCancel, @NonNull Button btnFilter,
      @NonNull ImageView ivAuthorFilter, @NonNull ImageView ivAvailable,
      @NonNull ImageView ivCategoryFilter, @NonNull ImageView ivPublic,
      @NonNull ImageView ivPublisherFilter, @NonNull ImageView ivSuccessAuthor,
      @NonNull ImageView ivSuccessCategory, @NonNull ImageView ivSuccessPublisher,
      @NonNull ImageView ivSuccessYear, @NonNull ImageView ivYearFilter,
      @NonNull RelativeLayout rv1, @NonNull RelativeLayout rv2, @NonNull RelativeLayout rv3,
      @NonNull RelativeLayout rv4, @NonNull TextView tvAuthorDescFilter,
      @NonNull TextView tvAuthorFilter, @NonNull TextView tvGenreDescFilter,
      @NonNull TextView tvGenreFilter, @NonNull TextView tvPublicDescFilter,
      @NonNull TextView tvPublicFilter, @NonNull TextView tvPublisherDescFilter,
      @NonNull TextView tvPublisherFilter, @NonNull TextView tvQueueDescFilter,
      @NonNull TextView tvQueueFilter, @NonNull TextView tvYearDescFilter,
      @NonNull TextView tvYearFilter, @NonNull RelativeLayout vAuthor,
      @NonNull RelativeLayout vGenre, @NonNull RelativeLayout vPublic,
      @NonNull RelativeLayout vPublisher, @NonNull RelativeLayout vQueue,
      @NonNull RelativeLayout vYear) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCancel = btnCancel;
    this.btnFilter = btnFilter;
    this.ivAuthorFilter = ivAuthorFilter;
    this.ivAvailable = ivAvailable;
    this.ivCategoryFilter = ivCategoryFilter;
    this.ivPublic = ivPublic;
    this.ivPublisherFilter = ivPublisherFilter;
    this.ivSuccessAuthor = ivSuccessAuthor;
    this.ivSuccessCategory = ivSuccessCategory;
    this.ivSuccessPublisher = ivSuccessPublisher;
    this.ivSuccessYear = ivSuccessYear;
    this.ivYearFilter = ivYearFilter;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.rv4 = rv4;
    this.tvAuthorDescFilter = tvAuthorDescFilter;
    this.tvAuthorFilter = tvAuthorFilter;
    this.tvGenreDescFilter = tvGenreDescFilter;
    this.tvGenreFilter = tvGenreFilter;
    this.tvPublicDescFilter = tvPublicDescFilter;
    this.tvPublicFilter = tvPublicFilter;
    this.tvPublisherDescFilter = tvPublisherDescFilter;
    this.tvPublisherFilter = tvPublisherFilter;
    this.tvQueueDescFilter = tvQueueDescFilter;
    this.tvQueueFilter = tvQueueFilter;
    this.tvYearDescFilter = tvYearDescFilter;
    this.tvYearFilter = tvYearFilter;
    this.vAuthor = vAuthor;
    this.vGenre = vGenre;
    this.vPublic = vPublic;
    this.vPublisher = vPublisher;
    this.vQueue = vQueue;
    this.vYear = vYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view given to bind, already narrowed to ConstraintLayout, so callers can
    // hand it to setContentView or add it to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is left
    // detached, so the caller must place getRoot into the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent, and parent, if given, only supplies layout params; attaching is done by hand
    // below so that bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    // A true attachToParent needs a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes straight through bind, so a layout lacking any required id
    // fails at inflation time with bind's exception.
    return bind(root);
  }

  /**
   * Accepts a tree inflated here or elsewhere, as long as its root is a ConstraintLayout and all
   * required ids appear below it.
   */
  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labelled block lets a failed lookup leave with break while id still holds that view's
    // id; the success path returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      // Lookups run in field order and stop at the first null: if both btn_cancel and iv_public
      // were absent, id would hold btn_cancel when the block exits, and only that name would be
      // reported.
      id = R.id.appBarLayout;
      // findChildViewById yields null when no view with the id is found, which is the case every
      // following check turns into a break.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      Button btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.iv_author_filter;
      ImageView ivAuthorFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorFilter == null) {
        break missingId;
      }

      id = R.id.iv_available;
      ImageView ivAvailable = ViewBindings.findChildViewById(rootView, id);
      if (ivAvailable == null) {
        break missingId;
      }

      id = R.id.iv_category_filter;
      ImageView ivCategoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryFilter == null) {
        break missingId;
      }

      id = R.id.iv_public;
      ImageView ivPublic = ViewBindings.findChildViewById(rootView, id);
      if (ivPublic == null) {
        break missingId;
      }

      id = R.id.iv_publisher_filter;
      ImageView ivPublisherFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivPublisherFilter == null) {
        break missingId;
      }

      id = R.id.iv_success_author;
      ImageView ivSuccessAuthor = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessAuthor == null) {
        break missingId;
      }

      id = R.id.iv_success_category;
      ImageView ivSuccessCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessCategory == null) {
        break missingId;
      }

      id = R.id.iv_success_publisher;
      ImageView ivSuccessPublisher = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessPublisher == null) {
        break missingId;
      }

      id = R.id.iv_success_year;
      ImageView ivSuccessYear = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessYear == null) {
        break missingId;
      }

      id = R.id.iv_year_filter;
      ImageView ivYearFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivYearFilter == null) {
        break missingId;
      }

      // The four numbered containers are as required as the named views; none of the lookups here
      // is optional.
      id = R.id.rv1;
      RelativeLayout rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv2;
      RelativeLayout rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.rv3;
      RelativeLayout rv3 = ViewBindings.findChildViewById(rootView, id);
      if (rv3 == null) {
        break missingId;
      }

      id = R.id.rv4;
      RelativeLayout rv4 = ViewBindings.findChildViewById(rootView, id);
      if (rv4 == null) {
        break missingId;
      }

      id = R.id.tv_author_desc_filter;
      TextView tvAuthorDescFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorDescFilter == null) {
        break missingId;
      }

      id = R.id.tv_author_filter;
      TextView tvAuthorFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorFilter == null) {
        break missingId;
      }

      id = R.id.tv_genre_desc_filter;
      TextView tvGenreDescFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvGenreDescFilter == null) {
        break missingId;
      }

      id = R.id.tv_genre_filter;
      TextView tvGenreFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvGenreFilter == null) {
        break missingId;
      }

      id = R.id.tv_public_desc_filter;
      TextView tvPublicDescFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicDescFilter == null) {
        break missingId;
      }

      id = R.id.tv_public_filter;
      TextView tvPublicFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicFilter == null) {
        break missingId;
      }

      id = R.id.tv_publisher_desc_filter;
      TextView tvPublisherDescFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisherDescFilter == null) {
        break missingId;
      }

      id = R.id.tv_publisher_filter;
      TextView tvPublisherFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisherFilter == null) {
        break missingId;
      }

      id = R.id.tv_queue_desc_filter;
      TextView tvQueueDescFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueDescFilter == null) {
        break missingId;
      }

      id = R.id.tv_queue_filter;
      TextView tvQueueFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueFilter == null) {
        break missingId;
      }

      id = R.id.tv_year_desc_filter;
      TextView tvYearDescFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvYearDescFilter == null) {
        break missingId;
      }

      id = R.id.tv_year_filter;
      TextView tvYearFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvYearFilter == null) {
        break missingId;
      }

      id = R.id.v_author;
      RelativeLayout vAuthor = ViewBindings.findChildViewById(rootView, id);
      if (vAuthor == null) {
        break missingId;
      }

      id = R.id.v_genre;
      RelativeLayout vGenre = ViewBindings.findChildViewById(rootView, id);
      if (vGenre == null) {
        break missingId;
      }

      id = R.id.v_public;
      RelativeLayout vPublic = ViewBindings.findChildViewById(rootView, id);
      if (vPublic == null) {
        break missingId;
      }

      id = R.id.v_publisher;
      RelativeLayout vPublisher = ViewBindings.findChildViewById(rootView, id);
      if (vPublisher == null) {
        break missingId;
      }

      id = R.id.v_queue;
      RelativeLayout vQueue = ViewBindings.findChildViewById(rootView, id);
      if (vQueue == null) {
        break missingId;
      }

      id = R.id.v_year;
      RelativeLayout vYear = ViewBindings.findChildViewById(rootView, id);
      if (vYear == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups returned non-null; the cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityFilterBinding((ConstraintLayout) rootView, appBarLayout, btnCancel,
          btnFilter, ivAuthorFilter, ivAvailable, ivCategoryFilter, ivPublic, ivPublisherFilter,
          ivSuccessAuthor, ivSuccessCategory, ivSuccessPublisher, ivSuccessYear, ivYearFilter, rv1,
          rv2, rv3, rv4, tvAuthorDescFilter, tvAuthorFilter, tvGenreDescFilter, tvGenreFilter,
          tvPublicDescFilter, tvPublicFilter, tvPublisherDescFilter, tvPublisherFilter,
          tvQueueDescFilter, tvQueueFilter, tvYearDescFilter, tvYearFilter, vAuthor, vGenre, vPublic,
          vPublisher, vQueue, vYear);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, so the message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException because the failure is a required view reference that would
    // otherwise be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
