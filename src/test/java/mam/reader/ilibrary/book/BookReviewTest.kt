/*
 * Exercises the book review flows under Robolectric, end to end. Each test seeds the backend with
 * BookScreens.asUser requests, opens a book's detail from the landing screen, and drives the
 * review screens by setting widgets and clicking. It then checks both what the lists show and what
 * the backend returns for that book. The helpers follow one pattern: wait with AppRunner.waitFor
 * until the expected text shows, then act, because background threads answer in real time while
 * the main looper only advances when settled. reviewsOf reads the backend's reviews of a book,
 * rowOf finds a shown row by its text, and send fills and submits the reply input sheet.
 */
package mam.reader.ilibrary.book

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.dialog.BottomSheetConfirm
import mam.reader.ilibrary.dialog.BottomSheetInput
import mam.reader.ilibrary.shelf.more.DetailReviewAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BookReviewTest : AppTest() {

    /**
     * Reads a book's reviews as another signed-in member sees them, as the objects of the
     * response's data array. The tests check rating_comment, rating_level and reply_count on
     * these.
     */
    private fun reviewsOf(bookId: String) =
        BookScreens.asUser("dodi@example.test", "GET", "v2/reviews?book_id=$bookId").getAsJsonArray("data").map { it.asJsonObject }

    private fun rowOf(list: RecyclerView, textId: Int, text: String): View {
        // If the wait runs out without the text showing, waitFor just returns false, and the
        // search below then throws NoSuchElementException.
        AppRunner.waitFor { BookScreens.titles(list, textId).contains(text) }
        // Only the list's attached children are searched, so a row that is scrolled out of view is
        // never found.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(textId)?.text?.toString() == text }
    }

    /** Writes into the input sheet that the screen shows and sends it. */
    private fun send(screen: Activity, text: String) {
        // The sheet has to be showing already. The comment field and the send button are looked up
        // in the sheet's own view, not in the activity's.
        val input = BookScreens.sheet(screen, BottomSheetInput::class.java)
        input.requireView().findViewById<EditText>(R.id.et_comment).setText(text)
        BookScreens.click(input, R.id.btn_send)
    }

    /**
     * BOOK-13 and the harmless mistake: after a loan the detail offers "write a review"; stars
     * without words cannot be saved; a rated review is saved and shown, then edited through
     * "edit my review".
     */
    @Test
    fun aBorrowerRatesReviewsAndEditsTheReview() {
        // Called for a freshly seeded backend for this test; the returned server itself is not
        // used here.
        AppRunner.backend()
        // A borrow of b-1 is recorded before the app starts, so the detail's loan check finds it
        // and offers the review button.
        BookScreens.asUser("ani@example.test", "POST", "mccp/borrows", """{"book_id":"b-1","user_id":"u-1"}""")
        val landing = BookScreens.home("ani@example.test")
        val detail = BookScreens.openRow(landing, BookScreens.bookTab(landing), "Laskar Pelangi Kecil")

        AppRunner.waitFor { detail.findViewById<View>(R.id.bt_review_book_detail).visibility == View.VISIBLE } // shown once the loan check comes
        // A rating alone is not enough: after four stars are set and the looper gets 300 ms to
        // react, save must still be disabled.
        val write = BookScreens.tap(detail, R.id.bt_review_book_detail) as DetailReviewAct
        write.findViewById<RatingBar>(R.id.acrb_rate).rating = 4f
        AppRunner.settle(300)
        assertFalse(write.findViewById<View>(R.id.btn_save).isEnabled)
        // Adding words enables save once the text change has been processed on the main looper.
        write.findViewById<EditText>(R.id.et_review).setText("Seru sekali")
        AppRunner.settle(300)
        assertTrue(write.findViewById<View>(R.id.btn_save).isEnabled)
        write.findViewById<View>(R.id.btn_save).performClick()
        AppRunner.waitFor { write.isFinishing } // closes when the save is answered
        // Goes back to the detail before its review list is read.
        BookScreens.back(write, detail)
        // Expects exactly this one comment in the detail's list. The assert below repeats the
        // check, so a wait that timed out still fails on the actual value.
        AppRunner.waitFor { BookScreens.titles(detail.findViewById(R.id.rv_review_book_detail), R.id.tv_comment_book_detail_review) == listOf("Seru sekali") }
        // single() also proves that the save created one review for the book, not two.
        val mine = reviewsOf("b-1").single()
        assertEquals("Seru sekali", mine.get("rating_comment").asString)
        assertEquals(4, mine.get("rating_level").asInt)
        assertEquals(listOf("Seru sekali"),
            BookScreens.titles(detail.findViewById(R.id.rv_review_book_detail), R.id.tv_comment_book_detail_review))

        AppRunner.waitFor { BookScreens.text(detail, R.id.tv_rating_book_detail) == "4.0" } // the reloaded detail carries my review for the edit
        val edit = BookScreens.tap(detail, R.id.bt_edit_review_book_detail) as DetailReviewAct
        // The edit screen opens prefilled with the saved words, which shows it received the stored
        // review.
        assertEquals("Seru sekali", edit.findViewById<EditText>(R.id.et_review).text.toString())
        // Both the stars (4 to 5) and the words change, so the backend check below shows that the
        // same single review was replaced.
        edit.findViewById<RatingBar>(R.id.acrb_rate).rating = 5f
        edit.findViewById<EditText>(R.id.et_review).setText("Seru untuk semua umur")
        edit.findViewById<View>(R.id.btn_save).performClick()
        AppRunner.waitFor { edit.isFinishing }
        BookScreens.back(edit, detail)
        val edited = reviewsOf("b-1").single()
        assertEquals("Seru untuk semua umur", edited.get("rating_comment").asString)
        assertEquals(5, edited.get("rating_level").asInt)
    }

    /**
     * BOOK-11 and BOOK-12: "all reviews" lists every reader's review; a review's thread takes my
     * reply, which I then edit and delete.
     */
    @Test
    fun reviewsAreListedAndAThreadTakesMyReplyItsEditAndDeletion() {
        AppRunner.backend()
        // Two other members write reviews of b-2 straight to the backend, so the list shows
        // entries that were not written through the app.
        BookScreens.asUser("budi@example.test", "POST", "v2/reviews", """{"book_id":"b-2","rating_level":4,"rating_comment":"Jelas dan ringkas"}""")
        BookScreens.asUser("citra@example.test", "POST", "v2/reviews", """{"book_id":"b-2","rating_level":3,"rating_comment":"Soalnya kurang"}""")
        val landing = BookScreens.home("ani@example.test")
        val detail = BookScreens.openRow(landing, BookScreens.bookTab(landing), "Fisika Dasar")

        val all = BookScreens.tap(detail, R.id.btn_all_review_book_detail) as BookReviewListAct
        // The all-reviews screen tints the status bar with the primary color.
        assertEquals(all.getColor(R.color.mocoColorPrimary), all.window.statusBarColor)
        val list = all.findViewById<RecyclerView>(R.id.rv_content)
        // Compared as sets, because this test does not fix the order of the two reviews.
        AppRunner.waitFor { BookScreens.titles(list, R.id.tv_comment_book_review).toSet() == setOf("Jelas dan ringkas", "Soalnya kurang") }
        assertEquals(setOf("Jelas dan ringkas", "Soalnya kurang"), BookScreens.titles(list, R.id.tv_comment_book_review).toSet())
        // The comment icon in the first reviewer's row opens that review's thread.
        rowOf(list, R.id.tv_comment_book_review, "Jelas dan ringkas").findViewById<View>(R.id.iv_comment_book_review).performClick()
        val thread = BookScreens.follow(all) as BookDetailReviewListAct
        AppRunner.waitFor { BookScreens.text(thread, R.id.tv_comment_detail_review_list) == "Jelas dan ringkas" }
        assertEquals("Jelas dan ringkas", BookScreens.text(thread, R.id.tv_comment_detail_review_list))

        // The reply link opens the input sheet that send then fills.
        thread.findViewById<View>(R.id.tv_comment_reply_detail_review_list).performClick()
        send(thread, "Setuju")
        val replies = thread.findViewById<RecyclerView>(R.id.rv_content)
        AppRunner.waitFor { BookScreens.titles(replies, R.id.tv_comment_reply_of_review) == listOf("Setuju") }
        assertEquals(listOf("Setuju"), BookScreens.titles(replies, R.id.tv_comment_reply_of_review))

        // Editing goes through the same input sheet. The list must then show only the new text, in
        // place of the old.
        rowOf(replies, R.id.tv_comment_reply_of_review, "Setuju").findViewById<View>(R.id.tv_comment_edit_reply_of_review).performClick()
        send(thread, "Setuju, contohnya jelas")
        AppRunner.waitFor { BookScreens.titles(replies, R.id.tv_comment_reply_of_review) == listOf("Setuju, contohnya jelas") }
        assertEquals(listOf("Setuju, contohnya jelas"), BookScreens.titles(replies, R.id.tv_comment_reply_of_review))

        rowOf(replies, R.id.tv_comment_reply_of_review, "Setuju, contohnya jelas")
            .findViewById<View>(R.id.tv_comment_delete_reply_of_review).performClick()
        // This only waits for the confirm sheet to show; its yes button is not pressed before the
        // screen is turned.
        BookScreens.sheet(thread, BottomSheetConfirm::class.java)
        // Turned while the sheet is shown: the sheet comes back without its listener, so it closes
        // and the deletion is asked again.
        val turned = AppRunner.recreate(thread)
        AppRunner.settle(3000)
        // Three seconds after the turn, no confirm sheet is left among the new activity's
        // fragments.
        assertTrue((turned as FragmentActivity).supportFragmentManager.fragments.none { it is BottomSheetConfirm })
        // The recreated activity has views of its own, so the list is looked up again instead of
        // reusing the old thread's list.
        val shown = turned.findViewById<RecyclerView>(R.id.rv_content)
        AppRunner.waitFor { BookScreens.titles(shown, R.id.tv_comment_reply_of_review).isNotEmpty() }
        rowOf(shown, R.id.tv_comment_reply_of_review, "Setuju, contohnya jelas")
            .findViewById<View>(R.id.tv_comment_delete_reply_of_review).performClick()
        // The second confirmation is answered with yes, which sends the deletion.
        BookScreens.click(BookScreens.sheet(turned, BottomSheetConfirm::class.java), R.id.btn_yes)
        AppRunner.waitFor { BookScreens.titles(shown, R.id.tv_comment_reply_of_review).isEmpty() } // the row goes when the deletion is answered
        assertEquals(emptyList<String>(), BookScreens.titles(shown, R.id.tv_comment_reply_of_review))
        // The backend's reply count on the first review is back to 0. This shows the reply was
        // removed on the server, not only from the list.
        val budiReview = reviewsOf("b-2").first { it.get("rating_comment").asString == "Jelas dan ringkas" }
        assertEquals(0, budiReview.get("reply_count").asInt)
    }
}
