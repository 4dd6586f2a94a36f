package mam.reader.ilibrary.fcm

import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val tag = "MyFirebaseMsgService"

    /**
     * Called if the FCM registration token is updated. Note that this is also called when the
     * FCM registration token is initially generated. The token is stored in the preferences.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        log(tag, "Refreshed token: $token")
        // The stored token is overwritten on every refresh, so only the latest token is kept under
        // "notification_token".
        PreferenceManager.getInstance().putString("notification_token", token)
    }
    /**
     * Called when message is received.
     *
     * @param data Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(data: RemoteMessage) {
        super.onMessageReceived(data)
        // Only the data payload is passed on; any notification block in the message is ignored
        // here.
        MyNotificationManager().handleNotification(data.data)
    }
}
