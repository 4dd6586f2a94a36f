/*
 * Binds the views of the donor list layout to final fields. The inflate overloads inflate the
 * layout and pass its root to bind, which looks up seven required views by ID in field order. If
 * one is absent, bind fails with a NullPointerException naming the first missing one. The included
 * swipe recycler view layout is stored as a nested binding, obtained from that library's bind
 * method, rather than as a view.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class ActivityDonaturListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDonateBook;

  @NonNull
  public final TextView btnNextRead;

  /**
   * Nested binding of the included layout; its inner views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final LayoutSwipeRecyclerViewBinding incRvDonatur;

  @NonNull
  public final ImageView ivDonatedReader;

  @NonNull
  public final TextView tvDonatedReader;

  @NonNull
  public final ConstraintLayout vBottomBar;

  /**
   * Declared as a plain View, so callers get only the View API for it without casting.
   */
  @NonNull
  public final View vLineDonatedReader;

  private ActivityDonaturListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDonateBook, @NonNull TextView btnNextRead,
      @NonNull LayoutSwipeRecyclerViewBinding incRvDonatur, @NonNull ImageView ivDonatedReader,
      @NonNull TextView tvDonatedReader, @NonNull ConstraintLayout vBottomBar,
      @NonNull View vLineDonatedReader) {
    this.rootView = rootView;
    this.btnDonateBook = btnDonateBook;
    this.btnNextRead = btnNextRead;
    this.incRvDonatur = incRvDonatur;
    this.ivDonatedReader = ivDonatedReader;
    this.tvDonatedReader = tvDonatedReader;
    this.vBottomBar = vBottomBar;
    this.vLineDonatedReader = vLineDonatedReader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonaturListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonaturListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Passing true for attachToParent requires a non-null parent,
    // because the root is added afterward through parent.addView.
    View root = inflater.inflate(R.layout.activity_donatur_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDonaturListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this block with id still set, which skips construction and
    // leads to the error path below.
    missingId: {
      id = R.id.btn_donate_book;
      TextView btnDonateBook = ViewBindings.findChildViewById(rootView, id);
      if (btnDonateBook == null) {
        break missingId;
      }

      id = R.id.btn_next_read;
      TextView btnNextRead = ViewBindings.findChildViewById(rootView, id);
      if (btnNextRead == null) {
        break missingId;
      }

      id = R.id.inc_rv_donatur;
      // Looked up as a plain View and then wrapped. Exceptions from the nested bind on the next
      // line propagate unchanged out of this method.
      View incRvDonatur = ViewBindings.findChildViewById(rootView, id);
      if (incRvDonatur == null) {
        break missingId;
      }
      LayoutSwipeRecyclerViewBinding binding_incRvDonatur = LayoutSwipeRecyclerViewBinding.bind(incRvDonatur);

      id = R.id.iv_donated_reader;
      ImageView ivDonatedReader = ViewBindings.findChildViewById(rootView, id);
      if (ivDonatedReader == null) {
        break missingId;
      }

      id = R.id.tv_donated_reader;
      TextView tvDonatedReader = ViewBindings.findChildViewById(rootView, id);
      if (tvDonatedReader == null) {
        break missingId;
      }

      id = R.id.v_bottom_bar;
      ConstraintLayout vBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBar == null) {
        break missingId;
      }

      id = R.id.v_line_donated_reader;
      View vLineDonatedReader = ViewBindings.findChildViewById(rootView, id);
      if (vLineDonatedReader == null) {
        break missingId;
      }

      // Reached only when none of the seven lookups returned null. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityDonaturListBinding((ConstraintLayout) rootView, btnDonateBook, btnNextRead,
          binding_incRvDonatur, ivDonatedReader, tvDonatedReader, vBottomBar, vLineDonatedReader);
    }
    // Resolves the id left by the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
