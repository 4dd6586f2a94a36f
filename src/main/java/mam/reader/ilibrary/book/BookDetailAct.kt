/*
 * Shows one book's detail screen and runs its borrow, queue, join-membership, download and
 * open-to-read flow. Setup checks the login and reads intent extras or a view-link path into
 * bookId, then requests reading progress; only the progress response calls init, which requests
 * the detail, donors, e-library stock and reviews and registers their observers. Each observer
 * branches on the request code its request carried. The detail, borrow-status and e-library
 * responses all lead into checkBorrowStatus, which sets the main button text that the click
 * handler later reads back. Download progress arrives as Notify events, and bookDetail, bookBorrow
 * and eLibraryModel are shared by all of these callbacks.
 */
package mam.reader.ilibrary.book

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.getBookSize
import com.zalvivio.core.utils.connectivity.base.ConnectivityProvider
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.BookBorrowModel
import com.zalvivio.ilibrarycore.model.BookDetailModel
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.BookReadDurationModel
import com.zalvivio.ilibrarycore.model.EpustakaModel
import com.zalvivio.ilibrarycore.model.RatingReviewModel
import com.zalvivio.ilibrarycore.model.UserFollowListModel

import io.reactivex.disposables.CompositeDisposable

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.book.adapter.BookDetailReviewAdapter
import mam.reader.ilibrary.book.adapter.BookRelationsAdapter
import mam.reader.ilibrary.book.viewmodel.BookBorrowViewModel
import mam.reader.ilibrary.book.viewmodel.BookViewModel
import mam.reader.ilibrary.databinding.ActivityBookDetailBinding
import mam.reader.ilibrary.databinding.LayoutMdlsBinding
import mam.reader.ilibrary.dialog.BottomSheetFragment
import mam.reader.ilibrary.dialog.BottomSheetWithLogo
import mam.reader.ilibrary.dls.viewmodel.DLSViewModel
import mam.reader.ilibrary.donation.donatur_list.viewmodel.BookDonaturViewModel
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.landing.viewmodel.QrScanViewModel
import mam.reader.ilibrary.localdb.viewmodel.BookReadingViewModel
import mam.reader.ilibrary.localdb.viewmodel.TempBookmarksViewModel
import mam.reader.ilibrary.localdb.viewmodel.TempHighlightViewModel
import mam.reader.ilibrary.notification.viewmodel.NotificationViewModel
import mam.reader.ilibrary.shelf.viewmodel.ShelfViewModel
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory
import java.util.Locale
import java.util.TimeZone
import java.text.SimpleDateFormat
import java.text.ParseException
import com.zalvivio.ilibrarycore.model.local.BookShelfTable
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.model.BaseErrorApi
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.token.ErrorModel
import com.zalvivio.core.utils.FileUtils
import com.zalvivio.core.utils.MocoHelpers
import com.zalvivio.core.utils.getApplicationName
import com.zalvivio.core.utils.getHtml
import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.utils.shareLinkOrText
import com.zalvivio.core.utils.storeFileJson
import com.zalvivio.core.utils.toast
import com.zalvivio.core.utils.transitionFade
import com.zalvivio.ilibrarycore.model.BookReadingDurationModel
import com.zalvivio.ilibrarycore.model.BookReadingProgressModel
import com.zalvivio.ilibrarycore.model.CheckEmailModel
import com.zalvivio.ilibrarycore.model.JoinMemberEpustaka
import com.zalvivio.ilibrarycore.model.LoginSwitchModel
import com.zalvivio.ilibrarycore.model.ReportType
import com.zalvivio.ilibrarycore.model.TempBookmarksModel
import com.zalvivio.ilibrarycore.model.TempHighlightModel
import com.zalvivio.ilibrarycore.model.download.DownloadResponse
import com.zalvivio.ilibrarycore.model.download.DownloadStatus
import com.zalvivio.ilibrarycore.model.download.OnProgressDownload
import com.zalvivio.ilibrarycore.model.local.BookReadingTable
import com.zalvivio.ilibrarycore.services.DownloadServicesBook
import com.zalvivio.ilibrarycore.utils.ContentAccess
import isfaaghyth.app.notify.Notify
import isfaaghyth.app.notify.NotifyProvider
import java.util.ArrayList
import kotlin.io.readText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.GlobalApp
import mam.reader.ilibrary.dialog.BottomSheetInfo
import mam.reader.ilibrary.dls.handleCheckDLSUDP
import mam.reader.ilibrary.dls.handleCheckEmail
import mam.reader.ilibrary.dls.handleLoginSwitch
import mam.reader.ilibrary.dls.observeConnectionLiveData
import mam.reader.ilibrary.dls.rollbackMode
import mam.reader.ilibrary.dls.setupDLSBar
import mam.reader.ilibrary.dls.updateDLSToolbar
import mam.reader.ilibrary.donation.donation_program.DonationProgramDetailAct
import mam.reader.ilibrary.donation.donatur_list.DonaturListAct
import mam.reader.ilibrary.intro.IntroAct
import mam.reader.ilibrary.landing.LandingPageAct
import mam.reader.ilibrary.reader.EpubAct
import mam.reader.ilibrary.recommendation.ContentAddRecommendationUserAct
import mam.reader.ilibrary.reporting.ReportContentAct
import mam.reader.ilibrary.search.SearchAct
import mam.reader.ilibrary.share.ShareStoryAct
import mam.reader.ilibrary.shelf.ShelfAct
import mam.reader.ilibrary.shelf.more.DetailReviewAct
import mam.reader.ilibrary.util.formatAsNumber
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * Acts as the click listener of both horizontal adapters, handled in onClick. It is also the
 * connectivity listener that onStart adds and onStop removes; those callbacks update
 * connectionStatus.
 */
