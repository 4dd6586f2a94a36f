/*
 * Drives the book detail screen's borrow button through borrowing, downloading, queueing, joining
 * an e-library and a refused borrow, all against the test backend. detailOf signs in, opens a book
 * from the Book tab and waits for the detail's loan check and e-library answers.
 * borrowThroughSheet then confirms the e-library sheet. Results are checked three ways: on screen,
 * at the backend as a different user through freeCopies and asUser, and in the local shelf
 * database through shelfRows. Because several tests read the same book ids, each one starts from a
 * fresh backend.
 */
package mam.reader.ilibrary.book

import android.app.Activity
import android.view.View
import com.zalvivio.core.utils.Constant
import com.zalvivio.core.utils.getApplicationName
import com.zalvivio.ilibrarycore.db.LocalELibraryDB
import com.zalvivio.ilibrarycore.services.DownloadServicesBook
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.dialog.BottomSheetFragment
import mam.reader.ilibrary.dialog.BottomSheetWithLogo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File

class BookBorrowTest : AppTest() {

    /**
     * The wait reads two private fields by reflection and returns only when both are non-null, so
     * a tap made afterwards acts on both answers.
     */
    private fun detailOf(email: String, title: String): Activity {
        val landing = BookScreens.home(email)
        return BookScreens.openRow(landing, BookScreens.bookTab(landing), title).also { detail ->
            // The borrow button acts on the loan check's and the e-library's answers.
            AppRunner.waitFor { listOf("bookBorrow", "eLibraryModel").all { ReflectionHelpers.getField<Any?>(detail, it) != null } }
        }
    }

    /**
     * The count is read at the backend as a user who is not borrowing, so it shows the server's
     * state rather than what the screen shows.
     */
    private fun freeCopies(bookId: String): Int =
        BookScreens.asUser("dodi@example.test", "GET", "v2/books/$bookId").getAsJsonObject("data").get("available_qty").asInt

    /**
     * The query runs on Dispatchers.IO, off the test thread, and runBlocking holds the test until
     * the rows are returned.
     */
    private fun shelfRows(bookId: String) = runBlocking(Dispatchers.IO) {
        LocalELibraryDB(RuntimeEnvironment.getApplication()).bookShelfLocalDao().getBooksByBookId(bookId)
    }

    /** Taps the borrow button and confirms the e-library sheet that it opens; returns the sheet's title. */
    private fun borrowThroughSheet(detail: Activity): String {
        detail.findViewById<View>(R.id.btn_borrow_book_detail).performClick()
        val sheet = BookScreens.sheet(detail, BottomSheetWithLogo::class.java)
        val title = sheet.requireView().findViewById<android.widget.TextView>(R.id.tv_title).text.toString()
        BookScreens.click(sheet, R.id.btn_yes)
        // The pause gives the borrow request time to be answered before the caller checks the
        // button or the shelf.
        AppRunner.settle(3000)
        return title
    }

    /**
     * BOOK-4: the borrow button opens the sheet of the e-library that lends the book; borrowing
     * there takes its last free copy at the backend and puts the loan on the local shelf.
     */
    @Test
    fun borrowingTakesAFreeCopyAndPutsTheLoanOnTheShelf() {
        AppRunner.backend()
        val detail = detailOf("ani@example.test", "Fisika Dasar")
        // The detail object is kept so the wait below can tell, by identity, that the borrow has
        // reloaded it.
        val shown = ReflectionHelpers.getField<Any>(detail, "bookDetail")
        assertEquals("ePustaka Kota", borrowThroughSheet(detail))
        AppRunner.waitFor { BookScreens.text(detail, R.id.btn_borrow_book_detail) == detail.getString(R.string.download) }
        // Fisika Dasar has a single copy, so this one borrow leaves zero free at the backend.
        assertEquals(0, freeCopies("b-2"))
        assertEquals(detail.getString(R.string.download), BookScreens.text(detail, R.id.btn_borrow_book_detail))
        AppRunner.waitFor { shelfRows("b-2").isNotEmpty() }
        // single() requires exactly one shelf row, so a second row for the same loan would fail
        // here.
        val row = shelfRows("b-2").single()
        assertEquals("Fisika Dasar", row.bookTitle)
        // The shelf row points at a file ending in .mdrm.
        assertTrue(row.urlFile!!.endsWith(".mdrm"))
        // The detail that the borrow reloads lists each of the three related books once.
        AppRunner.waitFor { ReflectionHelpers.getField<Any>(detail, "bookDetail") !== shown }
        // listItems holding three entries means the reload did not add the related books a second
        // time.
        assertEquals(3, ReflectionHelpers.getField<List<*>>(detail, "listItems").size)
    }

