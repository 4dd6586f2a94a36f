/*
 * Shows a paged social feed in a pull-to-refresh list and routes taps on its rows to like, detail,
 * book, media or profile screens. initView wires the list, the click handler, app-wide notify
 * events, the view-model observer, pull-to-refresh and paging, and onResume fires the first
 * request. Each getFeeds request carries a number, and the observer treats response code 1 as a
 * fresh first page and 4 as an appended page, with offset and total tracking how far paging has
 * gone. Notify events only set a pending flag, and the reload itself happens on the next onResume.
 */
package mam.reader.ilibrary.landing.fragment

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
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.dp
import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.reclaimMemory
import com.zalvivio.core.view.BaseBindingFragment
import com.zalvivio.ilibrarycore.model.TimelineModel
import com.zalvivio.ilibrarycore.utils.ImageZoomHelper
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import mam.reader.ilibrary.audio.AudioDetailWithExoAct
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.databinding.FragmentTimelineBinding
import mam.reader.ilibrary.epustaka.EPustakaDetailAct
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.profile.ProfileAct
import mam.reader.ilibrary.timeline.DetailTimelineAct
import mam.reader.ilibrary.timeline.PostActivityAct
import mam.reader.ilibrary.timeline.adapter.TimelineAdapter
import mam.reader.ilibrary.timeline.viewmodel.TimeLineViewModel
import mam.reader.ilibrary.video.VideoDetailWithExoAct
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

