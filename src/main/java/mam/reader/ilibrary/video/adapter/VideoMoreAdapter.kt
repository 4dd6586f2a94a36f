/*
 * Adapter that shows media items as video cards (cover image, title, formatted date) and uses a
 * plain load-more row for every other view type. onCreateViewHolder picks the holder by view type,
 * and onBindViewHolder fills only video cards and attaches the shared click listener. On each
 * bind, a video card fetches a view model scoped to the hosting activity and observes that item's
 * stored playback progress. Before adding the new observer, it drops the observers left by its
 * previous bind.
 */
package mam.reader.ilibrary.video.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.utils.parseDate
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.MediaModel
import com.zalvivio.ilibrarycore.model.local.MediaTable
import kotlinx.coroutines.runBlocking
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemLoadMoreBinding
import mam.reader.ilibrary.databinding.ItemVlogMoreVideoBinding
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.localdb.viewmodel.MediaLocalViewModel

class VideoMoreAdapter : BaseRecyclerAdapter() {

    companion object;

    /**
     * Must be assigned before the first video card binds, otherwise the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickListener: OnClickListener


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            -1 -> {
                val binding =
                    ItemVlogMoreVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                VideoMoreHolder(binding, parent.context)
            }
            else -> {
                val loadMoreHolder = ItemLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent,false)
                LoadMoreHolder(loadMoreHolder.root)
            }

        }
    }

    /**
     * Load-more rows get no binding. A non-MediaModel entry at a video-card position throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VideoMoreHolder -> {
                holder.bind(data[position] as MediaModel)
                holder.initOnclick(onClickListener)
            }
        }
    }

    class LoadMoreHolder(view: View) : RecyclerView.ViewHolder(view)

    class VideoMoreHolder(val itemVLogMoreVideoBinding: ItemVlogMoreVideoBinding,private val context: Context) :
        RecyclerView.ViewHolder(itemVLogMoreVideoBinding.root) {

        private lateinit var mediaLocalViewModel: MediaLocalViewModel
        /**
         * Keeps the LiveData observed by the last bind so that a recycled holder can detach from
         * it before it shows another item.
         */
        private var progressLiveData: LiveData<*>? = null
        fun bind(videoMoreItem: MediaModel) {
            videoMoreItem.mediaThumbnailUrl.loadImage(
                itemVLogMoreVideoBinding.ivVLogVideoCover,
                R.drawable.ic_moco_placeholder_video
            )
            itemVLogMoreVideoBinding.tvVLogVideoTitle.text = videoMoreItem.mediaTitle
            itemVLogMoreVideoBinding.tvVLogHasTag.text =
                videoMoreItem.createdAt!!.parseDate(1, 4, false)

            setupViewModel()
            getProgressMedia(videoMoreItem.id.toString())
        }

        fun initOnclick(onClickListener: OnClickListener){
            // The position is read when the click happens, not when it is bound, so it stays
            // correct after items shift.
            itemView.setOnClickListener { onClickListener.onClick(bindingAdapterPosition,1) }
        }

        private fun setupViewModel(){
            // The context must be a FragmentActivity, or the cast throws. Every holder in that
            // activity gets the same view model instance.
            mediaLocalViewModel = ViewModelProvider(context as FragmentActivity).get(MediaLocalViewModel::class.java)
        }

        private fun getProgressMedia(id: String) {
            var mediaLocalModel: MediaTable? = null
            // Resetting to 0 keeps a recycled row from showing the previous item's bar until the
            // stored row arrives.
            itemVLogMoreVideoBinding.pbItemVLog.progress = 0
            progressLiveData?.removeObservers(context as FragmentActivity)
            // The calling thread waits inside runBlocking until selectMedia returns.
            runBlocking {
                // Each bind replaces the previous observer with one keyed to the activity lifecycle;
                // the id check below skips rows whose stored id differs.
                val liveData = mediaLocalViewModel.selectMedia(id)
                progressLiveData = liveData
                liveData.observe(context as FragmentActivity){ mediaDb ->
                    mediaLocalModel = mediaDb
                    if(mediaDb != null && id == mediaLocalModel?.id){
                        // A null value falls back to 0. For example, max 120000 and current 30000
                        // fill a quarter of the bar.
                        itemVLogMoreVideoBinding.pbItemVLog.max = mediaLocalModel?.mediaMaxProgressPlay?.toInt()?: 0
                        itemVLogMoreVideoBinding.pbItemVLog.progress = mediaLocalModel?.mediaCurrentProgressPlay?.toInt()?: 0
                    }

                }
            }

        }
    }

}
