/*
 * Gives typed access to the fragment_search layout: a LinearLayout root with an included not-found
 * layout, a RecyclerView, a TextView and a plain View. Inflating goes through bind, which looks up
 * the four children in a fixed order and hands them to the private constructor. The first child
 * that cannot be found stops the lookup and is reported by name in a NullPointerException, so
 * callers never receive a binding with null fields.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.resourcelib.databinding.LayoutSearchIsNotFoundBinding;

import mam.reader.elibraryuhafiz.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutSearchIsNotFoundBinding incEmptyDataSearch;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvUserSuggestTitle;

  @NonNull
  public final View vUser;

  private FragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSearchIsNotFoundBinding incEmptyDataSearch, @NonNull RecyclerView rvSearch,
      @NonNull TextView tvUserSuggestTitle, @NonNull View vUser) {
    this.rootView = rootView;
    this.incEmptyDataSearch = incEmptyDataSearch;
    this.rvSearch = rvSearch;
    this.tvUserSuggestTitle = tvUserSuggestTitle;
    this.vUser = vUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the parent only lends layout params. The view is added afterwards
    // only when asked, and that step requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.inc_empty_data_search;
      View incEmptyDataSearch = ViewBindings.findChildViewById(rootView, id);
      if (incEmptyDataSearch == null) {
        break missingId;
      }
      // The include is bound through its own binding class, whose bind can throw separately if the
      // included layout lacks its views.
      LayoutSearchIsNotFoundBinding binding_incEmptyDataSearch = LayoutSearchIsNotFoundBinding.bind(incEmptyDataSearch);

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tv_user_suggest_title;
      TextView tvUserSuggestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSuggestTitle == null) {
        break missingId;
      }

      id = R.id.v_user;
      View vUser = ViewBindings.findChildViewById(rootView, id);
      if (vUser == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentSearchBinding((LinearLayout) rootView, binding_incEmptyDataSearch, rvSearch,
          tvUserSuggestTitle, vUser);
    }
    // Reached only by a break, with id still holding the id of the failed lookup; it is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