class BookDetailAct : BaseBindingActivity(), OnClickListener,
    ConnectivityProvider.ConnectivityStateListener {

    /**
     * Each view model is created lazily by its viewModels delegate on first access. The ones built
     * from ViewModelFactory.getInstance() share that factory, while bookReadingViewModel is built
     * with the AndroidViewModelFactory for the application.
     */
    private val viewModel: BookViewModel by viewModels { ViewModelFactory.getInstance() }
    private val viewModelBookBorrow: BookBorrowViewModel by viewModels { ViewModelFactory.getInstance() }
    private val bookReadingViewModel: BookReadingViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory(application)
    }
    private val shelfViewModel: ShelfViewModel by viewModels { ViewModelFactory.getInstance() }
    private val bookDonorViewModel: BookDonaturViewModel by viewModels { ViewModelFactory.getInstance() }
    /**
     * Created on first use in onStart. Listeners are added there and removed in onStop, so
     * onStateChange only arrives between those two callbacks.
     */
    private val provider: ConnectivityProvider by lazy {
        ConnectivityProvider.createProvider(applicationContext)
    }
    /**
     * Inflated by the delegate on first access. setLayout touches it first, both to return the
     * root view and to take the included DLS bar binding.
     */
    private val binding: ActivityBookDetailBinding by viewBinding(CreateMethod.INFLATE)
    private val dlsViewModel: DLSViewModel by viewModels { ViewModelFactory.getInstance() }
    private val qrScanViewModel: QrScanViewModel by viewModels { ViewModelFactory.getInstance() }
    private val notificationViewModel: NotificationViewModel by viewModels { ViewModelFactory.getInstance() }
    /**
     * Assigned in setLayout and later handed to the DLS bar helpers in initView and getResponse;
     * as a lateinit it throws if read before setLayout has run.
     */
    private lateinit var layoutMdlsBinding: LayoutMdlsBinding
    /**
     * Both temp view models are assigned in setupViewModel. setupUI runs that before validateLogin
     * launches the bookmark and highlight sync that reads them.
     */
    private lateinit var tempBookmarksViewModel: TempBookmarksViewModel
    private lateinit var tempHighlightViewModel: TempHighlightViewModel
    /**
     * Filled by the code-19 reading-duration response and passed to the reader by openBook.
     * Entries are only appended in this class.
     */
    private var listReadDuration = arrayListOf<BookReadDurationModel>()
    /**
     * Backing list for the related-books adapter. onClick indexes into it with the adapter
     * position, so it must hold the same items, in the same order, as the adapter shows.
     */
    private var listItems: ArrayList<BookModel> = ArrayList()
    /**
     * Assigned only when a donor-list response has a non-empty list. openBook checks isInitialized
     * to choose between the donor screen and opening the book directly.
     */
    private lateinit var bookDonorModel: UserFollowListModel
    private lateinit var adapterBookRelationsAdapter: BookRelationsAdapter
    /**
     * Set only from the "book" extra. Wherever bookId is null the code falls back to book.id, so
     * one of the two must be set before the login callback in setupUI runs.
     */
    private lateinit var book: BookModel
    private lateinit var adapterReviewBook: BookDetailReviewAdapter
    /**
     * Result of the last borrow-status (code 3) response or successful borrow response. Its file
     * URL is the source for every local file name, download URL and reader path derived in this
     * class.
     */
    private var bookBorrow: BookBorrowModel? = null
    /**
     * Assigned by the code-2 detail response. The menu items and checkBorrowStatus test
     * isInitialized first; most other handlers read it directly, so they depend on a detail
     * response having arrived.
     */
    internal lateinit var bookDetail: BookDetailModel
    private var ratingReviewModel: RatingReviewModel? = null
    private var listReview: ArrayList<RatingReviewModel.Data> = arrayListOf()
    private lateinit var activity: BaseBindingActivity
    /**
     * Set by requestBorrow. Once it is true, checkBorrowStatus posts the borrowTheBook notify
     * event each time the borrowed file is found not yet downloaded.
     */
    private var fromActionBorrow = false
    private var hasRead = false
    /**
     * Taken from the borrow-status response; checkSender shows the review buttons only when it is
     * true.
     */
    private var hasBorrowBefore = false
    private var isBorrowHere = false
    private var schoolId: String? = null
    /**
     * From the "from_notification" extra. When it is set, onBackPressed starts the landing screen
     * in a cleared task instead of just finishing.
     */
    private var isFromPushNotification = false
    private var bottomSheet: BottomSheetFragment? = null
    /**
     * Holds the e-library dialog that dialogELibraryProfile shows; it is replaced on each call.
     */
    internal var bottomSheetWithLogo: BottomSheetWithLogo? = null
    private var connBottomSheet: BottomSheetFragment? = null
    /**
     * True when an e-library id was known when init ran; the share link then gets that id
     * appended.
     */
    private var fromEpustakaDetail: Boolean = false
    /**
     * Value 1 means the last connectivity state had internet and value 2 means it did not. It
     * starts at 2 and keeps that value until onStateChange reports a state.
     */
    private var connectionStatus = 2
    /**
     * Margin handed to getBookSize when init sizes the cover view.
     */
    private val marginSize = 16
    /**
     * Request code for the storage permission. onRequestPermissionsResult only acts on this value,
     * and onBorrowButton passes it with the request.
     */
    private val requestWritePermission = 125
    private var contentType: String? = null
    private var locationInfo: String? = null
    private var notificationId: String? = null
    private var bookId: String? = null
    private var epustakaCollectionId: String? = null
    /**
     * Last page from the "last_page" extra, where -1 means none was given. Any value above -1
     * overwrites the lastPage of every detail response.
     */
    private var lastPage = -1
    /**
     * Page at which the reader should open. It comes from the "page_resource" extra or from the
     * fourth segment of a view link, and openBook passes it on.
     */
    private var pageResourceMaterial: Int = 0
    internal var eLibraryId: String? = null
    /**
     * Number of path segments in the intent data. onBackPressed uses it to decide how a screen
     * opened from a link exits.
     */
    private var pathActionView: Int = 0
    /**
     * E-library stock and membership record from the code-5 response. While it is null, stock and
     * membership checks fall back to the fields of bookDetail.
     */
    private var eLibraryModel: EpustakaModel? = null
    private var dialogCheckBorrowIsShow: Boolean = false
    private var qrStatus: Boolean = false
    private var isPrivate: Boolean = false
    /**
     * Set when an e-library id came with the intent or the link. While it is set, stock checks
     * read the counts in bookDetail instead of eLibraryModel.
     */
    private var eLibraryIdCheckBorrow: String? = null
    private var fromActionView: Boolean = false
    private var fromLinkFeed: Boolean = false
    private var fromActionViewWithEpustaka: Boolean = false
    /**
     * Becomes true once checkBorrowStatus runs with a detail loaded. The detail observer requests
     * a borrow check only while it is false, and configDonation does nothing until it is true.
     */
    private var isBookDetailLoaded: Boolean = false
    /**
     * Button labels for the e-library dialog. A null action title is what dialogELibraryProfile
     * passes for the information-only variant.
     */
    private var buttonDialogCloseAction: String? = null
    private var buttonDialogTitleAction: String? = null
    /**
     * Keeps showDialogNoInternet from stacking a second sheet while one is already open.
     */
    private var isConnectionDialogShow: Boolean = false
    /**
     * Throttles the download-failure toast. It is set when a toast is shown and cleared three
     * seconds later.
     */
    private var isToastVisible: Boolean = false
    /**
     * Stays true for five seconds after the user answers the no-internet sheet. During that time
     * both places that would show the sheet again skip it.
     */
    private var isConnectionFailConfirmed: Boolean = false
    /**
     * Whether the user currently has this book borrowed. hasBook returns it, and it selects
     * between the read/download path and the borrow/queue path.
     */
    private var hasBorrow: Boolean = false
    /**
     * True from starting the download service until setNotify sees COMPLETED or a failure status.
     * onPause uses it to decide whether to post a DownloadStatus event.
     */
    private var processDownload: Boolean = false
    /**
     * Taken from the review response's meta. When it is true, checkSender shows the edit button
     * instead of the new-review button.
     */
    private var userHasReview: Boolean = false

    // Reloads the book detail and reviews once the rating screen returns OK
    private var startForActivityResultRating: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // refresh empties the shown reviews first, so the list stays empty until the
                // code-10 review response refills it. Both launchers are field initialisers
                // because AndroidX requires registerForActivityResult to be called before the
                // activity is started.
                refresh()
                getBookDetail()
                getReviewRating()
            }
        }

    // Reloads the donor list once the donation screen returns OK
    private var startForActivityResultDonor: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Uses the same arguments as getBookDonorList: request code 11, the book id as
                // text, and ten entries from offset 0.
                bookDonorViewModel.getBookDonaturList(11, bookId.toString(), 10, 0)
            }
        }

    /**
     * Collects the Notify subscriptions made in setNotify and initNotify. onDestroy disposes it
     * before the rest of the teardown.
     */
    private var composite: CompositeDisposable = CompositeDisposable()

    companion object {
        // These are set from each code-2 detail response: PENULIS from the author, TAHUN_PUBLISH
        // from the publish date, NAMA_PENERBIT from the catalog organization name, JUDUL_BUKU from
        // the title and EISBN from the ISBN. They live in the companion object, so every instance
        // shares them and the last loaded detail wins.
        var JUDUL_BUKU: String? = null
        var EISBN: String? = null
        var NAMA_PENERBIT: String? = null
        var PENULIS: String? = null
        var TAHUN_PUBLISH: String? = null
    }

    /**
     * Returns the root of the delegate-inflated binding and captures the included DLS bar binding,
     * which initView and the DLS observers use later.
     */
    override fun setLayout(): View {
        layoutMdlsBinding = binding.mdls
        return binding.root
    }

    /**
     * The order matters. initExtras fills bookId and the other launch fields, setupViewModel
     * creates the temp view models, and initNotify subscribes before validateLogin runs the rest.
     * Inside the callback, fromActionView may overwrite bookId from a view link, so the sync and
     * reading-progress requests that follow use the final id.
     */
    override fun setupUI(savedInstanceState: Bundle?) {
        activity = this
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.white)
        val title = getString(R.string.detail)
        setupToolbar(R.id.toolbar, true, title, android.R.color.white, 4f)
        initExtras()
        setupViewModel()
        initNotify()
        // When no user id is stored, the screen finishes and nothing in this block runs.
        validateLogin {
            if (notificationId != null)
                updateIsReadNotification()

            fromActionView()
            // The observers are registered here, before getData sends the reading requests, so the
            // progress response that starts init is observed.
            getResponse()
            validateTempBookmarksIsAvailable()
            validateTempHighlightIsAvailable()
            // The reading-progress response (code 14) is what calls init, so the detail, donor and
            // review requests start only after it arrives.
            getData()
        }
    }

    /**
     * Acts only after checkBorrowStatus has marked the detail loaded. With the donation feature
     * on, a DRM book whose price is not 0 shows the donate button. The donate row is then hidden
     * while the borrow row is visible, or shown when the e-library reports zero available and zero
     * total copies. With the feature off both views are hidden; non-DRM or zero-price books leave
     * them as they were.
     */
    private fun configDonation() {
        if (isBookDetailLoaded) {
            val donationFeature = resources.getBoolean(R.bool.donation_feature)
            if (donationFeature) {
                if (bookDetail.data.usingDrm == true) {
                    if (bookDetail.data.price != 0) {
                        binding.btnDonateBookDetail.visibility = View.VISIBLE

                        if (binding.llNotQueueBookDetail.visibility == View.VISIBLE)
                            binding.llDonateBookDetail.visibility = View.GONE
                        else {
                            if (eLibraryModel?.data?.availableQty == 0 && eLibraryModel?.data?.totalQty == 0)
                                binding.llDonateBookDetail.visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                binding.btnDonateBookDetail.visibility = View.GONE
                binding.llDonateBookDetail.visibility = View.GONE
            }
        }
    }

    private fun getData() {
        getBookReadingProgress()
        getBookReadingDurationsHistory()
    }

    /**
     * Called from the code-14 progress response. The requests are sent before their observers are
     * registered below; LiveData hands its latest value to an observer when it becomes active, so
     * a response that arrives first is still delivered.
     */
    private fun init() {
        getBookDetail()
        getBookDonorList()

        // Without an e-library id the stock list is fetched with request code 5. With an id,
        // fromEpustakaDetail makes the share link include it.
        if (eLibraryId == null) {
            getELibraryList()
            fromEpustakaDetail = false
        } else
            fromEpustakaDetail = true

        setNotify()
        getReviewRating()
        getBorrowResponse()
        getBookDetailResponse()
        getCreateUserQueueResponse()
        getReviewAndRatingResponse()
        getDonorListResponse()

        // Sizes the cover view using the margin field.
        getBookSize(this, binding.ivBookCoverBookDetail, marginSize)
        setupRecyclerViewBookRelations()
        setupRecyclerViewBookReview()
        initOnClick()
        initView()
    }

    /**
     * Removes the share and share-story items when share_url_feature is off, and the recommend
     * item when social_friendship_feature is off.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_book_detail, menu)

        if (!resources.getBoolean(R.bool.share_url_feature)) {
            menu?.removeItem(R.id.menu_share)
            menu?.removeItem(R.id.menu_share_story)
        }
        if (!resources.getBoolean(R.bool.social_friendship_feature)) {
            menu?.removeItem(R.id.menu_recommend)
        }

        return true
    }

    /**
     * A screen opened from a link with more than three path segments just finishes. A shorter link
     * goes through exitFromActivity, which restarts the landing screen. For example, four segments
     * (prefix, book id, e-library id, page) finish, while three segments restart the landing
     * screen.
     */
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

    /**
     * Shows the no-internet sheet only while the last state was offline and the user has not
     * answered the sheet in the last five seconds.
     */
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

    /**
     * Yes opens the shelf in offline mode and ends every activity of the task; cancel only closes
     * the sheet. Both answers start the five-second quiet period and clear the reference, so the
     * next call builds a new sheet.
     */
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
                    // A RuntimeException from dismiss is swallowed, and the reference is still
                    // cleared below.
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

    /**
     * Only screens opened from a view link check connectivity on resume.
     */
    override fun onResume() {
        super.onResume()
        if (fromActionView) {
            checkInternetConnection()
        }
    }

    /**
     * Any state that is not a connected state with internet counts as offline (2).
     */
    override fun onStateChange(state: ConnectivityProvider.NetworkState) {
        connectionStatus =
            if (hasInternet(state)) 1 else 2
    }

    private fun hasInternet(state: ConnectivityProvider.NetworkState): Boolean {
        return (state as? ConnectivityProvider.NetworkState.ConnectedState)?.hasInternet ?: false
    }

    /**
     * Home delegates to onBackPressed and then still returns the superclass result. Each
     * share-type item stores "SHARE" as the action type before inputActivityLog reads it back.
     */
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
                // The recommend item logs the SHARE action even when the detail is not loaded yet
                // and no screen opens.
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
                    // The link is the web base URL plus book/<id>, with /<eLibraryId> added when
                    // the screen was opened from an e-library. For id 42 and e-library 7, it ends
                    // in book/42/7.
                    var shareLinkTemp = "${AppConfig.edooWebUrl}book/${bookDetail.data.id}"
                    if (fromEpustakaDetail) shareLinkTemp += "/$eLibraryId"
                    val shareText =
                        getString(
                            R.string.share_content,
                            shareLinkTemp,
                            getString(R.string.share_app_name),
                            "mam.reader.elibraryuhafiz"
                        )
                    // bookTitle is asserted non-null here and used as the share subject.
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

    /**
     * Uploads the bookmarks saved locally for this book and user as {"data": [...]} with request
     * code 15. The code-15 branch of the second response observer in getResponse then deletes the
     * local copies. Nothing is sent when the local table has no rows.
     */
    private fun validateTempBookmarksIsAvailable() {
        lifecycleScope.launch {

            // bookId takes priority, and book.id is read only when bookId is null.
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
                viewModel.saveBookmarks(15, jsonObject)
            }
        }
    }

    /**
     * Sends the same kind of upload for highlights, with request code 16, when local rows exist
     * for this book and user.
     */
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
                // Each highlight's page is sent one higher than it is stored, so a row saved on
                // page 0 is uploaded as page 1.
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
                viewModel.saveHighlight(16, jsonObject)
            }
        }
    }

    /**
     * Uses request code 14. Its response stores the last reading position locally and then calls
     * init.
     */
    private fun getBookReadingProgress() {
        if (bookId != null) {
            viewModel.getBookReadingProgress(
                14,
                bookId.toString()
            )
        } else {
            viewModel.getBookReadingProgress(
                14,
                book.id.toString()
            )
        }
    }

    /**
     * Uses request code 19 with limit 999 and offset 0, which fetches the duration history as a
     * single page.
     */
    private fun getBookReadingDurationsHistory() {
        if (bookId != null) {
            viewModel.getBookReadingDurations(
                19,
                bookId.toString(), 999, 0
            )
        } else {
            viewModel.getBookReadingDurations(
                19,
                book.id.toString(), 999, 0
            )
        }
    }

    /**
     * Reads the action type that the caller has just written to "qr_action_type", so callers must
     * set that preference first. With qrStatus, the log uses the content_type extra and source QR,
     * so that extra must be present. Otherwise it logs collection type BOOK with source
     * ANDROID_APP. The QR observer in getResponse acts only on error responses to request 12.
     */
    private fun inputActivityLog() {
        val actionType = PreferenceManager.getInstance().getString("qr_action_type", "")
        if (qrStatus) {
            qrScanViewModel.updateActionLogs(
                codeRequest = 12,
                collectionType = contentType!!,
                epustakaCollectionId = epustakaCollectionId ?: "",
                actionType = actionType!!,
                actionSource = "QR",
                locationInfo = locationInfo ?: ""
            )
        } else {
            qrScanViewModel.updateActionLogs(
                codeRequest = 12,
                collectionType = "BOOK",
                epustakaCollectionId = epustakaCollectionId ?: "",
                actionType = actionType!!,
                actionSource = "ANDROID_APP",
                locationInfo = locationInfo ?: ""
            )
        }
    }

    /**
     * Sends the notification id from the intent as {"notification_id": id} to mark it as read.
     */
    private fun updateIsReadNotification() {
        val obj = JsonObject().apply {
            addProperty("notification_id", "$notificationId")
        }
        notificationViewModel.updateIsReadNotifications(-1, obj);
    }

    /**
     * Reads the launch extras. With a "book" extra, bookId comes from book.bookId when "load_from"
     * is present and from book.id otherwise; a "book_id" extra read afterwards overrides both. An
     * empty "epustaka_id" is treated as absent and triggers the stock-list request. A non-empty
     * one becomes eLibraryIdCheckBorrow and triggers an early borrow-status check.
     */
    private fun initExtras() {
        if (intent != null && intent.hasExtra("from_notification")) {
            isFromPushNotification = intent.getBooleanExtra("from_notification", false)
        }
        if (intent != null && intent.hasExtra("notification_id")) {
            notificationId = intent.getStringExtra("notification_id")
        }
        if (intent != null && intent.hasExtra("book")) {
            // API 33 added the typed getSerializableExtra; older versions use the deprecated
            // untyped call and a cast.
            book = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("book", BookModel::class.java) as BookModel
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("book") as BookModel
            }
            bookId = if (intent.hasExtra("load_from")) {
                "${book.bookId}"
            } else {
                "${book.id}"
            }
        }

        if (intent != null && intent.hasExtra("book_id")) {
            bookId = intent.getStringExtra("book_id") ?: ""
        }
        if (intent != null && intent.hasExtra("content_type")) {
            contentType = intent.getStringExtra("content_type") ?: ""
        }
        if (intent != null && intent.hasExtra("epustaka_collection_id")) {
            epustakaCollectionId = intent.getStringExtra("epustaka_collection_id") ?: ""
        }
        if (intent != null && intent.hasExtra("school_id")) {
            schoolId = intent.getStringExtra("school_id") ?: ""
        }
        if (intent != null && intent.hasExtra("location_info")) {
            locationInfo = intent.getStringExtra("location_info") ?: ""
        }
        if (intent != null && intent.hasExtra("has_active")) {
            qrStatus = intent.getBooleanExtra("has_active", false)
        }
        if (intent != null && intent.hasExtra("last_page")) {
            lastPage = intent.getIntExtra("last_page", -1)
        }
        if (intent != null && intent.hasExtra("page_resource")) {
            pageResourceMaterial = intent.getIntExtra("page_resource", 0)
        }
        if (intent != null && intent.hasExtra("epustaka_id")) {
            eLibraryId = intent.getStringExtra("epustaka_id")
            if (eLibraryId == "") {
                eLibraryId = null
                getELibraryList()
            } else {
                eLibraryIdCheckBorrow = eLibraryId
                if (eLibraryIdCheckBorrow != null) {
                    getCheckBorrowBook()
                }
            }
            println("epustaka-data : ${eLibraryModel?.data?.hasJoin}")
        }

        Log.d("onInitExtras", "initExtras: $pageResourceMaterial")
        if (intent != null && intent.hasExtra("from_link_feed")) {
            fromLinkFeed = intent.getBooleanExtra("from_link_feed", false)
        }
    }

    /**
     * A blank or missing "user_id" means logged out: the screen finishes and the intro screen
     * starts in a cleared task. success runs only when a user id is stored.
     */
    private fun validateLogin(success: () -> Unit) {
        val userId = PreferenceManager.getInstance().getString("user_id", "")
        if (userId.isNullOrBlank()) {
            val message = getString(R.string.message_user_not_logged_in)
            toast(this, message)
            finish()
            startActivity(Intent(this, IntroAct::class.java).apply {
                //FLAG_ACTIVITY_CLEAR_TASK: This flag clears the existing task before the activity is started.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                //FLAG_ACTIVITY_CLEAR_TOP: This flag clears all activities above the specified activity.
                //FLAG_ACTIVITY_NEW_TASK: This flag creates a new task for the activity you are launching.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        } else {
            success()
        }
    }

    /**
     * Records the segment count of any intent data, whether it is a view action or not. For
     * ACTION_VIEW, segments [p, 42, 7, 15] give book 42, e-library 7 and page 15. Segments [p, 42,
     * 7] give page 0 through the caught IndexOutOfBoundsException, and [p, 42] sets only the book.
     * A view intent needs data with at least two segments.
     */
    private fun fromActionView() {
        val action: String? = intent?.action
        val data: Uri? = intent?.data
        data?.run {
            pathActionView = pathSegments.size
        }
        if (Intent.ACTION_VIEW == action) {
            // Path segments: 1 = book id, 2 = e-library id, 3 = optional page
            if (data!!.pathSegments.size > 2) {
                fromActionViewWithEpustaka = true
                bookId = data.pathSegments[1]
                eLibraryIdCheckBorrow = data.pathSegments[2]
                eLibraryId = data.pathSegments[2]
                pageResourceMaterial = try {
                    data.pathSegments[3].toInt()
                } catch (e: IndexOutOfBoundsException) {
                    0
                }
            } else {
                fromActionViewWithEpustaka = false
                bookId = data.pathSegments[1]
            }
            fromActionView = true
        }
    }

    /**
     * Fills the header from bookDetail, showing "-" for a blank or null publish date, ISBN or
     * category. It runs for every detail response, so it also refreshes the counts after a borrow,
     * queue or download reload.
     */
    private fun setContent() {
        binding.apply {
            loadImage(
                bookDetail.data.coverUrl,
                ivBookCoverBookDetail,
                R.drawable.ic_moco_placeholder_book
            )
            tvTitleBookDetail.text = bookDetail.data.bookTitle
            tvAuthorBookDetail.text = bookDetail.data.bookAuthor
            tvSizeBookDetail.text = bookDetail.data.fileSizeInfo

            tvCitations.text = getString(
                R.string.label_text_citation_counts,
                bookDetail.data.citationCount?.formatAsNumber(),
                bookDetail.data.citationUserCount?.formatAsNumber()
            )

            tvQueueSumBookDetail.text = bookDetail.data.queueCount.formatAsNumber()

            tvReaderSumBookDetail.text = bookDetail.data.activeBorrowCount.formatAsNumber()

            tvReadByBookDetail.text = bookDetail.data.allUserBorrowCount.formatAsNumber()

            tvPublisherBookDetail.text = if (bookDetail.data.catalogInfo == null) {
                "-"
            } else {
                bookDetail.data.catalogInfo?.organizationName ?: "-"
            }

            if (bookDetail.data.publishDate == null || bookDetail.data.publishDate!!.isEmpty()) {
                tvYearBookDetail.text = "-"
            } else {
                tvYearBookDetail.text = bookDetail.data.publishDate
            }
            if (bookDetail.data.bookIsbn == null || bookDetail.data.bookIsbn!!.isEmpty()) {
                tvISBNBookDetail.text = "-"
            } else {
                tvISBNBookDetail.text = bookDetail.data.bookIsbn
            }
            if (bookDetail.data.categoryName == null || bookDetail.data.categoryName!!.isEmpty()) {
                tvCategoryBookDetail.text = "-"
            } else {
                tvCategoryBookDetail.text = bookDetail.data.categoryName
            }

            // The synopsis button is hidden when the description equals the no-description
            // placeholder text.
            tvSynopsisBookDetail.text = getHtml(bookDetail.data.bookDescription!!)
            if (bookDetail.data.bookDescription.equals(getString(R.string.label_has_not_description))) {
                btnShowSynopsisBookDetail.visibility = View.GONE
            } else {
                btnShowSynopsisBookDetail.visibility = View.VISIBLE
            }

            getBookRelations()

            // DRM books show the queue block with real copy counts; non-DRM books show the
            // infinite label for both counts.
            if (bookDetail.data.usingDrm == true) {
                llQueueBookDetail.visibility = View.VISIBLE
                tvTotalQtyBookDetail.text = bookDetail.data.allQty.formatAsNumber()
                tvAvailableBookDetail.text = bookDetail.data.availableQty.formatAsNumber()

                ivBookTypeBookDetail.setImageResource(R.drawable.ic_moco_drm)
            } else {
                llQueueBookDetail.visibility = View.GONE
                tvTotalQtyBookDetail.text = getString(R.string.infinite)
                tvAvailableBookDetail.text = getString(R.string.infinite)

                ivBookTypeBookDetail.setImageResource(R.drawable.ic_moco_non_drm)
            }
            // The rating views keep their layout defaults when avgRating is null.
            if (bookDetail.data.avgRating != null) {
                tvRatingBookDetail.text = bookDetail.data.avgRating.toString()
                rbRatingBookDetail.rating = bookDetail.data.avgRating ?: 0.0f
            }
        }
    }

    /**
     * Uses request code 3. Its response sets bookBorrow, hasBorrow and hasBorrowBefore and then
     * reruns checkBorrowStatus.
     */
    private fun getCheckBorrowBook(): Job = viewModel.checkBorrowStatus(3, "$bookId")

    /**
     * Uses request code 2 with the current eLibraryId, which may be null. getBookDetailResponse
     * handles the response.
     */
    private fun getBookDetail(): Job =
        viewModel.getBookDetail(2, "$bookId", eLibraryId)

    private fun getBookDonorList(): Job = bookDonorViewModel.getBookDonaturList(
        requestCode = 11,
        bookId = "$bookId",
        limit = 10,
        offset = 0
    )

    /**
     * A non-empty related list replaces the adapter data; an empty list hides both the heading and
     * the list.
     */
    private fun getBookRelations() {
        if (bookDetail.data.relatedBooks?.size!! > 0) {
            // listItems is cleared first, so a reload replaces the related books instead of
            // duplicating them.
            listItems.clear()
            listItems.addAll(bookDetail.data.relatedBooks as ArrayList<BookModel>)
            adapterBookRelationsAdapter.setDatas(listItems)
        } else {
            binding.apply {
                tvRelatedBookBookDetail.visibility = View.GONE
                rvBooksBookDetail.visibility = View.GONE
            }
        }
    }

    /**
     * Uses request code 10 to fetch the first ten reviews; the code-10 branch of
     * getReviewAndRatingResponse refills the list.
     */
    private fun getReviewRating() {
        viewModel.getReviewRatingBook(10, "$bookId", 10, 0)
    }

    /**
     * Does nothing until a borrow-status or borrow response has set bookBorrow. A borrowed book is
     * opened when its local file exists, and downloaded otherwise. An unborrowed non-DRM book
     * shows the borrow dialog. A DRM book without membership asks the user to join; with
     * membership it shows the borrow dialog while copies remain, or acts on memberStatus when none
     * do.
     */
    private fun onBorrowButton() {
        bookBorrow?.let {
            if (hasBook()) {

                // DRM files keep their name up to and including the ".mdrm" extension
                val fileName: String = if (bookDetail?.data?.usingDrm!!) {
                    bookBorrow?.data?.urlFile?.substring(
                        bookBorrow?.data?.urlFile!!.lastIndexOf("/") + 1,
                        bookBorrow?.data?.urlFile!!.lastIndexOf(".mdrm") + 5
                    ).toString()

                } else {
                    bookBorrow?.data?.urlFile?.substring(
                        bookBorrow?.data?.urlFile!!.lastIndexOf("/") + 1
                    ).toString()
                }
                // A DRM name such as book1.mdrm becomes book1.zip, which is the name ContentAccess
                // checks on disk; non-DRM names, such as book1.pdf from dir/book1.pdf, pass
                // unchanged.
                val container = fileName.replace(".mdrm", ".zip")
                if (ContentAccess.getInstance()
                        .isAlreadyDownloaded(container, this.getApplicationName())
                ) {
                    if (bookDetail != null) {
                        openBook()
                    }
                } else {
                    // From Android 11 the download starts without asking for the legacy storage
                    // permission; older versions need WRITE_EXTERNAL_STORAGE granted first.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        downloadFile()
                    } else if (MocoHelpers.getInstance()
                            .isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    ) {
                        downloadFile()
                    } else {
                        try {
                            // The request code is requestWritePermission, which
                            // onRequestPermissionsResult matches on.
                            ActivityCompat.requestPermissions(
                                this, arrayOf(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ), requestWritePermission
                            )
                        } catch (e: IndexOutOfBoundsException) {
                            e.printStackTrace()
                        }
                    }
                }
            } else {
                // The loaded e-library record is preferred. Without it, the detail's own epustaka
                // must be present.
                val modelData: EpustakaModel.Data =
                    eLibraryModel?.data ?: bookDetail.data.epustaka!!
                if (bookDetail?.data?.usingDrm!!) {
                    if (modelData.hasJoin) {
                        val bookWarehouseQuantity: Int
                        if (eLibraryModel != null) {
                            // A null available count becomes -1, which reaches the not-found
                            // branch below.
                            bookWarehouseQuantity = eLibraryModel!!.data!!.availableQty ?: -1
                        } else {
                            bookWarehouseQuantity = bookDetail.data.availableQty!!
                        }
                        when {
                            bookDetail!! != null && bookWarehouseQuantity == 0 -> {
                                val isQueueBook =
                                    modelData.memberStatus != null && modelData.memberStatus == 3
                                val isIdlerBook =
                                    modelData.memberStatus != null && modelData.memberStatus == 2
                                val isOnlyCancelBook =
                                    modelData.memberStatus != null && modelData.memberStatus == 0
                                val isUserQueue =
                                    modelData.memberStatus != null && modelData.memberStatus == 1
                                when {
                                    isUserQueue -> {
                                        createUserQueue()
                                    }
                                    isQueueBook || isIdlerBook -> {
                                        dialogAction()
                                    }
                                    isOnlyCancelBook -> {
                                        dialogCannotQueue()
                                    }
                                }

                            }
                            bookDetail!! != null && bookWarehouseQuantity > 0 -> {
                                dialogELibraryProfile(modelData, false)
                            }
                            else -> {
                                MocoApp.getAppContext()
                                    .toast(getString(R.string.message_epustaka_data_not_found))
                            }
                        }
                    } else {
                        dialogAction()
                    }
                } else {
                    dialogELibraryProfile(modelData, false)
                }
            }
        }
    }

    /**
     * Sets up the click handlers once, from init. Most handlers open another screen with the book
     * id and a load_from number.
     */
    private fun initOnClick() {
        binding.apply {
            btnShowSynopsisBookDetail.setOnClickListener {
                val intent = Intent(this@BookDetailAct, BookSynopsisAct::class.java)
                intent.putExtra("book", bookDetail)
                startActivity(intent)
            }

            llTotalQty.setOnClickListener {
                val intent = Intent(this@BookDetailAct, BookCopyOwnershipAct::class.java)
                intent.putExtra("book_id", bookDetail.data.id)
                intent.putExtra("load_from", 110)
                startActivity(intent)
            }
            llAvailableQty.setOnClickListener {
                val intent = Intent(this@BookDetailAct, BookCopyOwnershipAct::class.java)
                intent.putExtra(
                    "book_id",
                    bookDetail.data.id
                )
                intent.putExtra("available_qty", bookDetail.data.usingDrm == true)
                intent.putExtra("load_from", 111)
                startActivity(intent)
            }

            // The button text, set by checkBorrowStatus, decides which action is logged. Queue and
            // read are logged at once, borrow only after a successful borrow in getBorrowResponse,
            // and the download text logs nothing. onBorrowButton then runs whatever the text is.
            btnBorrowBookDetail.setOnClickListener {
                val textButton = binding.btnBorrowBookDetail.text
                when (textButton) {
                    getString(R.string.borrow) -> {
                        PreferenceManager.getInstance().putString("qr_action_type", "BORROW")
                    }
                    getString(R.string.queue) -> {
                        PreferenceManager.getInstance().putString("qr_action_type", "QUEUE")
                        inputActivityLog()
                    }
                    getString(R.string.read) -> {
                        PreferenceManager.getInstance().putString("qr_action_type", "READ")
                        inputActivityLog()
                    }
                }
                onBorrowButton()
            }

            ibQueueBookDetail.setOnClickListener {
                startActivity(
                    Intent(this@BookDetailAct, BookBorrowersAct::class.java).putExtra(
                        "load_from", 7
                    ).putExtra("book_id", bookId)
                )
            }

            btnAllReviewBookDetail.setOnClickListener {
                val intent = Intent(this@BookDetailAct, BookReviewListAct::class.java)
                intent.putExtra("book_detail", bookDetail)
                startActivity(intent)
            }
            ibReaderBookDetail.setOnClickListener {
                val intent = Intent(this@BookDetailAct, BookBorrowersAct::class.java)
                intent.putExtra("load_from", 6)
                intent.putExtra("book_id", bookId)
                startActivity(intent)
            }
            tvReaderSumBookDetail.setOnClickListener {
                val intent = Intent(this@BookDetailAct, BookBorrowersAct::class.java)
                intent.putExtra("load_from", 6)
                intent.putExtra("book_id", bookId)
                startActivity(intent)
            }
            vReadByBookDetail.setOnClickListener {
                val intent = Intent(this@BookDetailAct, BookBorrowersAct::class.java)
                intent.putExtra("load_from", 5)
                intent.putExtra("book_id", bookId)
                startActivity(intent)
            }
            ivReadByBookDetail.setOnClickListener {
                val intent = Intent(this@BookDetailAct, BookBorrowersAct::class.java)
                intent.putExtra("load_from", 5)
                intent.putExtra("book_id", bookId)
                startActivity(intent)
            }
            btnDonateBookDetail.setOnClickListener {
                PreferenceManager.getInstance().putString("qr_action_type", "DONATION")
                inputActivityLog()
                startActivity(
                    Intent(this@BookDetailAct, DonationProgramDetailAct::class.java)
                        .putExtra("load_from", 2)
                        .putExtra("book_model", bookDetail.data)
                )
            }
            btnOnlyDonateBookDetail.setOnClickListener {
                PreferenceManager.getInstance().putString("qr_action_type", "DONATION")
                inputActivityLog()
                startActivity(
                    Intent(this@BookDetailAct, DonationProgramDetailAct::class.java)
                        .putExtra("load_from", 2)
                        .putExtra("book_model", bookDetail.data)
                )
            }
        }
    }

    /**
     * Horizontal list of related books, with this activity as the click listener.
     */
    private fun setupRecyclerViewBookRelations() {
        adapterBookRelationsAdapter = BookRelationsAdapter()
        binding.rvBooksBookDetail.apply {
            layoutManager = LinearLayoutManager(
                this@BookDetailAct, RecyclerView.HORIZONTAL, false
            )
            adapter = adapterBookRelationsAdapter
        }
        adapterBookRelationsAdapter.onClickListener = this
    }

    /**
     * Horizontal list of reviews, with this activity as the click listener.
     */
    private fun setupRecyclerViewBookReview() {
        adapterReviewBook = BookDetailReviewAdapter()
        binding.rvReviewBookDetail.apply {
            layoutManager = LinearLayoutManager(
                this@BookDetailAct,
                RecyclerView.HORIZONTAL, false
            )
            adapter = adapterReviewBook
        }
        adapterReviewBook.onClickListener = this
    }

    /**
     * Code 1 opens another detail screen for listItems[position]; any other code is ignored.
     */
    override fun onClick(position: Int, code: Int) {
        when (code) {
            1 -> {
                val intent = Intent(this, BookDetailAct::class.java)
                intent.putExtra("book", listItems[position])
                startActivity(intent)
            }
        }
    }

    // Asks the user to join the e-library, or to renew an existing membership (status 3).
    internal fun dialogAction() {
        val title: String
        val dialogDesc: String
        val titleOk: String
        val titleCancel: String
        // The loaded e-library record takes priority over the detail's epustaka. Private libraries
        // get the request-to-join texts and public ones the join texts; memberStatus 3 gets the
        // renewal texts in both cases. With neither record, the texts are empty and a not-found
        // toast appears, and the sheet below is still built and shown.
        if (eLibraryModel != null) {
            if (eLibraryModel?.data?.epustakaIsPrivate!!) {
                if (eLibraryModel?.data?.memberStatus != 3) {
                    title = getString(R.string.request_join_member_pustaka)
                    dialogDesc = getString(R.string.request_join_member_pustaka_desc)
                    titleOk = getString(R.string.request_join)
                    titleCancel = getString(R.string.label_cancel)
                } else {
                    title = getString(R.string.label_request_renewal_membership)
                    dialogDesc = getString(R.string.label_request_renewal_membership_desc)
                    titleOk = getString(R.string.label_request_extend)
                    titleCancel = getString(R.string.label_cancel)
                }
            } else {
                if (eLibraryModel?.data?.memberStatus != 3) {
                    title = getString(R.string.label_member_join_epustaka)
                    dialogDesc = getString(R.string.label_member_join_epustaka_desc)
                    titleOk = getString(R.string.label_join)
                    titleCancel = getString(R.string.label_cancel)
                } else {
                    title = getString(R.string.label_request_renewal_membership)
                    dialogDesc = getString(R.string.label_request_renewal_membership_desc)
                    titleOk = getString(R.string.label_request_extend)
                    titleCancel = getString(R.string.label_cancel)
                }
            }
        } else {
            if (bookDetail.data.epustaka != null) {
                if (bookDetail.data.epustaka!!.epustakaIsPrivate) {
                    if (bookDetail.data.epustaka!!.memberStatus != 3) {
                        title = getString(R.string.request_join_member_pustaka)
                        dialogDesc = getString(R.string.request_join_member_pustaka_desc)
                        titleOk = getString(R.string.request_join)
                        titleCancel = getString(R.string.label_cancel)
                    } else {
                        title = getString(R.string.label_request_renewal_membership)
                        dialogDesc = getString(R.string.label_request_renewal_membership_desc)
                        titleOk = getString(R.string.label_request_extend)
                        titleCancel = getString(R.string.label_cancel)
                    }
                } else {
                    if (bookDetail.data.epustaka!!.memberStatus != 3) {
                        title = getString(R.string.label_member_join_epustaka)
                        dialogDesc = getString(R.string.label_member_join_epustaka_desc)
                        titleOk = getString(R.string.label_join)
                        titleCancel = getString(R.string.label_cancel)
                    } else {
                        title = getString(R.string.label_request_renewal_membership)
                        dialogDesc = getString(R.string.label_request_renewal_membership_desc)
                        titleOk = getString(R.string.label_request_extend)
                        titleCancel = getString(R.string.label_cancel)
                    }
                }
            } else {
                title = ""
                dialogDesc = ""
                titleOk = ""
                titleCancel = ""
                toast(this, getString(R.string.message_epustaka_data_not_found))
            }
        }
        bottomSheet = BottomSheetFragment.newInstance(
            title = title,
            description = dialogDesc,
            btnYes = titleOk,
            btnNo = titleCancel
        )

        // The sheet is not cancelable, so only its two buttons close it. Yes sends the join
        // request (code 4), and that response continues the borrow.
        bottomSheet?.isCancelable = false
        bottomSheet?.setListener(object : BottomSheetFragment.OnClickListener {
            override fun onYes() {
                joinMemberELibrary()
                bottomSheet?.dismiss()
                bottomSheet = null
            }

            override fun onCancel() {
                bottomSheet?.dismiss()
                bottomSheet = null
            }
        })

        bottomSheet?.show(supportFragmentManager, bottomSheet?.tag)
    }

    /**
     * Close-only sheet that the code-4 and 409 handlers show for private libraries.
     */
    private fun dialogInfo() {
        val title = getString(R.string.label_thanks)
        val dialogDesc = getString(R.string.label_request_join_epustaka_member_desc)
        val titleOk = getString(R.string.label_close)

        val bottomSheetInfo = BottomSheetInfo.newInstance(
            title = title,
            description = dialogDesc,
            btnCloseLabel = titleOk
        )

        bottomSheetInfo.setListener(object : BottomSheetInfo.OnClickListener {
            override fun onCancel() {
                bottomSheetInfo.dismiss()
            }
        })

        bottomSheetInfo.show(supportFragmentManager, bottomSheetInfo.tag)
    }

    /**
     * Close-only notice titled with the borrow label.
     */
    internal fun dialogCannotBorrow() {
        val title = getString(mam.reader.elibraryuhafiz.R.string.borrow)
        val description = getString(mam.reader.elibraryuhafiz.R.string.message_borrow_membership_in_borrow)
        val titleOk = getString(mam.reader.elibraryuhafiz.R.string.label_close)

        val bottomSheetInfo = BottomSheetInfo.newInstance(
            title = title,
            description = description,
            btnCloseLabel = titleOk
        )
        bottomSheetInfo.setListener(object : BottomSheetInfo.OnClickListener {
            override fun onCancel() {
                bottomSheetInfo.dismiss()
            }
        })
        bottomSheetInfo.show(supportFragmentManager, bottomSheetInfo.tag)
    }

    /**
     * Shown when no copies are left and memberStatus is 0.
     */
    private fun dialogCannotQueue() {
        val title = getString(mam.reader.elibraryuhafiz.R.string.queue)
        val description = getString(mam.reader.elibraryuhafiz.R.string.message_borrow_membership_in_queue)
        val titleOk = getString(mam.reader.elibraryuhafiz.R.string.label_close)

        val bottomSheetInfo = BottomSheetInfo.newInstance(
            title = title,
            description = description,
            btnCloseLabel = titleOk
        )
        bottomSheetInfo.setListener(object : BottomSheetInfo.OnClickListener {
            override fun onCancel() {
                bottomSheetInfo.dismiss()
            }
        })
        bottomSheetInfo.show(supportFragmentManager, bottomSheetInfo.tag)
    }

    /**
     * With isCheckBorrow true, the sheet is information-only, with a close label and no action
     * button. Otherwise the text gives the available copies for DRM books, taken from bookDetail
     * when eLibraryIdCheckBorrow is set and from res otherwise, or the unlimited text for non-DRM
     * books. Yes requests the borrow for res.id.
     */
    private fun dialogELibraryProfile(res: EpustakaModel.Data, isCheckBorrow: Boolean) {
        val title = res.epustakaName.toString()
        var description = ""
        buttonDialogTitleAction = getString(mam.reader.elibraryuhafiz.R.string.label_borrow_it)
        buttonDialogCloseAction = getString(mam.reader.elibraryuhafiz.R.string.label_cancel)
        description = if (isCheckBorrow) {
            // Information only: no borrow button is shown
            buttonDialogTitleAction = null
            buttonDialogCloseAction = getString(mam.reader.elibraryuhafiz.R.string.label_close)
            getString(mam.reader.elibraryuhafiz.R.string.label_check_borrow_book, res.epustakaName.toString())
        } else {
            if (bookDetail.data.usingDrm!!) {
                if (eLibraryIdCheckBorrow != null) getString(mam.reader.elibraryuhafiz.R.string.label_available_book, bookDetail.data.availableQty.toString())
                else getString(mam.reader.elibraryuhafiz.R.string.label_available_book, res.availableQty.toString())
            } else getString(mam.reader.elibraryuhafiz.R.string.label_available_book_unlimited)
        }


        bottomSheetWithLogo =
            BottomSheetWithLogo.newInstance(
                title,
                description,
                buttonDialogTitleAction,
                buttonDialogCloseAction.toString(),
                res.epustakaLogo,
                res.epustakaName
            )
        bottomSheetWithLogo?.setListener(object : BottomSheetWithLogo.OnClickListener {
            override fun onYes() {
                requestBorrow(res.id)
                bottomSheetWithLogo?.dismiss()
            }

            override fun onCancel() {
                bottomSheetWithLogo?.dismiss()
            }
        })
        bottomSheetWithLogo?.show(supportFragmentManager, bottomSheetWithLogo?.tag)

        dialogCheckBorrowIsShow = true
    }

    /**
     * Uses request code 9 with the book and e-library ids. Its response shows the queue message
     * and reloads the detail.
     */
    private fun createUserQueue() {
        val epustakaId = if (eLibraryModel != null) eLibraryModel?.data?.id
        else bookDetail.data.epustaka?.id

        val body = JsonObject()
        body.addProperty("book_id", bookId)
        body.addProperty("epustaka_id", epustakaId)
        viewModel.createUserQueue(9, body)
    }

    /**
     * Uses request code 5 for this book with the stored school id. Its response fills
     * eLibraryModel and reruns checkBorrowStatus.
     */
    private fun getELibraryList() {
        viewModel.getBorrowEpustaka(
            5,
            bookId.toString(),
            PreferenceManager.getInstance().getString("school_id", "")!!
        )
    }

    /**
     * Uses request code 4, with the stored user id as the only entry of user_ids. The code-4
     * branch of the borrowResponse observer continues from there.
     */
    private fun joinMemberELibrary() {
        val user = JsonArray()
        user.add(PreferenceManager.getInstance().getString("user_id", ""))

        val epustakaId = if (eLibraryModel != null) eLibraryModel?.data?.id
        else bookDetail.data.epustaka?.id

        val body = JsonObject()
        body.addProperty("epustaka_id", epustakaId)
        body.add("user_ids", user)

        viewModel.joinMemberELibrary(4, body)
    }

    /**
     * An id passed in takes priority over eLibraryModel's id, and organization_id is the stored
     * school id. Request code 1 goes to the borrow view model, which getBorrowResponse observes.
     * fromActionBorrow is set right after the request is sent.
     */
    internal fun requestBorrow(epustakaId: String? = null) {
        val id = epustakaId ?: eLibraryModel?.data?.id

        val body = JsonObject()
        body.addProperty("epustaka_id", id)
        body.addProperty("user_id", PreferenceManager.getInstance().getString("user_id", ""))
        body.addProperty("book_id", bookDetail.data.id)
        body.addProperty("organization_id", PreferenceManager.getInstance().getString("school_id", ""))

        viewModelBookBorrow.bookBorrow(1, body)
        fromActionBorrow = true
    }

    // Observes the book detail, borrow and e-library responses.
    private fun getBookDetailResponse(){

        // Code 0 with "404" leaves the screen; other error strings are ignored. Code 2 stores the
        // detail, applies a lastPage from the intent, requests a borrow check on the first load
        // only, fills the views and copies fields into the companion values. A detail with an
        // e-library catalog id also logs OPEN_CONTENT.
        viewModel.response.observe(this) {
            when(it.code){
                0-> {
                    // Error responses on this LiveData must carry a String; otherwise this cast
                    // throws.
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
                    if (lastPage > -1) {
                        bookDetail.data.lastPage = lastPage
                    }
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

        // Code 0 carries an error body, a plain message or something else; code 3 is the borrow
        // status, and code 4 is the join result.
        viewModel.borrowResponse.observe(this) {
            when (it.code) {
                0 -> {
                    when (val response = it.response) {
                        is ResponseBody -> {
                            val responseBody = response
                            val body = responseBody.byteStream().bufferedReader().readText()
                            try {
                                val jsonObject = JSONObject(body)
                                // Expects {"error": {"status": n, "message": {"error": text}}}. A
                                // missing key or invalid JSON ends in the catch and shows the
                                // network-problem toast instead. The message is toasted for every
                                // status.
                                val err = jsonObject.getJSONObject("error")
                                val status = err.getInt("status")
                                val msg =
                                    err.getJSONObject("message")
                                        .getString("error")
                                toast(this, msg)
                                when (status) {
                                    // On 409 the detail is reloaded, then the same continuation as
                                    // a successful join runs. Private libraries get the info
                                    // sheet. Public ones retry the borrow when stock allows, or in
                                    // every case for non-DRM books, and the stock list is fetched
                                    // while eLibraryId is still null.
                                    409 -> {
                                        getBookDetail()
                                        val isPrivateContent =
                                            eLibraryModel?.data?.epustakaIsPrivate
                                                ?: bookDetail.data.epustaka?.epustakaIsPrivate!!
                                        if (isPrivateContent) {
                                            dialogInfo()
                                        } else {
                                            if (bookDetail.data.usingDrm == true) {
                                                if (eLibraryIdCheckBorrow != null) {
                                                    if (bookDetail.data.availableQty > 0 && bookDetail.data.allQty > 0) {
                                                        requestBorrow(eLibraryId)
                                                    }
                                                } else {
                                                    if (eLibraryModel?.data?.availableQty!! > 0 && eLibraryModel?.data?.totalQty!! > 0) {
                                                        requestBorrow(eLibraryId)
                                                    }
                                                }
                                            } else {
                                                requestBorrow(eLibraryId)
                                            }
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
                // hasBorrowBefore defaults to false when missing. The borrowing library's id
                // replaces eLibraryId only while the book is borrowed.
                3 -> {
                    bookBorrow = it.response as BookBorrowModel
                    hasBorrow = bookBorrow?.data!!.hasBorrow
                    hasBorrowBefore = bookBorrow?.data?.hasBorrowBefore ?: false
                    if (hasBorrow) {
                        eLibraryId = bookBorrow?.data?.epustaka?.id
                    }
                    checkBorrowStatus()
                }

                // The detail reload is only requested here, so the private check below still reads
                // the current bookDetail and eLibraryModel.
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
                                // For a DRM book with eLibraryIdCheckBorrow set, 3 available
                                // copies of 5 borrow at once, while 0 of 5 do not.
                                if (bookDetail.data.availableQty > 0 && bookDetail.data.allQty > 0) {
                                    requestBorrow(eLibraryId)
                                }
                            } else {
                                if (eLibraryModel?.data?.availableQty!! > 0 && eLibraryModel?.data?.totalQty!! > 0) {
                                    requestBorrow(eLibraryId)
                                }
                            }
                        } else {
                            requestBorrow(eLibraryId)
                        }

                        if (eLibraryId == null) {
                            getELibraryList()
                        }
                        toast(this, (join.data?.message!!))
                    }
                }
            }
        }

        // Code 0 with "404" means the book is not available, so the screen exits. Code 5 stores
        // the library record and its catalog id, logs OPEN_CONTENT when that id exists, and reruns
        // checkBorrowStatus with the new stock.
        viewModel.epustakaResponse.observe(this){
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
                    epustakaCollectionId = eLibraryModel?.data?.epustakaCatalogId
                    if (eLibraryModel?.data?.epustakaCatalogId != null) {
                        PreferenceManager.getInstance().putString("qr_action_type", "OPEN_CONTENT")
                        inputActivityLog()
                    }
                    checkBorrowStatus()
                }

            }

        }
    }

    /**
     * Code 0 only logs. Code 10 replaces the review list and records whether the user already
     * reviewed. It labels the all-reviews button with the total count, hides the section when
     * there are no reviews, refreshes the review buttons, and ends the loading state if the
     * spinner is still visible.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun getReviewAndRatingResponse() {
        viewModel.reviewRatingResponse
            .observe(this, { response ->
                when(response.code){
                    0->{
                        log("Err", response.response as String)
                    }

                    10->{

                        ratingReviewModel = response.response as RatingReviewModel
                        userHasReview = ratingReviewModel?.meta?.hasUserRatedBefore?:false
                        /* data review */
                        listReview.clear()
                        listReview.addAll(ratingReviewModel!!.data as ArrayList<RatingReviewModel.Data>)

                        /* notifyDataSetChanged review */
                        adapterReviewBook.setDatas(listReview)
                        adapterReviewBook.notifyDataSetChanged()

                        /*  total review */
                        binding.btnAllReviewBookDetail.text =
                            "${getString(R.string.label_view_all_review_1)} (${ratingReviewModel?.meta?.total})"

                        if (listReview.isNullOrEmpty()) {
                            binding.llReviewBookDetail.visibility = View.GONE
                        } else {
                            binding.llReviewBookDetail.visibility = View.VISIBLE
                        }
                        checkSender() // cek buat pop up
                        // The spinner is shown by the -1 loading event of the reading requests, so
                        // the review response is what reveals the content.
                        if(binding.incPbLoading.pbLoading.isVisible){
                             loadingDone()
                        }

                    }
                }
            })
    }

    /**
     * Empty donor lists are ignored and any earlier model is kept. openBook routes through the
     * donor screen only once a non-empty list has arrived.
     */
    private fun getDonorListResponse() {
        bookDonorViewModel.responseBookDonatur.observe(this, {
            when (it.code) {
                11 -> {
                    val responseModel = it.response as UserFollowListModel
                    if (responseModel.data.isNotEmpty()) {
                        bookDonorModel = responseModel
                    }
                }
            }
        })
    }

    /**
     * Hides the content and the queue card and shows the spinner; loadingDone reverses this with
     * fade transitions.
     */
    private fun loading(){
        binding.svContent.visibility = View.GONE
        binding.cvQueueBookDetail.visibility = View.GONE
        binding.incPbLoading.pbLoading.visibility = View.VISIBLE

    }
    private fun loadingDone(){
        binding.root.transitionFade(binding.incPbLoading.pbLoading)
        binding.root.transitionFade(binding.svContent)
        binding.root.transitionFade(binding.cvQueueBookDetail)



    }

    /**
     * Code 9 toasts the queue message from the response and reloads the detail so the counts
     * update. Code 0 toasts the error unless it is "401".
     */
    private fun getCreateUserQueueResponse(){
        viewModel.userQueueResponse
            .observe(this, { response ->
                when(response.code){
                    9->{

                        val dataQueue = response.response as BookDetailModel
                        /*   message queue */
                        toast(dataQueue.data.message!!)
                        /* refresh loading */
                        getBookDetail()

                    }
                    0->{
                        val message = response.response as String
                        if (message != "401") {
                            toast(message)
                        }
                    }
                }
            })


    }

    // Sets the borrow button and related views to match whether the book is borrowed,
    // downloaded, queued or available.
    private fun checkBorrowStatus() {
        // Nothing is decided until bookDetail is loaded. After that, isBookDetailLoaded becomes
        // true, which stops the detail observer from requesting more borrow checks. checkSender
        // and configDonation run in both cases.
        if (this::bookDetail.isInitialized) {
            val isDRM = bookDetail.data.usingDrm!!
            val isEBookBorrowInitialized = bookBorrow?.data != null

            // A borrowed book shows the borrow row, and a non-DRM one drops both donate views. The
            // file name is derived as in onBorrowButton; the button reads Read when the file
            // exists and Download otherwise.
            if (hasBook()) { binding.llNotQueueBookDetail.visibility = View.VISIBLE
                if (bookDetail.data.usingDrm == false) {
                    binding.llDonateBookDetail.visibility = View.GONE
                    binding.btnDonateBookDetail.visibility = View.GONE
                }
                val fileName = if (isDRM) {
                    val fileNameFull = if (isEBookBorrowInitialized && bookBorrow?.data?.urlFile != null) {
                        bookBorrow?.data?.urlFile!!.substring(
                                startIndex = bookBorrow?.data?.urlFile!!.lastIndexOf("/") + 1,
                                endIndex = bookBorrow?.data?.urlFile!!.lastIndexOf(".mdrm") + 5,
                            )
                    } else {
                        null
                    }
                    fileNameFull.toString()
                } else {
                    val fileNameFull = if (isEBookBorrowInitialized && bookBorrow?.data?.urlFile != null) {
                        bookBorrow?.data?.urlFile!!.substring(
                                startIndex = bookBorrow?.data?.urlFile!!.lastIndexOf("/") + 1,
                            )
                    } else {
                        null
                    }
                    fileNameFull.toString()
                }
                val fileName2 = if (isDRM) {
                    fileName.replace(".mdrm", ".zip")
                } else {
                    fileName
                }
                // A file that is found also marks the shelf entry as downloaded, on an IO
                // coroutine that is not tied to the lifecycle.
                if (ContentAccess.getInstance().isAlreadyDownloaded(page = fileName2, getApplicationName(this))) {
                    CoroutineScope(Dispatchers.IO).launch {
                        shelfViewModel.updateDownloadStatusInShelf(
                            detailId = bookDetail.data.id ?: bookId.toString(),
                            isDownload = true,
                        )
                    }
                    binding.btnBorrowBookDetail.text = getString(R.string.read)
                    buttonDialogTitleAction = getString(R.string.read)
                    binding.btnBorrowBookDetail.setBackgroundResource(R.drawable.ripple_rounded_green)
                    hasRead = true
                } else {
                    binding.btnBorrowBookDetail.text = getString(R.string.download)
                    buttonDialogTitleAction = getString(R.string.download)
                    binding.btnBorrowBookDetail.setBackgroundResource(R.drawable.ripple_rounded_purple)
                    println("BORROW_STATUS : Unduh")
                    if (fromActionBorrow) {
                            sendNotify(tag = "borrowTheBook", response = true)
                    }
                }
            } else {
                if (isDRM) {
                    // When eLibraryIdCheckBorrow is set, stock comes from bookDetail; otherwise from
                    // eLibraryModel once it has loaded (its response runs this check again). A null
                    // count in a loaded model still throws on the non-null assertions.
                    if (eLibraryIdCheckBorrow != null) {
                        // For example, 3 available of 5 gives Borrow, 0 of 5 gives Queue, and 0 of
                        // 0 hides the borrow row in favour of the donate row. Other combinations,
                        // such as 2 of 0, leave the views as they were.
                        if (bookDetail.data.availableQty > 0 && bookDetail.data.allQty > 0) {
                            binding.llNotQueueBookDetail.visibility = View.VISIBLE
                            binding.llDonateBookDetail.visibility = View.GONE
                            binding.btnBorrowBookDetail.text = getString(R.string.borrow)
                            binding.btnBorrowBookDetail.setBackgroundResource(R.drawable.ripple_rounded_blue)
                        } else if (bookDetail.data.availableQty == 0 && bookDetail.data.allQty > 0) {
                            binding.llNotQueueBookDetail.visibility = View.VISIBLE
                            binding.llDonateBookDetail.visibility = View.GONE
                            binding.btnBorrowBookDetail.text = getString(R.string.queue)
                            binding.btnBorrowBookDetail.setBackgroundResource(R.drawable.button_orange_round)
                        } else if (bookDetail.data.availableQty == 0 && bookDetail.data.allQty == 0) {
                            binding.llNotQueueBookDetail.visibility = View.GONE
                            binding.llDonateBookDetail.visibility = View.VISIBLE
                        }
                    } else if (eLibraryModel != null) {
                        if (eLibraryModel?.data?.availableQty!! > 0 && eLibraryModel?.data?.totalQty!! > 0) {
                            binding.llNotQueueBookDetail.visibility = View.VISIBLE
                            binding.llDonateBookDetail.visibility = View.GONE
                            binding.btnBorrowBookDetail.text = getString(R.string.borrow)
                            binding.btnBorrowBookDetail.setBackgroundResource(R.drawable.ripple_rounded_blue)
                        } else if (eLibraryModel?.data?.availableQty == 0 && eLibraryModel?.data?.totalQty!! > 0) {
                            binding.llNotQueueBookDetail.visibility = View.VISIBLE
                            binding.llDonateBookDetail.visibility = View.GONE
                            binding.btnBorrowBookDetail.text = getString(R.string.queue)
                            binding.btnBorrowBookDetail.setBackgroundResource(R.drawable.button_orange_round)
                        } else if (eLibraryModel?.data?.availableQty == 0
                            && eLibraryModel?.data?.totalQty == 0
                        ) {
                            binding.llNotQueueBookDetail.visibility = View.GONE
                            binding.llDonateBookDetail.visibility = View.VISIBLE
                        }
                    }
                } else {
                    // Non-DRM books show the borrow row with donations hidden, and the button
                    // stays enabled unless isPrivate is true.
                    binding.llNotQueueBookDetail.visibility = View.VISIBLE
                    binding.llDonateBookDetail.visibility = View.GONE
                    binding.btnDonateBookDetail.visibility = View.GONE

                    binding.btnBorrowBookDetail.text = getString(R.string.borrow)
                    if (isPrivate) {
                        binding.btnBorrowBookDetail.isEnabled = false
                        binding.btnBorrowBookDetail.setBackgroundResource(R.drawable.button_primary_inactive)
                    } else {
                        binding.btnBorrowBookDetail.isEnabled = true
                        binding.btnBorrowBookDetail.setBackgroundResource(R.drawable.ripple_rounded_blue)
                    }
                }
            }
            isBookDetailLoaded = true
        } else {
            isBookDetailLoaded = false
        }

        checkSender()
        configDonation()
    }

    /**
     * The borrow test used throughout the screen. It reflects the last borrow-status response or
     * successful borrow.
     */
    private fun hasBook() = hasBorrow

    /**
     * Writes the borrowed book into the local shelf table, with the borrow end date reformatted
     * from the space-separated pattern into the ISO-style GMT pattern. If parsing fails, the raw
     * value is stored. Called on an IO coroutine after a successful borrow.
     */
    private suspend fun insertBorrowResponseIntoShelf() {

        val formatOriginal = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS", Locale("id", "ID"))
        val formatNew = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale("id", "ID"))
        formatNew.timeZone = TimeZone.getTimeZone("GMT")
        var newDate: String

        // Reformat the borrow end date as GMT; keep the raw value when it cannot be parsed
        try {
            newDate = formatOriginal.parse(bookBorrow?.data?.borrowEndDate.toString())?.let { formatNew.format(it) }.toString()
        } catch (e: ParseException) {
            newDate = bookBorrow?.data?.borrowEndDate.toString()
        }

        shelfViewModel.insertOrUpdateBooksInShelf(
            BookShelfTable(
                coverUrl = bookDetail.data.coverUrl,
                bookId = bookDetail.data.id ?: bookId.toString(),
                bookAuthor = bookDetail.data.bookAuthor,
                bookTitle = bookDetail.data.bookTitle.toString(),
                borrowKey = bookBorrow?.data?.borrowKey,
                eLibraryId = bookBorrow?.data?.epustakaId,
                fileExt = bookDetail.data.fileExt.toString(),
                urlFile = bookBorrow?.data?.urlFile.toString(),
                usingDrm = bookDetail.data.usingDrm ?: false,
                borrowEndDate = newDate
            )
        )
    }

    /**
     * Code -1 toggles the button between a disabled Borrowing state and enabled; code 0 handles
     * failures, and code 1 the borrow result.
     */
    private fun getBorrowResponse() {
        val liveResponse = viewModelBookBorrow.response

        liveResponse.observe(this) { helper ->
            when (helper.code) {
                0 -> {//onError
                    // A timeout re-checks the borrow status instead of showing an error; other
                    // errors toast the message and restore the Borrow button.
                    when (val errMessage = helper.response as String) {
                        "timeout" -> getCheckBorrowBook()
                        else -> {
                            toast(this, errMessage)
                            binding.btnBorrowBookDetail.isEnabled = true
                            binding.btnBorrowBookDetail.text = getString(R.string.borrow)
                        }
                    }
                }
                1 -> {//onSuccess
                    binding.btnBorrowBookDetail.isEnabled = true

                    val response = helper.response as BookBorrowModel
                    // Only a "SUCCESS" code counts; otherwise the server message is toasted and
                    // the button reset. On success the borrow state is set locally at once, the
                    // status and detail are requested again, the shelf row is written off the main
                    // thread, and BORROW is logged.
                    if (response.code == "SUCCESS") {
                        bookBorrow = response
                        eLibraryId = bookBorrow?.data?.epustakaId
                        hasBorrow = true
                        sendNotify("borrowTheBook", true)
                        getCheckBorrowBook()
                        isBorrowHere = true

                        // The borrow is stored in the shelf off the main thread so the UI updates
                        // here are not held up.
                        CoroutineScope(Dispatchers.IO).launch {
                            insertBorrowResponseIntoShelf()
                        }

                        getBookDetail()
                        PreferenceManager.getInstance().putString("qr_action_type", "BORROW")
                        inputActivityLog()
                    } else {
                        toast(this, response.message!!)
                        binding.btnBorrowBookDetail.text = getString(R.string.borrow)
                    }

                }
                -1 -> {//onLoading
                    when (val status = helper.response as Boolean) {
                        true -> {
                            binding.btnBorrowBookDetail.isEnabled = false
                            binding.btnBorrowBookDetail.text = getString(R.string.borrowing)
                        }
                        false -> binding.btnBorrowBookDetail.isEnabled = true
                    }

                }
            }
        }
    }

    /**
     * Builds the on-disk name, then starts the download service unless that file already exists.
     * For example, DRM book1.mdrm is checked as book1.zip. A non-DRM name without .pdf or .epub
     * gets the detail's extension, so book1 with fileExt pdf becomes book1.pdf.
     */
    private fun downloadFile() {
        var ext = ""

        val filename = if (bookDetail.data.usingDrm!!) {
            val path = bookBorrow?.data?.urlFile?.substring(bookBorrow?.data?.urlFile?.lastIndexOf("/")!!
                    ?.plus(1)!!, bookBorrow?.data?.urlFile?.lastIndexOf(".mdrm")!! + 5)
            path.toString()
        } else {
            bookBorrow?.data?.urlFile?.substring(bookBorrow?.data?.urlFile?.lastIndexOf("/")!!.plus(1).toInt()).toString()
        }

        if (bookDetail.data.usingDrm!!) {
            ext = if (filename.contains(".mdrm")) {
                filename.replace(".mdrm", ".zip")
            } else {
                filename.plus("..zip")
            }
        } else {
            if (!filename.contains(".pdf") && !filename.contains(".epub")) ext =
                filename.plus(".${bookDetail.data.fileExt}") else ext = filename
        }

        if (!ContentAccess.getInstance().isAlreadyDownloaded(ext, getApplicationName(this))) {
            // DRM URLs without an http prefix are treated as relative and get AppConfig.storageUrl
            // in front; non-DRM URLs are used as given.
            val urlFile = if (bookDetail.data.usingDrm!!) {
                val urlFinal = if (bookBorrow?.data?.urlFile!!.startsWith("http", true) ||
                    bookBorrow?.data?.urlFile!!.startsWith("https", true)) {
                    bookBorrow?.data?.urlFile?.substring(0)
                } else {
                    AppConfig.storageUrl + bookBorrow?.data?.urlFile?.substring(0)
                }

                urlFinal
            } else {
                bookBorrow?.data?.urlFile
            }

            println("url-file : $urlFile")

            val intent = Intent().apply {
                setClass(this@BookDetailAct, DownloadServicesBook::class.java)
                putExtra("out", urlFile)
                putExtra("id", bookBorrow?.data?.bookId)
                putExtra("using_drm", bookDetail.data.usingDrm!!)
                putExtra("ext", bookDetail.data.fileExt)
                putExtra("app_name", getApplicationName(this@BookDetailAct))
            }
            // processDownload stays true until setNotify sees COMPLETED or a failure status.
            startService(intent)
            processDownload = true
        } else {
            updateBookAfterDownload()
        }
    }

    // ################################permission###########################################
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // When the permission is granted, the app's directories are created before the download is
        // retried. A denied or empty result shows the download-failed toast.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == requestWritePermission) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                FileUtils.getInstance().createDirectories(getApplicationName(this))
                downloadFile()
            } else {
                toast(this, getString(R.string.download_failed))
            }
        }
    }

    /**
     * While a download is running, leaving the screen posts DownloadStatus(true) on the Notify
     * bus.
     */
    override fun onPause() {
        super.onPause()
        if (processDownload) Notify.send(DownloadStatus(true))
    }

    /**
     * Subscriptions are disposed first; after the superclass teardown, the download service is
     * stopped.
     */
    override fun onDestroy() {
        composite.dispose()
        super.onDestroy()
        stopService(Intent(this, DownloadServicesBook::class.java))
    }

    /**
     * Type 1 events carry a percent for the progress label, and type 2 events carry a status
     * string. STARTED shows the progress view. COMPLETED hides it, updates the button, clears
     * processDownload and reloads the detail and reviews. Any other status counts as a failure.
     */
    private fun setNotify() {
        composite.add(
            Notify.listen(
                DownloadResponse::class.java, NotifyProvider(),
                { response ->
                    when (response?.type) {
                        1 -> {
                            binding.incVProgressDownload.tvDownloadProgress.text =
                                "${(response.output as OnProgressDownload).percent}%"
                        }
                        2 -> {
                            when (response.output as String) {
                                "STARTED" -> {
                                    binding.incVProgressDownload.flDownloadProgressContent.visibility =
                                        View.VISIBLE
                                }
                                "COMPLETED" -> {
                                    binding.incVProgressDownload.flDownloadProgressContent.visibility = View.GONE
                                    updateBookAfterDownload()
                                    processDownload = false
                                    getBookDetail()
                                    getReviewRating()
                                }
                                else -> {
                                    binding.incVProgressDownload.flDownloadProgressContent.visibility = View.GONE
                                    processDownload = false
                                    // At most one failure toast appears per three seconds. With
                                    // internet (status 1) the text points to a missing file,
                                    // otherwise to the connection.
                                    if (!isToastVisible) {
                                        isToastVisible = true
                                        when (connectionStatus) {
                                            1 -> Toast.makeText(
                                                this,
                                                "Download gagal :(\nFile tidak ditemukan!",
                                                Toast.LENGTH_LONG
                                            ).show()
                                            else -> Toast.makeText(
                                                this,
                                                "Download gagal :(\nCoba untuk periksa koneksi jaringan internet Anda!",
                                                Toast.LENGTH_LONG
                                            ).show()
                                        }
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            isToastVisible =
                                                false
                                        }, 3000)
                                    }
                                }
                            }
                        }
                    }
                }, { error -> Log.e("Notify", error.message.toString()) }
            )
        )
    }

    /**
     * Switches the button to Read and updates the shelf only if the expected local file exists;
     * otherwise nothing changes.
     */
    private fun updateBookAfterDownload() {

        // DRM books are stored locally under the .zip name of their .mdrm file
        val fileName =
            if (bookDetail.data.usingDrm!!) bookBorrow?.data?.urlFile?.substring(
                bookBorrow?.data?.urlFile!!.lastIndexOf(
                    "/"
                ) + 1, bookBorrow?.data?.urlFile!!.lastIndexOf(".mdrm") + 5
            ).toString()
                .replace(".mdrm", ".zip") else bookBorrow?.data?.urlFile?.substring(
                bookBorrow?.data?.urlFile!!.lastIndexOf(
                    "/"
                ) + 1
            ).toString()


        val isDownloaded =
            ContentAccess.getInstance().isAlreadyDownloaded(fileName, getApplicationName())

        if (isDownloaded) {

            binding.btnBorrowBookDetail.setText(getString(R.string.read))
            binding.btnBorrowBookDetail.isClickable = true
            binding.btnBorrowBookDetail.isEnabled = true
            binding.btnBorrowBookDetail.setBackgroundResource(R.drawable.ripple_rounded_green)
            binding.incVProgressDownload.flDownloadProgressContent.visibility = View.GONE
            binding.btnBorrowBookDetail.invalidate()

            CoroutineScope(Dispatchers.IO).launch {
                shelfViewModel.updateDownloadStatusInShelf(
                    bookDetail.data.id ?: bookId.toString(),
                    true
                )
            }
        }
    }

    /**
     * DRM paths are cut right after .mdrm and prefixed with AppConfig.storageUrl when they do not
     * start with http, so dir/book1.mdrm?x becomes storageUrl plus dir/book1.mdrm. Non-DRM paths
     * are passed as given.
     */
    private fun openBook() {

        val path = if (bookDetail.data.usingDrm!!) {

            if (!bookBorrow?.data?.urlFile!!.startsWith(
                    "http", true
                )
            ) AppConfig.storageUrl + bookBorrow?.data?.urlFile?.substring(
                0, bookBorrow?.data?.urlFile!!.lastIndexOf(".mdrm") + 5
            ) else bookBorrow?.data?.urlFile?.substring(
                0, bookBorrow?.data?.urlFile!!.lastIndexOf(".mdrm") + 5
            )
        } else bookBorrow?.data?.urlFile

        // With a donor list, the donor screen opens first and receives everything needed to open
        // the book; an OK result reloads the donors. Without one, the book opens directly through
        // GlobalApp, using the e-library id from the detail or else eLibraryId.
        if (this::bookDonorModel.isInitialized) {

            startForActivityResultDonor.launch(
                Intent(this, DonaturListAct::class.java)
                    .putExtra("book_id", bookId)
                    .putExtra("epustaka_id", eLibraryId)
                    .putExtra("book_donatur", bookDonorModel)
                    .putExtra("book_detail", bookDetail)
                    .putExtra("borrow_key", bookBorrow?.data?.borrowKey)
                    .putExtra("url_file", path)
                    .putExtra("book_model", bookDetail.data)
                    .putExtra("page_resource", pageResourceMaterial)
                    .putExtra("list_duration_read", listReadDuration)
            )
        } else {

            GlobalApp.instance?.openBook(
                bookDetail.data.id!!,
                bookDetail.data.fileExt!!,
                bookDetail.data.epustakaId ?: eLibraryId.toString(),
                PreferenceManager.getInstance().getString("user_id", "")!!,
                bookBorrow?.data?.borrowKey.toString(), path.toString(),
                bookDetail.data.usingDrm!!, bookDetail.data, pageResourceMaterial,
                listReadDuration, false
            )
        }
    }

    /**
     * Empties the shown reviews before the rating result reloads them.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refresh() {

        listReview.clear()
        adapterReviewBook.notifyDataSetChanged()
    }

    /**
     * The review section is shown on every call, but its buttons appear only after a previous
     * borrow. An existing review gets the edit button (action 7); otherwise the new-review button
     * (action 6) appears. Both log REVIEW and return through the rating launcher, and the
     * listeners are set again on each call.
     */
    private fun checkSender() {

        with(binding) {

            flReviewBookDetail.visibility = View.VISIBLE

            if (hasBorrowBefore) {

                if (userHasReview) {

                    btReviewBookDetail.visibility = View.GONE

                    btEditReviewBookDetail.visibility = View.VISIBLE
                    btEditReviewBookDetail.setOnClickListener {

                        PreferenceManager.getInstance()
                            .putString("qr_action_type", "REVIEW")

                        inputActivityLog()

                        startForActivityResultRating.launch(
                            Intent(
                                this@BookDetailAct, DetailReviewAct::class.java
                            )
                                .putExtra("book", bookDetail)
                                .putExtra("action", 7)
                        )
                    }
                } else {

                    btEditReviewBookDetail.visibility = View.GONE

                    btReviewBookDetail.visibility = View.VISIBLE
                    btReviewBookDetail.setOnClickListener {

                        PreferenceManager.getInstance()
                            .putString("qr_action_type", "REVIEW")

                        inputActivityLog()

                        startForActivityResultRating.launch(
                            Intent(
                                this@BookDetailAct, DetailReviewAct::class.java
                            )
                                .putExtra("book", bookDetail)
                                .putExtra("action", 6)
                        )
                    }
                }
            } else {

                btEditReviewBookDetail.visibility = View.GONE
                btReviewBookDetail.visibility = View.GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Starts receiving connectivity changes while the screen is visible.
        provider.addListener(this)
    }

    override fun onStop() {
        super.onStop()

        // Stops the connectivity callbacks that onStart registered.
        provider.removeListener(this)
    }

    /**
     * Runs from init; both helpers take the DLS bar binding captured in setLayout.
     */
    private fun initView() {

        setupDLSBar(activity, layoutMdlsBinding, dlsViewModel)
        updateDLSToolbar(activity, layoutMdlsBinding)
    }

    /**
     * Both view models are scoped to this activity and created with the application factory.
     */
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

    private fun getResponse() {
        dlsViewModel.responseDLS.observe(this) {
            // Every DLS response first clears the stored "dls_password".
            PreferenceManager.getInstance().putString("dls_password", "")
            when (it.code) {
                0 -> rollbackMode(activity, layoutMdlsBinding, it.response as String)
                -2 -> rollbackMode(activity, layoutMdlsBinding, it.response as String)
                66 -> handleCheckEmail(activity, layoutMdlsBinding, dlsViewModel, (it.response as CheckEmailModel))
                // Code 201 asks the user to confirm the email, signs out of Google, resets the
                // base host to AppConfig.baseUrl and returns to the intro screen.
                201 -> {
                    toast(
                        activity,
                        "Please confirm your email."
                    )
                    GlobalApp.getInstance()?.googleSignOut()
                    PreferenceManager.getInstance().putString("base_url_host", AppConfig.baseUrl)
                    val intent = Intent(this@BookDetailAct, IntroAct::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                }
                // Code 55 carries either an API error, which rolls back with its message, or a
                // login-switch result.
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

        // Stores the status globally and applies it on the UI thread.
        dlsViewModel.connResponse.observe(this) {
            GlobalApp.connectionStatus = it
            runOnUiThread {
                observeConnectionLiveData(activity)
            }
        }

        // Only error responses (code 0) are acted on. A message containing 401 ends this screen
        // and opens the intro; other messages are toasted and logged.
        qrScanViewModel.response.observe(this) { it ->
            when (it.code) {
                0 -> {
                    val response = it.response
                    when (response) {
                        is String -> {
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

        viewModel.bookReadingResponse.observe(this) {
            when (it.code) {
                -1 -> if (it.response as Boolean) loading()
                // Durations are appended on each response, after being mapped to the model the
                // reader takes.
                19 -> {
                    val dur = it.response as BookReadingDurationModel
                    if (dur.data != null && dur.data!!.isNotEmpty()) {
                        val data = dur.data?.map { book ->
                            BookReadDurationModel(book.bookId, book.userId, book.page, book.duration)
                        } ?: emptyList()
                        listReadDuration.addAll(data)
                        log("BookReadDurations", "list read durations: $listReadDuration")
                    }
                }
                // PDF progress goes into the local reading table; other formats store the EPUB
                // locator under the EPUB last-read file name. init runs even when no progress data
                // came back.
                14 -> {
                    val bookReading = it.response as BookReadingProgressModel
                    if (bookReading.data != null) {
                        if (bookReading.data?.fileExt == "pdf") {
                            val bookReadingTable = BookReadingTable(
                                bookReading.data?.userId.toString(),
                                bookReading.data?.bookId.toString(),
                                bookReading.data?.bookTitle.toString(),
                                bookReading.data?.lastPage,
                                bookReading.data?.totalPage
                            )
                            bookReadingViewModel.insert(bookReadingTable)
                        } else {
                            storeFileJson(EpubAct.EPUB_LAST_READ_FILE_NAME, "${bookReading.data?.epubReadLocator}")
                        }
                    }
                    init()
                }
                // A 401 error, whether as a Retrofit response or as a message containing 401, ends
                // the screen and opens the intro. Other errors are only logged, and init is not
                // called on this path.
                0 -> {
                    val response = it.response
                    when (response) {
                        is Response<*> -> {
                            if (response.code() == 401) {
                                toast(this, getString(R.string.message_user_not_logged_in))
                                finish()
                                val intent = Intent(this@BookDetailAct, IntroAct::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(intent)
                            } else {
                                log("BOOKREADINGRESPONSE", "${response.errorBody()?.byteStream()?.bufferedReader()?.readText()}")
                            }
                        }
                        else -> {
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

        // A second observer on the same LiveData as in getBookDetailResponse, and each handles its
        // own codes. Code 15 confirms the bookmark upload, after which the local temporary
        // bookmarks are deleted.
        viewModel.response.observe(this) { it ->
            when (it.code) {
                15 -> {
                    // Drop the temporary bookmarks kept for this book and the current user
                    val bookId: String = (this@BookDetailAct.bookId ?: book.id).toString()
                    val userId = PreferenceManager.getInstance().getString("user_id", "")
                    tempBookmarksViewModel.deleteTempBookmarksById(bookId, userId.toString())
                }
            }
        }
    }


    /**
     * Screens opened from a link restart the landing screen with load_type 122 in a cleared task;
     * all other screens just finish.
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
     * TokenRevoke toasts the error and clears the session. IsNetworkResolved with false shows the
     * no-internet sheet unless it was answered recently. check_dls_udp is passed to the DLS
     * handler.
     */
    private fun initNotify() {
        getNotify(composite) {
            when (it.TAG) {
                "TokenRevoke" -> {
                    val model = it.response as ErrorModel
                    toast(this@BookDetailAct, model.error.message.toString())
                    toIntro()
                }
                "IsNetworkResolved" -> {
                    val isConnected = it.response as Boolean
                    if (!isConnected && !isConnectionFailConfirmed)
                        showDialogNoInternet()
                }
                "check_dls_udp" -> {
                    handleCheckDLSUDP(it, activity, layoutMdlsBinding, dlsViewModel)
                }

            }
        }
    }

    // Clears the stored preferences but keeps the network and host settings, then returns to the intro screen.
    private fun toIntro() {
        // Reads the network mode, the base and DLS hosts, the first-open flag and the user id
        // before clearing. Afterwards they are written back, except that the user id goes under
        // first_open_schoolservice_userid rather than user_id, so validateLogin then sees no
        // logged-in user.
        val preferences = PreferenceManager.getInstance()
        val old_mod = preferences.getInt("network_mode", 1)
        val old_url = preferences.getString("base_url_host", "")
        val dls_url = preferences.getString("dls_base_url_host", "")

        val old_open = preferences.getBool("first_open_schoolservices", false)
        val old_user_id = preferences.getString("user_id", "")
        GlobalApp.getInstance()?.googleSignOut()
        PreferenceManager.getBasePreference().edit().clear().apply()
        preferences.putInt("network_mode", old_mod)
        preferences.putString("base_url_host", old_url!!)
        preferences.putString("dls_base_url_host", dls_url!!)

        preferences.putBoolean("first_open_schoolservices", old_open)
        preferences.putString("first_open_schoolservice_userid", old_user_id!!)
        // The task is removed before the intro screen starts.
        finishAndRemoveTask()
        this@BookDetailAct.startActivity(Intent(this@BookDetailAct, IntroAct::class.java))
    }

    override fun statusBarColor(): Int {
        return R.color.colorWhite
    }

}
