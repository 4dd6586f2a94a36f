/*
 * Runs the book, borrowing, review, queue and reading requests of the injected
 * ApiELibraryRepository as coroutines on viewModelScope, and publishes each one's progress and
 * outcome through the MutableLiveData<ResponseHelper> holders below. Every public method keeps the
 * same order: post setResponse(-1, true), await the repository, pass the result and the caller's
 * codeRequest to setRequest, then post setResponse(-1, false). When something throws, a
 * setResponse(0, …) value is posted before that final false. Several methods write to the same
 * holder, so observers rely on codeRequest to tell whose result arrived. Each method returns the
 * launched Job.
 */
package mam.reader.ilibrary.book.viewmodel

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
 * Keeps no request state besides the LiveData holders. Every network call goes through the
 * repository passed to the constructor.
 */
class BookViewModel(private val repository: ApiELibraryRepository) : ViewModel() {

    /**
     * The catalogue, detail, borrower, queue, landing, owner-collection, bookmark and highlight
     * methods all write here. The private setter stops other classes from replacing the holder
     * object, but because its type is MutableLiveData, observers can still post values to it.
     */
    var response: MutableLiveData<ResponseHelper> = MutableLiveData()
        private set
    /**
     * Both checkBorrowStatus and joinMemberELibrary write here, so a join and a status check
     * report through the same observer.
     */
    var borrowResponse: MutableLiveData<ResponseHelper> = MutableLiveData()
        private set
    /**
     * Written by getBorrowEpustaka and getEpustakaList.
     */
    var epustakaResponse: MutableLiveData<ResponseHelper> = MutableLiveData()
        private set
    /**
     * Unlike the neighbouring holders, this is a val with no restricted setter. The add, edit,
     * delete and report review calls all post here.
     */
    val updateReviewResponse: MutableLiveData<ResponseHelper> = MutableLiveData()
    /**
     * Written by getReviewRatingBook and getReviewRatingDetailBook.
     */
    var reviewRatingResponse: MutableLiveData<ResponseHelper> = MutableLiveData()
        private set
    /**
     * Only createUserQueue writes here.
     */
    var userQueueResponse: MutableLiveData<ResponseHelper> = MutableLiveData()
        private set
    private val readerResponse: MutableLiveData<ResponseHelper> = MutableLiveData()
    private val syncResponse: MutableLiveData<ResponseHelper> = MutableLiveData()
    val bookReadingResponse: MutableLiveData<ResponseHelper> = MutableLiveData()

    /**
     * filter, limit and offset are forwarded unchanged. For example, limit 10 with offset 20
     * reaches the repository as exactly those numbers, so any page arithmetic is left to the
     * caller.
     */
    fun getBookRecommend(
        codeRequest: Int,
        filter: String?,
        limit: Int,
        offset: Int,
    ) = viewModelScope.launch {
        // Posted before the suspend call, so the observer sees the request start even if the
        // repository fails at once.
        response.setResponse(-1, true)

        try {
            val result = repository.getBookRecommend(filter, limit, offset)
            response.setRequest(result, codeRequest)
            // Reached only when setRequest returns without throwing. Otherwise the catch posts the
            // error first and then this same false value.
            response.setResponse(-1, false)
        } catch (e: Exception) {
            // Every exception type posts an error value and clears the loading flag.
            response.setResponse(0, e.message ?: "")
            // Cancelling the returned Job while the repository call is suspended throws
            // CancellationException, which is an Exception. This catch therefore takes it too, and
            // a cancelled request ends the same way as a failed one.
            response.setResponse(-1, false)
        }
    }

    /**
     * Every argument is passed straight through in the same order. Null values for filter,
     * epustakaId, sort or available reach the repository as null rather than being replaced with
     * defaults here.
     */
    fun getBookMoreCategory(
        codeRequest: Int,
        filter: String?,
        showPublic: Boolean,
        epustakaId: String?,
        limit: Int,
        offset: Int,
        sort: String?,
        available: Boolean?
    ) = viewModelScope.launch {
        response.setResponse(-1, true)
        try {
            val result = repository.getBookMoreCategory(
                filter,
                showPublic,
                epustakaId,
                limit,
                offset,
                sort,
                available
            )
            response.setRequest(result, codeRequest)
            response.setResponse(-1, false)
        } catch (e: Exception) {
            response.setResponse(0, e.message ?: "")
            response.setResponse(-1, false)
        }
    }

