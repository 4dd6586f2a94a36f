/*
 * Checks where the splash screen routes on start under three setups arranged through AppRunner:
 * online with no account, online with the backend and a signed-in account, and offline. Each test
 * asserts the class of the activity reached and, for the last two, one extra of the intent that
 * launched it.
 */
package mam.reader.ilibrary.splashscreen

import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.GlobalApp
import mam.reader.ilibrary.intro.IntroAct
import mam.reader.ilibrary.landing.LandingPageAct
import mam.reader.ilibrary.shelf.ShelfAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment


class SplashScreenActTest : AppTest() {

    @Test
    fun firstTimeUserOnlineIsRoutedToIntro() {
        assertTrue(RuntimeEnvironment.getApplication() is GlobalApp)
        AppRunner.online()
        val reached = AppRunner.start()
        assertEquals(IntroAct::class.java, reached.javaClass)
    }

    @Test
    fun aSignedInUserIsRefreshedAndRoutedToTheLandingPage() {
        AppRunner.backend()
        AppRunner.online()
        AppRunner.signIn("ani@example.test")
        val reached = AppRunner.start()
        assertEquals(LandingPageAct::class.java, reached.javaClass)
        // A missing load_type extra reads as the default 0, so it fails this check instead of
        // passing unnoticed.
        assertEquals(122, reached.intent.getIntExtra("load_type", 0))
    }

    @Test
    fun withoutInternetTheSplashOpensTheOfflineShelf() {
        AppRunner.online(connected = false)
        val reached = AppRunner.start()
        assertEquals(ShelfAct::class.java, reached.javaClass)
        assertTrue(reached.intent.getBooleanExtra("extra-offline-mode", false))
    }
}
