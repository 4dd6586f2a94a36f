/*
 * Tests the video part of the app: the Vlog home tab and its detail screen, an e-library's full
 * video list, playback with the position saved and resumed, and commenting. Each test drives the
 * screens through MediaFlow. Where a result leaves the screen, it is checked in the local media
 * table or on the backend. Counts and titles follow the backend's seed data.
 */
package mam.reader.ilibrary.media

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.ilibrarycore.model.MediaModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.landing.fragment_home.VlogGeneralFragment
import mam.reader.ilibrary.video.MoreVideoAct
import mam.reader.ilibrary.video.VideoDetailWithExoAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class VideoTest : AppTest() {

    /**
     * Every call starts the app again, signs in and waits until the Vlog list has rows.
     */
    private fun vlogTab() = MediaFlow.list(MediaFlow.homeTab<VlogGeneralFragment>("ani@example.test", R.id.btn_v_log_home_frag))

    /**
     * Only an exact true counts as playing. A missing view model or an unset value reads as not
     * playing.
     */
    private fun playing(video: VideoDetailWithExoAct) = video.songPlayerViewModel?.isPlayData()?.value == true

    /** VIDEO-1: the Vlog tab lists every video; a tap opens its detail. */
    @Test
    fun vlogTabListsTheVideosAndOpensTheDetailOfTheTappedOne() {
        val list = vlogTab()
        val rows = MediaFlow.rows(list)
        assertEquals(8, rows.size)
        assertTrue(rows.any { "Eksperimen Sederhana" in it } && rows.any { "Lomba Bercerita" in it })

        val video = MediaFlow.openRow(list, "Tur Perpustakaan") as VideoDetailWithExoAct
        // The tapped row passes its MediaModel to the detail as the serializable extra
        // "media_model".
        assertEquals("m-4", (video.intent.getSerializableExtra("media_model") as MediaModel).id)
        assertEquals("Tur Perpustakaan", (video as AppCompatActivity).supportActionBar!!.title)
        assertEquals("Vlog Edukasi", MediaFlow.texts(video.findViewById(R.id.tv_category)).single())
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.iv_video_play).visibility)
        assertEquals(7, video.findViewById<RecyclerView>(R.id.rv_related_video).adapter!!.itemCount)
    }

    /** VIDEO-2: an e-library's Video tab opens its full video list, whose items open with that e-library. */
    @Test
    fun eLibraryVideoListShowsItsVideosAndOpensThem() {
        val library = MediaFlow.eLibraryTab("ani@example.test", "ePustaka Kota", "Video")
        // Several pages may hold an ll_more_vlog view, and isShown picks the one on the visible
        // tab.
        MediaFlow.views(library.window.decorView).first { it.id == R.id.ll_more_vlog && it.isShown }.performClick()
        val more = MediaFlow.open(3000)
        assertTrue(more is MoreVideoAct)
        val list = more.findViewById<RecyclerView>(R.id.rv_content)
        AppRunner.waitFor { list.adapter!!.itemCount > 0 }
        assertEquals(4, MediaFlow.rows(list).size)

        val video = MediaFlow.openRow(list, "Membuat Kliping")
        assertEquals("m-10", (video.intent.getSerializableExtra("media_model") as MediaModel).id)
        // The video list passes its e-library's id on to the detail screen.
        assertEquals("e-1", video.intent.getStringExtra("epustaka_id"))
    }

    /** VIDEO-3: the video plays in the screen's player, its position is kept when it is handed to another app, and it resumes there. */
    @Test
    fun videoPlaysAndResumesFromThePositionKeptWhenLeft() {
        val list = vlogTab()
        val video = MediaFlow.openRow(list, "Membuat Kliping") as VideoDetailWithExoAct
        assertFalse(playing(video))
        MediaFlow.click(video.window.decorView, R.id.iv_video_play)
        AppRunner.waitFor { playing(video) }
        assertTrue(playing(video))
        // A 20000 ms clip, so the kept range 1000..19999 means at least a second was played and
        // the end was not reached.
        assertEquals(20000L, video.totalDuration)
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.vv_video).visibility)
        assertEquals(View.GONE, video.findViewById<View>(R.id.iv_video_thumbnail).visibility)

        // This button hands the video to another app. The ACTION_VIEW intent carries the media
        // file's URL, and playback on the screen stops.
        MediaFlow.click(video.window.decorView, R.id.ll_video_play_youtube)
        val outside = AppRunner.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertTrue(outside.dataString!!.endsWith("/storage/media/m-10.mp4"))
        // savedPosition settles on every call, so this wait keeps rereading the database until
        // m-10's row holds a position in the range.
        AppRunner.waitFor { MediaFlow.savedPosition("m-10")?.mediaCurrentProgressPlay in 1000L..19999L }
        val kept = MediaFlow.savedPosition("m-10")!!.mediaCurrentProgressPlay
        assertTrue(kept in 1000L..19999L)
        assertFalse(playing(video))

        val again = MediaFlow.openRow(list, "Membuat Kliping") as VideoDetailWithExoAct
        // The play click waits until the reopened detail has read the kept row, so the resume can
        // use it.
        AppRunner.waitFor { again.mediaLocalModel != null } // the kept position, read from the database
        MediaFlow.click(again.window.decorView, R.id.iv_video_play)
        AppRunner.waitFor { playing(again) }
        assertTrue(playing(again))
        // Up to 3000 ms of play past the kept position is allowed. For example, kept 5200 accepts
        // 5200..8200.
        assertTrue(again.currentPosition in kept..kept + 3000)
    }

    /** VIDEO-4: a comment on a video reaches the server and the video's comment list. */
    @Test
    fun commentOnAVideoIsSentAndListed() {
        val video = MediaFlow.openRow(vlogTab(), "Tur Perpustakaan")
        // Tapping the comment field opens the BottomSheetInput that send fills in.
        MediaFlow.click(video.window.decorView, R.id.et_comment_to_show)
        MediaFlow.send(video, "Ingin berkunjung")
        AppRunner.waitFor { MediaFlow.texts(video.findViewById(R.id.rv_comment)).contains("Ingin berkunjung") }
        // The server holds exactly one VIDEO comment for m-4. The AUDIO query for the same id must
        // come back empty, so the object type is part of the key.
        assertEquals(listOf("Ingin berkunjung"), MediaFlow.comments("VIDEO", "m-4").map { it.get("comment").asString })
        assertTrue(MediaFlow.comments("AUDIO", "m-4").isEmpty())
        assertTrue(MediaFlow.texts(video.findViewById(R.id.rv_comment)).contains("Ingin berkunjung"))
    }
}
