/*
 * Shows the signed-in user's shelf history as a paged book list, with search, pull-to-refresh and
 * scroll-triggered paging. Every request goes through ShelfViewModel.shelfHistoryBook with a
 * request code, and a single observer on viewModel.response handles the replies by that code: -1
 * toggles the refresh spinner, 1 replaces the list, 2 appends to it. The handlers share offset,
 * total and query with the request methods. listItems mirrors the adapter contents so that click
 * positions can be looked up in it.
 */
package mam.reader.ilibrary.shelf.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView.OnEditorActionListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.setPopupMenu
import com.zalvivio.core.utils.shareLinkOrText
import com.zalvivio.core.view.BaseBindingFragment
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.ShelfHistoryModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.databinding.ActivityHistoryOnlyBookFragmentBinding
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.recommendation.ContentAddRecommendationUserAct
import mam.reader.ilibrary.shelf.adapter.ShelfMoreHistoryAdapter
import mam.reader.ilibrary.shelf.viewmodel.ShelfViewModel
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory
import java.io.Serializable

class HistoryOnlyBookFragment : BaseBindingFragment(), OnClickListener {

    /**
     * Paging cursor sent with each request. It is reset to 0 by search and refresh, set to limit
     * after a first page, and raised by limit after each next page; with limit 10 it goes 0, then
     * 10, then 20.
     */
    private var offset: Int = 0
    /**
     * Taken from the first page's meta; next pages are requested only while offset <= total.
     */
    private var total: Int = 0
    /**
     * After any search, an empty first page shows vDataNotFound instead of the empty-shelf layout;
     * nothing sets it back to false.
     */
    private var isSearch: Boolean = false
    private var limit: Int = 10

    private val binding: ActivityHistoryOnlyBookFragmentBinding by
    viewBinding(CreateMethod.INFLATE)

    private val viewModel: ShelfViewModel by viewModels {
        ViewModelFactory.getInstance()
    }

    /**
     * Looked up by adapter position in onClick and showOptionMenu, so it must change in step with
     * setDatas and addData.
     */
    private val listItems = arrayListOf<BookModel>()

    private lateinit var shelfMoreHistoryAdapter: ShelfMoreHistoryAdapter

    private var query: String? = null

    override fun bindFragment(inflater: LayoutInflater, container: ViewGroup?): View {
        return binding.root
    }

    /**
     * initRecyclerView must run first because initSwipeRefresh and loadMore use the lateinit
     * adapter it creates.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initRecyclerView()
        initSwipeRefresh()
        getShelfHistoryBook()
        getResponse()
        setonClick()
        loadMore()
    }

    // Request code 1 loads the first page, 2 appends the next page
    private fun getShelfHistoryBook() =
        viewModel.shelfHistoryBook(
            1,
            query,
            PreferenceManager.getInstance().getString(
                "user_id",
                ""
            )!!,
            limit,
            offset
        )

    /**
     * Sends the current offset; the code-2 handler moves offset forward only after the reply
     * arrives.
     */
    private fun getShelfHistoryBookMore() =
        viewModel.shelfHistoryBook(
            2,
            query,
            PreferenceManager.getInstance().getString(
                "user_id",
                ""
            )!!,
            limit,
            offset
        )

    /**
     * Worked example with total 25 and limit 10: the first page sets offset to 10, paging raises
     * it to 20 and then 30, and at 30 the check fails, so paging stops.
     */
    private fun loadMore() {
        shelfMoreHistoryAdapter.addSupportLoadMore(binding.incRvBookHistory.rvContent,
            1) {
            if (offset <= total) {
                shelfMoreHistoryAdapter.setLoading()
                getShelfHistoryBookMore()
            }
        }
    }

    /**
     * Refresh rereads the search box, so the current filter is kept; it clears the adapter and
     * restarts from offset 0 as a first-page request.
     */
    private fun initSwipeRefresh() {
        binding.incRvBookHistory.swipeRv.setOnRefreshListener {
            shelfMoreHistoryAdapter.swipeRefresh(true)
            offset = 0
            query = binding.etSearch.text.toString().trim()
            shelfMoreHistoryAdapter.setDatas(emptyList())
            getShelfHistoryBook()
        }
    }

    private fun isRefresh(isRefresh: Boolean) {
        binding.incRvBookHistory.swipeRv.isRefreshing = isRefresh
    }

