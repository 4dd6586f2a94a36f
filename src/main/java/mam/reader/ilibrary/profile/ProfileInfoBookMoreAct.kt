/*
 * Shows one user's books in a two-column staggered grid, either donated books (load_from 1) or
 * reading history (any other value), with title search, pull-to-refresh and paging. setupUI reads
 * the extras, wires the adapter, swipe refresh, paging and search, then requests the first page
 * and observes ShelfViewModel.response. Results are routed by response code: 3 and 4 replace the
 * list and set offset to limit, while 5 and 6 append a page and advance offset by limit. offset,
 * limit, total and filter are shared between the request methods and the observer, so paging keeps
 * the filter of the last full load.
 */
package mam.reader.ilibrary.profile

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.setPopupMenu
import com.zalvivio.core.utils.shareLinkOrText
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.BookMoreModel
import com.zalvivio.ilibrarycore.model.ShelfHistoryModel
import com.google.gson.JsonObject
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.databinding.ActivityProfileInfoBookMoreBinding
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.profile.adapter.ProfileInfoBookMoreAdapter
import mam.reader.ilibrary.recommendation.ContentAddRecommendationUserAct
import mam.reader.ilibrary.search.SearchAct
import mam.reader.ilibrary.shelf.viewmodel.ShelfViewModel
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class ProfileInfoBookMoreAct : BaseBindingActivity(), OnClickListener {
    private val binding: ActivityProfileInfoBookMoreBinding by viewBinding(CreateMethod.INFLATE)
    private val shelfViewModel: ShelfViewModel by viewModels { ViewModelFactory.getInstance() }
    private lateinit var profileInfoBookMoreAdapter: ProfileInfoBookMoreAdapter
    private var offset = 0
    private var limit = 10
    private var filter: String? = null
    private var total = 0
    private var isLoadMore = false
    /**
     * Only assigned when the intent carries user_id, and loadData reads it straight away, so that
     * extra is required.
     */
    private lateinit var userId: String
    /**
     * A value of 1 selects donations; it also picks which id opens a book and whether the share
     * link gets an epustaka suffix.
     */
    var loadFrom = 0

    override fun setLayout(): View = binding.root

    override fun setupUI(savedInstance: Bundle?) {
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.white)
        initExtras()
        setupRecyclerView()
        setupSwipeRefresh()
        loadData()
        loadMore()
        setonClick()
        getResponse()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_more_landing, menu)
        // Filter, sort and search are all hidden, leaving only the remaining items of
        // menu_more_landing visible.
        menu?.findItem(R.id.menu_filter)?.isVisible = false
        menu?.findItem(R.id.menu_sort)?.isVisible = false
        menu?.findItem(R.id.menu_search)?.isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.menu_search -> {
                startActivity(Intent(this, SearchAct::class.java))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun statusBarColor(): Int = R.color.mocoColorPrimary

    private fun initExtras() {
        // If toolbar_title is missing from the extras, the toolbar is set up with an empty
        // title.
        var toolbarTitle = ""
        if (intent.extras != null) {
            if (intent.hasExtra("toolbar_title"))
                toolbarTitle = intent.getStringExtra("toolbar_title") ?: ""
            if (intent.hasExtra("user_id"))
                userId = intent.getStringExtra("user_id") ?: ""
            if (intent.hasExtra("load_from"))
                loadFrom = intent.getIntExtra("load_from", 0)
        }
        setupToolbar(
            R.id.toolbar,
            true,
            toolbarTitle,
            android.R.color.white,
            4f
        )
    }

    private fun setupRecyclerView() {
        profileInfoBookMoreAdapter = ProfileInfoBookMoreAdapter()
        binding.incRvBookInfoMore.rvContent.apply {
            // Two vertical columns, so items of different heights are staggered.
            layoutManager =  StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
            adapter = profileInfoBookMoreAdapter
        }

        // The adapter calls back onClick with action 1 to open a book or 2 to show its option
        // menu.
        profileInfoBookMoreAdapter.onClickListener = this
    }

    private fun setupSwipeRefresh() {
        // Pulling to refresh clears the list and restarts from offset 0 with whatever text is in
        // the search box.
        binding.incRvBookInfoMore.swipeRv.setOnRefreshListener {
            resetLoadMore()
            profileInfoBookMoreAdapter.setDatas(emptyList())
            loadData()
        }
    }

    private fun loadData() {
        if (loadFrom == 1) getDonationMore() else getReadHistoryMore()
    }

    private fun getDonationMore() {
        // The first load always goes out without a search filter
        filter = when {
            // filter is null only before the first load, so the opening request is unfiltered;
            // later a non-empty query such as "sea" becomes {"b.catalog_title":{"ilike":"%sea%"}}.
            filter == null || binding.etSearchProfileBookMore.text.isEmpty() -> ""
            else -> JsonObject().apply {
                add("b.catalog_title", JsonObject().apply {
                    addProperty("ilike", "%${binding.etSearchProfileBookMore.text}%")
                })
            }.toString()
        }
        // Code 3 tags this as a first-page donation result for getResponse.
        shelfViewModel.shelfDonationBookByUser(3, userId, filter!!, limit, offset, "")
    }

    private fun getReadHistoryMore() {
        filter = when {
            // Reading history takes the raw search text rather than a JSON filter.
            filter == null || binding.etSearchProfileBookMore.text.isEmpty() -> ""
            else -> binding.etSearchProfileBookMore.text.toString()
        }
        shelfViewModel.shelfHistoryBook(4, filter!!, userId, limit, offset)
    }

    private fun loadMore() {
        binding.incRvBookInfoMore.rvContent.let {
            profileInfoBookMoreAdapter.addSupportLoadMore(it, 1) {
                // Pages go on while offset <= total; with total 25 and limit 10, requests at
                // offsets 10 and 20 lift offset to 30, and then paging stops.
                if (offset <= total) {
                    profileInfoBookMoreAdapter.setLoading()
                    isLoadMore = true
                    // filter is reused as last set by loadData, which already ran in setupUI, so
                    // later pages keep the current search.
                    if (loadFrom == 1) shelfViewModel.shelfDonationBookByUser(5, userId, filter!!, limit, offset, "")
                    else shelfViewModel.shelfHistoryBook(6, filter!!, userId, limit, offset)
                }
            }
        }
    }

    private fun resetLoadMore() {
        // Only the offset is reset; the list itself is replaced when the code 3 or 4 response
        // arrives.
        offset = 0
    }

    private fun setonClick() {
        binding.btnSearchProfileBookMore.setOnClickListener {
            resetLoadMore()
            loadData()
        }
        binding.etSearchProfileBookMore.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
            when(actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    resetLoadMore()
                    loadData()
                }
            }

            // Returning false leaves the editor action unconsumed, so the keyboard's default
            // handling still runs.
            false
        }
    }

    private fun getResponse() {
        // Codes 3 and 4 carry the first page, 5 and 6 the next pages (donations / read history)
        shelfViewModel.response.observe(this) { response ->
            when (response.code) {
                -1 -> binding.incRvBookInfoMore.swipeRv.isRefreshing = response.response as Boolean
                0 -> toast(response.response as String)
                3 -> (response.response as BookMoreModel).apply {
                    // A missing meta counts as total 0, which allows one more page request at
                    // offset 0.
                    total = meta?.total ?: 0
                    profileInfoBookMoreAdapter.setDatas(data)
                    profileInfoBookMoreAdapter.swipeRefresh(false)
                    // After a first page of 10, the next page request starts at offset 10.
                    offset = limit
                }
                4 -> (response.response as ShelfHistoryModel).apply {
                    total = meta?.total ?: 0
                    profileInfoBookMoreAdapter.setDatas(data!!)
                    profileInfoBookMoreAdapter.swipeRefresh(false)
                    offset = limit
                }

                5 -> (response.response as BookMoreModel).data.let {
                    // The offset advances only when a page arrives, so a failed page is asked for
                    // again at the same offset.
                    offset += limit
                    profileInfoBookMoreAdapter.setLoaded()
                    profileInfoBookMoreAdapter.addData(it)
                    isLoadMore = false
                }

                6 -> (response.response as ShelfHistoryModel).data.let {
                    offset += limit
                    profileInfoBookMoreAdapter.setLoaded()
                    profileInfoBookMoreAdapter.addData(it!!)
                    isLoadMore = false
                }
            }
        }
    }

    override fun onClick(position: Int, action: Int) {
        // Each list entry is cast to BookModel; donation rows open by id, and history rows open by
        // bookId.
        val model = profileInfoBookMoreAdapter.listData[position] as BookModel
        if (loadFrom == 1) {
            when(action) {
                1 -> startActivity(Intent(this, BookDetailAct::class.java).putExtra(
                    "book_id", model.id))
                2 -> showOptionMenu(position)
            }
        } else {
            when(action) {
                1 -> startActivity(Intent(this, BookDetailAct::class.java).putExtra(
                    "book_id", model.bookId))
                2 -> showOptionMenu(position)
            }
        }
    }

    private fun showOptionMenu(position: Int) {
        val holder: RecyclerView.ViewHolder =
            binding.incRvBookInfoMore.rvContent.findViewHolderForLayoutPosition(position)!!
        val menuView = holder.itemView.findViewById<View>(R.id.iv_setting_more_book_item)
        val hide: MutableList<Int> = mutableListOf()
        resources?.run {
            // Resource flags remove share and recommend from the popup when those features are
            // turned off.
            if (!getBoolean(R.bool.share_url_feature)) hide.add(R.id.menu_share)
            if (!getBoolean(R.bool.social_friendship_feature)) hide.add(R.id.menu_recommend)
        }
        val model = profileInfoBookMoreAdapter.listData[position] as BookModel
        setPopupMenu(menuView, R.menu.menu_more_option_book, hide) {
            when(it.itemId) {
                R.id.menu_recommend -> startActivity(Intent(this, ContentAddRecommendationUserAct::class.java).apply {
                    putExtra("content_type", 1)
                    putExtra("book", model)
                })
                R.id.menu_share -> {
                    // Sharing happens only when shareUrl is non-null, but the link is built from
                    // the web URL and the book id, e.g. book 12 gives ".../book/12".
                    model.shareUrl?.run {
                        var url = "${AppConfig.edooWebUrl}book/${model.id}"
                        // For donations the epustaka id is appended, so book 12 in epustaka 7
                        // gives ".../book/12/7".
                        if (loadFrom == 1) url += "/${model.epustaka?.id}"
                        val msg =getString(
                            R.string.share_content,
                            url,
                            getString(R.string.share_app_name),
                            "mam.reader.elibraryuhafiz"
                        )
                        // bookTitle must be non-null here, since it is passed as the share
                        // subject.
                        shareLinkOrText(msg, model.bookTitle!!)
                    }
                }
            }
        }
    }

    companion object
}
