/*
 * Reads and stores cached media rows through the injected local database repository. Inserts are
 * launched on the IO dispatcher in a scope that is cancelled when the view model is cleared.
 */
package mam.reader.ilibrary.localdb.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.zalvivio.ilibrarycore.db.LocalELibraryDBRepository
import com.zalvivio.ilibrarycore.model.local.MediaTable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import kotlin.coroutines.CoroutineContext

class MediaLocalViewModel(application: Application) : AndroidViewModel(application) {
    private var parentJob = Job()
    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Main
    private val scope = CoroutineScope(coroutineContext)
    private val repository: LocalELibraryDBRepository by KoinJavaComponent.inject(LocalELibraryDBRepository::class.java)

    /**
     * Returns the repository's LiveData directly, and it runs in the caller's coroutine rather
     * than in scope, so onCleared does not cancel it.
     */
    suspend fun selectMedia(mediaId: String): LiveData<MediaTable> = repository.selectMediaById(mediaId)

    fun insert(mediaLocalModel: MediaTable) = scope.launch(Dispatchers.IO) {
        repository.insert(mediaLocalModel)
    }

    override fun onCleared() {
        super.onCleared()
        parentJob.cancel()
    }
}
