/*
 * Tests the shelf screen's five tabs and its offline mode against a stub backend. The test fills
 * the backend through the app's own API repositories before any screen opens. openLandingWithShelf
 * signs in, seeds loans, queues, reviews, access history, an order and a donation, and marks the
 * single invoice paid before starting the landing screen. profileMenuShelf then reaches ShelfAct
 * through the profile menu. Row contents are read by forcing a fixed-size layout on each
 * RecyclerView and collecting its children's texts. Row actions go through the popup menu and the
 * confirmation sheet, and assertions check both the screen and the backend's tables.
 */
package mam.reader.ilibrary.shelf

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.GridView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.zalvivio.core.utils.Constant
import com.zalvivio.core.utils.getApplicationName
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import com.zalvivio.ilibrarycore.api.MccpAgentApiElibraryRepository
import com.zalvivio.ilibrarycore.db.LocalELibraryDB
import com.zalvivio.ilibrarycore.model.AllActivityModel
import com.zalvivio.ilibrarycore.model.DynamicMenu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.dialog.BottomSheetFragment
import mam.reader.ilibrary.landing.LandingPageAct
import mam.reader.ilibrary.landing.backendRows
import mam.reader.ilibrary.landing.fragment
import mam.reader.ilibrary.landing.fragment_home.ActivityFragment
import mam.reader.ilibrary.landing.tab
import mam.reader.ilibrary.landing.texts
import mam.reader.ilibrary.shelf.fragment.DonationFragment
import mam.reader.ilibrary.shelf.fragment.HistoryFragment
import mam.reader.ilibrary.shelf.fragment.LoanFragment
import mam.reader.ilibrary.shelf.fragment.QueueFragment
import mam.reader.ilibrary.shelf.fragment.ReviewFragment
import mam.reader.ilibrary.shelf.more.LoanPeriodAct
import mam.reader.ilibrary.shelf.more.ShelfLoanAudioVideoMoreAct
import mam.reader.ilibrary.shelf.more.ShelfLoanBookMoreAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendServer
import java.io.File
import java.net.URL

class ShelfTest : AppTest() {


    /**
     * Set by openLandingWithShelf; the offline test reads its base URL to fetch a book file.
     */
    private lateinit var server: BackendServer

    /**
     * Ani's shelf as the app's own calls fill it: two loans, two queued books (one whose only copy
     * Budi holds), two reviews, a video, an audio and a news item seen, and one paid donation.
     */
    private fun openLandingWithShelf(): LandingPageAct {
        server = AppRunner.backend()
        AppRunner.online()
        AppRunner.signIn("ani@example.test")
        // Both repositories come from Koin by qualifier. Seeding goes through them, so the backend
        // holds what the app itself would have sent.
        val mccp = GlobalContext.get().get<MccpAgentApiElibraryRepository>(named("mccp"))
        val api = GlobalContext.get().get<ApiELibraryRepository>(named("api"))
        // Builds a JSON body in which numbers stay numeric and anything else becomes its string
        // form. For example, rating_level 4 stays a number while book ids are strings.
        fun body(vararg pairs: Pair<String, Any>) = JsonObject().apply {
            pairs.forEach { (k, v) -> if (v is Number) addProperty(k, v) else addProperty(k, v.toString()) }
        }
        runBlocking {
            // Seeds two loans for u-1 (b-1 and b-3) and one for u-2 on b-2. The loan tab should
            // therefore show two books and not b-2's title.
            for ((user, book) in listOf("u-1" to "b-1", "u-1" to "b-3", "u-2" to "b-2"))
                mccp.bookBorrow(body("user_id" to user, "book_id" to book, "epustaka_id" to "e-1"))
            // b-2 is queued while another user holds its loan.
            for (book in listOf("b-2", ATLAS)) api.createUserQueue(body("book_id" to book))
            for (book in listOf("b-1", "b-3")) api.addReviewAndRatingBook(body("book_id" to book, "rating_level" to 4, "rating_comment" to "Bagus"))
            for (content in listOf("m-1", "m-3", "m-4", "n-1")) api.collectionAccessHistory(body("epustaka_collection_id" to content))
            api.addOrderBox(body("order_type_id" to "b-1", "epustaka_id" to "e-2", "number_of_copy" to 2))
            api.createDonation(body("payment_type" to "BANK_TRANSFER_A"))
        }
        // Exactly one transaction exists after seeding, and single() fails otherwise. Its invoice
        // is marked paid on the server, and the returned flag must be true.
        assertTrue(server.markInvoicePaid(backendRows("transactions").single().get("id").asString))
        val landing = AppRunner.start() as LandingPageAct
        // A long settle lets the landing screen's initial requests finish.
        AppRunner.settle(4000)
        return landing
    }

