/*
 * Shows video history items as rows with a thumbnail, title and duration, one per MediaModel in
 * the base adapter's data list. Tapping a row starts VideoDetailWithExoAct from the application
 * context. The intent carries the media and epustaka ids and a from_history flag, and adds the
 * saved progress only when the list belongs to the signed-in user.
 */
package mam.reader.ilibrary.profile.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.utils.secondsToTime
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.MediaModel

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemProfileInfoVideoBinding
import mam.reader.ilibrary.video.VideoDetailWithExoAct

/**
 * userId is compared with the stored "user_id" on each tap to decide whether playback progress is
 * passed along.
 */
class VideoAdapter(private val userId: String) : BaseRecyclerAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemProfileInfoVideoBinding = ItemProfileInfoVideoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VideoViewHolder(itemProfileInfoVideoBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast runs before the holder check, so an item that is not a MediaModel throws here.
        val mediaModel = data[position] as MediaModel
        if (holder is VideoViewHolder) {
            loadImage(
                holder.itemView.context, mediaModel.mediaThumbnailUrl,
                holder.avatar,
                R.drawable.ic_moco_placeholder_video,
                holder.progress
            )
            holder.title.text = mediaModel.mediaTitle

            // A duration of 0 or null hides the label; INVISIBLE rather than GONE keeps its space
            // in the layout. A value such as 125 is passed to secondsToTime for display.
            if (mediaModel.mediaDuration == 0 || mediaModel.mediaDuration == null) {
                holder.duration.visibility = View.INVISIBLE
            } else {
                holder.duration.visibility = View.VISIBLE
                holder.duration.text = secondsToTime(mediaModel.mediaDuration ?: 0)
            }

            holder.itemView.setOnClickListener {
                val intent = Intent(MocoApp.appContext, VideoDetailWithExoAct::class.java)
                intent.putExtra("media_id", mediaModel.collectionId)
                intent.putExtra("epustaka_id", mediaModel.epustakaId)
                intent.putExtra("from_history", true)
                if (userId == PreferenceManager.getInstance().getString("user_id", "")) {
                    intent.putExtra("media_current_progress", mediaModel.progress)
                }
                // Starting an activity from a non-Activity context such as the application context
                // requires FLAG_ACTIVITY_NEW_TASK.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                MocoApp.appContext.startActivity(intent)
            }
        }
    }

    class VideoViewHolder(itemProfileInfoVideoBinding: ItemProfileInfoVideoBinding) :
        RecyclerView.ViewHolder(itemProfileInfoVideoBinding.root) {
        val avatar: ImageView
        val duration: TextView
        val title: TextView
        val progress: View

        /**
         * Views are looked up once per holder here, so every bind reuses the same references.
         */
        init {
            avatar = itemProfileInfoVideoBinding.ivCoverVideoProfileInfo
            duration = itemProfileInfoVideoBinding.tvTimeVideoProfileInfo
            title = itemProfileInfoVideoBinding.tvTitleVideoProfileInfo
            progress = itemProfileInfoVideoBinding.videoItemProgressProfileInfo.progressCoverSmall
        }
    }
}
