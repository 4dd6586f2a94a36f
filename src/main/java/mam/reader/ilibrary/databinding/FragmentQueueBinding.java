/*
 * Gives typed access to the views of the fragment_queue layout, which is rooted at a
 * RelativeLayout: a search button, a text field and a divider, an included swipe-recycler layout,
 * and three LinearLayouts. Both inflate overloads end in bind, which finds each child by id and
 * passes them to the private constructor, so a returned instance has every field set. A missing
 * child makes bind throw instead of returning a partial binding.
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

public final class FragmentQueueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final EditText etSearch;

  /**
   * Held as the include's own binding rather than as a View, so the views inside the include are
   * reached through this object.
   */
  @NonNull
  public final LayoutSwipeRecyclerViewBinding incRvQueue;

  @NonNull
  public final View lineSearch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout vDataNotFound;

  private FragmentQueueBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnSearch,
      @NonNull EditText etSearch, @NonNull LayoutSwipeRecyclerViewBinding incRvQueue,
      @NonNull View lineSearch, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout vDataNotFound) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.incRvQueue = incRvQueue;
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
  public static FragmentQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still letting the parent
    // supply layout params. Attaching is done by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQueueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so a failed lookup breaks out with id naming the
    // first missing view. If et_search and ll_empty were both absent, the message would name
    // et_search.
    missingId: {
      id = R.id.btn_search;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.inc_rv_queue;
      View incRvQueue = ViewBindings.findChildViewById(rootView, id);
      if (incRvQueue == null) {
        break missingId;
      }
      // The include is found as a plain View and then bound by its own binding class, which may
      // throw in turn if the included layout lacks its children.
      LayoutSwipeRecyclerViewBinding binding_incRvQueue = LayoutSwipeRecyclerViewBinding.bind(incRvQueue);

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

      // The cast assumes the root is a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentQueueBinding((RelativeLayout) rootView, btnSearch, etSearch,
          binding_incRvQueue, lineSearch, llEmpty, llSearch, vDataNotFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
