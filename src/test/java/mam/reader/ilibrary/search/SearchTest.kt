/*
 * Holds shared helpers for driving screens in the tests, plus tests of the search screen. The
 * helpers follow one pattern: drain the queue of started intents, perform the tap, take the next
 * started intent and launch it as the system would, then settle. SearchAct helpers type and submit
 * a query, switch tabs, and find each tab's SearchFragment by its load_from argument.
 * SearchFragment helpers read the adapter's data, the bound rows and the empty-state view. The
 * tests cover book, audio and video results, empty and unmatched queries, and the people tab's
 * suggestions and follow flow.
 */
package mam.reader.ilibrary.search

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.ProfileModel
import com.zalvivio.ilibrarycore.model.SearchMultimediaModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.audio.AudioDetailWithExoAct
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.dialog.BottomSheetWithIcon
import mam.reader.ilibrary.landing.backendRows
import mam.reader.ilibrary.landing.openLanding
import mam.reader.ilibrary.landing.texts
import mam.reader.ilibrary.profile.ProfileAct
import mam.reader.ilibrary.search.fragment.SearchFragment
import mam.reader.ilibrary.video.VideoDetailWithExoAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Empties the started-intent queue, so the next nextStarted or awaitStarted returns only what the
 * following action starts.
 */
internal fun drainStarted() {
    while (AppRunner.nextStarted() != null) Unit
}

/** Does what opens a screen and opens it, as the system would. */
internal fun follow(action: () -> Unit): Activity {
    // Draining first keeps an older intent from being launched in place of this action's intent.
    // The !! fails the test when nothing starts.
    drainStarted()
    action()
    return AppRunner.launch(AppRunner.awaitStarted()!!).also { AppRunner.settle(2000) }
}

/** Hands what a finished screen set as its result back to the screen that started it. */
internal fun returnResult(from: Activity, screen: Activity) {
    // Only a finished screen has a result to hand back.
    assertTrue(screen.isFinishing)
    // receiveResult takes the intent that started the screen, so the caller gets the screen's
    // result code and data as its activity result.
    shadowOf(from).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    AppRunner.settle(2000)
}

/**
 * Compares the fully qualified class name of the intent's target with the expected activity.
 */
internal fun Intent.opens(screen: Class<*>) = assertEquals(screen.name, component!!.className)

/** From the home tab's search bar, as a signed-in user. */
internal fun openSearch(): SearchAct =
    openLanding().let { landing -> follow { landing.findViewById<View>(R.id.txt_search).performClick() } as SearchAct }

/**
 * The query is typed and then submitted with the search button; the settle lets the tabs' requests
 * return.
 */
internal fun SearchAct.search(text: String) {
    findViewById<EditText>(R.id.etKey).setText(text)
    findViewById<View>(R.id.btn_search).performClick()
    AppRunner.settle(2000)
}

internal fun SearchAct.openTab(index: Int) {
    findViewById<TabLayout>(R.id.tab_layout).getTabAt(index)!!.select()
    AppRunner.settle(1500)
}

/** The page of a tab by its load_from: 1 books, 3 audio, 4 video, 5 people. */
internal fun SearchAct.page(loadFrom: Int): SearchFragment = supportFragmentManager.fragments
    .filterIsInstance<SearchFragment>().first { it.requireArguments().getInt("load_from") == loadFrom }

/**
 * Reads the adapter's data rather than views, so it also includes rows that are not laid out.
 */
internal fun SearchFragment.rows(): List<Any> =
    (requireView().findViewById<RecyclerView>(R.id.rv_search).adapter as BaseRecyclerAdapter).listData.toList()

/**
 * Only bound rows have a view holder. Until a row is laid out, the !! throws, which callers wrap
 * in runCatching while they wait.
 */
internal fun SearchFragment.row(index: Int): View =
    requireView().findViewById<RecyclerView>(R.id.rv_search).findViewHolderForAdapterPosition(index)!!.itemView

/**
 * True when the empty-data placeholder of the tab is visible.
 */
internal fun SearchFragment.notFoundShown() =
    requireView().findViewById<View>(R.id.inc_empty_data_search).visibility == View.VISIBLE

internal fun SearchFragment.bookTitles() = rows().filterIsInstance<BookModel>().map { it.bookTitle }
internal fun SearchFragment.mediaTitles() = rows().filterIsInstance<SearchMultimediaModel.Data>().map { it.mediaTitle }

class SearchTest : AppTest() {

    @Test
    fun searchingBooksListsTheMatchesAndOpensTheOneTapped() {
        val search = openSearch()
        // Two words: the screen sends them URL-encoded.
        search.search("pelangi kecil")

        val books = search.page(1)
        // Waits until row 1 is bound and shows text; row() throws before then, and runCatching
        // turns that into false.
        AppRunner.waitFor { runCatching { books.row(1).texts().isNotEmpty() }.getOrDefault(false) }
        // Results keep the server's order, b-1 then b-5, so row 1 is b-5, the book the tap below
        // opens.
        assertEquals(listOf("b-1", "b-5"), books.rows().filterIsInstance<BookModel>().map { it.id })
        assertTrue(books.row(1).texts().containsAll(listOf("Laskar Pelangi Kecil", "Andrea")))

        drainStarted()
        books.row(1).performClick()
        val opened = AppRunner.nextStarted()!!
        opened.opens(BookDetailAct::class.java)
        assertEquals("b-5", opened.getStringExtra("book_id"))
    }

