package mam.reader.ilibrary.notification.viewmodel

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

class NotificationViewModel(private val repository:ApiELibraryRepository):ViewModel() {

    var response = MutableLiveData<ResponseHelper>()
        private set

    //notification
    fun getNotifications(codeRequest: Int, limit: Int, offset: Int, maxAge: Int): Job = viewModelScope.launch {
        // Code -1 carries the loading flag; it is raised before the request and cleared on both
        // the success and the failure path.
        response.setResponse(-1, true)
        try {
            val apiResult = repository.getNotifications(limit, offset, maxAge)
            response.setRequest(apiResult,codeRequest)
            response.setResponse(-1, false)
        } catch (e: Exception) {
            // Every failure, the request's own included, reports its message, or an empty string
            // when it has none, as the sibling calls do.
            response.setResponse(
                0,
                e.message ?: ""
            )
            response.setResponse(-1, false)
        }
    }

    //Update request
    fun updateIsReadNotifications(codeRequest: Int, body: JsonObject): Job = viewModelScope.launch {
        // Unlike getNotifications, no loading flag is set; every exception reports its message.
        try {
            val apiResult = repository.updateIsReadNotification(body)
            response.setRequest(apiResult, codeRequest)
        }catch (e:Exception){
            response.setResponse(
                0,
                e.message ?: ""
            )
        }
    }

}
