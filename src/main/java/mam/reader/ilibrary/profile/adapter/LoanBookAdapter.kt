/*
 * Shows loaned books as cover images in a RecyclerView. onCreateViewHolder inflates one row layout
 * per holder, and onBindViewHolder casts the data item at the position to BookModel and passes it
 * to LoanBookHolder.bind. bind loads the cover with a placeholder drawable and a small progress
 * view, then sets a click listener that opens BookDetailAct with the book's id under the "book_id"
 * extra.
 */
package mam.reader.ilibrary.profile.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.BookModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.databinding.ItemProfileInfoBookBinding

class LoanBookAdapter:BaseRecyclerAdapter() {

    class LoanBookHolder(private val itemProfileInfoBookBinding: ItemProfileInfoBookBinding) :
        RecyclerView.ViewHolder(itemProfileInfoBookBinding.root) {

        fun  bind(bookModel: BookModel) {
            itemProfileInfoBookBinding.root.context.loadImage(
                bookModel.coverUrl,
                itemProfileInfoBookBinding.bookItemIvCoverProfileInfo,
                R.drawable.ic_moco_placeholder_book,
                itemProfileInfoBookBinding.bookItemProgressProfileInfo.llPbCoverSmall
            )

            // The listener is replaced on every bind, so a recycled row opens the book it
            // currently shows.
            itemView.setOnClickListener {
                val intent = Intent(MocoApp.appContext, BookDetailAct::class.java)
                intent.putExtra("book_id", bookModel.bookId)
                // The new-task flag is set because the activity is started from MocoApp.appContext
                // and not from the row's own context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                MocoApp.appContext.startActivity(intent)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProfileInfoBookBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return LoanBookHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LoanBookHolder).bind(data[position] as BookModel)
    }
}
