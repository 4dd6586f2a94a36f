/*
 * Turns a Firebase Cloud Messaging data payload into a posted system notification and defines the
 * channel that notification uses. handleNotification reads the string map, picks a destination
 * Activity from object_type and, for some types, notification_type, wraps it in a PendingIntent
 * and posts it. It posts to the channel named by the default_notification_channel_id resource, and
 * createNotificationChannel registers that same id. On Android 8 and later, a notification is not
 * shown until its channel exists. Every step uses MocoApp.appContext rather than a context passed
 * in.
 */
package mam.reader.ilibrary.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.text.HtmlCompat

import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.parseDate
import com.zalvivio.core.utils.sendNotify

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.donation.donation_payment.DonationPaymentDetailAct
import mam.reader.ilibrary.epustaka.EPustakaDetailAct
import mam.reader.ilibrary.epustaka.EpustakaMembershipAct
import mam.reader.ilibrary.landing.LandingPageAct
import mam.reader.ilibrary.notification.NotificationAct
import mam.reader.ilibrary.timeline.DetailTimelineAct

/**
 * Its only state is the log tag, so the messaging service can create a new instance for each
 * incoming message.
 */
class MyNotificationManager {
    private val tag = "MyNotificationManager"
    /**
     * Builds and posts one notification for each call, reading only string keys from the payload.
     * Nothing is returned, and failures are logged rather than thrown.
     */
    fun handleNotification(data: Map<String, String>) {
        var notification: Notification
        // The current time in milliseconds is cut down to an Int and used as both the
        // PendingIntent request code and the notification id. Messages that arrive in different
        // milliseconds therefore neither replace each other's notification nor share a
        // PendingIntent.
        val uniqueInt = System.currentTimeMillis().toInt()

        log(tag, "Json Notification: $data")

        try {
            // Any key may be missing. Missing ids stay null and are passed on as null extras.
            val notificationId = data["notification_id"]
            val notificationType = data["notification_type"]
            val objectType = data["object_type"]
            val objectId = data["object_id"]
            var withTitle = data["title"]
            // The message is rendered from HTML to plain text. If the key is missing, toString on
            // null gives the literal text "null".
            val withMessage = HtmlCompat.fromHtml(data["message"].toString(), 0).toString()
            val withStartTime = data["start_time"]
            val withEndTime = data["end_time"]
            val withDate = data["schedule_date"]

            // Selects the screen to open from object_type. A null or unknown type falls through to
            // the generic notification list.
            val intent: Intent = when(objectType) {
                "TRANSACTION", "DONATION" -> {
                    Intent(MocoApp.appContext, DonationPaymentDetailAct::class.java)
                        .putExtra("donation_box_id", objectId)
                }
                "PERSONAL_EVENT" -> Intent().setClassName(MocoApp.appContext,
                        "mam.reader.ilibrary.services.personalevent.DetailPersonalEventAct")
                        .putExtra("personal_event_id", objectId)
                "FEED" -> Intent(MocoApp.appContext, DetailTimelineAct::class.java)
                        .putExtra("object_id", objectId)
                "BOOK" -> {
                    // Availability updates for a book open the notification list. Any other book
                    // notification opens that book's detail screen.
                    when(notificationType) {
                        "BOOK_AVAILABLE", "BOOK_NOT_AVAILABLE" -> {
                            Intent(MocoApp.appContext, NotificationAct::class.java)
                        }
                        else -> {
                            Intent(MocoApp.appContext, BookDetailAct::class.java)
                                .putExtra("book_id", objectId)
                        }
                    }
                }
                "SCHOOL_JOIN" -> Intent(MocoApp.appContext, LandingPageAct::class.java)
                    .putExtra("load_type", 123)
                "SCHEDULE" -> {
                    // Only CLASS_START opens a schedule detail screen. Other schedule
                    // notifications open the landing page.
                    when(notificationType) {
                        "CLASS_START" -> {
                            // Role 304 opens the teacher view, every other role the student view
                            if (PreferenceManager.getInstance().getInt("role_code", 0) == 304) {
                                Intent().setClassName(MocoApp.appContext,
                                    "mam.reader.ilibrary.services.schedule.DetailScheduleTeacherAct")
                                    .putExtra("schedule_id", objectId)
                            } else {
                                Intent().setClassName(MocoApp.appContext,
                                    "mam.reader.ilibrary.services.schedule.DetailScheduleStudentAct")
                                    .putExtra("schedule_id", objectId)
                            }
                        }
                        else -> Intent(MocoApp.appContext, LandingPageAct::class.java)
                    }
                }
                "EPUSTAKA" -> {
                    // Accepted or expired memberships open the library's detail screen. A join
                    // request opens the membership screen in request mode. Anything else falls
                    // back to the notification list.
                    when(notificationType) {
                        "EPUSTAKA_JOIN_MEMBER_ACCEPTED", "EPUSTAKA_MEMBER_EXPIRED" -> {
                            Intent(MocoApp.appContext, EPustakaDetailAct::class.java)
                                .putExtra("epustaka_id", objectId)
                                .putExtra("load_from", 126)
                        }
                        "EPUSTAKA_JOIN_MEMBER_REQUEST" -> {
                            Intent(MocoApp.appContext, EpustakaMembershipAct::class.java)
                                .putExtra("epustaka_id", objectId)
                                .putExtra("is_request", true)
                        }
                        else -> {
                            Intent(MocoApp.appContext, NotificationAct::class.java)
                        }
                    }
                }
                else -> {
                    Intent(MocoApp.appContext, NotificationAct::class.java)
                }

            }

            // These extras are added after the routing step, so every destination, including the
            // fallbacks, receives the notification id and the from_notification marker.
            intent.putExtra("notification_id", notificationId)
            intent.putExtra("from_notification", true)
            // If the target Activity is already in the task, the activities above it are cleared.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Below Android 12 the PendingIntent can be sent only once. From Android 12 it must
            // declare mutability, so it is immutable and replaces the extras of a matching pending
            // intent.
            val pendingIntent = PendingIntent.getActivity(
                MocoApp.appContext, uniqueInt, intent,
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
                    PendingIntent.FLAG_ONE_SHOT
                else PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationManager =
                MocoApp.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel id must match the one registered in createNotificationChannel.
            val builder = NotificationCompat.Builder(MocoApp.appContext,
                MocoApp.appContext.getString(R.string.default_notification_channel_id))
                .setSmallIcon(R.drawable.ic_moco_notif_primary)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationManager.IMPORTANCE_MAX)

                // The title is a format template filled with the schedule date and times
                if (objectType != "DONATION") {
                    // Every type except DONATION has its title formatted, including TRANSACTION. A
                    // title with no format specifiers passes through unchanged, because
                    // String.format ignores extra arguments.
                    val startDate = withDate.toString()
                        .parseDate(4, 3, false)
                    val startTime = withStartTime.toString()
                        .parseDate(7, 6, true)
                    val endTime = withEndTime.toString()
                        .parseDate(7, 6, true)
                    // A malformed specifier in the title makes String.format throw. The catch
                    // block then drops the whole notification.
                    withTitle = String.format(withTitle.toString(), startDate, startTime, endTime)
                }

                builder.setContentTitle(withTitle)
                .setContentText(withMessage)
                .setStyle(NotificationCompat.BigTextStyle()
                    .setBigContentTitle(withTitle)
                    .bigText(withMessage))
                .setChannelId(MocoApp.appContext.getString(R.string.default_notification_channel_id))
            notification = builder.build()
            NotificationManagerCompat.from(MocoApp.appContext)
            // Posting with a time-based id shows each message as its own notification.
            notificationManager.notify(uniqueInt, notification)
            // Only SCHOOL_JOIN also fires this extra signal, and it does so after the notification
            // has been posted.
            if (objectType == "SCHOOL_JOIN"){
                sendNotify("EditProfile", true)
            }
        } catch(e: Exception) {
            // Any exception thrown while routing, formatting or posting ends here. The message is
            // then lost and leaves only a log line.
            log(tag, "Exception: ${e.message}")
        }
    }

    /**
     * Registers the channel that handleNotification posts to. The system keeps an existing
     * channel's sound and importance, so later calls with the same id do not change those
     * settings.
     */
    fun createNotificationChannel() {
        val notificationManager =
            MocoApp.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val description = "Notifikasi umum ${MocoApp.appContext.getString(R.string.app_name)}"
        val importance = NotificationManager.IMPORTANCE_HIGH
        // High importance lets notifications on this channel make a sound and appear as heads-up
        // banners. The user sees the channel under the name "General".
        val channel = NotificationChannel(MocoApp.appContext.getString(R.string.default_notification_channel_id), "General", importance)
        val audioAttributes = AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(
            AudioAttributes.USAGE_NOTIFICATION).build()
        channel.description = description
        channel.enableLights(true)
        channel.enableVibration(true)
        // The default notification sound is attached with notification-usage attributes, because a
        // channel's sound is set here rather than by each notification.
        channel.setSound(soundUri, audioAttributes)
        channel.setShowBadge(true)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(channel)
    }
}
