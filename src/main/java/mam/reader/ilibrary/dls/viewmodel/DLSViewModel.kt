/*
 * Runs the login-switch request in viewModelScope and reports loading, results and errors through
 * responseDLS, while connResponse exposes connectivity. The IdlingResources counter is raised
 * before each request and lowered on both the success and the failure path, so it stays balanced.
 */
package mam.reader.ilibrary.dls.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zalvivio.core.model.response.ResponseHelper
import com.zalvivio.core.utils.ConnectionLiveData
import com.zalvivio.core.utils.setRequest
import com.zalvivio.core.utils.setResponse
import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import com.google.gson.JsonObject

import java.util.concurrent.TimeoutException

import kotlinx.coroutines.launch

import mam.reader.ilibrary.util.IdlingResources

class DLSViewModel(
    private val repository: ApiELibraryRepository,
    application: Application
) : AndroidViewModel(application) {
    val connResponse = ConnectionLiveData(application.applicationContext)
    val responseDLS: MutableLiveData<ResponseHelper> = MutableLiveData()

    /**
     * Posts setResponse(-1, true) first, then the result tagged with code_request, then
     * setResponse(-1, false). A timeout posts code -2, and any other exception posts code 0 with
     * its message or an empty string.
     */
    fun loginSwitch(code_request: Int,body: JsonObject) = viewModelScope.launch {
        IdlingResources.increment()
        responseDLS.setResponse(-1,true)
        try {
            val request =repository.loginSwitch(body)
            responseDLS.setRequest(request,code_request)
            responseDLS.setResponse(-1,false)
            IdlingResources.decrement()
        } catch (e: Exception) {
            if (e is TimeoutException) {
                responseDLS.setResponse(-2, e.message!!)
            } else {
                responseDLS.setResponse(0, e.message ?: "")
            }
            responseDLS.setResponse(-1, false)
            IdlingResources.decrement()
        }
    }

    companion object
}
