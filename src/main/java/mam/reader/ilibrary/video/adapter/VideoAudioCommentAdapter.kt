/*
 * Shows top-level comments on a video or audio item, one ItemCommentVideoAudioBinding row per
 * Comment from the base adapter's data. Each bind first attaches click handlers that report the
 * row position plus an action code to onClickListener, then fills the date, sender name, text and
 * avatar. The row shows either the edit/delete controls or a report flag. This depends on whether
 * the sender id equals the "user_id" string stored in PreferenceManager. A reply counter appears
 * only when the reply count is not zero.
 */
package mam.reader.ilibrary.video.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.convertTimeAgoCommentVideoAudio
import com.zalvivio.core.utils.loadAvatar
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.Comment
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemCommentVideoAudioBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class VideoAudioCommentAdapter : BaseRecyclerAdapter() {

    /**
     * Required before binding; every handler attached in Holder.itemClick calls it.
     */
    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCommentVideoAudioBinding.inflate(inflater, parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is Holder) {
            // Handlers are reattached on each bind, replacing those left from the holder's
            // previous item.
            holder.itemClick(onClickListener)
            holder.bind(data[position] as Comment)
        }
    }

    companion object {}

    class Holder(private val itemCommentVideoAudioBinding: ItemCommentVideoAudioBinding) :
        RecyclerView.ViewHolder(itemCommentVideoAudioBinding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: Comment) {
            // createdAt must be non-null here; the !! throws NullPointerException otherwise.
            itemCommentVideoAudioBinding.tvDate.text = item.createdAt!!.convertTimeAgoCommentVideoAudio()
            itemCommentVideoAudioBinding.tvName.text = item.sender?.name
            itemCommentVideoAudioBinding.tvComment.text = item.comment
            item.sender?.avatarUrl.loadAvatar(
                itemCommentVideoAudioBinding.civUser,
                item.sender?.name ?: ""
            )
            // Own comments (sender id equal to the stored user_id, read with an empty-string
            // default) get the edit and delete links and no flag. Everyone else's comments get
            // only the flag.
            if (item.sender?.id == PreferenceManager.getInstance()
                    .getString("user_id", "")
            ) {
                itemCommentVideoAudioBinding.llEditDelete.visibility = View.VISIBLE
                itemCommentVideoAudioBinding.ivFlag.visibility = View.GONE
            } else {
                itemCommentVideoAudioBinding.llEditDelete.visibility = View.GONE
                itemCommentVideoAudioBinding.ivFlag.visibility = View.VISIBLE
            }

            // The label is formatted through the application context rather than the row's
            // context. For example, a replyCount of 3 is passed to label_total_reply as the string
            // "3".
            if (item.replyCount != 0) {
                itemCommentVideoAudioBinding.tvReply.text =
                    MocoApp.getAppContext()
                        .getString(R.string.label_total_reply, item.replyCount.toString())
                itemCommentVideoAudioBinding.tvReply.visibility = View.VISIBLE
            } else {
                itemCommentVideoAudioBinding.tvReply.visibility = View.GONE
            }

            // hasReport is compared with true, so a null value counts as not reported and gets the
            // gray icon.
            if (item.hasReport == true) {
                itemCommentVideoAudioBinding.ivFlag.setImageResource(R.drawable.ic_moco_flag_primary)
            } else {
                itemCommentVideoAudioBinding.ivFlag.setImageResource(R.drawable.ic_moco_flag_gray)
            }

        }

        // The second argument tells the listener which action was clicked
        fun itemClick(listener: OnClickListener) {
            // Codes sent: 1 for the avatar or the name, 4 for the flag, 5 for edit, 6 for delete,
            // and 7 for both the whole row and the reply label.
            itemCommentVideoAudioBinding.civUser.setOnClickListener {
                listener.onClick(
                    bindingAdapterPosition,
                    1
                )
            }
            itemCommentVideoAudioBinding.tvName.setOnClickListener {
                listener.onClick(
                    bindingAdapterPosition,
                    1
                )
            }
            itemCommentVideoAudioBinding.ivFlag.setOnClickListener {
                listener.onClick(
                    bindingAdapterPosition,
                    4
                )
            }
            itemCommentVideoAudioBinding.tvEdit.setOnClickListener {
                listener.onClick(
                    bindingAdapterPosition,
                    5
                )
            }
            itemCommentVideoAudioBinding.tvDelete.setOnClickListener {
                listener.onClick(
                    bindingAdapterPosition,
                    6
                )
            }
            itemView.setOnClickListener {
                listener.onClick(
                    bindingAdapterPosition,
                    7
                )
            }
            itemCommentVideoAudioBinding.tvReply.setOnClickListener {
                listener.onClick(
                    bindingAdapterPosition,
                    7
                )
            }
        }
    }
}
