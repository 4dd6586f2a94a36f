/*
 * Stand-in for the reader engine (FBReader-based renderer and its widget library), which is not
 * part of the sources and is not rebuilt here. The opened book's model; here only its table of contents.
 */
package org.geometerplus.fbreader.bookmodel

class BookModel {
    @JvmField
    val TOCTree = TOCTree()
}
