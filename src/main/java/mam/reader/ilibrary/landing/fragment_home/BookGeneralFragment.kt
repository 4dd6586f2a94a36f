/*
 * Shows a two-column staggered grid of books that the fragment loads page by page through
 * BookViewModel.getBookMoreCategory, and lets the user sort them with a bottom sheet and filter
 * them through FilterAct. Every request carries a code: 1 asks for a first page and 2 asks for a
 * next page. The single response observer uses that code to either replace the list, append to it
 * or toggle the swipe spinner (-1). The paging state (offset, limit, total) and the query state
 * (sort, filter, isPublic, available) are shared fields, read by every request and reset by
 * refresh and the sort handlers. The view-building methods assign the adapter before the observer
 * and the load-more hook use it, and refresh builds a fresh adapter and re-attaches load-more to
 * it.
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.utils.setPopupMenu
import com.zalvivio.core.utils.shareLinkOrText
import com.zalvivio.core.view.BaseBindingFragment
import com.zalvivio.ilibrarycore.model.BookDetailModel
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.BookMoreModel
import com.zalvivio.ilibrarycore.model.FilterAuthorBookModel
import com.zalvivio.ilibrarycore.model.FilterGenreModel
import com.zalvivio.ilibrarycore.model.FilterYearModel
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import java.net.URLEncoder
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.book.viewmodel.BookViewModel
import mam.reader.ilibrary.databinding.FragmentBookGeneralBinding
import mam.reader.ilibrary.dialog.BottomSheetWithChoice
import mam.reader.ilibrary.filter.FilterAct
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.landing.adapter.BookGeneralAdapter
import mam.reader.ilibrary.recommendation.ContentAddRecommendationUserAct
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

/**
 * Receives item clicks from the adapter and the three sort-sheet callbacks.
 */
