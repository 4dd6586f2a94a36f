/*
 * Shows news category filter rows in a RecyclerView, marks selected categories with an icon and
 * forwards taps to a shared listener. onCreateViewHolder picks the row layout from the view type.
 * onBindViewHolder fills only category rows from the base adapter's data list, and each holder
 * reports its tapped position through onClickListener.
 */
package mam.reader.ilibrary.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.FilterNewsModel

import mam.reader.ilibrary.databinding.ItemDetailFilterBinding
import mam.reader.ilibrary.databinding.ItemLoadMoreBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class NewsCategoryFilterAdapter : BaseRecyclerAdapter() {
    companion object {
        const val TYPE_REGULER = -1
    }

    lateinit var onClickListener: OnClickListener
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only TYPE_REGULER (-1) produces a category row; every other view type becomes a
        // load-more row.
        return if (viewType == TYPE_REGULER) {
            val binding = ItemDetailFilterBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            NewsCategoryHolder(binding)
        } else {
            val view = ItemLoadMoreBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ).root
            LoadMoreHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Load-more rows are left unbound because they show no item data.
        if (holder is NewsCategoryHolder) {
            // The cast throws at runtime if the item at this position is not a FilterNewsModel.
            val item = getData()[position] as FilterNewsModel
            holder.bind(item)
            // onClickListener is lateinit, so it must be assigned before the first bind or this
            // line throws.
            holder.initOnclick(onClickListener)
        }
    }

    class LoadMoreHolder(view: View) : RecyclerView.ViewHolder(view)

    class NewsCategoryHolder(private val itemDetailFilterBinding: ItemDetailFilterBinding) :
        RecyclerView.ViewHolder(itemDetailFilterBinding.root) {
        fun bind(item: FilterNewsModel) {
            itemDetailFilterBinding.tvTitle.text = item.categoryName
            if (item.select) {
                itemDetailFilterBinding.ivSelected.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the icon's space, so the row layout does not shift when the
                // selection toggles.
                itemDetailFilterBinding.ivSelected.visibility = View.INVISIBLE
            }
        }

        fun initOnclick(onClickListener: OnClickListener) {
            itemView.setOnClickListener {
                // bindingAdapterPosition is read when the tap happens, so it reflects the row's
                // current position; the second argument is always 1 here.
                onClickListener.onClick(bindingAdapterPosition, 1)
            }
        }
    }
}
