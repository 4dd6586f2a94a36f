/*
 * Runs four repository calls on viewModelScope and reports every outcome through one shared
 * LiveData. Each method returns its Job so a caller can cancel it. Each posts the same sequence:
 * loading true, then the result with the caller's code, then loading false. A failure posts its
 * message in place of the result. Because every call writes to the same LiveData, updates from
 * concurrent calls interleave on it, each result carrying the code its caller passed.
 */
package mam.reader.ilibrary.donation.donation_program.viewmodel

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

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Response codes: -1 carries the loading flag, 0 carries an error message.
class DonationProgramViewModel(private val repository: ApiELibraryRepository) : ViewModel() {
    /**
     * One instance for the ViewModel's whole lifetime, never reassigned, so observers keep
     * receiving every call's updates.
     */
    private var response: MutableLiveData<ResponseHelper> = MutableLiveData()

    /**
     * Returns the field itself rather than a read-only type, so observers watch the same object
     * these methods post to.
     */
    fun getResponse(): MutableLiveData<ResponseHelper> = response

    /**
     * Sort, limit, offset and search go to the repository unchanged; codeReq only labels the
     * result.
     */
    fun getDonationBook(codeReq: Int, sort: String?, limit: Int, offset: Int, search: String?): Job {
        return viewModelScope.launch {
            response.setResponse(-1, true)
            try {
                // This local shadows the field, which is why the lines after it reach the LiveData
                // through getResponse().
                val response = repository.getDonationBook(sort, limit, offset, search)
                getResponse().setRequest(response, codeReq)
                getResponse().setResponse(-1, false)
            }catch (e: Exception) {
                // Every exception except cancellation is reported and clears the loading
                // flag.
                if (e !is CancellationException) {
                    getResponse().setResponse(0, e.message ?: "")
                    getResponse().setResponse(-1, false)
                }
            }
        }
    }

    fun addEditDonationBox(codeReq: Int, body: JsonObject): Job {
        return viewModelScope.launch {
            response.setResponse(-1, true)
            try {
                // The body is forwarded as given; nothing here builds or checks it.
                val response = repository.addOrderBox(body)
                getResponse().setRequest(response, codeReq)
                getResponse().setResponse(-1, false)
            }catch (e: Exception) {
                if (e !is CancellationException) {
                    getResponse().setResponse(0, e.message ?: "")
                    getResponse().setResponse(-1, false)
                }
            }
        }
    }

    fun hasEpustaka(codeReq: Int): Job {
        return viewModelScope.launch {
            response.setResponse(-1, true)
            try {
                val response = repository.hasEpustaka()
                getResponse().setRequest(response, codeReq)
                getResponse().setResponse(-1, false)
            }catch (e: Exception) {
                if (e !is CancellationException) {
                    getResponse().setResponse(0, e.message ?: "")
                    getResponse().setResponse(-1, false)
                }
            }
        }
    }

    /**
     * The label parameter is named code here but plays the same role as codeReq in the other
     * methods.
     */
    fun getEpustakaDonationList(code: Int, filter: String, limit: Int, offset: Int): Job {
        return viewModelScope.launch {
            response.setResponse(-1, true)
            try {
                val response = repository.getEpustakaDonation(filter, limit, offset)
                getResponse().setRequest(response, code)
                getResponse().setResponse(-1, false)
            }catch (e: Exception) {
                if (e !is CancellationException) {
                    getResponse().setResponse(0, e.message ?: "")
                    getResponse().setResponse(-1, false)
                }
            }
        }
    }
}