class BookGeneralFragment : BaseBindingFragment(), OnClickListener,
    BottomSheetWithChoice.OnClickListener {
    private lateinit var bookGeneralAdapter: BookGeneralAdapter
    private val binding: FragmentBookGeneralBinding by viewBinding(CreateMethod.INFLATE)
    private var sort: String? = null
    /**
     * Starting index of the next request. The first page sets it to limit (10), and each code 2
     * response adds 10 more, so after two pages it is 20.
     */
    private var offset = 0
    private val limit = 10
    private var available = false
    /**
     * Last meta.total from the server. The load-more callback stops asking once offset is greater
     * than this value.
     */
    private var total: Int? = 0
    /**
     * Null means no filter is sent. Otherwise it holds the {"and": [...]} object built by
     * convertToListString, which is sent as a JSON string.
     */
    private var filter: JsonObject? = null
    /**
     * The selected genre ids, URL-encoded author names and years are rebuilt on each filter
     * result. They drive the filter icon, the app bar title and the empty-result text.
     */
    private var listGenreString = ArrayList<String>()
    private var listAuthorString = ArrayList<String>()
    private var listGenreBook = ArrayList<FilterGenreModel.Data>()
    private var listAuthor: FilterAuthorBookModel? = null
    private var totalListGenre = 0
    private var totalListAuthor = 0
    private var bottomSheet: BottomSheetWithChoice? = null
    /**
     * Last sort option chosen; it preselects the bottom sheet and is reset to 0 when the sort is
     * cancelled.
     */
    private var selectedChoice: Int = 0
    private var isPublic: Boolean = false
    private val viewModel: BookViewModel by viewModels { ViewModelFactory.getInstance() }
    private var listYear = ArrayList<FilterYearModel>()
    private var listYearString = ArrayList<String>()
    private var firstLoad = true
    /**
     * Set by the host. The scroll listener checks isInitialized before every call, so the fragment
     * also works without it.
     */
    lateinit var childHomePageListener: ChildHomePageListener

    companion object {
        fun newInstance() = BookGeneralFragment()
    }

    /**
     * The view is inflated by the viewBinding delegate, so this only hands back its root.
     */
    override fun bindFragment(inflater: LayoutInflater, container: ViewGroup?): View = binding.root

    override fun unbindFragment() {}

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved here, but initView sets it back to true whenever there is saved state.
        outState.putBoolean("firstLoad", firstLoad)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // firstLoad is set again after recreation, because the new adapter starts empty and
        // onResume must fetch the first page.
        savedInstanceState?.let {
            firstLoad = true
        }
        // setupRecyclerView must run before getResponse and loadMore, because both use the
        // lateinit bookGeneralAdapter.
        initView()
        setupRecyclerView()
        initSwipeRefresh()
        getResponse()
        loadMore()
        showHiddenToolbar()
        initNotify()
    }

    private fun initView() {
        // A boolean resource picks between the two title and description text pairs.
        if (resources.getBoolean(R.bool.ilibrary_config)) {
            binding.tvAppbarTitle.text = getString(R.string.label_elibrary_collection)
            binding.tvDescOfTitle.text = getString(R.string.label_book_comming_soon_ilibrary)
        } else {
            binding.tvAppbarTitle.text = getString(R.string.label_school_elibrary_collection)
            binding.tvDescOfTitle.text = getString(R.string.label_book_comming_soon)
        }
    }

    private fun setupRecyclerView() {
        // A new adapter on every call, so refresh also drops the old list, its load-more hook and
        // its click listener. loadMore must be called again afterwards, and refresh does so.
        bookGeneralAdapter = BookGeneralAdapter()

        binding.lSwipeRecyclerView.rvContent.apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = bookGeneralAdapter
        }

        bookGeneralAdapter.onClickListener = this
    }

    private var isLoadMore = false
    private var isRefreshing = false
    /**
     * Set only by onCancel, so the next refresh also clears sort and selectedChoice.
     */
    private var isSorting = false
    private fun showHiddenToolbar() {

        // Holds only the dy of the most recent onScrolled call, not a running sum.
        var totalScrolled: Int = 0
        binding.lSwipeRecyclerView.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(v: RecyclerView, dx: Int, dy: Int) {
                val scrolled = dy
                totalScrolled = scrolled
            }

            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                if (::childHomePageListener.isInitialized) {
                    // Starting a drag always reports onScrollUp. When scrolling stops, a last dy
                    // of 0 or less reports onScrollDown. A positive last dy, for example 12,
                    // reports onScrollUp and resets the value to 0.
                    if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                        childHomePageListener.onScrollUp()
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (totalScrolled <= 0) childHomePageListener.onScrollDown()
                        else {
                            totalScrolled = 0
                            childHomePageListener.onScrollUp()
                        }
                    }
                }
                super.onScrollStateChanged(rv, newState)
            }
        })
    }

    private fun initSwipeRefresh() {
        binding.lSwipeRecyclerView.swipeRv.setOnRefreshListener {
            // Called on the old adapter, just before refresh replaces it with a new one.
            bookGeneralAdapter.swipeRefresh(true)
            refresh()
        }
    }

    /**
     * Sends a code 1 (first page) request from the current offset. Callers that replace the list
     * set offset to 0 first, and the filter is passed as its JSON text or as null.
     */
    private fun getDataApi(sort: String?) {
        if (filter == null) {
            viewModel.getBookMoreCategory(
                1,
                null,
                isPublic,
                null,
                limit,
                offset,
                sort,
                available
            )
        } else {
            viewModel.getBookMoreCategory(
                1,
                filter.toString(),
                isPublic,
                null,
                limit,
                offset,
                sort,
                available
            )
        }
    }

    /**
     * Public entry point for reloading from scratch. It hides the swipe spinner, rebuilds the
     * adapter, resets paging, and clears the sort only after a cancel. It then shows the shimmer,
     * re-attaches load-more and fetches the first page with the current sort and filter.
     */
    fun refresh() {
        hideIsRefresh()
        setupRecyclerView()
        offset = 0
        isLoadMore = false
        if (isSorting) {
            selectedChoice = 0
            sort = null
            isSorting = false
            invalidateToolbarMenu()
        }
        binding.shimmerBookLayout.visibility = View.VISIBLE
        bookGeneralAdapter.setDatas(listOf())
        loadMore()
        getDataApi(sort)
    }

    private fun hideIsRefresh() {
        binding.lSwipeRecyclerView.swipeRv.isRefreshing = false
    }

    /**
     * Type 1 opens the detail screen for the book at that position; any other type opens its
     * options menu.
     */
    override fun onClick(position: Int, type: Int) {
        if (type == 1) {
            val intent = Intent(activity, BookDetailAct::class.java)
            val model = bookGeneralAdapter.listData[position] as BookModel
            intent.putExtra("book", model)
            startActivity(intent)
        } else {
            showOptionMenu(position)
        }
    }

    private fun showOptionMenu(position: Int) {
        // The tapped row must currently be laid out, because the holder is dereferenced with !! on
        // the next line.
        val itemView =
            binding.lSwipeRecyclerView.rvContent.findViewHolderForLayoutPosition(position)
        val view = itemView!!.itemView.findViewById<View>(R.id.iv_setting_more_book_item)
        val model = bookGeneralAdapter.listData[position] as BookModel
        val hiddenOption = ArrayList<Int>()

        // Comparing to false means a null context leaves both the share and recommend items
        // visible.
        if (context?.resources?.getBoolean(R.bool.share_url_feature) == false) hiddenOption.add(R.id.menu_share)
        if (context?.resources?.getBoolean(R.bool.social_friendship_feature) == false) hiddenOption.add(
            R.id.menu_recommend
        )

        setPopupMenu(requireActivity(), view, R.menu.menu_more_option_book, hiddenOption) {
            when (it.itemId) {
                R.id.menu_share -> {
                    // The share link is edooWebUrl followed by "book/" and the book id. It is
                    // formatted into share_content together with the app name and application id.
                    val shareText =
                        AppConfig.edooWebUrl + "book/" + model.id
                    val content = getString(
                        R.string.share_content,
                        shareText,
                        getString(R.string.share_app_name),
                        "mam.reader.elibraryuhafiz"
                    )
                    requireActivity().shareLinkOrText(content, model.bookTitle!!
                    )
                }
                R.id.menu_recommend -> {
                    // The book is wrapped in BookDetailModel and its data extra is passed with
                    // content_type 1.
                    val bookModel = BookDetailModel(model)
                    val intent = Intent(
                        requireActivity(),
                        ContentAddRecommendationUserAct::class.java
                    )
                    intent.putExtra("content_type", 1)
                    intent.putExtra("book", bookModel.data)
                    startActivity(intent)
                }
            }
        }
    }

    private fun getResponse() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and start again
        // with the next view.
        viewModel.response.observe(viewLifecycleOwner) {
            when (it.code) {
                -1 -> {
                    // Code -1 carries a Boolean loading flag. It only reaches the swipe spinner
                    // while the adapter is not loading more, so the spinner does not show during
                    // next-page requests.
                    if (!isLoadMore) {
                        if (!bookGeneralAdapter.loadMore) {
                            isRefresh(it.response as Boolean)
                        }
                    }
                }
                1 -> {
                    val listData = it.response as BookMoreModel
                    // Clears the adapter's load-more state, including the one set by onYes, so
                    // paging can resume.
                    bookGeneralAdapter.loadMore(false)
                    if (listData.data.isNotEmpty()) {
                        total = listData.meta?.total!!
                        bookGeneralAdapter.setDatas(listData.data as ArrayList<BookModel>)
                        // The next load-more request starts right after this first page, at offset
                        // 10.
                        offset = limit
                        binding.vEmptyData.visibility = View.GONE
                    } else {
                        binding.vEmptyData.visibility = View.VISIBLE
                        // An empty result shows the empty view. The title text changes to "not
                        // found" only when genre or year selections exist.
                        if (listGenreString.isNotEmpty() || listYearString.isNotEmpty()) binding.tvDescOfTitle.text =
                            getString(R.string.label_result_not_found)
                    }
                    binding.shimmerBookLayout.visibility = View.GONE
                }
                2 -> {
                    val listData: BookMoreModel = it.response as BookMoreModel
                    total = listData.meta?.total!!
                    // Offset moves forward as soon as the response arrives. The rows are appended
                    // 500 ms later on the main looper, with setLoaded called before addData.
                    offset += limit
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        bookGeneralAdapter.setLoaded()
                        bookGeneralAdapter.addData(listData.data as ArrayList<BookModel>)
                    }, 500)
                }
            }
        }
    }

    private fun isRefresh(it: Boolean) {
        if (!isLoadMore)
            binding.lSwipeRecyclerView.swipeRv.isRefreshing = it
        // The flag is recorded even when the spinner is left unchanged.
        this.isRefreshing = it
    }

    private fun dialogActionSort() {
        // Prevents a second sheet; onYes, onCancel and onDialogDismissed set bottomSheet back to
        // null.
        if (bottomSheet != null) return
        bottomSheet = BottomSheetWithChoice.newInstance(
            getString(R.string.label_sort),
            getString(R.string.label_sort_collection),
            getString(R.string.label_sort_collection_by_level),
            getString(R.string.label_latest),
            getString(R.string.label_sort_by_abjad),
            getString(R.string.label_sort_by_abjad_reversed),
            getString(R.string.label_copy_unlimited),
            getString(R.string.label_implement),
            getString(R.string.filter_action_cancel_title),
            1,
            selectedChoice
        )
        bottomSheet?.setListener(this)
        // The last argument, selectedChoice, preselects the option chosen before.
        if (bottomSheet?.isVisible != true) bottomSheet?.show(
            childFragmentManager,
            bottomSheet?.tag
        )
    }

    private var stopLoadMore = false
    /**
     * Choice 1 sends "-b.created_at". Choices 2 and 3 both sort by catalog title and differ only
     * in the leading minus. Any other value, including 0, sends "", which is not null, so the sort
     * icon still shows as active.
     */
    override fun onYes(selectedChoice: Int) {
        binding.shimmerBookLayout.visibility = View.VISIBLE
        bookGeneralAdapter.listData.clear()
        // Load-more waits for the new first page (code 1 clears the flag), so the emptied list
        // does not ask for offset 0 a second time.
        bookGeneralAdapter.loadMore(true)
        offset = 0
        stopLoadMore = false

        when (selectedChoice) {
            1 -> {
                sort = "-b.created_at";
                getDataApi(sort)
            }
            2 -> {
                sort = "b.catalog_title"; getDataApi(sort);
            }
            3 -> {
                sort = "-b.catalog_title"; getDataApi(sort);
            }
            else -> {
                sort = ""; getDataApi(sort)
            }
        }
        // Kept so that the sheet reopens on this option.
        this.selectedChoice = selectedChoice

        invalidateToolbarMenu()

        bottomSheet?.dismiss()
        bottomSheet = null

    }

    /**
     * Marks the sort for reset, and refresh then reloads the first page with sort set to null.
     */
    override fun onCancel() {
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
     * The sort icon is active for any non-null sort. The filter icon is inactive only when no
     * genre, author or year is selected and both isPublic and available are false. With exactly
     * one genre, the title becomes the name of the first selected item in listGenreBook.
     */
    private fun invalidateToolbarMenu() {
        if (sort != null) binding.btnSort.setImageResource(R.drawable.ic_moco_sort_active)
        else binding.btnSort.setImageResource(R.drawable.ic_moco_sort_primary)
        if (listGenreString.isEmpty() && listAuthorString.isEmpty() && listYearString.isEmpty() && !isPublic && !available) binding.btnFilter.setImageResource(
            R.drawable.ic_moco_filter
        )
        else binding.btnFilter.setImageResource(R.drawable.ic_moco_filter_active)

        if (listGenreString.size == 1) {
            binding.tvAppbarTitle.text = listGenreBook.filter { it.select }[0].categoryName
        } else if (!isPublic){
            binding.tvAppbarTitle.text = getString(R.string.label_school_elibrary_collection)
        } else {
            binding.tvAppbarTitle.text = getString(R.string.label_filter_result)
        }
    }

    // Collects the selected filter values and builds the "and" filter sent to the API
    private fun convertToListString() {
        listGenreString.clear()
        // Genre ids are used as they are.
        listGenreBook.forEach { if (it.select) listGenreString.add(it.id!!) }
        listAuthorString.clear()
        if (!listAuthor?.data.isNullOrEmpty()) listAuthor?.data?.forEach {
            // Double quotes in author names are escaped as \" and the names are then UTF-8
            // URL-encoded.
            if (it.select) listAuthorString.add(
                URLEncoder.encode(
                    it.name?.replace(
                        "\"",
                        "\\\""
                    ), "UTF-8"
                )
            )
        }
        listYearString.clear()
        listYear.forEach { if (it.select) listYearString.add(it.year!!) }
        var filterTemp: JsonObject? = null
        // A filter is built when any list is non-empty or when isPublic is false. With only
        // isPublic false, the "and" array is empty. Genre "3" and year "2020" give
        // {"and":[{"category_id":{"in":["3"]}},{"b.catalog_publish_date":{"in":["2020"]}}]}.
        if (listGenreString.isNotEmpty() || listAuthorString.isNotEmpty() || listYearString.isNotEmpty() || !isPublic) {
            filterTemp = JsonObject()
            val andJsonArray = JsonArray()
            if (listGenreString.isNotEmpty()) andJsonArray.add(JsonObject().apply {
                add(
                    "category_id",
                    JsonObject().apply { add("in", GsonBuilder().create().toJsonTree(listGenreString).asJsonArray) })
            })
            if (listAuthorString.isNotEmpty()) andJsonArray.add(JsonObject().apply {
                add(
                    "catalog_authors",
                    JsonObject().apply { add("in", GsonBuilder().create().toJsonTree(listAuthorString).asJsonArray) })
            })
            if (listYearString.isNotEmpty()) andJsonArray.add(JsonObject().apply {
                add(
                    "b.catalog_publish_date",
                    JsonObject().apply { add("in", GsonBuilder().create().toJsonTree(listYearString).asJsonArray) })
            })
            filterTemp.add("and", andJsonArray)
        }
        filter = filterTemp
        // isSorting is false here, so refresh keeps the current sort while it reloads with the new
        // filter.
        refresh()
        invalidateToolbarMenu()
    }

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires.
     * Only RESULT_OK is handled.
     */
    private var resultFilter =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val intent = it.data

                // Genre and author data are cleared first and replaced only when their extras are
                // present. available and public keep their old values when their extras are
                // absent.
                listGenreBook.clear()
                listAuthor?.data?.clear()

                if (intent != null && intent.hasExtra("listGenre")) {
                    (intent.extras?.getSerializable("listGenre") as ArrayList<*>).filterIsInstance<FilterGenreModel.Data>()
                        .also {
                            listGenreBook = it as ArrayList<FilterGenreModel.Data>
                        }
                    totalListGenre = intent.extras?.getInt("totalListGenre") ?: 0
                }

                if (intent != null && intent.hasExtra("listAuthor")) {
                    listAuthor = intent.extras?.getSerializable("listAuthor") as FilterAuthorBookModel?
                    totalListAuthor = intent.extras?.getInt("totalListAuthor") ?: 0
                }

                listYear.clear()
                if (intent != null && intent.hasExtra("listYear")) {
                    (intent.extras?.getSerializable("listYear") as ArrayList<*>).filterIsInstance<FilterYearModel>()
                        .also {
                            listYear = it as ArrayList<FilterYearModel>
                        }
                }
                if (intent != null && intent.hasExtra("available")) {
                    available = intent.extras!!.getBoolean("available")
                }
                if (intent != null && intent.hasExtra("public")) {
                    isPublic = intent.extras!!.getBoolean("public")
                }

                // Rebuilds the id lists and the filter, then reloads.
                convertToListString()
            }
        }

    /**
     * Attaches load-more to the current adapter and wires the sort and filter buttons; calling it
     * again after refresh just replaces those listeners.
     */
    private fun loadMore() {
        bookGeneralAdapter.addSupportLoadMore(
            binding.lSwipeRecyclerView.rvContent,
            1
        ) {
            // With total 25, load-more requests offsets 10 and 20, then stops once offset reaches
            // 30.
            if (offset <= total!!) {
                bookGeneralAdapter.setLoading()
                if (filter == null) {
                    viewModel.getBookMoreCategory(
                        2,
                        null,
                        isPublic,
                        null,
                        limit,
                        offset,
                        sort,
                        available
                    )
                } else {
                    viewModel.getBookMoreCategory(
                        2,
                        filter.toString(),
                        isPublic,
                        null,
                        limit,
                        offset,
                        sort,
                        available
                    )
                }
            }
        }

        binding.btnSort.setOnClickListener {
            dialogActionSort()
        }

        binding.btnFilter.setOnClickListener {
            // The current selections are passed in, so the filter screen opens with them already
            // chosen.
            val intent = Intent(activity, FilterAct::class.java).apply {
                if (listGenreBook.isNotEmpty()) {
                    putExtra("listGenre", listGenreBook)
                    putExtra("totalListGenre", totalListGenre)
                }
                if (!listAuthor?.data.isNullOrEmpty()) {
                    putExtra("listAuthor", listAuthor)
                    // The author total is the one the filter screen returned, which the author
                    // list needs to page on.
                    putExtra("totalListAuthor", totalListAuthor)
                }
                putExtra("available", available)
                putExtra("public", isPublic)
                if (listYear.isNotEmpty()) putExtra("listYear", listYear)
                putExtra("load_type", 1)
                putExtra("is_from_book_home", true)
            }
            resultFilter.launch(intent)
        }
    }

    /**
     * Holds the notification subscription and is disposed in onDestroyView.
     */
    private val compositeDisposable = CompositeDisposable()
    private fun initNotify() {
        compositeDisposable.getNotify {
            // A "hit_book_content" notification fetches the first page and clears firstLoad, so
            // onResume does not fetch it a second time.
            when (it.getTAG()) {
                "hit_book_content" -> {
                    getDataApi(sort)
                    firstLoad = false
                }
            }
        }
    }

    override fun onDestroyView() {
        // Disposed before super.onDestroyView, while the view still exists.
        compositeDisposable.dispose()
        super.onDestroyView()
    }

    override fun onResume() {
        // Load the first page only once, unless a notification already did it
        if (firstLoad) {
            getDataApi(sort)
            firstLoad = false
        }

        super.onResume()
    }
}
