package mam.reader.ilibrary.book

import android.Manifest
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.MocoHelpers
import com.zalvivio.core.utils.connectivity.base.ConnectivityProvider
import com.zalvivio.core.utils.getApplicationName
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.BookBorrowModel
import com.zalvivio.ilibrarycore.model.BookDetailModel
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.EpustakaModel
import com.zalvivio.ilibrarycore.utils.ContentAccess
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.book.adapter.BookDetailReviewAdapter
import mam.reader.ilibrary.book.adapter.BookRelationsAdapter
import mam.reader.ilibrary.donation.donation_program.DonationProgramDetailAct
import mam.reader.ilibrary.interfaces.OnClickListener

class BookDetailAct : BaseBindingActivity(),
    OnClickListener, ConnectivityProvider.ConnectivityStateListener {
    var bookId: String? = null
    var bookBorrow: BookBorrowModel? = null
    lateinit var bookDetail: BookDetailModel
    private lateinit var adapterBookRelationsAdapter: BookRelationsAdapter
    private lateinit var adapterReviewBook: BookDetailReviewAdapter
    private var eLibraryModel: EpustakaModel? = null
    private var listItems: ArrayList<BookModel> = ArrayList()
    private var requestWritePermission: Int = 0

    private fun getBookRelations() {
        // relatedBooks must not be null here; an empty list hides the related-books title and list
        // instead of leaving blank space.
        if (bookDetail.data.relatedBooks?.size!! > 0) {
            // Items are appended, so calling this twice without clearing listItems duplicates the
            // related books.
            listItems.addAll(bookDetail.data.relatedBooks as ArrayList<BookModel>)
            adapterBookRelationsAdapter.setDatas(listItems)
        } else {
            binding.apply {
                tvRelatedBookBookDetail.visibility = View.GONE
                rvBooksBookDetail.visibility = View.GONE
            }
        }
    }

    private fun getReviewRating() {
        // Requests reviews for this book with a limit of 10 starting at offset 0.
        viewModel.getReviewRatingBook(10, "$bookId", 10, 0)
    }

    private fun borrowBook() {
        // Nothing happens until bookBorrow has been set.
        bookBorrow?.let {
            // An owned book is opened if its file is already on the device, otherwise downloaded.
            if (hasBook()) {

                // DRM files keep their name up to and including the ".mdrm" extension
                val fileName: String = if (bookDetail?.data?.usingDrm!!) {
                    // For a name like ".../abc.mdrm?x=1" the end index is the position of ".mdrm"
                    // plus its 5 characters, giving "abc.mdrm" with anything after the extension
                    // cut off.
                    bookBorrow?.data?.urlFile?.substring(
                        bookBorrow?.data?.urlFile!!.lastIndexOf("/") + 1,
                        bookBorrow?.data?.urlFile!!.lastIndexOf(".mdrm") + 5
                    ).toString()

                } else {
                    bookBorrow?.data?.urlFile?.substring(
                        bookBorrow?.data?.urlFile!!.lastIndexOf("/") + 1
                    ).toString()
                }
                // The download check looks for the container name with ".zip" in place of ".mdrm";
                // a non-DRM name without ".mdrm" passes through unchanged.
                val container = fileName.replace(".mdrm", ".zip")
                if (ContentAccess.getInstance()
                        .isAlreadyDownloaded(container, this.getApplicationName())
                ) {
                    if (bookDetail != null) {
                        openBook()
                    }
                } else {
                    // From Android 11 (API 30) the download starts without asking for
                    // WRITE_EXTERNAL_STORAGE; below that the permission must already be granted or
                    // is requested here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        downloadFile()
                    } else if (MocoHelpers.getInstance()
                            .isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    ) {
                        downloadFile()
                    } else {
                        try {
                            // The request code is requestWritePermission, which stays 0 in this
                            // class, so a result handler must match on 0.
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
                // A loaded eLibraryModel takes precedence over the epustaka embedded in the book
                // detail; if neither is present the !! throws.
                val modelData: EpustakaModel.Data =
                    eLibraryModel?.data ?: bookDetail.data.epustaka!!
                if (bookDetail?.data?.usingDrm!!) {
                    if (modelData.hasJoin) {
                        val bookWarehouseQuantity: Int
                        if (eLibraryModel != null) {
                            // A missing available quantity in the eLibraryModel becomes -1, which
                            // matches neither branch below and falls through to the "not found"
                            // toast.
                            bookWarehouseQuantity = eLibraryModel!!.data!!.availableQty ?: -1
                        } else {
                            bookWarehouseQuantity = bookDetail.data.availableQty!!
                        }
                        when {
                            // Zero copies left: the member status decides the action, 1 creating a
                            // user queue, 2 or 3 showing the action dialog, 0 showing the
                            // cannot-queue dialog; any other status does nothing.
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
                            // At least one copy left, so the profile dialog opens without the
                            // join-only flag.
                            bookDetail!! != null && bookWarehouseQuantity > 0 -> {
                                dialogELibraryProfile(modelData, false)
                            }
                            else -> {
                                MocoApp.getAppContext()
                                    .toast(getString(R.string.message_epustaka_data_not_found))
                            }
                        }
                    } else {
                        // Not yet joined to this e-library, so the action dialog is shown instead
                        // of borrowing.
                        dialogAction()
                    }
                } else {
                    // Books without DRM skip the quantity and queue checks and go straight to the
                    // profile dialog.
                    dialogELibraryProfile(modelData, false)
                }
            }
        }
    }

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
                // The flag sent as "available_qty" is true only when the book uses DRM; a null
                // usingDrm counts as false.
                intent.putExtra("available_qty", bookDetail.data.usingDrm == true)
                intent.putExtra("load_from", 111)
                startActivity(intent)
            }

            btnBorrowBookDetail.setOnClickListener {
                // The action is chosen by comparing the button's current label with localized
                // strings, so the label must match one of these exactly or only borrowBook runs
                // without a stored action type.
                val textButton = binding.btnBorrowBookDetail.text
                when (textButton) {
                    getString(R.string.borrow) -> {
                        PreferenceManager.getInstance().putString("qr_action_type", "BORROW")
                    }
                    getString(R.string.queue) -> {
                        PreferenceManager.getInstance().putString("qr_action_type", "QUEUE")
                        // Queue and read are logged, borrow is not.
                        inputActivityLog()
                    }
                    getString(R.string.read) -> {
                        PreferenceManager.getInstance().putString("qr_action_type", "READ")
                        inputActivityLog()
                    }
                }
                // Runs for every label, after the action type has been stored.
                borrowBook()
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
                // The donate buttons store the same action type and open the same screen with the
                // whole book data.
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
     * Code 1 comes from the related-books adapter and opens a new detail screen for the tapped
     * book; other codes are ignored.
     */
    override fun onClick(position: Int, code: Int) {
        when (code) {
            1 -> {
                val intent = Intent(this, BookDetailAct::class.java)
                // position indexes listItems, so it must match the list last passed to the
                // related-books adapter.
                intent.putExtra("book", listItems[position])
                startActivity(intent)
            }
        }
    }

}
