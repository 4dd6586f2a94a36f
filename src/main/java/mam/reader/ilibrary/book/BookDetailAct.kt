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

class BookDetailAct : BaseBindingActivity(), OnClickListener,
    ConnectivityProvider.ConnectivityStateListener {

    private val viewModel: BookViewModel by viewModels()
    private val viewModelBookBorrow: BookBorrowViewModel by viewModels()
    private val bookReadingViewModel: BookReadingViewModel by viewModels {
        // BookReadingViewModel is built through the application-scoped AndroidViewModel factory,
        // so it gets the Application in its constructor instead of the default no-arg creation.
        ViewModelProvider.AndroidViewModelFactory(application)
    }
    private val shelfViewModel: ShelfViewModel by viewModels()
    private val bookDonorViewModel: BookDonaturViewModel by viewModels()
    private val provider: ConnectivityProvider by lazy {
        ConnectivityProvider.createProvider(applicationContext)
    }
    private val binding: ActivityBookDetailBinding by viewBinding(CreateMethod.INFLATE)
    private val dlsViewModel: DLSViewModel by viewModels()
    private val qrScanViewModel: QrScanViewModel by viewModels()
    private val notificationViewModel: NotificationViewModel by viewModels()
    private var layoutMdlsBinding: LayoutMdlsBinding? = null
    private var tempBookmarksViewModel: TempBookmarksViewModel? = null
    private var tempHighlightViewModel: TempHighlightViewModel? = null
    private var listReadDuration = arrayListOf<BookReadDurationModel>()
    private var listItems: ArrayList<BookModel> = ArrayList()
    private var bookDonorModel: UserFollowListModel? = null
    private var adapterBookRelationsAdapter: BookRelationsAdapter? = null
    private var book: BookModel? = null
    private var adapterReviewBook: BookDetailReviewAdapter? = null
    private lateinit var bookBorrow: BookBorrowModel
    internal lateinit var bookDetail: BookDetailModel
    private var ratingReviewModel: RatingReviewModel? = null
    private var listReview: ArrayList<RatingReviewModel.Data> = arrayListOf()
    private var activity: BaseBindingActivity? = null
    private var fromActionBorrow = false
    private var hasRead = false
    private var hasBorrowBefore = false
    private var isBorrowHere = false
    private var schoolId: String? = null
    private var isFromPushNotification = false
    private var bottomSheet: BottomSheetFragment? = null
    internal var bottomSheetWithLogo: BottomSheetWithLogo? = null
    private var connBottomSheet: BottomSheetFragment? = null
    private var fromEpustakaDetail: Boolean = false
    private var connectionStatus = 2
    private val marginSize = 16
    private var requestWritePermission = 1
    private var contentType: String? = null
    private var locationInfo: String? = null
    private var notificationId: String? = null
    private var bookId: String? = null
    private var epustakaCollectionId: String? = null
    private var lastPage = -1
    private var pageResourceMaterial: Int = 0
    private var eLibraryId: String? = null
    private var pathActionView: Int = 0
    private var eLibraryModel: EpustakaModel? = null
    private var dialogCheckBorrowIsShow: Boolean = false
    private var qrStatus: Boolean = false
    private var isPrivate: Boolean = false
    private var eLibraryIdCheckBorrow: String? = null
    private var fromActionView: Boolean = false
    private var fromLinkFeed: Boolean = false
    private var fromActionViewWithEpustaka: Boolean = false
    private var isBookDetailLoaded: Boolean = false
    private var buttonDialogCloseAction: String? = null
    private var buttonDialogTitleAction: String? = null
    private var isConnectionDialogShow: Boolean = false
    private var isToastVisible: Boolean = false
    private var isConnectionFailConfirmed: Boolean = false
    private var hasBorrow: Boolean = false
    private var processDownload: Boolean = false
    private var userHasReview: Boolean = false

    // Reloads the book detail and reviews once the rating screen returns OK
    private var startForActivityResultRating: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // After a rating is submitted, the detail and the reviews are fetched again so the
                // new rating and review show on screen.
                refresh()
                getBookDetail()
                getReviewRating()
            }
        }

    // Reloads the donor list once the donation screen returns OK
    private var startForActivityResultDonor: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                bookDonorViewModel.getBookDonaturList(11, bookId.toString(), 10, 0)
            }
        }

    private var composite: CompositeDisposable = CompositeDisposable()

    companion object {
        // These are companion fields, so they are shared by every BookDetailAct instance; opening
        // a second detail screen overwrites the values the first one set.
        var JUDUL_BUKU: String? = null
        var EISBN: String? = null
        var NAMA_PENERBIT: String? = null
        var PENULIS: String? = null
        var TAHUN_PUBLISH: String? = null
    }

    override fun setLayout(): View {
        // setLayout runs before setupUI, so layoutMdlsBinding is already set from the inflated
        // root when the UI is configured.
        layoutMdlsBinding = binding.mdls
        return binding.root
    }

    override fun setupUI(savedInstanceState: Bundle?) {
        activity = this
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.white)
        val title = getString(R.string.detail)
        setupToolbar(R.id.toolbar, true, title, android.R.color.white, 4f)
        // Extras must be read first, because the view models and the login callback use bookId,
        // notificationId and the other values taken from the intent.
        initExtras()
        setupViewModel()
        initNotify()
        // All network work waits for the login check, so nothing is fetched for a user who is not
        // logged in.
        validateLogin {
            // The notification is marked as read only when the screen was opened from one that
            // carried an id.
            if (notificationId != null)
                updateIsReadNotification()

            fromActionView()
            getResponse()
            validateTempBookmarksIsAvailable()
            validateTempHighlightIsAvailable()
            getData()
        }
    }

    private fun configDonation() {
        // bookDetail is lateinit, so reading it before the detail has loaded would throw; this
        // flag keeps the method a no-op until then.
        if (isBookDetailLoaded) {
            val donationFeature = resources.getBoolean(R.bool.donation_feature)
            if (donationFeature) {
                // The donate button is only considered for DRM books with a nonzero price; free or
                // non-DRM books leave both donate views as they are.
                if (bookDetail.data.usingDrm == true) {
                    if (bookDetail.data.price != 0) {
                        binding.btnDonateBookDetail.visibility = View.VISIBLE

                        // The donate banner and the "not queued" layout never show together; when
                        // the latter is visible the banner is forced hidden.
                        if (binding.llNotQueueBookDetail.visibility == View.VISIBLE)
                            binding.llDonateBookDetail.visibility = View.GONE
                        else {
                            // The banner appears only when the library has no copies at all, both
                            // available and total at 0. Other quantities leave its visibility
                            // unchanged rather than hiding it.
                            if (eLibraryModel?.data?.availableQty == 0 && eLibraryModel?.data?.totalQty == 0)
                                binding.llDonateBookDetail.visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                // With the donation feature switched off, both the button and the banner are
                // hidden whatever the book data says.
                binding.btnDonateBookDetail.visibility = View.GONE
                binding.llDonateBookDetail.visibility = View.GONE
            }
        }
    }

    private fun getData() {
        getBookReadingProgress()
        getBookReadingDurationsHistory()
    }

    private fun init() {
        getBookDetail()
        getBookDonorList()

        // Without an e-library id the screen fetches the library list itself; with one it is
        // treated as opened from an e-library detail and skips that call.
        if (eLibraryId == null) {
            getELibraryList()
            fromEpustakaDetail = false
        } else
            fromEpustakaDetail = true

        setNotify()
        getReviewRating()
        // The response observers are registered after the requests are started. This is safe only
        // if the view models hold the latest result for observers that attach later.
        getBorrowResponse()
        getBookDetailResponse()
        getCreateUserQueueResponse()
        getReviewAndRatingResponse()
        getDonorListResponse()

        // Sizes the cover view from the screen width, allowing for the 16-unit margin.
        getBookSize(this, binding.ivBookCoverBookDetail, marginSize)
        setupRecyclerViewBookRelations()
        setupRecyclerViewBookReview()
        initOnClick()
        initView()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_book_detail, menu)

        // Share and recommend entries are removed by resource flags. The safe calls make this a
        // no-op when the menu is null.
        if (!resources.getBoolean(R.bool.share_url_feature)) {
            menu?.removeItem(R.id.menu_share)
            menu?.removeItem(R.id.menu_share_story)
        }
        if (!resources.getBoolean(R.bool.social_friendship_feature)) {
            menu?.removeItem(R.id.menu_recommend)
        }

        // Returning true makes the inflated menu visible.
        return true
    }

}
