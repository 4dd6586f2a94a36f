/*
 * Fills review rows with entries of type RatingReviewModel.Data taken from the base adapter's data
 * list. Each row shows a time-ago date, the sender's name and avatar, the comment text and a star
 * rating. onClickListener is lateinit and has to be assigned before the first row is bound,
 * because onBindViewHolder hands it to each holder. A tap reports the row's current position with
 * action code 0.
 */
package mam.reader.ilibrary.book.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.utils.convertTimeAgoCommentVideoAudio
import com.zalvivio.core.utils.loadAvatar
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.RatingReviewModel
import mam.reader.ilibrary.databinding.ItemBookDetailReviewBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class BookDetailReviewAdapter : BaseRecyclerAdapter() {

    companion object {
    }

    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ItemBookDetailReviewBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return ReviewBookViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ReviewBookViewHolder is ever created, so this is the only branch. Every item in
        // data must be a RatingReviewModel.Data, or the cast throws ClassCastException.
        when (holder) {
            is ReviewBookViewHolder -> {
                // The click listener is attached again on every bind, so a recycled holder always
                // reports through the current onClickListener.
                holder.itemClick(onClickListener)
                val item = data[position]
                holder.bind(item as RatingReviewModel.Data)
            }
        }
    }

    class ReviewBookViewHolder(private val itemBookDetailReviewBinding: ItemBookDetailReviewBinding) :
        RecyclerView.ViewHolder(itemBookDetailReviewBinding.root) {
        fun bind(item: RatingReviewModel.Data) {

            itemBookDetailReviewBinding.tvDateBookDetailReview.text = convertTimeAgoCommentVideoAudio(item.createdAt)
            itemBookDetailReviewBinding.tvUsernameBookDetailReview.text = item.sender.name
            itemBookDetailReviewBinding.tvCommentBookDetailReview.text = item.ratingComment
            itemBookDetailReviewBinding.rbRatingBookDetailReview.rating = item.ratingLevel

            loadAvatar(item.sender.avatarUrl, itemBookDetailReviewBinding.ivAvatarBookDetailReview, item.sender.name)
        }

        fun itemClick(listener: OnClickListener) {
            itemView.setOnClickListener {
                // bindingAdapterPosition is read when the tap happens, not when the row is bound,
                // so it follows later moves. It is -1 (NO_POSITION) if the holder has already been
                // detached.
                listener.onClick(bindingAdapterPosition, 0)
            }
        }
    }
}
