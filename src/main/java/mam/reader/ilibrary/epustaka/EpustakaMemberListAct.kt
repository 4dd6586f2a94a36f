/*
 * Shows a paged list of the members of one e-library, taken from the "eLibrary" intent extra.
 * setupUI wires the swipe refresh, the RecyclerView adapter and the response observer, then asks
 * for the first page and installs the load-more hook. Every reply arrives on one observer keyed by
 * request code: 61 replaces the list, 62 appends a page, and -1 drives the refresh spinner.
 * offset, limit and total are shared by the first-page handler, the load-more trigger and
 * refresh(). Tapping a member opens ProfileAct with that member's id.
 */
package mam.reader.ilibrary.epustaka

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.EpustakaModel
import com.zalvivio.ilibrarycore.model.MemberELibraryListModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityEpustakaMemberListBinding
import mam.reader.ilibrary.epustaka.adapter.EpustakaMemberAdapter
import mam.reader.ilibrary.epustaka.viewmodel.EPustakaViewModel
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.profile.ProfileAct
import mam.reader.ilibrary.util.formatAsNumber
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class EpustakaMemberListAct: BaseBindingActivity(), OnClickListener {
    private val eLibraryViewModel: EPustakaViewModel by viewModels {
        ViewModelFactory.getInstance()
    }
    private val binding: ActivityEpustakaMemberListBinding by viewBinding(CreateMethod.INFLATE)
    private lateinit var eLibraryMemberAdapter: EpustakaMemberAdapter
    private var eLibraryModel: EpustakaModel.Data? = null
    private var eLibraryMemberList: MemberELibraryListModel? = null
    /**
     * Stays "" when the extra is missing; the requests send eLibraryID.toString().
     */
    private var eLibraryID: String? = ""
    private var isFollow = false
    private var isRefresh = false
    /**
     * The first-page request sets this to "" if it is still unset, so that request must run before
     * getMemberListELibraryMore reads it.
     */
    private lateinit var filter: String
    private lateinit var menuItem: MenuItem
    private var total: Int = 0
    /**
     * Page size; offset counts the members already requested.
     */
    private var limit = 20
    var offset = 0


    override fun setLayout(): View = binding.root

    override fun statusBarColor() = 0

    override fun setupUI(savedInstanceState: Bundle?) {
        if((intent != null) && intent.hasExtra("eLibrary")){
            eLibraryModel = intent.getSerializableExtra("eLibrary") as EpustakaModel.Data
            eLibraryID = eLibraryModel?.id
        }

        setupToolbar(
            R.id.toolbar, true, getString(R.string.label_epustaka_memberlist), android.R.color.white, 4F
        )
        initSwipeRefresh()
        setupRvMemberELibrary()
        // The observer is attached before the first request is sent.
        getResponse()
        getMemberListELibrary()
        // Needs the adapter that setupRvMemberELibrary created, since eLibraryMemberAdapter is
        // lateinit.
        loadMore()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)

    }



    private fun setupRvMemberELibrary(){
        eLibraryMemberAdapter = EpustakaMemberAdapter(65)
        binding.rvUserTabMemberList.apply {
            layoutManager = LinearLayoutManager(this@EpustakaMemberListAct)
            adapter = eLibraryMemberAdapter
        }
        eLibraryMemberAdapter.onClickListener = this

    }

    private fun getMemberListELibrary() {
        if (!::filter.isInitialized) filter = ""
        // Code 61 sends the reply to the first-page branch of getResponse.
        eLibraryViewModel.getMemberListELibrary(61, eLibraryID.toString(), 1, limit, offset, filter)
    }

    private fun getMemberListELibraryMore() {
        // Code 62 sends the reply to the append branch, which moves offset forward.
        eLibraryViewModel.getMemberListELibrary(62, eLibraryID.toString(), 1, limit, offset, filter)
    }
    override fun onClick(position: Int, code: Int) {
        // The cast assumes every adapter item at a clicked position is a
        // MemberELibraryListModel.Data.
        val data = eLibraryMemberAdapter.listData[position] as MemberELibraryListModel.Data
        startActivity(Intent(this, ProfileAct::class.java)
            .putExtra("user_id", data.id))
    }

    private fun getResponse() {
        eLibraryViewModel.response.observe(this, { helper ->
            when(helper.code){
                // first page of members
                61 -> {
                    val model = helper.response as MemberELibraryListModel
                    setupUserFollowAdapter(model)
                    eLibraryMemberList = model
                }
                // next page of members
                62 -> {
                    val eLibraryMemberList = helper.response as MemberELibraryListModel
                    // Moves to the next page, e.g. 20 → 40 → 60 with limit 20.
                    offset += limit
                    eLibraryMemberAdapter.setLoaded()
                    eLibraryMemberAdapter.addData(eLibraryMemberList.data as ArrayList<MemberELibraryListModel.Data>)
                }
                // loading state
                -1 -> {
                    val refreshing = helper.response as Boolean
                    // The swipe spinner changes only when the adapter is not loading more, so a
                    // page load does not show it.
                    if(!eLibraryMemberAdapter.loadMore) isRefresh(refreshing && !isFollow)
                }
            }
        })


    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_total_user_follow, menu)

        return true
    }

    /**
     * menuItem is set in onPrepareOptionsMenu, so calling this before the menu is prepared throws
     * on the uninitialized lateinit.
     */
    private fun getUserCount() {
        menuItem.title =
            getString(R.string.follow_total, total.formatAsNumber())
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menuItem = menu.findItem(R.id.total_user)
        menuItem.isEnabled = false
        return super.onPrepareOptionsMenu(menu)
    }


    private fun setupUserFollowAdapter(meresponLibary: MemberELibraryListModel) {
        // A null data list throws here; an empty one shows the empty view instead.
        if(meresponLibary.data!!.isNotEmpty())
        {
            binding.llEmpty.visibility = View.GONE
            binding.swipeTabMemberList.visibility = View.VISIBLE
            // The server's total count limits how far load-more goes.
            total = meresponLibary.meta?.total!!
            eLibraryMemberAdapter.loadMore(false)
            eLibraryMemberAdapter.setDatas(meresponLibary.data as ArrayList<MemberELibraryListModel.Data>)
            eLibraryMemberAdapter.swipeRefresh(false)
            // The first page already covers items 0 to limit-1, so the next request starts at
            // limit.
            offset = limit

        }else
        {
            binding.llEmpty.visibility = View.VISIBLE
            binding.swipeTabMemberList.visibility = View.GONE
        }
        getUserCount()
    }



    private fun loadMore() {
        eLibraryMemberAdapter.addSupportLoadMore(binding.rvUserTabMemberList, 1) {
            // With total 45 and limit 20, pages load at offsets 20 and 40, then 60 stops. With
            // total 40, offset 40 still asks for one more page.
            if(offset <= total){
                eLibraryMemberAdapter.setLoading()
                getMemberListELibraryMore()
            }
        }

    }


    private fun initSwipeRefresh() {
        binding.swipeTabMemberList.setOnRefreshListener { refresh() }
    }

    private fun isRefresh(isRefresh: Boolean){
        binding.swipeTabMemberList.isRefreshing = isRefresh
    }

    /**
     * Clears the list and starts again from offset 0. The menu title shows the old total until
     * reply 61 updates it.
     */
    fun refresh() {
        isRefresh(true)
        offset = 0
        eLibraryMemberAdapter.swipeRefresh(true)
        eLibraryMemberAdapter.setDatas(listOf())

        getMemberListELibrary()
        getUserCount()
        isRefresh = false
    }

    companion object
}
