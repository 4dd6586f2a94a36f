/*
 * Runs the shelf screen's data requests and publishes their results through five LiveData fields.
 * Remote calls go through the API repository inside viewModelScope, and local shelf rows go
 * through the database repository. Each launched method follows the same sequence: setResponse(-1,
 * true), then the request, then setRequest with the caller's code on success or setResponse(0,
 * message) on failure, and finally setResponse(-1, false). The plain suspend methods only forward
 * to the database and publish nothing, so the caller supplies the coroutine. Video, audio, news
 * and local results each have their own LiveData, and every other remote result shares one.
 */
package mam.reader.ilibrary.shelf.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvivio.core.model.response.ResponseHelper
import com.zalvivio.core.utils.ApiException
import com.zalvivio.core.utils.NoInternetException
import com.zalvivio.core.utils.setRequest
import com.zalvivio.core.utils.setResponse
import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import com.zalvivio.ilibrarycore.db.LocalELibraryDBRepository
import com.zalvivio.ilibrarycore.model.local.BookShelfTable
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

/**
 * Holds no state beyond the LiveData fields, so every value observers see comes from the
 * repositories passed in here.
 */
class ShelfViewModel(
    private val repository: ApiELibraryRepository,
    private val localRepository: LocalELibraryDBRepository,
) : ViewModel() {

    /**
     * Shared by nine methods (borrow, return, access-history delete, history, queue, queue delete,
     * review and both donation lists). Observers can tell results apart only by the code passed to
     * setRequest. If two of these calls overlap, their -1 markers interleave on this one stream.
     */
    val response = MutableLiveData<ResponseHelper>()
    /**
     * Written only by getVideoHistoryList, so video results never mix with the shared response
     * stream.
     */
    val videoResponse = MutableLiveData<ResponseHelper>()
    /**
     * Written only by getAudioHistoryList.
     */
    val audioResponse = MutableLiveData<ResponseHelper>()
    /**
     * Written only by getNewsHistoryList.
     */
    val newsResponse = MutableLiveData<ResponseHelper>()
    /**
     * Written only by loadAllLocalShelf, which publishes database rows rather than API results.
     */
    val localResponse = MutableLiveData<ResponseHelper>()


    /**
     * The rows are delivered under codeRequest. Unlike the remote methods, a failure is reported
     * with e.message.toString(), so a null message arrives as the text "null". The closing false
     * is sent after the try block rather than inside each branch.
     */
    fun loadAllLocalShelf(codeRequest: Int) = viewModelScope.launch {
        localResponse.setResponse(-1, true)
        val data = localRepository.loadAllAvailableData()
        try {
            localResponse.setResponse(codeRequest, data)
        } catch (e: Exception) {
            e.printStackTrace()
            localResponse.setResponse(0, e.message.toString())
        }

        localResponse.setResponse(-1, false)
    }

    /**
     * The spread operator passes the vararg array straight to the repository. Calling with no
     * tables passes an empty array.
     */
    suspend fun insertOrUpdateBooksInShelf(vararg tables: BookShelfTable) {
        localRepository.insertOrUpdateBooks(*tables)
    }

    /**
     * detailId may be null and is forwarded unchanged. Any handling of null is left to the
     * repository.
     */
    suspend fun updateDownloadStatusInShelf(detailId: String?, isDownload: Boolean) {
        localRepository.updateDownloadStatus(detailId, isDownload)
    }

    /**
     * Also forwards a nullable detailId. Removing a row here does not refresh localResponse, so
     * observers see the change only after another loadAllLocalShelf call.
     */
    suspend fun deleteBookInShelf(detailId: String?) {
        localRepository.deleteBook(detailId)
    }

    /**
     * Clears the shelf table through the repository without publishing anything.
     */
    suspend fun cleanShelfTable() {
        localRepository.cleanTable()
    }

    /**
     * q may be null. limit and offset page the list and are passed through unchanged; for example,
     * limit 10 with offset 20 requests the third page of ten.
     */
    fun shelfBorrowBook(code_request: Int, q: String?, limit: Int, offset: Int) =
        viewModelScope.launch {
            response.setResponse(-1, true)
            try {
                val updateData = repository.shelfBorrowBook(q, limit, offset)
                response.setRequest(updateData, code_request)
                response.setResponse(-1, false)
            } catch (e: Exception) {
                // Every exception type is reported to observers, followed by the closing false.
                // A null message becomes an empty string, so code 0 always carries a non-null
                // text.
                response.setResponse(0, e.message ?: "")
                response.setResponse(-1, false)
            }
        }

    /**
     * The JsonObject body is handed to the repository as built by the caller. This method adds no
     * fields.
     */
    fun shelfReturnBook(code_request: Int, body: JsonObject) = viewModelScope.launch {
        response.setResponse(-1, true)
        try {
            val updateData = repository.shelfReturnBook(body)
            response.setRequest(updateData, code_request)
            response.setResponse(-1, false)
        } catch (e: Exception) {
            response.setResponse(0, e.message ?: "")
            response.setResponse(-1, false)
        }
    }

    /**
     * Its result goes to the shared response stream under code_request, just like the shelf lists,
     * even though it deletes data.
     */
    fun deleteContentAccessHistory(code_request: Int, body: JsonObject) = viewModelScope.launch {
        response.setResponse(-1, true)
        try {
            val deleteContent = repository.deleteContentAccessHistory(body)
            response.setRequest(deleteContent, code_request)
            response.setResponse(-1, false)
        } catch (e: Exception) {
            response.setResponse(0, e.message ?: "")
            response.setResponse(-1, false)
        }
    }

    /**
     * Same as shelfBorrowBook, but it also passes userId to scope the history.
     */
    fun shelfHistoryBook(code_request: Int, q: String?, userId: String, limit: Int, offset: Int) =
        viewModelScope.launch {
            response.setResponse(-1, true)
            try {
                val updateData = repository.shelfHistoryBook(q, userId, limit, offset)
                response.setRequest(updateData, code_request)
                response.setResponse(-1, false)
            } catch (e: Exception) {
                response.setResponse(0, e.message ?: "")
                response.setResponse(-1, false)
            }
        }

    /**
     * Calls getBookQueueShelf with the same q, limit and offset paging as the borrow list.
     */
    fun shelfQueueBook(code_request: Int, q: String?, limit: Int, offset: Int) =
        viewModelScope.launch {
            response.setResponse(-1, true)
            try {
                val updateData = repository.getBookQueueShelf(q, limit, offset)
                response.setRequest(updateData, code_request)
                response.setResponse(-1, false)
            } catch (e: Exception) {
                response.setResponse(0, e.message ?: "")
                response.setResponse(-1, false)
            }
        }

    /**
     * queueId is non-null, and the repository's deleteUserQueue result is published under
     * code_request.
     */
    fun shelfDeleteQueueBook(code_request: Int, queueId: String) =
        viewModelScope.launch {
            response.setResponse(-1, true)
            try {
                val updateData = repository.deleteUserQueue(queueId)
                response.setRequest(updateData, code_request)
                response.setResponse(-1, false)
            } catch (e: Exception) {
                response.setResponse(0, e.message ?: "")
                response.setResponse(-1, false)
            }
        }

    /**
     * Takes no search text; only limit and offset reach getBookReviewShelf.
     */
    fun shelfReviewBook(code_request: Int, limit: Int, offset: Int) =
        viewModelScope.launch {
            response.setResponse(-1, true)
            try {
                val updateData = repository.getBookReviewShelf(limit, offset)
                response.setRequest(updateData, code_request)
                response.setResponse(-1, false)
            } catch (e: Exception) {
                response.setResponse(0, e.message ?: "")
                response.setResponse(-1, false)
            }
        }

    /**
     * typeId serves as the request code given to setRequest. The filter and sort strings are
     * passed through without checks.
     */
    fun shelfDonationBook(typeId: Int, filter: String, limit: Int, offset: Int, sort: String) =
        viewModelScope.launch {
            response.setResponse(-1, true)
            try {
                val updateData = repository.getShelfDonationList(filter, limit, offset, sort)
                response.setRequest(updateData, typeId)
                response.setResponse(-1, false)
            } catch (e: Exception) {
                response.setResponse(0, e.message ?: "")
                response.setResponse(-1, false)
            }
        }

    /**
     * Same flow as shelfDonationBook, scoped by userId, with code_request as the request code.
     */
    fun shelfDonationBookByUser(
        code_request: Int, userId: String, filter: String, limit: Int,
        offset: Int, sort: String
    ) =
        viewModelScope.launch {
            response.setResponse(-1, true)
            try {
                val updateData =
                    repository.getShelfDonationListByUser(userId, filter, limit, offset, sort)
                response.setRequest(updateData, code_request)
                response.setResponse(-1, false)
            } catch (e: Exception) {
                response.setResponse(0, e.message ?: "")
                response.setResponse(-1, false)
            }
        }

    /**
     * Fixes the media type to "video" when calling the shared multimedia history endpoint. Unlike
     * the book lists, q is non-null here.
     */
    fun getVideoHistoryList(
        code_request: Int,
        userId: String,
        limit: Int,
        offset: Int,
        q: String
    ) =
        viewModelScope.launch {
            videoResponse.setResponse(-1, true)
            try {
                val updateData =
                    repository.getMultimediaHistoryList(userId, "video", limit, offset, q)
                videoResponse.setRequest(updateData, code_request)
                videoResponse.setResponse(-1, false)
            } catch (e: Exception) {
                videoResponse.setResponse(0, e.message ?: "")
                videoResponse.setResponse(-1, false)
            }
        }

    /**
     * Same endpoint as the video list, with the type fixed to "audio" and results kept on
     * audioResponse.
     */
    fun getAudioHistoryList(
        code_request: Int,
        userId: String,
        limit: Int,
        offset: Int,
        q: String
    ) =
        viewModelScope.launch {
            audioResponse.setResponse(-1, true)
            try {
                val updateData =
                    repository.getMultimediaHistoryList(userId, "audio", limit, offset, q)
                audioResponse.setRequest(updateData, code_request)
                audioResponse.setResponse(-1, false)
            } catch (e: Exception) {
                audioResponse.setResponse(0, e.message ?: "")
                audioResponse.setResponse(-1, false)
            }
        }

    /**
     * q may be null here, unlike the video and audio lists. The argument order passed to
     * getNewsHistoryList is q, userId, limit, offset.
     */
    fun getNewsHistoryList(
        code_request: Int, q: String?, userId: String, limit: Int,
        offset: Int
    ) = viewModelScope.launch {
        newsResponse.setResponse(-1, true)
        try {
            val updateData =
                repository.getNewsHistoryList(
                    q,
                    userId,
                    limit,
                    offset
                )
            newsResponse.setRequest(updateData, code_request)
            newsResponse.setResponse(-1, false)
        } catch (e: Exception) {
            newsResponse.setResponse(0, e.message ?: "")
            newsResponse.setResponse(-1, false)
        }
    }
}
