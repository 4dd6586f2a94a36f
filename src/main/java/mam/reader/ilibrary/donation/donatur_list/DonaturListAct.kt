/*
 * Shows a paged list of users linked to a book, starting from a list passed in the intent. From
 * that list the user can open a profile, follow or unfollow someone through a confirmation bottom
 * sheet, open a donation program, or continue reading the book. Requests go through
 * BookDonaturViewModel with a numeric code, and getResponse routes each reply by that code: 1
 * replaces or patches the list, 2 appends a page, 3 and 4 confirm follow and unfollow, and 0 is
 * failure. onClick stores position and button, and the dialog, onYes and the reply handlers later
 * read them, so they must still point at the tapped row.
 */
package mam.reader.ilibrary.donation.donatur_list

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.snackBar
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.BookDetailModel
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.BookReadDurationModel
import com.zalvivio.ilibrarycore.model.ProfileModel
import com.zalvivio.ilibrarycore.model.UserFollowListModel
import com.google.gson.JsonObject

import java.util.ArrayList

import kotlin.math.ceil

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.GlobalApp
import mam.reader.ilibrary.databinding.ActivityDonaturListBinding
import mam.reader.ilibrary.dialog.BottomSheetWithIcon
import mam.reader.ilibrary.donation.donation_program.DonationProgramDetailAct
import mam.reader.ilibrary.donation.donatur_list.viewmodel.BookDonaturViewModel
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.profile.ProfileAct
import mam.reader.ilibrary.profile.adapter.UserFollowAdapter
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class DonaturListAct : BaseBindingActivity(), OnClickListener,
    BottomSheetWithIcon.OnClickListener {

    private val binding: ActivityDonaturListBinding by viewBinding(CreateMethod.INFLATE)
    private val bookDonaturViewModel: BookDonaturViewModel by viewModels { ViewModelFactory.getInstance() }

    private var bottomSheet: BottomSheetWithIcon? = null

    private lateinit var userFollowAdapter: UserFollowAdapter

    /**
     * Start index of the next page for load-more. It is advanced by limit on each page-append
     * reply and reset to limit after a full reload.
     */
    private var offset = 10
    /**
     * Page size sent with every list request, also used to work out which page a row falls in.
     */
    private var limit = 20
    /**
     * Upper bound checked before requesting another page.
     */
    private var total = 0
    /**
     * Row and button of the last tap, written by onClick. They select the dialog type, the row
     * changed in onYes and the page reloaded after a follow.
     */
    private var position = 0
    private var button = 0

    private var isFollow: Boolean = false
    private lateinit var bookDonaturModel: UserFollowListModel
    private lateinit var bookDetailModel: BookDetailModel
    private lateinit var bookId: String
    private lateinit var bookModel: BookModel
    private lateinit var epustakaId: String
    private lateinit var borrowKey: String
    private lateinit var urlFile: String
    private var pageResourceMaterial = 0
    private val listReadDuration = ArrayList<BookReadDurationModel>()

    override fun statusBarColor(): Int {
        return 0
    }

    override fun setLayout(): View {
        return binding.root
    }

    override fun setupUI(bundle: Bundle?) {
        // Order matters: initExtras must run before setupDonaturList reads bookDonaturModel, and
        // setupRvDonatur must create the adapter before the list, load-more and click wiring use
        // it.
        initExtras()
        initSwipeRefresh()
        setupRvDonatur()
        setupDonaturList()
        getResponse()
        loadMore()
        initOnClick()
    }

    private fun initExtras() {
        if (intent.extras != null) {
            if (intent.hasExtra("book_donatur")) {
                // From API 33 the typed overload is used; older versions cast the untyped result.
                // In both branches a missing value throws instead of yielding null.
                bookDonaturModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("book_donatur", UserFollowListModel::class.java)!!
                } else {
                    intent.getSerializableExtra("book_donatur") as UserFollowListModel
                }
            }

            if (intent.hasExtra("book_detail")) {
                bookDetailModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("book_detail", BookDetailModel::class.java)!!
                } else {
                    intent.getSerializableExtra("book_detail") as BookDetailModel
                }
            }

            if (intent.hasExtra("book_id")){
                val getBookId = intent.getStringExtra("book_id")
                // A null string extra is stored as empty. If the key is absent, the lateinit field
                // stays unset and reading it later throws.
                bookId = getBookId ?: ""
            }

            if (intent.hasExtra("epustaka_id")) {
                val getEpustakaId = intent.getStringExtra("epustaka_id")
                epustakaId = getEpustakaId ?: ""
            }

            if (intent.hasExtra("borrow_key")) {
                val getBorrowKey = intent.getStringExtra("borrow_key")
                borrowKey = getBorrowKey ?: ""
            }

            if (intent.hasExtra("url_file")) {
                val getUrlFile = intent.getStringExtra("url_file")
                urlFile = getUrlFile ?: ""
            }

            if (intent.hasExtra("book_model")) {
                bookModel =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getSerializableExtra("book_model", BookModel::class.java)!!
                    } else {
                        intent.getSerializableExtra("book_model") as BookModel
                    }
            }

            if (intent != null && intent.hasExtra("page_resource")) {
                pageResourceMaterial = intent.getIntExtra("page_resource", 0)
            }

            if (intent.hasExtra("list_duration_read")) {
                val arrayListDuration =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // The typed overload only checks that the value is an ArrayList, so the
                        // element type is an unchecked cast. The items are copied into the
                        // existing listReadDuration.
                        intent.getSerializableExtra(
                            "list_duration_read",
                            ArrayList::class.java
                        )!! as ArrayList<BookReadDurationModel>
                    } else {
                        intent.getSerializableExtra("list_duration_read") as ArrayList<BookReadDurationModel>
                    }
                listReadDuration.addAll(arrayListDuration)
            }

            // Runs whenever the intent has extras, so the "book_donatur" extra is required here.
            // The total falls back to the size of the passed list when the list has no meta.
            total = bookDonaturModel.meta?.total ?: bookDonaturModel.data.size
        }

    }

    private fun setupRvDonatur() {
        userFollowAdapter = UserFollowAdapter(
            7
        )

        binding.incRvDonatur.rvContent.layoutManager = LinearLayoutManager(this)
        binding.incRvDonatur.rvContent.adapter = userFollowAdapter

        // Row taps come back to onClick with the row position and a button id.
        userFollowAdapter.onClickListener = this
    }

    private fun setupDonaturList() {
        userFollowAdapter.setDatas(bookDonaturModel.data)
    }

    private fun initSwipeRefresh() {
        binding.incRvDonatur.swipeRv.setOnRefreshListener {
            refresh()
        }
    }

    private fun initOnClick() {
        binding.btnDonateBook.setOnClickListener {
            val intent = Intent(this, DonationProgramDetailAct::class.java).putExtra("load_from", 2)
            // Passes the detail's data, not the whole BookDetailModel, under "book_model".
            startActivity(intent.putExtra("book_model", bookDetailModel.data))
        }

        binding.btnNextRead.setOnClickListener {
            // Every argument after the ids comes from the intent extras, and the non-null
            // assertions throw if the book detail lacks an id, file extension or DRM flag. finish
            // closes this list once the reader is opened.
            GlobalApp.instance?.openBook(
                bookDetailModel.data.id!!,
                bookDetailModel.data.fileExt!!,
                epustakaId,
                PreferenceManager.instance.getString("user_id","")!!,
                borrowKey,
                urlFile,
                bookDetailModel.data.usingDrm!!,
                bookModel,
                pageResourceMaterial,
                listReadDuration,
                false
            )
            finish()
        }
    }

    private fun createUserFollow(userIdFollow: String) {
        // Sends {"user_id": id} with code 3, the code the create observer treats as success.
        val json = JsonObject()
        json.addProperty("user_id", userIdFollow)
        bookDonaturViewModel.createFollowDonatur(3, json)
    }

    private fun getBookDonaturList() {
        // Code 1 replies go to the branch that replaces or patches the list.
        bookDonaturViewModel.getBookDonaturList(1, bookId, limit, offset)
    }

    private fun getBookDonaturListMore() {
        // Code 2 replies are appended, and load-more uses this with the current offset.
        bookDonaturViewModel.getBookDonaturList(2, bookId, limit, offset)
    }

    private fun deleteUserFollow(followId: String) {
        val json = JsonObject()
        json.addProperty("id", followId)
        bookDonaturViewModel.deleteFollowDonatur(4, json)
    }

    private fun getResponse() {
        bookDonaturViewModel.responseBookDonatur.observe(this) {
            when (it.code) {
                1 -> {
                    val list = it.response as UserFollowListModel

                    // isFollow is set when a follow succeeds, so the first code 1 reply after a
                    // follow only patches the tapped row. Any other code 1 reply, such as a
                    // swipe refresh, replaces the whole list.
                    if (isFollow) {
                        updateUserFollowAdapter(list)
                        isFollow = false
                    } else {
                        setupUserFollowAdapter(list)
                    }
                }

                2 -> {
                    val list = it.response as UserFollowListModel
                    // Offset moves past the page just received before appending, e.g. 20 becomes
                    // 40 with limit 20.
                    offset += limit

                    userFollowAdapter.setLoaded()
                    userFollowAdapter.addData(list.data)
                }

                // Code 0 is the failure path for every request. It closes any open dialog and ends
                // the refresh and loading states, so a row already changed in onYes keeps its new
                // state.
                0 -> {
                    bottomSheet?.dismiss()
                    bottomSheet = null
                    binding.incRvDonatur.swipeRv.isRefreshing = false
                    userFollowAdapter.swipeRefresh(false)
                    userFollowAdapter.setLoaded()
                }
            }
        }

        // After a successful follow, isFollow is set before the page reload. The reload's code 1
        // reply then takes the patch path and copies the new followId into the tapped row.
        bookDonaturViewModel.responseCreateFollowDonatur.observe(this) {
            when (it.code) {
                3 -> {
                    isFollow = true
                    refreshDataPosition()

                    val rootView = findViewById<View>(android.R.id.content)
                    val messageSuccess = getString(R.string.follow_success)
                    snackBar(this, rootView, messageSuccess)
                }

                0 -> {
                    bottomSheet?.dismiss()
                    bottomSheet = null
                }
            }
        }

        // No reload follows an unfollow. The row's followed flag was already cleared in onYes, and
        // its followId keeps its earlier value.
        bookDonaturViewModel.responseDeleteFollowDonatur.observe(this) {
            when (it.code) {
                4 -> {
                    val rootView = findViewById<View>(android.R.id.content)
                    val messageSuccess = getString(R.string.unfollow_success)
                    snackBar(this, rootView, messageSuccess)
                }

                0 -> {
                    bottomSheet?.dismiss()
                    bottomSheet = null
                }
            }
        }
    }

    private fun setupUserFollowAdapter(userFollowList: UserFollowListModel) {
        // An empty reply leaves the shown rows, total and offset as they were and only stops the
        // spinner. A non-empty reply must carry meta, whose total it reads.
        if (userFollowList.data.isNotEmpty()) {
            total = userFollowList.meta?.total!!
            userFollowAdapter.loadMore(false)
            userFollowAdapter.setDatas(userFollowList.data)
            userFollowAdapter.swipeRefresh(false)
            // The next load-more request starts right after the first page, e.g. at 20 with limit
            // 20.
            offset = limit
        }

        binding.incRvDonatur.swipeRv.isRefreshing = false
    }

    private fun updateUserFollowAdapter(userFollowList: UserFollowListModel) {
        // Matches the stored row with the item of the same id in the reloaded page and copies its
        // followId, which a later unfollow sends as "id". If no item matches, the row is left
        // unchanged. Payload 4 asks the adapter for a partial rebind of that row.
        val profileModel = userFollowAdapter.listData[position] as ProfileModel.Data

        for (item in userFollowList.data) {
            if (item.id == profileModel.id) {
                log("Follow", "USER ID ${item.id}")
                profileModel.followId = item.followId
                userFollowAdapter.notifyItemChanged(position, 4)
                break
            }
        }

        binding.incRvDonatur.swipeRv.isRefreshing = false
    }

    private fun loadMore() {
        // The block runs when the list is scrolled near its end.
        userFollowAdapter.addSupportLoadMore(
            binding.incRvDonatur.rvContent,
            1
        ) {
            // More pages are requested only while the offset has not passed the total. That total
            // comes from meta.total, or from the size of the list passed in the intent when that
            // list has no meta.
            if (offset <= total) {
                userFollowAdapter.setLoading()
                getBookDonaturListMore()
            }
        }
    }

    override fun onClick(position: Int, button: Int) {
        // Every row is cast to ProfileModel.Data, so the adapter list must hold only that type.
        val profileModel = userFollowAdapter.listData[position] as ProfileModel.Data

        this.position = position
        this.button = button


        // Button 3 opens the profile. Any other id goes to callConfirmDialog, which only acts on 1
        // (follow) and 2 (unfollow).
        if (button == 3) {
            startActivity(
                Intent(this, ProfileAct::class.java)
                    .putExtra("user_id", profileModel.id)
            )
        } else {
            callConfirmDialog()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refresh() {
        // Requests the first page with code 1, so the reply replaces the whole list unless a
        // follow has just set isFollow.
        offset = 0
        userFollowAdapter.swipeRefresh(true)
        getBookDonaturList()
        userFollowAdapter.notifyDataSetChanged()
    }

    // Reloads the page that contains the item at the current position
    private fun refreshDataPosition() {
        // Page number from the 1-based row index, e.g. position 25 with limit 20 gives ceil(26 /
        // 20) = 2 and offset 40 - 20 = 20. Position 5 gives page 1 and offset 0.
        val nextPage = ceil(((position + 1).toDouble()) / (limit)).toInt()
        val offsetIndex = if (nextPage > 1) {
            (nextPage * limit) - limit
        } else {
            nextPage - 1
        }
        bookDonaturViewModel.getBookDonaturList(
            1,
            bookId,
            limit,
            offsetIndex
        )
    }

    private fun callConfirmDialog() {
        val model = userFollowAdapter.listData[position] as ProfileModel.Data
        // Both cases show the same sheet with different strings. The boolean is true for follow
        // and false for unfollow, and the unfollow sheet reuses the follow cancel text.
        when (button) {
            1 -> {
                val followDialogTitle = resources.getString(R.string.profile_info_user_follow_title)
                val followDialogDesc =
                    resources.getString(R.string.profile_info_user_follow_desc, model.name)
                val followDialogConfirm =
                    resources.getString(R.string.profile_info_user_follow_confirm)
                val followDialogCancel =
                    resources.getString(R.string.profile_info_user_follow_cancel)

                // The sheet is kept in a field so that onYes, onCancel and the failure branches
                // can dismiss it and clear the reference.
                bottomSheet = BottomSheetWithIcon.newInstance(
                    followDialogTitle,
                    followDialogDesc,
                    followDialogConfirm,
                    followDialogCancel,
                    true,
                    model.avatarUrl,
                    model.name
                )

                bottomSheet?.setListener(this)
                bottomSheet?.show(supportFragmentManager, bottomSheet?.tag)
            }

            2 -> {
                val unfollowDialogTitle =
                    resources.getString(R.string.profile_info_user_unfollow_title)
                val unfollowDialogDesc =
                    resources.getString(R.string.profile_info_user_unfollow_desc, model.name)
                val unfollowDialogConfirm =
                    resources.getString(R.string.profile_info_user_unfollow_confirm)
                val unfollowDialogCancel =
                    resources.getString(R.string.profile_info_user_follow_cancel)

                bottomSheet = BottomSheetWithIcon.newInstance(
                    unfollowDialogTitle,
                    unfollowDialogDesc,
                    unfollowDialogConfirm,
                    unfollowDialogCancel,
                    false,
                    model.avatarUrl,
                    model.name
                )

                bottomSheet?.setListener(this)
                bottomSheet?.show(supportFragmentManager, bottomSheet?.tag)
            }
        }
    }

    override fun onYes() {
        val profileModel = userFollowAdapter.listData[position] as ProfileModel.Data

        // The row is updated right away with payload 4, before the server replies, and the request
        // is sent with the id taken from the same row.
        when (button) {
            1 -> {
                createUserFollow(profileModel.id.toString())
                profileModel.followed = true
                userFollowAdapter.notifyItemChanged(position, 4)
            }

            2 -> {
                // Uses followId, which the row got either from the list reply or from the patch
                // after a follow.
                deleteUserFollow(profileModel.followId.toString())
                profileModel.followed = false
                userFollowAdapter.notifyItemChanged(position, 4)
            }
        }

        bottomSheet?.dismiss()
        bottomSheet = null
    }

    override fun onCancel() {
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    override fun onBackPressed() {
        // The result is set before super so the calling screen receives RESULT_OK when the user
        // leaves with back.
        setResult(RESULT_OK)

        super.onBackPressed()
    }

    companion object
}
