/*
 * Shows one user's activity feed in a swipe-to-refresh list, pages through it by offset, and opens
 * other screens when rows are tapped. initView sets things up in a fixed order: it reads the user
 * id argument, prepares refresh and the adapter, requests the first page, then observes the view
 * model and installs the load-more hook. The adapter must exist before the observer or the
 * load-more hook touch it. First pages are requested with code 1 and later pages with code 4, and
 * the observer branches on those same codes. listItems mirrors the adapter's rows so click
 * positions can index it.
 */
package mam.reader.ilibrary.profile.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.reclaimMemory
import com.zalvivio.core.view.BaseBindingFragment
import com.zalvivio.ilibrarycore.model.TimelineModel
import com.zalvivio.ilibrarycore.utils.ImageZoomHelper
import com.google.gson.JsonObject
import mam.reader.ilibrary.audio.AudioDetailWithExoAct
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.databinding.FragmentProfileTimelineBinding
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.profile.ProfileAct
import mam.reader.ilibrary.timeline.DetailTimelineAct
import mam.reader.ilibrary.timeline.adapter.TimelineAdapter
import mam.reader.ilibrary.timeline.viewmodel.TimeLineViewModel
import mam.reader.ilibrary.video.VideoDetailWithExoAct
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class ProfileTimelineFragment : BaseBindingFragment(), OnClickListener {
    companion object {
        fun newInstance(): ProfileTimelineFragment {
            return ProfileTimelineFragment()
        }
    }

    /**
     * Start index of the next page request. The first page sets it to limit (10), and each later
     * page adds limit, so it goes 10, 20, 30.
     */
    var offset = 0
    private lateinit var adapter: TimelineAdapter
    private val listItems = arrayListOf<TimelineModel.Data>()
    /**
     * Comes from the "user_id" argument. If that argument is absent this is null, and
     * userId.toString() then sends the text "null" to the view model.
     */
    var userId: String? = ""
        private set
    private var limit = 10
    /**
     * Total item count from the response meta. loadMore compares it with offset to decide whether
     * another page exists.
     */
    var total: Int? = 0
    private val viewModel: TimeLineViewModel by viewModels { ViewModelFactory.getInstance() }
    private val binding: FragmentProfileTimelineBinding by viewBinding(CreateMethod.INFLATE)
    override fun bindFragment(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return binding.root
    }

    /**
     * The observer and loadMore both use adapter, so initRecyclerView must run before them.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initExtras()
        initSwipeRefresh()
        initRecyclerView()
        getFeedActivity()
        getResponse()
        loadMore()
    }
    override fun unbindFragment() {}

    private fun initExtras() {
        userId = arguments?.getString("user_id")
    }

    private fun getFeedActivity() {
        viewModel.getFeedsActivity(1, userId.toString(), limit, offset)
    }

    private fun getResponse() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed even though the
        // fragment lives on.
        viewModel.response.observe(viewLifecycleOwner) {
            when (it.code) {
                -1 -> if (!adapter.loadMore) isRefresh(it.response as Boolean)
                1 -> {
                    val model = it.response as TimelineModel
                    total = model.meta?.total
                    listItems.addAll(model.data as ArrayList<TimelineModel.Data>)
                    adapter.loadMore(false)
                    // The empty placeholder is only shown after a first-page or refresh load.
                    if (listItems.isEmpty()) binding.llEmpty.visibility = View.VISIBLE
                    else binding.llEmpty.visibility = View.GONE
                    adapter.setDatas(listItems)
                    // This is set to limit rather than increased, because a code 1 response is
                    // always the page starting at 0.
                    offset = limit
                }
                0 -> log("Err", it.response as String)
                // A later page is added to both the adapter and listItems, so click positions keep
                // matching the same rows.
                4 -> { //Load More
                    val model = it.response as TimelineModel
                    offset += limit
                    adapter.run {
                        setLoaded()
                        addData(model.data as ArrayList<TimelineModel.Data>)
                    }
                    // Without this, onClick would index a list shorter than the adapter for rows
                    // on later pages.
                    listItems.addAll(model.data as ArrayList<TimelineModel.Data>)
                }
            }
        }
    }

    private fun initSwipeRefresh() {
        binding.incLSwipeRecyclerView.swipeRv.setOnRefreshListener {
            refresh()
            ImageZoomHelper.setZoom(binding.incLSwipeRecyclerView.swipeRv, true)
        }
    }

    private fun isRefresh(state: Boolean) {
        binding.incLSwipeRecyclerView.swipeRv.isRefreshing = state
    }

    private fun initRecyclerView() {
        adapter = TimelineAdapter(this@ProfileTimelineFragment)
        adapter.onClickListener = this
        binding.incLSwipeRecyclerView.rvContent.layoutManager = LinearLayoutManager(context)
        binding.incLSwipeRecyclerView.rvContent.adapter = adapter
    }

    /**
     * Clears both lists and resets offset to 0 before asking for code 1 again. The code 1 branch
     * then adds the new page to an empty list.
     */
    fun refresh() {
        listItems.clear()
        adapter.swipeRefresh(true)
        offset = 0
        adapter.setDatas(emptyList())
        viewModel.getFeedsActivity(1, userId.toString(), limit, offset)
    }

    /**
     * Resets paging state so a recreated view starts from offset 0, and detaches the RecyclerView
     * from its adapter before the view is torn down.
     */
    override fun onDestroyView() {
        binding.incLSwipeRecyclerView.rvContent.adapter = null
        listItems.clear()
        offset = 0
        adapter.clear()
        initRecyclerView()
        binding.incLSwipeRecyclerView.rvContent.adapter = null
        reclaimMemory()
        super.onDestroyView()
    }

    private fun loadMore() {
        // The callback only asks for a page while offset <= total. With total 25, requests go out
        // at offsets 10 and 20, then stop at 30. When offset equals total, one more request is
        // still sent.
        adapter.addSupportLoadMore(binding.incLSwipeRecyclerView.rvContent, 1) {
            if (offset <= total!!) {
                adapter.setLoading()
                viewModel.getFeedsActivity(4, userId.toString(), limit, offset)
            }
        }
    }

    /**
     * position indexes listItems. type says which part of the row was tapped: 1 is like, and the
     * others open a detail, book, media or profile screen.
     */
    override fun onClick(position: Int, type: Int) {
        val data = listItems[position]
        when (type) {
            1 -> {
                // The like state and count change locally at once, whichever request is sent.
                // Passing the "Like" payload to notifyItemChanged lets the adapter update that row
                // without a full rebind.
                if (data.hasLike!!) {
                    listItems[position].hasLike = false
                    listItems[position].totalLike = listItems[position].totalLike?.minus(1)
                    viewModel.unLikeFeeds(3, likesParam(data.id.toString()))
                } else {
                    viewModel.likeFeeds(2, likesParam(data.id.toString()))
                    listItems[position].hasLike = true
                    listItems[position].totalLike = listItems[position].totalLike?.plus(1)
                }
                adapter.notifyItemChanged(position, "Like")
            }
            // Both types open the feed detail with status 1 and load_from 124. Types 8 and 9 below
            // open it with status 4 and no load_from.
            2, 3 -> {
                startActivity(
                    Intent(
                        requireActivity(),
                        DetailTimelineAct::class.java
                    ).putExtra("feed", data)
                        .putExtra("status", 1)
                        .putExtra("load_from", 124)
                )
            }
            8, 9 -> {
                startActivity(
                    Intent(
                        requireActivity(),
                        DetailTimelineAct::class.java
                    ).putExtra("feed", data)
                        .putExtra("status", 4)
                )
            }
            // Type 10 passes the whole book object. Types 11 and 12 pass only a book id, taken
            // from the review's book and from the feed's book.
            10 -> startActivity(
                Intent(
                    requireActivity(),
                    BookDetailAct::class.java
                ).putExtra("book", data.book)
            )
            11 -> startActivity(
                Intent(
                    requireActivity(),
                    BookDetailAct::class.java
                ).putExtra("book_id", data.review?.book?.id)
            )
            12 -> startActivity(
                Intent(
                    requireActivity(),
                    BookDetailAct::class.java
                ).putExtra("book_id", data.book?.id)
            )
            // Types 13 and 14 both send the multimedia id and differ only in the audio or video
            // screen they open.
            13 -> startActivity(
                Intent(
                    requireActivity(),
                    AudioDetailWithExoAct::class.java
                ).putExtra("media_id", data.multimedia?.id)
            )
            14 -> startActivity(
                Intent(
                    requireActivity(),
                    VideoDetailWithExoAct::class.java
                ).putExtra("media_id", data.multimedia?.id)
            )
            15, 16 -> startActivity(
                Intent(
                    requireActivity(),
                    ProfileAct::class.java
                ).putExtra("user_id", data.sender?.id)
            )
        }
    }

    /**
     * Builds the like/unlike body for a feed item. The sender is the stored user id, or an empty
     * string when none is saved.
     */
    private fun likesParam(idObject: String): JsonObject {
        val aJsonObject = JsonObject()
        aJsonObject.addProperty("object_type", "FEED")
        aJsonObject.addProperty("object_id", idObject)
        aJsonObject.addProperty("sender_type", "USER")
        aJsonObject.addProperty(
            "sender_id",
            PreferenceManager.getInstance().getString("user_id", "")
        )
        return aJsonObject
    }
}