    /**
     * Empties the queue of started intents, so the next lookup sees only what the following tap
     * starts.
     */
    private fun drainStarted() {
        while (AppRunner.nextStarted() != null) Unit
    }

    private fun profileMenuShelf(landing: LandingPageAct): ShelfAct {
        landing.tab(R.id.menu_landing_profile)
        val grid = landing.findViewById<GridView>(R.id.gv_menu)
        // The menu arrives from the backend; runCatching covers the adapter still being null or
        // empty.
        AppRunner.waitFor { runCatching { (0 until grid.adapter.count).any { (grid.adapter.getItem(it) as DynamicMenu.Data).name == "shelf" } }.getOrDefault(false) }
        val shelf = (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as DynamicMenu.Data).name == "shelf" }
        drainStarted()
        // A null view is enough to fire the grid's item listener for that position.
        grid.performItemClick(null, shelf, 0)
        return openNext(ShelfAct::class.java.name) as ShelfAct
    }

    private fun openNext(className: String): android.app.Activity {
        // When nothing starts within the wait, the failure names the screen that was expected.
        val intent = AppRunner.awaitStarted() ?: throw AssertionError("no screen started, expected $className")
        assertEquals(className, intent.component!!.className)
        return AppRunner.launch(intent).also { AppRunner.settle(3000) }
    }

    /** Brings the tab of this fragment to the front, in the order ShelfTabs builds them. */
    private inline fun <reified T : Fragment> ShelfAct.showTab(): T {
        // The order must match ShelfTabs. A fragment class missing from this list gives index -1.
        val order = listOf(LoanFragment::class, QueueFragment::class, HistoryFragment::class, ReviewFragment::class, DonationFragment::class)
        findViewById<ViewPager2>(R.id.view_pager).currentItem = order.indexOf<Any>(T::class)
        AppRunner.settle(1000)
        // Returns the first attached fragment of that type, which exists once the pager has
        // created the page.
        return supportFragmentManager.fragments.first { it is T } as T
    }

    private fun Fragment.list(): RecyclerView = requireView().findViewById(R.id.rv_content)

    /** The texts the list's rows show, in order. */
    private fun RecyclerView.rowTexts(): List<String> {
        // An explicit 480×800 measure and layout binds the rows that fit in that area. Rows below
        // it have no child view and are not read.
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 800)
        // Collects the texts of all bound children, flattened in child order.
        return (0 until childCount).flatMap { getChildAt(it).texts() }
    }

    private fun RecyclerView.rowView(position: Int, id: Int): View {
        // Called only for its layout, so that the holder at this position is bound.
        rowTexts()
        return findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    /** Picks the item from the row menu that the app's popup shows. */
    private fun chooseFromMenu(id: Int) {
        // The popup is read after a short settle, taking the latest window, which is the one the
        // tap opened.
        AppRunner.settle(300)
        val window = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // Searches the popup's content depth-first for the first ListView.
        fun find(v: View): ListView? = v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val list = find(window.contentView)!!
        // Matches entries by menu item id, so their order in the popup does not matter.
        val index = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == id }
        // Builds the row view from the adapter, so the click carries a real view, position and id.
        list.performItemClick(list.adapter.getView(index, null, list), index, list.adapter.getItemId(index))
        AppRunner.settle(300)
    }

    /**
     * The sheet is looked up in the given manager, which differs by flow. The loan tab hosts it in
     * its child manager; the other flows use the activity's manager.
     */
    private fun confirmSheet(fragments: FragmentManager) {
        AppRunner.settle(300)
        // last() picks the most recently added sheet when more than one is attached.
        fragments.fragments.filterIsInstance<BottomSheetFragment>().last().requireView().findViewById<View>(R.id.btn_yes).performClick()
        AppRunner.settle(2000)
    }

    @Test
    fun myShelfOpensFromTheProfileMenuAndTheDashboardWithItsTabsAndMyLoans() {
        val landing = openLandingWithShelf()
        val shelf = profileMenuShelf(landing)
        val tabs = shelf.findViewById<TabLayout>(R.id.tab_layout)
        // The labels follow the order showTab uses: loan, queue, history, review, donation.
        assertEquals(listOf("Loan rack", "Queue", "Visit history", "List of review", "Donation"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // Waits for both of u-1's loans; the other user's b-2 loan must not appear.
        AppRunner.waitFor { shelf.showTab<LoanFragment>().list().rowTexts().containsAll(listOf("Laskar Pelangi Kecil", "Sejarah Nusantara")) }
        val loans = shelf.showTab<LoanFragment>().list().rowTexts()
        assertTrue(loans.toString(), loans.containsAll(listOf("Laskar Pelangi Kecil", "Sejarah Nusantara")))
        assertFalse(loans.contains("Fisika Dasar"))

        // The dashboard's current-loans section opens the same shelf with its "more" button.
        landing.tab(R.id.menu_landing_home)
        val dashboard = landing.fragment<ActivityFragment>().list()
        // Finds the section whose layout value is 2, which holds the more button tapped below.
        AppRunner.waitFor { (dashboard.adapter as BaseRecyclerAdapter).listData.any { (it as AllActivityModel).layout == 2 } }
        val index = (dashboard.adapter as BaseRecyclerAdapter).listData.indexOfFirst { (it as AllActivityModel).layout == 2 }
        // Scrolling it into view binds its holder before the button is looked up.
        dashboard.scrollToPosition(index)
        AppRunner.settle(500)
        drainStarted()
        dashboard.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.btn_show_more).performClick()
        assertEquals(ShelfAct::class.java.name, AppRunner.nextStarted()!!.component!!.className)
    }

    @Test
    fun returningABookFreesItsCopyOnTheServerAndDropsItFromMyLoans() {
        val shelf = profileMenuShelf(openLandingWithShelf())
        val list = shelf.showTab<LoanFragment>().list()
        AppRunner.waitFor { list.rowTexts().containsAll(listOf("Laskar Pelangi Kecil", "Sejarah Nusantara")) }
        val before = list.rowTexts()
        // Turns the order of the two titles in the row texts into an adapter position. For
        // example, if Sejarah Nusantara comes first, Laskar Pelangi Kecil is at position 1.
        val position = listOf("Laskar Pelangi Kecil", "Sejarah Nusantara").sortedBy { before.indexOf(it) }.indexOf("Laskar Pelangi Kecil")

        list.rowView(position, R.id.iv_more_option).performClick()
        chooseFromMenu(R.id.menu_return_book)
        // The return's confirmation sheet lives in the loan tab's child fragment manager.
        confirmSheet(shelf.supportFragmentManager.fragments.first { it is LoanFragment }.childFragmentManager)
        // The row goes when the return is answered.
        AppRunner.waitFor { list.rowTexts().let { "Sejarah Nusantara" in it && "Laskar Pelangi Kecil" !in it } }

        // The backend marks the loan returned rather than deleting the row.
        val loan = backendRows("loans").single { it.get("book_id").asString == "b-1" }
        assertTrue(loan.get("returned").asBoolean)
        val book = runBlocking { GlobalContext.get().get<ApiELibraryRepository>(named("api")).getBookDetail("b-1", "e-1") }.body()!!.data
        // After the return, b-1 in e-1 reports two available copies.
        assertEquals(2, book.availableQty)
        val after = list.rowTexts()
        assertFalse(after.contains("Laskar Pelangi Kecil"))
        assertTrue(after.contains("Sejarah Nusantara"))
    }

    @Test
    fun withoutAConnectionTheShelfReadsTheBooksKeptOnTheDeviceAndRefusesOneNotDownloaded() {
        openLandingWithShelf()
        // The dashboard kept both loans on the local shelf; the book's file is downloaded as the
        // download service stores it.
        val app = RuntimeEnvironment.getApplication()
        // The book directory for this application name is created if it is missing.
        val books = Constant.bookDirectory(app.getApplicationName()).apply { mkdirs() }
        // The bytes come from the stub server's storage path for b-1.
        File(books, "ani@example.test_b-1.epub").writeBytes(URL(server.baseUrl() + "storage/books/b-1.epub").readBytes())
        // The dashboard keeps the loans on a background thread: wait until both rows are there.
        assertTrue(AppRunner.waitFor { runBlocking(Dispatchers.IO) { LocalELibraryDB(app).bookShelfLocalDao().loadAllAvailableData() }.size == 2 })
        // Only b-1 is marked downloaded, so b-3 stays undownloaded for the refusal check below.
        runBlocking(Dispatchers.IO) { LocalELibraryDB(app).bookShelfLocalDao().updateDownloadStatus("b-1", true) }
        // Closing all screens and draining the queue lets the shelf start anew below.
        AppRunner.closeScreens()
        drainStarted()

        // With the network off, AppRunner.start returns the shelf, and the next assertion checks
        // that it is in offline mode.
        AppRunner.online(connected = false)
        val shelf = AppRunner.start() as ShelfAct
        AppRunner.settle(2000)
        assertTrue(shelf.isOfflineMode)
        val tabs = shelf.findViewById<TabLayout>(R.id.tab_layout)
        // Offline, the shelf shows a single tab, the loan rack.
        assertEquals(listOf(shelf.getString(R.string.label_loan_rack)), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(tabs.isShown)
        val list = shelf.showTab<LoanFragment>().list()
        val both = listOf("Laskar Pelangi Kecil", "Sejarah Nusantara")
        // The first read of the device's shelf shows both, with no pull to refresh.
        AppRunner.waitFor { list.rowTexts().containsAll(both) }
        val rows = list.rowTexts()
        assertTrue(rows.toString(), rows.containsAll(both))

        // Orders the titles by their place in the row texts to give each book's adapter position.
        val order = both.sortedBy { rows.indexOf(it) }
        list.findViewHolderForAdapterPosition(order.indexOf("Sejarah Nusantara"))!!.itemView.performClick()
        // The book that is not downloaded only shows a toast and starts nothing.
        assertEquals("Buku belum terdownload", ShadowToast.getTextOfLatestToast())
        assertNull(AppRunner.nextStarted())

        list.findViewHolderForAdapterPosition(order.indexOf("Laskar Pelangi Kecil"))!!.itemView.performClick()
        // The downloaded book starts the reader activity, checked by its class name.
        assertEquals("com.zalvivio.bookreader.activities.BookReaderActivity", AppRunner.awaitStarted()!!.component!!.className)
    }

    @Test
    fun myQueueListsBothBooksAndCancellingOneLeavesTheServerQueue() {
        val shelf = profileMenuShelf(openLandingWithShelf())
        val list = shelf.showTab<QueueFragment>().list()
        AppRunner.waitFor { list.rowTexts().containsAll(listOf("Fisika Dasar", "Atlas Nusantara")) }
        val rows = list.rowTexts()
        assertTrue(rows.toString(), rows.containsAll(listOf("Fisika Dasar", "Atlas Nusantara")))

        // The same order-to-position step as in the return test, here for the queued books.
        val position = listOf("Fisika Dasar", "Atlas Nusantara").sortedBy { rows.indexOf(it) }.indexOf("Fisika Dasar")
        list.rowView(position, R.id.iv_more_option).performClick()
        chooseFromMenu(R.id.menu_exit_queue)
        // Here the sheet is hosted by the activity's own manager.
        confirmSheet(shelf.supportFragmentManager)
        AppRunner.waitFor { ShadowToast.getTextOfLatestToast() == shelf.getString(R.string.label_successfully_delete_queue) }

        // Only the ATLAS entry remains in u-1's server queue.
        assertEquals(listOf(ATLAS), backendRows("queues").filter { it.get("user_id").asString == "u-1" }.map { it.get("book_id").asString })
        assertEquals(shelf.getString(R.string.label_successfully_delete_queue), ShadowToast.getTextOfLatestToast())
        assertFalse(list.rowTexts().contains("Fisika Dasar"))
    }

    @Test
    fun myHistoryShowsEachKindAndItsFullListRemovesAVideo() {
        val shelf = profileMenuShelf(openLandingWithShelf())
        val history = shelf.showTab<HistoryFragment>().list()
        AppRunner.waitFor { history.adapter!!.itemCount == 4 } // books, audio, video and articles each come in their own answer
        // The four sections with their covers are taller than a screen: read it at the top and scrolled to its end.
        val sections = history.rowTexts() + history.run { scrollToPosition(adapter!!.itemCount - 1); rowTexts() }
        // Scrolling back to the top lets section lookups start from the first row.
        history.scrollToPosition(0)

        // Books, audio, video and articles, each with its count and its latest items.
        for (kind in listOf(R.string.profile_info_book_read_history, R.string.profile_info_audio_play_history, R.string.profile_info_video_play_history))
            assertTrue(sections.toString(), sections.contains(shelf.getString(kind)))
        assertTrue(sections.toString(), sections.containsAll(listOf("Article", "Membaca Itu Seru", "Pekan Literasi Dimulai")))
        // Returns the index of the section whose row shows this label. rowView lays out the list
        // so each holder is bound before its texts are read.
        fun section(label: String) = (0 until history.adapter!!.itemCount).first { history.rowView(it, R.id.ll_more_history); history.findViewHolderForAdapterPosition(it)!!.itemView.texts().contains(label) }

        drainStarted()
        history.rowView(section(shelf.getString(R.string.profile_info_book_read_history)), R.id.ll_more_history).performClick()
        // The book section's more link opens the full book history.
        val books = openNext(ShelfLoanBookMoreAct::class.java.name)
        AppRunner.waitFor { books.findViewById<RecyclerView>(R.id.rv_content).rowTexts().containsAll(listOf("Laskar Pelangi Kecil", "Sejarah Nusantara")) }
        val bookRows = books.findViewById<RecyclerView>(R.id.rv_content).rowTexts()
        assertTrue(bookRows.toString(), bookRows.containsAll(listOf("Laskar Pelangi Kecil", "Sejarah Nusantara")))

        history.rowView(section(shelf.getString(R.string.profile_info_video_play_history)), R.id.ll_more_history).performClick()
        val videos = openNext(ShelfLoanAudioVideoMoreAct::class.java.name) as ShelfLoanAudioVideoMoreAct
        val list = videos.findViewById<RecyclerView>(R.id.rv_content)
        AppRunner.waitFor { list.rowTexts().containsAll(listOf("Eksperimen Sederhana", "Tur Perpustakaan")) }
        val rows = list.rowTexts()
        assertTrue(rows.toString(), rows.containsAll(listOf("Eksperimen Sederhana", "Tur Perpustakaan")))
        // Finds the row position of Tur Perpustakaan from the title order, as in the loan test.
        val position = listOf("Eksperimen Sederhana", "Tur Perpustakaan").sortedBy { rows.indexOf(it) }.indexOf("Tur Perpustakaan")
        list.rowView(position, R.id.iv_more_option).performClick()
        chooseFromMenu(R.id.menu_delete_video)
        confirmSheet(videos.supportFragmentManager)
        // Of the seeded m-1, m-3, m-4 and n-1, the deleted video m-4 is gone and the other three
        // remain.
        AppRunner.waitFor { backendRows("history").filter { it.get("user_id").asString == "u-1" }.map { it.get("content_id").asString }.sorted() == listOf("m-1", "m-3", "n-1") }

        assertEquals(listOf("m-1", "m-3", "n-1"), backendRows("history").filter { it.get("user_id").asString == "u-1" }
            .map { it.get("content_id").asString }.sorted())
        assertFalse(list.rowTexts().contains("Tur Perpustakaan"))
    }

    @Test
    fun myReviewsListTheBooksIReviewed() {
        val shelf = profileMenuShelf(openLandingWithShelf())
        AppRunner.waitFor { shelf.showTab<ReviewFragment>().list().rowTexts().containsAll(listOf("Laskar Pelangi Kecil", "Sejarah Nusantara")) }
        val rows = shelf.showTab<ReviewFragment>().list().rowTexts()
        assertTrue(rows.toString(), rows.containsAll(listOf("Laskar Pelangi Kecil", "Sejarah Nusantara")))
        // b-2 was not reviewed, so its title is absent.
        assertFalse(rows.contains("Fisika Dasar"))
    }

    @Test
    fun myDonatedBooksListAndTheLoanPeriodSettingOpensAfterItsWelcome() {
        val shelf = profileMenuShelf(openLandingWithShelf())
        val donation = shelf.showTab<DonationFragment>()
        // The only order box was for b-1, so only that title is listed.
        AppRunner.waitFor { donation.list().rowTexts().contains("Laskar Pelangi Kecil") }
        val rows = donation.list().rowTexts()
        assertTrue(rows.toString(), rows.contains("Laskar Pelangi Kecil"))
        assertFalse(rows.contains("Sejarah Nusantara"))

        drainStarted()
        donation.requireView().findViewById<View>(R.id.ib_setting).performClick()
        // The first tap shows a welcome sheet that must be confirmed before the loan period screen
        // opens.
        confirmSheet(shelf.supportFragmentManager)
        val period = openNext(LoanPeriodAct::class.java.name)
        AppRunner.waitFor { period.window.decorView.texts().containsAll(listOf("Buku Pink Syalalalala", "Harianku Bersamamu")) }
        assertTrue(period.window.decorView.texts().containsAll(listOf("Buku Pink Syalalalala", "Harianku Bersamamu")))
        // Once welcomed, the setting opens straight away.
        donation.requireView().findViewById<View>(R.id.ib_setting).performClick()
        // No sheet this time: the tap starts the screen at once.
        assertEquals(LoanPeriodAct::class.java.name, AppRunner.nextStarted()!!.component!!.className)
    }

    private companion object {
        /**
         * Book id of the second queued book, used both in seeding and in the queue assertion.
         */
        const val ATLAS = "5f0c6a8e-2b7d-4c1e-9a3f-7d8e1b2c4a60"
    }
}
