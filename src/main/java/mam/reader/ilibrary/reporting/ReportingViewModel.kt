/*
 * Sends a content report to the repository as a JSON body and publishes loading, result and error
 * through one LiveData, which ReportContentAct observes. Each call runs in viewModelScope, so it
 * is cancelled when the view model is cleared.
 */
package mam.reader.ilibrary.reporting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvivio.core.model.response.ResponseHelper
import com.zalvivio.core.utils.setRequest
import com.zalvivio.core.utils.setResponse
import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import com.zalvivio.ilibrarycore.model.ReportType
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

class ReportingViewModel(private val repository: ApiELibraryRepository) : ViewModel() {

    fun createReportingContent(codeRequest: Int, objectType: ReportType, objectId: String, flagInfo: String) = viewModelScope.launch {
        // -1 carries the loading state, 0 the error message
        response.setResponse(-1, true)
        val request = JsonObject()
        request.addProperty("object_id", objectId)
        // The type is sent as its enum constant name, for example BOOK.
        request.addProperty("object_type", objectType.name)
        request.addProperty("flag_info", flagInfo)
        try {
            val result = repository.createReportContent(request)
            response.setRequest(result, codeRequest)
            response.setResponse(-1, false)
        } catch (e: Exception) {
            response.setResponse(0, e.message ?: "")
            response.setResponse(-1, false)
        }
    }

    val response = MutableLiveData<ResponseHelper>()

}
