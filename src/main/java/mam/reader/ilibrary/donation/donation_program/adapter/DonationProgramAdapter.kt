/*
 * Turns BookModel entries into RecyclerView rows showing cover, title, author and price, with a
 * load-more footer for any other view type. onBindViewHolder casts the item at the position, then
 * calls bind and onClick on the holder. bind loads the cover from its URL, or draws a letter tile
 * from the title when there is no URL, and formats the price with idrFormat. A tap sends the
 * current adapter position, plus a fixed 0, to onClickListener, which must be set before any item
 * row is bound.
 */
package mam.reader.ilibrary.donation.donation_program.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvivio.core.utils.LetterTile
import com.zalvivio.core.utils.idrFormat
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.BookModel

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemDonationChooseContentBinding
import mam.reader.ilibrary.databinding.ItemLoadMoreBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class DonationProgramAdapter : BaseRecyclerAdapter() {
    /**
     * Shared by every item row; it throws UninitializedPropertyAccessException if a row is bound
     * before it is assigned.
     */
    lateinit var onClickListener: OnClickListener

    // View type -1 is a regular item; any other type is the load-more footer
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = if (viewType == -1) DonationProgramHolder(
        ItemDonationChooseContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) else LoadMoreHolder(
        ItemLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DonationProgramHolder -> {
                // Assumes each item position holds a BookModel; any other element type throws
                // ClassCastException.
                val donationProgramBookModel = data[position] as BookModel
                holder.bind(donationProgramBookModel)
                holder.onClick(onClickListener)
            }
        }
    }

    class DonationProgramHolder(
        private val itemDonationChooseContentBinding: ItemDonationChooseContentBinding
    ) : RecyclerView.ViewHolder(itemDonationChooseContentBinding.root) {

        fun bind(donationProgramBookModel: BookModel) {
            // With no cover URL, the image is a bitmap that LetterTile builds from bookTitle, so
            // every row still gets a picture.
            if (donationProgramBookModel.coverUrl != null) {
                // The !! relies on the null check just above.
                donationProgramBookModel.coverUrl!!.loadImage(
                    itemDonationChooseContentBinding.ivCoverBookItemDonation,
                    R.drawable.ic_moco_placeholder_book
                )
            } else {
                itemDonationChooseContentBinding.ivCoverBookItemDonation.setImageBitmap(
                    LetterTile.instance.getLetterTitle(donationProgramBookModel.bookTitle)
                )
            }

            // The cover progress view is hidden on every bind, whichever branch set the image.
            itemDonationChooseContentBinding.pbCoverBookItemDonation.root.setVisibility(View.GONE)
            itemDonationChooseContentBinding.tvTitleDonation.text = donationProgramBookModel.bookTitle
            itemDonationChooseContentBinding.tvAuthorDonation.text = donationProgramBookModel.bookAuthor
            itemDonationChooseContentBinding.tvPriceDonation.text =
                donationProgramBookModel.price.idrFormat()
        }

        fun onClick(onClickListener: OnClickListener) {
            // The position is read at tap time, so it follows changes made after binding; it is
            // NO_POSITION if the holder is no longer attached to the adapter.
            itemView.setOnClickListener { onClickListener.onClick(bindingAdapterPosition, 0) }
        }
    }

    /**
     * Footer holder with no bind logic; onBindViewHolder skips it.
     */
    class LoadMoreHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    }
}
