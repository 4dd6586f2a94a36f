/*
 * Drives the app's messaging service directly with data-only push messages and checks what the
 * system then holds. Each push is built from plain key/value pairs and followed by a short settle,
 * so the service's work is done before the notification manager is read. The first test checks
 * that notifications share one app channel and that their tap intents open the screen named by
 * object_type. The second checks that a device token handed to the service before any screen opens
 * is written to the backend's users row once the landing screen opens.
 */
package mam.reader.ilibrary.search

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.fcm.MyFirebaseMessagingService
import mam.reader.ilibrary.landing.backendRows
import mam.reader.ilibrary.landing.openLanding
import mam.reader.ilibrary.notification.NotificationAct
import mam.reader.ilibrary.timeline.DetailTimelineAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class PushTest : AppTest() {

    /**
     * Each push creates a new service instance through Robolectric, and the pairs become the data
     * bundle of the RemoteMessage it receives.
     */
    private fun push(vararg data: Pair<String, String>) {
        Robolectric.setupService(MyFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
        // Settling lets the service's posted work finish before the next push or assertion runs.
        AppRunner.settle(100)
    }

    @Test
    fun aPushShowsANotificationOnTheAppChannelThatOpensItsTarget() {
        openLanding()
        push("object_type" to "BOOK", "object_id" to "b-2", "notification_type" to "BOOK_NEW",
            "title" to "Buku baru", "message" to "<b>Fisika Dasar</b> tersedia", "notification_id" to "nt-1")
        push("object_type" to "FEED", "object_id" to "f-1", "title" to "Kiriman baru", "message" to "Koleksi baru")
        push("object_type" to "WELCOME", "title" to "Selamat datang", "message" to "Halo")

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(manager.getNotificationChannel("elibrary_general"))
        // Sorting by post time puts the notifications in the order of the three pushes: book,
        // feed, welcome.
        val shown = shadowOf(manager).allNotifications.sortedBy { it.`when` }
        assertTrue(shown.all { it.channelId == "elibrary_general" })
        assertEquals(listOf("Buku baru", "Kiriman baru", "Selamat datang"), shown.map { it.extras.getString(Notification.EXTRA_TITLE) })
        // The bold markup in the first message is stripped for display, so only its plain words
        // remain.
        assertEquals("Fisika Dasar tersedia", shown[0].extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // The intent saved in each PendingIntent is what a tap on the notification would start.
        val targets = shown.map { shadowOf(it.contentIntent).savedIntent }
        assertEquals(listOf(BookDetailAct::class.java.name, DetailTimelineAct::class.java.name, NotificationAct::class.java.name),
            targets.map { it.component!!.className })
        assertEquals("b-2", targets[0].getStringExtra("book_id"))
        assertEquals("nt-1", targets[0].getStringExtra("notification_id"))
        assertEquals("f-1", targets[1].getStringExtra("object_id"))
        assertTrue(targets.all { it.getBooleanExtra("from_notification", false) })
    }

    @Test
    fun aNewDeviceTokenReachesTheServerWhenTheAppOpens() {
        // The token arrives before any screen exists and is only checked after the landing screen
        // has opened.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("device-token-7")
        openLanding()
        // The backend write is asynchronous; runCatching treats a missing row or field as not yet
        // done instead of failing the wait.
        AppRunner.waitFor { runCatching { backendRows("users").single { it.get("id").asString == "u-1" }.get("fcm_token").asString == "device-token-7" }.getOrDefault(false) }
        val ani = backendRows("users").single { it.get("id").asString == "u-1" }
        assertEquals("device-token-7", ani.get("fcm_token").asString)
    }
}