    /**
     * bookId is required while eLibraryId may be null. The result lands on response, so a detail
     * result and a list result are told apart only by codeRequest.
     */
    fun getBookDetail(codeRequest: Int, bookId: String, eLibraryId: String?) =
        viewModelScope.launch {
            response.setResponse(-1, true)
            try {
                val result = repository.getBookDetail(bookId, eLibraryId)
                response.setRequest(result, codeRequest)
                response.setResponse(-1, false)
            } catch (e: Exception) {
                response.setResponse(0, e.message ?: "")
                response.setResponse(-1, false)
            }
        }

    /**
     * The work is split into two tries so that the ApiException branch can still read the already
     * fetched result, which would be out of scope inside a single try.
     */
    fun checkBorrowStatus(codeRequest: Int, bookId: String) = viewModelScope.launch {
        borrowResponse.setResponse(-1, true)
        // The repository call has its own try, so a failure it throws posts its message and
        // clears the loading flag. Only failures raised while handling the result reach the
        // catch below.
        val result = try {
            repository.checkBorrowStatus(bookId)
        } catch (e: Exception) {
            borrowResponse.setResponse(0, e.message ?: "")
            borrowResponse.setResponse(-1, false)
            // return@launch leaves only this coroutine and skips setRequest, since there is no
            // result to hand on.
            return@launch
        }
        try {
            // setRequest is the only call in this try, so any ApiException handled below comes
            // from it, while the fetched result is still available for its error body.
            borrowResponse.setRequest(result, codeRequest)
            borrowResponse.setResponse(-1, false)
        } catch (e: Exception) {
            // An ApiException posts the result's error body instead of the exception message.
            // Every other exception posts its message.
            when (e) {
                is ApiException -> borrowResponse.setResponse(0, result.errorBody()!!)
                else -> borrowResponse.setResponse(0, e.message ?: "")
            }
            // The loading flag is cleared for every exception type here, as in the fetch methods
            // above.
            borrowResponse.setResponse(-1, false)
        }
    }

    /**
     * Sends the JSON body unchanged to the repository's joinMemberEpustaka and reports on
     * borrowResponse, the same holder checkBorrowStatus uses.
     */
    fun joinMemberELibrary(codeRequest: Int, body: JsonObject) = viewModelScope.launch {
        borrowResponse.setResponse(-1, true)
        // As in checkBorrowStatus, the request has its own try, so a thrown call failure is
        // reported there and never reaches the catch.
        val result = try {
            repository.joinMemberEpustaka(body)
        } catch (e: Exception) {
            borrowResponse.setResponse(0, e.message ?: "")
            borrowResponse.setResponse(-1, false)
            return@launch
        }
        try {
            borrowResponse.setRequest(result, codeRequest)
            borrowResponse.setResponse(-1, false)
        } catch (e: Exception) {
            when (e) {
                is ApiException -> borrowResponse.setResponse(0, result.errorBody()!!)
                else -> borrowResponse.setResponse(0, e.message ?: "")
            }
            borrowResponse.setResponse(-1, false)
        }
    }

    /**
     * Passes bookId and schoolId to getBorrowEpustakaList and reports on epustakaResponse.
     * getEpustakaList shares that holder, so codeRequest is what separates their results.
     */
    fun getBorrowEpustaka(codeRequest: Int, bookId: String, schoolId: String) =
        viewModelScope.launch {
            epustakaResponse.setResponse(-1, true)
            try {
                val result = repository.getBorrowEpustakaList(bookId, schoolId)
                epustakaResponse.setRequest(result, codeRequest)
                epustakaResponse.setResponse(-1, false)
            } catch (e: Exception) {
                epustakaResponse.setResponse(0, e.message ?: "")
                epustakaResponse.setResponse(-1, false)
            }
        }

    /**
     * Here sort is non-null while q may be null; both go to the repository as given.
     */
    fun getEpustakaList(
        codeRequest: Int,
        limit: Int,
        offset: Int,
        sort: String,
        q: String?
    ) = viewModelScope.launch {
        epustakaResponse.setResponse(-1, true)
        try {
            val result = repository.getEpustakaList(limit, offset, sort, q)
            epustakaResponse.setRequest(result, codeRequest)
            epustakaResponse.setResponse(-1, false)
        } catch (e: Exception) {
            epustakaResponse.setResponse(0, e.message ?: "")
            epustakaResponse.setResponse(-1, false)
        }
    }

