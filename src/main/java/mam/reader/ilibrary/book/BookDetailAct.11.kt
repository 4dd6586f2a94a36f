package mam.reader.ilibrary.book

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.zalvivio.core.model.BaseErrorApi
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.connectivity.base.ConnectivityProvider
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.storeFileJson
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.BookReadDurationModel
import com.zalvivio.ilibrarycore.model.BookReadingDurationModel
import com.zalvivio.ilibrarycore.model.BookReadingProgressModel
import com.zalvivio.ilibrarycore.model.CheckEmailModel
import com.zalvivio.ilibrarycore.model.LoginSwitchModel
import com.zalvivio.ilibrarycore.model.local.BookReadingTable
import kotlin.io.readText
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.GlobalApp
import mam.reader.ilibrary.databinding.LayoutMdlsBinding
import mam.reader.ilibrary.dls.handleCheckEmail
import mam.reader.ilibrary.dls.handleLoginSwitch
import mam.reader.ilibrary.dls.observeConnectionLiveData
import mam.reader.ilibrary.dls.rollbackMode
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.intro.IntroAct
import mam.reader.ilibrary.landing.LandingPageAct
import mam.reader.ilibrary.localdb.viewmodel.TempBookmarksViewModel
import mam.reader.ilibrary.localdb.viewmodel.TempHighlightViewModel
import mam.reader.ilibrary.reader.EpubAct
import retrofit2.Response

