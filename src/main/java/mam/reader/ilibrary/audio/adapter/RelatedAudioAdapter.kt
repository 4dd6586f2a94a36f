/*
 * Shows related audio items as a single-type RecyclerView list, with each row built from a
 * MediaModel in the base adapter's data. onBindViewHolder sets the tap handler first and then
 * fills the title and thumbnail. A tap sends the row's current adapter position and OPEN_DETAIL as
 * the click type to the shared onClickListener, which must be set before binding.
 */
package mam.reader.ilibrary.audio.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.MediaModel

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemRelatedAudioBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class RelatedAudioAdapter : BaseRecyclerAdapter() {

    class RelatedAudioHolder(private val itemRelatedAudioBinding: ItemRelatedAudioBinding) :
        RecyclerView.ViewHolder(itemRelatedAudioBinding.root) {
        fun bind(item: MediaModel) {
            itemRelatedAudioBinding.apply {
                tvTitle.text = item.mediaTitle
                // The time label is hidden on every row, so a recycled view never shows it.
                tvTime.visibility = View.GONE
                root.context.loadImage(
                    item.mediaThumbnailUrl,
                    ivCover,
                    R.drawable.ic_moco_placeholder_audio,
                    progressRelatedAudio.progressCoverSmall
                )
            }
        }

        fun itemClick(listener: OnClickListener){
            itemRelatedAudioBinding.root.setOnClickListener {
                listener.onClick(bindingAdapterPosition,OPEN_DETAIL)
            }
        }
    }

    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type gets the same holder, so viewType is ignored.
        return RelatedAudioHolder(
            ItemRelatedAudioBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RelatedAudioHolder) {
            holder.itemClick(onClickListener)
            // The cast assumes every data entry is a MediaModel; any other type throws
            // ClassCastException.
            holder.bind(getData()[position] as MediaModel)
        }
    }

    companion object {
        // Click type passed to the listener when a related item is tapped
        const val OPEN_DETAIL = -1
    }
}
