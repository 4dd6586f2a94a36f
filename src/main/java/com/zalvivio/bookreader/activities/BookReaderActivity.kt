/*
 * Opens a book file in the reader view held by ReaderFragment and keeps the user's place,
 * bookmarks and highlights. setup builds the toolbar, the page buttons and the fragment, and
 * starts listening for events from the lists and the settings. onStart then opens the book once,
 * off the main thread, and jumps to the stored place. savedPage tracks the page last kept: onPause
 * writes a position only when the page differs from it, to the local table for PDF or to the
 * locator file for EPUB, and queues a worker. Bookmarks and highlights follow the same path, a
 * local row and then a queued worker, all through enqueue.
 */
package com.zalvivio.bookreader.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.zalvivio.bookreader.R
import com.zalvivio.bookreader.app.BookApplication
import com.zalvivio.bookreader.app.MocoBookModel
import com.zalvivio.bookreader.baseview.BaseActivity
import com.zalvivio.bookreader.databinding.ContentMainBookreaderBinding
import com.zalvivio.bookreader.fragments.ReaderFragment
import com.zalvivio.bookreader.fragments.dialog.ConfigDialogFragment
import com.zalvivio.bookreader.utils.getNotify
import com.zalvivio.bookreader.widgets.FBReaderView
import com.zalvivio.core.utils.storeFileJson
import com.zalvivio.ilibrarycore.db.LocalELibraryDBRepository
import com.zalvivio.ilibrarycore.model.local.BookReadingTable
import com.zalvivio.ilibrarycore.model.local.TempBookmarksTable
import com.zalvivio.ilibrarycore.model.local.TempHighlightTable
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mam.reader.ilibrary.reader.EpubAct
import mam.reader.ilibrary.reader.SaveBookmarksWorker
import mam.reader.ilibrary.reader.SaveHighlightWorker
import mam.reader.ilibrary.reader.SaveReadingWorker
import org.geometerplus.fbreader.bookmodel.BookModel
import org.geometerplus.fbreader.bookmodel.TOCTree
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import java.io.File
import java.io.FileNotFoundException
import java.util.UUID
import com.zalvivio.core.preference.PreferenceManager as AppPreference

/**
 * The reader's screen for the book that BookReader hands it ("moco_book_model", an EPUB or PDF
 * file, DRM books already decrypted). The book opens in ReaderFragment's FBReaderView at the place
 * the user stopped (PDF: the stored BookReadingTable row; EPUB: the locator file that the book
 * screen stores from the server), in the theme and view mode kept in the reader's preferences.
 * The toolbar leads to the contents, bookmark and highlight lists (ListOfContentActivity), a page
 * bookmark and the display settings (ConfigDialogFragment); the bar below turns pages. Leaving the
 * screen keeps the position; page bookmarks and highlights go to the local temp tables; each is sent
 * to the server by its worker (SaveReadingWorker, SaveBookmarksWorker, SaveHighlightWorker). A file
 * that can't be opened shows ErrorFileActivity with its error code.
 */
