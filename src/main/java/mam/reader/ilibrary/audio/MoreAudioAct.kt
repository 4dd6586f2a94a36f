/*
 * Shows a paged list of audio items for one category or one e-library, and opens an item's detail
 * screen only for active members. Every request goes through the shared LandingViewModel, tagged
 * with a code (1 for the first page or a refresh, 2 for a further page). The answers come back on
 * its response LiveData, observed in getResponse. That observer updates offset and total, which
 * the load-more callback reads to decide whether to request another page. A code of -1 on the same
 * stream drives the pull-to-refresh spinner.
 */
package mam.reader.ilibrary.audio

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
import com.zalvivio.core.utils.snackBar
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.EpustakaModel
import com.zalvivio.ilibrarycore.model.MediaModel
import com.zalvivio.ilibrarycore.model.MoreMultimediaModel
import com.zalvivio.ilibrarycore.model.MultimediaModel
import com.google.gson.JsonObject
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.audio.adapter.AudioMoreAdapter
import mam.reader.ilibrary.databinding.ActivityMoreAudioBinding
import mam.reader.ilibrary.dialog.ComingSoonDialog
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.landing.viewmodel.LandingViewModel
import mam.reader.ilibrary.search.SearchAct
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

@Suppress("PrivatePropertyName")
class MoreAudioAct : BaseBindingActivity(), OnClickListener {
    companion object {}

    private val binding: ActivityMoreAudioBinding by viewBinding(CreateMethod.INFLATE)
    private val viewModel by viewModels<LandingViewModel> { ViewModelFactory.getInstance() }

    /**
     * JSON criteria string sent as the list filter; it stays null when no audio_model extra was
     * passed.
     */
    private var filter: String? = null
    private var audioModel: MultimediaModel.Data? = null
    private var eLibrary: EpustakaModel.Data? = null

    private lateinit var audioMoreAdapter: AudioMoreAdapter
    /**
     * Start index of the next page: set to limit after the first page arrives and raised by limit
     * after each further page, so with limit 10 it goes 10, 20, 30.
     */
    private var offset = 0
    /**
     * Item count reported by the first page's meta; the load-more guard compares offset against
     * it.
     */
    private var total = 0
    private var limit = 10

    override fun setLayout(): View = binding.root

    /**
     * Order matters: initExtras must run before getMultimediaList because the filter and e-library
     * id come from the extras. setupRecyclerView must run before initSwipeRefresh, loadMore and
     * getResponse, which all use the lateinit adapter.
     */
    override fun setupUI(bundle: Bundle?) {
        initExtras()
        setupRecyclerView()
        initSwipeRefresh()
        getMultimediaList()
        loadMore()
        getResponse()
    }

    /**
     * The toolbar title prefers the e-library name when an epustaka extra exists. Otherwise it
     * uses the category name, and falls back to the default audio-list label when that is null.
     */
    private fun initExtras() {
        if (intent != null && intent.hasExtra("audio_model")) {
            audioModel =
                intent.getSerializableExtra("audio_model") as MultimediaModel.Data
        }
        if (intent != null && intent.hasExtra("epustaka")) {
            eLibrary = intent.getSerializableExtra("epustaka") as EpustakaModel.Data
            val readerName = eLibrary?.epustakaName ?: getString(R.string.label_audio_list)
            setupToolbar(R.id.toolbar, true, readerName, android.R.color.white, 4f)
        } else {
            val title = audioModel?.categoryName ?: getString(R.string.label_audio_list)
            setupToolbar(R.id.toolbar, true, title, android.R.color.white, 4f)
        }
    }

    /**
     * The leading 1 tags this as a first-page request, so its answer replaces the list in
     * getResponse rather than appending.
     */
    private fun getMultimediaList() {
        if (audioModel != null) {
            val criteria = JsonObject()
            criteria.addProperty("smc.id", audioModel?.categoryId)
            filter = criteria.toString()
        }
        viewModel.getMultimediaList(
            1,
            eLibrary?.id,
            "audio",
            limit,
            offset,
            filter,
            ""
        )
    }