    /**
     * Forwards q, limit, offset, bookId, all and schoolId in the order of this signature. Several
     * of these share a type (q and bookId are Strings, limit and offset are Ints), so reordering
     * either side would silently swap values rather than fail to compile.
     */
    fun getBorrowerList(
        codeRequest: Int,
        q: String,
        limit: Int,
        offset: Int,
        bookId: String,
        all: Boolean?,
        schoolId: String?
    ) = viewModelScope.launch {
        response.setResponse(-1, true)
        try {
            val result =
                repository.getBorrowerList(
                    q, limit, offset, bookId,
                    all, schoolId
                )
            response.setRequest(result, codeRequest)
            response.setResponse(-1, false)
        } catch (e: Exception) {
            response.setResponse(0, e.message ?: "")
            response.setResponse(-1, false)
        }
    }

    /**
     * Here bookId follows q and comes before limit and offset, an order that differs from
     * getBorrowerList. Check edits against each repository signature separately.
     */
    fun getBookQueueList(
        codeRequest: Int,
        q: String,
        bookId: String,
        limit: Int,
        offset: Int,
        schoolId: String?
    ) = viewModelScope.launch {
        response.setResponse(-1, true)
        try {
            val result =
                repository.getBookQueueList(q, bookId, limit, offset, schoolId)
            response.setRequest(result, codeRequest)
            response.setResponse(-1, false)
        } catch (e: Exception) {
            response.setResponse(0, e.message ?: "")
            response.setResponse(-1, false)
        }
    }

    /**
     * Each when branch below clears the flag itself, which has the same effect as the single call
     * after the when in checkBorrowStatus.
     */
    fun addReviewRatingBook(codeRequest: Int, body: JsonObject) =
        viewModelScope.launch {
            updateReviewResponse.setResponse(-1, true)
            // Call failures thrown here are reported by the try around the request; the catch
            // below only sees failures from setRequest, and uses this result's error body for
            // ApiException.
            val result = try {
                repository.addReviewAndRatingBook(body)
            } catch (e: Exception) {
                updateReviewResponse.setResponse(0, e.message ?: "")
                updateReviewResponse.setResponse(-1, false)
                return@launch
            }
            try {
//                set received data
                updateReviewResponse.setRequest(result, codeRequest)
                updateReviewResponse.setResponse(-1, false)
            } catch (e: Exception) {
                when (e) {
                    is ApiException -> {
                        updateReviewResponse.setResponse(0, result.errorBody()!!)
                        updateReviewResponse.setResponse(-1, false)
                    }
                    else -> {
                        updateReviewResponse.setResponse(0, e.message ?: "")
                        updateReviewResponse.setResponse(-1, false)
                    }
                }
            }
        }

    /**
     * Uses the same two-stage handling as addReviewRatingBook, but sends the body to
     * editReviewAndRatingBook. Add, edit, delete and report results all arrive on
     * updateReviewResponse and differ only by codeRequest.
     */
    fun editReviewRatingBook(codeRequest: Int, body: JsonObject) =
        viewModelScope.launch {
            updateReviewResponse.setResponse(-1, true)
            val result = try {
                repository.editReviewAndRatingBook(body)
            } catch (e: Exception) {
                updateReviewResponse.setResponse(0, e.message ?: "")
                updateReviewResponse.setResponse(-1, false)
                return@launch
            }
            try {
//                set received data
                updateReviewResponse.setRequest(result, codeRequest)
                updateReviewResponse.setResponse(-1, false)
            } catch (e: Exception) {
                when (e) {
                    is ApiException -> {
                        updateReviewResponse.setResponse(0, result.errorBody()!!)
                        updateReviewResponse.setResponse(-1, false)
                    }
                    else -> {
                        updateReviewResponse.setResponse(0, e.message ?: "")
                        updateReviewResponse.setResponse(-1, false)
                    }
                }
            }
        }


