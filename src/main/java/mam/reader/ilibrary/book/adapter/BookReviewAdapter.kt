/*
 * Lists a book's reviews, each with a rating bar, author, date, text and an optional button that
 * opens its replies; any viewType other than ITEM gets a load-more row. For review rows,
 * onBindViewHolder sets the click listeners first and then fills the views from a
 * RatingReviewModel.Data taken from the inherited data list. Taps reach the shared onClickListener
 * as a position plus an action code.
 */
package mam.reader.ilibrary.book.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.utils.convertTimeAgoCommentVideoAudio
import com.zalvivio.core.utils.loadAvatar
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.RatingReviewModel

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemBookReviewBinding
import mam.reader.ilibrary.databinding.ItemLoadMoreBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class BookReviewAdapter : BaseRecyclerAdapter() {
    /**
     * Must be set before the first review row is bound, or the lateinit read throws.
     */
    lateinit var onClickListener: OnClickListener
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM) {
            val inflater = LayoutInflater.from(parent.context)
            ReviewBookViewHolder(ItemBookReviewBinding.inflate(inflater, parent, false))
        } else {
            val inflater = LayoutInflater.from(parent.context)
            LoadMoreHolder(ItemLoadMoreBinding.inflate(inflater, parent, false))
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReviewBookViewHolder) {
            holder.itemClick(onClickListener)
            val item = data[position]
            // Throws ClassCastException if a position bound to a review row holds anything other
            // than RatingReviewModel.Data.
            holder.bind(item as RatingReviewModel.Data)

        }
    }
    class LoadMoreHolder(itemLoadMoreBinding: ItemLoadMoreBinding) :
        RecyclerView.ViewHolder(itemLoadMoreBinding.root)

    class ReviewBookViewHolder(private val itemBookReviewBinding: ItemBookReviewBinding) :
        RecyclerView.ViewHolder(itemBookReviewBinding.root) {
        fun bind(item: RatingReviewModel.Data) {
            // The replies button appears only for a positive count. For example, replyCount 3
            // makes it visible with label_more_reply formatted with "3", while 0 hides it; the
            // else branch resets recycled rows.
            if (item.replyCount > 0) {
                itemBookReviewBinding.btnAllReplyBookReview.visibility = View.VISIBLE
                // The label is resolved through the application context from MocoApp, not the row
                // view's context.
                itemBookReviewBinding.btnAllReplyBookReview.text = MocoApp.appContext
                    .getString(R.string.label_more_reply, item.replyCount.toString())
            } else {
                itemBookReviewBinding.btnAllReplyBookReview.visibility = View.GONE
            }
            itemBookReviewBinding.tvDateBookReview.text =
                convertTimeAgoCommentVideoAudio(item.createdAt)
            itemBookReviewBinding.tvUsernameBookReview.text = item.sender.name
            itemBookReviewBinding.tvCommentBookReview.text = item.ratingComment
            itemBookReviewBinding.rbRatingBookReview.rating = item.ratingLevel
            loadAvatar(
                item.sender.avatarUrl,
                itemBookReviewBinding.ivAvatarBookReview,
                item.sender.name
            )
        }
        /**
         * Codes sent: avatar 2, username 3, comment icon 1. The all-replies button also sends 1,
         * so the listener receives identical arguments from both and cannot tell them apart.
         */
        fun itemClick(listener: OnClickListener) {
            itemBookReviewBinding.ivAvatarBookReview.setOnClickListener {
                listener.onClick(bindingAdapterPosition, 2)
            }
            itemBookReviewBinding.tvUsernameBookReview.setOnClickListener {
                listener.onClick(bindingAdapterPosition, 3)
            }

            itemBookReviewBinding.ivCommentBookReview.setOnClickListener {
                listener.onClick(bindingAdapterPosition, 1)
            }

            itemBookReviewBinding.btnAllReplyBookReview.setOnClickListener {
                listener.onClick(bindingAdapterPosition, 1)
            }
        }
    }
    companion object {
        const val ITEM = -1
    }
}
