/*
 * Binds reply comments from the base adapter's `data` list into rows. Only replies whose sender id
 * matches the stored `user_id` show the edit/delete actions; all others show the report icon,
 * tinted by `hasReport`. Admin status plays no part here. `onBindViewHolder` casts each item to
 * `Comment`, fills the row, then attaches tap handlers. Each handler reports the row position and
 * an action code to the shared `onClickListener`.
 */
package mam.reader.ilibrary.timeline.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.convertTimeAgoCommentVideoAudio
import com.zalvivio.core.utils.loadAvatar
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.Comment
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemBookReplyOfReviewBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class FeedsCommentAdapter : BaseRecyclerAdapter() {

    /**
     * Must be set before the first bind, because `onBindViewHolder` passes it to every holder and
     * an unassigned `lateinit` throws when read.
     */
    lateinit var onClickListener: OnClickListener

    companion object {}

    class ReplyReviewBookViewHolder(private val itemBookReplyOfReviewBinding: ItemBookReplyOfReviewBinding) :
        RecyclerView.ViewHolder(itemBookReplyOfReviewBinding.root) {
        fun bind(item: Comment) {
            // Both views are set in each branch so that recycled rows never keep the previous
            // reply's action layout.
            if (item.sender?.id == PreferenceManager.getInstance().getString("user_id", "")) {
                itemBookReplyOfReviewBinding.llCommentLayoutActionReplyOfReview.visibility = View.VISIBLE
                itemBookReplyOfReviewBinding.ivReportReply.visibility = View.GONE
            } else {
                itemBookReplyOfReviewBinding.llCommentLayoutActionReplyOfReview.visibility = View.GONE
                itemBookReplyOfReviewBinding.ivReportReply.visibility = View.VISIBLE
            }

            // The divider is hidden only for position 0. The position is read at bind time, so the
            // divider changes only when the row is bound again.
            if (bindingAdapterPosition == 0) {
                itemBookReplyOfReviewBinding.vLineReplyOfReview.visibility = View.GONE
            } else {
                itemBookReplyOfReviewBinding.vLineReplyOfReview.visibility = View.VISIBLE
            }

            // Unlike the detail timeline rows, a null `createdAt` stays null through the safe
            // call. The time text is then empty rather than "null".
            itemBookReplyOfReviewBinding.tvTimeReplyOfReview.text = item.createdAt?.convertTimeAgoCommentVideoAudio()
            itemBookReplyOfReviewBinding.tvUsernameReplyOfReview.text = item.sender?.name
            itemBookReplyOfReviewBinding.tvCommentReplyOfReview.text = item.comment

            // The name argument is built with `toString()`, so a missing sender passes the text
            // "null".
            loadAvatar(item.sender?.avatarUrl, itemBookReplyOfReviewBinding.ivAvatarReplyOfReview, item.sender?.name.toString())

            if (item.hasReport == true) {
                itemBookReplyOfReviewBinding.ivReportReply.setImageResource(R.drawable.ic_moco_flag_primary)
            } else {
                itemBookReplyOfReviewBinding.ivReportReply.setImageResource(R.drawable.ic_moco_flag_gray)
            }

        }

        /**
         * Codes here are 5 edit, 6 delete, 4 whole row, and 1 avatar or username. These meanings
         * differ from the detail timeline adapter's, where 4 is the flag. Positions are read at
         * tap time, so they can be `RecyclerView.NO_POSITION` during removal.
         */
        fun onClick(onClickListener: OnClickListener) {
            itemBookReplyOfReviewBinding.tvCommentEditReplyOfReview.setOnClickListener { onClickListener.onClick(bindingAdapterPosition, 5) }
            itemBookReplyOfReviewBinding.tvCommentDeleteReplyOfReview.setOnClickListener { onClickListener.onClick(bindingAdapterPosition, 6) }
            itemView.setOnClickListener { onClickListener.onClick(bindingAdapterPosition, 4) }
            itemBookReplyOfReviewBinding.ivAvatarReplyOfReview.setOnClickListener { onClickListener.onClick(bindingAdapterPosition, 1) }
            itemBookReplyOfReviewBinding.tvUsernameReplyOfReview.setOnClickListener { onClickListener.onClick(bindingAdapterPosition, 1) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemBookReplyOfReviewBinding = ItemBookReplyOfReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReplyReviewBookViewHolder(itemBookReplyOfReviewBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ReplyReviewBookViewHolder -> {
                // Handlers are rebound on each bind so that recycled views report taps with the
                // current listener.
                holder.bind(data[position] as Comment)
                holder.onClick(onClickListener)
            }
        }
    }
}
