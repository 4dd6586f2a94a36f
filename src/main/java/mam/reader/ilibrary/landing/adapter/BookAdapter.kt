/*
 * Shows BookModel items as book rows, filling in the title, author, a copies label and the cover
 * image, and reports row taps to a shared OnClickListener. onBindViewHolder casts both the holder
 * and the list entry, so every entry in data must be a BookModel and every holder must come from
 * onCreateViewHolder.
 */
package mam.reader.ilibrary.landing.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.BookModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemBookFragmentBinding
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.util.formatAsNumber

class BookAdapter : BaseRecyclerAdapter() {

    /**
     * Must be assigned before the first row is bound; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return BookViewHolder(ItemBookFragmentBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holderRecyclerView: RecyclerView.ViewHolder, position: Int) {
        val holder = holderRecyclerView as BookViewHolder
        holder.bind(data[position] as BookModel)
        // The listener is reattached on every bind, replacing any previous one on the recycled
        // itemView.
        holder.initOnClick(onClickListener)
    }

    class BookViewHolder(private val itemBookFragmentBinding: ItemBookFragmentBinding) :
        RecyclerView.ViewHolder(itemBookFragmentBinding.root) {
        fun bind(item: BookModel) {
            run {
                // vZero is shown only on the first row; the else branch is needed because holders
                // are reused across positions.
                if (bindingAdapterPosition == 0) {
                    itemBookFragmentBinding.vZero.visibility = View.VISIBLE
                } else {
                    itemBookFragmentBinding.vZero.visibility = View.GONE
                }
                itemBookFragmentBinding.tvTitleBookItem.text = item.bookTitle
                itemBookFragmentBinding.tvAuthorBookItem.text = item.authorName
                // usingDrm must be non-null here. DRM books show the available quantity through
                // formatAsNumber; others show the unlimited-copy text.
                if (item.usingDrm!!) {
                    itemBookFragmentBinding.tvQtyBookItem.text =
                        itemView.context.getString(R.string.available_copy, item.availableQty.formatAsNumber())
                } else {
                    itemBookFragmentBinding.tvQtyBookItem.text =
                        itemView.context.getString(R.string.unlimited_copy)
                }
                itemBookFragmentBinding.pbBookItem.progressCoverSmall.visibility = View.VISIBLE
                if (item.coverUrl.toString().isNotEmpty()) {
                    itemBookFragmentBinding.root.context.loadImage(
                        item.coverUrl,
                        itemBookFragmentBinding.ivCoverBookItem,
                        R.drawable.ic_moco_placeholder_book,
                        itemBookFragmentBinding.pbBookItem.progressCoverSmall
                    )
                }
            }
        }

        fun initOnClick(onClickListener: OnClickListener) {
            itemView.setOnClickListener {
                // bindingAdapterPosition is read at tap time, so the reported index follows the
                // row even after items move; the second argument is always 2 from this adapter.
                onClickListener.onClick(bindingAdapterPosition, 2)
            }
        }
    }
}
