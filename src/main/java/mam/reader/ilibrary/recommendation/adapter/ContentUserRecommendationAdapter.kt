/*
 * Shows a list of user profiles as selectable rows, each with an avatar, a name, an optional
 * organization badge and a highlighted look when the item's userIsChecked flag is set.
 * onCreateViewHolder inflates the row and saves the parent's context, which onBindViewHolder then
 * passes to the holder for color lookups. Each bind also attaches the shared onClickListener,
 * which receives the clicked row's position. The adapter reads the selection flag but never
 * changes it, so the listener's owner must update the data and refresh the adapter for a new
 * highlight to appear.
 */
package mam.reader.ilibrary.recommendation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.utils.loadAvatar
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.ProfileModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemAddUserBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class ContentUserRecommendationAdapter : BaseRecyclerAdapter() {

    /**
     * Set in onCreateViewHolder, which RecyclerView always calls before binding a new holder, so
     * bind never sees it uninitialized.
     */
    private lateinit var context: Context
    /**
     * Must be assigned before the first row is bound; otherwise onBindViewHolder throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickListener: OnClickListener

    class SelectableViewHolder(private val itemAddUserBinding: ItemAddUserBinding) :
        RecyclerView.ViewHolder(itemAddUserBinding.root) {

        /**
         * Every branch sets both visibility and content, so a recycled row never keeps the badge
         * or highlight of the item it showed before.
         */
        fun bind(item: ProfileModel.Data, context: Context) {
            val url = item.avatarUrl
            loadAvatar(
                url,
                itemAddUserBinding.ivAvatarItemAddUser,
                item.name.toString()
            )
            itemAddUserBinding.tvNameItemAddUser.text = item.name

            val organization = item.organization
            if (organization != null) {
                itemAddUserBinding.tvUserRecommendationBadgeName.visibility = View.VISIBLE
                itemAddUserBinding.tvUserRecommendationBadgeName.text = organization.organizationName
            } else {
                itemAddUserBinding.tvUserRecommendationBadgeName.visibility = View.GONE
            }

            if (item.userIsChecked) {
                itemAddUserBinding.ivSelectedItemAddUser.visibility = View.VISIBLE
                itemAddUserBinding.rlContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorBackground
                    )
                )
            } else {
                itemAddUserBinding.ivSelectedItemAddUser.visibility = View.GONE
                itemAddUserBinding.rlContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.white
                    )
                )
            }
        }

        /**
         * The position is read when the click happens, not when the row is bound, so it follows
         * moves; it can be -1 if the row was removed. The second argument is always 1.
         */
        fun initOnClick(onClickListener: OnClickListener) {
            itemView.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 1)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutRowBinding = ItemAddUserBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        context = parent.context

        return SelectableViewHolder(layoutRowBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Assumes every element of data is a ProfileModel.Data; any other type throws
        // ClassCastException here.
        val item = data[position] as ProfileModel.Data

        (holder as SelectableViewHolder).bind(item, context)
        holder.initOnClick(onClickListener)
    }

    companion object
}
