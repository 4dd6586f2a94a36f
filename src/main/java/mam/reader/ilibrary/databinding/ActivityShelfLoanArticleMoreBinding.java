/*
 * Binds the activity_shelf_loan_article_more layout, which holds a search field and button, an
 * included swipe-and-list layout, and the empty and not-found panels under a RelativeLayout root.
 * Both inflate methods inflate the layout and then hand its root to bind. bind looks up every
 * required id in turn and either builds the object or throws an exception naming the first id it
 * could not find.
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

import com.google.android.material.appbar.AppBarLayout;
import com.zennorex.resourcelib.databinding.LayoutSwipeRecyclerViewBinding;

import mam.reader.elibraryuhafiz.R;

public final class ActivityShelfLoanArticleMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout aplToolbar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibSearch;

  /**
   * Binding of an included layout from another package's binding classes, built from the view with
   * id inc_rv_content; the included layout's inner views are reached through this field.
   */
  @NonNull
  public final LayoutSwipeRecyclerViewBinding incRvContent;

  /**
   * Declared as a plain View, so the lookup for line_search succeeds whatever view class has that
   * id.
   */
  @NonNull
  public final View lineSearch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout vDataNotFound;

  /**
   * Called only from bind, after each view has been found non-null.
   */
  private ActivityShelfLoanArticleMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout aplToolbar, @NonNull EditText etSearch, @NonNull ImageButton ibSearch,
      @NonNull LayoutSwipeRecyclerViewBinding incRvContent, @NonNull View lineSearch,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout vDataNotFound) {
    this.rootView = rootView;
    this.aplToolbar = aplToolbar;
    this.etSearch = etSearch;
    this.ibSearch = ibSearch;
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
  public static ActivityShelfLoanArticleMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShelfLoanArticleMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent;
    // attaching happens afterward only when asked for, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_shelf_loan_article_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShelfLoanArticleMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first absent view: for
    // a layout missing only et_search, id is R.id.et_search, and the thrown message names that
    // entry.
    missingId: {
      id = R.id.apl_toolbar;
      AppBarLayout aplToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aplToolbar == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ib_search;
      ImageButton ibSearch = ViewBindings.findChildViewById(rootView, id);
      if (ibSearch == null) {
        break missingId;
      }

      id = R.id.inc_rv_content;
      View incRvContent = ViewBindings.findChildViewById(rootView, id);
      if (incRvContent == null) {
        break missingId;
      }
      // Built only once the included view is known to exist, so the nested bind is never given
      // null.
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

      // Casting rootView to RelativeLayout throws ClassCastException if the root passed to bind
      // has another type.
      return new ActivityShelfLoanArticleMoreBinding((RelativeLayout) rootView, aplToolbar, etSearch,
          ibSearch, binding_incRvContent, lineSearch, llEmpty, llSearch, vDataNotFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
