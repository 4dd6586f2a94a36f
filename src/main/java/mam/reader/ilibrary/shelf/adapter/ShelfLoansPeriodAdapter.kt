/*
 * Lists loan-period entries in a RecyclerView that has a single row type. On each bind,
 * onBindViewHolder first wires the row's clicks to onClickListener. It then casts the entry at the
 * position to LoanPeriodModel.Data and fills in the title and cover. Taps report the row's
 * position with an action code: 1 for the cover and 4 for the day area.
 */
package mam.reader.ilibrary.shelf.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.LoanPeriodModel.Data
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemShelfLoanPeriodBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class ShelfLoansPeriodAdapter : BaseRecyclerAdapter() {
    /**
     * This must be assigned before any row binds, because onBindViewHolder reads it on every bind.
     */
    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type gets the same holder, so the view type is ignored.
        return ShelfLoanHolder(
            ItemShelfLoanPeriodBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is ShelfLoanHolder) {
            with(holder) {
                itemClick(onClickListener)
                // The entry at i must be a Data instance, or the cast throws.
                val item = data[i] as Data
                bind(item)
            }
        }
    }

    class ShelfLoanHolder(private val itemShelfLoanPeriodBinding: ItemShelfLoanPeriodBinding) :
        RecyclerView.ViewHolder(itemShelfLoanPeriodBinding.root) {

        fun bind(item: Data) {
            itemShelfLoanPeriodBinding.tvTitle.text = item.title
            itemShelfLoanPeriodBinding.tvAuthor.text = "Zeusss Author"
            itemShelfLoanPeriodBinding.tvDay.text = "3 Hari"

            // The cover's loading indicator is made visible before loadImage runs. loadImage
            // receives progressCoverSmall along with the placeholder drawable.
            itemShelfLoanPeriodBinding.progress.llPbCoverSmall.visibility = View.VISIBLE
            loadImage(
                itemShelfLoanPeriodBinding.root.context,
                item.cover,
                itemShelfLoanPeriodBinding.ivCover,
                R.drawable.ic_moco_placeholder_book,
                itemShelfLoanPeriodBinding.progress.progressCoverSmall
            )
        }

        /**
         * Listeners are set again on each bind and read bindingAdapterPosition only when tapped,
         * so a recycled holder reports its current position.
         */
        fun itemClick(listener: OnClickListener) {
            itemShelfLoanPeriodBinding.ivCover.setOnClickListener {
                listener.onClick(bindingAdapterPosition, 1)
            }
            itemShelfLoanPeriodBinding.llDay.setOnClickListener {
                listener.onClick(bindingAdapterPosition, 4)
            }
        }
    }

    companion object
}
