/*
 * Shows books sized for two columns plus a load-more row. onCreateViewHolder builds a book row for
 * viewType -1 and a load-more row for any other type. When a book holder is created, the cover
 * height is computed from the parent's width and kept in h, and each later bind applies that
 * height to the cover. Book rows show the title, the author, either a copy count or an unlimited
 * label, and the cover. They report clicks to onClickListener with code 1 for the row and code 2
 * for the settings icon. Load-more rows bind nothing.
 */
package mam.reader.ilibrary.profile.adapter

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

class ProfileInfoBookMoreAdapter : BaseRecyclerAdapter() {

    /**
     * This must be set before book rows are bound, because onBindViewHolder reads it on every
     * bind.
     */
    lateinit var onClickListener: OnClickListener
    /**
     * Cover height in pixels shared by all book rows. It is 0 until the first book holder is
     * created and is recomputed on each creation.
     */
    private var h = 0

    class BookViewHolder(private val itemBookMoreCategoryBinding: ItemBookMoreCategoryBinding) :
        RecyclerView.ViewHolder(itemBookMoreCategoryBinding.root) {

        fun bind(item: BookModel, height: Int) {

            with(itemBookMoreCategoryBinding) {
                ivCoverMoreBookItem.layoutParams.height = height
                ivCoverMoreBookItem.requestLayout()
                tvTitleMoreBookItem.text = item.bookTitle
                // bookAuthor is preferred, and authorName is used when bookAuthor is null.
                tvAuthorMoreBookItem.text = item.bookAuthor ?: item.authorName
                // usingDrm chooses between a formatted count of available copies and the unlimited
                // label.
                if (item.usingDrm!!) {
                    tvQtyMoreBookItem.text = MocoApp.appContext.getString(
                        R.string.label_copy_available,
                        item.availableQty.formatAsNumber()
                    )
                } else {
                    tvQtyMoreBookItem.text =
                        MocoApp.appContext.getString(R.string.label_copy_unlimited)
                }
                root.context.loadImage(
                    item.coverUrl,
                    ivCoverMoreBookItem,
                    R.drawable.ic_moco_placeholder_book,
                    pbMoreBookItem.llPbCoverSmall
                )
                // When the book_more_option flag is false, the icon is INVISIBLE rather than GONE,
                // so it still takes up its space in the row.
                ivSettingMoreBookItem.visibility =
                    if (root.context.resources.getBoolean(R.bool.book_more_option)) View.VISIBLE else View.INVISIBLE
            }

        }

        fun itemClick(listener: OnClickListener) {
            itemView.setOnClickListener {
                listener.onClick(bindingAdapterPosition, 1)
            }
            itemBookMoreCategoryBinding.ivSettingMoreBookItem.setOnClickListener {
                listener.onClick(bindingAdapterPosition, 2)
            }
        }

    }

    class LoadMoreHolder(itemLoadMoreBinding: ItemLoadMoreBinding) :
        RecyclerView.ViewHolder(itemLoadMoreBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // -1 marks a book row, anything else is the load-more row
        return if (viewType == -1) {
            val itemBookMoreCategoryBinding = ItemBookMoreCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            h = resizeBook(parent)
            BookViewHolder(itemBookMoreCategoryBinding)
        } else {
            val itemLoadMoreBinding = ItemLoadMoreBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            LoadMoreHolder(itemLoadMoreBinding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BookViewHolder) {
            // Listeners are reattached on every bind and read bindingAdapterPosition at click
            // time, so a recycled row reports its current position.
            holder.itemClick(onClickListener)
            holder.bind(data[position] as BookModel, h)
        }
    }

    /**
     * Takes half the parent width minus a 16-pixel margin as the column width, then adds a third
     * of it for a 4:3 height-to-width cover. For example, a width of 720 gives 720/2 - 16 = 344,
     * and 344 + 344/3 = 344 + 114 = 458, using integer division.
     */
    private fun resizeBook(view: ViewGroup): Int {
        val divide = 2
        // margin subtracted from each column's width
        val left_and_right_margin_gridOfItem = 16
        val width_val = view.width / divide - left_and_right_margin_gridOfItem
        var h = width_val / 3
        h += width_val
        return h
    }

    companion object
}
