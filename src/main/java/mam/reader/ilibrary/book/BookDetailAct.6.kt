package mam.reader.ilibrary.book

import android.util.Log
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.connectivity.base.ConnectivityProvider
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.BookBorrowModel
import com.zalvivio.ilibrarycore.model.BookDetailModel
import com.zalvivio.ilibrarycore.model.EpustakaModel
import com.zalvivio.ilibrarycore.model.JoinMemberEpustaka
import kotlin.io.readText
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.interfaces.OnClickListener
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Screen for one book: loads its detail, its borrow state and the chosen e-library, and borrows
 * once membership and stock rules allow it.
 */
class BookDetailAct : BaseBindingActivity(), OnClickListener, ConnectivityProvider.ConnectivityStateListener {

    private var epustakaCollectionId: String? = null
    private var eLibraryId: String? = null

    private var eLibraryIdCheckBorrow: String? = null
    private lateinit var bookDetail : BookDetailModel
    private var bookBorrow: BookBorrowModel? = null
    private var eLibraryModel: EpustakaModel? = null

    private var isBookDetailLoaded: Boolean = false
    private var hasBorrow: Boolean = false

    private var hasBorrowBefore: Boolean = false
    private var lastPage: Int = 0

    /**
     * Set from every successful detail response, so these hold the most recently loaded book for
     * the whole process, not per screen.
     */
    companion object {
        var PENULIS: String? = null
        var JUDUL_BUKU: String? = null
        var TAHUN_PUBLISH: String? = null
        var NAMA_PENERBIT: String? = null
        var EISBN: String? = null
    }

