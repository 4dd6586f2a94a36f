/*
 * Stand-in for the reader engine's screen (the EPUB/PDF renderer is not part of the sources and is
 * not rebuilt here). It opens the book that BookReader hands it ("moco_book_model") and shows its
 * title and the file it would render, so the app's open-book path runs end to end. Its text can be
 * selected, and the selection's Share hands the passage to the reader's shareQuote.
 */
package com.zalvivio.bookreader.activities

import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zalvivio.bookreader.app.MocoBookModel
import com.zalvivio.bookreader.utils.shareQuote
import java.io.File

class BookReaderActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val book = intent.getSerializableExtra("moco_book_model") as? MocoBookModel
        val file = book?.let { File(it.bookUrl) }
        setContentView(TextView(this).apply {
            setPadding(32, 32, 32, 32)
            text = if (book == null) "No book" else "${book.bookTitle}\n${file?.name} (${file?.length() ?: 0} bytes)"
            setTextIsSelectable(true)
            customSelectionActionModeCallback = object : ActionMode.Callback {
                override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean = menu.add("Share").let { true }
                override fun onPrepareActionMode(mode: ActionMode?, menu: Menu) = false
                override fun onDestroyActionMode(mode: ActionMode?) {}
                override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean {
                    shareQuote(this@BookReaderActivity, text.substring(selectionStart, selectionEnd))
                    mode?.finish()
                    return true
                }
            }
        })
    }
}
