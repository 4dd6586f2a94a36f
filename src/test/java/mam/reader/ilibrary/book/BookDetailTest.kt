/*
 * Checks the book detail screen against the test backend: the fields it shows, its related books
 * and reviews, and the screens it opens. Those screens are the synopsis, the copy owners, the
 * borrowers, the share chooser, and the book or audio screen opened from a shared web link. Data
 * is seeded first through asUser calls made as other users. The detail is then opened from the
 * Book tab, by an intent with only a book id, or by a VIEW intent resolved through the manifest.
 * Each check waits for the loaded text before asserting on it.
 */
package mam.reader.ilibrary.book

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.audio.AudioDetailWithExoAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class BookDetailTest : AppTest() {

    /**
     * BOOK-3 and BOOK-8: a book opened from the Book tab shows its metadata, copies, related books
     * and another reader's review; "synopsis" opens the full description.
     */
    @Test
    fun aBookShowsItsDetailsRelatedBooksReviewsAndSynopsis() {
        AppRunner.backend()
        // Another reader's review is posted before the detail opens, so it is in the first load of
        // the review list.
        BookScreens.asUser("budi@example.test", "POST", "v2/reviews",
            """{"book_id":"b-2","rating_level":4,"rating_comment":"Jelas dan ringkas"}""")
        val landing = BookScreens.home("ani@example.test")
        val detail = BookScreens.openRow(landing, BookScreens.bookTab(landing), "Fisika Dasar")
        AppRunner.waitFor { BookScreens.text(detail, R.id.tv_title_book_detail) == "Fisika Dasar" }
        assertEquals("Fisika Dasar", BookScreens.text(detail, R.id.tv_title_book_detail))
        assertEquals("Sutrisno", BookScreens.text(detail, R.id.tv_author_book_detail))
        assertEquals("Perpustakaan Kota", BookScreens.text(detail, R.id.tv_publisher_book_detail))
        assertEquals("Sains", BookScreens.text(detail, R.id.tv_category_book_detail))
        // One copy in total, and that copy is free, so the button offers Borrow.
        assertEquals("1", BookScreens.text(detail, R.id.tv_total_qty_book_detail))
        assertEquals("1", BookScreens.text(detail, R.id.tv_available_book_detail))
        assertEquals(detail.getString(R.string.borrow), BookScreens.text(detail, R.id.btn_borrow_book_detail))
        // The adapter's itemCount counts every related book, including rows not laid out on
        // screen.
        assertEquals(3, detail.findViewById<RecyclerView>(R.id.rv_books_book_detail).adapter!!.itemCount)
        val reviews = detail.findViewById<RecyclerView>(R.id.rv_review_book_detail)
        AppRunner.waitFor { BookScreens.titles(reviews, R.id.tv_comment_book_detail_review) == listOf("Jelas dan ringkas") }
        assertEquals(listOf("Jelas dan ringkas"), BookScreens.titles(reviews, R.id.tv_comment_book_detail_review))

        val synopsis = BookScreens.tap(detail, R.id.btn_show_synopsis_book_detail)
        assertEquals(BookSynopsisAct::class.java, synopsis.javaClass)
        assertEquals("Pengantar fisika.", BookScreens.text(synopsis, R.id.tv_desc_book_synopsis))
    }

    /**
     * The "found by use" case and BOOK-9, BOOK-10: opened with only book_id b-1, as a notification
     * or a QR code opens it, the screen shows the book; its copies list the e-libraries that own
     * one and its borrower count lists who borrowed it.
     */
    @Test
    fun aBookOpenedByIdShowsItsOwnersAndBorrowers() {
        AppRunner.backend()
        // Two other readers borrow the book first, which gives the borrower count of 2 and the two
        // names checked at the end.
        BookScreens.asUser("budi@example.test", "POST", "mccp/borrows", """{"book_id":"b-1","user_id":"u-2"}""")
        BookScreens.asUser("citra@example.test", "POST", "mccp/borrows", """{"book_id":"b-1","user_id":"u-3"}""")
        val landing = BookScreens.home("ani@example.test")
        // Only book_id and from_notification are passed, so everything on the screen must come
        // from loading the book by its id.
        val detail = BookScreens.openOver(landing, Intent(landing, BookDetailAct::class.java)
            .putExtra("book_id", "b-1").putExtra("from_notification", true))
        AppRunner.waitFor { BookScreens.text(detail, R.id.tv_title_book_detail) == "Laskar Pelangi Kecil" }
        assertEquals("Laskar Pelangi Kecil", BookScreens.text(detail, R.id.tv_title_book_detail))
        assertEquals("Andrea", BookScreens.text(detail, R.id.tv_author_book_detail))
        // This book's availability is shown as the infinite string instead of a number.
        assertEquals(detail.getString(R.string.infinite), BookScreens.text(detail, R.id.tv_available_book_detail))
        assertEquals("2", BookScreens.text(detail, R.id.tv_reader_sum_book_detail))

        val owners = BookScreens.tap(detail, R.id.ll_total_qty)
        assertEquals(BookCopyOwnershipAct::class.java, owners.javaClass)
        AppRunner.waitFor { BookScreens.titles(owners.findViewById(R.id.rv_content), R.id.tv_e_library_name) == listOf("ePustaka Kota", "ePustaka Sekolah") }
        assertEquals(listOf("ePustaka Kota", "ePustaka Sekolah"),
            BookScreens.titles(owners.findViewById(R.id.rv_content), R.id.tv_e_library_name))

        // back() returns to the detail screen so the borrower count can be tapped on the same
        // detail.
        BookScreens.back(owners, detail)
        val borrowers = BookScreens.tap(detail, R.id.tv_reader_sum_book_detail)
        assertEquals(BookBorrowersAct::class.java, borrowers.javaClass)
        AppRunner.waitFor { BookScreens.titles(borrowers.findViewById(R.id.rv_content), R.id.tv_name_user_item_follow) == listOf("Budi Santoso", "Citra Dewi") }
        assertEquals(listOf("Budi Santoso", "Citra Dewi"),
            BookScreens.titles(borrowers.findViewById(R.id.rv_content), R.id.tv_name_user_item_follow))
    }

    /** SHARE-1: the detail's "Share" hands the system chooser the book's web link. */
    @Test
    fun sharingABookHandsTheChooserItsLink() {
        AppRunner.backend()
        val landing = BookScreens.home("ani@example.test")
        val detail = BookScreens.openRow(landing, BookScreens.bookTab(landing), "Fisika Dasar")
        AppRunner.waitFor { BookScreens.text(detail, R.id.tv_title_book_detail) == "Fisika Dasar" } // sharing needs the loaded detail
        shadowOf(detail).clickMenuItem(R.id.menu_share)
        val chooser = AppRunner.awaitStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared intent is taken out of the chooser's EXTRA_INTENT using the typed
        // getParcelableExtra.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Fisika Dasar", share.getStringExtra(Intent.EXTRA_SUBJECT))
        // The shared text contains the web link built from AppConfig.edooWebUrl, "book/" and the
        // book id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(AppConfig.edooWebUrl + "book/b-2"))
    }

    /**
     * SHARE-4: a link as the app shares it (SHARE-1) is resolved by the manifest's VIEW filters and
     * opens the book, or the audio item, directly in the app of another user.
     */
    @Test
    fun aSharedAppLinkOpensTheBookOrAudioDirectly() {
        AppRunner.backend()
        val landing = BookScreens.home("budi@example.test")
        // The VIEW intent with the browsable category is resolved by the package manager and then
        // pinned to the resolved class. That way the activity opened is the one the manifest's
        // filters choose, and a mismatched filter fails the resolve.
        fun open(link: String): Activity {
            val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
            val target = landing.packageManager.resolveActivity(view, 0)!!.activityInfo
            return BookScreens.openOver(landing, view.setClassName(target.packageName, target.name))
                .also { AppRunner.settle(6000) }
        }
        val book = open(AppConfig.edooWebUrl + "book/b-2")
        assertEquals(BookDetailAct::class.java, book.javaClass)
        AppRunner.waitFor { BookScreens.text(book, R.id.tv_title_book_detail) == "Fisika Dasar" }
        assertEquals("Fisika Dasar", BookScreens.text(book, R.id.tv_title_book_detail))
        // The same web base with "audio/" and an item id resolves to the audio detail screen
        // instead of the book detail.
        val audio = open(AppConfig.edooWebUrl + "audio/m-1")
        assertEquals(AudioDetailWithExoAct::class.java, audio.javaClass)
        AppRunner.waitFor { BookScreens.text(audio, R.id.tv_title) == "Membaca Itu Seru" }
        assertEquals("Membaca Itu Seru", BookScreens.text(audio, R.id.tv_title))
    }
}
