/*
 * Shows a paged, searchable list of users in one of three modes, chosen by the integer extra
 * "load_from": 7 for followers, 8 for following and 9 for suggested friends. Every request goes
 * through UserFollowViewModel with a numeric code. Two observers on its single response LiveData
 * then dispatch each reply by that code: 2, 3 and 5 replace the list, 6 appends a page, and 1 and
 * 4 confirm a follow or unfollow. The fields offset, limit, total, position and button are state
 * shared by the click handlers, the paging logic and the response handlers. Tapping a row's follow
 * or unfollow button opens a confirmation sheet; onYes then updates the row at once and sends the
 * request, and a confirmed follow on the follower list reloads that row's page to pick up its new
 * follow id.
 */
package mam.reader.ilibrary.profile.userfollow

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.zalvivio.core.utils.getActionBarSize
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.utils.snackBar
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.ProfileModel
import com.zalvivio.ilibrarycore.model.UserFollowListModel
import com.google.gson.JsonObject

import kotlin.math.ceil

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityUserFollowBinding
import mam.reader.ilibrary.dialog.BottomSheetWithIcon
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.profile.ProfileAct
import mam.reader.ilibrary.profile.adapter.UserFollowAdapter
import mam.reader.ilibrary.profile.viewmodel.UserFollowViewModel
import mam.reader.ilibrary.util.formatAsNumber
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

/**
 * Implements the adapter's row click callback and the confirmation sheet's yes and cancel
 * callbacks, so both report back to this activity.
 */
class UserFollowAct : BaseBindingActivity(), OnClickListener, BottomSheetWithIcon.OnClickListener {

    private val userFollowViewModel: UserFollowViewModel by viewModels { ViewModelFactory.getInstance() }
    private val binding: ActivityUserFollowBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Screen mode from the "load_from" extra; only 7, 8 and 9 trigger a request, set a title or
     * pick an empty message.
     */
    private var loadFrom: Int = 0
    /**
     * Start index of the next page to request: 0 for a first load or refresh, set to limit once
     * the first page arrives, and advanced by limit on each appended page.
     */
    private var offset: Int = 0

    /**
     * Search condition sent with list requests, as a JSON string built in refresh, or empty before
     * any search.
     */
    private lateinit var filter: String
    /**
     * Page size used for every list request and for the paging arithmetic.
     */
    private var limit: Int = 20

    /**
     * Button code of the last row tap (1 follow, 2 unfollow, 3 open profile), read again by
     * callConfirmDialog and onYes.
     */
    private var button: Int = 0
    private var bookId: String? = null
    private lateinit var userId: String
    private lateinit var userFollowAdapter: UserFollowAdapter
    /**
     * Adapter index of the last tapped row, used by the dialog, onYes, updateUserFollowAdapter and
     * refreshDataPosition.
     */
    private var position: Int = 0

    private lateinit var toolbarTitle: String
    /**
     * Count shown in the menu title; for modes 7 and 8 it also bounds load-more.
     */
    private var total: Int = 0

    private var menu: Menu? = null
    override fun setLayout(): View {
        return binding.root
    }

    /**
     * toolbarTitle is assigned only inside callApi, so setupUI() has to run before setupToolbar
     * reads it.
     */
    override fun setupUI(savedInstanceState: Bundle?) {
        setupUI()
        setupToolbar(
            binding.incLToolbar.toolbar.id,
            true,
            toolbarTitle,
            android.R.color.white,
            4f
        )
    }

    private fun setupUI() {
        // Order matters: the extras set loadFrom and userId before the adapter is built with
        // loadFrom and before callApi picks a request, and the adapter exists before the response
        // observers touch it.
        initExtras()
        initSwipeRefresh()
        setupRvFollow()
        callApi()
        recyclerViewOnScroll()
        initOnClick()
        getResponse()
    }

    private fun initExtras() {
        // userId is taken only when present; modes 7 and 8 pass it in every request, so they need
        // this extra before the lateinit field is read, while mode 9 never reads it.
        if (intent.extras != null) {
            if (intent.hasExtra("load_from")) loadFrom =
                intent.getIntExtra("load_from", 0)
            if (intent.hasExtra("user_id")) userId = intent.getStringExtra("user_id")!!
            if (intent.hasExtra("book_id")) bookId = intent.getStringExtra("book_id")!!
        }
    }

