/*
 * Lists the e-libraries that hold a book, using BookOwnerCollectionModel.Data items from the base
 * adapter's data list. Each row shows the library name and a private or public status label with a
 * copy count. It also shows either a library logo or a user avatar. checkAvailableQty is fixed at
 * construction and picks which count the label uses. onClickListener is lateinit and must be set
 * before binding. A tap reports the row's position with action code 0.
 */
package mam.reader.ilibrary.book.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.utils.loadAvatar
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.BookOwnerCollectionModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemBookOwnerCollectionBinding
import mam.reader.ilibrary.interfaces.OnClickListener

/**
 * When true, labels use availableQty; when false, they use totalQty.
 */
class BookOwnerCollectionAdapter(private var checkAvailableQty: Boolean) : BaseRecyclerAdapter() {

    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ItemBookOwnerCollectionBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
        return OwnerCollectionBookViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OwnerCollectionBookViewHolder -> {
                val item = data[position]
                holder.bind(item as BookOwnerCollectionModel.Data, checkAvailableQty)
                // The listener is attached after bind on every call, so a recycled holder reports
                // through the current onClickListener.
                holder.initOnclick(onClickListener)
            }
        }
    }

    class OwnerCollectionBookViewHolder(private val itemBookOwnerCollectionBinding: ItemBookOwnerCollectionBinding) :
        RecyclerView.ViewHolder(itemBookOwnerCollectionBinding.root) {
        fun bind(item: BookOwnerCollectionModel.Data, checkAvailableQty: Boolean) {
            itemBookOwnerCollectionBinding.tvELibraryName.text = item.eLibraryName
            // Two flags pick one of four labels. For example, a private library with
            // checkAvailableQty true gets label_private_e_library formatted with availableQty,
            // while a public one with checkAvailableQty false gets label_public_e_library with
            // totalQty.
            if(checkAvailableQty) {
                if (item.eLibraryIsPrivate) {
                    itemBookOwnerCollectionBinding.tvELibraryStatus.text =
                        itemView.context.getString(R.string.label_private_e_library, item.availableQty)
                } else {
                    itemBookOwnerCollectionBinding.tvELibraryStatus.text =
                        itemView.context.getString(R.string.label_public_e_library, item.availableQty)
                }
            } else {
                if (item.eLibraryIsPrivate) {
                    itemBookOwnerCollectionBinding.tvELibraryStatus.text =
                        itemView.context.getString(R.string.label_private_e_library, item.totalQty)
                } else {
                    itemBookOwnerCollectionBinding.tvELibraryStatus.text =
                        itemView.context.getString(R.string.label_public_e_library, item.totalQty)
                }
            }

            // Category "L" shows eLibraryLogo as a library logo with the library placeholder. Any
            // other category shows the same URL as a user avatar. Both visibilities are set on
            // every bind because holders are recycled between the two kinds.
            if (item.eLibraryCategory == "L") {
                itemBookOwnerCollectionBinding.ivELibraryLogo.visibility = View.VISIBLE
                itemBookOwnerCollectionBinding.ivUserLogo.visibility = View.GONE
                loadImage(item.eLibraryLogo, itemBookOwnerCollectionBinding.ivELibraryLogo, R.drawable.ic_moco_placeholder_epustaka)
            } else {
                itemBookOwnerCollectionBinding.ivELibraryLogo.visibility = View.GONE
                itemBookOwnerCollectionBinding.ivUserLogo.visibility = View.VISIBLE
                loadAvatar(item.eLibraryLogo, itemBookOwnerCollectionBinding.ivUserLogo, item.eLibraryName)
            }
        }

        fun initOnclick(onClickListener: OnClickListener) {
            itemView.setOnClickListener {
                // The position is read at tap time, so it stays correct after items move. It is -1
                // if the holder is detached.
                onClickListener.onClick(bindingAdapterPosition, 0)
            }
        }
    }
}