    private fun initRecyclerView() {
        shelfMoreHistoryAdapter = ShelfMoreHistoryAdapter(ShelfMoreHistoryAdapter.LOAD_ONLY_BOOK)
        shelfMoreHistoryAdapter.onClickListener = this
        binding.incRvBookHistory.rvContent.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = shelfMoreHistoryAdapter
        }
    }

    private fun getResponse() {
        // Uses the fragment itself as lifecycle owner, so replies reach this observer only while
        // the fragment is active.
        viewModel.response.observe(this) {
            // -1: loading state, 1: first page loaded, 2: next page loaded
            when (it.code) {
                -1 -> {
                    // During a next-page load the adapter shows its own loading state, so the
                    // swipe spinner follows -1 only for first-page requests.
                    if (!shelfMoreHistoryAdapter.loadMore) {
                        if (it.response as Boolean) {
                            isRefresh(true)
                        } else {
                            isRefresh(false)
                        }
                    }
                }
                1 -> {
                    val model = it.response as ShelfHistoryModel
                    // The !! makes a reply without meta.total throw here.
                    total = model.meta?.total!!

                    // A first page covers items 0 to limit-1, so the next request starts at limit.
                    offset = limit
                    shelfMoreHistoryAdapter.loadMore(false)
                    model.data?.let { it1 ->
                        shelfMoreHistoryAdapter.setDatas(it1)
                        listItems.clear()
                        listItems.addAll(it1)
                    }

                    // Empty results choose a view: after a search they show not-found, otherwise
                    // the empty-shelf layout replaces the search bar.
                    if (model.data!!.isEmpty()) {
                        if (isSearch) {
                            binding.vDataNotFound.visibility = View.VISIBLE
                        } else {
                            binding.llEmpty.visibility = View.VISIBLE
                            binding.llSearch.visibility = View.GONE
                        }
                    }

                    shelfMoreHistoryAdapter.swipeRefresh(false)

                }

                2 -> {
                    val model = it.response as ShelfHistoryModel
                    // For example, offset 10 becomes 20 once the second page has arrived.
                    offset += limit
                    shelfMoreHistoryAdapter.setLoaded()
                    shelfMoreHistoryAdapter.addData(model.data as ArrayList<BookModel>)
                    listItems.addAll(model.data as ArrayList<BookModel>)
                }
            }
        }
    }

    // -2: item clicked, -1: option menu clicked
    override fun onClick(position: Int, currentTab: Int) {
        // The adapter reports -2 for a row tap and -1 for the row's more-options button.
        when (currentTab) {
            -2 -> {
                // Depends on listItems having the same order as the adapter rows.
                val book = listItems[position]
                val intent = Intent(requireActivity(), BookDetailAct::class.java)
                intent.putExtra("book", book)
                intent.putExtra("load_from", "bookId")
                startActivity(intent)
            }

            -1 -> {
                showOptionMenu(position)

            }
        }
    }

    private fun setonClick() {

        // A search is sent as a first-page request (code 1) from offset 0, so its reply replaces
        // the list. Both empty views are hidden until that reply decides which one to show.
        binding.btnSearch.setOnClickListener {
            offset = 0
            query = binding.etSearch.text.toString().trim()

            getShelfHistoryBook()
            isSearch = true
            binding.vDataNotFound.visibility = View.GONE
            binding.llEmpty.visibility = View.GONE
        }

        binding.etSearch.setOnEditorActionListener(OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                offset = 0
                query = binding.etSearch.text.toString().trim()

                getShelfHistoryBook()
                isSearch = true
                binding.vDataNotFound.visibility = View.GONE
                binding.llEmpty.visibility = View.GONE
            }
            // Returning false leaves the IME action to its default handling as well.
            false
        })
    }

    private fun showOptionMenu(position: Int) {

        // The popup is anchored to the row's on-screen view; if that row is not laid out, the
        // holder is null and the !! throws.
        val v = binding.incRvBookHistory.rvContent.findViewHolderForLayoutPosition(position)!!
        val itemView = v.itemView.findViewById<View>(R.id.iv_more_option_book)
        // Menu entries are hidden according to the boolean feature resources, so a build can turn
        // off sharing or recommending.
        var menuHidden: MutableList<Int> = ArrayList()

        if (!resources.getBoolean(R.bool.share_url_feature)) {
            menuHidden.add(R.id.menu_share)
        }
        if (!resources.getBoolean(R.bool.social_friendship_feature)) {
            menuHidden.add(R.id.menu_recommend)
        }
        val mContext = requireActivity()
        setPopupMenu(mContext, itemView, R.menu.menu_shelf_item_history, menuHidden) {
            when (it.itemId) {
                R.id.menu_recommend -> {
                    val intent = Intent(activity, ContentAddRecommendationUserAct::class.java)
                    intent.putExtra("content_type", 1)
                    intent.putExtra("book",
                        listItems[position] as Serializable)
                    startActivity(intent)
                }
                R.id.menu_share -> {
                    // The share link is the web base URL followed by book/ and the book id.
                    val url = AppConfig.edooWebUrl + "book/" + listItems[position].id
                    val shareText = getString(R.string.share_content,
                        url,
                        getString(R.string.share_app_name),
                        "mam.reader.elibraryuhafiz")
                    shareLinkOrText(requireActivity(), shareText, listItems[position].bookTitle.toString())
                }
            }
        }
    }

    override fun unbindFragment() {}

    companion object
}
