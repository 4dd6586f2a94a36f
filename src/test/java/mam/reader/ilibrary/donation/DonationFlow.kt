/*
 * Walks the donation screens as a user would and talks to the backend directly, both to seed boxes
 * and to read back what it holds. Screen changes go through next, which takes the intent AppRunner
 * saw started, checks its class and launches it. Lists are laid out at 480 by 1600 so that
 * RecyclerViews bind the rows that row and text then read. Waiting goes through until, which
 * retries a condition and treats an exception as not yet. backend is a lateinit that only fresh
 * sets, so reading it earlier throws.
 */
package mam.reader.ilibrary.donation

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zalvivio.ilibrarycore.model.DynamicMenu
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.donation.donation_box.DonationBoxAct
import mam.reader.ilibrary.donation.donation_box.DonationBoxDetailAct
import mam.reader.ilibrary.donation.donation_box.fragment.DonationBoxStatusFragment
import mam.reader.ilibrary.donation.donation_program.DonationProgramAct
import mam.reader.ilibrary.donation.donation_program.DonationProgramDetailAct
import mam.reader.ilibrary.donation.donation_program.fragment.DonationProgramBookFragment
import org.junit.Assert.assertEquals
import stub.backend.BackendServer
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** The donation screens as a user walks them, from the profile tab's menu on. */
object DonationFlow {

    /** The backend stand-in of this test (AppRunner.backend() reseeds it: one call per test). */
    lateinit var backend: BackendServer

    /** A fresh backend, as the tests' first call. */
    fun fresh(): BackendServer = AppRunner.backend().also { backend = it; AppRunner.online() }

    /** The app started from the launcher with the account signed in: its landing page. */
    fun landing(email: String = "ani@example.test"): Activity {
        // The account is signed in before start, so the launch finds the session.
        AppRunner.signIn(email)
        return AppRunner.start()
    }

    /** The screen the app starts next, launched and settled; it must be of the given class. */
    fun <T : Activity> next(expected: Class<T>): T {
        // Null means no screen started in time, and the error names the expected class.
        val intent = AppRunner.awaitStarted() ?: throw AssertionError("no screen started, expected ${expected.simpleName}")
        // The check uses the component's class name, so an intent with no component fails here
        // too.
        assertEquals(expected.name, intent.component?.className)
        // The intent is launched on its own, so unlike BookScreens.openOver the current screen is
        // neither paused nor stopped.
        return expected.cast(AppRunner.launch(intent)).also { AppRunner.settle() }
    }

