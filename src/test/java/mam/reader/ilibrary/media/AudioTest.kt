/*
 * Drives the app's audio screens end to end under Robolectric against the test backend: the
 * Podcast home tab, an e-library's audio list, the player detail, its description and comment
 * screens, and the artwork narration service. Most tests open a list through MediaFlow, open a row
 * into the detail activity, act on its views, and then check both what is shown and what the
 * server recorded through MediaFlow.api. Work on background threads is awaited with
 * AppRunner.waitFor, and the check after a wait restates the condition that was polled. Playback
 * state is read from the detail's player view model, and saved positions from
 * MediaFlow.savedPosition and the multimedia detail endpoint.
 */
package mam.reader.ilibrary.media

import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.audio.AudioDetailWithExoAct
import mam.reader.ilibrary.audio.DetailCommentAct
import mam.reader.ilibrary.audio.MediaDescriptionAct
import mam.reader.ilibrary.audio.MoreAudioAct
import mam.reader.ilibrary.dialog.BottomSheetConfirm
import mam.reader.ilibrary.dialog.BottomSheetInfo
import mam.reader.ilibrary.dialog.BottomSheetInput
import mam.reader.ilibrary.dialog.BottomSheetWithLogo
import mam.reader.ilibrary.dialog.BottomSheetWithChoice
import mam.reader.ilibrary.landing.fragment_home.PodCastGeneralFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import android.content.Intent
import com.android.amplayer.AudioPosterViewModel
import com.android.amplayer.service.ArtworkPlayerService
import okhttp3.OkHttpClient
import okhttp3.Request
import java.nio.ByteBuffer
import java.nio.ByteOrder

class AudioTest : AppTest() {

    /**
     * Opens the Podcast home tab for the given account and returns only that tab's list, for tests
     * that do not need the fragment itself.
     */
    private fun podcastTab(email: String) = MediaFlow.list(MediaFlow.homeTab<PodCastGeneralFragment>(email, R.id.btn_pod_cast_home_frag))

    /**
     * Reads a TextView's text as a String, so it can be compared with string literals in
     * assertEquals.
     */
    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Null-safe: a detail with no player view model, or one whose play flag has no value yet,
     * counts as not playing, so waitFor can poll it without throwing.
     */
    private fun playing(audio: AudioDetailWithExoAct) = audio.songPlayerViewModel?.isPlayData()?.value == true

    /** AUDIO-1, AUDIO-3: the Podcast tab sorts and lists every audio item; a tap opens its detail, found through its e-library. */
    @Test
    fun podcastTabListsTheAudioAndOpensTheDetailOfTheTappedItem() {
        val tab = MediaFlow.homeTab<PodCastGeneralFragment>("ani@example.test", R.id.btn_pod_cast_home_frag)
        val list = MediaFlow.list(tab)
        MediaFlow.click(tab.requireView(), R.id.btn_sort) // Z-A right away, before any scrolling
        // single() fails the test if the sort button opened no choice sheet, or more than one.
        val sort = tab.childFragmentManager.fragments.filterIsInstance<BottomSheetWithChoice>().single()
        MediaFlow.click(sort.requireView(), R.id.tv_choice_3)
        // The chosen order only applies once it is confirmed with the sheet's yes button.
        MediaFlow.click(sort.requireView(), R.id.btn_yes)
        AppRunner.waitFor { list.adapter!!.itemCount > 0 } // the sorted first page
        MediaFlow.rows(list) // scrolls to the end of the first page, which asks for the next
        // Waits for the second page to be appended; with 12 items in the seed, the count then
        // stands at 12.
        AppRunner.waitFor { list.adapter!!.itemCount >= 12 }
        val rows = MediaFlow.rows(list)
        assertEquals(12, rows.size) // all of the seed's 12, each once, Z-A
        // distinct() would shorten a list with repeated rows, and the sort would reorder a
        // misordered one, so this equality proves both that there are no duplicates and that the
        // order is descending and case-insensitive.
        assertEquals(rows.distinct().sortedWith(String.CASE_INSENSITIVE_ORDER.reversed()), rows)
        assertTrue(rows.any { "Kisah Pahlawan" in it } && rows.any { "Tips Belajar" in it })

        val audio = MediaFlow.openRow(list, "Membaca Itu Seru")
        // When the detail is opened from the Podcast tab, it gets the media id but no epustaka_id
        // extra.
        assertEquals("m-1", audio.intent.getStringExtra("media_id"))
        assertFalse(audio.intent.hasExtra("epustaka_id"))
        assertEquals(View.GONE, audio.findViewById<View>(R.id.pb_loading).visibility)
        assertEquals(View.VISIBLE, audio.findViewById<View>(R.id.nv_content).visibility)
        assertEquals("Membaca Itu Seru", text(audio, R.id.tv_title))
        assertEquals("Podcast Literasi", text(audio, R.id.tv_category))
        assertEquals("Obrolan tentang membaca.", text(audio, R.id.tv_description))
        val related = audio.findViewById<RecyclerView>(R.id.rv_related_audio)
        // The related list holds 11 items, one fewer than the 12 in the tab.
        assertEquals(11, related.adapter!!.itemCount)
    }

