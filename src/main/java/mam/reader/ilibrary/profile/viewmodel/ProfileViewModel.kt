/*
 * Runs profile, profile edit, follow and block requests on viewModelScope and reports every
 * outcome through the one shared LiveData. Each call first marks loading with setResponse(-1,
 * true), then either hands the repository result to setRequest along with the caller's
 * codeRequest, or posts an error text with setResponse(0, ...), and finally clears loading with
 * setResponse(-1, false). Observers tell the answers apart only by codeRequest, since all methods
 * write to the same stream. The first four methods raise the idling counter on entry and lower it
 * on each exit path; setBlockUserState leaves the counter alone.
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
import com.zalvivio.ilibrarycore.api.ApiAuthCentralizedRepository
import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import com.google.gson.JsonObject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import mam.reader.ilibrary.util.IdlingResources

/**
 * repository serves profile, follow and block calls, while authRepo is used only by editProfile.
 */
class ProfileViewModel(
        private val repository: ApiELibraryRepository,
        private val authRepo: ApiAuthCentralizedRepository): ViewModel() {

    private val _response: MutableLiveData<ResponseHelper> = MutableLiveData()
    /**
     * Returns the same MutableLiveData instance as _response, so writers and observers share one
     * object.
     */
    val response: MutableLiveData<ResponseHelper> get() = _response

    /**
     * id defaults to null and is passed to repository.profile as it is.
     */
    fun profile(codeRequest: Int, id: String? = null) = viewModelScope.launch {
        IdlingResources.increment()

        // Loading is raised before the network call so observers can show progress while the
        // coroutine suspends.
        response.setResponse(-1, true)
        // An exception thrown by the repository call posts its message, resets loading and
        // decrements the idling counter before returning.
        val data = try { repository.profile(id) } catch (e: Exception) {
            response.setResponse(0, e.message ?: "")
            response.setResponse(-1, false)
            IdlingResources.decrement()
            return@launch
        }
        // A throw from setRequest lands in the catch below, after the response arrived, so data is
        // available for its error body.
        try {
            response.setRequest(data, codeRequest)
            response.setResponse(-1, false)
            IdlingResources.decrement()
        } catch (e: Exception) {
            // ApiException and NoInternetException post the error body object itself; any other
            // exception posts its message, or an empty string when it has none.
            when (e) {
                is ApiException, is NoInternetException -> response.setResponse(
                        0,
                        data.errorBody()!!
                )
                else -> response.setResponse(0, e.message ?: "")
            }
            response.setResponse(-1, false)
            IdlingResources.decrement()
        }
    }

    /**
     * Follows the same steps as profile, but sends the JSON body through authRepo.updateProfile.
     */
    fun editProfile(codeRequest: Int, body: JsonObject) = viewModelScope.launch {
        IdlingResources.increment()

        response.setResponse(-1, true)
        val data = try { authRepo.updateProfile(body) } catch (e: Exception) {
            response.setResponse(0, e.message ?: "")
            response.setResponse(-1, false)
            IdlingResources.decrement()
            return@launch
        }
        try {
            response.setRequest(data, codeRequest)
            response.setResponse(-1, false)
            IdlingResources.decrement()
        } catch (e: Exception) {
            when (e) {
                is ApiException, is NoInternetException -> response.setResponse(
                        0,
                        data.errorBody()!!
                )
                else -> response.setResponse(0, e.message ?: "")
            }
            response.setResponse(-1, false)
            IdlingResources.decrement()
        }
    }

    fun createUserFollow(codeRequest: Int, body: JsonObject) = viewModelScope.launch {
        IdlingResources.increment()

        response.setResponse(-1, true)
        val data = try { repository.createUserFollow(body) } catch (e: Exception) {
            response.setResponse(0, e.message ?: "")
            response.setResponse(-1, false)
            IdlingResources.decrement()
            return@launch
        }
        try {
            response.setRequest(data, codeRequest)
            response.setResponse(-1, false)
            IdlingResources.decrement()
        } catch (e: Exception) {
            // The branches are swapped against profile: these two exception types post the
            // message, while any other exception posts the error body text, falling back to the
            // message and then to an empty string.
            when (e) {
                is ApiException, is NoInternetException -> {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
                else -> {
                    response.setResponse(0, data.errorBody()?.string() ?: e.message ?: "")
                    response.setResponse(-1, false)
                }
            }
            IdlingResources.decrement()
        }
    }

    fun deleteUserFollow(codeRequest: Int, body: JsonObject) = viewModelScope.launch {
        IdlingResources.increment()

        response.setResponse(-1, true)
        val data = try { repository.deleteUserFollow(body) } catch (e: Exception) {
            response.setResponse(0, e.message ?: "")
            response.setResponse(-1, false)
            IdlingResources.decrement()
            return@launch
        }
        try {
            response.setRequest(data, codeRequest)
            response.setResponse(-1, false)
            IdlingResources.decrement()
        } catch (e: Exception) {
            // Every exception type is reported the same way, with its message or an empty string.
            response.setResponse(0, e.message ?: "")
            response.setResponse(-1, false)
            IdlingResources.decrement()
        }
    }

    fun setBlockUserState(codeRequest: Int, blockState: Boolean, userId: String) = viewModelScope.launch {
        response.setResponse(-1, true)
        // The request body carries only the user_id property, for example {"user_id":"42"} for
        // userId "42".
        val obj = JsonObject()
        obj.addProperty("user_id", userId)
        val data = try {
            // true sends blockUser and false sends unblockUser, both with the same body.
            if (blockState) repository.blockUser(obj) else repository.unblockUser(obj)
        } catch (e: Exception) {
            response.setResponse(0, e.message ?: "")
            response.setResponse(-1, false)
            return@launch
        }
        try {
            response.setRequest(data, codeRequest)
            response.setResponse(-1, false)
        } catch (e: Exception) {
            when (e) {
                is ApiException, is NoInternetException -> response.setResponse(
                        0,
                        data.errorBody()!!
                )
                else -> response.setResponse(0, e.message ?: "")
            }
            response.setResponse(-1, false)
        }
    }
}
