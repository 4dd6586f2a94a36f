/*
 * Shows the order summary for a donation box and starts its payment. Setup reads bank and fee
 * settings from the intent extras, creates the list adapter, requests the box detail and registers
 * observers on two view models. A code-1 reply fills the list, computes the bill, shows the
 * payment method, attaches the click handlers and enables the pay button when the total is
 * positive. Tapping pay disables the button and asks for a donation to be created. A code-3 reply
 * opens the returned invoice URL and closes the screen, while a code-0 reply shows the message and
 * re-enables the button.
 */
package mam.reader.ilibrary.donation.donation_payment

import android.os.Bundle
import android.transition.TransitionManager
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.idrFormat
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.AddDonationModel
import com.zalvivio.ilibrarycore.model.OrderBoxDetailModel
import com.zalvivio.ilibrarycore.model.OrderPaymentDetailModel
import com.google.gson.JsonObject
import kotlinx.coroutines.Job
import kotlin.properties.Delegates
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityDonationPaymentSummaryBinding
import mam.reader.ilibrary.donation.donation_box.viewmodel.DonationBoxViewModel
import mam.reader.ilibrary.donation.donation_payment.adapter.DonationPaymentSummaryAdapter
import mam.reader.ilibrary.donation.donation_payment.viewmodel.DonationPaymentSummaryViewModel
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory
import mam.reader.ilibrary.webview.chrome.OpenBrowserHelper

class DonationPaymentSummaryAct : BaseBindingActivity() {

    private val binding: ActivityDonationPaymentSummaryBinding by viewBinding(CreateMethod.INFLATE)

    private val donationBoxViewModel: DonationBoxViewModel by viewModels { ViewModelFactory.getInstance() }
    private val donationPaymentSummaryViewModel: DonationPaymentSummaryViewModel by viewModels { ViewModelFactory.getInstance() }

    /**
     * These lateinit strings are set only in initExtras, and only when the matching key exists.
     * Reading one that was never set throws UninitializedPropertyAccessException.
     */
    private lateinit var donationBoxId: String
    private lateinit var bankLogo: String
    private lateinit var bankName: String
    private lateinit var bankMethod: String
    private lateinit var paymentType: String
    /**
     * totalPay writes this value and confirmPayment reads it to decide whether the pay button is
     * enabled.
     */
    private var donationBoxTotalPay = 0
    private var amount = 0
    /**
     * A Delegates.notNull property throws IllegalStateException if it is read before it is
     * assigned. totalPay reads all three fee settings, so their extras must be present before the
     * detail reply arrives.
     */
    private var adminFeeCurrency by Delegates.notNull<Int>()
    private var adminFeePercentage by Delegates.notNull<Double>()
    private var taxPercentage by Delegates.notNull<Int>()
    /**
     * Tracks whether the breakdown section is open. It starts collapsed.
     */
    private var expand = false
    private lateinit var donationPaymentSummaryAdapter: DonationPaymentSummaryAdapter
    private var invoiceUrl: String? = null

    override fun setLayout(): View = binding.root

    override fun statusBarColor(): Int {
        return 0
    }

    /**
     * initExtras must run before getDonationBoxList, which reads donationBoxId. The adapter must
     * also exist before the code-1 branch calls setDatas.
     */
    override fun setupUI(savedInstanceState: Bundle?) {
        val title = getString(R.string.donation_payment_summary_title)
        setupToolbar(R.id.toolbar, true, title, android.R.color.white, 4.0f)

        initExtras()
        setupRecyclerView()
        getDonationBoxList()
        getResponse()

    }

    /**
     * Home navigation closes the screen, but the superclass result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()

            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A key that is absent leaves its field unassigned. A key present with a null value fails the
     * `as String` cast.
     */
    private fun initExtras() {
        intent?.extras?.let {
            if (it.containsKey("bank_logo")) bankLogo = it.getString("bank_logo") as String
            if (it.containsKey("donation_box_id")) donationBoxId =
                it.getString("donation_box_id") as String

            if (it.containsKey("bank_name")) bankName = it.getString("bank_name") as String
            if (it.containsKey("bank_method")) bankMethod = it.getString("bank_method") as String

            if (it.containsKey("payment_type")) paymentType = it.getString("payment_type") as String
            if (it.containsKey("admin_fee_currency")) adminFeeCurrency =
                it.getInt("admin_fee_currency")
            if (it.containsKey("admin_fee_percentage")) adminFeePercentage =
                it.getDouble("admin_fee_percentage")
            if (it.containsKey("tax_percentage")) taxPercentage = it.getInt("tax_percentage")

        }
    }

