/*
 * Shows a paged list of donation-program books, fetching pages through the view model and drawing
 * whatever it posts back. Paging state (offset, limit, total, sort, search) lives in the fragment.
 * Refresh, sort, search and debounced text changes reset offset to 0 and request a first page,
 * while the adapter's load-more hook requests the next page from the current offset. Results
 * arrive as coded LiveData events in getResponse: first pages replace the list and later pages are
 * appended. getResponse is also where offset is advanced. Tapping a row opens the detail screen
 * for that book.
 */
package mam.reader.ilibrary.donation.donation_program.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.setPopupMenu
import com.zalvivio.core.utils.snackBar
import com.zalvivio.core.view.BaseBindingFragment
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.DonationProgramBookModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.FragmentDonationProgramBookBinding
import mam.reader.ilibrary.donation.donation_program.DonationProgramDetailAct
import mam.reader.ilibrary.donation.donation_program.adapter.DonationProgramAdapter
import mam.reader.ilibrary.donation.donation_program.viewmodel.DonationProgramViewModel
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory
import com.jakewharton.rxbinding2.widget.RxTextView
import java.util.concurrent.TimeUnit

class DonationProgramBookFragment : BaseBindingFragment(), OnClickListener {
    private val binding: FragmentDonationProgramBookBinding by viewBinding(CreateMethod.INFLATE)
    private lateinit var donationProgramBookAdapter: DonationProgramAdapter
    private val donationProgramViewModel: DonationProgramViewModel by viewModels {
        ViewModelFactory.getInstance()
    }
    private var sort: String? = null
    /**
     * Start index for the next request. A first page sets it to limit and each appended page adds
     * limit, so with limit 10 it reads 10, 20, 30 as pages arrive.
     */
    private var offset: Int = 0
    private var limit: Int = 10
    /**
     * Item count from the first page's meta; load-more stops requesting once offset passes it.
     */
    private var total: Int = 0
    private var search: String? = null
    /**
     * True until the first page or an error arrives; it picks which empty-state text is shown.
     */
    private var firstLoad: Boolean = true

    override fun bindFragment(inflater: LayoutInflater, container: ViewGroup?): View {
        return binding.root
    }

    private val compositeDisposable = CompositeDisposable()

    /**
     * setupRecyclerView must run first, because getResponse and loadMore use the lateinit adapter
     * it creates.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        setupSwipeRefresh()
        getDonationBookList()
        getResponse()
        initOnClick()
        loadMore()
    }

    private fun setupRecyclerView() {
        donationProgramBookAdapter = DonationProgramAdapter()
        with(binding.incLSwipeRecyclerView.rvContent) {
            layoutManager = LinearLayoutManager(activity)
            adapter = donationProgramBookAdapter
        }
        donationProgramBookAdapter.onClickListener = this
    }

    private fun setupSwipeRefresh() {
        binding.incLSwipeRecyclerView.swipeRv.setOnRefreshListener {
            // Restarting at 0 makes the reload fetch from the top; the code-1 response then
            // replaces the list.
            offset = 0
            getDonationBookList()
        }
    }

    /**
     * The leading 1 matches the code that getResponse handles as a first page, which replaces the
     * adapter data.
     */
    private fun getDonationBookList(): Job {
        return donationProgramViewModel.getDonationBook(
            1,
            sort,
            limit,
            offset,
            search
        )
    }

    /**
     * The leading 2 matches the code that getResponse handles as a next page, which appends to the
     * adapter.
     */
    private fun getDonationBookListMore(): Job {
        return donationProgramViewModel.getDonationBook(
            2,
            sort,
            limit,
            offset,
            search
        )
    }

