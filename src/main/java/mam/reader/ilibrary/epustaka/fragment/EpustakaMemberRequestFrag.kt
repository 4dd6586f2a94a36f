/*
 * Shows a paged list of pending join requests for one e-library and lets the user accept them.
 * initView reads the library id from the arguments, wires search and swipe-refresh, attaches the
 * adapter, and subscribes to the view model's response LiveData before asking for the first page.
 * Every result comes back through that one observer and is routed by its integer code: 51 first
 * page, 52 next page, 54 accepted, 0 error, -1 loading. offset, limit and total are shared by the
 * first-page handler, the load-more callback and refresh, so offset must be back at 0 before a
 * fresh first page is fetched.
 */
package mam.reader.ilibrary.epustaka.fragment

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
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.utils.snackBar
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingFragment
import com.zalvivio.ilibrarycore.model.MemberELibraryListModel
import com.google.gson.JsonObject
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.FragmentEpustakaMemberlistBinding
import mam.reader.ilibrary.dialog.BottomSheetInfo
import mam.reader.ilibrary.epustaka.adapter.EpustakaMemberAdapter
import mam.reader.ilibrary.epustaka.viewmodel.EPustakaViewModel
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.profile.ProfileAct
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class EpustakaMemberRequestFrag : BaseBindingFragment(), OnClickListener, BottomSheetInfo.OnClickListener {

    private val fragmentEpustakaMemberListBinding: FragmentEpustakaMemberlistBinding by viewBinding(CreateMethod.INFLATE)
    private val epustakaViewModel by viewModels<EPustakaViewModel> { ViewModelFactory.getInstance() }
    private lateinit var eLibraryMemberAdapter: EpustakaMemberAdapter
    private var memberListEpustaka: MemberELibraryListModel? = null
    /**
     * Filled from the "epustaka_id" argument and passed on with toString(), so a null value is
     * sent as the text "null".
     */
    private var eLibraryID: String? = ""
    /**
     * Row index saved by onClick and read later by the code-54 handler to remove that row, so it
     * only points at the right row while one accept is pending.
     */
    private var position: Int = 0

    /**
     * Makes the "update_e_request_library_member_list" notification go out once per fragment
     * instance, on the first page result, even after later refreshes.
     */
    private var updateProgress: Boolean = false

    /**
     * Start index of the next page. It is set to limit after a first page and grows by limit after
     * each extra page.
     */
    var offset = 0
    private var limit = 20
    private var total = 0
    /**
     * Not set until a search or refresh runs; both fetch methods default it to "" first.
     */
    private lateinit var filter: String

    override fun bindFragment(inflater: LayoutInflater, container: ViewGroup?): View {
        return fragmentEpustakaMemberListBinding.root
    }

    override fun initView(view: View, savedInsteaceState: Bundle?) {
        arguments?.let {
            eLibraryID = it.getString("epustaka_id")
        }
        initOnClick()
        initSwipeRefresh()
        // The adapter must exist before the observer and the load-more hook below, since both use
        // it.
        setupRvMemberELibrary()
        getResponse()
        getMemberListELibrary(eLibraryID.toString())
        // Hooks paging onto the RecyclerView, which needs the adapter attached by
        // setupRvMemberELibrary.
        loadMore()
        initView()
    }


    companion object {}

    /**
     * Sets the empty-state texts for this request list; the list itself stays hidden until a first
     * page is shown.
     */
    private fun initView(){
        fragmentEpustakaMemberListBinding.apply {
            fabAddUserToELibraryMember.visibility = View.GONE
            tvTitleEmpty.text = getString(R.string.label_not_any_request_join)
            tvDescEmpty.text = getString(R.string.label_not_any_request_join_desc)
        }
    }

    /**
     * Used on a 404 reply: hides the list and shows a not-found message in the empty area.
     */
    private fun initViewNoEpustaka() {
        fragmentEpustakaMemberListBinding.apply {
            fabAddUserToELibraryMember.visibility = View.GONE
            llEmpty.visibility = View.VISIBLE
            incRvMemberList.swipeRv.visibility = View.GONE
            tvTitleEmpty.text = getString(R.string.label_error_title)
            tvDescEmpty.text = getString(R.string.message_epustaka_not_found)
        }
    }

    private fun initOnClick() {
        fragmentEpustakaMemberListBinding.apply {
            icSearchUserTabEpustakaMemberlist.setOnClickListener {
                if (etSearchUserTabEpustakaMemberList.text.toString().isEmpty()) {
                    toast(requireContext(), getString(R.string.message_key_search_required))
                } else {
                    filter = etSearchUserTabEpustakaMemberList.text.toString()
                    refresh()
                }
            }
            etSearchUserTabEpustakaMemberList.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (etSearchUserTabEpustakaMemberList.text.toString().isEmpty()) {
                        toast(requireContext(), getString(R.string.message_key_search_required))
                    } else {
                        filter = etSearchUserTabEpustakaMemberList.text.toString()
                        refresh()
                    }
                }
                // Returning false does not consume the action, so default editor handling still
                // runs after the search.
                false
            }
        }
    }

    private fun initSwipeRefresh() {
        fragmentEpustakaMemberListBinding.incRvMemberList.swipeRv.setOnRefreshListener {
            // Clears the filter so the pull shows every request, though the search box keeps its
            // text.
            filter = ""
            refresh()
        }
    }

    private fun setupRvMemberELibrary() {
        eLibraryMemberAdapter = EpustakaMemberAdapter(53)
        val rvContent = fragmentEpustakaMemberListBinding.incRvMemberList.rvContent
        rvContent.layoutManager = LinearLayoutManager(activity)
        rvContent.adapter = eLibraryMemberAdapter
        eLibraryMemberAdapter.onClickListener = this
    }

    /**
     * Fetches with code 51 from the current offset. This is 0 on the first call, and refresh
     * resets it to 0 before calling here.
     */
    fun getMemberListELibrary(eLibraryId: String) {
        eLibraryID = eLibraryId
        if (!::filter.isInitialized) {
            filter = ""
        }
        epustakaViewModel.getMemberListELibrary(51, eLibraryID.toString(), 0, limit, offset, filter)
    }

    /**
     * Same request as the first page but with code 52 and the advanced offset, so the observer
     * appends instead of replacing.
     */
    private fun getMemberListELibraryMore() {
        if (!::filter.isInitialized) {
            filter = ""
        }
        epustakaViewModel.getMemberListELibrary(52, eLibraryID.toString(), 0, limit, offset, filter)

    }

    private fun getResponse() {
        epustakaViewModel.response.observe(this, {
            when (it.code) {
                // loading state
                -1 -> {
                    // While a next page is loading, the swipe spinner is left alone so paging does
                    // not show the full-refresh indicator.
                    if (!eLibraryMemberAdapter.loadMore) {
                        fragmentEpustakaMemberListBinding.incRvMemberList.swipeRv.isRefreshing = it.response as Boolean
                    }
                }

                // error, response holds the status code
                0 -> {
                    // Only 403 and 404 get their own handling; any other status just falls through
                    // to closing the bottom sheet.
                    val statusCode = it.response as String
                    when {
                        statusCode == "403" -> requireActivity().snackBar(requireActivity().findViewById(android.R.id.content), getString(R.string.label_access_denied))
                        statusCode == "404" -> {
                            initViewNoEpustaka()
                        }
                    }
                    bottomSheet?.dismiss()
                    bottomSheet = null
                }

                // first page of join requests
                51 -> {
                    val model = it.response as MemberELibraryListModel
                    memberListEpustaka = model
                    setupUserFollowAdapter(model)
                }

                // next page of join requests
                52 -> {
                    val memberListFilter = it.response as MemberELibraryListModel
                    // offset grows only after a page arrives. With limit 20, the first extra page
                    // is requested at 20 and offset then becomes 40.
                    offset += limit
                    eLibraryMemberAdapter.setLoaded()
                    eLibraryMemberAdapter.addData(memberListFilter.data as ArrayList<MemberELibraryListModel.Data>)
                }

                // membership request accepted
                54 -> {
                    sendNotify("AcceptMembership",true)
                    // Removes the row saved in position by onClick.
                    eLibraryMemberAdapter.listData.removeAt(position)
                    eLibraryMemberAdapter.notifyItemRemoved(position)
                    // Rebinds the rows after the removed one so their positions stay in step with
                    // the shrunken list.
                    eLibraryMemberAdapter.notifyItemRangeChanged(position, eLibraryMemberAdapter.listData.size)
                    // When the last loaded row is accepted, the first page is fetched again to
                    // show the remaining requests or the empty state.
                    if (eLibraryMemberAdapter.listData.isEmpty()) {
                        refresh()
                    }
                    callDialogInfo()
                }
            }
        })
    }

    private fun setupUserFollowAdapter(model: MemberELibraryListModel) {
        if (model.data!!.isNotEmpty()) {
            fragmentEpustakaMemberListBinding.llEmpty.visibility = View.GONE
            fragmentEpustakaMemberListBinding.incRvMemberList.swipeRv.visibility = View.VISIBLE
            // Total request count from the server, used by the load-more check.
            total = model.meta?.total!!
            eLibraryMemberAdapter.loadMore(false)
            eLibraryMemberAdapter.setDatas(model.data as ArrayList<MemberELibraryListModel.Data>)
            eLibraryMemberAdapter.swipeRefresh(false)
            // The next page starts right after this first page of limit rows.
            offset = limit
        } else {
            fragmentEpustakaMemberListBinding.llEmpty.visibility = View.VISIBLE
            fragmentEpustakaMemberListBinding.incRvMemberList.swipeRv.visibility = View.GONE
        }
        // Empty results also count, so the notification goes out after the first reply of either
        // kind.
        if (!updateProgress) {
            updateProgress = true
            sendNotify("update_e_request_library_member_list", true)
        }
    }

    private fun loadMore() {
        eLibraryMemberAdapter.addSupportLoadMore(fragmentEpustakaMemberListBinding.incRvMemberList.rvContent, 1) {
            // Stops paging once offset passes total. With total 45 and limit 20, pages load at
            // offsets 20 and 40; then offset is 60 and no more requests go out.
            if (offset <= total) {
                eLibraryMemberAdapter.setLoading()
                getMemberListELibraryMore()
            }
        }
    }

    override fun onClick(position: Int, action: Int) {
        val data = eLibraryMemberAdapter.listData[position] as MemberELibraryListModel.Data
        when (action) {
            // Action 3 opens the requester's profile with the row's id; any other action accepts
            // the request.
            3 -> {
                startActivity(Intent(requireActivity(), ProfileAct::class.java).putExtra("user_id", data.id))
            }
            else -> {
                this.position = position
                verificationUser(position)
            }
        }
    }

    private fun refresh() {
        // Reset first so getMemberListELibrary asks for the first page; the list is emptied before
        // the new reply replaces it.
        offset = 0
        eLibraryMemberAdapter.swipeRefresh(true)
        eLibraryMemberAdapter.setDatas(emptyList())
        getMemberListELibrary(eLibraryID.toString())
    }

    /**
     * Kept in a field so an error reply or the close button can dismiss it and drop the reference.
     */
    private var bottomSheet: BottomSheetInfo? = null
    private fun callDialogInfo() {
        val title = getString(R.string.label_successfully_to_add_member)
        val desc = getString(R.string.label_desc_successfully_to_add_member)
        val buttonName = resources.getString(R.string.close)
        bottomSheet = BottomSheetInfo.newInstance(title, desc, buttonName)
        // The fragment receives the sheet's button press through onCancel.
        bottomSheet?.let { it.setListener(this) }
        bottomSheet?.show(childFragmentManager, bottomSheet?.tag)
    }

    private fun verificationUser(i: Int) {
        val jsonObject = JsonObject()
        // Reads membershipId from the adapter rows, which hold every loaded page. The index is the
        // adapter position.
        jsonObject.addProperty("membership_id", (eLibraryMemberAdapter.listData[i] as MemberELibraryListModel.Data).membershipId)
        jsonObject.addProperty("status", 1)
        // Code 54 routes the reply to the branch in getResponse that removes the accepted row and
        // shows the success sheet.
        epustakaViewModel.verificationRequestMember(54, jsonObject)
    }

    /**
     * Called from the success sheet's button; closes it and clears the field.
     */
    override fun onCancel() {
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    override fun unbindFragment() {}

}
