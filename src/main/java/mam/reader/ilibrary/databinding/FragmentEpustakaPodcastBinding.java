/*
 * Binds the fragment_epustaka_podcast layout to public final fields. The layout has a FrameLayout
 * root with a collection info row, an icon, a more-audio row, a podcast RecyclerView and a count
 * TextView. Either inflate overload builds the tree and passes it to bind. bind requires all five
 * children and throws a NullPointerException naming the first id it cannot find.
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

public final class FragmentEpustakaPodcastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout infoCollection;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llMoreAudio;

  @NonNull
  public final RecyclerView rvCollectionPodcast;

  @NonNull
  public final TextView tvCountCategory;

  /**
   * Private, so every instance comes from bind with all five views already found.
   */
  private FragmentEpustakaPodcastBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout infoCollection, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llMoreAudio, @NonNull RecyclerView rvCollectionPodcast,
      @NonNull TextView tvCountCategory) {
    this.rootView = rootView;
    this.infoCollection = infoCollection;
    this.ivIcon = ivIcon;
    this.llMoreAudio = llMoreAudio;
    this.rvCollectionPodcast = rvCollectionPodcast;
    this.tvCountCategory = tvCountCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpustakaPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpustakaPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by hand below, so the
    // inflated root is what gets bound.
    View root = inflater.inflate(R.layout.fragment_epustaka_podcast, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpustakaPodcastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labelled block past the return, and id still identifies the
    // view that was not found.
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

      id = R.id.ll_more_audio;
      LinearLayout llMoreAudio = ViewBindings.findChildViewById(rootView, id);
      if (llMoreAudio == null) {
        break missingId;
      }

      id = R.id.rv_collection_podcast;
      RecyclerView rvCollectionPodcast = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectionPodcast == null) {
        break missingId;
      }

      id = R.id.tv_count_category;
      TextView tvCountCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCategory == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, and any other root type throws
      // ClassCastException.
      return new FragmentEpustakaPodcastBinding((FrameLayout) rootView, infoCollection, ivIcon,
          llMoreAudio, rvCollectionPodcast, tvCountCategory);
    }
    // Example: if ll_more_audio is absent, info_collection and iv_icon were found, id equals
    // R.id.ll_more_audio, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
