/*
 * Shows a paged, two-column grid of audio media with sorting, genre filtering, pull-to-refresh and
 * endless scrolling. Every request goes through the view model's getMultimediaList with the
 * current limit, offset, filter and sort. Every result comes back on the single response LiveData,
 * where code 21 replaces the list with a first page and code 22 appends a next page. The offset,
 * total, filter and sort fields are shared by the request builders, the response handler and the
 * load-more callback, so each user action or "AddRole" event resets them before asking again for a
 * first page. Scroll gestures are relayed to an optional host listener so it can show or hide its
 * toolbar.
 */
package mam.reader.ilibrary.landing.fragment_home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.utils.log
import com.zalvivio.core.view.BaseBindingFragment
import com.zalvivio.ilibrarycore.model.FilterGenreModel
import com.zalvivio.ilibrarycore.model.MediaModel
import com.zalvivio.ilibrarycore.model.MoreMultimediaModel
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.audio.AudioDetailWithExoAct
import mam.reader.ilibrary.databinding.FragmentPodcastBinding
import mam.reader.ilibrary.dialog.BottomSheetWithChoice
import mam.reader.ilibrary.filter.FilterAct
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.landing.adapter.PodCastGeneralAdapter
import mam.reader.ilibrary.landing.viewmodel.LandingViewModel
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class PodCastGeneralFragment : BaseBindingFragment(),OnClickListener,BottomSheetWithChoice.OnClickListener {

    companion object{
        fun newInstance() = PodCastGeneralFragment()
    }
    private val binding by viewBinding<FragmentPodcastBinding>(CreateMethod.INFLATE)
    private val viewModel:LandingViewModel by viewModels{ ViewModelFactory.getInstance() }
    private lateinit var podCastGeneralAdapter: PodCastGeneralAdapter
    private var bottomSheet: BottomSheetWithChoice? = null
    /**
     * Index of the sort option last confirmed in the sheet. It is passed into each new sheet and
     * reset to 0 when a sort is cleared.
     */
    private var selectedChoice = 0
    /**
     * Set from outside by the host. The scroll listener checks isInitialized before each call, so
     * leaving it unset only disables the toolbar notifications.
     */
    lateinit var childHomePageListener: ChildHomePageListener
    /**
     * Page size sent with every request, and also the step by which offset advances.
     */
    private var limit = 10
    /**
     * Start index of the next page. It is 0 before a first page, set to limit after code 21 and
     * raised by limit after each code 22.
     */
    private var offset = 0
    /**
     * Item count reported in the meta of the last page received. The load-more callback stops
     * requesting once offset passes it.
     */
    private var total = 0
    /**
     * JSON genre filter built by convertToListString, or null when no genre is selected. It also
     * drives the toolbar title and the filter icon.
     */
    private var filter: String? = null
    /**
     * Sort key sent to the server, where null means none. The sort icon shows as active whenever
     * it is not null.
     */
    private var sort: String? = null
    /**
     * Set only by onCancel, so that the next refresh also clears sort and selectedChoice.
     */
    private var isSorting = false
    private var stopLoadMore = false
    /**
     * Lets onResume request the first page only on the first resume, not each time the fragment
     * comes back.
     */
    private var firstLoad = true

    private var totalListGenre = 0
    /**
     * Genre list as returned by FilterAct, where the select flag marks the chosen genres. It is
     * sent back to FilterAct on the next filter launch.
     */
    private var listGenreMultimedia = arrayListOf<FilterGenreModel.Data>()
    private var listGenreString = arrayListOf<String>()
    private val compositeDisposable = CompositeDisposable()

    override fun bindFragment(inflater: LayoutInflater, container: ViewGroup?): View {
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // setupRecyclerView must run before loadMore, which attaches to the adapter it creates.
        // The first page itself is requested in onResume.
        setupRecyclerView()
        loadMore()
        initOnClick()
        initSwipeRefresh()
        getResponse()
        showHiddenToolbar()
        initNotify()
    }

    override fun unbindFragment() {
    }

    /**
     * Code 21 on the response feed means a fresh first page, which replaces the adapter data. On
     * the same shared LiveData the home tab reads codes 1 to 3 and the vlog tab 31 and 32.
     */
    private fun getMultimediaHomeList() = viewModel.getMultimediaList(21, null, "audio", limit = limit, offset = offset, filter = filter, sort = sort)

    /**
     * Code 22 marks a follow-up page, which is appended instead of replacing.
     */
    private fun getMultimediaHomeListMore() = viewModel.getMultimediaList(22, null, "audio", limit = limit, offset = offset, filter = filter, sort = sort)

    override fun onClick(position: Int, type: Int) {
        // position indexes the adapter's current listData, and the item there is cast to
        // MediaModel. Its id travels as the "media_id" extra, and type is not used.
        startActivity(
            Intent(requireActivity(), AudioDetailWithExoAct::class.java)
                .putExtra("media_id",(podCastGeneralAdapter.listData[position] as MediaModel).id)
        )
    }

    private fun setupRecyclerView() {
        // Each call builds a new adapter and rebinds the click listener, so a refresh drops all
        // list state held in the old adapter.
        podCastGeneralAdapter = PodCastGeneralAdapter()

        binding.lSwipeRecyclerView.rvContent.apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = podCastGeneralAdapter
            binding.shimmerPodCastLayout.visibility = View.VISIBLE
        }

        podCastGeneralAdapter.onClickListener = this@PodCastGeneralFragment
    }

    private fun showHiddenToolbar() {
        // Holds the dy of the most recent scroll step, so on idle it tells whether the last
        // movement was downward (positive) or not.
        var scrollY = 0
        binding.lSwipeRecyclerView.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollY = dy
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (::childHomePageListener.isInitialized) {
                    // State 1 is RecyclerView's dragging state and 0 is its idle state.
                    if (1 == newState) childHomePageListener.onScrollUp()
                    if (newState == 0) {
                        // If the scroll ends with a last dy of 0 or less, onScrollDown is
                        // reported. A positive last dy reports onScrollUp and is then cleared, so
                        // a later idle without any movement reports onScrollDown.
                        if (scrollY <= 0) {
                            childHomePageListener.onScrollDown()
                        } else {
                            scrollY = 0
                            childHomePageListener.onScrollUp()
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    private fun initSwipeRefresh() {
        binding.lSwipeRecyclerView.swipeRv.setOnRefreshListener {
            binding.lSwipeRecyclerView.swipeRv.apply {
                // swipeRefresh(true) is called on the current adapter, and refresh then replaces
                // that adapter with a new one.
                podCastGeneralAdapter.swipeRefresh(true)
                refresh()
            }
        }
    }

    private fun hideIsRefresh() {
        binding.lSwipeRecyclerView.swipeRv.isRefreshing = false
    }

    /**
     * Order matters here: the new adapter must exist before loadMore re-attaches the
     * endless-scroll hook, and list state is reset before the first-page request. The sort is
     * cleared only when onCancel set isSorting; other refreshes keep the current sort and filter.
     */
    private fun refresh() {
        hideIsRefresh()
        offset = 0
        setupRecyclerView()
        if (isSorting) {
            selectedChoice = 0
            sort = null
            isSorting = false
            invalidateToolbarMenu()
        }
        stopLoadMore = false
        binding.shimmerPodCastLayout.visibility = View.VISIBLE
        podCastGeneralAdapter.setDatas(listOf())
        loadMore()
        getMultimediaHomeList()
    }

    private fun getResponse() {
        // Every result arrives on this one feed, and the code field tells an error (0), a first
        // page (21) and a next page (22) apart.
        viewModel.response.observe(this) {
            when (it.code) {
                // On an error result, the response is cast to String for logging, the adapter
                // leaves its loading state and the shimmer hides. Offset and total stay as they
                // were.
                0 -> {
                    log("Err", it.response as String)
                    podCastGeneralAdapter.setLoaded()
                    binding.shimmerPodCastLayout.visibility = View.GONE
                }
                21 -> {
                    val responData: MoreMultimediaModel = it.response as MoreMultimediaModel
                    podCastGeneralAdapter.loadMore(false)
                    // An empty page shows the empty view, and when a filter is active its text
                    // says no result was found. In that case offset and total are left unchanged.
                    if (responData.data?.isNotEmpty()!!) {
                        total = responData.meta?.total!!
                        podCastGeneralAdapter.setDatas(responData.data as ArrayList<MediaModel>)
                        sortReverse()
                        // The first page held at most limit items, so the next request starts at
                        // limit, for example offset 10 when limit is 10.
                        offset = limit
                        binding.vEmptyData.visibility = View.GONE
                    } else {
                        binding.vEmptyData.visibility = View.VISIBLE
                        if (filter != null) {
                            binding.tvDescOfTitle.text = getString(R.string.label_result_not_found)
                        }
                    }
                    binding.shimmerPodCastLayout.visibility = View.GONE
                }
                22 -> {
                    val responData: MoreMultimediaModel = it.response as MoreMultimediaModel
                    total = responData.meta?.total!!
                    // Offset advances as soon as the page arrives. The items themselves are
                    // appended 500 ms later on the main thread, right after the adapter leaves its
                    // loading state.
                    offset += limit
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(
                        {
                            podCastGeneralAdapter.setLoaded()
                            podCastGeneralAdapter.addData(responData.data!!)
                            sortReverse()
                        }, 500
                    )
                }
            }
        }
    }

    private fun sortReverse(){
        // Reverses the adapter's list in place, and only when sort equals exactly "sm.created_at".
        if (sort == "sm.created_at")
            podCastGeneralAdapter.listData.reverse()
    }

    private fun initOnClick() {
        binding.apply {
            btnSort.setOnClickListener {
                dialogActionSort()
            }
            btnFilter.setOnClickListener {
                val intentFilterAct = Intent(requireActivity(), FilterAct::class.java)
                // Earlier genre selections are sent back to FilterAct only when some exist, while
                // load_type is sent every time.
                if (listGenreMultimedia.isNotEmpty()) {
                    intentFilterAct.putExtra("listGenre", listGenreMultimedia)
                    intentFilterAct.putExtra("totalListGenre", totalListGenre)
                }
                intentFilterAct.putExtra(
                    "load_type",
                    5
                )
                resultFilter.launch(intentFilterAct)
            }
        }
    }

    private fun initNotify() {
        // The subscription lives in compositeDisposable, which onDestroy disposes. An "AddRole"
        // event reloads the list from the first page, and other tags are ignored.
        getNotify(compositeDisposable) {
            when (it.TAG){
                "AddRole" -> refresh()
            }
        }
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        // The first page is requested here once; later resumes keep the list already loaded.
        if (firstLoad) {
            getMultimediaHomeList()
            firstLoad = false
        }
        super.onResume()
    }

    private fun dialogActionSort() {
        // This local sort holds the sheet's title text and shadows the sort field within this
        // method.
        val sort = getString(R.string.label_sort)
        val optComp1 = getString(R.string.label_sort_collection)
        val optComp2 = getString(R.string.label_sort_collection_by_level)
        val optComp3 = getString(R.string.label_latest)
        val optAbjadAsc = getString(R.string.label_sort_by_abjad)
        val optAbjadDesc = getString(R.string.label_sort_by_abjad_reversed)
        val optRiqiOnly = getString(R.string.label_copy_unlimited)
        val optMengamalkan = getString(R.string.label_implement)
        val negativeBtn = getString(R.string.filter_action_cancel_title)

        // A sheet is created and shown only when none is held. onYes, onCancel and
        // onDialogDismissed clear the reference, so the next tap can open a fresh sheet. The value
        // 21 and the current selectedChoice are passed to newInstance.
        if (bottomSheet == null) {
            bottomSheet = BottomSheetWithChoice.newInstance(
                sort, optComp1, optComp2, optComp3, optAbjadAsc,
                optAbjadDesc, optRiqiOnly, optMengamalkan, negativeBtn, 21, selectedChoice
            )
            bottomSheet?.setListener(this)
            if (bottomSheet?.isVisible != true) bottomSheet?.show(
                childFragmentManager, bottomSheet?.tag
            )
        }
    }

    /**
     * Starts a new first-page request with the chosen sort, keeping the current filter.
     */
    override fun onYes(selectedChoice: Int) {
        binding.shimmerPodCastLayout.visibility = View.VISIBLE
        podCastGeneralAdapter.listData.clear()
        // Load-more waits for the new first page (code 21 clears the flag), so the emptied list
        // does not ask for offset 0 a second time.
        podCastGeneralAdapter.loadMore(true)
        offset = 0
        stopLoadMore = false
        binding.incBtnLoadMore.flBtnLoadMore.visibility = View.GONE
        // Choice 1 sends "-sm.created_at", 2 sends "sm.media_title" and 3 sends "-sm.media_title".
        // Any other choice stores an empty string, which is not null, so the sort icon still shows
        // as active.
        sort = when (selectedChoice) {
            1 -> "-sm.created_at"
            2 -> "sm.media_title"
            3 -> "-sm.media_title"
            else -> ""
        }
        getMultimediaHomeList()
        this.selectedChoice = selectedChoice
        invalidateToolbarMenu()
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    override fun onCancel() {
        // Cancel clears the sort: isSorting makes refresh reset selectedChoice, set sort to null
        // and redraw the toolbar, and then reload from offset 0.
        isSorting = true
        refresh()
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    override fun onDialogDismissed() {
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    /**
     * Title priority is as follows: exactly one selected genre shows that genre's categoryName;
     * otherwise the title is "filter result" when a filter is set and "recommendation" when not.
     * The single genre is the first item with select set in listGenreMultimedia, which matches
     * listGenreString because both come from the same select flags.
     */
    private fun invalidateToolbarMenu() {
        if (sort != null) binding.btnSort.setImageResource(
            R.drawable.ic_moco_sort_active
        ) else binding.btnSort.setImageResource(R.drawable.ic_moco_sort_primary)
        if (filter != null) {
            binding.tvAppbarTitle.text = getString(R.string.label_filter_result)
            binding.btnFilter.setImageResource(
                R.drawable.ic_moco_filter_active
            )
        } else {
            binding.tvAppbarTitle.text = getString(R.string.recommendation)
            binding.btnFilter.setImageResource(R.drawable.ic_moco_filter)
        }

        if (listGenreString.size == 1){
            binding.tvAppbarTitle.text = listGenreMultimedia.filter { it.select }.let { it[0].categoryName }
        } else {
            if (filter == null) binding.tvAppbarTitle.text = getString(R.string.recommendation)
            else binding.tvAppbarTitle.text = getString(R.string.label_filter_result)
        }
    }

    //Filter
    private var resultFilter: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Registered in a property initializer, so the launcher exists before the fragment is
            // created, as the Activity Result API requires. Only RESULT_OK is handled. The genre
            // list is cleared first, so an OK result without a "listGenre" extra removes the
            // filter, and convertToListString reloads the list either way.
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    val result = it.data
                    listGenreMultimedia.clear()
                    if (result != null) {
                        if (result.hasExtra("listGenre")) {
                            listGenreMultimedia =
                                (result.extras?.getSerializable("listGenre") as ArrayList<*>)
                                    .filterIsInstance<FilterGenreModel.Data>() as ArrayList<FilterGenreModel.Data>
                            // totalListGenre falls back to 0 when the extras are missing.
                            totalListGenre = result.extras?.getInt("totalListGenre") ?: 0
                        }
                    }
                    convertToListString()
                }
            }
        }

    private fun convertToListString() {
        listGenreString.clear()
        if (listGenreMultimedia.isNotEmpty()) {
            for (item in listGenreMultimedia) {
                if (item.select) {
                    listGenreString.add(item.id!!)
                }
            }
        }

        // Selected ids "3" and "7" give {"smc.id":{"in":["3","7"]}}. No selection gives null,
        // which drops the filter from later requests.
        filter = if (listGenreString.isEmpty()) {
            null
        } else {
            val filter = JsonObject()
            val smcIdFilter = JsonObject()
            smcIdFilter.add("in", GsonBuilder().create().toJsonTree(listGenreString).asJsonArray)
            filter.add("smc.id", smcIdFilter)
            filter.toString()
        }
        // Any filter result, even an unchanged one, restarts the list from the first page.
        refresh()
        invalidateToolbarMenu()
    }

    //LoadMore
    private fun loadMore() {
        binding.lSwipeRecyclerView.rvContent.let {
            podCastGeneralAdapter.addSupportLoadMore(
                it, 1
            ) {
                // The next page is requested while offset is at most total. For example, with
                // total 25, pages load at offsets 10 and 20, and at offset 30 the callback does
                // nothing. setLoading runs first, and the code 22 or code 0 handler calls
                // setLoaded.
                if (offset <= total) {
                    podCastGeneralAdapter.setLoading()
                    getMultimediaHomeListMore()
                }
            }
        }
    }
}
