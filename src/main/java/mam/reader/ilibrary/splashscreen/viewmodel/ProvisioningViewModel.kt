/*
 * Runs the session request through the repository on the view-model scope and reports loading,
 * result and failure through the single `response` LiveData. An idling-resource counter brackets
 * each launch.
 */
package mam.reader.ilibrary.splashscreen.viewmodel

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
import mam.reader.ilibrary.util.IdlingResources

class ProvisioningViewModel(
    private val repository: ApiELibraryRepository,
) : ViewModel() {

    val response = MutableLiveData<ResponseHelper>()

    // Response code -1 carries the loading state, 0 carries an error.
    fun session(codeRequest: Int, body: JsonObject): Job = viewModelScope.launch {
        // The counter goes up before any state is posted and comes down exactly once, either after
        // the loading flag is cleared on success or at the end of the catch block.
        IdlingResources.increment()
        response.setResponse(-1, true)
        try {
            val result = repository.session(body)
            // The caller's `codeRequest` goes into `response` together with the repository result.
            response.setRequest(result, codeRequest)
            response.setResponse(-1, false)
            IdlingResources.decrement()
        } catch (e: Exception) {
            when (e) {
                is ApiException, is NoInternetException -> {
                    // API and no-connection failures post only their message text and also clear
                    // loading. Any other exception is posted as the exception object itself.
                    response.setResponse(0, e.message.toString())
                    response.setResponse(-1, false)
                }

                else -> response.setResponse(0, e)
            }
            IdlingResources.decrement()
        }
    }

}
