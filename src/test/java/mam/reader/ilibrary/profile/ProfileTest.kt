/*
 * Covers public profile screens: the user's own profile against someone else's, the posts and
 * history tabs, following and unfollowing, the friends screen, suggestions on the home dashboard,
 * and blocking. Most tests start with aniFollowing, which opens the signed-in user's profile and
 * then her following list and returns both, so a test can come back to the profile with
 * Drive.back. Backend state is arranged through Drive.api before the app starts, and it is checked
 * through Drive.held on the follows and blocks tables. Users are identified by the ids u-1 (signed
 * in), u-2 and u-3.
 */
package mam.reader.ilibrary.profile

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.ProfileModel
import com.zalvivio.ilibrarycore.model.TimelineModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.landing.adapter.SuggestFriendsAdapter
import mam.reader.ilibrary.profile.fragment.ProfileTimelineFragment
import mam.reader.ilibrary.profile.profileinfo_tab.ProfileInfoAudioFragment
import mam.reader.ilibrary.profile.profileinfo_tab.ProfileInfoBookFragment
import mam.reader.ilibrary.profile.userfollow.UserFollowAct
import mam.reader.ilibrary.shelf.more.ShelfLoanAudioVideoMoreAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Public profiles, their posts and histories (PROF-3..5), following (PROF-12..14) and blocking (PROF-15). */
class ProfileTest : AppTest() {

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both give false.
     */
    private fun shown(a: Activity, id: Int) = a.findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Finds the include layout first and then the rv_content list inside it, and lays that list
     * out so its rows exist.
     */
    private fun list(root: View, include: Int): RecyclerView = Drive.rows(root.findViewById<View>(include).findViewById(R.id.rv_content))

    private fun list(screen: Activity, include: Int): RecyclerView = list(screen.window.decorView, include)

    /**
     * Assumes every item is a ProfileModel.Data; an item of any other type throws
     * ClassCastException.
     */
    private fun users(list: RecyclerView) = (list.adapter as BaseRecyclerAdapter).listData.map { (it as ProfileModel.Data).name }

    /**
     * Direction matters: a row matches only when the follower and followee ids are exactly as
     * given.
     */
    private fun follows(follower: String, followee: String) =
        Drive.held("follows").any { it.get("follower_id").asString == follower && it.get("followee_id").asString == followee }

    /** Ani's own profile, then the list of the people she follows. */
    private fun aniFollowing(arrange: () -> Unit = {}): Pair<Activity, Activity> {
        // arrange runs before the app starts, so data it seeds is already there on the first load.
        val landing = Drive.accountTab("ani@example.test", arrange)
        val profile = Drive.open(landing.findViewById(R.id.btn_show_profile), 5000)
        Drive.until { text(profile, R.id.tv_username_profile_info).isNotEmpty() } // once covered, the screen no longer takes its answer
        return profile to Drive.open(profile.findViewById(R.id.v_following_profile_info))
    }

    /**
     * Acting as the other user, borrows two books, opens three collection items and posts one
     * message, so that this user has borrowing and access histories and a feed post.
     */
    private fun budiHasAHistory() {
        for (book in listOf("b-1", "b-2")) Drive.api("budi@example.test", "POST", "borrows", JsonObject().apply { addProperty("book_id", book) })
        for (item in listOf("m-1", "m-3", "n-1"))
            Drive.api("budi@example.test", "POST", "history/access", JsonObject().apply { addProperty("epustaka_collection_id", item) })
        Drive.api("budi@example.test", "POST", "feeds", JsonObject().apply { addProperty("message", "Mari membaca bersama") })
    }

    @Test
    fun myProfileAndAnotherUsersProfileShowTheirOwnDetailsAndButtons() {
        // On the user's own profile the edit button shows and the follow and more buttons are
        // hidden; the follower and following counts of 1 come from the seed data.
        val (mine, following) = aniFollowing()
        assertEquals("Ani Lestari", text(mine, R.id.tv_username_profile_info))
        assertEquals("XI - Perpustakaan Kota", text(mine, R.id.tv_status_profile_info))
        assertEquals("Suka membaca", text(mine, R.id.tv_about_profile_info))
        assertEquals("1", text(mine, R.id.tv_follower_profile_info))
        assertEquals("1", text(mine, R.id.tv_following_profile_info))
        assertTrue(shown(mine, R.id.btn_show_profile_info))
        assertTrue(!shown(mine, R.id.btn_follow_profile_info) && !shown(mine, R.id.btn_more_profile_info))

        // That user's row in the following list opens their profile, which shows unfollow and more
        // instead of the edit button.
        val budi = Drive.open(Drive.row(list(following, R.id.inc_rv_user_follow), "Budi Santoso"), 5000)
        Drive.until { text(budi, R.id.tv_username_profile_info).isNotEmpty() }
        assertEquals("Budi Santoso", text(budi, R.id.tv_username_profile_info))
        assertEquals("Pustakawan", text(budi, R.id.tv_about_profile_info))
        assertTrue(shown(budi, R.id.btn_cancel_follow_profile_info) && shown(budi, R.id.btn_more_profile_info))
        assertTrue(!shown(budi, R.id.btn_show_profile_info))
    }

