/*
 * Collects the five views of the e-pustaka book fragment layout, two LinearLayouts, the ImageView
 * ivIcon, a RecyclerView and a TextView, into final fields of one object rooted at a FrameLayout.
 * inflate creates the tree and defers to bind, which resolves the views one by one and throws on
 * the first id it cannot find, so a returned binding always has every view set.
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

public final class FragmentEpustakaBookBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout infoCollection;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llMoreBook;

  @NonNull
  public final RecyclerView rvCollectionBook;

  @NonNull
  public final TextView tvCountCategory;

  /**
   * Arguments arrive in field order; the two LinearLayouts share a type, so swapping
   * infoCollection and llMoreBook would compile yet bind the wrong views.
   */
  private FragmentEpustakaBookBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout infoCollection, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llMoreBook, @NonNull RecyclerView rvCollectionBook,
      @NonNull TextView tvCountCategory) {
    this.rootView = rootView;
    this.infoCollection = infoCollection;
    this.ivIcon = ivIcon;
    this.llMoreBook = llMoreBook;
    this.rvCollectionBook = rvCollectionBook;
    this.tvCountCategory = tvCountCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpustakaBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the inflated root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpustakaBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the code adds the root itself,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_epustaka_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpustakaBookBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      id = R.id.info_collection;
      LinearLayout infoCollection = ViewBindings.findChildViewById(rootView, id);
      if (infoCollection == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view with this id that is not an ImageView raises a
      // ClassCastException at this assignment instead of giving null.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_more_book;
      LinearLayout llMoreBook = ViewBindings.findChildViewById(rootView, id);
      if (llMoreBook == null) {
        break missingId;
      }

      id = R.id.rv_collection_book;
      RecyclerView rvCollectionBook = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectionBook == null) {
        break missingId;
      }

      id = R.id.tv_count_category;
      TextView tvCountCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCategory == null) {
        break missingId;
      }

      return new FragmentEpustakaBookBinding((FrameLayout) rootView, infoCollection, ivIcon,
          llMoreBook, rvCollectionBook, tvCountCategory);
    }
    // Reached only by a break; the resource name turns the numeric id into a string such as
    // package:id/rv_collection_book for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