    /**
     * BOOK-5: "Download" on a borrowed book starts DownloadServicesBook, which writes the file the
     * backend serves into the book folder while the screen shows its progress; the button then
     * reads "Read" and the shelf row is marked downloaded.
     */
    @Test
    fun aBorrowedBookDownloadsToTheDeviceWithItsProgress() {
        AppRunner.backend()
        val detail = detailOf("ani@example.test", "Sejarah Nusantara")
        borrowThroughSheet(detail)
        AppRunner.waitFor { BookScreens.text(detail, R.id.btn_borrow_book_detail) == detail.getString(R.string.download) }
        detail.findViewById<View>(R.id.btn_borrow_book_detail).performClick()
        // Robolectric records the started service without running it. Taking the intent here both
        // checks which service the tap started and gives the next line the intent to run it with.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(DownloadServicesBook::class.java.name, started.component!!.className)
        // startCommand(0, 1) passes no flags and start id 1, which runs the download in the test.
        Robolectric.buildService(DownloadServicesBook::class.java, started).create().startCommand(0, 1)
        AppRunner.waitFor { BookScreens.text(detail, R.id.btn_borrow_book_detail) == detail.getString(R.string.read) }

        assertEquals("100%", BookScreens.text(detail, R.id.tv_download_progress))
        assertEquals(detail.getString(R.string.read), BookScreens.text(detail, R.id.btn_borrow_book_detail))
        // single() throws while there are zero rows, or more than one; runCatching turns that into
        // "not yet" so the wait keeps polling.
        AppRunner.waitFor { runCatching { shelfRows("b-3").single().isDownloaded == 1 }.getOrDefault(false) }
        // The expected file name is the reader's email, an underscore, then
        // DownloadServicesBook.localName of the row's URL with true and "epub", inside the app's
        // book directory.
        val file = File(Constant.bookDirectory(detail.getApplicationName()), "ani@example.test_" +
            DownloadServicesBook.localName(shelfRows("b-3").single().urlFile!!, true, "epub"))
        assertTrue(file.length() > 0)
        assertEquals(1, shelfRows("b-3").single().isDownloaded)
    }

    /** BOOK-6: with every copy lent out the button reads "Queue", and tapping it joins the queue. */
    @Test
    fun aBookWithNoFreeCopyIsQueued() {
        AppRunner.backend()
        // Another reader takes the only free copy before the detail opens, so the screen loads
        // with zero available and a Queue button.
        BookScreens.asUser("budi@example.test", "POST", "mccp/borrows", """{"book_id":"b-2","user_id":"u-2"}""")
        val detail = detailOf("ani@example.test", "Fisika Dasar")
        assertEquals("0", BookScreens.text(detail, R.id.tv_available_book_detail))
        assertEquals(detail.getString(R.string.queue), BookScreens.text(detail, R.id.btn_borrow_book_detail))
        detail.findViewById<View>(R.id.btn_borrow_book_detail).performClick()
        AppRunner.waitFor { BookScreens.text(detail, R.id.tv_queue_sum_book_detail) == "1" } // the detail reloads once the queue is answered
        val queue = BookScreens.asUser("budi@example.test", "GET", "v2/queues/users?book_id=b-2").getAsJsonArray("data")
        // The queue, read back by another user, holds only the signed-in reader.
        assertEquals(listOf("Ani Lestari"), queue.map { it.asJsonObject.get("name").asString })
        assertEquals("1", BookScreens.text(detail, R.id.tv_queue_sum_book_detail))
    }

    /**
     * BOOK-7: a reader who is not a member of the lending e-library is asked to join it first;
     * joining makes her a member there, and the borrow follows.
     */
    @Test
    fun aNonMemberJoinsTheLendingELibraryAndBorrows() {
        AppRunner.backend()
        val detail = detailOf("citra@example.test", "Sejarah Nusantara")
        detail.findViewById<View>(R.id.btn_borrow_book_detail).performClick()
        // A non-member is shown BottomSheetFragment instead of the e-library logo sheet that
        // borrowThroughSheet expects.
        val join = BookScreens.sheet(detail, BottomSheetFragment::class.java)
        BookScreens.click(join, R.id.btn_yes)
        AppRunner.waitFor { BookScreens.text(detail, R.id.btn_borrow_book_detail) == detail.getString(R.string.download) } // joined, then borrowed
        val members = BookScreens.asUser("budi@example.test", "GET", "v2/epustaka/members?epustaka_id=e-1").getAsJsonArray("data")
        assertTrue(members.any { it.asJsonObject.get("name").asString == "Citra Dewi" })
        // Sejarah Nusantara keeps two free copies after this single borrow.
        assertEquals(2, freeCopies("b-3"))
        AppRunner.waitFor { shelfRows("b-3").isNotEmpty() }
        assertEquals("Sejarah Nusantara", shelfRows("b-3").single().bookTitle)
    }

    /**
     * The harmless mistake: the last copy went to another reader after the screen showed it free;
     * the borrow is refused with the backend's word and nothing reaches the shelf.
     */
    @Test
    fun borrowingWhenTheLastCopyIsGoneIsRefused() {
        AppRunner.backend()
        val detail = detailOf("ani@example.test", "Fisika Dasar")
        // This borrow happens after the detail has loaded, so the screen still shows a free copy
        // and a Borrow button when the sheet is confirmed.
        BookScreens.asUser("budi@example.test", "POST", "mccp/borrows", """{"book_id":"b-2","user_id":"u-2"}""")
        borrowThroughSheet(detail)
        // The toast carries the backend's refusal message word for word.
        AppRunner.waitFor { ShadowToast.getTextOfLatestToast() == "Semua salinan sedang dipinjam, Anda masuk antrean" }
        assertEquals("Semua salinan sedang dipinjam, Anda masuk antrean", ShadowToast.getTextOfLatestToast())
        // After the refusal the button still reads Borrow and no shelf row exists for the book.
        assertEquals(detail.getString(R.string.borrow), BookScreens.text(detail, R.id.btn_borrow_book_detail))
        assertTrue(shelfRows("b-2").isEmpty())
    }
}
