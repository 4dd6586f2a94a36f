/*
 * Tests of the home tab inside LandingPageAct, each opened through openLanding with a signed-in
 * user. They tap banners, sub-tab buttons and dashboard rows, then check three things: what was
 * started, read from AppRunner's queue of started intents; what each BaseRecyclerAdapter holds;
 * and what the local shelf database stores. Data reaches the screen and the database from
 * background work, so each check first polls with AppRunner.waitFor.
 */
package mam.reader.ilibrary.landing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.api.MccpAgentApiElibraryRepository
import com.zalvivio.ilibrarycore.db.LocalELibraryDB
import com.zalvivio.ilibrarycore.model.AllActivityModel
import com.zalvivio.ilibrarycore.model.MediaModel
import com.zalvivio.ilibrarycore.model.ServiceModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.landing.fragment.HomePageFragment
import mam.reader.ilibrary.landing.fragment_home.ActivityFragment
import mam.reader.ilibrary.landing.fragment_home.PodCastGeneralFragment
import mam.reader.ilibrary.landing.fragment_home.VlogGeneralFragment
import mam.reader.ilibrary.video.VideoDetailWithExoAct
import mam.reader.ilibrary.webview.WebViewAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

class HomeTabTest : AppTest() {

    /**
     * Polls nextStarted() until it returns null, so intents started while the landing loaded are
     * not taken for ones a later tap starts.
     */
    private fun drainStarted() {
        while (AppRunner.nextStarted() != null) Unit
    }

