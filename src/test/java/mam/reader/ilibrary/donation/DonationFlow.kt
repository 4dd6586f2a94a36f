package mam.reader.ilibrary.donation

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.ilibrarycore.model.DynamicMenu
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.donation.donation_box.DonationBoxAct
import mam.reader.ilibrary.donation.donation_box.DonationBoxDetailAct
import mam.reader.ilibrary.donation.donation_box.fragment.DonationBoxStatusFragment
import mam.reader.ilibrary.donation.donation_program.DonationProgramAct
import mam.reader.ilibrary.donation.donation_program.DonationProgramDetailAct
import mam.reader.ilibrary.donation.donation_program.fragment.DonationProgramBookFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import stub.backend.BackendServer

/** The donation screens as a user walks them, from the profile tab's menu on. */
object DonationFlow {

    /** The screen on top, which a device stops when the next one covers it. */
    private var top: ActivityController<out Activity>? = null

    /** The backend stand-in of this test (AppRunner.backend() reseeds it: one call per test). */
    lateinit var backend: BackendServer

    private var home: ActivityController<out Activity>? = null

    /**
     * The app started with the account signed in, from the launcher through the screens it opens,
     * as AppRunner.start() does: its landing page (on a fresh backend unless told).
     */
    fun landing(email: String = "ani@example.test", fresh: Boolean = true): Activity {
        top = null
        if (fresh) backend = AppRunner.backend()
        AppRunner.online()
        AppRunner.signIn(email)
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            show(intent)
            intent = AppRunner.awaitStarted()
        }
        home = top
        return top!!.get()
    }

    /** Back on the landing page: the screens above it are left, as the back key leaves them. */
    fun backHome(): Activity {
        if (top !== home) {
            top?.pause()?.stop()
            home!!.start().resume()
            top = home
            AppRunner.settle()
        }
        return home!!.get()
    }

    @Suppress("UNCHECKED_CAST")
    private fun show(intent: Intent): Activity {
        top?.pause()?.stop()
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        top = controller
        return controller.get()
    }

    /**
     * The screen the app starts next, launched and settled; it must be of the given class. The
     * screen it covers is stopped, as on a device: the donation screens share their view models,
     * and a covered screen no longer takes their replies.
     */
    fun <T : Activity> next(expected: Class<T>): T {
        val intent = AppRunner.awaitStarted() ?: throw AssertionError("no screen started, expected ${expected.simpleName}")
        assertEquals(expected.name, intent.component?.className)
        return expected.cast(show(intent)).also { AppRunner.settle() }
    }

    /** Profile tab -> its "donation" menu item -> the donation box. */
    fun donationBox(): DonationBoxAct {
        val landing = backHome()
        landing.findViewById<View>(R.id.menu_landing_profile).performClick()
        AppRunner.settle()
        val grid = landing.findViewById<GridView>(R.id.gv_menu)
        val i = (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as DynamicMenu.Data).name == "donation" }
        grid.performItemClick(grid.adapter.getView(i, null, grid), i, i.toLong())
        return next(DonationBoxAct::class.java)
    }

    /**
     * What another account's app sends to give a book (the box, then the invoice), on a fresh
     * backend; the test's own billing call then marks the invoice paid.
     */
    fun donatedBy(email: String, bookId: String, epustakaId: String, copies: Int) {
        backend = AppRunner.backend()
        AppRunner.online()
        val token = AppRunner.signIn(email).first
        val http = HttpClient.newHttpClient()
        fun post(path: String, body: String): JsonObject = JsonParser.parseString(http.send(
            HttpRequest.newBuilder(URI(System.getProperty("ilibrary.backend", "http://127.0.0.1:8765/") + path))
                .header("Authorization", "Bearer $token").header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(),
            HttpResponse.BodyHandlers.ofString()
        ).body()).asJsonObject.getAsJsonObject("data")
        val box = post("v2/order-boxes", """{"order_type":"BOOK","order_type_id":"$bookId","epustaka_id":"$epustakaId","number_of_copy":$copies,"category":"DONATION"}""")
        post("v2/donations", """{"category":"DONATION","payment_type":"BANK_TRANSFER_A"}""")
        assertEquals(true, backend.markInvoicePaid(box.get("order_box_id").asString))
    }

    /** Lets the app run until the condition holds (replies come over real sockets), for at most 20 s. */
    fun until(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!runCatching(condition).getOrDefault(false)) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what", runCatching(condition).exceptionOrNull())
            AppRunner.settle(200)
        }
    }

    /** The position of the first row whose view with this id shows the text, once the list shows it. */
    fun position(list: RecyclerView, id: Int, text: String): Int {
        var found = -1
        try {
            until("a row \"$text\"") {
                lay(list)
                found = (0 until list.adapter!!.itemCount).first { text(row(list, it), id) == text }
                true
            }
        } catch (e: AssertionError) {
            val count = list.rootView.findViewById<TextView>(R.id.tv_epustaka_count)?.text
            throw AssertionError("${e.message} among ${list.adapter?.itemCount} rows, list shown ${list.isShown}, count '$count'", e)
        }
        return found
    }

    fun <T : Fragment> fragment(activity: FragmentActivity, type: Class<T>): T =
        activity.supportFragmentManager.fragments.filterIsInstance(type).first()

    fun list(root: View, id: Int = R.id.rv_content): RecyclerView = root.findViewById<RecyclerView>(id).also { lay(it) }

    /** Lays a list out at a phone's size, so that its rows exist to be read and tapped. */
    fun lay(view: View) {
        view.rootView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        view.rootView.layout(0, 0, 480, 1600)
    }

    fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    fun text(root: View, id: Int): String = root.findViewById<TextView>(id).text.toString()

    /** Status tab of an empty box -> "donate" -> the programmes, on their book tab. */
    fun programmes(box: DonationBoxAct): DonationProgramAct {
        fragment(box, DonationBoxStatusFragment::class.java).requireView().findViewById<View>(R.id.btn_donation).performClick()
        return openedProgrammes()
    }

    fun openedProgrammes(): DonationProgramAct {
        val programmes = next(DonationProgramAct::class.java)
        programmes.findViewById<View>(R.id.btn_book_donation_program).performClick()
        AppRunner.settle(1000)
        return programmes
    }

    /** On the book tab, the book with this title -> its donation screen. */
    fun pickBook(programmes: DonationProgramAct, title: String): DonationProgramDetailAct {
        val books = list(fragment(programmes, DonationProgramBookFragment::class.java).requireView())
        row(books, position(books, R.id.tv_title_donation, title)).performClick()
        return next(DonationProgramDetailAct::class.java)
    }

    /** Chooses the e-library by name and the number of copies, then "add to donation box". */
    fun give(detail: DonationProgramDetailAct, epustaka: String, copies: Int): DonationBoxDetailAct {
        val libraries = list(detail.window.decorView, R.id.rv_epustaka_donation_detail)
        val i = position(libraries, R.id.tv_epustaka_name, epustaka)
        detail.findViewById<EditText>(R.id.getTotal_etChooseTotalCopy).setText(copies.toString())
        row(libraries, i).performClick()
        detail.findViewById<View>(R.id.getTotal_btnContinue).performClick()
        AppRunner.settle()
        return next(DonationBoxDetailAct::class.java)
    }
}
