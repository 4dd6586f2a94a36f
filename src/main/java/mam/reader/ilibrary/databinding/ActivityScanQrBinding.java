/*
 * Binds the QR-scan layout, whose FrameLayout root holds one required CodeScannerView. inflate
 * creates the tree from R.layout.activity_scan_qr and calls bind, which looks up scanner_view and
 * throws a NullPointerException naming it if it is absent, so a returned binding always has a
 * non-null scanner.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;

import mam.reader.elibraryuhafiz.R;

public final class ActivityScanQrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CodeScannerView scannerView;

  private ActivityScanQrBinding(@NonNull FrameLayout rootView,
      @NonNull CodeScannerView scannerView) {
    this.rootView = rootView;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_qr, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.scanner_view;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the supplied root is not a FrameLayout, even
      // when scanner_view is present below it.
      return new ActivityScanQrBinding((FrameLayout) rootView, scannerView);
    }
    // With a single lookup, this message can only ever name scanner_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
