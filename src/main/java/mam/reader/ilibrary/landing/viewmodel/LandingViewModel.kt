/*
 * Runs the landing screen's network calls on viewModelScope and publishes each outcome through
 * MutableLiveData fields. Every public method follows one pattern: raise the IdlingResources
 * counter, set a -1/true status, await a repository or authRepo call, hand the result to
 * setRequest with the caller's codeRequest, then set -1/false and lower the counter. Most failures
 * are caught and published as code 0 with the exception message, followed by the same -1/false and
 * decrement. Banner, multimedia, access history, FCM token and news calls share the response
 * field, while profile, logout, menu list and e-pustaka availability each write to their own.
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
import com.zalvivio.ilibrarycore.api.ApiAuthCentralizedRepository
import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import mam.reader.ilibrary.util.IdlingResources

/**
 * Both repositories come in through the constructor. Each method returns the Job from
 * viewModelScope.launch, so its work is cancelled when the ViewModel is cleared.
 */
class LandingViewModel (private val repository: ApiELibraryRepository, private val authRepo: ApiAuthCentralizedRepository) : ViewModel() {

    /**
     * Written only by profile.
     */
    val profileResponse = MutableLiveData<ResponseHelper>()
    /**
     * Written only by logout.
     */
    val logoutResponse = MutableLiveData<ResponseHelper>()
    /**
     * Seven methods write here, so the codeRequest passed to setRequest is the only per-call value
     * handed along with each result on this field.
     */
    val response = MutableLiveData<ResponseHelper>()
    val responseMenuList = MutableLiveData<ResponseHelper>()
    private val responseDLS = MutableLiveData<ResponseHelper>()
    val epustakaResponse = MutableLiveData<ResponseHelper>()

    fun profile(codeRequest: Int) = viewModelScope.launch {
        // The counter is raised before any status is published. The try path and the catch path
        // both lower it again, balancing this increment.
        IdlingResources.increment()
        profileResponse.setResponse(-1, true)
        try {
            val data = repository.profile()

            // setRequest runs inside the try, so an exception it throws is reported the same way
            // as a failed network call.
            profileResponse.setRequest(data, codeRequest)
            profileResponse.setResponse(-1, false)
            IdlingResources.decrement()

        } catch (e: Exception) {

            // Code 0 carries the error text, and then the -1 status is set to false. Every catch
            // that publishes keeps this order.
            profileResponse.setResponse(0, e.message ?: "")
            profileResponse.setResponse(-1, false)
            IdlingResources.decrement()
        }
    }

    fun logout(codeRequest: Int) = viewModelScope.launch {
        IdlingResources.increment()
        logoutResponse.setResponse(-1, true)

        // The logout request is made in its own try, so a failed request reports its message and
        // only the handling of its result is covered by the catch below.
        val data = try {
            authRepo.logout()
        } catch (e: Exception) {
            logoutResponse.setResponse(0, e.message ?: "")
            logoutResponse.setResponse(-1, false)
            IdlingResources.decrement()
            // Returning here skips the second try, so the counter is lowered only once on this
            // path.
            return@launch
        }

        try {
            logoutResponse.setRequest(data, codeRequest)
            logoutResponse.setResponse(-1, false)
            IdlingResources.decrement()
        } catch (e: Exception) {

            // For ApiException or NoInternetException, the published payload is the error body of
            // the response already received, not the exception message.
            if (e is ApiException || e is NoInternetException){
                logoutResponse.setResponse(0, data.errorBody()!!)
            }else{
                logoutResponse.setResponse(0, e.message ?: "")
            }
            logoutResponse.setResponse(-1, false)
            IdlingResources.decrement()
        }
    }

    fun getBanner(codeRequest: Int, schoolId: String) = viewModelScope.launch {
        IdlingResources.increment()
        response.setResponse(-1, true)

        try {
            val data = repository.getBanner(schoolId)
            response.setRequest(data, codeRequest)
            response.setResponse(-1, false)
            IdlingResources.decrement()
        } catch (e: Exception) {

            // Every exception is published to observers, and the idling counter is decremented.
            response.setResponse(0, e.message ?: "")
            response.setResponse(-1, false)

            IdlingResources.decrement()
        }

    }

    /**
     * The nullable eLibraryId, filter and sort go to the repository as given, and limit and offset
     * are passed unchanged; this method adds no defaults.
     */
    fun getMultimediaList(codeRequest: Int, eLibraryId: String?, type: String, limit: Int, offset: Int, filter: String?, sort: String?) = viewModelScope.launch {
        IdlingResources.increment()
        response.setResponse(-1, true)

        try {
            val data = repository.getMultimediaList(eLibraryId, type, limit, offset, filter, sort)
            response.setRequest(data, codeRequest)
            response.setResponse(-1, false)
            IdlingResources.decrement()
        } catch (e: Exception) {

            response.setResponse(0, e.message ?: "")
            response.setResponse(-1, false)

            IdlingResources.decrement()
        }

    }

