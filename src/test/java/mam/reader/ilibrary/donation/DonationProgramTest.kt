/*
 * Runs the donation screens end to end through the DonationFlow helpers, each taking the screen
 * the previous helper returned. One test goes from the landing screen to the donation box and then
 * the programmes screen, checks the book tab, and follows the charity tab to the crowd-funding
 * screen. The other gives two books to one e-library and checks the box screen against what the
 * backend stores for that box. Every test starts from DonationFlow.fresh().
 */
package mam.reader.ilibrary.donation

import android.view.View
import android.widget.EditText
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.donation.DonationFlow.fragment
import mam.reader.ilibrary.donation.DonationFlow.list
import mam.reader.ilibrary.donation.DonationFlow.next
import mam.reader.ilibrary.donation.DonationFlow.position
import mam.reader.ilibrary.donation.DonationFlow.row
import mam.reader.ilibrary.donation.DonationFlow.text
import mam.reader.ilibrary.donation.DonationFlow.texts
import mam.reader.ilibrary.donation.donation_program.DonationCrowdFundingAct
import mam.reader.ilibrary.donation.donation_program.fragment.DonationProgramBookFragment
import mam.reader.ilibrary.donation.donation_program.fragment.DonationProgramCharityFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** DON-1, DON-2 and DON-9: the programmes, giving a book into the box, the crowd-funding page. */
class DonationProgramTest : AppTest() {

    /** DON-1 and DON-9: the book tab lists the books that e-libraries ask for; charity opens crowd funding. */
    @Test
    fun programmesListTheAskedBooksAndCharityOpensCrowdFunding() {
        DonationFlow.fresh()
        // The helpers nest in the order the user moves: landing, then the donation box, then the
        // programmes screen opened from it.
        val programmes = DonationFlow.programmes(DonationFlow.donationBox(DonationFlow.landing()))
        // The book tab is found as a fragment of the programmes screen, and its list is taken from
        // that fragment's view.
        val books = list(fragment(programmes, DonationProgramBookFragment::class.java).requireView())
        position(books, R.id.tv_title_donation, "Fisika Dasar")
        // only the books open for donation, not the rest of the catalogue
        assertEquals(listOf("Fisika Dasar", "Laskar Pelangi Kecil"), texts(books, R.id.tv_title_donation).sorted())

        // Switching to the charity tab is a plain click, and the settle gives the fragment change
        // time to finish before the fragment is looked up.
        programmes.findViewById<View>(R.id.btn_charity_donation_program).performClick()
        AppRunner.settle(1000)
        // The click goes to the charity fragment's empty-data view, and the crowd-funding class is
        // then handed to next as the screen expected from it.
        fragment(programmes, DonationProgramCharityFragment::class.java).requireView().findViewById<View>(R.id.v_empty_data).performClick()
        next(DonationCrowdFundingAct::class.java)
    }

    /** DON-2: two books given to an e-library land in the box that the backend holds; none without an e-library. */
    @Test
    fun booksGivenToAnELibraryLandInTheBox() {
        DonationFlow.fresh()
        val box = DonationFlow.donationBox(DonationFlow.landing())
        var detail = DonationFlow.pickBook(DonationFlow.programmes(box), "Fisika Dasar")
        // a harmless mistake: copies typed, no e-library chosen yet: the code keeps "add" off
        position(list(detail.window.decorView, R.id.rv_epustaka_donation_detail), R.id.tv_epustaka_name, "ePustaka Kota")
        detail.findViewById<EditText>(R.id.getTotal_etChooseTotalCopy).setText("2")
        assertFalse(detail.findViewById<View>(R.id.getTotal_btnContinue).isEnabled)

        // give returns the box detail screen that shows the box after the copies are added.
        var boxDetail = DonationFlow.give(detail, "ePustaka Kota", 2)
        // The box screen's add button leads back to the programmes, and openedProgrammes returns
        // that screen for the second book.
        boxDetail.findViewById<View>(R.id.boxDonation_btnAdd).performClick()
        detail = DonationFlow.pickBook(DonationFlow.openedProgrammes(), "Laskar Pelangi Kecil")
        // The second gift goes to the same e-library, so both entries end up in the box that the
        // box screen shows.
        boxDetail = DonationFlow.give(detail, "ePustaka Kota", 1)

        val rows = list(boxDetail.window.decorView)
        // The box rows arrive after the screen opens, so the test waits for exactly two rows
        // before reading titles.
        DonationFlow.until("both books in the box") { rows.adapter!!.itemCount == 2 }
        // The titles are sorted before comparing, so the row order on screen is not part of the
        // check.
        assertEquals(listOf("Fisika Dasar", "Laskar Pelangi Kecil"), texts(rows, R.id.tv_title_item_donation).sorted())
        // 2 x 80.000 + 1 x 45.000
        assertTrue(text(boxDetail.window.decorView, R.id.tv_donation_box_total_pay).contains("205.000"))
        // The box id comes from the box screen's intent extra. The backend's items are compared as
        // a set of id-to-copies pairs, so their order does not matter, but the copy counts must be
        // 2 and 1, as given.
        assertEquals(setOf("b-2" to 2, "b-1" to 1), DonationFlow.items(boxDetail.intent.getStringExtra("donation_box_id")!!))
    }
}
