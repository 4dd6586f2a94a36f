/*
 * Shows notification rows plus a load-more row in a RecyclerView, reading items from the base
 * adapter's data list. onCreateViewHolder picks the holder by view type. onBindViewHolder first
 * wires clicks to the shared onClickListener and then fills the row from a NotificationModel.Data.
 * Load-more rows receive no binding. Because onClickListener is lateinit, it must be assigned
 * before any notification row is bound.
 */
package mam.reader.ilibrary.notification.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.utils.convertTimeAgoNotification
import com.zalvivio.core.utils.html
import com.zalvivio.core.utils.loadAvatar
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.NotificationModel

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemLoadMoreBinding
import mam.reader.ilibrary.databinding.ItemNotificationBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class NotificationAdapter :
    BaseRecyclerAdapter() {
    /**
     * Receives the adapter position and a code: 2 for the row body, 1 for the avatar or the name.
     */
    lateinit var onClickListener: OnClickListener

    companion object {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type -1 is a notification row; anything else is the load-more row
        return if (viewType == -1) {
            Holder(
                ItemNotificationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            LoadMoreHolder(
                ItemLoadMoreBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is Holder -> {
                // Listeners are set again on every bind and read bindingAdapterPosition when
                // clicked, so a recycled holder reports the position it holds at click time.
                holder.itemClick(onClickListener)
                val item = data[position]
                // The cast throws ClassCastException if the item at a notification row's position
                // is not NotificationModel.Data.
                holder.bind(item as NotificationModel.Data)
            }
        }
    }


    class Holder(private val itemNotificationBinding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(itemNotificationBinding.root) {

        fun bind(item: NotificationModel.Data) {
            // The vPositionZero view is shown only at adapter position 0, so position 0 shows it
            // and position 1 hides it.
            if (bindingAdapterPosition == 0) {
                itemNotificationBinding.vPositionZero.visibility = View.VISIBLE
            } else {
                itemNotificationBinding.vPositionZero.visibility = View.GONE
            }

            // EDOO senders get the app icon and a fixed label. SCHOOL senders get the sender's
            // logo, and any other type gets the sender's avatar. In both remote cases the sender
            // name goes to loadAvatar and into tvName.
            if (item.senderType == "EDOO") {
                itemNotificationBinding.civUser.setImageResource(R.mipmap.ic_launcher_moco_round)
                itemNotificationBinding.tvName.text = MocoApp.appContext.getString(
                    R.string.label_admin_moco_library
                )
            } else if (item.senderType == "SCHOOL") {
                loadAvatar(
                    item.sender?.logoUrl,
                    itemNotificationBinding.civUser,
                    item.sender?.name
                )
                itemNotificationBinding.tvName.text = item.sender?.name
            } else {
                loadAvatar(
                    item.sender?.avatarUrl,
                    itemNotificationBinding.civUser,
                    item.sender?.name
                )
                itemNotificationBinding.tvName.text = item.sender?.name
            }

            // The !! throws if updatedAt is null; the same holds for message below when title is
            // null.
            itemNotificationBinding.tvTime.text = convertTimeAgoNotification(item.updatedAt!!)

            if (item.title != null) {
                // With a title, the text is the bold title followed by the quoted message; for
                // example, title Hi and message Welcome show Hi in bold, then "Welcome".
                itemNotificationBinding.tvDescription.text = "<b>${item.title}</b> \"${item.message}\"".html
            } else {
                itemNotificationBinding.tvDescription.text = item.message!!.html
            }

            // A null isRead counts as unread, just like false.
            if (item.isRead != true) {
                val color = ContextCompat.getColor(
                    itemNotificationBinding.root.context,
                    R.color.mocoColorPrimary
                )
                // An alpha of 47 out of 255 gives unread rows a faint primary tint. Read rows are
                // reset to white, so a recycled view does not keep an old tint.
                val colorWithAlpha = ColorUtils.setAlphaComponent(color, 47)
                itemNotificationBinding.llView.setBackgroundColor(colorWithAlpha)
            } else {
                itemNotificationBinding.llView.setBackgroundColor(
                    ContextCompat.getColor(
                        MocoApp.appContext, android.R.color.white
                    )
                )
            }
        }

        fun itemClick(listener: OnClickListener) {
            itemNotificationBinding.llView.setOnClickListener {
                listener.onClick(bindingAdapterPosition, 2)
            }
            itemNotificationBinding.civUser.setOnClickListener {
                listener.onClick(bindingAdapterPosition, 1)
            }
            itemNotificationBinding.tvName.setOnClickListener {
                listener.onClick(bindingAdapterPosition, 1)
            }
        }
    }

    /**
     * Wraps the load-more layout only; onBindViewHolder leaves it untouched.
     */
    class LoadMoreHolder(itemLoadMoreBinding: ItemLoadMoreBinding) : RecyclerView.ViewHolder(
        itemLoadMoreBinding.root
    )

}
