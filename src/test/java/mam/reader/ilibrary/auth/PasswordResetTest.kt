/*
 * Checks that a reset link reaches the backend's mailbox by both routes the app offers. The first
 * is the password step of e-mail sign-in, after a refused password. The second is the
 * forgot-password sheet on the profile's password screen. Both routes must end with the same
 * confirmation toast, a finishing screen and exactly one reset mail.
 */
package mam.reader.ilibrary.auth

import android.view.View
import androidx.fragment.app.FragmentActivity
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.auth.AuthScreens.click
import mam.reader.ilibrary.auth.AuthScreens.introSheet
import mam.reader.ilibrary.auth.AuthScreens.next
import mam.reader.ilibrary.auth.AuthScreens.openProfileSettings
import mam.reader.ilibrary.auth.AuthScreens.sheet
import mam.reader.ilibrary.auth.AuthScreens.type
import mam.reader.ilibrary.dialog.BottomSheetForgotPassword
import mam.reader.ilibrary.intro.IntroAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** AUTH-7: the reset link, asked for from the sign-in screens and from the password settings. */
class PasswordResetTest : AuthTest() {

    /**
     * The exact toast text, ending with the test account's e-mail, which both tests compare
     * against.
     */
    private val sent = "Tautan atur ulang kata sandi telah dikirim ke ani@example.test"

    @Test
    fun aForgottenPasswordIsResetFromTheSignInScreens() {
        val backend = AppRunner.backend()
        AppRunner.online()
        val intro = AppRunner.start() as IntroAct
        introSheet(intro, R.id.btn_login).click(R.id.btn_other)
        val login = next(LoginEmailAct::class.java.name)
        login.type(R.id.et_email, "ani@example.test")
        login.click(R.id.btn_next)
        val input = next(InputPasswordAct::class.java.name)
        // A wrong password makes the screen show its forgot-password link, and the next wait
        // depends on that.
        input.type(R.id.et_password, "lupa")
        input.click(R.id.btn_next)
        AppRunner.waitFor { input.findViewById<View>(R.id.tv_forgot_password).visibility == View.VISIBLE }
        input.click(R.id.tv_forgot_password)
        val forgot = next(ForgotPasswordAct::class.java.name)
        forgot.type(R.id.et_email, "ani@example.test")
        forgot.click(R.id.btn_reset)
        // The toast appears only after the backend answers, so the wait polls for it. The
        // assertEquals after it reports the actual text if the wait ends without a match.
        AppRunner.waitFor { ShadowToast.getTextOfLatestToast() == sent }
        assertEquals(sent, ShadowToast.getTextOfLatestToast())
        assertTrue(forgot.isFinishing)
        // single() fails on zero mails and on more than one, so exactly one reset mail is
        // required.
        assertTrue(backend.mails("ani@example.test").single().contains("/web/reset-password/"))
    }

    @Test
    fun thePasswordSettingsSheetSendsTheResetLink() {
        val backend = AppRunner.backend()
        AppRunner.online()
        AppRunner.signIn("ani@example.test")
        val settings = openProfileSettings(AppRunner.start())
        settings.click(R.id.et_password)
        val password = next("mam.reader.ilibrary.profile.ProfileEditPasswordAct")
        // The sheet is reached through the activity's fragment manager, hence the cast below, and
        // btn_yes confirms its prompt.
        password.click(R.id.tv_forgot_password)
        (password as FragmentActivity).sheet(BottomSheetForgotPassword::class.java).click(R.id.btn_yes)
        AppRunner.waitFor { ShadowToast.getTextOfLatestToast() == sent }
        assertEquals(sent, ShadowToast.getTextOfLatestToast())
        assertTrue(password.isFinishing)
        assertTrue(backend.mails("ani@example.test").single().contains("/web/reset-password/"))
    }
}
