/*
 * Covers a signed-in member's timeline tab. Each test seeds the backend with FeedsKit.call
 * requests made under other members' tokens, then signs in and reaches the timeline through
 * aniOnTimeline. From there it drives the feed list, the comment and reply screens, and the post
 * composer. Screens the app starts are caught with AppRunner.awaitStarted and launched by hand,
 * after the screen below is covered with FeedsKit.cover. Assertions check both the shown rows and
 * the backend's answer for the same data, read with the member's stored token, because some
 * changes show on screen before the server has them.
 */
package mam.reader.ilibrary.feeds

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.ilibrarycore.model.Comment
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.audio.AudioDetailWithExoAct
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.dialog.BottomSheetConfirm
import mam.reader.ilibrary.dialog.BottomSheetInput
import mam.reader.ilibrary.feeds.FeedsKit.call
import mam.reader.ilibrary.feeds.FeedsKit.dialog
import mam.reader.ilibrary.feeds.FeedsKit.inside
import mam.reader.ilibrary.feeds.FeedsKit.rowWith
import mam.reader.ilibrary.feeds.FeedsKit.texts
import mam.reader.ilibrary.landing.fragment.TimelineFragment
import mam.reader.ilibrary.timeline.DetailTimelineAct
import mam.reader.ilibrary.timeline.FeedsDetailCommentAct
import mam.reader.ilibrary.timeline.PostActivityAct
import mam.reader.ilibrary.video.VideoDetailWithExoAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** FEED-1..6: the timeline tab of a signed-in member (ani follows budi and belongs to ePustaka Kota). */
class TimelineTest : AppTest() {

    /**
     * Builds a JSON body of string properties only. A later pair with the same key replaces an
     * earlier one.
     */
    private fun json(vararg pairs: Pair<String, String>) = JsonObject().apply { pairs.forEach { addProperty(it.first, it.second) } }

    /**
     * Signs in first, so the start-up path finds stored tokens. It then follows the launch screens
     * until one stays and switches to the timeline tab.
     */
    private fun aniOnTimeline(): AppCompatActivity {
        AppRunner.signIn("ani@example.test")
        val landing = AppRunner.start() as AppCompatActivity
        FeedsKit.timelineTab(landing)
        return landing
    }

    /**
     * Takes the first TimelineFragment among the landing's fragments. requireView throws if that
     * fragment's view has not been created yet.
     */
    private fun list(landing: AppCompatActivity): RecyclerView =
        landing.supportFragmentManager.fragments.filterIsInstance<TimelineFragment>().first().requireView().findViewById(R.id.rv_content)

    /**
     * The access token that signIn stored, so backend reads run as the signed-in member.
     */
    private fun aniToken() = PreferenceManager.getInstance().getString("token", "")!!

    /**
     * Returns the comments on one FEED object, as the objects of the response's data array.
     */
    private fun comments(token: String, feedId: String) =
        call("GET", "feeds/comments?object_type=FEED&object_id=$feedId", token)["data"].asJsonArray.map { it.asJsonObject }

    /** Opens the post's comments from its comment icon, the timeline covered as on a device. */
    private fun openComments(landing: AppCompatActivity, text: String): DetailTimelineAct {
        // The comment icon's click is read back as a started intent. The landing is covered and
        // the detail is launched by hand, with three seconds for its first load.
        inside<View>(rowWith(list(landing), text), R.id.iv_comment_feed_activity).performClick()
        val intent = AppRunner.awaitStarted()!!
        FeedsKit.cover(landing)
        return AppRunner.launch(intent).also { AppRunner.settle(3000) } as DetailTimelineAct
    }

    private fun send(activity: AppCompatActivity, text: String) {
        // Needs an input sheet already showing. Three seconds follow the send so that its request
        // and the list refresh can land.
        val sheet = dialog<BottomSheetInput>(activity)
        inside<EditText>(sheet, R.id.et_comment).setText(text)
        inside<View>(sheet, R.id.btn_send).performClick()
        AppRunner.settle(3000)
    }

