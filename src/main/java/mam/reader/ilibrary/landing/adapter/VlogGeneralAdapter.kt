/*
 * Shows a list of video items, each with a thumbnail, title and formatted date, and uses a
 * load-more footer row for any other view type. Binding a video row gets a MediaLocalViewModel
 * scoped to the hosting activity. It then observes the locally stored playback record for that
 * item's id and fills a progress bar from it. Row clicks go to a shared OnClickListener with the
 * row's position. Each holder casts its context to FragmentActivity, so the adapter must be used
 * inside one.
 */
package mam.reader.ilibrary.landing.adapter

import android.content.Context
import android.view.LayoutInflater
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

class VlogGeneralAdapter : BaseRecyclerAdapter() {

    /**
     * Must be assigned before the first video row binds, because every bind reads it.
     */
    lateinit var onClickListener: OnClickListener

    companion object {
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // View type -1 is a video item; any other type is the load-more footer
        return if (viewType == -1) {
            val itemVlogMoreVideoBinding: ItemVlogMoreVideoBinding = ItemVlogMoreVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            VlogGeneralHolder(itemVlogMoreVideoBinding, parent.context)
        } else {
            val binding = ItemLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LoadMoreViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VlogGeneralHolder) {
            // Only video holders get data; the footer holder is never bound. The cast requires
            // every video position to hold a MediaModel.
            val model = data[position] as MediaModel
            holder.bind(model)
            // The listener is set again on each bind, so a recycled view keeps calling the current
            // listener.
            holder.initOnclick(onClickListener)
        }
    }


    class LoadMoreViewHolder(itemLoadMoreBinding: ItemLoadMoreBinding) :
        RecyclerView.ViewHolder(itemLoadMoreBinding.root) {


    }

    class VlogGeneralHolder(
        val itemVLogMoreVideoBinding: ItemVlogMoreVideoBinding,
        private val context: Context) : RecyclerView.ViewHolder(itemVLogMoreVideoBinding.root) {
        private lateinit var mediaLocalViewModel : MediaLocalViewModel
        /**
         * Keeps the LiveData observed for the current item, so the next bind can detach its
         * observer.
         */
        private var progressMedia: LiveData<*>? = null

        fun bind(videoMoreItem: MediaModel){

                loadImage(
                    videoMoreItem.mediaThumbnailUrl,
                    itemVLogMoreVideoBinding.ivVLogVideoCover,
                    R.drawable.ic_moco_placeholder_video
                )

                itemVLogMoreVideoBinding.tvVLogVideoTitle.text = videoMoreItem.mediaTitle
                // createdAt must be non-null for every item bound here.
                itemVLogMoreVideoBinding.tvVLogHasTag.text = videoMoreItem.createdAt!!.parseDate(1, 4, false)

                // Runs on every bind; each rebind replaces the previous progress observer.
                setupViewModel()
                getProgressMedia(videoMoreItem.id.toString())

        }

        fun initOnclick(onClickListener: OnClickListener) {

                itemView.setOnClickListener {
                    // The position is read when the click happens, not at bind time, so it follows
                    // any moves since binding.
                    onClickListener.onClick(bindingAdapterPosition, 1)
                }

        }

        private fun setupViewModel() {
            // Scoping the provider to the activity gives all holders the same MediaLocalViewModel
            // instance.
            mediaLocalViewModel = ViewModelProvider(context as FragmentActivity)[MediaLocalViewModel::class.java]
        }

        private fun getProgressMedia(id: String) {
            // The observer of the previous bind is dropped and the bar cleared before the new id
            // is observed with the activity as owner.
            progressMedia?.removeObservers(context as FragmentActivity)
            itemVLogMoreVideoBinding.pbItemVLog.progress = 0
            runBlocking {
                var mediaLocalModel: MediaTable? = null
                mediaLocalViewModel.selectMedia(id).also { progressMedia = it }.observe(context as FragmentActivity) {
                    mediaLocalModel = it
                    if (it != null) {
                        // Emissions for a record with another id are ignored. A null record leaves
                        // the bar at the 0 set above.
                        if (id == it.id) {
                            // Missing values fall back to 0. For example, a max of 120 and a
                            // current value of 30 show the bar a quarter full.
                            itemVLogMoreVideoBinding.pbItemVLog.max = mediaLocalModel?.mediaMaxProgressPlay?.toInt() ?: 0
                            itemVLogMoreVideoBinding.pbItemVLog.progress = mediaLocalModel?.mediaCurrentProgressPlay?.toInt() ?: 0
                        }
                    }
                }
            }
        }
    }
}
