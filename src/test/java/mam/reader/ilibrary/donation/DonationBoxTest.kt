/*
 * Seeds the backend with donation boxes through its HTTP API, opens the app's donation box screen
 * as a signed-in user and checks what it shows against what the backend holds. The first test
 * checks the in-progress and history tabs. The second edits one book's copies and deletes another
 * through the box detail screen, then reads the items back from the backend. Every check waits
 * with DonationFlow.until because replies arrive asynchronously.
 */
package mam.reader.ilibrary.donation

import android.view.View
import android.widget.EditText
import com.google.android.material.tabs.TabLayout
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.dialog.BottomSheetConfirm
import mam.reader.ilibrary.donation.DonationFlow.fragment
import mam.reader.ilibrary.donation.DonationFlow.list
import mam.reader.ilibrary.donation.DonationFlow.next
import mam.reader.ilibrary.donation.DonationFlow.position
import mam.reader.ilibrary.donation.DonationFlow.row
import mam.reader.ilibrary.donation.DonationFlow.text
import mam.reader.ilibrary.donation.DonationFlow.texts
import mam.reader.ilibrary.donation.donation_box.DonationBoxDetailAct
import mam.reader.ilibrary.donation.donation_box.fragment.DonationBoxHistoryFragment
import mam.reader.ilibrary.donation.donation_box.fragment.DonationBoxStatusFragment
import mam.reader.ilibrary.donation.donation_program.DonationProgramDetailAct
import org.junit.Assert.assertEquals
import org.junit.Test

/** DON-3 and DON-4: my donation boxes, and a box's contents edited. */
class DonationBoxTest : AppTest() {

    /** DON-3: an open box and an unpaid one in progress, the paid one in the history. */
    @Test
    fun boxesInProgressAndPaidOnesInHistory() {
        // fresh comes first: it reseeds the backend and records it in DonationFlow.backend.
        val backend = DonationFlow.fresh()
        // Three boxes are made: one confirmed with a payment type and then marked paid, one
        // confirmed but unpaid, and one left open with no payment type.
        val paid = DonationFlow.boxOf("ani@example.test", listOf(Triple("b-1", "e-1", 1)), "BANK_TRANSFER_A")
        // The box is marked paid before the app starts, so the first load already places it in the
        // history.
        backend.markInvoicePaid(paid)
        DonationFlow.boxOf("ani@example.test", listOf(Triple("b-2", "e-1", 1), Triple("b-1", "e-2", 1)), "BANK_TRANSFER_B")
        DonationFlow.boxOf("ani@example.test", listOf(Triple("b-2", "e-2", 3)))
        val box = DonationFlow.donationBox(DonationFlow.landing())

        val status = list(fragment(box, DonationBoxStatusFragment::class.java).requireView())
        // Two rows are expected, the open box and the unpaid one; the paid box must not appear
        // here.
        DonationFlow.until("two boxes in progress") { status.adapter!!.itemCount == 2 }
        // Compared as sets so that row order does not matter.
        assertEquals(setOf(box.getString(R.string.donation_payment_status_waiting), box.getString(R.string.donation_payment_status_waiting_payment)),
            texts(status, R.id.tv_status_donationbox).toSet())
        // the open box counts its books; the unpaid one shows its bill: 80.000 + 45.000 + Bank B's fee 4.500
        assertEquals(setOf(box.getString(R.string.label_total_book_title, "1"), "Rp129.500,-"), texts(status, R.id.tv_total_pay_donationbox).toSet())

        // Tab 1 is the history. The settle lets its fragment create a view before it is looked up.
        box.findViewById<TabLayout>(R.id.tab_layout_donation).getTabAt(1)!!.select()
        AppRunner.settle(1000)
        val history = list(fragment(box, DonationBoxHistoryFragment::class.java).requireView())
        DonationFlow.until("the paid box in the history") { history.adapter!!.itemCount == 1 }
        assertEquals(box.getString(R.string.donation_payment_status_verified), text(row(history, 0), R.id.tv_status_donationbox))
        // The expected transaction code is read from the backend's invoice for the paid box, not
        // written into the test.
        assertEquals(DonationFlow.get("v2/order-boxes/invoice?order_box_id=$paid").asJsonObject.get("transaction_code").asString,
            text(row(history, 0), R.id.tv_transaction_code_donationbox))
    }

    /** DON-4: a box of two books: one book's copies edited, the other deleted, as the backend then holds. */
    @Test
    fun boxContentsEditedAndDeleted() {
        DonationFlow.fresh()
        // One open box holding two copies of b-2 and one copy of b-1.
        val id = DonationFlow.boxOf("ani@example.test", listOf(Triple("b-2", "e-1", 2), Triple("b-1", "e-1", 1)))
        val box = DonationFlow.donationBox(DonationFlow.landing())
        val status = list(fragment(box, DonationBoxStatusFragment::class.java).requireView())
        DonationFlow.until("the open box") { status.adapter!!.itemCount == 1 }
        // Tapping the open box must start DonationBoxDetailAct; next fails if another screen
        // starts.
        row(status, 0).performClick()
        var detail = next(DonationBoxDetailAct::class.java)
        var rows = list(detail.window.decorView)
        // The row is found by its title, so the test does not depend on the order of rows.
        row(rows, position(rows, R.id.tv_title_item_donation, "Fisika Dasar")).findViewById<View>(R.id.iv_more_item_donation).performClick()
        // Choosing the edit item opens the program detail screen, where the new number of copies
        // is typed.
        DonationFlow.popupPick("Edit nominal")
        val edit = next(DonationProgramDetailAct::class.java)
        edit.findViewById<EditText>(R.id.getTotal_etChooseTotalCopy).setText("3")
        edit.findViewById<View>(R.id.getTotal_btnContinue).performClick()
        AppRunner.settle()
        // Continuing lands on a new box detail screen. The backend now holds 3 copies of b-2, and
        // b-1 is unchanged at 1.
        detail = next(DonationBoxDetailAct::class.java)
        assertEquals(setOf("b-2" to 3, "b-1" to 1), DonationFlow.items(id))

        // 3 x Rp80.000 and 1 x Rp45.000; after the delete only the three copies are left to pay.
        DonationFlow.until("the new total") { text(detail.window.decorView, R.id.tv_donation_box_total_pay) == "Rp285.000,-" }
        assertEquals("Rp285.000,-", text(detail.window.decorView, R.id.tv_donation_box_total_pay))
        rows = list(detail.window.decorView)
        // The second book is removed through the same menu on its own row.
        row(rows, position(rows, R.id.tv_title_item_donation, "Laskar Pelangi Kecil")).findViewById<View>(R.id.iv_more_item_donation).performClick()
        DonationFlow.popupPick("Delete donation")
        // The delete asks for confirmation in a BottomSheetConfirm, and its yes button is clicked.
        DonationFlow.sheet(detail, BottomSheetConfirm::class.java).requireView().findViewById<View>(R.id.btn_yes).performClick()
        DonationFlow.until("one book left") { list(detail.window.decorView).adapter!!.itemCount == 1 }
        assertEquals(listOf("Fisika Dasar"), texts(list(detail.window.decorView), R.id.tv_title_item_donation))
        // Only b-2 with its 3 copies remains, so the total drops to 3 x 80.000 = 240.000.
        assertEquals(setOf("b-2" to 3), DonationFlow.items(id))
        assertEquals("Rp240.000,-", text(detail.window.decorView, R.id.tv_donation_box_total_pay))
    }
}
