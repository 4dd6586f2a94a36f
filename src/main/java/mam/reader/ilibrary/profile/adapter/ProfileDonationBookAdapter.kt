/*
 * Shows donated books as cover images in a RecyclerView, loading each cover with a placeholder
 * drawable and a small progress view. The adapter does not act on clicks itself. The holder
 * forwards each click to the adapter's onClickListener with the row position and action code 0, so
 * the caller must set onClickListener before the first row is bound.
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

class ProfileDonationBookAdapter:BaseRecyclerAdapter() {
    /**
     * This must be assigned before rows are bound, because onBindViewHolder reads it and an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var onClickListener: OnClickListener

   class ProfileInfoDonationBookHolder(private val itemProfileInfoBookBinding: ItemProfileInfoBookBinding):RecyclerView.ViewHolder(itemProfileInfoBookBinding.root){
       fun bind(bookModel: BookModel) {
           itemProfileInfoBookBinding.root.context.loadImage(
               bookModel.coverUrl,
               itemProfileInfoBookBinding.bookItemIvCoverProfileInfo,
               R.drawable.ic_moco_placeholder_book,
               itemProfileInfoBookBinding.bookItemProgressProfileInfo.llPbCoverSmall
           )
        }

       fun onClick(onClickListener: OnClickListener) {
           itemView.setOnClickListener {
               // bindingAdapterPosition is read at click time, so the position reflects any moves
               // since the row was bound; 0 is the only action code this adapter sends.
               onClickListener.onClick(bindingAdapterPosition, 0)
           }
       }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProfileInfoBookBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ProfileInfoDonationBookHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProfileInfoDonationBookHolder).bind(data[position] as BookModel)
        holder.onClick(onClickListener)
    }
}
