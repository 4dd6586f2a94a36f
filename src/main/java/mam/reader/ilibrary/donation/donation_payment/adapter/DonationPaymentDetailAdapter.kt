/*
 * Shows the order lines of a donation payment detail as list rows. onCreateViewHolder inflates one
 * row layout per holder. onBindViewHolder casts the holder and the item from getData() and calls
 * PaymentMethodHolder.bind, which fills the description and total text views.
 */
package mam.reader.ilibrary.donation.donation_payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.utils.idrFormat
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.OrderBoxDetailModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemDonationPaymentDetailContentBinding

class DonationPaymentDetailAdapter : BaseRecyclerAdapter() {

    /**
     * Every viewType gets the same layout. attachToRoot is false because RecyclerView attaches the
     * row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemDonationPaymentDetailContentBinding =
            ItemDonationPaymentDetailContentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return PaymentMethodHolder(binding)
    }

    inner class PaymentMethodHolder(private val itemDonationPaymentDetailContentBinding: ItemDonationPaymentDetailContentBinding) :
        RecyclerView.ViewHolder(itemDonationPaymentDetailContentBinding.root) {

        /**
         * Text is set only when orderType is exactly "BOOK". For any other type nothing is
         * written, so the views keep whatever text they already hold.
         */
        fun bind(item: OrderBoxDetailModel.Data) {
            if (item.orderType == "BOOK") {
                itemDonationPaymentDetailContentBinding.tvTypeDonationPaymentDetail.text =
                    MocoApp.appContext.getString(
                        R.string.label_payment_detail,
                        item.orderObject.bookTitle,
                        item.numberOfCopy.toString(),
                        idrFormat(item.price),
                        item.epustaka.epustakaName
                    )
                // The total is copies times unit price before formatting. For example, 3 copies at
                // 50000 give 150000, which is then passed through idrFormat.
                itemDonationPaymentDetailContentBinding.tvTotalCostDonationPaymentDetail.text =
                    idrFormat(item.numberOfCopy * item.price)
            }
        }
    }

    /**
     * Both casts assume the holder came from onCreateViewHolder and the item in getData() is an
     * OrderBoxDetailModel.Data. Any other item fails with a ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PaymentMethodHolder).bind(
            getData()[position] as OrderBoxDetailModel.Data
        )
    }
}
