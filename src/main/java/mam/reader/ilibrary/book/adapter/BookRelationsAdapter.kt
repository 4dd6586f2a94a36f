/*
 * Shows related books as tappable cover images. Each bind first wires the cover click to the
 * shared onClickListener, then loads the cover of the BookModel at that position from the
 * inherited data list.
 */
package mam.reader.ilibrary.book.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.BookModel

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemRelatedBookBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class BookRelationsAdapter : BaseRecyclerAdapter() {
    /**
     * Must be assigned before the first bind, because onBindViewHolder reads it unconditionally
     * and an unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BookViewHolder(ItemRelatedBookBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BookViewHolder) {
            holder.itemClick(onClickListener)
            val item = data[position]
            // Every item in data must be a BookModel, or this cast throws ClassCastException.
            holder.bind(item as BookModel)
        }
    }

    class BookViewHolder(private val itemRelatedBookBinding: ItemRelatedBookBinding) :
        RecyclerView.ViewHolder(itemRelatedBookBinding.root) {
        fun bind(item: BookModel) {
            loadImage(
                itemRelatedBookBinding.root.context,
                item.coverUrl,
                itemRelatedBookBinding.ivCoverMoreBookItem,
                R.drawable.ic_moco_placeholder_book,
                itemRelatedBookBinding.pbMoreBookItem.progressCoverSmall
            )
        }

        fun itemClick(listener: OnClickListener) {
            itemRelatedBookBinding.ivCoverMoreBookItem.setOnClickListener {
                // bindingAdapterPosition is read when the tap happens, not when the listener is
                // set, so it follows the holder's current position after inserts or removals;
                // action code is always 1.
                listener.onClick(
                    bindingAdapterPosition,
                    1
                )
            }
        }
    }

    companion object {
    }
}
