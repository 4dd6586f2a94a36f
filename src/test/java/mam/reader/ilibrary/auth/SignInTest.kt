/*
 * Covers sign-in by e-mail and password, sign-in and sign-up by Google, and the mistakes the
 * sign-in and register screens catch before anything is sent or stored. A shared assertion checks
 * the started landing intent and the stored e-mail, and that the stored token opens the matching
 * profile on the server. The Google tests stop where the app hands over to Google's screen and
 * resume through googleHandsBack, with a token the backend knows.
 */
package mam.reader.ilibrary.auth

import android.view.View
import android.widget.CheckBox
import com.zalvivio.core.preference.PreferenceManager
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.auth.AuthScreens.click
import mam.reader.ilibrary.auth.AuthScreens.googleHandsBack
import mam.reader.ilibrary.auth.AuthScreens.http
import mam.reader.ilibrary.auth.AuthScreens.introSheet
import mam.reader.ilibrary.auth.AuthScreens.next
import mam.reader.ilibrary.auth.AuthScreens.signInByEmail
import mam.reader.ilibrary.auth.AuthScreens.text
import mam.reader.ilibrary.auth.AuthScreens.type
import mam.reader.ilibrary.intro.IntroAct
import mam.reader.ilibrary.landing.LandingPageAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** AUTH-1, AUTH-2, AUTH-3 and the mistakes the sign-in screens check for. */
class SignInTest : AuthTest() {

    /**
     * A getter, so the preferences are fetched on each use, not once when the test object is built
     * before the app starts.
     */
    private val prefs get() = PreferenceManager.getInstance()

    private fun assertSignedInLanding(started: android.content.Intent, email: String, name: String) {
        assertEquals(LandingPageAct::class.java.name, started.component!!.className)
        // The sign-in must pass this exact load_type. The default 0 makes a missing extra fail.
        assertEquals(121, started.getIntExtra("load_type", 0))
        assertEquals(email, prefs.getString("email", ""))
        // The stored token is the server's session of that account.
        val (status, profile) = http("GET", "v2/users/profile", prefs.getString("token", ""))
        assertEquals(200, status)
        // The body is passed as the message, so a failure shows what the server returned.
        assertTrue(profile, profile.contains(name))
    }

    @Test
    fun emailAndPasswordSignInStoresTheSessionAndOpensTheLanding() {
        AppRunner.backend()
        AppRunner.online()
        val intro = AppRunner.start() as IntroAct
        val started = signInByEmail(intro, "budi@example.test")
        assertSignedInLanding(started, "budi@example.test", "Budi Santoso")
        // The stored user id must be the signed-in account's own server id.
        assertEquals("u-2", prefs.getString("user_id", ""))
        // Launching the intent checks that the landing really starts, not only that it was
        // requested.
        assertEquals(LandingPageAct::class.java, AppRunner.launch(started).javaClass)
    }

