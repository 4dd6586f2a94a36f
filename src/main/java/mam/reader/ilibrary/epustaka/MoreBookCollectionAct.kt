/*
 * Shows the books of one e-pustaka, taken from the "epustaka" intent extra, as a two-column
 * staggered grid with manual pagination. setupUI creates the adapter before loadMore uses it,
 * registers the collectionResponse observer, and then requests the first page. The view model
 * answers with a code: STATE_GET_DATA sets total and fills the list, and STATE_LOAD_MORE appends a
 * page. The paging state in offset, total, stopLoadMore, isLoadMore and sort is shared by the
 * scroll listener, the load-more button, refresh and the sort sheet. Refresh and a new sort clear
 * this state before fetching again, and tapping an item opens its details or a share and recommend
 * menu.
 */
package mam.reader.ilibrary.epustaka

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils

import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.utils.setPopupMenu
import com.zalvivio.core.utils.shareLinkOrText
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.BookMoreModel
import com.zalvivio.ilibrarycore.model.EpustakaModel

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.book.adapter.BookMoreAdapter
import mam.reader.ilibrary.databinding.ActivityBookMoreBinding
import mam.reader.ilibrary.dialog.BottomSheetWithChoice
import mam.reader.ilibrary.dialog.ComingSoonDialog
import mam.reader.ilibrary.epustaka.viewmodel.EPustakaViewModel
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.recommendation.ContentAddRecommendationUserAct
import mam.reader.ilibrary.search.SearchAct
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class MoreBookCollectionAct : BaseBindingActivity(), BottomSheetWithChoice.OnClickListener,
    OnClickListener {
    /**
     * The view model sends every book-collection result through collectionResponse, tagged with
     * one of the STATE_ codes in the companion.
     */
    private val viewModel: EPustakaViewModel by viewModels { ViewModelFactory.getInstance() }

    private val binding: ActivityBookMoreBinding by viewBinding(CreateMethod.INFLATE)

    lateinit var adapter: BookMoreAdapter
    /**
     * Holds a sheet only while one is open; every close path sets it back to null so that a later
     * sort tap can build a new one.
     */
    private var bottomSheet: BottomSheetWithChoice? = null

    private var epustaka: EpustakaModel.Data? = null

    /**
     * Stays true from a load-more button tap until the STATE_LOAD_MORE response arrives, so the
     * idle-scroll check cannot show the button again meanwhile.
     */
    private var isLoadMore = false
    /**
     * Start index of the next page request; it is reset to 0 on refresh or re-sort and grows by
     * limit with each page.
     */
    private var offset = 0
    private var selectedChoice = 0
    private var stopLoadMore = false
    /**
     * Total number of books, read from the response meta.
     */
    private var total = 0

    /**
     * Kept in step with the adapter's data so that positions from onClick index the same books.
     */
    val listItems = ArrayList<BookModel>()
    /**
     * The default order is the same string that sort choice 2 sets.
     */
    private var sort = "-b.created_at"
    /**
     * Page size, and also the threshold in initOnClick: a first page with fewer items than this
     * means there is nothing more to load.
     */
    private var limit = 10

    override fun setLayout(): View {
        return binding.root
    }

    override fun statusBarColor(): Int {
        return R.color.mocoColorPrimary
    }

    override fun setupUI(savedInstanceState: Bundle?) {
        // The activity needs this extra; the non-null cast throws if it is absent.
        epustaka = intent.getSerializableExtra("epustaka") as EpustakaModel.Data

        setupRecyclerView()
        getResponse()
        loadMore()

        getDataApi(sort)
        initSwipeRefresh()

        val title = getString(R.string.title_epustaka)
        setupToolbar(R.id.toolbar, true, title, android.R.color.white, 4f)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_more_landing, menu)
        val itemFIlter = menu?.findItem(R.id.menu_filter)
        itemFIlter?.isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.menu_search -> {
                startActivity(Intent(this, SearchAct::class.java))
            }
            R.id.menu_sort -> {
                dialogActionSort()
            }
            R.id.menu_filter -> {
                ComingSoonDialog(this).setCloseButtonClick().show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Requests with the current offset, so callers must set offset first: 0 for a fresh list.
     */
    private fun getDataApi(order: String) {
        viewModel.getBookCollection(
            STATE_GET_DATA,
            epustaka?.id!!,
            limit,
            offset,
            order
        )
    }

    private fun setupRecyclerView() {
        adapter = BookMoreAdapter()
        val rvContent = binding.incRvBookMore.rvContent
        rvContent.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        rvContent.adapter = adapter
        adapter.onClickListener = this
    }

    private fun initSwipeRefresh() {
        binding.incRvBookMore.swipeRv.setOnRefreshListener {
            refresh()
        }
    }

    /**
     * Clears both lists and resets the paging state so that the next STATE_GET_DATA rebuilds the
     * list from the first page. The spinner is switched off right after the request call, not when
     * the response comes back.
     */
    fun refresh() {
        isRefresh(true)
        listItems.clear()
        adapter.clear()
        adapter.listData.clear()
        adapter.notifyDataSetChanged()
        offset = 0
        stopLoadMore = false
        getDataApi(sort)
        isRefresh(false)
        binding.incBtnLoadMore.flBtnLoadMore.visibility = View.GONE
    }

    private fun isRefresh(isRefresh: Boolean) {
        binding.incRvBookMore.swipeRv.isRefreshing = isRefresh
    }

    /**
     * Runs after every page response to decide whether paging continues. For example, with limit
     * 10 and total 25: after the first page, offset is still 0 (0 < 25), so the button is wired.
     * After the first load-more, offset is 20 (20 < 25). After the second, offset is 30, which is
     * not below 25, so stopLoadMore turns true.
     */
    fun initOnClick() {
        if (listItems.size < limit) {
            binding.incBtnLoadMore.flBtnLoadMore.visibility = View.GONE
        } else {
            /*here if the list<total and load more is not stopped*/
            if (offset < total && !stopLoadMore) {
                stopLoadMore = false
                binding.incRvBookMore.rvContent.addOnScrollListener(object :
                    RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Because && binds tighter than ||, any downward scroll hides the button,
                        // while an upward scroll hides it only if it is shown.
                        if (dy > 0 || dy < 0 && binding.incBtnLoadMore.flBtnLoadMore.isShown) {
                            if (binding.incBtnLoadMore.flBtnLoadMore.visibility == View.VISIBLE) {
                                val slidingDown = AnimationUtils.loadAnimation(
                                    applicationContext,
                                    R.anim.slide_down
                                )
                                binding.incBtnLoadMore.flBtnLoadMore.startAnimation(slidingDown)
                                binding.incBtnLoadMore.flBtnLoadMore.visibility =
                                    View.GONE
                            } else {
                                binding.incBtnLoadMore.flBtnLoadMore.visibility = View.GONE
                            }
                        }
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // The button is only offered when there is more than one page, paging
                            // has not stopped, no request is pending, and the list cannot scroll
                            // further down.
                            if (total > limit) {
                                if (!stopLoadMore) {
                                    if (!isLoadMore) {
                                        if (!recyclerView.canScrollVertically(1)) {
                                            val slidingUp =
                                                AnimationUtils.loadAnimation(
                                                    applicationContext,
                                                    R.anim.slide_up
                                                )
                                            binding.incBtnLoadMore.flBtnLoadMore.visibility =
                                                View.VISIBLE
                                            binding.incBtnLoadMore.flBtnLoadMore.startAnimation(
                                                slidingUp
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        super.onScrollStateChanged(recyclerView, newState)
                    }
                })
                binding.incBtnLoadMore.flBtnLoadMore.setOnClickListener {
                    // listItems is at least limit long here, so the last index is valid.
                    binding.incRvBookMore.rvContent.smoothScrollToPosition(listItems.size - 1)
                    binding.incBtnLoadMore.flBtnLoadMore.visibility = View.GONE
                    // isLoadMore is set before the delayed request, so the idle listener does not
                    // bring the button back during the 3000 ms wait.
                    isLoadMore = true
                    loadingPagination(true)
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Uses the offset and sort current when the delay ends; STATE_LOAD_MORE
                        // then advances offset.
                        viewModel.getBookCollection(
                            STATE_LOAD_MORE,
                            epustaka?.id!!,
                            limit,
                            offset,
                            sort
                        )
                    }, 3000)
                }
            } else {
                // Once set, stopLoadMore stays true until refresh or a new sort in onYes resets
                // it.
                stopLoadMore = true
            }
        }
    }

    /**
     * The adapter's load-more callback only shows the loading indicators while offset <= total; it
     * does not request data itself.
     */
    private fun loadMore() {
        val rvContent = binding.incRvBookMore.rvContent
        adapter.addSupportLoadMore(rvContent, 1) {
            if (offset <= total) {
                adapter.setLoading()
                loadingPagination(true)
            }
        }
    }

    private fun loadingPagination(isLoading: Boolean) {
        if (isLoading) {
            binding.incPbLoadMore.pbLoadMore.visibility = View.VISIBLE
        } else {
            binding.incPbLoadMore.pbLoadMore.visibility = View.GONE
        }
    }

    private fun getResponse() {
        viewModel.collectionResponse.observe(this) {
            when (it.code) {
                STATE_REFRESH -> isRefresh(it.response as Boolean)
                STATE_GET_DATA -> {
                    val result = it.response as BookMoreModel
                    // The meta total is asserted non-null.
                    total = result.meta?.total!!
                    listItems.addAll(result.data as ArrayList<BookModel>)
                    // The whole accumulated list is handed to the adapter on a first-page
                    // response.
                    adapter.setDatas(listItems)
                    // initOnClick runs before offset is set, so its offset < total check compares
                    // against 0 here.
                    initOnClick()
                    loadingPagination(false)
                    // The next request starts after the first page: with limit 10, this is offset
                    // 10.
                    offset = limit
                }
                STATE_LOAD_MORE -> {
                    val result = it.response as BookMoreModel
                    // The offset is advanced before initOnClick so its check sees the position
                    // after this page.
                    offset += limit
                    adapter.setLoaded()
                    initOnClick()
                    // Only the new page is appended to the adapter, and listItems gets the same
                    // rows, so positions stay aligned.
                    adapter.addData(result.data as ArrayList<BookModel>)
                    listItems.addAll(result.data as ArrayList<BookModel>)
                    loadingPagination(false)
                    isLoadMore = false
                }
            }
        }
    }

    /*Dialog Sort*/
    private fun dialogActionSort() {
        val title = getString(R.string.label_sort)
        val sortMessage = getString(R.string.label_sort_collection)
        val sortMessage2 = getString(R.string.label_sort_collection_by_level)
        val option1 = getString(R.string.label_popular)
        val option2 = getString(R.string.label_latest)
        val option3 = getString(R.string.label_sort_by_abjad)
        val option4 = getString(R.string.label_copy_unlimited)
        val positive = getString(R.string.label_implement)
        val neutral = getString(R.string.label_cancel)

        // A sheet is built and shown only when none is held, so repeated sort taps do not stack
        // sheets.
        if (bottomSheet == null) {
            bottomSheet = BottomSheetWithChoice.newInstance(
                title,
                sortMessage,
                sortMessage2,
                option1,
                option2,
                option3,
                option4,
                positive,
                neutral,
                SORT_CATEGORY,
                selectedChoice
            )
            if (bottomSheet != null) {
                bottomSheet?.setListener(this)
                if (bottomSheet?.isVisible != true) {
                    bottomSheet?.show(
                        supportFragmentManager,
                        bottomSheet?.tag
                    )
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onYes(choice: Int) {
        isRefresh(true)
        listItems.clear()
        adapter.clear()
        adapter.listData.clear()
        adapter.notifyDataSetChanged()
        offset = 0
        stopLoadMore = false
        binding.incBtnLoadMore.flBtnLoadMore.visibility = View.GONE
        when (choice) {
            // Choice 1, and any choice other than 2 and 3, sends an empty sort string.
            1 -> {
                sort = ""
                getDataApi(sort)
            }
            2 -> {
                sort = "-b.created_at"
                getDataApi(sort)
            }
            3 -> {
                sort = "b.catalog_title"
                getDataApi(sort)
            }
            else -> {
                sort = ""
                getDataApi(sort)
            }
        }
        // Remembered so that the next sheet opens with this choice preselected.
        selectedChoice = choice
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    override fun onCancel() {
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    override fun onDialogDismissed() {
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    /**
     * Type 1 opens the book details and type 2 opens the item's popup menu; the position indexes
     * listItems, which mirrors the adapter.
     */
    override fun onClick(position: Int, type: Int) {
        if (type == 1) {
            val intent = Intent(MocoApp.appContext, BookDetailAct::class.java)
            intent.putExtra("book", listItems[position])
            startActivity(intent)
        } else if (type == 2) {
            showOptionMenu(position)
        }
    }

    private fun showOptionMenu(position: Int) {
        // Needs the row at this position to be laid out; a null holder fails the non-null
        // assertion.
        val holder = binding.incRvBookMore.rvContent.findViewHolderForLayoutPosition(position)
        val moreTV: View = holder!!.itemView.findViewById(R.id.iv_setting_more_book_item)

        val disableItems: MutableList<Int> = ArrayList()
        // Menu entries whose feature flag resource is false are passed to setPopupMenu as
        // disabled.
        if (resources?.getBoolean(R.bool.share_url_feature) == false) {
            disableItems.add(R.id.menu_share)
        }
        if (resources?.getBoolean(R.bool.social_friendship_feature) == false) {
            disableItems.add(R.id.menu_recommend)
        }

        val book = adapter.listData[position] as BookModel
        setPopupMenu(
            moreTV,
            R.menu.menu_more_option_book,
            disableItems
        ) {
            when (it.itemId) {
                R.id.menu_share -> {
                    // The share link is the web base URL plus "book/" and the id: for id 42, the
                    // base followed by "book/42".
                    val shareUrl: String = AppConfig.edooWebUrl + "book/" + book.id
                    val albumContent = getString(
                        R.string.share_content,
                        shareUrl,
                        getString(R.string.share_app_name),
                        "mam.reader.elibraryuhafiz"
                    )
                    shareLinkOrText(albumContent, book.bookTitle!!)
                }
                R.id.menu_recommend -> {
                    // Content type 1 is sent together with the book to the recommendation screen.
                    val it = Intent(this, ContentAddRecommendationUserAct::class.java)
                    it.putExtra("content_type", 1)
                    it.putExtra("book", book)
                    startActivity(it)
                }
            }
        }
    }

    companion object {
        // Response codes of the view model
        private const val STATE_REFRESH = -1
        /**
         * STATE_GET_DATA fills the list from the first page; STATE_LOAD_MORE appends a page and
         * advances offset.
         */
        private const val STATE_GET_DATA = 22
        private const val STATE_LOAD_MORE = 23

        // Sort type passed to the choice dialog
        private const val SORT_CATEGORY = 21
    }
}