    private var isSearch: Boolean = false
    private fun initOnClick() {
        // The search button and the keyboard's search action both restart from the first page with
        // a filter built from the text box. isSearch is set after refresh sends the request but
        // before its reply is handled, so an empty reply shows the search-not-found view; nothing
        // here clears it again.
        binding.btnSearchUserFollow.setOnClickListener {
            refresh()
            isSearch = true
        }

        binding.etSearchUserFollow.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refresh()
                isSearch = true
            }
            // Returning false reports the editor action as not consumed.
            false
        }
    }

    private fun callApi() {
        // On the first load filter is still uninitialized, so it starts empty and the first page
        // is fetched without a search condition.
        if (!::filter.isInitialized) filter = ""
        when (loadFrom) {
            7 -> { // followers
                toolbarTitle = resources.getString(R.string.label_follower)
                getUserFollowerList()
            }
            8 -> { // following
                toolbarTitle = resources.getString(R.string.label_following)
                getUserFollowingList()
            }
            9 -> { // suggested friends
                toolbarTitle = resources.getString(R.string.label_suggest_friend)
                getUserSuggestFriendList()
            }
        }
    }

    private fun initSwipeRefresh() {
        // Pull-to-refresh reloads the first page; for modes 7 to 9 refresh rebuilds filter from
        // the current search text.
        binding.incRvUserFollow.swipeRv.setOnRefreshListener {
            filter = ""
            refresh()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.menu_total_user_follow, menu)
        this.menu = menu
        // The total item is disabled so it acts as a read-only counter; its title is written in
        // onPrepareOptionsMenu.
        menu.findItem(R.id.total_user).isEnabled = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up button calls sendNotify for both keys and then onBackPressed, which calls
                // them again after the base back handling.
                sendNotify("FollowCount", true)
                sendNotify("refreshSuggestFriend", true)
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupRvFollow() {

        // The adapter receives the mode, and its row taps are reported back through onClick on
        // this activity.
        userFollowAdapter = UserFollowAdapter(loadFrom)

        binding.incRvUserFollow.rvContent.apply {
            this.layoutManager = LinearLayoutManager(this@UserFollowAct)
            adapter = userFollowAdapter
            userFollowAdapter.onClickListener = this@UserFollowAct
        }

        // Adds bottom padding of one action-bar height below the last row.
        binding.incRvUserFollow.rvContent.setPadding(
            0,
            0,
            0,
            getActionBarSize()
        )
    }

    private fun createUserFollow(userId: String) {
        // The follow body is {"user_id": id} with code 1. Its reply shows a snackbar and, on the
        // follower list, reloads the row's page.
        val requestBody: JsonObject = JsonObject().apply {
            addProperty("user_id", userId)
        }
        userFollowViewModel.createUserFollow(
            1,
            requestBody
        )
    }

    /**
     * Code 2 marks a first-page follower reply; results are ordered by users.name and use the
     * current filter, limit and offset.
     */
    private fun getUserFollowerList() = userFollowViewModel.getUserFollowerList(
        2,
        userId,
        filter,
        limit,
        offset,
        "users.name"
    )

    /**
     * Code 3 marks a first-page following reply, ordered the same way as the follower list.
     */
    private fun getUserFollowingList() = userFollowViewModel.getUserFollowingList(
        3,
        userId,
        filter,
        limit,
        offset,
        "users.name"
    )

    private fun getUserSuggestFriendList() {
        // Suggested friends are ordered by u.name only while the search box holds non-blank text;
        // otherwise an empty order is sent. The reply uses code 5.
        val orderBy: String = if (binding.etSearchUserFollow.text.toString()
                .isNotBlank()
        ) "u.name" else ""
        userFollowViewModel.getUserSuggestFriend(
            5,
            filter,
            limit,
            offset,
            orderBy
        )
    }

    private fun deleteUserFollow(userFollowId: String) {
        // The unfollow body carries the follow record id, not the user id, under "id"; code 4
        // makes the reply show the unfollow snackbar.
        val requestBody: JsonObject = JsonObject().apply {
            addProperty("id", userFollowId)
        }
        userFollowViewModel.deleteUserFollow(
            4,
            requestBody
        )
    }

    /**
     * The ...More variants repeat the first-page requests with code 6, so the second observer
     * appends their replies instead of replacing the list.
     */
    private fun getUserFollowerListMore() = userFollowViewModel.getUserFollowerList(
        6,
        userId,
        filter,
        limit,
        offset,
        "users.name"
    )

    private fun getUserFollowingListMore() = userFollowViewModel.getUserFollowingList(
        6,
        userId,
        filter,
        limit,
        offset,
        "users.name"
    )

    private fun getUserSuggestFriendListMore() {
        val orderBy: String = if (binding.etSearchUserFollow.text.toString()
                .isNotBlank()
        ) "u.name" else ""
        userFollowViewModel.getUserSuggestFriend(
            6,
            filter,
            limit,
            offset,
            orderBy
        )
    }

    /**
     * The open confirmation sheet, kept so that onYes, onCancel and a failed reply can dismiss it;
     * null while none is shown.
     */
    private var bottomSheet: BottomSheetWithIcon? = null
    /**
     * True from a confirmed follow on the follower list until the next follower-list reply.
     */
    private var isFollow: Boolean = false
    private fun getResponse() {
        // Two observers are registered on the same LiveData, so each reply reaches both. Each
        // observer handles its own codes, and both handle loading (-1) and failure (0).
        userFollowViewModel.getResponse().observe(this, { result ->
            when (result.code) {
                -1 -> { // loading
                    // In this observer the refresh spinner follows the loading flag only when the
                    // adapter is not loading more and no follow reload is pending.
                    if (!userFollowAdapter.loadMore && !isFollow) binding.incRvUserFollow.swipeRv.isRefreshing =
                        result.response as Boolean
                }
                0 -> { // failed
                    val error = result.response as String
                    log("Error", error)
                    // Any failure closes an open confirmation sheet.
                    if (bottomSheet != null) {
                        bottomSheet?.dismiss()
                        bottomSheet = null
                    }
                }
                1 -> { // follow created
                    snackBar(
                        this,
                        findViewById(android.R.id.content),
                        resources.getString(R.string.follow_success)
                    )
                    // Only the follower list reloads the row's page after a follow, so the row's
                    // fresh follow id can be copied in from the reply.
                    if (loadFrom == 7) refreshDataPosition()
                }
                2 -> { // follower list
                    val response = result.response as UserFollowListModel
                    // isFollow is set in onYes after a follow on the follower list. The next follower-list
                    // reply is taken as the single-page reload from refreshDataPosition, and
                    // isFollow is cleared here so later replies replace the list again.
                    if (isFollow) {
                        updateUserFollowAdapter(response)
                        isFollow = false
                    } else setupUserFollowAdapter(response)
                }
                3 -> { // following list
                    setupUserFollowAdapter(result.response as UserFollowListModel)
                }
                4 -> { // follow deleted
                    snackBar(
                        this,
                        findViewById(android.R.id.content),
                        resources.getString(R.string.unfollow_success)
                    )
                }
            }
        })
        userFollowViewModel.getResponse().observe(this, { result ->
            when (result.code) {
                -1 -> { // loading
                    // In this observer the spinner follows the loading flag whenever the adapter
                    // is not loading more.
                    if (!userFollowAdapter.loadMore) binding.incRvUserFollow.swipeRv.isRefreshing =
                        result.response as Boolean
                }
                0 -> { // failed
                    val error = result.response as String
                    log("Error", error)
                    if (bottomSheet != null) {
                        bottomSheet?.dismiss()
                        bottomSheet = null
                    }
                }
                5 -> { // suggested friend list
                    setupUserFollowAdapter(result.response as UserFollowListModel)
                }
                6 -> { // next page of any list
                    val response = result.response as UserFollowListModel
                    // offset moves forward a full page even when fewer rows come back, and this is
                    // what ends load-more for modes 7 and 8. Example: a page of 15 moves offset
                    // from 20 to 40 and total from 20 to 35, so the next offset <= total check
                    // fails.
                    offset += limit
                    // Suggested friends keep total at the first page size, because their load-more
                    // check compares total with limit.
                    if (loadFrom != 9) {
                        total += response.data.size
                        getUserCount()
                    }
                    // setLoaded ends the adapter's loading state before the new rows are appended.
                    userFollowAdapter.setLoaded()
                    userFollowAdapter.addData(response.data as ArrayList<ProfileModel.Data>)
                }
            }
        })
    }

    /**
     * Replaces the whole list with a first-page reply, or shows the matching empty state when that
     * page is empty.
     */
    private fun setupUserFollowAdapter(result: UserFollowListModel) {
        if (result.data.isNotEmpty()) {
            binding.llEmpty.visibility = View.GONE
            binding.incEmptyDataSearch.vDataNotFound.visibility = View.GONE
            // total starts as the size of the first page. Later follower or following pages add to it, and onYes
            // lowers it by one for each follow or unfollow.
            total = result.data.size
            userFollowAdapter.loadMore(false)
            userFollowAdapter.setDatas(result.data)
            userFollowAdapter.swipeRefresh(false)
            // The next page starts right after the first; for example, with limit 20 the first
            // load-more asks for offset 20.
            offset = limit
            getUserCount()
        } else {
            total = 0
            getUserCount()

            // An empty reply after a search shows the search-not-found view instead of the mode's
            // empty message.
            if (isSearch) {
                binding.incEmptyDataSearch.vDataNotFound.visibility = View.VISIBLE
            } else {
                when (loadFrom) {
                    7 -> {
                        binding.llEmpty.visibility = View.VISIBLE
                        binding.tvEmptyData.text = getString(R.string.label_no_follower_data)
                    }
                    8 -> {
                        binding.llEmpty.visibility = View.VISIBLE
                        binding.tvEmptyData.text = getString(R.string.label_no_following_data)
                    }
                    9 -> {
                        binding.llEmpty.visibility = View.VISIBLE
                        binding.tvEmptyData.text =
                            getString(R.string.label_no_suggest_friend_data)
                    }
                    else -> {
                        // Modes other than 7, 8 and 9 only get a snackbar.
                        snackBar(
                            this,
                            findViewById(android.R.id.content),
                            resources.getString(R.string.label_data_not_found)
                        )
                    }
                }
            }
        }
    }

    /**
     * Updates only the row at position from the reloaded page: the reply row with the same id
     * supplies its followId, so a later unfollow of this row sends that id, and payload 4 redraws
     * the row. If no reply row matches, the row stays as it is; the count is refreshed either way.
     */
    private fun updateUserFollowAdapter(result: UserFollowListModel) {

        val adapterItem = userFollowAdapter.listData[position] as ProfileModel.Data

        for (responseItem in result.data) {
            if (responseItem.id == adapterItem.id) {
                log("Follow Data", "USER ID ${responseItem.id}")
                adapterItem.followId = responseItem.followId
                userFollowAdapter.notifyItemChanged(position, 4)
                break
            }
        }

        getUserCount()
    }

    override fun onClick(position: Int, button: Int) {
        // position and button are saved before branching because the dialog and onYes read them
        // later, after the user answers.
        val adapterItem = userFollowAdapter.listData[position] as ProfileModel.Data
        this.position = position
        this.button = button
        // Button 3 opens that user's profile; any other code goes to callConfirmDialog, which acts
        // only on 1 and 2.
        if (button == 3) {
            val intent = Intent(this@UserFollowAct, ProfileAct::class.java)
                .putExtra("user_id", adapterItem.id)
            startActivity(intent)
        } else callConfirmDialog()
    }

    private fun getUserCount() {
        // Invalidating the menu makes the system call onPrepareOptionsMenu, which writes total
        // into the counter title.
        invalidateOptionsMenu()
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Suggested friends hide the counter; other modes show total, formatted by formatAsNumber,
        // inside the follow_total string.
        when (loadFrom) {
            9 -> {
                menu?.findItem(R.id.total_user)?.isVisible = false
            }
            else -> {
                menu?.findItem(R.id.total_user)?.title =
                    getString(R.string.follow_total, total.formatAsNumber())
            }
        }
        return true
    }

    private fun refresh() {
        // A refresh always starts again from the first page.
        offset = 0
        // Both filters match the search text anywhere in the name with ilike; for example, the
        // text ann gives {"users.name":{"ilike":"%ann%"}}. Modes 7 and 8 filter on users.name and
        // mode 9 on u.name, the same keys their requests order by.
        val userFollowerFilter = JsonObject().apply {
            add(
                "users.name",
                JsonObject().apply { addProperty("ilike", "%${binding.etSearchUserFollow.text}%") })
        }
        val userFollowingFilter = JsonObject().apply {
            add("u.name", JsonObject().apply {
                addProperty(
                    "ilike",
                    "%${binding.etSearchUserFollow.text}%"
                )
            })
        }
        when (loadFrom) {
            7, 8 -> {
                filter = userFollowerFilter.toString()
            }
            9 -> {
                filter = userFollowingFilter.toString()
            }
        }
        // Puts the adapter into its refresh state before the new first page is requested.
        userFollowAdapter.swipeRefresh(true)
        when (loadFrom) {
            7 -> {
                getUserFollowerList()
            }
            8 -> {
                getUserFollowingList()
            }
            9 -> {
                getUserSuggestFriendList()
            }
        }
        getUserCount()
    }

    // Reloads the page that holds the current position
    private fun refreshDataPosition() {
        // The page number is 1-based. With limit 20, position 25 gives ceil(26 / 20) = 2 and
        // offset 2 * 20 - 20 = 20, while positions 0 to 19 give page 1 and offset 0. The local
        // offset shadows the field, so the paging offset used by load-more is left alone. Code 2
        // sends the reply to updateUserFollowAdapter while isFollow is set.
        val currentPage: Int = ceil((position + 1) / limit.toDouble()).toInt()

        val offset: Int

        if (currentPage > 1) {
            offset = currentPage * limit - limit
        } else {
            offset = currentPage - 1
        }

        userFollowViewModel.getUserFollowerList(2, userId, filter, limit, offset, "users.name")
    }

    private fun loadMoreData() {
        when (loadFrom) {
            7 -> {
                getUserFollowerListMore()
            }
            8 -> {
                getUserFollowingListMore()
            }
            9 -> {
                getUserSuggestFriendListMore()
            }
        }
    }

    private fun loadMore() {
        // The lambda decides whether another page is fetched; setLoading marks the adapter busy
        // before the request goes out.
        userFollowAdapter.addSupportLoadMore(
            binding.incRvUserFollow.rvContent,
            1
        ) {
            // Suggested friends fetch more only while total equals limit, that is, while the first
            // page came back full, because code 6 replies never add to total in this mode.
            if (loadFrom == 9) {
                if (total == limit) {
                    userFollowAdapter.setLoading()
                    loadMoreData()
                }
            } else {
                // Followers and following keep fetching while offset has not passed total; a short
                // page pushes offset past total and stops further requests.
                if (offset <= total) {
                    userFollowAdapter.setLoading()
                    loadMoreData()
                }
            }
        }
    }

    // Dialog Konfirmasi
    private fun callConfirmDialog() {
        // Button 1 opens the follow sheet and button 2 the unfollow sheet, both showing the row's
        // name and avatar. The boolean passed to newInstance is true for follow and false for
        // unfollow, and both sheets use the same cancel label.
        val adapterItem = userFollowAdapter.listData[position] as ProfileModel.Data
        when (button) {
            1 -> {
                val title =
                    resources.getString(R.string.profile_info_user_follow_title)
                val description = resources.getString(
                    R.string.profile_info_user_follow_desc,
                    adapterItem.name
                )
                val confirm =
                    resources.getString(R.string.profile_info_user_follow_confirm)
                val cancel =
                    resources.getString(R.string.profile_info_user_follow_cancel)

                bottomSheet = BottomSheetWithIcon.newInstance(
                    title,
                    description,
                    confirm,
                    cancel,
                    true,
                    adapterItem.avatarUrl,
                    adapterItem.name
                )

                bottomSheet?.setListener(this)
                bottomSheet?.show(supportFragmentManager, bottomSheet?.tag)
            }
            2 -> {
                val title =
                    resources.getString(R.string.profile_info_user_unfollow_title)
                val description = resources.getString(
                    R.string.profile_info_user_unfollow_desc,
                    adapterItem.name
                )
                val confirm =
                    resources.getString(R.string.profile_info_user_unfollow_confirm)
                val cancel =
                    resources.getString(R.string.profile_info_user_follow_cancel)

                bottomSheet = BottomSheetWithIcon.newInstance(
                    title,
                    description,
                    confirm,
                    cancel,
                    false,
                    adapterItem.avatarUrl,
                    adapterItem.name
                )

                bottomSheet?.setListener(this)
                bottomSheet?.show(supportFragmentManager, bottomSheet?.tag)
            }
        }
    }

    override fun onYes() {

        // The row is changed locally before the server answers.
        val adapterItem = userFollowAdapter.listData[position] as ProfileModel.Data

        when (button) {
            1 -> {
                createUserFollow(adapterItem.id.toString())
                // The follower list keeps the row and flips its followed flag, redrawn with
                // payload 4; the following and suggested lists drop the row and renumber the rows
                // after it.
                if (loadFrom == 7) {
                    adapterItem.followed = true
                    userFollowAdapter.notifyItemChanged(position, 4)
                } else if (loadFrom == 8 || loadFrom == 9) {
                    userFollowAdapter.listData.removeAt(position)
                    userFollowAdapter.notifyItemRemoved(position)
                    userFollowAdapter.notifyItemRangeChanged(
                        position,
                        userFollowAdapter.listData.size
                    )
                }
            }
            2 -> {
                deleteUserFollow(adapterItem.followId.toString())
                if (loadFrom == 7) {
                    adapterItem.followed = false
                    userFollowAdapter.notifyItemChanged(position, 4)
                } else if (loadFrom == 8 || loadFrom == 9) {
                    userFollowAdapter.listData.removeAt(position)
                    userFollowAdapter.notifyItemRemoved(position)
                    userFollowAdapter.notifyItemRangeChanged(
                        position,
                        userFollowAdapter.listData.size
                    )
                }
            }
        }

        // total drops by one for every confirmed follow or unfollow in every mode; when it reaches
        // 0, the list is reloaded from the first page.
        total--
        getUserCount()

        if (total == 0) refresh()

        // This flag must be set after the request has been sent, and only for a follow on the
        // follower list. It makes the loading spinner stay hidden, and it routes the next
        // follower-list reply to updateUserFollowAdapter.
        isFollow = loadFrom == 7 && button == 1
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    override fun onCancel() {
        // Closing the sheet leaves the list and the request state unchanged.
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    override fun onBackPressed() {
        // The two notifications are sent after the base back handling has run.
        super.onBackPressed()
        sendNotify("FollowCount", true)
        sendNotify("refreshSuggestFriend", true)
    }

    // Menampilkan Toolbar
    private var toolbarHidden: Boolean = false
    fun showToolbar() {
        if (toolbarHidden) {
            // Animates the toolbar height from 0 up to distance_56dp over 250 ms, setting
            // layoutParams.height on each frame and requesting layout so the list below moves with
            // it.
            val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(
                0f, resources.getDimension(R.dimen.distance_56dp)
            )
            valueAnimator.duration = 250L
            valueAnimator.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                binding.incLToolbar.toolbar.layoutParams.height = value.toInt()
                binding.incLToolbar.toolbar.requestLayout()
            }
            valueAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // The flag flips as the animation starts, so a second call while it runs does
                    // nothing.
                    toolbarHidden = false
                }
            })
            valueAnimator.start()
        }
    }

    // Menyembunyikan Toolbar
    fun hideToolbar() {
        if (!toolbarHidden) {
            // Does the reverse of showToolbar, shrinking the height from distance_56dp to 0 over
            // the same 250 ms.
            val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(
                resources.getDimension(R.dimen.distance_56dp), 0f
            )
            valueAnimator.duration = 250L
            valueAnimator.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                binding.incLToolbar.toolbar.layoutParams.height = value.toInt()
                binding.incLToolbar.toolbar.requestLayout()
            }
            valueAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    toolbarHidden = true
                }
            })
            valueAnimator.start()
        }
    }

    // Loads the next page while scrolling down and hides or shows the toolbar
    private fun recyclerViewOnScroll() {
        binding.incRvUserFollow.rvContent.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // Holds the last dy from onScrolled, not a running sum.
            var scrollY: Int = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Every downward scroll step asks the adapter to check whether another page is
                // needed.
                if (dy > 0) {
                    loadMore()
                }
                scrollY = dy
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // A drag always hides the toolbar. When scrolling stops, a last step upward or
                // none shows it again, and a last step downward keeps it hidden and resets
                // scrollY.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    hideToolbar()
                }
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    if (scrollY <= 0) {
                        showToolbar()
                    } else {
                        scrollY = 0
                        hideToolbar()
                    }
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    /**
     * Returns 0 to the base activity's status bar color hook.
     */
    override fun statusBarColor(): Int {
        return 0
    }

    companion object
}
