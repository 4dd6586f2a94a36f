package mam.reader.ilibrary.book

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.getApplicationName
import com.zalvivio.core.utils.connectivity.base.ConnectivityProvider
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.BookBorrowModel
import com.zalvivio.ilibrarycore.model.BookDetailModel
import com.zalvivio.ilibrarycore.model.BookReadDurationModel
import com.zalvivio.ilibrarycore.model.RatingReviewModel
import com.zalvivio.ilibrarycore.model.UserFollowListModel
import com.zalvivio.ilibrarycore.utils.ContentAccess
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.GlobalApp
import mam.reader.ilibrary.book.adapter.BookDetailReviewAdapter
import mam.reader.ilibrary.databinding.LayoutMdlsBinding
import mam.reader.ilibrary.dls.setupDLSBar
import mam.reader.ilibrary.dls.updateDLSToolbar
import mam.reader.ilibrary.donation.donatur_list.DonaturListAct
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.shelf.more.DetailReviewAct

class BookDetailAct : BaseBindingActivity(), OnClickListener,
    ConnectivityProvider.ConnectivityStateListener {

    private lateinit var activity: BaseBindingActivity
    private lateinit var layoutMdlsBinding: LayoutMdlsBinding

    private lateinit var adapterReviewBook: BookDetailReviewAdapter

    lateinit var bookDetail: BookDetailModel
    var bookBorrow: BookBorrowModel? = null
    private lateinit var bookDonorModel: UserFollowListModel
    var bookId: String? = null
    var eLibraryId: String? = null

    private var hasBorrowBefore = false
    private var userHasReview = false

    private var listReadDuration: ArrayList<BookReadDurationModel> = arrayListOf()
    private var listReview: ArrayList<RatingReviewModel.Data> = arrayListOf()
    private var pageResourceMaterial = 0

    private lateinit var startForActivityResultRating: ActivityResultLauncher<Intent>
    private lateinit var startForActivityResultDonor: ActivityResultLauncher<Intent>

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


        // The lookup compares the derived file name with what is already stored locally, so a DRM
        // book is checked under its .zip name. Example: for "books/abc.mdrm" the name checked is
        // "abc.zip", and for a non-DRM "books/abc.epub" it is "abc.epub".
        val isDownloaded =
            ContentAccess.getInstance().isAlreadyDownloaded(fileName, getApplicationName())

        if (isDownloaded) {

            // The borrow button becomes "Read", is enabled again and the download progress overlay
            // is hidden.
            getBinding().btnBorrowBookDetail.setText(getString(R.string.read))
            getBinding().btnBorrowBookDetail.isClickable = true
            getBinding().btnBorrowBookDetail.isEnabled = true
            getBinding().btnBorrowBookDetail.setBackgroundResource(R.drawable.ripple_rounded_green)
            getBinding().incVProgressDownload.flDownloadProgressContent.visibility = View.GONE
            getBinding().btnBorrowBookDetail.invalidate()

            // The shelf record is updated on the IO dispatcher so the main thread is not blocked.
            // The book id falls back to bookId when the detail model has no id.
            CoroutineScope(Dispatchers.IO).launch {
                getShelfViewModel().updateDownloadStatusInShelf(
                    bookDetail.data.id ?: bookId.toString(),
                    true
                )
            }
        }
    }

    private fun openBook() {

        // For DRM books the URL is cut just after ".mdrm", which is 5 characters long, so any text
        // after that extension is dropped. A relative path gets AppConfig.storageUrl put in front,
        // and the "http" test ignores case. Non-DRM books use urlFile exactly as it is.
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

        // A known donor routes the open through DonaturListAct and passes everything needed to
        // open the book afterwards. Without a donor the book is opened directly.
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

            // The non-null assertions make this throw if id, fileExt or usingDrm is missing. If
            // the stored user id is absent, an empty string is passed.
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
     * The whole list is cleared at once, so a full data-set notification is used here.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refresh() {

        // The list is cleared before the adapter is notified, so the adapter never shows entries
        // that were removed.
        listReview.clear()
        adapterReviewBook.notifyDataSetChanged()
    }

    private fun checkSender() {

        with(getBinding()) {

            flReviewBookDetail.visibility = View.VISIBLE

            // Review buttons appear only after an earlier borrow. The edit button is shown when a
            // review already exists, and the new-review button is shown otherwise.
            if (hasBorrowBefore) {

                if (userHasReview) {

                    btReviewBookDetail.visibility = View.GONE

                    btEditReviewBookDetail.visibility = View.VISIBLE
                    btEditReviewBookDetail.setOnClickListener {

                        // The action type is saved before logging, so that inputActivityLog
                        // records this click as a review action.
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

        // The connectivity listener is added only while the activity is started and removed in
        // onStop, so no callbacks arrive once the activity is stopped.
        getProvider().addListener(this)
    }

    override fun onStop() {
        super.onStop()

        getProvider().removeListener(this)
    }

    private fun initView() {

        // The DLS bar is set up before the toolbar is updated, which keeps the two calls in that
        // order.
        setupDLSBar(activity, layoutMdlsBinding, getDlsViewModel())
        updateDLSToolbar(activity, layoutMdlsBinding)
    }
}
