/*
 * Drives one ExoPlayer for a screen that plays a list of songs. play() builds the player and view
 * model on first use, loads one song's URI and starts it. playerListener turns ExoPlayer's state
 * and isPlaying changes into view-model updates, progress polling and saved positions. The player,
 * songList and currentSong are shared by every method, so play() must run before toggle(),
 * seekTo() or stop() do anything; until then they return at once. When a song ends, the next one
 * in songList follows. stopService(), also run from onDestroy, saves the position, releases the
 * player and detaches the video view.
 */
package com.android.amplayer

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.android.amplayer.baseview.AMPBaseBindingActivity
import com.android.amplayer.model.ASong
import com.android.amplayer.service.OnPlayerServiceCallback
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

/**
 * Base of the audio/video detail screens: plays a list of ASong with ExoPlayer, mirrors the state into
 * songPlayerViewModel and hands the playback position to saveDuration when playback pauses, ends or the
 * player is stopped.
 */
abstract class AMPBaseSongPlayerActivity : AMPBaseBindingActivity(), OnPlayerServiceCallback {

    /**
     * Created lazily by ensurePlayer, so it stays null until play() runs once, and the callbacks
     * that write through it do nothing before then.
     */
    var songPlayerViewModel: SongPlayerViewModel? = null
        private set

    private var player: ExoPlayer? = null
    private var songList: ArrayList<ASong> = ArrayList()
    private var currentSong: ASong? = null
    /**
     * Posts to the main looper, the thread where ExoPlayer's listener callbacks run and where the
     * view model's setValue calls must happen.
     */
    private val progressHandler = Handler(Looper.getMainLooper())

    /**
     * Reports the position and the buffered position, then reposts itself every PROGRESS_INTERVAL,
     * but only while the player is playing, so the loop ends by itself at the first tick after
     * playback stops; a song playing steadily for 90 s gets about 180 updates.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            val exo = player ?: return
            updateSongProgress(exo.currentPosition, exo.bufferedPosition)
            if (exo.isPlaying) progressHandler.postDelayed(this, PROGRESS_INTERVAL)
        }
    }

    /** Position of the current song in milliseconds (0 without a player). */
    val currentPosition: Long
        get() = player?.currentPosition ?: 0L

    /** Duration of the current song in milliseconds (0 while unknown). */
    val totalDuration: Long
        get() = player?.duration?.takeIf { it > 0 } ?: 0L

    /**
     * The only listener, attached in ensurePlayer and removed in stopService; it alone reacts to a
     * song ending or pausing.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> setBufferingData(true)
                Player.STATE_READY -> {
                    setBufferingData(false)
                    setPrepareStatus(false)
                    // The duration is read once the player is ready; before that ExoPlayer reports
                    // an unset, negative duration, which totalDuration turns into 0.
                    songPlayerViewModel?.setDuration(totalDuration)
                }
                Player.STATE_ENDED -> {
                    setPlayStatus(false)
                    // A finished song is saved as fully played, with position equal to duration
                    // and percentage 100; a 240000 ms song is saved as (240000, 240000, 100).
                    currentSong?.let { saveDuration(it.songId.orEmpty(), totalDuration, totalDuration, 100) }
                    // playNext does nothing for the last song or for one not found in songList, so
                    // the player then stays ended, and toggle() restarts it from 0.
                    playNext()
                }
                Player.STATE_IDLE -> Unit
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            setPlayStatus(isPlaying)
            if (isPlaying) {
                // Removing first means only one loop runs, even if isPlaying turns true twice in a
                // row.
                progressHandler.removeCallbacks(progressRunnable)
                progressHandler.post(progressRunnable)
            } else {
                progressHandler.removeCallbacks(progressRunnable)
                val exo = player ?: return
                // Only a pause while ready is saved. The false that comes with buffering or ending
                // leaves the position alone, because the end is already saved above as 100 %.
                if (exo.playbackState == Player.STATE_READY) saveCurrentPosition()
            }
        }

        // Clears all three flags so the screen does not stay in a loading or playing look; the
        // player goes idle, and toggle() prepares it again.
        override fun onPlayerError(error: PlaybackException) {
            setBufferingData(false)
            setPrepareStatus(false)
            setPlayStatus(false)
        }
    }

    /**
     * Builds the player once and reuses it until stopService clears it; after a release, the next
     * play() makes a new player with the listener attached again.
     */
    private fun ensurePlayer(): ExoPlayer {
        if (songPlayerViewModel == null) {
            songPlayerViewModel = ViewModelProvider(this)[SongPlayerViewModel::class.java]
        }
        return player ?: ExoPlayer.Builder(this).build().also {
            it.addListener(playerListener)
            player = it
        }
    }

