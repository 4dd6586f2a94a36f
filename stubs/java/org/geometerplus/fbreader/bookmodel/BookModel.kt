/*
 * Stand-in for the reader engine (FBReader-based renderer and its widget library), which is not
 * part of the sources and is not rebuilt here. The opened book's model, read from the EPUB or PDF
 * file itself: its text in reading order (EPUB blocks, PDF lines), the pages that text falls into
 * and the table of contents pointing into it.
 */
package org.geometerplus.fbreader.bookmodel

import android.graphics.RectF
import org.geometerplus.fbreader.formats.EpubReader
import org.geometerplus.fbreader.formats.PdfReader
import java.io.File
import java.io.IOException

class BookModel {
    @JvmField
    val TOCTree = TOCTree()

    /** The text in reading order: one entry per EPUB block or PDF text line. */
    val paragraphs = ArrayList<Paragraph>()

    /** The index of the first paragraph of each page. */
    val pageStarts = ArrayList<Int>()

    var isPdf = false

    /**
     * One paragraph and where it stands in the file: for EPUB the XHTML document and the offset of
     * its first character in that document's text; for PDF the page (0-based) and the text box in
     * points from the page's top left.
     */
    class Paragraph(val text: String, val href: String?, val offset: Int, val pdfPage: Int = -1, val box: RectF? = null)

    /** The page holding the paragraph. */
    fun pageOf(paragraph: Int): Int {
        var page = 0
        for (i in pageStarts.indices) if (pageStarts[i] <= paragraph) page = i
        return page
    }

    /** The deepest table-of-contents entry at or before the paragraph, null before the first. */
    fun tocAt(paragraph: Int): TOCTree? {
        var found: TOCTree? = null
        fun walk(t: TOCTree) {
            for (c in t.subtrees()) {
                val ref = c.reference ?: continue
                if (ref.ParagraphIndex <= paragraph) found = c
                walk(c)
            }
        }
        walk(TOCTree)
        return found
    }

    /** Adds a paragraph; startsPage makes it the first of a new page. */
    fun add(paragraph: Paragraph, startsPage: Boolean) {
        if (startsPage || pageStarts.isEmpty()) pageStarts.add(paragraphs.size)
        paragraphs.add(paragraph)
    }

    companion object {
        /** Opens an EPUB (a zip) or a PDF by its first bytes; IOException when it is neither or holds no text. */
        @JvmStatic
        @Throws(IOException::class)
        fun open(file: File): BookModel {
            val head = file.inputStream().use { it.readNBytes(5) }.toString(Charsets.ISO_8859_1)
            val model = BookModel()
            when {
                head.startsWith("PK") -> EpubReader.read(file, model)
                head.startsWith("%PDF") -> {
                    model.isPdf = true
                    PdfReader.read(file, model)
                }
                else -> throw IOException("${file.name} is neither an EPUB nor a PDF file")
            }
            if (model.paragraphs.isEmpty()) throw IOException("${file.name} holds no pages")
            return model
        }
    }
}
