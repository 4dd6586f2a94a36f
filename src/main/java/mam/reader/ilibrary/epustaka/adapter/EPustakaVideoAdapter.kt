/*
 * Shows video items with title, duration and thumbnail. Each bind attaches the lateinit click
 * listener, which must be set beforehand, and fills the row from the MediaModel at that position.
 * The time label is only shown when the media has a non-zero duration.
 */
package mam.reader.ilibrary.epustaka.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.utils.secondsToTime
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.MediaModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemRelatedVideoBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class EPustakaVideoAdapter : BaseRecyclerAdapter() {

    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VideoViewHolder(
            ItemRelatedVideoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is VideoViewHolder) {
            holder.itemClick(onClickListener)
            // Any data entry that is not a MediaModel makes this cast throw ClassCastException.
            holder.bind(data.get(position) as MediaModel);
        }
    }

    class VideoViewHolder(private val itemRelatedVideoBinding: ItemRelatedVideoBinding) :
        RecyclerView.ViewHolder(itemRelatedVideoBinding.root) {
        fun bind(item: MediaModel) {
            with(itemRelatedVideoBinding) {
                tvTitle.text = item.mediaTitle

                // Null and 0 both count as having no duration. For example, a duration of 0 hides
                // the label instead of showing a zero time.
                if(item.mediaDuration != 0 && item.mediaDuration != null) {
                    tvTime.visibility = View.VISIBLE
                    tvTime.text = secondsToTime(item.mediaDuration!!);
                } else {
                    // INVISIBLE rather than GONE keeps the label's space, so rows with and without
                    // a duration keep the same layout. Visibility is set in both branches because
                    // a recycled row may still carry the previous item's state.
                    tvTime.visibility = View.INVISIBLE
                }

                loadImage(root.context, item.mediaThumbnailUrl, ivCover, R.drawable.ic_moco_placeholder_book, progressRelatedVideo.progressCoverSmall)
            }
        }

        fun itemClick(listener: OnClickListener) {
            itemRelatedVideoBinding.root.setOnClickListener {
                // bindingAdapterPosition is read at tap time, so the reported position reflects
                // the row's current place. It is RecyclerView.NO_POSITION if the holder no longer
                // represents an item.
                listener.onClick(bindingAdapterPosition, 1);
            }
        }

    }
}