    @Test
    fun theTimelineShowsWhatIFollowAndPagesOn() {
        AppRunner.backend()
        AppRunner.online()
        val budi = FeedsKit.token("budi@example.test")
        // Ten posts by another member. The list first holds 10 rows and grows to 12 once scrolled
        // to the end, so the later rows come from a further page.
        repeat(10) { call("POST", "feeds", budi, json("message" to "Kabar ${it + 1}")) }
        val landing = aniOnTimeline()
        val rv = list(landing)

        AppRunner.waitFor { texts(rv).contains("Budi Santoso") }
        assertEquals(10, rv.adapter!!.itemCount)
        assertTrue(texts(rv).contains("Budi Santoso"))
        // The seeded post's text is not among the first rows; it only appears after paging.
        assertFalse(texts(rv).any { "Koleksi baru sudah tersedia!" in it })
        // Scrolling to position 9, the tenth row, loads the next page, which adds two rows: 10 + 2
        // = 12.
        rv.scrollToPosition(9)
        AppRunner.waitFor { rv.adapter!!.itemCount == 12 }
        assertEquals(12, rv.adapter!!.itemCount)
        rv.scrollToPosition(11)
        AppRunner.settle(1000)
        // The two added rows carry the seeded announcement post and a row that mentions Fisika
        // Dasar.
        assertTrue(texts(rv).any { "Koleksi baru sudah tersedia!" in it })
        assertTrue(texts(rv).contains("Fisika Dasar"))
    }

    @Test
    fun likingAPostCountsItAndUnlikingTakesItBack() {
        AppRunner.backend()
        AppRunner.online()
        val landing = aniOnTimeline()
        val rv = list(landing)

        inside<View>(rowWith(rv, "Koleksi baru sudah tersedia!"), R.id.iv_like_feed_activity).performClick()
        AppRunner.settle(2000)
        // The row counts the like two seconds after the tap, with its label reading Like 1.
        assertTrue(texts(rowWith(rv, "Koleksi baru sudah tersedia!")).contains("Like 1"))
        // The row counts the like at once; the server when the request gets there.
        AppRunner.waitFor { FeedsKit.feeds(aniToken()).first { it["id"].asString == "f-1" }["total_like"].asInt == 1 }
        // Keyed by id: the backend shows f-1 liked by this member and f-2 untouched, so the like
        // went to one post only.
        val liked = FeedsKit.feeds(aniToken()).associateBy { it["id"].asString }
        assertEquals(1, liked["f-1"]!!["total_like"].asInt)
        assertTrue(liked["f-1"]!!["has_like"].asBoolean)
        assertEquals(0, liked["f-2"]!!["total_like"].asInt)

        // A second tap on the same icon unlikes. The label drops to Like 0 and the backend's total
        // goes back to 0.
        inside<View>(rowWith(rv, "Koleksi baru sudah tersedia!"), R.id.iv_like_feed_activity).performClick()
        AppRunner.settle(2000)
        assertTrue(texts(rowWith(rv, "Koleksi baru sudah tersedia!")).contains("Like 0"))
        AppRunner.waitFor { FeedsKit.feeds(aniToken()).first { it["id"].asString == "f-1" }["total_like"].asInt == 0 }
        assertEquals(0, FeedsKit.feeds(aniToken()).first { it["id"].asString == "f-1" }["total_like"].asInt)
    }

