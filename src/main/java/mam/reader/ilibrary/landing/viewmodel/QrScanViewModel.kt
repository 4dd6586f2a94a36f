/*
 * Records a user action on a collection item by posting a JSON body to the repository, and reports
 * progress and results through one LiveData. The body is built from the five string arguments. The
 * call and the handling of its result sit in separate try blocks, so a failed call and a failed
 * result are reported differently. Every path ends with setResponse(-1, false).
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
import kotlinx.coroutines.launch

class QrScanViewModel(
    private val repository: ApiELibraryRepository
) : ViewModel() {

    val response = MutableLiveData<ResponseHelper>()

    fun updateActionLogs(
        codeRequest: Int,
        collectionType: String,
        epustakaCollectionId: String,
        actionType: String,
        actionSource: String,
        locationInfo: String
    ) = viewModelScope.launch {
        response.setResponse(-1, true)

        // Keys are the snake_case field names of the request body, and values pass through
        // unchanged, so an empty argument is sent as an empty string property.
        val jsonObject = JsonObject()
        jsonObject.addProperty("collection_type", collectionType)
        jsonObject.addProperty("epustaka_collection_id", epustakaCollectionId)
        jsonObject.addProperty("action_type", actionType)
        jsonObject.addProperty("action_source", actionSource)
        jsonObject.addProperty("location_info", locationInfo)

        // Anything this call throws is reported with its message and clears the loading flag.
        val apiResponse = try {
            repository.createActionLogs(jsonObject)
        } catch (exception: Exception) {
            response.setResponse(0, exception.message ?: "")
            response.setResponse(-1, false)
            // Ends the coroutine here, so the result handling below never runs without a response.
            return@launch
        }
        try {
            response.setRequest(apiResponse, codeRequest)
            response.setResponse(-1, false)
        } catch (exception: Exception) {
            // For API and no-connection failures raised while handling the result, the error body
            // of the response is reported instead of the exception message.
            if (exception is ApiException || exception is NoInternetException) {
                response.setResponse(0, apiResponse.errorBody()!!)
                response.setResponse(-1, false)
            } else {
                response.setResponse(0, exception.message ?: "")
                response.setResponse(-1, false)
            }
        }
    }

}
