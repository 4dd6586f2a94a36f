/*
 * Drives registration end to end: the intro's register sheet, the form and its district picker,
 * the verification mail, and the sign-in that follows. It also covers a registration with no
 * district, and a second verification link sent to an account not yet verified. The backend
 * records the mails it sends. The tests open their links over HTTP, as a mail reader would, and
 * then read the server's profile to confirm what the form sent.
 */
package mam.reader.ilibrary.auth

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.preference.PreferenceManager
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.auth.AuthScreens.click
import mam.reader.ilibrary.auth.AuthScreens.http
import mam.reader.ilibrary.auth.AuthScreens.introSheet
import mam.reader.ilibrary.auth.AuthScreens.next
import mam.reader.ilibrary.auth.AuthScreens.returnResult
import mam.reader.ilibrary.auth.AuthScreens.row
import mam.reader.ilibrary.auth.AuthScreens.sheet
import mam.reader.ilibrary.auth.AuthScreens.signInByEmail
import mam.reader.ilibrary.auth.AuthScreens.text
import mam.reader.ilibrary.auth.AuthScreens.type
import mam.reader.ilibrary.dialog.BottomSheetConfirm
import mam.reader.ilibrary.dialog.BottomSheetInfo
import mam.reader.ilibrary.intro.IntroAct
import mam.reader.ilibrary.landing.LandingPageAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** AUTH-5 with AUTH-6, and AUTH-4. */
class RegisterTest : AuthTest() {

    /**
     * Mail links are absolute, and cutting off the base address leaves the relative path http()
     * expects. substringAfter returns the whole link when the base is not in it. Only the status
     * code is kept.
     */
    private fun openLink(link: String) =
        http("GET", link.substringAfter(System.getProperty("ilibrary.backend", "http://127.0.0.1:8765/"))).first

    /** Accepts the terms on the intro's register sheet and fills the register form's contact fields. */
    private fun openRegisterForm(name: String, email: String, phone: String, address: String): Pair<IntroAct, Activity> {
        val intro = AppRunner.start() as IntroAct
        val sheet = introSheet(intro, R.id.btn_register)
        // Setting isChecked triggers the box's change listener, as a tap would.
        sheet.requireView().findViewById<CheckBox>(R.id.chk_accept_terms).isChecked = true
        sheet.click(R.id.btn_other)
        val register = next(RegisterAct::class.java.name)
        register.type(R.id.et_full_name_register, name)
        register.type(R.id.et_email_register, email)
        register.type(R.id.et_phone_register, phone)
        register.type(R.id.et_address_register, address)
        return intro to register
    }

    @Test
    fun aFirstTimeUserRegistersWithADistrictVerifiesAndSignsIn() {
        val backend = AppRunner.backend()
        AppRunner.online()
        val (intro, register) = openRegisterForm("Gita Permata", "gita@example.test", "081234567890", "Jalan Kenari")

        // The district comes from the searchable list.
        register.click(R.id.act_district_list)
        // The district field starts a picker for a result. The started intent is kept, because
        // returnResult needs it to route the result back.
        val pick = AppRunner.awaitStarted()!!
        val picker = AppRunner.launch(pick)
        val list = picker.findViewById<RecyclerView>(R.id.rv_content)
        // The picker lists four districts at first. Typing "dep" filters them down to one, and row
        // 0 is that single match.
        AppRunner.waitFor { list.adapter?.itemCount == 4 }
        assertEquals(4, list.adapter!!.itemCount)
        picker.type(R.id.et_search_district, "dep")
        AppRunner.waitFor { list.adapter?.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)
        list.row(0).performClick()
        assertTrue(picker.isFinishing)
        // The picker and the form were launched separately, so the result is handed over by hand
        // before the form can show the chosen district.
        returnResult(picker, register, pick)
        AppRunner.settle(300)
        assertEquals("Depok", register.text(R.id.act_district_list))

        register.type(R.id.et_password_register, "rahasia123")
        register.type(R.id.et_confirm_password_register, "rahasia123")
        // The settle lets the form's input checks run, so the register button is enabled before
        // the click.
        AppRunner.settle(500)
        register.click(R.id.btn_next_register)
        // The long settle covers the registration call. The info sheet's cancel button then closes
        // the form.
        AppRunner.settle(3000)
        // The form ends on the "verify your e-mail" note.
        (register as FragmentActivity).sheet(BottomSheetInfo::class.java).click(R.id.btn_cancel)
        assertTrue(register.isFinishing)

        // The verification mail's link verifies the account, which then signs in.
        assertEquals(200, openLink(backend.mails("gita@example.test").single()))
        // intro is still alive beneath the finished form, so the sign-in starts again from its
        // login sheet.
        val started = signInByEmail(intro, "gita@example.test", "rahasia123")
        assertEquals(LandingPageAct::class.java.name, started.component!!.className)
        // The stored token reads the profile straight from the server, confirming the name and the
        // district id ("d-4") that the form sent.
        val (_, profile) = http("GET", "v2/users/profile", PreferenceManager.getInstance().getString("token", ""))
        assertTrue(profile, profile.contains("Gita Permata") && profile.contains("d-4"))
        // The new account belongs to the app's library organisation, as a Google sign-up's does.
        assertTrue(profile, profile.contains("\"organization_id\":\"611fdb7c-c0da-41fe-b880-f67f363d82bf\""))
    }