    @Test
    fun iCommentOnAPostThenEditAndDeleteMyComment() {
        AppRunner.backend()
        AppRunner.online()
        // Another member comments on f-1 before the app opens, so the detail has one entry to
        // show.
        call("POST", "feeds/comments", FeedsKit.token("budi@example.test"), json("object_type" to "FEED", "object_id" to "f-1", "comment" to "Mantap"))
        val detail = openComments(aniOnTimeline(), "Koleksi baru sudah tersedia!")
        val rv = detail.findViewById<RecyclerView>(R.id.rv_comment)
        AppRunner.waitFor { texts(rv).contains("Mantap") }
        assertTrue(texts(rv).contains("Mantap"))

        // Tapping the comment field placeholder opens the input sheet that send fills; settle lets
        // the sheet appear first.
        detail.findViewById<View>(R.id.et_comment_to_show).performClick()
        AppRunner.settle(1000)
        send(detail, "Koleksinya lengkap")
        AppRunner.waitFor { texts(rv).contains("Koleksinya lengkap") }
        assertTrue(texts(rv).containsAll(listOf("Mantap", "Koleksinya lengkap")))
        // Order matters: the backend lists the older comment first and the new one second.
        assertEquals(listOf("Mantap", "Koleksinya lengkap"), comments(aniToken(), "f-1").map { it["comment"].asString })

        // Only my own comment offers edit and delete; budi's has the report flag.
        assertFalse(inside<View>(rowWith(rv, "Mantap"), R.id.ll_delete_edit).isShown)
        // Edit opens the same input sheet, prefilled with the comment's current text.
        inside<View>(rowWith(rv, "Koleksinya lengkap"), R.id.tv_edit).performClick()
        AppRunner.settle(1000)
        assertEquals("Koleksinya lengkap", inside<EditText>(dialog<BottomSheetInput>(detail), R.id.et_comment).text.toString())
        send(detail, "Koleksinya sangat lengkap")
        AppRunner.waitFor { texts(rv).contains("Koleksinya sangat lengkap") }
        assertTrue(texts(rv).contains("Koleksinya sangat lengkap"))
        // Index 1, the member's own comment, now holds the edited text.
        assertEquals("Koleksinya sangat lengkap", comments(aniToken(), "f-1")[1]["comment"].asString)

        inside<View>(rowWith(rv, "Koleksinya sangat lengkap"), R.id.tv_delete).performClick()
        AppRunner.settle(1000)
        inside<View>(dialog<BottomSheetConfirm>(detail), R.id.btn_yes).performClick()
        // Waits on both conditions together: the other member's comment stays while the deleted
        // one goes.
        AppRunner.waitFor { texts(rv).let { "Mantap" in it && "Koleksinya sangat lengkap" !in it } }
        // The filter keeps only these comment texts out of everything on screen, so names and
        // other row text don't affect the comparison.
        assertEquals(listOf("Mantap"), texts(rv).filter { it == "Mantap" || it.startsWith("Koleksinya") })
        assertEquals(listOf("Mantap"), comments(aniToken(), "f-1").map { it["comment"].asString })
    }

    @Test
    fun anEmptyCommentIsRefusedBeforeAnyRequest() {
        AppRunner.backend()
        AppRunner.online()
        val detail = openComments(aniOnTimeline(), "Koleksi baru sudah tersedia!")
        detail.findViewById<View>(R.id.et_comment_to_show).performClick()
        AppRunner.settle(1000)
        // An empty send sets an error on the field and leaves the sheet showing. The backend still
        // holds no comment on f-1.
        send(detail, "")
        val field = inside<EditText>(dialog<BottomSheetInput>(detail), R.id.et_comment)
        assertEquals(detail.getString(R.string.message_data_is_empty), field.error.toString())
        assertTrue(comments(aniToken(), "f-1").isEmpty())
    }

