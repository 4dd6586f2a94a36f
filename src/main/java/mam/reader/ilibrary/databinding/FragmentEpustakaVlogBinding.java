/*
 * Binds the fragment_epustaka_vlog layout to public final fields. The layout has a FrameLayout
 * root holding a collection info row, an icon, a more-vlog row, a vlog RecyclerView and a count
 * TextView. The inflate overloads create the tree, and bind then checks each of the five children
 * in declaration order. bind returns a holder only when every child is present, and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mam.reader.elibraryuhafiz.R;

public final class FragmentEpustakaVlogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout infoCollection;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llMoreVlog;

  @NonNull
  public final RecyclerView rvCollectionVlog;

  @NonNull
  public final TextView tvCountCategory;

  /**
   * Private, so instances exist only after bind has resolved all five views.
   */
  private FragmentEpustakaVlogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout infoCollection, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llMoreVlog, @NonNull RecyclerView rvCollectionVlog,
      @NonNull TextView tvCountCategory) {
    this.rootView = rootView;
    this.infoCollection = infoCollection;
    this.ivIcon = ivIcon;
    this.llMoreVlog = llMoreVlog;
    this.rvCollectionVlog = rvCollectionVlog;
    this.tvCountCategory = tvCountCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpustakaVlogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpustakaVlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent but keeps the
    // inflated root as the return value. Attaching is done below.
    View root = inflater.inflate(R.layout.fragment_epustaka_vlog, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpustakaVlogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup exits this labelled block, skipping construction and reaching the throw
    // with id set to the missing view.
    missingId: {
      id = R.id.info_collection;
      LinearLayout infoCollection = ViewBindings.findChildViewById(rootView, id);
      if (infoCollection == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_more_vlog;
      LinearLayout llMoreVlog = ViewBindings.findChildViewById(rootView, id);
      if (llMoreVlog == null) {
        break missingId;
      }

      id = R.id.rv_collection_vlog;
      RecyclerView rvCollectionVlog = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectionVlog == null) {
        break missingId;
      }

      id = R.id.tv_count_category;
      TextView tvCountCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCategory == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout, and a different root class causes
      // ClassCastException.
      return new FragmentEpustakaVlogBinding((FrameLayout) rootView, infoCollection, ivIcon,
          llMoreVlog, rvCollectionVlog, tvCountCategory);
    }
    // Example: if rv_collection_vlog is missing, the first three lookups succeeded, id holds
    // R.id.rv_collection_vlog, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