    /**
     * epustakaId may be null, while mediaId and type are always required.
     */
    fun getMultimediaDetail(codeRequest: Int, epustakaId: String?, mediaId: String, type: String) = viewModelScope.launch {
        IdlingResources.increment()
        response.setResponse(-1, true)

        try {
            val data = repository.getMultimediaDetail(epustakaId, mediaId, type)
            response.setRequest(data, codeRequest)
            response.setResponse(-1, false)
            IdlingResources.decrement()
        } catch (e: Exception) {

            response.setResponse(0, e.message ?: "")
            response.setResponse(-1, false)

            IdlingResources.decrement()
        }

    }

    /**
     * body is sent as given; nothing here checks its fields.
     */
    fun collectionAccessHistory(codeRequest: Int, body: JsonObject) = viewModelScope.launch {
        IdlingResources.increment()
        response.setResponse(-1, true)

        try {
            val data = repository.collectionAccessHistory(body)
            response.setRequest(data, codeRequest)
            response.setResponse(-1, false)
            IdlingResources.decrement()
        } catch (e: Exception) {

            response.setResponse(0, e.message ?: "")
            response.setResponse(-1, false)

            IdlingResources.decrement()
        }

    }

    /**
     * In the catch below, only ApiException and NoInternetException are published. Any other
     * exception leaves the -1, true status set at the start as the last one on response, and only
     * the counter is lowered.
     */
    fun updateFcmToken(codeRequest: Int, body: JsonObject) = viewModelScope.launch {
        IdlingResources.increment()
        response.setResponse(-1, true)

        try {
            val data = repository.updateFcmToken(body)
            response.setRequest(data, codeRequest)
            response.setResponse(-1, false)
            IdlingResources.decrement()
        } catch (e: Exception) {
            if (e is ApiException || e is NoInternetException){
                response.setResponse(0, e.message ?: "")
                response.setResponse(-1, false)
            }

            IdlingResources.decrement()
        }

    }

    /**
     * This method uses its own responseMenuList, so its status never mixes with the calls that
     * write to response.
     */
    fun getMenuList(codeRequest: Int) = viewModelScope.launch {
        IdlingResources.increment()
        responseMenuList.setResponse(-1, true)

        try {
            val data = repository.getMenuList()
            responseMenuList.setRequest(data, codeRequest)
            responseMenuList.setResponse(-1, false)
            IdlingResources.decrement()
        } catch (e: Exception) {
            responseMenuList.setResponse(0, e.message ?: "")
            responseMenuList.setResponse(-1, false)

            IdlingResources.decrement()
        }

    }

    /**
     * Publishes to epustakaResponse only, with the same status steps as profile.
     */
    fun getEpustakaAvailable(codeRequest: Int, collectionId: String) = viewModelScope.launch {

        IdlingResources.increment()
        epustakaResponse.setResponse(-1, true)

        try {
            val data = repository.getEpustakaAvailable(collectionId)

            epustakaResponse.setRequest(data, codeRequest)
            epustakaResponse.setResponse(-1, false)
            IdlingResources.decrement()
        } catch (e: Exception) {
            epustakaResponse.setResponse(0, e.message ?: "")
            epustakaResponse.setResponse(-1, false)

            IdlingResources.decrement()
        }

    }

    /**
     * q and filter may be null and go to the repository unchanged, along with limit and offset.
     */
    fun getNewsList(codeRequest: Int, epustakaId: String?, filter: String?, limit: Int, offset: Int, q: String?) = viewModelScope.launch {

        IdlingResources.increment()
        response.setResponse(-1, true)

        try {
            val data = repository.getNewsList(epustakaId, filter, limit, offset, q)
            response.setRequest(data, codeRequest)
            response.setResponse(-1, false)
            IdlingResources.decrement()
        } catch (e: Exception) {
            // Like the other list calls, this one reports every exception. A null message becomes
            // an empty string.
            response.setResponse(0, e.message ?: "")
            response.setResponse(-1, false)

            IdlingResources.decrement()
        }

    }

    /**
     * newsId comes first here and is passed first to getNewsDetail; epustakaId may be null.
     */
    fun getNewsDetail(codeRequest: Int, newsId: String, epustakaId: String?) = viewModelScope.launch {
        IdlingResources.increment()
        response.setResponse(-1, true)

        try {
            val data = repository.getNewsDetail(newsId, epustakaId)
            response.setRequest(data, codeRequest)
            response.setResponse(-1, false)
            IdlingResources.decrement()
        } catch (e: Exception) {
            response.setResponse(0, e.message ?: "")
            response.setResponse(-1, false)

            IdlingResources.decrement()
        }
    }

}
