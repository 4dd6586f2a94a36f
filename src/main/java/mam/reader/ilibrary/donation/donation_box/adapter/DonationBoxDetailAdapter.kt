/*
 * Lists the items of a donation order, and for each row picks a cover frame and fills the text
 * according to the item's order type. Any view type other than -1 gets a load-more footer instead.
 * Content rows are bound from OrderBoxDetailModel.Data in the inherited data list, each with a
 * per-copy price, a total and a cover image, while footer holders are left unbound. Taps on a
 * row's more button go to the shared listener with the row's current adapter position.
 */
package mam.reader.ilibrary.donation.donation_box.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.utils.LetterTile
import com.zalvivio.core.utils.idrFormat
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.OrderBoxDetailModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemBoxDonationContentBinding
import mam.reader.ilibrary.databinding.ItemLoadMoreBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class DonationBoxDetailAdapter : BaseRecyclerAdapter() {
    /**
     * Must be set before any content row is bound, since onBindViewHolder passes it to every
     * content holder and an unassigned lateinit property throws.
     */
    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // -1 is a content row; any other view type is the load-more footer
        return if (viewType == -1) {
            // Row layouts are inflated with attachToRoot false, as RecyclerView attaches them
            // itself.
            val binding = ItemBoxDonationContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            DonationBoxDetailHolder(binding)
        } else {
            val binding = ItemLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LoadMoreHolder(binding.root)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer rows need no data, so only content holders are filled.
        if (holder is DonationBoxDetailHolder) {
            val donationItem = data[position] as OrderBoxDetailModel.Data
            holder.bind(donationItem)
            holder.onClick(onClickListener)
        }
    }

    inner class DonationBoxDetailHolder(private val itemBoxDonationContentBinding: ItemBoxDonationContentBinding) :
        RecyclerView.ViewHolder(itemBoxDonationContentBinding.root) {
        fun bind(item: OrderBoxDetailModel.Data): Unit = with(itemView) {
            itemBoxDonationContentBinding.apply {
                val typeBook = item.orderType
                // Each branch sets the visibility of all three cover frames, so a recycled row
                // never keeps the frame of the type it showed before.
                when (typeBook) {
                    "BOOK" -> {
                        // The total is unit price times copies: a price of 25000 with 4 copies
                        // gives 100000, formatted by idrFormat and shown beside the per-copy text
                        // made of @ plus the formatted 25000.
                        val price = item.price * item.numberOfCopy
                        flCoverVideoItemDonation.isVisible = false
                        flCoverAudioItemDonation.isVisible = false
                        flCoverBookItemDonation.isVisible = true
                        tvTitleItemDonation.text = item.orderObject.bookTitle
                        tvQtyCopyAuthorItemDonation.text = MocoApp.appContext.getString(R.string.label_total_copy, item.numberOfCopy.toString())
                        itemContributionsTvPricePcs.text = "@${idrFormat(item.price)}"
                        tvTotalPriceItemDonation.text = idrFormat(price)

                        // With a cover URL, loadImage is given the book placeholder drawable; a
                        // null URL instead gets a letter tile bitmap drawn from the title.
                        if (item.orderObject.coverUrl != null) {
                            loadImage(item.orderObject.coverUrl, ivCoverBookItemDonation, R.drawable.ic_moco_placeholder_book)
                        } else {
                            ivCoverBookItemDonation.setImageBitmap(LetterTile.getInstance().getLetterTitle(item.orderObject.bookTitle))
                        }

                        // Only BOOK rows show a destination; AUDIO and VIDEO rows hide this view.
                        if (item.epustaka.epustakaName != null){
                            tvDestinationItemDonation.isVisible = true
                            tvDestinationItemDonation.text = itemView.context.getString(R.string.label_epustaka_destination, item.epustaka.epustakaName)
                        } else {
                            // isGone removes the view from layout rather than only hiding it, so
                            // the row closes the gap.
                            tvDestinationItemDonation.isGone = true
                        }
                    }
                    "AUDIO" -> {
                        // Same pricing and text as BOOK; only the audio frame, image view and
                        // placeholder differ.
                        val price = item.price * item.numberOfCopy
                        flCoverVideoItemDonation.isVisible = false
                        flCoverAudioItemDonation.isVisible = true
                        flCoverBookItemDonation.isVisible = false
                        tvDestinationItemDonation.isGone = true
                        tvTitleItemDonation.text = item.orderObject.bookTitle
                        tvQtyCopyAuthorItemDonation.text = MocoApp.appContext.getString(R.string.label_total_copy, item.numberOfCopy.toString())
                        itemContributionsTvPricePcs.text = "@${idrFormat(item.price)}"
                        tvTotalPriceItemDonation.text = idrFormat(price)

                        if (item.orderObject.coverUrl != null) {
                            loadImage(item.orderObject.coverUrl, ivCoverAudioItemDonation, R.drawable.ic_moco_placeholder_audio)
                        } else {
                            ivCoverAudioItemDonation.setImageBitmap(LetterTile.getInstance().getLetterTitle(item.orderObject.bookTitle))
                        }
                    }
                    "VIDEO" -> {
                        // Same pricing and text as BOOK, with the video frame, image view and
                        // placeholder.
                        val price = item.price * item.numberOfCopy
                        flCoverVideoItemDonation.isVisible = true
                        tvDestinationItemDonation.isGone = true
                        flCoverAudioItemDonation.isVisible = false
                        flCoverBookItemDonation.isVisible = false
                        tvTitleItemDonation.text = item.orderObject.bookTitle
                        tvQtyCopyAuthorItemDonation.text = MocoApp.appContext.getString(R.string.label_total_copy, item.numberOfCopy.toString())
                        itemContributionsTvPricePcs.text = "@${idrFormat(item.price)}"
                        tvTotalPriceItemDonation.text = idrFormat(price)

                        if (item.orderObject.coverUrl != null) {
                            loadImage(item.orderObject.coverUrl, ivCoverVideoItemDonation, R.drawable.ic_moco_placeholder_video)
                        } else {
                            ivCoverVideoItemDonation.setImageBitmap(LetterTile.getInstance().getLetterTitle(item.orderObject.bookTitle))
                        }
                    }
                }
            }
        }

        fun onClick(onClickListener: OnClickListener) {
            // Only the more button reacts to taps, not the whole row; the listener gets the
            // position current at tap time and 0.
            itemBoxDonationContentBinding.ivMoreItemDonation.setOnClickListener { onClickListener.onClick(bindingAdapterPosition, 0) }
        }
    }

    /**
     * Holds the inflated footer view; onBindViewHolder never fills it.
     */
    class LoadMoreHolder(private val view: View) : RecyclerView.ViewHolder(view)
}