    /**
     * Same request as getMultimediaList but tagged 2, so the answer is appended and offset
     * advances.
     */
    private fun getMultimediaListMore() {
        if (audioModel != null) {
            val criteria = JsonObject()
            criteria.addProperty("smc.id", audioModel?.categoryId)
            filter = criteria.toString()
        }
        viewModel.getMultimediaList(
            2,
            eLibrary?.id,
            "audio",
            limit,
            offset,
            filter,
            ""
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_more_landing, menu)
        return true
    }

    /**
     * Home sets RESULT_OK before finishing; filter and sort only show the coming-soon dialog;
     * every branch still returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            R.id.menu_filter -> {
                val comingSoonDialog = ComingSoonDialog(this).setCloseButtonClick()
                comingSoonDialog.show()
            }
            R.id.menu_search -> {
                val intent = Intent(this, SearchAct::class.java)
                startActivity(intent)
            }
            R.id.menu_sort -> {
                val comingSoonDialog = ComingSoonDialog(this).setCloseButtonClick()
                comingSoonDialog.show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupRecyclerView() {
        audioMoreAdapter = AudioMoreAdapter()
        binding.incSwipeRecyclerView.rvContent.apply {
            layoutManager = LinearLayoutManager(this@MoreAudioAct)
            adapter = audioMoreAdapter
        }
        audioMoreAdapter.onClickListener = this
    }

    /**
     * Pulling to refresh resets offset to 0 so the code-1 request fetches from the start again.
     */
    private fun initSwipeRefresh() {
        binding.incSwipeRecyclerView.swipeRv.setOnRefreshListener {
            offset = 0
            getMultimediaList()
        }
    }

    override fun statusBarColor(): Int = R.color.mocoColorPrimary

    /**
     * Only action 1 is handled. Member status 1 opens the detail screen with media and e-library
     * ids, and 3 shows the expired message. Any other value, including a missing e-library, shows
     * the not-member message.
     */
    override fun onClick(position: Int, action: Int) {
        val model = audioMoreAdapter.listData[position] as MediaModel
        if (action == 1) {
            // member status 1 = active member, 3 = expired member
            if (eLibrary?.memberStatus == 1) {
                startActivity(Intent(this, AudioDetailWithExoAct::class.java)
                    .putExtra("media_id", model.id)
                    .putExtra("epustaka_id", eLibrary?.id))
            } else {
                if (eLibrary?.memberStatus == 3) {
                    snackBar(
                        this,
                        findViewById(android.R.id.content),
                        getString(R.string.label_expired_member_in_e_library)
                    )
                } else {
                    snackBar(
                        this,
                        findViewById(android.R.id.content),
                        getString(R.string.label_not_member_in_e_library)
                    )
                }
            }
        }
    }

    private fun getResponse() {
        viewModel.response.observe(this) { response ->
            when (response.code) {
                -1 -> {
                    binding.incSwipeRecyclerView.swipeRv.isRefreshing = response.response as Boolean
                }
                // An empty first page skips every update, so the previous list, total and offset
                // stay as they were.
                1 -> {
                    val mediaModel = response.response as MoreMultimediaModel
                    if (mediaModel.data!!.isNotEmpty()) {
                        total = mediaModel.meta?.total!!
                        audioMoreAdapter.loadMore(false)
                        audioMoreAdapter.swipeRefresh(false)
                        mediaModel.data?.let { audioMoreAdapter.setDatas(it) }
                        // After the first page the next request must start one page in, for
                        // example at 10 when limit is 10.
                        offset = limit
                    }
                }
                // The offset is raised before the items are added, so the next load-more call asks
                // for the following page.
                2 -> {
                    val mediaModel = response.response as MoreMultimediaModel
                    offset += limit
                    audioMoreAdapter.setLoaded()
                    mediaModel.data?.let { audioMoreAdapter.addData(it) }
                }
            }
        }
    }

    /**
     * Requests another page only while offset does not exceed total. With total 25 and limit 10,
     * pages at offsets 10 and 20 are requested; then offset becomes 30 and loading stops.
     */
    private fun loadMore() {
        audioMoreAdapter.addSupportLoadMore(
            binding.incSwipeRecyclerView.rvContent,
            1
        ) {
            if (offset <= total) {
                audioMoreAdapter.setLoading()
                getMultimediaListMore()
            }
        }
    }
}
