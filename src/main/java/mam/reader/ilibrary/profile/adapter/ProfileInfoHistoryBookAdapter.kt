/*
 * Shows a list of book covers in a RecyclerView, one row per BookModel taken from the base
 * adapter's data list. Each bound row loads its cover with a placeholder and a small progress
 * view. Row taps go to onClickListener with the row's current adapter position and code 0.
 */
package mam.reader.ilibrary.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.BookModel

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemProfileInfoBookBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class ProfileInfoHistoryBookAdapter : BaseRecyclerAdapter() {

    /**
     * Must be assigned before the first row binds, because onBindViewHolder reads it for every row
     * and reading an unset lateinit property throws.
     */
    lateinit var onClickListener: OnClickListener

    class ProfileInfoHistoryBookHolder(private val itemProfileInfoBookBinding: ItemProfileInfoBookBinding) :
        RecyclerView.ViewHolder(itemProfileInfoBookBinding.root) {

        fun bind(bookModel: BookModel) {
            val context = itemProfileInfoBookBinding.root.context
            loadImage(
                context,
                bookModel.coverUrl,
                itemProfileInfoBookBinding.bookItemIvCoverProfileInfo,
                R.drawable.ic_moco_placeholder_book,
                itemProfileInfoBookBinding.bookItemProgressProfileInfo.llPbCoverSmall
            )
        }

        fun onClick(onClickListener: OnClickListener) {
            itemView.setOnClickListener {
                // The position is read when the tap happens, not when the row was bound, so it
                // follows later moves in the list; 0 is the only code this adapter sends.
                onClickListener.onClick(bindingAdapterPosition, 0)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemProfileInfoBookBinding = ItemProfileInfoBookBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProfileInfoHistoryBookHolder(itemProfileInfoBookBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ProfileInfoHistoryBookHolder
        val bookModel = data[position]

        // The cast throws ClassCastException if the data list holds anything other than BookModel.
        holder.bind(bookModel = bookModel as BookModel)
        holder.onClick(onClickListener)
    }
}
