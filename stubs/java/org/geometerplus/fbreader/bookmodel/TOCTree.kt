/*
 * Stand-in for the reader engine (FBReader-based renderer and its widget library), which is not
 * part of the sources and is not rebuilt here. A table-of-contents entry: its text, where it points and its sub-entries.
 */
package org.geometerplus.fbreader.bookmodel

open class TOCTree(val parent: TOCTree? = null, var text: String? = null, var reference: Reference? = null) {

    private val children = ArrayList<TOCTree>()

    init {
        parent?.children?.add(this)
    }

    fun hasChildren(): Boolean = children.isNotEmpty()

    fun subtrees(): List<TOCTree> = children

    /** The paragraph of the book text an entry points at. */
    class Reference(@JvmField val ParagraphIndex: Int)
}
