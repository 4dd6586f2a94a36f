/*
 * Shows ArticleListModel.Data news rows in a RecyclerView: each row gets the title, the author and
 * a thumbnail, with a news placeholder image. onBindViewHolder takes the item from the base
 * adapter's data list, binds it, then attaches onClickListener. A tap passes the row position and
 * type 1, which callers can use to tell news clicks from other item clicks.
 */
package mam.reader.ilibrary.landing.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.ArticleListModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemNewsInFragBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class NewsListAdapter : BaseRecyclerAdapter() {
    companion object {}
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemNewsInFragBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NewsInFragHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NewsInFragHolder).apply {
            bind(data[position] as ArticleListModel.Data)
            initOnClick(onClickListener)
        }
    }

    /**
     * This is lateinit, so it must be assigned before the first row binds, or the bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickListener : OnClickListener
    class NewsInFragHolder(private val itemNewsInFragBinding: ItemNewsInFragBinding, private val context: Context) :
        RecyclerView.ViewHolder(itemNewsInFragBinding.root) {

        fun bind(item: ArticleListModel.Data) {
            itemNewsInFragBinding.apply {
                // The divider line vLineBookReview is hidden on the first row, so no separator
                // appears above the top item.
                if (bindingAdapterPosition == 0) {
                    vLineBookReview.visibility = View.GONE
                }
                /**Setting Text*/
                tvTitleNewsToday.text = item.newsTitle
                tvAuthorOfNewsToday.text = item.newsAuthor

                /**Setting Image*/
                loadImage(item.newsThumbnailUrl, ivNewsToday, R.drawable.ic_moco_placeholder_news)
            }
        }

        fun initOnClick(onClickListener: OnClickListener) {
            itemView.setOnClickListener {
                // The position is read at tap time, so it follows the row's current place in the
                // adapter; type 1 marks a news click.
                onClickListener.onClick(bindingAdapterPosition,1)
            }
        }
    }

}
