/*
 * Lists past donation orders, one row per order with its transaction code, title count, payment
 * total, creation time and a payment-status label. Any view type other than -1 gets a load-more
 * footer instead. Rows are filled from OrderBoxListModel.Data in the inherited data list, and
 * footer holders get no data. Tapping anywhere on a row passes its current adapter position to the
 * shared listener.
 */
package mam.reader.ilibrary.donation.donation_box.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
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

class DonationBoxHistoryAdapter : BaseRecyclerAdapter() {
    /**
     * Required before any order row is bound; an unassigned lateinit property throws on access.
     */
    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // -1 is a content row; any other view type is the load-more footer
        return if (viewType == -1) {
            val binding =
                ItemDonationBoxFragBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DonationBoxHistoryHolder(binding)
        } else {
            val binding = ItemLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LoadMoreHolder(binding.root)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DonationBoxHistoryHolder) {
            // Each content position must hold an OrderBoxListModel.Data, or this cast throws.
            val donationItem = data[position] as OrderBoxListModel.Data
            holder.bind(donationItem)
            holder.onClick(onClickListener)
        }
    }

    inner class DonationBoxHistoryHolder(private val itemDonationBoxFragBinding: ItemDonationBoxFragBinding) :
        RecyclerView.ViewHolder(itemDonationBoxFragBinding.root) {
        fun bind(item: OrderBoxListModel.Data): Unit = with(itemView) {
            itemDonationBoxFragBinding.apply {
                val status = item.paymentStatus
                // Every status fills the row with its own values; statuses 3, 4 and 5 also get a
                // status label, and any other status an empty one.
                tvTransactionCodeDonationbox.visibility = View.VISIBLE
                tvTransactionCodeTitleDonationbox.text = MocoApp.appContext.getString(R.string.donation_box_transaction_id)
                // The item count is turned into a string and inserted into the
                // label_total_book_title format, so 3 items gives that resource's text with 3 in
                // it.
                tvTotalCollectDonationbox.text = MocoApp.appContext.getString(R.string.label_total_book_title, item.itemCount.toString())
                tvTransactionCodeDonationbox.text = item.transactionCode
                // The total text comes from calculatePaymentAsIdr applied to the whole order
                // rather than from a single field.
                tvTotalPayDonationbox.text = calculatePaymentAsIdr(item)
                tvTransactionTimeDonationbox.text = parseDate(item.createdAt, 1, 1, false)
                // Status codes map as 3 verified in the primary colour, and 4 failed and 5
                // cancelled both in light red; an order with status 5 shows the cancel string in
                // red.
                when (status) {
                    3 -> {
                        tvStatusDonationbox.text = MocoApp.appContext.getString(R.string.donation_payment_status_verified)
                        tvStatusDonationbox.setTextColor(
                            ContextCompat.getColor(
                                MocoApp.appContext,
                                R.color.mocoColorPrimary
                            )
                        )
                    }
                    4 -> {
                        tvStatusDonationbox.text = MocoApp.appContext.getString(R.string.donation_payment_status_failed)
                        // Each labelled branch sets the status colour, so a recycled holder never
                        // shows another status's colour.
                        tvStatusDonationbox.setTextColor(ContextCompat.getColor(MocoApp.appContext, android.R.color.holo_red_light))
                    }
                    5 -> {
                        tvStatusDonationbox.text = MocoApp.appContext.getString(R.string.donation_payment_status_cancel)
                        tvStatusDonationbox.setTextColor(ContextCompat.getColor(MocoApp.appContext, android.R.color.holo_red_light))
                    }
                    else -> tvStatusDonationbox.text = ""
                }
            }

        }

        fun onClick(onClickListener: OnClickListener) {
            // Unlike the detail list, the whole row is clickable; the position is read at tap time
            // and the second argument is always 0.
            itemDonationBoxFragBinding.root.setOnClickListener { onClickListener.onClick(bindingAdapterPosition, 0) }
        }
    }

    /**
     * Holds the footer view only; onBindViewHolder never fills it.
     */
    class LoadMoreHolder(view: View) : RecyclerView.ViewHolder(view)
}
