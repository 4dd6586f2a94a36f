/*
 * Feeds a RecyclerView with timeline entries plus a load-more row, choosing the holder by view
 * type and binding data only into entry rows. onBindViewHolder takes each TimelineModel.Data from
 * the base adapter's data list and gives the shared onClickListener to the holder. It then fills
 * in the sender, message, relative time, optional post text, optional zoomable image, comment
 * count and avatar. Taps on the comment icon or the comment count go back through that listener
 * with the row's position and an action code, so the listener must be assigned before the first
 * entry is bound.
 */
package mam.reader.ilibrary.epustaka.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.utils.convertTimeAgoTimeline
import com.zalvivio.core.utils.loadAvatar
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.TimelineModel
import com.zalvivio.ilibrarycore.utils.ImageZoomHelper
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemFeedActivityEpustakaBinding
import mam.reader.ilibrary.databinding.ItemLoadMoreBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class EpustakaDetailTimelineAdapter(
) : BaseRecyclerAdapter() {
    companion object {
        private val viewLoad = TimelineModel.Data
    }

    /**
     * Read in every entry bind, so leaving it unassigned throws
     * UninitializedPropertyAccessException on the first bind.
     */
    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 2 is a timeline entry; anything else is the load-more row
        return if (viewType == 2) {
            val itemBinding =
                ItemFeedActivityEpustakaBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ActivityHolder(itemBinding)
        } else {
            val itemBinding =
                ItemLoadMoreBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            LoadMoreHolder(
                itemBinding.root,
            )
        }
    }

    /**
     * Load-more rows get no binding. The listener is attached again on every bind because holders
     * are recycled between positions.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ActivityHolder -> {
                holder.initOnClick(onClickListener)
                // The cast throws ClassCastException if an entry-type position holds anything
                // other than TimelineModel.Data.
                val item = data[position] as TimelineModel.Data
                holder.bind(item)
            }
        }
    }

    class ActivityHolder(private val itemFeedActivityEpustakaBinding: ItemFeedActivityEpustakaBinding) :
        RecyclerView.ViewHolder(itemFeedActivityEpustakaBinding.root) {

        fun bind(item: TimelineModel.Data) {
            itemFeedActivityEpustakaBinding.tvNameFeedActivity.text = item.sender?.name
            itemFeedActivityEpustakaBinding.tvActivityFeedActivity.text = item.message
            // The not-null assertion makes a null createdAt throw NullPointerException during
            // binding.
            itemFeedActivityEpustakaBinding.tvTimeStampFeedActivity.text =
                item.createdAt!!.convertTimeAgoTimeline()

            // Hidden both when post is null and when its message is empty. Setting GONE explicitly
            // keeps a recycled row from showing the previous item's text.
            if (!item.post?.message.isNullOrEmpty()) {
                itemFeedActivityEpustakaBinding.tvInformationFeedActivity.text =
                    item.post?.message
                itemFeedActivityEpustakaBinding.tvInformationFeedActivity.visibility =
                    View.VISIBLE
            } else {
                itemFeedActivityEpustakaBinding.tvInformationFeedActivity.visibility =
                    View.GONE
            }


            // Reset to visible on each bind because the null branch below may have hidden them for
            // an earlier item bound to this holder.
            itemFeedActivityEpustakaBinding.tvTitik1FeedActivity.visibility = View.VISIBLE
            itemFeedActivityEpustakaBinding.tvShowCommentFeedActivity.visibility = View.VISIBLE
            // hasComment is a nullable Boolean. true and false both produce the same count label,
            // for example "0" for totalComment 0 when false. Only null hides the separator dot and
            // the count.
            when (item.hasComment) {
                true -> {
                    itemFeedActivityEpustakaBinding.tvShowCommentFeedActivity.text =
                        MocoApp.appContext.getString(
                            R.string.label_comment_1,
                            item.totalComment.toString()
                        )
                }

                false -> {
                    itemFeedActivityEpustakaBinding.tvShowCommentFeedActivity.text =
                        MocoApp.appContext.getString(
                            R.string.label_comment_1,
                            item.totalComment.toString()
                        )
                }

                else -> {
                    itemFeedActivityEpustakaBinding.tvTitik1FeedActivity.visibility = View.GONE
                    itemFeedActivityEpustakaBinding.tvShowCommentFeedActivity.visibility =
                        View.GONE
                }
            }

            // The frame is shown only for a non-empty image URL. loadImage gets a gray placeholder
            // and the progress view to use while loading, and then the frame is made zoomable.
            if (!item.post?.imageUrl.isNullOrEmpty()) {
                itemFeedActivityEpustakaBinding.flImageActivity.visibility = View.VISIBLE
                itemFeedActivityEpustakaBinding.root.context.loadImage(
                    item.post?.imageUrl,
                    itemFeedActivityEpustakaBinding.ivCoverFeedActivity,
                    R.drawable.background_gray_round,
                    itemFeedActivityEpustakaBinding.progressFeedActivity.progressCoverMedium
                )
                ImageZoomHelper.setViewZoomable(itemFeedActivityEpustakaBinding.flImageActivity)
            } else {
                itemFeedActivityEpustakaBinding.flImageActivity.visibility =
                    View.GONE
            }

            // A null sender or name passes an empty string as the avatar's name.
            item.sender?.avatarUrl.loadAvatar(
                itemFeedActivityEpustakaBinding.civAvatarFeedActivity,
                item.sender?.name ?: ""
            )

        }

        /**
         * Action code 1 marks the comment icon and 2 marks the comment count text.
         * bindingAdapterPosition is read when the tap happens, so it reflects the row's current
         * position and can be RecyclerView.NO_POSITION if the item was just removed.
         */
        fun initOnClick(onClickListener: OnClickListener) {
            itemFeedActivityEpustakaBinding.ivCommentFeedActivity.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 1)
            }
            itemFeedActivityEpustakaBinding.tvShowCommentFeedActivity.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 2)
            }

        }
    }


    /**
     * Holds the load-more layout only. No data is bound to it.
     */
    class LoadMoreHolder(
        view: View
    ) :
        RecyclerView.ViewHolder(view)

}
