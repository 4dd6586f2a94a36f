/*
 * Shows article entries as rows of title and thumbnail, each opening a news detail screen when
 * tapped. The adapter inflates one row per holder, takes items from the base adapter's data list,
 * and hands each one to the holder, which fills the views and sets up the click.
 */
package mam.reader.ilibrary.shelf.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.ArticleListModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemRelatedArticleBinding
import mam.reader.ilibrary.news.NewsDetailsAct

class ShelfArticleAdapter : BaseRecyclerAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemRelatedArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ArticleViewHolder(binding)
    }

    /**
     * Each element at this position must be an ArticleListModel.Data, or the cast throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ArticleViewHolder) {
            val item = getData()[position] as ArticleListModel.Data
            holder.bind(item)
        }
    }

    class ArticleViewHolder(private val itemRelatedArticleBinding: ItemRelatedArticleBinding) :
        RecyclerView.ViewHolder(itemRelatedArticleBinding.root) {
        fun bind(item: ArticleListModel.Data) {
            itemRelatedArticleBinding.apply {
                tvTitle.text = item.newsTitle
                loadImage(item.newsThumbnailUrl, ivCover, R.drawable.ic_moco_placeholder_news)
            }
            itemView.setOnClickListener {
                // The activity is started from the application context rather than from an
                // Activity, which Android only allows with FLAG_ACTIVITY_NEW_TASK set.
                MocoApp.appContext.startActivity(Intent(MocoApp.appContext, NewsDetailsAct::class.java).apply {
                    // The item's collectionId is sent under the key "news_id", and from_history is
                    // always true for rows from this adapter.
                    putExtra("news_id", item.collectionId)
                    putExtra("epustaka_id", item.epustakaId)
                    putExtra("from_history", true)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            }
        }
    }
}
