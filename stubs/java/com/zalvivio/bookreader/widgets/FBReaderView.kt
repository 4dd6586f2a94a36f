/*
 * Stand-in for the reader engine (FBReader-based renderer and its widget library), which is not
 * part of the sources and is not rebuilt here. A plain text view of the opened book (BookModel,
 * read from its EPUB or PDF file): one page at a time in PAGING mode, the whole text scrolling in
 * CONTINUOUS mode. It keeps what the reader's side screens read from the open book: the engine
 * state (table of contents and the entry at the reading position), the book's page bookmarks and
 * highlights, and the screen brightness, which it applies to the window. A long press highlights
 * the paragraph under the finger; selected text's Share hands the passage to the reader's shareQuote.
 */
package com.zalvivio.bookreader.widgets

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import com.zalvivio.bookreader.utils.shareQuote
import org.geometerplus.fbreader.bookmodel.BookModel
import org.geometerplus.fbreader.fbreader.FBReaderApp
import org.json.JSONObject

open class FBReaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    enum class Widgets { PAGING, CONTINUOUS }

    /** What the reader's screen hears from the view. */
    interface Listener {
        fun onPageChanged(page: Int, pageCount: Int)
        fun onHighlight(bookmark: Bookmark)
    }

    var app = FBReaderApp()
    var book = Book(Info())
    val widget = Widget()
    var listener: Listener? = null

    /** The current page, 0-based. */
    var page = 0
        private set

    val pageCount: Int get() = app.Model.pageStarts.size

    var mode = Widgets.PAGING
        set(value) {
            field = value
            show()
        }

    private val scroll = ScrollView(context)
    private val textView = TextView(context)
    private var shownFrom = 0
    private val paragraphStarts = ArrayList<Int>()
    private var touchX = 0f
    private var touchY = 0f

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

    init {
        val pad = (16 * resources.displayMetrics.density).toInt()
        textView.setPadding(pad, pad, pad, pad)
        textView.textSize = 18f
        scroll.addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(scroll, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        textView.setOnTouchListener { _, e ->
            if (e.action == MotionEvent.ACTION_DOWN) {
                touchX = e.x
                touchY = e.y
            }
            false
        }
        textView.setOnLongClickListener {
            val offset = if (textView.layout == null) 0 else textView.getOffsetForPosition(touchX, touchY)
            highlight(paragraphAt(offset))
            true
        }
        textView.setTextIsSelectable(true)
        textView.customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean = menu.add("Share").let { true }
            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu) = false
            override fun onDestroyActionMode(mode: ActionMode?) {}
            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean {
                activity()?.let { shareQuote(it, textView.text.substring(textView.selectionStart, textView.selectionEnd)) }
                mode?.finish()
                return true
            }
        }
        scroll.setOnScrollChangeListener { _, _, y, _, _ ->
            val layout = textView.layout
            if (mode == Widgets.CONTINUOUS && layout != null) {
                val at = app.Model.pageOf(paragraphAt(layout.getLineStart(layout.getLineForVertical(y))))
                if (at != page) {
                    page = at
                    moved()
                }
            }
        }
    }

    /** Shows the book from its first page; its bookmarks and highlights start empty. */
    fun open(model: BookModel) {
        app = FBReaderApp().also { it.Model = model }
        book = Book(Info())
        page = 0
        show()
    }

    fun gotoPage(target: Int) {
        if (pageCount == 0) return
        page = target.coerceIn(0, pageCount - 1)
        show()
    }

    fun gotoParagraph(paragraph: Int) = gotoPage(app.Model.pageOf(paragraph))

    /** The first paragraph of the current page. */
    val paragraph: Int get() = if (pageCount == 0) 0 else app.Model.pageStarts[page]

    /** The reading position of an EPUB: the document and the text offset of the page's first paragraph. */
    fun locator(): String {
        val p = app.Model.paragraphs.getOrNull(paragraph)
        return JSONObject().put("href", p?.href).put("offset", p?.offset ?: 0).toString()
    }

    /** Goes to the page holding a position that locator() gave; false when the book has no such place. */
    fun gotoLocator(locator: String?): Boolean {
        val json = runCatching { JSONObject(locator.orEmpty()) }.getOrNull() ?: return false
        val i = app.Model.paragraphs.indexOfLast { it.href == json.optString("href") && it.offset <= json.optInt("offset") }
        if (i >= 0) gotoParagraph(i)
        return i >= 0
    }

    fun setColors(background: Int, text: Int) {
        setBackgroundColor(background)
        textView.setTextColor(text)
    }

    /** Marks the paragraph as highlighted and hands the highlight to the listener. */
    fun highlight(paragraph: Int): Bookmark? {
        val p = app.Model.paragraphs.getOrNull(paragraph) ?: return null
        val mark = Bookmark(null, p.text, paragraph)
        (book.info.bookmarks ?: ArrayList<Bookmark>().also { book.info.bookmarks = it }).add(mark)
        show()
        listener?.onHighlight(mark)
        return mark
    }

    private fun paragraphAt(offset: Int): Int {
        var i = paragraphStarts.size - 1
        while (i > 0 && paragraphStarts[i] > offset) i--
        return shownFrom + maxOf(i, 0)
    }

    private fun show() {
        val model = app.Model
        if (model.paragraphs.isEmpty()) return
        val from = if (mode == Widgets.PAGING) model.pageStarts[page] else 0
        val to = if (mode == Widgets.PAGING && page + 1 < pageCount) model.pageStarts[page + 1] else model.paragraphs.size
        val marked = book.info.bookmarks.orEmpty().map { it.paragraphIndex }.toSet()
        val text = SpannableStringBuilder()
        shownFrom = from
        paragraphStarts.clear()
        for (i in from until to) {
            paragraphStarts.add(text.length)
            val start = text.length
            text.append(model.paragraphs[i].text)
            if (i in marked) text.setSpan(BackgroundColorSpan(Color.YELLOW), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.append("\n\n")
        }
        textView.text = text
        if (mode == Widgets.PAGING) scroll.scrollTo(0, 0)
        else scroll.post {
            textView.layout?.let { scroll.scrollTo(0, it.getLineTop(it.getLineForOffset(paragraphStarts[model.pageStarts[page]]))) }
        }
        moved()
    }

    private fun moved() {
        app.currentTOCElement = app.Model.tocAt(app.Model.pageStarts[page])
        listener?.onPageChanged(page, pageCount)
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
