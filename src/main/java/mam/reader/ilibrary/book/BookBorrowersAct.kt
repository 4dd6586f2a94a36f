/*
 * Shows a paged list of users linked to one book (readers, borrowers or queue, chosen by the
 * load_from extra) and lets the user open a profile, follow or unfollow. getList, getList(offset)
 * and getListMore send requests through BookViewModel, tagged with code 2 for a fresh first page
 * and code 3 for an appended page. The observer in getResponse routes code 2 to
 * setupUserFollowAdapter, or to updateUserFollowAdapter after a follow, and routes code 3 to an
 * append that advances offset. Follow actions go through a confirmation bottom sheet, then to
 * UserFollowViewModel with codes 1 and 4. The fields offset, total, position, button and isFollow
 * are shared across these steps.
 */
package mam.reader.ilibrary.book

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.setPopupMenu
import com.zalvivio.core.utils.snackBar
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.ProfileModel
import com.zalvivio.ilibrarycore.model.UserFollowListModel
import com.google.gson.JsonObject

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.book.viewmodel.BookViewModel
import mam.reader.ilibrary.databinding.ActivityBookBorrowersBinding
import mam.reader.ilibrary.dialog.BottomSheetWithIcon
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.profile.ProfileAct
import mam.reader.ilibrary.profile.adapter.UserFollowAdapter
import mam.reader.ilibrary.profile.viewmodel.UserFollowViewModel
import mam.reader.ilibrary.util.formatAsNumber
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

/**
 * Lists the readers (load_from 5), borrowers (6) or queue (7) of a book,
 * with follow and unfollow actions for each user.
 */
class BookBorrowersAct : BaseBindingActivity(), OnClickListener, BottomSheetWithIcon.OnClickListener {

    private val binding: ActivityBookBorrowersBinding by viewBinding(CreateMethod.INFLATE)
    /**
     * Both view models come from the same factory; the integer passed with each request comes back
     * as the response code that getResponse switches on.
     */
    private val bookViewModel: BookViewModel by viewModels { ViewModelFactory.getInstance() }
    private val userFollowViewModel: UserFollowViewModel by viewModels { ViewModelFactory.getInstance() }

    /**
     * Created in initRecyclerView, which setupUI runs before getResponse, loadMore and any click
     * can touch the adapter.
     */
    private lateinit var userFollowAdapter: UserFollowAdapter

    /**
     * Holds the sheet currently on screen; it is set to null on every dismissal so a later
     * response or cancel does not act on a closed sheet.
     */
    private var bottomSheet: BottomSheetWithIcon? = null

    /**
     * Left uninitialized until the first getList, which uses that state to send an empty query
     * instead of reading the text field.
     */
    private lateinit var search: String
    /**
     * Index of the last clicked row in the adapter's full list; onYes, callConfirmDialog,
     * refreshDataPosition and updateUserFollowAdapter all read it.
     */
    private var position: Int = 0
    /**
     * Page size sent with every request and used to step offset.
     */
    private var limit: Int = 10

    /**
     * Taken from meta.total of a non-empty first page; loadMore stops requesting once offset
     * passes it.
     */
    private var total: Int = 0
    /**
     * Last clicked button: 3 opens the profile, 1 asks to follow and 2 asks to unfollow.
     */
    private var button: Int = 0
    /**
     * Only 5, 6 and 7 are handled; any other value leaves the toolbar without a title and sends no
     * request.
     */
    private var loadFrom: Int = 0
    /**
     * Start index of the next page to fetch: 0 before a fresh load, limit after a non-empty first
     * page, then plus limit for each appended page.
     */
    private var offset: Int = 0
    private var bookId: String = ""
    /**
     * Passed with every request; it is null unless the internal filter sets it from the stored
     * school_id.
     */
    private var schoolId: String? = null

    /**
     * The count item is disabled so it only displays text; while it is null,
     * setupUserFollowAdapter skips the title update.
     */
    private var menuItem: MenuItem? = null
    private var isFollow: Boolean = false


    companion  object{}

    override fun setLayout(): View = binding.root

