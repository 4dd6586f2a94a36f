/*
 * Loads a paged history of donation-box orders, requested with the "completed" and "DONATION"
 * arguments, into a swipe-refresh list, and opens a payment detail screen when an item is tapped.
 * Requests go through the view model with code 1 for a first page or code 2 for a following page,
 * and one LiveData observer routes each response by that code. The offset, limit and total fields
 * carry the paging state between the observer and the load-more callback. Swipe refresh and the
 * "Donation Box List Refresh" notification both reset offset to zero and reload the first page.
 */
package mam.reader.ilibrary.donation.donation_box.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.view.BaseBindingFragment
import com.zalvivio.ilibrarycore.model.OrderBoxListModel
import io.reactivex.disposables.CompositeDisposable
import mam.reader.ilibrary.databinding.FragmentDonationBoxHistoryBinding
import mam.reader.ilibrary.donation.donation_box.adapter.DonationBoxHistoryAdapter
import mam.reader.ilibrary.donation.donation_box.viewmodel.DonationBoxViewModel
import mam.reader.ilibrary.donation.donation_payment.DonationPaymentDetailAct
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class DonationBoxHistoryFragment: BaseBindingFragment(), OnClickListener {
    private val compositeDisposable = CompositeDisposable()
    private lateinit var donationBoxHistoryAdapter: DonationBoxHistoryAdapter
    private val donationBoxViewModel by viewModels<DonationBoxViewModel> { ViewModelFactory.getInstance() }

    private val binding by viewBinding<FragmentDonationBoxHistoryBinding>(CreateMethod.INFLATE)

    /**
     * offset counts the items already requested, limit is the page size, and total is the server
     * count read from the first page's meta; load-more stops once offset reaches total.
     */
    private var offset = 0
    private var limit = 10
    private var total = 0

    companion object {}

    override fun bindFragment(inflater: LayoutInflater, container: ViewGroup?): View {
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The adapter is lateinit, so setupRecyclerView has to run before loadMore and before any
        // response reaches the observer.
        setupRecyclerView()
        setupSwipeRefresh()
        getDonationBoxList()
        getResponse()
        initNotify()
        loadMore()
    }

    private fun setupRecyclerView() {
        donationBoxHistoryAdapter = DonationBoxHistoryAdapter()
        binding.incLSwipeRecyclerView.rvContent.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = donationBoxHistoryAdapter
        }
        donationBoxHistoryAdapter.onClickListener = this
    }

    private fun setupSwipeRefresh(){
        binding.incLSwipeRecyclerView.swipeRv.apply {
            setOnRefreshListener {
                offset = 0
                getDonationBoxList()
            }
        }
    }

    /**
     * In the observer, code 1 replaces the list; the code 2 used by getDonationBoxListMore appends
     * to it instead.
     */
    private fun getDonationBoxList() = donationBoxViewModel.getDonationBoxList(1, limit, offset, "completed", "DONATION")

    private fun getDonationBoxListMore() = donationBoxViewModel.getDonationBoxList(2, limit, offset, "completed", "DONATION")

    private fun getResponse(){
        donationBoxViewModel.response.observe(viewLifecycleOwner){
            when (it.code){
                1 -> {
                    val data = it.response as OrderBoxListModel
                    if (data.data.isNotEmpty()){
                        binding.llEmptyDonationHistoryFrag.visibility = View.GONE
                        binding.incLSwipeRecyclerView.swipeRv.visibility = View.VISIBLE
                        total = data.meta?.total!!
                        donationBoxHistoryAdapter.loadMore(false)
                        donationBoxHistoryAdapter.swipeRefresh(false)
                        donationBoxHistoryAdapter.setDatas(data.data)
                        // After a first page, offset equals limit (10), so the next page request
                        // starts at item 10.
                        offset = limit
                    } else {
                        // An empty first page swaps the list for the empty-state view; a later
                        // non-empty first page switches it back.
                        binding.llEmptyDonationHistoryFrag.visibility = View.VISIBLE
                        binding.incLSwipeRecyclerView.swipeRv.visibility = View.GONE
                    }
                }
                2 -> {
                    val data = it.response as OrderBoxListModel
                    // Example with total 25: offset goes from 10 to 20 after the second page and
                    // to 30 after the third, where offset < total fails and loading stops.
                    offset += limit
                    donationBoxHistoryAdapter.setLoaded()
                    donationBoxHistoryAdapter.addData(data.data)
                }

                -1 -> binding.incLSwipeRecyclerView.swipeRv.isRefreshing = it.response as Boolean
            }
        }
    }

    private fun loadMore(){
        donationBoxHistoryAdapter.addSupportLoadMore(binding.incLSwipeRecyclerView.rvContent, 1){
            // only request another page while items remain on the server
            if (offset < total){
                // setLoading marks the adapter busy until the code 2 response calls setLoaded.
                donationBoxHistoryAdapter.setLoading()
                getDonationBoxListMore()
            }
        }
    }

    override fun unbindFragment() {}

    override fun onClick(position: Int, extra: Int) {
        // The non-empty check keeps the index lookups below from running against an empty adapter.
        if (donationBoxHistoryAdapter.listData.size > 0){
            // a position of -1 falls back to the first item
            val data: OrderBoxListModel.Data =
                if (position == -1){
                    donationBoxHistoryAdapter.listData[position + 1] as OrderBoxListModel.Data
                } else{
                    donationBoxHistoryAdapter.listData[position] as OrderBoxListModel.Data
                }

            // The detail activity receives the item's id under the "donation_box_id" extra.
            startActivity(Intent(requireActivity(), DonationPaymentDetailAct::class.java)
                .putExtra("donation_box_id", data.id))
        }
    }

    private fun initNotify(){
        compositeDisposable.getNotify {
            if (it.getTAG() == "Donation Box List Refresh"){
                offset = 0
                getDonationBoxList()
            }
        }
    }

    override fun onDestroyView() {
        // Clears everything held in compositeDisposable, the container that initNotify passes to
        // getNotify, before the view is torn down.
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
