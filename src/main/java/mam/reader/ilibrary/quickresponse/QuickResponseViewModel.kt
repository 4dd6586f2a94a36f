/*
 * Loads quick-response info for a QR id on viewModelScope and reports everything through the
 * single `response` LiveData, which the screen observes. Each call first turns progress on, then
 * asks the repository for the info. On success it posts the result tagged with the caller's
 * requestCode. On failure it posts the exception message under code 0. Progress is switched off on
 * every path that reaches the catch or finishes the try.
 */
package mam.reader.ilibrary.quickresponse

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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class QuickResponseViewModel(
    private val repository: ApiELibraryRepository,
) : ViewModel() {
    val response: MutableLiveData<ResponseHelper> = MutableLiveData()

    /**
     * Returns the launched Job so the caller can cancel it; a cancelled load ends in the else
     * branch, which clears progress without posting a message.
     */
    fun getQuickResponseInfo(requestCode: Int, qrId: String): Job {
        return viewModelScope.launch {
            // -1 carries the progress state
            response.setResponse(-1, true)
            try {
                val apiResponse = repository.quickResponseInfo(qrId)
                // Progress is cleared only after the result is posted, so observers never see an
                // idle state before the data arrives.
                response.setRequest(apiResponse, requestCode)
                response.setResponse(-1, false)
            } catch (ex: Exception) {
                log("QRLoadView", ex.toString())
                // Every exception clears progress. All but cancellation also post a message.
                when (ex) {
                    is ApiException -> {
                        // A null exception message is sent as an empty string, so code 0 always
                        // carries a String.
                        response.setResponse(0, ex.message ?: "")
                        response.setResponse(-1, false)
                    }
                    is NoInternetException -> {
                        response.setResponse(0, ex.message ?: "")
                        response.setResponse(-1, false)
                    }
                    else -> {
                        if (ex !is CancellationException) response.setResponse(0, ex.message ?: "")
                        response.setResponse(-1, false)
                    }
                }
            }
        }
    }
}
