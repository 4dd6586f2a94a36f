/*
 * Loads the e-resource list from the repository in a coroutine tied to the ViewModel and reports
 * it through one LiveData. Loading flags, the result and any error message all go through that
 * LiveData in a fixed order, so observers see loading start, then data or an error, then loading
 * end.
 */
package mam.reader.ilibrary.landing.eresources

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

import retrofit2.Response

class EResourcesViewModel(private val repository: ApiELibraryRepository) : ViewModel() {

    /**
     * Loading, result and error updates share this one LiveData, so observers must tell them apart
     * by code.
     */
    val response = MutableLiveData<ResponseHelper>()

    /**
     * The returned Job lets callers cancel or await the request, and codeRequest tags the
     * published result.
     */
    fun getPerpusnasResource(codeRequest: Int): Job = viewModelScope.launch {
        // -1 carries the loading state, 0 carries an error message
        response.setResponse(-1, true)
        try {
            val result: Response<*> = repository.eResourcePerpusnas()
            // The result is published before the loading flag is cleared.
            response.setRequest(result, codeRequest)
            response.setResponse(-1, false)
        } catch (e: Exception) {
            // API, connectivity and any other failures are reported, and the loading state is
            // cleared.
            when (e) {
                is ApiException,
                is NoInternetException -> {
                    // A null message is replaced before publishing.
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
                else -> {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
            }
        }
    }

}