/**
 * A simple [Fragment] subclass.
 * Use the [TimelineFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class TimelineFragment : BaseBindingFragment(), OnClickListener {
    private val timelineViewModel: TimeLineViewModel by viewModels { ViewModelFactory.getInstance() }
    private val compositeDisposable = CompositeDisposable()
    private val binding: FragmentTimelineBinding by viewBinding(CreateMethod.INFLATE)
    private lateinit var adapter: TimelineAdapter
    /**
     * Pending-refresh flag set by notify events and consumed in onResume; it is distinct from the
     * isRefresh(status) method, which only drives the spinner.
     */
    private var isRefresh = false
    /**
     * Start of the next page to request: 0 before the first page, then a multiple of limit.
     */
    var offset = 0
    private var limit = 10
    /**
     * Feed size from the first page's meta; paging continues while offset does not exceed it.
     */
    var total: Int? = 0
    private var refreshFrom: String = ""
    private var firstLoad = true

    override fun bindFragment(inflater: LayoutInflater, container: ViewGroup?): View {
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // initRecyclerView must run first, because the observer and loadMore both use the lateinit
        // adapter.
        initRecyclerView()
        initOnClick()
        initNotify()
        getResponse()
        initSwipeRefresh()
        loadMore()
    }

    private fun initOnClick() {
        binding.fabAddFeedsActivity.setOnClickListener {
            val intent = Intent(activity, PostActivityAct::class.java)
            intent.putExtra("load_from", 124)
            startActivityForResult.launch(intent)
        }
    }

    private fun getResponse() {
        timelineViewModel.response.observe(viewLifecycleOwner) {
            when (it.code) {
                0 -> {
                    log("Err", it.response as String)
                }

                // loading state
                -1 -> {
                    // While a page is being appended, the pull-to-refresh spinner is left alone so
                    // that only the adapter's own loading row shows progress.
                    if (!adapter.loadMore) {
                        if (it.response as Boolean) {
                            isRefresh(true)
                        } else {
                            isRefresh(false)
                        }
                    }
                }

                // first page
                1 ->{
                    val data = it.response as TimelineModel
                    // The page is swapped in whole and offset jumps to limit, so with limit 10 the
                    // next page request starts at 10.
                    total = data.meta?.total
                    adapter.loadMore(false)
                    if (data.data.isEmpty()){
                        binding.llEmpty.visibility = View.VISIBLE
                    }else{
                        binding.llEmpty.visibility = View.GONE
                    }
                    adapter.setDatas(data.data)
                    adapter.swipeRefresh(false)
                    offset = limit
                }

                // next page
                4 -> {
                    val data = it.response as TimelineModel
                    // Each appended page moves offset on by limit: 10, then 20, then 30. With
                    // total 25, requests go out at 10 and 20, then stop at 30.
                    offset += limit
                    // setLoaded clears the loading state set in loadMore before the new rows are
                    // appended.
                    adapter.setLoaded()
                    adapter.addData(data.data as ArrayList<TimelineModel.Data>)
                }
            }
        }
    }

    private fun initSwipeRefresh() {
        binding.lSwipeRecyclerView.swipeRv.setOnRefreshListener {
            binding.lSwipeRecyclerView.rvContent.visibility = View.GONE
            binding.lSwipeRecyclerView.rvContent.visibility = View.VISIBLE
            refresh()
            ImageZoomHelper.setZoom(binding.lSwipeRecyclerView.swipeRv, true)
        }
    }

    private fun isRefresh(status: Boolean) {
        binding.lSwipeRecyclerView.swipeRv.isRefreshing = status
    }

    private fun initRecyclerView() {
        adapter = TimelineAdapter(this)
        adapter.onClickListener = this
        binding.lSwipeRecyclerView.rvContent.layoutManager = LinearLayoutManager(context)
        binding.lSwipeRecyclerView.rvContent.adapter = adapter
    }

    fun refresh() {
        // Resets paging and empties the list before asking for page code 1, so the first-page
        // handler rebuilds the list from scratch.
        offset = 0
        adapter.swipeRefresh(true)
        adapter.setDatas(listOf())
        timelineViewModel.getFeeds(1, limit, offset)
    }

    private fun loadMore() {
        adapter.addSupportLoadMore(
            binding.lSwipeRecyclerView.rvContent,
            1
        ) {
            // Only fires while the previous page ended at or before total; setLoading marks the
            // adapter so the -1 handler skips the spinner.
            if (offset <= total!!) {
                adapter.setLoading()
                timelineViewModel.getFeeds(4, limit, offset)
            }
        }
    }

    companion object {

        fun newInstance(): TimelineFragment {
            return TimelineFragment()
        }
    }

    override fun onClick(position: Int, param: Int) {
        // The param value chooses the action; values not listed below do nothing.
        val data = adapter.listData[position] as TimelineModel.Data
        when (param) {
            1 -> {
                // The like state and count are flipped locally before the result is known, and the
                // row is redrawn with a "Like" payload so that only the like part rebinds.
                if (data.hasLike!!) {
                    data.hasLike = false
                    data.totalLike = data.totalLike?.minus(1)
                    timelineViewModel.unLikeFeeds(3, likesParam(data.id.toString()))
                } else {
                    timelineViewModel.likeFeeds(2, likesParam(data.id.toString()))
                    data.hasLike = true
                    data.totalLike = data.totalLike?.plus(1)
                }
                adapter.notifyItemChanged(position, "Like")
            }

            // Each pair of params opens the same detail screen with its own status value: 1, 3, 2
            // and 4 in turn.
            2, 3 -> {
                val intent = Intent(requireActivity(), DetailTimelineAct::class.java)
                intent.putExtra("feed", data)
                intent.putExtra("status", 1)
                intent.putExtra("load_from", 124)
                startActivity(intent)
            }

            4, 5 -> {
                val intent = Intent(requireActivity(), DetailTimelineAct::class.java)
                intent.putExtra("feed", data)
                intent.putExtra("status", 3)
                intent.putExtra("load_from", 124)
                startActivity(intent)
            }

            6, 7 -> {
                val intent = Intent(requireActivity(), DetailTimelineAct::class.java)
                intent.putExtra("feed", data)
                intent.putExtra("status", 2)
                intent.putExtra("load_from", 124)
                startActivity(intent)
            }

            8, 9 -> {
                val intent = Intent(requireActivity(), DetailTimelineAct::class.java)
                intent.putExtra("feed", data)
                intent.putExtra("status", 4)
                intent.putExtra("load_from", 124)
                startActivity(intent)
            }

            10 -> {
                startActivity(
                    Intent(requireActivity(), BookDetailAct::class.java)
                        .putExtra("book", data.book)
                )
            }

            // This case takes the book id from the review the feed item carries, while 12 uses the
            // item's own book.
            11 -> {
                startActivity(
                    Intent(requireActivity(), BookDetailAct::class.java)
                        .putExtra("book_id", data.review?.book?.id)
                )
            }

            12 -> {
                startActivity(
                    Intent(requireActivity(), BookDetailAct::class.java)
                        .putExtra("book_id", data.book?.id)
                )
            }

            13 -> {
                startActivity(
                    Intent(requireActivity(), AudioDetailWithExoAct::class.java)
                        .putExtra("media_id", data.multimedia?.id)
                )
            }

            14 -> {
                startActivity(
                    Intent(requireActivity(), VideoDetailWithExoAct::class.java)
                        .putExtra("media_id", data.multimedia?.id)
                )
            }

            15, 16 -> {
                // Sender types other than "USER" and "EPUSTAKA" open nothing.
                if (data.senderType == "USER") {
                    startActivity(
                        Intent(requireActivity(), ProfileAct::class.java)
                            .putExtra("user_id", data.sender?.id)
                    )
                }

                if (data.senderType == "EPUSTAKA") {
                    startActivity(
                        Intent(requireActivity(), EPustakaDetailAct::class.java)
                            .putExtra("epustaka_id", data.sender?.id)
                    )
                }

            }
        }

    }

    /**
     * Builds the body for both likeFeeds and unLikeFeeds: the target feed id plus the current
     * user's id read from preferences.
     */
    private fun likesParam(id: String): JsonObject {
        val json = JsonObject()
        json.addProperty("object_type", "FEED")
        json.addProperty("object_id", id)
        json.addProperty("sender_type", "USER")
        json.addProperty("sender_id", PreferenceManager.getInstance().getString("user_id", ""))
        return json
    }

    override fun onResume() {
        super.onResume()

        // The initial first-page request happens once, here rather than in initView; later resumes
        // only reload if a notify event set isRefresh.
        if (firstLoad) {
            timelineViewModel.getFeeds(1, limit, offset)
            firstLoad = false
        }

        if (isRefresh) {
            // When refreshFrom is "EditProfile", rows are only rebound from the data already
            // loaded; any other value reloads from offset 0.
            if (refreshFrom == "EditProfile") {
                adapter.notifyDataSetChanged()
            } else {
                refresh()
            }
        }
        // Cleared on every resume so that one event triggers at most one reload.
        isRefresh = false
    }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment reaches the created state; a RESULT_OK from the post screen reloads the
     * feed.
     */
    private var startActivityForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            refresh()
        }
    }

    override fun unbindFragment() {
    }

    private fun canPostActivity(role_code: Int) {
        // Role code 301 hides the post button; any other code shows it.
        if (role_code == 301) {
            binding.fabAddFeedsActivity.visibility = View.GONE
        } else {
            binding.fabAddFeedsActivity.visibility = View.VISIBLE
        }
    }

    private fun initNotify() {
        getNotify(compositeDisposable) {
            when (it.TAG) {

                "check_dls_udp" -> {
                    // Top padding is 0 for one broadcast action and dp(32) for the other, and
                    // other actions leave it unchanged.
                    val data = it.response as Intent
                    if (data.action == "com.zalvivio.ilibrarycore.ono_dls") {
                        binding.root.setPadding(0, 0, 0, 0)
                    }
                    if (data.action == "com.zalvivio.ilibrarycore.raono_dls") {
                        binding.root.setPadding(0, dp(32), 0, 0)
                    }
                }

                "role_code" -> {
                    val data = it.response as Int
                    canPostActivity(data)
                }

                "EditProfile", "refreshFeeds", "BOOK_RECOMMENDATION" -> {
                    // These events only record whether a reload is wanted; onResume performs it.
                    isRefresh = it.response as Boolean
                }
            }
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter and clearing the notify subscriptions stops callbacks from
        // reaching the binding after its view is gone.
        binding.lSwipeRecyclerView.rvContent.adapter = null
        compositeDisposable.clear()
        reclaimMemory()
        super.onDestroyView()
    }
}
