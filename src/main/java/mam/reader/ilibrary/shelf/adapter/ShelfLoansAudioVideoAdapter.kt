/*
 * Shows audio or video entries in the shared loan row layout, taking the media kind from the
 * adapter-wide loadType rather than from each item. Each regular row shows the matching frame and
 * a progress bar whose maximum comes from the duration and whose value is the item's progress. It
 * also loads a thumbnail and sets the title and a percentage label. A separate load-more row type
 * is never bound. onBindViewHolder binds first and then attaches handlers, and taps reach
 * onClickListener with the row position and a code that differs for the audio cover, the video
 * cover and the options button.
 */
package mam.reader.ilibrary.shelf.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.utils.setPercentageDuration
import com.zalvivio.core.utils.setSecondsToMilliSeconds
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.MediaModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemLoadMoreBinding
import mam.reader.ilibrary.databinding.ItemShelfLoanBinding
import mam.reader.ilibrary.interfaces.OnClickListener

/**
 * loadType is fixed for the adapter and passed into every bind, so all rows in one list use the
 * same frame.
 */
class ShelfLoansAudioVideoAdapter(private val loadType: Int) :
    BaseRecyclerAdapter() {

    /**
     * Must be assigned before a regular row is bound, because onBindViewHolder reads it for each
     * Holder.
     */
    lateinit var onClickListener: OnClickListener

    companion object {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        // view type -1 is a regular item; any other type is the load-more row
        return if (viewType == -1) {
            Holder(
                ItemShelfLoanBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
            )
        } else {
            LoadMoreHolder(
                ItemLoadMoreBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is Holder -> {
                // Every data entry at a regular row's position is cast to MediaModel.
                holder.bind(data[position] as MediaModel, loadType)
                holder.itemClick(onClickListener)
            }
        }
    }

    class Holder constructor(private val itemShelfLoanBinding: ItemShelfLoanBinding) :
        RecyclerView.ViewHolder(itemShelfLoanBinding.root) {
        fun bind(item: MediaModel, loadType: Int) {
            // 201 is the audio load type; anything else is shown as video
            if (loadType == 201) {
                // All four frames are set on every bind because the layout is shared and holders
                // are recycled.
                itemShelfLoanBinding.frameLayoutBook.visibility = View.GONE
                itemShelfLoanBinding.frameLayoutAudio.visibility = View.VISIBLE
                itemShelfLoanBinding.frameLayoutVideo.visibility = View.GONE
                itemShelfLoanBinding.frameLayoutArticle.visibility = View.GONE

                // A null duration is treated as 0 before setSecondsToMilliSeconds gives the bar's
                // maximum.
                itemShelfLoanBinding.pbAudioView.max =
                    (item.mediaDuration?.toLong() ?: 0L).setSecondsToMilliSeconds()

                // progress is truncated to Int both here and in the percentage calculation below.
                itemShelfLoanBinding.pbAudioView.progress = item.progress.toInt()

                itemShelfLoanBinding.root.context.loadImage(
                    item.mediaThumbnailUrl,
                    itemShelfLoanBinding.ivAudioCover,
                    R.drawable.ic_moco_placeholder_audio,
                    itemShelfLoanBinding.pbAudio.llPbCoverSmall
                )

            } else {
                itemShelfLoanBinding.frameLayoutBook.visibility = View.GONE
                itemShelfLoanBinding.frameLayoutAudio.visibility = View.GONE
                itemShelfLoanBinding.frameLayoutVideo.visibility = View.VISIBLE
                itemShelfLoanBinding.frameLayoutArticle.visibility = View.GONE

                itemShelfLoanBinding.pbVideoView.max =
                    (item.mediaDuration?.toLong() ?: 0L).setSecondsToMilliSeconds()

                itemShelfLoanBinding.pbVideoView.progress = item.progress.toInt()

                itemShelfLoanBinding.root.context.loadImage(
                    item.mediaThumbnailUrl,
                    itemShelfLoanBinding.ivVideoCover,
                    R.drawable.ic_moco_placeholder_video,
                    itemShelfLoanBinding.pbVideo.llPbCoverSmall
                )
            }

            // Only the first row shows vPositionZero; the else branch clears state left by a
            // recycled holder.
            if (bindingAdapterPosition == 0) {
                itemShelfLoanBinding.vPositionZero.visibility = View.VISIBLE
            } else {
                itemShelfLoanBinding.vPositionZero.visibility = View.GONE
            }

            itemShelfLoanBinding.tvTitle.text = item.mediaTitle
            if(item.mediaDuration!=null){
                if(item.mediaDuration == 0){
                    itemShelfLoanBinding.tvProgress.visibility = View.GONE
                    itemShelfLoanBinding.pbVideoView.visibility = View.GONE
                    itemShelfLoanBinding.pbAudioView.visibility = View.GONE
                }
            }else{
                itemShelfLoanBinding.tvProgress.visibility = View.GONE
                itemShelfLoanBinding.pbVideoView.visibility = View.GONE
                itemShelfLoanBinding.pbAudioView.visibility = View.GONE
            }

            // The final visibility of the label and both bars depends on progress alone. A
            // progress of 0 hides all three. Any other value shows them and fills the label with
            // setPercentageDuration(progress, duration) plus "%", passing a null duration as 0.
            if(item.progress.toInt() !=0){
                itemShelfLoanBinding.tvProgress.visibility = View.VISIBLE
                itemShelfLoanBinding.pbVideoView.visibility = View.VISIBLE
                itemShelfLoanBinding.pbAudioView.visibility = View.VISIBLE
                itemShelfLoanBinding.tvProgress.text =
                    MocoApp.appContext.getString(R.string.label_play_progress , setPercentageDuration(item.progress.toInt() , item.mediaDuration?.toInt() ?: 0 ) + "%")

            }else{
                itemShelfLoanBinding.tvProgress.visibility = View.GONE
                itemShelfLoanBinding.pbVideoView.visibility = View.GONE
                itemShelfLoanBinding.pbAudioView.visibility = View.GONE
            }

            // Media rows never show the remaining-time view.
            itemShelfLoanBinding.tvRemainingTime.visibility = View.GONE
        }

        fun itemClick(listener: OnClickListener) {
            // Both cover listeners are attached whatever the loadType; the audio cover reports 18,
            // the video cover 19 and the options button 20.
            itemShelfLoanBinding.ivAudioCover.setOnClickListener {
                listener.onClick(
                    bindingAdapterPosition,
                    18
                )
            }
            itemShelfLoanBinding.ivVideoCover.setOnClickListener {
                listener.onClick(
                    bindingAdapterPosition,
                    19
                )
            }

            itemShelfLoanBinding.ivMoreOption.setOnClickListener {
                listener.onClick(bindingAdapterPosition, 20)
            }
        }
    }

    class LoadMoreHolder constructor(itemLoadMoreBinding: ItemLoadMoreBinding) :
        RecyclerView.ViewHolder(itemLoadMoreBinding.root)
}