    /** AUDIO-2: an e-library's Audio tab opens its full audio list, whose items open with that e-library. */
    @Test
    fun eLibraryAudioListShowsOnlyItsAudioAndOpensThem() {
        val library = MediaFlow.eLibraryTab("ani@example.test", "ePustaka Kota", "Audio")
        // Several ll_more_audio views can sit in the window, so the click goes to the first one
        // that is actually shown.
        MediaFlow.views(library.window.decorView).first { it.id == R.id.ll_more_audio && it.isShown }.performClick()
        val more = MediaFlow.open(3000)
        assertTrue(more is MoreAudioAct)
        val list = more.findViewById<RecyclerView>(R.id.rv_content)
        AppRunner.waitFor { list.adapter!!.itemCount > 0 }
        val rows = MediaFlow.rows(list)
        // Six audio items are listed for this e-library, and "Kisah Pahlawan" is not among them.
        assertEquals(6, rows.size)
        assertFalse(rows.any { "Kisah Pahlawan" in it })

        val audio = MediaFlow.openRow(list, "Dongeng Sebelum Tidur")
        assertEquals("m-5", audio.intent.getStringExtra("media_id"))
        // Unlike the Podcast tab, opening from the e-library's list passes that e-library's id,
        // e-1, along with the media id.
        assertEquals("e-1", audio.intent.getStringExtra("epustaka_id"))
        assertEquals("Dongeng Sebelum Tidur", text(audio, R.id.tv_title))
    }

    /** AUDIO-4: the player plays, pauses, skips, seeks, keeps the position here and on the server, and resumes from it. */
    @Test
    fun playerPausesSkipsSeeksAndResumesFromTheSavedPosition() {
        val list = podcastTab("ani@example.test")
        val audio = startPlaying(list, "Dongeng Sebelum Tidur")
        // 20000 ms is the length the player reports for this item once it plays.
        assertEquals(20000L, audio.totalDuration)
        val root = audio.window.decorView

        MediaFlow.click(root, R.id.ib_pause_play)
        assertFalse(playing(audio))
        val paused = audio.currentPosition
        // The range leaves out both 0 and the full 20000, so the pause fell mid-track after real
        // playback.
        assertTrue(paused in 1..19999)
        // The position is kept on background threads: wait until it stands here and on the server alike.
        AppRunner.waitFor {
            // The local record and the server's can arrive in either order; the loop ends only
            // when both exist and agree.
            val kept = MediaFlow.savedPosition("m-5")?.mediaCurrentProgressPlay
            kept != null && MediaFlow.api("GET", "multimedia/detail?id=m-5").getAsJsonObject("data").get("progress").asInt == kept.toInt()
        }
        val kept = MediaFlow.savedPosition("m-5")!!
        // The player reports its pause at once, from its estimate, and settles its own position a moment later.
        assertTrue(kotlin.math.abs(kept.mediaCurrentProgressPlay - paused) <= 1000)
        // The saved maximum is the track length, which matches totalDuration.
        assertEquals(20000L, kept.mediaMaxProgressPlay)
        assertEquals(kept.mediaCurrentProgressPlay.toInt(), MediaFlow.api("GET", "multimedia/detail?id=m-5").getAsJsonObject("data").get("progress").asInt)

        // Forward moves 5000 ms, capped at the length, and the two rewinds move back 10000 in all,
        // floored at 0. For a pause at 7000, forward gives 12000 and the rewinds give 2000; for a
        // pause at 3000, forward gives 8000 and the rewinds give 0.
        MediaFlow.click(root, R.id.ib_forward)
        assertEquals(minOf(20000L, paused + 5000), audio.currentPosition)
        MediaFlow.click(root, R.id.ib_rewind)
        MediaFlow.click(root, R.id.ib_rewind)
        assertEquals(maxOf(0L, minOf(20000L, paused + 5000) - 10000), audio.currentPosition)
        val seekBar = audio.findViewById<SeekBar>(R.id.sb_progress)
        // The seek bar's scale is milliseconds, the same as totalDuration, so progress 15000 means
        // 15 s.
        assertEquals(20000, seekBar.max)
        // Calls the listener directly with fromUser set to true, as a drag would, so the detail
        // treats it as a user seek.
        shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, 15000, true)
        AppRunner.settle(500)
        assertEquals(15000L, audio.currentPosition)
        // Play, then pause again: a pause stores the position, as the first one did above, and the
        // position is now 15000.
        root.findViewById<View>(R.id.ib_pause_play).performClick()
        root.findViewById<View>(R.id.ib_pause_play).performClick()
        AppRunner.waitFor { MediaFlow.savedPosition("m-5")?.mediaCurrentProgressPlay == 15000L }
        assertEquals(15000L, MediaFlow.savedPosition("m-5")!!.mediaCurrentProgressPlay)

