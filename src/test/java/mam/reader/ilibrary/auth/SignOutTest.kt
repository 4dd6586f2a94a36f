/*
 * Checks signing out from the profile settings. A successful sign-out clears the tokens, the local
 * shelf, downloaded files and the cache, ends the session on the server, and lets another account
 * sign in with its own token. Without a connection, the sign-out fails and the session stays. A
 * session the server revokes makes the app sign out by itself. The tests seed local state through
 * Koin's DAO and the app's folders before acting on the screens.
 */
package mam.reader.ilibrary.auth

import androidx.fragment.app.FragmentActivity
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.ilibrarycore.db.dao.BookShelfLocalDao
import com.zalvivio.ilibrarycore.model.local.BookShelfTable
import kotlinx.coroutines.runBlocking
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.auth.AuthScreens.click
import mam.reader.ilibrary.auth.AuthScreens.http
import mam.reader.ilibrary.auth.AuthScreens.next
import mam.reader.ilibrary.auth.AuthScreens.openProfileSettings
import mam.reader.ilibrary.auth.AuthScreens.sheet
import mam.reader.ilibrary.auth.AuthScreens.signInByEmail
import mam.reader.ilibrary.auth.AuthScreens.text
import mam.reader.ilibrary.dialog.BottomSheetFragment
import mam.reader.ilibrary.intro.IntroAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/** AUTH-8 and AUTH-10. */
class SignOutTest : AuthTest() {

    private val prefs get() = PreferenceManager.getInstance()

    @Test
    fun logOutClearsTheSessionAndTheNextAccountCallsWithItsOwnToken() {
        AppRunner.backend()
        AppRunner.online()
        AppRunner.signIn("ani@example.test")
        // What the session left on the device: a book on the local shelf, a downloaded file, a cache.
        val shelf = GlobalContext.get().get<BookShelfLocalDao>(named("book_shelf"))
        // runBlocking waits on the test thread for the DAO's calls. The far-off end date keeps the
        // book among the available data counted next.
        runBlocking { shelf.insertOrIgnoreBook(BookShelfTable(bookId = "b-1", bookTitle = "Buku", urlFile = "books/b-1.epub", usingDrm = false, borrowEndDate = "2999-01-01 00:00:00")) }
        assertEquals(1, runBlocking { shelf.loadAllAvailableData() }.size)
        val app = RuntimeEnvironment.getApplication()
        File(app.filesDir, "b-1.epub").writeText("book")
        File(app.cacheDir, "page.tmp").writeText("cache")

        val settings = openProfileSettings(AppRunner.start())
        // The token is kept before the sign-out, so the server can be asked afterwards whether it
        // still accepts it.
        val token = prefs.getString("token", "")
        settings.click(R.id.btn_logout)
        (settings as FragmentActivity).sheet(BottomSheetFragment::class.java).click(R.id.btn_yes)
        val intro = next(IntroAct::class.java.name) as IntroAct
        // The downloaded files are deleted in the background, possibly after the intro starts.
        AppRunner.waitFor { !File(app.filesDir, "b-1.epub").exists() }
        assertEquals("", prefs.getString("token", ""))
        assertEquals("", prefs.getString("refresh_token", ""))
        assertTrue(runBlocking { shelf.loadAllAvailableData() }.isEmpty())
        assertFalse(File(app.filesDir, "b-1.epub").exists())
        assertFalse(File(app.cacheDir, "page.tmp").exists())
        // The server has ended the session.
        assertEquals(401, http("GET", "v2/users/profile", token).first)

        // Budi signs in on the same device: his screens load with his own token.
        val landing = AppRunner.launch(signInByEmail(intro, "budi@example.test"))
        // The second account's name on its settings shows that its profile call used the new
        // token, not the one signed out.
        assertEquals("Budi Santoso", openProfileSettings(landing).text(R.id.et_full_name))
    }

    @Test
    fun signingOutWithoutAConnectionFailsAndKeepsTheSession() {
        AppRunner.backend()
        AppRunner.online()
        AppRunner.signIn("ani@example.test")
        val settings = openProfileSettings(AppRunner.start())
        val token = prefs.getString("token", "")
        // The network goes off only after the profile has loaded, so only the sign-out call meets
        // the missing connection.
        AppRunner.online(false)
        settings.click(R.id.btn_logout)
        (settings as FragmentActivity).sheet(BottomSheetFragment::class.java).click(R.id.btn_yes)
        AppRunner.waitFor { ShadowToast.getTextOfLatestToast() == settings.getString(R.string.label_failed_to_logout) }
        assertEquals(settings.getString(R.string.label_failed_to_logout), ShadowToast.getTextOfLatestToast())
        // The screen stays open and the stored token is unchanged, so a failed sign-out leaves the
        // session as it was.
        assertFalse(settings.isFinishing)
        assertEquals(token, prefs.getString("token", ""))
    }

    @Test
    fun aSessionTheServerRevokesSignsTheUserOut() {
        AppRunner.backend()
        AppRunner.online()
        AppRunner.signIn("ani@example.test")
        // The revocation runs inside openProfileSettings after the landing's profile has loaded
        // and before settings opens. Only the settings screen's own calls meet the refused
        // session.
        openProfileSettings(AppRunner.start()) {
            // The server revokes the session (a sign-out elsewhere): token and refresh are refused.
            assertEquals(200, http("POST", "v2/auth/logout", prefs.getString("token", "")).first)
        }
        // The settings screen's profile call is refused, then its refresh: the app signs out.
        assertEquals(IntroAct::class.java.name, AppRunner.awaitStarted(8000)!!.component!!.className)
        assertEquals("", prefs.getString("token", ""))
        assertEquals("", prefs.getString("refresh_token", ""))
    }
}
