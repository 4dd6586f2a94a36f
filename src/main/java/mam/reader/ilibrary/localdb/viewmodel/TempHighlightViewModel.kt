/*
 * Gives the UI read access to temporary highlights by passing a suspend query straight to the
 * Koin-provided repository. It holds a job that is cancelled when the view model is cleared.
 */
package mam.reader.ilibrary.localdb.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.zalvivio.ilibrarycore.db.LocalELibraryDBRepository
import com.zalvivio.ilibrarycore.model.local.TempHighlightTable

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import org.koin.java.KoinJavaComponent.inject

class TempHighlightViewModel(application: Application) :
    AndroidViewModel(application) {
    private val repository: LocalELibraryDBRepository by inject(
        LocalELibraryDBRepository::class.java
    )
    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Main

    private var parentJob = Job()
    private val scope = CoroutineScope(coroutineContext)

    /**
     * This runs in the caller's coroutine rather than in scope, so cancelling parentJob in
     * onCleared does not stop it.
     */
    suspend fun selectTempHighlightById(
        bookId: String,
        userId: String
    ): List<TempHighlightTable> {
        return repository.selectTempHighlightById(bookId, userId)
    }

    override fun onCleared() {
        super.onCleared()
        parentJob.cancel()
    }

}
