/*
 * Shows a list of e-library members in a RecyclerView, using a content row for each member and a
 * load-more row for any other view type. onCreateViewHolder picks the holder by comparing viewType
 * with CONTENT. onBindViewHolder casts the item at that position in the base adapter's data to a
 * member record, binds it and wires its clicks. Each bind hides the badge and both buttons before
 * deciding what to show, so a recycled row keeps nothing from an earlier item. The loadFrom value
 * given at construction decides which action button appears, and onClickListener must be set
 * before any row is bound.
 */
package mam.reader.ilibrary.epustaka.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.loadAvatar
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.MemberELibraryListModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemLoadMoreBinding
import mam.reader.ilibrary.databinding.ItemProfileUserFollowBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class EpustakaMemberAdapter(private val loadFrom: Int) : BaseRecyclerAdapter() {

    /**
     * Must be assigned before the first content row binds, because onBindViewHolder passes it to
     * every UserHolder and reading an unset lateinit throws.
     */
    lateinit var onClickListener: OnClickListener

    class UserHolder(private val itemProfileUserFollowBinding: ItemProfileUserFollowBinding) :
        RecyclerView.ViewHolder(itemProfileUserFollowBinding.root) {
        /**
         * Fills one row with the member's name, a role badge derived from roleCode, the single
         * action button that loadFrom allows, and the avatar.
         */
        fun bind(userModel: MemberELibraryListModel.Data, loadFrom: Int) {
            with(itemProfileUserFollowBinding) {
                tvNameUserItemFollow.text = userModel.name
                tvStatusUserItemFollow.visibility = View.GONE
                // Maps roleCode to a label. Any unmapped code gives the marker "??", which the
                // check below treats like "Pengelola" by hiding the badge.
                val userRole = when (userModel.roleCode) {
                    301 -> "Pengguna Umum"
                    302 -> "Wali Murid"
                    // For code 303 the member's gradeName is shown when it is present, and "Siswa"
                    // is used only when gradeName is null.
                    303 -> {
                        if(userModel.gradeName!= null) {
                            userModel.gradeName
                        } else {
                            "Siswa"
                        }
                    }
                    304 -> "Guru"
                    305 -> "Pengurus Sekolah" //pengurus sekolah
                    306 -> "Kepala Sekolah"
                    307 -> "Pengelola Konten"
                    310 -> "Penjual"
                    312 -> "Komunikasi Pemasaran"
                    313 -> "Penunjang"
                    315 -> "Wali Kelas"
                    316 -> "Pustakawan/Pustakawati"
                    999 -> "Pengelola"
                    else -> "??"
                }
                // The badge stays hidden for code 999 and for unmapped codes, and every other
                // mapped code makes it visible.
                if(userRole!="Pengelola" && userRole!="??") {
                    tvStatusUserItemFollow.visibility = View.VISIBLE
                    // Two labels are replaced by string resources instead of showing the mapped
                    // text directly.
                    if(userRole=="Guru") {
                        tvStatusUserItemFollow.text = root.context.getString(R.string.school_admin)
                    } else if(userRole=="Pengurus Sekolah") {
                        tvStatusUserItemFollow.text = root.context.getString(R.string.pengurus_sekolah)
                    } else {
                        // Every other known role shows its own label text.
                        tvStatusUserItemFollow.text = userRole
                    }
                }else{
                    tvStatusUserItemFollow.visibility = View.GONE
                }
                // Both buttons start hidden so that a recycled view does not keep the button from
                // a previous row.
                btnFollowUserItemFollow.visibility = View.GONE
                btnUnfollowUserItemFollow.visibility = View.GONE
                // With loadFrom 63, the drop button shows for every member except the one whose id
                // equals the stored user_id, so the current user never gets it. With 53, the add
                // button shows on every row, and any other value leaves both buttons hidden.
                if (loadFrom == 63
                    && userModel.id != PreferenceManager.getInstance().getString("user_id", "")
                ) {
                    btnUnfollowUserItemFollow.visibility = View.VISIBLE
                    btnUnfollowUserItemFollow.text =
                        itemView.context.getString(R.string.label_drop_from_e_library_member)
                } else if(loadFrom == 53) {
                    btnFollowUserItemFollow.visibility = View.VISIBLE
                    btnFollowUserItemFollow.text =
                        itemView.context.getString(R.string.label_add_to_e_library_member)
                }
                val avatarUrl = userModel.avatarUrl
                loadAvatar(avatarUrl, ivAvatarUserItemFollow, userModel.name)
            }
        }

        /**
         * Reports clicks through the listener as (position, type): 1 for the add button, 2 for
         * drop and 3 for the row itself. The position is read when the click happens, so it
         * reflects the row's current place in the adapter.
         */
        fun itemClick(onClickListener: OnClickListener) {
            with(itemProfileUserFollowBinding) {

                btnFollowUserItemFollow.setOnClickListener {
                    onClickListener.onClick(
                        bindingAdapterPosition,
                        1
                    )
                }
                btnUnfollowUserItemFollow.setOnClickListener {
                    onClickListener.onClick(
                        bindingAdapterPosition,
                        2
                    )
                }
                root.setOnClickListener {
                    onClickListener.onClick(
                        bindingAdapterPosition,
                        3
                    )
                }
            }
        }

    }

    /**
     * Plain holder for the load-more row, and nothing is bound into it.
     */
    class LoadMoreHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Only CONTENT builds a member row, and every other view type gets the load-more layout.
         */
        if (viewType == CONTENT) {
            return UserHolder(
                ItemProfileUserFollowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
        return LoadMoreHolder(
            ItemLoadMoreBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).root
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Load-more holders fall through with no binding. The cast assumes that every item at a
        // content position is a member record.
        when (holder) {
            is UserHolder -> {
                holder.bind(
                    data[position] as MemberELibraryListModel.Data,
                    loadFrom
                )
                holder.itemClick(onClickListener)
            }
        }
    }

    companion object {
        /**
         * The view type value that onCreateViewHolder matches to build member rows.
         */
        const val CONTENT = -1
    }
}
