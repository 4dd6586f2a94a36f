/*
 * Plays one audio source named by a PREPARE start command and pushes its state into a shared view
 * model. onStartCommand releases any earlier player and builds a new one with prepareAsync.
 * onPrepared then publishes the duration, starts playback and attaches buffering and completion
 * listeners. While playing, a runnable reposts itself every second to publish percent progress and
 * the formatted position. onDestroy removes the runnable and releases the player.
 */
package com.android.amplayer.service

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.util.Log
import android.widget.Toast
import com.zalvivio.core.app.MocoApp
import com.android.amplayer.AudioPosterViewModel

class ArtworkPlayerService : Service(), MediaPlayer.OnPreparedListener {
	private val binder = LocalBinderPoster()
	private var audioUri: String? = null
	private val audioPlayerVM = AudioPosterViewModel.getArtWorkPlayerViewModelInstance()
	private var mMediaPlayer: MediaPlayer? = null
	private var command: String? = null
	companion object {
		
	}
	private var playerHandler = Handler()
	/**
	 * Each tick runs updatePlayer, which queues the next tick only while playing, then publishes
	 * the position as text via timerPlayer.
	 */
	private val updaterPlayer = object : Runnable {
		override fun run() {
			updatePlayer()
			audioPlayerVM.setCurrentDuration(timerPlayer(mMediaPlayer?.currentPosition!!.toLong()))
		}
	}

	private fun updatePlayer() {
		if (mMediaPlayer!!.isPlaying) {
			// Float division keeps the fraction, so position 30000 of duration 120000 gives 25.
			var mediaFilePercentageData = (mMediaPlayer?.currentPosition!!.toFloat() / mMediaPlayer?.duration!! * 100).toInt()
			audioPlayerVM.setProgressPlayerData(mediaFilePercentageData)
			playerHandler.postDelayed(updaterPlayer, 1000)
		}
	}

	/**
	 * The bind intent's action is kept in command, and the returned binder exposes no methods.
	 */
	override fun onBind(intent: Intent?): IBinder {
		command = intent?.action
		return binder
	}

	inner class LocalBinderPoster : Binder()

	override fun onDestroy() {
		/**
		 * Pending ticks are removed before release so none runs against the freed player.
		 */
		playerHandler.removeCallbacks(updaterPlayer)
		mMediaPlayer?.release()
		mMediaPlayer = null
		super.onDestroy()
	}

	override fun onPrepared(player: MediaPlayer?) {
		audioPlayerVM.setPrepareStatus(false)
		audioPlayerVM.setMediaDuration(timerPlayer(mMediaPlayer?.duration!!.toLong()))
		audioPlayerVM.setDurationAudio(mMediaPlayer?.duration!!)

		// Starts playback and runs the first progress tick, which begins the once-a-second loop.
		startPlayer()

		// -> Set setOnBufferingUpdateListener
		mMediaPlayer?.setOnBufferingUpdateListener(object : MediaPlayer.OnBufferingUpdateListener {
			override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
				audioPlayerVM.setSecondaryProgress(percent)
			}
		})

		// -> Set setOnCompletionListener
		mMediaPlayer?.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
			override fun onCompletion(p0: MediaPlayer?) {
				audioPlayerVM.setIscompleteListener(true)
			}
		})
	}

	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		try {
			when (intent?.action) {
				"com.example.action.PREPARE" -> {
					try {
						audioUri = intent.getStringExtra("audio_file")
						// Stopping the tick loop first keeps it off the player about to be
						// released.
						playerHandler.removeCallbacks(updaterPlayer)
						mMediaPlayer?.release()
						mMediaPlayer = MediaPlayer().apply {
							// Each PREPARE builds a new player after releasing the previous one.
							reset()
							setDataSource(audioUri)
							setOnPreparedListener(this@ArtworkPlayerService)
							prepareAsync()
						}
						// Prepare status stays true until onPrepared sets it false, and the
						// completion flag is cleared for the new source.
						audioPlayerVM.setPrepareStatus(true)
						audioPlayerVM.setIscompleteListener(false)
						Log.d("playerArtwork", "onStartCommand: $audioUri")
					} catch (e: Exception) {
						Toast.makeText(MocoApp.appContext, "Terjadi kesalahan dalam memutar audio ${e.message}", Toast.LENGTH_SHORT).show()
					}
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}

		// START_NOT_STICKY means the system will not recreate the service after killing it.
		return Service.START_NOT_STICKY
	}

	fun startPlayer() {
		mMediaPlayer?.start()
		updatePlayer()
		audioPlayerVM.setPlayingPlayer(true)
	}

	// Formats milliseconds as [h:]m:ss
	private fun timerPlayer(milliSecond: Long): String {
		val oneHour = 3600000

		// For 3725000 ms: hour 1, remainder 125000, minute 2, second 5, giving "1:2:05"; minutes
		// are never zero-padded.
		val hour = (milliSecond / oneHour).toInt()
		val remainingTime = milliSecond % oneHour
		val minute = (remainingTime / 60000).toInt()

		val second = (remainingTime % 60000 / 1000).toInt()

		return (if (hour > 0) "${hour}:" else "") + "${minute}:" + if (second < 10) "0${second}" else "$second"
	}
}