    private fun setupRecyclerView() {
        donationPaymentSummaryAdapter = DonationPaymentSummaryAdapter()
        binding.rvDonationPaymentSummaryContributions.apply {
            layoutManager = LinearLayoutManager(this@DonationPaymentSummaryAct)
            adapter = donationPaymentSummaryAdapter
        }
    }

    /**
     * The leading 1 pairs with the code-1 branch in getResponse, in the same way that
     * createDonation passes 3 and getResponse handles code 3.
     */
    private fun getDonationBoxList(): Job =
        donationBoxViewModel.getDonationBoxDetail(1, donationBoxId, 10, 0, "DONATION")

    private fun getResponse() {
        donationBoxViewModel.response.observe(this) { response ->
            when (response.code) {
                // totalPay must come before confirmPayment because it sets donationBoxTotalPay.
                // initView attaches the click listeners again on every detail reply.
                1 -> {
                    val donationBoxDetailModel = response.response as OrderBoxDetailModel
                    donationPaymentSummaryAdapter.setDatas(donationBoxDetailModel.data)
                    totalPay(donationBoxDetailModel.data)
                    initView()
                    confirmPayment()
                }
                0 -> {
                    toast(response.response as String)
                }
            }
        }
        donationPaymentSummaryViewModel.response.observe(this) { response ->
            when (response.code) {
                // Stores the invoice URL and amount from the payment detail, then refreshes the
                // total display and button state.
                2 -> {
                    val orderPaymentDetailModel = response.response as OrderPaymentDetailModel
                    invoiceUrl = orderPaymentDetailModel.data.invoiceUrl
                    amount = orderPaymentDetailModel.data.amount
                    confirmPayment()
                }
                // Sends a refresh notification, opens the invoice in a browser helper and closes
                // this screen. The `!!` throws if the reply has no invoice URL.
                3 -> {
                    val addDonationModel = response.response as AddDonationModel
                    sendNotify("Donation Payment Refresh", true)
                    OpenBrowserHelper(
                        this,
                        addDonationModel.data.invoiceUrl!!,
                        getString(R.string.label_pay_now)
                    )
                    finish()
                }
                // Restores the label, enabled state and background that the pay click changed, so
                // the user can try again.
                0 -> {
                    toast(response.response as String)
                    binding.btnPaymentSummary.run {
                        text = getString(R.string.label_pay_now)
                        isEnabled = true
                        setBackgroundResource(R.drawable.button_primary)
                    }
                }
            }
        }
    }

    /**
     * The request body carries only the category and the payment type. The payment type must have
     * arrived in the extras, because paymentType is lateinit.
     */
    private fun createDonation() {
        donationPaymentSummaryViewModel.createDonation(3, JsonObject().apply {
            addProperty("category", "DONATION")
            addProperty("payment_type", paymentType)
        })
    }

    /**
     * A positive total enables the button and shows the formatted amount. A zero or negative total
     * shows "-" and leaves the button state unchanged.
     */
    private fun confirmPayment() {
        if (donationBoxTotalPay > 0) {
            binding.btnPaymentSummary.isEnabled = true
            binding.btnPaymentSummary.setBackgroundResource(R.drawable.button_primary)

            binding.pbDonationPaymentSummaryNominal.visibility = View.INVISIBLE
            binding.tvDonationPaymentSummaryNominal.visibility = View.VISIBLE
            binding.tvDonationPaymentSummaryNominal.text = idrFormat(donationBoxTotalPay)
        } else {
            binding.pbDonationPaymentSummaryNominal.visibility = View.INVISIBLE
            binding.tvDonationPaymentSummaryNominal.visibility = View.VISIBLE
            binding.tvDonationPaymentSummaryNominal.text = "-"
        }

    }

