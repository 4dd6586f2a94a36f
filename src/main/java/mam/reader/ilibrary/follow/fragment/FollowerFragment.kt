/*
 * Lists the followers of the user whose id is stored in preferences, with name search, swipe
 * refresh, paged loading and follow or unfollow actions confirmed in a bottom sheet. Each request
 * goes through UserFollowViewModel with an integer code (1 follow, 2 list, 3 unfollow, 4 next
 * page), and getResponse dispatches on that same code when the result arrives, with -1 carrying
 * the loading flag. Paging state (offset, limit, total) and the current search filter are shared
 * by all callbacks. position and button record which row and action the open bottom sheet belongs
 * to, so onClick must run before callConfirmDialog and onYes.
 */
package mam.reader.ilibrary.follow.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.utils.snackBar
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingFragment
import com.zalvivio.ilibrarycore.model.ProfileModel
import com.zalvivio.ilibrarycore.model.UserFollowListModel
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import kotlin.math.ceil
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.FragmentFollowerBinding
import mam.reader.ilibrary.dialog.BottomSheetWithIcon
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.profile.ProfileAct
import mam.reader.ilibrary.profile.adapter.UserFollowAdapter
import mam.reader.ilibrary.profile.userfollow.UserFollowAct
import mam.reader.ilibrary.profile.viewmodel.UserFollowViewModel
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class FollowerFragment : BaseBindingFragment(), OnClickListener,
    BottomSheetWithIcon.OnClickListener {

    private val userFollowViewModel: UserFollowViewModel by viewModels { ViewModelFactory.getInstance() }
    private val compositeDisposable = CompositeDisposable()
    private val binding: FragmentFollowerBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Empty for no search, otherwise a JSON filter such as {"users.name":{"ilike":"%ann%"}}; it is
     * sent unchanged to every list request, including page reloads.
     */
    private lateinit var filter: String
    private var bottomSheet: BottomSheetWithIcon? = null
    private lateinit var userFollowAdapter : UserFollowAdapter
    /**
     * Row index and action from the last onClick: 1 follow, 2 unfollow, 3 open profile.
     */
    private var position = 0
    private var button = 0
    /**
     * Set by onYes after a follow, so the next code 2 result patches one row instead of replacing
     * the whole list.
     */
    private var isFollow = false
    /**
     * Follower count from the first page's meta; loadMore stops requesting once offset passes it.
     */
    private var total = 0
    private var limit = 20
    /**
     * Start index of the next page to request; refresh resets it to 0, and each page result
     * advances it by limit.
     */
    private var offset = 0
    /**
     * Ensures "update_follower" is sent only once per fragment instance, on the first list result.
     */
    private var updateProgress = false

    companion object {

    }

    override fun bindFragment(inflater: LayoutInflater, parent: ViewGroup?): View {
        return binding.root
    }

    override fun unbindFragment() {
        //Nothing To Do
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        initSwipeRefresh()

        setupRvFollower()

        getUserFollowerList()

        initNotify()

        initOnClick()

        getResponse()

        loadMore()
    }

    private fun initOnClick() = binding.apply {
        icSearchUserTabFollower.setOnClickListener {
            // An empty query only shows a toast, so the current filter and list stay as they are.
            if(etSearchUserTabFollower.text.toString().isEmpty()) toast(requireContext(), getString(R.string.message_key_search_required))
            else {
                val jsonName = JsonObject()

                // Wraps the text in wildcards, so typing "ann" matches any name containing "ann".
                jsonName.addProperty("ilike", "%${etSearchUserTabFollower.text.toString()}%")

                val jsonSearch: JsonObject? = JsonObject()

                jsonSearch?.add("users.name", jsonName)

                filter = jsonSearch.toString()

                // refresh resets offset, so the search starts from the first page.
                refresh()
            }
        }

        etSearchUserTabFollower.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if(etSearchUserTabFollower.text.toString().isEmpty()) toast(requireContext(), getString(R.string.message_key_search_required))
                else {
                    val jsonName = JsonObject()

                    jsonName.addProperty("ilike", "%${etSearchUserTabFollower.text.toString()}%")

                    val jsonSearch: JsonObject? = JsonObject()

                    jsonSearch?.add("users.name", jsonName)

                    filter = jsonSearch.toString()

                    refresh()
                }
            }
            // Returning false leaves the action unconsumed, so the default IME handling still runs
            // after the search.
            return@setOnEditorActionListener false
        }

        tvLinkToFollow.setOnClickListener {
            val intent = Intent(requireActivity(), UserFollowAct::class.java)

            intent.putExtra("load_from", 9)

            startActivity(intent)
        }
    }

    private fun setupRvFollower() = binding.incRvFollower.rvContent.apply {
        userFollowAdapter = UserFollowAdapter(7)

        layoutManager = LinearLayoutManager(activity)

        adapter = userFollowAdapter

        // Row taps come back to onClick with the row index and which button was pressed.
        userFollowAdapter.onClickListener = this@FollowerFragment
    }

    private fun initSwipeRefresh() {
        binding.incRvFollower.swipeRv.setOnRefreshListener {
            // Pull-to-refresh drops any search, returning to the unfiltered list.
            filter = ""
            refresh()
        }
    }

    private fun createUserFollow(userId: String) {
        val item = JsonObject()

        item.addProperty("user_id", userId)

        // The result arrives as code 1, which reloads the row's page to pick up the new follow id.
        userFollowViewModel.createUserFollow(1, item)
    }

    private fun getUserFollowerList() {
        // The first load from initView happens before any search has set filter.
        if(!::filter.isInitialized) filter = ""

        val userId = PreferenceManager.getInstance()
            .getString("user_id", "").toString()

        // Code 2 results replace the list (or patch a row when isFollow is set); offset is 0 on
        // the first load and after refresh.
        userFollowViewModel.getUserFollowerList(
            2,
            userId ,
            filter,
            limit,
            offset,
            "users.name "
        )
    }

    private fun getUserFollowerListMore() {
        if(!::filter.isInitialized) filter = ""

        val userId = PreferenceManager.getInstance()
            .getString("user_id", "").toString()

        // Same query as getUserFollowerList but with code 4, so the page is appended rather than
        // replacing the list.
        userFollowViewModel.getUserFollowerList(
            4,
            userId,
            filter,
            limit,
            offset,
            "users.name "
        )
    }

    private fun deleteUserFollow(userFollowId: String) {
        val item = JsonObject()

        item.addProperty("id", userFollowId)

        userFollowViewModel.deleteUserFollow(3, item)
    }

    private fun getResponse() {
        userFollowViewModel.getResponse().observe(viewLifecycleOwner) {
            when(it.code) {
                -1 -> {
                    // The spinner follows the loading flag only when the adapter is not fetching a
                    // further page, so paging does not trigger the pull-to-refresh indicator.
                    if(!userFollowAdapter.getLoadMore())
                        binding.incRvFollower.swipeRv.isRefreshing = it.response as Boolean
                }

                3 -> {
                    requireActivity().snackBar(requireActivity().findViewById(android.R.id.content), resources.getString(R.string.unfollow_success))
                    sendNotify("following", true)
                }

                4 ->{
                    // Advances past the page just received: after the first page offset is 20, and
                    // after this one it becomes 40.
                    offset += limit

                    userFollowAdapter.setLoaded()

                    userFollowAdapter.addData((it.response as UserFollowListModel).data)
                }

                0 -> {
                    bottomSheet?.dismiss()
                    bottomSheet = null
                }

                1 -> {
                    refreshDataPosition()
                    sendNotify("following", true)
                    requireActivity().snackBar(requireActivity().findViewById(android.R.id.content), resources.getString(R.string.follow_success))
                }

                2 -> {
                    // A follow sends code 1 then a code 2 page reload; the flag routes that reload
                    // to the single-row update.
                    if (isFollow) {
                        updateUserFollowAdapter(it.response as UserFollowListModel)
                        isFollow = false
                    } else {
                        setupUserFollowAdapter(it.response as UserFollowListModel)
                    }
                }

            }
        }
    }

    private fun setupUserFollowAdapter(response: UserFollowListModel) {
        if (response.data.isNotEmpty()) {
            binding.llEmpty.visibility = View.GONE
            binding.incEmptyDataSearch.vDataNotFound.visibility = View.GONE

            binding.vSearchUserTabFollow.visibility = View.VISIBLE
            binding.incRvFollower.swipeRv.visibility = View.VISIBLE

            // Stored so loadMore knows when to stop requesting pages.
            total = response.meta?.total!!

            userFollowAdapter.loadMore(false)

            userFollowAdapter.setDatas(response.data)

            userFollowAdapter.swipeRefresh(false)

            // The first page is loaded, so the next page request starts at limit.
            offset = limit

        } else {
            // An empty search keeps the search bar and shows a not-found view; an empty unfiltered
            // list hides the search and the list and shows the empty state.
            if(filter.isNotEmpty()) {
                binding.incEmptyDataSearch.vDataNotFound.visibility = View.VISIBLE
            } else {
                binding.llEmpty.visibility = View.VISIBLE

                binding.vSearchUserTabFollow.visibility = View.GONE
                binding.incRvFollower.swipeRv.visibility = View.GONE
            }
        }

        if(!updateProgress) {
            updateProgress = true

            sendNotify("update_follower", true)
        }
    }

    private fun updateUserFollowAdapter(response: UserFollowListModel) {
        // Row remembered from onClick, whose follow state changed in onYes.
        val dataModel = userFollowAdapter.listData[position] as ProfileModel.Data

        for (data in response.data) {
            // Copies the new followId from the reloaded page onto the row so a later unfollow
            // deletes the right follow record; payload 4 requests a partial rebind.
            if (data.id == dataModel.id) {
                log("Follow", "USER ID " + data.id.toString())

                dataModel.followId = data.followId

                userFollowAdapter.notifyItemChanged(position, 4)

                break
            }
        }
    }

    private fun loadMore() {
        binding.incRvFollower.rvContent.let {
            userFollowAdapter.addSupportLoadMore(it, 1) {
                // Requests another page while offset <= total: with total 45, offsets 20 and 40
                // are requested and 60 stops.
                if(offset <= total) {
                    userFollowAdapter.setLoading()
                    getUserFollowerListMore()
                }
            }
        }
    }

    override fun onClick(position: Int, button: Int) {
        val dataModel = userFollowAdapter.listData[position] as ProfileModel.Data

        this.position = position
        this.button = button

        // Button 3 opens that user's profile; any other value goes to the confirmation sheet,
        // which acts only on 1 and 2.
        if (button == 3) {
            startActivity(Intent(requireActivity(), ProfileAct::class.java).putExtra("user_id" , dataModel.id))
        }else {
            callConfirmDialog()
        }
    }

    private fun refresh() {
        offset = 0

        userFollowAdapter.swipeRefresh(true)

        if(filter.isNotEmpty()) {
            // While searching, old rows are cleared at once so they are not shown before the
            // results arrive.
            userFollowAdapter.setDatas(emptyList())
        }

        getUserFollowerList()

        userFollowAdapter.notifyItemRangeChanged(0 , userFollowAdapter.listData.size)
    }

    private fun refreshDataPosition() {
        // Works out the 1-based page that holds the row, e.g. position 25 gives ceil(26 / 20) = 2
        // and offset 20; positions 0 to 19 give page 1 and offset 0.
        val doubleTotal = (position + 1).toDouble() / limit
        val page = ceil(doubleTotal).toInt()

        // Reloads only the page holding the changed item, without moving the load-more offset
        val pageOffset = if (page > 1) {
            (page * limit) - limit
        } else {
            // For page 1 this is 0.
            page - 1
        }

        val userId = PreferenceManager.getInstance()
                    .getString("user_id", "").toString()

        userFollowViewModel.getUserFollowerList(2,
            userId,
            filter,
            limit,
            pageOffset,
            "users.name")
    }

    /**
     * Builds follow or unfollow texts for the row chosen in onClick; values of button other than 1
     * or 2 open no sheet.
     */
    private fun callConfirmDialog() {
        val dataModel = userFollowAdapter.listData[position] as ProfileModel.Data

        when (button) {
            1 -> {
                bottomSheet = BottomSheetWithIcon.newInstance(
                    resources.getString(R.string.profile_info_user_follow_title),
                    resources.getString(R.string.profile_info_user_follow_desc, dataModel.name),
                    resources.getString(R.string.profile_info_user_follow_confirm),
                    resources.getString(R.string.profile_info_user_follow_cancel), true,
                    dataModel.avatarUrl, dataModel.name)

                // The sheet reports back through onYes and onCancel on this fragment.
                bottomSheet?.setListener(this@FollowerFragment)
                bottomSheet?.show(childFragmentManager, bottomSheet?.tag)
            }

            2 -> {
                bottomSheet = BottomSheetWithIcon.newInstance(
                    resources.getString(R.string.profile_info_user_unfollow_title),
                    resources.getString(R.string.profile_info_user_unfollow_desc, dataModel.name),
                    resources.getString(R.string.profile_info_user_unfollow_confirm),
                    resources.getString(R.string.profile_info_user_follow_cancel), false,
                    dataModel.avatarUrl, dataModel.name)

                bottomSheet?.setListener(this@FollowerFragment)
                bottomSheet?.show(childFragmentManager, bottomSheet?.tag)
            }
        }
    }

    override fun onYes() {
        val item = userFollowAdapter.listData[position] as ProfileModel.Data

        when (button) {
            1 -> {
                // The row is marked followed at once, before the server replies, and redrawn with
                // payload 4.
                createUserFollow(item.id.toString())

                item.followed = true
                userFollowAdapter.notifyItemChanged(position, 4)
            }

            2 -> {
                // Unfollow deletes by the follow record id, which updateUserFollowAdapter
                // refreshes after a follow.
                deleteUserFollow(item.followId.toString())

                item.followed = false
                userFollowAdapter.notifyItemChanged(position, 4)
            }
        }

        // True only after a follow, so only the follow's page reload goes to
        // updateUserFollowAdapter.
        isFollow = button == 1

        // Clearing the reference keeps the code 0 and onCancel paths from dismissing an old sheet.
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    override fun onCancel() {
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    private fun initNotify() {
        getNotify(compositeDisposable) {
            // Another screen can request a reload by sending the "follower" tag with true.
            if (it.getTAG() == "follower" && it.getResponse() as Boolean) {
                refresh()
            }
        }
    }

    override fun onDestroyView() {
        // clear disposes the subscriptions but keeps the container usable, so initNotify can
        // subscribe again when the view is recreated.
        compositeDisposable.clear()
        super.onDestroyView()
    }

}
