/*
 * Binds related-video rows, one ItemRelatedVideoBinding per row, each filled from the base
 * adapter's data entry cast to MediaModel. onBindViewHolder first attaches the tap handler and
 * then fills the title, the duration and the cover image. A tap sends the row's adapter position
 * and -1 to onClickListener. That means onClickListener must be assigned before the first row is
 * bound.
 */
package mam.reader.ilibrary.video.adapter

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

class RelatedVideoAdapter : BaseRecyclerAdapter() {

    /**
     * Must be set before binding; onBindViewHolder reads it for every row and throws
     * UninitializedPropertyAccessException if it is still unset.
     */
    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemRelatedVideoBinding.inflate(inflater, parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is Holder) {
            holder.itemClick(onClickListener)
            holder.bind(data[position] as MediaModel)
        }
    }

    companion object {}

    class Holder(private val itemRelatedVideoBinding: ItemRelatedVideoBinding) :
        RecyclerView.ViewHolder(itemRelatedVideoBinding.root) {

        fun bind(item: MediaModel) {
            itemRelatedVideoBinding.tvTitle.text = item.mediaTitle
            // A duration of null or 0 hides the time. INVISIBLE keeps the label's layout space,
            // unlike GONE.
            if (item.mediaDuration != 0 && item.mediaDuration != null) {
                itemRelatedVideoBinding.tvTime.visibility = View.VISIBLE
                itemRelatedVideoBinding.tvTime.text = item.mediaDuration!!.secondsToTime()
            } else {
                itemRelatedVideoBinding.tvTime.visibility = View.INVISIBLE
            }

            itemRelatedVideoBinding.root.context.loadImage(
                item.mediaThumbnailUrl,
                itemRelatedVideoBinding.ivCover, R.drawable.ic_moco_placeholder_video,
                itemRelatedVideoBinding.progressRelatedVideo.llPbCoverSmall
            )
        }

        fun itemClick(listener: OnClickListener) {
            itemView.setOnClickListener {
                // bindingAdapterPosition is read at tap time, so it gives the row's current
                // position, not the one it had when bound.
                listener.onClick(bindingAdapterPosition, -1)
            }
        }
    }
}
