package com.zalvivio.ilibrarycore.utils

import android.content.Context
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * A Scroller that ignores the duration the pager asks for and always scrolls over a fixed time,
 * so the home banner slides slowly from one page to the next.
 */
class FixedSpeedScroller @JvmOverloads constructor(
    context: Context,
    interpolator: Interpolator = DecelerateInterpolator(),
    private val fixedDuration: Int = DURATION
) : Scroller(context, interpolator) {

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, fixedDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, fixedDuration)
    }

    companion object {
        const val DURATION = 1000
    }
}
