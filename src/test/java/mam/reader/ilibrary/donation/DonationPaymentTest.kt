/*
 * Pays for a donation box through the app and checks each step against the invoice the backend
 * records. The first test chooses a bank, checks the summary's subtotal and total, and checks that
 * the invoice screen is opened with the backend's invoice URL. The second uploads a picture as
 * proof of payment for an unpaid box, has the backend mark the box paid, and checks that the
 * payment detail opened from the history reads verified.
 */
package mam.reader.ilibrary.donation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.tabs.TabLayout
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.donation.DonationFlow.fragment
import mam.reader.ilibrary.donation.DonationFlow.list
import mam.reader.ilibrary.donation.DonationFlow.next
import mam.reader.ilibrary.donation.DonationFlow.row
import mam.reader.ilibrary.donation.DonationFlow.text
import mam.reader.ilibrary.donation.DonationFlow.texts
import mam.reader.ilibrary.donation.donation_box.DonationBoxDetailAct
import mam.reader.ilibrary.donation.donation_box.fragment.DonationBoxHistoryFragment
import mam.reader.ilibrary.donation.donation_box.fragment.DonationBoxStatusFragment
import mam.reader.ilibrary.donation.donation_payment.DonationPaymentAct
import mam.reader.ilibrary.donation.donation_payment.DonationPaymentDetailAct
import mam.reader.ilibrary.donation.donation_payment.DonationPaymentSummaryAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** DON-5, DON-6 and DON-7: paying for a box and following the payment. */
class DonationPaymentTest : AppTest() {

    /** DON-5 and DON-6: a method chosen, the summary's total from the box, the invoice made and opened. */
    @Test
    fun methodChosenAndInvoiceOpenedWithTheBoxTotal() {
        DonationFlow.fresh()
        // An open box holding 2 copies of b-2 and 1 copy of b-1.
        val id = DonationFlow.boxOf("ani@example.test", listOf(Triple("b-2", "e-1", 2), Triple("b-1", "e-2", 1)))
        val box = DonationFlow.donationBox(DonationFlow.landing())
        val status = list(fragment(box, DonationBoxStatusFragment::class.java).requireView())
        DonationFlow.until("the open box") { status.adapter!!.itemCount == 1 }
        row(status, 0).performClick()
        val boxDetail = next(DonationBoxDetailAct::class.java)
        DonationFlow.until("the box's total") { text(boxDetail.window.decorView, R.id.tv_donation_box_total_pay).isNotEmpty() }
        boxDetail.findViewById<View>(R.id.boxDonation_btnContinueToPay).performClick()
        val pay = next(DonationPaymentAct::class.java)

        val groups = list(pay.window.decorView, R.id.rv_payment_method)
        // Two groups of payment methods are expected; the banks are in the first group's row.
        DonationFlow.until("the payment methods") { groups.adapter!!.itemCount == 2 }
        // The bank list is nested inside the first group's row, so it is looked up from that row.
        val banks = list(row(groups, 0), R.id.rv_bank_payment_method_item)
        assertEquals(listOf("Transfer Bank A", "Transfer Bank B"), texts(banks, R.id.tv_bank_item))
        // Tapping the first bank, Bank A, opens the summary.
        row(banks, 0).performClick()
        val summary = next(DonationPaymentSummaryAct::class.java)
        // 2 x 80.000 + 45.000, with Bank A's fee of 4.000
        DonationFlow.until("the total") { text(summary.window.decorView, R.id.tv_total_bill) == "Rp209.000,-" }
        // The subtotal excludes the fee: 2 x 80.000 + 45.000 = 205.000, and adding 4.000 gives
        // 209.000.
        assertEquals("Rp205.000,-", text(summary.window.decorView, R.id.tv_subtotal))

        summary.findViewById<View>(R.id.btn_payment_summary).performClick()
        // The invoice screen is not launched; only the intent the app started is checked.
        val invoice = AppRunner.awaitStarted()!!
        val bill = DonationFlow.get("v2/order-boxes/invoice?order_box_id=$id").asJsonObject
        assertEquals(209000, bill.get("total_amount").asInt)
        // Choosing a method and paying leaves the invoice with payment_status 1.
        assertEquals(1, bill.get("payment_status").asInt)
        // The URL is accepted as either the intent's data or its url extra.
        assertEquals(bill.get("invoice_url").asString, invoice.dataString ?: invoice.getStringExtra("url"))
    }

