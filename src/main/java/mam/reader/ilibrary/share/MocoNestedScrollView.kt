/*
 * Both touch entry points return false while scrolling is off, so the view neither intercepts nor
 * handles drags. Children still receive their touches, and code can still scroll it
 * programmatically.
 */
package mam.reader.ilibrary.share

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * NestedScrollView whose scrolling can be switched off. The share-story screens turn it off so
 * the story card stays still while it is laid out and captured as an image.
 */
class MocoNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * True by default, so the view behaves as a normal NestedScrollView until setScrolling(false)
     * is called.
     */
    private var scrollable = true

    fun setScrolling(enabled: Boolean) {
        scrollable = enabled
    }

    /**
     * When scrolling is off, super is never called, so child views keep every gesture.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        scrollable && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        scrollable && super.onTouchEvent(ev)
}
