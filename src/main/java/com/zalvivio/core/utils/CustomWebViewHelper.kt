/*
 * Builds a synthetic down and up touch pair from the view's geometry and queues it on the view's
 * own message loop.
 */
package com.zalvivio.core.utils

import android.os.SystemClock
import android.view.MotionEvent
import android.webkit.WebView

// Simulates a tap near the center of the WebView
fun WebView.autoClick() {
    val uptimeMillis = SystemClock.uptimeMillis()
    // x adds left, the offset within the parent, to half the width, so left 0 and width 1080 give
    // 540; the up event lands 10 px right and below.
    val x = this.left + this.width / 2f
    val y = this.top + this.height / 2f
    val motionEventDown = MotionEvent.obtain(
        uptimeMillis,
        uptimeMillis + 100,
        MotionEvent.ACTION_DOWN,
        x,
        y,
        0
    )

    val motionEventUp = MotionEvent.obtain(
        uptimeMillis,
        uptimeMillis + 100,
        MotionEvent.ACTION_UP,
        x + 10f,
        y + 10f,
        0
    )

    this.post {
        this.dispatchTouchEvent(motionEventDown)
        this.dispatchTouchEvent(motionEventUp)
    }
}
