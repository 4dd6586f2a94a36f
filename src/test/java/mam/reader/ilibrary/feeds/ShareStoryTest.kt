/*
 * Robolectric tests, with native graphics so views really draw, of sharing as a story image. One
 * test starts from a book's detail screen reached through the timeline; the other starts from a
 * passage selected in the reader. Both drive the app to its share screen and press upload.
 * sharedImage then follows the chooser intent to the stored file, decodes it and returns its size.
 * Each test compares that size with the on-screen card, so the image must be rendered from the
 * card at its laid-out dimensions.
 */
package mam.reader.ilibrary.feeds

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.text.Selection
import android.text.Spannable
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import mam.reader.elibraryuhafiz.R
import com.zalvivio.bookreader.fragments.ReaderFragment
import com.zalvivio.core.utils.Constant
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.AppRunner
import com.zalvivio.core.utils.getApplicationName
import java.io.File
import java.net.URL
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.GlobalApp
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.ilibrarycore.model.BookModel
import mam.reader.ilibrary.share.ShareStoryQuotesAct
import org.robolectric.fakes.RoboMenu
import mam.reader.ilibrary.feeds.FeedsKit.inside
import mam.reader.ilibrary.feeds.FeedsKit.rowWith
import mam.reader.ilibrary.landing.fragment.TimelineFragment
import mam.reader.ilibrary.share.ShareStoryAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * SHARE-2: a book shared as a story image, from the book's page reached through the timeline.
 * SHARE-3: a passage selected in the reader shared as a quote image.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareStoryTest : AppTest() {

    /** The image handed to the share chooser: the stored story picture that the chooser's address names. */
    private fun sharedImage(activity: AppCompatActivity): Pair<Int, Int> {
        // The chooser wraps the real send intent in EXTRA_INTENT; both actions are checked before
        // the stream URI is read.
        val chooser = AppRunner.awaitStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream is a content URI, so the file is found by walking the external files
        // directory for a name equal to the URI's last path segment; if no file matches, first()
        // throws.
        val file = activity.getExternalFilesDir(null)!!.walk().first { it.name == stream.lastPathSegment }
        val bitmap = BitmapFactory.decodeFile(file.path)
        assertNotNull(bitmap)
        // Only the pixel size is compared, not the picture's content.
        return bitmap.width to bitmap.height
    }

    @Test
    fun aBookIsSharedAsAStoryImageOfItsCoverAndTexts() {
        AppRunner.backend()
        AppRunner.online()
        AppRunner.signIn("ani@example.test")
        val landing = AppRunner.start() as AppCompatActivity
        FeedsKit.timelineTab(landing)
        val timeline = landing.supportFragmentManager.fragments.filterIsInstance<TimelineFragment>().first()
        // Finds the timeline row that shows the book's title and clicks its book area, which
        // starts the book screen.
        inside<View>(rowWith(timeline.requireView().findViewById(R.id.rv_content), "Fisika Dasar"), R.id.v_feed_book).performClick()
        val bookIntent = AppRunner.awaitStarted()!!
        FeedsKit.cover(landing)
        val book = AppRunner.launch(bookIntent).also { AppRunner.settle(4000) } as AppCompatActivity
        // The menu acts once the book's details have arrived.
        AppRunner.waitFor { book.findViewById<TextView>(R.id.tv_title_book_detail).text.isNotEmpty() }
        // The share item may do nothing until the screen is ready, so it is clicked up to five
        // times with a 2000 wait for a started intent after each; firstNotNullOf throws if none of
        // the tries starts anything.
        val storyIntent = (1..5).firstNotNullOf { shadowOf(book).clickMenuItem(R.id.menu_share_story); AppRunner.awaitStarted(2000) }
        FeedsKit.cover(book)
        val story = AppRunner.launch(storyIntent).also { AppRunner.settle(3000) } as ShareStoryAct

        assertEquals("Fisika Dasar", story.findViewById<TextView>(R.id.tv_book_title_story_only).text.toString())
        assertTrue(story.findViewById<TextView>(R.id.tv_book_author_story_only).text.contains("Sutrisno"))
        assertTrue(story.findViewById<View>(R.id.iv_cover_book_story_only).isShown)
        // The background is changed once before upload, so the shared image is made with a changed
        // background.
        story.findViewById<View>(R.id.btn_change_background).performClick()
        story.findViewById<View>(R.id.btn_upload).performClick()
        AppRunner.settle(2000)
        val card = story.findViewById<View>(R.id.v_share_story)
        // The saved image must match the card's laid-out width and height exactly.
        assertEquals(card.width to card.height, sharedImage(story))
    }

    @Test
    fun aPassageSelectedInTheReaderIsSharedAsAQuoteImage() {
        AppRunner.backend()
        AppRunner.online()
        AppRunner.signIn("ani@example.test")
        // What the e-mail sign-in screen stores with the session.
        PreferenceManager.getInstance().putString("app_id", "mam.reader.elibraryuhafiz")
        // A second account recommends book b-1 with a message, so that book appears on the
        // signed-in member's timeline.
        FeedsKit.call("POST", "recommendations", FeedsKit.token("budi@example.test"), com.google.gson.JsonObject().apply {
            addProperty("object_type", "BOOK"); addProperty("object_id", "b-1"); addProperty("feed_message", "Bacaan ringan")
        })
        val landing = AppRunner.start() as AppCompatActivity
        FeedsKit.timelineTab(landing)
        val timeline = landing.supportFragmentManager.fragments.filterIsInstance<TimelineFragment>().first()
        // The book screen's intent is never launched; it is only read for its serialized
        // BookModel.
        inside<View>(rowWith(timeline.requireView().findViewById(R.id.rv_content), "Laskar Pelangi Kecil"), R.id.v_feed_book).performClick()
        @Suppress("DEPRECATION")
        val book = AppRunner.awaitStarted()!!.getSerializableExtra("book") as BookModel

        // The book page's read button opens the borrowed, downloaded file in the reader (borrowing
        // and the download are the book screens' jobs: the file is put where the download stores it).
        val app = GlobalApp.instance!!
        // Writes the book file under the name that joins the signed-in e-mail with the book id and
        // extension, using bytes fetched from the storage URL; the same storage path is passed to
        // openBook below.
        File(Constant.bookDirectory(getApplicationName(app)), "ani@example.test_${book.id}.${book.fileExt}")
            .apply { parentFile!!.mkdirs() }.writeBytes(URL(AppConfig.storageUrl + "books/${book.id}.${book.fileExt}").readBytes())
        app.openBook(book.id!!, book.fileExt!!, book.epustakaId!!, "u-1", "", "books/${book.id}.${book.fileExt}",
            book.usingDrm!!, book, 0, arrayListOf(), false)
        // openBook starts the reader as an intent, which is caught here and launched by hand.
        val reader = AppRunner.launch(AppRunner.awaitStarted()!!)
        // Waits until the reader fragment's static view reports pages; the elvis turns a missing
        // view into 0, so the wait keeps going.
        AppRunner.waitFor { ReaderFragment.fb?.pageCount ?: 0 != 0 }
        // The first page is a ScrollView whose only child is a TextView; selection and the actions
        // work on that TextView.
        val page = (ReaderFragment.fb!!.getChildAt(0) as ScrollView).getChildAt(0) as TextView
        val at = page.text.indexOf("Laskar Pelangi")
        // Selects the phrase from its first occurrence in the page text to the end of that
        // occurrence.
        Selection.setSelection(page.text as Spannable, at, at + "Laskar Pelangi".length)
        // No real action mode starts, so the selection callback is driven by hand with a
        // Robolectric menu; its first item must be Share.
        val actions = RoboMenu(reader)
        page.customSelectionActionModeCallback.onCreateActionMode(null, actions)
        assertEquals("Share", actions.getItem(0).title.toString())
        // Clicking Share starts the quote screen, which is launched on the next step.
        page.customSelectionActionModeCallback.onActionItemClicked(null, actions.getItem(0))

        val quote = AppRunner.launch(AppRunner.awaitStarted()!!).also { AppRunner.settle(3000) } as ShareStoryQuotesAct
        assertTrue(quote.findViewById<TextView>(R.id.tv_quotes).text.contains("Laskar Pelangi"))
        assertEquals("Laskar Pelangi Kecil", quote.findViewById<TextView>(R.id.tv_book_title_story_quotes).text.toString())
        quote.findViewById<View>(R.id.btn_upload).performClick()
        AppRunner.settle(2000)
        val card = quote.findViewById<View>(R.id.v_share_story)
        assertEquals(card.width to card.height, sharedImage(quote))
    }
}
