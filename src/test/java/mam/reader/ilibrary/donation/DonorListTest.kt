/*
 * Follows a donation from a paid gift to reading the donated copy. DonationFlow seeds a donation
 * of b-2 and its invoice is marked paid. The landing's book tab then lists the book, and the
 * detail's one button steps through borrow, download and read, which opens the donor list. The
 * test follows the listed donor, including a rotation while the confirmation sheet is showing,
 * checks the follow on the backend, and moves on to the reader. Each step waits on a condition,
 * not a fixed time, because the backend and the download service answer on other threads.
 */
package mam.reader.ilibrary.donation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.ilibrarycore.services.DownloadServicesBook
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.dialog.BottomSheetWithIcon
import mam.reader.ilibrary.dialog.BottomSheetWithLogo
import mam.reader.ilibrary.donation.DonationFlow.list
import mam.reader.ilibrary.donation.DonationFlow.next
import mam.reader.ilibrary.donation.DonationFlow.position
import mam.reader.ilibrary.donation.DonationFlow.row
import mam.reader.ilibrary.donation.DonationFlow.texts
import mam.reader.ilibrary.donation.donatur_list.DonaturListAct
import mam.reader.ilibrary.landing.adapter.BookGeneralAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** DON-8: who gave a book, following a donor, reading the donated copy. */
class DonorListTest : AppTest() {

    /**
     * Collects every RecyclerView in the view tree depth first, the root included when it is one.
     * A view that is not a group adds nothing, so the walk stops at the leaves.
     */
    private fun lists(v: View): List<RecyclerView> =
        (if (v is RecyclerView) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun donorsOfTheBorrowedBookShownFollowedAndTheCopyRead() {
        val backend = DonationFlow.fresh()
        val gift = DonationFlow.boxOf("citra@example.test", listOf(Triple("b-2", "e-1", 1)), "BANK_TRANSFER_A")
        // The invoice is marked paid on the backend directly, so the book counts as donated
        // without going through a payment screen.
        backend.markInvoicePaid(gift)
        val landing = DonationFlow.landing()
        // Switches the landing to its book tab. settle gives the tab time to load before the views
        // are laid out and searched.
        landing.findViewById<View>(R.id.btn_book_home_frag).performClick()
        AppRunner.settle()
        DonationFlow.lay(landing.window.decorView)
        var books: RecyclerView? = null
        // The lambda returns true once first finds a match, so the wait depends on a
        // BookGeneralAdapter list that already has items. books keeps that list for the next line.
        DonationFlow.until("the book list") { books = lists(landing.window.decorView).first { it.adapter is BookGeneralAdapter && it.adapter!!.itemCount > 0 }; true }
        row(books!!, position(books!!, R.id.tv_title_more_book_item, "Fisika Dasar")).performClick()
        val detail = next(BookDetailAct::class.java)

        // borrow, then "download", then "read": the known donor comes first
        val borrow = detail.findViewById<TextView>(R.id.btn_borrow_book_detail)
        // the button does nothing until the book's borrow status has come
        DonationFlow.until("the borrow status") { BookDetailAct::class.java.getDeclaredField("bookBorrow").apply { isAccessible = true }.get(detail) != null }
        // Borrowing asks for confirmation in a logo sheet. Its yes sends the borrow, after which
        // the same button's text becomes the download label.
        borrow.performClick()
        DonationFlow.sheet(detail, BottomSheetWithLogo::class.java).requireView().findViewById<View>(R.id.btn_yes).performClick()
        AppRunner.waitFor { borrow.text == detail.getString(R.string.download) }
        borrow.performClick()
        // The download click starts a service, not an activity. Robolectric only records started
        // services, so the test builds DownloadServicesBook with that intent and delivers one
        // start command itself.
        val download = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertNotNull("the download of the borrowed copy; button '${borrow.text}'", download)
        Robolectric.buildService(DownloadServicesBook::class.java, download).create().startCommand(0, 1)
        // Once the copy is stored, the button's text turns to the read label, and its next click
        // opens the donor list.
        DonationFlow.until("the copy downloaded") { borrow.text == detail.getString(R.string.read) }
        borrow.performClick()
        val donors = next(DonaturListAct::class.java)

        val rows = list(donors.window.decorView)
        // Exactly one donor is expected: the member whose paid donation seeded the copy.
        DonationFlow.until("the donor") { rows.adapter!!.itemCount == 1 }
        assertEquals(listOf("Citra Dewi"), texts(rows, R.id.tv_name_user_item_follow))
        row(rows, 0).findViewById<View>(R.id.btn_follow_user_item_follow).performClick()
        // Waits only for the follow confirmation to show; it is not answered before the turn.
        DonationFlow.sheet(donors, BottomSheetWithIcon::class.java)
        // Turned while the sheet is shown: the sheet comes back without its listener, so it closes
        // and the follow is asked again.
        val turned = AppRunner.recreate(donors) as FragmentActivity
        AppRunner.settle(2000)
        assertTrue(turned.supportFragmentManager.fragments.none { it is BottomSheetWithIcon })
        // The recreated screen has new views, so the list and the row are found again by the
        // donor's name.
        val shown = list(turned.window.decorView)
        row(shown, position(shown, R.id.tv_name_user_item_follow, "Citra Dewi")).findViewById<View>(R.id.btn_follow_user_item_follow).performClick()
        DonationFlow.sheet(turned, BottomSheetWithIcon::class.java).requireView().findViewById<View>(R.id.btn_yes).performClick()
        // The follow is checked on the backend: the member's following list must include the id
        // u-3.
        DonationFlow.until("citra followed") {
            DonationFlow.get("v2/follows/following").asJsonArray.any { it.asJsonObject.get("id").asString == "u-3" }
        }

        // From the donor list, btn_next_read continues to reading. Only the end of the started
        // class name is checked.
        turned.findViewById<View>(R.id.btn_next_read).performClick()
        val reader = AppRunner.awaitStarted()
        assertTrue("the reader opens, not ${reader?.component}", reader!!.component!!.className.endsWith("BookReaderActivity"))
    }
}
