/*
 * Background WorkManager job that uploads one book's temporary highlights for one user and then
 * removes them from local storage. It reads the book id, user id and reader type from the input
 * data. It loads the stored highlights, copies each into a TempHighlightModel and shifts PDF page
 * numbers up by one on the way. It posts them as a bare data array through saveHighlight. Local
 * rows are deleted only when the response is successful; on failure they stay for a later run.
 */
package mam.reader.ilibrary.reader

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zalvivio.core.utils.log
import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import com.zalvivio.ilibrarycore.db.LocalELibraryDBRepository
import com.zalvivio.ilibrarycore.model.TempHighlightModel
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

class SaveHighlightWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val remoteRepository: ApiELibraryRepository,
    private val localRepository: LocalELibraryDBRepository
) : CoroutineWorker(appContext, workerParams) {

    private val tag: String = this::class.java.simpleName

    companion object {}

    override suspend fun doWork(): Result {
        log(tag, "SaveHighlightWorker started.")
        val bookId = inputData.getString("extra_book_id")
        val userId = inputData.getString("extra_user_id")
        val exist = inputData.getBoolean("extra_local_data_exist", false)
        // Only the exact value ".pdf" triggers the page shift below; any other or missing type
        // leaves pages unchanged.
        val readerType = inputData.getString("extra_reader_type")
        val oldData = localRepository.selectTempHighlightById(bookId = bookId.toString(), userId = userId.toString())
        // With nothing stored, the job succeeds at once and makes no network call.
        if (oldData.isEmpty()) return Result.success()
        // Example: a highlight stored for PDF page 0 is sent with page 1, while an EPUB highlight
        // keeps its stored page.
        val newData = oldData.map {
            TempHighlightModel(
                bookId = it.bookId,
                userId = it.userId,
                type = it.type,
                color = it.color,
                // PDF pages are stored zero-based locally
                page = if (readerType == ".pdf") it.page.plus(1) else it.page,
                index = it.index,
                text = it.text,
                userNote = it.userNote,
                holdX = it.holdX,
                holdY = it.holdY,
                width = it.width,
                height = it.height,
                epubPageId = it.epubPageId,
                epubRangy = it.epubRangy,
                epubUUID = it.epubUUID,
                epubBookId = it.epubBookId
            )
        }
        // Unlike the bookmark upload, the body has no top-level book_id or user_id; each item
        // carries its own bookId and userId.
        val json = JsonObject()
        val gson = GsonBuilder().create()
        json.add("data", gson.toJsonTree(newData).asJsonArray)
        val response = remoteRepository.saveHighlight(json)
        if (!response.isSuccessful) {
            log(tag, "SaveHighlightWorker failed.")
            return Result.failure()
        }
        log(tag, "SaveHighlightWorker worked successfully.")
        // Deletion follows a successful response only, so a failed upload keeps the highlights for
        // retry.
        localRepository.deleteTempHighlightById(bookId = bookId.toString(), userId = userId.toString())
        return Result.success()
    }
}