    /** Brings the banner with this title to the front and taps its image. */
    private fun tapBanner(pager: ViewPager, titles: List<String>, title: String) {
        // At once, before the carousel's own timer moves it on.
        pager.setCurrentItem(titles.indexOf(title), false)
        // ViewPager keeps only pages near the current one as children, and child order need not
        // match page order, so the page is found by its title text.
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.item_banner_tvTitle).text == title }
        page.findViewById<View>(R.id.item_banner_ivImage).performClick()
    }

    @Test
    fun bannersOpenTheirBookOrLinkAndAMistypedBookLinkOpensNothing() {
        // Citra's school adds its own banner, a video.
        val landing = openLanding("citra@example.test")
        val pager = landing.findViewById<ViewPager>(R.id.view_pager_banner)
        val titles = listOf("Pekan Literasi", "Film Pendek", "Buku Pilihan", "Koleksi Sejarah")
        // The banners come from the backend after launch, so the test waits until all four titles
        // are in the adapter.
        AppRunner.waitFor { pager.adapter?.count == titles.size }
        assertEquals(titles.size, pager.adapter!!.count)
        drainStarted()

        tapBanner(pager, titles, "Buku Pilihan")
        val book = AppRunner.nextStarted()!!
        assertEquals(BookDetailAct::class.java.name, book.component!!.className)
        assertEquals("5f0c6a8e-2b7d-4c1e-9a3f-7d8e1b2c4a60", book.getStringExtra("book_id"))

        tapBanner(pager, titles, "Pekan Literasi")
        val web = AppRunner.nextStarted()!!
        assertEquals(WebViewAct::class.java.name, web.component!!.className)
        assertEquals("https://elibrary.example.test/news/n-1", web.getStringExtra("url"))

        tapBanner(pager, titles, "Film Pendek")
        val video = AppRunner.nextStarted()!!
        assertEquals(VideoDetailWithExoAct::class.java.name, video.component!!.className)
        assertEquals("9c4e2b7a-5d1f-4a8e-b3c6-0f7d2e9a1b58", video.getStringExtra("media_id"))

        // "b-3" is no book id: the banner says so and opens nothing.
        tapBanner(pager, titles, "Koleksi Sejarah")
        // The tap must start nothing, and the toast is the only sign that the link was rejected.
        assertNull(AppRunner.nextStarted())
        assertEquals("Link internal tidak valid.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun eachHomeSubTabShowsItsOwnList() {
        val landing = openLanding()
        val pager = landing.findViewById<ViewPager2>(R.id.vp_home_frag)
        // The inner ViewPager2 has four pages, and the book, vlog and podcast buttons must select
        // pages 1, 2 and 3 in turn.
        assertEquals(4, pager.adapter!!.itemCount)

        landing.findViewById<View>(R.id.btn_book_home_frag).performClick()
        AppRunner.settle(1000)
        assertEquals(1, pager.currentItem)
        landing.findViewById<View>(R.id.btn_v_log_home_frag).performClick()
        AppRunner.settle(2000)
        assertEquals(2, pager.currentItem)
        landing.findViewById<View>(R.id.btn_pod_cast_home_frag).performClick()
        AppRunner.settle(2000)
        assertEquals(3, pager.currentItem)

        // Collects the MediaModel titles a tab's adapter holds, skipping entries of any other
        // type. It returns a set, so neither order nor repeats matter.
        fun titles(tab: View) = (tab.findViewById<RecyclerView>(R.id.rv_content).adapter as BaseRecyclerAdapter)
            .listData.filterIsInstance<MediaModel>().map { it.mediaTitle }.toSet()
        // Each tab lists its own kind only (a first page of the seed's videos, or of its audio).
        val videos = setOf("Eksperimen Sederhana", "Tur Perpustakaan", "Membuat Kliping", "Lomba Bercerita", "Robot Mini", "Film Pendek", "Berkebun Sore", "Lukis Dinding")
        val audios = setOf("Membaca Itu Seru", "Kisah Pahlawan", "Dongeng Sebelum Tidur", "Resensi Buku Pekan Ini", "Tokoh Inspiratif", "Sastra Nusantara",
            "Tips Belajar", "Cerpen Minggu", "Dongeng Kecil", "Kuis Sore", "Tips Menulis", "Resensi Buku")
        // requireView throws while a fragment has no view, so runCatching counts a throw as not
        // yet loaded instead of failing the wait.
        AppRunner.waitFor { runCatching { titles(landing.fragment<VlogGeneralFragment>().requireView()).isNotEmpty() && titles(landing.fragment<PodCastGeneralFragment>().requireView()).isNotEmpty() }.getOrDefault(false) }
        val vlog = titles(landing.fragment<VlogGeneralFragment>().requireView())
        val podcast = titles(landing.fragment<PodCastGeneralFragment>().requireView())
        // Each list must hold one known title and nothing outside its own set, so a video in the
        // podcast list, or the reverse, fails. The message shows the actual set.
        assertTrue(vlog.toString(), vlog.contains("Tur Perpustakaan") && videos.containsAll(vlog))
        assertTrue(podcast.toString(), podcast.contains("Membaca Itu Seru") && audios.containsAll(podcast))
        assertTrue(landing.fragment<HomePageFragment>().isVisible)
    }

    /** The outer dashboard list and the row that holds the section of this layout. */
    private fun dashboardRow(landing: LandingPageAct, layout: Int): View {
        val list = landing.fragment<ActivityFragment>().requireView().findViewById<RecyclerView>(R.id.rv_content)
        // The dashboard rows arrive asynchronously, so the wait lasts until some row carries the
        // wanted layout value.
        AppRunner.waitFor { (list.adapter as BaseRecyclerAdapter).listData.any { (it as AllActivityModel).layout == layout } }
        val index = (list.adapter as BaseRecyclerAdapter).listData.indexOfFirst { (it as AllActivityModel).layout == layout }
        // RecyclerView binds only rows near the visible range, so the list scrolls to the row and
        // settles first. Without that, findViewHolderForAdapterPosition could return null.
        list.scrollToPosition(index)
        AppRunner.settle(500)
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    @Test
    fun myLoansShowOnTheDashboardAndAreKeptOnTheLocalShelf() {
        // The hook runs after sign-in but before the launch, so both loans already exist on the
        // backend when the dashboard first loads.
        val landing = openLanding {
            // The repository is taken from Koin under the "mccp" qualifier and called inside
            // runBlocking, so both borrows finish before the activity starts.
            val mccp = GlobalContext.get().get<MccpAgentApiElibraryRepository>(named("mccp"))
            runBlocking {
                for (book in listOf("b-1", "b-3")) mccp.bookBorrow(JsonObject().apply {
                    addProperty("user_id", "u-1"); addProperty("book_id", book); addProperty("epustaka_id", "e-1")
                })
            }
        }
        // The layout 2 row must show both borrowed titles, and containsAll lets it show other text
        // as well.
        val loans = dashboardRow(landing, 2).texts()
        assertTrue(loans.toString(), loans.containsAll(listOf("Laskar Pelangi Kecil", "Sejarah Nusantara")))

        val shelf = LocalELibraryDB(RuntimeEnvironment.getApplication()).bookShelfLocalDao()
        // Shelf writes land off the main thread, so the wait polls with one query per book id on
        // Dispatchers.IO until both rows exist.
        AppRunner.waitFor { runBlocking(Dispatchers.IO) { listOf("b-1", "b-3").flatMap { shelf.getBooksByBookId(it) } }.size == 2 }
        val stored = runBlocking(Dispatchers.IO) { listOf("b-1", "b-3").flatMap { shelf.getBooksByBookId(it) } }
        // The expected order follows the id list, b-1 then b-3, because the results are flattened
        // in that order.
        assertEquals(listOf("Laskar Pelangi Kecil", "Sejarah Nusantara"), stored.map { it.bookTitle })
    }

    @Test
    fun partnerEResourcesListFromTheAssetAndPerpusnasOpensSignedIn() {
        val landing = openLanding()
        val row = dashboardRow(landing, 8)
        val services = row.findViewById<RecyclerView>(R.id.rv_content_detail)
        val entries = (services.adapter as BaseRecyclerAdapter).listData.map { it as ServiceModel.Data }
        assertEquals(listOf("Perpusnas e-Resources", "Digital Services"), entries.map { it.title })
        assertEquals("https://example.org/digital-services", entries[1].link)

        drainStarted()
        // The first service entry must open a WebViewAct whose url is the backend base plus a path
        // carrying the signed-in user's id.
        services.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = AppRunner.nextStarted()!!
        assertEquals(WebViewAct::class.java.name, opened.component!!.className)
        // The base is read from the same ilibrary.backend system property the run uses, with the
        // local default when the property is unset.
        assertEquals(System.getProperty("ilibrary.backend", "http://127.0.0.1:8765/") + "web/e-resources?user=u-1", opened.getStringExtra("url"))
    }
}