    @Test
    fun aStreetAddressWithNumbersAndNoDistrictStillRegisters() {
        val backend = AppRunner.backend()
        AppRunner.online()
        // The address holds digits and punctuation and no district is picked, yet the button must
        // enable and one mail must go out.
        val (_, register) = openRegisterForm("Hadi Santoso", "hadi@example.test", "081234567891", "Jl. Merdeka No. 12")
        register.type(R.id.et_password_register, "rahasia123")
        register.type(R.id.et_confirm_password_register, "rahasia123")
        AppRunner.settle(500)
        assertTrue(register.findViewById<View>(R.id.btn_next_register).isEnabled)
        register.click(R.id.btn_next_register)
        // The server sending one verification mail shows it accepted the registration.
        AppRunner.waitFor { backend.mails("hadi@example.test").isNotEmpty() }
        assertEquals(1, backend.mails("hadi@example.test").size)
    }

    @Test
    fun anUnverifiedAccountGetsItsVerificationLinkAgain() {
        val backend = AppRunner.backend()
        AppRunner.online()
        // An account registered and not verified yet, as the register screen leaves it.
        http("POST", "v2/auth/register", body = """{"provider":"local","data":{"email":"hana@example.test",
            "password":"rahasia123","extras":{"name":"Hana Lestari","district_id":"d-1"}}}""")
        // The account was registered over HTTP just above, so it exists unverified, with one mail
        // already sent before the app starts.
        val intro = AppRunner.start() as IntroAct
        introSheet(intro, R.id.btn_login).click(R.id.btn_other)
        val login = next(LoginEmailAct::class.java.name)
        login.type(R.id.et_email, "hana@example.test")
        login.click(R.id.btn_next)
        // An unverified e-mail at the login step brings a confirm sheet offering to resend the
        // link, and btn_yes accepts it.
        AppRunner.settle(1500)
        (login as FragmentActivity).sheet(BottomSheetConfirm::class.java).click(R.id.btn_yes)
        AppRunner.waitFor { ShadowToast.getTextOfLatestToast() == login.getString(R.string.mail_verification_resend_success) }
        assertEquals(login.getString(R.string.mail_verification_resend_success), ShadowToast.getTextOfLatestToast())
        assertTrue(login.isFinishing)

        // A second mail went out; its link verifies the account, and the e-mail step now asks for
        // the password.
        val links = backend.mails("hana@example.test")
        // The two links are the first registration's and the resent one. The last one is opened,
        // so the newest link must verify the account.
        assertEquals(2, links.size)
        assertEquals(200, openLink(links.last()))
        introSheet(intro, R.id.btn_login).click(R.id.btn_other)
        val again = next(LoginEmailAct::class.java.name)
        again.type(R.id.et_email, "hana@example.test")
        again.click(R.id.btn_next)
        // InputPasswordAct starting shows the e-mail step now treats the account as verified.
        assertEquals(InputPasswordAct::class.java.name, AppRunner.awaitStarted(8000)!!.component!!.className)
    }
}