    @Test
    fun iReplyInACommentThreadThenEditAndDeleteMyReply() {
        AppRunner.backend()
        AppRunner.online()
        // Another member's comment on f-1, with a reply to it from a third member through
        // parent_id. The comment's id from the response is kept for the thread's backend check.
        val mantap = call("POST", "feeds/comments", FeedsKit.token("budi@example.test"),
            json("object_type" to "FEED", "object_id" to "f-1", "comment" to "Mantap"))["data"].asJsonObject["id"].asString
        call("POST", "feeds/comments", FeedsKit.token("dodi@example.test"),
            json("object_type" to "FEED", "object_id" to "f-1", "comment" to "Setuju", "parent_id" to mantap))
        val detail = openComments(aniOnTimeline(), "Koleksi baru sudah tersedia!")
        // Tapping the comment row opens its thread, which is launched by hand over the covered
        // detail.
        rowWith(detail.findViewById(R.id.rv_comment), "Mantap").performClick()
        val intent = AppRunner.awaitStarted()!!
        FeedsKit.cover(detail)
        val thread = AppRunner.launch(intent).also { AppRunner.settle(3000) } as FeedsDetailCommentAct
        val replies = thread.findViewById<RecyclerView>(R.id.rv_reply_detail_feed_comment)
        assertEquals("Mantap", thread.findViewById<android.widget.TextView>(R.id.tv_comment_detail_feed_comment).text.toString())
        // shown reads the replies from the adapter's items, not from the views. backendReplies
        // reads the reply array of the comment's detail.
        fun shown() = FeedsKit.items<Comment>(replies).map { it.comment }
        fun backendReplies() = call("GET", "comments/detail?id=$mantap", aniToken())["data"].asJsonObject["reply"].asJsonArray
            .map { it.asJsonObject["comment"].asString }
        AppRunner.waitFor { shown().isNotEmpty() }
        assertEquals(listOf("Setuju"), shown())
        // The first reply's row shows its author's name.
        assertTrue(texts(FeedsKit.rowAt(replies, 0)).contains("Dodi Pratama"))

        thread.findViewById<View>(R.id.tv_comment_reply_detail_feed_comment).performClick()
        AppRunner.settle(1000)
        send(thread, "Saya juga")
        // The new reply is added after the existing one, both on screen and on the backend.
        AppRunner.waitFor { shown().size == 2 }
        assertEquals(listOf("Setuju", "Saya juga"), shown())
        assertEquals(listOf("Setuju", "Saya juga"), backendReplies())
        // Only my own reply offers edit and delete.
        assertFalse(inside<View>(FeedsKit.rowAt(replies, 0), R.id.ll_comment_layout_action_reply_of_review).isShown)
        assertTrue(inside<View>(FeedsKit.rowAt(replies, 1), R.id.ll_comment_layout_action_reply_of_review).isShown)

        // The edit changes the reply in place. The screen is checked only after the backend holds
        // the new text.
        inside<View>(FeedsKit.rowAt(replies, 1), R.id.tv_comment_edit_reply_of_review).performClick()
        AppRunner.settle(1000)
        send(thread, "Saya juga setuju")
        AppRunner.waitFor { backendReplies().contains("Saya juga setuju") }
        assertEquals(listOf("Setuju", "Saya juga setuju"), shown())
        assertEquals(listOf("Setuju", "Saya juga setuju"), backendReplies())

        // Deleting asks for confirmation. Once confirmed, the backend keeps one reply and the list
        // drops the member's own.
        inside<View>(FeedsKit.rowAt(replies, 1), R.id.tv_comment_delete_reply_of_review).performClick()
        AppRunner.settle(1000)
        inside<View>(dialog<BottomSheetConfirm>(thread), R.id.btn_yes).performClick()
        AppRunner.waitFor { backendReplies().size == 1 }
        assertEquals(listOf("Setuju"), shown())
        assertEquals(listOf("Setuju"), backendReplies())
    }

    @Test
    fun iPostAnActivityWithAPhotoThroughTheStorageUpload() {
        AppRunner.backend()
        AppRunner.online()
        val landing = aniOnTimeline()
        // The tab's post button: TimelineFragment.canPostActivity shows it once the profile's role
        // code arrives, for any role but a guest's.
        val fab = landing.findViewById<View>(R.id.fab_add_feeds_activity)
        AppRunner.waitFor { fab.isShown }
        assertTrue(fab.isShown)
        fab.performClick()
        val composeIntent = AppRunner.awaitStarted()!!
        FeedsKit.cover(landing)
        val post = AppRunner.launch(composeIntent).also { AppRunner.settle(1000) } as PostActivityAct
        // Camera and storage permissions are granted after the compose screen starts, but before
        // any picture is picked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        post.findViewById<EditText>(R.id.et_message_post_activity).setText("Foto kegiatan hari ini")

        // The gallery hands back a picture of the device.
        val picture = File(post.cacheDir, "kegiatan.png")
        // A small solid red 64 by 48 PNG in the app's cache, so the file the screen reads has real
        // image content.
        picture.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        post.findViewById<View>(R.id.btn_upload_image_post_activity).performClick()
        AppRunner.settle(500)
        // The upload button starts a chooser for a result. The test answers it with a FileProvider
        // content URI for the file, under the package's fileprovider authority, as a gallery
        // would.
        val chooser = shadowOf(post).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        shadowOf(post).receiveResult(chooser.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(post, post.packageName + ".fileprovider", picture)))
        AppRunner.settle(3000)
        assertTrue(post.findViewById<View>(R.id.iv_image_post_activity).isShown)
        // The picture is compressed on its own before it can be sent, as a user waits for it.
        AppRunner.waitFor { PostActivityAct::class.java.getDeclaredField("compressedImageFile").apply { isAccessible = true }.get(post) != null }

