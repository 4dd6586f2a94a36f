package mam.reader.ilibrary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import com.google.gson.JsonObject
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.ilibrarycore.api.ApiAuthCentralizedRepository
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import stub.backend.BackendServer
import java.io.File
import java.net.URI
import java.time.Duration

/** Drives the app as a device would under Robolectric: network, main-thread time, screen hops. */
object AppRunner {

    /**
     * The backend stand-in on the port that AppConfig's setting (ilibrary.backend) names: one per
     * JVM (AppTestRunner keeps its classes out of the per-test sandboxes), seeded afresh per call.
     */
    fun backend(): BackendServer = BackendServer.shared(
        URI(System.getProperty("ilibrary.backend", "http://127.0.0.1:8765/")).port
    )

    /**
     * Signs in through the app's auth repository and stores what the sign-in screens store. The
     * preferences are a process-wide singleton, so the refresh flags get a fresh sign-in's state.
     */
    fun signIn(email: String, password: String = "secret123"): Pair<String, String> = runBlocking {
        val auth = GlobalContext.get().get<ApiAuthCentralizedRepository>(named("api_auth"))
        val data = auth.login(JsonObject().apply {
            addProperty("email", email)
            addProperty("password", password)
        }).body()!!.data!!
        PreferenceManager.getInstance().apply {
            putString("token", data.accessToken!!)
            putString("refresh_token", data.refreshToken!!)
            putString("user_id", data.id!!)
            putString("email", email)
            putBoolean("is_refresh", false)
            putInt("is_refresh_count", 0)
        }
        data.accessToken!! to data.refreshToken!!
    }

    fun online(connected: Boolean = true) {
        val cm = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (connected) {
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    /** Lets the main looper run for the given time, with room for background threads to post back. */
    fun settle(millis: Long = 3000) {
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            left -= 100
        }
    }

    /**
     * Lets the app run until the condition holds, for at most the given wall-clock time: background
     * threads (the database, the backend, compression) keep real time, and are slow under load.
     */
    fun waitFor(millis: Long = 20000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (!condition() && System.currentTimeMillis() < end) settle(200)
        return condition()
    }

    fun nextStarted(): Intent? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private val screens = mutableListOf<ActivityController<out Activity>>()

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
            .also { screens += it }.get()

    /** Recreates a screen that launch() started, as a rotation does, and returns the new one. */
    fun recreate(activity: Activity): Activity = screens.first { it.get() === activity }.recreate().get()

    /**
     * Ends the screens that launch() started, as leaving them does: their app-wide event listeners
     * (the Notify bus outlives a test) stop, so they cannot act on a later test's events.
     */
    fun closeScreens() {
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        screens.clear()
    }

    /** Lets the app run until it starts a screen, for at most the given main-thread time. */
    fun awaitStarted(millis: Long = 5000): Intent? {
        var left = millis
        while (left > 0) {
            nextStarted()?.let { return it }
            settle(100)
            Thread.sleep(30)
            left -= 100
        }
        return nextStarted()
    }

    /** Starts the launcher activity of the manifest and follows the screens it opens until one stays. */
    fun start(maxHops: Int = 4): Activity {
        val context = RuntimeEnvironment.getApplication()
        var current = launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        repeat(maxHops) {
            current = launch(awaitStarted() ?: return current)
        }
        return current
    }

    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 480, 800)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
