/*
 * Lists news articles in a RecyclerView, with a thumbnail, title and author on each row, plus a
 * separate load-more row. onCreateViewHolder inflates an article row only for TYPE_REGULER and a
 * load-more row for any other type. onBindViewHolder fills article rows from the base adapter's
 * data list and wires each one to onClickListener, which reports the tapped position.
 */
package mam.reader.ilibrary.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.ArticleListModel

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemLoadMoreBinding
import mam.reader.ilibrary.databinding.ItemNewsInFragBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class NewsMoreAdapter : BaseRecyclerAdapter() {
    lateinit var onClickListener: OnClickListener

    companion object {
        const val TYPE_REGULER = -1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than -1 is treated as the load-more footer.
        return if (viewType == TYPE_REGULER) {
            val binding = ItemNewsInFragBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            NewsMoreHolder(binding)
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
        if (holder is NewsMoreHolder) {
            // Every bound article row must hold an ArticleListModel.Data; any other item type here
            // throws a ClassCastException.
            val item = getData()[position] as ArticleListModel.Data
            holder.bind(item)
            // Each bind sets the click listener again, replacing the one from the holder's
            // previous item, so onClickListener must be assigned before the list is shown.
            holder.initOnclick(onClickListener)
        }
    }

    class LoadMoreHolder(view: View) : RecyclerView.ViewHolder(view)

    class NewsMoreHolder(private val itemNewsBinding: ItemNewsInFragBinding) :
        RecyclerView.ViewHolder(itemNewsBinding.root) {
        fun bind(item: ArticleListModel.Data) {
            // The thumbnail URL, the target view and the news placeholder drawable are all handed
            // to loadImage together.
            loadImage(
                item.newsThumbnailUrl,
                itemNewsBinding.ivNewsToday,
                R.drawable.ic_moco_placeholder_news
            )
            itemNewsBinding.tvTitleNewsToday.text = item.newsTitle
            itemNewsBinding.tvAuthorOfNewsToday.text = item.newsAuthor
        }

        fun initOnclick(onClickListener: OnClickListener) {
            itemView.setOnClickListener {
                // The second argument is always 1 in this adapter, so callers tell rows apart only
                // by position, which is read at tap time.
                onClickListener.onClick(bindingAdapterPosition, 1)
            }
        }
    }

}