        // Posting finishes the compose screen with RESULT_OK.
        post.findViewById<View>(R.id.btn_action_post_activity).performClick()
        AppRunner.waitFor { post.isFinishing }
        assertTrue(post.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(post).resultCode)
        // The test takes the first entry of the member's feed to be the new post.
        val mine = FeedsKit.feeds(aniToken()).first()
        assertEquals("Foto kegiatan hari ini", mine["post"].asJsonObject["message"].asString)
        // The photo went through the storage upload, which serves it back.
        assertTrue(mine["post"].asJsonObject["image_url"].asString.contains("/storage/"))
        // The stored image address is fetched back and must return some bytes.
        assertTrue(FeedsKit.bytes(mine["post"].asJsonObject["image_url"].asString).isNotEmpty())

        // The result is delivered to the landing by hand, as on a return from the composer. The
        // landing is then uncovered, and the new post's row must show its image frame.
        shadowOf(landing).receiveResult(composeIntent, Activity.RESULT_OK, null)
        FeedsKit.uncover(landing)
        val row = rowWith(list(landing), "Foto kegiatan hari ini")
        assertTrue(inside<View>(row, R.id.fl_image_activity).isShown)
    }

    @Test
    fun linksInAPostOpenTheBookAudioAndVideoScreens() {
        // The app's own links, as it shares them.
        val site = AppConfig.edooWebUrl
        AppRunner.backend()
        AppRunner.online()
        // One post holds three app links and one outside link. The app links are built from the
        // configured web address, so they have the form the app recognises.
        call("POST", "feeds", FeedsKit.token("budi@example.test"), json("message" to
            "Baca <a href=\"${site}book/b-1/e-1\">buku</a>, dengar <a href=\"${site}audio/m-1/e-1\">audio</a>, " +
            "tonton <a href=\"${site}video/m-3/e-1\">video</a> dan <a href=\"https://example.org/acara\">acara</a>"))
        val landing = aniOnTimeline()
        val row = rowWith(list(landing), "Baca")
        // The row's activity line is plain words; the post's body with its links is in the web view.
        assertEquals("membagikan kiriman baru", inside<android.widget.TextView>(row, R.id.tv_activity_feed_activity).text.toString())
        // The body is a WebView, and the client set on it is called directly with each link.
        val body = inside<WebView>(row, R.id.tv_information_feed_activity)
        val client = shadowOf(body).webViewClient
        // Builds a main-frame GET request with a user gesture, expects the client to take over the
        // link, and returns the activity this started.
        fun tap(url: String): Intent {
            val request = object : WebResourceRequest {
                override fun getUrl() = Uri.parse(url)
                override fun isForMainFrame() = true
                override fun isRedirect() = false
                override fun hasGesture() = true
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }
            assertTrue(client.shouldOverrideUrlLoading(body, request))
            return AppRunner.nextStarted()!!
        }

        // A link of the form book/<book id>/<epustaka id> opens the book detail with both ids as
        // extras.
        val book = tap("${site}book/b-1/e-1")
        assertEquals(BookDetailAct::class.java.name, book.component!!.className)
        assertEquals("b-1", book.getStringExtra("book_id"))
        assertEquals("e-1", book.getStringExtra("epustaka_id"))
        val audio = tap("${site}audio/m-1/e-1")
        assertEquals(AudioDetailWithExoAct::class.java.name, audio.component!!.className)
        assertEquals("m-1", audio.getStringExtra("media_id"))
        val video = tap("${site}video/m-3/e-1")
        assertEquals(VideoDetailWithExoAct::class.java.name, video.component!!.className)
        assertEquals("m-3", video.getStringExtra("media_id"))
        // A link outside the app's site goes to an ACTION_VIEW intent, with the address unchanged.
        val outside = tap("https://example.org/acara")
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals("https://example.org/acara", outside.dataString)

        // The older form of the call, with the bare address, sends a link to the same screen.
        @Suppress("DEPRECATION")
        assertTrue(client.shouldOverrideUrlLoading(body, "${site}audio/m-1/e-1"))
        // The string form carries the epustaka id through to the audio screen, as the request form
        // does.
        val again = AppRunner.nextStarted()!!
        assertEquals(AudioDetailWithExoAct::class.java.name, again.component!!.className)
        assertEquals("m-1", again.getStringExtra("media_id"))
        assertEquals("e-1", again.getStringExtra("epustaka_id"))
    }
}
