/*
 * Shows one user's audio or video play history as a paged, searchable list, opened with a
 * load_from extra that picks the source and, for other sources, a load_type extra. getExtra builds
 * the adapter, registers the LiveData observers in getResponse and attaches the scroll trigger in
 * loadMore before it asks for the first page. Those steps must come in that order, because they
 * use the lateinit adapter. Replies arrive on videoResponse or audioResponse under the number sent
 * with the request: first-page codes replace the shared listItemsAudioVideo, and append codes add
 * to it and advance offset. Row taps open a player, share or recommend an item, or delete an entry
 * through a bottom sheet that edits the list in place.
 */
package mam.reader.ilibrary.shelf.more

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.hiddenKeyboardInFirst
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.utils.setPopupMenu
import com.zalvivio.core.utils.shareLinkOrText
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.MediaModel
import com.zalvivio.ilibrarycore.model.MoreMultimediaModel
import com.google.gson.JsonObject
import java.io.Serializable
import java.net.URLEncoder
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.audio.AudioDetailWithExoAct
import mam.reader.ilibrary.databinding.ActivityShelfLoanAudioVideoMoreBinding
import mam.reader.ilibrary.dialog.BottomSheetFragment
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.recommendation.ContentAddRecommendationUserAct
import mam.reader.ilibrary.shelf.adapter.ShelfLoansAudioVideoAdapter
import mam.reader.ilibrary.shelf.viewmodel.ShelfViewModel
import mam.reader.ilibrary.video.VideoDetailWithExoAct
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class ShelfLoanAudioVideoMoreAct : BaseBindingActivity(), BottomSheetFragment.OnClickListener,
    OnClickListener {

    /**
     * Created in initRecyclerView; getResponse, loadMore, refresh and onYes all read it, so
     * initRecyclerView must run before any of them.
     */
    private lateinit var shelfLoansAudioVideoAdapter: ShelfLoansAudioVideoAdapter
    private val viewModel: ShelfViewModel by viewModels {
        ViewModelFactory.getInstance()
    }
    /**
     * The source chosen by the "load_from" extra. refresh, loadMore, onYes and the option menu
     * branch on 2, 3 and 123.
     */
    private var loadFrom = 0
    /**
     * Holds the rows in the same order as the adapter's listData. Positions from onClick index
     * both, so every insert or removal is done on both.
     */
    private val listItemsAudioVideo: ArrayList<MediaModel> =
        ArrayList<MediaModel>()
    private var isSearch = false
    private var bottomSheet: BottomSheetFragment? = null
    /**
     * 201 selects the audio adapter layout and audio history, and other values select video. It is
     * fixed in getExtra, from the branch or from the "load_type" extra.
     */
    private var loadType = 0
    /**
     * The row index of the next page request. A first-page reply resets it to limit, each appended
     * page adds limit, and each deletion takes one away.
     */
    var offset = 0
    private var limit = 10
    /**
     * Taken from meta.total of the last first-page reply; loadMore compares offset against it.
     */
    var total: Int? = 0
    /**
     * Stays empty until a search is made, then holds the URL-encoded keyword sent with every later
     * request.
     */
    private var keySearch = ""
    /**
     * Row chosen in showOptionMenuAudioVideo; onYes deletes this index once the bottom sheet is
     * confirmed.
     */
    private var position = 0
    /**
     * For load_from 2 and 3 this is the logged-in user's id; otherwise it comes from the "user_id"
     * extra. Other code compares it with the stored id to tell own history from another user's.
     */
    private var userId = ""

    private val binding: ActivityShelfLoanAudioVideoMoreBinding by viewBinding(
        CreateMethod.INFLATE
    )

    /**
     * Only the video player is launched through this launcher. When it returns RESULT_OK, the list
     * reloads from offset 0 so changed progress shows.
     */
    private val startActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                refresh()
            }
        }

    override fun setLayout(): View {
        return binding.root
    }

    override fun setupUI(savedInstanceState: Bundle?) {
        hiddenKeyboardInFirst(window)

        getExtra()
    }

    private fun getExtra() {
        // Without a "load_from" extra, nothing is set up: no list, no search and no requests.
        if (intent != null && intent.hasExtra("load_from")) {
            loadFrom = intent.getIntExtra("load_from", 0)
            initSwipeRefresh()
            initOnClick()

            // Read here for the load_from 2 and 3 branches; the else branch replaces it with the
            // intent's value.
            userId = PreferenceManager.getInstance().getString("user_id", "").toString()
            when (loadFrom) {
                2 -> {
                    // This sets the adapter type, and it must come before initRecyclerView, which
                    // builds the adapter from loadType.
                    loadType = 202
                    initRecyclerView()
                    setupToolbar(
                        R.id.toolbar,
                        true,
                        getString(R.string.video_history_shelves),
                        android.R.color.white,
                        4f
                    )

                    // Observers go on before the first request, so the first-page reply is not
                    // missed.
                    getResponse()
                    loadMore()

                    getShelfPlayVideo()
                }

                3 -> {
                    loadType = 201
                    initRecyclerView()
                    setupToolbar(
                        R.id.toolbar,
                        true,
                        getString(R.string.audio_history_shelves),
                        android.R.color.white,
                        4f
                    )

                    getResponse()
                    loadMore()

                    getShelfPlayAudio()
                }

                else -> {
                    // The adapter exists only if "load_type" is present; getResponse and loadMore
                    // below use it in either case.
                    userId = intent.getStringExtra("user_id").toString()
                    if (intent != null && intent.hasExtra("load_type")) {
                        loadType = intent.getIntExtra("load_type", 0)
                        initRecyclerView()
                    }

                    when (loadType) {
                        201 -> {
                            setupToolbar(
                                R.id.toolbar,
                                true,
                                getString(R.string.profile_info_audio_play_history),
                                android.R.color.white,
                                4f
                            )

                            getResponse()
                            loadMore()

                            getShelfPlayAudio()
                        }

                        else -> {
                            setupToolbar(
                                R.id.toolbar,
                                true,
                                getString(R.string.profile_info_video_play_history),
                                android.R.color.white,
                                4f
                            )

                            getResponse()
                            loadMore()

                            getShelfPlayVideo()
                        }
                    }
                }
            }
        }
    }

    /**
     * The 7 pairs with the videoResponse branch that treats a reply as a fresh first page, using
     * the current limit, offset and keySearch.
     */
    private fun getShelfPlayVideo() {
        viewModel.getVideoHistoryList(
            7,
            userId,
            limit,
            offset,
            keySearch
        )
    }

    /**
     * The 8 pairs with the audioResponse first-page branch, as 7 does for video.
     */
    private fun getShelfPlayAudio() {
        viewModel.getAudioHistoryList(
            8,
            userId,
            limit,
            offset,
            keySearch
        )
    }

    override fun statusBarColor(): Int {
        return 0
    }

    /**
     * The home button goes back; the call still falls through to the superclass, which returns its
     * own result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initSwipeRefresh() {
        binding.incRvContent.swipeRv.setOnRefreshListener {
            refresh()
        }
    }

    /**
     * Shows or hides the swipe spinner; the -1 replies from the view model drive it.
     */
    private fun isRefresh(value: Boolean) {
        binding.incRvContent.swipeRv.isRefreshing = value
    }

    /**
     * Starts again from row 0 with the current keySearch. The adapter's swipeRefresh(true) runs
     * before the request, and the first-page reply sets it back to false. Only load_from 2, 3 and
     * 123 send a request here.
     */
    private fun refresh() {
        offset = 0

        shelfLoansAudioVideoAdapter.swipeRefresh(true)

        when (loadFrom) {
            2 -> viewModel.getVideoHistoryList(
                7,
                userId,
                limit,
                offset,
                keySearch
            )

            3 -> viewModel.getAudioHistoryList(
                8,
                userId,
                limit,
                offset,
                keySearch
            )

            // For load_from 123 the media kind comes from loadType, as in loadMore and the option
            // menu.
            123 -> if (loadType == 201) {
                viewModel.getAudioHistoryList(8, userId, limit, offset, keySearch)
            } else {
                viewModel.getVideoHistoryList(7, userId, limit, offset, keySearch)
            }
        }
    }

    private fun initRecyclerView() {
        // loadType is passed so the adapter knows whether it shows audio or video rows. Row events
        // come back through onClick.
        shelfLoansAudioVideoAdapter = ShelfLoansAudioVideoAdapter(loadType)
        shelfLoansAudioVideoAdapter.onClickListener = this
        binding.incRvContent.rvContent.apply {
            layoutManager = LinearLayoutManager(this@ShelfLoanAudioVideoMoreAct)
            adapter = shelfLoansAudioVideoAdapter
        }
    }

    private fun initOnClick() {
        // Empty input is ignored. Otherwise the keyword is URL-encoded as UTF-8 (for example "a b"
        // becomes "a+b") and the list reloads from offset 0. Search mode stays on after that.
        val actionSearch = {
            val keyword: CharSequence = binding.etSearch.text.toString()
            if (keyword.isNotEmpty()) {
                isSearch = true
                keySearch = URLEncoder.encode(keyword.toString(), "UTF-8")
                refresh()
            }
        }

        binding.ibSearch.setOnClickListener {
            actionSearch()
        }

        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                actionSearch()
            }
            // Returning false lets the default IME handling go on after the search runs.
            false
        }

    }


    private fun getResponse() {
        // Video replies are told apart by code: 7 is a first page, -1 a loading flag, 10 an
        // appended page and 0 an error message.
        viewModel.videoResponse.observe(this) { responseHelper ->

            when (responseHelper.code) {
                7 -> {
                    val gsonResult = responseHelper.response as MoreMultimediaModel

                    total = gsonResult.meta?.total
                    // A first-page reply replaces the whole list, so results from an earlier
                    // search or page do not stay.
                    listItemsAudioVideo.clear()
                    gsonResult.data?.let {
                        listItemsAudioVideo.addAll(it)
                    }
                    shelfLoansAudioVideoAdapter.loadMore(false)
                    // In search mode the not-found view toggles with each reply; outside search
                    // the empty view is shown for an empty reply, and any reply with rows hides it.
                    if (isSearch) {
                        if (listItemsAudioVideo.isEmpty()) {
                            binding.vDataNotFound.visibility = View.VISIBLE
                        } else {
                            binding.vDataNotFound.visibility = View.GONE
                        }
                    } else {
                        if (listItemsAudioVideo.isEmpty()) {
                            binding.llEmpty.visibility = View.VISIBLE
                        }
                    }
                    if (listItemsAudioVideo.isNotEmpty()) binding.llEmpty.visibility = View.GONE
                    shelfLoansAudioVideoAdapter.setDatas(listItemsAudioVideo)

                    shelfLoansAudioVideoAdapter.swipeRefresh(false)

                    // After the first page, the next request starts at limit. With limit 10, the
                    // first scroll fetch asks for offset 10.
                    offset = limit
                }

                -1 -> {
                    // The Boolean only moves the swipe spinner when the adapter is not loading
                    // more, so a page fetched while scrolling does not show the pull-to-refresh
                    // indicator.
                    if (!shelfLoansAudioVideoAdapter.loadMore) {
                        if (responseHelper.response as Boolean) {
                            isRefresh(true)
                        } else {
                            isRefresh(false)
                        }
                    }
                }

                10 -> {
                    val gsonResult = responseHelper.response as MoreMultimediaModel
                    // The offset goes up by one page per appended reply, e.g. 10 to 20. The rows
                    // are then added to the adapter and to listItemsAudioVideo, so both lists keep
                    // the same length.
                    offset += limit
                    shelfLoansAudioVideoAdapter.setLoaded()
                    shelfLoansAudioVideoAdapter.addData(gsonResult.data as ArrayList<MediaModel>)
                    gsonResult.data?.let {
                        listItemsAudioVideo.addAll(it)
                    }
                }

                0 -> {
                    log("Err", responseHelper.response as String)
                }
            }
        }

        // This mirrors the video observer for audio. Code 8 is a first page and 11 an appended
        // page; -1 and 0 are handled the same way.
        viewModel.audioResponse.observe(this) { responseHelper ->

            when (responseHelper.code) {
                8 -> {
                    val gsonResult = responseHelper.response as MoreMultimediaModel

                    total = gsonResult.meta?.total
                    listItemsAudioVideo.clear()
                    gsonResult.data?.let {
                        listItemsAudioVideo.addAll(it)
                    }
                    shelfLoansAudioVideoAdapter.loadMore(false)
                    if (isSearch) {
                        if (listItemsAudioVideo.isEmpty()) {
                            binding.vDataNotFound.visibility = View.VISIBLE
                        } else {
                            binding.vDataNotFound.visibility = View.GONE
                        }
                    } else {
                        if (listItemsAudioVideo.isEmpty()) {
                            binding.llEmpty.visibility = View.VISIBLE
                        }
                    }
                    if (listItemsAudioVideo.isNotEmpty()) binding.llEmpty.visibility = View.GONE
                    shelfLoansAudioVideoAdapter.setDatas(listItemsAudioVideo)

                    shelfLoansAudioVideoAdapter.swipeRefresh(false)

                    // As for video, the next page starts at limit rows.
                    offset = limit
                }

                -1 -> {
                    if (!shelfLoansAudioVideoAdapter.loadMore) {
                        if (responseHelper.response as Boolean) {
                            isRefresh(true)
                        } else {
                            isRefresh(false)
                        }
                    }
                }

                11 -> {
                    val gsonResult = responseHelper.response as MoreMultimediaModel
                    offset += limit
                    shelfLoansAudioVideoAdapter.setLoaded()
                    shelfLoansAudioVideoAdapter.addData(gsonResult.data as ArrayList<MediaModel>)
                    gsonResult.data?.let {
                        listItemsAudioVideo.addAll(it)
                    }
                }

                0 -> {
                    log("Err", responseHelper.response as String)
                }
            }
        }
    }

    /**
     * This runs the callback when the list scrolls near its end. It asks for the next page only
     * while offset <= total; with total 25, requests go at offsets 10 and 20, then stop at 30.
     */
    private fun loadMore() {
        shelfLoansAudioVideoAdapter.addSupportLoadMore(
            binding.incRvContent.rvContent,
            1
        ) {
            if (offset <= total!!) {
                // The adapter is marked as loading before the request; the reply's setLoaded
                // clears it.
                shelfLoansAudioVideoAdapter.setLoading()
                if (loadFrom == 3) {
                    viewModel.getAudioHistoryList(
                        11,
                        userId,
                        limit,
                        offset,
                        keySearch
                    )
                } else {
                    if (loadFrom == 2) {
                        viewModel.getVideoHistoryList(
                            10,
                            userId,
                            limit,
                            offset,
                            keySearch
                        )
                    } else {
                        if (loadFrom == 123) {
                            if (loadType == 201) {
                                viewModel.getAudioHistoryList(
                                    11,
                                    userId,
                                    limit,
                                    offset,
                                    keySearch
                                )
                            } else {
                                viewModel.getVideoHistoryList(
                                    10,
                                    userId,
                                    limit,
                                    offset,
                                    keySearch
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Type 3 gives the audio delete texts and type 4 the video ones; any other type leaves all
     * four strings empty. The sheet is kept in bottomSheet so onYes or onCancel can dismiss it.
     */
    private fun dialogAction(type: Int) {
        var title = ""
        var desc = ""
        var btnYes = ""
        var btnNo = ""

        when (type) {
            3 -> {
                title = getString(R.string.label_delete_audio)
                desc = getString(R.string.label_delete_audio_desc)
                btnYes = getString(R.string.label_delete)
                btnNo = getString(R.string.label_cancel_1)
            }

            4 -> {
                title = getString(R.string.label_delete_video)
                desc = getString(R.string.label_delete_video_desc)
                btnYes = getString(R.string.label_delete)
                btnNo = getString(R.string.label_cancel_1)
            }
        }

        bottomSheet = BottomSheetFragment.newInstance(title, desc, btnYes, btnNo)
        bottomSheet?.setListener(this)
        bottomSheet?.show(supportFragmentManager, bottomSheet?.tag)
    }

    override fun onYes() {
            // This deletes the row stored in position by the option menu. The server request is
            // sent first, then the row is removed locally without waiting for the reply.
            val p = JsonObject()
            p.addProperty("id", listItemsAudioVideo[position].id.toString())
            viewModel.deleteContentAccessHistory(9, p)

            //filter data
            listItemsAudioVideo.removeAt(position)
            // Removing the row from both lists keeps their indexes in step for later taps.
            shelfLoansAudioVideoAdapter.listData.removeAt(position)
            // The server list shrinks by one, so the next page starts one row earlier.
            if (offset > 0) offset--
            shelfLoansAudioVideoAdapter.notifyItemRemoved(position)
            // Rows after the removed one are rebound so they get their new positions.
            shelfLoansAudioVideoAdapter.notifyItemRangeChanged(
                position,
                shelfLoansAudioVideoAdapter.listData.size
            )

        // The broadcast name follows load_from: 3 sends the audio name, and every other value
        // sends the video name.
        if (loadFrom == 3) {
            sendNotify("refreshAudioMediaHistory", true)
        } else {
            sendNotify("refreshVideoMediaHistory", true)
        }

        bottomSheet?.dismiss()

        // The screen closes once its last row is deleted.
        if (listItemsAudioVideo.isEmpty()) {
            finish()
        }
        bottomSheet = null
    }

    /**
     * Dismissing and clearing the sheet keeps onYes from acting on an old reference.
     */
    override fun onCancel() {
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    override fun onClick(position: Int, type: Int) {
        when (type) {
            18 -> {
                // Type 18 opens the audio player with the item's ids. It uses startActivity, so
                // this list does not refresh when the player returns.
                val item = listItemsAudioVideo[position]
                val goDetailContent = Intent(MocoApp.getAppContext(), AudioDetailWithExoAct::class.java)
                goDetailContent.putExtra("media_id", item.collectionId)
                goDetailContent.putExtra("epustaka_id", item.epustakaId)
                goDetailContent.putExtra("from_history", true)
                /* only the logged-in user's own history resumes from the saved progress */
                if (userId == PreferenceManager.getInstance().getString("user_id", "")) {
                    goDetailContent.putExtra("media_current_progress", item.progress)
                }
                startActivity(goDetailContent)
            }

            19 -> {
                val item = listItemsAudioVideo[position]
                val goDetailContent =
                    Intent(MocoApp.getAppContext(), VideoDetailWithExoAct::class.java)
                goDetailContent.putExtra("media_id", item.collectionId)
                goDetailContent.putExtra("epustaka_id", item.epustakaId)
                goDetailContent.putExtra("from_history", true)
                /* only the logged-in user's own history resumes from the saved progress */
                if (userId == PreferenceManager.getInstance().getString("user_id", "")) {
                    goDetailContent.putExtra("media_current_progress", item.progress)
                }
                // Video goes through the result launcher, so a RESULT_OK return reloads this list.
                startActivityForResult.launch(goDetailContent)
            }

            20 -> {
                // Type 20 is the row's more-options button.
                showOptionMenuAudioVideo(position)
            }
        }
    }

    private fun showOptionMenuAudioVideo(position: Int) {
        // The row is stored here for onYes, which runs later from the bottom sheet.
        this.position = position

        // This needs the tapped row to be laid out, since the popup anchors to its iv_more_option
        // view.
        val viewItem = binding.incRvContent.rvContent.findViewHolderForLayoutPosition(position)!!
        val ivMoreOption = viewItem.itemView.findViewById<View>(R.id.iv_more_option)

        val listShowOnly = ArrayList<Int>()

        // menu_share joins the list passed to setPopupMenu only when the share_url_feature flag is
        // off; menu_recommend always joins it.
        if (resources != null && !resources.getBoolean(R.bool.share_url_feature)) {
            listShowOnly.add(R.id.menu_share)
        }
        listShowOnly.add(R.id.menu_recommend)

        // Audio is chosen for load_from 3, or for 123 with loadType 201. A different menu resource
        // is used when the history belongs to someone other than the logged-in user.
        val menu = if (loadFrom == 3 || (loadFrom == 123 && loadType == 201)) {
            if (userId != PreferenceManager.getInstance().getString("user_id", "")) {
                R.menu.menu_shelf_item_loan_audio_guest
            } else {
                R.menu.menu_shelf_item_loan_audio
            }
        } else {
            if (userId != PreferenceManager.getInstance().getString("user_id", "")) {
                R.menu.menu_shelf_item_loan_video_guest
            } else {
                R.menu.menu_shelf_item_loan_video
            }
        }

        setPopupMenu(ivMoreOption, menu, listShowOnly
        ) {
            when (it.itemId) {
                R.id.menu_delete_audio -> {
                    dialogAction(3)
                }
                R.id.menu_delete_video -> {
                    dialogAction(4)
                }
                R.id.menu_recommend -> {
                    // The selected item is passed as a Serializable extra with content_type 3.
                    startActivity(
                        Intent(
                            this,
                            ContentAddRecommendationUserAct::class.java
                        ).putExtra("content_type", 3)
                            .putExtra(
                                "media_model",
                                listItemsAudioVideo[position] as Serializable
                            )
                    )
                }
                R.id.menu_share -> {
                    // The link is built from the item's ids. With collectionId 42 and epustakaId
                    // 7, an audio item gives edooWebUrl + "audio/42/7".
                    val shareUrl = if (loadFrom == 3 || (loadFrom == 123 && loadType == 201)) {
                        AppConfig.edooWebUrl + "audio/" + listItemsAudioVideo[position].collectionId
                    } else {
                        AppConfig.edooWebUrl + "video/" + listItemsAudioVideo[position].collectionId
                    }

                    val finalValue = shareUrl + "/" + listItemsAudioVideo[position].epustakaId
                    // The link, the app name and the package name are filled into the
                    // share_content string; the media title goes with it to shareLinkOrText.
                    val msgShare = getString(R.string.share_content, finalValue, getString(R.string.share_app_name), "mam.reader.elibraryuhafiz")

                    shareLinkOrText(
                        msgShare,
                        listItemsAudioVideo[position].mediaTitle.toString()
                    )
                }
            }
        }
    }
}
