/*
 * Shows the books the user is currently reading, each with a title, cover and origin badge, and
 * opens BookDetailAct when a card is tapped. onBindViewHolder first binds the item and then sizes
 * the card from the total item count: a single book stretches to full width, while several books
 * each get a fixed-width card. Every bind also fetches BookReadingViewModel from the hosting
 * activity and hides the reading-progress views. The holder keeps the Context passed at creation
 * and uses it both for that view model lookup and for starting the detail activity.
 */
package mam.reader.ilibrary.landing.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.loadImageWithCache
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.BookModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.databinding.ItemBookReadProgressBinding
import mam.reader.ilibrary.localdb.viewmodel.BookReadingViewModel

class CurrentReadBookAdapter : BaseRecyclerAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // There is only one view type, so every position gets a BookViewHolder; the parent's
        // context is kept for launching activities and for the view model lookup.
        return BookViewHolder(
            ItemBookReadProgressBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            parent.context
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BookViewHolder) {
            holder.bind(getData()[position] as BookModel)
            // The item count is read on each bind, so the layout follows the list size at that
            // moment, and rows already on screen change size only when they are rebound.
            holder.setLayout(getData().size)
        }
    }

    class BookViewHolder(
        private val itemBookReadProgressBinding: ItemBookReadProgressBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(itemBookReadProgressBinding.root) {

        private lateinit var bookReadingViewModel: BookReadingViewModel

        fun bind(item: BookModel) {
            setupViewModel()

            validationExt(item)

            // Only the first position shows vZero, and every other position hides it, so a
            // recycled holder drops it when it moves.
            if (bindingAdapterPosition == 0) {
                itemBookReadProgressBinding.vZero.visibility = View.VISIBLE
            } else {
                itemBookReadProgressBinding.vZero.visibility = View.GONE
            }

            itemBookReadProgressBinding.tvTitleBook.text = item.bookTitle

            itemBookReadProgressBinding.root.context.loadImageWithCache(
                item.coverUrl, itemBookReadProgressBinding.ivCoverBook,
                R.drawable.ic_moco_placeholder_book,
                itemBookReadProgressBinding.pbCoverBook.progressCoverSmall
            )

            // Network mode 1 is online; the origin badge only shows otherwise
            if (PreferenceManager.getInstance().getInt("network_mode", 1) == 1) {
                itemBookReadProgressBinding.ivBookOrigin.visibility = View.GONE
            } else {
                itemBookReadProgressBinding.ivBookOrigin.visibility = View.VISIBLE
            }

            itemView.setOnClickListener {
                // The listener captures this bind's item; load_from is set to the string bookId
                // alongside the book and its own epustakaId.
                val intent = Intent(context, BookDetailAct::class.java)
                intent.putExtra("book", item)
                intent.putExtra("epustaka_id", item.epustakaId)
                intent.putExtra("load_from", "bookId")
                context.startActivity(intent)
            }
        }

        fun setLayout(itemCount: Int) {
            // Both branches set all three views' params, so a recycled holder never keeps sizes
            // from the other mode. rlMainContentBook must carry RecyclerView.LayoutParams,
            // clCardOfBook FrameLayout.LayoutParams and cvOfContentBook
            // RelativeLayout.LayoutParams, or the casts throw ClassCastException.
            if (itemCount == 1) {
                val params = itemBookReadProgressBinding.rlMainContentBook.layoutParams as RecyclerView.LayoutParams
                params.width = RecyclerView.LayoutParams.MATCH_PARENT
                params.height = RecyclerView.LayoutParams.WRAP_CONTENT
                itemBookReadProgressBinding.rlMainContentBook.layoutParams = params

                val viewGroup = itemBookReadProgressBinding.clCardOfBook.layoutParams as FrameLayout.LayoutParams
                viewGroup.width = RecyclerView.LayoutParams.MATCH_PARENT
                viewGroup.height = RecyclerView.LayoutParams.WRAP_CONTENT
                itemBookReadProgressBinding.clCardOfBook.layoutParams = viewGroup

                val card = itemBookReadProgressBinding.cvOfContentBook.layoutParams as RelativeLayout.LayoutParams
                card.width = RecyclerView.LayoutParams.MATCH_PARENT
                card.height = RecyclerView.LayoutParams.WRAP_CONTENT
                itemBookReadProgressBinding.cvOfContentBook.layoutParams = card
            } else {
                val params = itemBookReadProgressBinding.rlMainContentBook.layoutParams as RecyclerView.LayoutParams
                params.width = RecyclerView.LayoutParams.WRAP_CONTENT
                params.height = RecyclerView.LayoutParams.WRAP_CONTENT
                itemBookReadProgressBinding.rlMainContentBook.layoutParams = params

                val viewGroup = itemBookReadProgressBinding.clCardOfBook.layoutParams as FrameLayout.LayoutParams
                // With more than one book, the middle card's width is fixed to the distance_270dp
                // dimension and the views around it wrap their content.
                viewGroup.width = itemView.context.resources.getDimensionPixelSize(R.dimen.distance_270dp)
                viewGroup.height = RecyclerView.LayoutParams.WRAP_CONTENT
                itemBookReadProgressBinding.clCardOfBook.layoutParams = viewGroup

                val card = itemBookReadProgressBinding.cvOfContentBook.layoutParams as RelativeLayout.LayoutParams
                card.width = RecyclerView.LayoutParams.WRAP_CONTENT
                card.height = RecyclerView.LayoutParams.WRAP_CONTENT
                itemBookReadProgressBinding.cvOfContentBook.layoutParams = card
            }
        }

        private fun setupViewModel() {
            // The context must be a FragmentActivity or this cast throws; a ViewModelProvider
            // scoped to the activity returns the same BookReadingViewModel to every holder.
            bookReadingViewModel = ViewModelProvider(context as FragmentActivity)
                .get(BookReadingViewModel::class.java)

        }

        // Reading progress is not shown; both progress views stay hidden
        private fun validationExt(model: BookModel) {
            itemBookReadProgressBinding.pbReadBook.visibility = View.GONE
            itemBookReadProgressBinding.tvPageBook.visibility = View.GONE
        }
}
}
