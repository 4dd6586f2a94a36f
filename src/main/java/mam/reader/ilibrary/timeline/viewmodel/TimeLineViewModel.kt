/*
 * Runs the timeline's network operations (feed paging, a user's activity feed, likes, comments,
 * reports and new posts) as coroutines in viewModelScope, each calling one repository method.
 * Every outcome goes to the single shared response LiveData: a result tagged with the caller's
 * codeRequest, an error message, or a loading flag. Because all operations share that one stream,
 * observers must use codeRequest to tell results apart. If calls overlap, the first to finish
 * clears the loading flag while others still run. Each method returns its launched Job, so a
 * caller can join or cancel it.
 */
package mam.reader.ilibrary.timeline.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalvivio.core.model.response.ResponseHelper
import com.zalvivio.core.utils.ApiException
import com.zalvivio.core.utils.NoInternetException
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.setRequest
import com.zalvivio.core.utils.setResponse
import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import com.google.gson.JsonObject

import kotlinx.coroutines.launch

/**
 * The only state is response. Every operation reads the injected repository and writes to
 * response, so the order of emissions on it is the whole contract with the UI.
 */
class TimeLineViewModel(
    private val repository: ApiELibraryRepository
) : ViewModel(){

    // Status -1 carries the loading flag, status 0 carries an error message
    val response = MutableLiveData<ResponseHelper>()

    /**
     * The limit and offset values reach repository.getFeeds unchanged. This method adds only the
     * loading flag and the SUKSES/GAGAL log lines around the call.
     */
    fun getFeeds(codeRequest: Int, limit: Int, offset: Int) =
        viewModelScope.launch {
            // Loading turns on before the suspending call, so observers can show progress for the
            // request's whole duration.
            response.setResponse(-1, true)
            try {
                val get = repository.getFeeds(limit, offset)
                // The result is emitted before loading is cleared, so an observer receives the
                // data while status -1 is still true.
                response.setRequest(get, codeRequest)
                response.setResponse(-1, false)
                log("TIMELINE", "SUKSES")
            } catch (e: Exception) {
                println(e.toString())
                log("TIMELINE", "GAGAL")
                log("TIMELINE", e.toString())
                // Every exception type is logged and reaches observers, so the loading flag is
                // always cleared.
                // The error message is published before loading is cleared, so an observer
                // sees the message while status -1 is still true; a null message becomes an
                // empty string.
                response.setResponse(0, e.message ?: "")
                response.setResponse(-1, false)
            }
        }

    /**
     * This behaves like getFeeds but is scoped to userId. It omits the success and failure log
     * lines, though it still prints the exception.
     */
    fun getFeedsActivity(codeRequest: Int, userId: String, limit: Int, offset: Int) =
        viewModelScope.launch {
            response.setResponse(-1, true)
            try {
                val get = repository.getFeedsActivity(userId, limit, offset)
                response.setRequest(get, codeRequest)
                response.setResponse(-1, false)
            } catch (e: Exception) {
                println(e.toString())
                response.setResponse(0, e.message ?: "")
                response.setResponse(-1, false)
            }
        }

    /**
     * Loading is never set here, and success leaves it untouched. Only a failure writes status -1
     * false, which can clear a flag that another running call set.
     */
    fun likeFeeds(codeRequest: Int, body: JsonObject) =
        viewModelScope.launch {
            try {
                val like = repository.likeFeeds(body)
                response.setRequest(like, codeRequest)
            } catch (e: Exception) {
                response.setResponse(0, e.message ?: "")
                response.setResponse(-1, false)
            }
        }

    /**
     * This follows the same pattern as likeFeeds: no loading on start or success, and the flag is
     * cleared only on failure.
     */
    fun unLikeFeeds(codeRequest: Int, body: JsonObject) =
        viewModelScope.launch {
            try {
                val like = repository.unLikeFeeds(body)
                response.setRequest(like, codeRequest)
            } catch (e: Exception) {
                response.setResponse(0, e.message ?: "")
                response.setResponse(-1, false)
            }
        }

    /**
     * The body is forwarded as given. Any request-level failure arrives as a status 0 message, not
     * through setRequest.
     */
    fun addFeedsComment(codeRequest: Int, body: JsonObject) =
        viewModelScope.launch {
            response.setResponse(-1, true)
            try {
                val comment = repository.addFeedsComment(body)
                response.setRequest(comment, codeRequest)
                response.setResponse(-1, false)
            } catch (e: Exception) {
                response.setResponse(0, e.message ?: "")
                response.setResponse(-1, false)
            }
        }

    /**
     * Comments are selected by the objectType and objectId strings, which pass through unchecked.
     * Empty strings go to the repository as they are.
     */
    fun getFeedsComments(
        codeRequest: Int,
        objectType: String,
        objectId: String
    ) =
        viewModelScope.launch {
            response.setResponse(-1, true)
            try {
                val comment = repository.getFeedsComments(objectType, objectId)
                response.setRequest(comment, codeRequest)
                response.setResponse(-1, false)
            } catch (e: Exception) {
                println(e.toString())
                response.setResponse(0, e.message ?: "")
                response.setResponse(-1, false)
            }
        }

    fun editFeedsComment(codeRequest: Int, body: JsonObject) =
        viewModelScope.launch {
            response.setResponse(-1, true)
            try {
                // This maps to repository.editComment, whose name differs from the Feeds-prefixed
                // pattern of the others.
                val comment = repository.editComment(body)
                response.setRequest(comment, codeRequest)
                response.setResponse(-1, false)
            } catch (e: Exception) {
                response.setResponse(0, e.message ?: "")
                response.setResponse(-1, false)
            }
        }

    fun deleteFeedsComment(codeRequest: Int, body: JsonObject) =
        viewModelScope.launch {
            response.setResponse(-1, true)
            try {
                // This maps to repository.deleteComment, and the result is tagged with codeRequest
                // like the rest.
                val comment = repository.deleteComment(body)
                response.setRequest(comment, codeRequest)
                response.setResponse(-1, false)
            } catch (e: Exception) {
                response.setResponse(0, e.message ?: "")
                response.setResponse(-1, false)
            }
        }

    fun reportFeedsComment(codeRequest: Int, body: JsonObject) =
        viewModelScope.launch {
            response.setResponse(-1, true)
            try {
                val request = repository.reportFeedsComment(body)
                response.setRequest(request, codeRequest)
                response.setResponse(-1, false)
            } catch (e: Exception) {
                response.setResponse(0, e.message ?: "")
                response.setResponse(-1, false)
            }
        }

    /**
     * Posting follows the loading pattern: set before the call and cleared after success or
     * failure, with any error message emitted first.
     */
    fun postActivity(codeRequest: Int, body: JsonObject) =
        viewModelScope.launch {
            response.setResponse(-1, true)
            try {
                val activity = repository.postActivity(body)
                response.setRequest(activity, codeRequest)
                response.setResponse(-1, false)
            } catch (e: Exception) {
                response.setResponse(0, e.message ?: "")
                response.setResponse(-1, false)
            }
        }

}