    /**
     * initExtras must run first because the toolbar title and every request depend on loadFrom and
     * bookId.
     */
    override fun setupUI(savedInstanceState: Bundle?) {
        initExtras()
        setupToolbar()
        hideSortFeature()
        initRecyclerView()
        initSwipeRefresh()
        getList()
        initOnClick()
        getResponse()
        loadMore()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_count, menu)
        menuItem = menu?.findItem(R.id.menu_count)
        menuItem?.isEnabled = false
        return true
    }

    /**
     * Home closes the screen, and the item is still passed to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Missing extras leave the defaults, so without load_from the screen shows no title and loads
     * nothing.
     */
    private fun initExtras() {
        if(intent != null) {
            if (intent.hasExtra("load_from")) {
                loadFrom = intent.extras?.getInt("load_from")!!
            }

            if (intent.hasExtra("book_id")) {
                bookId = intent.extras?.getString("book_id")!!
            }
        }
    }

    private fun setupToolbar() {
        when (loadFrom) {
            6 -> {
                val title = getString(R.string.title_list_of_borrowers)
                setupToolbar(R.id.toolbar,true,title,android.R.color.white, 4f)
            }

            5 -> {
                val title = getString(R.string.title_list_of_readers)
                setupToolbar(R.id.toolbar, true, title, android.R.color.white, 4f)
            }

            7 -> {
                val title = getString(R.string.label_queue_list)
                setupToolbar(R.id.toolbar, true, title, android.R.color.white, 4f)
            }
        }
    }

    /**
     * With the sort button gone, its filter menu cannot be opened, so schoolId stays null.
     */
    private fun hideSortFeature() {
        binding.idSortUser.visibility = View.GONE
    }

    private fun initRecyclerView() {
        // Row clicks come back to onClick through the listener set below.
        userFollowAdapter = UserFollowAdapter(1)
        binding.incRvBookBorrowers.rvContent.layoutManager = LinearLayoutManager(this)
        binding.incRvBookBorrowers.rvContent.adapter = userFollowAdapter
        userFollowAdapter.onClickListener = this
    }

    private fun initSwipeRefresh() {
        binding.incRvBookBorrowers.swipeRv.setOnRefreshListener { refresh() }
    }

    /**
     * Code 1 makes the observer reload the page that holds the clicked row, so its new followId
     * can be picked up.
     */
    private fun createUserFollow(userId: String) {
        val request = JsonObject()
        request.addProperty("user_id", userId)

        userFollowViewModel.createUserFollow(1, request)
    }

    /**
     * Loads a fresh first page with code 2 from the field offset; readers (5) and borrowers (6)
     * call the same method and differ only in the sixth argument.
     */
    private fun getList() {
        search = if (!this::search.isInitialized) "" else binding.etSearchUser.text.toString().trim()

        when (loadFrom) {
            6 -> {
                bookViewModel.getBorrowerList(2, search, limit, offset, bookId, null, schoolId)
            }

            5 -> {
                bookViewModel.getBorrowerList(2, search, limit, offset, bookId, true, schoolId)
            }

            7 -> {
                bookViewModel.getBookQueueList(2, search, bookId, limit, offset, schoolId)
            }
        }
    }

    /**
     * Same as getList but starts at the given offset and leaves the field unchanged, so later
     * paging is not moved; its code-2 response still goes through the isFollow check.
     */
    private fun getList(offset: Int) {
        search = if (!this::search.isInitialized) "" else binding.etSearchUser.text.toString().trim()

        when (loadFrom) {
            6 -> {
                bookViewModel.getBorrowerList(2, search, limit, offset, bookId, null, schoolId)
            }

            5 -> {
                bookViewModel.getBorrowerList(2, search, limit, offset, bookId, true, schoolId)
            }

            7 -> {
                bookViewModel.getBookQueueList(2, search, bookId, limit, offset, schoolId)
            }
        }
    }

    /**
     * Uses the search value stored by the last getList rather than the current text, so appended
     * pages keep the query of the list already shown.
     */
    private fun getListMore() {
        when (loadFrom) {
            6 -> {
                bookViewModel.getBorrowerList(3, search, limit, offset, bookId, null, schoolId)
            }

            5 -> {
                bookViewModel.getBorrowerList(3, search, limit, offset, bookId, true, schoolId)
            }

            7 -> {
                bookViewModel.getBookQueueList(3, search, bookId, limit, offset, schoolId)
            }
        }
    }

    /**
     * Sends the row's followId; the code-4 response only shows a snackbar and does not reload the
     * list.
     */
    private fun deleteUserFollow(followId: String) {
        val request = JsonObject()
        request.addProperty("id", followId)

        userFollowViewModel.deleteUserFollow(4, request)
    }

    private fun getResponse() {
        userFollowViewModel.getResponse().observe(this) {
            // Code 0 closes any open sheet, 1 (follow) reloads the clicked row's page and
            // confirms, and 4 (unfollow) only confirms.
            when (it.code) {
                0 -> {
                    bottomSheet?.dismiss()
                    bottomSheet = null
                }

                1 -> {
                    refreshDataPosition()
                    snackBar(this, findViewById(android.R.id.content), resources.getString(R.string.follow_success))

                }

                4 -> snackBar(this, findViewById(android.R.id.content), resources.getString(R.string.unfollow_success))
            }
        }

        bookViewModel.response.observe(this) {
            when (it.code) {
                -1 -> {
                    // The loading flag drives the swipe spinner only for fresh loads, not while
                    // the adapter is appending a page.
                    if (!userFollowAdapter.loadMore) {
                        binding.incRvBookBorrowers.swipeRv.isRefreshing = it.response as Boolean
                    }
                }

                2 -> {
                    val userFollowListModel = it.response as UserFollowListModel

                    if(isFollow){
                        updateUserFollowAdapter(userFollowListModel)
                        isFollow = false
                    }else{
                        setupUserFollowAdapter(userFollowListModel)
                    }
                }

                3 -> {
                    val userFollowListModel = it.response as UserFollowListModel
                    // The offset grows only after a page arrives; with limit 10 it goes 10, 20, 30
                    // as pages append.
                    offset += limit
                    userFollowAdapter.setLoaded()
                    userFollowAdapter.addData(userFollowListModel.data)
                }

                0 -> {
                    // Errors are only logged; the list keeps what it already had.
                    log("Error", it.response as String)
                }
            }
        }
    }

    /**
     * Replaces the whole list. A non-empty page sets total and resets offset to limit; an empty
     * one clears the list and shows empty-state text that matches loadFrom.
     */
    private fun setupUserFollowAdapter(userFollowListModel: UserFollowListModel) {
        if (userFollowListModel.data.isNotEmpty()) {
            total = userFollowListModel.meta?.total!!
            userFollowAdapter.loadMore(false)
            userFollowAdapter.swipeRefresh(false)
            userFollowAdapter.setDatas(userFollowListModel.data)
            offset = limit
        }

        if (userFollowListModel.data.isEmpty()) {
            total = 0
            userFollowAdapter.swipeRefresh(false)
            userFollowAdapter.setDatas(userFollowListModel.data)
            binding.llEmpty.visibility = View.VISIBLE
            when (loadFrom) {
                6 -> {
                    binding.tvUserListNoData.text = getString(R.string.label_is_not_borrowed)
                    binding.userListTvNoDataDesc.text = getString(R.string.label_label_is_not_borrowed_desc)
                }

                5 -> {
                    binding.tvUserListNoData.text = getString(R.string.label_no_readers_yet)
                    binding.userListTvNoDataDesc.text = getString(R.string.label_no_readers_yet_desc)
                }

                7 -> {
                    binding.ivUserListNoData.setImageResource(R.drawable.ic_moco_queue_black)
                    binding.tvUserListNoData.text = getString(R.string.label_no_queue)
                    binding.userListTvNoDataDesc.text = getString(R.string.label_no_queue_desc)
                }

            }
        } else {
            binding.llEmpty.visibility = View.GONE
        }

        menuItem?.apply {
            // For example, a meta total of 25 gives the formatted number followed by the
            // label_user string.
            title = "${userFollowListModel.meta?.total?.formatAsNumber()} ${getString(R.string.label_user)}"
        }
    }

    /**
     * Finds the clicked row's user in the reloaded page and copies its followId onto the existing
     * row, so a later unfollow has an id to delete; other rows are left untouched.
     */
    private fun updateUserFollowAdapter(userFollowListModel: UserFollowListModel) {
        val profileData = userFollowAdapter.getListData()[position] as ProfileModel.Data

        for (data in userFollowListModel.data){
            if (data.id == profileData.id){
                log("Follow Data","USER ID ${data.id}")
                profileData.followId = data.followId
                userFollowAdapter.notifyItemChanged(position, 4)
                break
            }
        }
    }

    private fun initOnClick() {
        // Each filter choice resets offset so the request starts from the first page.
        binding.idSortUser.setOnClickListener {
            setPopupMenu(this, binding.idSortUser, R.menu.menu_filter_reader){
                when(it.itemId) {
                    R.id.menu_internal -> {
                        offset = 0
                        schoolId = PreferenceManager.getInstance().getString("school_id", "")
                        getList()
                    }

                    R.id.menu_public -> {
                        offset = 0
                        schoolId = null
                        getList()
                    }
                }

            }
        }

        binding.idSearchUser.setOnClickListener {
            offset = 0
            getList()
        }

        // Returning false lets the keyboard's default handling of the action continue.
        binding.etSearchUser.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                offset = 0
                getList()
            }

            false
        }
    }

    private fun loadMore() {
        // Runs when scrolling nears the end. With total 25 and limit 10, offsets 10 and 20 request
        // pages; at 30 the check fails and paging stops.
        userFollowAdapter.addSupportLoadMore(binding.incRvBookBorrowers.rvContent, 1) {
            if (offset <= total) {
                userFollowAdapter.setLoading()
                getListMore()
            }
        }
    }

    /**
     * The index and button are stored because the bottom-sheet callbacks do not carry them.
     */
    override fun onClick(position: Int, button: Int) {
        val data = userFollowAdapter.getListData()[position] as ProfileModel.Data
        this.position = position
        this.button = button

        if (button == 3) {
            startActivity(Intent(this, ProfileAct::class.java).putExtra("user_id", data.id))
        } else {
            callConfirmDialog()
        }
    }


    /**
     * Resets paging and puts the adapter into its refresh state before reloading the first page.
     */
    private fun refresh() {
        offset = 0
        userFollowAdapter.swipeRefresh(true)
        getList()
    }

    // Reloads the page that contains the current position
    private fun refreshDataPosition() {
        // Position 23 with limit 10 gives pages 3 and offset 20, the page holding row 23; any
        // position under 10 gives pages 1 and offset 0.
        val pages = Math.ceil((position.toDouble() + 1) / limit).toInt()
        var offset = 0

        if(pages > 1) {
            offset = (pages * limit) - limit
        }else {
            offset = pages - 1
        }

        getList(offset)
    }

    private fun callConfirmDialog() {
        val data = userFollowAdapter.getListData()[position] as ProfileModel.Data
        // Follow (1) and unfollow (2) show sheets that share the cancel label and differ in text
        // and in the boolean argument; other buttons show nothing.
        when (button) {
            1 -> {
                bottomSheet = BottomSheetWithIcon.newInstance(
                    resources.getString(R.string.profile_info_user_follow_title),
                    resources.getString(R.string.profile_info_user_follow_desc, data.name),
                    resources.getString(R.string.profile_info_user_follow_confirm),
                    resources.getString(R.string.profile_info_user_follow_cancel),
                    true,
                    data.avatarUrl,
                    data.name
                )

                bottomSheet?.setListener(this)
                bottomSheet?.show(supportFragmentManager, bottomSheet?.tag)
            }

            2 -> {
                bottomSheet = BottomSheetWithIcon.newInstance(
                    resources.getString(R.string.profile_info_user_unfollow_title),
                    resources.getString(R.string.profile_info_user_unfollow_desc, data.name),
                    resources.getString(R.string.profile_info_user_unfollow_confirm),
                    resources.getString(R.string.profile_info_user_follow_cancel),
                    false,
                    data.avatarUrl,
                    data.name
                )

                bottomSheet?.setListener(this)
                bottomSheet?.show(supportFragmentManager, bottomSheet?.tag)
            }
        }
    }

    override fun onYes() {
        // The row is changed before the server answers, so the button flips at once; payload 4
        // limits the rebind to that part of the row.
        val data = userFollowAdapter.getListData()[position] as ProfileModel.Data
        when (button) {
            1 -> {
                createUserFollow(data.id.toString())
                data.isFollowed = true
                userFollowAdapter.notifyItemChanged(position, 4)
            }
            2 -> {
                // The followId comes from the list data or from a patch made earlier by
                // updateUserFollowAdapter.
                deleteUserFollow(data.followId.toString())
                data.isFollowed = false
                userFollowAdapter.notifyItemChanged(position, 4)
            }
        }
        // This makes the next code-2 list response patch the followed row in place instead of
        // replacing the whole list. It is set only after a follow, which reloads its page, and it
        // stays set until a code-2 response arrives.
        isFollow = button == 1
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    /**
     * Cancel only closes the sheet; position and button stay set until the next click.
     */
    override fun onCancel() {
        bottomSheet?.dismiss()
        bottomSheet = null
    }


    override fun statusBarColor(): Int = Color.TRANSPARENT
}
