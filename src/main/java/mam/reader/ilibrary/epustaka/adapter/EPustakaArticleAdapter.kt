/*
 * Shows articles as rows with a title and a thumbnail. Each row is inflated once in
 * onCreateViewHolder. Every onBindViewHolder call then attaches onClickListener and fills the row
 * from the base adapter's data entry at that position. The listener must be assigned before the
 * first bind.
 */
package mam.reader.ilibrary.epustaka.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.ArticleListModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemRelatedArticleBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class EPustakaArticleAdapter : BaseRecyclerAdapter() {

    /**
     * Being lateinit, reading it in onBindViewHolder before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ArticleViewHolder(
            ItemRelatedArticleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ArticleViewHolder) {
            holder.itemClick(onClickListener)
            // Every entry in data must be an ArticleListModel.Data, or this cast throws
            // ClassCastException.
            holder.bind(data.get(position) as ArticleListModel.Data)
        }
    }

    class ArticleViewHolder(private val itemRelatedArticleBinding: ItemRelatedArticleBinding) :
        RecyclerView.ViewHolder(itemRelatedArticleBinding.root) {
        fun bind(item: ArticleListModel.Data) {
            with(itemRelatedArticleBinding) {
                tvTitle.text = item.newsTitle
                loadImage(item.newsThumbnailUrl, ivCover, R.drawable.ic_moco_placeholder_news)
            }
        }

        fun itemClick(listener: OnClickListener) {
            itemRelatedArticleBinding.root.setOnClickListener {
                // The position is read when the tap happens, not at bind time, so it follows later
                // moves of the row. It is RecyclerView.NO_POSITION if the holder no longer
                // represents an item.
                listener.onClick(bindingAdapterPosition, 1);
            }
        }

    }
}
