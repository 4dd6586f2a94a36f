/*
 * Declares what a player service reports to its client: song data, progress, play, visibility,
 * prepare and buffering states, stop requests and saved positions per URL.
 */
package com.android.amplayer.service

import com.android.amplayer.model.ASong

interface OnPlayerServiceCallback{
	fun updateSongData(song: ASong)
	fun updateSongProgress(progress: Long, secondaryProgress: Long)
	fun setPlayStatus(isPlaying: Boolean)
	fun setVisibilityData(isVisible: Boolean)
	fun setPrepareStatus(isPrepare: Boolean)
	fun setBufferingData(isBuffering: Boolean)
	fun stopService()
	fun saveDuration(currentUrl: String, dur: Long, curPos: Long, percentage: Int)
}
