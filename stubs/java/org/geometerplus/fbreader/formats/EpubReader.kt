/*
 * Stand-in for the reader engine (FBReader-based renderer and its widget library), which is not
 * part of the sources and is not rebuilt here. Reads an EPUB (a zip of XHTML documents): the
 * package file named by META-INF/container.xml gives the documents in reading order, each block
 * element of a document becomes a paragraph, each document starts a page and a page holds about
 * PAGE_CHARS characters; the table of contents comes from the NCX, else from the EPUB 3 nav document.
 */
package org.geometerplus.fbreader.formats

import android.util.Xml
import org.geometerplus.fbreader.bookmodel.BookModel
import org.geometerplus.fbreader.bookmodel.TOCTree
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.io.IOException
import java.io.StringReader
import java.net.URLDecoder
import java.util.zip.ZipFile

object EpubReader {
    const val PAGE_CHARS = 900

    private val BLOCKS = setOf("p", "h1", "h2", "h3", "h4", "h5", "h6", "li", "div", "blockquote", "pre", "td", "dt", "dd", "section")

    fun read(file: File, model: BookModel) {
        ZipFile(file).use { zip ->
            fun entry(path: String): String = zip.getEntry(path)?.let { e -> zip.getInputStream(e).use { it.readBytes().toString(Charsets.UTF_8) } }
                ?: throw IOException("${file.name}: $path is missing")
            var opf: String? = null
            parse(entry("META-INF/container.xml")) { p -> if (p.eventType == XmlPullParser.START_TAG && p.local() == "rootfile") opf = opf ?: p.attr("full-path") }
            val opfPath = opf ?: throw IOException("${file.name}: no package file")
            val manifest = HashMap<String, Pair<String, String>>() // id -> (path, properties)
            val spine = ArrayList<String>()
            var ncxId: String? = null
            parse(entry(opfPath)) { p ->
                if (p.eventType != XmlPullParser.START_TAG) return@parse
                when (p.local()) {
                    "item" -> manifest[p.attr("id").orEmpty()] = resolve(opfPath, p.attr("href").orEmpty()) to p.attr("properties").orEmpty()
                    "spine" -> ncxId = p.attr("toc")
                    "itemref" -> p.attr("idref")?.let { spine.add(it) }
                }
            }
            val anchors = HashMap<String, Int>() // "path" and "path#id" -> paragraph
            for (id in spine) {
                val path = manifest[id]?.first ?: continue
                readDocument(path, entry(path), model, anchors)
            }
            val ncx = ncxId?.let { manifest[it]?.first }
            val nav = manifest.values.firstOrNull { "nav" in it.second.split(' ') }?.first
            when {
                ncx != null && zip.getEntry(ncx) != null -> readToc(ncx, entry(ncx), model.TOCTree, anchors, "navPoint", "content", "src")
                nav != null -> readToc(nav, entry(nav), model.TOCTree, anchors, "li", "a", "href")
            }
        }
    }

    /** Adds the document's blocks as paragraphs; the document starts a page. */
    private fun readDocument(path: String, xhtml: String, model: BookModel, anchors: HashMap<String, Int>) {
        val text = StringBuilder()
        var offset = 0
        var first = true
        var pageChars = 0
        var skip = 0
        anchors[path] = model.paragraphs.size
        fun flush() {
            val t = text.toString().replace(Regex("\\s+"), " ").trim()
            text.setLength(0)
            if (t.isEmpty()) return
            val newPage = first || pageChars > 0 && pageChars + t.length > PAGE_CHARS
            model.add(BookModel.Paragraph(t, path, offset), newPage)
            if (newPage) pageChars = 0
            first = false
            pageChars += t.length
            offset += t.length + 1
        }
        parse(xhtml) { p ->
            when (p.eventType) {
                XmlPullParser.START_TAG -> {
                    val tag = p.local()
                    if (tag == "head" || tag == "script" || tag == "style") skip++
                    if (tag in BLOCKS || tag == "br") flush()
                    p.attr("id")?.let { anchors["$path#$it"] = model.paragraphs.size }
                }
                XmlPullParser.END_TAG -> {
                    val tag = p.local()
                    if (tag == "head" || tag == "script" || tag == "style") skip--
                    if (tag in BLOCKS) flush()
                }
                XmlPullParser.TEXT -> if (skip == 0) text.append(p.text).append(' ')
            }
        }
        flush()
    }

    /**
     * Builds the tree from NCX navPoints or nav list items: an entry's label is the text inside it
     * up to its first child entry, its target the first link attribute inside it.
     */
    private fun readToc(path: String, xml: String, root: TOCTree, anchors: Map<String, Int>, entryTag: String, linkTag: String, linkAttr: String) {
        val stack = ArrayList<TOCTree>()
        val labels = ArrayList<StringBuilder>()
        var inNav = entryTag == "navPoint"
        parse(xml) { p ->
            when (p.eventType) {
                XmlPullParser.START_TAG -> when (p.local()) {
                    "nav" -> inNav = "toc" in (p.attr("type") ?: "toc").split(' ')
                    entryTag -> if (inNav) {
                        stack.add(TOCTree(stack.lastOrNull() ?: root))
                        labels.add(StringBuilder())
                    }
                    linkTag -> stack.lastOrNull()?.let { t ->
                        if (t.reference == null) p.attr(linkAttr)?.let { href ->
                            anchors[resolve(path, href)]?.let { t.reference = TOCTree.Reference(it) }
                        }
                    }
                }
                XmlPullParser.END_TAG -> when (p.local()) {
                    "nav" -> if (entryTag == "li") inNav = false
                    entryTag -> if (stack.isNotEmpty()) {
                        stack.removeAt(stack.size - 1).text = labels.removeAt(labels.size - 1).toString().replace(Regex("\\s+"), " ").trim()
                    }
                }
                XmlPullParser.TEXT -> labels.lastOrNull()?.let { label ->
                    // only the entry's own label, not its child entries' labels
                    if (label.isEmpty() || stack.last().subtrees().isEmpty()) label.append(p.text)
                }
            }
        }
    }

    /** A link relative to the file it stands in, as a path inside the zip (with its #anchor). */
    private fun resolve(from: String, href: String): String {
        val target = URLDecoder.decode(href, "UTF-8")
        val parts = ArrayList(from.substringBeforeLast('/', "").split('/').filter { it.isNotEmpty() })
        for (seg in target.split('/')) when (seg) {
            "", "." -> Unit
            ".." -> parts.removeLastOrNull()
            else -> parts.add(seg)
        }
        return parts.joinToString("/")
    }

    private fun parse(xml: String, onEvent: (XmlPullParser) -> Unit) {
        val p = Xml.newPullParser()
        runCatching { p.setFeature("http://xmlpull.org/v1/doc/features.html#relaxed", true) }
        p.setInput(StringReader(xml))
        while (p.next() != XmlPullParser.END_DOCUMENT) onEvent(p)
    }

    private fun XmlPullParser.local(): String = name.substringAfter(':')

    private fun XmlPullParser.attr(name: String): String? =
        (0 until attributeCount).firstOrNull { getAttributeName(it).substringAfter(':') == name }?.let { getAttributeValue(it) }
}
