/*
 * Drives the profile screens under Robolectric to check three things: recommending a read book to
 * followers, listing books recommended to the reader first, and reporting users, comments and
 * rating comments. Each test seeds backend rows through Drive.api inside an arrange lambda given
 * to Drive.accountTab, Drive.landing or budiFromAni. It then clicks through screens reached with
 * Drive.open or Drive.follow, and asserts on the rows Drive.held returns for a backend table. The
 * helpers chain together: budiFromAni reaches the followed account's profile, comment seeds
 * comments, reportRow walks the flag, popup and sheet sequence, and assertReported checks the one
 * stored report. AppRunner.settle and Drive.until separate the steps so asynchronous loads finish
 * before views or tables are read.
 */
package mam.reader.ilibrary.profile

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.BookModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.book.BookMoreAct
import mam.reader.ilibrary.profile.adapter.AudioAdapter
import mam.reader.ilibrary.profile.fragment.ProfileTimelineFragment
import mam.reader.ilibrary.profile.profileinfo_tab.ProfileInfoAudioFragment
import mam.reader.ilibrary.profile.profileinfo_tab.ProfileInfoBookFragment
import mam.reader.ilibrary.reporting.other.OtherReasonAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Recommending content to followers (REC-1), books recommended to me (REC-2) and reports (REP-1..4). */
class RecommendReportTest : AppTest() {

    /**
     * Finds the included layout by its id, then the rv_content list inside it, and passes that
     * list through Drive.rows. Several screens reuse the same included layout, so only the include
     * id differs between callers.
     */
    private fun list(root: View, include: Int): RecyclerView = Drive.rows(root.findViewById<View>(include).findViewById(R.id.rv_content))

    /**
     * Starts the lookup at the window's decor view, so any started screen can be searched without
     * knowing its root layout.
     */
    private fun list(screen: Activity, include: Int): RecyclerView = list(screen.window.decorView, include)

    /**
     * Posts a follows row on behalf of `who`, with `whom` as the followed user_id. The tests call
     * it inside arrange lambdas to add a follower before any screen opens.
     */
    private fun follow(who: String, whom: String) =
        Drive.api(who, "POST", "follows", JsonObject().apply { addProperty("user_id", whom) })

    @Test
    fun aBookFromMyReadingHistoryIsRecommendedToTwoFollowersWithAMessage() {
        // The follow adds a second follower to the recipient list. The borrow and then the return
        // of b-3 put that book into the signed-in account's reading history, which the history
        // screen lists.
        val landing = Drive.accountTab("budi@example.test") {
            follow("dodi@example.test", "u-2")
            Drive.api("budi@example.test", "POST", "borrows", JsonObject().apply { addProperty("book_id", "b-3") })
            // The return names the same id as the borrow just made, so it must come after that
            // borrow.
            Drive.api("budi@example.test", "POST", "borrows/return", JsonObject().apply { addProperty("borrow_book_id", "b-3") })
        }
        val profile = Drive.open(landing.findViewById(R.id.btn_show_profile), 5000)
        // The first child of the book tab's list holds the link to the full reading history.
        val history = Drive.open(Drive.tabList(profile, ProfileInfoBookFragment::class.java).getChildAt(0).findViewById(R.id.ll_more_history))
        // History rows load asynchronously, so the overflow icon of the first row is only clicked
        // once at least one row exists.
        Drive.until { list(history, R.id.inc_rv_book_info_more).childCount > 0 }
        list(history, R.id.inc_rv_book_info_more).getChildAt(0).findViewById<View>(R.id.iv_setting_more_book_item).performClick()
        AppRunner.settle(1000)
        // The popup entry is matched by its resource string, so the click follows the app's
        // current language.
        Drive.clickPopup(history.getString(R.string.label_recommend))
        // Takes the screen started from the history screen, which is the recipient picker.
        val recipients = Drive.follow(3000, history)
        val followers: RecyclerView = recipients.findViewById(R.id.rv_user_add_user)
        // Each tap adds one follower. The recipient field is then expected to read both names
        // joined by ", ", in the order they were tapped.
        Drive.row(Drive.rows(followers), "Ani Lestari").performClick()
        Drive.row(Drive.rows(followers), "Dodi Pratama").performClick()
        AppRunner.settle(500)
        assertEquals("Ani Lestari, Dodi Pratama", recipients.findViewById<TextView>(R.id.tv_recipient_add_participate).text.toString())

        // Next opens the message screen, which must show the recommended book's title.
        val message = Drive.open(recipients.findViewById(R.id.btn_next_add_participate))
        assertEquals("Sejarah Nusantara", message.findViewById<TextView>(R.id.tv_title_add_message_recommendation).text.toString())
        // The message is typed into the field whose id is et_search_add_message_recommendation.
        message.findViewById<EditText>(R.id.et_search_add_message_recommendation).setText("Bagus untuk tugas sejarah")
        message.findViewById<View>(R.id.btn_next_add_message_recommendation).performClick()
        AppRunner.settle(3000)
        // Sending is asynchronous, so the test waits until the newest feeds row carries this exact
        // message before reading it.
        Drive.until { Drive.held("feeds").last().get("message").asString == "Bagus untuk tugas sejarah" }

        val feed = Drive.held("feeds").last()
        assertEquals("BOOK_RECOMMENDATION", feed.get("feed_type").asString)
        assertEquals("b-3", feed.get("book_id").asString)
        assertEquals("Bagus untuk tugas sejarah", feed.get("message").asString)
        // The targets are compared as a set, so their order in recommendation_target does not
        // matter. u-1 and u-4 are the two followers that were picked.
        assertEquals(setOf("u-1", "u-4"), feed.getAsJsonArray("recommendation_target").map { it.asJsonObject.get("id").asString }.toSet())
        // A notification must exist for u-4 whose object_id is the id of the new feed row.
        assertTrue(Drive.held("notifications").any { it.get("user_id").asString == "u-4" && it.get("object_id").asString == feed.get("id").asString })
    }