    @Test
    fun anEmptySearchSendsNothingAndASearchWithoutMatchesSaysSo() {
        val search = openSearch()
        search.search("nusantara")
        AppRunner.waitFor { search.page(1).bookTitles().size == 2 }
        // An empty query is not sent: the two earlier results stay and the not-found view stays
        // hidden.
        search.search("")
        assertEquals(2, search.page(1).bookTitles().size)
        assertTrue(!search.page(1).notFoundShown())

        // A query with no matches empties the list and shows the not-found view.
        search.search("zzz")
        AppRunner.waitFor { search.page(1).bookTitles().isEmpty() }
        assertEquals(emptyList<String>(), search.page(1).bookTitles())
        assertTrue(search.page(1).notFoundShown())
    }

    @Test
    fun theAudioAndVideoTabsListTheirOwnMatchesAndOpenTheirPlayers() {
        val search = openSearch()
        // One query fills both the audio page (load_from 3) and the video page (load_from 4).
        search.search("an")
        AppRunner.waitFor { search.page(3).mediaTitles().isNotEmpty() && search.page(4).mediaTitles().isNotEmpty() }
        assertEquals(listOf("Kisah Pahlawan", "Resensi Buku Pekan Ini", "Sastra Nusantara"), search.page(3).mediaTitles())
        assertEquals(listOf("Eksperimen Sederhana", "Tur Perpustakaan"), search.page(4).mediaTitles())

        // Tab indexes 1 and 2 hold audio and video. Selecting a tab lays out its page, so the
        // page's rows exist.
        search.openTab(1)
        drainStarted()
        search.page(3).row(0).performClick()
        val audio = AppRunner.nextStarted()!!
        audio.opens(AudioDetailWithExoAct::class.java)
        assertEquals("m-2", audio.getStringExtra("media_id"))

        // No drain is needed here, because nextStarted already took the audio intent.
        search.openTab(2)
        search.page(4).row(1).performClick()
        val video = AppRunner.nextStarted()!!
        video.opens(VideoDetailWithExoAct::class.java)
        assertEquals("m-4", video.getStringExtra("media_id"))
    }

    @Test
    fun thePeopleTabSuggestsFriendsThenFindsOneToFollow() {
        val search = openSearch()
        search.openTab(3)
        val people = search.page(5)
        fun names() = people.rows().filterIsInstance<ProfileModel.Data>().map { it.name }
        AppRunner.waitFor { names().isNotEmpty() }
        // Ani already follows Budi: the others are suggested.
        assertEquals(setOf("Citra Dewi", "Dodi Pratama", "Eka Wulandari", "Irfan Hakim", "Joko Susilo", "Lina Putri", "Fajar Nugroho"), names().toSet())
        // The suggestion heading shows while no query has been searched; the search below hides
        // it.
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.tv_sugest_friends).visibility)

        search.search("citra")
        // Waits for both the filtered data and its bound row, because the follow button is read
        // from the row.
        AppRunner.waitFor { names() == listOf("Citra Dewi") && runCatching { people.row(0) }.isSuccess }
        assertEquals(listOf("Citra Dewi"), names())
        assertEquals(View.GONE, search.findViewById<View>(R.id.tv_sugest_friends).visibility)
        people.row(0).findViewById<View>(R.id.user_item_search_btnfollow).performClick()
        AppRunner.settle(1000)
        // The follow tap asks for confirmation in a sheet hosted by the people page.
        val sheet = people.childFragmentManager.fragments.filterIsInstance<BottomSheetWithIcon>().single()
        sheet.requireView().findViewById<View>(R.id.btn_yes).performClick()
        // the follow's answer toasts and reloads the list
        AppRunner.waitFor { ShadowToast.getTextOfLatestToast() == RuntimeEnvironment.getApplication().getString(R.string.follow_success) && runCatching { people.row(0).findViewById<View>(R.id.user_item_search_btnunfollow).visibility == View.VISIBLE }.getOrDefault(false) }

        // The backend now holds a follow from u-1 to u-3, the person found by the query.
        assertTrue(backendRows("follows").any { it.get("follower_id").asString == "u-1" && it.get("followee_id").asString == "u-3" })
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.follow_success), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, people.row(0).findViewById<View>(R.id.user_item_search_btnunfollow).visibility)
        assertEquals(View.GONE, people.row(0).findViewById<View>(R.id.user_item_search_btnfollow).visibility)

        drainStarted()
        people.row(0).performClick()
        // Tapping the row opens that person's profile, passing the id as user_id.
        val profile = AppRunner.nextStarted()!!
        profile.opens(ProfileAct::class.java)
        assertEquals("u-3", profile.getStringExtra("user_id"))
    }
}
