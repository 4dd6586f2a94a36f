/*
 * Shows a book's ratings and reviews as a paged list, for the book passed in under the
 * "book_detail" serializable extra. setupUI reads that extra, wires swipe-to-refresh and the list,
 * requests the first page, observes the view model's response stream and registers scroll-driven
 * paging. The adapter must be created before the observer and paging hook run, and the extra must
 * be read before any request is made. Each response carries a code: first-page results replace the
 * list and later pages are appended, while offset and total decide whether another page is
 * fetched. Returning from a review's detail screen with RESULT_OK reloads from the start, and
 * leaving this screen reports RESULT_OK.
 */
package mam.reader.ilibrary.book

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.BookDetailModel
import com.zalvivio.ilibrarycore.model.RatingReviewModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.book.adapter.BookReviewAdapter
import mam.reader.ilibrary.book.viewmodel.BookViewModel
import mam.reader.ilibrary.databinding.ActivityBookReviewListBinding
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.profile.ProfileAct
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class BookReviewListAct : BaseBindingActivity(), OnClickListener {
    private val viewModel: BookViewModel by viewModels { ViewModelFactory.getInstance() }
    private val binding: ActivityBookReviewListBinding by viewBinding(CreateMethod.INFLATE)

    private lateinit var adapterReviewBook: BookReviewAdapter
    private lateinit var bookDetailModel: BookDetailModel

    /**
     * Position of the next page to request: set to 0 on refresh, to limit after a non-empty first
     * page, and raised by limit after each later page.
     */
    private var offset = 0

    /**
     * Taken from the first page's meta total; paging stops once offset goes past it.
     */
    private var total = 0

    private var limit = 10


    override fun setLayout(): View {
        return binding.root
    }

    override fun setupUI(bundle: Bundle?) {
        setupToolbar(
            R.id.toolbar,
            true,
            getString(R.string.label_list_of_review),
            android.R.color.white,
            4f
        )
        initExtras()
        initSwipeRefresh()
        setupRecyclerViewBookReview()
        getReviewList()
        getResponse()
        loadMore()
    }

    private fun initExtras() {
        when {
            intent != null && intent.extras != null -> {
                // On API 33 and above the typed overload of getSerializableExtra is used; older
                // versions cast the untyped result.
                bookDetailModel =
                    if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra(
                        "book_detail", BookDetailModel::class.java
                    )!!
                    else intent.getSerializableExtra("book_detail") as BookDetailModel
            }
        }
    }

    /**
     * codeRequest 1 marks the response as a first page, so the observer replaces the adapter's
     * data.
     */
    private fun getReviewList() = viewModel.getReviewRatingBook(
        codeRequest = 1, bookId = bookDetailModel.data.id!!, limit = limit, offset = offset
    )

    /**
     * codeRequest 2 marks the response as a further page, so the observer appends it.
     */
    private fun getReviewListMore() = viewModel.getReviewRatingBook(
        codeRequest = 2, bookId = bookDetailModel.data.id!!, limit = limit, offset = offset
    )

    // -1: loading state, 0: error message, 1: first page, 2: next page
    private fun getResponse() {
        viewModel.reviewRatingResponse.observe(this) { result ->
            when (result.code) {
                -1 -> {
                    // The swipe spinner shows loading only when the adapter is not loading more; a
                    // scroll-triggered load leaves the spinner alone.
                    when (adapterReviewBook.loadMore) {
                        false -> binding.incRvBookReview.swipeRv.isRefreshing =
                            result.response as Boolean

                        else -> {}
                    }
                }

                0 -> toast(this, result.response as String)
                1 -> {
                    val reviews = result.response as RatingReviewModel
                    // An empty first page leaves the adapter, total and offset unchanged.
                    if (reviews.data.isNotEmpty()) {
                        total = reviews.meta?.total!!
                        adapterReviewBook.loadMore(false)
                        adapterReviewBook.swipeRefresh(false)
                        adapterReviewBook.setDatas(reviews.data)
                        // With limit 10, offset becomes 10 here, then 20, 30 and so on after each
                        // further page.
                        offset = limit
                    }
                }

                2 -> {
                    val reviewsMore = result.response as RatingReviewModel
                    // Offset grows by limit however many items the page actually held.
                    offset += limit
                    adapterReviewBook.setLoaded()
                    adapterReviewBook.addData(reviewsMore.data)
                }
            }
        }
    }

    private fun loadMore() {
        adapterReviewBook.addSupportLoadMore(binding.incRvBookReview.rvContent, 1) {
            // With total 25, loads run at offset 10 and 20, then stop at 30; when offset equals
            // total, one more load still runs.
            if (offset <= total) {
                adapterReviewBook.setLoading()
                getReviewListMore()
            }
        }
    }

    override fun statusBarColor(): Int = R.color.mocoColorPrimary

    private fun initSwipeRefresh() {
        binding.incRvBookReview.swipeRv.setOnRefreshListener { refresh() }
    }

    private fun setupRecyclerViewBookReview() {
        adapterReviewBook = BookReviewAdapter()
        with(binding.incRvBookReview.rvContent) {
            this.layoutManager = LinearLayoutManager(
                this@BookReviewListAct, RecyclerView.VERTICAL, false
            )
            this.adapter = adapterReviewBook
            adapterReviewBook.onClickListener = this@BookReviewListAct
        }
    }

    override fun onClick(position: Int, type: Int) {
        // The adapter item at this position is cast to a review entry.
        val data = adapterReviewBook.listData[position] as RatingReviewModel.Data
        // Type 2 opens the sender's profile; type 1 opens the review's detail through the
        // launcher, so an OK result reloads the list.
        if (type == 2) {
            startActivity(Intent(this, ProfileAct::class.java).putExtra("user_id", data.sender.id))
        }
        if (type == 1) {
            startActivityForResult
                .launch(
                    Intent(this, BookDetailReviewListAct::class.java)
                        .putExtra("book_detail", bookDetailModel)
                        .putExtra("rating_id", data.id)
                        .putExtra("user_id", data.sender.id)
                )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The result is set before finishing so the caller receives RESULT_OK.
                setResult(RESULT_OK)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun refresh() {
        // Resetting offset matters because getReviewList sends it; the response then comes back as
        // a first page and replaces the list.
        offset = 0
        getReviewList()
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val startActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) refresh()
        }

    override fun onBackPressed() {
        // Back navigation reports RESULT_OK, the same as the toolbar's home button.
        setResult(RESULT_OK)
        super.onBackPressed()
        finish()
    }

    companion object
}
