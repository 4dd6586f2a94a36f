/*
 * Lists user profiles with follow and unfollow buttons, plus a load-more row for any view type
 * other than -1. A full bind fills the name, status line, avatar and button visibility from a
 * ProfileModel.Data. It then sets click listeners that report the row position to onClickListener
 * with code 1 for follow, 2 for unfollow and 3 for the row itself. A partial bind carrying payload
 * 4 repeats the full bind and then sets the buttons from the followed flag alone, so a follow
 * change can be pushed with notifyItemChanged(position, 4). onClickListener must be set before any
 * user row binds.
 */
package mam.reader.ilibrary.profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.LetterTile
import com.zalvivio.core.utils.loadAvatar
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.ProfileModel

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemLoadMoreBinding
import mam.reader.ilibrary.databinding.ItemProfileUserFollowBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class UserFollowAdapter(private var loadFrom: Int) : BaseRecyclerAdapter() {

    /**
     * Read on every user-row bind, even for rows whose listeners end up empty, so it must be
     * assigned before the adapter gets data.
     */
    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Type -1 inflates a user row; every other type gets a load-more row that neither
        // onBindViewHolder overload fills.
        return if (i == -1) {
            val itemProfileUserFollowBinding = ItemProfileUserFollowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            UserFollowerHolder(itemProfileUserFollowBinding)
        } else {
            val itemLoadMoreBinding = ItemLoadMoreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            LoadMoreHolder(itemLoadMoreBinding.root)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A non-empty payload list still gets the full bind first; the payload loop below only
        // adjusts the buttons afterwards.
        if (holder is UserFollowerHolder) {
            holder.bind((data[position] as ProfileModel.Data), loadFrom)
            holder.itemClick((data[position] as ProfileModel.Data), onClickListener)

            if (payloads.isNotEmpty()) {
                for (payload in payloads) {
                    // Payload 4 sets the buttons from followed alone, without the type, own-user
                    // or feature checks in validateFollowed, and the return skips any later
                    // payloads in the list.
                    if (payload == 4) {
                        if ((data[position] as ProfileModel.Data).followed) {
                            holder.itemProfileUserFollowBinding.btnFollowUserItemFollow.visibility =
                                View.GONE
                            holder.itemProfileUserFollowBinding.btnUnfollowUserItemFollow.visibility =
                                View.VISIBLE
                        } else {
                            holder.itemProfileUserFollowBinding.btnFollowUserItemFollow.visibility =
                                View.VISIBLE
                            holder.itemProfileUserFollowBinding.btnUnfollowUserItemFollow.visibility =
                                View.GONE
                        }
                        return
                    }
                }
            }
        }
    }

    /**
     * Same full bind as the payload overload, without the payload step.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UserFollowerHolder) {
            holder.bind((data[position] as ProfileModel.Data), loadFrom)
            holder.itemClick((data[position] as ProfileModel.Data), onClickListener)
        }
    }

    class UserFollowerHolder(val itemProfileUserFollowBinding: ItemProfileUserFollowBinding) :
        RecyclerView.ViewHolder(itemProfileUserFollowBinding.root) {

        /**
         * Status line example: borrowerType "USER" with no organization but a school shows the
         * school's organizationName, and a null borrowerType follows the same
         * organization-then-school order. "SPOT_BACA" with copy null shows label_total_copy
         * formatted with "0", and any other type hides the line.
         */
        fun bind(userModel: ProfileModel.Data, i: Int) {
            itemProfileUserFollowBinding.tvNameUserItemFollow.text = userModel.name

            // The status is shown up front and hidden by any branch with nothing to show, so a
            // recycled row never keeps a previous user's visibility.
            itemProfileUserFollowBinding.tvStatusUserItemFollow.visibility = View.VISIBLE
            if (userModel.borrowerType != null) {
                if (userModel.borrowerType == "USER") {
                    if (userModel.organization != null) {
                        itemProfileUserFollowBinding.tvStatusUserItemFollow.text =
                            userModel.organization!!.organizationName
                    } else if (userModel.school != null) {
                        itemProfileUserFollowBinding.tvStatusUserItemFollow.text =
                            userModel.school!!.organizationName
                    } else {
                        itemProfileUserFollowBinding.tvStatusUserItemFollow.visibility = View.GONE
                    }
                } else if (userModel.borrowerType == "SPOT_BACA") {
                    itemProfileUserFollowBinding.tvStatusUserItemFollow.text = itemProfileUserFollowBinding.root.context.getString(
                        R.string.label_total_copy, (userModel.copy ?: 0).toString())
                } else {
                    itemProfileUserFollowBinding.tvStatusUserItemFollow.visibility = View.GONE
                }
            } else {
                if (userModel.organization != null) {
                    itemProfileUserFollowBinding.tvStatusUserItemFollow.text =
                        userModel.organization!!.organizationName
                } else if (userModel.school != null) {
                    itemProfileUserFollowBinding.tvStatusUserItemFollow.text =
                        userModel.school!!.organizationName
                } else {
                    itemProfileUserFollowBinding.tvStatusUserItemFollow.visibility = View.GONE
                }
            }

            // Without an avatar URL, a letter tile built from the name is set, so the image view
            // is assigned on both paths.
            if (userModel.avatarUrl != null) {
                loadAvatar(
                    userModel.avatarUrl,
                    itemProfileUserFollowBinding.ivAvatarUserItemFollow,
                    userModel.name
                )
            } else {
                itemProfileUserFollowBinding.ivAvatarUserItemFollow.setImageBitmap(
                    LetterTile.getInstance()
                        .getLetterTitle(userModel.name)
                )
            }

            // Button visibility is recomputed on every bind, so a recycled row does not carry over
            // the previous user's buttons.
            validateFollowed(userModel)
        }

        /**
         * Checks run in order and the first match wins. "SPOT_BACA" rows, the signed-in user's own
         * row (id equal to the stored "user_id", default empty) and a false
         * social_friendship_feature flag all hide both buttons; only otherwise does followed pick
         * which one shows.
         */
        private fun validateFollowed(data: ProfileModel.Data) {
            if (data.borrowerType == "SPOT_BACA") {
                itemProfileUserFollowBinding.btnFollowUserItemFollow.visibility = View.GONE
                itemProfileUserFollowBinding.btnUnfollowUserItemFollow.visibility = View.GONE
            } else if (data.id.equals(PreferenceManager.getInstance().getString("user_id", ""))) {
                itemProfileUserFollowBinding.btnFollowUserItemFollow.visibility = View.GONE
                itemProfileUserFollowBinding.btnUnfollowUserItemFollow.visibility = View.GONE
            } else if (itemProfileUserFollowBinding.root.context.resources.getBoolean(R.bool.social_friendship_feature)
                    .not()
            ) {
                itemProfileUserFollowBinding.btnFollowUserItemFollow.visibility = View.GONE
                itemProfileUserFollowBinding.btnUnfollowUserItemFollow.visibility = View.GONE
            } else {
                if (data.followed) {
                    itemProfileUserFollowBinding.btnFollowUserItemFollow.visibility = View.GONE
                    itemProfileUserFollowBinding.btnUnfollowUserItemFollow.visibility = View.VISIBLE
                } else {
                    itemProfileUserFollowBinding.btnFollowUserItemFollow.visibility = View.VISIBLE
                    itemProfileUserFollowBinding.btnUnfollowUserItemFollow.visibility = View.GONE
                }
            }
        }

        /**
         * Every branch sets all three listeners, so a recycled row never keeps callbacks from a
         * previous user.
         */
        fun itemClick(userModel: ProfileModel.Data, onClickListener: OnClickListener) {
            if (userModel.borrowerType == "SPOT_BACA") {
                // Empty listeners replace earlier ones, so taps on these rows report nothing.
                itemProfileUserFollowBinding.btnFollowUserItemFollow.setOnClickListener {}
                itemProfileUserFollowBinding.btnUnfollowUserItemFollow.setOnClickListener {}
                itemProfileUserFollowBinding.root.setOnClickListener {}
            } else {
                itemProfileUserFollowBinding.btnFollowUserItemFollow.setOnClickListener {
                    // bindingAdapterPosition is read at tap time. It is RecyclerView.NO_POSITION
                    // if the row has just been removed, and the listener receives that value
                    // unchanged.
                    onClickListener.onClick(bindingAdapterPosition, 1)
                }
                itemProfileUserFollowBinding.btnUnfollowUserItemFollow.setOnClickListener {
                    onClickListener.onClick(bindingAdapterPosition, 2)
                }
                itemProfileUserFollowBinding.root.setOnClickListener {
                    onClickListener.onClick(bindingAdapterPosition, 3)
                }
            }
        }
    }

    class LoadMoreHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    companion object
}
