/*
 * Fills a RecyclerView with audio media rows, and builds a load-more row for any view type other
 * than ITEM_MEDIA. onCreateViewHolder picks the holder by view type. onBindViewHolder fills only
 * media holders, casting each entry of the base adapter's data to MediaModel. Tapping a media row
 * sends its adapter position and type 1 to the shared onClickListener, so that listener must be
 * set before the first media row is bound.
 */
package mam.reader.ilibrary.audio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.MediaModel

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemLoadMoreBinding
import mam.reader.ilibrary.databinding.ItemPodcastMoreAudioBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class AudioMoreAdapter : BaseRecyclerAdapter() {
    class AudioMoreHolder(private val itemPodCastMoreAudioBinding: ItemPodcastMoreAudioBinding, private val context: Context) :
        RecyclerView.ViewHolder(itemPodCastMoreAudioBinding.root) {
        fun bind(audioMoreItem: MediaModel) {
            itemPodCastMoreAudioBinding.apply {
                root.context.run {
                    // The thumbnail loads through the core loadImage extension, which gets the
                    // audio placeholder and the row's small cover progress view.
                    loadImage(
                        audioMoreItem.mediaThumbnailUrl,
                        ivAudioCover, R.drawable.ic_moco_placeholder_audio,
                        pbLoading.progressCoverSmall
                    )
                }
                tvAudioTitle.text = audioMoreItem.mediaTitle
                // The publisher text is cleared on every bind, so a recycled row never keeps text
                // from an earlier item.
                tvAudioPublisher.text = ""
            }
        }

        fun initOnclick(onClickListener: OnClickListener) {
            itemView.setOnClickListener {
                // The position is read at tap time, not at bind time, so it follows any later
                // inserts or moves.
                onClickListener.onClick(bindingAdapterPosition, 1)
            }
        }
    }

    class  LoadMoreHolder(view: View) : RecyclerView.ViewHolder(view)

    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_MEDIA) {
            val podCastMoreAudioBinding = ItemPodcastMoreAudioBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            AudioMoreHolder(podCastMoreAudioBinding, parent.context)
        }else {
            val loadMoreBinding = ItemLoadMoreBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            LoadMoreHolder(loadMoreBinding.root)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AudioMoreHolder) {
            // Entries at media positions must be MediaModel, or the cast throws. Load-more holders
            // get no binding at all.
            holder.bind(getData()[position] as MediaModel)
            holder.initOnclick(onClickListener)
        }
    }

    companion object {
        // View type of a media row; any other type shows the load-more row
        const val ITEM_MEDIA = -1
    }
}
