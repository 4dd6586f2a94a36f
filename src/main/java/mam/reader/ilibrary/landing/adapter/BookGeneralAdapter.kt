/*
 * Binds a grid of books with a title, author, copy-count label and cover image in each cell, where
 * the cover height is derived from the parent's width. The height is computed in
 * onCreateViewHolder and stored in h, then applied to each cover in bind. A tap on a cell reports
 * click type 1 and a tap on its option icon reports type 2, both through the shared
 * onClickListener with the adapter position.
 */
package mam.reader.ilibrary.landing.adapter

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

class BookGeneralAdapter : BaseRecyclerAdapter() {

    /**
     * Cover height in pixels, recomputed whenever a new holder is created and reused by every bind
     * that follows.
     */
    private var h = 0

    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        h = resizeBook(parent)

        // -1 is the regular item type, anything else is the load-more row
        return if (viewType == -1) {
            BookViewHolder(
                ItemBookMoreCategoryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            LoadMoreHolder(
                ItemLoadMoreBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).root
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BookViewHolder) {
            // Listeners are attached on every bind but read bindingAdapterPosition only when
            // tapped, so the reported position matches the item shown at that moment.
            holder.itemClick(onClickListener)
            holder.bind(getData()[position] as BookModel, h)
        }
    }

    // Cover height for a two-column grid: half the width minus padding, stretched by a third
    private fun resizeBook(group: ViewGroup): Int {
        // Integer maths: a 720 px wide parent gives 720 / 2 - 16 = 344, plus 344 / 3 = 114, so 458
        // px.
        val normalBook = (group.width / 2) - 16
        return normalBook + (normalBook / 3)
    }

    class BookViewHolder(private val itemBookMoreCategoryBinding: ItemBookMoreCategoryBinding)
        : RecyclerView.ViewHolder(itemBookMoreCategoryBinding.root) {

        fun bind(item: BookModel, height: Int) {
            // requestLayout makes the changed height take effect on a recycled cell.
            itemBookMoreCategoryBinding.ivCoverMoreBookItem.layoutParams.height = height
            itemBookMoreCategoryBinding.ivCoverMoreBookItem.requestLayout()

            itemBookMoreCategoryBinding.tvTitleMoreBookItem.text = item.bookTitle
            itemBookMoreCategoryBinding.tvAuthorMoreBookItem.text = item.authorName

            // usingDrm must be non-null, or !! throws NullPointerException. DRM books show the
            // formatted available quantity, and others show a fixed unlimited label.
            if (item.usingDrm!!) {
                itemBookMoreCategoryBinding.tvQtyMoreBookItem.text =
                    MocoApp.getAppContext().getString(
                        R.string.label_copy_available, formatAsNumber(item.availableQty)
                    )
            } else {
                itemBookMoreCategoryBinding.tvQtyMoreBookItem.text =
                    MocoApp.getAppContext().getString(
                        R.string.label_copy_unlimited
                    )
            }

            itemBookMoreCategoryBinding.root.context.loadImage(
                item.coverUrl, itemBookMoreCategoryBinding.ivCoverMoreBookItem,
                R.drawable.ic_moco_placeholder_book,
                itemBookMoreCategoryBinding.pbMoreBookItem.progressCoverSmall
            )

            // INVISIBLE rather than GONE keeps the icon's space in the layout when the boolean
            // resource disables the option.
            itemBookMoreCategoryBinding.ivSettingMoreBookItem.visibility =
                if (itemBookMoreCategoryBinding.root.context.resources
                        .getBoolean(R.bool.book_more_option)) View.VISIBLE else View.INVISIBLE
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

    class LoadMoreHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object
}
