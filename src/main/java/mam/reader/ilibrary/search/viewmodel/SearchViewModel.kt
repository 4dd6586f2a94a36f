/*
 * Runs book, filtered-book, multimedia and user searches against the repository and reports each
 * outcome through one shared LiveData. Each search launches in viewModelScope and returns its Job,
 * so unfinished searches stop when the ViewModel is cleared. Every method follows the same order:
 * setResponse(-1, true), the repository call, setRequest with the result and code_request, then
 * setResponse(-1, false). On failure, the exception message (or an empty string when there is
 * none) goes through setResponse(0, ...) before the closing setResponse(-1, false).
 */
package mam.reader.ilibrary.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvivio.core.model.response.ResponseHelper
import com.zalvivio.core.utils.ApiException
import com.zalvivio.core.utils.NoInternetException
import com.zalvivio.core.utils.setRequest
import com.zalvivio.core.utils.setResponse
import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchViewModel(
    private val repository: ApiELibraryRepository
): ViewModel(){

    /**
     * All four searches write to this one LiveData. Overlapping calls update it in whatever order
     * their coroutines finish, and code_request is the value passed alongside each result to tell
     * them apart.
     */
    val response = MutableLiveData<ResponseHelper>()


    fun searchBook(
        code_request: Int,
        q: String,
        limit: Int,
        offset: Int
    ) = viewModelScope.launch {
        // This is posted before the repository call, so it is set even when the call throws. Every
        // path except cancellation later pairs it with setResponse(-1, false).
        response.setResponse(-1, true)
        try {
            val result = repository.searchBook(q, limit, offset)
            // This is skipped when the repository call throws, so the error path never reaches
            // setRequest.
            response.setRequest(result, code_request)
            response.setResponse(-1, false)
        } catch (e: Exception) {
            // Every exception except cancellation gets the error path; a cancelled coroutine
            // ends here with nothing further set on response.
            when(e){
                is ApiException, is NoInternetException, !is CancellationException -> {
                    response.setResponse(0, e.message.orEmpty())
                    response.setResponse(-1, false)
                }
            }
        }
    }

    fun searchBookFilter(
        code_request: Int,
        q: String,
        limit: Int,
        offset: Int,
        filter: String?,
        available: Boolean
    ) = viewModelScope.launch {
        response.setResponse(-1, true)
        try {
            // A null filter is passed on unchanged, and available is passed as given.
            val result = repository.searchBookFilter(filter, q, limit, offset, available)
            response.setRequest(result, code_request)
            response.setResponse(-1, false)
        } catch (e: Exception) {
            when(e){
                is ApiException, is NoInternetException, !is CancellationException -> {
                    response.setResponse(0, e.message.orEmpty())
                    response.setResponse(-1, false)
                }
            }
        }
    }

    fun searchMultimedia(
        code_request: Int,
        type: String,
        q: String,
        limit: Int,
        offset: Int,
        filter: String?,
    ) = viewModelScope.launch {
        response.setResponse(-1, true)
        try {
            // The argument order differs from searchBookFilter: type comes first and filter comes
            // last.
            val result = repository.searchMultimedia(type, q, limit, offset, filter)
            response.setRequest(result, code_request)
            response.setResponse(-1, false)
        } catch (e: Exception) {
            when (e) {
                is ApiException, is NoInternetException, !is CancellationException -> {
                    response.setResponse(0, e.message.orEmpty())
                    response.setResponse(-1, false)
                }
            }
        }
    }

    fun searchUser(
        code_request: Int,
        q: String,
        limit: Int,
        offset: Int
    ) = viewModelScope.launch {
        response.setResponse(-1, true)
        try {
            // This follows the same flow as searchBook, but uses the repository's user search.
            val result = repository.searchUser(q, limit, offset)
            response.setRequest(result, code_request)
            response.setResponse(-1, false)
        } catch (e: Exception) {
            when(e){
                is ApiException, is NoInternetException, !is CancellationException -> {
                    response.setResponse(0, e.message.orEmpty())
                    response.setResponse(-1, false)
                }
            }
        }
    }

}
