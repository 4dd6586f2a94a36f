/*
 * Shows the payment methods a donation box can be paid with, and closes itself when a matching
 * app-wide notification arrives. setupUI runs its steps in order: it reads the box id from the
 * intent, builds the list adapter with that id, starts observing the view model's response,
 * requests the methods and subscribes to notifications. A success response is split into two
 * titled groups, virtual-account bank transfers and e-wallets, and passed to the adapter. An error
 * response is shown as a snackbar. Notification subscriptions are held in a CompositeDisposable
 * that is cleared on destroy.
 */
package mam.reader.ilibrary.donation.donation_payment

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.utils.snackBar
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.PaymentMethodListModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import androidx.recyclerview.widget.LinearLayoutManager
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityDonationPaymentBinding
import mam.reader.ilibrary.donation.donation_box.adapter.DonationPaymentMethodAdapter
import mam.reader.ilibrary.donation.donation_box.adapter.DonationPaymentMethodAdapter.PaymentModel
import mam.reader.ilibrary.donation.donation_box.viewmodel.DonationBoxViewModel
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class DonationPaymentAct : BaseBindingActivity() {

    companion object {}

    private val donationBoxViewModel by viewModels<DonationBoxViewModel> { ViewModelFactory.getInstance() }
    private val binding by viewBinding<ActivityDonationPaymentBinding>(CreateMethod.INFLATE)
    private val compositeDisposable = CompositeDisposable()
    private lateinit var paymentMethodAdapter: DonationPaymentMethodAdapter
    /**
     * Set only when the intent carries donation_box_id; if it is never set, reading it in
     * setupRecyclerView throws UninitializedPropertyAccessException.
     */
    private lateinit var donationBoxId: String

    override fun setLayout(): View {
        return binding.root
    }

    override fun setupUI(savedInstanceState: Bundle?) {
        val title = getString(R.string.donation_payment_title)

        setupToolbar(
            R.id.toolbar,
            true,
            title,
            android.R.color.white,
            4f
        )
        // initExtras must come before setupRecyclerView, since the adapter is built with
        // donationBoxId. The adapter must also exist before the observer in getResponse hands it
        // data.
        initExtras()
        setupRecyclerView()
        getResponse()
        getPaymentMethod()
        initNotify()
    }

    private fun initExtras() {
        if (intent.extras != null) {
            if (intent.hasExtra("donation_box_id")) {
                donationBoxId = intent.getStringExtra("donation_box_id")!!
            }
        }
    }

    private fun getPaymentMethod(): Job = donationBoxViewModel.getDonationPaymentMethod(1)

    private fun getResponse() {
        donationBoxViewModel.response.observe(this) {
            // Code 0 carries an error message as a String and code 1 carries a
            // PaymentMethodListModel; any other code is ignored.
            when (it.code) {
                0 -> {
                    //error
                    snackBar(this, findViewById(android.R.id.content), it.response as String)
                }
                1 -> {
                    //success
                    val res = it.response as PaymentMethodListModel
                    // List order sets display order: virtual-account bank transfers first,
                    // e-wallets second.
                    val data = listOf(
                        PaymentModel( getString(R.string.label_virtual_account), res.data.bankTransfers),
                        PaymentModel(getString(R.string.label_ewallet_transfer), res.data.ewallets)
                    )
                    paymentMethodAdapter.setDatas(data)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        paymentMethodAdapter = DonationPaymentMethodAdapter(donationBoxId)
        binding.rvPaymentMethod.apply {
            layoutManager = LinearLayoutManager(
                this@DonationPaymentAct,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = paymentMethodAdapter
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        // Home triggers back navigation, yet the returned value still comes from super for every
        // item.
        return super.onOptionsItemSelected(item)
    }

    private fun initNotify() {
        getNotify(compositeDisposable) {
            // Only the tag "Donation Payment Refresh" is handled, and it closes this screen.
            when (it.TAG) {

                "Donation Payment Refresh" -> {
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        // Disposes the notification subscription added by initNotify before the activity is torn
        // down.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun statusBarColor(): Int {
        return Color.TRANSPARENT
    }

}
