/*
 * Tests the filter screens for book search, audio search and the book tab. choose opens one
 * filter's detail list, taps entries by their label, saves, and hands the result back to the
 * filter screen through returnResult. Each test then presses the filter button, returns that
 * result to the search or landing screen, and waits until the list narrows. The load_type extra
 * tells the kinds apart: 1 for book search and 5 for audio. Each kind shows or hides its own rows,
 * such as public, author and year.
 */
package mam.reader.ilibrary.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.FilterAuthorBookModel
import com.zalvivio.ilibrarycore.model.FilterGenreModel
import com.zalvivio.ilibrarycore.model.FilterYearModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.filter.DetailFilterAct
import mam.reader.ilibrary.filter.FilterAct
import mam.reader.ilibrary.landing.fragment
import mam.reader.ilibrary.landing.fragment_home.BookGeneralFragment
import mam.reader.ilibrary.landing.openLanding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FilterTest : AppTest() {

    /**
     * Maps the genre, author and year models to their shown text. Any other entry gives null, so
     * choose ignores it.
     */
    private fun label(item: Any?): String? = when (item) {
        is FilterGenreModel.Data -> item.categoryName
        is FilterAuthorBookModel.Data -> item.name
        is FilterYearModel -> item.year
        else -> null
    }

    /** Opens one filter's list from its row, taps the entries with these labels and saves. */
    private fun choose(filter: FilterAct, row: Int, vararg labels: String): List<String?> {
        // Clicks the filter's row and casts the screen obtained from follow to DetailFilterAct.
        val detail = follow { filter.findViewById<View>(row).performClick() } as DetailFilterAct
        val list = detail.findViewById<RecyclerView>(R.id.rv_content)
        // Waits until at least one labelled entry has loaded, so entries of any other kind do not
        // count.
        AppRunner.waitFor { (list.adapter as BaseRecyclerAdapter).listData.any { label(it) != null } }
        val shown = (list.adapter as BaseRecyclerAdapter).listData.map { label(it) }
        for (label in labels) {
            // A label that is not shown gives index -1, and findViewHolderForAdapterPosition then
            // returns null, so the !! fails the test.
            val index = shown.indexOf(label)
            list.scrollToPosition(index)
            AppRunner.settle(300)
            // Each tap toggles one entry. Tapping an entry that is already chosen clears it, which
            // the second audio filter relies on.
            list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
            AppRunner.settle(300)
        }
        detail.findViewById<View>(R.id.btnSimpan).performClick()
        returnResult(filter, detail)
        // Returns the labels offered before any tap, so callers can assert what the list
        // contained.
        return shown
    }

    private fun shown(view: View) = view.visibility == View.VISIBLE

    @Test
    fun filteringFoundBooksByGenreAuthorYearAndAvailabilityNarrowsTheList() {
        val search = openSearch()
        search.search("a")
        AppRunner.waitFor { search.page(1).bookTitles().isNotEmpty() }
        // The search for "a" shows six books before any filter.
        assertEquals(6, search.page(1).bookTitles().size)

        val filter = follow { search.findViewById<View>(R.id.btn_filter).performClick() } as FilterAct
        // The book search filter is started with load_type 1 and hides the public row.
        assertEquals(1, filter.intent.getIntExtra("load_type", 0))
        assertFalse(shown(filter.findViewById(R.id.v_public)))
        assertEquals(listOf("Fiksi", "Sains", "Sejarah"), choose(filter, R.id.v_genre, "Sejarah"))
        assertTrue(choose(filter, R.id.v_author, "Kartika").containsAll(listOf("Andrea", "Sutrisno", "Kartika", "Sari")))
        choose(filter, R.id.v_year, "2018")
        // Also asks for available books only, on top of the three lists.
        filter.findViewById<View>(R.id.iv_available).performClick()
        // Each chosen list must show its tick on the filter screen.
        for (tick in listOf(R.id.iv_success_category, R.id.iv_success_author, R.id.iv_success_year))
            assertTrue(shown(filter.findViewById(tick)))

        filter.findViewById<View>(R.id.btn_filter).performClick()
        returnResult(search, filter)
        // Only one book is expected to match genre, author, year and availability together.
        AppRunner.waitFor { search.page(1).bookTitles() == listOf("Sejarah Nusantara") }
        // Atlas Nusantara is a 2018 history book too, but by another author.
        assertEquals(listOf("Sejarah Nusantara"), search.page(1).bookTitles())
    }

    @Test
    fun theBookTabOffersPublicELibrariesOnly() {
        val landing = openLanding()
        landing.findViewById<View>(R.id.btn_book_home_frag).performClick()
        AppRunner.settle(2000)
        val books = landing.fragment<BookGeneralFragment>()
        fun libraries() = (books.requireView().findViewById<RecyclerView>(R.id.rv_content).adapter as BaseRecyclerAdapter)
            .listData.filterIsInstance<BookModel>().map { it.id }
        // Before filtering, the tab shows b-4 and b-5.
        AppRunner.waitFor { libraries().containsAll(listOf("b-4", "b-5")) }
        assertTrue(libraries().containsAll(listOf("b-4", "b-5")))

        val filter = follow { books.requireView().findViewById<View>(R.id.btn_filter).performClick() } as FilterAct
        // On the book tab the public row is shown, unlike in the search filter.
        assertTrue(shown(filter.findViewById(R.id.v_public)))
        filter.findViewById<View>(R.id.iv_public).performClick()
        filter.findViewById<View>(R.id.btn_filter).performClick()
        returnResult(landing, filter)
        // After the public filter, exactly these four ids must remain, in this order.
        AppRunner.waitFor { libraries() == listOf("b-1", "b-2", "b-3", "5f0c6a8e-2b7d-4c1e-9a3f-7d8e1b2c4a60") }
        // Ani is no member of the private school e-library that holds b-4 and b-5.
        assertEquals(listOf("b-1", "b-2", "b-3", "5f0c6a8e-2b7d-4c1e-9a3f-7d8e1b2c4a60"), libraries())
    }

    @Test
    fun filteringAudioByGenreFollowsTheChosenGenre() {
        val search = openSearch()
        search.search("a")
        // Tab 1 holds the media results. Page 3 lists audio and page 4 lists the other media, and
        // both must load before filtering.
        search.openTab(1)
        val audio = search.page(3)
        AppRunner.waitFor { audio.mediaTitles().isNotEmpty() && search.page(4).mediaTitles().isNotEmpty() }
        assertEquals(listOf("Membaca Itu Seru", "Kisah Pahlawan", "Resensi Buku Pekan Ini", "Tokoh Inspiratif", "Sastra Nusantara", "Tips Belajar"), audio.mediaTitles())

        var filter = follow { search.findViewById<View>(R.id.btn_filter).performClick() } as FilterAct
        // The audio filter is started with load_type 5 and hides the author and year rows.
        assertEquals(5, filter.intent.getIntExtra("load_type", 0))
        assertFalse(shown(filter.findViewById(R.id.v_author)))
        assertFalse(shown(filter.findViewById(R.id.v_year)))
        assertEquals(listOf("Podcast Literasi", "Vlog Edukasi"), choose(filter, R.id.v_genre, "Vlog Edukasi"))
        filter.findViewById<View>(R.id.btn_filter).performClick()
        returnResult(search, filter)
        // With the genre that has no audio, the list empties and the not-found view is shown.
        AppRunner.waitFor { audio.mediaTitles().isEmpty() }
        assertEquals(emptyList<String>(), audio.mediaTitles())
        assertTrue(audio.notFoundShown())

        // The filter opens again with the genre chosen before, which is swapped for the other one.
        filter = follow { search.findViewById<View>(R.id.btn_filter).performClick() } as FilterAct
        // Tapping the earlier genre clears it, and the second tap chooses the other genre.
        choose(filter, R.id.v_genre, "Vlog Edukasi", "Podcast Literasi")
        filter.findViewById<View>(R.id.btn_filter).performClick()
        returnResult(search, filter)
        AppRunner.waitFor { audio.mediaTitles().isNotEmpty() }
        assertEquals(listOf("Membaca Itu Seru", "Kisah Pahlawan", "Resensi Buku Pekan Ini", "Tokoh Inspiratif", "Sastra Nusantara", "Tips Belajar"), audio.mediaTitles())
        // The page 4 list must still show its four titles after the audio filter is applied.
        assertEquals(listOf("Eksperimen Sederhana", "Tur Perpustakaan", "Membuat Kliping", "Lomba Bercerita"), search.page(4).mediaTitles())
    }
}
