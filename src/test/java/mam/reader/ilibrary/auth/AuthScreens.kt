/*
 * Helpers that drive the app's real screens: extensions that click, type and read views on an
 * activity or sheet, waits for sheets and for the next started screen, and shortcuts through the
 * intro, e-mail sign-in and profile settings flows. AppRunner hands over each intent the app
 * started, and next() checks it by class name and launches it. http() reaches the backend
 * directly, outside the app, so tests can set up or verify server state.
 */
package mam.reader.ilibrary.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.auth.viewmodel.AuthViewModel
import mam.reader.ilibrary.dialog.BottomSheetLoginRegister
import mam.reader.ilibrary.intro.IntroAct
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** The auth tests' steps through the real screens, as a user takes them. */
internal object AuthScreens {

    /**
     * findViewById gives null for an id that is not in the current layout, so a missing view fails
     * here with an exception instead of doing nothing.
     */
    fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    fun Activity.text(id: Int): String = findViewById<android.widget.TextView>(id).text.toString()

    /** The list's row at the position, laid out as the screen draws it. */
    fun RecyclerView.row(position: Int): View {
        // Rows exist only after a layout pass, so the list is measured 480 wide and up to 800
        // tall, then laid out by hand. A row lying below that height gets no view holder, and the
        // !! fails.
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        layout(0, 0, 480, measuredHeight)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The open sheet (dialog fragment) of the given class. */
    fun <T : DialogFragment> FragmentActivity.sheet(cls: Class<T>): T {
        // Settling first lets a pending fragment transaction commit. filterIsInstance also matches
        // subclasses, and last() takes the most recently added match.
        AppRunner.settle(300)
        AppRunner.waitFor { supportFragmentManager.fragments.filterIsInstance(cls).isNotEmpty() }
        return supportFragmentManager.fragments.filterIsInstance(cls).last()
    }

    fun DialogFragment.click(id: Int) = requireView().findViewById<View>(id).performClick()


    /** The next screen the app starts, launched (and ended after the test). */
    fun next(className: String, millis: Long = 8000): Activity {
        // awaitStarted gives null when nothing starts within millis, and that becomes an assertion
        // naming the expected class. A start of another class fails the equality check before
        // anything is launched.
        val intent = AppRunner.awaitStarted(millis) ?: throw AssertionError("no screen started, expected $className")
        assertEquals(className, intent.component!!.className)
        return AppRunner.launch(intent)
    }

    /** The intro screen's sign-in sheet, opened by "Log in" or "Register". */
    fun introSheet(intro: IntroAct, button: Int): BottomSheetLoginRegister {
        intro.click(button)
        return intro.sheet(BottomSheetLoginRegister::class.java)
    }

    /** Intro -> Log in -> e-mail -> password: the screen that the sign-in opens. */
    fun signInByEmail(intro: IntroAct, email: String, password: String = "secret123"): Intent {
        introSheet(intro, R.id.btn_login).click(R.id.btn_other)
        val login = next(LoginEmailAct::class.java.name)
        login.type(R.id.et_email, email)
        login.click(R.id.btn_next)
        val input = next(InputPasswordAct::class.java.name)
        input.type(R.id.et_password, password)
        input.click(R.id.btn_next)
        // The intent is returned unlaunched, so the caller decides whether to start whatever
        // screen the sign-in led to.
        return AppRunner.awaitStarted(8000)!!
    }

    /**
     * Google's part, which is not rebuilt: the sheet has started Google's sign-in; this hands the
     * sheet what Google's token endpoint returns for the account, and the sheet goes on as after
     * its exchange (getGoogleAccessToken): loginGoogle with the token and its organization.
     */
    fun googleHandsBack(sheet: BottomSheetLoginRegister, accessToken: String) {
        // Read by reflection from the sheet's private static field, so the call carries the same
        // organization the sheet would send.
        val organization = BottomSheetLoginRegister::class.java.getDeclaredField("LIBRARY_ORGANIZATION_ID")
            .apply { isAccessible = true }.get(null) as String
        // The provider is scoped to the sheet's ViewModelStore, so it returns the AuthViewModel
        // instance the sheet already holds, and the sheet sees the login's result.
        ViewModelProvider(sheet, ViewModelFactory.getInstance())[AuthViewModel::class.java].loginGoogle(24, JsonObject().apply {
            addProperty("access_token", accessToken)
            addProperty("organization_id", organization)
        })
    }

    /** Landing -> profile tab -> settings: the profile settings screen, loaded. */
    fun openProfileSettings(landing: Activity, beforeSettings: () -> Unit = {}): Activity {
        // Setting selectedItemId fires the navigation listener as a tap would. The name text
        // filling in is taken as the profile having loaded.
        landing.findViewById<BottomNavigationView>(R.id.bnv_landing).selectedItemId = R.id.menu_landing_profile
        AppRunner.waitFor { landing.text(R.id.tv_name).isNotEmpty() }
        // Runs after the profile tab has loaded and before settings opens, so a test can change
        // server state in between.
        beforeSettings()
        landing.click(R.id.iv_setting)
        val settings = next("mam.reader.ilibrary.profile.ProfileEditAct")
        // Its profile loaded (or, with the session refused, the screen signed out and finished).
        AppRunner.waitFor { settings.text(R.id.et_full_name).isNotEmpty() || settings.isFinishing }
        return settings
    }

    /** The result the screen finished with, handed to the screen that launched it for a result. */
    fun returnResult(from: Activity, to: Activity, startedIntent: Intent) {
        // The shadow holds what setResult stored on the finished screen. receiveResult delivers it
        // to the caller's onActivityResult, matched by the intent that was started.
        val result = shadowOf(from)
        shadowOf(to).receiveResult(startedIntent, result.resultCode, result.resultIntent)
    }

    /** A call to the backend stand-in as another client makes it: status and body. */
    fun http(method: String, path: String, token: String? = null, body: String? = null): Pair<Int, String> {
        // The base address comes from the ilibrary.backend system property, with a local default.
        // path is appended as is, so it must carry no leading slash.
        val c = URL(System.getProperty("ilibrary.backend", "http://127.0.0.1:8765/") + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        // HttpURLConnection throws on inputStream for statuses of 400 and above, so those bodies
        // come from errorStream. errorStream can be null when there is no body, and the empty
        // string covers that.
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return c.responseCode to (stream?.bufferedReader()?.readText() ?: "")
    }
}

/** Base of the auth tests (AppTest ends the screens a test went through before the app stops). */
abstract class AuthTest : AppTest()
