/*
 * Shows a list of book categories, where each row holds its own horizontal BookAdapter of that
 * category's books. The outer adapter binds each category row and wires the row's show-more button
 * to the shared onClickListener. The row holder listens to clicks from its inner adapter and opens
 * BookDetailAct for the tapped book. The EpustakaModel.Data given to the constructor is handed to
 * every row so that the detail screen receives its id.
 */
package mam.reader.ilibrary.landing.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.BookLandingModel
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.EpustakaModel
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.databinding.ItemCategoryBinding
import mam.reader.ilibrary.databinding.ItemLoadMoreBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class BookCategoryAdapter(private var eLibraryModel: EpustakaModel.Data?) : BaseRecyclerAdapter() {

    private var eLibrary: EpustakaModel.Data? = null

    /**
     * Must be assigned before the first row binds, because onBindViewHolder reads it and an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // -1 is the regular item type, anything else is the load-more row
        return if (viewType == -1) {
            BookViewHolder(
                ItemCategoryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            LoadMoreHolder(
                ItemLoadMoreBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ).root
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BookViewHolder) {
            // Items in getData() must be BookLandingModel.Data at every position that gets a
            // BookViewHolder, or the cast throws ClassCastException.
            holder.bind(getData()[position] as BookLandingModel.Data, eLibraryModel)
            holder.initOnClick(onClickListener)
            eLibrary = eLibraryModel
        }
    }

    class BookViewHolder(private val itemCategoryBinding: ItemCategoryBinding)
        : RecyclerView.ViewHolder(itemCategoryBinding.root), OnClickListener {

        private var eLibraryModel: EpustakaModel.Data? = null

        private var listItem = arrayListOf<BookModel>()

        private lateinit var bookAdapter: BookAdapter

        fun bind(item: BookLandingModel.Data, eLibraryModel: EpustakaModel.Data?) {
            // A fresh inner adapter is created on each bind, so a recycled row never keeps the
            // previous category's adapter state.
            bookAdapter = BookAdapter()
            this.eLibraryModel = eLibraryModel
            itemCategoryBinding.tvCategoryName.text = item.category_name
            val book = itemCategoryBinding.rvContentDetail
            book.layoutManager = LinearLayoutManager(book.context, LinearLayoutManager.HORIZONTAL, false)
            book.adapter = bookAdapter
            // listItem is reused across binds of this holder, so it is cleared before the new
            // category's books are added; the cast also requires item.items to be an ArrayList at
            // runtime.
            listItem.clear()
            listItem.addAll(item.items as ArrayList<BookModel>)
            (book.adapter as BookAdapter).setDatas(listItem)
            // Clicks in the inner adapter come back to this holder's onClick, where position
            // indexes listItem.
            bookAdapter.onClickListener = this
        }

        fun initOnClick(onClickListener: OnClickListener) {
            itemCategoryBinding.btnShowMore.setOnClickListener {
                // bindingAdapterPosition is read at click time, so the reported category index is
                // still current after items move; click type 1 marks the show-more button.
                onClickListener.onClick(bindingAdapterPosition, 1)
            }
        }

        //Region: Override function
        override fun onClick(position: Int, clickType: Int) {
            val intent = Intent(itemView.context, BookDetailAct::class.java)
            intent.putExtra("book", listItem[position])
            intent.putExtra("epustaka_id", eLibraryModel?.id)
            itemView.context.startActivity(intent)
        }
    }

    class LoadMoreHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {}

}
