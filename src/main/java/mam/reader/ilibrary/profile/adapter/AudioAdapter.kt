/*
 * Binds MediaModel items from the base adapter's data to audio rows that show a thumbnail, a title
 * and an optional duration. A tap opens AudioDetailWithExoAct with the media and epustaka ids and
 * from_history set. The saved playback progress is added only when the adapter's userId matches
 * the user_id stored in PreferenceManager.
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
import mam.reader.ilibrary.audio.AudioDetailWithExoAct
import mam.reader.ilibrary.databinding.ItemProfileInfoAudioBinding

/**
 * userId decides whether a tap passes progress on; it is compared with the stored user_id.
 */
class AudioAdapter(private val userId: String) : BaseRecyclerAdapter() {

    class AudioViewHolder(private val itemProfileInfoAudioBinding: ItemProfileInfoAudioBinding) :
        RecyclerView.ViewHolder(itemProfileInfoAudioBinding.root) {
        val avatar: ImageView = itemProfileInfoAudioBinding.audioItemIvcoverSelfProfileInfo
        val duration: TextView = itemProfileInfoAudioBinding.audioItemTvTimeSelf
        val title: TextView = itemProfileInfoAudioBinding.audioItemTvTittleSelf
        /**
         * Progress view handed to loadImage together with the placeholder drawable.
         */
        val progress: View = itemProfileInfoAudioBinding.audioItemProgressSelf.progressCoverSmall
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AudioViewHolder(
            ItemProfileInfoAudioBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast runs before the holder check, so every item in getData() must be a MediaModel.
        val model = getData()[position] as MediaModel
        if (holder is AudioViewHolder) {
            loadImage(
                holder.itemView.context,
                model.mediaThumbnailUrl,
                holder.avatar,
                R.drawable.ic_moco_placeholder_audio,
                holder.progress
            )
            holder.title.text = model.mediaTitle
            // Duration text is written only when mediaDuration is present; it is converted to an
            // Int for secondsToTime.
            if (model.mediaDuration != null) {
                holder.duration.text = secondsToTime(model.mediaDuration!!.toInt())
            }
            holder.itemView.setOnClickListener {
                // Uses the application context rather than the row's context.
                val intent = Intent(MocoApp.appContext, AudioDetailWithExoAct::class.java)
                intent.putExtra("media_id", model.collectionId)
                intent.putExtra("epustaka_id", model.epustakaId)
                intent.putExtra("from_history", true)
                // Progress is only resumed for the logged-in user's own history
                if (userId.equals(PreferenceManager.getInstance()
                        .getString("user_id", "")
                    )
                ) intent.putExtra(
                    "media_current_progress",
                    model.progress
                )
                // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK,
                // or startActivity throws.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                MocoApp.appContext.startActivity(intent)
            }
        }
    }
}