    /**
     * Identifies the review by ratingId alone, with no JSON body.
     */
    fun deleteReviewRatingBook(codeRequest: Int, ratingId: String) =
        viewModelScope.launch {
            updateReviewResponse.setResponse(-1, true)
            val result = try {
                repository.deleteReviewAndRatingBook(ratingId)
            } catch (e: Exception) {
                updateReviewResponse.setResponse(0, e.message ?: "")
                updateReviewResponse.setResponse(-1, false)
                return@launch
            }
            try {
//                set received data
                updateReviewResponse.setRequest(result, codeRequest)
                updateReviewResponse.setResponse(-1, false)
            } catch (e: Exception) {
                when (e) {
                    is ApiException -> {
                        updateReviewResponse.setResponse(0, result.errorBody()!!)
                        updateReviewResponse.setResponse(-1, false)
                    }
                    else -> {
                        updateReviewResponse.setResponse(0, e.message ?: "")
                        updateReviewResponse.setResponse(-1, false)
                    }
                }
            }
        }


    /**
     * Unlike add, edit and delete, the fetch and setRequest share one try here. An ApiException
     * from setRequest therefore posts its message rather than an error body.
     */
    fun reportReviewRatingBook(codeRequest: Int, body: JsonObject) =
        viewModelScope.launch {
            updateReviewResponse.setResponse(-1, true)
            try {
                val result = repository.reportReviewAndRatingBook(body)
//                set received data
                updateReviewResponse.setRequest(result, codeRequest)
                updateReviewResponse.setResponse(-1, false)
            } catch (e: Exception) {
                updateReviewResponse.setResponse(0, e.message ?: "")
                updateReviewResponse.setResponse(-1, false)
            }
        }


    fun getReviewRatingBook(codeRequest: Int, bookId: String, limit: Int, offset: Int) =
        viewModelScope.launch {
            reviewRatingResponse.setResponse(-1, true)
            // Every exception is reported here, as in getReviewRatingDetailBook on the same
            // LiveData.
            try {
                val result = repository.getReviewAndRatingBook(bookId, limit, offset)
//                set received data
                reviewRatingResponse.setRequest(result, codeRequest)
                reviewRatingResponse.setResponse(-1, false)
            } catch (e: Exception) {
                reviewRatingResponse.setResponse(0, e.message ?: "")
                reviewRatingResponse.setResponse(-1, false)
            }
        }

    /**
     * Takes the same arguments as getReviewRatingBook but calls getReviewAndRatingDetailBook. Both
     * post on reviewRatingResponse, so only codeRequest distinguishes the list from the detail
     * page.
     */
    fun getReviewRatingDetailBook(codeRequest: Int, bookId: String, limit: Int, offset: Int) =
        viewModelScope.launch {
            reviewRatingResponse.setResponse(-1, true)
            try {
                val result = repository.getReviewAndRatingDetailBook(bookId, limit, offset)
//                set received data
                reviewRatingResponse.setRequest(result, codeRequest)
                reviewRatingResponse.setResponse(-1, false)
            } catch (e: Exception) {
                reviewRatingResponse.setResponse(0, e.message ?: "")
                reviewRatingResponse.setResponse(-1, false)
            }
        }

    /**
     * Sends the body as it is. Success and failure are reported only on userQueueResponse, so no
     * other observer sees queue creation.
     */
    fun createUserQueue(codeRequest: Int, body: JsonObject) =
        viewModelScope.launch {
            userQueueResponse.setResponse(-1, true)
            try {
                val result = repository.createUserQueue(body)
//                set received data
                userQueueResponse.setRequest(result, codeRequest)
                userQueueResponse.setResponse(-1, false)
            } catch (e: Exception) {
                userQueueResponse.setResponse(0, e.message ?: "")
                userQueueResponse.setResponse(-1, false)
            }
        }

    /**
     * Unlike getBookMoreCategory, epustakaId is non-null here, and it is forwarded with the paging
     * values in the order of this signature.
     */
    fun getBookLandingCategory(
        codeRequest: Int,
        epustakaId: String,
        limit: Int,
        offset: Int
    ) =
        viewModelScope.launch {
            response.setResponse(-1, true)
            try {
                val result =
                    repository.getBookLandingCategory(epustakaId, limit, offset)
//                set received data
                response.setRequest(result, codeRequest)
                response.setResponse(-1, false)
            } catch (e: Exception) {
                response.setResponse(0, e.message ?: "")
                response.setResponse(-1, false)
            }
        }

