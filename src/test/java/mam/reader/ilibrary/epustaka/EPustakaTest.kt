/*
 * Exercises the e-library screens as readers and members use them, all reached from the home tab's
 * e-library section. Covered are the list and its search, an e-library's profile with counts, tabs
 * and collections, a join request to a private one, the description, members and feed screens, and
 * the collection and category lists. Each test goes through eLibraries or profile, which set up
 * the backend and sign a user in, then open screens through ELibraryScreens. The tests assert what
 * the screens show and, where data changes, what backendGet reads back. Where a click only starts
 * a screen, the test checks the started intent instead of opening it.
 */
package mam.reader.ilibrary.epustaka

import android.app.Activity
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zalvivio.ilibrarycore.model.EpustakaModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.audio.MoreAudioAct
import mam.reader.ilibrary.book.BookMoreAct
import mam.reader.ilibrary.dialog.BottomSheetFragment
import mam.reader.ilibrary.dialog.BottomSheetInfo
import mam.reader.ilibrary.dialog.BottomSheetWelcomeGuest
import mam.reader.ilibrary.dialog.BottomSheetWithChoice
import mam.reader.ilibrary.news.NewsMoreAct
import mam.reader.ilibrary.profile.ProfileAct
import mam.reader.ilibrary.timeline.PostActivityAct
import mam.reader.ilibrary.video.MoreVideoAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** E-libraries as their readers and members use them, from the home tab's e-library section. */
class EPustakaTest : AppTest() {

    /**
     * A new stack is created for each test, and closeScreens ends its screens afterwards.
     */
    private val screens = ELibraryScreens()

    @After
    fun closeScreens() = screens.close()

    private fun eLibraries(email: String): Activity {
        // The backend, network state and sign-in are set before start(), so the launcher runs with
        // them already in place.
        AppRunner.backend()
        AppRunner.online()
        AppRunner.signIn(email)
        val landing = screens.start()
        // The section's "show more" button opens the list of e-libraries, and that list screen is
        // returned.
        return screens.open { landing.eLibrarySectionMore().performClick() }
    }

    /**
     * The e-library grid is the rv_content list inside the include with this id.
     */
    private fun Activity.grid() = one(R.id.inc_rv_library).findViewById<RecyclerView>(R.id.rv_content)

    private fun Activity.openELibrary(name: String): Activity {
        // Waits until a row with the wanted name is bound. runCatching turns into false the
        // exceptions thrown while the grid is missing.
        AppRunner.waitFor { runCatching { grid().rows().any { it.text(R.id.tv_epustaka_name) == name } }.getOrDefault(false) }
        val row = grid().rows().first { it.text(R.id.tv_epustaka_name) == name }
        return screens.open { row.performClick() }.also { AppRunner.waitFor { it.shown(R.id.tv_about).isNotEmpty() } } // the info tab comes with the e-library's answer
    }

    /**
     * Chains sign-in, the e-library list and one e-library's profile.
     */
    private fun profile(email: String, name: String) = eLibraries(email).openELibrary(name)

    private fun Activity.tab(id: Int, position: Int) {
        // The tabs can appear after the screen does, so the wait lasts until the tab at this
        // position exists. The settle after selecting lets the page load.
        AppRunner.waitFor { runCatching { (one(id) as TabLayout).getTabAt(position) != null }.getOrDefault(false) }
        (one(id) as TabLayout).getTabAt(position)!!.select()
        AppRunner.settle(1000)
    }

