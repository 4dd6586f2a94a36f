/*
 * Lists replies under a video or audio comment, using the ItemBookReplyOfReviewBinding row layout
 * and casting each base-adapter data entry to Comment. Each bind reattaches click handlers that
 * send the row position and an action code to onClickListener. It then checks ownership by
 * comparing the sender id with the "user_id" preference. Own replies get the edit/delete action
 * row and others get the report icon. The time, name, text, avatar and the colour of the report
 * icon all come from the Comment's fields.
 */
package mam.reader.ilibrary.video.adapter

import android.annotation.SuppressLint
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

class VideoAudioDetailCommentAdapter : BaseRecyclerAdapter() {

    /**
     * Must be assigned before the first bind, because onBindViewHolder reads it for every row.
     */
    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemBookReplyOfReviewBinding.inflate(inflater, parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is Holder) {
            holder.itemClick(onClickListener)
            holder.bind(data[position] as Comment)
        }
    }

    companion object {}

    class Holder(private val itemBookReplyOfReviewBinding: ItemBookReplyOfReviewBinding) :
        RecyclerView.ViewHolder(itemBookReplyOfReviewBinding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: Comment) {
            if (item.sender?.id == PreferenceManager.getInstance()
                    .getString("user_id", "")
            ) {
                itemBookReplyOfReviewBinding.llCommentLayoutActionReplyOfReview.visibility =
                    View.VISIBLE
                itemBookReplyOfReviewBinding.ivReportReply.visibility = View.GONE
            } else {
                itemBookReplyOfReviewBinding.llCommentLayoutActionReplyOfReview.visibility =
                    View.GONE
                itemBookReplyOfReviewBinding.ivReportReply.visibility = View.VISIBLE
            }
            // Unlike the top-level comment adapter, this one uses a safe call, so a null createdAt
            // gives null text instead of throwing.
            itemBookReplyOfReviewBinding.tvTimeReplyOfReview.text =
                item.createdAt?.convertTimeAgoCommentVideoAudio()
            itemBookReplyOfReviewBinding.tvUsernameReplyOfReview.text = item.sender?.name
            itemBookReplyOfReviewBinding.tvCommentReplyOfReview.text = item.comment
            // A reply without a sender or name falls back to an empty name.
            item.sender?.avatarUrl.loadAvatar(
                itemBookReplyOfReviewBinding.ivAvatarReplyOfReview,
                item.sender?.name ?: ""
            )

            // A null hasReport is treated as false and shows the gray flag.
            if (item.hasReport == true) {
                itemBookReplyOfReviewBinding.ivReportReply.setImageResource(R.drawable.ic_moco_flag_primary)
            } else {
                itemBookReplyOfReviewBinding.ivReportReply.setImageResource(R.drawable.ic_moco_flag_gray)
            }

        }

        // The second argument tells the listener which action was clicked
        fun itemClick(listener: OnClickListener) {
            // The action codes here differ from VideoAudioCommentAdapter: 2 is edit, 3 is delete,
            // 1 is report, and 4 is both the row and the avatar. A listener shared by the two
            // adapters must not assume the codes mean the same thing.
            itemBookReplyOfReviewBinding.tvCommentEditReplyOfReview.setOnClickListener {
                listener.onClick(
                    bindingAdapterPosition,
                    2
                )
            }
            itemBookReplyOfReviewBinding.tvCommentDeleteReplyOfReview.setOnClickListener {
                listener.onClick(
                    bindingAdapterPosition,
                    3
                )
            }
            // The row tap and the avatar tap both send 4, so the listener cannot tell them apart.
            itemView.setOnClickListener {
                listener.onClick(
                    bindingAdapterPosition,
                    4
                )
            }
            itemBookReplyOfReviewBinding.ivReportReply.setOnClickListener {
                listener.onClick(
                    bindingAdapterPosition,
                    1
                )
            }
            itemBookReplyOfReviewBinding.ivAvatarReplyOfReview.setOnClickListener {
                listener.onClick(
                    bindingAdapterPosition,
                    4
                )
            }
        }
    }
}
