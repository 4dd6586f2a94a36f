/*
 * Runs the launcher activity under Robolectric to check three things it does at startup besides
 * choosing the next screen: it offers a flexible app update, it uses or drops a local library
 * server found on the network, and it announces an active reading reminder. Each test sets up
 * preferences, reflected private fields or broadcast notifications before or during the launch. It
 * then asserts on the activity started next and on what was written to preferences. The reflected
 * field names appbdateManager-style lookups use must match the splash activity's private fields
 * exactly, or getDeclaredField throws and the test fails before any assertion.
 */
package mam.reader.ilibrary.auth

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.ilibrarycore.services.CheckDLSService
import io.reactivex.disposables.CompositeDisposable
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.auth.AuthScreens.click
import mam.reader.ilibrary.auth.AuthScreens.sheet
import mam.reader.ilibrary.dialog.BottomSheetOutOfDLSSignal
import mam.reader.ilibrary.intro.IntroAct
import mam.reader.ilibrary.landing.LandingPageAct
import mam.reader.ilibrary.splashscreen.SplashScreenAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** SPLASH-2, SPLASH-4 and SPLASH-6: what the launcher screen does besides routing. */
class SplashExtrasTest : AuthTest() {

    /**
     * Getters rather than stored values, so each call reads the application and preference
     * singleton of the test that is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getInstance()
    /**
     * The launcher intent comes from the manifest's launcher entry, so the test starts the splash
     * the way the home screen would; `!!` fails at once if there is no such entry.
     */
    private fun launcher(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    @Test
    fun aFlexibleUpdateStartsAndTheUserGoesOnIntoTheApp() {
        AppRunner.online()
        // Play's app-update service, as Play's own test double of it, has a newer version.
        val update = FakeAppUpdateManager(app).apply { setUpdateAvailable(2) }
        val splash = Robolectric.buildActivity(SplashScreenAct::class.java, launcher()).create()
        // The fake is put into the private appUpdateManager field between create() and start().
        // The confirmation-dialog assertion below depends on the splash using this injected
        // manager once it is started and resumed.
        SplashScreenAct::class.java.getDeclaredField("appUpdateManager").apply { isAccessible = true }.set(splash.get(), update)
        splash.start().resume()
        val next = AppRunner.awaitStarted()!!
        // The flexible update's confirmation dialog is showing, and routing has still gone on to
        // the intro screen, so the update does not hold the user on the splash.
        assertTrue(update.isConfirmationDialogVisible)
        assertEquals(IntroAct::class.java.name, next.component!!.className)
    }

    @Test
    fun aLocalLibraryServerFoundAtStartIsUsedAndWhenItIsGoneTheAppGoesBackToTheCloud() {
        AppRunner.backend()
        AppRunner.online()
        AppRunner.signIn("ani@example.test")
        // Mode 2 is stored before launch; the assertions later expect it to survive the
        // found-server path and to become 1 once the server is lost.
        prefs.putInt("network_mode", 2)
        // The local server (on this machine under another name) answers the discovery.
        val dls = System.getProperty("ilibrary.backend", "http://127.0.0.1:8765/").replace("127.0.0.1", "localhost")
        val checking = SplashScreenAct::class.java.getDeclaredField("isCheckingDLS").apply { isAccessible = true }
        val first = AppRunner.launch(launcher())
        // The splash hears the discovery only once its update check has led it to look for a local server.
        AppRunner.waitFor { checking.getBoolean(first) }
        // Every URL in the reply is built from dls, so the stored dls_base_url_new can be compared
        // with the reply's graphql/v2 address.
        sendNotify("check_dls_udp", Intent(CheckDLSService.ACTION_FOUND).putExtra("response", """{"meta":{"code":200},"data":{
            "id":"dls-1","name":"Perpustakaan Kota (lokal)","base_url":"${dls}v1/","base_url2":"${dls}v2/","mccp_agent_url":"${dls}mccp/",
            "storage_url":"${dls}storage/","storageclient_url":"${dls}storage-client/","edoo_web_url":"${dls}web/",
            "school_register_url":"${dls}web/register","graphql_url":"${dls}v2/","howto":"","link":"","faq":"","sn":"1"}}"""))
        val landing = AppRunner.awaitStarted(8000)!!
        assertEquals(LandingPageAct::class.java.name, landing.component!!.className)
        assertEquals("${dls}v2/", prefs.getString("dls_base_url_new", ""))
        assertEquals(2, prefs.getInt("network_mode", 1))

        // At the next start no local server answers: the user is told and the app is in the cloud again.
        val splash = AppRunner.launch(launcher()) as FragmentActivity
        AppRunner.waitFor { checking.getBoolean(splash) }
        sendNotify("check_dls_udp", Intent(CheckDLSService.ACTION_NOT_FOUND))
        // The sheet telling the user the local server is gone must be confirmed before routing
        // goes on; the checks below show that confirming it clears the stored local URL and sets
        // network_mode back to 1.
        splash.sheet(BottomSheetOutOfDLSSignal::class.java).click(R.id.btn_yes)
        assertEquals(IntroAct::class.java.name, AppRunner.awaitStarted()!!.component!!.className)
        assertEquals(1, prefs.getInt("network_mode", 1))
        assertEquals("", prefs.getString("dls_base_url_new", ""))
    }

    @Test
    fun anActiveReadingReminderIsAnnouncedAtStart() {
        AppRunner.online()
        prefs.putBoolean("alarm_is_active", true)
        val heard = mutableListOf<Any>()
        val listening = CompositeDisposable()
        // Only notifications tagged alarm_is_active are recorded; other startup notifications on
        // the same channel are ignored.
        getNotify(listening) { if (it.TAG == "alarm_is_active") heard += it.response }
        AppRunner.start()
        // Disposing the subscription before asserting fixes the list, and exactly one true shows
        // the reminder was announced once.
        listening.clear()
        assertEquals(listOf<Any>(true), heard)
    }
}