    @Test
    fun theBooksRecommendedToMeComeFirstInTheirFullList() {
        // Another account posts a BOOK_RECOMMENDATION for b-3 with u-1 as its only target, before
        // the landing screen opens.
        val landing = Drive.landing("ani@example.test") {
            Drive.api("budi@example.test", "POST", "recommendations", JsonObject().apply {
                addProperty("object_id", "b-3")
                addProperty("object_type", "BOOK")
                addProperty("feed_type", "BOOK_RECOMMENDATION")
                add("recommendation_target", JsonArray().apply { add(JsonObject().apply { addProperty("id", "u-1") }) })
            })
        }
        // Section 1 of the landing screen must carry the recommendation header.
        val recommended = Drive.section(landing, 1)
        assertEquals(landing.getString(R.string.recommendation), recommended.findViewById<TextView>(R.id.tv_category_name).text.toString())
        // Show more must open BookMoreAct. The 4000 given to Drive.open is the wait for that
        // screen.
        val all = Drive.open(recommended.findViewById(R.id.btn_show_more), 4000)
        assertEquals(BookMoreAct::class.java, all.javaClass)
        Drive.until { (list(all, R.id.inc_rv_book_more).adapter as BaseRecyclerAdapter).listData.isNotEmpty() }
        // Only BookModel entries are counted, so any other kind of entry in listData is skipped.
        val titles = (list(all, R.id.inc_rv_book_more).adapter as BaseRecyclerAdapter).listData.filterIsInstance<BookModel>().map { it.bookTitle }
        // The recommended book must come first. The size check proves other books follow it, so
        // the order is a real one and not a list with a single entry.
        assertEquals("Sejarah Nusantara", titles.first())
        assertTrue(titles.size > 1)
    }

