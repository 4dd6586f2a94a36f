/*
 * Shows the users who are not yet members of an e-library, lets the user tick some of them, and
 * sends the ticked ids to add them as members. setupUI registers the LiveData observers first,
 * then requests the first page with code 1 and sets up load-more, which requests further pages
 * with code 2. Each observer routes results by their code: 1 replaces the list, 2 appends to it, 0
 * logs an error, -1 toggles the refresh spinner, and 3 from the e-library view model opens a
 * success sheet. Paging state (offset, limit, total, query) and the listAddMember rows are shared
 * by the search, refresh, load-more and click paths.
 */
package mam.reader.ilibrary.epustaka

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.snackBar
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.MemberELibraryListModel
import com.zalvivio.ilibrarycore.model.ProfileModel
import com.zalvivio.ilibrarycore.model.UserFollowListModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityEpustakaAddMembershipBinding
import mam.reader.ilibrary.dialog.BottomSheetInfo
import mam.reader.ilibrary.epustaka.adapter.EpustakaListAddMemberAdapter
import mam.reader.ilibrary.epustaka.viewmodel.EPustakaViewModel
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.profile.viewmodel.UserFollowViewModel
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class EpustakaAddMemberAct : BaseBindingActivity(), OnClickListener, BottomSheetInfo.OnClickListener {

    private val binding: ActivityEpustakaAddMembershipBinding by viewBinding(CreateMethod.INFLATE)
    private val userFollowViewModel: UserFollowViewModel by viewModels { ViewModelFactory.getInstance() }
    private val ePustakaViewModel: EPustakaViewModel by viewModels { ViewModelFactory.getInstance() }
    private lateinit var adapter: EpustakaListAddMemberAdapter
    /**
     * Rows kept after non-members are filtered out; onClick indexes it by adapter position and
     * getSelectedItems reads its check flags.
     */
    private val listAddMember = ArrayList<ProfileModel.Data>()
    private var bottomSheet: BottomSheetInfo? = null

    private var eLibraryMemberList: MemberELibraryListModel? = null


    private var isRefresh = false
    /**
     * Page size; after each page arrives, offset moves forward by this amount.
     */
    private var limit = 20
    /**
     * Start index for the next request; it is reset to 0 whenever the list is rebuilt from
     * scratch.
     */
    private var offset = 0
    /**
     * Copied from meta.total of the first page; loadMore stops requesting once offset passes it.
     */
    private var total = 0
    /**
     * Null means no search term, so the request overload without a query is used.
     */
    private var query: String? = null
    /**
     * One array instance that is emptied and refilled by getSelectedItems and then sent as-is by
     * addUserMember, so getSelectedItems must run before each send.
     */
    private val user = JsonArray()

    /**
     * Replaced by the "epustaka_id" extra when it is present.
     */
    private var eLibraryId: String? = ""
    /**
     * Set to "" by getUserFollowerList during setupUI; the search listener reads it without that
     * check, so that first request has to come before any search.
     */
    private lateinit var filter: String

    override fun setLayout(): View {
        return binding.root
    }

    /**
     * Observers are registered before the first request so the code 1 result is observed. The
     * adapter must exist before loadMore attaches to it.
     */
    override fun setupUI(savedInstanceState: Bundle?) {
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.white)
        initToolbars()
        initExtras()
        initRecyclerView()
        initSwipeRefresh()
        initOnClick()

        getResponse()
        getUserFollowerList()
        loadMore()
    }

    private fun initToolbars() {
        super.setupToolbar(
            container = binding.incToolbar.toolbar.id,
            isBackButton = true,
            title = getString(R.string.label_epustaka_add_member),
            backgroundColor = android.R.color.white,
            elevation = 4F
        )

        binding.etSearchUserTabEpustakaAddMember.apply {
            // A search resets offset to 0 and uses code 1, so the results replace the list rather
            // than append to it. A blank field clears query and loads the unfiltered list.
            this.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val etSearch = binding.etSearchUserTabEpustakaAddMember.text.toString()
                    query = if (etSearch.isBlank()) null else etSearch
                    isRefresh(true)
                    offset = 0

                    val userId = PreferenceManager.getInstance().getString("user_id", "")
                    userFollowViewModel.getEPustakaNonMemberList(
                        1,
                        userId.toString(),
                        filter,
                        limit, offset,
                        eLibraryId,
                        query
                    )
                    isRefresh = false
                }
                // Returning true consumes every editor action, not only the search action.
                true
            }
        }
    }

    /**
     * The home arrow goes back, and the item is still passed on to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun initExtras() {
        if (intent != null && intent.hasExtra("epustaka_id")) {
            eLibraryId = intent.getStringExtra("epustaka_id")
        }
        if (intent != null && intent.hasExtra("e_library_member")) {
            // Cast to a nullable type, so a missing or null extra leaves the field null instead of
            // throwing.
            eLibraryMemberList = intent.getSerializableExtra("e_library_member") as MemberELibraryListModel?
        }
    }

    private fun initRecyclerView() {
        adapter = EpustakaListAddMemberAdapter()
        adapter.onClickListener = this
        binding.rvUserTabAddMember.layoutManager = LinearLayoutManager(this)
        binding.rvUserTabAddMember.adapter = adapter
    }

    private fun initOnClick() {
        binding.btnAddUserMember.setOnClickListener {
            // getSelectedItems refills the shared user array as a side effect, and addUserMember
            // then sends that array.
            if (getSelectedItems().size() > 0) {
                addUserMember()
            } else {
                snackBar(findViewById(android.R.id.content), getString(R.string.label_not_user_selected))
            }
        }

        binding.btnCancelAddUserMember.setOnClickListener {
            finish()
        }
    }

    /**
     * Only action id 1, the check toggle, is handled; any other id is ignored. The whole list is
     * redrawn so the row shows its new state.
     */
    override fun onClick(pos: Int, id: Int) {
        val followerList = this.listAddMember[pos]
        when (id) {
            1 -> {
                this.listAddMember[pos].userIsChecked = !followerList.userIsChecked
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun initSwipeRefresh() {
        binding.swipeTabAddMember.setOnRefreshListener {
            refresh()
        }
    }

    private fun isRefresh(refresh: Boolean) {
        binding.swipeTabAddMember.isRefreshing = refresh
    }

    /**
     * Clears both the local rows and the adapter data, then asks for the first page again. query
     * is kept, so a pull-to-refresh repeats the current search.
     */
    fun refresh() {
        isRefresh(true)
        this.listAddMember.clear()
        offset = 0
        adapter.listData.clear()
        adapter.notifyDataSetChanged()
        getUserFollowerList()
        isRefresh = false
    }

    /**
     * Empties the shared user array and refills it with the currently checked ids on every call.
     * Throws if any userIsChecked is null.
     */
    private fun getSelectedItems(): JsonArray {
        // Removes elements from the end until the array is empty, so the same instance can be
        // reused. Example: if rows 2 and 3 of three are checked, user ends up as [id2, id3].
        while (user.size() > 0) user.remove(user.size() - 1)
        for (i in listAddMember.indices) {
            if (listAddMember[i].userIsChecked!!)
                user.add(listAddMember[i].id)
        }

        return user
    }

    /**
     * Request code 1 marks this as a first-page load, which the observer treats as a full replace.
     */
    private fun getUserFollowerList() {
        if (!::filter.isInitialized) {
            filter = ""
        }

        val userId = PreferenceManager.getInstance().getString("user_id", "")
        if (query != null) {
            userFollowViewModel.getEPustakaNonMemberList(
                1, userId.toString(),
                filter,
                limit, offset,
                eLibraryId,
                query
            )
        } else {
            userFollowViewModel.getEPustakaNonMemberList(
                1, userId.toString(),
                filter,
                limit, offset,
                eLibraryId
            )
        }
    }

    /**
     * Same request as getUserFollowerList but with code 2, so the observer appends the rows
     * instead of replacing them.
     */
    private fun getUserFollowerListMore() {
        if (!::filter.isInitialized) {
            filter = ""
        }

        val userId = PreferenceManager.getInstance().getString("user_id", "")
        if (query != null) {
            userFollowViewModel.getEPustakaNonMemberList(
                2, userId.toString(),
                filter,
                limit, offset,
                eLibraryId,
                query
            )
        } else {
            userFollowViewModel.getEPustakaNonMemberList(
                2, userId.toString(),
                filter,
                limit, offset,
                eLibraryId
            )
        }
    }

    private fun getResponse() {
        userFollowViewModel.getResponse().observe(this) {
            when (it.code) {
                1 -> {
                    val data = it.response as UserFollowListModel

                    // Empty-state visibility below follows the raw response list, checked before
                    // member filtering.
                    total = data.meta?.total!!
                    adapter.clear()
                    this.listAddMember.clear()
                    adapter.notifyDataSetChanged()

                    // Only users who are not members yet can be added
                    for (i in 0 until data.data?.size!!) {
                        if (!data.data?.get(i)?.isMember!!) {
                            this.listAddMember.add(data.data?.get(i)!!)
                            adapter.addItem(data.data?.get(i)!!)
                        }
                    }

                    if (data.data?.isNotEmpty() == true) {
                        binding.llEmpty.visibility = View.GONE
                        binding.rvUserTabAddMember.visibility = View.VISIBLE
                        binding.btnAddUserMember.apply {
                            isEnabled = true
                            setBackgroundResource(R.drawable.button_primary)
                        }
                    } else {
                        binding.llEmpty.visibility = View.VISIBLE
                        binding.rvUserTabAddMember.visibility = View.GONE
                        binding.btnAddUserMember.apply {
                            isEnabled = false
                            setBackgroundResource(R.drawable.button_primary_inactive)
                        }
                    }

                    adapter.swipeRefresh(false)
                    // The next page starts one page in. With limit 20, the first load-more
                    // requests offset 20.
                    offset = limit
                }
                // Each appended page moves offset forward again. After the load-more at offset 20
                // returns, offset becomes 40.
                2 -> {
                    val data = it.response as UserFollowListModel
                    offset += limit
                    adapter.setLoaded()

                    for (i in 0 until data.data?.size!!) {
                        if (!data.data?.get(i)?.isMember!!) {
                            this.listAddMember.add(data.data?.get(i)!!)
                        }
                    }
                    if (this.listAddMember.isNotEmpty()) {
                        adapter.addData(this.listAddMember)
                    }
                }
                0 -> log("Err", it.response as String)
                -1 -> {
                    // On -1 the Boolean payload drives the refresh spinner directly.
                    if (it.response as Boolean) {
                        isRefresh(true)
                    } else {
                        isRefresh(false)
                    }
                }
            }
        }

        // Code 3 is the one used by addUserMember, so it arrives only after the add request
        // succeeds.
        ePustakaViewModel.response.observe(this) {
            when (it.code) {
                0 -> log("Err", it.response as String)
                -1 -> {
                    if (it.response as Boolean) {
                        isRefresh(true)
                    } else {
                        isRefresh(false)
                    }
                }
                3 -> callDialogInfo()
            }
        }
    }

    /**
     * Each load-more trigger fetches while offset <= total. Example: with total 45 and limit 20,
     * offsets 20 and 40 are fetched, and at 60 requests stop.
     */
    private fun loadMore() {
        adapter.addSupportLoadMore(binding.rvUserTabAddMember, 1) {
            if (offset <= total) {
                adapter.setLoading()
                getUserFollowerListMore()
            }
        }
    }

    /**
     * Builds {"epustaka_id": id, "user_ids": [...]} and sends it with code 3.
     */
    private fun addUserMember() {
        val data = JsonObject()

        data.addProperty("epustaka_id", eLibraryId)
        data.add("user_ids", user)

        ePustakaViewModel.addUserMemberToELibrary(3, data)
    }

    private fun callDialogInfo() {
        val title = getString(R.string.label_added_successfully)
        val message = getString(R.string.label_added_successfully_desc)
        val button = resources.getString(R.string.close)
        bottomSheet = BottomSheetInfo.newInstance(title, message, button)
        bottomSheet?.setListener(this)
        bottomSheet?.show(supportFragmentManager, bottomSheet?.tag)
    }

    /**
     * Closing the success sheet returns RESULT_OK to the caller and then finishes, so the caller
     * can tell that members were added.
     */
    override fun onCancel() {
        setResult(Activity.RESULT_OK)
        bottomSheet?.dismiss()
        bottomSheet = null
        finish()
    }

    override fun statusBarColor(): Int {
        return R.color.mocoColorPrimary
    }

    companion object
}
