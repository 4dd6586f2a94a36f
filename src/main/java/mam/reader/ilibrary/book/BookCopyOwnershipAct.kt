/*
 * Shows a paged list of collections that hold copies of one book, named by the launching intent,
 * and opens a library detail or user profile when a row is tapped. setupUI wires pull-to-refresh,
 * reads the extras and builds the adapter, subscribes to the view model's response stream, then
 * requests the first page. Results come back only through that observer, routed by code: -1
 * loading, 0 error, 1 first page, 2 next page. offset and limit are shared by refresh, the request
 * and the observer to track paging.
 */
package mam.reader.ilibrary.book

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.log
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.BookOwnerCollectionModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.book.adapter.BookOwnerCollectionAdapter
import mam.reader.ilibrary.book.viewmodel.BookViewModel
import mam.reader.ilibrary.databinding.ActivityBookCopyOwnershipBinding
import mam.reader.ilibrary.epustaka.EPustakaDetailAct
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.profile.ProfileAct
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class BookCopyOwnershipAct : BaseBindingActivity(), OnClickListener {
    private val binding: ActivityBookCopyOwnershipBinding by viewBinding(CreateMethod.INFLATE)
    private val bookViewModel: BookViewModel by viewModels { ViewModelFactory.getInstance() }
    private lateinit var bookOwnerCollectionAdapter: BookOwnerCollectionAdapter

    companion object {}

    private var bookId: String = ""
    /**
     * When true, the adapter is built with this flag and rows whose availableQty is zero or less
     * are dropped from every page before display.
     */
    private var checkAvailableQty: Boolean = false
    /**
     * Start of the next page to request: 0 before loading, then 10 after the first page and 20, 30
     * and so on after each later page.
     */
    private var offset: Int = 0
    private var limit: Int = 10
    private var total: Int = 0
    // 110 = owner collection, 111 = available collection
    private var loadFrom = 110

    override fun setLayout(): View = binding.root

    /**
     * initExtras must run before getResponse and the first request, because it sets bookId and
     * creates the adapter that the observer reads.
     */
    override fun setupUI(savedInstanceState: Bundle?) {
        initSwipeRefresh()
        initExtras()
        getResponse()
        getBookOwnerCollection()
    }

    private fun getBookOwnerCollection() {
        // Uses the current bookId, limit and offset; nothing is returned here, and the page
        // arrives later in getResponse's observer.
        bookViewModel.getBookOwnerCollection(
            1,
            bookId,
            limit,
            offset
        )
    }

    private fun initExtras() {
        intent?.takeIf { it.hasExtra("book_id") }?.apply {
            // bookId stays empty when the extra is absent.
            bookId = getStringExtra("book_id").toString()
        }
        intent?.takeIf { it.hasExtra("available_qty") }?.apply {
            checkAvailableQty = getBooleanExtra("available_qty", false)
        }

        intent?.takeIf { it.hasExtra("load_from") }?.apply {
            loadFrom = getIntExtra(
                "load_from",
                110
            )
        }
        // The title depends on loadFrom: 111 gives the available-collection label, and any other
        // value gives the owner-collection label.
        setupToolbar(
            R.id.toolbar,
            true,
            getString(
                if (loadFrom == 111) {
                    R.string.label_available_collection
                } else {
                    R.string.label_owner_collection
                }
            ),
            android.R.color.white,
            4f
        )
        // The adapter is built only after checkAvailableQty has been read, because the flag is
        // passed to its constructor.
        setupRecyclerView()
    }

    private fun initSwipeRefresh() {
        binding.incRvBookOwnerCollection.swipeRv.setOnRefreshListener {
            refresh()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Resets paging to the first page and empties the list, so the code 1 branch fills a fresh
     * list.
     */
    fun refresh() {
        offset = 0
        limit = 10
        bookOwnerCollectionAdapter.setDatas(emptyList())
        bookOwnerCollectionAdapter.notifyDataSetChanged()
        getBookOwnerCollection()
    }

    private fun setupRecyclerView() {
        with(binding.incRvBookOwnerCollection) {
            bookOwnerCollectionAdapter = BookOwnerCollectionAdapter(checkAvailableQty)
            rvContent.layoutManager = LinearLayoutManager(
                this@BookCopyOwnershipAct, LinearLayoutManager.VERTICAL, false
            )
            rvContent.adapter = bookOwnerCollectionAdapter
            bookOwnerCollectionAdapter.onClickListener = this@BookCopyOwnershipAct
        }
    }

    private fun getResponse() {
        bookViewModel.response.observe(this) {
            when (it.code) {
                // loading state
                -1 -> {
                    // The spinner follows the loading flag only when the adapter is not loading
                    // more, so fetching a further page does not show the pull-to-refresh spinner.
                    if (bookOwnerCollectionAdapter.loadMore.not()) binding.incRvBookOwnerCollection.swipeRv.isRefreshing =
                        it.response as Boolean
                }
                // error message
                0 -> {
                    log("Err", it.response as String)
                }
                // first page loaded
                1 -> {
                    val mRequest = it.response as BookOwnerCollectionModel
                    if (mRequest.data.isNotEmpty()) {
                        binding.llEmpty.visibility = View.GONE
                        total = mRequest.meta?.total!!
                        bookOwnerCollectionAdapter.loadMore(false)
                        bookOwnerCollectionAdapter.swipeRefresh(false)
                        mRequest.data.run {
                            // If the server returns rows but none has availableQty above 0,
                            // nothing is set and the empty view is shown.
                            val data = if (checkAvailableQty) filter {
                                (it.availableQty > 0)
                            } else this
                            if (data.isNotEmpty()) bookOwnerCollectionAdapter.setDatas(data)
                            else binding.llEmpty.visibility = View.VISIBLE
                        }
                        // The first page covered offsets 0 to limit minus 1, so the next request
                        // starts at limit, which is 10.
                        offset = limit
                    } else {
                        binding.llEmpty.visibility = View.VISIBLE
                    }
                }
                // next page loaded
                2 -> {
                    val mRequest = it.response as BookOwnerCollectionModel
                    // Moves past the page just received, for example from 10 to 20.
                    offset += limit
                    bookOwnerCollectionAdapter.setLoaded()
                    mRequest.data.run {
                        val data = if (checkAvailableQty) filter {
                            (it.availableQty > 0)
                        } else this
                        // Filtered rows are appended, even when filtering leaves the page empty.
                        bookOwnerCollectionAdapter.addData(data)
                    }
                }
            }
        }
    }

    override fun onClick(position: Int, value: Int) {
        // A negative position is ignored.
        if (position > -1) {
            val data = bookOwnerCollectionAdapter.listData[position] as BookOwnerCollectionModel.Data
            // Category "L" opens the library detail for the row's id; any other category opens the
            // profile of the row's creator.
            if (data.eLibraryCategory == "L") {
                startActivity(
                    Intent(this, EPustakaDetailAct::class.java)
                        .putExtra("epustaka_id", data.id)
                )
            } else {
                startActivity(
                    Intent(this, ProfileAct::class.java).putExtra(
                        "user_id",
                        data.createdBy
                    )
                )
            }
        }
    }

    override fun statusBarColor(): Int {
        return Color.TRANSPARENT
    }
}
