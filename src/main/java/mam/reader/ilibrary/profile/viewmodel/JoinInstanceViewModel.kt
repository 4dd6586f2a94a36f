/*
 * Runs two repository requests in the view model's coroutine scope and publishes each one's
 * progress and outcome through its own LiveData. Each request sets the code -1 flag to true,
 * awaits the repository, and hands the reply to setRequest. It then sets the flag back to false on
 * every exit path, including early failures reported under code 0.
 */
package mam.reader.ilibrary.profile.viewmodel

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

class JoinInstanceViewModel(private val repository: ApiELibraryRepository)
    : ViewModel() {
    val response: MutableLiveData<ResponseHelper> = MutableLiveData()
    /**
     * Written only by getOrganizationList, so its updates stay separate from the join request's.
     */
    val organizationResponse: MutableLiveData<ResponseHelper> = MutableLiveData()

    /**
     * codeRequest is passed unchanged to setRequest along with the repository reply.
     */
    fun getOrganizationList(codeRequest: Int): Job = viewModelScope.launch {
        organizationResponse.setResponse(-1, true)

        // An exception thrown while making the repository call reports its message and clears
        // the loading flag set above.
        val response = try {
            repository.getOrganizationList()
        } catch (e: Exception) {
            organizationResponse.setResponse(0, e.message ?: "")
            organizationResponse.setResponse(-1, false)
            return@launch
        }
        try {
            organizationResponse.setRequest(response, codeRequest)
            organizationResponse.setResponse(-1, false)
        } catch (e: Exception) {
            // setRequest failures split two ways: ApiException and NoInternetException post the
            // reply's error body, while any other exception posts its message, or an empty string
            // when that is null.
            if (e !is ApiException && e !is NoInternetException) {
                organizationResponse.setResponse(0, e.message ?: "")
            } else {
                organizationResponse.setResponse(0, response.errorBody()!!)
            }
            organizationResponse.setResponse(-1, false)
        }
    }

    fun sendInstanceJoinRequest(codeRequest: Int, body: JsonObject): Job = viewModelScope.launch {
        response.setResponse(-1, true)

        // This local shadows the LiveData property of the same name, which is why the lines below
        // reach the field through this@JoinInstanceViewModel.
        val response = try {
            repository.sendSchoolJoinRequest(body)
        } catch (e: Exception) {
            this@JoinInstanceViewModel.response.setResponse(0, e.message ?: "")
            this@JoinInstanceViewModel.response.setResponse(-1, false)
            return@launch
        }
        try {
            this@JoinInstanceViewModel.response.setRequest(response, codeRequest)
            this@JoinInstanceViewModel.response.setResponse(-1, false)
        } catch (e: Exception) {
            // Same split as in getOrganizationList, applied to the join request's reply.
            if (e !is ApiException && e !is NoInternetException) {
                this@JoinInstanceViewModel.response.setResponse(0, e.message ?: "")
            } else {
                this@JoinInstanceViewModel.response.setResponse(0, response.errorBody()!!)
            }
            this@JoinInstanceViewModel.response.setResponse(-1, false)
        }
    }
}
