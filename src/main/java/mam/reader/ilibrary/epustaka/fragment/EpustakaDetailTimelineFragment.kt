/*
 * Shows a paged activity feed for one e-library in a swipe-to-refresh list. The arguments supply
 * the library id and model. Pages come from EPustakaViewModel, and one LiveData observer handles
 * every result by its code: 1 replaces the list, 2 appends a page, and -1 toggles the refresh
 * spinner. The first load, load-more and refresh all share offset and limit, so refresh resets
 * offset before asking for the first page again. Tapping a post opens its detail screen, and the
 * post button opens a composer whose OK result reloads the feed.
 */
package mam.reader.ilibrary.epustaka.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.view.BaseBindingFragment
import com.zalvivio.ilibrarycore.model.EpustakaModel
import com.zalvivio.ilibrarycore.model.TimelineModel
import com.zalvivio.ilibrarycore.utils.ImageZoomHelper

import mam.reader.ilibrary.databinding.FragmentEpustakaDetailTimelineBinding
import mam.reader.ilibrary.epustaka.adapter.EpustakaDetailTimelineAdapter
import mam.reader.ilibrary.epustaka.viewmodel.EPustakaViewModel
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.timeline.DetailTimelineAct
import mam.reader.ilibrary.timeline.PostActivityAct
import mam.reader.ilibrary.timeline.viewmodel.TimeLineViewModel
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class EpustakaDetailTimelineFragment :
    BaseBindingFragment(), OnClickListener {

    companion object {
    }

    private val eLibraryViewModel : EPustakaViewModel by viewModels { ViewModelFactory.getInstance() }
    private val timelineViewModel : TimeLineViewModel by viewModels { ViewModelFactory.getInstance() }
    private val binding : FragmentEpustakaDetailTimelineBinding by viewBinding(CreateMethod.INFLATE)
    /**
     * Registered as a property initializer so that registration happens before the fragment
     * starts, which the Activity Result API requires; only RESULT_OK triggers a reload.
     */
    private val startActivityForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()){ result ->
        if (result.resultCode == Activity.RESULT_OK) {
            refresh()
        }
    }

    /**
     * Start index of the next request: it becomes limit after the first page and grows by limit
     * with each appended page, so requests start at 0, 10, 20 and so on.
     */
    private var offset = 0
    /**
     * Taken from the first page's meta and compared with offset to decide whether another page
     * should be requested.
     */
    private var total = 0
    private var limit = 10
    private lateinit var eLibraryId : String
    private lateinit var eLibraryModel : EpustakaModel.Data
    private lateinit var timelineAdapter: EpustakaDetailTimelineAdapter

    override fun unbindFragment() {

    }

    override fun bindFragment(inflater: LayoutInflater, container: ViewGroup?): View {
        return binding.root
    }

    /**
     * The order matters: the arguments must be read before the first fetch uses eLibraryId, and
     * the adapter must exist before the observer and the load-more hook use it.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgument()
        initSwipeRefresh()
        setupRecyclerView()
        getFeedELibraryActivity()
        getResponse()
        loadMore()
        initOnClick()
    }

    private fun initArgument() {
        eLibraryId = arguments?.getString("epustaka_id") ?: ""
        // The "epustaka" argument is required, because casting null to this non-null type throws.
        eLibraryModel = arguments?.getSerializable("epustaka") as EpustakaModel.Data
    }

    private fun initSwipeRefresh() {
        binding.incLSwipeRecyclerView.swipeRv
            .setOnRefreshListener {
                refresh()
                ImageZoomHelper.setZoom(binding.incLSwipeRecyclerView.swipeRv, true)
            }
    }

    private fun setupRecyclerView(){
        timelineAdapter = EpustakaDetailTimelineAdapter()
        binding.incLSwipeRecyclerView.rvContent.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = timelineAdapter
        }

        timelineAdapter.onClickListener = this
    }

    /**
     * Code 1 marks a first-page load and code 2 a next page; the observer reads the same code back
     * to choose between replacing and appending.
     */
    private fun getFeedELibraryActivity() = eLibraryViewModel.getFeedsELibraryActivity(1,eLibraryId,limit,offset)
    private fun getFeedELibraryActivityMore() =
        eLibraryViewModel.getFeedsELibraryActivity(2,eLibraryId,limit,offset)
    private fun getResponse() {
        eLibraryViewModel.eLibraryFeedsResponse.observe(viewLifecycleOwner){
            when(it.code){
                1 -> {
                    val model = it.response as TimelineModel
                    if(!model.data.isNullOrEmpty()){
                        binding.llEmpty.visibility = View.GONE
                        total = model.meta?.total!!
                        timelineAdapter.loadMore(false)
                        timelineAdapter.swipeRefresh(false)
                        timelineAdapter.setDatas(model.data)
                        // Set to limit (10) whatever number of items came back.
                        offset = limit
                    }else
                        binding.llEmpty.visibility = View.VISIBLE
                    // Sent after every first-page result, whether it was empty or not.
                    sendNotify("update_progress_elibrary_timeline", true)
                }
                2 -> {
                    val model = it.response as TimelineModel
                    // Example: after the first page offset is 10, the load-more request uses 10,
                    // and this response moves it to 20.
                    offset += limit
                    timelineAdapter.setLoaded()
                    timelineAdapter.addData(model.data)
                }
                -1 -> if(!timelineAdapter.loadMore) binding.incLSwipeRecyclerView.swipeRv.isRefreshing = it.response as Boolean
            }
        }
    }

    /**
     * its is an adapter position; only types 1 and 2 open the detail screen, and other types are
     * ignored.
     */
    override fun onClick(its: Int, type: Int) {
        val data = timelineAdapter.listData[its] as TimelineModel.Data
        if(type == 1 || type == 2){
            val intent = Intent(requireActivity(), DetailTimelineAct::class.java)
            intent.putExtra("feed", data)
            intent.putExtra("status", 4)
            intent.putExtra("load_from", 125)
            intent.putExtra("epustaka", eLibraryModel)
            startActivity(intent)
        }
    }

    private fun loadMore() {
        binding.incLSwipeRecyclerView.rvContent.let{
            timelineAdapter.addSupportLoadMore(it, 1){
                // With total 25, requests at offset 10 and 20 go out, and the second response sets
                // offset to 30, which stops paging.
                if(offset <= total){
                    timelineAdapter.setLoading()
                    getFeedELibraryActivityMore()
                }

            }
        }
    }


    /**
     * Resetting offset and clearing the list first lets the code-1 response replace the feed
     * rather than append to it.
     */
    private fun refresh(){
        offset = 0
        timelineAdapter.swipeRefresh(true)
        timelineAdapter.setDatas(emptyList())
        getFeedELibraryActivity()
    }

    private fun initOnClick(){
        binding.apply {
            fabPostElibraryActivity.setOnClickListener {
                val intent = Intent(activity, PostActivityAct::class.java)
                intent.putExtra("load_from", 125)
                intent.putExtra("epustaka", eLibraryModel)
                // Launched through the result launcher so that a successful post refreshes the
                // feed.
                startActivityForResult.launch(intent)
            }
        }
    }
}