    @Test
    fun aUsersActivityTabListsTheirPosts() {
        val (_, following) = aniFollowing { budiHasAHistory() }
        val budi = Drive.open(Drive.row(list(following, R.id.inc_rv_user_follow), "Budi Santoso"), 5000)
        // The tab at index 1 of this tab bar holds the user's activity timeline.
        budi.findViewById<TabLayout>(R.id.tab_layout_custom).getTabAt(1)!!.select()
        AppRunner.settle(2000)
        val posts = Drive.tabList(budi, ProfileTimelineFragment::class.java, R.id.inc_l_swipe_recycler_view)
        // A post's body, a recommendation's message
        val messages = (posts.adapter as BaseRecyclerAdapter).listData.map { (it as TimelineModel.Data).let { f -> f.post?.message ?: f.message } }
        // The posted message comes first, followed by a recommendation's message from the seed
        // data.
        assertEquals(listOf("Mari membaca bersama", "Buku ini cocok untuk kelas sains."), messages)
    }

    @Test
    fun aUsersBorrowingAndListeningHistoriesOpenInFull() {
        val (_, following) = aniFollowing { budiHasAHistory() }
        val budi = Drive.open(Drive.row(list(following, R.id.inc_rv_user_follow), "Budi Santoso"), 6000)
        Drive.until { budi.findViewById<TabLayout>(R.id.tab_layout_profile_info).tabCount > 0 }
        // Book, video, audio and article tabs, each shown as Budi has a history of it.
        assertEquals(4, budi.findViewById<TabLayout>(R.id.tab_layout_profile_info).tabCount)
        // Each call waits until that tab's fragment has a view and its list has rows.
        fun tab(type: Class<*>) = Drive.tabList(budi, type)

        // The first row of the book tab has a link that opens the full borrowing history.
        val history = Drive.open(tab(ProfileInfoBookFragment::class.java).getChildAt(0).findViewById(R.id.ll_more_history))
        val all = list(history, R.id.inc_rv_book_info_more)
        fun titles() = (all.adapter as BaseRecyclerAdapter).listData.map { (it as BookModel).bookTitle }
        Drive.until { titles().isNotEmpty() }
        assertEquals(setOf("Laskar Pelangi Kecil", "Fisika Dasar"), titles().toSet())
        // Searching narrows the history to the titles that match the typed text.
        history.findViewById<TextView>(R.id.et_search_profile_book_more).text = "Fisika"
        history.findViewById<View>(R.id.btn_search_profile_book_more).performClick()
        AppRunner.settle(2000)
        Drive.until { titles() == listOf("Fisika Dasar") }
        assertEquals(listOf("Fisika Dasar"), titles())

        // The audio tab's link opens a different screen, which gets the viewed user's id as an
        // extra.
        val audio = Drive.open(tab(ProfileInfoAudioFragment::class.java).getChildAt(0).findViewById(R.id.ll_more_history))
        assertEquals(ShelfLoanAudioVideoMoreAct::class.java, audio.javaClass)
        assertEquals("u-2", audio.intent.getStringExtra("user_id"))
    }

    @Test
    fun followAndUnfollowFromAProfileAndFromTheFollowerList() {
        val (mine, following) = aniFollowing()
        val budi = Drive.open(Drive.row(list(following, R.id.inc_rv_user_follow), "Budi Santoso"), 5000)
        Drive.until { shown(budi, R.id.btn_cancel_follow_profile_info) }
        // Unfollowing goes through a confirmation sheet.
        budi.findViewById<View>(R.id.btn_cancel_follow_profile_info).performClick()
        AppRunner.settle(1000)
        Drive.sheet<View>(R.id.btn_yes).performClick()
        AppRunner.settle(3000)
        Drive.until { text(budi, R.id.tv_follower_profile_info) == "0" } // the count comes with the profile refresh after the unfollow
        assertTrue(!follows("u-1", "u-2"))
        assertTrue(shown(budi, R.id.btn_follow_profile_info))
        assertEquals("0", text(budi, R.id.tv_follower_profile_info))

        budi.findViewById<View>(R.id.btn_follow_profile_info).performClick()
        AppRunner.settle(1000)
        Drive.sheet<View>(R.id.btn_yes).performClick()
        AppRunner.settle(3000)
        Drive.until { shown(budi, R.id.btn_cancel_follow_profile_info) }
        assertTrue(follows("u-1", "u-2"))
        assertTrue(shown(budi, R.id.btn_cancel_follow_profile_info))

        // Citra follows Ani; Ani follows her back from her follower list.
        Drive.back(mine)
        // Once the profile is resumed, its follower count opens the list of followers.
        val followers = Drive.open(mine.findViewById(R.id.v_follower_profile_info))
        val citra = Drive.row(list(followers, R.id.inc_rv_user_follow), "Citra Dewi")
        citra.findViewById<View>(R.id.btn_follow_user_item_follow).performClick()
        AppRunner.settle(1000)
        Drive.sheet<View>(R.id.btn_yes).performClick()
        AppRunner.settle(3000)
        Drive.until { follows("u-1", "u-3") }
        assertTrue(follows("u-1", "u-3"))
    }

