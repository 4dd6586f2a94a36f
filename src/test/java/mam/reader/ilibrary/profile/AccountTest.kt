/*
 * Tests the account tab: its header, a menu the server builds per role, the terms links, and a
 * guest's school-join request. Drive opens the tab, clicks grid items and records the intents they
 * start. Menu entries are read from the grid adapter's DynamicMenu.Data items. The join test
 * checks both the screen and the records the backend holds, then returns the join screen's result
 * to the tab.
 */
package mam.reader.ilibrary.profile

import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Filterable
import android.widget.GridView
import android.widget.ImageView
import android.widget.ListPopupWindow
import android.widget.TextView
import com.zalvivio.ilibrarycore.model.DynamicMenu
import com.zalvivio.ilibrarycore.model.ProfileModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.donation.donation_box.DonationBoxAct
import mam.reader.ilibrary.epustaka.EpustakaMembershipAct
import mam.reader.ilibrary.follow.UserFollowTabAct
import mam.reader.ilibrary.shelf.ShelfAct
import mam.reader.ilibrary.webview.WebviewTermAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The account tab: its header and menu (PROF-1, PROF-2) and joining a school from it (PROF-11). */
class AccountTest : AppTest() {

    private fun menu(landing: android.app.Activity): GridView = landing.findViewById(R.id.gv_menu)

    /**
     * Names are read from adapter items rather than drawn views, so entries that are off-screen
     * still count. An item of another type fails the cast.
     */
    private fun names(grid: GridView) = (0 until grid.adapter.count).map { (grid.adapter.getItem(it) as DynamicMenu.Data).name }

    /**
     * Intents recorded earlier are drained first, so awaitStarted returns the one started by this
     * tap. The error names the entry if the tap started nothing.
     */
    private fun tap(grid: GridView, name: String): Intent {
        while (AppRunner.nextStarted() != null) Unit
        Drive.clickItem(grid) { (it as DynamicMenu.Data).name == name }
        return AppRunner.awaitStarted() ?: error("$name started nothing")
    }

    @Test
    fun theAccountPageShowsTheHeaderOfTheRoleTheServerMenuAndTheTermsLinks() {
        val landing = Drive.accountTab("ani@example.test")

        assertEquals("Ani Lestari", landing.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("ani@example.test", landing.findViewById<TextView>(R.id.tv_status).text.toString())
        // Robolectric's shadow tells which drawable resource the settings icon was created from.
        assertEquals(R.drawable.ic_moco_setting_general_profile,
            shadowOf(landing.findViewById<ImageView>(R.id.iv_setting).drawable).createdFromResId)
        // The server enables shelf, notes, friendship, help, donation, membership and school_join; a
        // student keeps those of the student list, in their display order.
        assertEquals(listOf("shelf", "notes", "friendship", "help", "donation"), names(menu(landing)))

        val toc = Drive.started(landing.findViewById(R.id.btn_toc))
        assertEquals(WebviewTermAct::class.java.name, toc.component!!.className)
        assertEquals(201, toc.getIntExtra("load_from", 0))
        // The two links open the same screen and differ only in their load_from extra.
        assertEquals(203, Drive.started(landing.findViewById(R.id.btn_privacy_policy)).getIntExtra("load_from", 0))
    }

    @Test
    fun eachMenuItemOfALibrarianOpensItsScreen() {
        val landing = Drive.accountTab("fajar@example.test")
        val grid = menu(landing)
        assertEquals(R.drawable.ic_moco_setting_general_profile,
            shadowOf(landing.findViewById<ImageView>(R.id.iv_setting).drawable).createdFromResId)
        // A librarian who runs an e-library also gets its membership entry.
        assertEquals(listOf("shelf", "notes", "friendship", "help", "donation", "membership"), names(grid))

        // Each screen is launched over the landing screen and must not be finishing. back then
        // returns to landing, so the next tap starts from the grid.
        for ((name, screen) in listOf("shelf" to ShelfAct::class.java, "donation" to DonationBoxAct::class.java,
                "friendship" to UserFollowTabAct::class.java)) {
            val opened = Drive.launchOver(tap(grid, name), landing, 2000)
            assertEquals(name, screen, opened.javaClass)
            assertTrue(name, !opened.isFinishing)
            Drive.back(landing)
        }
        // The membership screen gets the loaded profile, whose e-library it manages.
        val membership = tap(grid, "membership")
        assertEquals(EpustakaMembershipAct::class.java.name, membership.component!!.className)
        assertEquals("e-1", (membership.getSerializableExtra("profile") as ProfileModel).data.epustaka!!.single().id)
        val help = tap(grid, "help")
        // The help link may carry the URL either as intent data or as a "url" extra. Either way it
        // must equal AppConfig.HOWTO.
        assertEquals(AppConfig.HOWTO, help.dataString ?: help.getStringExtra("url"))
    }

    @Test
    fun aGuestJoinsASchoolAndGivesTheMissingGender() {
        val landing = Drive.accountTab("lina@example.test")
        val grid = menu(landing)
        assertTrue(names(grid).contains("school_join"))

        val join = Drive.launchOver(tap(grid, "school_join"), landing)
        val organizations = join.findViewById<AutoCompleteTextView>(R.id.act_organizations)
        pick(organizations, "SMA Negeri 1")
        pick(join.findViewById(R.id.act_user_gender), "Perempuan")
        val request = join.findViewById<View>(R.id.btn_request)
        assertTrue(request.isEnabled)
        request.performClick()
        Drive.until(20000) { join.isFinishing }

        // held reads what the backend stored. single requires exactly one join request.
        val sent = Drive.held("join_requests").single()
        assertTrue(join.isFinishing)
        assertEquals("org-school-1", sent.get("organization_id").asString)
        assertEquals("u-prof-lina", sent.get("user_id").asString)
        // Picking "Perempuan" is stored on the user as gender "P".
        assertEquals("P", Drive.held("users").first { it.get("id").asString == "u-prof-lina" }.get("gender").asString)

        // The account tab reloads the profile and thanks the user with the server's message.
        Drive.returnResult(landing, join)
        assertEquals("Permintaan bergabung terkirim",
            Drive.sheet<TextView>(R.id.tv_description).text.toString())
    }

    /** Picks an entry of a drop-down field as typing and tapping it in the list does. */
    private fun pick(field: AutoCompleteTextView, text: String) {
        // The field stays disabled until its entries have loaded.
        Drive.until(15000) { field.isEnabled }
        field.requestFocus()
        val adapter = field.adapter
        // The list may still be loading: filter again until the entry is offered.
        Drive.until(15000) {
            (adapter as Filterable).filter.filter(text)
            // Filtering runs asynchronously, so the settle lets results publish before the adapter
            // count is read.
            AppRunner.settle(300)
            (0 until adapter.count).any { adapter.getItem(it).toString().contains(text) }
        }
        field.showDropDown()
        AppRunner.settle(500)
        val position = (0 until adapter.count).first { adapter.getItem(it).toString().contains(text) }
        // The popup is the private field mPopup, read by reflection. Its list view exists only
        // once showDropDown has shown it.
        val list = ReflectionHelpers.getField<ListPopupWindow>(field, "mPopup").listView!!
        // The popup list is measured and laid out at 480 by 800 so it has child views to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 480, 800)
        // The child index is the adapter position minus firstVisiblePosition: position 3 with
        // first visible 0 is child 3. performItemClick runs the field's item-click handling as a
        // tap would.
        list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, adapter.getItemId(position))
        AppRunner.settle(500)
    }
}
