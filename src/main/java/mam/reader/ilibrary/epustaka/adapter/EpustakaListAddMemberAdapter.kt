/*
 * Lists user profiles for selection in a RecyclerView, using a load-more row for view types other
 * than a selectable user. Each profile row shows the avatar, name, a badge built from the role
 * code and school name, and a checked state that switches a tick icon and the row background. The
 * Context used to resolve colors is captured from the parent in onCreateViewHolder and passed into
 * every bind. Row taps report the position through onClickListener, which must be assigned before
 * any row is bound.
 */
package mam.reader.ilibrary.epustaka.adapter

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
import mam.reader.ilibrary.databinding.ItemLoadMoreBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class EpustakaListAddMemberAdapter
    (
) : BaseRecyclerAdapter() {

    companion object {}

    // Reassigned on every holder creation. RecyclerView always creates a holder before binding it,
    // so this is set by the time bind reads it.
    private lateinit var context: Context

    lateinit var onClickListener: OnClickListener
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = ItemAddUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        context = parent.context

        // View type -1 is a selectable user; anything else is the load-more row
        return when (viewType) {
            -1 -> SelectableViewHolder(binding)
            else ->
                LoadMoreViewHolder(
                    ItemLoadMoreBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
        }
    }

    // Binding comes first and the listener is attached after it. Load-more rows are left
    // untouched.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SelectableViewHolder -> {
                val item = data[position] as ProfileModel.Data
                holder.bind(item, context)
                holder.initOnClick(onClickListener)
            }
        }
    }

    class LoadMoreViewHolder(
        itemLoadMoreBinding: ItemLoadMoreBinding
    ) :
        RecyclerView.ViewHolder(itemLoadMoreBinding.root)

    class SelectableViewHolder(private val itemAddUserBinding: ItemAddUserBinding) :
        RecyclerView.ViewHolder(itemAddUserBinding.root) {
        fun bind(item: ProfileModel.Data, context: Context) {

            // Kotlin's toString on a null name yields the text "null", which is what reaches
            // loadAvatar in that case.
            item.avatarUrl.loadAvatar(
                itemAddUserBinding.ivAvatarItemAddUser,
                item.name.toString()
            )
            itemAddUserBinding.tvNameItemAddUser.text = item.name

            itemAddUserBinding.tvUserRecommendationBadgeName.visibility = View.GONE
            // Maps the numeric role code to a display label. Code 303 prefers the item's gradeName
            // and falls back to a fixed label when it is null, and any unlisted code becomes "??".
            val badgeRole = when (item.roleCode) {
                301 -> "Pengguna Umum"
                303 -> item.gradeName ?: "Siswa"
                999 -> "Pengelola"
                302 -> "Wali Murid"
                312 -> "Komunikasi Pemasaran"
                304 -> "Guru"
                306 -> "Kepala Sekolah"
                313 -> "Penunjang"
                307 -> "Pengelola Konten"
                310 -> "Penjual"
                315 -> "Wali Kelas"
                316 -> "Pustakawan/Pustakawati"
                305 -> "Pengurus Sekolah"
                else -> "??"
            }

            // A null schoolName becomes the text "null" through toString. For example, role 304
            // with no school gives "Guru - null".
            val badgeSchool: String = item.schoolName.toString()

            val badge = "$badgeRole - $badgeSchool"

            // No badge is shown for the 999 role label or for unknown codes. Every other role
            // shows "role - school".
            if (badgeRole == "Pengelola" || badgeRole == "??") {
                itemAddUserBinding.tvUserRecommendationBadgeName.visibility = View.GONE
            } else {
                itemAddUserBinding.tvUserRecommendationBadgeName.text = badge
                itemAddUserBinding.tvUserRecommendationBadgeName.visibility = View.VISIBLE
            }


            // Both branches set the icon and the background, so a recycled row never keeps the
            // previous item's selection look.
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
         * Every tap on the row reports action code 1 with the position read at tap time.
         */
        fun initOnClick(onClickListener: OnClickListener) {
            itemAddUserBinding.root.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 1)
            }
        }
    }


}
