/*
 * Gives typed access to the views of the share-story screen, built from the `activity_share_story`
 * layout. The `inflate` overloads create the tree and hand its root to `bind`. `bind` looks up
 * twenty required children in a fixed order, binds the included toolbar layout through
 * `LayoutToolbarWithButtonBinding`, and passes everything to the private constructor. Lookups stop
 * at the first child not found, and an exception naming that id is thrown in place of a partly
 * filled binding. Cards, text views, image views, constraint helpers and a custom scroll view all
 * go through the same checked lookup.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import mam.reader.elibraryuhafiz.R;
import mam.reader.ilibrary.share.MocoNestedScrollView;

/**
 * Each public field is final, set once in the constructor, and declared non-null, which holds
 * because `bind` builds an instance only after every lookup succeeds. Callers read views directly
 * from these fields and never search by id.
 */
public final class ActivityShareStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarShareStory;

  @NonNull
  public final CardView btnChangeBackground;

  @NonNull
  public final CardView btnChangeFont;

  @NonNull
  public final CardView cardViewStoryOnly;

  /**
   * `Group` is a ConstraintLayout helper that applies visibility to the views it references, so
   * one change here can show or hide several views of the book-title area together.
   */
  @NonNull
  public final Group groupBookTitleStoryOnly;

  @NonNull
  public final Group groupChapterStoryOnly;

  @NonNull
  public final Group groupStoryOnly;

  /**
   * A ConstraintLayout `Guideline` is an invisible anchor that other views are positioned against,
   * not content; it is still a required lookup, so a layout without it makes `bind` throw.
   */
  @NonNull
  public final Guideline guidelineVertical;

  /**
   * Binding object for the included toolbar layout, reached through its own fields rather than as
   * a single view.
   */
  @NonNull
  public final LayoutToolbarWithButtonBinding incToolbar;

  /**
   * Typed as `CircleImageView` from the circle image view library, so callers can use its API
   * without a cast.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCoverBookStoryOnly;

  @NonNull
  public final TextView tvBookAuthorStoryOnly;

  @NonNull
  public final TextView tvBookTitleStoryOnly;

  @NonNull
  public final TextView tvChapterOrPageStoryOnly;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvHasBeenReadStoryOnly;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final CardView vBackgroundControl;

  @NonNull
  public final ConstraintLayout vProfile;

  /**
   * Custom scroll view from this app's `share` package; its lookup comes last, so it is reported
   * missing only when every earlier view was found.
   */
  @NonNull
  public final MocoNestedScrollView vShareStory;

  /**
   * Only stores the references it is given; all null and type checking happens beforehand in
   * `bind`.
   */
  private ActivityShareStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarShareStory, @NonNull CardView btnChangeBackground,
      @NonNull CardView btnChangeFont, @NonNull CardView cardViewStoryOnly,
      @NonNull Group groupBookTitleStoryOnly, @NonNull Group groupChapterStoryOnly,
      @NonNull Group groupStoryOnly, @NonNull Guideline guidelineVertical,
      @NonNull LayoutToolbarWithButtonBinding incToolbar, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivCoverBookStoryOnly, @NonNull TextView tvBookAuthorStoryOnly,
      @NonNull TextView tvBookTitleStoryOnly, @NonNull TextView tvChapterOrPageStoryOnly,
      @NonNull TextView tvFont, @NonNull TextView tvHasBeenReadStoryOnly,
      @NonNull TextView tvProfileName, @NonNull TextView tvShare, @NonNull CardView vBackgroundControl,
      @NonNull ConstraintLayout vProfile, @NonNull MocoNestedScrollView vShareStory) {
    this.rootView = rootView;
    this.appbarShareStory = appbarShareStory;
    this.btnChangeBackground = btnChangeBackground;
    this.btnChangeFont = btnChangeFont;
    this.cardViewStoryOnly = cardViewStoryOnly;
    this.groupBookTitleStoryOnly = groupBookTitleStoryOnly;
    this.groupChapterStoryOnly = groupChapterStoryOnly;
    this.groupStoryOnly = groupStoryOnly;
    this.guidelineVertical = guidelineVertical;
    this.incToolbar = incToolbar;
    this.ivAvatar = ivAvatar;
    this.ivCoverBookStoryOnly = ivCoverBookStoryOnly;
    this.tvBookAuthorStoryOnly = tvBookAuthorStoryOnly;
    this.tvBookTitleStoryOnly = tvBookTitleStoryOnly;
    this.tvChapterOrPageStoryOnly = tvChapterOrPageStoryOnly;
    this.tvFont = tvFont;
    this.tvHasBeenReadStoryOnly = tvHasBeenReadStoryOnly;
    this.tvProfileName = tvProfileName;
    this.tvShare = tvShare;
    this.vBackgroundControl = vBackgroundControl;
    this.vProfile = vProfile;
    this.vShareStory = vShareStory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, leaving the caller to place the returned root, for
   * example as an activity's content view.
   */
  @NonNull
  public static ActivityShareStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `false` is always passed so the inflater only uses `parent` to build suitable layout
    // parameters; the actual attach happens explicitly below when requested.
    View root = inflater.inflate(R.layout.activity_share_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareStoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block serves as a single exit for all twenty lookups: a `break` skips the
    // constructor and leaves `id` set to the view that was not found.
    missingId: {
      id = R.id.appbar_share_story;
      AppBarLayout appbarShareStory = ViewBindings.findChildViewById(rootView, id);
      if (appbarShareStory == null) {
        break missingId;
      }

      id = R.id.btn_change_background;
      CardView btnChangeBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeBackground == null) {
        break missingId;
      }

      id = R.id.btn_change_font;
      CardView btnChangeFont = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeFont == null) {
        break missingId;
      }

      id = R.id.card_view_story_only;
      CardView cardViewStoryOnly = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStoryOnly == null) {
        break missingId;
      }

      id = R.id.group_book_title_story_only;
      Group groupBookTitleStoryOnly = ViewBindings.findChildViewById(rootView, id);
      if (groupBookTitleStoryOnly == null) {
        break missingId;
      }

      id = R.id.group_chapter_story_only;
      Group groupChapterStoryOnly = ViewBindings.findChildViewById(rootView, id);
      if (groupChapterStoryOnly == null) {
        break missingId;
      }

      // This group is looked up after the two narrower groups; lookup order decides which id the
      // error names when several views are missing.
      id = R.id.group_story_only;
      Group groupStoryOnly = ViewBindings.findChildViewById(rootView, id);
      if (groupStoryOnly == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.inc_toolbar;
      // Found as a plain `View` and then wrapped, since `LayoutToolbarWithButtonBinding.bind`
      // checks the included layout's own children and can throw the same kind of error for them.
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      LayoutToolbarWithButtonBinding binding_incToolbar = LayoutToolbarWithButtonBinding.bind(incToolbar);

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cover_book_story_only;
      ImageView ivCoverBookStoryOnly = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBookStoryOnly == null) {
        break missingId;
      }

      id = R.id.tv_book_author_story_only;
      TextView tvBookAuthorStoryOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthorStoryOnly == null) {
        break missingId;
      }

      id = R.id.tv_book_title_story_only;
      TextView tvBookTitleStoryOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitleStoryOnly == null) {
        break missingId;
      }

      id = R.id.tv_chapter_or_page_story_only;
      TextView tvChapterOrPageStoryOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterOrPageStoryOnly == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_has_been_read_story_only;
      TextView tvHasBeenReadStoryOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvHasBeenReadStoryOnly == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Looked up as a `CardView`; the generic lookup returns the declared type, so a layout
      // element of a different class would surface as a `ClassCastException` here rather than as a
      // missing id.
      id = R.id.v_background_control;
      CardView vBackgroundControl = ViewBindings.findChildViewById(rootView, id);
      if (vBackgroundControl == null) {
        break missingId;
      }

      id = R.id.v_profile;
      ConstraintLayout vProfile = ViewBindings.findChildViewById(rootView, id);
      if (vProfile == null) {
        break missingId;
      }

      id = R.id.v_share_story;
      MocoNestedScrollView vShareStory = ViewBindings.findChildViewById(rootView, id);
      if (vShareStory == null) {
        break missingId;
      }

      // Reached only after all twenty lookups and the toolbar binding succeed, and the root cast
      // here is the only point that checks the root's type.
      return new ActivityShareStoryBinding((ConstraintLayout) rootView, appbarShareStory,
          btnChangeBackground, btnChangeFont, cardViewStoryOnly, groupBookTitleStoryOnly,
          groupChapterStoryOnly, groupStoryOnly, guidelineVertical, binding_incToolbar, ivAvatar,
          ivCoverBookStoryOnly, tvBookAuthorStoryOnly, tvBookTitleStoryOnly,
          tvChapterOrPageStoryOnly, tvFont, tvHasBeenReadStoryOnly, tvProfileName, tvShare,
          vBackgroundControl, vProfile, vShareStory);
    }
    // Converts the saved numeric id to a full resource name, so a missing `tv_share`, for
    // instance, is reported by that name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