    private fun getResponse() {
        // Codes: -1 refreshing state, 0 error message, 1 first page, 2 next page
        donationProgramViewModel.getResponse().observe(viewLifecycleOwner) { response ->
            when (response.code) {
                -1 -> if (!donationProgramBookAdapter.getLoadMore())
                    // The swipe spinner changes only when no load-more is running, so appending a
                    // page does not show the pull-to-refresh indicator; the payload for this code
                    // must be a Boolean.
                    binding.incLSwipeRecyclerView.swipeRv.isRefreshing = response.response as Boolean

                0 -> {
                    snackBar(
                        requireActivity(),
                        requireActivity().findViewById(android.R.id.content),
                        response.response as String
                    )
                    // An error also ends the first load, so a later empty result shows the
                    // not-found text instead of coming-soon.
                    firstLoad = false
                }

                1 -> {
                    val model = response.response as DonationProgramBookModel
                    // The non-null assertion throws if the response has no meta or no total.
                    total = model.meta?.total!!
                    binding.tvBookDonationCount.text =
                        getString(R.string.label_total_collection, total.toString())
                    if (model.data.isNotEmpty()) {
                        with(binding) {
                            vEmptyData.visibility = View.GONE
                            incLSwipeRecyclerView.swipeRv.visibility = View.VISIBLE
                        }
                        with(donationProgramBookAdapter) {
                            loadMore(false)
                            swipeRefresh(false)
                            setDatas(model.data)
                        }
                        // After a first page with limit 10, offset becomes 10, so the next
                        // load-more asks for items from index 10.
                        offset = limit
                        firstLoad = false
                    } else {
                        with(binding) {
                            incLSwipeRecyclerView.swipeRv.visibility = View.GONE
                            vEmptyData.visibility = View.VISIBLE
                            // Empty on the very first load means the program has no books yet;
                            // empty later, after a sort or search, means nothing matched.
                            if (firstLoad) {
                                tvTitleDonationFrag.text =
                                    getString(R.string.label_comingsoon_book_donation)
                                tvCommandDonationFrag.visibility = View.VISIBLE
                            } else {
                                tvTitleDonationFrag.text =
                                    getString(R.string.label_result_not_found)
                                tvCommandDonationFrag.visibility = View.GONE
                            }
                            if (!search.isNullOrEmpty()) {
                                // With a search term present, the constraints are cloned from the
                                // root, the empty view's top is tied to the bottom of the count
                                // text, and the set is applied back to the root.
                                val set = ConstraintSet()
                                set.clone(root)
                                set.connect(
                                    vEmptyData.id,
                                    ConstraintSet.TOP,
                                    tvBookDonationCount.id,
                                    ConstraintSet.BOTTOM
                                )
                                set.applyTo(root)
                            }
                        }
                    }
                }

                2 -> {
                    val model = response.response as DonationProgramBookModel
                    // Offset moves forward before the data is appended: 10 becomes 20 after the
                    // second page with limit 10.
                    offset += limit
                    with(donationProgramBookAdapter) {
                        setLoaded()
                        addData(model.data)
                    }
                }
            }
        }
    }

    private fun loadMore() {
        val targetCount = 1
        donationProgramBookAdapter.addSupportLoadMore(
            binding.incLSwipeRecyclerView.rvContent,
            targetCount
        ) {
            // Because the test is <=, one more request is still made when offset equals total, for
            // example with total 20 and offset 20.
            if (offset <= total) {
                donationProgramBookAdapter.setLoading()
                getDonationBookListMore()
            }
        }
    }

    override fun onClick(position: Int, wichOne: Int) {
        // The cast expects every row in listData to be a BookModel.
        val model = donationProgramBookAdapter.listData[position] as BookModel
        startActivity(
            Intent(requireActivity(), DonationProgramDetailAct::class.java)
                .putExtra("load_from", 2)
                .putExtra("book_model", model)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }

    private fun initOnClick() {
        // Shared reset-and-reload used by the sort menu, the search button and the debounced text
        // stream; it reads whatever sort and search hold at call time.
        val callback = {
            offset = 0
            getDonationBookList()
        }
        with(binding) {
            ivSortBookDonation.setOnClickListener {
                setPopupMenu(
                    requireActivity(),
                    ivSortBookDonation,
                    R.menu.menu_donation_book_list
                ) {
                    when (it.itemId) {
                        R.id.menu_donation_book_abjad -> {
                            // These strings are passed as the sort argument on every later request
                            // until another menu item is chosen.
                            sort = "alphabet"
                            callback.invoke()
                        }

                        R.id.menu_donation_book_lowest_price -> {
                            sort = "lowest_price"
                            callback.invoke()
                        }

                        R.id.menu_donation_book_highest_price -> {
                            sort = "highest_price"
                            callback.invoke()
                        }

                        R.id.menu_donation_book_last_update -> {
                            sort = "latest"
                            callback.invoke()
                        }
                    }
                }
            }

            // The button reloads with the current search value, which only the debounced text
            // stream sets.
            btnSearchBookDonation.setOnClickListener { callback.invoke() }
        }

        // The IME search action reloads without reading the field, so it uses the last debounced
        // search. Text changes skip the initial value and wait one second of quiet, then store the
        // text in search and reload. Both subscriptions ignore errors.
        compositeDisposable.addAll(
            RxTextView.editorActionEvents(binding.etSearchBookDonation)
                .subscribe({
                    if (it.actionId() == EditorInfo.IME_ACTION_SEARCH) {
                        offset = 0
                        getDonationBookList()
                    }
                }, {}), RxTextView.textChanges(binding.etSearchBookDonation)
                .skipInitialValue()
                .debounce(1, TimeUnit.SECONDS)
                .map { search = it.toString() }
                .subscribe({ callback.invoke() }, {})
        )
    }

    override fun onDestroyView() {
        // clear() disposes the view-bound subscriptions but leaves the composite usable, so it can
        // take new ones when the view is created again.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun unbindFragment() {}

    companion object
}
