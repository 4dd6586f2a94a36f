/*
 * Lists suggested profiles with a name, an avatar and a follow button, each row filled from a
 * ProfileModel.Data entry. Tapping the avatar opens ProfileAct for that user directly. Tapping
 * follow switches the row to a progress indicator and passes the row position to the shared
 * OnClickListener, which performs the follow itself.
 */
package mam.reader.ilibrary.landing.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.utils.LetterTile
import com.zalvivio.core.utils.loadAvatar
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.ProfileModel

import mam.reader.ilibrary.databinding.ItemSuggestFriendBinding
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.profile.ProfileAct

class SuggestFriendsAdapter : BaseRecyclerAdapter() {

    companion object {

    }

    /**
     * Must be set before the first bind, because onBindViewHolder hands it to every holder.
     */
    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemSuggestFriendBinding = ItemSuggestFriendBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return SuggestFriendViewHolder(itemSuggestFriendBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SuggestFriendViewHolder).bind(data[position] as ProfileModel.Data)
        (holder).initOnClick(onClickListener)
    }

    class SuggestFriendViewHolder(private val itemSuggestFriendBinding: ItemSuggestFriendBinding) :
        RecyclerView.ViewHolder(itemSuggestFriendBinding.root) {
        fun bind(item: ProfileModel.Data) {
            // Only position 0 shows vZero.
            if (bindingAdapterPosition == 0) {
                itemSuggestFriendBinding.vZero.visibility = View.VISIBLE
            } else {
                itemSuggestFriendBinding.vZero.visibility = View.GONE
            }
            itemSuggestFriendBinding.tvNameSuggestFriend.text = item.name
            // A null or empty avatar URL falls back to a letter tile drawn from the name instead
            // of a network load.
            if (item.avatarUrl.isNullOrEmpty()) {
                itemSuggestFriendBinding.ivAvatarSuggestFriend.setImageBitmap(
                    LetterTile.instance.getLetterTitle(item.name)
                )
            } else {
                item.avatarUrl.loadAvatar(
                    itemSuggestFriendBinding.ivAvatarSuggestFriend, item.name
                )
            }

            itemSuggestFriendBinding.ivAvatarSuggestFriend.setOnClickListener {
                // The intent is built with the application context but started from the row's
                // context; the user_id extra carries the profile's id.
                val gotoProfile = Intent(MocoApp.appContext, ProfileAct::class.java)
                gotoProfile.putExtra("user_id", item.id)
                itemView.context.startActivity(gotoProfile)
            }
        }

        fun initOnClick(onClickListener: OnClickListener) {
            itemSuggestFriendBinding.btnFollowSuggestFriend.setOnClickListener {
                // A position of -1 (RecyclerView.NO_POSITION) means the row no longer maps to an
                // adapter position, so the tap is ignored.
                if (bindingAdapterPosition > -1) {
                    // The button is hidden and the spinner shown before the callback runs, and
                    // nothing in this class restores them; the callback receives the position with
                    // type 1.
                    itemSuggestFriendBinding.pbFollowProgress.visibility = View.VISIBLE
                    itemSuggestFriendBinding.btnFollowSuggestFriend.visibility = View.GONE
                    onClickListener.onClick(bindingAdapterPosition, 1)
                }
            }
        }
    }
}
