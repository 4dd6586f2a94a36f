/*
 * Runs comment operations (list, add, detail, delete, edit, report) through the repository in
 * coroutines tied to the ViewModel's lifetime, and reports every outcome through one shared
 * LiveData. Each method follows the same sequence: post (-1, true), call the repository, pass its
 * data to setRequest tagged with the caller's codeRequest, then post (-1, false). On failure it
 * posts (0, message) before (-1, false), so the false post closes every request that was not
 * cancelled. All six methods write to the same field, so observers tell results apart by
 * codeRequest, and overlapping calls interleave their posts.
 */
package mam.reader.ilibrary.landing.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvivio.core.model.response.ResponseHelper
import com.zalvivio.core.utils.ApiException
import com.zalvivio.core.utils.NoInternetException
import com.zalvivio.core.utils.setRequest
import com.zalvivio.core.utils.setResponse
import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import com.google.gson.JsonObject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The repository arrives through the constructor, so whatever creates this ViewModel must supply
 * it.
 */
class CommentViewModel(
    private val repository: ApiELibraryRepository
) : ViewModel() {

    /**
     * The single channel for all six operations; nothing in this class clears it between requests.
     */
    val response = MutableLiveData<ResponseHelper>()

    /**
     * Fetches the comments for the given type and id; the returned Job lets the caller cancel or
     * await this request alone.
     */
    fun getCommentList(
        codeRequest: Int,
        type: String,
        id: String
    ): Job = viewModelScope.launch {
        response.setResponse(-1, true)
        try {
            // Any exception here or in setRequest jumps to the catch, skipping the success post of
            // false; the catch then posts its own false.
            val data = repository.commentList(type, id)
            // codeRequest travels with the data so that observers sharing response can tell which
            // call produced it.
            response.setRequest(data, codeRequest)
            response.setResponse(-1, false)
        } catch (e: Exception) {
            // Every failure posts its message here. Coroutine cancellation is rethrown and ends
            // the job without a further post.
            when (e) {
                is ApiException,
                is NoInternetException -> {
                    // A null exception message becomes an empty string before posting.
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
                is CancellationException -> throw e
                else -> {
                    // Exceptions of any other type get the same two posts, so observers cannot
                    // tell them apart from API or connectivity errors.
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
            }
        }
    }

    /**
     * Sends a new comment built from body, which is handed to the repository as received.
     */
    fun addComment(
        codeRequest: Int,
        body: JsonObject
    ): Job = viewModelScope.launch {
        response.setResponse(-1, true)
        try {
            val data = repository.addComment(body)
            response.setRequest(data, codeRequest)
            response.setResponse(-1, false)
        } catch (e: Exception) {
            // Same handling as getCommentList. Cancellation is rethrown, so a cleared ViewModel
            // posts nothing more.
            when (e) {
                is ApiException,
                is NoInternetException -> {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
                is CancellationException -> throw e
                else -> {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
            }
        }
    }

    /**
     * Loads one comment by id and reports it under codeRequest, as the other methods do.
     */
    fun detailComment(
        codeRequest: Int,
        id: String
    ): Job = viewModelScope.launch {
        response.setResponse(-1, true)
        try {
            val data = repository.detailComment(id)
            response.setRequest(data, codeRequest)
            response.setResponse(-1, false)
        } catch (e: Exception) {
            when (e) {
                is ApiException,
                is NoInternetException -> {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
                is CancellationException -> throw e
                else -> {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
            }
        }
    }

    /**
     * Delete, edit and report each take a JSON body and differ only in which repository call they
     * make.
     */
    fun deleteComment(
        codeRequest: Int,
        body: JsonObject
    ): Job = viewModelScope.launch {
        response.setResponse(-1, true)
        try {
            val data = repository.deleteComment(body)
            response.setRequest(data, codeRequest)
            response.setResponse(-1, false)
        } catch (e: Exception) {
            when (e) {
                is ApiException,
                is NoInternetException -> {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
                is CancellationException -> throw e
                else -> {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
            }
        }
    }

    fun editComment(
        codeRequest: Int,
        body: JsonObject
    ): Job = viewModelScope.launch {
        response.setResponse(-1, true)
        try {
            val data = repository.editComment(body)
            response.setRequest(data, codeRequest)
            response.setResponse(-1, false)
        } catch (e: Exception) {
            when (e) {
                is ApiException,
                is NoInternetException -> {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
                is CancellationException -> throw e
                else -> {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
            }
        }
    }

    /**
     * Reporting a comment reaches observers through the same (-1, true), data, (-1, false)
     * sequence as every other method here.
     */
    fun reportComment(
        codeRequest: Int,
        body: JsonObject
    ): Job = viewModelScope.launch {
        response.setResponse(-1, true)
        try {
            val data = repository.reportComment(body)
            response.setRequest(data, codeRequest)
            response.setResponse(-1, false)
        } catch (e: Exception) {
            when (e) {
                is ApiException,
                is NoInternetException -> {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
                is CancellationException -> throw e
                else -> {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
            }
        }
    }
}
