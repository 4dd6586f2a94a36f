/*
 * Shows a paged, swipe-to-refresh list of reviewed books, loaded through
 * ShelfViewModel.shelfReviewBook and delivered on its shared response LiveData. initView wires the
 * adapter, swipe gesture, response observer and load-more hook, then asks for the first page. A
 * code 1 response replaces the list and sets offset to limit, and a code 4 response appends a page
 * and advances offset by limit. listItems is kept in step with the adapter rows so that row taps
 * can index into it, and a RESULT_OK from the review screen reloads from the first page.
 */
package mam.reader.ilibrary.shelf.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.zalvivio.core.view.BaseBindingFragment
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.ShelfReviewModel

import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.databinding.FragmentReviewBinding
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.shelf.adapter.ShelfReviewAdapter
import mam.reader.ilibrary.shelf.more.DetailReviewAct
import mam.reader.ilibrary.shelf.viewmodel.ShelfViewModel
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class ReviewFragment : BaseBindingFragment(), OnClickListener {


    private val viewModel: ShelfViewModel by viewModels { ViewModelFactory.getInstance() }
    /**
     * Start index of the next page to request. It is 0 before the first page, then limit, then
     * grows by limit per appended page, e.g. 10, 20, 30 with limit 10.
     */
    var offset = 0

    private val fragmentReviewBinding: FragmentReviewBinding by viewBinding(CreateMethod.INFLATE)
    private lateinit var reviewAdapter: ShelfReviewAdapter
    /**
     * Holds the same rows, in the same order, as the adapter, so the row index passed to onClick
     * selects the matching book.
     */
    private val listItems = ArrayList<BookModel>()
    private var limit = 10
    /**
     * Taken from the first page's meta and used by the load-more callback as the upper bound for
     * offset.
     */
    var total: Int? = 0

    override fun bindFragment(inflater: LayoutInflater, container: ViewGroup?): View {
        return fragmentReviewBinding.root
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {

        // The adapter must be created first, because getResponse and loadMore both use the
        // lateinit reviewAdapter.
        initRecyclerView()
        initSwipeRefresh()
        getResponse()
        loadMore()

        // The first-page request (code 1) comes last, after the observer and load-more hooks are
        // in place, so its response is handled. A recreated view starts again from the first
        // page.
        offset = 0
        viewModel.shelfReviewBook(1, limit, offset)
    }

    private fun initSwipeRefresh() {
        fragmentReviewBinding.incRvReview.swipeRv.setOnRefreshListener {
            refresh()
        }
    }


    private fun isRefresh(m: Boolean) {
        fragmentReviewBinding.incRvReview.swipeRv.isRefreshing = m
    }

    /**
     * The state is reset before the request goes out; the first-page response then replaces
     * listItems and resets offset to limit.
     */
    fun refresh() {
        reviewAdapter.swipeRefresh(true)

        listItems.clear()
        offset = 0
        reviewAdapter.listData.clear()
        reviewAdapter.setDatas(listOf())
        reviewAdapter.notifyDataSetChanged()
        viewModel.shelfReviewBook(1, limit, offset)
    }



    private fun initRecyclerView() {
        reviewAdapter = ShelfReviewAdapter()
        reviewAdapter.onClickListener = this
        val rv = fragmentReviewBinding.incRvReview.rvContent
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = reviewAdapter

    }

    /**
     * Registered in a property initializer, so it exists before the fragment is started, as the
     * Activity Result API requires.
     */
    private var startActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                refresh()
            }
        }

    /**
     * The first argument is used as the row index into listItems, and the second picks the action.
     * 1 opens the book detail, while 2 and 3 open the review screen with that action code and
     * refresh on RESULT_OK.
     */
    override fun onClick(view: Int, pos: Int) {
        when (pos) {
            1 -> {
                val book = listItems[view]
                val intent = Intent(requireActivity(), BookDetailAct::class.java)
                intent.putExtra("book", book)
                startActivity(intent)
            }
            2 -> {
                val book = listItems[view]
                val intent = Intent(requireActivity(), DetailReviewAct::class.java)
                intent.putExtra("bookModel", book)
                intent.putExtra("action", 2)
                startActivityForResult.launch(intent)

            }
            3 -> {
                val book = listItems[view]
                val intent = Intent(requireActivity(), DetailReviewAct::class.java)
                intent.putExtra("bookModel", book)
                intent.putExtra("action", 3)
                startActivityForResult.launch(intent)
            }
        }
    }

    private fun getResponse() {
        // -1: loading state, 1: first page, 4: next page
        viewModel.response.observe(viewLifecycleOwner) { res ->
            when (res.code) {
                -1 -> {
                    // While a next-page load is running, the swipe spinner is left alone, so only
                    // first-page loads toggle it.
                    if (!reviewAdapter.loadMore) {
                        val data = res.response as Boolean
                        if (data) {
                            isRefresh(true)
                        } else {
                            isRefresh(false)
                        }
                    }
                }
                4 -> {

                    val shelf = res.response as ShelfReviewModel

                    // Advances by a full page whatever the row count returned, e.g. from 10 to 20.
                    offset += limit
                    reviewAdapter.setLoaded()
                    reviewAdapter.addData(shelf.data as ArrayList<BookModel>)
                    listItems.addAll(shelf.data)
                }
                1 -> {
                    val shelf = res.response as ShelfReviewModel
                    total = shelf.meta?.total
                    val data = shelf.data
                    // The first page replaces whatever listItems held, so a reload or a
                    // redelivered response does not duplicate rows.
                    listItems.clear()
                    listItems.addAll(data)
                    reviewAdapter.setDatas(listItems)
                    if (listItems.isEmpty()) {
                        fragmentReviewBinding.llEmpty.visibility = View.VISIBLE
                    } else {
                        fragmentReviewBinding.llEmpty.visibility = View.GONE
                    }

                    // Clears both adapter loading flags so that a later scroll or swipe can start
                    // a new request.
                    reviewAdapter.loadMore(false)
                    reviewAdapter.swipeRefresh(false)
                    // After the first page, the next request starts at row limit, e.g. 10.
                    offset = limit
                }

            }
        }
    }

    private fun loadMore() {
        reviewAdapter.addSupportLoadMore(
            fragmentReviewBinding.incRvReview.rvContent,
            1
        ) {
            // With total 25 and limit 10, requests go out at offset 10 and 20. After that page
            // offset becomes 30, which is above 25, so loading stops.
            if (offset <= total!!) {
                reviewAdapter.setLoading()
                viewModel.shelfReviewBook(4, limit, offset)
            }
        }
    }


    /**
     * Nothing is released here, because the binding comes from the viewBinding delegate.
     */
    override fun unbindFragment() {

    }

    companion object
}
