/*
 * Stand-in for the reader engine's screen (the EPUB/PDF renderer is not part of the sources and is
 * not rebuilt here). It opens the book that BookReader hands it ("moco_book_model") and shows its
 * title and the file it would render, so the app's open-book path runs end to end.
 */
package com.zalvivio.bookreader.activities

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zalvivio.bookreader.app.MocoBookModel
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
        })
    }
}
