/*
 * Fetches a book's donor list and creates or deletes a user follow, each in its own coroutine on
 * viewModelScope, reporting through one MutableLiveData per call. Every call raises the loading
 * flag, awaits the repository, hands the result and the caller's requestCode to setRequest, then
 * lowers the flag. When an exception is thrown, the flag is still lowered, so observers never stay
 * in loading. Repeated calls to one method post into the same field.
 */
package mam.reader.ilibrary.donation.donatur_list.viewmodel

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

import kotlinx.coroutines.launch

/**
 * The repository comes through the constructor, so a factory has to supply it.
 */
class BookDonaturViewModel(
    private val repository: ApiELibraryRepository
) : ViewModel() {

    /**
     * Carries donor-list results, loading flags and errors; the next two fields do the same for
     * creating and deleting a follow.
     */
    val responseBookDonatur: MutableLiveData<ResponseHelper> = MutableLiveData()
    val responseCreateFollowDonatur: MutableLiveData<ResponseHelper> = MutableLiveData()
    val responseDeleteFollowDonatur: MutableLiveData<ResponseHelper> = MutableLiveData()

    // Code -1 carries the loading flag, code 0 the error message.
    fun getBookDonaturList(requestCode: Int, bookId: String, limit: Int, offset: Int) = viewModelScope.launch {
        responseBookDonatur.setResponse(-1, true)
        try {
            // The limit and offset values are passed on unchanged, so paging is left to the
            // caller.
            repository.getBookDonaturList(bookId, limit, offset).let { result ->
                responseBookDonatur.setRequest(result, requestCode)
                // The flag drops only after setRequest, so observers see the result before loading
                // ends.
                responseBookDonatur.setResponse(-1, false)
            }
        } catch (ex: Exception) {
            when (ex) {
                is ApiException, is NoInternetException -> {
                    // A null message becomes an empty string, so observers still get a code 0
                    // entry.
                    responseBookDonatur.setResponse(0, ex.message ?: "")
                    responseBookDonatur.setResponse(-1, false)
                }
                else -> {
                    responseBookDonatur.setResponse(0, ex.message ?: "")
                    responseBookDonatur.setResponse(-1, false)
                }
            }
        }
    }

    fun createFollowDonatur(requestCode: Int, body: JsonObject) = viewModelScope.launch {
        responseCreateFollowDonatur.setResponse(-1, true)
        try {
            repository.createUserFollow(body).let { result ->
                responseCreateFollowDonatur.setRequest(result, requestCode)
                responseCreateFollowDonatur.setResponse(-1, false)
            }
        } catch (ex: Exception) {
            // Only ApiException and NoInternetException post a message here; any other exception
            // just lowers the flag.
            when (ex) {
                is ApiException, is NoInternetException -> {
                    responseCreateFollowDonatur.setResponse(0, ex.message ?: "")
                    responseCreateFollowDonatur.setResponse(-1, false)
                }
                else -> responseCreateFollowDonatur.setResponse(-1, false)
            }
        }
    }

    fun deleteFollowDonatur(requestCode: Int, body: JsonObject) = viewModelScope.launch {
        responseDeleteFollowDonatur.setResponse(-1, true)
        try {
            // The body is built by the caller and sent as given.
            repository.deleteUserFollow(body).let { result ->
                responseDeleteFollowDonatur.setRequest(result, requestCode)
                responseDeleteFollowDonatur.setResponse(-1, false)
            }
        } catch (ex: Exception) {
            when (ex) {
                is ApiException, is NoInternetException -> {
                    responseDeleteFollowDonatur.setResponse(0, ex.message ?: "")
                    responseDeleteFollowDonatur.setResponse(-1, false)
                }
                else -> {
                    responseDeleteFollowDonatur.setResponse(0, ex.message ?: "")
                    responseDeleteFollowDonatur.setResponse(-1, false)
                }
            }
        }
    }

}
