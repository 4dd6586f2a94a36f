/*
 * Writes and deletes local reading-progress rows through the injected database repository. Each
 * operation runs on the IO dispatcher inside a scope owned by this view model.
 */
package mam.reader.ilibrary.localdb.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.zalvivio.ilibrarycore.db.LocalELibraryDBRepository
import com.zalvivio.ilibrarycore.model.local.BookReadingTable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import kotlin.coroutines.CoroutineContext

class BookReadingViewModel(application: Application) : AndroidViewModel(application) {
    private var parentJob = Job()
    /**
     * The getter is evaluated once, when scope is built, so scope keeps this parentJob, and
     * launch(Dispatchers.IO) replaces only the dispatcher.
     */
    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Main
    private val scope = CoroutineScope(coroutineContext)
    private val repository: LocalELibraryDBRepository by KoinJavaComponent.inject(LocalELibraryDBRepository::class.java)

    fun insert(bookReadingModel: BookReadingTable) = scope.launch(Dispatchers.IO) {
        repository.insert(bookReadingModel)
    }

    fun deleteProgressById(bookId: String, userId: String) = scope.launch(Dispatchers.IO) {
        repository.deleteProgressById(bookId, userId)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the parent job cancels any insert or delete still running once the view model
        // is cleared.
        parentJob.cancel()
    }
}