    @Test
    fun theFriendsScreenListsMyFollowersAndTheFollowedAndSearchesThem() {
        // Before the app starts, a fourth seed user follows the signed-in user, so the follower
        // tab holds two people.
        val landing = Drive.accountTab("ani@example.test") {
            Drive.api("dodi@example.test", "POST", "follows", JsonObject().apply { addProperty("user_id", "u-1") })
        }
        val grid = landing.findViewById<android.widget.GridView>(R.id.gv_menu)
        // Clicks the grid entry whose menu item name is friendship; follow then launches the
        // screen that the click started over the landing page.
        Drive.clickItem(grid) { (it as com.zalvivio.ilibrarycore.model.DynamicMenu.Data).name == "friendship" }
        val tabs = Drive.follow(4000, landing)
        // Waits until both tabs have loaded, since the assertions below read both lists.
        Drive.until { users(list(tabs, R.id.inc_rv_follower)).size == 2 && users(list(tabs, R.id.inc_rv_following)).isNotEmpty() }
        val followers = list(tabs, R.id.inc_rv_follower)
        assertEquals(listOf("Citra Dewi", "Dodi Pratama"), users(followers))
        assertEquals(listOf("Budi Santoso"), users(list(tabs, R.id.inc_rv_following)))

        // The lowercase query still finds the name, so this search ignores case.
        tabs.findViewById<TextView>(R.id.et_search_user_tab_follower).text = "dodi"
        tabs.findViewById<View>(R.id.ic_search_user_tab_follower).performClick()
        AppRunner.settle(2000)
        Drive.until { users(followers) == listOf("Dodi Pratama") }
        assertEquals(listOf("Dodi Pratama"), users(followers))

        // A follower's row opens their profile.
        val dodi = Drive.open(Drive.row(followers, "Dodi Pratama"), 4000)
        Drive.until { text(dodi, R.id.tv_username_profile_info).isNotEmpty() }
        assertEquals("Dodi Pratama", text(dodi, R.id.tv_username_profile_info))
    }

    @Test
    fun theHomeDashboardSuggestsFriendsToFollow() {
        val landing = Drive.landing("ani@example.test")
        // Section type 3: the people Ani does not follow yet.
        val suggestions = Drive.lists(Drive.section(landing, 3), SuggestFriendsAdapter::class.java).first()
        val names = (suggestions.adapter as BaseRecyclerAdapter).listData.map { (it as ProfileModel.Data).name }
        assertTrue(names.containsAll(listOf("Citra Dewi", "Dodi Pratama")) && !names.contains("Budi Santoso"))

        Drive.row(suggestions, "Citra Dewi").findViewById<View>(R.id.btn_follow_suggest_friend).performClick()
        AppRunner.settle(3000)
        Drive.until { follows("u-1", "u-3") }
        assertTrue(follows("u-1", "u-3"))

        // The section is looked up again because its view may have been rebound after the follow.
        val more = Drive.open(Drive.section(landing, 3).findViewById(R.id.btn_show_more))
        assertEquals(UserFollowAct::class.java, more.javaClass)
        Drive.until { users(list(more, R.id.inc_rv_user_follow)).isNotEmpty() }
        // A user who is now followed is no longer offered in the full suggestion list.
        assertTrue(!users(list(more, R.id.inc_rv_user_follow)).contains("Citra Dewi"))
    }

    @Test
    fun blockAndUnblockAUserFromTheirProfile() {
        val (mine, _) = aniFollowing()
        // The profile is resumed before its follower list is opened from it.
        Drive.back(mine)
        val citra = Drive.open(Drive.row(list(Drive.open(mine.findViewById(R.id.v_follower_profile_info)), R.id.inc_rv_user_follow), "Citra Dewi"), 5000)
        citra.findViewById<View>(R.id.btn_more_profile_info).performClick()
        AppRunner.settle(1000)
        Drive.clickPopup("Block")
        Drive.sheet<View>(R.id.btn_yes).performClick()
        Drive.until { shown(citra, R.id.btn_unblock_profile_info) }
        // single fails unless exactly one block row exists.
        val block = Drive.held("blocks").single()
        assertEquals("u-1", block.get("user_id").asString)
        assertEquals("u-3", block.get("blocked_id").asString)
        // The other user no longer follows the signed-in user once blocked.
        assertTrue(!follows("u-3", "u-1"))
        assertTrue(shown(citra, R.id.btn_unblock_profile_info) && !shown(citra, R.id.btn_more_profile_info))

        citra.findViewById<View>(R.id.btn_unblock_profile_info).performClick()
        AppRunner.settle(1000)
        Drive.sheet<View>(R.id.btn_yes).performClick()
        Drive.until { shown(citra, R.id.btn_more_profile_info) }
        // Unblocking deletes the block row.
        assertTrue(Drive.held("blocks").isEmpty())
        assertTrue(shown(citra, R.id.btn_more_profile_info))
    }
}
