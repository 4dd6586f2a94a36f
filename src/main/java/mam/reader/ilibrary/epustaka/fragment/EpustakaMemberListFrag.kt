/*
 * Shows the paged member list of one e-library and lets the user search it, pull to refresh, load
 * further pages, remove a member after confirmation and open the add-member screen. Every request
 * goes through EPustakaViewModel with a numeric code. A single observer on its response LiveData
 * dispatches on that code: 61 is the first page, 62 a next page, 64 a removal, -1 the loading flag
 * and 0 an error. The fields offset and total are shared by the first-page handler, the paging
 * callback and the removal handler, and refresh resets offset before each new first-page request.
 * A refresh is also triggered by a RESULT_OK from the add-member screen, and by an
 * "AcceptMembership" notification, which is applied at the next onResume.
 */
package mam.reader.ilibrary.epustaka.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.activity.result.contract.ActivityResultContracts
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingFragment
import com.zalvivio.ilibrarycore.model.MemberELibraryListModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.FragmentEpustakaMemberlistBinding
import mam.reader.ilibrary.dialog.BottomSheetConfirm
import mam.reader.ilibrary.dialog.BottomSheetInfo
import mam.reader.ilibrary.epustaka.EpustakaAddMemberAct
import mam.reader.ilibrary.epustaka.adapter.EpustakaMemberAdapter
import mam.reader.ilibrary.epustaka.viewmodel.EPustakaViewModel
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.profile.ProfileAct
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

/**
 * Serves as the adapter's row click listener and as the listener for both bottom sheets; onCancel
 * uses callDialog to tell which sheet sent the event.
 */
