/*
 * Robolectric tests of the news screens. Each test signs in against the backend, finds the home
 * list's news section and follows its show-more button into the news list. openNewsList does that
 * shared setup and returns the list activity once its adapter holds titles. titles reads the
 * adapter's data rather than the views, so rows off screen still count. Started intents are caught
 * with AppRunner.awaitStarted and launched by hand, and the screen beneath is covered first.
 */
package mam.reader.ilibrary.feeds

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.ilibrarycore.model.AllActivityModel
import com.zalvivio.ilibrarycore.model.ArticleListModel
import com.zalvivio.ilibrarycore.model.FilterNewsModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.feeds.FeedsKit.all
import mam.reader.ilibrary.feeds.FeedsKit.texts
import mam.reader.ilibrary.landing.adapter.ActivityCategoryAdapter
import mam.reader.ilibrary.news.NewsCategoryFilterAct
import mam.reader.ilibrary.news.NewsDetailsAct
import mam.reader.ilibrary.news.NewsMoreAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** NEWS-1..3: the news list reached from the home tab's news section, its category filter and an article. */
class NewsTest : AppTest() {

    /**
     * The titles the backend serves for this member, in the order the list must show them; the
     * filter test compares against this list again after its reset.
     */
    private val published = listOf("Lomba Resensi", "Jam Layanan Baru", "Pekan Literasi Dimulai",
        "Buku Baru Tiba", "Lomba Membaca", "Perpustakaan Kelas", "Libur Sekolah", "Ujian Semester")

    /** The home tab's news section "show more", whatever the section looks like. */
    private fun openNewsList(): NewsMoreAct {
        AppRunner.backend()
        AppRunner.online()
        AppRunner.signIn("ani@example.test")
        val landing = AppRunner.start()
        // Waits until the sections adapter holds an item whose layout is 9. runCatching turns a
        // list or adapter that is not there yet into false, so the wait retries instead of
        // failing.
        AppRunner.waitFor { runCatching { FeedsKit.items<AllActivityModel>(all(landing.window.decorView).filterIsInstance<RecyclerView>()
            .first { it.adapter is ActivityCategoryAdapter }).any { it.layout == 9 } }.getOrDefault(false) } // the news section's answer
        // The news section is the home list's last one: the list is scrolled until it is laid out.
        val label = landing.getString(R.string.label_todays_news)
        // Takes the first RecyclerView driven by the sections adapter; any other list in the
        // window is ignored.
        val sections = all(landing.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is ActivityCategoryAdapter }
        // Finds the laid-out section row showing the news label and returns its show-more button,
        // or null while that row is off screen.
        fun newsMore() = (0 until sections.childCount).map { sections.getChildAt(it) }
            .firstOrNull { texts(it).contains(label) }?.let { FeedsKit.inside<View>(it, R.id.btn_show_more) }
        var more = newsMore()
        // Scrolls one position at a time and stops once the button appears; if it never does, the
        // !! below fails the test.
        for (position in 0 until sections.adapter!!.itemCount) {
            if (more != null) break
            sections.scrollToPosition(position)
            AppRunner.settle(300)
            more = newsMore()
        }
        more!!
        more.performClick()
        // The click only records a started intent; the list screen is launched by hand after the
        // landing screen is covered.
        val intent = AppRunner.awaitStarted()!!
        FeedsKit.cover(landing)
        // Returns only once the adapter has titles, since the articles arrive after the screen
        // starts.
        return (AppRunner.launch(intent) as NewsMoreAct).also { news -> AppRunner.waitFor { titles(news).isNotEmpty() } }
    }

    /**
     * The list sits inside an included swipe layout, so the lookup goes through that container's
     * id first.
     */
    private fun list(activity: Activity): RecyclerView =
        activity.findViewById<ViewGroup>(R.id.inc_swipe_recycler_view).findViewById(R.id.rv_content)

    /**
     * A title that is null fails the test at once.
     */
    private fun titles(activity: Activity): List<String> = FeedsKit.items<ArticleListModel.Data>(list(activity)).map { it.newsTitle!! }

