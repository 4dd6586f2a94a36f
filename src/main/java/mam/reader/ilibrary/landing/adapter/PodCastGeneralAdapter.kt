/*
 * Builds podcast grid rows and load-more rows for a RecyclerView fed from BaseRecyclerAdapter's
 * data list. onCreateViewHolder works out a cover height from the parent width and hands it to
 * each podcast holder. onBindViewHolder fills a podcast row's title and cover and wires its click
 * listener. The holder then observes the locally stored playback record for that media id through
 * an activity-scoped MediaLocalViewModel, so the row's progress bar follows saved play progress.
 */
package mam.reader.ilibrary.landing.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.utils.setRoundedOnImageView
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.MediaModel
import com.zalvivio.ilibrarycore.model.local.MediaTable

import kotlinx.coroutines.runBlocking

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemLoadMoreBinding
import mam.reader.ilibrary.databinding.ItemPodcastGeneralBinding
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.localdb.viewmodel.MediaLocalViewModel

class PodCastGeneralAdapter : BaseRecyclerAdapter() {

    /**
     * Cover height in pixels. It is recomputed on every onCreateViewHolder and copied into each
     * AudioMoreHolder, so a row keeps the value from when it was created.
     */
    private var h: Int = 0

    /**
     * Must be assigned before any podcast row is bound, because onBindViewHolder reads it for
     * every AudioMoreHolder.
     */
    lateinit var onClickListener: OnClickListener

    companion object {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        h = resizePodCastCover(parent)
        // A view type of -1 gets the podcast row; every other view type gets the load-more row.
        return if (viewType == -1) {
            val itemPodCastBinding = ItemPodcastGeneralBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            AudioMoreHolder(itemPodCastBinding, parent.context, h)
        } else {
            val itemLoadMoreBinding = ItemLoadMoreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            val itemView = itemLoadMoreBinding.root
            LoadMoreHolder(itemView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only podcast rows are bound; a LoadMoreHolder shows its layout unchanged.
        when (holder) {
            is AudioMoreHolder -> {
                // The data entry at a podcast position is expected to be a MediaModel; any other
                // type throws ClassCastException.
                val podCastItem = data[position] as MediaModel
                holder.bind(podCastItem)
                holder.initOnclick(onClickListener)
            }
        }
    }

    private fun resizePodCastCover(parent: ViewGroup): Int {
        // Half the parent's width minus 16 pixels: for example, a 720-pixel-wide list gives 720 /
        // 2 - 16 = 344.
        return (parent.width / 2) - (16)
    }

    class AudioMoreHolder(
        val itemPodCastBinding: ItemPodcastGeneralBinding,
        private val context: Context,
        private var h: Int
    ) :
        RecyclerView.ViewHolder(itemPodCastBinding.root) {

        private lateinit var mediaLocalViewModel: MediaLocalViewModel

        private var progressMedia: LiveData<*>? = null

        fun bind(podCastItem: MediaModel) {
            itemPodCastBinding.ivCoverItemPodcast.layoutParams.height = h
            itemPodCastBinding.ivCoverItemPodcast.setRoundedOnImageView(
                context.resources.getDimension(R.dimen.distance_10dp),
                2
            )
            // A null or empty thumbnail URL switches the cover to FIT_XY before loading, which
            // stretches whatever loadImage places in the view.
            if (podCastItem.mediaThumbnailUrl.isNullOrEmpty()) {
                itemPodCastBinding.ivCoverItemPodcast.scaleType = ImageView.ScaleType.FIT_XY
            }
            itemPodCastBinding.root.context.loadImage(
                podCastItem.mediaThumbnailUrl,
                itemPodCastBinding.ivCoverItemPodcast,
                R.drawable.ic_moco_placeholder_audio,
                itemPodCastBinding.pbItemPodcast
            )
            itemPodCastBinding.tvTitleItemPodcast.text = podCastItem.mediaTitle
            // The view model is resolved on every bind. ViewModelProvider on the same activity
            // returns the same instance, so all rows share one MediaLocalViewModel.
            setupViewModel()
            getProgressMedia(podCastItem.id.toString())
        }

        fun initOnclick(onClickListener: OnClickListener) {
            itemView.setOnClickListener {
                // Reports the holder's adapter position as read at click time, not at bind time,
                // together with type 1.
                onClickListener.onClick(bindingAdapterPosition, 1)
            }
        }

        private fun setupViewModel() {
            // Requires the holder's context to be a FragmentActivity; any other Context fails the
            // cast.
            mediaLocalViewModel = ViewModelProvider(context as FragmentActivity).get(
                MediaLocalViewModel::class.java
            )
        }

        private fun getProgressMedia(id: String) {
            // Each bind drops the observer left by the previous bind and clears the progress
            // before observing the new id; the id check below keeps mismatched rows from being
            // written.
            progressMedia?.removeObservers(context as FragmentActivity)
            itemPodCastBinding.pbItemPodcast.progress = 0
            runBlocking {
                var mediaLocalModel: MediaTable? = null
                // The returned LiveData is kept in progressMedia so the next bind can detach it.
                // Observation is tied to the activity's lifecycle, not to the row's.
                mediaLocalViewModel.selectMedia(id).also { progressMedia = it }.observe((context as FragmentActivity)) {
                    mediaLocalModel = it
                    if (mediaLocalModel != null) {
                        if (id == mediaLocalModel?.id) {
                            // Max and progress each fall back to 0 when the stored value is null.
                            // For example, a stored max of 300 and a current value of 120 show the
                            // bar 40% full.
                            itemPodCastBinding.pbItemPodcast.max =
                                mediaLocalModel?.mediaMaxProgressPlay?.toInt() ?: 0
                            itemPodCastBinding.pbItemPodcast.progress =
                                mediaLocalModel?.mediaCurrentProgressPlay?.toInt() ?: 0
                        }
                    }
                }
            }
        }
    }

    class LoadMoreHolder(view: View) : RecyclerView.ViewHolder(view)
}
