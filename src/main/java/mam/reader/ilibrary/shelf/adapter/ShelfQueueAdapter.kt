/*
 * Lists queued books from BookModel entries through view binding, with a load-more footer for any
 * view type other than -1. onBindViewHolder attaches the tap listeners and then fills the row.
 * Taps on the cover or the more button go to onClickListener with the row position and an action
 * code.
 */
package mam.reader.ilibrary.shelf.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.BookModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemLoadMoreBinding
import mam.reader.ilibrary.databinding.ItemShelfQueueBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class ShelfQueueAdapter : BaseRecyclerAdapter() {
    companion object {}

    /**
     * Must be set before the first content row is bound, since onBindViewHolder passes it to every
     * holder.
     */
    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return if (i == -1) {
            val itemView = ItemShelfQueueBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            Holder(itemView)
        } else {
            LoadMoreHolder(ItemLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is Holder) {
            holder.run {
                itemClick(onClickListener)
                // Each content entry must be a BookModel, or the cast throws ClassCastException.
                bind(data[i] as BookModel)
            }
        }
    }

    class LoadMoreHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class Holder(private val itemShelfQueueBinding: ItemShelfQueueBinding) : RecyclerView.ViewHolder(itemShelfQueueBinding.root) {

        fun bind(item: BookModel) = itemShelfQueueBinding.run {
            if (bindingAdapterPosition == 0) vPositionZero.visibility = View.VISIBLE else vPositionZero.visibility = View.GONE
            tvTitle.text = item.bookTitle
            tvAuthor.text = item.bookAuthor
            // queueCount is turned into text before it goes into the total-queue label; for
            // example, a count of 3 is passed as "3".
            tvQueue.text = itemView.context.getString(R.string.label_total_queue, item.queueCount.toString())
            progress.llPbCoverSmall.visibility = View.VISIBLE
            root.context.loadImage(item.coverUrl, ivCover, R.drawable.ic_moco_placeholder_book, progress.llPbCoverSmall)
        }

        fun itemClick(listener: OnClickListener) = itemShelfQueueBinding.run {
            // Only the cover and the more button react to taps, not the rest of the row. The cover
            // reports action 1 and the more button reports 4, each with the position read at tap
            // time.
            ivCover.setOnClickListener {
                listener.onClick(bindingAdapterPosition, 1)
            }
            ivMoreOption.setOnClickListener {
                listener.onClick(bindingAdapterPosition, 4)
            }
        }
    }
}
