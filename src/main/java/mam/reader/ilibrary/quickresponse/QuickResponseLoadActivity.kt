/*
 * Turns a scanned QR code, arriving either as a view deep link or as intent extras, into a jump to
 * the matching content screen. Setup reads the code and optional location, attaches one shared
 * observer to both view models, checks for a stored user id and then asks for the code's info. The
 * observer's code-5 branch fills the content fields and calls the router, which may first record
 * an action log and then starts the target screen and finishes this one. A code-0 answer either
 * returns the user to the intro screen on a 401 or shows a blocking error sheet.
 */
package mam.reader.ilibrary.quickresponse

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.model.response.ResponseHelper
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.QuickResponseInfoModel
import kotlinx.coroutines.Job
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.audio.AudioDetailWithExoAct
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.databinding.ActivityQuickResponseLoadBinding
import mam.reader.ilibrary.dialog.BottomSheetInfo
import mam.reader.ilibrary.epustaka.EPustakaDetailAct
import mam.reader.ilibrary.intro.IntroAct
import mam.reader.ilibrary.landing.viewmodel.QrScanViewModel
import mam.reader.ilibrary.news.NewsDetailsAct
import mam.reader.ilibrary.video.VideoDetailWithExoAct
import mam.reader.ilibrary.webview.WebViewAct
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuickResponseLoadActivity : BaseBindingActivity() {

    private val binding: ActivityQuickResponseLoadBinding by viewBinding(CreateMethod.INFLATE)
    // View models of its own (Koin's): the factory's shared ones would hand this page the answer
    // of an earlier code, or the home tab's action log, which also answers under code 5.
    private val viewModel: QuickResponseViewModel by viewModel()
    private val qrScanViewModel: QrScanViewModel by viewModel()
    override fun statusBarColor(): Int = 0

    /**
     * Set only by the code-5 branch of the observer; readQuickInfo reads them, so calling it
     * before that answer arrives would throw an uninitialized-property error.
     */
    private lateinit var contentId : String
    private lateinit var contentType : String
    /**
     * Nullable and read only by the LINK route, which hands it to the web view as it stands, null
     * included.
     */
    private var contentUrl : String? = null
    private lateinit var epustakaId : String
    private lateinit var epustakaCollectionId : String
    private lateinit var contentSchoolId : String
    private var isAnalyticEnabled = false
    /**
     * Both stay empty when the launch carries neither a deep link nor the matching extras; the
     * request and the logs then use the empty values.
     */
    private var qrId = ""
    private var location = ""

    override fun setLayout(): View = binding.root

    /**
     * initExtras must run first because getQrInfo sends qrId; the request is only sent once
     * validateLogin finds a stored user id.
     */
    override fun setupUI(savedInstanceState: Bundle?) {
        initExtras()
        initViewModel()
        validateLogin {
            getQrInfo()
        }
    }

    /**
     * A null or blank user id shows a toast, finishes this page and starts the intro screen with
     * NEW_TASK plus CLEAR_TASK, which empties the task; the callback never runs, so no QR request
     * is made.
     */
    private fun validateLogin(function: () -> Unit) {
        val userId = PreferenceManager.getInstance().getString("user_id", "")
        if (userId.isNullOrBlank()) {
            toast(this, getString(R.string.message_user_not_logged_in))
            finish()
            val i = Intent(this, IntroAct::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
        } else {
            function()
        }
    }

    private fun initExtras() {
        intent.let {
            // For a deep link, path segment 1 is the QR id and segment 2 the optional location:
            // for a path like /q/abc/hall, qrId is "abc" and location "hall", and for /q/abc the
            // caught exception leaves location empty.
            if (it.action == Intent.ACTION_VIEW) {
                val appLinkData: Uri? = it.data
                appLinkData?.let { deepLink->
                    qrId = deepLink.pathSegments[1].toString()
                    location = try {
                        deepLink.pathSegments[2].toString()
                    }catch (i: IndexOutOfBoundsException) {
                        ""
                    }
                }
            } else {
                // Other launches are expected to carry extras; location is overwritten only when
                // its key is present, otherwise it keeps its empty default.
                val data = it.extras!!
                qrId = data.getString(KEY_QR_ID, "")
                if (it.hasExtra(KEY_LOCATION))
                    location = data.getString(KEY_LOCATION, "")
            }
        }
    }

    /**
     * Both view models feed the same observer, which tells their answers apart only by response
     * code.
     */
    private fun initViewModel() {
        qrScanViewModel.response.observe(this, observer)
        viewModel.response.observe(this, observer)
    }

    /**
     * The returned Job is not used by setupUI.
     */
    private fun getQrInfo(): Job {
        return viewModel.getQuickResponseInfo(5, qrId)
    }

    /**
     * Matches the content type exactly and case-sensitively; every branch ends with finish(), so
     * Back from the opened screen does not come back here. An unknown type only shows a toast.
     */
    private fun readQuickInfo() {
        when (contentType) {
            "ARTICLE" -> {
                // Must be stored before inputActivityLog, which reads this key back as the app id
                // it sends with the log.
                PreferenceManager.getInstance()
                    .putString("qr_action_type", "OPEN_CONTENT")
                if (isAnalyticEnabled)
                    inputActivityLog(
                        contentType,
                        epustakaCollectionId,
                        contentSchoolId,
                        location
                    )
                val intent = Intent(this, NewsDetailsAct::class.java)
                intent.putExtra("news_id", contentId)
                intent.putExtra("content_type", contentType)
                intent.putExtra("epustaka_collection_id", epustakaCollectionId)
                intent.putExtra("epustaka_id", epustakaId)
                intent.putExtra("school_id", contentSchoolId)
                intent.putExtra("location_info", location)
                intent.putExtra("has_active", isAnalyticEnabled)
                startActivity(intent)
                finish()
            }
            "VIDEO" -> {
                PreferenceManager.getInstance()
                    .putString("qr_action_type", "OPEN_CONTENT")
                if (isAnalyticEnabled)
                    inputActivityLog(
                        contentType,
                        epustakaCollectionId,
                        contentSchoolId,
                        location
                    )
                val intent = Intent(this, VideoDetailWithExoAct::class.java)
                intent.putExtra("media_id", contentId)
                intent.putExtra("content_type", contentType)
                intent.putExtra("epustaka_collection_id", epustakaCollectionId)
                intent.putExtra("epustaka_id", epustakaId)
                intent.putExtra("school_id", contentSchoolId)
                intent.putExtra("location_info", location)
                intent.putExtra("has_active", isAnalyticEnabled)
                // VIDEO, BOOK and AUDIO add this flag; ARTICLE does not.
                intent.putExtra("from_link_feed", true)
                startActivity(intent)
                finish()
            }
            "BOOK" -> {
                PreferenceManager.getInstance()
                    .putString("qr_action_type", "OPEN_CONTENT")
                if (isAnalyticEnabled)
                    inputActivityLog(
                        contentType,
                        epustakaCollectionId,
                        contentSchoolId,
                        location
                    )
                val intent = Intent(this, BookDetailAct::class.java)
                intent.putExtra("book_id", contentId)
                intent.putExtra("content_type", contentType)
                intent.putExtra("epustaka_collection_id", epustakaCollectionId)
                intent.putExtra("epustaka_id", epustakaId)
                intent.putExtra("school_id", contentSchoolId)
                intent.putExtra("location_info", location)
                intent.putExtra("has_active", isAnalyticEnabled)
                intent.putExtra("from_link_feed", true)
                startActivity(intent)
                finish()
            }
            "AUDIO" -> {
                PreferenceManager.getInstance()
                    .putString("qr_action_type", "OPEN_CONTENT")
                if (isAnalyticEnabled)
                    inputActivityLog(
                        contentType,
                        epustakaCollectionId,
                        contentSchoolId,
                        location
                    )
                val intent = Intent(this, AudioDetailWithExoAct::class.java)
                intent.putExtra("media_id", contentId)
                intent.putExtra("content_type", contentType)
                intent.putExtra("epustaka_collection_id", epustakaCollectionId)
                intent.putExtra("epustaka_id", epustakaId)
                intent.putExtra("school_id", contentSchoolId)
                intent.putExtra("location_info", location)
                intent.putExtra("has_active", isAnalyticEnabled)
                intent.putExtra("from_link_feed", true)
                startActivity(intent)
                finish()
            }
            "ELIBRARY", "EPUSTAKA" -> {
                val intent =
                    Intent(this, EPustakaDetailAct::class.java)
                intent.putExtra("epustaka_id", epustakaId)
                startActivity(intent)
                finish()
            }
            "LINK" -> {
                // Opens the content's URL in the in-app web view with a fixed title.
                val linkIntent = Intent(this, WebViewAct::class.java)
                linkIntent.putExtra("title", "Laman Web")
                linkIntent.putExtra("url", contentUrl)
                startActivity(linkIntent)
                finish()
            }
            else -> {
                toast(this, getString(R.string.label_content_type_not_found))
                finish()
            }
        }
    }

    /**
     * Sends the log through qrScanViewModel with 4 as its first argument, the stored action type
     * as app id and the constant "QR" as input type.
     */
    private fun inputActivityLog(
        contentType : String,
        epustakaCollectionId : String,
        schoolId : String,
        locationInfo : String,
        ) {
        PreferenceManager.getInstance()
            .getString("user_id", "")
        val appId = PreferenceManager.getInstance()
            .getString("qr_action_type", "")!!
        qrScanViewModel.updateActionLogs(4,contentType,epustakaCollectionId,appId,KEY_INPUT_TYPE,locationInfo)
    }

    /**
     * Codes other than 5, 4 and 0 are ignored.
     */
    private val observer = Observer<ResponseHelper> {
        when (it.code) {
            5 -> {
                // The code-5 branch assumes the payload is a QuickResponseInfoModel; all content
                // fields are filled before routing so every branch of readQuickInfo sees them set.
                val response = it.response as QuickResponseInfoModel
                contentId = response.data.collectionId
                contentType = response.data.collectionType
                contentUrl = response.data.contentUrl
                epustakaId = response.data.epustakaId
                epustakaCollectionId = response.data.epustakaCollectionId
                contentSchoolId = response.data.schoolId
                isAnalyticEnabled = response.data.isActive

                readQuickInfo()
            }
            4 -> {
                Intent().putExtra("RequestUpdateActionLogs", "Success Update Action Log")
            }
            0 -> {
                // The payload is treated as a nullable string; a null becomes "null" through
                // toString(), so it never matches and falls through to the error sheet.
                if ((it.response as String?).toString().contains("401")) {
                    toast(this, getString(R.string.message_user_not_logged_in))
                    finish()
                    // Same exit to the intro screen as validateLogin, used when the server answers
                    // with a 401.
                    val i = Intent(this, IntroAct::class.java)
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(i)
                    return@Observer
                }

                val infoSheet = BottomSheetInfo.newInstance(
                    getString(R.string.label_error_title),
                    getString(R.string.label_error_desc),
                    getString(R.string.label_close)
                )
                // The sheet cannot be cancelled by outside taps or Back, so its close button, via
                // onCancel, is the way out, and it also finishes the page.
                infoSheet.isCancelable = false
                infoSheet.setListener(object : BottomSheetInfo.OnClickListener {
                    override fun onCancel() {
                        infoSheet.dismiss()
                        finish()
                    }
                })
                infoSheet.show(supportFragmentManager, "QR_FAIL")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the QR info view model's observers are removed here.
        viewModel.response.removeObservers(this)
    }

    companion object {
        /**
         * Extra keys that launching screens use to pass the QR id and location.
         */
        const val KEY_QR_ID = "qr_id"
        const val KEY_LOCATION = "location"
        private const val KEY_INPUT_TYPE = "QR"
    }

}
