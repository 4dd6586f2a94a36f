package mam.reader.ilibrary.book

import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.toast
import com.zalvivio.core.utils.connectivity.base.ConnectivityProvider
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.BookDetailModel
import com.zalvivio.ilibrarycore.model.EpustakaModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.dialog.BottomSheetFragment
import mam.reader.ilibrary.dialog.BottomSheetInfo
import mam.reader.ilibrary.dialog.BottomSheetWithLogo
import mam.reader.ilibrary.interfaces.OnClickListener

class BookDetailAct : BaseBindingActivity(), OnClickListener,
    ConnectivityProvider.ConnectivityStateListener {

    private var bookId: String? = null
    private var eLibraryIdCheckBorrow: String? = null
    private var fromActionBorrow = false
    private lateinit var bookDetail: BookDetailModel
    private var eLibraryModel: EpustakaModel? = null
    private var bottomSheet: BottomSheetFragment? = null
    private var bottomSheetWithLogo: BottomSheetWithLogo? = null
    private var buttonDialogTitleAction: String? = null
    private var buttonDialogCloseAction: String? = null
    private var dialogCheckBorrowIsShow = false

    companion object {
        /**
         * Companion fields are shared by every instance of this activity, so a value written by
         * one screen stays visible to the next.
         */
        var PENULIS: String? = null
        var JUDUL_BUKU: String? = null
        var TAHUN_PUBLISH: String? = null
        var NAMA_PENERBIT: String? = null
        var EISBN: String? = null
    }

    // Asks the user to join the e-library, or to renew an existing membership (status 3).
    private fun dialogAction() {
        val title: String
        val dialogDesc: String
        val titleOk: String
        val titleCancel: String
        if (eLibraryModel != null) {
            // The loaded e-library takes precedence; the book's own e-library is read only when
            // eLibraryModel is null.
            if (eLibraryModel?.data?.epustakaIsPrivate!!) {
                // A memberStatus of 3 switches the texts to renewing a membership; any other
                // value, including null, asks to join.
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
            // Fallback branch: membership rules come from the book detail's e-library, using the
            // same status-3 split as above.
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
                // With no e-library on either source, the title and button texts stay empty and a
                // toast is shown; the sheet is still built and shown below.
                title = ""
                dialogDesc = ""
                titleOk = ""
                titleCancel = ""
                toast(this, getString(R.string.message_epustaka_data_not_found))
            }
        }
        // Each call replaces the previous bottomSheet reference, and both buttons clear it again.
        bottomSheet = BottomSheetFragment.newInstance(
            title = title,
            message = dialogDesc,
            buttonYes = titleOk,
            buttonCancel = titleCancel
        )

        // The sheet can only be closed through its buttons, so one of the two listener paths
        // always runs and resets bottomSheet.
        bottomSheet?.isCancelable = false
        bottomSheet?.setListener(object : BottomSheetFragment.OnClickListener {
            override fun onYes() {
                // The join request is sent before dismissing, using whichever e-library id the
                // dialog was built from.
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

    private fun dialogInfo() {
        val title = getString(R.string.label_thanks)
        val dialogDesc = getString(R.string.label_request_join_epustaka_member_desc)
        val titleOk = getString(R.string.label_close)

        val bottomSheetInfo = BottomSheetInfo.newInstance(
            title = title,
            message = dialogDesc,
            buttonOk = titleOk
        )

        bottomSheetInfo.setListener(object : BottomSheetInfo.OnClickListener {
            override fun onOk() {
                bottomSheetInfo.dismiss()
            }
        })

        bottomSheetInfo.show(supportFragmentManager, bottomSheetInfo.tag)
    }

    private fun dialogCannotBorrow() {
        val title = getString(mam.reader.elibraryuhafiz.R.string.borrow)
        val description = getString(mam.reader.elibraryuhafiz.R.string.message_borrow_membership_in_borrow)
        val titleOk = getString(mam.reader.elibraryuhafiz.R.string.label_close)

        val bottomSheetInfo = BottomSheetInfo.newInstance(
            title = title,
            message = description,
            buttonOk = titleOk
        )
        bottomSheetInfo.setListener(object : BottomSheetInfo.OnClickListener {
            override fun onOk() {
                bottomSheetInfo.dismiss()
            }
        })
        bottomSheetInfo.show(supportFragmentManager, bottomSheetInfo.tag)
    }

    private fun dialogCannotQueue() {
        val title = getString(mam.reader.elibraryuhafiz.R.string.queue)
        val description = getString(mam.reader.elibraryuhafiz.R.string.message_borrow_membership_in_queue)
        val titleOk = getString(mam.reader.elibraryuhafiz.R.string.label_close)

        val bottomSheetInfo = BottomSheetInfo.newInstance(
            title = title,
            message = description,
            buttonOk = titleOk
        )
        bottomSheetInfo.setListener(object : BottomSheetInfo.OnClickListener {
            override fun onOk() {
                bottomSheetInfo.dismiss()
            }
        })
        bottomSheetInfo.show(supportFragmentManager, bottomSheetInfo.tag)
    }

    private fun dialogELibraryProfile(res: EpustakaModel.Data, isCheckBorrow: Boolean) {
        val title = res.epustakaName.toString()
        var description = ""
        buttonDialogTitleAction = getString(mam.reader.elibraryuhafiz.R.string.label_borrow_it)
        buttonDialogCloseAction = getString(mam.reader.elibraryuhafiz.R.string.label_cancel)
        // In check-borrow mode the action text is null, so the sheet shows only a close button and
        // onYes does not start a borrow.
        description = if (isCheckBorrow) {
            // Information only: no borrow button is shown
            buttonDialogTitleAction = null
            buttonDialogCloseAction = getString(mam.reader.elibraryuhafiz.R.string.label_close)
            getString(mam.reader.elibraryuhafiz.R.string.label_check_borrow_book, res.epustakaName.toString())
        } else {
            if (bookDetail.data.usingDrm!!) {
                // When eLibraryIdCheckBorrow is set, the count comes from the book detail rather
                // than from the e-library in res.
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
                // Borrows through the e-library in this dialog, overriding eLibraryModel inside
                // borrowBook.
                borrowBook(res.id)
                bottomSheetWithLogo?.dismiss()
            }

            override fun onCancel() {
                bottomSheetWithLogo?.dismiss()
            }
        })
        bottomSheetWithLogo?.show(supportFragmentManager, bottomSheetWithLogo?.tag)

        // Set only after the sheet has been handed to the fragment manager; it is never reset
        // here.
        dialogCheckBorrowIsShow = true
    }

    private fun createUserQueue() {
        // Same precedence as dialogAction: the loaded e-library first, otherwise the book's own
        // e-library; the id may still be null.
        val epustakaId = if (eLibraryModel != null) eLibraryModel?.data?.id
        else bookDetail.data.epustaka?.id

        val body = JsonObject()
        body.addProperty("book_id", bookId)
        body.addProperty("epustaka_id", epustakaId)
        // The first argument, 9, is passed unchanged to the view model together with the body.
        viewModel.createUserQueue(9, body)
    }

    private fun getELibraryList() {
        viewModel.getBorrowEpustaka(
            5,
            bookId.toString(),
            PreferenceManager.getInstance().getString("school_id", "")!!
        )
    }

    private fun joinMemberELibrary() {
        // user_ids is a JSON array, here holding only the stored user_id (empty string when
        // absent).
        val user = JsonArray()
        user.add(PreferenceManager.getInstance().getString("user_id", ""))

        // Chooses the e-library id the same way as createUserQueue, so join and queue target the
        // same e-library.
        val epustakaId = if (eLibraryModel != null) eLibraryModel?.data?.id
        else bookDetail.data.epustaka?.id

        val body = JsonObject()
        body.addProperty("epustaka_id", epustakaId)
        body.add("user_ids", user)

        viewModel.joinMemberELibrary(4, body)
    }

    private fun borrowBook(epustakaId: String? = null) {
        // An explicit id wins; without one the loaded e-library's id is used, and it can be null
        // when nothing is loaded.
        val id = epustakaId ?: eLibraryModel?.data?.id

        val body = JsonObject()
        body.addProperty("epustaka_id", id)
        body.addProperty("user_id", PreferenceManager.getInstance().getString("user_id", ""))
        // The book id comes from bookDetail, not from bookId, so bookDetail must be initialised
        // before this runs.
        body.addProperty("book_id", bookDetail.data.id)
        body.addProperty("organization_id", PreferenceManager.getInstance().getString("school_id", ""))

        viewModelBookBorrow.bookBorrow(1, body)
        // Set after the request is issued so the later borrow result can be tied to a user-started
        // borrow.
        fromActionBorrow = true
    }
}
