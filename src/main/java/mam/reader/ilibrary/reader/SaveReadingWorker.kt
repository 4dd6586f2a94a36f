/*
 * Sends a book's reading progress to the server as a background WorkManager job, using the book
 * id, page counts, format type and optional EPUB locator passed in the worker's input data. doWork
 * reads these inputs, picks the request shape from the type, and builds a JSON body. It then posts
 * the body through repository.saveBookReadingProgress and turns the HTTP outcome into a
 * WorkManager Result. An unknown type fails at once without a network call.
 */
package mam.reader.ilibrary.reader

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zalvivio.core.utils.log
import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import com.google.gson.JsonObject

class SaveReadingWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val repository: ApiELibraryRepository
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Input-data keys the enqueuing code must use, plus the two accepted type values; any other
     * type, including the default 0 when EXTRA_TYPE is absent, ends the job as a failure.
     */
    companion object {
        const val EXTRA_BOOK_ID = "extra_book_id"
        const val EXTRA_TOTAL_PAGE = "extra_total_page"
        const val EXTRA_LAST_PAGE = "extra_last_page"
        const val EXTRA_TYPE = "extra_type"
        const val TYPE_PDF = 1
        const val TYPE_EPUB = 2
        const val EXTRA_READ_LOCATOR = "extra_read_locator"
    }

    private val tag = SaveReadingWorker::class.java.simpleName

    override suspend fun doWork(): Result {
        log(tag, "SaveReadingWorker started.")

        val bookId = inputData.getString(EXTRA_BOOK_ID)
        // Missing page counts default to 0 and are still sent, so a request with absent extras
        // reports page 0 of 0 rather than being rejected here.
        val totalPage = inputData.getInt(EXTRA_TOTAL_PAGE, 0)
        val lastPage = inputData.getInt(EXTRA_LAST_PAGE, 0)
        val type = inputData.getInt(EXTRA_TYPE, 0)

        // The when is an expression whose value is the repository response; the else branch leaves
        // doWork through an early return, so response only comes from the two known types.
        val response = when (type) {
            TYPE_PDF -> {
                log(tag, "TYPE: TYPE_PDF")
                val regBody = JsonObject()
                regBody.addProperty("book_id", bookId)
                regBody.addProperty("total_page", totalPage)
                regBody.addProperty("last_page", lastPage)
                regBody.addProperty("platform_info", "android")

                repository.saveBookReadingProgress(regBody)
            }
            TYPE_EPUB -> {
                log(tag, "TYPE: TYPE_EPUB")
                // Only the EPUB body carries the locator key; the PDF body has the same four
                // fields without it.
                val readLocator = inputData.getString(EXTRA_READ_LOCATOR)
                val regBody = JsonObject()
                regBody.addProperty("book_id", bookId)
                regBody.addProperty("total_page", totalPage)
                regBody.addProperty("last_page", lastPage)
                regBody.addProperty("platform_info", "android")
                regBody.addProperty("epub_read_locator", readLocator)

                repository.saveBookReadingProgress(regBody)
            }
            else -> {
                log(tag, "TYPE: TYPE_UNKNOWN")
                log(tag, "SaveReadingWorker failed.")
                return Result.failure()
            }
        }

        // A non-successful response returns failure rather than retry, so WorkManager will not
        // rerun this job on its own.
        return if (response.isSuccessful) {
            log(tag, "SaveReadingWorker worked successfully.")
            Result.success()
        } else {
            log(tag, "SaveReadingWorker failed.")
            Result.failure()
        }
    }

}
