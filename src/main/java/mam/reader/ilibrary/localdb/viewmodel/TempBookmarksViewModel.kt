/*
 * Exposes temporary bookmarks to the UI. Reads pass straight through a suspend call to the
 * Koin-provided repository. Deletes run as IO coroutines owned by this view model and are
 * cancelled when it is cleared.
 */
package mam.reader.ilibrary.localdb.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.zalvivio.ilibrarycore.db.LocalELibraryDBRepository
import com.zalvivio.ilibrarycore.model.local.TempBookmarksTable

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent.inject

class TempBookmarksViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: LocalELibraryDBRepository by inject(
        LocalELibraryDBRepository::class.java
    )
    /**
     * This getter has no backing field and reads parentJob, so it only yields a usable context
     * after parentJob is initialized.
     */
    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Main
    private var parentJob = Job()
    /**
     * The context is captured once, at construction, so this line must stay below parentJob;
     * reassigning parentJob later would not change this scope.
     */
    private val scope = CoroutineScope(coroutineContext)

    suspend fun selectTempBookmarksById(
        bookId: String,
        userId: String
    ): List<TempBookmarksTable> {
        return repository.selectTempBookmarksById(bookId, userId)
    }

    /**
     * The launched job is a child of parentJob running on IO, so onCleared cancels any delete
     * still in progress.
     */
    fun deleteTempBookmarksById(bookId: String, userId: String) = scope.launch(Dispatchers.IO) {
        repository.deleteTempBookmarksById(bookId, userId)
    }

    override fun onCleared() {
        super.onCleared()
        parentJob.cancel()
    }
}
