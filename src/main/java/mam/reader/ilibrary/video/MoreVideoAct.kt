/*
 * Shows a paged list of video media for a category or an e-library passed in the launching intent,
 * fetching pages through LandingViewModel and rendering them in VideoMoreAdapter. setupUI wires
 * the extras, list, pull-to-refresh, first request, scroll-to-load-more hook and response observer
 * in that order. Each request carries a tag, 1 to replace the list or 2 to append, which the
 * observer switches on. The offset, limit and total fields are shared between the request methods
 * and the observer. Tapping an item opens the player only when the e-library reports an active
 * member.
 */
package mam.reader.ilibrary.video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.snackBar
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.EpustakaModel
import com.zalvivio.ilibrarycore.model.MediaModel
import com.zalvivio.ilibrarycore.model.MoreMultimediaModel
import com.zalvivio.ilibrarycore.model.MultimediaModel
import com.google.gson.JsonObject
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityMoreVideoBinding
import mam.reader.ilibrary.dialog.ComingSoonDialog
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.landing.viewmodel.LandingViewModel
import mam.reader.ilibrary.search.SearchAct
import mam.reader.ilibrary.video.adapter.VideoMoreAdapter
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class MoreVideoAct : BaseBindingActivity(), OnClickListener {
    private val viewModel: LandingViewModel by viewModels { ViewModelFactory.getInstance() }
    private lateinit var videoMoreAdapter: VideoMoreAdapter

    private val binding: ActivityMoreVideoBinding by viewBinding(CreateMethod.INFLATE)
    private var videoModel: MultimediaModel.Data? = null
    private var eLibrary: EpustakaModel.Data? = null
    private var filter: String? = null

    /**
     * Start index of the next page. Refresh resets it to 0, a first page sets it to limit, and
     * each appended page adds limit, so after the first page and one more it goes 10 then 20.
     */
    private var offset: Int = 0
    private var limit: Int = 10
    /**
     * Set from the first page's meta. Load-more keeps requesting while offset <= total, so with
     * total 25 the requests at offsets 10 and 20 run and offset 30 stops them.
     */
    private var total: Int = 0


    override fun setLayout(): View = binding.root

    /**
     * initExtras must run before the first request because the filter and e-library id come from
     * the extras, and setupRecyclerView must run before loadMore because the adapter is lateinit.
     */
    override fun setupUI(savedInstanceState: Bundle?) {
        initExtras()
        setupRecyclerView()
        initSwipeRefresh()
        getMultimediaList()
        loadMore()
        getResponse()
    }

    private fun initExtras() {
        if (intent != null && intent.hasExtra("video_model")) {
            videoModel =
                intent.getSerializableExtra("video_model") as MultimediaModel.Data
        }
        if (intent != null && intent.hasExtra("epustaka")) {
            eLibrary = intent.getSerializableExtra("epustaka") as EpustakaModel.Data
            // The toolbar title prefers the e-library name, then the category name, then the
            // default video list label.
            setupToolbar(R.id.toolbar, true, eLibrary?.epustakaName  ?: getString(R.string.label_video_list),
                android.R.color.white, 4.toFloat())
        } else {
            setupToolbar(R.id.toolbar, true, videoModel?.categoryName  ?: getString(R.string.label_video_list),
                android.R.color.white, 4.toFloat())
        }
    }

    private fun getMultimediaList() {
        // With a category, the filter becomes a one-key JSON object mapping smc.id to the category
        // id. Without one, the filter stays as last set.
        if (videoModel != null) {
            val newJSON = JsonObject()
            newJSON.addProperty("smc.id", videoModel?.categoryId)
            filter = newJSON.toString()
        }

        // Tag 1 makes the observer replace the adapter contents. The list is fixed to the video
        // type and uses the current limit and offset.
        viewModel.getMultimediaList(
            1, eLibrary?.id, "video",
            limit, offset, filter, ""
        )
    }

    private fun getMultimediaListMore() {
        if (videoModel != null) {
            val newJSON = JsonObject()
            newJSON.addProperty("smc.id", videoModel?.categoryId)
            filter = newJSON.toString()
        }

        // Same query as the first page, but tag 2 makes the observer append instead of replace.
        viewModel.getMultimediaList(
            2, eLibrary?.id, "video",
            limit, offset, filter, ""
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_more_landing, menu)
        return true
    }

    /**
     * Filter and sort only show a coming-soon dialog. Home returns RESULT_OK before finishing. The
     * super result is returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(Activity.RESULT_OK)
                finish()
            }

            R.id.menu_filter -> {
                ComingSoonDialog(this)
                    .setCloseButtonClick()
                    .show()
            }

            R.id.menu_search -> startActivity(Intent(this, SearchAct::class.java))

            R.id.menu_sort -> {
                ComingSoonDialog(this)
                    .setCloseButtonClick()
                    .show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupRecyclerView() {
        videoMoreAdapter = VideoMoreAdapter()
        binding.incRvContent.rvContent.apply {
            layoutManager = LinearLayoutManager(this@MoreVideoAct)
            adapter = videoMoreAdapter
        }
        videoMoreAdapter.onClickListener = this
    }

    private fun initSwipeRefresh() {
        binding.incRvContent.swipeRv.setOnRefreshListener {
            // Rewinding to 0 makes the refresh refetch the first page, which replaces the list
            // through response code 1.
            this.offset = 0
            getMultimediaList()
        }
    }

    override fun onClick(position: Int, type: Int) {
        // Items are cast to MediaModel, and only click type 1 is handled. Other types do nothing.
        val model = videoMoreAdapter.listData[position] as MediaModel
        when (type) {
            1 -> {
                // 1 = active member, 3 = expired member
                if (eLibrary?.memberStatus == 1) {
                    // The detail screen receives the tapped media and the e-library id.
                    startActivity(Intent(this, VideoDetailWithExoAct::class.java)
                        .putExtra("media_model", model)
                        .putExtra("epustaka_id", eLibrary?.id))
                } else if (eLibrary?.memberStatus == 3) {
                    snackBar(
                        this, findViewById(android.R.id.content),
                        getString(R.string.label_expired_member_in_e_library)
                    )
                } else {
                    // This branch also covers a missing e-library, because the null-safe status
                    // checks above are then false.
                    snackBar(
                        this, findViewById(android.R.id.content),
                        getString(R.string.label_not_member_in_e_library)
                    )
                }
            }
        }
    }

    /**
     * Observes view model responses:
     * -1 loading state, 0 failure, 1 first page of videos, 2 next page of videos.
     */
    private fun getResponse() {
        viewModel.response.observe(this) {
            when (it.code) {
                // Failures are only logged. The refresh spinner is driven separately by code -1.
                0 -> log("Err", it.response as String)

                -1 -> binding.incRvContent.swipeRv.isRefreshing = it.response as Boolean

                1 -> {
                    val data = it.response as MoreMultimediaModel
                    // An empty first page leaves the current list, total and offset untouched.
                    if (data.data!!.isNotEmpty()) {
                        total = data.meta?.total!!

                        videoMoreAdapter.loadMore(false)
                        data.data?.let { d -> videoMoreAdapter.setDatas(d) }
                        videoMoreAdapter.swipeRefresh(false)

                        // The next load-more request starts right after the first page, at offset
                        // 10 with the default limit.
                        offset = limit
                    }
                }

                2 -> {
                    val data = it.response as MoreMultimediaModel
                    // Offset advances on every appended response, even an empty one.
                    offset += limit

                    // Clears the loading state set in loadMore before the new items are added.
                    videoMoreAdapter.setLoaded()
                    data.data?.let { d -> videoMoreAdapter.addData(d) }
                }
            }
        }
    }

    private fun loadMore() {
        // The callback fires when the adapter detects the end of the list. The offset check stops
        // further requests once offset passes total.
        videoMoreAdapter.addSupportLoadMore(
            binding.incRvContent.rvContent,
            1
        ) {
            if (offset <= total) {
                videoMoreAdapter.setLoading()
                getMultimediaListMore()
            }
        }
    }

    override fun statusBarColor(): Int = R.color.mocoColorPrimary

    companion object
}
