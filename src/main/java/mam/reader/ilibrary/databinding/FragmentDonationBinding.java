/*
 * Binds the fragment_donation layout, whose root is a RelativeLayout. Its children are two image
 * buttons, a text field, a plain separator view, three linear layouts and one included swipe
 * recycler layout. inflate and bind work together as in the book bindings: the root is inflated,
 * all eight ids are resolved in order, and only then is the private constructor called. The first
 * missing id aborts with an exception naming it.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class FragmentDonationBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, which matches the cast applied in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnSearchShelfDonation;

  @NonNull
  public final EditText etSearchShelfDonation;

  @NonNull
  public final ImageButton ibSetting;

  /**
   * Wraps the included layout in its own binding; the views inside it are reached through this
   * object.
   */
  @NonNull
  public final LayoutSwipeRecyclerViewBinding incRvContent;

  /**
   * Declared as a plain View, so any view class under this id is accepted and no
   * ClassCastException can come from its lookup.
   */
  @NonNull
  public final View lineSearch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout vDataNotFound;

  private FragmentDonationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnSearchShelfDonation, @NonNull EditText etSearchShelfDonation,
      @NonNull ImageButton ibSetting, @NonNull LayoutSwipeRecyclerViewBinding incRvContent,
      @NonNull View lineSearch, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout vDataNotFound) {
    this.rootView = rootView;
    this.btnSearchShelfDonation = btnSearchShelfDonation;
    this.etSearchShelfDonation = etSearchShelfDonation;
    this.ibSetting = ibSetting;
    this.incRvContent = incRvContent;
    this.lineSearch = lineSearch;
    this.llEmpty = llEmpty;
    this.llSearch = llSearch;
    this.vDataNotFound = vDataNotFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent, while attaching waits for the check below.
    View root = inflater.inflate(R.layout.fragment_donation, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Leaving this block by a break bypasses the return, so the throw after it sees id set to the
    // failed lookup.
    missingId: {
      id = R.id.btn_search_shelf_donation;
      ImageButton btnSearchShelfDonation = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchShelfDonation == null) {
        break missingId;
      }

      id = R.id.et_search_shelf_donation;
      EditText etSearchShelfDonation = ViewBindings.findChildViewById(rootView, id);
      if (etSearchShelfDonation == null) {
        break missingId;
      }

      id = R.id.ib_setting;
      ImageButton ibSetting = ViewBindings.findChildViewById(rootView, id);
      if (ibSetting == null) {
        break missingId;
      }

      id = R.id.inc_rv_content;
      View incRvContent = ViewBindings.findChildViewById(rootView, id);
      if (incRvContent == null) {
        break missingId;
      }
      // The nested bind runs before line_search is looked up, so a failure inside the included
      // layout comes first and has its own message.
      LayoutSwipeRecyclerViewBinding binding_incRvContent = LayoutSwipeRecyclerViewBinding.bind(incRvContent);

      id = R.id.line_search;
      View lineSearch = ViewBindings.findChildViewById(rootView, id);
      if (lineSearch == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.v_data_not_found;
      LinearLayout vDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (vDataNotFound == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root class throws ClassCastException here.
      return new FragmentDonationBinding((RelativeLayout) rootView, btnSearchShelfDonation,
          etSearchShelfDonation, ibSetting, binding_incRvContent, lineSearch, llEmpty, llSearch,
          vDataNotFound);
    }
    // For example, if ll_empty is absent, the six earlier lookups succeed, id holds R.id.ll_empty,
    // and the message ends with ":id/ll_empty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
