/*
 * Shows the signed-in user's followed users as a paged, pull-to-refresh list with a name search
 * and an unfollow action. Each request goes through UserFollowViewModel with a response code, and
 * getResponse routes every reply by that code: the first page replaces the adapter data, later
 * pages append to it and advance offset, and a delete shows a snackbar and sends a "follower"
 * notification. The shared fields offset, limit, total and filter shape every request, and refresh
 * sets offset back to 0 before fetching again. Unfollowing goes through a confirmation bottom
 * sheet, and the row position is kept from onClick until onYes.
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
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.utils.snackBar
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingFragment
import com.zalvivio.ilibrarycore.model.ProfileModel
import com.zalvivio.ilibrarycore.model.UserFollowListModel
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.FragmentFollowingBinding
import mam.reader.ilibrary.dialog.BottomSheetWithIcon
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.profile.ProfileAct
import mam.reader.ilibrary.profile.adapter.UserFollowAdapter
import mam.reader.ilibrary.profile.userfollow.UserFollowAct
import mam.reader.ilibrary.profile.viewmodel.UserFollowViewModel
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class FollowingFragment : BaseBindingFragment(), OnClickListener,
    BottomSheetWithIcon.OnClickListener {
    private val binding: FragmentFollowingBinding by viewBinding(CreateMethod.INFLATE)
    private val userFollowViewModel by viewModels<UserFollowViewModel> { ViewModelFactory.getInstance() }
    private lateinit var userFollowAdapter: UserFollowAdapter
    /**
     * Rows already loaded. It is set to limit after the first page, grows by limit with each extra
     * page and shrinks by one with each unfollow.
     */
    private var offset = 0
    private var limit = 20
    /**
     * Taken from the meta of the first non-empty page, and used by loadMore to decide whether
     * another page is requested.
     */
    private var total = 0
    /**
     * JSON text of the name search, or empty when there is no search. getUserFollowingList sets it
     * to empty if it is still unset, and initView calls that before anything else reads it.
     */
    private lateinit var filter: String
    /**
     * Makes sure "update_following" is sent only once per fragment instance, after the first list
     * reply.
     */
    private var updateProgress = false
    private val compositeDisposable = CompositeDisposable()
    /**
     * Row of the last adapter click. callConfirmDialog and onYes read this value later.
     */
    private var position = 0
    private var button = 0
    /**
     * Kept so that HIDE_PROGRESS, onYes and onCancel can dismiss the sheet and drop the reference.
     */
    private var bottomSheet: BottomSheetWithIcon? = null

    override fun unbindFragment() {}

    override fun bindFragment(inflater: LayoutInflater, container: ViewGroup?): View {
        return binding.root
    }

    /**
     * setupRvFollowing must run before getResponse and loadMore, because their callbacks use
     * userFollowAdapter.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initSwipeRefresh()
        setupRvFollowing()
        getUserFollowingList()
        initNotify()
        initOnClick()
        getResponse()
        loadMore()
    }

    private fun initOnClick() {
        binding.icSearchUserTabFollowing.setOnClickListener {
            if (binding.etSearchUserTabFollowing.text.toString().isEmpty()) {
                toast(requireContext(), getString(R.string.message_key_search_required))
            } else {
                // Typing ann yields {"users.name":{"ilike":"%ann%"}}. The text is wrapped in % on
                // both sides and then the list is reloaded from offset 0.
                filter = JsonObject().apply {
                    add("users.name", JsonObject().apply {
                        addProperty("ilike", "%${binding.etSearchUserTabFollowing.text}%")
                    })
                }.toString()
                refresh()
            }
        }

        // Does the same as the search icon, but only for the keyboard's search action.
        binding.etSearchUserTabFollowing.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.etSearchUserTabFollowing.text.toString().isEmpty()) {
                    toast(requireContext(), getString(R.string.message_key_search_required))
                } else {
                    filter = JsonObject().apply {
                        add("users.name", JsonObject().apply {
                            addProperty("ilike", "%${binding.etSearchUserTabFollowing.text}%")
                        })
                    }.toString()
                    refresh()
                }
            }

            // Returning false leaves the event unconsumed, so the default editor handling still
            // runs.
            return@setOnEditorActionListener false
        }

        binding.tvLinkToFollow.setOnClickListener {
            startActivity(Intent(requireActivity(), UserFollowAct::class.java).apply {
                putExtra("load_from", 9)
            })
        }
    }

    private fun initSwipeRefresh() {
        binding.incRvFollowing.apply {
            swipeRv.setOnRefreshListener {
                // Pulling to refresh drops the search filter so the full list reloads, even though
                // the search field keeps its text.
                filter = ""
                refresh()
            }
        }
    }

    private fun setupRvFollowing() {
        userFollowAdapter = UserFollowAdapter(8)

        binding.incRvFollowing.apply {
            rvContent.apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = userFollowAdapter
            }
        }

        userFollowAdapter.onClickListener = this
    }

    private fun getUserFollowingList() {
        if (!this::filter.isInitialized) {
            filter = ""
        }

        // The user id is read from preferences with an empty default and sent together with
        // filter, limit, offset and the "users.name " string exactly as given.
        val userId = PreferenceManager.getInstance().getString(
            "user_id",
            ""
        )
        userFollowViewModel.getUserFollowingList(
            GET_FOLLOWING_USERS,
            userId.toString(),
            filter,
            limit,
            offset,
            "users.name "
        )
    }

    /**
     * Sends the same query as the first page, but tags it GET_FOLLOWING_USERS_MORE so the reply is
     * appended. It relies on filter having been set by the first request.
     */
    private fun getUserFollowingListMore() {
        val userId = PreferenceManager.getInstance().getString(
            "user_id",
            ""
        )
        userFollowViewModel.getUserFollowingList(
            GET_FOLLOWING_USERS_MORE,
            userId.toString(),
            filter,
            limit,
            offset,
            "users.name "
        )
    }

    /**
     * id is the row's followId, sent as {"id": id}.
     */
    private fun deleteUserFollow(id: String) {
        userFollowViewModel.deleteUserFollow(
            DELETE_USER_FOLLOW,
            JsonObject().apply {
                addProperty("id", id)
            })
    }

    private fun getResponse() {
        userFollowViewModel.getResponse().observe(viewLifecycleOwner) {
            when (it.code) {
                GET_FOLLOWING_USERS -> {
                    val response = it.response as UserFollowListModel
                    setupUserFollowAdapter(response)
                }

                GET_FOLLOWING_USERS_MORE -> {
                    val response = it.response as UserFollowListModel
                    // With limit 20, offset is 20 after the first page and 40 after one more page.
                    offset += limit

                    userFollowAdapter.setLoaded()
                    userFollowAdapter.addData(response.data)
                }

                DELETE_USER_FOLLOW -> {
                    snackBar(requireActivity(), requireActivity().findViewById(android.R.id.content), resources.getString(R.string.unfollow_success))
                    // Tells other "follower" listeners that the follow list changed.
                    sendNotify("follower", true)
                }

                HIDE_PROGRESS -> {
                    bottomSheet?.dismiss()
                    bottomSheet = null
                }

                SHOW_PROGRESS -> {
                    // The top refresh spinner changes only when the adapter is not loading more,
                    // so paging does not show it.
                    if (userFollowAdapter.loadMore.not()) {
                        binding.incRvFollowing.swipeRv.isRefreshing = it.response as Boolean
                    }
                }
            }
        }
    }

    /**
     * For a non-empty page, shows the list, stores total, clears the load-more flag, replaces the
     * data and sets offset to limit. For an empty page, shows the not-found view during a search,
     * or otherwise the empty layout with the search bar and list hidden.
     */
    private fun setupUserFollowAdapter(response: UserFollowListModel) {
        if (response.data.isNotEmpty()) {
            binding.llEmpty.visibility = View.GONE
            binding.incEmptyDataSearch.vDataNotFound.visibility = View.GONE
            binding.vSearchUserTabFollow.visibility = View.VISIBLE
            binding.incRvFollowing.swipeRv.visibility = View.VISIBLE
            total = response.meta?.total!!
            userFollowAdapter.loadMore(false)
            userFollowAdapter.setDatas(response.data)
            userFollowAdapter.swipeRefresh(false)
            offset = limit
        } else {
            if (filter.isNotEmpty()) {
                binding.incEmptyDataSearch.vDataNotFound.visibility = View.VISIBLE
            } else {
                binding.llEmpty.visibility = View.VISIBLE
                binding.vSearchUserTabFollow.visibility = View.GONE
                binding.incRvFollowing.swipeRv.visibility = View.GONE
            }
        }

        // Runs after the first reply, whether empty or not, and is never repeated while
        // updateProgress stays true.
        if (updateProgress.not()) {
            updateProgress = true
            sendNotify("update_following", true)
        }
    }

    private fun loadMore() {
        val rvContent = binding.incRvFollowing.rvContent
        // The callback asks for a page only while offset <= total. With total 45 and limit 20,
        // requests go out at offset 20 and 40, and stop at 60.
        userFollowAdapter.addSupportLoadMore(rvContent, 1) {
            if (offset <= total) {
                userFollowAdapter.setLoading()
                getUserFollowingListMore()
            }
        }
    }

    override fun onClick(position: Int, button: Int) {
        // Remembers position and button for the dialog and onYes before dispatching.
        val data = userFollowAdapter.listData[position] as ProfileModel.Data
        this.position = position
        this.button = button

        when (button) {
            // Button 3 opens the user's profile; any other button value asks to confirm the
            // unfollow.
            3 -> startActivity(Intent(requireActivity(), ProfileAct::class.java).apply {
                putExtra("user_id", data.id)
            })
            else -> callConfirmDialog()
        }
    }

    /**
     * Sets offset to 0, tells the adapter a refresh is running and clears the rows only during a
     * search, then fetches the first page, whose reply replaces the data.
     */
    private fun refresh() {
        offset = 0
        userFollowAdapter.swipeRefresh(true)

        if (filter.isNotEmpty()) {
            userFollowAdapter.setDatas(emptyList())
        }

        getUserFollowingList()
        userFollowAdapter.notifyItemRangeChanged(0, userFollowAdapter.listData.size)
    }

    private fun callConfirmDialog() {
        // Reads the row at the stored position to fill the sheet's text, avatar and name.
        val data = userFollowAdapter.listData[position] as ProfileModel.Data

        val title = resources.getString(R.string.profile_info_user_unfollow_title)
        val desc = resources.getString(R.string.profile_info_user_unfollow_desc, data.name)
        val buttonText = resources.getString(R.string.profile_info_user_unfollow_confirm)
        val cancelText = resources.getString(R.string.profile_info_user_follow_cancel)

        bottomSheet = BottomSheetWithIcon.newInstance(
            title,
            desc,
            buttonText,
            cancelText,
            false,
            data.avatarUrl,
            data.name
        )
        bottomSheet?.setListener(this)

        if (bottomSheet != null) {
            bottomSheet?.show(childFragmentManager, bottomSheet?.tag)
        }
    }

    override fun onYes() {
        // Uses the position stored in onClick, so the list must not change between the click and
        // the confirmation.
        val data = userFollowAdapter.listData[position] as ProfileModel.Data
        deleteUserFollow(data.followId.toString())
        // The row is removed locally right away, without waiting for the DELETE_USER_FOLLOW reply.
        userFollowAdapter.listData.removeAt(position)
        // The server list shrinks by one, so the next page starts one row earlier.
        offset--
        userFollowAdapter.notifyItemRemoved(position)
        // Rebinds the rows after the removed one so their stored positions match again.
        userFollowAdapter.notifyItemRangeChanged(position, userFollowAdapter.listData.size)

        bottomSheet?.dismiss()
        bottomSheet = null
    }

    override fun onCancel() {
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    private fun initNotify() {
        // Refreshes when a "following" event arrives with true; the subscription is held in
        // compositeDisposable.
        getNotify(compositeDisposable) {
            if (it.TAG == "following") {
                val refresh = it.response as Boolean
                if (refresh) {
                    refresh()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Clears the subscriptions so notify callbacks stop running after the view and its binding
        // are gone.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    companion object {
        // Response codes delivered through the view model's response LiveData
        private const val SHOW_PROGRESS = -1
        private const val HIDE_PROGRESS = 0
        private const val GET_FOLLOWING_USERS = 1
        private const val DELETE_USER_FOLLOW = 2
        private const val GET_FOLLOWING_USERS_MORE = 3
    }
}
