/*
 * Loads a page of news categories from the repository and reports progress and results through one
 * LiveData. Each request is bracketed by a -1 entry set to true and then false, and any error is
 * reported as a 0 entry.
 */
package mam.reader.ilibrary.news.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalvivio.core.model.response.ResponseHelper
import com.zalvivio.core.utils.ApiException
import com.zalvivio.core.utils.NoInternetException
import com.zalvivio.core.utils.setRequest
import com.zalvivio.core.utils.setResponse
import com.zalvivio.ilibrarycore.api.ApiELibraryRepository

import kotlinx.coroutines.launch

class NewsViewModel(private val repository: ApiELibraryRepository) :
    ViewModel() {

    var response: MutableLiveData<ResponseHelper> =
        MutableLiveData()
        private set

    fun getNewsCategoryList(
        code: Int,
        limit: Int,
        skip: Int,
        organizationId: String
    ) = viewModelScope.launch {
        // The -1 entry is set to true before the network call, and every exit path below sets it
        // back to false.
        response.setResponse(-1, true)
        val data = try {
            repository.newsCategoryList(limit, skip, organizationId)
        } catch (e: Exception) {
            response.setResponse(0, e.message ?: "")
            response.setResponse(-1, false)
            // Returning here skips setRequest, because a failed call leaves no data to hand on.
            return@launch
        }
        response.apply {
            try {
                setRequest(data, code)
                setResponse(-1, false)
            } catch (e: Exception) {
                when (e) {
                    is ApiException, is NoInternetException -> {
                        // For ApiException and NoInternetException, the 0 entry carries
                        // data.errorBody() rather than the exception message; the !! throws if
                        // that body is null.
                        setResponse(0, data.errorBody()!!)
                    }
                    else -> {
                        setResponse(0, e.message ?: "")
                    }
                }
                setResponse(-1, false)
            }
        }
    }
}
