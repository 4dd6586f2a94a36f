/*
 * Shows search results of a single kind (books, audio, video or users) in a RecyclerView, with a
 * load-more footer row. The kind is fixed once by the constructor's loadFrom value.
 * onCreateViewHolder picks a holder from the view type and loadFrom. onBindViewHolder casts the
 * inherited data item to the model that holder expects, fills the row, then wires its clicks.
 * Every holder reports taps through the shared onClickListener as a position plus an action code:
 * 2 for the whole row, 1 for the more icon, 3 for follow and 4 for unfollow. The listener must be
 * set before the first result row is bound.
 */
package mam.reader.ilibrary.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.loadAvatar
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.utils.secondsToTime
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.ProfileModel
import com.zalvivio.ilibrarycore.model.SearchMultimediaModel

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemLoadMoreBinding
import mam.reader.ilibrary.databinding.ItemSearchAudioResultBinding
import mam.reader.ilibrary.databinding.ItemSearchBookResultBinding
import mam.reader.ilibrary.databinding.ItemSearchVideoResultBinding
import mam.reader.ilibrary.databinding.ItemUserBinding
import mam.reader.ilibrary.interfaces.OnClickListener

/**
 * loadFrom sets the layout for every result row, so data must hold the matching model type. For
 * example, FROM_AUDIO needs SearchMultimediaModel.Data items; any other item type makes the cast
 * in onBindViewHolder throw ClassCastException.
 */
class SearchAdapter(private val loadFrom: Int) : BaseRecyclerAdapter() {
    companion object {
        /**
         * Only these four values get their own row type; any other loadFrom, such as 2, falls
         * through to the user row.
         */
        const val FROM_BOOK = 1
        const val FROM_AUDIO = 3
        const val FROM_VIDEO = 4
        const val FROM_USER = 5
    }

