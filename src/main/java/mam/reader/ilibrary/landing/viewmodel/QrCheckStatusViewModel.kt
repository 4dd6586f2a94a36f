/*
 * Asks the repository for the QR check status of one collection item and delivers the outcome
 * through a single LiveData that observers read. Each call starts a coroutine tied to the view
 * model. The request is bracketed by setResponse(-1, true) and setResponse(-1, false), and the API
 * result goes to setRequest tagged with codeRequest.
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
import kotlinx.coroutines.launch

class QrCheckStatusViewModel(
    private val repository: ApiELibraryRepository
) : ViewModel() {

    val response = MutableLiveData<ResponseHelper>()

    fun getQrCheckStatus(
        codeRequest: Int,
        epustakaCollectionId: String,
        epustakaId: String,
        schoolId: String
    ) = viewModelScope.launch {
        response.setResponse(-1, true)
        try {
            val apiResponse = repository.getQrCheckStatus(epustakaCollectionId, epustakaId, schoolId)
            response.setRequest(apiResponse, codeRequest)
            response.setResponse(-1, false)
        } catch (exception: Exception) {
            // Only API and no-connection failures reach observers, as a code 0 message followed by
            // the -1 false state.
            if (exception is ApiException || exception is NoInternetException) {
                response.setResponse(0, exception.message ?: "")
                response.setResponse(-1, false)
            }
        }
    }
}
