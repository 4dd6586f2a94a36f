/*
 * Sends a borrow request through the repository on the ViewModel's coroutine scope and reports
 * progress and outcome through one LiveData. Each call posts (-1, true) before the request and
 * (-1, false) once it ends, with any result or error posted in between.
 */
package mam.reader.ilibrary.book.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalvivio.core.model.response.ResponseHelper
import com.zalvivio.core.utils.ApiException
import com.zalvivio.core.utils.NoInternetException
import com.zalvivio.core.utils.setRequest
import com.zalvivio.core.utils.setResponse
import com.zalvivio.ilibrarycore.api.MccpAgentApiElibraryRepository
import com.google.gson.JsonObject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BookBorrowViewModel(
    private val repository: MccpAgentApiElibraryRepository,
) : ViewModel() {

    /**
     * Observers can read this but not replace it, since the setter is private.
     */
    var response = MutableLiveData<ResponseHelper>()
        private set

    /**
     * Returns the launched Job so callers can cancel or await it.
     */
    fun bookBorrow(
        requestCode: Int,
        body: JsonObject
    ): Job = viewModelScope.launch {
        response.setResponse(-1, true)
        try {
            val resp = repository.bookBorrow(body)
            // Passes requestCode along with the repository result.
            response.setRequest(resp, requestCode)
            response.setResponse(-1, false)
        } catch (e: Exception) {
            // Known exception types fall back to an empty message, and other exceptions fall back
            // to "timeout".
            if (e is ApiException || e is NoInternetException) {
                response.setResponse(0, e.message ?: "")
                response.setResponse(-1, false)
            } else {
                // Like the branch above, this path emits (-1, false) afterwards, so the
                // loading flag raised at launch is cleared.
                response.setResponse(0, e.message ?: "timeout")
                response.setResponse(-1, false)
            }
        }
    }
}
