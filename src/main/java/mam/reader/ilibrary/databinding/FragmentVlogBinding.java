/*
 * Gives typed access to the fragment_vlog layout, which is rooted at a ConstraintLayout. It holds
 * two sets of play-button, cover-image and title views, a CardView, a shimmer layout, the
 * category-title and more-category text views, an included swipe-recycler layout and an empty-data
 * LinearLayout. Both inflate overloads end in bind, which resolves all twelve children by id in a
 * fixed order and passes them to the private constructor. Every lookup is checked before the
 * constructor runs, so a returned binding has no null fields; the first absent view makes bind
 * throw a NullPointerException naming its resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class FragmentVlogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The unsuffixed and 2-suffixed play, cover and title fields map to separate ids, such as
   * btn_play_item_vlog and btn_play_item_vlog_2, so each pair holds two distinct views.
   */
  @NonNull
  public final ImageView btnPlayItemVlog;

  @NonNull
  public final ImageView btnPlayItemVlog2;

  @NonNull
  public final CardView cardView9;

  @NonNull
  public final ImageView ivCoverItemVlog;

  @NonNull
  public final ImageView ivCoverItemVlog2;

  /**
   * Held as the include's binding, so the views inside the included layout are reached through
   * this object rather than looked up here.
   */
  @NonNull
  public final LayoutSwipeRecyclerViewBinding lSwipeRecyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerVLogLayout;

  @NonNull
  public final TextView tvMoreCategory;

  @NonNull
  public final TextView tvTitleCategory;

  @NonNull
  public final TextView tvTitleItemVlog;

  @NonNull
  public final TextView tvTitleItemVlog2;

  @NonNull
  public final LinearLayout vEmptyData;

  private FragmentVlogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnPlayItemVlog, @NonNull ImageView btnPlayItemVlog2,
      @NonNull CardView cardView9, @NonNull ImageView ivCoverItemVlog,
      @NonNull ImageView ivCoverItemVlog2, @NonNull LayoutSwipeRecyclerViewBinding lSwipeRecyclerView,
      @NonNull ShimmerFrameLayout shimmerVLogLayout, @NonNull TextView tvMoreCategory,
      @NonNull TextView tvTitleCategory, @NonNull TextView tvTitleItemVlog,
      @NonNull TextView tvTitleItemVlog2, @NonNull LinearLayout vEmptyData) {
    this.rootView = rootView;
    this.btnPlayItemVlog = btnPlayItemVlog;
    this.btnPlayItemVlog2 = btnPlayItemVlog2;
    this.cardView9 = cardView9;
    this.ivCoverItemVlog = ivCoverItemVlog;
    this.ivCoverItemVlog2 = ivCoverItemVlog2;
    this.lSwipeRecyclerView = lSwipeRecyclerView;
    this.shimmerVLogLayout = shimmerVLogLayout;
    this.tvMoreCategory = tvMoreCategory;
    this.tvTitleCategory = tvTitleCategory;
    this.tvTitleItemVlog = tvTitleItemVlog;
    this.tvTitleItemVlog2 = tvTitleItemVlog2;
    this.vEmptyData = vEmptyData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view while still letting the parent
    // shape its layout params. Attaching happens only through addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vlog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVlogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes id before searching, so breaking out of this block leaves id on the view
    // that was not found. With twelve checks in sequence, a layout lacking both cardView9 and
    // v_empty_data reports cardView9.
    missingId: {
      id = R.id.btn_play_item_vlog;
      ImageView btnPlayItemVlog = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayItemVlog == null) {
        break missingId;
      }

      id = R.id.btn_play_item_vlog_2;
      ImageView btnPlayItemVlog2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayItemVlog2 == null) {
        break missingId;
      }

      id = R.id.cardView9;
      CardView cardView9 = ViewBindings.findChildViewById(rootView, id);
      if (cardView9 == null) {
        break missingId;
      }

      id = R.id.iv_cover_item_vlog;
      ImageView ivCoverItemVlog = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverItemVlog == null) {
        break missingId;
      }

      id = R.id.iv_cover_item_vlog_2;
      ImageView ivCoverItemVlog2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverItemVlog2 == null) {
        break missingId;
      }

      id = R.id.l_swipe_recycler_view;
      View lSwipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lSwipeRecyclerView == null) {
        break missingId;
      }
      // The include is first found as a plain View and then bound by its own binding class, which
      // can throw on its own if the included layout is incomplete.
      LayoutSwipeRecyclerViewBinding binding_lSwipeRecyclerView = LayoutSwipeRecyclerViewBinding.bind(lSwipeRecyclerView);

      id = R.id.shimmer_v_log_layout;
      ShimmerFrameLayout shimmerVLogLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerVLogLayout == null) {
        break missingId;
      }

      id = R.id.tv_more_category;
      TextView tvMoreCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCategory == null) {
        break missingId;
      }

      id = R.id.tv_title_category;
      TextView tvTitleCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCategory == null) {
        break missingId;
      }

      id = R.id.tv_title_item_vlog;
      TextView tvTitleItemVlog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItemVlog == null) {
        break missingId;
      }

      id = R.id.tv_title_item_vlog_2;
      TextView tvTitleItemVlog2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItemVlog2 == null) {
        break missingId;
      }

      id = R.id.v_empty_data;
      LinearLayout vEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (vEmptyData == null) {
        break missingId;
      }

      // All children are known at this point, but the cast still requires the root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new FragmentVlogBinding((ConstraintLayout) rootView, btnPlayItemVlog, btnPlayItemVlog2,
          cardView9, ivCoverItemVlog, ivCoverItemVlog2, binding_lSwipeRecyclerView, shimmerVLogLayout,
          tvMoreCategory, tvTitleCategory, tvTitleItemVlog, tvTitleItemVlog2, vEmptyData);
    }
    // Only reached by a break; getResourceName turns the failed id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
