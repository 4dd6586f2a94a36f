/*
 * Callbacks through which a media adapter reports the current song, playback state, readiness, and
 * playback position with duration.
 */
package com.android.amplayer.media

import com.android.amplayer.model.ASong

interface OnMediaAdapterCallback {
    fun onSongChanged(song: ASong)
    fun onPlaybackStateChanged(playbackState: Int)
    fun onPrepareStatus(isReady: Boolean)
    /**
     * Unlike setDuration, this also takes an id and mediaType to tie the position to one item.
     */
    fun saveDuration(id: String, position: Long, duration: Long, mediaType: Int)
    fun setDuration(position: Long, duration: Long)
}
