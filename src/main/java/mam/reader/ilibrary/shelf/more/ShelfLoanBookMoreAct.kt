/*
 * Shows the user's book history shelf as a paged list with search, swipe-to-refresh and a per-book
 * popup menu. setupUI builds the adapter first, wires the listeners, requests the first page and
 * starts observing viewModel.response. Each response carries a code: 3 replaces the list with a
 * first page, 4 appends a further page, -1 reports loading and 0 reports an error. listItems
 * mirrors the adapter's rows, so clicks and menu actions use adapter positions as indexes into it.
 * The paging fields limit, offset and total are shared by refresh, the load-more callback and the
 * observer.
 */
package mam.reader.ilibrary.shelf.more

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.hiddenKeyboardInFirst
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.setPopupMenu
import com.zalvivio.core.utils.shareLinkOrText
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.ShelfHistoryModel
import java.io.Serializable
import java.net.URLEncoder
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.databinding.ActivityShelfLoanBookMoreBinding
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.localdb.viewmodel.BookReadingViewModel
import mam.reader.ilibrary.recommendation.ContentAddRecommendationUserAct
import mam.reader.ilibrary.shelf.adapter.ShelfMoreHistoryAdapter
import mam.reader.ilibrary.shelf.viewmodel.ShelfViewModel
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class ShelfLoanBookMoreAct : BaseBindingActivity(), OnClickListener {
    private val binding: ActivityShelfLoanBookMoreBinding by viewBinding(CreateMethod.INFLATE)
    private val viewModel: ShelfViewModel by viewModels { ViewModelFactory.getInstance() }
    private lateinit var bookReadingViewModel: BookReadingViewModel
    private lateinit var shelfMoreHistoryAdapter: ShelfMoreHistoryAdapter

    /**
     * Kept in step with the adapter: both are replaced on code 3 and both are appended on code 4,
     * so a row position is also a valid index here.
     */
    private val listItems = ArrayList<BookModel>()
    /**
     * Page size sent with every request; offset only ever grows by this amount.
     */
    private var limit = 10
    /**
     * Start of the next request. It is reset to 0 by refresh and set to limit once the first page
     * arrives.
     */
    private var offset = 0
    /**
     * Count of all matching books, read from the first-page meta. The load-more callback compares
     * offset against it.
     */
    private var total = 0
    /**
     * URL-encoded search text, or null when the field is empty. When the result is empty, null
     * selects the empty-shelf view and a value selects the not-found view.
     */
    private var keySearch: String? = null
    private var isSearch = false
    private var position = 0

    override fun statusBarColor(): Int = 0

    override fun setLayout(): View = binding.root

    /**
     * initRecyclerView must run before the swipe, observer and load-more setup, because those use
     * the lateinit adapter.
     */
    override fun setupUI(instanceState: Bundle?) {
        hiddenKeyboardInFirst(window)
        initRecyclerView()
        initViewModel()
        initSwipeRefresh()
        val title: String = getString(R.string.book_history_shelves)
        setupToolbar(mam.reader.elibraryuhafiz.R.id.toolbar, true, title, android.R.color.white, 4f)
        getShelfHistoryBook()
        getResponse()
        initOnClick()
        loadMore()
    }

    /**
     * Code 3 tells the observer to treat the result as a fresh first page.
     */
    private fun getShelfHistoryBook() {
        val userId = PreferenceManager.getInstance().getString("user_id", "")
        viewModel.shelfHistoryBook(3, keySearch, userId!!, limit, offset)
    }

    /**
     * Code 4 makes the observer append the result. The current keySearch is sent again, so paging
     * stays within the active search.
     */
    private fun getShelfHistoryBookMore() {
        val userId = PreferenceManager.getInstance().getString("user_id", "")
        viewModel.shelfHistoryBook(4, keySearch, userId!!, limit, offset)
    }

    private fun initViewModel() {
        val factory = ViewModelProvider.AndroidViewModelFactory(application)
        bookReadingViewModel = ViewModelProvider(this, factory).get(BookReadingViewModel::class.java)
    }

    /**
     * The toolbar home arrow closes the screen, and the item is still passed on to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            this.finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initSwipeRefresh() {
        binding.incRvContent.swipeRv.setOnRefreshListener {
            refresh()
        }
    }

    /**
     * Used by both the swipe gesture and search. The adapter is flagged as refreshing and offset
     * goes back to 0 before the first page is requested, and the code-3 handler clears that flag.
     */
    private fun refresh() {
        shelfMoreHistoryAdapter.swipeRefresh(true)
        offset = 0
        getShelfHistoryBook()
    }

    /**
     * Drives the swipe spinner. It is called only from the loading-state branch of the observer.
     */
    private fun isRefresh(isRefresh: Boolean) {
        binding.incRvContent.swipeRv.isRefreshing = isRefresh
    }

    private fun initRecyclerView() {
        shelfMoreHistoryAdapter = ShelfMoreHistoryAdapter(ShelfMoreHistoryAdapter.LOAD_ONLY_BOOK)
        // Item and more-button taps from the adapter arrive in onClick below.
        shelfMoreHistoryAdapter.onClickListener = this
        binding.incRvContent.rvContent.apply {
            layoutManager = LinearLayoutManager(this@ShelfLoanBookMoreAct)
            adapter = shelfMoreHistoryAdapter
        }

    }

    private fun getResponse() {
        viewModel.response.observe(this) {
            when (it.code) {
                // first page of the shelf history
                3 -> {
                    val response = it.response as ShelfHistoryModel
                    // A first-page response must carry meta.total, because the !! throws when it
                    // is absent.
                    total = response.meta?.total!!
                    // Set to limit whatever the row count was, because the next page always starts
                    // one page size further on.
                    offset = limit
                    listItems.clear()
                    response.data?.let { it1 -> listItems.addAll(it1) }
                    // Example: a search that returns no rows shows vDataNotFound, while an empty
                    // shelf with no search shows llEmpty.
                    if (listItems.isEmpty()) {
                        if (keySearch == null) {
                            binding.llEmpty.visibility = View.VISIBLE
                            binding.vDataNotFound.visibility = View.GONE
                        } else {
                            binding.llEmpty.visibility = View.GONE
                            binding.vDataNotFound.visibility = View.VISIBLE
                        }
                    } else {
                        binding.llEmpty.visibility = View.GONE
                        binding.vDataNotFound.visibility = View.GONE
                    }
                    shelfMoreHistoryAdapter.setDatas(listItems)
                    shelfMoreHistoryAdapter.loadMore(false)
                    shelfMoreHistoryAdapter.swipeRefresh(false)
                }

                // next page of the shelf history
                4 -> {
                    val response = it.response as ShelfHistoryModel
                    // Advanced per page received, e.g. 10 after the first page, then 20, then 30.
                    offset += limit
                    // Ends the loading state that setLoading started in the load-more callback.
                    shelfMoreHistoryAdapter.setLoaded()
                    listItems.addAll(response.data as ArrayList<BookModel>)
                    shelfMoreHistoryAdapter.addData(response.data as ArrayList<BookModel>)
                }

                // loading state
                -1 -> {
                    // Loading signals are ignored while the adapter is loading more rows, so the
                    // swipe spinner only reflects first-page and refresh requests.
                    if (!shelfMoreHistoryAdapter.loadMore)
                        if (it.response as Boolean)
                            isRefresh(true)
                        else
                            isRefresh(false)
                }
                // error
                0 -> {
                    // Errors are only logged, and the list and views keep their current state.
                    log("Err", it.response as String)
                }
            }
        }
    }

    private fun loadMore() {
        shelfMoreHistoryAdapter.addSupportLoadMore(binding.incRvContent.rvContent, 1) {
            // Example with total 25: after the first page, requests are sent at offsets 10 and 20,
            // and at offset 30 no further request is made.
            if (offset <= total) {
                shelfMoreHistoryAdapter.setLoading()
                getShelfHistoryBookMore()
            }
        }
    }

    private fun initOnClick() {
        // The search button and the keyboard search action apply the same rule. Non-empty text is
        // URL-encoded as UTF-8 and empty text clears the query, then the first page is reloaded.
        binding.ibSearch.setOnClickListener {
            val lastKeySearch = binding.etSearch.text.toString()
            if (lastKeySearch.isNotEmpty()) {
                isSearch = true
                keySearch = URLEncoder.encode(lastKeySearch, "UTF-8")
            } else {
                isSearch = true
                keySearch = null
            }
            refresh()
        }
        binding.etSearch.setOnEditorActionListener { _, p1, _ ->
            if (p1 == EditorInfo.IME_ACTION_SEARCH) {
                val lastKeySearch = binding.etSearch.text.toString()
                if (lastKeySearch.isNotEmpty()) {
                    isSearch = true
                    keySearch = URLEncoder.encode(lastKeySearch, "UTF-8")
                } else {
                    isSearch = true
                    keySearch = null
                }
                refresh()
            }
            // Returning false leaves the editor action to its default handling.
            false
        }
    }

    /**
     * Action -2 is a row tap and action -1 is that row's more-option button.
     */
    override fun onClick(position: Int, action: Int) {
        when (action) {
            // item click opens the book detail
            -2 -> {
                val intent = Intent(MocoApp.appContext, BookDetailAct::class.java)
                // The book is passed to BookDetailAct together with the "load_from" marker
                // "bookId".
                intent.putExtra("book", listItems[position])
                intent.putExtra("load_from", "bookId")
                startActivity(intent)
            }
            // more-option button
            -1 -> {
                showOptionMenuBook(position)
            }
        }
    }

    private fun showOptionMenuBook(position: Int) {
        this.position = position
        val rvContent = binding.incRvContent.rvContent
        // The row must currently be laid out. If no view holder or icon is found for the position,
        // the !! throws.
        val menuItemView : View =
            rvContent.findViewHolderForLayoutPosition(position)?.itemView?.findViewById(R.id.iv_more_option_book)!!
        val hideItemInt = java.util.ArrayList<Int>()
        // Share and recommend entries are hidden when their feature flags in the bool resources
        // are false.
        if (resources != null) {
            if (!resources!!.getBoolean(R.bool.share_url_feature)) {
                hideItemInt.add(R.id.menu_share)
            }
            if (!resources!!.getBoolean(R.bool.social_friendship_feature)) {
                hideItemInt.add(R.id.menu_recommend)
            }
        }
        setPopupMenu(this, menuItemView, R.menu.menu_shelf_item_donation_private, hideItemInt) { item ->
            when (item.itemId) {
                R.id.menu_recommend -> {
                    val intent = Intent(this, ContentAddRecommendationUserAct::class.java)
                    intent.putExtra("content_type", 1)
                    intent.putExtra("book", listItems[position] as Serializable)
                    this.startActivity(intent)
                }
                R.id.menu_share -> {
                    val bookId = listItems[position].bookId
                    // The share link is AppConfig.edooWebUrl followed by "book/" and the book id.
                    val url = AppConfig.edooWebUrl + "book/" + bookId
                    val shareContent = getString(
                        R.string.share_content,
                        url,
                        getString(R.string.share_app_name),
                        "mam.reader.elibraryuhafiz"
                    )
                    // The book title is used as the share subject and must be non-null here.
                    shareLinkOrText(this, shareContent, listItems[position].bookTitle!!)
                }
            }
        }
    }

    companion object {}

}
