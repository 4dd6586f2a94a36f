/*
 * Stand-in for the reader engine (FBReader-based renderer and its widget library), which is not
 * part of the sources and is not rebuilt here. Reads a PDF with Apache PDFBox: each page of the
 * file is a page of the book, each text line on it a paragraph with its box on the page, and the
 * document outline is the table of contents.
 */
package org.geometerplus.fbreader.formats

import android.graphics.RectF
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode
import org.apache.pdfbox.text.PDFTextStripper
import org.apache.pdfbox.text.TextPosition
import org.geometerplus.fbreader.bookmodel.BookModel
import org.geometerplus.fbreader.bookmodel.TOCTree
import java.io.File

object PdfReader {

    fun read(file: File, model: BookModel) {
        Loader.loadPDF(file).use { doc ->
            for (page in 0 until doc.numberOfPages) {
                val lines = Lines().also { it.startPage = page + 1; it.endPage = page + 1; it.getText(doc); it.flush() }.lines
                if (lines.isEmpty()) model.add(BookModel.Paragraph("", null, 0, page), true)
                lines.forEachIndexed { i, (text, box) -> model.add(BookModel.Paragraph(text, null, 0, page, box), i == 0) }
            }
            doc.documentCatalog.documentOutline?.let { outline(it, model.TOCTree, doc, model) }
        }
    }

    private fun outline(node: PDOutlineNode, parent: TOCTree, doc: PDDocument, model: BookModel) {
        for (item in node.children()) {
            val page = runCatching { item.findDestinationPage(doc)?.let { doc.pages.indexOf(it) } }.getOrNull() ?: -1
            val entry = TOCTree(parent, item.title, if (page >= 0) TOCTree.Reference(model.pageStarts[page]) else null)
            outline(item, entry, doc, model)
        }
    }

    /** Collects the text lines of the stripped pages with the box each covers. */
    private class Lines : PDFTextStripper() {
        val lines = ArrayList<Pair<String, RectF>>()
        private val text = StringBuilder()
        private var box: RectF? = null

        init {
            sortByPosition = true
        }

        override fun writeString(string: String, positions: List<TextPosition>) {
            text.append(string)
            for (t in positions) {
                val r = RectF(t.xDirAdj, t.yDirAdj - t.heightDir, t.xDirAdj + t.widthDirAdj, t.yDirAdj)
                box = box?.apply { union(r) } ?: r
            }
        }

        override fun writeWordSeparator() {
            text.append(' ')
        }

        override fun writeLineSeparator() = flush()

        fun flush() {
            val line = text.toString().trim()
            if (line.isNotEmpty()) lines.add(line to (box ?: RectF()))
            text.setLength(0)
            box = null
        }
    }
}
