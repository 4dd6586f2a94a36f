/*
 * Shows a searchable two-column grid of epustaka entries loaded page by page through
 * BookViewModel. Every request goes through getEpustakaList with a type flag: 1 loads a first page
 * that replaces the list, 2 loads a further page that is appended. Pull-to-refresh, search submit
 * and closing the search box all reset offset to 0 and send a type-1 request. getResponse is the
 * single observer that turns loading, error and data events into spinner state, adapter contents
 * and the next offset.
 */
package mam.reader.ilibrary.epustaka

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.log
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.EpustakaListModel
import com.zalvivio.ilibrarycore.model.EpustakaModel
import mam.reader.ilibrary.book.viewmodel.BookViewModel
import mam.reader.ilibrary.databinding.ActivityEpustakaBinding
import mam.reader.ilibrary.epustaka.adapter.EPustakaMoreAdapter
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class EPustakaAct : BaseBindingActivity() {

    //Binding
    private val binding: ActivityEpustakaBinding by viewBinding(CreateMethod.INFLATE)
    private val viewModel: BookViewModel by viewModels { ViewModelFactory.getInstance() }

    //Param
    lateinit var adapter: EPustakaMoreAdapter
    /**
     * Item count from the server's meta, taken from each first page; further pages are requested
     * only while offset is at most this value.
     */
    var total = 0
    val limit = 10
    /**
     * Start index of the next request: 0 for a first page, set to limit once the first page
     * arrives, then raised by limit for each appended page.
     */
    var offset = 0
    /**
     * When true, isRefresh leaves the swipe spinner alone and loading events are ignored.
     */
    private var isLoadMore = false
    private var stopLoadMore = false
    val sort = "copy"
    /**
     * Search text sent with every request; null means the list is not filtered.
     */
    private var q: String? = null

    override fun statusBarColor(): Int = 0
    override fun setLayout(): View = binding.root

    override fun setupUI(savedInstanceState: Bundle?) {

        window.statusBarColor =
            ContextCompat.getColor(this, android.R.color.white)

        setupToolbar()
        setupRecyclerView()
        initSwipeRefresh()
        // Initial request is type 1 from offset 0 with no search text.
        viewModel.getEpustakaList(1, limit, offset, sort, q)
        getResponse()
        // Needs the adapter created in setupRecyclerView.
        initLoadMore()

    }

    private fun setupToolbar() {

        binding.ibBack.setOnClickListener { finish() }

        binding.ibSearch.setOnClickListener {
            binding.ibClose.visibility = View.VISIBLE
            binding.ibSearch.visibility = View.GONE
            binding.etEpustakaSearch.visibility = View.VISIBLE
            binding.tvToolbarTitle.visibility = View.GONE
            binding.etEpustakaSearch.requestFocus()

            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(binding.etEpustakaSearch, InputMethodManager.SHOW_IMPLICIT)
        }
        binding.ibClose.setOnClickListener {
            binding.ibClose.visibility = View.GONE
            binding.ibSearch.visibility = View.VISIBLE
            binding.etEpustakaSearch.visibility = View.GONE
            binding.tvToolbarTitle.visibility = View.VISIBLE
            // A reload happens only if a search was active, so closing an unused search box does
            // not refetch.
            if (q != null) {
                q = null
                refresh()
            }
            binding.etEpustakaSearch.setText("")
        }

        // Returning false leaves the action unconsumed, so the keyboard still handles it as usual.
        binding.etEpustakaSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                q = binding.etEpustakaSearch.text.toString()
                isRefresh(true)
                offset = 0
                isLoadMore = false
                stopLoadMore = false
                viewModel.getEpustakaList(1, limit, offset, sort, q)
            }

            return@setOnEditorActionListener false
        }

    }

    private fun setupRecyclerView() {
        adapter = EPustakaMoreAdapter()
        binding.incRvLibrary.rvContent.apply {
            layoutManager = StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
            adapter = this@EPustakaAct.adapter
        }
    }

    private fun initSwipeRefresh() {

        // Pull-to-refresh keeps the current q, so a filtered list reloads with the same filter.
        binding.incRvLibrary.swipeRv.setOnRefreshListener {
            isRefresh(true)
            offset = 0
            stopLoadMore = false
            viewModel.getEpustakaList(1, limit, offset, sort, q)

        }

    }

    /**
     * Sets the pull-to-refresh spinner, skipped while isLoadMore is set.
     */
    private fun isRefresh(refresh: Boolean) {
        if (isLoadMore) return
        binding.incRvLibrary.swipeRv.isRefreshing = refresh
    }

    /**
     * Unlike pull-to-refresh, this drops the search text before reloading from offset 0.
     */
    fun refresh() {
        q = null
        isRefresh(true)
        offset = 0
        stopLoadMore = false
        viewModel.getEpustakaList(1, limit, offset, sort, q)
    }

    private fun initLoadMore() {

        adapter.addSupportLoadMore(
            binding.incRvLibrary.rvContent,
            1
        ) {

            // With total 25: the first page sets offset to 10, so pages at 10 and 20 are
            // requested; offset then becomes 30 and no more load.
            if (offset <= total) {
                adapter.setLoading()
                viewModel.getEpustakaList(2, limit, offset, sort, q)
            }

        }

    }

    private fun getResponse() {

        viewModel.epustakaResponse.observe(this) {
            when (it.code) {
                -1 -> {

                    // Loading events that arrive during a page append do not touch the swipe
                    // spinner.
                    if (isLoadMore || adapter.loadMore) return@observe

                    val status = it.response as Boolean
                    if (status) isRefresh(true) else isRefresh(false)

                }
                0 -> {
                    log("epustaka", it.response as String)
                }

                1 -> {

                    val responseModel = it.response as EpustakaListModel
                    // Fails with a NullPointerException if the response has no meta.
                    total = responseModel.meta?.total!!

                    // Clears any load-more state, then empties the list so a refresh or search
                    // replaces the old rows.
                    adapter.loadMore(false)
                    adapter.setLoaded()
                    adapter.clear()

                    if (responseModel.data.isNotEmpty()) {

                        //Set Data To adapter
                        adapter.setDatas((responseModel.data as ArrayList<EpustakaModel.Data>).distinct())

                        //Update Param New Offset
                        offset = limit

                        binding.incEmptyDataSearch.vDataNotFound.visibility = View.GONE
                    } else {
                        binding.incEmptyDataSearch.vDataNotFound.visibility = View.VISIBLE
                    }

                }

                2 -> {

                    val responseModel = it.response as EpustakaListModel

                    //Update Param New Offset
                    offset += limit

                    // Waits 500 ms on the main thread before ending the loading state and
                    // appending the page.
                    Handler(Looper.getMainLooper()).postDelayed({
                        adapter.setLoaded()
                        adapter.addData((responseModel.data as ArrayList<EpustakaModel.Data>).distinct())
                    }, 500)

                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            this.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {}

}
