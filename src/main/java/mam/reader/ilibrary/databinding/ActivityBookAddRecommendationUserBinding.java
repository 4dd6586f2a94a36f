/*
 * Binds a RelativeLayout-rooted layout to typed final fields in the same way, through inflate,
 * then bind, then a private constructor, but one field is itself a binding. The view found under
 * pb_add_participate is handed to LayoutLoadingPaginationBinding.bind, and that nested binding,
 * not the raw view, is stored, so callers reach the included layout's views through it. As in the
 * sibling binding, lookups run in a fixed order and the first missing id aborts with a
 * NullPointerException that names it.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import mam.reader.elibraryuhafiz.R;

public final class ActivityBookAddRecommendationUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout abToolbar;

  @NonNull
  public final ImageView btnNextAddParticipate;

  @NonNull
  public final ImageButton btnSearchAddParticipate;

  @NonNull
  public final EditText etSearchAddParticipate;

  @NonNull
  public final LinearLayout llContentAddParticipate;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llFooterAddParticipate;

  @NonNull
  public final LinearLayout llSearchAddParticipate;

  /**
   * Holds a binding for the included layout rather than a View; its views are reached through this
   * object, and its own root is the view found under pb_add_participate.
   */
  @NonNull
  public final LayoutLoadingPaginationBinding pbAddParticipate;

  @NonNull
  public final RecyclerView rvUserAddUser;

  @NonNull
  public final SwipeRefreshLayout swipeAddUser;

  @NonNull
  public final TextView tvLinkToFollow;

  @NonNull
  public final TextView tvRecipientAddParticipate;

  @NonNull
  public final LinearLayout vDataNotFound;

  /**
   * Only bind calls this constructor, always with non-null arguments, so every field of a
   * constructed binding is set; the argument order in bind's return must match this parameter
   * list.
   */
  private ActivityBookAddRecommendationUserBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout abToolbar, @NonNull ImageView btnNextAddParticipate,
      @NonNull ImageButton btnSearchAddParticipate, @NonNull EditText etSearchAddParticipate,
      @NonNull LinearLayout llContentAddParticipate, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llFooterAddParticipate, @NonNull LinearLayout llSearchAddParticipate,
      @NonNull LayoutLoadingPaginationBinding pbAddParticipate, @NonNull RecyclerView rvUserAddUser,
      @NonNull SwipeRefreshLayout swipeAddUser, @NonNull TextView tvLinkToFollow,
      @NonNull TextView tvRecipientAddParticipate, @NonNull LinearLayout vDataNotFound) {
    this.rootView = rootView;
    this.abToolbar = abToolbar;
    this.btnNextAddParticipate = btnNextAddParticipate;
    this.btnSearchAddParticipate = btnSearchAddParticipate;
    this.etSearchAddParticipate = etSearchAddParticipate;
    this.llContentAddParticipate = llContentAddParticipate;
    this.llEmpty = llEmpty;
    this.llFooterAddParticipate = llFooterAddParticipate;
    this.llSearchAddParticipate = llSearchAddParticipate;
    this.pbAddParticipate = pbAddParticipate;
    this.rvUserAddUser = rvUserAddUser;
    this.swipeAddUser = swipeAddUser;
    this.tvLinkToFollow = tvLinkToFollow;
    this.tvRecipientAddParticipate = tvRecipientAddParticipate;
    this.vDataNotFound = vDataNotFound;
  }

  /**
   * Returns the RelativeLayout passed to bind, which satisfies ViewBinding so callers can attach
   * the tree generically.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookAddRecommendationUserBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the tree detached and unparented; the caller must place it, for example as the
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookAddRecommendationUserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned value as the layout's own root, which
    // bind needs; passing true would return the parent.
    View root = inflater.inflate(R.layout.activity_book_add_recommendation_user, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass a parent whenever they
    // ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookAddRecommendationUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.ab_toolbar;
      // A view of the wrong class under this id fails the implicit generic cast with
      // ClassCastException rather than with the missing-view message.
      AppBarLayout abToolbar = ViewBindings.findChildViewById(rootView, id);
      if (abToolbar == null) {
        break missingId;
      }

      id = R.id.btn_next_add_participate;
      ImageView btnNextAddParticipate = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAddParticipate == null) {
        break missingId;
      }

      id = R.id.btn_search_add_participate;
      ImageButton btnSearchAddParticipate = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAddParticipate == null) {
        break missingId;
      }

      id = R.id.et_search_add_participate;
      EditText etSearchAddParticipate = ViewBindings.findChildViewById(rootView, id);
      if (etSearchAddParticipate == null) {
        break missingId;
      }

      id = R.id.ll_content_add_participate;
      LinearLayout llContentAddParticipate = ViewBindings.findChildViewById(rootView, id);
      if (llContentAddParticipate == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_footer_add_participate;
      LinearLayout llFooterAddParticipate = ViewBindings.findChildViewById(rootView, id);
      if (llFooterAddParticipate == null) {
        break missingId;
      }

      id = R.id.ll_search_add_participate;
      LinearLayout llSearchAddParticipate = ViewBindings.findChildViewById(rootView, id);
      if (llSearchAddParticipate == null) {
        break missingId;
      }

      id = R.id.pb_add_participate;
      // Looked up as a plain View, with no cast to a specific widget, because only the nested
      // binding below interprets its contents.
      View pbAddParticipate = ViewBindings.findChildViewById(rootView, id);
      if (pbAddParticipate == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and is not wrapped in any handler, so
      // any exception it throws leaves this method directly, skipping the missing-id message below
      // and the checks for rv_user_add_user and later ids.
      LayoutLoadingPaginationBinding binding_pbAddParticipate = LayoutLoadingPaginationBinding.bind(pbAddParticipate);

      id = R.id.rv_user_add_user;
      RecyclerView rvUserAddUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUserAddUser == null) {
        break missingId;
      }

      id = R.id.swipe_add_user;
      SwipeRefreshLayout swipeAddUser = ViewBindings.findChildViewById(rootView, id);
      if (swipeAddUser == null) {
        break missingId;
      }

      id = R.id.tv_link_to_follow;
      TextView tvLinkToFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkToFollow == null) {
        break missingId;
      }

      id = R.id.tv_recipient_add_participate;
      TextView tvRecipientAddParticipate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientAddParticipate == null) {
        break missingId;
      }

      id = R.id.v_data_not_found;
      LinearLayout vDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (vDataNotFound == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup has passed, so a root of another type
      // fails here with ClassCastException.
      return new ActivityBookAddRecommendationUserBinding((RelativeLayout) rootView, abToolbar,
          btnNextAddParticipate, btnSearchAddParticipate, etSearchAddParticipate,
          llContentAddParticipate, llEmpty, llFooterAddParticipate, llSearchAddParticipate,
          binding_pbAddParticipate, rvUserAddUser, swipeAddUser, tvLinkToFollow,
          tvRecipientAddParticipate, vDataNotFound);
    }
    // Reached only by a break, so id holds the first id that was not found, and getResourceName
    // gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException whose message names the missing view instead of a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
