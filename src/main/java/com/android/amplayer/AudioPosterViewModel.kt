/*
 * Holds audio player state as LiveData for observers to read. Each private mutable holder is
 * paired with a read-only public view, and only the setters here write to the holders. The
 * companion object creates one shared instance directly instead of through a ViewModelProvider.
 * Every caller of that accessor therefore reads and writes the same state.
 */
package com.android.amplayer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AudioPosterViewModel : ViewModel() {
    /**
     * Mutable holders start with no value, so observers get nothing until the matching setter is
     * first called.
     */
    private val _isPrepareData = MutableLiveData<Boolean>()
    private val _isPlaying = MutableLiveData<Boolean>()
    private val _isComplete = MutableLiveData<Boolean>()
    private val _isProgressPlayerData = MutableLiveData<Int>()
    private val _isSecondaryProgressData = MutableLiveData<Int>()
    private val _isCurrentDuration = MutableLiveData<String>()
    private val _isMediaDuration = MutableLiveData<String>()
    private val _isDurationAudio = MutableLiveData<Int>()

    val isPrepareData: LiveData<Boolean> = _isPrepareData
    val isPlayingPlayer: LiveData<Boolean> = _isPlaying
    val isCompletePlayer: LiveData<Boolean> = _isComplete
    val isProgressPlayerData: LiveData<Int> = _isProgressPlayerData
    val isSecondaryProgressData: LiveData<Int> = _isSecondaryProgressData
    val isCurrentDuration: LiveData<String> = _isCurrentDuration
    val isMediaDuration: LiveData<String> = _isMediaDuration
    val isDurationAudio: LiveData<Int> = _isDurationAudio

    /**
     * Setters assign value directly, so they must run on the main thread. Each call notifies
     * active observers even when the value is unchanged.
     */
    fun setPrepareStatus(status: Boolean) {
        _isPrepareData.value = status
    }

    fun setIscompleteListener(status: Boolean) {
        _isComplete.value = status
    }

    fun setProgressPlayerData(progress: Int) {
        _isProgressPlayerData.value = progress
    }

    fun setSecondaryProgress(progress: Int) {
        _isSecondaryProgressData.value = progress
    }

    fun setCurrentDuration(current: String) {
        _isCurrentDuration.value = current
    }

    fun setMediaDuration(duration: String) {
        _isMediaDuration.value = duration
    }

    fun setDurationAudio(duration: Int) {
        _isDurationAudio.value = duration
    }

    fun setPlayingPlayer(status: Boolean) {
        _isPlaying.value = status
    }

    companion object {
        private var mInstance: AudioPosterViewModel? = null

        /**
         * Synchronized so concurrent first calls cannot create two instances. The !! below cannot
         * fail because the field is set just above, inside the same lock.
         */
        @Synchronized
        fun getArtWorkPlayerViewModelInstance(): AudioPosterViewModel {
            if (mInstance == null) {
                mInstance = AudioPosterViewModel()
            }
            return mInstance!!
        }
    }
}
