package mam.reader.ilibrary.recommendation.viewmodel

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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RecommendationViewModel(
    private val repository: ApiELibraryRepository
) : ViewModel() {
    var response = MutableLiveData<ResponseHelper>()
        private set

    fun sendContentForRecommendations(
            codeRequest: Int,
            body: JsonObject,
    ): Job = viewModelScope.launch {
        // -1 carries the loading flag, 0 carries the client error message
        response.setResponse(-1, true)

        try {
            val apiResult = repository.sendContentForRecommendations(body)
            response.setRequest(apiResult, codeRequest)

            response.setResponse(-1, false)
        } catch (e: Exception) {
            // Every exception type posts a message and clears the loading flag.
            // A null message becomes an empty string so key 0 always gets a String.
            response.setResponse(0, e.message ?: "")
            response.setResponse(-1, false)
        }
    }
}
