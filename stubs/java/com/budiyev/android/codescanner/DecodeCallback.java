// Stand-in for com.budiyev.android:code-scanner (served only by JitPack): called with the decoded
// code, on the scanner's worker thread.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
