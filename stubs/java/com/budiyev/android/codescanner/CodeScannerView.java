// Stand-in for com.budiyev.android:code-scanner (served only by JitPack): the view that shows the
// camera preview for CodeScanner. Only what the app uses: it is placed in a layout and given to
// CodeScanner, which draws the preview into its surface.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {
    private final SurfaceView previewView;

    public CodeScannerView(Context context) {
        this(context, null);
    }

    /**
     * Attributes only reach FrameLayout here; the library's view also draws a masked viewfinder
     * frame.
     */
    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        previewView = new SurfaceView(context);
        addView(previewView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    SurfaceView getPreviewView() {
        return previewView;
    }
}