    /**
     * Pages one book's owner collections by limit and offset and posts on response, alongside the
     * catalogue results.
     */
    fun getBookOwnerCollection(
        codeRequest: Int,
        bookId: String,
        limit: Int,
        offset: Int
    ) =
        viewModelScope.launch {
            response.setResponse(-1, true)
            try {
                val result =
                    repository.getBookOwnerCollection(bookId, limit, offset)
//                set received data
                response.setRequest(result, codeRequest)
                response.setResponse(-1, false)
            } catch (e: Exception) {
                response.setResponse(0, e.message ?: "")
                response.setResponse(-1, false)
            }
        }

    /**
     * Although this is a write, it shares response with the read methods above. An observer of
     * response therefore receives save outcomes mixed in with list results and must route them by
     * codeRequest.
     */
    fun saveBookmarks(codeRequest: Int, body: JsonObject) =
        viewModelScope.launch {
            response.setResponse(-1, true)
            try {
                val result = repository.saveBookmarks(body)
//                set received data
                response.setRequest(result, codeRequest)
                response.setResponse(-1, false)
            } catch (e: Exception) {
                response.setResponse(0, e.message ?: "")
                response.setResponse(-1, false)
            }
        }

    /**
     * Same flow as saveBookmarks but calls saveHighlight; both post on response with their own
     * codeRequest.
     */
    fun saveHighlight(codeRequest: Int, body: JsonObject) =
        viewModelScope.launch {
            response.setResponse(-1, true)
            try {
                val result = repository.saveHighlight(body)
//                set received data
                response.setRequest(result, codeRequest)
                response.setResponse(-1, false)
            } catch (e: Exception) {
                response.setResponse(0, e.message ?: "")
                response.setResponse(-1, false)
            }
        }

    /**
     * Handles ApiException and NoInternetException together, unlike the borrow and review methods,
     * which single out only ApiException.
     */
    fun getBookReadingProgress(codeRequest: Int, bookId: String) =
        viewModelScope.launch {
            bookReadingResponse.setResponse(-1, true)
            // Fetched in its own try, so call failures post their message. For ApiException or
            // NoInternetException caught below the error value is the whole result object, not
            // a message.
            val result = try {
                repository.getBookReadingProgress(bookId)
            } catch (e: Exception) {
                bookReadingResponse.setResponse(0, e.message ?: "")
                bookReadingResponse.setResponse(-1, false)
                return@launch
            }
            try {
                bookReadingResponse.setRequest(result, codeRequest)
                bookReadingResponse.setResponse(-1, false)
            } catch (e: Exception) {
                when (e) {
                    is ApiException, is NoInternetException -> {
                        // Under status 0 an observer of bookReadingResponse can receive either a
                        // String message or this result object, and must handle both payload
                        // kinds.
                        bookReadingResponse.setResponse(0, result)
                    }
                    else -> bookReadingResponse.setResponse(0, e.message ?: "")
                }
                bookReadingResponse.setResponse(-1, false)
            }
        }

    /**
     * Pages the durations by limit and offset for one book and otherwise mirrors
     * getBookReadingProgress step for step.
     */
    fun getBookReadingDurations(codeRequest: Int, bookId: String, limit: Int, offset: Int) =
        viewModelScope.launch {
            bookReadingResponse.setResponse(-1, true)
            // As in getBookReadingProgress, the request has its own try, and both
            // methods share bookReadingResponse, which codeRequest tells apart.
            val result = try {
                repository.getBookReadingDurations(bookId, limit, offset)
            } catch (e: Exception) {
                bookReadingResponse.setResponse(0, e.message ?: "")
                bookReadingResponse.setResponse(-1, false)
                return@launch
            }
            try {
                bookReadingResponse.setRequest(result, codeRequest)
                bookReadingResponse.setResponse(-1, false)
            } catch (e: Exception) {
                when (e) {
                    is ApiException, is NoInternetException -> {
                        bookReadingResponse.setResponse(0, result)
                    }
                    else -> bookReadingResponse.setResponse(0, e.message ?: "")
                }
                // Runs after either when branch, so the flag is cleared whichever kind of error
                // value was posted.
                bookReadingResponse.setResponse(-1, false)
            }
        }

}