    @Test
    fun aUserIsReportedWithAListedReasonOrOneInWordsButNotWithout() {
        val landing = Drive.accountTab("ani@example.test")
        val profile = Drive.open(landing.findViewById(R.id.btn_show_profile), 5000)
        // The follower list opens from the follower count view on the profile.
        val followers = Drive.open(profile.findViewById(R.id.v_follower_profile_info))
        val citra = Drive.open(Drive.row(list(followers, R.id.inc_rv_user_follow), "Citra Dewi"), 5000)
        // The report step runs twice, so it is a local function. Each time it reopens the overflow
        // menu on the followed user's profile.
        fun report(): Activity {
            citra.findViewById<View>(R.id.btn_more_profile_info).performClick()
            AppRunner.settle(1000)
            // Discards every start intent queued so far, so the next one Drive.follow takes is the
            // report screen started by the popup.
            while (AppRunner.nextStarted() != null) Unit
            Drive.clickPopup(citra.getString(R.string.label_report))
            return Drive.follow(over = citra)
        }

        val reasons = report()
        // Picking a listed reason sends the report at once. Only the confirmation sheet follows
        // it.
        Drive.row(Drive.rows(reasons.findViewById(R.id.rv_flags)), reasons.getString(R.string.report_flag_spam)).performClick()
        AppRunner.settle(2000)
        Drive.until { Drive.sheet<View>(R.id.btn_yes); true } // the sheet shows once the report is stored
        // single() fails on zero rows and also on a duplicate, so exactly one report must be
        // stored. Reports on users name the reporter in reporter_id.
        with(Drive.held("reports").single()) {
            assertEquals("USER", get("object_type").asString)
            assertEquals("u-3", get("object_id").asString)
            assertEquals(reasons.getString(R.string.report_flag_spam), get("flag_info").asString)
            assertEquals("u-1", get("reporter_id").asString)
        }
        Drive.sheet<View>(R.id.btn_yes).performClick()
        AppRunner.settle(1000)
        // Confirming the sheet closes the reasons screen.
        assertTrue(reasons.isFinishing)

        Drive.back(citra)
        val again = report()
        // The other-reason entry opens OtherReasonAct instead of sending a report straight away.
        val other = Drive.open(Drive.row(Drive.rows(again.findViewById(R.id.rv_flags)), again.getString(R.string.report_flag_other_reason)))
        assertEquals(OtherReasonAct::class.java, other.javaClass)
        // Sending with an empty reason must fail. A failure toast is shown and the reports table
        // still holds only the first report.
        other.findViewById<View>(R.id.btn_send).performClick()
        AppRunner.settle(2000)
        Drive.until { ShadowToast.getTextOfLatestToast() == other.getString(R.string.label_report_failed) }
        assertEquals(other.getString(R.string.label_report_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(1, Drive.held("reports").size)

        // With text filled in, the typed text is stored as flag_info on the new, last row.
        other.findViewById<EditText>(R.id.tv_reason).setText("Memakai foto orang lain")
        other.findViewById<View>(R.id.btn_send).performClick()
        AppRunner.settle(2000)
        Drive.until { Drive.sheet<View>(R.id.btn_yes); true }
        assertEquals("Memakai foto orang lain", Drive.held("reports").last().get("flag_info").asString)
        Drive.sheet<View>(R.id.btn_yes).performClick()
        AppRunner.settle(1000)
        // Confirming closes both the other-reason screen and the reasons screen beneath it.
        assertTrue(other.isFinishing && again.isFinishing)
    }

    /** Ani opens Budi's profile from the people she follows. */
    private fun budiFromAni(arrange: () -> Unit): Activity {
        // The arrange lambda is handed to Drive.accountTab, so seeding happens before the account
        // tab opens.
        val landing = Drive.accountTab("ani@example.test", arrange)
        val profile = Drive.open(landing.findViewById(R.id.btn_show_profile), 5000)
        val following = Drive.open(profile.findViewById(R.id.v_following_profile_info))
        // Opens the followed account's profile from the following list. The 6000 is the wait for
        // that screen.
        return Drive.open(Drive.row(list(following, R.id.inc_rv_user_follow), "Budi Santoso"), 6000)
    }

    /**
     * FEED comments go to feeds/comments and every other type goes to comments. For example,
     * ("AUDIO", "m-1") posts to comments, and in both cases object_type and object_id are sent.
     */
    private fun comment(who: String, type: String, on: String, text: String) =
        Drive.api(who, "POST", if (type == "FEED") "feeds/comments" else "comments", JsonObject().apply {
            addProperty("object_type", type)
            addProperty("object_id", on)
            addProperty("comment", text)
        })

    /** Flags the comment row, picks Report and the second listed reason, and sends it. */
    private fun reportRow(row: View, flag: Int) {
        // The flag icon opens a popup whose entry is matched by the literal text "Report", not by
        // a resource string.
        row.findViewById<View>(flag).performClick()
        AppRunner.settle(1000)
        Drive.clickPopup("Report")
        // tv_choice_2 picks the second reason and btn_yes sends it. The callers therefore expect
        // that reason's string to be stored.
        Drive.sheet<View>(R.id.tv_choice_2).performClick()
        Drive.sheet<View>(R.id.btn_yes).performClick()
        AppRunner.settle(2000)
    }

    /**
     * Waits for any row in the table, then requires exactly one. Comment and rating reports name
     * the reporter in user_id, which is u-1, and store the reason text in reason.
     */
    private fun assertReported(table: String, key: String, id: String, reason: String) {
        Drive.until { Drive.held(table).isNotEmpty() }
        val report = Drive.held(table).single()
        assertEquals(id, report.get(key).asString)
        assertEquals("u-1", report.get("user_id").asString)
        assertEquals(reason, report.get("reason").asString)
    }

    @Test
    fun aCommentOnAnAudioIsReported() {
        // Accessing m-1 puts the audio on the profile's audio tab. Two comments are seeded so the
        // test must pick the right row by its text.
        val budi = budiFromAni {
            Drive.api("budi@example.test", "POST", "history/access", JsonObject().apply { addProperty("epustaka_collection_id", "m-1") })
            comment("citra@example.test", "AUDIO", "m-1", "Suaranya kurang jelas")
            comment("dodi@example.test", "AUDIO", "m-1", "Terima kasih")
        }
        val section = Drive.tabList(budi, ProfileInfoAudioFragment::class.java).getChildAt(0)
        // Drive.lists finds the lists driven by an AudioAdapter, and the first item of the first
        // one is opened.
        val audio = Drive.open(Drive.lists(section, AudioAdapter::class.java).first().getChildAt(0), 5000)
        val comments = Drive.rows(audio.findViewById(R.id.rv_comment))
        reportRow(Drive.row(comments, "Suaranya kurang jelas"), R.id.iv_flag)
        // The reported comment is looked up in the stored comments by its text, to get the id the
        // report must carry.
        val reported = Drive.held("comments").first { it.get("comment").asString == "Suaranya kurang jelas" }
        assertReported("comment_reports", "comment_id", reported.get("id").asString, audio.getString(R.string.report_reason_review_2))
    }

    @Test
    fun aCommentOnAPostIsReported() {
        val budi = budiFromAni {
            comment("citra@example.test", "FEED", "f-2", "Setuju sekali")
            comment("dodi@example.test", "FEED", "f-2", "Sudah saya pinjam")
        }
        // Tab 1 holds the timeline. The settle gives its fragment time to load the posts.
        budi.findViewById<TabLayout>(R.id.tab_layout_custom).getTabAt(1)!!.select()
        AppRunner.settle(2000)
        val posts = Drive.tabList(budi, ProfileTimelineFragment::class.java, R.id.inc_l_swipe_recycler_view)
        // The first post's show-comments link opens that post's comment list.
        val post = Drive.open(posts.getChildAt(0).findViewById(R.id.tv_show_comment_feed_book), 4000)
        reportRow(Drive.row(Drive.rows(post.findViewById(R.id.rv_comment)), "Sudah saya pinjam"), R.id.iv_flag)
        val reported = Drive.held("comments").first { it.get("comment").asString == "Sudah saya pinjam" }
        assertReported("comment_reports", "comment_id", reported.get("id").asString, post.getString(R.string.report_reason_review_2))
    }

    @Test
    fun aReviewIsReported() {
        val budi = budiFromAni {
            // The borrow puts b-2 into the history. The two ratings, both at level 3, differ only
            // in their comment text.
            Drive.api("budi@example.test", "POST", "borrows", JsonObject().apply { addProperty("book_id", "b-2") })
            for ((who, text) in listOf("citra@example.test" to "Kurang lengkap", "dodi@example.test" to "Mudah dipahami"))
                Drive.api(who, "POST", "reviews", JsonObject().apply {
                    addProperty("book_id", "b-2")
                    addProperty("rating_level", 3)
                    addProperty("rating_comment", text)
                })
        }
        val history = Drive.open(Drive.tabList(budi, ProfileInfoBookFragment::class.java).getChildAt(0).findViewById(R.id.ll_more_history))
        Drive.until { list(history, R.id.inc_rv_book_info_more).childCount > 0 }
        // The first history row must open BookDetailAct.
        val book = Drive.open(list(history, R.id.inc_rv_book_info_more).getChildAt(0), 5000)
        assertEquals(BookDetailAct::class.java, book.javaClass)
        // The title must be loaded and the screen still open before the all-ratings button is
        // used.
        Drive.until { book.findViewById<TextView>(R.id.tv_title_book_detail).text.isNotEmpty() }
        assertTrue(!book.isFinishing)
        val reviews = Drive.open(book.findViewById(R.id.btn_all_review_book_detail), 4000)
        // The comment icon on the rating row with the chosen text opens that rating's thread.
        val thread = Drive.open(Drive.row(list(reviews, R.id.inc_rv_book_review), "Kurang lengkap").findViewById(R.id.iv_comment_book_review), 4000)
        Drive.until { thread.findViewById<TextView>(R.id.tv_comment_detail_review_list).text.isNotEmpty() }
        // The report icon here leads straight to the reason sheet, without the popup that comment
        // rows use.
        thread.findViewById<View>(R.id.iv_report_review).performClick()
        AppRunner.settle(1000)
        Drive.sheet<View>(R.id.tv_choice_2).performClick()
        Drive.sheet<View>(R.id.btn_yes).performClick()
        AppRunner.settle(2000)
        val reported = Drive.held("reviews").first { it.get("rating_comment").asString == "Kurang lengkap" }
        // Rating reports go to review_reports and are keyed by rating_id, where comment reports
        // use comment_id.
        assertReported("review_reports", "rating_id", reported.get("id").asString, thread.getString(R.string.report_reason_review_2))
    }
}