    @Test
    fun mistakesAreShownOnTheirScreensAndNothingGoesOn() {
        AppRunner.backend()
        AppRunner.online()
        val intro = AppRunner.start() as IntroAct
        introSheet(intro, R.id.btn_login).click(R.id.btn_other)
        val login = next(LoginEmailAct::class.java.name)
        // An empty e-mail leaves "next" off; a malformed one is marked on the screen.
        assertFalse(login.findViewById<View>(R.id.btn_next).isEnabled)
        login.type(R.id.et_email, "ani@example")
        login.click(R.id.btn_next)
        // No next screen is expected here, so a fixed settle gives the app time before nextStarted
        // confirms that nothing started.
        AppRunner.settle(1000)
        assertEquals(login.getString(R.string.message_email_wrong), login.text(R.id.tv_title))
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.ll_email_wrong).visibility)
        assertNull(AppRunner.nextStarted())

        // A wrong password: the server refuses it, the account is current, so the screen says so
        // and offers the reset.
        login.type(R.id.et_email, "ani@example.test")
        login.click(R.id.btn_next)
        val input = next(InputPasswordAct::class.java.name)
        input.type(R.id.et_password, "secret999")
        input.click(R.id.btn_next)
        // The refusal makes a round trip to the server, so the settle and then the wait let the
        // title change before it is compared.
        AppRunner.settle(4000)
        AppRunner.waitFor { input.text(R.id.tv_title) == input.getString(R.string.message_wrong_password) }
        assertEquals(input.getString(R.string.message_wrong_password), input.text(R.id.tv_title))
        assertEquals(View.VISIBLE, input.findViewById<View>(R.id.tv_forgot_password).visibility)
        assertNull(AppRunner.nextStarted())
        // An empty token shows that the refused attempt stored no session.
        assertEquals("", prefs.getString("token", ""))

        // Mismatched passwords on the register form: marked, and "register" stays off.
        val sheet = introSheet(intro, R.id.btn_register)
        sheet.requireView().findViewById<CheckBox>(R.id.chk_accept_terms).isChecked = true
        sheet.click(R.id.btn_other)
        val register = next(RegisterAct::class.java.name)
        register.type(R.id.et_full_name_register, "Gita Permata")
        register.type(R.id.et_email_register, "gita@example.test")
        register.type(R.id.et_phone_register, "081234567890")
        register.type(R.id.et_address_register, "Jalan Kenari")
        register.type(R.id.et_password_register, "rahasia123")
        // The confirmation differs by one digit, and the form marks the mismatch on the confirm
        // field's TextInputLayout.
        register.type(R.id.et_confirm_password_register, "rahasia124")
        AppRunner.settle(500)
        assertEquals(register.getString(R.string.message_password_incorrect),
            register.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.til_confirm_password_register).error)
        assertFalse(register.findViewById<View>(R.id.btn_next_register).isEnabled)
    }

    @Test
    fun googleSignInOpensTheLandingForTheGoogleAccount() {
        AppRunner.backend()
        AppRunner.online()
        val intro = AppRunner.start() as IntroAct
        val sheet = introSheet(intro, R.id.btn_login)
        // The started Google activity is only checked by name, never launched. googleHandsBack
        // then supplies what its result would lead to.
        sheet.click(R.id.btn_google)
        // The sheet hands over to Google's sign-in screen ...
        assertEquals(GOOGLE_SIGN_IN, AppRunner.nextStarted()!!.component!!.className)
        // ... and goes on with the token Google hands back for Ani's account.
        googleHandsBack(sheet, "google-token-ani")
        assertSignedInLanding(AppRunner.awaitStarted()!!, "ani@example.test", "Ani Lestari")
        assertEquals("u-1", prefs.getString("user_id", ""))
    }

    @Test
    fun googleSignUpAfterAcceptingTheTermsCreatesTheAccount() {
        AppRunner.backend()
        AppRunner.online()
        val intro = AppRunner.start() as IntroAct
        val sheet = introSheet(intro, R.id.btn_register)
        val google = sheet.requireView().findViewById<View>(R.id.btn_google)
        // On the register sheet, the Google button stays disabled until the terms box is checked.
        assertFalse(google.isEnabled)
        sheet.requireView().findViewById<CheckBox>(R.id.chk_accept_terms).isChecked = true
        assertTrue(google.isEnabled)
        sheet.click(R.id.btn_google)
        assertEquals(GOOGLE_SIGN_IN, AppRunner.nextStarted()!!.component!!.className)
        googleHandsBack(sheet, "google-token-fajar")
        assertSignedInLanding(AppRunner.awaitStarted()!!, "fajar@example.test", "Fajar Nugroho")
        // A user id outside u-1 to u-4 shows the server created a new account instead of matching
        // an existing one.
        assertFalse(prefs.getString("user_id", "")!!.matches(Regex("u-[1-4]")))
    }

    private companion object {
        /**
         * Compared only by class name, since this activity is never launched in these tests.
         */
        const val GOOGLE_SIGN_IN = "com.google.android.gms.auth.api.signin.internal.SignInHubActivity"
    }
}
