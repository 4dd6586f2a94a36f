package mam.reader.ilibrary.book

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.shareLinkOrText
import com.zalvivio.core.utils.connectivity.base.ConnectivityProvider
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.BookDetailModel
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.ReportType
import com.zalvivio.ilibrarycore.model.TempBookmarksModel
import com.zalvivio.ilibrarycore.model.TempHighlightModel
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.dialog.BottomSheetFragment
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.landing.LandingPageAct
import mam.reader.ilibrary.localdb.viewmodel.TempBookmarksViewModel
import mam.reader.ilibrary.localdb.viewmodel.TempHighlightViewModel
import mam.reader.ilibrary.recommendation.ContentAddRecommendationUserAct
import mam.reader.ilibrary.reporting.ReportContentAct
import mam.reader.ilibrary.search.SearchAct
import mam.reader.ilibrary.share.ShareStoryAct
import mam.reader.ilibrary.shelf.ShelfAct

class BookDetailAct : BaseBindingActivity(),
    OnClickListener,
    ConnectivityProvider.ConnectivityStateListener {

    companion object {
        var PENULIS: String? = null
        var JUDUL_BUKU: String? = null
        var TAHUN_PUBLISH: String? = null
        var NAMA_PENERBIT: String? = null
        var EISBN: String? = null
    }

    private lateinit var book: BookModel
    private var fromEpustakaDetail: Boolean = false
    private var eLibraryId: String? = null
    private var isFromPushNotification: Boolean = false
    lateinit var bookDetail: BookDetailModel
    var bookId: String? = null
    private lateinit var tempBookmarksViewModel: TempBookmarksViewModel
    private lateinit var tempHighlightViewModel: TempHighlightViewModel


    private var fromActionView = false
    private var pathActionView = 0

    private var connectionStatus: Int = 0
    private var connBottomSheet: BottomSheetFragment? = null
    private var isConnectionDialogShow: Boolean = false
    private var isConnectionFailConfirmed: Boolean = false


    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (isFromPushNotification) {
            val intent = Intent(this, LandingPageAct::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("load_type", 122)
            startActivity(intent)
            finishAffinity()
        } else if (fromActionView) {
            if (pathActionView > 3) {
                finish()
            } else {
                exitFromActivity()
            }
        } else {
            finish()
        }
    }

    private fun checkInternetConnection() {
        if (connectionStatus == 2 && !isConnectionFailConfirmed)
            showDialogNoInternet()
    }

    // Keeps the no-internet dialog from reappearing for five seconds after the user answered it
    private fun setConnectionFailedConfirmation() {
        isConnectionFailConfirmed = true
        Handler(Looper.getMainLooper()).postDelayed({
            isConnectionFailConfirmed = false
        }, 5000L)
    }

    private fun showDialogNoInternet() {
        if (!isConnectionDialogShow) {
            isConnectionDialogShow = true
            this.connBottomSheet = BottomSheetFragment.newInstance(
                getString(R.string.no_internet_connection),
                getString(R.string.no_internet_connection_redirect_offline_desc),
                getString(R.string.yes_go_to_offline),
                getString(R.string.no_stay_here)
            )
            this.connBottomSheet?.setListener(object : BottomSheetFragment.OnClickListener {
                override fun onYes() {
                    setConnectionFailedConfirmation()
                    isConnectionDialogShow = false
                    connBottomSheet?.dismiss()
                    connBottomSheet = null
                    val jump = Intent(this@BookDetailAct, ShelfAct::class.java)
                    jump.putExtra("extra-offline-mode", true)
                    startActivity(jump)
                    finishAffinity()
                }

                override fun onCancel() {
                    setConnectionFailedConfirmation()
                    isConnectionDialogShow = false
                    try {
                        connBottomSheet?.dismiss()
                    } catch (e: RuntimeException) {
                        //ignore
                    }
                    connBottomSheet = null
                }
            })
            connBottomSheet?.show(supportFragmentManager, connBottomSheet?.tag)
        }
    }

    override fun onResume() {
        super.onResume()
        if (fromActionView) {
            checkInternetConnection()
        }
    }

    override fun onStateChange(state: ConnectivityProvider.NetworkState) {
        connectionStatus =
            if (hasInternet(state)) 1 else 2
    }

    private fun hasInternet(state: ConnectivityProvider.NetworkState): Boolean {
        return (state as? ConnectivityProvider.NetworkState.ConnectedState)?.hasInternet ?: false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return super.onOptionsItemSelected(item)
            }
            R.id.menu_recommend -> {
                if (::bookDetail.isInitialized) {
                    val i = Intent(this, ContentAddRecommendationUserAct::class.java)
                    i.putExtra("content_type", 1)
                    i.putExtra("book", bookDetail.data)
                    startActivity(i)
                }
                PreferenceManager.getInstance().putString(
                    "qr_action_type",
                    "SHARE"
                )
                inputActivityLog()
            }
            R.id.menu_report -> {
                if (::bookDetail.isInitialized) {
                    val jumpReport = Intent(this, ReportContentAct::class.java)
                    jumpReport.putExtra(
                        "extra_report_type",
                        ReportType.BOOK
                    )
                    jumpReport.putExtra("extra_object_id", bookDetail.data.id)
                    startActivity(jumpReport)
                }
            }
            R.id.menu_search -> {
                startActivity(Intent(this, SearchAct::class.java))
            }
            R.id.menu_share -> {
                if (::bookDetail.isInitialized) {
                    var shareLinkTemp = "${AppConfig.edooWebUrl}book/${bookDetail.data.id}"
                    if (fromEpustakaDetail) shareLinkTemp += "/$eLibraryId"
                    val shareText =
                        getString(
                            R.string.share_content,
                            shareLinkTemp,
                            getString(R.string.share_app_name),
                            "mam.reader.elibraryuhafiz"
                        )
                    shareLinkOrText(this, shareText, bookDetail.data.bookTitle!!)
                    PreferenceManager.getInstance().putString(
                        "qr_action_type",
                        "SHARE"
                    )
                    inputActivityLog()
                }
            }
            R.id.menu_share_story -> {
                if (::bookDetail.isInitialized) {
                    val intent = Intent(this, ShareStoryAct::class.java)
                        .putExtra("load_from", 1)
                        .putExtra("book_model", bookDetail.data)
                    startActivity(intent)
                    PreferenceManager.getInstance().putString(
                        "qr_action_type",
                        "SHARE"
                    )
                    inputActivityLog()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun validateTempBookmarksIsAvailable() {
        lifecycleScope.launch {

            val id = bookId ?: book.id
            val userId = PreferenceManager.getInstance().getString("user_id", "")
            val localTempBookmarks =
                tempBookmarksViewModel.selectTempBookmarksById(
                    id.toString(),
                    userId.toString()
                )
            if (localTempBookmarks.isNotEmpty()) {
                val listBookmarks = ArrayList<TempBookmarksModel>()
                localTempBookmarks.forEach { table ->
                    listBookmarks.add(
                        TempBookmarksModel(
                            table.bookId,
                            table.userId,
                            table.page,
                            table.bookmarkLabel,
                            table.title,
                            table.description
                        )
                    )
                }
                val jsonObject = JsonObject()
                jsonObject.add(
                    "data",
                    GsonBuilder().create().toJsonTree(listBookmarks).asJsonArray
                )
                getViewModel().saveBookmarks(15, jsonObject)
            }
        }
    }

    private fun validateTempHighlightIsAvailable() {
        lifecycleScope.launch {
            val id = bookId ?: book.id
            val userId = PreferenceManager.getInstance().getString("user_id", "")
            val localTempHighlight =
                tempHighlightViewModel.selectTempHighlightById(
                    id.toString(),
                    userId.toString()
                )
            if (localTempHighlight.isNotEmpty()) {
                val listHighlight = ArrayList<TempHighlightModel>()
                localTempHighlight.forEach { table ->
                    listHighlight.add(
                        TempHighlightModel(
                            table.bookId,
                            table.userId,
                            table.type,
                            table.color,
                            table.page + 1,
                            table.index,
                            table.text,
                            table.userNote,
                            table.holdX,
                            table.holdY,
                            table.width,
                            table.height,
                            table.epubPageId,
                            table.epubRangy,
                            table.epubUUID,
                            table.epubBookId
                        )
                    )
                }
                val jsonObject = JsonObject()
                jsonObject.add(
                    "data",
                    GsonBuilder().create().toJsonTree(listHighlight).asJsonArray
                )
                getViewModel().saveHighlight(16, jsonObject)
            }
        }
    }

    private fun getBookReadingProgress() {
        if (bookId != null) {
            getViewModel().getBookReadingProgress(
                14,
                bookId.toString()
            )
        } else {
            getViewModel().getBookReadingProgress(
                14,
                book.id.toString()
            )
        }
    }

    private fun getBookReadingDurationsHistory() {
        if (bookId != null) {
            getViewModel().getBookReadingDurations(
                19,
                bookId.toString(), 999, 0
            )
        } else {
            getViewModel().getBookReadingDurations(
                19,
                book.id.toString(), 999, 0
            )
        }
    }

}
