/*
 * Runs the home Book tab and the full recommended list against the test backend to check listing,
 * sorting, genre filtering and search. Each step acts on the screen, either through taps or
 * through a bottom sheet, a filter screen or a search view. It then polls the list's visible
 * titles until they match the expected set and asserts again on a fresh read. Titles are compared
 * as lists, so their order and any duplicates both count.
 */
package mam.reader.ilibrary.book

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.dialog.BottomSheetWithChoice
import mam.reader.ilibrary.filter.DetailFilterAct
import mam.reader.ilibrary.filter.FilterAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BookBrowseTest : AppTest() {

    /** BOOK-1: the home "Book" tab lists every book, sorts them Z-A and filters them by genre. */
    @Test
    fun theBookTabListsSortsAndFiltersTheBooks() {
        AppRunner.backend()
        val landing = BookScreens.home("ani@example.test")
        val list = BookScreens.bookTab(landing)
        AppRunner.waitFor { BookScreens.titles(list).containsAll(listOf("Laskar Pelangi Kecil", "Fisika Dasar", "Sejarah Nusantara", "Kimia Sehari-hari")) }
        val all = BookScreens.titles(list)
        assertTrue(all.containsAll(listOf("Laskar Pelangi Kecil", "Fisika Dasar", "Sejarah Nusantara", "Kimia Sehari-hari")))
        // The catalogue has two books with this title, and both must be listed; dropping rows that
        // repeat a title would fail here.
        assertEquals(2, all.count { it == "Laskar Pelangi Kecil" })

        landing.findViewById<View>(R.id.btn_sort).performClick()
        val sort = BookScreens.sheet(landing, BottomSheetWithChoice::class.java)
        // The assertions below expect the third choice to sort titles Z-A.
        sort.requireView().findViewById<View>(R.id.tv_choice_3).performClick()
        BookScreens.click(sort, R.id.btn_yes)
        // Z-A, each book once (the emptied list must not ask for the first page again).
        AppRunner.waitFor { runCatching { BookScreens.titles(list) == all.sortedDescending() }.getOrDefault(false) }
        // The tab is looked up again to check that the Book tab shown now holds the same Z-A list.
        assertEquals(all.sortedDescending(), BookScreens.titles(BookScreens.bookTab(landing)))

        val filter = BookScreens.tap(landing, R.id.btn_filter) as FilterAct
        val genres = BookScreens.tap(filter, R.id.v_genre) as DetailFilterAct
        val genreList = genres.findViewById<RecyclerView>(R.id.rv_content)
        // The genre rows load asynchronously, so the search for the "Sains" row only runs once at
        // least one title is present.
        BookScreens.waitFor(genres) { BookScreens.titles(genreList, R.id.tvTitle).takeIf { it.isNotEmpty() } }
        (0 until genreList.childCount).map { genreList.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.tvTitle)?.text?.toString() == "Sains" }.performClick()
        // The short settle lets the genre tap register before Save is pressed.
        AppRunner.settle(500)
        genres.findViewById<View>(R.id.btnSimpan).performClick()
        // Two back steps return from the genre picker to the filter screen and then, after
        // applying, to the home screen.
        BookScreens.back(genres, filter)
        filter.findViewById<View>(R.id.btn_filter).performClick()
        BookScreens.back(filter, landing)
        // The result is sorted before comparing because only the filtered set matters here, not
        // its order.
        AppRunner.waitFor { BookScreens.titles(list).sorted() == listOf("Biologi Sel", "Fisika Dasar", "Ilmu Bumi", "Kimia Sehari-hari") }
        assertEquals(listOf("Biologi Sel", "Fisika Dasar", "Ilmu Bumi", "Kimia Sehari-hari"), BookScreens.titles(BookScreens.bookTab(landing)).sorted())
    }

    /** BOOK-2: the recommended books' "Show more" opens the full list, and its search narrows it. */
    @Test
    fun theFullRecommendedListOpensFromHomeAndSearchesWithin() {
        AppRunner.backend()
        val landing = BookScreens.home("budi@example.test")
        // Home shows several category blocks; the recommended one is chosen by its heading text,
        // matching the localized recommendation string.
        val recommended = BookScreens.waitFor(landing) {
            BookScreens.all(landing.window.decorView, R.id.cl_category)
                .first { it.findViewById<android.widget.TextView>(R.id.tv_category_name).text.toString() == landing.getString(R.string.recommendation) }
        }
        recommended.findViewById<View>(R.id.btn_show_more).performClick()
        val more = BookScreens.follow(landing) as BookMoreAct
        val list = more.findViewById<RecyclerView>(R.id.rv_content)
        AppRunner.waitFor { BookScreens.titles(list).containsAll(listOf("Fisika Dasar", "Kimia Sehari-hari", "Sejarah Nusantara")) }
        assertTrue(BookScreens.titles(list).containsAll(listOf("Fisika Dasar", "Kimia Sehari-hari", "Sejarah Nusantara")))

        val search = more.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_search)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("fisika", true)
        AppRunner.waitFor { runCatching { BookScreens.titles(list) == listOf("Fisika Dasar") }.getOrDefault(false) }
        assertEquals(listOf("Fisika Dasar"), BookScreens.titles(list))
    }
}
