/*
 * Lists filter choices in a RecyclerView, with loadFrom deciding the model type of every data row:
 * genres for 1, 5 and 6, years for 4, authors otherwise. onCreateViewHolder picks the holder, and
 * onBindViewHolder casts the item at the position to that holder's model, fills the row and sets
 * its click handler. Year and author clicks flip the item's select flag and rebind the row, while
 * genre clicks go to onClickListener instead.
 */
package mam.reader.ilibrary.filter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.FilterAuthorBookModel
import com.zalvivio.ilibrarycore.model.FilterGenreModel
import com.zalvivio.ilibrarycore.model.FilterMultimediaModel
import com.zalvivio.ilibrarycore.model.FilterYearModel

import mam.reader.ilibrary.databinding.ItemDetailFilterBinding
import mam.reader.ilibrary.databinding.ItemLoadMoreBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class DetailFilterAdapter : BaseRecyclerAdapter() {

    /**
     * Must be assigned before a genre row is clicked, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickListener: OnClickListener

    /**
     * Must match the model type held in the data list, or the casts in onBindViewHolder throw
     * ClassCastException; the default 0 falls to the author branch.
     */
    var loadFrom = 0

    inner class GenreHolder(private val itemDetailFilterBinding: ItemDetailFilterBinding) :
        RecyclerView.ViewHolder(itemDetailFilterBinding.root) {

        /**
         * INVISIBLE rather than GONE keeps the check icon's space reserved in the row.
         */
        fun bind(item: FilterGenreModel.Data) {
            itemDetailFilterBinding.tvTitle.text = item.categoryName
            if (item.select)
                itemDetailFilterBinding.ivSelected.visibility = View.VISIBLE
            else
                itemDetailFilterBinding.ivSelected.visibility = View.INVISIBLE
        }

        /**
         * Genre rows leave select unchanged and let the listener decide. NO_POSITION is -1, so a
         * click on a holder with no adapter position reports 0, the first row.
         */
        fun itemClick() {
            itemDetailFilterBinding.root.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
                    onClickListener.onClick(bindingAdapterPosition + 1, 0)
                } else {
                    onClickListener.onClick(bindingAdapterPosition, 0)
                }
            }
        }
    }

    inner class MultimediaHolder(private val itemDetailFilterBinding: ItemDetailFilterBinding) :
        RecyclerView.ViewHolder(itemDetailFilterBinding.root) {

        fun bind(item: FilterMultimediaModel.Data) {
            itemDetailFilterBinding.tvTitle.text = item.attributes?.categoryName
            if (item.select)
                itemDetailFilterBinding.ivSelected.visibility = View.VISIBLE
            else
                itemDetailFilterBinding.ivSelected.visibility = View.INVISIBLE
        }

        /**
         * The flag is changed on the list item, so it survives view recycling; notifyItemChanged
         * reruns bind, which redraws the check icon.
         */
        fun itemClick() {
            itemDetailFilterBinding.root.setOnClickListener {
                (getData()[bindingAdapterPosition] as FilterMultimediaModel.Data).run {
                    select = !select
                }
                notifyItemChanged(bindingAdapterPosition)
            }
        }
    }

    inner class YearHolder(private val itemDetailFilterBinding: ItemDetailFilterBinding) :
        RecyclerView.ViewHolder(itemDetailFilterBinding.root) {

        fun bind(item: FilterYearModel) {
            itemDetailFilterBinding.tvTitle.text = item.year
            if (item.select)
                itemDetailFilterBinding.ivSelected.visibility = View.VISIBLE
            else
                itemDetailFilterBinding.ivSelected.visibility = View.INVISIBLE
        }

        /**
         * Rows toggle independently, so several years can be selected at once; two taps on one row
         * leave it unselected.
         */
        fun itemClick() {
            itemDetailFilterBinding.root.setOnClickListener {
                (getData()[bindingAdapterPosition] as FilterYearModel).run {
                    select = !select
                }
                notifyItemChanged(bindingAdapterPosition)
            }
        }
    }

    inner class AuthorHolder(private val itemDetailFilterBinding: ItemDetailFilterBinding) :
        RecyclerView.ViewHolder(itemDetailFilterBinding.root) {

        fun bind(item: FilterAuthorBookModel.Data) {
            itemDetailFilterBinding.tvTitle.text = item.name
            if (item.select)
                itemDetailFilterBinding.ivSelected.visibility = View.VISIBLE
            else
                itemDetailFilterBinding.ivSelected.visibility = View.INVISIBLE
        }

        /**
         * Here the icon is also set at once inside run; the rebind from notifyItemChanged reads
         * the same flag, so both agree.
         */
        fun itemClick() {
            itemDetailFilterBinding.root.setOnClickListener {
                (getData()[bindingAdapterPosition] as FilterAuthorBookModel.Data).run {
                    select = !select
                    if (select)
                        itemDetailFilterBinding.ivSelected.visibility = View.VISIBLE
                    else
                        itemDetailFilterBinding.ivSelected.visibility = View.INVISIBLE
                }
                notifyItemChanged(bindingAdapterPosition)
            }
        }
    }

    /**
     * Has no bind; onBindViewHolder leaves load-more rows untouched.
     */
    class LoadMoreHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * View type -1 marks a data row, and any other value gives the load-more footer. For example
     * loadFrom 5 yields GenreHolder, 4 yields YearHolder, and 0 or 2 yields AuthorHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDetailFilterBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return if (viewType == -1) {
            when (loadFrom) {
                //Genre
                1, 5, 6 -> GenreHolder(binding)
                4 -> YearHolder(binding)
                else -> AuthorHolder(binding)
            }
        } else {
            val bindingLoadMore = ItemLoadMoreBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
            LoadMoreHolder(bindingLoadMore.root)
        }
    }

    /**
     * setOnClickListener replaces any earlier handler, so calling itemClick on every bind leaves a
     * recycled row with one handler, which reads the position at click time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GenreHolder) {
            (getData()[position] as FilterGenreModel.Data).let {
                holder.bind(it)
                holder.itemClick()
            }
        }

        if (holder is MultimediaHolder) {
            (getData()[position] as FilterMultimediaModel.Data).let {
                holder.bind(it)
                holder.itemClick()
            }
        }

        if (holder is AuthorHolder) {
            (getData()[position] as FilterAuthorBookModel.Data).let {
                holder.bind(it)
                holder.itemClick()
            }
        }

        if (holder is YearHolder) {
            (getData()[position] as FilterYearModel).let {
                holder.bind(it)
                holder.itemClick()
            }
        }
    }

}
