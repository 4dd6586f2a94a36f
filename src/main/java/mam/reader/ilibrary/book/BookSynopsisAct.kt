/*
 * Shows a synopsis screen for one book: its title, author, HTML-rendered description and cover,
 * all read from a BookDetailModel passed in the launching Intent under the "book" extra. setupUI
 * sets up the toolbar, copies that extra into the lateinit book field and then calls setContent,
 * so book must be set before setContent reads it. The options menu handles back navigation and
 * opens the search screen.
 */
package mam.reader.ilibrary.book

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.getHtml
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.BookDetailModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityBookSynopsisBinding
import mam.reader.ilibrary.search.SearchAct

class BookSynopsisAct : BaseBindingActivity() {
    private val binding: ActivityBookSynopsisBinding by viewBinding(CreateMethod.INFLATE)
    private lateinit var book: BookDetailModel

    override fun setLayout(): View {
        return binding.root
    }

    override fun setupUI(savedInstanceState: Bundle?) {
        val title = getString(R.string.label_book_detail_synopsis)
        setupToolbar(R.id.toolbar, true, title, android.R.color.white, 4F)

        // setContent reads book without a check, so whoever starts this screen must put a
        // BookDetailModel in the "book" extra.
        if (intent != null) {
            if(intent.hasExtra("book")) {
                book = intent.getSerializableExtra("book") as BookDetailModel
            }
        }

        setContent()
    }

    override fun statusBarColor(): Int {
        return R.color.mocoColorPrimary
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()

            R.id.menu_search -> startActivity(Intent(this, SearchAct::class.java))
        }

        // Both handled items still fall through to the superclass, and its result is what gets
        // returned.
        return super.onOptionsItemSelected(item)
    }

    private fun setContent() {
        binding.tvTitleBookSynopsis.text = book.data.bookTitle
        binding.tvAuthorBookSynopsis.text = book.data.bookAuthor
        // bookDescription must be non-null here, because the !! throws a NullPointerException on
        // null.
        binding.tvDescBookSynopsis.text = getHtml(book.data.bookDescription!!)

        loadImage(book.data.coverUrl, binding.ivCoverBookSynopsis, R.drawable.ic_moco_placeholder_book)
    }
}
