/*
 * Gives typed access to the fragment_review layout: a FrameLayout root holding an included
 * swipe-recycler layout and a LinearLayout. The inflate overloads call bind, which resolves both
 * children by id and builds the binding through the private constructor. If bind cannot find a
 * child, it throws and names the first id it missed.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class FragmentReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutSwipeRecyclerViewBinding incRvReview;

  @NonNull
  public final LinearLayout llEmpty;

  private FragmentReviewBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutSwipeRecyclerViewBinding incRvReview, @NonNull LinearLayout llEmpty) {
    this.rootView = rootView;
    this.incRvReview = incRvReview;
    this.llEmpty = llEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachToParent is honoured by addView, so a
    // true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so the break leaves it pointing at the missing view.
    // inc_rv_review is checked first, so it is the one named when both views are absent.
    missingId: {
      id = R.id.inc_rv_review;
      View incRvReview = ViewBindings.findChildViewById(rootView, id);
      if (incRvReview == null) {
        break missingId;
      }
      LayoutSwipeRecyclerViewBinding binding_incRvReview = LayoutSwipeRecyclerViewBinding.bind(incRvReview);

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a FrameLayout.
      return new FragmentReviewBinding((FrameLayout) rootView, binding_incRvReview, llEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