    /**
     * Plays song out of songList; a song flagged onResume starts at its lastPosition.
     * A song with a videoPlayerView is shown in that view.
     */
    fun play(songList: ArrayList<ASong>, song: ASong) {
        val exo = ensurePlayer()
        this.songList = songList
        currentSong = song
        // Attaches the player to the song's video view; a song without a view skips this.
        song.videoPlayerView?.player = exo
        updateSongData(song)
        // Marks the screen as preparing until onPlaybackStateChanged reaches READY or an error
        // clears the flag.
        setPrepareStatus(true)
        // setMediaItem replaces whatever was loaded, so calling play() again switches songs on the
        // same player.
        exo.setMediaItem(MediaItem.fromUri(Uri.parse(song.source.orEmpty())))
        // The seek comes before prepare, so loading starts at the saved place. lastPosition 65000
        // with onResume resumes at 1:05; onResume false or lastPosition 0 starts at the beginning.
        if (song.onResume && song.lastPosition > 0) exo.seekTo(song.lastPosition)
        exo.prepare()
        exo.playWhenReady = true
    }

    private fun playNext() {
        // Finds the current song by songId, so with duplicate ids the first match wins; a current
        // song missing from the list gives -1 and nothing plays next.
        val index = songList.indexOfFirst { it.songId == currentSong?.songId }
        if (index >= 0 && index + 1 < songList.size) {
            play(songList, songList[index + 1])
        }
    }

    /** Pauses while playing, plays otherwise (restarting a finished song). */
    fun toggle() {
        val exo = player ?: return
        if (exo.isPlaying) {
            exo.pause()
        } else {
            // An ended player stays at its end when play() is called, so it is first sought back
            // to 0 to start the song over.
            if (exo.playbackState == Player.STATE_ENDED) exo.seekTo(0L)
            // After stop() or an error the player is idle and needs prepare() before it can play
            // again.
            if (exo.playbackState == Player.STATE_IDLE) exo.prepare()
            exo.play()
        }
    }

    fun seekTo(position: Long) {
        val exo = player ?: return
        exo.seekTo(position)
        // The new position is pushed right away instead of waiting for the next progress tick,
        // which only comes while playing.
        updateSongProgress(position, exo.bufferedPosition)
    }

    /** Stops playback, keeping the reached position through saveDuration. */
    fun stop() {
        val exo = player ?: return
        // The save happens before exo.stop(), because after stopping the player is no longer
        // READY.
        if (exo.playbackState == Player.STATE_READY) saveCurrentPosition()
        exo.stop()
        // Set directly, and not only through onIsPlayingChanged, so the screen shows stopped even
        // when the player was already paused.
        setPlayStatus(false)
    }

    private fun saveCurrentPosition() {
        val song = currentSong ?: return
        val duration = totalDuration
        val position = currentPosition
        // Integer percentage, rounded down: 45000 ms of 180000 ms gives 25, and an unknown
        // duration of 0 gives 0 instead of a division by zero.
        val percentage = if (duration > 0) (position * 100 / duration).toInt() else 0
        saveDuration(song.songId.orEmpty(), duration, position, percentage)
    }

    override fun updateSongData(song: ASong) {
        songPlayerViewModel?.setSong(song)
    }

    override fun updateSongProgress(progress: Long, secondaryProgress: Long) {
        songPlayerViewModel?.setPosition(progress)
    }

    override fun setPlayStatus(isPlaying: Boolean) {
        songPlayerViewModel?.setPlay(isPlaying)
    }

    override fun setVisibilityData(isVisible: Boolean) {
        // Shows or hides the video view's built-in controls; without a video view nothing changes.
        currentSong?.videoPlayerView?.useController = isVisible
    }

    override fun setPrepareStatus(isPrepare: Boolean) {
        songPlayerViewModel?.setPrepare(isPrepare)
    }

    override fun setBufferingData(isBuffering: Boolean) {
        songPlayerViewModel?.setPrepare(isBuffering)
    }

    /** Releases the player; the screen calls it when it goes away. */
    override fun stopService() {
        // The progress loop is removed first so it does not tick while the player is being
        // released.
        progressHandler.removeCallbacks(progressRunnable)
        player?.let {
            if (it.playbackState == Player.STATE_READY) saveCurrentPosition()
            it.removeListener(playerListener)
            it.release()
        }
        // The view no longer points at the released player.
        currentSong?.videoPlayerView?.player = null
        player = null
    }

    /** Called with the song id, its duration, the reached position (ms) and the percentage played. */
    override fun saveDuration(currentUrl: String, dur: Long, curPos: Long, percentage: Int) {
    }

    override fun onDestroy() {
        // Runs stopService first, so the last position goes through saveDuration before the
        // activity finishes being destroyed.
        stopService()
        super.onDestroy()
    }

    companion object {
        /**
         * Milliseconds between progress updates while playing.
         */
        private const val PROGRESS_INTERVAL = 500L
    }
}
