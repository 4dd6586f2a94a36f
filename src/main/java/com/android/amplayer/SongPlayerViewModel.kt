/*
 * Holds the player's state as LiveData for the screen to observe; AMPBaseSongPlayerActivity writes
 * into it from its player callbacks and its progress loop. The setters use setValue, so they must
 * be called on the main thread, and each position update sets both the number and its text.
 */
package com.android.amplayer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.amplayer.model.ASong

/**
 * Player state mirrored for the screen: durations and positions in milliseconds, the position
 * also as "mm:ss" text.
 */
class SongPlayerViewModel : ViewModel() {
    /**
     * These mutable holders are private and exposed read-only below, so only the setters in this
     * class change them.
     */
    private val _songDurationData = MutableLiveData<Int>()
    private val _songPositionData = MutableLiveData<Int>()
    private val _songPositionTextData = MutableLiveData<String>()
    private val _isPrepareData = MutableLiveData<Boolean>()
    private val _isPlayData = MutableLiveData<Boolean>()
    private val _songData = MutableLiveData<ASong>()

    val songDurationData: LiveData<Int> = _songDurationData
    val songPositionData: LiveData<Int> = _songPositionData
    val songPositionTextData: LiveData<String> = _songPositionTextData
    val songData: LiveData<ASong> = _songData

    fun isPrepareData(): LiveData<Boolean> = _isPrepareData

    fun isPlayData(): LiveData<Boolean> = _isPlayData

    fun setSong(song: ASong) {
        _songData.value = song
    }

    fun setDuration(duration: Long) {
        // toInt keeps the millisecond value exact up to Int.MAX_VALUE, which is about 24.8 days.
        _songDurationData.value = duration.toInt()
    }

    fun setPosition(position: Long) {
        _songPositionData.value = position.toInt()
        _songPositionTextData.value = formatTime(position)
    }

    fun setPrepare(isPrepare: Boolean) {
        _isPrepareData.value = isPrepare
    }

    fun setPlay(isPlay: Boolean) {
        _isPlayData.value = isPlay
    }

    /**
     * Hours appear only when non-zero: 754000 ms is 754 s and shows as 12:34, while 3725000 ms
     * shows as 1:02:05; minutes wrap at 60 because the hours take the rest.
     */
    private fun formatTime(millis: Long): String {
        val totalSeconds = millis / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds / 60 % 60
        val seconds = totalSeconds % 60
        return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, seconds)
        else "%02d:%02d".format(minutes, seconds)
    }
}