    /**
     * When bankMethod matches either label, ignoring case, the bank name gets a "Bank " prefix.
     */
    private fun initView() {
        binding.tvDonationPaymentSummaryNominal.text = idrFormat(donationBoxTotalPay)
        if (bankMethod.equals(
                getString(R.string.label_manual_transfer),
                true
            ) || bankMethod.equals(getString(R.string.label_virtual_account), true)
        ) {
            binding.tvDonationPaymentPayMethodManual.text = "$bankMethod \nBank $bankName"
        } else {
            binding.tvDonationPaymentPayMethodManual.text = "$bankMethod \n$bankName"
        }
        binding.tvDonationPaymentPayMethodManual.isAllCaps = true
        loadImage(bankLogo, binding.ivDonationPaymentSummaryBankLogo, R.color.colorBackground)

        setonClick()
    }

    /**
     * The pay click disables the button before sending the request, so a second tap cannot send
     * another request while the first is pending.
     */
    private fun setonClick() {
        binding.btnPaymentSummary.setOnClickListener {
            binding.btnPaymentSummary.run {
                text = getString(R.string.donation_payment_proccess)
                isEnabled = false
                setBackgroundResource(R.drawable.button_primary_inactive)
            }
            createDonation()
        }

        // Toggles the breakdown section and swaps the indicator icon. The delayed transition
        // animates the visibility change inside the payment method container.
        binding.vDonationPaymentSummaryDetail.setOnClickListener {
            if (expand) {
                expand = false
                TransitionManager.beginDelayedTransition(binding.vDonationPaymentSummaryPayMethodInformation)
                binding.llDonationPaymentSummary.visibility = View.GONE
                binding.donationPaymentIvIndicator.setImageResource(R.drawable.ic_moco_expand)
            } else {
                expand = true
                TransitionManager.beginDelayedTransition(binding.vDonationPaymentSummaryPayMethodInformation)
                binding.llDonationPaymentSummary.visibility = View.VISIBLE
                binding.donationPaymentIvIndicator.setImageResource(R.drawable.ic_moco_collapse)
            }
        }

    }

    /**
     * Worked example: two items at 50000 × 2 copies and 20000 × 1 give a subtotal of 120000. A
     * discount of 10000 becomes -10000. With adminFeeCurrency 0 and a percentage of 2.5, the admin
     * fee is 110000 × 0.025 = 2750. A tax of 10 gives 275, and the total is 112775. Each toInt
     * truncates toward zero.
     */
    private fun totalPay(data: List<OrderBoxDetailModel.Data>) {
        var subtotalVal = 0
        var discountVal = 0
        var adminFeeVal = 0
        var taxAmountVal = 0
        var totalVal = 0

        // Adds price × copies for each item, and separately the discount amounts.
        data.map { subtotalVal += (it.price * it.numberOfCopy) }
        data.map { discountVal += it.discountAmount }

        // Discount is shown as a negative amount
        discountVal *= -1

        // Flat admin fee if set, otherwise a percentage of the discounted subtotal
        adminFeeVal = if (adminFeeCurrency == 0) {
            ((subtotalVal + discountVal) * (adminFeePercentage / 100)).toInt()
        } else {
            adminFeeCurrency
        }

        // Tax applies only to the admin fee, not to the subtotal. Dividing by 100.00 keeps an
        // integer percentage from truncating to zero.
        taxAmountVal = ((adminFeeVal) * (taxPercentage / 100.00)).toInt()
        totalVal = subtotalVal + discountVal + adminFeeVal + taxAmountVal
        // This total is stored before the labels are filled, so the confirmPayment call that
        // follows sees the new value.
        donationBoxTotalPay = totalVal

        binding.tvSubtotal.text = idrFormat(subtotalVal)
        binding.tvDiscount.text = idrFormat(discountVal)
        binding.tvServicePrice.text = idrFormat(adminFeeVal)
        binding.tvTaxAmount.text = idrFormat(taxAmountVal)
        binding.tvTotalBill.text = idrFormat(donationBoxTotalPay)
    }

    companion object {}

}