class EpustakaMemberListFrag : BaseBindingFragment(), OnClickListener,
    BottomSheetInfo.OnClickListener,
    BottomSheetConfirm.OnClickListener {

    /**
     * Member count reported with the last non-empty first page; paging stops once offset passes
     * it.
     */
    private var total: Int = 0
    /**
     * Page size sent with every request and added to offset after each next page arrives.
     */
    private var limit: Int = 20
    /**
     * Index of the next row to request: limit after a first page, plus limit per next page, minus
     * one per removal, and 0 after refresh.
     */
    var offset: Int = 0
    private lateinit var eLibraryMemberAdapter: EpustakaMemberAdapter
    private val epustakaViewModel: EPustakaViewModel by viewModels<EPustakaViewModel> { ViewModelFactory.getInstance() }
    private var eLibraryID: String? = ""
    /**
     * Last first-page response, passed whole to the add-member screen.
     */
    private var eLibraryMemberList: MemberELibraryListModel? = null
    private var bottomSheet: BottomSheetConfirm? = null
    private var bottomSheetSuccess: BottomSheetInfo? = null
    /**
     * Lets the "update_e_library_member_list" notification go out only on this instance's first
     * first-page result.
     */
    private var updateProgress: Boolean = false
    private var filter: String = ""
    /**
     * Set after a removal so that the next add-member tap reloads page one before the add screen
     * opens; addMemberClick marks that tap.
     */
    private var afterDelete: Boolean = false
    private var addMemberClick: Boolean = false


    private val compositeDisposable = CompositeDisposable()
    /**
     * Row chosen in onClick and read again in onYes.
     */
    private var position: Int = 0
    /**
     * Set by the AcceptMembership notification and consumed in onResume.
     */
    private var refreshMemberList: Boolean = false

    /**
     * Holds the sheet shown last; onCancel treats any value other than callDialogConfirm as the
     * success sheet, including the starting 0.
     */
    private var callDialog: Int = 0
    private var callDialogConfirm: Int = 1
    private var callDialogSuccess: Int = 2



    private val fragmentELibraryMemberListBinding: FragmentEpustakaMemberlistBinding by viewBinding(
        CreateMethod.INFLATE
    )

    companion object {}

    override fun bindFragment(inflater: LayoutInflater, group: ViewGroup?): View =
        fragmentELibraryMemberListBinding.root

    /**
     * The adapter is created before getResponse and loadMore, which use the lateinit adapter, and
     * the observer is attached before the first request is sent.
     */
    override fun initView(v: View, savedInstanceState: Bundle?) {
        arguments?.let {
            eLibraryID  = requireArguments().getString("epustaka_id")
        }
        setupRvMemberELibrary()
        initView()
        initSwipeRefresh()
        getResponse()
        getMemberListELibrary(eLibraryID.toString())
        initNotify()
        initOnClick()
        loadMore()

    }

    override fun unbindFragment() {

    }

    private fun initView(){
        fragmentELibraryMemberListBinding.apply {
            fabAddUserToELibraryMember.visibility = View.VISIBLE
            tvTitleEmpty.text =
                getString(R.string.label_has_no_member_yet)
            tvDescEmpty.text =
                getString(R.string.label_has_no_member_yet_desc)
        }
    }

    /**
     * Used on a "404" error: hides the add button and the list and shows the empty panel with the
     * not-found texts.
     */
    private fun initViewNoEpustaka(){
        fragmentELibraryMemberListBinding.apply {
            fabAddUserToELibraryMember.visibility = View.GONE
            llEmpty.visibility = View.VISIBLE
            incRvMemberList.swipeRv.visibility = View.GONE
            tvTitleEmpty.text =
                getString(R.string.label_error_title)
            tvDescEmpty.text =
                getString(R.string.message_epustaka_not_found)
        }
    }

    private fun initOnClick() {
        fragmentELibraryMemberListBinding.icSearchUserTabEpustakaMemberlist.setOnClickListener {
            // An empty query only shows a toast; the previous filter and list stay as they are.
            if (fragmentELibraryMemberListBinding.etSearchUserTabEpustakaMemberList.text.toString().isEmpty()){
                requireContext().toast(getString(R.string.message_key_search_required))
            }else{
                filter = fragmentELibraryMemberListBinding.etSearchUserTabEpustakaMemberList.text.toString()
                refresh()
            }
        }
        fragmentELibraryMemberListBinding.etSearchUserTabEpustakaMemberList.setOnEditorActionListener { _, id, _ ->
            // Called when search action button clicked
            if (id == EditorInfo.IME_ACTION_SEARCH) {
                if (fragmentELibraryMemberListBinding.etSearchUserTabEpustakaMemberList.text.toString().isEmpty()){
                    requireContext().toast(getString(R.string.message_key_search_required))
                }else{
                    filter = fragmentELibraryMemberListBinding.etSearchUserTabEpustakaMemberList.text.toString()
                    refresh()
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }
        fragmentELibraryMemberListBinding.fabAddUserToELibraryMember.setOnClickListener {
            // After a removal the button first reloads page one from offset 0; the code 61 handler
            // then opens the add screen with that fresh list.
            if (afterDelete) {
                offset = 0
                getMemberListELibrary(eLibraryID.toString())
                addMemberClick = true
            }else {
                val intent = Intent(activity, EpustakaAddMemberAct::class.java)
                    .putExtra("epustaka_id", eLibraryID)
                    .putExtra("e_library_member", eLibraryMemberList)
                // A RESULT_OK from this launch refreshes the list (see startActivityForResult).
                startActivityForResult.launch(intent)
            }
        }

    }
    private fun initSwipeRefresh() {
        fragmentELibraryMemberListBinding.incRvMemberList.swipeRv.setOnRefreshListener {
            // Pull to refresh drops the search filter, while a search keeps it for every later
            // page.
            filter = ""
            refresh()
        }
    }

    private fun setupRvMemberELibrary() {
        eLibraryMemberAdapter = EpustakaMemberAdapter(63)
        val rvMember = fragmentELibraryMemberListBinding.incRvMemberList.rvContent
        rvMember.layoutManager = LinearLayoutManager(activity)
        rvMember.adapter = eLibraryMemberAdapter
        eLibraryMemberAdapter.onClickListener = this
    }

    /**
     * Public, and it stores the given id, so a caller can switch the e-library; it requests code
     * 61 with the current limit, offset and filter.
     */
    fun getMemberListELibrary(eLibraryId: String) {
        eLibraryID = eLibraryId
        epustakaViewModel.getMemberListELibrary(61, eLibraryID.toString(), 1, limit, offset, filter)
    }

    /**
     * Same query with code 62, so the result is appended instead of replacing the list.
     */
    private fun getMemberListELibraryMore(){
        epustakaViewModel.getMemberListELibrary(62, eLibraryID.toString(),1, limit, offset, filter)
    }

    /**
     * Sent as code 64; onYes does not use the returned Job.
     */
    private fun dropUserFromELibraryMember(membershipID: String): Job {
       return epustakaViewModel.dropUserFromELibraryMember(64, membershipID)
    }

    private fun getResponse() {
        epustakaViewModel.response.observe(viewLifecycleOwner) {
            when (it.code) {
                // first page of the member list
                61 -> {
                    val response = it.response as MemberELibraryListModel
                    setupUserFollowAdapter(response)
                    eLibraryMemberList = response
                    // Both flags are set together only by the add button after a removal, and they
                    // are cleared here so the add screen opens once.
                    if (afterDelete && addMemberClick) {
                        val intent = Intent(activity, EpustakaAddMemberAct::class.java)
                            .putExtra("epustaka_id", eLibraryID)
                            .putExtra("e_library_member", eLibraryMemberList)
                        startActivityForResult.launch(intent)
                        afterDelete = false
                        addMemberClick = false
                    }
                }
                // next page of the member list
                62 -> {
                    val response = it.response as MemberELibraryListModel
                    // Offset moves only when the page arrives: with limit 20, a page fetched at
                    // offset 20 leaves offset at 40.
                    offset += limit
                    eLibraryMemberAdapter.setLoaded()
                    eLibraryMemberAdapter.addData(response.data as ArrayList<MemberELibraryListModel.Data>)
                }
                // loading state
                -1 -> {
                    // During paging the pull-to-refresh spinner is not toggled.
                    if (!eLibraryMemberAdapter.getLoadMore()) {
                        fragmentELibraryMemberListBinding.incRvMemberList.swipeRv.isRefreshing =
                            it.response as Boolean
                    }
                }
                // error
                0 -> {
                    // Ends a pending page with setLoaded, as the code 62 handler does on success.
                    if (eLibraryMemberAdapter.getLoadMore()) {
                        eLibraryMemberAdapter.setLoaded()
                    }
                    // Any error also closes an open confirm sheet.
                    bottomSheet?.dismiss()
                    bottomSheet = null
                    val response = it.response as String
                    // The error payload is a String; only "404" changes the screen.
                    if (response == "404"){
                        initViewNoEpustaka()
                    }
                }
                // member removed
                64 -> {
                    callDialogInfoSuccess()
                    fragmentELibraryMemberListBinding.incRvMemberList.swipeRv.isRefreshing = false
                    afterDelete = true
                    // A removed row shifts later rows up by one on the server, so the next page
                    // starts one earlier: offset 40 becomes 39.
                    if (offset > 0) {
                        offset -= 1
                    }
                }
            }
        }
    }

    private fun setupUserFollowAdapter(memberList: MemberELibraryListModel) {
        // Requires data to be non-null; an empty list shows the empty panel and leaves total and
        // offset unchanged.
        if (memberList.data!!.isNotEmpty()) {
            fragmentELibraryMemberListBinding.llEmpty.visibility = View.GONE
            fragmentELibraryMemberListBinding.incRvMemberList.swipeRv.visibility = View.VISIBLE
            total = memberList.meta?.total!!
            eLibraryMemberAdapter.loadMore(false)
            eLibraryMemberAdapter.setDatas(memberList.data as ArrayList<MemberELibraryListModel.Data>)
            eLibraryMemberAdapter.swipeRefresh(false)
            // The next page starts right after this one: with limit 20 and total 45, pages are
            // requested at offsets 20 and 40.
            offset = limit
        }else{
            fragmentELibraryMemberListBinding.llEmpty.visibility = View.VISIBLE
            fragmentELibraryMemberListBinding.incRvMemberList.swipeRv.visibility = View.GONE
        }
        if (!updateProgress) {
            updateProgress = true
            sendNotify("update_e_library_member_list", true)
        }
    }

    private fun loadMore(){
        val recyclerView = fragmentELibraryMemberListBinding.incRvMemberList.rvContent
        eLibraryMemberAdapter.addSupportLoadMore(recyclerView, 1
        ) {
            // Continuing that example, offset reaches 60 after the page at 40, 60 <= 45 fails, and
            // no more pages are requested.
            if (offset <= total){
                eLibraryMemberAdapter.setLoading()
                getMemberListELibraryMore()
            }
        }
    }

    override fun onClick(position: Int, code: Int) {
        // Position indexes the adapter's current list, and the element is cast to a member row.
        val memberELibrary =
            eLibraryMemberAdapter.getListData()[position] as MemberELibraryListModel.Data
        // 3 opens the member's profile, anything else asks to remove the member
        if (code == 3) {
            startActivity(
                Intent(requireActivity(), ProfileAct::class.java)
                    .putExtra("user_id", memberELibrary.id)
            )
        }else{
            this.position = position
            callDialogInfo()
        }
    }

    private fun refresh() {
        // Restarts from page one with an emptied list, keeping the current filter.
        offset = 0
        eLibraryMemberAdapter.swipeRefresh(true)
        eLibraryMemberAdapter.setDatas(emptyList())
        getMemberListELibrary(eLibraryID.toString())
    }

    private fun callDialogInfo() {
        val title = getString(R.string.label_remove_member)
        val desc = getString(R.string.label_remove_member_desc)
        val actionMsg = getString(R.string.label_remove_member)
        val cancelMsg: String = resources.getString(R.string.profile_info_user_follow_cancel)
        bottomSheet = BottomSheetConfirm.newInstance(title, desc, actionMsg, cancelMsg)
        bottomSheet?.setListener(this)
        bottomSheet?.show(childFragmentManager, bottomSheet?.tag)
        callDialog = callDialogConfirm
    }

    private fun callDialogInfoSuccess() {
        val title = getString(R.string.label_get_it_out_successfully)
        val desc = getString(R.string.label_get_it_out_successfully_desc)
        val closeMsg: String = resources.getString(R.string.close)
        bottomSheetSuccess = BottomSheetInfo.newInstance(title, desc, closeMsg)
        bottomSheetSuccess?.setListener(this)
        bottomSheetSuccess?.show(childFragmentManager, bottomSheetSuccess?.tag)
        callDialog = callDialogSuccess
    }


    /**
     * The row at the stored position is removed locally right after the request starts, before the
     * code 64 response arrives.
     */
    override fun onYes() {
        val data =
            eLibraryMemberAdapter.getListData()[position] as MemberELibraryListModel.Data
        dropUserFromELibraryMember(data.membershipId.toString())
        eLibraryMemberAdapter.getListData().removeAt(position)
        eLibraryMemberAdapter.notifyItemRemoved(position)
        // Rebinds the rows from position to the end so that their positions match the shortened
        // list.
        eLibraryMemberAdapter.notifyItemRangeChanged(position, eLibraryMemberAdapter.getListData().size)
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    override fun onCancel() {
        if (callDialog == callDialogConfirm){
            bottomSheet?.dismiss()
            bottomSheet = null
        }else{
            bottomSheetSuccess?.dismiss()
            bottomSheetSuccess = null
        }
    }

    private fun initNotify(){
        // The subscription is held in compositeDisposable and dropped in onDestroyView.
        getNotify(compositeDisposable) {
            if (it.TAG == "AcceptMembership"){
                refreshMemberList = it.response as Boolean
            }
        }
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        // The refresh waits until the fragment resumes and the flag is then cleared, so it runs
        // once per notification.
        if (refreshMemberList){
            refresh()
            refreshMemberList = false
        }
        super.onResume()
    }

    /**
     * Registered in a property initializer, so registration happens when the fragment is
     * constructed, before it starts, as the Activity Result API requires; only RESULT_OK refreshes
     * the list.
     */
    private val startActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode ==  RESULT_OK){
                refresh()
            }

        }
}
