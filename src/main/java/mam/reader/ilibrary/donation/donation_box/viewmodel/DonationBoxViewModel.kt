/*
 * Runs donation-box network requests in viewModelScope coroutines and publishes their outcomes to
 * two LiveData holders. Each method calls one repository function, hands the result to setRequest
 * with the caller's codeRequest, and on any exception posts code 0 with the exception message or
 * an empty string. Several methods wrap the call in setResponse(-1, true) and setResponse(-1,
 * false) as a loading flag, while others skip it. Every method returns the launched Job, so a
 * caller may cancel a request.
 */
package mam.reader.ilibrary.donation.donation_box.viewmodel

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
import okhttp3.RequestBody

class DonationBoxViewModel(
    private val repository: ApiELibraryRepository
) : ViewModel() {

    /**
     * Written by every method except getOrderInvoice, so observers tell results apart by the
     * codeRequest passed in, and code 0 carries an error text.
     */
    val response: MutableLiveData<ResponseHelper> = MutableLiveData()
    /**
     * Only getOrderInvoice writes here, so its loading and error states reach different observers
     * than those of response.
     */
    val responseDonationPayment: MutableLiveData<ResponseHelper> = MutableLiveData()

    fun getDonationBoxList(
        codeRequest: Int,
        limit: Int,
        offset: Int,
        status: String,
        category: String
    ) = viewModelScope.launch {
        // Loading is set before the request starts and is cleared on both the success and failure
        // paths.
        response.setResponse(-1, true)
        try {
            val result = repository.getOrderBoxList(limit, offset, status, category)
            response.setRequest(result, codeRequest)
            response.setResponse(-1, false)
        } catch (e: Exception) {
            // Every exception is reported and the loading state set above is turned off.
            response.setResponse(0, e.message ?: "")
            response.setResponse(-1, false)
        }
    }

    fun getDonationBoxDetail(
        codeRequest: Int, donationBoxId: String, limit: Int, offset: Int, category: String
    ) = viewModelScope.launch {
        // Unlike the list request, loading is never set true here, and the failure branch leaves
        // the loading flag unchanged.
        try {
            val result = repository.getOrderBoxDetail(donationBoxId, limit, offset, category)
            response.setRequest(result, codeRequest)
            response.setResponse(-1, false)
        } catch (e: Exception) {
            response.setResponse(0, e.message ?: "")
        }
    }

    fun deleteDonationBoxDetail(codeRequest: Int, donationBoxDetailId: String) = viewModelScope.launch {
        response.setResponse(-1, true)
        val obj = JsonObject()
        // The request body is a JSON object whose only property is "id".
        obj.addProperty("id",donationBoxDetailId)

        // This call runs outside the main try, so an exception it throws is reported here and
        // loading is cleared.
        val result = try {
            repository.deleteOrderBoxDetail(obj)
        } catch (e: Exception) {
            response.setResponse(0, e.message ?: "")
            response.setResponse(-1, false)
            return@launch
        }
        // Only setRequest can throw in this block, and result is already known to exist here.
        try {
            response.setRequest(result, codeRequest)
            response.setResponse(-1, false)
        } catch (e: Exception) {
            // For these two exception types the response's error body is posted instead of the
            // exception message.
            if (e is ApiException || e is NoInternetException) {
                response.setResponse(0, result.errorBody()!!)
            }else{
                response.setResponse(0, e.message ?: "")
            }
            response.setResponse(-1, false)
        }
    }

    fun getDonationPaymentMethod(codeRequest: Int) = viewModelScope.launch {
        response.setResponse(-1, true)
        try {
            val result = repository.getPaymentMethod()
            response.setRequest(result, codeRequest)
            response.setResponse(-1, false)
        } catch (e: Exception) {
            response.setResponse(0, e.message ?: "")
            response.setResponse(-1, false)
        }
    }

    /**
     * No loading flag is posted; a failure is printed to standard output before code 0 is posted.
     */
    fun uploadUrl(codeRequest: Int,filename: String,bucket: String) = viewModelScope.launch {

        try {
            val result = repository.uploadUrl(filename,bucket)
            response.setRequest(result,codeRequest)
        } catch (e: Exception) {
            println(e.toString())
            response.setResponse(0, e.message ?: "")
        }
    }

    fun uploadImage(codeRequest: Int,url: String,body: RequestBody) = viewModelScope.launch {

        try {
            val result = repository.uploadFile(url =  url,body =  body)
            // A non-successful HTTP status is rethrown as ApiException so it reaches the same
            // catch, posting for example "Error Code: 413 Payload Too Large".
            if (result.isSuccessful) {
                // Success posts codeRequest with true directly, without going through setRequest.
                response.setResponse(codeRequest, true)
            } else {
                throw ApiException("Error Code: ${result.code()} ${result.message()}")
            }
        } catch (e: Exception) {
            println(e.toString())
            response.setResponse(0, e.message ?: "")
        }
    }

    fun downloadUrl(codeRequest: Int,fileId: String,bucket: String,signed: Boolean) = viewModelScope.launch {
        try {
            // The signed argument is passed on as fromPrivate.
            val result = repository.downloadUrl(fileId,bucket, fromPrivate = signed)
            response.setRequest(result,codeRequest)
        } catch (e: Exception) {
            println(e.toString())
            response.setResponse(0, e.message ?: "")
        }
    }

    fun proofOfPayment(codeRequest: Int, body: JsonObject) = viewModelScope.launch {
        // Called inside the try, so exceptions from the request itself are caught here.
        try {
            val result = repository.proofOfPayment(body)
            response.setRequest(result, codeRequest)
        } catch (e: Exception) {
            response.setResponse(0, e.message ?: "")
        }
    }

    fun getOrderInvoice(codeRequest: Int, donationBoxId: String) = viewModelScope.launch {
        // Loading is tracked on responseDonationPayment, so it does not mix with loading states on
        // response.
        responseDonationPayment.setResponse(-1, true)
        try {
            val result = repository.getOrderInvoice(donationBoxId)
            responseDonationPayment.setRequest(result, codeRequest)
            responseDonationPayment.setResponse(-1, false)
        } catch (e: Exception) {
            responseDonationPayment.setResponse(0, e.message ?: "")
            responseDonationPayment.setResponse(-1, false)
        }
    }

}
