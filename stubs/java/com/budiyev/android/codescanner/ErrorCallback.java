// Stand-in for com.budiyev.android:code-scanner (served only by JitPack): called when the camera
// cannot be opened or fails while previewing.
package com.budiyev.android.codescanner;

public interface ErrorCallback {
    void onError(Throwable error);
}