    /**
     * Being lateinit, reading this before assignment throws UninitializedPropertyAccessException.
     * It is read on every result-row bind and again by the user follow buttons.
     */
    lateinit var onClickListener: OnClickListener
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // -1 marks a regular result row; any other type is the load-more footer
        if (viewType != -1) {
            val view = ItemLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            return LoadMoreHolder(view)
        } else {
            // A viewType of -1 always ends here, so the result layout depends only on loadFrom and
            // never on the item itself.
            return when (loadFrom) {
                FROM_BOOK -> BookViewHolder(ItemSearchBookResultBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                FROM_AUDIO -> AudioViewHolder(ItemSearchAudioResultBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                FROM_VIDEO -> VideoViewHolder(ItemSearchVideoResultBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                FROM_USER -> UserViewHolder(ItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                else -> UserViewHolder(ItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    /**
     * These checks are independent, and LoadMoreHolder matches none of them, so binding the footer
     * does nothing. Each cast assumes data[position] has the model type of the holder that
     * loadFrom produced.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BookViewHolder) {
            holder.bind(data[position] as BookModel)
            // Listeners are reattached on every bind. setOnClickListener replaces the previous
            // listener, so a recycled view keeps only one per button.
            holder.itemClick(onClickListener)
        }
        if (holder is AudioViewHolder) {
            holder.bind(data[position] as SearchMultimediaModel.Data)
            holder.itemClick(onClickListener)
        }
        if (holder is VideoViewHolder) {
            holder.bind(data[position] as SearchMultimediaModel.Data)
            holder.itemClick(onClickListener)
        }
        if (holder is UserViewHolder) {
            holder.bind(data[position] as ProfileModel.Data)
            holder.itemClick(onClickListener)
        }
    }

    inner class BookViewHolder(private val itemSearchBookResultBinding: ItemSearchBookResultBinding) :
        RecyclerView.ViewHolder(itemSearchBookResultBinding.root) {

        fun bind(item: BookModel) {
            // Both branches set the visibility, so a recycled view that moves away from position 0
            // loses the leading view again. Only the first row ever shows it.
            if (bindingAdapterPosition == 0) {
                itemSearchBookResultBinding.vZeroBook.visibility = View.VISIBLE
            } else {
                itemSearchBookResultBinding.vZeroBook.visibility = View.GONE
            }

            itemSearchBookResultBinding.root.context.loadImage(item.coverUrl, itemSearchBookResultBinding.bookItemSearchIvcover,
                R.drawable.ic_moco_placeholder_book, itemSearchBookResultBinding.progressBook.progressCoverSmall)
            itemSearchBookResultBinding.bookItemSearchTvtitle.text = item.bookTitle
            itemSearchBookResultBinding.bookItemSearchTvauthor.text = item.authorName
            // A boolean resource controls the more icon. INVISIBLE rather than GONE keeps its
            // space, so the row layout is the same either way.
            itemSearchBookResultBinding.ivMoreBookSearch.visibility = if (itemSearchBookResultBinding.root.context.resources.getBoolean(R.bool.book_more_option)) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

        fun itemClick(listener: OnClickListener) {
            itemSearchBookResultBinding.root.setOnClickListener {
                // The position is read when the tap happens, not when the row is bound, so it
                // follows later moves of the item. It can be RecyclerView.NO_POSITION (-1) if the
                // holder is no longer attached to the adapter.
                listener.onClick(bindingAdapterPosition, 2)
            }
            itemSearchBookResultBinding.ivMoreBookSearch.setOnClickListener {
                listener.onClick(bindingAdapterPosition, 1)
            }
        }

    }

    inner class AudioViewHolder(private val itemSearchAudioResultBinding: ItemSearchAudioResultBinding) :
        RecyclerView.ViewHolder(itemSearchAudioResultBinding.root) {

        fun bind(item: SearchMultimediaModel.Data) {
            if (bindingAdapterPosition == 0) {
                itemSearchAudioResultBinding.vZeroAudio.visibility = View.VISIBLE
            } else {
                itemSearchAudioResultBinding.vZeroAudio.visibility = View.GONE
            }

            itemSearchAudioResultBinding.root.context.loadImage(item.mediaThumbnailUrl, itemSearchAudioResultBinding.audioItemSearchIvaudioCover, R.drawable.ic_moco_placeholder_audio, itemSearchAudioResultBinding.audioItemSearchProgress.progressCoverSmall)
            itemSearchAudioResultBinding.audioItemSearchTvaudioTittle.text = item.mediaTitle
            // The queue label is cleared on every bind so a recycled row never shows text from an
            // earlier item.
            itemSearchAudioResultBinding.audioItemSearchTvqueue.text = ""
            // Unlike the video row, only a null mediaDuration hides the time
            // label here.
            if (item.mediaDuration == null) {
                itemSearchAudioResultBinding.audioItemSearchTvtime.visibility = View.INVISIBLE
            } else {
                itemSearchAudioResultBinding.audioItemSearchTvtime.visibility = View.VISIBLE
                // When mediaDuration is 0 it still reaches secondsToTime, unlike the video row.
                itemSearchAudioResultBinding.audioItemSearchTvtime.text = item.mediaDuration!!.secondsToTime()
            }
            itemSearchAudioResultBinding.ivMoreAudioSearch.visibility = if (itemSearchAudioResultBinding.root.context.resources.getBoolean(R.bool.book_more_option)) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

        fun itemClick(listener: OnClickListener) {
            itemSearchAudioResultBinding.root.setOnClickListener {
                listener.onClick(bindingAdapterPosition, 2)
            }
            itemSearchAudioResultBinding.ivMoreAudioSearch.setOnClickListener {
                listener.onClick(bindingAdapterPosition, 1)
            }
        }
    }

    inner class VideoViewHolder(private val itemSearchVideoResultBinding: ItemSearchVideoResultBinding) :
        RecyclerView.ViewHolder(itemSearchVideoResultBinding.root) {

        fun bind(item: SearchMultimediaModel.Data) {
            if (bindingAdapterPosition == 0) {
                itemSearchVideoResultBinding.vZeroVideo.visibility = View.VISIBLE
            } else {
                itemSearchVideoResultBinding.vZeroVideo.visibility = View.GONE
            }

            itemSearchVideoResultBinding.root.context.loadImage(item.mediaThumbnailUrl, itemSearchVideoResultBinding.videoItemSearchIvvideoCover,
                R.drawable.ic_moco_placeholder_video, itemSearchVideoResultBinding.videoItemSearchProgress.progressCoverSmall)
            itemSearchVideoResultBinding.videoItemSearchTvvideoTittle.text = item.mediaTitle
            itemSearchVideoResultBinding.videoItemSearchTvqueue.text = ""
            // Both 0 and null hide the label. For example, a duration of 0 gives INVISIBLE, while
            // 125 shows the label with 125.secondsToTime().
            if (item.mediaDuration == 0 || item.mediaDuration == null) {
                itemSearchVideoResultBinding.videoItemSearchTvtime.visibility = View.INVISIBLE
            } else {
                itemSearchVideoResultBinding.videoItemSearchTvtime.visibility = View.VISIBLE
                itemSearchVideoResultBinding.videoItemSearchTvtime.text = item.mediaDuration!!.secondsToTime()
            }

            // The same book_more_option resource controls the more icon for books, audio and video
            // rows alike.
            itemSearchVideoResultBinding.ivMoreVideoSearch.visibility = if (itemSearchVideoResultBinding.root.context.resources.getBoolean(R.bool.book_more_option)) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

        fun itemClick(listener: OnClickListener) {
            itemSearchVideoResultBinding.root.setOnClickListener {
                listener.onClick(bindingAdapterPosition, 2)
            }
            itemSearchVideoResultBinding.ivMoreVideoSearch.setOnClickListener {
                listener.onClick(bindingAdapterPosition, 1)
            }
        }
    }

    /**
     * Shows a user result with follow and unfollow buttons
     */
    inner class UserViewHolder(private val itemUserBinding: ItemUserBinding) :
        RecyclerView.ViewHolder(itemUserBinding.root) {
        fun bind(item: ProfileModel.Data) {
            if (bindingAdapterPosition == 0) {
                itemUserBinding.vZeroUser.visibility = View.VISIBLE
            } else {
                itemUserBinding.vZeroUser.visibility = View.GONE
            }
            loadAvatar(item.avatarUrl, itemUserBinding.userItemSearchIvavatar, item.name)
            itemUserBinding.userItemSearchTvname.text = item.name
            // The status label is hidden for every user row in this list.
            itemUserBinding.userItemSearchTvstatus.visibility = View.GONE

            // The signed-in user's own row shows neither button. Only for other users does the
            // followed flag pick exactly one of follow or unfollow.
            if (item.id.equals(PreferenceManager.getInstance().getString("user_id", ""))) {
                itemUserBinding.userItemSearchBtnfollow.visibility = View.GONE
                itemUserBinding.userItemSearchBtnunfollow.visibility = View.GONE
            } else if (item.followed) {
                itemUserBinding.userItemSearchBtnfollow.visibility = View.GONE
                itemUserBinding.userItemSearchBtnunfollow.visibility = View.VISIBLE
            } else {
                itemUserBinding.userItemSearchBtnfollow.visibility = View.VISIBLE
                itemUserBinding.userItemSearchBtnunfollow.visibility = View.GONE
            }

            // This runs after the choice above, so when the friendship feature resource is false
            // it hides both buttons whatever the followed state.
            if (!itemUserBinding.root.context.resources.getBoolean(R.bool.social_friendship_feature)) {
                itemUserBinding.userItemSearchBtnfollow.visibility = View.GONE
                itemUserBinding.userItemSearchBtnunfollow.visibility = View.GONE
            }
        }

        /**
         * The row tap uses the listener parameter, while the follow buttons read the adapter's
         * onClickListener field. These are the same object when called from onBindViewHolder.
         */
        fun itemClick(listener: OnClickListener) {
            itemUserBinding.root.setOnClickListener {
                listener.onClick(bindingAdapterPosition, 2)
            }
            itemUserBinding.userItemSearchBtnfollow.setOnClickListener {
                // Code 3 asks to follow and 4 asks to unfollow. Neither handler changes the
                // buttons here, so the row changes only when it is bound again with updated
                // followed data.
                onClickListener.onClick(bindingAdapterPosition, 3)
            }
            itemUserBinding.userItemSearchBtnunfollow.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 4)
            }
        }
    }

    /**
     * The footer holder has no bind logic; onBindViewHolder skips it.
     */
    class LoadMoreHolder(view: View) : RecyclerView.ViewHolder(view)

}