class BookDetailAct : BaseBindingActivity(), OnClickListener,
    ConnectivityProvider.ConnectivityStateListener {

    var bookId: String? = null
    private lateinit var book: BookModel
    private var fromActionView: Boolean = false
    private val listReadDuration = ArrayList<BookReadDurationModel>()

    private lateinit var tempBookmarksViewModel: TempBookmarksViewModel
    private lateinit var tempHighlightViewModel: TempHighlightViewModel

    private lateinit var activity: BaseBindingActivity

    private lateinit var layoutMdlsBinding: LayoutMdlsBinding

    private fun setupViewModel() {
        tempBookmarksViewModel =
            ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory(application)
            ).get(
                TempBookmarksViewModel::class.java
            )
        tempHighlightViewModel =
            ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory(application)
            ).get(
                TempHighlightViewModel::class.java
            )
    }

    /**
     * Registers every observer for this screen; call it once per activity instance, because
     * observing with the same owner again would add duplicate handlers and repeat each toast and
     * navigation.
     */
    private fun getResponse() {
        getDlsViewModel().responseDLS.observe(this) {
            // The stored DLS password is blanked on every DLS response, whatever its code, before
            // the code is dispatched.
            PreferenceManager.getInstance().putString("dls_password", "")
            when (it.code) {
                0 -> rollbackMode(activity, layoutMdlsBinding, it.response as String)
                -2 -> rollbackMode(activity, layoutMdlsBinding, it.response as String)
                66 -> handleCheckEmail(activity, layoutMdlsBinding, getDlsViewModel(), (it.response as CheckEmailModel))
                201 -> {
                    toast(
                        activity,
                        "Please confirm your email."
                    )
                    GlobalApp.getInstance()?.googleSignOut()
                    PreferenceManager.getInstance().putString("base_url_host", AppConfig.baseUrl)
                    val intent = Intent(this@BookDetailAct, IntroAct::class.java)
                    // CLEAR_TASK only takes effect together with NEW_TASK, added next, so the
                    // whole back stack is replaced by IntroAct.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                }
                // Code 55 carries either a BaseErrorApi, which rolls the mode back with its
                // message, or a LoginSwitchModel; any other payload fails the cast.
                55 -> {
                    val response = it.response
                    if(response is BaseErrorApi){
                        rollbackMode(activity, layoutMdlsBinding,"${response.errorsMetaBody?.message}")
                    }else{
                        handleLoginSwitch(activity, (it.response as LoginSwitchModel))
                    }
                }
            }
        }

        getDlsViewModel().connResponse.observe(this) {
            GlobalApp.setConnectionStatus(it)
            // The connection status is stored first, then the observer is run on the UI thread so
            // it sees the updated value.
            runOnUiThread {
                observeConnectionLiveData(activity)
            }
        }

        getQrScanViewModel().response.observe(this) { it ->
            when (it.code) {
                0 -> {
                    val response = it.response
                    when (response) {
                        is String -> {
                            // An expired session is spotted only by the text "401" appearing
                            // anywhere in the error string, so any message that happens to contain
                            // those digits also signs the user out.
                            if (response.contains(401.toString())) {
                                toast(this@BookDetailAct, getString(R.string.message_user_not_logged_in))
                                finish()
                                val intent = Intent(this@BookDetailAct, IntroAct::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(intent)
                            } else {
                                toast(this@BookDetailAct, response)
                                log("Err", response)
                            }
                        }
                    }
                }
            }
        }

        // Codes on this stream: -1 toggles loading, 19 adds read durations, 14 restores reading
        // progress and then starts init(), 0 is a failure.
        getViewModel().bookReadingResponse.observe(this) {
            when (it.code) {
                -1 -> if (it.response as Boolean) loading()
                19 -> {
                    val dur = it.response as BookReadingDurationModel
                    // A null or empty list is skipped, so listReadDuration is left as it was.
                    if (dur.data != null && dur.data!!.isNotEmpty()) {
                        val data = dur.data?.map { book ->
                            BookReadDurationModel(book.bookId, book.userId, book.page, book.duration)
                        } ?: emptyList()
                        // Durations are appended and never cleared here, so a second code-19
                        // response adds entries beside the earlier ones.
                        listReadDuration.addAll(data)
                        log("BookReadDurations", "list read durations: $listReadDuration")
                    }
                }
                14 -> {
                    val bookReading = it.response as BookReadingProgressModel
                    if (bookReading.data != null) {
                        // Only a "pdf" extension saves progress to the local BookReadingTable; any
                        // other extension, null included, stores the EPUB locator in a file
                        // instead.
                        if (bookReading.data?.fileExt == "pdf") {
                            val bookReadingTable = BookReadingTable(
                                bookReading.data?.userId.toString(),
                                bookReading.data?.bookId.toString(),
                                bookReading.data?.bookTitle.toString(),
                                bookReading.data?.lastPage,
                                bookReading.data?.totalPage
                            )
                            getBookReadingViewModel().insert(bookReadingTable)
                        } else {
                            // A null locator is written as the text "null", because it goes
                            // through a string template.
                            storeFileJson(EpubAct.EPUB_LAST_READ_FILE_NAME, "${bookReading.data?.epubReadLocator}")
                        }
                    }
                    // init() runs even when data is null, so the screen still loads without saved
                    // progress.
                    init()
                }
                0 -> {
                    val response = it.response
                    when (response) {
                        is Response<*> -> {
                            // A Retrofit Response is checked by its HTTP status, while a plain
                            // String payload is checked by its text below.
                            if (response.code() == 401) {
                                toast(this, getString(R.string.message_user_not_logged_in))
                                finish()
                                val intent = Intent(this@BookDetailAct, IntroAct::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(intent)
                            } else {
                                // The error body is read here, and a stream can be read only once.
                                log("BOOKREADINGRESPONSE", "${response.errorBody()?.byteStream()?.bufferedReader()?.readText()}")
                            }
                        }
                        else -> {
                            // Any payload that is not a Response must be a String, or this cast
                            // throws.
                            val message = response as String
                            if (message.contains(401.toString())) {
                                toast(this@BookDetailAct, getString(R.string.message_user_not_logged_in))
                                finish()
                                val intent = Intent(this@BookDetailAct, IntroAct::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(intent)
                            } else {
                                log("Err", message)
                            }
                        }
                    }
                }
            }
        }

        getViewModel().response.observe(this) { it ->
            when (it.code) {
                15 -> {
                    // Drop the temporary bookmarks kept for this book and the current user
                    val bookId: String = (this@BookDetailAct.bookId ?: book.id).toString()
                    // An empty user id is passed through as-is when no user is stored.
                    val userId = PreferenceManager.getInstance().getString("user_id", "")
                    tempBookmarksViewModel.deleteTempBookmarksById(bookId, userId.toString())
                }
            }
        }
    }


    /**
     * When the screen was opened from an outside view action, it goes to LandingPageAct with
     * load_type 122 and closes every activity in the task; otherwise it only closes itself.
     */
    private fun exitFromActivity() {
        if (fromActionView) {
            val intent = Intent(this, LandingPageAct::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("load_type", 122)
            startActivity(intent)
            finishAffinity()
        } else {
            finish()
        }
    }

    /**
     * These setters write shared companion state that lives for the whole process and is kept
     * across instances of this screen.
     */
    companion object {
        fun setPENULIS(PENULIS: String) {
            Companion.PENULIS = PENULIS
        }

        fun setJUDUL_BUKU(JUDUL_BUKU: String) {
            Companion.JUDUL_BUKU = JUDUL_BUKU
        }

        fun setTAHUN_PUBLISH(TAHUN_PUBLISH: String) {
            Companion.TAHUN_PUBLISH = TAHUN_PUBLISH
        }

        fun setNAMA_PENERBIT(NAMA_PENERBIT: String) {
            Companion.NAMA_PENERBIT = NAMA_PENERBIT
        }

        fun setEISBN(EISBN: String) {
            Companion.EISBN = EISBN
        }
    }
}
