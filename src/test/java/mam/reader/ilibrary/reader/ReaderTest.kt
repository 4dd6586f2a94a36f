/*
 * Drives the book reader end to end under Robolectric: books are borrowed and downloaded first,
 * then opened from the landing page's Activity tab through the book's detail screen and its Read
 * button. The read extension walks from the landing page through the loan row and the detail
 * screen to the intent that Read starts. open builds the reader from that intent and registers its
 * controller, and leave or the @After hook tears each controller down once. Reader state is read
 * from the shared ReaderFragment.fb view and the page-count label, and what the reader sends is
 * checked in the backend's tables, polled with awaitRows.
 */
package mam.reader.ilibrary.reader

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.zalvivio.bookreader.activities.BookReaderActivity
import com.zalvivio.bookreader.activities.ErrorFileActivity
import com.zalvivio.bookreader.activities.ListOfContentActivity
import com.zalvivio.bookreader.fragments.ReaderFragment
import com.zalvivio.bookreader.fragments.dialog.ConfigDialogFragment
import com.zalvivio.bookreader.widgets.FBReaderView
import mam.reader.ilibrary.AppConfig
import com.zalvivio.core.utils.Constant
import com.zalvivio.core.utils.getApplicationName
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import com.zalvivio.ilibrarycore.api.MccpAgentApiElibraryRepository
import com.zalvivio.ilibrarycore.model.AllActivityModel
import com.zalvivio.ilibrarycore.services.DownloadServicesBook
import kotlinx.coroutines.runBlocking
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.landing.LandingPageAct
import mam.reader.ilibrary.landing.backendRows
import mam.reader.ilibrary.landing.fragment
import mam.reader.ilibrary.landing.fragment_home.ActivityFragment
import mam.reader.ilibrary.landing.openLanding
import mam.reader.ilibrary.landing.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/**
 * Borrows the books for ani (u-1) through the MCCP agent, as the book screen's "Borrow" does, and
 * stores each file with DownloadServicesBook, as its "Download" does.
 */
private fun borrowAndDownload(vararg bookIds: String) {
    val app = RuntimeEnvironment.getApplication()
    // The MCCP repository is taken from Koin by its "mccp" qualifier, and runBlocking waits for
    // each borrow call to return.
    val mccp = GlobalContext.get().get<MccpAgentApiElibraryRepository>(named("mccp"))
    for (id in bookIds) {
        val loan = runBlocking {
            mccp.bookBorrow(JsonObject().apply {
                addProperty("user_id", "u-1"); addProperty("book_id", id); addProperty("epustaka_id", "e-1")
            }).body()!!.data!!
        }
        // The book's DRM flag and file extension come from the backend's books table; they decide
        // both the local file name and what the service is told about the file.
        val book = backendRows("books").first { it["id"].asString == id }
        val drm = book["using_drm"].asBoolean
        val ext = book["file_ext"].asString
        // A relative urlFile is resolved against AppConfig.storageUrl, and an absolute one is used
        // as it is.
        val url = loan.urlFile!!.let { if (it.startsWith("http")) it else AppConfig.storageUrl + it }
        // The expected path is the book directory, then the account's email and an underscore,
        // then the service's own local name, so the test knows which file to wait for.
        val file = File(Constant.bookDirectory(getApplicationName(app)), "ani@example.test_" + DownloadServicesBook.localName(url, drm, ext))
        val intent = Intent(app, DownloadServicesBook::class.java).putExtra("out", url).putExtra("id", id)
            .putExtra("using_drm", drm).putExtra("ext", ext).putExtra("app_name", getApplicationName(app))
        // The service is created and started directly rather than through startService, so its
        // work begins within this loop.
        Robolectric.buildService(DownloadServicesBook::class.java, intent).create().startCommand(0, 1)
        // Waits until the file exists, then requires it to be non-empty; each book is finished
        // before the next one is borrowed.
        AppRunner.waitFor { file.exists() }
        assertTrue("$file downloaded", file.length() > 0)
    }
}

