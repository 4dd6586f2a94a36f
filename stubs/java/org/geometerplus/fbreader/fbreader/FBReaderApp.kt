/*
 * Stand-in for the reader engine (FBReader-based renderer and its widget library), which is not
 * part of the sources and is not rebuilt here. The reader application state: the opened book model and the TOC entry at the
 * current reading position.
 */
package org.geometerplus.fbreader.fbreader

import org.geometerplus.fbreader.bookmodel.BookModel
import org.geometerplus.fbreader.bookmodel.TOCTree

class FBReaderApp {
    @JvmField
    var Model: BookModel = BookModel()

    var currentTOCElement: TOCTree? = null
}
