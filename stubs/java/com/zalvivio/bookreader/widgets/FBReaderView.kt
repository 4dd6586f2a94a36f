/*
 * Stand-in for the reader engine (FBReader-based renderer and its widget library), which is not
 * part of the sources and is not rebuilt here. It holds what the reader's side screens read from
 * the open book: the engine state (table of contents), the book's bookmarks and highlights, the
 * paging/continuous mode names and the screen brightness, which it applies to the window.
 */
package com.zalvivio.bookreader.widgets

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.FrameLayout
import org.geometerplus.fbreader.fbreader.FBReaderApp

open class FBReaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    enum class Widgets { PAGING, CONTINUOUS }

    var app = FBReaderApp()
    var book = Book(Info())
    val widget = Widget()

    /** An opened book and what the reader stored about it. */
    class Book(val info: Info)

    class Info {
        /** Highlighted passages. */
        var bookmarks: ArrayList<Bookmark>? = null
        /** Bookmarked pages. */
        var pageBookmarks: ArrayList<Bookmark>? = null
    }

    /** A marked place: an optional note and the marked text, starting at a paragraph. */
    class Bookmark(val name: String?, val text: String?, val paragraphIndex: Int)

    inner class Widget {
        /** 0..100; applied to the window of the activity holding the view. */
        var screenBrightness: Int = 50
            set(value) {
                field = value
                activity()?.window?.let { w ->
                    val lp = w.attributes
                    lp.screenBrightness = value / 100f
                    w.attributes = lp
                }
            }
    }

    private fun activity(): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