    /** DON-7: proof of transfer uploaded for an unpaid invoice; once the billing call marks it paid, it reads verified. */
    @Test
    fun proofUploadedThenPaidInvoiceReadsVerified() {
        val backend = DonationFlow.fresh()
        // The box is confirmed with Bank A but not paid: 80.000 + 2 x 45.000 + 4.000 = 174.000.
        val id = DonationFlow.boxOf("ani@example.test", listOf(Triple("b-2", "e-1", 1), Triple("b-1", "e-1", 2)), "BANK_TRANSFER_A")
        val landing = DonationFlow.landing()
        var box = DonationFlow.donationBox(landing)
        val status = list(fragment(box, DonationBoxStatusFragment::class.java).requireView())
        DonationFlow.until("the unpaid box") { status.adapter!!.itemCount == 1 }
        row(status, 0).performClick()
        var detail = next(DonationPaymentDetailAct::class.java)
        // The lambda reads the variable detail each time, so after detail is reassigned it reads
        // the new screen.
        val state = { text(detail.window.decorView, R.id.tv_status_transaction_donation_payment_detail) }
        DonationFlow.until("waiting for payment") { state() == detail.getString(R.string.donation_payment_status_waiting_payment) }
        assertEquals("Rp174.000,-", text(detail.window.decorView, R.id.tv_total_payment_final_donation_payment_detail))

        // the proof: a picture from the gallery, through the storage upload
        val app = RuntimeEnvironment.getApplication()
        // Grants the camera and storage permissions before the upload button is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        detail.findViewById<View>(R.id.btn_upload_invoice_donation_payment_detail).performClick()
        AppRunner.settle(1000)
        // The upload button shows a chooser dialog, and its first item is picked.
        val chooser = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        chooser.performItemClick(chooser.adapter.getView(0, null, chooser), 0, 0)
        AppRunner.settle(1000)
        // Takes the picker that was started for a result, so its result can be sent back.
        val picker = shadowOf(detail).nextStartedActivityForResult
        // Writes a real 40 by 30 PNG to the cache, so the upload gets a file that can be decoded.
        val picture = File(app.cacheDir, "proof.png").also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }
        // Returns the file as the picker's result, as a gallery pick would.
        shadowOf(detail).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        DonationFlow.until("the proof under verification") { state() == detail.getString(R.string.donation_payment_status_verificatin_proccess) }
        val bill = DonationFlow.get("v2/order-boxes/invoice?order_box_id=$id").asJsonObject
        // After the upload the invoice's payment_status is 2.
        assertEquals(2, bill.get("payment_status").asInt)
        assertTrue(bill.get("proof_of_payment_url").asString.isNotEmpty())

        // markInvoicePaid is expected to return true, which shows the billing call changed the
        // invoice.
        assertTrue(backend.markInvoicePaid(id))
        // The detail screen is finished, and the box is reached again from the landing, which is
        // still alive.
        detail.finish()
        box = DonationFlow.donationBox(landing)
        box.findViewById<TabLayout>(R.id.tab_layout_donation).getTabAt(1)!!.select()
        AppRunner.settle(1000)
        val history = list(fragment(box, DonationBoxHistoryFragment::class.java).requireView())
        DonationFlow.until("the paid box in the history") { history.adapter!!.itemCount == 1 }
        row(history, 0).performClick()
        detail = next(DonationPaymentDetailAct::class.java)
        // The history's payment detail is checked against donation_payment_verified, a different
        // string from the box list's status string.
        DonationFlow.until("verified") { state() == app.getString(R.string.donation_payment_verified) }
    }
}
