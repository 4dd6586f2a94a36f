package mam.reader.ilibrary.book

import android.view.View
import com.zalvivio.core.utils.connectivity.base.ConnectivityProvider
import com.zalvivio.core.utils.getApplicationName
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.BookBorrowModel
import com.zalvivio.ilibrarycore.model.BookDetailModel
import com.zalvivio.ilibrarycore.model.EpustakaModel
import com.zalvivio.ilibrarycore.utils.ContentAccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.interfaces.OnClickListener

class BookDetailAct : BaseBindingActivity(), OnClickListener, ConnectivityProvider.ConnectivityStateListener {

  private lateinit var bookDetail: BookDetailModel
  private var bookBorrow: BookBorrowModel? = null

  private var bookId: String? = null
  private var isPrivate: Boolean = false

  private var eLibraryModel: EpustakaModel? = null

  private var buttonDialogTitleAction = ""
  private var eLibraryIdCheckBorrow: String? = null
  private var isBookDetailLoaded = false

  private var fromActionBorrow = false
  private var hasRead = false
  private var hasBorrow = false

  // Sets the borrow button and related views to match whether the book is borrowed,
  // downloaded, queued or available.
  private fun checkBorrowStatus() {
    if (this::bookDetail.isInitialized) {
      // Non-null assertion: reaching this branch with usingDrm unset throws, so bookDetail must
      // carry a DRM flag before this runs.
      val isDRM = bookDetail.data.usingDrm!!
      val isEBookBorrowInitialized = bookBorrow?.data != null

      if (hasBook()) { binding.llNotQueueBookDetail.visibility = View.VISIBLE
        if (bookDetail.data.usingDrm == false) {
          binding.llDonateBookDetail.visibility = View.GONE
          binding.btnDonateBookDetail.visibility = View.GONE
        }
        val fileName = if (isDRM) {
          val fileNameFull = if (isEBookBorrowInitialized && bookBorrow?.data?.urlFile != null) {
            // Keeps the name from after the last slash through the ".mdrm" suffix;
            // lastIndexOf(".mdrm") + 5 ends just past that suffix. A URL without ".mdrm" gives an
            // end index of 4, which throws whenever the slash sits later than that.
            bookBorrow?.data?.urlFile!!.substring(
                startIndex = bookBorrow?.data?.urlFile!!.lastIndexOf("/") + 1,
                endIndex = bookBorrow?.data?.urlFile!!.lastIndexOf(".mdrm") + 5,
              )
          } else {
            null
          }
          // With no borrow URL this yields the text "null", which is then looked up as a file
          // name.
          fileNameFull.toString()
        } else {
          val fileNameFull = if (isEBookBorrowInitialized && bookBorrow?.data?.urlFile != null) {
            // Non-DRM files keep their full name after the last slash, extension included.
            bookBorrow?.data?.urlFile!!.substring(
                startIndex = bookBorrow?.data?.urlFile!!.lastIndexOf("/") + 1,
              )
          } else {
            null
          }
          fileNameFull.toString()
        }
        val fileName2 = if (isDRM) {
          // DRM downloads are stored locally as ".zip", so the lookup name swaps the suffix.
          // Example: ".../abc.mdrm" is looked up as "abc.zip".
          fileName.replace(".mdrm", ".zip")
        } else {
          fileName
        }
        if (ContentAccess.getInstance().isAlreadyDownloaded(page = fileName2, getApplicationName(this))) {
          // The shelf update runs on an IO coroutine not tied to this activity, so it is not
          // cancelled when the screen closes.
          CoroutineScope(Dispatchers.IO).launch {
            shelfViewModel.updateDownloadStatusInShelf(
              id = bookDetail.data.id ?: bookId.toString(),
              status = true,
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
          // Only a borrow started from this screen sends the refresh notification, so simply
          // opening a borrowed but undownloaded book stays quiet.
          if (fromActionBorrow) {
              sendNotify(action = "borrowTheBook", refresh = true)
          }
        }
      } else {
        if (isDRM) {
          // When eLibraryIdCheckBorrow is set, stock comes from bookDetail; otherwise from
          // eLibraryModel, which must then be loaded, because the non-null assertions throw on a
          // null model or count.
          if (eLibraryIdCheckBorrow != null) {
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
          } else {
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
          binding.llNotQueueBookDetail.visibility = View.VISIBLE
          binding.llDonateBookDetail.visibility = View.GONE
          binding.btnDonateBookDetail.visibility = View.GONE

          binding.btnBorrowBookDetail.text = getString(R.string.borrow)
          // Private books still show "borrow", but the button is disabled and greyed out.
          if (isPrivate) {
            binding.btnBorrowBookDetail.isEnabled = false
            binding.btnBorrowBookDetail.setBackgroundResource(R.drawable.button_primary_inactive)
          } else {
            binding.btnBorrowBookDetail.isEnabled = true
            binding.btnBorrowBookDetail.setBackgroundResource(R.drawable.ripple_rounded_blue)
          }
        }
      }
      // Recorded only after the views are set; when bookDetail is not yet initialized, the flag is
      // cleared and no view changes.
      isBookDetailLoaded = true
    } else {
      isBookDetailLoaded = false
    }

    // Runs even when bookDetail is not initialized, so these calls must cope with details that are
    // not yet loaded.
    checkSender()
    configDonation()
  }

  private fun hasBook() = hasBorrow
}
