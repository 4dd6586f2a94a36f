/*
 * Lists audio items with title, formatted duration and cover. Rows are inflated once. Each bind
 * then re-attaches the shared click listener and casts the data entry at that position to
 * MediaModel. onClickListener is lateinit and has to be set before any row is bound.
 */
package mam.reader.ilibrary.epustaka.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.utils.secondsToTime
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.MediaModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemRelatedAudioBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class EPustakaAudioAdapter : BaseRecyclerAdapter() {

    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AudioViewHolder(
            ItemRelatedAudioBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is AudioViewHolder) {
            holder.itemClick(onClickListener)
            // Any data entry that is not a MediaModel makes this cast throw ClassCastException.
            holder.bind(data.get(position) as MediaModel);
        }
    }

    class AudioViewHolder(private val itemRelatedAudioBinding: ItemRelatedAudioBinding) :
        RecyclerView.ViewHolder(itemRelatedAudioBinding.root) {
        fun bind(item: MediaModel) {
            with(itemRelatedAudioBinding) {
                tvTitle.text = item.mediaTitle
                // A null mediaDuration is formatted as 0 seconds rather than hidden, so the time
                // label is always filled.
                tvTime.text = secondsToTime(item.mediaDuration ?: 0);
                // The load also receives the book placeholder drawable and the small progress view
                // nested in progressRelatedAudio.
                loadImage(root.context, item.mediaThumbnailUrl, ivCover, R.drawable.ic_moco_placeholder_book, progressRelatedAudio.progressCoverSmall)
            }
        }

        fun itemClick(listener: OnClickListener) {
            itemRelatedAudioBinding.root.setOnClickListener {
                // bindingAdapterPosition is taken at tap time, so the reported position matches
                // the row's current place in the list.
                listener.onClick(bindingAdapterPosition, 1);
            }
        }

    }
}
