/*
 * Binds timeline comments from the base adapter's `data` list into rows. Each row is shown in one
 * of two ways. The current user's own comments and admin comments get the edit/delete block; every
 * other comment gets a report flag. `onBindViewHolder` casts each item to `Comment`, fills the row
 * through `Holder.bind`, then wires the row's taps to the one shared `onClickListener`. Each tap
 * sends the row position and an action code, so the listener decides what happens.
 */
package mam.reader.ilibrary.timeline.adapter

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
import mam.reader.ilibrary.databinding.ItemDetailTimelineBinding
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.util.formatAsNumber

class DetailTimelineAdapter : BaseRecyclerAdapter() {

    /**
     * Must be assigned before the list is first bound. `onBindViewHolder` reads it for every row,
     * and reading an unassigned `lateinit` property throws.
     */
    lateinit var onClickListener: OnClickListener

    companion object {}

    class Holder(private val itemDetailTimelineBinding: ItemDetailTimelineBinding) : RecyclerView.ViewHolder(itemDetailTimelineBinding.root) {
        fun bind(item: Comment) {
            // Each branch sets both views because holders are recycled. If a branch set only one,
            // a row could keep the visibility left over from the comment it showed before.
            if (item.sender?.id == PreferenceManager.getInstance().getString("user_id", "") || item.adminComment == true) {
                itemDetailTimelineBinding.llDeleteEdit.visibility = View.VISIBLE
                itemDetailTimelineBinding.ivFlag.visibility = View.GONE
            } else {
                itemDetailTimelineBinding.llDeleteEdit.visibility = View.GONE
                itemDetailTimelineBinding.ivFlag.visibility = View.VISIBLE
            }

            // A null `replyCount` is not equal to 0, so it also takes this branch. In that case
            // the safe call passes null as the format argument.
            if (item.replyCount != 0) {
                itemDetailTimelineBinding.tvReplay.text = MocoApp.appContext.getString(R.string.label_total_reply, item.replyCount?.formatAsNumber())
                itemDetailTimelineBinding.tvReplay.visibility = View.VISIBLE
            } else {
                itemDetailTimelineBinding.tvReplay.visibility = View.GONE
            }

            // If `createdAt` is null, `toString()` yields the text "null", and that text is what
            // gets converted.
            itemDetailTimelineBinding.tvTime.text = item.createdAt.toString().convertTimeAgoCommentVideoAudio()
            itemDetailTimelineBinding.tvName.text = item.sender?.name
            itemDetailTimelineBinding.tvComment.text = item.comment

            loadAvatar(item.sender?.avatarUrl, itemDetailTimelineBinding.civUser, item.sender?.name.toString())

            // Both null and false fall to the gray flag; only an explicit true shows the primary
            // flag.
            if (item.hasReport == true) {
                itemDetailTimelineBinding.ivFlag.setImageResource(R.drawable.ic_moco_flag_primary)
            } else {
                itemDetailTimelineBinding.ivFlag.setImageResource(R.drawable.ic_moco_flag_gray)
            }
        }

        /**
         * Action codes are 1 for the avatar or name, 2 delete, 3 edit, 4 flag, and 5 for both the
         * whole row and the reply label. The listener therefore cannot tell the last two apart.
         */
        fun itemClick(listener: OnClickListener) {
            // `bindingAdapterPosition` is read when the tap happens, not when the row is bound, so
            // it follows later inserts or removals. While a row is being removed it can be
            // `RecyclerView.NO_POSITION`.
            itemDetailTimelineBinding.civUser.setOnClickListener { listener.onClick(bindingAdapterPosition, 1) }
            itemDetailTimelineBinding.tvName.setOnClickListener { listener.onClick(bindingAdapterPosition, 1) }
            itemDetailTimelineBinding.tvDelete.setOnClickListener { listener.onClick(bindingAdapterPosition, 2) }
            itemDetailTimelineBinding.tvEdit.setOnClickListener { listener.onClick(bindingAdapterPosition, 3) }
            itemDetailTimelineBinding.ivFlag.setOnClickListener { listener.onClick(bindingAdapterPosition, 4) }
            itemView.setOnClickListener { listener.onClick(bindingAdapterPosition, 5) }
            itemDetailTimelineBinding.tvReplay.setOnClickListener { listener.onClick(bindingAdapterPosition, 5) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemDetailTimelineBinding =
            ItemDetailTimelineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(itemDetailTimelineBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is Holder -> {
                holder.bind(data[position] as Comment)
                // Listeners are set again on every bind, replacing the ones the recycled views
                // held for their previous item.
                holder.itemClick(onClickListener)
            }
        }
    }
}