    /** Profile tab -> its "donation" menu item -> the donation box. */
    fun donationBox(landing: Activity): DonationBoxAct {
        landing.findViewById<View>(R.id.menu_landing_profile).performClick()
        val grid = landing.findViewById<GridView>(R.id.gv_menu)
        // The index stays -1 only if the wait times out, and until throws before the index is
        // used.
        var i = -1
        // first throws while the menu is empty or lacks the item named donation, which until
        // treats as not yet. The lambda returns true once first succeeds.
        until("the donation menu item") { i = (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as DynamicMenu.Data).name == "donation" }; true }
        // performItemClick needs a row view, so one is built from the adapter.
        grid.performItemClick(grid.adapter.getView(i, null, grid), i, i.toLong())
        return next(DonationBoxAct::class.java)
    }

    /**
     * What an account's app sends to put books in its donation box (book id to e-library id and
     * copies) and, with a payment type, to confirm it; returns the box id.
     */
    fun boxOf(email: String, items: List<Triple<String, String, Int>>, paymentType: String? = null): String {
        // The first value from signIn is used as the bearer token.
        val token = AppRunner.signIn(email).first
        val http = HttpClient.newHttpClient()
        // Each post returns only the data object of the reply. The property value and the path are
        // joined with no slash handling, so the property must end in a slash.
        fun post(path: String, body: String): JsonObject = JsonParser.parseString(http.send(
            HttpRequest.newBuilder(URI(System.getProperty("ilibrary.backend", "http://127.0.0.1:8765/") + path))
                .header("Authorization", "Bearer $token").header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(),
            HttpResponse.BodyHandlers.ofString()
        ).body()).asJsonObject.getAsJsonObject("data")
        // Each post adds one item and answers with a box id, and the id from the last reply is
        // returned. An empty list sends nothing and returns an empty string.
        var box = ""
        for ((book, epustaka, copies) in items) box = post("v2/order-boxes",
            """{"order_type":"BOOK","order_type_id":"$book","epustaka_id":"$epustaka","number_of_copy":$copies,"category":"DONATION"}""")
            .get("order_box_id").asString
        // The confirm request carries only the category and the payment type, and its reply is
        // ignored.
        if (paymentType != null) post("v2/donations", """{"category":"DONATION","payment_type":"$paymentType"}""")
        return box
    }

    /** What the backend answers the signed-in user's GET (its "data"). */
    fun get(path: String): com.google.gson.JsonElement {
        // Uses the token the app has stored, so get reads as whichever account the app is signed
        // in as.
        val token = com.zalvivio.core.preference.PreferenceManager.getInstance().getString("token", "")
        return JsonParser.parseString(HttpClient.newHttpClient().send(
            HttpRequest.newBuilder(URI(System.getProperty("ilibrary.backend", "http://127.0.0.1:8765/") + path))
                .header("Authorization", "Bearer $token").GET().build(),
            HttpResponse.BodyHandlers.ofString()
        ).body()).asJsonObject.get("data")
    }

    /** Book id to copies of the items in the box, as the backend holds them. */
    fun items(boxId: String): Set<Pair<String, Int>> = get("v2/order-boxes/items?order_box_id=$boxId").asJsonArray.map {
        // The book id comes from order_object.id. Because the result is a set, two items with the
        // same book and copies collapse into one.
        it.asJsonObject.getAsJsonObject("order_object").get("id").asString to it.asJsonObject.get("number_of_copy").asInt
    }.toSet()

    /** Lets the app run until the condition holds (replies come over real sockets), for at most 20 s. */
    fun until(what: String, condition: () -> Boolean) {
        // waitFor returns false on timeout. The condition then runs once more to attach its last
        // exception as the cause, which is null if it only returned false.
        if (!AppRunner.waitFor { runCatching(condition).getOrDefault(false) })
            throw AssertionError("timed out waiting for $what", runCatching(condition).exceptionOrNull())
    }

    /** The position of the first row whose view with this id shows the text, once the list shows it. */
    fun position(list: RecyclerView, id: Int, text: String): Int {
        var found = -1
        until("a row \"$text\"") {
            // The list is laid out again on each try, so rows for newly arrived data exist.
            lay(list)
            // Reading a position with no bound view holder throws in row, and until keeps waiting.
            found = (0 until list.adapter!!.itemCount).first { text(row(list, it), id) == text }
            true
        }
        return found
    }

    /** The texts that the rows of a list show in the view with this id. */
    fun texts(list: RecyclerView, id: Int): List<String> {
        // Every adapter position is read, so a position not bound within 1600 pixels fails in row.
        lay(list)
        return (0 until list.adapter!!.itemCount).map { text(row(list, it), id) }
    }

    /**
     * Searches only the activity's top-level fragments; first throws if none matches.
     */
    fun <T : Fragment> fragment(activity: FragmentActivity, type: Class<T>): T =
        activity.supportFragmentManager.fragments.filterIsInstance(type).first()

    fun <T : DialogFragment> sheet(activity: FragmentActivity, type: Class<T>): T {
        // A sheet fragment exists before its view is created, so the wait is for the view and not
        // for the fragment.
        until("the sheet ${type.simpleName}") { fragment(activity, type).view != null }
        return fragment(activity, type)
    }

    /**
     * The lookup is relative to root, so passing a row finds a list nested inside it.
     */
    fun list(root: View, id: Int = R.id.rv_content): RecyclerView = root.findViewById<RecyclerView>(id).also { lay(it) }

    /** Lays a list out at a phone's size, so that its rows exist to be read and tapped. */
    fun lay(view: View) {
        // The whole window is laid out from rootView, so the list gets its size from its parents.
        view.rootView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        view.rootView.layout(0, 0, 480, 1600)
    }

    /**
     * Fails for a position whose row is not bound.
     */
    fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    fun text(root: View, id: Int): String = root.findViewById<TextView>(id).text.toString()

    /** Picks the item with this title from the popup menu on screen (the last window opened). */
    fun popupPick(title: String) {
        // The settle gives the popup time to add its window.
        AppRunner.settle(500)
        // A popup menu has its own window outside the activity's view tree, so the root views of
        // all windows are read from WindowManagerGlobal through reflection.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        fun find(v: View): ListView? = v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Windows are searched newest first, and the first ListView found inside one is taken as
        // the menu.
        val menu = views.filterIsInstance<View>().asReversed().firstNotNullOf { find(it) }
        // Items are matched by the toString of the adapter item; no match throws.
        val i = (0 until menu.adapter.count).first { menu.adapter.getItem(it).toString() == title }
        menu.performItemClick(menu.adapter.getView(i, null, menu), i, i.toLong())
        AppRunner.settle()
    }

    /** Status tab of an empty box -> "donate" -> the programmes, on their book tab. */
    fun programmes(box: DonationBoxAct): DonationProgramAct {
        // The donate button in the status fragment starts the programmes screen.
        fragment(box, DonationBoxStatusFragment::class.java).requireView().findViewById<View>(R.id.btn_donation).performClick()
        return openedProgrammes()
    }

    fun openedProgrammes(): DonationProgramAct {
        val programmes = next(DonationProgramAct::class.java)
        // Switches to the book tab and lets it load before returning.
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
        // The e-library's row is found before the copies are typed, and it is clicked after they
        // are set.
        val i = position(libraries, R.id.tv_epustaka_name, epustaka)
        detail.findViewById<EditText>(R.id.getTotal_etChooseTotalCopy).setText(copies.toString())
        row(libraries, i).performClick()
        detail.findViewById<View>(R.id.getTotal_btnContinue).performClick()
        AppRunner.settle()
        // Waits until the box screen shows a total, so callers get a loaded screen.
        return next(DonationBoxDetailAct::class.java).also { box -> until("the box's total") { text(box.window.decorView, R.id.tv_donation_box_total_pay).isNotEmpty() } }
    }
}
