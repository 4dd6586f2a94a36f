/*
 * Shows a RecyclerView list of books to review: each row shows the cover, title and author, plus
 * either the saved rating with an edit button or a give-review button. onCreateViewHolder picks a
 * review row or a load-more row from the view type. onBindViewHolder fills only review rows: it
 * sets their click handlers, casts the entry in data to BookModel and binds it. onClickListener
 * must be set before the first review row is bound.
 */
package mam.reader.ilibrary.shelf.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.BookModel

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemShelfReviewBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class ShelfReviewAdapter : BaseRecyclerAdapter() {


    class Holder(private val itemShelfReviewBinding: ItemShelfReviewBinding) :
        RecyclerView.ViewHolder(itemShelfReviewBinding.root) {

        fun bind(item: BookModel) {
            // Views are recycled, so both branches set visibility; otherwise a reused first-row
            // view would keep its marker further down the list.
            if (bindingAdapterPosition == 0) {
                itemShelfReviewBinding.vPositionZero.visibility = View.VISIBLE
            } else {
                itemShelfReviewBinding.vPositionZero.visibility = View.GONE
            }

            // Each visibility is set in both branches so a recycled row does not keep the previous
            // book's rated or unrated layout.
            if (item.hasRating!!) {
                itemShelfReviewBinding.acrbRate.rating = item.ratingLevel
                itemShelfReviewBinding.tvRate.text = item.ratingLevel.toString()

                itemShelfReviewBinding.llRating.visibility = View.VISIBLE
                itemShelfReviewBinding.btEditReview.visibility = View.VISIBLE
                itemShelfReviewBinding.btGiveReview.visibility = View.GONE

                itemShelfReviewBinding.tvDescription.text = item.ratingComment
            } else {
                itemShelfReviewBinding.llRating.visibility = View.GONE
                itemShelfReviewBinding.btEditReview.visibility = View.GONE
                itemShelfReviewBinding.btGiveReview.visibility = View.VISIBLE
            }
            itemShelfReviewBinding.tvTitle.text = item.bookTitle
            itemShelfReviewBinding.tvAuthor.text = item.bookAuthor

            itemShelfReviewBinding.root.context.loadImage(
                item.coverUrl,
                itemShelfReviewBinding.ivCover,
                R.drawable.ic_moco_placeholder_book,
                itemShelfReviewBinding.pbLoadCover.llPbCoverSmall
            )


        }

        // Click codes passed to the listener: 1 = cover, 2 = give review, 3 = edit review
        fun itemClick(listener: OnClickListener) {
            // bindingAdapterPosition is read when the click happens, not when the row is bound, so
            // the index reported matches the row's current place even after items shift.
            itemShelfReviewBinding.ivCover.setOnClickListener {
                listener.onClick(bindingAdapterPosition, 1)
            }
            itemShelfReviewBinding.btGiveReview.setOnClickListener {
                listener.onClick(bindingAdapterPosition, 2)
            }

            itemShelfReviewBinding.btEditReview.setOnClickListener {
                listener.onClick(bindingAdapterPosition, 3)
            }
        }
    }

    class LoadMoreHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // View type -1 is a regular item; anything else is the load-more row
        return if (viewType == -1) Holder(
            ItemShelfReviewBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
        else LoadMoreHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_load_more, parent, false)
        )
    }

    /**
     * Being lateinit, reading it before assignment throws UninitializedPropertyAccessException on
     * the first review-row bind.
     */
    lateinit var onClickListener: OnClickListener

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Load-more rows need no binding; for review rows the cast of data[position] throws
        // ClassCastException if the entry is not a BookModel.
        if (holder is Holder) {
            holder.itemClick(onClickListener)
            val item = data[position] as BookModel
            holder.bind(item)


        }
    }

    companion object
}
