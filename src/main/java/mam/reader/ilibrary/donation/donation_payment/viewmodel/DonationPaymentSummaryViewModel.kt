/*
 * Sends a donation creation request and reports its progress and result through the single
 * response LiveData. createDonation runs on viewModelScope, so the work stops when the ViewModel
 * is cleared. It posts setResponse(-1, true) before calling the repository and passes the result
 * to setRequest tagged with codeRequest. On either outcome it ends with setResponse(-1, false).
 */
package mam.reader.ilibrary.donation.donation_payment.viewmodel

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

class DonationPaymentSummaryViewModel(private val repository: ApiELibraryRepository) : ViewModel() {

    /**
     * Every createDonation call writes to this one LiveData, so observers rely on the codeRequest
     * passed to setRequest to tell results apart.
     */
    val response: MutableLiveData<ResponseHelper> = MutableLiveData()

    /**
     * The function returns the launched Job, so a caller can cancel or join it.
     */
    fun createDonation(
        codeRequest: Int,
        body: JsonObject
    ) = viewModelScope.launch {
        response.setResponse(-1, true)
        try {
            val apiResponse = repository.createDonation(body)
            response.setRequest(apiResponse, codeRequest)
            response.setResponse(-1, false)
        } catch (e: Exception) {
            // ApiException and NoInternetException post their error and clear loading. Other
            // exceptions do the same, so the loading flag never stays true.
            if (e is ApiException || e is NoInternetException) {
                // When the exception carries no message, an empty string is posted in its place.
                response.setResponse(0, value = e.message ?: "")
                response.setResponse(-1, false)
            } else {
                response.setResponse(0, value = e.message ?: "")
                response.setResponse(-1, false)
            }
        }
    }


}
