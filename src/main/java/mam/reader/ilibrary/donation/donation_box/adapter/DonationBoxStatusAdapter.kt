/*
 * Renders a donation box history list in which each order row's layout and labels depend on its
 * payment status, plus a separate load-more row type. onCreateViewHolder picks the row type from
 * viewType. onBindViewHolder fills only order rows, reading each OrderBoxListModel.Data from the
 * base adapter's data list by position. A tap on an order row is passed to the shared
 * onClickListener with the row's current adapter position and click type 1.
 */
package mam.reader.ilibrary.donation.donation_box.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.utils.parseDate
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.OrderBoxListModel

import mam.reader.edoo.donation.donation_box.calculatePaymentAsIdr
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemDonationBoxFragBinding
import mam.reader.ilibrary.databinding.ItemLoadMoreBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class DonationBoxStatusAdapter : BaseRecyclerAdapter() {

    /**
     * Must be assigned before the first order row is bound, because onBindViewHolder passes it to
     * every order holder and an unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // -1 is the regular item type, anything else is the load-more row
        return if (viewType == -1) {
            val binding = ItemDonationBoxFragBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)

            DonationBoxStatusHolder (binding)
        } else {
            val binding = ItemLoadMoreBinding
                .inflate(LayoutInflater.from(parent.context), parent, false).root

            LoadMoreHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Load-more rows show static content, so only order rows need binding.
        if (holder is DonationBoxStatusHolder){
            // The cast assumes every position created as the -1 view type holds an
            // OrderBoxListModel.Data; any other model at that position throws ClassCastException.
            val donationBoxModel = (data[position] as OrderBoxListModel.Data)
            holder.apply {
                bind(donationBoxModel)
                // The click listener is set again on every bind because holders are recycled
                // across positions.
                onClick(onClickListener)
            }
        }
    }

    inner class DonationBoxStatusHolder(
        private val itemDonationBoxFragBinding: ItemDonationBoxFragBinding
    ) : RecyclerView.ViewHolder(itemDonationBoxFragBinding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(donationBoxModel: OrderBoxListModel.Data) {
            // Holders are recycled, so each branch sets visibility explicitly instead of relying
            // on the layout default. For example, a row hidden by status 0 is made visible again
            // when the holder is reused for status 1 or 2.
            when (donationBoxModel.paymentStatus){
                // Status 2 shows the full transaction details (code, book total, amount as IDR,
                // date) with the verification-in-progress label.
                2 -> {
                    itemDonationBoxFragBinding.tvTransactionCodeDonationbox.visibility = View.VISIBLE

                    itemDonationBoxFragBinding.tvTotalCollectDonationbox.visibility = View.VISIBLE
                    itemDonationBoxFragBinding.tvTransactionCodeTitleDonationbox.text = MocoApp.getAppContext().getString(
                        R.string.donation_box_transaction_id)
                    itemDonationBoxFragBinding.tvTotalCollectDonationbox.text = MocoApp.getAppContext().getString(
                        R.string.label_total_book_title, donationBoxModel.itemCount.toString()
                    )
                    itemDonationBoxFragBinding.tvTransactionCodeDonationbox.text = donationBoxModel.transactionCode
                    itemDonationBoxFragBinding.tvTotalPayDonationbox.text = donationBoxModel.calculatePaymentAsIdr()
                    itemDonationBoxFragBinding.tvTransactionTimeDonationbox.text = donationBoxModel.createdAt.parseDate(1, 1, false)
                    itemDonationBoxFragBinding.tvStatusDonationbox.text = MocoApp.getAppContext().getString(R.string.donation_payment_status_verificatin_proccess)
                }

                // Status 0 has no transaction yet: the code and collect-total views are hidden,
                // the title becomes the plain donation box label, and the pay field shows the book
                // count instead of an amount.
                0 -> {
                    itemDonationBoxFragBinding.tvTransactionCodeDonationbox.visibility = View.GONE
                    itemDonationBoxFragBinding.tvTotalCollectDonationbox.visibility = View.GONE

                    itemDonationBoxFragBinding.tvTransactionCodeTitleDonationbox.text = MocoApp.getAppContext().getString(R.string.donation_box)
                    itemDonationBoxFragBinding.tvTotalPayDonationbox.text = MocoApp.getAppContext().getString(
                        R.string.label_total_book_title, donationBoxModel.itemCount.toString()
                    )
                    itemDonationBoxFragBinding.tvTransactionTimeDonationbox.text = donationBoxModel.createdAt.parseDate(1, 1, false)
                    itemDonationBoxFragBinding.tvStatusDonationbox.text = MocoApp.getAppContext().getString(R.string.donation_payment_status_waiting)
                }

                // Status 1 uses the same layout and values as status 2; only the status text
                // differs, reading as waiting for payment.
                1 -> {
                    itemDonationBoxFragBinding.tvTransactionCodeDonationbox.visibility = View.VISIBLE

                    itemDonationBoxFragBinding.tvTotalCollectDonationbox.visibility = View.VISIBLE
                    itemDonationBoxFragBinding.tvTransactionCodeTitleDonationbox.text = MocoApp.getAppContext().getString(
                        R.string.donation_box_transaction_id)
                    itemDonationBoxFragBinding.tvTotalCollectDonationbox.text = MocoApp.getAppContext().getString(
                        R.string.label_total_book_title, donationBoxModel.itemCount.toString()
                    )
                    itemDonationBoxFragBinding.tvTransactionCodeDonationbox.text = donationBoxModel.transactionCode
                    itemDonationBoxFragBinding.tvTotalPayDonationbox.text = donationBoxModel.calculatePaymentAsIdr()
                    itemDonationBoxFragBinding.tvTransactionTimeDonationbox.text = donationBoxModel.createdAt.parseDate(1, 1, false)
                    itemDonationBoxFragBinding.tvStatusDonationbox.text = MocoApp.getAppContext().getString(R.string.donation_payment_status_waiting_payment)
                }

            }

        }

        fun onClick(onClickListener: OnClickListener){
            itemDonationBoxFragBinding.root.setOnClickListener {
                // bindingAdapterPosition is read at click time, not at bind time, so the reported
                // index stays correct after items are inserted or removed above this row.
                onClickListener.onClick(bindingAdapterPosition, 1)
            }
        }
    }

    class LoadMoreHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {}

}