/**
 * Uses native graphics so views measure, draw and can be captured by AppRunner.screenshot.
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class ReaderTest : AppTest() {

    /**
     * Holds the controllers of readers still open; leave removes one before destroying it, so
     * closeReaders only tears down the rest.
     */
    private val readers = mutableListOf<ActivityController<BookReaderActivity>>()

    @After
    fun closeReaders() = readers.forEach { runCatching { it.pause().stop().destroy() } }

    /** Landing -> Activity tab's "Last accessed" loans -> the book's screen -> "Read": the screen it starts. */
    private fun LandingPageAct.read(title: String): Intent {
        val list = fragment<ActivityFragment>().requireView().findViewById<RecyclerView>(R.id.rv_content)
        // Waits for the feed row whose layout is 2, then scrolls to it so that its view holder is
        // bound and its nested list can be searched.
        AppRunner.waitFor { (list.adapter as BaseRecyclerAdapter).listData.any { (it as AllActivityModel).layout == 2 } }
        val index = (list.adapter as BaseRecyclerAdapter).listData.indexOfFirst { (it as AllActivityModel).layout == 2 }
        list.scrollToPosition(index)
        AppRunner.settle(500)
        val loans = list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<RecyclerView>(R.id.rv_content_detail)
        // Each loan is scrolled into view and searched in turn; firstNotNullOf throws if no loan
        // shows the title.
        val row = (0 until loans.adapter!!.itemCount).firstNotNullOf { i ->
            loans.scrollToPosition(i)
            AppRunner.settle(200)
            loans.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { title in it.texts() }
        }
        row.performClick()
        val detail = AppRunner.launch(AppRunner.awaitStarted()!!)
        AppRunner.settle(10000) // the loan's status arrives after the detail
        val button = detail.findViewById<TextView>(R.id.btn_borrow_book_detail)
        // The assertion below fails the test if the button never comes to read "Read".
        AppRunner.waitFor { button.text.toString() == "Read" }
        assertEquals("Read", button.text.toString())
        button.performClick()
        // Returns the intent that Read starts without launching it, so the caller decides how the
        // activity gets built.
        return AppRunner.awaitStarted(8000)!!
    }

    private fun LandingPageAct.open(title: String): BookReaderActivity {
        val intent = read(title)
        assertEquals(BookReaderActivity::class.java.name, intent.component!!.className)
        // setup() creates, starts and resumes the reader, and its controller is kept so it can be
        // destroyed later.
        val controller = Robolectric.buildActivity(BookReaderActivity::class.java, intent).setup()
        readers += controller
        // Stops waiting once the page count leaves its loading text, or once the reader finishes,
        // as it does for a damaged file.
        AppRunner.waitFor { controller.get().pageCount != "Loading book" || controller.get().isFinishing }
        return controller.get()
    }

    /** Leaving the reader, as the back key does. */
    private fun BookReaderActivity.leave() {
        // Matched by identity, removed from readers, then paused, stopped and destroyed, as
        // leaving the screen would.
        readers.first { it.get() === this }.also { readers.remove(it) }.pause().stop().destroy()
        AppRunner.settle(500)
    }

    /**
     * The reader view comes from a static field on ReaderFragment, not from the activity; the !!
     * fails when that field is null.
     */
    private val fb: FBReaderView get() = ReaderFragment.fb!!
    /**
     * The rendered text lives in a TextView inside the view's first child, a ScrollView.
     */
    private val FBReaderView.text: String get() = ((getChildAt(0) as ScrollView).getChildAt(0) as TextView).text.toString()
    private val Activity.pageCount: String get() = findViewById<TextView>(R.id.tv_page_count).text.toString()

    private fun awaitRows(table: String, where: (JsonObject) -> Boolean): List<JsonObject> {
        // The workers run on their own threads: wait by the wall clock, up to 40 s.
        AppRunner.waitFor(40_000) { backendRows(table).any(where) }
        // Returns whatever matches now, which may be an empty list after a timeout; the callers'
        // size checks then fail.
        return backendRows(table).filter(where)
    }

    @Test
    fun readsPlainEpubAndDrmPdfAndShowsTheErrorScreenForADamagedFile() {
        // Borrows and downloads three books before the landing opens: b-1 and b-2 are read here,
        // and b-3 is damaged below.
        val landing = openLanding { borrowAndDownload("b-1", "b-2", "b-3") }

        // READ-1: a plain EPUB, its chapters from the file, turned page by page
        val epub = landing.open("Laskar Pelangi Kecil")
        assertTrue(fb.text, fb.text.startsWith("Bab 1\n\nBab 1, paragraf 1 dari Laskar Pelangi Kecil"))
        val pages = fb.pageCount
        // Here pageCount is the reader view's own count, which is then compared with the label's
        // "Page X of N".
        assertTrue("$pages pages", pages >= 3)
        assertEquals("Page 1 of $pages", epub.pageCount)
        epub.findViewById<View>(R.id.btn_next_page).performClick()
        assertEquals("Page 2 of $pages", epub.pageCount)
        epub.leave()

        // READ-1: a DRM PDF, decrypted with the loan's borrow key, its pages from the file
        val pdf = landing.open("Fisika Dasar")
        assertTrue(fb.text, fb.text.startsWith("Bab 1\n\nFisika Dasar halaman 1 baris 1"))
        assertEquals("Page 1 of 4", pdf.pageCount)
        // Turned while the settings dialog is shown: it comes back without the reader view and closes.
        shadowOf(pdf).clickMenuItem(R.id.menu_reader_settings)
        AppRunner.settle(500)
        // recreate() rebuilds the activity as a configuration change does; its entry in readers is
        // the same controller, so turned.leave() still finds it.
        val turned = readers.first { it.get() === pdf }.recreate().get()
        AppRunner.settle(1000)
        assertEquals(null, turned.supportFragmentManager.findFragmentByTag(ConfigDialogFragment.LOG_TAG))
        turned.leave()

        // READ-8: a DRM file damaged on the device opens the error screen instead of the reader
        val dir = Constant.bookDirectory(getApplicationName(landing))
        // Overwrites b-3's downloaded file with bytes that are not a book, under the same name the
        // download produced.
        File(dir, "ani@example.test_b-3.epub.zip").writeBytes("not a book".toByteArray())
        val reader = landing.open("Sejarah Nusantara")
        // The reader starts the error screen and finishes itself; the started intent is taken
        // first and launched after.
        val error = AppRunner.nextStarted()!!
        assertEquals(ErrorFileActivity::class.java.name, error.component!!.className)
        assertTrue(reader.isFinishing)
        val screen = AppRunner.launch(error)
        // The shown code equals the intent's error_code extra, and that extra must not be empty.
        assertEquals(error.getStringExtra("error_code"), screen.findViewById<TextView>(R.id.tv_error_code).text.toString())
        assertTrue(error.getStringExtra("error_code")!!.isNotEmpty())
    }

    @Test
    fun jumpsByContentsBookmarksAndHighlightsAndSendsThemToTheServer() {
        val landing = openLanding { borrowAndDownload("b-1", "b-2") }
        val reader = landing.open("Laskar Pelangi Kecil")

        // READ-6 / READ-7: a page bookmark on page 1, a highlight (long press) on page 2
        shadowOf(reader).clickMenuItem(R.id.menu_reader_bookmark)
        reader.findViewById<View>(R.id.btn_next_page).performClick()
        ((fb.getChildAt(0) as ScrollView).getChildAt(0) as TextView).performLongClick()
        AppRunner.settle(500)
        // Each table is polled by book id, and exactly one row is expected in each.
        val bookmarks = awaitRows("bookmarks") { it["book_id"]?.asString == "b-1" }
        assertEquals(1, bookmarks.size)
        assertEquals("u-1", bookmarks[0]["user_id"].asString)
        assertEquals(1, bookmarks[0]["page"].asInt)
        val highlights = awaitRows("highlights") { it["book_id"]?.asString == "b-1" }
        assertEquals(1, highlights.size)
        // the press lands on the page's first paragraph: chapter 2's heading
        assertEquals(listOf(2, "Bab 2", "OEBPS/chapter2.xhtml"),
            highlights[0].let { listOf(it["page"].asInt, it["text"].asString, it["epub_page_id"].asString) })

        // READ-2: contents: a tap unfolds "Bab 2" and another folds it; its "Bab 2.1" opens there
        shadowOf(reader).clickMenuItem(R.id.menu_reader_contents)
        val lists = AppRunner.launch(AppRunner.awaitStarted()!!) as ListOfContentActivity
        AppRunner.settle(1000)
        val toc = lists.findViewById<RecyclerView>(R.id.trv_toc)
        // Rows are read from the list's attached children, so only rows laid out on screen count.
        fun rows() = (0 until toc.childCount).map { toc.getChildAt(it) }
        fun titles() = rows().map { it.texts().first() }
        fun tap(title: String) {
            val row = rows().first { it.texts().first() == title }
            // A tap is sent to the tree list as real DOWN and UP touch events at the row's centre,
            // both with one down time and an event time 50 ms later.
            val (x, y) = row.left + row.width / 2f to row.top + row.height / 2f
            val time = android.os.SystemClock.uptimeMillis()
            for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
                toc.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, action, x, y, 0))
            AppRunner.settle(500)
        }
        assertEquals(listOf("Bab 1", "Bab 2", "Bab 3"), titles())
        // Tapping "Bab 2" unfolds its child "Bab 2.1", and tapping it again folds it; the list
        // stays open until a leaf is tapped.
        tap("Bab 2")
        AppRunner.screenshot(lists, File("target/shots/toc.png"))
        assertEquals(listOf("Bab 1", "Bab 2", "Bab 2.1", "Bab 3"), titles())
        tap("Bab 2")
        assertEquals(listOf("Bab 1", "Bab 2", "Bab 3"), titles())
        assertTrue(!lists.isFinishing)
        // Unfold again, then tap the leaf: the list closes and the reader shows "Bab 2.1".
        tap("Bab 2")
        tap("Bab 2.1")
        assertTrue(lists.isFinishing)
        assertTrue(fb.text, fb.text.contains("Bab 2.1"))

        // READ-2: the bookmarks tab lists page 1 and leads back to it
        shadowOf(reader).clickMenuItem(R.id.menu_reader_contents)
        val again = AppRunner.launch(AppRunner.awaitStarted()!!) as ListOfContentActivity
        // Page 1 of the pager is the bookmarks tab.
        again.findViewById<ViewPager2>(R.id.view_pager_list_of_content).currentItem = 1
        AppRunner.settle(1000)
        val marks = again.findViewById<RecyclerView>(R.id.trv_bookmarks)
        AppRunner.screenshot(again, File("target/shots/bookmarks.png"))
        // Only the page-1 bookmark made above is listed.
        assertEquals(1, marks.childCount)
        marks.getChildAt(0).performClick()
        AppRunner.settle(500)
        assertEquals("Page 1 of ${fb.pageCount}", reader.pageCount)
    }

    @Test
    fun themeBrightnessAndScrollModeAreKeptForTheNextOpening() {
        val landing = openLanding { borrowAndDownload("b-1") }
        val reader = landing.open("Laskar Pelangi Kecil")
        shadowOf(reader).clickMenuItem(R.id.menu_reader_settings)
        AppRunner.settle(500)
        val dialog = reader.supportFragmentManager.findFragmentByTag(ConfigDialogFragment.LOG_TAG) as ConfigDialogFragment
        val view = dialog.requireView()
        view.findViewById<View>(R.id.view_config_custom_ivBlack).performClick()
        // A progress of 80 gives a window brightness of 0.8, which is checked below.
        view.findViewById<SeekBar>(R.id.view_config_custom_seekbar_brightness).progress = 80
        // Spinner position 1 selects the continuous mode.
        view.findViewById<Spinner>(R.id.spinner_read_mode).setSelection(1)
        AppRunner.settle(500)
        assertEquals(FBReaderView.Widgets.CONTINUOUS, fb.mode)
        assertEquals(0.8f, reader.window.attributes.screenBrightness, 0.001f)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.view_config_custom_ivBlackActive).visibility)
        // The dialog is closed and the reader left before reopening; the next opening must show
        // the same choices.
        dialog.dismiss()
        reader.leave()

        val next = landing.open("Laskar Pelangi Kecil")
        assertEquals(FBReaderView.Widgets.CONTINUOUS, fb.mode)
        // In continuous mode the whole book is one scrolling text, so the last chapter's heading
        // is present.
        assertTrue("the whole book scrolls", fb.text.contains("Bab 3"))
        // The black theme paints the reader view with primary_material_dark.
        assertEquals(next.getColor(R.color.primary_material_dark), (fb.background as android.graphics.drawable.ColorDrawable).color)
    }

    @Test
    fun resumesWhereTheServerSaysAndSendsTheNewPlace() {
        val landing = openLanding {
            // Runs inside openLanding's setup block and saves page 3 of 4 on the server, marked as
            // read on another platform.
            borrowAndDownload("b-1", "b-2")
            // read on another device up to page 3 of the PDF
            val api = GlobalContext.get().get<ApiELibraryRepository>(named("api"))
            runBlocking {
                api.saveBookReadingProgress(JsonObject().apply {
                    addProperty("book_id", "b-2"); addProperty("last_page", 3); addProperty("total_page", 4); addProperty("platform_info", "web")
                })
            }
        }

        // READ-4 / READ-5: the PDF opens at the server's page; leaving on page 4 sends page 4
        val pdf = landing.open("Fisika Dasar")
        // The label is polled because the reader opens first and only then moves to the server's
        // page.
        AppRunner.waitFor { pdf.pageCount == "Page 3 of 4" }
        assertEquals("Page 3 of 4", pdf.pageCount)
        pdf.findViewById<View>(R.id.btn_next_page).performClick()
        pdf.leave()
        // single() requires exactly one progress row for b-2 at page 4, and its total_page must be
        // 4.
        assertEquals(4, awaitRows("progress") { it["book_id"].asString == "b-2" && it["last_page"].asInt == 4 }.single()["total_page"].asInt)

        // READ-4 / READ-5: the EPUB's place goes to the server as a locator and comes back from it
        val epub = landing.open("Laskar Pelangi Kecil")
        // Two taps from page 1 leave the EPUB on page 3.
        epub.findViewById<View>(R.id.btn_next_page).performClick()
        epub.findViewById<View>(R.id.btn_next_page).performClick()
        epub.leave()
        val saved = awaitRows("progress") { it["book_id"].asString == "b-1" && it["last_page"]?.asInt == 3 }.single()
        // The EPUB's place is sent as a locator that names a chapter, alongside the page number.
        assertTrue(saved.toString(), saved["epub_read_locator"].asString.contains("chapter"))
        // Removes the local last-read file, so the place restored on the next opening must come
        // from the server.
        File(landing.filesDir, EpubAct.EPUB_LAST_READ_FILE_NAME).delete()
        val back = landing.open("Laskar Pelangi Kecil")
        AppRunner.waitFor { back.pageCount == "Page 3 of ${fb.pageCount}" } // the stored place is read after the book opens
        assertEquals("Page 3 of ${fb.pageCount}", back.pageCount)
    }
}
