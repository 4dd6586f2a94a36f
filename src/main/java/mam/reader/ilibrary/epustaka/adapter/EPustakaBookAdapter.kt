/*
 * Shows books as cover-only tiles, with no title or other text bound. On bind, each tile gets the
 * shared click listener and the cover URL of the BookModel at that position. onClickListener is
 * lateinit and must be assigned before the first bind.
 */
package mam.reader.ilibrary.epustaka.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.BookModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemBookBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class EPustakaBookAdapter : BaseRecyclerAdapter() {

    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BookViewHolder(ItemBookBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is BookViewHolder) {
            // The listener is replaced on every bind, so a recycled holder always reports to the
            // current onClickListener.
            holder.itemClick(onClickListener)
            holder.bind(data.get(position) as BookModel)
        }
    }

    class BookViewHolder(private val itemBookBinding: ItemBookBinding): RecyclerView.ViewHolder(itemBookBinding.root) {
        fun bind(item: BookModel) {
            with(itemBookBinding) {
                loadImage(
                    root.context, item.coverUrl, bookItemIvcover, R.drawable.ic_moco_placeholder_book, bookItemProgress.progressCoverSmall)
            }
        }

        fun itemClick(listener: OnClickListener){
            itemBookBinding.root.setOnClickListener {
                // The position is taken at tap time. The second argument is the constant 1 that
                // every item click in these adapters passes.
                listener.onClick(bindingAdapterPosition, 1);
            }
        }
    }
}