    // Observes the book detail, borrow and e-library responses.
    private fun getBookDetailResponse(){

        getViewModel().response.observe(this) {
            when(it.code){
                0-> {
                    val errorValue = it.response as String
                    when (errorValue) {
                        "404" -> {
                            toast(this, getString(R.string.label_book_not_found))
                            exitFromActivity()
                        }
                    }
                }
                2-> {
                    bookDetail = it.response as BookDetailModel
                    // A negative lastPage leaves the page stored in the fetched detail untouched;
                    // zero or more overrides it with the page kept here.
                    if (lastPage > -1) {
                        bookDetail.data.lastPage = lastPage
                    }
                    // The borrow check is requested only while isBookDetailLoaded is false, so a
                    // detail reload does not repeat it unless that flag stays false.
                    if (!isBookDetailLoaded) {
                        getCheckBorrowBook()
                    }
                    setContent()
                    PENULIS = bookDetail.data.bookAuthor
                    TAHUN_PUBLISH = bookDetail.data.publishDate
                    NAMA_PENERBIT = bookDetail.data.catalogInfo?.organizationName
                    JUDUL_BUKU = bookDetail.data.bookTitle
                    EISBN = bookDetail.data.bookIsbn
                    epustakaCollectionId = bookDetail.data.epustakaCatalogId
                    // Opening a book that belongs to an e-library catalog marks the QR action as
                    // OPEN_CONTENT before the activity log is sent.
                    if (bookDetail.data.epustakaCatalogId != null) {
                        PreferenceManager.getInstance().putString("qr_action_type", "OPEN_CONTENT")
                        inputActivityLog()
                    }
                    Log.d(
                        "onBookDetail",
                        "getBookDetailResponse: ${bookDetail.data.bookTitle}, ${bookDetail.data.bookAuthor}")
                }
            }
        }

        getViewModel().borrowResponse.observe(this) {
            when (it.code) {
                0 -> {
                    when (val response = it.response) {
                        is ResponseBody -> {
                            val responseBody = response
                            // The error body is a stream and can be read only once, so it is read
                            // whole into a string before parsing.
                            val body = responseBody.byteStream().bufferedReader().readText()
                            try {
                                val jsonObject = JSONObject(body)
                                // Expects {"error":{"status":n,"message":{"error":text}}}; any
                                // other shape throws and falls through to the generic network
                                // toast below.
                                val err = jsonObject.getJSONObject("error")
                                val status = err.getInt("status")
                                val msg =
                                    err.getJSONObject("message")
                                        .getString("error")
                                toast(this, msg)
                                when (status) {
                                    // A 409 refreshes the detail, then runs the same private-check
                                    // and borrow path as a successful join.
                                    409 -> {
                                        getBookDetail()
                                        // The loaded e-library's privacy flag wins; the book's own
                                        // e-library flag is used only when no e-library is loaded,
                                        // and must then be non-null.
                                        val isPrivateContent =
                                            eLibraryModel?.data?.epustakaIsPrivate
                                                ?: bookDetail.data.epustaka?.epustakaIsPrivate!!
                                        if (isPrivateContent) {
                                            dialogInfo()
                                        } else {
                                            if (bookDetail.data.usingDrm == true) {
                                                // With a set borrow-check id the stock comes from
                                                // the book detail; otherwise it comes from the
                                                // loaded e-library, which must then be present.
                                                if (eLibraryIdCheckBorrow != null) {
                                                    // Borrowing needs at least one available copy and a
                                                    // non-zero total, e.g. available 0 of 5 skips the
                                                    // request.
                                                    if (bookDetail.data.availableQty > 0 && bookDetail.data.allQty > 0) {
                                                        borrowBook(eLibraryId)
                                                    }
                                                } else {
                                                    if (eLibraryModel?.data?.availableQty!! > 0 && eLibraryModel?.data?.totalQty!! > 0) {
                                                        borrowBook(eLibraryId)
                                                    }
                                                }
                                            } else {
                                                borrowBook(eLibraryId)
                                            }
                                            // With no e-library id yet, the list is fetched so one
                                            // can be chosen.
                                            if (eLibraryId == null) {
                                                getELibraryList()
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                toast(
                                    this,
                                    getString(R.string.message_network_problem_occurred)
                                )
                            }
                        }
                        is String -> {
                            val text = response
                            toast(this, text)
                        }
                        else -> {
                            toast(
                                this,
                                getString(R.string.message_network_problem_occurred)
                            )
                        }
                    }
                }
                3 -> {
                    bookBorrow = it.response as BookBorrowModel
                    // The borrow data must be present; hasBorrowBefore falls back to false when
                    // missing.
                    hasBorrow = bookBorrow?.data!!.hasBorrow
                    hasBorrowBefore = bookBorrow?.data?.hasBorrowBefore ?: false
                    // The e-library id is taken from the borrow only when a borrow is active, so
                    // an earlier choice is kept otherwise.
                    if (hasBorrow) {
                        eLibraryId = bookBorrow?.data?.epustaka?.id
                    }
                    checkBorrowStatus()
                }

                4 -> {
                    getBookDetail()
                    val isPrivateContent =
                        eLibraryModel?.data?.epustakaIsPrivate
                            ?: bookDetail.data.epustaka!!.epustakaIsPrivate
                    if (isPrivateContent) {
                        dialogInfo()
                    } else {
                        val join = it.response as JoinMemberEpustaka
                        if (bookDetail.data.usingDrm == true) {
                            if (eLibraryIdCheckBorrow != null) {
                                if (bookDetail.data.availableQty > 0 && bookDetail.data.allQty > 0) {
                                    borrowBook(eLibraryId)
                                }
                            } else {
                                if (eLibraryModel?.data?.availableQty!! > 0 && eLibraryModel?.data?.totalQty!! > 0) {
                                    borrowBook(eLibraryId)
                                }
                            }
                        } else {
                            borrowBook(eLibraryId)
                        }

                        if (eLibraryId == null) {
                            getELibraryList()
                        }
                        // Shown after the borrow attempt is started; the join message must be
                        // non-null.
                        toast(this, (join.data?.message!!))
                    }
                }
            }
        }

        getViewModel().epustakaResponse.observe(this){
            when(it.code){
                0-> {
                    val errorValue = it.response as String
                    when (errorValue) {
                        "404" -> {
                            toast(this, getString(R.string.label_book_not_available))
                            exitFromActivity()
                        }
                    }
                }
                5-> {
                    eLibraryModel = it.response as EpustakaModel
                    // The e-library's catalog id replaces any id taken from the book detail.
                    epustakaCollectionId = eLibraryModel?.data?.epustakaCatalogId
                    if (eLibraryModel?.data?.epustakaCatalogId != null) {
                        PreferenceManager.getInstance().putString("qr_action_type", "OPEN_CONTENT")
                        inputActivityLog()
                    }
                    // The borrow status is re-checked once the e-library arrives, since the stock
                    // used there may come from it.
                    checkBorrowStatus()
                }

            }

        }
    }
}