        // Reopening the same item must start from the saved 15000; a little playback may already
        // have moved it on, hence the range up to 20000.
        val again = startPlaying(list, "Dongeng Sebelum Tidur")
        assertTrue(again.currentPosition in 15000L..20000L)
    }

    /** Opens the row [title] of the podcast list and lets the detail run until its player plays. */
    private fun startPlaying(list: RecyclerView, title: String): AudioDetailWithExoAct {
        // The cast fails the test if the row opens any other activity.
        val audio = MediaFlow.openRow(list, title, 0) as AudioDetailWithExoAct
        // waitFor returns whether the condition held, so the assertion below fails the test if
        // playback never started.
        AppRunner.waitFor { playing(audio) }
        assertTrue(playing(audio))
        return audio
    }

    /** AUDIO-5: a non-member is asked to join before playing; joining a public e-library unlocks the audio, a pending request does not. */
    @Test
    fun restrictedAudioAsksToJoinAndPlaysOnlyOnceTheMembershipIsActive() {
        // Per the test's description, this account is not a member of the item's e-library.
        val list = podcastTab("dodi@example.test")
        val open = MediaFlow.openRow(list, "Dongeng Sebelum Tidur") as AudioDetailWithExoAct
        // A duration of 0 shows that nothing was loaded into the player before the membership
        // exists.
        assertEquals(0L, open.totalDuration)
        MediaFlow.click(open.window.decorView, R.id.ib_pause_play)
        // The !! fails the test if no join sheet appeared after the play tap.
        val join = MediaFlow.dialog<BottomSheetWithLogo>(open)!!
        assertEquals("ePustaka Kota", join.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        join.requireView().findViewById<View>(R.id.btn_yes).performClick()
        AppRunner.waitFor { open.currentPosition > 0 } // joined, the detail reloaded and playing
        val member = MediaFlow.api("GET", "epustaka/e-1").getAsJsonObject("data")
        assertTrue(member.get("has_join").asBoolean)
        assertEquals(1, member.get("member_status").asInt)
        assertEquals(20000L, open.totalDuration)
        assertTrue(open.currentPosition > 0)

        // Per the test's description, this account's membership request for this item's e-library
        // is still pending, so the play tap shows an info sheet with the queue message instead of
        // the join sheet.
        val pending = MediaFlow.openRow(list, "Kisah Pahlawan") as AudioDetailWithExoAct
        MediaFlow.click(pending.window.decorView, R.id.ib_pause_play)
        val cannot = MediaFlow.dialog<BottomSheetInfo>(pending)!!
        assertEquals(pending.getString(R.string.message_play_membership_in_queue),
            cannot.requireView().findViewById<TextView>(R.id.tv_description).text.toString())
        assertFalse(playing(pending))
        // Since it never played, no position is stored for m-2.
        assertNull(MediaFlow.savedPosition("m-2"))
    }

    /** AUDIO-6: the description screen shows the item's whole description. */
    @Test
    fun descriptionScreenShowsTheItemsDescription() {
        val audio = MediaFlow.openRow(podcastTab("ani@example.test"), "Kisah Pahlawan")
        MediaFlow.click(audio.window.decorView, R.id.btn_show_description)
        val description = MediaFlow.open(1000)
        assertTrue(description is MediaDescriptionAct)
        assertEquals("Kisah Pahlawan", text(description, R.id.tv_title))
        assertEquals("Cerita sejarah.", text(description, R.id.tv_desc))
        assertTrue(text(description, R.id.tv_duration).contains("00:02"))
    }

    /** AUDIO-7: comments on an audio item are listed, added, edited and deleted; an empty one is refused. */
    @Test
    fun commentsAreAddedEditedAndDeletedAndAnEmptyOneIsRefused() {
        val audio = MediaFlow.openRow(podcastTab("ani@example.test"), "Membaca Itu Seru") as AudioDetailWithExoAct
        val root = audio.window.decorView
        val comments = audio.findViewById<RecyclerView>(R.id.rv_comment)
        // assertTrue wraps waitFor because waitFor returns whether the list became hidden in time.
        assertTrue(AppRunner.waitFor { comments.visibility == View.GONE }) // hidden once the empty comment page arrives

        // Tapping the placeholder opens the comment input that MediaFlow.send fills and submits;
        // send returns that input's fragment.
        MediaFlow.click(root, R.id.et_comment_to_show)
        val empty = MediaFlow.send(audio, "")
        // An empty text is refused on the device: the field shows the empty-data error, and the
        // server still has no comment.
        assertEquals(audio.getString(R.string.message_data_is_empty), empty.requireView().findViewById<EditText>(R.id.et_comment).error.toString())
        assertTrue(MediaFlow.comments("AUDIO", "m-1").isEmpty())

        MediaFlow.send(audio, "Seru sekali")
        AppRunner.waitFor { MediaFlow.texts(comments).contains("Seru sekali") }
        assertEquals(listOf("Seru sekali"), MediaFlow.comments("AUDIO", "m-1").map { it.get("comment").asString })
        assertEquals(View.VISIBLE, comments.visibility)
        assertTrue(MediaFlow.texts(comments).contains("Seru sekali"))

        // Edit and delete act on the first row, which is the only comment at that point.
        MediaFlow.click(comments.getChildAt(0), R.id.tv_edit)
        MediaFlow.send(audio, "Seru sekali, terima kasih")
        AppRunner.waitFor { MediaFlow.comments("AUDIO", "m-1").any { it.get("comment").asString == "Seru sekali, terima kasih" } }
        // single() shows that the edit replaced the comment rather than adding a second one.
        assertEquals("Seru sekali, terima kasih", MediaFlow.comments("AUDIO", "m-1").single().get("comment").asString)
        assertTrue(MediaFlow.texts(comments).contains("Seru sekali, terima kasih"))

        MediaFlow.click(comments.getChildAt(0), R.id.tv_delete)
        // Deleting only goes through once the confirm sheet's yes button is pressed.
        MediaFlow.dialog<BottomSheetConfirm>(audio)!!.requireView().findViewById<View>(R.id.btn_yes).performClick()
        AppRunner.waitFor { MediaFlow.comments("AUDIO", "m-1").isEmpty() }
        assertTrue(MediaFlow.comments("AUDIO", "m-1").isEmpty())
        // The comment leaves the adapter too, not only the server.
        assertEquals(0, comments.adapter!!.itemCount)
    }

    /** AUDIO-8: a comment opens its thread with the replies, and a reply is added to it. */
    @Test
    fun commentThreadShowsItsRepliesAndTakesANewOne() {
        val list = podcastTab("ani@example.test")
        // Seeds the thread through the API as two other accounts before the detail opens, so the
        // first comment page already holds the comment and its reply.
        val budi = MediaFlow.tokenOf("budi@example.test")
        val thread = MediaFlow.api("POST", "comments", JsonObject().apply {
            addProperty("object_type", "AUDIO"); addProperty("object_id", "m-1"); addProperty("comment", "Bagus untuk anak")
        }, budi).getAsJsonObject("data").get("id").asString
        MediaFlow.api("POST", "comments", JsonObject().apply {
            addProperty("object_type", "AUDIO"); addProperty("object_id", "m-1"); addProperty("comment", "Setuju"); addProperty("parent_id", thread)
        }, MediaFlow.tokenOf("citra@example.test"))

        val audio = MediaFlow.openRow(list, "Membaca Itu Seru")
        val comments = audio.findViewById<RecyclerView>(R.id.rv_comment)
        AppRunner.waitFor { MediaFlow.texts(comments).contains("Bagus untuk anak") }
        // The row shows the reply count through label_total_reply with the value 1.
        assertTrue(MediaFlow.texts(comments).containsAll(listOf("Bagus untuk anak", audio.getString(R.string.label_total_reply, "1"))))
        // Tapping a comment row opens its thread screen, which the next line collects.
        comments.getChildAt(0).performClick()
        val detail = MediaFlow.open(3000)
        assertTrue(detail is DetailCommentAct)
        assertEquals("Bagus untuk anak", text(detail, R.id.tv_comment_detail_comment))
        val replies = detail.findViewById<RecyclerView>(R.id.rv_reply_detail_comment)
        AppRunner.waitFor { MediaFlow.rows(replies).any { "Setuju" in it } }
        assertTrue(MediaFlow.rows(replies).any { "Setuju" in it })

        MediaFlow.click(detail.window.decorView, R.id.tv_comment_reply_detail_comment)
        MediaFlow.send(detail, "Saya juga suka")
        AppRunner.waitFor { MediaFlow.rows(replies).any { "Saya juga suka" in it } }
        // The thread's replies come back listed with the earlier reply first and the new one after
        // it.
        val reply = MediaFlow.api("GET", "comments/detail?id=$thread").getAsJsonObject("data").getAsJsonArray("reply").map { it.asJsonObject }
        assertEquals(listOf("Setuju", "Saya juga suka"), reply.map { it.get("comment").asString })
        assertEquals("the reply is filed under the audio", "AUDIO", reply.last().get("object_type").asString)
        assertTrue(MediaFlow.rows(replies).any { "Saya juga suka" in it })
    }

    /** AUDIO-9: the artwork narration service, started with its PREPARE action, plays the audio file it is handed and reports it to the poster view model. */
    @Test
    fun artworkServicePlaysTheNarrationAndReportsItToThePosterViewModel() {
        // Sets up the backend, the network, the sign-in and the app by hand, then lets start-up
        // work run for 2 s before the API is queried.
        AppRunner.backend()
        AppRunner.online()
        AppRunner.signIn("ani@example.test")
        AppRunner.start()
        AppRunner.settle(2000)
        val url = MediaFlow.api("GET", "multimedia/detail?id=m-5").getAsJsonObject("data").get("media_file_url").asString
        // The device's decoder: the stand-in's WAV header gives its length (data bytes / bytes per second).
        val wav = ByteBuffer.wrap(OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }).order(ByteOrder.LITTLE_ENDIAN)
        // Multiplying by 1000L before dividing keeps milliseconds and uses Long math. For example,
        // 320000 data bytes at 16000 bytes per second give 20000 ms, which ShadowMediaPlayer then
        // reports as the duration for this URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo((wav.getInt(40) * 1000L / wav.getInt(28)).toInt(), 0))

        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ArtworkPlayerService::class.java).setAction("com.example.action.PREPARE").putExtra("audio_file", url)
        // Fails the test if the manifest declares no service that matches this action.
        assertNotNull(app.packageManager.resolveService(intent, 0))
        // Under Robolectric, startService only records the intent; nextStartedService takes it
        // back, and buildService runs the service's create and start command with it.
        app.startService(intent)
        Robolectric.buildService(ArtworkPlayerService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // The poster view model is a shared instance, so it holds the values the service posted.
        val poster = AudioPosterViewModel.getArtWorkPlayerViewModelInstance()
        AppRunner.settle(2500)
        // After 2.5 s, preparing is over and playback runs: 2 s into 20 s gives "0:02", and a
        // progress of 10 matches 2000 * 100 / 20000.
        assertEquals(false, poster.isPrepareData.value)
        assertEquals(true, poster.isPlayingPlayer.value)
        assertEquals(20000, poster.isDurationAudio.value)
        assertEquals("0:20", poster.isMediaDuration.value)
        assertEquals("0:02", poster.isCurrentDuration.value)
        assertEquals(10, poster.isProgressPlayerData.value)
    }
}
