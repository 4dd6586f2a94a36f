/*
 * Shows a list of books with a load-more row at the end. viewType -1 creates a book row and any
 * other value creates a load-more row. Only book rows are bound. Each call to onCreateViewHolder
 * recomputes the shared bookHeight from the parent's width, and each bind stretches the cover to
 * that height. onClickListener is lateinit and must be set before binding. A tap on a row reports
 * action code 1, and a tap on its settings icon reports action code 2.
 */
package mam.reader.ilibrary.book.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.BookModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemBookMoreCategoryBinding
import mam.reader.ilibrary.databinding.ItemLoadMoreBinding
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.util.formatAsNumber

class BookMoreAdapter : BaseRecyclerAdapter() {

    companion object {
    }

    lateinit var onClickListener: OnClickListener
    /**
     * This cover height in pixels is shared by all book rows. It stays 0 until the first
     * onCreateViewHolder and is overwritten on every later call.
     */
    private var bookHeight = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        bookHeight = resizeBook(parent)
        // viewType -1 creates a book row; every other value creates the load-more footer.
        return if (viewType == -1)
            BookViewHolder(ItemBookMoreCategoryBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false))
        else
            LoadMoreViewHolder(ItemLoadMoreBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Load-more holders fall through this when statement untouched, because their layout needs
        // no data.
        when (holder) {
            is BookViewHolder -> {
                holder.itemClick(onClickListener)
                val item = data[position]
                holder.bind(item as BookModel, bookHeight)
            }
        }
    }

    private fun resizeBook(parent: ViewGroup): Int {
        // The cover width is half the parent's width minus 16 px, and the height adds a third of
        // that width. For a parent 1080 px wide: 1080 / 2 - 16 = 524, then 524 + 524 / 3 = 524 +
        // 174 = 698 (integer division).
        val bookWidth = parent.width / 2 - 16
        return bookWidth + bookWidth / 3
    }

    class BookViewHolder(private val itemBookMoreCategoryBinding: ItemBookMoreCategoryBinding) :
        RecyclerView.ViewHolder(itemBookMoreCategoryBinding.root) {
        fun bind(item: BookModel, height: Int) {
            // Setting the height on every bind keeps recycled rows the same size. requestLayout is
            // needed because changing layoutParams in place does not by itself trigger a new
            // layout pass.
            itemBookMoreCategoryBinding.ivCoverMoreBookItem.layoutParams.height = height
            itemBookMoreCategoryBinding.ivCoverMoreBookItem.requestLayout()

            itemBookMoreCategoryBinding.tvTitleMoreBookItem.text = item.bookTitle
            itemBookMoreCategoryBinding.tvAuthorMoreBookItem.text = item.authorName

            // usingDrm must be non-null, or the !! throws. DRM books show their available copy
            // count as a formatted number. Non-DRM books show the unlimited label.
            if (item.usingDrm!!) {
                itemBookMoreCategoryBinding.tvQtyMoreBookItem.text =
                    MocoApp.appContext.getString(R.string.label_copy_available, item.availableQty.formatAsNumber())
            } else {
                itemBookMoreCategoryBinding.tvQtyMoreBookItem.text =
                    MocoApp.appContext.getString(R.string.label_copy_unlimited)
            }

            val context = itemBookMoreCategoryBinding.root.context
            loadImage(context, item.coverUrl, itemBookMoreCategoryBinding.ivCoverMoreBookItem,
                    R.drawable.ic_moco_placeholder_book,
                    itemBookMoreCategoryBinding.pbMoreBookItem.progressCoverSmall)

            // The book_more_option boolean resource decides whether the settings icon is visible.
            // INVISIBLE, unlike GONE, keeps the icon's space, so the row layout does not shift.
            itemBookMoreCategoryBinding.ivSettingMoreBookItem.visibility =
                if (context.resources.getBoolean(R.bool.book_more_option)) View.VISIBLE else View.INVISIBLE
        }

        fun itemClick(listener: OnClickListener) {
            itemView.setOnClickListener {
                listener.onClick(bindingAdapterPosition, 1)
            }

            // The settings icon has its own listener, so a tap on it reports code 2 rather than
            // the row's code 1.
            itemBookMoreCategoryBinding.ivSettingMoreBookItem.setOnClickListener {
                listener.onClick(bindingAdapterPosition, 2)
            }
        }
    }

    /**
     * This holder has no bind method; it only shows the inflated load-more layout.
     */
    class LoadMoreViewHolder(itemLoadMoreBinding: ItemLoadMoreBinding) :
        RecyclerView.ViewHolder(itemLoadMoreBinding.root)
}
