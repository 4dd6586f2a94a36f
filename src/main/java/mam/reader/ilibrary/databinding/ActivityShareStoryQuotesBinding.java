/*
 * Ties the views of the activity_share_story_quotes layout to typed, final fields so callers can
 * reach them without their own lookups. Callers start with one of the inflate methods or with bind
 * on an already inflated root, and both paths end in bind. bind finds every required child by id,
 * wraps the included toolbar in its own binding, and passes the results to the private
 * constructor. If any required id is absent, no object is built and bind throws instead, so a
 * caller holding an instance can rely on every field being non-null.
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
 * Instances exist only through bind, since the constructor is private; each public field is set
 * once and refers to a view inside the tree returned by getRoot.
 */
public final class ActivityShareStoryQuotesBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts the passed view to ConstraintLayout, so a layout whose root
   * has another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarShareStory;

  @NonNull
  public final CardView btnChangeBackground;

  @NonNull
  public final CardView btnChangeFont;

  @NonNull
  public final CardView cardViewStoryQuotes;

  /**
   * Each story-quotes view here has a twin with the V21 suffix under its own id, and bind requires
   * both of every pair, so removing either one from the layout makes bind throw.
   */
  @NonNull
  public final CardView cardViewStoryQuotesV21;

  @NonNull
  public final Group groupStoryQuotes;

  @NonNull
  public final Group groupStoryQuotesV21;

  @NonNull
  public final Guideline guidelineVertical;

  /**
   * Holds a nested binding, not a view: the included layout's views are reached as this object's
   * own fields, and its root is the view found under R.id.inc_toolbar.
   */
  @NonNull
  public final LayoutToolbarWithButtonBinding incToolbar;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCoverBookStoryQuotes;

  @NonNull
  public final ImageView ivCoverBookStoryQuotesV21;

  @NonNull
  public final ImageView ivQuoteBookStoryQuotes;

  @NonNull
  public final ImageView ivQuoteBookStoryQuotesV21;

  @NonNull
  public final TextView tvBookAuthorStoryQuotes;

  @NonNull
  public final TextView tvBookAuthorStoryQuotesV21;

  @NonNull
  public final TextView tvBookTitleStoryQuotes;

  @NonNull
  public final TextView tvBookTitleStoryQuotesV21;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvQuotes;

  @NonNull
  public final TextView tvQuotesV21;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final CardView vBackgroundControl;

  @NonNull
  public final View vCoverBackgroundQuotes;

  @NonNull
  public final View vCoverBackgroundQuotesV21;

  @NonNull
  public final CardView vCoverStoryQuotes;

  @NonNull
  public final CardView vCoverStoryQuotesV21;

  @NonNull
  public final ConstraintLayout vProfile;

  /**
   * Typed with the app's own scroll view class, so the element with id v_share_story must be that
   * class in the layout; a different class there fails with a ClassCastException in bind rather
   * than with the missing-id exception.
   */
  @NonNull
  public final MocoNestedScrollView vShareStory;

  @NonNull
  public final ConstraintLayout vStoryQuotesV21;

  /**
   * Only bind calls this, after checking every argument for null, so the values are stored without
   * further checks.
   */
  private ActivityShareStoryQuotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarShareStory, @NonNull CardView btnChangeBackground,
      @NonNull CardView btnChangeFont, @NonNull CardView cardViewStoryQuotes,
      @NonNull CardView cardViewStoryQuotesV21, @NonNull Group groupStoryQuotes,
      @NonNull Group groupStoryQuotesV21, @NonNull Guideline guidelineVertical,
      @NonNull LayoutToolbarWithButtonBinding incToolbar, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivCoverBookStoryQuotes, @NonNull ImageView ivCoverBookStoryQuotesV21,
      @NonNull ImageView ivQuoteBookStoryQuotes, @NonNull ImageView ivQuoteBookStoryQuotesV21,
      @NonNull TextView tvBookAuthorStoryQuotes, @NonNull TextView tvBookAuthorStoryQuotesV21,
      @NonNull TextView tvBookTitleStoryQuotes, @NonNull TextView tvBookTitleStoryQuotesV21,
      @NonNull TextView tvFont, @NonNull TextView tvProfileName, @NonNull TextView tvQuotes,
      @NonNull TextView tvQuotesV21, @NonNull TextView tvShare,
      @NonNull CardView vBackgroundControl, @NonNull View vCoverBackgroundQuotes,
      @NonNull View vCoverBackgroundQuotesV21, @NonNull CardView vCoverStoryQuotes,
      @NonNull CardView vCoverStoryQuotesV21, @NonNull ConstraintLayout vProfile,
      @NonNull MocoNestedScrollView vShareStory, @NonNull ConstraintLayout vStoryQuotesV21) {
    this.rootView = rootView;
    this.appbarShareStory = appbarShareStory;
    this.btnChangeBackground = btnChangeBackground;
    this.btnChangeFont = btnChangeFont;
    this.cardViewStoryQuotes = cardViewStoryQuotes;
    this.cardViewStoryQuotesV21 = cardViewStoryQuotesV21;
    this.groupStoryQuotes = groupStoryQuotes;
    this.groupStoryQuotesV21 = groupStoryQuotesV21;
    this.guidelineVertical = guidelineVertical;
    this.incToolbar = incToolbar;
    this.ivAvatar = ivAvatar;
    this.ivCoverBookStoryQuotes = ivCoverBookStoryQuotes;
    this.ivCoverBookStoryQuotesV21 = ivCoverBookStoryQuotesV21;
    this.ivQuoteBookStoryQuotes = ivQuoteBookStoryQuotes;
    this.ivQuoteBookStoryQuotesV21 = ivQuoteBookStoryQuotesV21;
    this.tvBookAuthorStoryQuotes = tvBookAuthorStoryQuotes;
    this.tvBookAuthorStoryQuotesV21 = tvBookAuthorStoryQuotesV21;
    this.tvBookTitleStoryQuotes = tvBookTitleStoryQuotes;
    this.tvBookTitleStoryQuotesV21 = tvBookTitleStoryQuotesV21;
    this.tvFont = tvFont;
    this.tvProfileName = tvProfileName;
    this.tvQuotes = tvQuotes;
    this.tvQuotesV21 = tvQuotesV21;
    this.tvShare = tvShare;
    this.vBackgroundControl = vBackgroundControl;
    this.vCoverBackgroundQuotes = vCoverBackgroundQuotes;
    this.vCoverBackgroundQuotesV21 = vCoverBackgroundQuotesV21;
    this.vCoverStoryQuotes = vCoverStoryQuotes;
    this.vCoverStoryQuotesV21 = vCoverStoryQuotesV21;
    this.vProfile = vProfile;
    this.vShareStory = vShareStory;
    this.vStoryQuotesV21 = vStoryQuotesV21;
  }

  /**
   * Returns the exact view that was passed to bind, typed as the layout's root class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes have no parent to
   * build layout params from, and the caller must place the root itself.
   */
  @NonNull
  public static ActivityShareStoryQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityShareStoryQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout attributes become layout params suited to it; the
    // literal false keeps the inflater from attaching, and the check below attaches by hand
    // instead.
    View root = inflater.inflate(R.layout.activity_share_story_quotes, parent, false);
    // Attaching happens before bind, so if bind then throws, the root has already been added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id in a fixed order and stops at the first one not
   * found; ViewBindings.findChildViewById searches the views below rootView, so rootView itself is
   * never matched.
   */
  @NonNull
  public static ActivityShareStoryQuotesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first absent id,
    // which the code after the block turns into a message; a full pass returns from inside the
    // block and never reaches that code.
    missingId: {
      // Lookup order decides which id is reported when several are missing: in a layout lacking
      // both btn_change_font and tv_share, id ends as R.id.btn_change_font, because that check
      // comes first and breaks out.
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

      id = R.id.card_view_story_quotes;
      CardView cardViewStoryQuotes = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStoryQuotes == null) {
        break missingId;
      }

      id = R.id.card_view_story_quotes_v_21;
      CardView cardViewStoryQuotesV21 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStoryQuotesV21 == null) {
        break missingId;
      }

      id = R.id.group_story_quotes;
      Group groupStoryQuotes = ViewBindings.findChildViewById(rootView, id);
      if (groupStoryQuotes == null) {
        break missingId;
      }

      id = R.id.group_story_quotes_v_21;
      Group groupStoryQuotesV21 = ViewBindings.findChildViewById(rootView, id);
      if (groupStoryQuotesV21 == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      // The included layout is fetched as a plain View and only checked for presence here; its
      // inner views are found by the nested binding's own bind in the next step.
      id = R.id.inc_toolbar;
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      // Created only after the null check, so the nested bind never receives a null root.
      LayoutToolbarWithButtonBinding binding_incToolbar = LayoutToolbarWithButtonBinding.bind(incToolbar);

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cover_book_story_quotes;
      ImageView ivCoverBookStoryQuotes = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBookStoryQuotes == null) {
        break missingId;
      }

      id = R.id.iv_cover_book_story_quotes_v_21;
      ImageView ivCoverBookStoryQuotesV21 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBookStoryQuotesV21 == null) {
        break missingId;
      }

      id = R.id.iv_quote_book_story_quotes;
      ImageView ivQuoteBookStoryQuotes = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoteBookStoryQuotes == null) {
        break missingId;
      }

      id = R.id.iv_quote_book_story_quotes_v_21;
      ImageView ivQuoteBookStoryQuotesV21 = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoteBookStoryQuotesV21 == null) {
        break missingId;
      }

      id = R.id.tv_book_author_story_quotes;
      TextView tvBookAuthorStoryQuotes = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthorStoryQuotes == null) {
        break missingId;
      }

      id = R.id.tv_book_author_story_quotes_v_21;
      TextView tvBookAuthorStoryQuotesV21 = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthorStoryQuotesV21 == null) {
        break missingId;
      }

      id = R.id.tv_book_title_story_quotes;
      TextView tvBookTitleStoryQuotes = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitleStoryQuotes == null) {
        break missingId;
      }

      id = R.id.tv_book_title_story_quotes_v_21;
      TextView tvBookTitleStoryQuotesV21 = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitleStoryQuotesV21 == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tv_quotes;
      TextView tvQuotes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotes == null) {
        break missingId;
      }

      id = R.id.tv_quotes_v_21;
      TextView tvQuotesV21 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotesV21 == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.v_background_control;
      CardView vBackgroundControl = ViewBindings.findChildViewById(rootView, id);
      if (vBackgroundControl == null) {
        break missingId;
      }

      id = R.id.v_cover_background_quotes;
      View vCoverBackgroundQuotes = ViewBindings.findChildViewById(rootView, id);
      if (vCoverBackgroundQuotes == null) {
        break missingId;
      }

      id = R.id.v_cover_background_quotes_v_21;
      View vCoverBackgroundQuotesV21 = ViewBindings.findChildViewById(rootView, id);
      if (vCoverBackgroundQuotesV21 == null) {
        break missingId;
      }

      id = R.id.v_cover_story_quotes;
      CardView vCoverStoryQuotes = ViewBindings.findChildViewById(rootView, id);
      if (vCoverStoryQuotes == null) {
        break missingId;
      }

      id = R.id.v_cover_story_quotes_v_21;
      CardView vCoverStoryQuotesV21 = ViewBindings.findChildViewById(rootView, id);
      if (vCoverStoryQuotesV21 == null) {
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

      id = R.id.v_story_quotes_v_21;
      ConstraintLayout vStoryQuotesV21 = ViewBindings.findChildViewById(rootView, id);
      if (vStoryQuotesV21 == null) {
        break missingId;
      }

      // At this point every view found above is non-null, and rootView is cast to ConstraintLayout
      // to match the root field's type.
      return new ActivityShareStoryQuotesBinding((ConstraintLayout) rootView, appbarShareStory,
          btnChangeBackground, btnChangeFont, cardViewStoryQuotes, cardViewStoryQuotesV21,
          groupStoryQuotes, groupStoryQuotesV21, guidelineVertical, binding_incToolbar, ivAvatar,
          ivCoverBookStoryQuotes, ivCoverBookStoryQuotesV21, ivQuoteBookStoryQuotes,
          ivQuoteBookStoryQuotesV21, tvBookAuthorStoryQuotes, tvBookAuthorStoryQuotesV21,
          tvBookTitleStoryQuotes, tvBookTitleStoryQuotesV21, tvFont, tvProfileName, tvQuotes,
          tvQuotesV21, tvShare, vBackgroundControl, vCoverBackgroundQuotes,
          vCoverBackgroundQuotesV21, vCoverStoryQuotes, vCoverStoryQuotesV21, vProfile, vShareStory,
          vStoryQuotesV21);
    }
    // Converts the numeric id into its resource name in package:type/entry form, so the message
    // names the view, for example ending in id/tv_share, instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers need no throws clause, and if
    // it is not caught it ends the calling code at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
