/*
 * Runs a private e-library's membership screen as its admin. Each test signs the admin in, opens
 * the membership entry of the profile tab's menu through membership(), then acts on one row. It
 * checks the result both on screen and in the backend's member lists, read with backendGet. The
 * row helpers read whatever member list is shown, so after a tab change they read the requests
 * list. ELibraryScreens keeps the screens stacked, and the @After hook closes them.
 */
package mam.reader.ilibrary.epustaka

import android.app.Activity
import android.view.View
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zalvivio.ilibrarycore.model.DynamicMenu
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.dialog.BottomSheetConfirm
import mam.reader.ilibrary.dialog.BottomSheetInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test

/**
 * An e-library's administration by its admin (Eka, a librarian, admin of the private ePustaka
 * Sekolah), from the profile tab's "Membership" menu.
 */
class EPustakaAdminTest : AppTest() {

    /**
     * A new stack is created for each test instance, and closeScreens ends its screens after every
     * test so that listeners do not carry over.
     */
    private val screens = ELibraryScreens()

    @After
    fun closeScreens() = screens.close()

    private fun membership(): Activity {
        // The backend, network state and sign-in are set before start(), so the launcher runs with
        // them already in place.
        AppRunner.backend()
        AppRunner.online()
        AppRunner.signIn("eka@example.test")
        val landing = screens.start()
        landing.findViewById<View>(R.id.menu_landing_profile).performClick()
        AppRunner.settle()
        // one requires exactly one shown grid with this id.
        val menu = landing.one(R.id.gv_menu) as GridView
        AppRunner.waitFor { menu.adapter != null } // the menu comes from the backend
        // The entry is found by its DynamicMenu.Data name, and its index is used both as the child
        // view and as the position for the item click.
        val entry = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as DynamicMenu.Data).name == "membership" }
        // runCatching turns into false the exceptions that one and rows throw while the list is
        // not yet shown. The wait ends when the first names appear.
        return screens.open { menu.performItemClick(menu.getChildAt(entry), entry, 0) }.also { AppRunner.waitFor { runCatching { it.names().isNotEmpty() }.getOrDefault(false) } }
    }

    /**
     * The member list is the rv_content list inside the include with this id.
     */
    private fun Activity.list() = one(R.id.inc_rv_member_list).findViewById<RecyclerView>(R.id.rv_content)

    private fun Activity.names() = list().rows().map { it.text(R.id.tv_name_user_item_follow) }

    /**
     * first throws if no row has that name.
     */
    private fun Activity.row(name: String) = list().rows().first { it.text(R.id.tv_name_user_item_follow) == name }

    /**
     * Tab index 1 is the requests tab, and the settle lets the new page load before rows are read.
     */
    private fun Activity.requestsTab() {
        (one(R.id.tab_layout_custom) as TabLayout).getTabAt(1)!!.select()
        AppRunner.settle(1000)
    }

    /**
     * Status 1 lists the members and status 0 lists the requests that are still waiting, as the
     * approval test below shows when a name moves from 0 to 1.
     */
    private fun backendMembers(status: Int) = backendGet("epustaka/members?epustaka_id=e-2&status=$status").names()

    @Test
    fun elib10_theAdminListsTheMembersAndRemovesOne() {
        val members = membership()
        assertEquals(listOf("Budi Santoso", "Citra Dewi", "Eka Wulandari"), members.names())
        // The signed-in admin's own row hides its remove button.
        assertEquals(View.GONE, members.row("Eka Wulandari").findViewById<View>(R.id.btn_unfollow_user_item_follow).visibility)

        members.row("Citra Dewi").findViewById<View>(R.id.btn_unfollow_user_item_follow).performClick()
        AppRunner.settle()
        // Removal is confirmed through the yes button of a confirm sheet.
        members.sheet(BottomSheetConfirm::class.java).click(R.id.btn_yes)
        // sheet throws while no info sheet is showing, so isSuccess turns true once the sheet
        // appears.
        AppRunner.waitFor { runCatching { members.sheet(BottomSheetInfo::class.java) }.isSuccess }
        assertEquals(members.getString(R.string.label_get_it_out_successfully), members.sheet(BottomSheetInfo::class.java).requireDialog().findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
        // The list reloads on its own after the removal, so the test waits for two rows before
        // comparing.
        AppRunner.waitFor { runCatching { members.names().size == 2 }.getOrDefault(false) }
        assertEquals(listOf("Budi Santoso", "Eka Wulandari"), members.names())
        // The backend's member list must match the screen, so the removal is checked where it is
        // stored.
        assertEquals(listOf("Budi Santoso", "Eka Wulandari"), backendMembers(1))
    }

    @Test
    fun elib11_anApprovedRequestMakesTheUserAMember() {
        val members = membership()
        members.requestsTab()
        // The requests page loads its rows after the tab change, so the test waits for them.
        AppRunner.waitFor { runCatching { members.names().isNotEmpty() }.getOrDefault(false) }
        assertEquals(listOf("Dodi Pratama", "Irfan Hakim"), members.names())

        // On a request row, the follow button approves the request.
        members.row("Irfan Hakim").findViewById<View>(R.id.btn_follow_user_item_follow).performClick()
        AppRunner.waitFor { runCatching { members.sheet(BottomSheetInfo::class.java) }.isSuccess }
        assertEquals(members.getString(R.string.label_successfully_to_add_member), members.sheet(BottomSheetInfo::class.java).requireDialog().findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
        AppRunner.waitFor { runCatching { members.names().size == 1 }.getOrDefault(false) }
        assertEquals(listOf("Dodi Pratama"), members.names())
        // The approved name leaves status 0, the waiting requests, and joins status 1, the
        // members.
        assertEquals(listOf("Dodi Pratama"), backendMembers(0))
        assertTrue(backendMembers(1).contains("Irfan Hakim"))
    }

    @Test
    fun elib12_theAdminAddsAUserAsAMember() {
        var members = membership()
        val add = screens.open { members.one(R.id.fab_add_user_to_e_library_member).performClick() }
        assertTrue(add is EpustakaAddMemberAct)
        // The add screen's user rows load after it opens, so the test waits for them.
        AppRunner.waitFor { runCatching { (add.one(R.id.rv_user_tab_add_member) as RecyclerView).rows().map { it.text(R.id.tv_name_item_add_user) }.isNotEmpty() }.getOrDefault(false) }
        val users = (add.one(R.id.rv_user_tab_add_member) as RecyclerView).rows()
        assertEquals(listOf("Ani Lestari", "Joko Susilo", "Lina Putri", "Fajar Nugroho"), users.map { it.text(R.id.tv_name_item_add_user) })

        // Clicking a row selects the second user, and the add button then sends that selection.
        users[1].performClick()
        add.one(R.id.btn_add_user_member).performClick()
        AppRunner.waitFor { runCatching { add.sheet(BottomSheetInfo::class.java) }.isSuccess }
        // Cancelling the info sheet finishes the add screen, as the next line asserts.
        add.sheet(BottomSheetInfo::class.java).click(R.id.btn_cancel)
        assertTrue(add.isFinishing)
        // The backend lists the new member last.
        assertEquals(listOf("Budi Santoso", "Citra Dewi", "Eka Wulandari", "Joko Susilo"), backendMembers(1))

        // back() ends the add screen and resumes the membership screen, which then reloads to four
        // rows.
        members = screens.back()
        AppRunner.waitFor { runCatching { members.names().size == 4 }.getOrDefault(false) }
        assertEquals(listOf("Budi Santoso", "Citra Dewi", "Eka Wulandari", "Joko Susilo"), members.names())
    }
}
