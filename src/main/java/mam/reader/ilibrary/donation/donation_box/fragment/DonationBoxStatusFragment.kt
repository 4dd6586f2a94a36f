/*
 * Shows a paged list of a user's ongoing donation orders, fetched through DonationBoxViewModel and
 * rendered by DonationBoxStatusAdapter. Every fetch's result comes back through one LiveData, and
 * the code on each result says whether it is a first page (1), a further page (2) or a
 * refresh-spinner toggle (-1). The fields offset, limit and total are shared by the refresh,
 * load-more and response paths to decide which page to ask for next. A swipe, or an app-wide
 * notification, resets offset and reloads. Tapping an item opens a detail screen chosen by the
 * item's payment status.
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
import com.zalvivio.core.utils.transitionFade
import com.zalvivio.core.view.BaseBindingFragment
import com.zalvivio.ilibrarycore.model.OrderBoxListModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import mam.reader.ilibrary.databinding.FragmentDonationBoxStatusBinding
import mam.reader.ilibrary.donation.donation_box.DonationBoxDetailAct
import mam.reader.ilibrary.donation.donation_box.adapter.DonationBoxStatusAdapter
import mam.reader.ilibrary.donation.donation_box.viewmodel.DonationBoxViewModel
import mam.reader.ilibrary.donation.donation_payment.DonationPaymentDetailAct
import mam.reader.ilibrary.donation.donation_program.DonationProgramAct
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

@Suppress("INACCESSIBLE_TYPE")
class DonationBoxStatusFragment : BaseBindingFragment(), OnClickListener {

    companion object {

    }

    /**
     * Start index for the next request. It is reset to 0 before each full reload and moved forward
     * by limit as pages arrive.
     */
    private var offset: Int = 0
    /**
     * Total item count taken from the first page's meta. It stays 0 until a non-empty first page
     * arrives, so load-more does nothing before then.
     */
    private var total: Int = 0
    private var limit: Int = 10

    private val donationBoxViewModel: DonationBoxViewModel by viewModels {
        ViewModelFactory.getInstance()
    }

    private lateinit var donationBoxStatusAdapter: DonationBoxStatusAdapter

    private val binding: FragmentDonationBoxStatusBinding by viewBinding(CreateMethod.INFLATE)
    private val compositeDisposable = CompositeDisposable()


    override fun bindFragment(inflater: LayoutInflater, container: ViewGroup?): View {
        return binding.root
    }

    /**
     * Setup order matters: the adapter must exist before getResponse, onClick and loadMore use it.
     * Observing right after the first request is started still catches its result, because
     * LiveData delivers the latest value.
     */
    override fun initView(root: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        setupSwipeRefresh()
        getDonationBoxList()
        getResponse()
        setonClick()
        initNotify()
        loadMore()
    }

    private fun setupRecyclerView() {
        donationBoxStatusAdapter = DonationBoxStatusAdapter()
        binding.incLSwipeRecyclerView.rvContent.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = donationBoxStatusAdapter
        }
        donationBoxStatusAdapter.onClickListener = this
    }

    private fun setupSwipeRefresh() {
        binding.incLSwipeRecyclerView.swipeRv.setOnRefreshListener {
            offset = 0
            getDonationBoxList()
        }
    }

    /**
     * Request code 1 marks a first-page load. The response observer uses it to replace the
     * adapter's data rather than append to it.
     */
    private fun getDonationBoxList(): Job =
        donationBoxViewModel.getDonationBoxList(1, limit, offset, "ongoing","DONATION")

    /**
     * Request code 2 marks a follow-up page, which the observer appends.
     */
    private fun getDonationBoxListMore(): Job =
        donationBoxViewModel.getDonationBoxList(2, limit, offset, "ongoing","DONATION")

    private fun getResponse() {
        donationBoxViewModel.response.observe(viewLifecycleOwner) {
            when (it.code) {
                1 -> {
                    val data = it.response as OrderBoxListModel
                    if (data.data.isNotEmpty()){
                        binding.incLSwipeRecyclerView.swipeRv.visibility = View.VISIBLE
                        binding.clStatusDonationFrag.visibility = View.GONE
                        binding.llButtonAction.visibility = View.GONE
                        // Throws if the response carries no meta or no total; total bounds the
                        // load-more requests.
                        total = data.meta?.total!!
                        donationBoxStatusAdapter.loadMore(false)
                        donationBoxStatusAdapter.swipeRefresh(false)
                        donationBoxStatusAdapter.setDatas(data.data)
                        // The first page covered items 0 to limit-1, so the next request starts at
                        // limit. With limit 10, the next page asks from offset 10.
                        offset = limit
                    }else{
                        binding.incLSwipeRecyclerView.swipeRv.visibility = View.GONE
                        binding.clStatusDonationFrag.visibility = View.GONE
                        binding.llButtonAction.visibility = View.GONE
                        transitionFade(binding.root, binding.clStatusDonationFrag)
                        transitionFade(binding.root, binding.llButtonAction)
                    }

                }
                // offset is advanced only after the page arrives. With limit 10, the request at
                // offset 10 returns the second page and offset becomes 20. If total is 25, a third
                // request is made at 20, and then load-more stops because 30 is not below 25.
                2 -> {
                    val data = it.response as OrderBoxListModel
                    offset += limit
                    donationBoxStatusAdapter.setLoaded()
                    donationBoxStatusAdapter.addData(data.data)
                }
                -1 -> {
                    // For code -1 the payload is a Boolean that drives the swipe-refresh spinner,
                    // not list data.
                    binding.incLSwipeRecyclerView.swipeRv.isRefreshing = it.response as Boolean
                }
            }
        }
    }

    private fun loadMore() {
        // The adapter calls this block when scrolling needs more rows. setLoading is called before
        // the fetch, and setLoaded on the code-2 response.
        donationBoxStatusAdapter.addSupportLoadMore(binding.incLSwipeRecyclerView.rvContent, 1) {
            // Further pages load only while offset is below the total reported by the first page.
            if (offset < total) {
                donationBoxStatusAdapter.setLoading()
                getDonationBoxListMore()
            }
        }
    }

    private fun setonClick() {
        binding.btnDonation.setOnClickListener {
            startActivity(Intent(activity, DonationProgramAct::class.java))
        }
    }

    override fun onClick(position: Int, type: Int) {
        if (donationBoxStatusAdapter.getListData().isNotEmpty()) {
            // A position of -1 is mapped to index 0, so such a click opens the first item.
            val data =
                donationBoxStatusAdapter.getListData()[if (position == -1) (position + 1) else position] as OrderBoxListModel.Data
            // Status 0 opens the box detail screen with a load-from marker of 105. Statuses 1 and
            // 2 open the payment detail screen. Any other status does nothing.
            when (data.paymentStatus) {
                0 -> {
                    startActivity(
                        Intent(requireActivity(), DonationBoxDetailAct::class.java)
                            .putExtra("donation_box_id", data.id)
                            .putExtra("activity_load_from", 105)
                    )
                }
                1,2 -> {
                    startActivity(Intent(requireActivity(), DonationPaymentDetailAct::class.java)
                        .putExtra("donation_box_id",data.id))
                }
            }
        }
    }

    private fun initNotify() {
        // Listens for app-wide notifications. The refresh tag reloads from offset 0, as a swipe
        // does. The subscription is held in compositeDisposable.
        getNotify(compositeDisposable){
            when (it.getTAG()) {
                "Donation Box List Refresh" -> {
                    offset = 0
                    getDonationBoxList()
                }
            }
        }
    }

    override fun unbindFragment() {
    }

    override fun onDestroyView() {
        // The subscription is dropped here, so notifications stop reloading a list whose views are
        // gone.
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
