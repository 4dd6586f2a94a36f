/*
 * Shows a paged list of book categories for the library passed in the "epustaka" extra, and opens
 * a category's book list on tap. setupUI builds the adapter and registers the swipe, response,
 * notification and paging handlers before it asks for the first page. Results come back through
 * viewModel.response, and the request code (1 or 2) picks the branch that handles them. offset,
 * total and listItems are shared by the observer, the paging callback and refresh.
 */
package mam.reader.ilibrary.epustaka

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.BookLandingModel
import com.zalvivio.ilibrarycore.model.EpustakaModel
import io.reactivex.disposables.CompositeDisposable
import mam.reader.ilibrary.book.BookMoreAct
import mam.reader.ilibrary.book.viewmodel.BookViewModel
import mam.reader.ilibrary.databinding.ActivityBookMoreBinding
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.landing.adapter.BookCategoryAdapter
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class MoreBookCategoryAct : BaseBindingActivity(), OnClickListener {

    private var eLibrary: EpustakaModel.Data? = null
    lateinit var adapter: BookCategoryAdapter
    /**
     * Index of the next item to request: with limit 5, the first page sets it to 5, and the reply
     * to the page requested at 5 moves it to 10.
     */
    private var offset = 0
    private var limit = 5
    /**
     * Filled from the first page's meta and compared with offset to decide whether another page
     * exists.
     */
    var total: Int? = 0
    /**
     * Holds the same items in the same order as the adapter, so the click positions from onClick
     * can index it.
     */
    val listItems: ArrayList<BookLandingModel.Data> = ArrayList()
    private val viewModel: BookViewModel by viewModels { ViewModelFactory.getInstance() }
    private val binding: ActivityBookMoreBinding by viewBinding(CreateMethod.INFLATE)
    private val compositeDisposable = CompositeDisposable()

    companion object {}

    override fun setLayout() = binding.root

    override fun statusBarColor(): Int = 0

    override fun setupUI(bundle: Bundle?) {
        // The activity needs an EpustakaModel.Data under "epustaka"; the cast to a non-null type
        // throws when the extra is missing.
        eLibrary = intent.extras?.getSerializable("epustaka") as EpustakaModel.Data
        setupRecyclerView()
        setupToolbar(
            mam.reader.elibraryuhafiz.R.id.toolbar,
            true,
            getString(mam.reader.elibraryuhafiz.R.string.label_collection_category),
            android.R.color.white,
            4f
        )
        initSwipeRefresh()
        getResponse()
        initNotify()
        loadMore()
        // Code 1 marks a first-page request and is answered in branch 1 of the observer.
        viewModel.getBookLandingCategory(
            1,
            eLibrary?.id.toString(),
            limit, offset
        )
    }

    private fun setupRecyclerView() {
        adapter = BookCategoryAdapter(eLibrary)
        binding.incRvBookMore.rvContent.apply {
            layoutManager = LinearLayoutManager(this@MoreBookCategoryAct)
            adapter = this@MoreBookCategoryAct.adapter
        }
        adapter.onClickListener = this
    }

    private fun initSwipeRefresh() {
        binding.incRvBookMore.swipeRv.setOnRefreshListener {
            adapter.swipeRefresh(true)
            refresh()
        }
    }

    private fun getResponse() {
        viewModel.response.observe(this, Observer {
            when (it.code) {
                // loading state, ignored while paging
                -1 -> {
                    if (!adapter.getLoadMore()) {
                        // For loading events the payload is a Boolean that turns the swipe spinner
                        // on or off.
                        val isRefresh = it.response as Boolean
                        if (isRefresh) {
                            isRefresh(true)
                        } else {
                            isRefresh(false)
                        }
                    }
                }
                // first page
                1 -> {
                    val response = it.response as BookLandingModel
                    total = response.meta?.total
                    // Appends, so refresh must clear listItems first or old items would stay ahead
                    // of the new first page.
                    listItems.addAll(response.data as ArrayList<BookLandingModel.Data>)
                    adapter.loadMore(false)
                    adapter.setDatas(listItems)
                    adapter.swipeRefresh(false)
                    // The next page starts right after the first, whatever offset was before.
                    offset = limit
                }
                // next page
                2 -> {
                    val response = it.response as BookLandingModel
                    // Moves offset forward by limit even when the page returned fewer items.
                    offset += limit
                    adapter.setLoaded()
                    adapter.addData(response.data as ArrayList<BookLandingModel.Data>)
                    listItems.addAll(response.data as ArrayList<BookLandingModel.Data>)
                    adapter.swipeRefresh(false)
                }
            }
        })
    }


    private fun loadMore() {
        // Only asks for a page while offset < total: with total 12 and limit 5, pages load at
        // offsets 0, 5 and 10, and after the third reply offset is 15, so paging stops.
        adapter.addSupportLoadMore(binding.incRvBookMore.rvContent, 1) {
            if (offset < total!!) {
                adapter.setLoading()
                viewModel.getBookLandingCategory(
                    2,
                    eLibrary?.id.toString(),
                    limit, offset
                )
            }
        }
    }

    private fun initNotify() {
        getNotify(compositeDisposable) {
            when (it.getTAG()) {
                "AddRole" -> {
                    // An "AddRole" notification reloads the list from its first page.
                    refresh()
                }
            }
        }
    }

    /**
     * Empties both the local list and the adapter and resets offset, so the code-1 reply rebuilds
     * the list from item 0.
     */
    fun refresh() {
        listItems.clear()
        offset = 0
        adapter.setDatas(emptyList())
        viewModel.getBookLandingCategory(
            1,
            eLibrary?.id.toString(),
            limit, offset
        )
    }

    private fun isRefresh(isRefresh: Boolean) {
        binding.incRvBookMore.swipeRv.isRefreshing = isRefresh
    }

    override fun onDestroy() {
        // Ends the notification subscription taken in initNotify, so refresh is not called after
        // the activity is gone.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(pos: Int, type: Int) {
        val intent = Intent(this, BookMoreAct::class.java)
        // pos must fall inside listItems, which holds every item loaded so far.
        intent.putExtra("category_name", listItems[pos].category_name)
        intent.putExtra("category_id", listItems[pos].category_id)
        intent.putExtra("epustaka", eLibrary)
        intent.putExtra(
            "load_from",
            0
        )
        startActivity(intent)
    }
}
