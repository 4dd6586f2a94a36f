/*
 * Shows article entries in a row layout shared with book, audio and video rows, plus a separate
 * load-more row type that is never bound. Regular rows switch to the article frame, load the
 * thumbnail, and set the title and author. The options button is hidden when the adapter's userId
 * differs from the stored "user_id" preference. Binding happens before click handlers are
 * attached, and taps reach onClickListener with the row position and a code for the view that was
 * tapped.
 */
package mam.reader.ilibrary.shelf.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.ArticleListModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemLoadMoreBinding
import mam.reader.ilibrary.databinding.ItemShelfLoanBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class ShelfLoansArticleAdapter(private val userId: String) :
    BaseRecyclerAdapter() {

    /**
     * Must be set before any regular row is bound, or the lateinit read in onBindViewHolder
     * throws.
     */
    lateinit var onClickListener: OnClickListener

    companion object {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        // view type -1 is a regular item; any other type is the load-more row
        return if (viewType == -1) {
            Holder(
                ItemShelfLoanBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
            )
        } else {
            LoadMoreHolder(
                ItemLoadMoreBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Load-more holders match no branch, so nothing is bound to them.
        when (holder) {
            is Holder -> {
                // The data entry at a regular row's position is cast to ArticleListModel.Data.
                holder.bind(data[position] as ArticleListModel.Data, userId)
                holder.itemClick(onClickListener)
            }
        }
    }

    class Holder constructor(private val itemShelfLoanBinding: ItemShelfLoanBinding) :
        RecyclerView.ViewHolder(itemShelfLoanBinding.root) {
        fun bind(item: ArticleListModel.Data, userId: String) {
            // All four frames are set on every bind so that only the article frame is left visible
            // in the shared layout.
            itemShelfLoanBinding.frameLayoutBook.visibility = View.GONE
            itemShelfLoanBinding.frameLayoutAudio.visibility = View.GONE
            itemShelfLoanBinding.frameLayoutVideo.visibility = View.GONE
            itemShelfLoanBinding.frameLayoutArticle.visibility = View.VISIBLE

            itemShelfLoanBinding.root.context.loadImage(
                item.newsThumbnailUrl,
                itemShelfLoanBinding.ivArticleCover,
                R.drawable.ic_moco_placeholder_news,
                itemShelfLoanBinding.pbArticle.llPbCoverSmall
            )

            if (bindingAdapterPosition == 0) {
                itemShelfLoanBinding.vPositionZero.visibility = View.VISIBLE
            } else {
                itemShelfLoanBinding.vPositionZero.visibility = View.GONE
            }
            itemShelfLoanBinding.tvTitle.text = item.newsTitle
            // The author name goes into the tvRemainingTime view of the shared layout.
            itemShelfLoanBinding.tvRemainingTime.text = item.newsAuthor

            // only the shelf owner gets the options menu
            if (userId != PreferenceManager.instance.getString("user_id", "")) {
                itemShelfLoanBinding.ivMoreOption.visibility = View.GONE
            }
        }

        fun itemClick(listener: OnClickListener) {
            // Cover taps report code 1 and options taps report code 2.
            itemShelfLoanBinding.ivArticleCover.setOnClickListener {
                listener.onClick(
                    bindingAdapterPosition,
                    1
                )
            }

            itemShelfLoanBinding.ivMoreOption.setOnClickListener {
                listener.onClick(bindingAdapterPosition, 2)
            }
        }
    }

    /**
     * Wraps the load-more layout and has no fields or binding logic.
     */
    class LoadMoreHolder constructor(itemLoadMoreBinding: ItemLoadMoreBinding) :
        RecyclerView.ViewHolder(itemLoadMoreBinding.root)
}
