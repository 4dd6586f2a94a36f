/*
 * Shows the rows of one donation box in pages of ten, with the sum to pay, and lets the user edit
 * or delete a row, add more or go on to payment. setupUI reads the box id from the intent before
 * the first request, because every request needs it. It then wires the list, pull-to-refresh, the
 * observers, the notify bus and paging. Each request passes a code, and the same code comes back
 * on one response LiveData: 1 for the first page, 3 for a further page, 2 for a delete and -1 for
 * the spinner state. A second LiveData handles the payment state.
 */
package mam.reader.ilibrary.donation.donation_box

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.utils.idrFormat
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.utils.setPopupMenu
import com.zalvivio.core.utils.snackBar
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.OrderBoxDetailModel

import io.reactivex.disposables.CompositeDisposable

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityDonationBoxDetailBinding
import mam.reader.ilibrary.dialog.BottomSheetConfirm
import mam.reader.ilibrary.donation.donation_box.adapter.DonationBoxDetailAdapter
import mam.reader.ilibrary.donation.donation_box.viewmodel.DonationBoxViewModel
import mam.reader.ilibrary.donation.donation_payment.DonationPaymentAct
import mam.reader.ilibrary.donation.donation_program.DonationProgramAct
import mam.reader.ilibrary.donation.donation_program.DonationProgramDetailAct
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class DonationBoxDetailAct : BaseBindingActivity(), OnClickListener {

    companion object {}

    private val binding: ActivityDonationBoxDetailBinding by viewBinding(CreateMethod.INFLATE)
    /**
     * Read from the "activity_load_from" extra and used by Up and back. It stays 0 when the extra
     * is absent, and then neither branch runs.
     */
    private var activityLoadFrom = 0
    private lateinit var donationBoxDetailAdapter: DonationBoxDetailAdapter
    /**
     * Set only when the "donation_box_id" extra is present. The first request in setupUI reads it,
     * so callers must pass that extra.
     */
    private lateinit var donationBoxId: String
    private val compositeDisposable = CompositeDisposable()
    /**
     * Start index of the next page to request. It is reset to 0 for a reload, set to limit after
     * the first page and raised by limit after each further page.
     */
    private var offset = 0
    private var limit = 10
    /**
     * Row count from the first page's meta. loadMore compares offset against it.
     */
    private var total = 0
    private var donationBoxTotalPay = 0
    private var bottomSheetConfirm: BottomSheetConfirm? = null
    /**
     * Row the popup menu was opened for. The delete handler removes this index once the server
     * confirms.
     */
    private var position = 0
    private val donationBoxViewModel: DonationBoxViewModel by viewModels { ViewModelFactory.getInstance() }
    /**
     * The edit screen opened from the popup menu returns here. On RESULT_OK the list is fetched
     * again.
     */
    private val startActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A reload starts again from the first page. The first-page handler then sets the
                // offset to one page.
                offset = 0
                getDonationBoxDetail()
            }
        }

    override fun setLayout(): View = binding.root

    override fun setupUI(savedInstanceState: Bundle?) {
        setupToolbar(
            R.id.toolbar,
            true,
            getString(R.string.donation_box_detail),
            android.R.color.white,
            4f
        )
        // This must run before getDonationBoxDetail, which reads donationBoxId.
        initExtras()
        setupRecyclerView()
        setupSwipeRefresh()
        getDonationBoxDetail()
        getResponse()
        initNotify()
        loadMore()
    }

    override fun statusBarColor(): Int {
        return 0
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // With 105 the screen just closes. With 110 it opens DonationBoxAct with CLEAR_TOP, so
            // activities above an existing instance are removed.
            when (activityLoadFrom) {
                105 -> {
                    finish()
                }
                110 -> {
                    startActivity(Intent(this, DonationBoxAct::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupRecyclerView() {
        donationBoxDetailAdapter = DonationBoxDetailAdapter()
        with(binding.incRvContent){
            rvContent.layoutManager = LinearLayoutManager(this@DonationBoxDetailAct)
            rvContent.adapter = donationBoxDetailAdapter
            donationBoxDetailAdapter.onClickListener = this@DonationBoxDetailAct
        }
    }

    private fun setupSwipeRefresh() {
        // Pull-to-refresh reloads from the first page. The code-1 handler then replaces the
        // adapter's data rather than appending to it.
        binding.incRvContent.swipeRv.setOnRefreshListener {
            offset = 0
            getDonationBoxDetail()
        }
    }

    private fun initExtras() {
        // Without extras, the fields keep their defaults.
        intent.takeIf { it.extras != null }?.apply {
            if(intent.hasExtra("donation_box_id")){
                donationBoxId = intent.getStringExtra("donation_box_id")!!
            }
            if(intent.hasExtra("activity_load_from")){
                activityLoadFrom = intent.getIntExtra("activity_load_from", 0)
            }
        }
    }

    /**
     * Request code 1 sends the result to the first-page branch of getResponse.
     */
    private fun getDonationBoxDetail() = donationBoxViewModel.getDonationBoxDetail(1, donationBoxId, limit, offset, "DONATION")

    /**
     * Request code 3 sends the result to the branch that appends a page.
     */
    private fun getDonationBoxDetailMore() = donationBoxViewModel.getDonationBoxDetail(3, donationBoxId, limit, offset, "DONATION")

    /**
     * Request code 2 sends the result to the branch that removes the row at position.
     */
    private fun deleteDonationBoxDetail(donationBoxDetailId: String) = donationBoxViewModel.deleteDonationBoxDetail(2, donationBoxDetailId)

    private fun getResponse() {
        donationBoxViewModel.response.observe(this, {
            when (it.code) {
                -1 -> {
                    // Code -1 carries a Boolean that shows or hides the refresh spinner.
                    val isRefresh = it.response as Boolean
                    binding.incRvContent.swipeRv.isRefreshing = isRefresh
                }
                1 -> {
                    val responseData = it.response as OrderBoxDetailModel
                    // For a non-empty first page, it stores total, clears the adapter's load and
                    // refresh flags, replaces the rows and sets the next offset to limit (10). It
                    // then recomputes the sum. An empty first page closes the screen.
                    if (responseData.data.isNotEmpty()) {
                        total = responseData.meta?.total!!
                        donationBoxDetailAdapter.loadMore(false)
                        donationBoxDetailAdapter.swipeRefresh(false)
                        donationBoxDetailAdapter.setDatas(responseData.data)
                        offset = limit
                        totalPay(responseData.data)
                        initView()
                    }else{
                        finish()
                    }
                }
                3 -> {
                    val responseData = it.response as OrderBoxDetailModel
                    // For example, after the first page the offset is 10, and after this page it
                    // is 20.
                    offset += limit
                    donationBoxDetailAdapter.setLoaded()
                    donationBoxDetailAdapter.addData(responseData.data)
                }
                2 -> {
                    //Delete Success
                    snackBar(findViewById(android.R.id.content), getString(R.string.message_donation_successfully_deleted))
                    // The box list is told to refresh, since its contents changed.
                    sendNotify("Donation Box List Refresh", true)
                    donationBoxDetailAdapter.listData.removeAt(position)
                    donationBoxDetailAdapter.notifyItemRemoved(position)
                    // Rebinds the rows after the removed one, so the positions they report match
                    // their new indexes.
                    donationBoxDetailAdapter.notifyItemRangeChanged(position, donationBoxDetailAdapter.listData.size)
                    // The total to pay follows the items that are left.
                    totalPay(donationBoxDetailAdapter.listData.filterIsInstance<OrderBoxDetailModel.Data>())
                    initView()
                    // Deleting the last row closes the screen.
                    if(donationBoxDetailAdapter.listData.size == 0){
                        finish()
                    }
                }
            }
        })

        donationBoxViewModel.responseDonationPayment.observe(this, {
            // Code 0 shows an error toast, restores the button and closes the screen. Code 5 only
            // restores the button.
            when(it.code){
                0 -> {
                    toast(this, "Mohon maaf telah terjadi masalah :'(, silahkan coba kembali...")
                    progressPaymentDone()
                    finish()
                }
                5 -> {
                    progressPaymentDone()
                }
            }
        })
    }

    private fun loadMore() {
        donationBoxDetailAdapter.addSupportLoadMore(
            binding.incRvContent.rvContent, 1
        ) {
            // Fetches the next page only while offset has not passed total. With total 25,
            // requests go at offsets 10 and 20. At 30 they stop.
            if(offset <= total){
                donationBoxDetailAdapter.setLoading()
                getDonationBoxDetailMore()
            }
        }
    }

    private fun initView() {
        // The sum is shown in the format given by idrFormat.
        binding.tvDonationBoxTotalPay.text = donationBoxTotalPay.idrFormat()
        setonClick()
    }

    private fun setonClick(){
        // Before payment, the box list is told to refresh and the box id is passed on. This screen
        // then finishes, so going back does not return to it.
        binding.boxDonationBtnContinueToPay.setOnClickListener {
            sendNotify("Donation Box List Refresh", true)
            val intent = Intent(this, DonationPaymentAct::class.java)
            startActivity(intent.putExtra("donation_box_id", donationBoxId))
            finish()
        }
        binding.boxDonationBtnAdd.setOnClickListener {
            // This is started without the result launcher, so coming back does not trigger the
            // launcher's reload.
            startActivity(Intent(this, DonationProgramAct::class.java))
        }
    }

    /**
     * The total of the given rows: the first page's, or those left after a delete. For example,
     * 2 copies at 50000 plus 1 copy at 20000 gives 120000.
     */
    private fun totalPay(results: List<OrderBoxDetailModel.Data>){
        // This local total shadows the paging field total, which stays untouched here.
        var total = 0
        for (result in results){
            total += (result.numberOfCopy * result.price)
        }
        donationBoxTotalPay = total
    }

    override fun onClick(position: Int, model: Int) {
        // Kept so that the delete response can remove the same row later.
        this.position = position
        // The popup anchors on the row's more icon. The row's view holder must be laid out at this
        // position.
        val view = binding.incRvContent.rvContent.findViewHolderForLayoutPosition(position)!!.itemView.findViewById<View>(R.id.iv_more_item_donation)
        setPopupMenu(this, view, R.menu.menu_donation_detail) {
            val results = donationBoxDetailAdapter.listData[position] as OrderBoxDetailModel.Data
            when(it.itemId){
                R.id.menu_edit_nominal -> {
                    // Opens the program detail screen in edit mode with the row and its id. It is
                    // launched through the launcher, so RESULT_OK brings a reload.
                    val intent = Intent(this, DonationProgramDetailAct::class.java)
                        .putExtra("load_from", 2)
                        .putExtra("donationbox_model", results)
                        .putExtra("is_edit", true)
                        .putExtra("donation_box_detail_id", results.id)
                    startActivityForResult.launch(intent)
                }
                R.id.menu_delete_donation -> {
                    callConfirmDialog(results.id)
                }
            }
        }
    }

    /**
     * Hides the payment progress bar and shows the continue button again.
     */
    private fun progressPaymentDone(){
        binding.pbDonationPayment.visibility = View.GONE
        binding.boxDonationBtnContinueToPay.visibility = View.VISIBLE
    }

    private fun callConfirmDialog(donationBoxDetailId: String){
        // Yes sends the delete request. Both buttons dismiss the sheet and drop the reference.
        bottomSheetConfirm = BottomSheetConfirm.newInstance(
            getString(R.string.label_delete_from_donation),
            getString(R.string.label_delete_from_donation_confirm),
            getString(R.string.label_delete),
            getString(R.string.label_cancel)
        )
        bottomSheetConfirm?.setListener(object : BottomSheetConfirm.OnClickListener {
            override fun onYes() {
                deleteDonationBoxDetail(donationBoxDetailId)
                bottomSheetConfirm?.dismiss()
                bottomSheetConfirm = null
            }
            override fun onCancel() {
                bottomSheetConfirm?.dismiss()
                bottomSheetConfirm = null
            }
        })
        bottomSheetConfirm?.show(supportFragmentManager, bottomSheetConfirm?.tag)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Applies the same branches as the Up arrow, after the default back handling.
        when (activityLoadFrom) {
            105 -> {
                finish()
            }
            110 -> {
                startActivity(Intent(this, DonationBoxAct::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            }
        }
    }

    private fun initNotify() {
        // A "Donation Payment Refresh" notice on the notify bus closes this screen.
        getNotify(compositeDisposable) {
            if(it.TAG == "Donation Payment Refresh"){
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Clearing the disposables ends the notify subscription started in initNotify.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
