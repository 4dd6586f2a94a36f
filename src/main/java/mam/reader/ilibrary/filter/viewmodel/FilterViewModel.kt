/*
 * Loads an author list and two kinds of category list from the repository inside viewModelScope
 * and reports each stage through MutableLiveData of ResponseHelper. showAuthor posts to response,
 * read through getResponse, while both category loaders post to responseFilter. Each call posts
 * code -1 with true first, then either the result passed to setRequest with codeRequest or a code
 * 0 error, and finally code -1 with false.
 */
package mam.reader.ilibrary.filter.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalvivio.core.model.response.ResponseHelper
import com.zalvivio.core.utils.ApiException
import com.zalvivio.core.utils.NoInternetException
import com.zalvivio.core.utils.setRequest
import com.zalvivio.core.utils.setResponse
import com.zalvivio.ilibrarycore.api.ApiELibraryRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FilterViewModel(private val repository: ApiELibraryRepository) : ViewModel() {

    /**
     * Private, but getResponse hands out the MutableLiveData itself, so callers can post to it
     * too.
     */
    private var response = MutableLiveData<ResponseHelper>()
    /**
     * Shared by both category loaders, so when both run together their loading flags and results
     * arrive on one stream.
     */
    val responseFilter = MutableLiveData<ResponseHelper>()

    fun getResponse(): MutableLiveData<ResponseHelper> {
        return response
    }

    /**
     * Returns the Job from launch, which viewModelScope cancels when the ViewModel is cleared.
     */
    fun showAuthor(
        codeRequest: Int,
        limit: Int,
        offset: Int
    ) = viewModelScope.launch {
        // Code -1 carries the loading flag. It is set to true before the request and back to false
        // on success and on every error.
        response.setResponse(-1, true)
        try {
            val responeDashboard = repository.getAuthorBook(limit, offset)

            response.setRequest(responeDashboard, codeRequest)
            response.setResponse(-1, false)
        } catch (e: Exception) {
            // Every exception is handled, so the loading flag is always cleared.
            // Code 0 carries the error text. A null message is sent as an empty string.
            response.setResponse(0, e.message ?: "")
            response.setResponse(-1, false)
        }
    }

    /**
     * The request and the posting of its result sit in separate try blocks, so the second catch
     * always has a received response to read.
     */
    fun getCategoriesMccp(codeRequest: Int, limit: Int, offset: Int) =
        viewModelScope.launch {
            responseFilter.setResponse(-1, true)
            // The repository call has its own handler, which posts the exception message and
            // clears the loading flag.
            val responeDashboard = try {
                repository.bookCategoryList(limit, offset)
            } catch (e: Exception) {
                responseFilter.setResponse(0, e.message ?: "")
                responseFilter.setResponse(-1, false)
                return@launch
            }

            try {
                responseFilter.setRequest(responeDashboard, codeRequest)
                responseFilter.setResponse(-1, false)
            } catch (e: Exception) {

                // For these two exception types the response's error body is posted as the code 0
                // payload instead of the exception message.
                if (e is ApiException || e is NoInternetException) {
                    responseFilter.setResponse(0, responeDashboard.errorBody()!!)

                } else {
                    responseFilter.setResponse(0, e.message ?: "")
                }

                responseFilter.setResponse(-1, false)

            }
        }

    /**
     * Same flow as getCategoriesMccp; organization is passed on to multimediaCategoryList
     * unchanged.
     */
    fun getCategoriesMultimedia(codeRequest: Int, limit: Int, offset: Int, organization: String) =
        viewModelScope.launch {
            responseFilter.setResponse(-1, true)
            val responeDashboard = try {
                repository.multimediaCategoryList(limit, offset, organization)
            } catch (e: Exception) {
                responseFilter.setResponse(0, e.message ?: "")
                responseFilter.setResponse(-1, false)
                return@launch
            }

            try {
                responseFilter.setRequest(responeDashboard, codeRequest)
                responseFilter.setResponse(-1, false)
            } catch (e: Exception) {

                if (e is ApiException || e is NoInternetException) {
                    responseFilter.setResponse(0, responeDashboard.errorBody()!!)

                } else {
                    responseFilter.setResponse(0, e.message ?: "")
                }

                responseFilter.setResponse(-1, false)

            }
        }

}
