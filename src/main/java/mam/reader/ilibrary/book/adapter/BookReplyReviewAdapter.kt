/*
 * Lists the replies under a book review, and adds a load-more row for any view type other than
 * ITEM. Only reply rows are bound: each fills time, name, comment, avatar and report flag from a
 * DetailRatingAndReviewModel.Data.Reply, then hooks its edit, delete, report and avatar views to
 * the shared onClickListener. Which actions a row offers depends on whether the reply's sender id
 * equals the user_id stored in PreferenceManager.
 */
package mam.reader.ilibrary.book.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.convertTimeAgoCommentGMT
import com.zalvivio.core.utils.loadAvatar
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.DetailRatingAndReviewModel

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemBookReplyOfReviewBinding
import mam.reader.ilibrary.databinding.ItemLoadMoreBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class BookReplyReviewAdapter : BaseRecyclerAdapter() {
    /**
     * Required before any reply row is bound; if it is unset, the lateinit read in
     * onBindViewHolder throws.
     */
    lateinit var onClickListener: OnClickListener
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // ITEM is -1, and every other viewType value supplied to this method produces a
        // LoadMoreHolder instead.
        return if (viewType == ITEM) {
            val inflater = LayoutInflater.from(parent.context)
            ReplyReviewBookViewHolder(ItemBookReplyOfReviewBinding.inflate(inflater, parent, false))
        } else {
            val inflater = LayoutInflater.from(parent.context)
            LoadMoreHolder(ItemLoadMoreBinding.inflate(inflater, parent, false))
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // LoadMoreHolder rows have nothing to fill, so only reply rows are handled here.
        if (holder is ReplyReviewBookViewHolder) {
            val item = data[position]
            holder.bind(item as DetailRatingAndReviewModel.Data.Reply)
            holder.onClick(onClickListener)
        }
    }
    class LoadMoreHolder(itemLoadMoreBinding: ItemLoadMoreBinding) :
        RecyclerView.ViewHolder(itemLoadMoreBinding.root)
    class ReplyReviewBookViewHolder(private val itemBookReplyOfReviewBinding: ItemBookReplyOfReviewBinding) :
        RecyclerView.ViewHolder(itemBookReplyOfReviewBinding.root) {
        fun bind(item: DetailRatingAndReviewModel.Data.Reply) {
            // The user's own replies show the edit/delete action layout and hide the report icon,
            // and other users' replies get the reverse. Both branches set both views because
            // recycled holders keep the visibility of the row they last showed.
            if (item.sender.id == PreferenceManager.getInstance().getString(
                    "user_id", ""
                )
            ) {
                itemBookReplyOfReviewBinding.llCommentLayoutActionReplyOfReview.visibility =
                    View.VISIBLE
                itemBookReplyOfReviewBinding.ivReportReply.visibility = View.GONE
            } else {
                itemBookReplyOfReviewBinding.llCommentLayoutActionReplyOfReview.visibility =
                    View.GONE
                itemBookReplyOfReviewBinding.ivReportReply.visibility = View.VISIBLE
            }
            itemBookReplyOfReviewBinding.tvTimeReplyOfReview.text =
                convertTimeAgoCommentGMT(item.createdAt)
            itemBookReplyOfReviewBinding.tvUsernameReplyOfReview.text = item.sender.name
            itemBookReplyOfReviewBinding.tvCommentReplyOfReview.text = item.ratingComment
            loadAvatar(
                item.sender.avatarUrl,
                itemBookReplyOfReviewBinding.ivAvatarReplyOfReview,
                item.sender.name
            )
            // The flag drawable shows whether this reply has a report. It is set in both branches
            // so that a recycled row never keeps the previous item's flag.
            if (item.hasReport) {
                itemBookReplyOfReviewBinding.ivReportReply.setImageResource(R.drawable.ic_moco_flag_primary)
            } else {
                itemBookReplyOfReviewBinding.ivReportReply.setImageResource(R.drawable.ic_moco_flag_gray)
            }
        }
        /**
         * These action codes are passed along with the position: 1 edit, 2 delete, 3 report, 4
         * avatar. Listeners are set again on every bind, replacing those of the previous item.
         */
        fun onClick(onClickListener: OnClickListener) {
            itemBookReplyOfReviewBinding.tvCommentEditReplyOfReview.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 1)
            }
            itemBookReplyOfReviewBinding.tvCommentDeleteReplyOfReview.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 2)
            }

            itemBookReplyOfReviewBinding.ivReportReply.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 3)
            }

            itemBookReplyOfReviewBinding.ivAvatarReplyOfReview.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 4)
            }
        }
    }
    companion object {
        /**
         * Compared with viewType in onCreateViewHolder to choose the reply row layout.
         */
        const val ITEM = -1
    }
}
