/*
 * Runs e-library requests through ApiELibraryRepository in viewModelScope coroutines and posts
 * their progress and results to three MutableLiveData fields. Each public method follows the same
 * sequence: post -1 with true, call the repository, hand the result and the caller's codeRequest
 * to setRequest, then post -1 with false. On an exception it posts 0 with an error instead, and
 * still ends with -1 and false. Five methods share response, so its observers see results from
 * several kinds of call, while book collections and feeds each have a field of their own. Each
 * method returns the launched Job, and viewModelScope cancels unfinished work when the ViewModel
 * is cleared.
 */
package mam.reader.ilibrary.epustaka.viewmodel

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

/**
 * The repository is the only data source, and no state is kept here beyond the three LiveData
 * fields.
 */
class EPustakaViewModel(private val repository: ApiELibraryRepository) : ViewModel() {

    /**
     * The detail, member list, verification, add and drop calls all post here, so a later call can
     * replace values an earlier one posted; codeRequest goes to setRequest with each result.
     */
    val response = MutableLiveData<ResponseHelper>()
    val collectionResponse = MutableLiveData<ResponseHelper>()
    val eLibraryFeedsResponse = MutableLiveData<ResponseHelper>()

    /**
     * Unlike the other methods, this one catches repository failures and setRequest failures in
     * separate blocks.
     */
    fun getEPustakaDetail(codeRequest: Int, id:String) =
        viewModelScope.launch {

            response.setResponse(-1, true)

            // A failed repository call posts its message and returns early, so setRequest is never
            // reached without a response.
            val mResponse = try {
                repository.getEpustakaDetail(id)
            } catch (e: Exception) {
                response.setResponse(0, e.message.orEmpty())
                response.setResponse(-1, false)
                return@launch
            }

            try {

                response.setRequest(mResponse, codeRequest)
                response.setResponse(-1, false)


            } catch (e: Exception) {
                // Only an ApiException posts the response's errorBody rather than the exception
                // message; any other exception posts its message, with a null message sent as
                // empty text.
                if (e is ApiException){
                    response.setResponse(0,mResponse.errorBody()!!)

                }else{
                    response.setResponse(0,e.message.orEmpty())
                }
                response.setResponse(-1, false)
            }


        }

    fun getBookCollection(codeRequest: Int, id:String, limit:Int, offset:Int, sort:String) =
            viewModelScope.launch {

                collectionResponse.setResponse(-1, true)

                try {

                    val mResponse = repository.getBookCollection(id, limit, offset, sort)

                    collectionResponse.setRequest(mResponse, codeRequest)
                    collectionResponse.setResponse(-1, false)


                } catch (e: Exception) {
                   // Every exception type posts an error and then the -1/`false` state.
                   collectionResponse.setResponse(0, e.message.orEmpty())
                   collectionResponse.setResponse(-1, false)
                }


            }

    /**
     * The parameters take status before limit, but the repository call below takes epustaka_id,
     * limit, offset, status, q, so the values are reordered when passed on.
     */
    fun getMemberListELibrary(codeRequest: Int, epustaka_id: String, status:Int, limit:Int, offset:Int, q:String) =

            viewModelScope.launch {

                response.setResponse(-1, true)

                try {

                    val mResponse = repository.getMemberListELibrary(epustaka_id, limit, offset, status, q)

                    response.setRequest(mResponse, codeRequest)
                    response.setResponse(-1, false)


                } catch (e: Exception) {
                    response.setResponse(0, e.message.orEmpty())
                    response.setResponse(-1, false)
                }


            }

    fun verificationRequestMember(codeRequest: Int, body: JsonObject) =
            viewModelScope.launch {

                response.setResponse(-1, true)

                try {

                    val mResponse = repository.verificationRequestMember(body)

                    response.setRequest(mResponse, codeRequest)
                    response.setResponse(-1, false)


                } catch (e: Exception) {
                    response.setResponse(0, e.message.orEmpty())
                    response.setResponse(-1, false)
                }

            }

    fun addUserMemberToELibrary(codeRequest: Int, body: JsonObject) =
            viewModelScope.launch {

                response.setResponse(-1, true)

                try {

                    val mResponse = repository.addUserMemberToELibrary(body)

                    response.setRequest(mResponse, codeRequest)
                    response.setResponse(-1, false)


                } catch (e: Exception) {
                    response.setResponse(0, e.message.orEmpty())
                    response.setResponse(-1, false)
                }

            }

    fun dropUserFromELibraryMember(codeRequest: Int, membershipId: String) =
            viewModelScope.launch {

                response.setResponse(-1, true)

                // The request body is built from membershipId under the single key "id" before the
                // try, so callers pass only the id.
                val bodyJson = JsonObject().apply { this.addProperty("id", membershipId) }

                try {

                    val mResponse = repository.dropUserFromELibraryMember(bodyJson)

                    response.setRequest(mResponse, codeRequest)
                    response.setResponse(-1, false)


                } catch (e: Exception) {
                    response.setResponse(0, e.message.orEmpty())
                    response.setResponse(-1, false)
                }

            }

    /**
     * limit and offset go to the repository unchanged, and results post to eLibraryFeedsResponse
     * rather than the shared response.
     */
    fun getFeedsELibraryActivity(codeRequest: Int, eLibraryId:String, limit:Int, offset: Int) =

            viewModelScope.launch {

                eLibraryFeedsResponse.setResponse(-1, true)

                try {

                    val mResponse = repository.getFeedsELibraryActivity(eLibraryId, limit, offset)

                    eLibraryFeedsResponse.setRequest(mResponse, codeRequest)
                    eLibraryFeedsResponse.setResponse(-1, false)

                } catch (e: Exception) {
                    eLibraryFeedsResponse.setResponse(0, e.message.orEmpty())
                    eLibraryFeedsResponse.setResponse(-1, false)
                }

            }



}