class BookReaderActivity : BaseActivity<ContentMainBookreaderBinding>(), ConfigDialogFragment.UpdateTheme,
    FBReaderView.Listener {

    override fun statusBarColor(): Int = 0

    override val bindingInflater: (LayoutInflater) -> ContentMainBookreaderBinding
        get() = ContentMainBookreaderBinding::inflate

    private val localRepository: LocalELibraryDBRepository by KoinJavaComponent.inject(LocalELibraryDBRepository::class.java)
    private val compositeDisposable = CompositeDisposable()
    private lateinit var book: MocoBookModel
    private lateinit var pageCount: TextView
    /**
     * Read from the app preferences on each use, so it always reflects the stored user.
     */
    private val userId: String get() = AppPreference.getInstance().getString("user_id", "").orEmpty()
    /**
     * Makes openBook run on the first onStart only, so returning from the lists or the settings
     * does not reopen the book and lose the current page.
     */
    private var opened = false
    /**
     * The page last opened at or saved; -1 until openBook has placed the book, so any real page
     * differs from it.
     */
    private var savedPage = -1

    override fun setup(savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        book = intent.getSerializableExtra("moco_book_model") as MocoBookModel
        setupToolbar(R.id.toolbar, true, book.bookTitle, R.color.mocoBookReaderColorPrimary, elevation = 0f)
        pageCount = findViewById(R.id.tv_page_count)
        pageCount.text = getString(R.string.loading_book)
        // The page buttons move one page in the current view; when the reader view is gone they do
        // nothing.
        findViewById<TextView>(R.id.btn_prev_page).setOnClickListener { ReaderFragment.fb?.run { gotoPage(page - 1) } }
        findViewById<TextView>(R.id.btn_next_page).setOnClickListener { ReaderFragment.fb?.run { gotoPage(page + 1) } }
        // Only a fresh start adds the fragment; after a recreate the fragment manager restores it,
        // and adding it again would stack a second reader.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().replace(R.id.reader_container, ReaderFragment()).commit()
        // Listening starts here, before the book opens, and lasts until onDestroy clears
        // compositeDisposable.
        initNotify()
    }

    /** The reader view exists from the first start on: the book opens then. */
    override fun onStart() {
        super.onStart()
        if (!opened) {
            opened = true
            openBook()
        }
    }

    private fun openBook() {
        val fb = ReaderFragment.fb ?: return
        fb.listener = this
        // The theme and the view mode are applied before the book is opened into the view.
        changeTheme()
        // A missing stored mode (the !! throws) or an unknown name (valueOf throws) falls back to
        // PAGING.
        fb.mode = runCatching {
            FBReaderView.Widgets.valueOf(preferences().getString(BookApplication.PREFERENCE_VIEW_MODE, null)!!)
        }.getOrDefault(FBReaderView.Widgets.PAGING)
        lifecycleScope.launch {
            // The file is parsed on the IO dispatcher, and any exception ends up in the Result
            // instead of propagating.
            val model = withContext(Dispatchers.IO) { runCatching { BookModel.open(File(book.bookUrl)) } }
            // A missing file is reported as FILE_NOT_FOUND and any other failure as FILE_DAMAGED;
            // the screen then closes so that back does not return to an empty reader.
            model.onFailure { e ->
                startActivity(
                    Intent(this@BookReaderActivity, ErrorFileActivity::class.java)
                        .putExtra("error_code", if (e is FileNotFoundException) "FILE_NOT_FOUND" else "FILE_DAMAGED")
                )
                finish()
            }
            model.onSuccess {
                // This runs back on the main thread, since lifecycleScope resumes there after
                // withContext.
                fb.open(it)
                if (it.isPdf) {
                    val stored = withContext(Dispatchers.IO) { localRepository.selectProgressById(book.bookId, userId) }
                    // lastPage is stored one-based (see onPause), so a stored page 12 becomes view
                    // page 11; without a row the book stays at its start.
                    stored?.lastPage?.let { last -> fb.gotoPage(last - 1) }
                } else {
                    val file = File(filesDir, EpubAct.EPUB_LAST_READ_FILE_NAME)
                    val locator = withContext(Dispatchers.IO) { runCatching { JSONObject(file.readText()) }.getOrNull() }
                    // optString falls back to this book's id, so a locator without book_id is used
                    // and one for another book is ignored. A missing or unreadable file gives
                    // null, and the book does not jump.
                    if (locator?.optString("book_id", book.bookId) == book.bookId) fb.gotoLocator(locator.toString())
                }
                // Recording the opening page means onPause saves nothing unless the user has
                // moved.
                savedPage = fb.page
            }
        }
    }

    private fun initNotify() {
        // The contents, bookmark and highlight lists send the place chosen; the settings send the view mode.
        getNotify(compositeDisposable) { responseNotifyHelper ->
            val fb = ReaderFragment.fb ?: return@getNotify
            // The checked casts drop payloads of another type, so a null contents reference does
            // nothing.
            when (responseNotifyHelper.TAG) {
                "toc_on_select" -> (responseNotifyHelper.response as? TOCTree.Reference)?.let { fb.gotoParagraph(it.ParagraphIndex) }
                "bookmark_on_select", "highlight_on_select" ->
                    (responseNotifyHelper.response as? FBReaderView.Bookmark)?.let { fb.gotoParagraph(it.paragraphIndex) }
                "update_view_mode" -> (responseNotifyHelper.response as? FBReaderView.Widgets)?.let {
                    // The mode is stored first, so the next book opens in it, and then applied to
                    // the open view.
                    preferences().edit().putString(BookApplication.PREFERENCE_VIEW_MODE, it.toString()).apply()
                    fb.mode = it
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bookreader, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Without a reader view, every item falls through to the default handling.
        val fb = ReaderFragment.fb ?: return super.onOptionsItemSelected(item)
        when (item.itemId) {
            R.id.menu_reader_contents -> ListOfContentActivity.startActivity(this)
            R.id.menu_reader_bookmark -> bookmarkPage(fb)
            // The dialog gets the view to change directly, and this activity as updateTheme for
            // theme changes.
            R.id.menu_reader_settings -> ConfigDialogFragment(fb).also { it.updateTheme = this }
                .show(supportFragmentManager, ConfigDialogFragment.LOG_TAG)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /** Dark or light, as the reader's preferences hold it. */
    override fun changeTheme() {
        // Dark only when the stored theme string equals the Theme_Dark resource; any other or
        // missing value gives light.
        val dark = preferences().getString(BookApplication.PREFERENCE_THEME, "") == getString(R.string.Theme_Dark)
        val background = if (dark) R.color.primary_material_dark else R.color.mocoBookReaderColorPrimary
        findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(this, background))
        // The background and text colours: a dark background with white text, or white with black.
        ReaderFragment.fb?.setColors(
            if (dark) ContextCompat.getColor(this, R.color.primary_material_dark) else Color.WHITE,
            if (dark) Color.WHITE else Color.BLACK
        )
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
        // page is zero-based in the view and shown one-based, so page 0 of 120 reads as 1 of 120.
        this.pageCount.text = getString(R.string.count_current_page_and_total_page, page + 1, pageCount)
    }

    /** Marks the page once; the bookmark is kept for the user until SaveBookmarksWorker has sent it. */
    private fun bookmarkPage(fb: FBReaderView) {
        // The list is created and stored on the book info on first use, so later bookmarks and the
        // bookmark list share it.
        val list = fb.book.info.pageBookmarks ?: ArrayList<FBReaderView.Bookmark>().also { fb.book.info.pageBookmarks = it }
        // Nothing is marked before the book has paragraphs. The check is by paragraph index, so
        // two taps on the same paragraph add one bookmark.
        if (fb.app.Model.paragraphs.isEmpty() || list.any { it.paragraphIndex == fb.paragraph }) return
        // The bookmark's name is the same page label as below the reader, and its text is the
        // current paragraph.
        val mark = FBReaderView.Bookmark(
            getString(R.string.count_current_page_and_total_page, fb.page + 1, fb.pageCount),
            fb.app.Model.paragraphs[fb.paragraph].text, fb.paragraph
        )
        list.add(mark)
        // The row keeps the one-based page: view page 4 is stored as 5.
        val row = TempBookmarksTable(book.bookId, userId, fb.page + 1, mark.name, book.bookTitle, mark.text)
        // The row is written before the worker is queued, in one coroutine, so the worker finds
        // it.
        CoroutineScope(Dispatchers.IO).launch {
            localRepository.insert(row)
            enqueue(SaveBookmarksWorker::class.java, "extra_book_id" to book.bookId, "extra_user_id" to row.userId,
                "extra_local_data_exist" to true)
        }
    }

    /** A highlight made in the view: kept for the user until SaveHighlightWorker has sent it. */
    override fun onHighlight(bookmark: FBReaderView.Bookmark) {
        val model = ReaderFragment.fb?.app?.Model ?: return
        val p = model.paragraphs[bookmark.paragraphIndex]
        // PDF highlights carry the paragraph's stored page and its box. EPUB ones carry a
        // one-based page, the href, a start:end character range and a new UUID; offset 120 with 35
        // characters gives 120:155.
        val row = TempHighlightTable(
            bookId = book.bookId, userId = userId, type = "highlight", color = "#FFFF00",
            // PDF pages are stored zero-based locally
            page = if (model.isPdf) p.pdfPage else model.pageOf(bookmark.paragraphIndex) + 1,
            index = bookmark.paragraphIndex, text = p.text,
            holdX = p.box?.left, holdY = p.box?.top, width = p.box?.width(), height = p.box?.height(),
            epubPageId = p.href, epubRangy = if (model.isPdf) null else "${p.offset}:${p.offset + p.text.length}",
            epubUUID = if (model.isPdf) null else UUID.randomUUID().toString(), epubBookId = if (model.isPdf) null else book.bookId
        )
        // As with bookmarks, the row is inserted before its worker is queued.
        CoroutineScope(Dispatchers.IO).launch {
            localRepository.insert(row)
            enqueue(SaveHighlightWorker::class.java, "extra_book_id" to book.bookId, "extra_user_id" to row.userId,
                "extra_local_data_exist" to true, "extra_reader_type" to if (model.isPdf) ".pdf" else ".epub")
        }
    }

    /** Leaving the screen keeps a moved position, locally and through SaveReadingWorker on the server. */
    override fun onPause() {
        super.onPause()
        val fb = ReaderFragment.fb ?: return
        val model = fb.app.Model
        // Nothing is saved before the book has loaded, or when the page equals savedPage, so
        // pausing on the opening page, or twice on one page, sends nothing.
        if (model.paragraphs.isEmpty() || fb.page == savedPage) return
        savedPage = fb.page
        val lastPage = fb.page + 1
        val totalPage = fb.pageCount
        // The locator is tagged with book_id, which openBook compares the next time an EPUB opens.
        val locator = JSONObject(fb.locator()).put("book_id", book.bookId).toString()
        // Pages are stored one-based: view page 9 of 200 saves lastPage 10 and totalPage 200.
        val progress = BookReadingTable(userId, book.bookId, book.bookTitle, lastPage, totalPage)
        CoroutineScope(Dispatchers.IO).launch {
            // PDF progress goes to the local table and EPUB progress to the locator file; either
            // way the worker gets both page numbers and the locator.
            if (model.isPdf) localRepository.insert(progress) else storeFileJson(EpubAct.EPUB_LAST_READ_FILE_NAME, locator)
            enqueue(
                SaveReadingWorker::class.java, SaveReadingWorker.EXTRA_BOOK_ID to book.bookId,
                SaveReadingWorker.EXTRA_TOTAL_PAGE to totalPage, SaveReadingWorker.EXTRA_LAST_PAGE to lastPage,
                SaveReadingWorker.EXTRA_TYPE to if (model.isPdf) SaveReadingWorker.TYPE_PDF else SaveReadingWorker.TYPE_EPUB,
                SaveReadingWorker.EXTRA_READ_LOCATOR to locator
            )
        }
    }

    /** One chain per worker and book, so each run sends what the one before it left. */
    private fun enqueue(worker: Class<out ListenableWorker>, vararg input: Pair<String, Any?>) {
        // The name joins the worker's class name and the book id. APPEND_OR_REPLACE queues after
        // an unfinished request of that name, and starts a new chain if the last one failed or was
        // cancelled.
        WorkManager.getInstance(applicationContext).enqueueUniqueWork(
            "${worker.simpleName}_${book.bookId}", ExistingWorkPolicy.APPEND_OR_REPLACE,
            OneTimeWorkRequest.Builder(worker).setInputData(workDataOf(*input)).build()
        )
    }

    /**
     * The default shared preferences, which hold the theme and view-mode keys defined in
     * BookApplication.
     */
    @Suppress("DEPRECATION")
    private fun preferences() = PreferenceManager.getDefaultSharedPreferences(this)

    override fun onDestroy() {
        super.onDestroy()
        // The view lives in a companion field, so its listener is cleared to keep page and
        // highlight callbacks from reaching this destroyed activity.
        ReaderFragment.fb?.listener = null
        // Ends the event listening started in initNotify.
        compositeDisposable.clear()
    }
}
