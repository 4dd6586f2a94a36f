package mam.reader.ilibrary.timeline.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalvivio.core.model.response.ResponseHelper
import com.zalvivio.core.utils.ApiException
import com.zalvivio.core.utils.NoInternetException
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.setRequest
import com.zalvivio.core.utils.setResponse
import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import com.google.gson.JsonObject

import kotlinx.coroutines.launch

class TimeLineViewModel(
    private val repository: ApiELibraryRepository
) : ViewModel(){

    // Status -1 carries the loading flag, status 0 carries an error message
    val response = MutableLiveData<ResponseHelper>()

    fun getFeeds(codeRequest: Int, limit: Int, offset: Int) =
        viewModelScope.launch {
            // Loading is raised before the request; every request shares this one LiveData, so
            // concurrent calls interleave their flags.
            response.setResponse(-1, true)
            try {
                val get = repository.getFeeds(limit, offset)
                // The result is published with codeRequest so observers of the shared response can
                // tell which request it answers.
                response.setRequest(get, codeRequest)
                response.setResponse(-1, false)
                log("TIMELINE", "SUKSES")
            } catch (e: Exception) {
                println(e.toString())
                log("TIMELINE", "GAGAL")
                log("TIMELINE", e.toString())
                // Only these two exception types reach observers; any other exception is logged
                // and swallowed, and the loading flag then stays true.
                if (e is ApiException || e is NoInternetException) {
                    // The error message is published before loading is cleared, so an observer
                    // sees the message while status -1 is still true; a null message becomes an
                    // empty string.
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
            }
        }

    /**
     * Same flow as getFeeds for one user's activity, without the success and failure logging.
     */
    fun getFeedsActivity(codeRequest: Int, userId: String, limit: Int, offset: Int) =
        viewModelScope.launch {
            response.setResponse(-1, true)
            try {
                val get = repository.getFeedsActivity(userId, limit, offset)
                response.setRequest(get, codeRequest)
                response.setResponse(-1, false)
            } catch (e: Exception) {
                println(e.toString())
                if (e is ApiException || e is NoInternetException) {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
            }
        }

    fun likeFeeds(codeRequest: Int, body: JsonObject) =
        viewModelScope.launch {
            try {
                val like = repository.likeFeeds(body)
                response.setRequest(like, codeRequest)
            } catch (e: Exception) {
                if (e is ApiException || e is NoInternetException) {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
            }
        }

    fun unLikeFeeds(codeRequest: Int, body: JsonObject) =
        viewModelScope.launch {
            try {
                val like = repository.unLikeFeeds(body)
                response.setRequest(like, codeRequest)
            } catch (e: Exception) {
                if (e is ApiException || e is NoInternetException) {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
            }
        }

    fun addFeedsComment(codeRequest: Int, body: JsonObject) =
        viewModelScope.launch {
            response.setResponse(-1, true)
            // The repository call sits outside the try, so an ApiException or NoInternetException
            // thrown here is not turned into a status 0 message and the loading flag set just
            // before stays true.
            val comment = repository.addFeedsComment(body)
            try {
                response.setRequest(comment, codeRequest)
                response.setResponse(-1, false)
            } catch (e: Exception) {
                if (e is ApiException || e is NoInternetException) {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
            }
        }

    fun getFeedsComments(
        codeRequest: Int,
        objectType: String,
        objectId: String
    ) =
        viewModelScope.launch {
            response.setResponse(-1, true)
            try {
                val comment = repository.getFeedsComments(objectType, objectId)
                response.setRequest(comment, codeRequest)
                response.setResponse(-1, false)
            } catch (e: Exception) {
                println(e.toString())
                if (e is ApiException || e is NoInternetException) {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
            }
        }

    fun editFeedsComment(codeRequest: Int, body: JsonObject) =
        viewModelScope.launch {
            response.setResponse(-1, true)
            // As with addFeedsComment, a failure of this call escapes the catch below and leaves
            // status -1 at true.
            val comment = repository.editComment(body)
            try {
                response.setRequest(comment, codeRequest)
                response.setResponse(-1, false)
            } catch (e: Exception) {
                if (e is ApiException || e is NoInternetException) {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
            }
        }

    fun deleteFeedsComment(codeRequest: Int, body: JsonObject) =
        viewModelScope.launch {
            response.setResponse(-1, true)
            // The call precedes the try, so its failures skip the error message and the reset of
            // the loading flag.
            val comment = repository.deleteComment(body)
            try {
                response.setRequest(comment, codeRequest)
                response.setResponse(-1, false)
            } catch (e: Exception) {
                if (e is ApiException || e is NoInternetException) {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
            }
        }

    fun reportFeedsComment(codeRequest: Int, body: JsonObject) =
        viewModelScope.launch {
            response.setResponse(-1, true)
            // Failures of this request happen before the try and reach neither the status 0
            // message nor the loading reset.
            val request = repository.reportFeedsComment(body)
            try {
                response.setRequest(request, codeRequest)
                response.setResponse(-1, false)
            } catch (e: Exception) {
                if (e is ApiException || e is NoInternetException) {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
            }
        }

    fun postActivity(codeRequest: Int, body: JsonObject) =
        viewModelScope.launch {
            response.setResponse(-1, true)
            // This call runs before the try, so a thrown exception leaves the loading flag raised.
            val activity = repository.postActivity(body)
            try {
                response.setRequest(activity, codeRequest)
                response.setResponse(-1, false)
            } catch (e: Exception) {
                if (e is ApiException || e is NoInternetException) {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
            }
        }

}