    @Test
    fun elib1_theELibrariesAreListedAndFoundBySearch() {
        val list = eLibraries("ani@example.test")
        AppRunner.waitFor { runCatching { list.grid().rows().map { it.text(R.id.tv_epustaka_name) }.isNotEmpty() }.getOrDefault(false) }
        // Both e-libraries are listed, in this order.
        assertEquals(listOf("ePustaka Kota", "ePustaka Sekolah"), list.grid().rows().map { it.text(R.id.tv_epustaka_name) })

        // The search button is clicked before the search field is looked up.
        list.one(R.id.ib_search).performClick()
        (list.one(R.id.et_epustaka_search) as EditText).apply {
            setText("sekolah")
            // onEditorAction with IME_ACTION_SEARCH sends the same action as the keyboard's search
            // key, so the lower-case query runs as typed.
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // The list reloads after the search, so the test waits until exactly one row is left.
        AppRunner.waitFor { runCatching { list.grid().rows().map { it.text(R.id.tv_epustaka_name) }.size == 1 }.getOrDefault(false) }
        assertEquals(listOf("ePustaka Sekolah"), list.grid().rows().map { it.text(R.id.tv_epustaka_name) })
    }

    @Test
    fun elib2_aProfileShowsTheELibrarysInfoCountsAndCollections() {
        val detail = profile("ani@example.test", "ePustaka Kota")
        // The action bar's title is the e-library's name.
        assertEquals("ePustaka Kota", (detail as AppCompatActivity).supportActionBar?.title)
        assertEquals("Koleksi umum perpustakaan kota", detail.one(R.id.tv_about).text(R.id.tv_about))
        // The counts are read as the text of the count views.
        assertEquals("4", detail.one(R.id.tv_collection_count).text(R.id.tv_collection_count))
        assertEquals("3", detail.one(R.id.tv_member_count).text(R.id.tv_member_count))
        val join = detail.one(R.id.btn_join_member) as Button
        // The join button shows the joined label and is disabled, since the signed-in user already
        // belongs to this e-library.
        assertEquals(detail.getString(R.string.has_join), join.text.toString())
        assertFalse(join.isEnabled)
        AppRunner.waitFor { detail.shown(R.id.rv_collection_book).isNotEmpty() }
        val tabs = detail.one(R.id.tab_layout) as TabLayout
        // The four tabs come in this order, and the tab indexes used in the tests below follow it.
        assertEquals(listOf("Book", "Audio", "Video", "Article"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The book tab holds four books, the same number as the collection count.
        assertEquals(4, (detail.one(R.id.rv_collection_book) as RecyclerView).adapter!!.itemCount)
    }

    @Test
    fun elib3_aRequestToJoinAPrivateELibraryWaitsForApproval() {
        var detail = profile("ani@example.test", "ePustaka Sekolah")
        // A signed-in user who is not a member of this private e-library is first shown a welcome
        // sheet, and cancelling it leaves the profile open.
        AppRunner.waitFor { runCatching { detail.sheet(BottomSheetWelcomeGuest::class.java) }.isSuccess }
        detail.sheet(BottomSheetWelcomeGuest::class.java).click(R.id.btn_cancel)
        // Instead of the join button, such a user gets a request button.
        assertTrue(detail.shown(R.id.btn_join_member).isEmpty())

        detail.one(R.id.btn_request_join).performClick()
        AppRunner.settle()
        // The request is confirmed through the yes button of a bottom sheet, and an info sheet
        // then reports it.
        detail.sheet(BottomSheetFragment::class.java).click(R.id.btn_yes)
        AppRunner.waitFor { runCatching { detail.sheet(BottomSheetInfo::class.java) }.isSuccess }
        detail.sheet(BottomSheetInfo::class.java).click(R.id.btn_cancel)
        // Cancelling the info sheet ends the profile screen.
        assertTrue(detail.isFinishing)
        val eLibrary = backendGet("epustaka/e-2").getAsJsonObject("data")
        assertTrue(eLibrary.get("has_join").asBoolean)
        // The backend now holds the request: has_join is true and member_status is 0.
        assertEquals(0, eLibrary.get("member_status").asInt)

        // Going back and opening the e-library again reloads its profile, which now shows the
        // waiting label on a disabled button.
        detail = screens.back().openELibrary("ePustaka Sekolah")
        val request = detail.one(R.id.btn_request_join) as Button
        assertEquals(detail.getString(R.string.wait_approval), request.text.toString())
        assertFalse(request.isEnabled)
    }

    @Test
    fun elib4_theDescriptionScreenShowsTheAboutText() {
        val detail = profile("ani@example.test", "ePustaka Kota")
        // The next button beside the name opens the description screen.
        val description = screens.open { detail.one(R.id.tv_epustaka_next).performClick() }
        assertTrue(description is EpustakaDescriptionAct)
        assertEquals("ePustaka Kota", description.one(R.id.tv_epustaka_name).text(R.id.tv_epustaka_name))
        val web = description.one(R.id.web_view_library_desc) as WebView
        // The web view's shadow records the last loadDataWithBaseURL call, and its data must be
        // the about text.
        assertEquals("Koleksi umum perpustakaan kota", shadowOf(web).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun elib5_theMemberCountOpensTheMembersAndAMemberOpensTheirProfile() {
        val detail = profile("ani@example.test", "ePustaka Kota")
        // Clicking the member count opens the member list.
        val members = screens.open { detail.one(R.id.tv_member_count).performClick() }
        AppRunner.waitFor { runCatching { (members.one(R.id.rv_user_tab_member_list) as RecyclerView).rows().map { it.text(R.id.tv_name_user_item_follow) }.isNotEmpty() }.getOrDefault(false) }
        val rows = (members.one(R.id.rv_user_tab_member_list) as RecyclerView).rows()
        // The members are listed in this order, which is not sorted by name.
        assertEquals(listOf("Budi Santoso", "Ani Lestari", "Fajar Nugroho"), rows.map { it.text(R.id.tv_name_user_item_follow) })

        rows[0].performClick()
        // The profile screen is not opened. Its started intent is checked for the ProfileAct class
        // and the clicked member's user_id.
        val profile = AppRunner.awaitStarted()!!
        assertEquals(ProfileAct::class.java.name, profile.component!!.className)
        assertEquals("u-2", profile.getStringExtra("user_id"))
    }

    @Test
    fun elib6_theActivityFeedShowsTheELibrarysPostsAndAMemberPostsToIt() {
        // Ani is a member of ePustaka Kota, not one of its admins.
        var detail = profile("ani@example.test", "ePustaka Kota")
        // Tab 1 of the custom tab layout is the activity feed.
        detail.tab(R.id.tab_layout_custom, 1)
        val feed = detail.one(R.id.inc_l_swipe_recycler_view).findViewById<RecyclerView>(R.id.rv_content)
        // Each row: the activity line, then the post's body once.
        fun posts() = feed.rows().map { it.text(R.id.tv_activity_feed_activity) to it.text(R.id.tv_information_feed_activity) }
        // The feed loads after the tab change, so the test waits for its first rows.
        AppRunner.waitFor { runCatching { posts().isNotEmpty() }.getOrDefault(false) }
        assertEquals(listOf("membagikan kiriman baru" to "Koleksi baru sudah tersedia!"), posts())

        // The floating button opens the post screen.
        val post = screens.open { detail.one(R.id.fab_post_elibrary_activity).performClick() }
        assertTrue(post is PostActivityAct)
        (post.one(R.id.et_message_post_activity) as EditText).setText("Jam buka diperpanjang")
        post.one(R.id.btn_action_post_activity).performClick()
        // Sending the post ends the post screen, so the test waits for it to finish.
        AppRunner.waitFor { post.isFinishing }
        assertTrue(post.isFinishing)
        // Index 0 of the backend's feed is the newest post, the one just sent.
        val posted = backendGet("feeds/epustaka?epustaka_id=e-1").getAsJsonArray("data")[0].asJsonObject
        assertEquals("Jam buka diperpanjang", posted.getAsJsonObject("post").get("message").asString)

        // Back resumes the profile, whose feed reloads to two posts, the newest first.
        detail = screens.back()
        AppRunner.waitFor { runCatching { posts().size == 2 }.getOrDefault(false) }
        assertEquals(listOf("Jam buka diperpanjang", "Koleksi baru sudah tersedia!"), posts().map { it.second })
    }

    @Test
    fun elib7_eachCollectionTabOpensItsFullList() {
        val detail = profile("citra@example.test", "ePustaka Sekolah")
        val collections = listOf(
            R.id.ll_more_book to BookMoreAct::class.java, R.id.ll_more_audio to MoreAudioAct::class.java,
            R.id.ll_more_vlog to MoreVideoAct::class.java, R.id.ll_more_article to NewsMoreAct::class.java)
        // Tab indexes 0 to 3 match the book, audio, video and article tabs, in the order asserted
        // in the profile test. Each tab's "more" view is paired with the screen it should start.
        collections.forEachIndexed { tab, (more, screen) ->
            detail.tab(R.id.tab_layout, tab)
            // started only records the intent, so the profile stays on top and the next tab can be
            // selected on it.
            val full = screens.started { detail.one(more).performClick() }
            assertEquals(screen.name, full.component!!.className)
            // The started screen gets the e-library as a serialized EpustakaModel.Data, and its id
            // must be this e-library's.
            assertEquals("e-2", (full.getSerializableExtra("epustaka") as EpustakaModel.Data).id)
        }
    }

    @Test
    fun elib8_theWholeBookCollectionIsListedAndSorted() {
        val detail = profile("citra@example.test", "ePustaka Sekolah")
        // The collection count opens the whole book collection.
        val collection = screens.open { detail.one(R.id.tv_collection_count).performClick() }
        assertTrue(collection is MoreBookCollectionAct)
        val list = collection.one(R.id.inc_rv_book_more).findViewById<RecyclerView>(R.id.rv_content)
        fun titles() = list.rows().map { it.text(R.id.tv_title_more_book_item) }
        AppRunner.waitFor { runCatching { titles().isNotEmpty() }.getOrDefault(false) }
        // The first load keeps the order the backend lists the books in.
        assertEquals(listOf("Laskar Pelangi Kecil", "Kimia Sehari-hari", "Biologi Sel", "Seni Musik", "Dongeng Putri", "Ilmu Bumi"), titles())

        // The sort menu item opens a choice sheet.
        shadowOf(collection).clickMenuItem(R.id.menu_sort)
        AppRunner.settle()
        collection.sheet(BottomSheetWithChoice::class.java).apply {
            // The third choice followed by yes gives the title order checked below.
            click(R.id.tv_choice_3)
            click(R.id.btn_yes)
        }
        // The test waits until the list shows the title that comes first in that order, then
        // checks the whole list from A to Z.
        AppRunner.waitFor { runCatching { titles().firstOrNull() == "Biologi Sel" }.getOrDefault(false) }
        assertEquals(listOf("Biologi Sel", "Dongeng Putri", "Ilmu Bumi", "Kimia Sehari-hari", "Laskar Pelangi Kecil", "Seni Musik"), titles())
    }

    @Test
    fun elib9_theBookTabsHeaderOpensTheBookCategories() {
        val detail = profile("citra@example.test", "ePustaka Sekolah")
        // The book tab's header opens the book categories.
        val categories = screens.open { detail.one(R.id.info_collection).performClick() }
        assertTrue(categories is MoreBookCategoryAct)
        AppRunner.waitFor { runCatching { categories.one(R.id.inc_rv_book_more).findViewById<RecyclerView>(R.id.rv_content).rows().map { it.text(R.id.tv_category_name) }.isNotEmpty() }.getOrDefault(false) }
        val rows = categories.one(R.id.inc_rv_book_more).findViewById<RecyclerView>(R.id.rv_content).rows()
        assertEquals(listOf("Fiksi", "Sains", "Sejarah"), rows.map { it.text(R.id.tv_category_name) })

        // The second category's show-more button starts the book list. Its intent carries that
        // category's id and the same e-library.
        rows[1].findViewById<android.view.View>(R.id.btn_show_more).performClick()
        val books = AppRunner.awaitStarted()!!
        assertEquals(BookMoreAct::class.java.name, books.component!!.className)
        assertEquals("c-2", books.getStringExtra("category_id"))
        assertEquals("e-2", (books.getSerializableExtra("epustaka") as EpustakaModel.Data).id)
    }

    @Test
    fun aNonMemberTappingAPrivateELibrarysAudioIsToldItIsForMembers() {
        val detail = profile("ani@example.test", "ePustaka Sekolah")
        // This user is not a member of this private e-library, so the welcome sheet is dismissed
        // first and the audio tab, index 1, is selected.
        AppRunner.waitFor { runCatching { detail.sheet(BottomSheetWelcomeGuest::class.java) }.isSuccess }
        detail.sheet(BottomSheetWelcomeGuest::class.java).click(R.id.btn_cancel)
        detail.tab(R.id.tab_layout, 1)
        // Clears starts that are already recorded, so the check below sees only what the row click
        // starts.
        while (AppRunner.nextStarted() != null) Unit
        (detail.one(R.id.rv_collection_podcast) as RecyclerView).rows()[0].performClick()
        AppRunner.settle(500) // the notice stays for under three seconds
        // No screen is started for a non-member.
        assertNull(AppRunner.nextStarted())
        val notice = detail.getString(R.string.label_not_member_in_e_library)
        // The notice is searched for in the whole view tree, shown or not, by exact text.
        assertTrue(detail.window.decorView.all().any { (it as? TextView)?.text?.toString() == notice })
    }
}
