/*
 * Checks where the app opens its fixed web pages. From the intro screen, the terms and privacy
 * buttons each open WebviewTermAct on the matching AppConfig address, with accept disabled and
 * decline finishing the page as cancelled. From the profile menu, help first opens the in-app
 * WebViewAct. Once a package offering Custom Tabs is registered with the package manager, the same
 * tap sends a VIEW intent to that browser with a Custom Tabs session extra.
 */
package mam.reader.ilibrary.search

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.webkit.WebView
import android.widget.GridView
import android.widget.TextView
import com.zalvivio.ilibrarycore.model.DynamicMenu
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.intro.IntroAct
import mam.reader.ilibrary.landing.openLanding
import mam.reader.ilibrary.landing.tab
import mam.reader.ilibrary.webview.WebViewAct
import mam.reader.ilibrary.webview.WebviewTermAct
import mam.reader.ilibrary.webview.chrome.CustomTabHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class WebPageTest : AppTest() {

    @Test
    fun theIntroOpensTheTermsAndThePrivacyPolicy() {
        // No sign-in is made, so the app starts on its intro screen.
        AppRunner.backend()
        AppRunner.online()
        val intro = AppRunner.start() as IntroAct
        val pages = listOf(R.id.btn_toc to AppConfig.TERM_OF_CONDITION, R.id.btn_privacy_policy to AppConfig.TERM_OF_PRIVACY_POLICY)
        // Each page is opened, checked and declined in turn, and its toolbar title is collected
        // for the final check.
        val titles = pages.map { (button, url) ->
            val page = follow { intro.findViewById<View>(button).performClick() } as WebviewTermAct
            assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.webview_term)).lastLoadedUrl)
            // The accept button starts disabled on a newly opened page.
            assertFalse(page.findViewById<View>(R.id.btn_accept_term).isEnabled)
            page.findViewById<View>(R.id.btn_decline_term).performClick()
            assertTrue(page.isFinishing)
            // Declining finishes the page with RESULT_CANCELED.
            assertEquals(Activity.RESULT_CANCELED, shadowOf(page).resultCode)
            page.findViewById<TextView>(R.id.toolbar_title).text.toString()
        }
        assertEquals(listOf("Term of condition", "Privacy policy"), titles)
    }

    @Test
    fun helpOpensInACustomTabWhenABrowserOffersOneElseInTheApp() {
        val landing = openLanding()
        landing.tab(R.id.menu_landing_profile)
        val grid = landing.findViewById<GridView>(R.id.gv_menu)
        AppRunner.waitFor { grid.adapter != null } // the menu comes from the backend
        // Finds the menu position of the item named help; the position follows the backend's menu
        // order.
        val help = (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as DynamicMenu.Data).name == "help" }

        drainStarted()
        // No Custom Tabs provider is registered yet, so help opens the in-app browser with the url
        // extra.
        grid.performItemClick(null, help, 0)
        val inApp = AppRunner.nextStarted()!!
        inApp.opens(WebViewAct::class.java)
        assertEquals(AppConfig.HOWTO, inApp.getStringExtra("url"))
        val page = AppRunner.launch(inApp) as WebViewAct
        assertEquals(AppConfig.HOWTO, shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        assertEquals(landing.getString(R.string.label_help), page.supportActionBar!!.title)

        // A browser that offers Custom Tabs is installed: the link opens there.
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        // The browser activity accepts VIEW for http and https links, and the service below
        // answers the Custom Tabs connection action. Together they make this package offer Custom
        // Tabs.
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https")
        })
        val tabs = ComponentName("org.example.browser", "org.example.browser.TabsService")
        pm.addServiceIfNotPresent(tabs)
        pm.addIntentFilterForService(tabs, IntentFilter(CustomTabHelper.ACTION_CUSTOM_TABS_CONNECTION))

        // The same tap now starts a VIEW intent aimed at the browser package and carrying a
        // session extra.
        grid.performItemClick(null, help, 0)
        val tab = AppRunner.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("org.example.browser", tab.`package`)
        assertEquals(AppConfig.HOWTO, tab.dataString)
        assertTrue(tab.extras!!.containsKey(CustomTabHelper.EXTRA_CUSTOM_TABS_SESSION))
    }
}
