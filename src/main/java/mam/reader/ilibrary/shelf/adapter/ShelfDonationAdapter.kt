/*
 * Fills each row of a book list from a BookModel in the base adapter's data list, showing title,
 * author, copy counts, queue status and a cover image. onCreateViewHolder inflates a single row
 * type. onBindViewHolder first attaches click handlers and then binds the item. Taps go to the
 * shared onClickListener with the row position and a fixed code for each view.
 */
package mam.reader.ilibrary.shelf.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.BookModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemShelfDonationBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class ShelfDonationAdapter :
    BaseRecyclerAdapter() {

    /**
     * Must be assigned before the first row is bound, because onBindViewHolder reads it for every
     * Holder and an unset lateinit property throws.
     */
    lateinit var onClickListener: OnClickListener

    companion object {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        return Holder(
            ItemShelfDonationBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is Holder -> {
                // Handlers are reattached on every bind because holders are recycled; each lambda
                // reads bindingAdapterPosition when tapped, not when bound.
                holder.itemClick(onClickListener)
                // Every entry of data is cast to BookModel, so any other element type fails here
                // with a ClassCastException.
                holder.bind(data[position] as BookModel)
            }
        }
    }

    class Holder constructor(private val itemShelfDonationBinding: ItemShelfDonationBinding) :
        RecyclerView.ViewHolder(itemShelfDonationBinding.root) {
        fun bind(item: BookModel) {
            // Both branches are needed because a recycled holder may carry the other state; only
            // the first row shows vPositionZero.
            if (bindingAdapterPosition == 0) {
                itemShelfDonationBinding.vPositionZero.visibility = View.VISIBLE

            } else {
                itemShelfDonationBinding.vPositionZero.visibility = View.GONE
            }
            itemShelfDonationBinding.tvTitle.text = item.bookTitle
            itemShelfDonationBinding.tvAuthor.text = item.authorName

            // An allQty of -1 is shown as "0"; any other value is printed as is, so 5 gives "5".
            val totalCopy = if (item.allQty == -1) "0" else item.allQty.toString()

            itemShelfDonationBinding.tvTotalCopy.text =
                MocoApp.appContext.getString(R.string.label_total_copy_donation, totalCopy)
            itemShelfDonationBinding.tvAvailableCopy.text =
                MocoApp.appContext.getString(
                    R.string.label_available_copy_donation,
                    item.availableQty.toString()
                )

            // A zero or negative count falls through to the no-queue label; a count of 3 fills the
            // queue label with "3".
            if (item.queueCount > 0)
                itemShelfDonationBinding.tvQueue.text =
                    MocoApp.appContext.getString(
                        R.string.label_total_queue_donation,
                        item.queueCount.toString()
                    )
            else
                itemShelfDonationBinding.tvQueue.text =
                    MocoApp.appContext.getString(R.string.label_no_queue_donation)

            // The progress container is shown before the load starts and is handed to loadImage
            // along with the placeholder.
            itemShelfDonationBinding.progress.llPbCoverSmall.visibility = View.VISIBLE

            itemShelfDonationBinding.root.context.loadImage(
                item.coverUrl,
                itemShelfDonationBinding.ivCover,
                R.drawable.ic_moco_placeholder_book,
                itemShelfDonationBinding.progress.llPbCoverSmall
            )

        }

        fun itemClick(listener: OnClickListener) {
            // Cover taps report code 1 and more-option taps report code 4.
            itemShelfDonationBinding.ivCover.setOnClickListener {
                listener.onClick(
                    bindingAdapterPosition,
                    1
                )
            }
            itemShelfDonationBinding.ivMoreOption.setOnClickListener {
                listener.onClick(
                    bindingAdapterPosition,
                    4
                )
            }
        }
    }
}
