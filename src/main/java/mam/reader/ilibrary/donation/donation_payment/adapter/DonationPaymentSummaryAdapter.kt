/*
 * Shows a donation payment summary in which each row gives the title, number of copies, unit
 * price, destination epustaka and total for one order item. onCreateViewHolder inflates the single
 * summary row layout. onBindViewHolder casts the holder and the item from getData() and hands the
 * item to DonationPaymentSummaryHolder.bind, which branches on orderType. The BOOK, AUDIO and
 * VIDEO branches write the same five views. They differ only in the string resource used for the
 * title, while copies, price, destination and total use the label_book_* resources in all three
 * branches.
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
import mam.reader.ilibrary.databinding.ItemDonationPaymentSummaryDetailBookBinding

class DonationPaymentSummaryAdapter : BaseRecyclerAdapter() {

    /**
     * There is one row layout for every viewType. attachToRoot is false so that RecyclerView can
     * attach the view when it lays out the row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemDonationPaymentSummaryDetailBookBinding =
            ItemDonationPaymentSummaryDetailBookBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return DonationPaymentSummaryHolder(binding)
    }

    inner class DonationPaymentSummaryHolder(private val itemDonationPaymentSummaryDetailBookBinding: ItemDonationPaymentSummaryDetailBookBinding) :
        RecyclerView.ViewHolder(itemDonationPaymentSummaryDetailBookBinding.root) {
        /**
         * The when has no else branch. An orderType that is not exactly "BOOK", "AUDIO" or "VIDEO"
         * (matching is case-sensitive) sets no text, so the row keeps whatever it currently shows.
         */
        fun bind(donationBoxDetailModel: OrderBoxDetailModel.Data) {
            when (donationBoxDetailModel.orderType) {
                "BOOK" -> {
                    // Each branch takes the title from orderObject.bookTitle but wraps it in its
                    // own resource: label_book_title here, and label_audio_title or
                    // label_video_title in the branches below.
                    itemDonationPaymentSummaryDetailBookBinding.tvDonationPaymentSummaryBookTitle.text =
                        MocoApp.appContext.getString(
                            R.string.label_book_title,
                            donationBoxDetailModel.orderObject.bookTitle
                        )
                    // numberOfCopy is converted with toString before it is passed to getString, so
                    // the resource receives text rather than a number.
                    itemDonationPaymentSummaryDetailBookBinding.tvDonationPaymentSummaryBookCopy.text =
                        MocoApp.appContext.getString(
                            R.string.label_book_copy,
                            donationBoxDetailModel.numberOfCopy.toString()
                        )
                    // The unit price is formatted by idrFormat first, and the formatted string is
                    // then inserted into label_book_price.
                    itemDonationPaymentSummaryDetailBookBinding.tvDonationPaymentSummaryBookPrice.text =
                        MocoApp.appContext.getString(
                            R.string.label_book_price,
                            idrFormat(donationBoxDetailModel.price)
                        )
                    itemDonationPaymentSummaryDetailBookBinding.tvDonationPaymentSummaryBookEpustakaDestination.text =
                        MocoApp.appContext.getString(
                            R.string.label_book_epustaka_destination,
                            donationBoxDetailModel.epustaka.epustakaName
                        )
                    // The total is price times numberOfCopy, computed before formatting. For
                    // example, 25000 with 2 copies gives 50000, which goes through idrFormat and
                    // then into label_book_total_price.
                    itemDonationPaymentSummaryDetailBookBinding.tvDonationPaymentSummaryBookTotalPay.text =
                        MocoApp.appContext.getString(
                            R.string.label_book_total_price,
                            idrFormat(donationBoxDetailModel.price * donationBoxDetailModel.numberOfCopy)
                        )
                }
                "AUDIO" -> {
                    // AUDIO items reuse the book row's views along with the book copy, price,
                    // destination and total resources. Only the title resource differs from the
                    // BOOK branch.
                    itemDonationPaymentSummaryDetailBookBinding.tvDonationPaymentSummaryBookTitle.text =
                        MocoApp.appContext.getString(
                            R.string.label_audio_title,
                            donationBoxDetailModel.orderObject.bookTitle
                        )
                    itemDonationPaymentSummaryDetailBookBinding.tvDonationPaymentSummaryBookCopy.text =
                        MocoApp.appContext.getString(
                            R.string.label_book_copy,
                            donationBoxDetailModel.numberOfCopy.toString()
                        )
                    itemDonationPaymentSummaryDetailBookBinding.tvDonationPaymentSummaryBookPrice.text =
                        MocoApp.appContext.getString(
                            R.string.label_book_price,
                            idrFormat(donationBoxDetailModel.price)
                        )
                    itemDonationPaymentSummaryDetailBookBinding.tvDonationPaymentSummaryBookEpustakaDestination.text =
                        MocoApp.appContext.getString(
                            R.string.label_book_epustaka_destination,
                            donationBoxDetailModel.epustaka.epustakaName
                        )
                    itemDonationPaymentSummaryDetailBookBinding.tvDonationPaymentSummaryBookTotalPay.text =
                        MocoApp.appContext.getString(
                            R.string.label_book_total_price,
                            idrFormat(donationBoxDetailModel.price * donationBoxDetailModel.numberOfCopy)
                        )
                }
                "VIDEO" -> {
                    // VIDEO follows the same pattern: the same views and label_book_* resources,
                    // with label_video_title used for the title.
                    itemDonationPaymentSummaryDetailBookBinding.tvDonationPaymentSummaryBookTitle.text =
                        MocoApp.appContext.getString(
                            R.string.label_video_title,
                            donationBoxDetailModel.orderObject.bookTitle
                        )
                    itemDonationPaymentSummaryDetailBookBinding.tvDonationPaymentSummaryBookCopy.text =
                        MocoApp.appContext.getString(
                            R.string.label_book_copy,
                            donationBoxDetailModel.numberOfCopy.toString()
                        )
                    itemDonationPaymentSummaryDetailBookBinding.tvDonationPaymentSummaryBookPrice.text =
                        MocoApp.appContext.getString(
                            R.string.label_book_price,
                            idrFormat(donationBoxDetailModel.price)
                        )
                    itemDonationPaymentSummaryDetailBookBinding.tvDonationPaymentSummaryBookEpustakaDestination.text =
                        MocoApp.appContext.getString(
                            R.string.label_book_epustaka_destination,
                            donationBoxDetailModel.epustaka.epustakaName
                        )
                    itemDonationPaymentSummaryDetailBookBinding.tvDonationPaymentSummaryBookTotalPay.text =
                        MocoApp.appContext.getString(
                            R.string.label_book_total_price,
                            idrFormat(donationBoxDetailModel.price * donationBoxDetailModel.numberOfCopy)
                        )
                }
            }
        }
    }

    /**
     * The casts require the holder to come from onCreateViewHolder and each entry in getData() to
     * be an OrderBoxDetailModel.Data. Otherwise the bind fails with a ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DonationPaymentSummaryHolder).bind(
            getData()[position] as OrderBoxDetailModel.Data
        )
    }
}
