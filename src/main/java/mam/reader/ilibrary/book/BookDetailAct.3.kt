package mam.reader.ilibrary.book

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.getHtml
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.utils.toast
import com.zalvivio.core.utils.connectivity.base.ConnectivityProvider
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.BookDetailModel
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.EpustakaModel
import com.google.gson.JsonObject
import kotlinx.coroutines.Job
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.intro.IntroAct
import mam.reader.ilibrary.util.formatAsNumber

class BookDetailAct : BaseBindingActivity(), OnClickListener,
    ConnectivityProvider.ConnectivityStateListener {

    var bookId: String? = null
    private lateinit var schoolId: String
    private lateinit var contentType: String
    private var epustakaCollectionId: String? = null
    var eLibraryId: String? = null
    private var locationInfo: String? = null
    private var notificationId: String? = null
    private var isFromPushNotification: Boolean = false
    private var qrStatus: Boolean = false
    private var lastPage: Int = -1
    private var pageResourceMaterial: Int = 0
    private var fromLinkFeed: Boolean = false
    private lateinit var book: BookModel
    lateinit var bookDetail: BookDetailModel
    private var eLibraryModel: EpustakaModel? = null

    private var fromActionView: Boolean = false
    private var fromActionViewWithEpustaka: Boolean = false
    private var pathActionView: Int = 0
    private var eLibraryIdCheckBorrow: String? = null

    private fun inputActivityLog() {
        // The "" default covers only a missing key. If the stored value can be null, the !! below
        // throws.
        val actionType = PreferenceManager.getInstance().getString("qr_action_type", "")
        // A QR-activated session logs the incoming content type with source "QR". Otherwise it
        // logs a fixed "BOOK" entry from the app. Both use activity category 12.
        if (qrStatus) {
            getQrScanViewModel().updateActionLogs(
                activityCategoryTypeId = 12,
                activityName = contentType,
                linkId = epustakaCollectionId ?: "",
                activationCodeId = actionType!!,
                source = "QR",
                locationName = locationInfo ?: ""
            )
        } else {
            getQrScanViewModel().updateActionLogs(
                activityCategoryTypeId = 12,
                activityName = "BOOK",
                linkId = epustakaCollectionId ?: "",
                activationCodeId = actionType!!,
                source = "ANDROID_APP",
                locationName = locationInfo ?: ""
            )
        }
    }

    private fun updateIsReadNotification() {
        val obj = JsonObject().apply {
            // A null notificationId is written as the text "null", because it goes through string
            // templating.
            addProperty("notification_id", "$notificationId")
        }
        getNotificationViewModel().updateIsReadNotifications(-1, obj);
    }

    private fun initExtras() {
        if (intent != null && intent.hasExtra("from_notification")) {
            isFromPushNotification = intent.getBooleanExtra("from_notification", false)
        }
        if (intent != null && intent.hasExtra("notification_id")) {
            notificationId = intent.getStringExtra("notification_id")
        }
        if (intent != null && intent.hasExtra("book")) {
            // API 33 added the typed getSerializableExtra. Older releases need the untyped call
            // and a cast. On either path a missing or wrong-typed value throws at the cast.
            book = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("book", BookModel::class.java) as BookModel
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("book") as BookModel
            }
            // With "load_from" present the book arrived as a list entry whose identifier lives in
            // bookId. Otherwise its own id is the book id. A later "book_id" extra overrides
            // either value.
            bookId = if (intent.hasExtra("load_from")) {
                "${book.bookId}"
            } else {
                "${book.id}"
            }
        }

        if (intent != null && intent.hasExtra("book_id")) {
            // An explicitly null string extra becomes "" rather than null, so later "$bookId"
            // requests send an empty id instead of the text "null".
            bookId = (intent.getStringExtra("book_id") as String?) ?: ""
        }
        if (intent != null && intent.hasExtra("content_type")) {
            // contentType and schoolId are lateinit and set only from these extras. If the extra
            // is absent, any later read throws UninitializedPropertyAccessException.
            // inputActivityLog reads contentType on the QR path.
            contentType = (intent.getStringExtra("content_type") as String?) ?: ""
        }
        if (intent != null && intent.hasExtra("epustaka_collection_id")) {
            epustakaCollectionId = (intent.getStringExtra("epustaka_collection_id") as String?) ?: ""
        }
        if (intent != null && intent.hasExtra("school_id")) {
            schoolId = (intent.getStringExtra("school_id") as String?) ?: ""
        }
        if (intent != null && intent.hasExtra("location_info")) {
            locationInfo = (intent.getStringExtra("location_info") as String?) ?: ""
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
            // An empty "epustaka_id" means no e-library was chosen, so the list is fetched
            // instead. A non-empty id triggers a borrow-status check for the current bookId. That
            // uses whatever bookId the extras set above it, so "book_id" must be read first.
            if (eLibraryId == "") {
                eLibraryId = null
                getELibraryList()
            } else {
                eLibraryIdCheckBorrow = eLibraryId
                if (eLibraryIdCheckBorrow != null) {
                    getCheckBorrowBook()
                }
            }
            // eLibraryModel is not assigned anywhere in this method, so this prints whatever value
            // was already loaded.
            println("epustaka-data : ${eLibraryModel?.data?.hasJoin}")
        }

        Log.d("onInitExtras", "initExtras: $pageResourceMaterial")
        if (intent != null && intent.hasExtra("from_link_feed")) {
            fromLinkFeed = intent.getBooleanExtra("from_link_feed", false)
        }
    }

    /**
     * The user counts as logged in only when a non-blank "user_id" is stored. Otherwise this
     * screen closes and the intro screen opens as a fresh task, clearing the back stack, and
     * success is never called.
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

    private fun fromActionView() {
        val action: String? = intent?.action
        val data: Uri? = intent?.data
        // The segment count is recorded for any intent that carries data, even when the action is
        // not ACTION_VIEW.
        data?.run {
            pathActionView = pathSegments.size
        }
        // This reads data!! and pathSegments[1] only for ACTION_VIEW. A VIEW intent with no data,
        // or with fewer than two segments, throws here.
        if (Intent.ACTION_VIEW == action) {
            // Path segments: 1 = book id, 2 = e-library id, 3 = optional page
            if (data!!.pathSegments.size > 2) {
                fromActionViewWithEpustaka = true
                bookId = data.pathSegments[1]
                eLibraryIdCheckBorrow = data.pathSegments[2]
                eLibraryId = data.pathSegments[2]
                // A link with exactly three segments has no page, so reading index 3 throws
                // IndexOutOfBoundsException and the page falls back to 0. A non-numeric page still
                // throws NumberFormatException, which is not caught here.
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

    private fun setContent() {
        getBinding().apply {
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

            // Null and empty values both show "-". The same rule applies to ISBN and category
            // below.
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

            // bookDescription must be non-null here. The synopsis button is hidden only when the
            // text equals the placeholder description string.
            tvSynopsisBookDetail.text = getHtml(bookDetail.data.bookDescription!!)
            if (bookDetail.data.bookDescription.equals(getString(R.string.label_has_not_description))) {
                btnShowSynopsisBookDetail.visibility = View.GONE
            } else {
                btnShowSynopsisBookDetail.visibility = View.VISIBLE
            }

            getBookRelations()

            // DRM books have limited copies, so the queue and quantities are shown. Non-DRM books
            // have no copy limit, so they show the infinite label and hide the queue.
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
            // The rating views are left unchanged when there is no average rating.
            if (bookDetail.data.avgRating != null) {
                tvRatingBookDetail.text = bookDetail.data.avgRating.toString()
                rbRatingBookDetail.rating = bookDetail.data.avgRating ?: 0.0f
            }
        }
    }

    /**
     * The first argument to each view-model call (3, 2, 11) is an action code passed through to
     * the view model.
     */
    private fun getCheckBorrowBook(): Job = getViewModel().checkBorrowStatus(3, "$bookId")

    private fun getBookDetail(): Job =
        getViewModel().getBookDetail(2, "$bookId", eLibraryId)

    /**
     * Only the first page is requested: up to 10 donors, starting at offset 0.
     */
    private fun getBookDonorList(): Job = getBookDonorViewModel().getBookDonaturList(
        action = 11,
        bookId = "$bookId",
        limit = 10,
        offset = 0
    )

}