    @Test
    fun theNewsListShowsPublishedArticlesNewestFirstAndSearches() {
        val news = openNewsList()
        assertEquals(published, titles(news))

        val search = all(news.window.decorView).filterIsInstance<SearchView>().first()
        // Submits the lower-case query, which must narrow the list to the one title containing it;
        // the wait ends only when the list holds exactly that title.
        search.setQuery("jam", true)
        AppRunner.waitFor { titles(news) == listOf("Jam Layanan Baru") }
        assertEquals(listOf("Jam Layanan Baru"), titles(news))
    }

    @Test
    fun anArticleOpensWithItsTextFromTheList() {
        val news = openNewsList()
        // The index comes from adapter order, and scrolling there makes sure the row is laid out
        // before its texts are read.
        val row = FeedsKit.rowAt(list(news), titles(news).indexOf("Jam Layanan Baru"))
        assertTrue(texts(row).containsAll(listOf("Jam Layanan Baru", "Budi Santoso")))
        row.performClick()
        val intent = AppRunner.awaitStarted()!!
        // The row's click carries the article's backend id as the news_id extra.
        assertEquals("n-2", intent.getStringExtra("news_id"))
        FeedsKit.cover(news)
        val article = AppRunner.launch(intent) as NewsDetailsAct
        AppRunner.waitFor { article.findViewById<TextView>(R.id.tv_news_title).text.isNotEmpty() }
        assertEquals("Jam Layanan Baru", article.findViewById<TextView>(R.id.tv_news_title).text.toString())
        assertEquals("Budi Santoso", article.findViewById<TextView>(R.id.tv_news_creator).text.toString())
        assertTrue(article.findViewById<View>(R.id.wv_news_content).isShown)
        // The details screen loads its body with a base URL, so the body is found in the shadow's
        // lastLoadDataWithBaseURL and not in lastLoadData.
        val body = shadowOf(article.findViewById<WebView>(R.id.wv_news_content)).lastLoadDataWithBaseURL.data
        assertTrue(body.contains("Layanan buka hingga pukul 20.00."))
    }

    @Test
    fun aCategoryFilterNarrowsTheListAndTheResetWidensItAgain() {
        val news = openNewsList()
        // Clicks the menu item through the shadow; this starts the filter screen, whose intent is
        // caught on the next line.
        shadowOf(news).clickMenuItem(R.id.menu_filter)
        val intent = AppRunner.awaitStarted()!!
        val filter = AppRunner.launch(intent).also { AppRunner.settle(3000) } as NewsCategoryFilterAct
        val categories = filter.findViewById<ViewGroup>(R.id.inc_l_swipe_recycler_view).findViewById<RecyclerView>(R.id.rv_content)
        // Waits for the two categories the backend serves and then checks their ids in adapter
        // order.
        AppRunner.waitFor { FeedsKit.items<FilterNewsModel>(categories).size == 2 }
        assertEquals(listOf("nc-1", "nc-2"), FeedsKit.items<FilterNewsModel>(categories).map { it.categoryId })
        assertTrue(texts(FeedsKit.rowAt(categories, 1)).contains("Pengumuman"))
        // Selecting the first category and confirming must finish the filter screen with that
        // category's id as its result extra.
        FeedsKit.rowAt(categories, 0).performClick()
        AppRunner.settle(500)
        filter.findViewById<View>(R.id.btn_yes).performClick()
        assertTrue(filter.isFinishing)
        assertEquals("nc-1", shadowOf(filter).resultIntent.getStringExtra("category_id"))

        // Robolectric does not pass results back on its own, so receiveResult hands the filter's
        // result intent to the news screen; only the category's two articles must then remain.
        shadowOf(news).receiveResult(intent, Activity.RESULT_OK, shadowOf(filter).resultIntent)
        AppRunner.waitFor { titles(news).size == 2 }
        assertEquals(listOf("Lomba Resensi", "Pekan Literasi Dimulai"), titles(news))

        // The reset button drops the category, and all eight titles must return in their original
        // order.
        news.findViewById<View>(R.id.btn_refresh_filter).performClick()
        AppRunner.waitFor { titles(news).size == published.size }
        assertEquals(published, titles(news))
    }
}
