/*
 * Runs the follow-related network calls for a user profile screen and reports each outcome through
 * one shared LiveData that the screen observes. Each public method starts a coroutine in
 * viewModelScope, calls the matching ApiELibraryRepository method, and hands the result to
 * setRequest together with the caller's code_request. Because all methods write into the same
 * LiveData, the request code is what lets an observer tell which call a result belongs to. Every
 * method first calls setResponse(-1, true), and every path then ends with setResponse(-1, false).
 * Failures go through setResponse(0, message) first, except the non-API, non-network branch of
 * createUserFollow.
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
import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

class UserFollowViewModel(private val repository: ApiELibraryRepository): ViewModel()
{
    /**
     * The single sink for all six operations, so a later call's updates follow an earlier one's in
     * the same stream.
     */
    private val response = MutableLiveData<ResponseHelper>()

    /**
     * Hands out the mutable instance itself, so observers see exactly the object the coroutines
     * write to.
     */
    fun getResponse(): MutableLiveData<ResponseHelper>
    {
        return response
    }

    /**
     * Returns the launched Job, so a caller can cancel or join it. The coroutine is also cancelled
     * when the ViewModel is cleared.
     */
    fun createUserFollow(code_request: Int, body: JsonObject) = viewModelScope.launch{
        // Sent before the suspending repository call, so observers get the true state before any
        // result or error arrives.
        response.setResponse(-1, true)
        try {
            val user = repository.createUserFollow(body)
            // Delivers the result before the closing -1 call, so an observer reacting to the false
            // state can already read it.
            response.setRequest(user, code_request)
            response.setResponse(-1, false)
        }catch (e: Exception){
            when(e){
                is ApiException   -> {
                    // A missing message becomes an empty string, because setResponse takes
                    // a non-null value.
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
                is NoInternetException -> {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
                else ->{
                    // Unlike the two branches above, an exception of any other type posts no
                    // message here; only the flag is reset.
                    response.setResponse(-1, false)
                }
            }
        }
    }

    /**
     * Arguments are passed through to the repository unchanged; eLibraryId may be null, and query
     * defaults to null.
     */
    fun getEPustakaNonMemberList(code_request: Int, user_id: String, filter: String,limit: Int,
                                offset: Int, eLibraryId: String?, query: String? = null) = viewModelScope.launch {
        response.setResponse(-1, true)
        try {
            // A null query picks the repository overload without a query argument. For example,
            // query = "ab" calls the six-argument form with "ab", and no query calls the
            // five-argument form.
            val user = if(query != null){
                // query is already a non-null String here, so toString() passes the same text.
                repository.getEPustakaNonMemberList(user_id, filter, limit, offset, eLibraryId, query.toString())
            }else{
                repository.getEPustakaNonMemberList(user_id, filter, limit, offset, eLibraryId)
            }
            response.setRequest(user, code_request)
            response.setResponse(-1, false)
        }catch (e: Exception){
            when(e){
                is ApiException   -> {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
                is NoInternetException -> {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
                else -> {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
            }
        }
    }

    /**
     * Mirrors getUserFollowingList except for the repository method called; a null sort is
     * forwarded as is.
     */
    fun getUserFollowerList(code_request: Int, user_id: String, filter: String,limit: Int,
                               offset: Int, sort: String?) = viewModelScope.launch {
        response.setResponse(-1, true)
        try {
            val user = repository.getUserFollowerList(user_id, filter, limit, offset, sort)
            response.setRequest(user, code_request)
            response.setResponse(-1, false)
        } catch (e: Exception){
            when(e){
                is ApiException   -> {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
                is NoInternetException -> {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
                else -> {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
            }
        }
    }

    fun getUserFollowingList(code_request: Int, user_id: String, filter: String,limit: Int,
                               offset: Int, sort: String?) = viewModelScope.launch {
        response.setResponse(-1, true)
        try {
            val user = repository.getUserFollowingList(user_id, filter, limit, offset, sort)
            response.setRequest(user, code_request)
            response.setResponse(-1, false)
        } catch (e: Exception){
            when(e){
                is ApiException   -> {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
                is NoInternetException -> {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
                else -> {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
            }
        }
    }

    /**
     * Unlike the other methods, sort is non-null here, and there is no user_id, so the repository
     * call gets only the paging and filter values.
     */
    fun getUserSuggestFriend(code_request: Int, filter: String,limit: Int,
                             offset: Int, sort: String) = viewModelScope.launch {
        response.setResponse(-1, true)
        try {
            val user = repository.getUserSuggestFriendList(filter, limit, offset, sort)
            response.setRequest(user, code_request)
            response.setResponse(-1, false)
        } catch (e: Exception){
            println(e.toString())
            response.setResponse(0, e.message ?: "")
            response.setResponse(-1, false)
        }
    }
    /**
     * Same flow as createUserFollow, except that any exception type posts its message before the
     * flag is reset.
     */
    fun deleteUserFollow(code_request: Int, body: JsonObject) = viewModelScope.launch{
        response.setResponse(-1, true)
        try {
            val user = repository.deleteUserFollow(body)
            response.setRequest(user, code_request)
            response.setResponse(-1, false)
        }catch (e: Exception){
            when(e){
                is ApiException   -> {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
                is NoInternetException -> {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
                else -> {
                    response.setResponse(0, e.message ?: "")
                    response.setResponse(-1, false)
                }
            }
        }
    }
}
