/*
 * Runs the sign-in, account, password and district-list requests in the ViewModel's coroutine
 * scope and reports each one's progress and result through two LiveData holders. Each public
 * method increments IdlingResources, calls setResponse(-1, true), runs one repository call, passes
 * the result to setRequest with the caller's request code, then calls setResponse(-1, false) and
 * decrements. All account calls share `response`, so results from overlapping calls land in one
 * holder and can only be told apart by codeRequest. District lookups write to `districtResponse`
 * instead. On every exit path, including the early return through requestOrNull, the counter is
 * decremented once.
 */
package mam.reader.ilibrary.auth.viewmodel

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
import java.net.ProtocolException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mam.reader.ilibrary.util.IdlingResources

class AuthViewModel(
    private val repository: ApiELibraryRepository,
    private val authRepo: ApiAuthCentralizedRepository
) : ViewModel() {

    /**
     * Shared by every method except getDistrictList; only this class can replace the holder, but
     * observers read whatever each call posts into it.
     */
    var response = MutableLiveData<ResponseHelper>()
        private set
    /**
     * Kept apart from `response` so that loading a district list never overwrites the state of a
     * sign-in or registration in progress.
     */
    var districtResponse = MutableLiveData<ResponseHelper>()
        private set

    /**
     * Unlike the other methods, the repository call sits inside the try, so a failed request falls
     * into the generic catch below rather than into requestOrNull.
     */
    fun checkEmail(codeRequest: Int, email: String): Job = viewModelScope.launch {
        IdlingResources.increment()
        response.setResponse(-1, true)
        try {
            // If this throws, setRequest is skipped and the catch posts the exception message
            // under code 0.
            val dataRes = repository.checkEmail(email)
            response.setRequest(dataRes, codeRequest)
            response.setResponse(-1, false)
            IdlingResources.decrement()
        } catch (e: Exception) {
            // Every exception type posts a code 0 message, and an absent message becomes an empty
            // string.
            response.setResponse(0, e.message ?: "")
            response.setResponse(-1, false)
            // The counter is released for any caught exception.
            IdlingResources.decrement()
        }
    }

    fun checkAccount(codeRequest: Int, email: String): Job = viewModelScope.launch {
        IdlingResources.increment()
        response.setResponse(-1, true)
        // The request body is built here from one "email" property; the caller passes only the
        // address.
        val body = JsonObject().apply {
            addProperty("email", email)
        }
        // This call is made before the try block, so its own exceptions are handled by
        // requestOrNull; dataRes must exist for errorBody() to be read in the catch.
        val dataRes = response.requestOrNull { repository.checkAccount(body) } ?: return@launch
        // Only exceptions thrown by setRequest or the calls after it reach this catch, because
        // request failures were already handled by requestOrNull.
        try {
            response.setRequest(dataRes, codeRequest)
            response.setResponse(-1, false)
            IdlingResources.decrement()
        } catch (e: Exception) {
            // For ApiException and NoInternetException, the error body of the response is posted
            // instead of the exception message; any other type posts its message, or an empty
            // string if there is none.
            when (e) {
                is ApiException -> response.setResponse(0, dataRes.errorBody()!!)
                is NoInternetException -> response.setResponse(0, dataRes.errorBody()!!)
                else -> response.setResponse(0, e.message ?: "")
            }
            response.setResponse(-1, false)
            IdlingResources.decrement()
        }
    }

    /**
     * The caller builds the body; it is forwarded unchanged to authRepo.
     */
    fun login(codeRequest: Int, body: JsonObject): Job = viewModelScope.launch {
        IdlingResources.increment()
        response.setResponse(-1, true)
        // return@launch ends only this coroutine; requestOrNull has already posted the failure and
        // decremented the counter, so nothing more is needed here.
        val dataRes = response.requestOrNull { authRepo.login(body) } ?: return@launch
        try {
            response.setRequest(dataRes, codeRequest)
            response.setResponse(-1, false)
            IdlingResources.decrement()
        } catch (e: Exception) {
            when (e) {
                is ApiException -> response.setResponse(0, dataRes.errorBody()!!)
                is NoInternetException -> response.setResponse(0, dataRes.errorBody()!!)
                else -> response.setResponse(0, e.message ?: "")
            }
            response.setResponse(-1, false)
            IdlingResources.decrement()
        }
    }

    /**
     * Follows the same path as login, using authRepo.loginGoogle with a body built by the caller.
     */
    fun loginGoogle(codeRequest: Int, body: JsonObject): Job = viewModelScope.launch {
        IdlingResources.increment()
        response.setResponse(-1, true)
        val dataRes = response.requestOrNull { authRepo.loginGoogle(body) } ?: return@launch
        try {
            response.setRequest(dataRes, codeRequest)
            response.setResponse(-1, false)
            IdlingResources.decrement()
        } catch (e: Exception) {
            when (e) {
                is ApiException -> response.setResponse(0, dataRes.errorBody()!!)
                is NoInternetException -> response.setResponse(0, dataRes.errorBody()!!)
                else -> response.setResponse(0, e.message ?: "")
            }
            response.setResponse(-1, false)
            IdlingResources.decrement()
        }
    }

    /**
     * The email is wrapped in a body and sent through authRepo.resetPassword.
     */
    fun forgotPassword(codeRequest: Int, email: String): Job = viewModelScope.launch {
        IdlingResources.increment()
        response.setResponse(-1, true)
        val body = JsonObject().apply {
            addProperty("email", email)
        }
        val dataRes = response.requestOrNull { authRepo.resetPassword(body) } ?: return@launch
        try {
            response.setRequest(dataRes, codeRequest)
            response.setResponse(-1, false)
            IdlingResources.decrement()
        } catch (e: Exception) {
            when (e) {
                is ApiException -> response.setResponse(0, dataRes.errorBody()!!)
                is NoInternetException -> response.setResponse(0, dataRes.errorBody()!!)
                else -> response.setResponse(0, e.message ?: "")
            }
            response.setResponse(-1, false)
            IdlingResources.decrement()
        }
    }

    /**
     * The registration body comes from the caller, and the outcome is reported through `response`
     * like every other account call.
     */
    fun register(codeRequest: Int, body: JsonObject): Job = viewModelScope.launch {
        IdlingResources.increment()
        response.setResponse(-1, true)
        val dataRes = response.requestOrNull { authRepo.register(body) } ?: return@launch
        try {
            response.setRequest(dataRes, codeRequest)
            response.setResponse(-1, false)
            IdlingResources.decrement()
        } catch (e: Exception) {
            when (e) {
                is ApiException -> response.setResponse(0, dataRes.errorBody()!!)
                is NoInternetException -> response.setResponse(0, dataRes.errorBody()!!)
                else -> response.setResponse(0, e.message ?: "")
            }
            response.setResponse(-1, false)
            IdlingResources.decrement()
        }
    }

    /**
     * Same flow as register, sent through authRepo.resendEmailVerification.
     */
    fun resendEmailVerification(codeRequest: Int, body: JsonObject): Job = viewModelScope.launch {
        IdlingResources.increment()
        response.setResponse(-1, true)
        val dataRes = response.requestOrNull { authRepo.resendEmailVerification(body) } ?: return@launch
        try {
            response.setRequest(dataRes, codeRequest)
            response.setResponse(-1, false)
            IdlingResources.decrement()
        } catch (e: Exception) {
            when (e) {
                is ApiException -> response.setResponse(0, dataRes.errorBody()!!)
                is NoInternetException -> response.setResponse(0, dataRes.errorBody()!!)
                else -> response.setResponse(0, e.message ?: "")
            }
            response.setResponse(-1, false)
            IdlingResources.decrement()
        }
    }

    /**
     * filter may be null and is passed on unchanged; limit, offset and sort go straight to the
     * repository, which does the paging.
     */
    fun getDistrictList(codeRequest: Int, filter: String?, limit: Int, offset: Int, sort: String): Job = viewModelScope.launch {
        IdlingResources.increment()
        districtResponse.setResponse(-1, true)
        // The helper is an extension, so on failure its code 0 message and -1/false are posted to
        // districtResponse rather than to `response`.
        val dataRes = districtResponse.requestOrNull { repository.getDistrictList(filter, limit, offset, sort) } ?: return@launch
        try {
            districtResponse.setRequest(dataRes, codeRequest)
            districtResponse.setResponse(-1, false)
            IdlingResources.decrement()
        } catch (e: Exception) {
            when (e) {
                is ApiException -> districtResponse.setResponse(0, dataRes.errorBody()!!)
                is NoInternetException -> districtResponse.setResponse(0, dataRes.errorBody()!!)
                else -> districtResponse.setResponse(0, e.message ?: "")
            }
            districtResponse.setResponse(-1, false)
            IdlingResources.decrement()
        }
    }

    // Runs the request; on an exception posts code 0 and -1/false, releases the counter and returns null.
    private inline fun <T : Any> MutableLiveData<ResponseHelper>.requestOrNull(block: () -> T): T? =
        try {
            // Because the function is inline, this lambda is inlined into the calling coroutine
            // and may call suspending repository methods.
            block()
        } catch (e: Exception) {
            // Runs on the receiver holder, so each caller gets its failure posted to the holder it
            // used.
            setResponse(0, e.message ?: "")
            setResponse(-1, false)
            IdlingResources.decrement()
            // T is bounded by Any, so a successful result cannot be null; a null here can only
            // mean failure, which the callers use to return early.
            null
        }
}
