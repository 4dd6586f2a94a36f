/*
 * Uploads a file through the storage repository on the ViewModel's coroutine scope and reports
 * state and results through one LiveData. uploadFile posts a start signal, passes the Retrofit
 * response to setRequest tagged with the caller's request code, then posts a finish signal on both
 * the success and the caught-error paths.
 */
package mam.reader.ilibrary.uploadviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalvivio.core.model.response.ResponseHelper
import com.zalvivio.core.utils.ApiException
import com.zalvivio.core.utils.NoInternetException
import com.zalvivio.core.utils.setRequest
import com.zalvivio.core.utils.setResponse
import com.zalvivio.ilibrarycore.api.StorageClientApiElibraryRepository
import com.zalvivio.ilibrarycore.model.UploadFileStorageClientModel

import kotlinx.coroutines.launch

import okhttp3.MultipartBody

class UploadFileViewModel(private val repository: StorageClientApiElibraryRepository
) : ViewModel() {


    val response = MutableLiveData<ResponseHelper>()

    /**
     * Returns the launched Job, which is cancelled along with viewModelScope when the ViewModel is
     * cleared.
     */
    fun uploadFile(code_request: Int, bucketName: String, storagePath: String, file: MultipartBody.Part, fileName: String) = viewModelScope.launch {
        // Declared outside the try so the catch can read its error body; it stays null if the
        // repository call itself threw.
        var apiResponse: retrofit2.Response<UploadFileStorageClientModel>? = null
        response.setResponse(-1, true)
        // This call sits inside the try, so a failure thrown by the repository reaches the catch
        // and loading is cleared.
        try {
            apiResponse = repository.uploadFile(bucketName, storagePath, file, fileName)
            response.setRequest(apiResponse, code_request)
            response.setResponse(-1, false)
        } catch (e: Exception) {
            if (e is ApiException || e is NoInternetException) {
                // A caught error with no error body falls back to the exception message.
                val errorBody = apiResponse?.errorBody()
                if (errorBody != null) response.setResponse(0, errorBody)
                else response.setResponse(0, e.message ?: "")
            } else {
                // Other exceptions report only their message and never read the error body.
                response.setResponse(0, e?.message ?: "")
            }
            response.setResponse(-1, false)
        }
    }
}
