/*
 * Stand-in for SpinKit's SpinKitView (the library is not served by any registry reached here):
 * a ProgressBar that shows a Circle sprite as its indeterminate drawable.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.style.Circle;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyle);
        // Always a Circle in a fixed colour; style and colour attributes are ignored.
        Circle sprite = new Circle();
        sprite.setColor(0xFF1565C0);
        setIndeterminateDrawable(sprite);
    }
}
