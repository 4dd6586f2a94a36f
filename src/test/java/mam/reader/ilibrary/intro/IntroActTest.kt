/*
 * Robolectric tests for IntroAct, each launching a fresh instance through AppRunner and driving
 * its views. Outcomes are read from three places: the carousel pager, the fragment manager where
 * the sign-in sheet is added under a tag, and AppRunner's queue of started intents, where the
 * terms and privacy buttons leave their WebviewTermAct starts.
 */
package mam.reader.ilibrary.intro

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.dialog.BottomSheetLoginRegister
import mam.reader.ilibrary.webview.WebviewTermAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment


class IntroActTest : AppTest() {

    private fun intro(): IntroAct =
        AppRunner.launch(Intent(RuntimeEnvironment.getApplication(), IntroAct::class.java)) as IntroAct

    @Test
    fun carouselShowsThePagesAndTurnsByItself() {
        val activity = intro()
        val pager = activity.findViewById<ViewPager2>(R.id.intro_pager)
        assertEquals(3, pager.adapter!!.itemCount)
        val first = pager.currentItem
        // Letting 4500 ms pass must turn the carousel exactly one page from wherever it stood, so
        // no turn and a double turn both fail.
        AppRunner.settle(4500)
        assertEquals(first + 1, pager.currentItem)
    }

    @Test
    fun logInAndRegisterOpenTheSignInSheetInTheirState() {
        val activity = intro()
        activity.findViewById<android.view.View>(R.id.btn_login).performClick()
        AppRunner.settle(500)
        val login = activity.supportFragmentManager.findFragmentByTag("LOGIN") as BottomSheetLoginRegister
        assertFalse(login.isCancelable)
        // The login sheet is dismissed first, so the register click adds a new sheet that is found
        // under its own tag.
        login.dismiss()
        activity.findViewById<android.view.View>(R.id.btn_register).performClick()
        AppRunner.settle(500)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("REGISTER") is BottomSheetLoginRegister)
    }

    @Test
    fun termsAndPrivacyOpenTheTermsScreen() {
        val activity = intro()
        activity.findViewById<android.view.View>(R.id.btn_toc).performClick()
        val terms = AppRunner.nextStarted()!!
        assertEquals(WebviewTermAct::class.java.name, terms.component!!.className)
        // The two buttons open the same screen and differ only in the load_from extra, 201 for
        // terms and 203 for privacy.
        assertEquals(201, terms.getIntExtra("load_from", 0))
        activity.findViewById<android.view.View>(R.id.btn_privacy_policy).performClick()
        assertEquals(203, AppRunner.nextStarted()!!.getIntExtra("load_from", 0))
    }
}
