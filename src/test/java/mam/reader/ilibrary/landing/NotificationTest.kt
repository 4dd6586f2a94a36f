/*
 * Tests of the home-tab notification bell and the NotificationAct it opens. The badge is read by
 * reflection from HomePageFragment's private field. openNotifications drains earlier intents, taps
 * the bell, then launches the intent it started and lets it settle. Notification rows come from
 * the list adapter, and backendRows shows which notifications the backend holds as read.
 */
package mam.reader.ilibrary.landing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.badge.BadgeDrawable
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.NotificationModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.landing.fragment.HomePageFragment
import mam.reader.ilibrary.notification.NotificationAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NotificationTest : AppTest() {

    private fun badge(landing: LandingPageAct): BadgeDrawable =
        HomePageFragment::class.java.getDeclaredField("badgeDrawable").apply { isAccessible = true }
            .get(landing.fragment<HomePageFragment>()) as BadgeDrawable

    /** Taps the bell on the home tab and follows it to the notification screen. */
    private fun openNotifications(landing: LandingPageAct): NotificationAct {
        // Earlier starts are drained so awaitStarted returns the bell's intent, not one left over
        // from the landing's launch.
        while (AppRunner.nextStarted() != null) Unit
        landing.findViewById<View>(R.id.ib_notify_home_frag).performClick()
        // The bell only starts an intent, and launching that intent through AppRunner is what
        // creates the screen.
        return (AppRunner.launch(AppRunner.awaitStarted()!!) as NotificationAct).also { AppRunner.settle(2000) }
    }

    private fun items(screen: NotificationAct): List<NotificationModel.Data> =
        (screen.findViewById<RecyclerView>(R.id.rv_content).adapter as BaseRecyclerAdapter)
            .listData.filterIsInstance<NotificationModel.Data>()

    @Test
    fun theBellCountsMyUnreadNotificationsAndListsThem() {
        val landing = openLanding()
        // The user's two unread notifications must set the badge number to 2.
        AppRunner.waitFor { badge(landing).number == 2 }
        assertEquals(2, badge(landing).number)
        assertTrue(badge(landing).isVisible)

        val screen = openNotifications(landing)
        // Opening the screen stores the count it saw under last_notification_count in the base
        // preferences.
        AppRunner.waitFor { PreferenceManager.getBasePreference().getInt("last_notification_count", 0) == 2 }
        assertEquals(2, PreferenceManager.getBasePreference().getInt("last_notification_count", 0))
        AppRunner.waitFor { items(screen).isNotEmpty() }
        assertEquals(setOf("Selamat datang", "Buku baru"), items(screen).map { it.title }.toSet())
        // With rows present, the empty-state view must be INVISIBLE.
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.ll_empty).visibility)
    }

    @Test
    fun openingABookNotificationOpensTheBookAndMarksItRead() {
        val screen = openNotifications(openLanding())
        val list = screen.findViewById<RecyclerView>(R.id.rv_content)
        // The wait covers both the BOOK row's data and its bound view holder, because a row not
        // yet laid out has no holder to click.
        AppRunner.waitFor { items(screen).any { it.objectType == "BOOK" } && list.findViewHolderForAdapterPosition(items(screen).indexOfFirst { it.objectType == "BOOK" }) != null }
        val index = items(screen).indexOfFirst { it.objectType == "BOOK" }
        list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.ll_view).performClick()
        AppRunner.settle(1000)

        val opened = AppRunner.nextStarted()!!
        assertEquals(BookDetailAct::class.java.name, opened.component!!.className)
        // The started intent carries both the book id and its e-library id.
        assertEquals("b-2", opened.getStringExtra("book_id"))
        assertEquals("e-1", opened.getStringExtra("epustaka_id"))
        AppRunner.waitFor { backendRows("notifications").any { it.get("object_type").asString == "BOOK" && it.get("is_read").asBoolean } }
        val stored = backendRows("notifications").associate { it.get("object_type").asString to it.get("is_read").asBoolean }
        // Only the tapped BOOK notification becomes read, and the WELCOME one stays unread.
        assertEquals(mapOf("WELCOME" to false, "BOOK" to true), stored)
    }

    @Test
    fun withoutAConnectionTheNotificationScreenReportsInsteadOfFailing() {
        val landing = openLanding()
        // The connection is cut only after the landing has loaded, so only the notification
        // screen's own load fails.
        AppRunner.online(connected = false)
        val screen = openNotifications(landing)
        // the failed load clears the refresh it started
        AppRunner.waitFor { !screen.findViewById<SwipeRefreshLayout>(R.id.inc_l_swipe_recycler_view).isRefreshing }
        // The screen must stay open, empty and no longer refreshing.
        assertFalse(screen.isFinishing)
        assertTrue(items(screen).isEmpty())
        assertFalse(screen.findViewById<SwipeRefreshLayout>(R.id.inc_l_swipe_recycler_view).isRefreshing)
    }
}
