/*
 * Helpers shared by the landing tests, and tests of LandingPageAct's tabs, repeat launches, stored
 * menu, welcome dialog and session report. openLanding brings up the backend, network and sign-in,
 * runs an optional hook, launches from the launcher and lets 4000 ms pass. openLandingAgain starts
 * another landing in the same process with a load_type extra. fragment() and texts() read what the
 * screen holds, while backendRows reads the backend's tables by reflection.
 */
package mam.reader.ilibrary.landing

import android.content.Intent
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.GlobalVariable
import com.zalvivio.core.utils.getJsonFile
import com.zalvivio.ilibrarycore.model.DynamicMenu
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.landing.fragment.HomePageFragment
import mam.reader.ilibrary.landing.fragment.ProfileFragment
import mam.reader.ilibrary.landing.fragment.TimelineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stub.backend.BackendServer

/** From the launcher, a signed-in user lands on LandingPageAct and settles there. */
internal fun openLanding(email: String = "ani@example.test", before: () -> Unit = {}): LandingPageAct {
    // Order matters here: the backend, the connection and the sign-in must all be in place before
    // the hook runs and before the launcher starts.
    AppRunner.backend()
    AppRunner.online()
    AppRunner.signIn(email)
    before()
    // start() goes through the launcher, so a signed-in user who lands anywhere other than
    // LandingPageAct makes this cast throw.
    val landing = AppRunner.start() as LandingPageAct
    AppRunner.settle(4000)
    return landing
}

/** Opens LandingPageAct again in this process, as a push or a detail screen does. */
internal fun openLandingAgain(loadType: Int): LandingPageAct {
    val intent = Intent(RuntimeEnvironment.getApplication(), LandingPageAct::class.java).putExtra("load_type", loadType)
    return (AppRunner.launch(intent) as LandingPageAct).also { AppRunner.settle(3000) }
}

internal fun LandingPageAct.tab(id: Int) {
    findViewById<View>(id).performClick()
    AppRunner.settle(1000)
}

/**
 * Returns the first attached fragment of type T, and throws NoSuchElementException when none is
 * attached.
 */
internal inline fun <reified T : Fragment> LandingPageAct.fragment(): T =
    supportFragmentManager.fragments.first { it is T } as T

/**
 * What the backend stand-in holds in a table: its store is private and lives outside the sandbox,
 * so it is read through reflection and its rows are copied as JSON text.
 */
internal fun backendRows(table: String): List<JsonObject> {
    // shared is a static field, hence get(null), while db is an instance field read from that
    // server object.
    val server = BackendServer::class.java.getDeclaredField("shared").apply { isAccessible = true }.get(null)
    val db = BackendServer::class.java.getDeclaredField("db").apply { isAccessible = true }.get(server)
    // The parse below works only because each row's toString() is JSON text.
    val rows = db.javaClass.getDeclaredMethod("all", String::class.java).apply { isAccessible = true }.invoke(db, table) as List<*>
    return rows.map { JsonParser.parseString(it.toString()).asJsonObject }
}

/** The texts a view shows, itself and its descendants. */
internal fun View.texts(): List<String> = when (this) {
    is TextView -> if (isShown) listOf(text.toString()) else emptyList()
    is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

class LandingPageActTest : AppTest() {

    @Test
    fun theLandingShowsItsThreeTabsAndOpensAgainForEachLoadType() {
        val landing = openLanding()
        // A launch from the launcher must carry load_type 122.
        assertEquals(122, landing.intent.getIntExtra("load_type", 0))
        assertTrue(landing.fragment<HomePageFragment>().isVisible)
        assertFalse(landing.fragment<TimelineFragment>().isVisible)

        landing.tab(R.id.menu_landing_timeline)
        assertTrue(landing.fragment<TimelineFragment>().isVisible)
        assertFalse(landing.fragment<HomePageFragment>().isVisible)
        landing.tab(R.id.menu_landing_profile)
        assertTrue(landing.fragment<ProfileFragment>().isVisible)
        // The profile name loads in the background, so it is polled for before the assertion.
        AppRunner.waitFor { landing.fragment<ProfileFragment>().requireView().texts().contains("Ani Lestari") }
        assertTrue(landing.fragment<ProfileFragment>().requireView().texts().contains("Ani Lestari"))

        // A SCHOOL_JOIN push opens a second landing in the same process on the profile tab; a
        // sign-in opens one on the home tab. Both observe the view models the first one shares.
        val joined = openLandingAgain(123)
        assertTrue(joined.fragment<ProfileFragment>().isVisible)
        assertFalse(joined.fragment<HomePageFragment>().isVisible)
        val signedIn = openLandingAgain(121)
        assertTrue(signedIn.fragment<HomePageFragment>().isVisible)
    }

    @Test
    fun theServerMenuIsStoredAndShapesTheProfileMenuByRole() {
        val landing = openLanding()
        landing.tab(R.id.menu_landing_profile)
        AppRunner.waitFor { landing.findViewById<GridView>(R.id.gv_menu).adapter != null } // built once the menu is stored

        // The stored menu is raw JSON text. Sorting the names by the index of their quoted form
        // gives back the given order only if the server kept that order, so if "notes" came before
        // "shelf" the sorted list would differ.
        val stored = getJsonFile(GlobalVariable.MENU_LIST)!!
        val order = listOf("shelf", "notes", "friendship", "help", "donation", "school_join", "membership")
        assertEquals(order, order.sortedBy { stored.indexOf("\"$it\"") })

        // A student (ani) sees the server's entries that the student list allows, in display order.
        val grid = landing.findViewById<GridView>(R.id.gv_menu)
        val shown = (0 until grid.adapter.count).map { (grid.adapter.getItem(it) as DynamicMenu.Data).name }
        // school_join and membership appear in the stored menu but are not shown for the student
        // role.
        assertEquals(listOf("shelf", "notes", "friendship", "help", "donation"), shown)
    }

    @Test
    fun theWelcomeDialogShowsOnceAndIsRememberedWhenClosed() {
        openLanding()
        // The welcome dialog is recognised by its library name among the dialog's texts, so the
        // wait lasts until the latest dialog shows it.
        AppRunner.waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.texts()?.contains("Perpustakaan Kota") == true }
        val welcome = ShadowDialog.getLatestDialog()
        assertTrue(welcome.isShowing)
        assertTrue(welcome.window!!.decorView.texts().contains("Perpustakaan Kota"))
        welcome.findViewById<View>(R.id.btDialogYes).performClick()
        assertFalse(welcome.isShowing)
        // The yes button both closes the dialog and sets save_welcome_dialog, the flag the second
        // launch below must respect.
        assertTrue(PreferenceManager.getInstance().getBool("save_welcome_dialog", false))

        // Comparing the count of shown dialogs before and after a second launch proves that no new
        // dialog appeared.
        val shown = ShadowDialog.getShownDialogs().size
        openLandingAgain(122)
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun theSessionIsReportedToTheBackend() {
        val landing = openLanding()
        AppRunner.waitFor { backendRows("sessions").isNotEmpty() }
        val sessions = backendRows("sessions")
        // There must be exactly one session row, so a duplicate report during launch would fail.
        assertEquals(1, sessions.size)
        assertEquals("u-1", sessions[0].get("user_id").asString)
        assertEquals("android", sessions[0].get("platform").asString)
        assertEquals(landing.packageName, sessions[0].get("app_id").asString)
    }
}
