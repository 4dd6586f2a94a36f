/*
 * Background WorkManager job that uploads one book's temporary bookmarks for one user and then
 * clears them locally. It reads the ids from the input data and loads the matching rows from the
 * local database. It copies them into TempBookmarksModel objects and wraps them in a JSON body
 * with book_id, user_id and a data array. It sends the body through saveBookmarks. The local rows
 * are deleted only after a successful response, so a failed upload leaves them in place.
 */
package mam.reader.ilibrary.reader

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zalvivio.core.utils.log
import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import com.zalvivio.ilibrarycore.db.LocalELibraryDBRepository
import com.zalvivio.ilibrarycore.model.TempBookmarksModel
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

class SaveBookmarksWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val remoteRepository: ApiELibraryRepository,
    private val localRepository: LocalELibraryDBRepository
) : CoroutineWorker(appContext, workerParams) {

    private val tag: String = this::class.java.simpleName

    companion object {}

    override suspend fun doWork(): Result {
        log(tag, "SaveBookmarksWorker started.")
        // A missing key gives null here; toString() then turns it into the text "null" for the
        // database calls, while addProperty writes JSON null.
        val bookId = inputData.getString("extra_book_id")
        val userId = inputData.getString("extra_user_id")
        inputData.getBoolean("extra_local_data_exist", false)
        // There is no empty check, so with no stored bookmarks an empty data array is still
        // uploaded.
        val oldData = localRepository.selectTempBookmarksById(bookId = bookId.toString(), userId = userId.toString())
        val newData = oldData.map {
            TempBookmarksModel(
                bookId = it.bookId,
                userId = it.userId,
                page = it.page,
                bookmarkLabel = it.bookmarkLabel,
                title = it.title,
                description = it.description
            )
        }
        val json = JsonObject()
        json.addProperty("book_id", bookId)
        json.addProperty("user_id", userId)
        val gson = GsonBuilder().create()
        // A serialized List becomes a JsonArray, so asJsonArray holds for any list, including an
        // empty one.
        json.add("data", gson.toJsonTree(newData).asJsonArray)
        val response = remoteRepository.saveBookmarks(json)
        if (!response.isSuccessful) {
            log(tag, "SaveBookmarksWorker failed.")
            return Result.failure()
        }
        log(tag, "SaveBookmarksWorker worked successfully.")
        // Runs only after the server accepted the upload, so bookmarks are not lost when the
        // request fails.
        localRepository.deleteTempBookmarksById(bookId = bookId.toString(), userId = userId.toString())
        return Result.success()
    }
}
