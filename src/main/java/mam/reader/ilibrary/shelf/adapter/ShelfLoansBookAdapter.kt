/*
 * Shows loaned books in a RecyclerView, along with a separate load-more row. onCreateViewHolder
 * picks the holder from the view type. onBindViewHolder casts the matching data entry to
 * BookModel, has Holder fill its views, and then wires clicks that report the position and an
 * action code to onClickListener. Holder reads the adapter's isOffline flag and the stored
 * network_mode preference while binding, so both decide how each row looks at the moment it binds.
 */
package mam.reader.ilibrary.shelf.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.convertToPercentage
import com.zalvivio.core.utils.loadImageWithCache
import com.zalvivio.core.utils.remainingTime
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.BookModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemLoadMoreBinding
import mam.reader.ilibrary.databinding.ItemShelfLoanBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class ShelfLoansBookAdapter : BaseRecyclerAdapter() {
    /**
     * This must be assigned before the first book row binds, because onBindViewHolder reads it on
     * every bind and reading an unassigned lateinit property throws.
     */
    lateinit var onClickListener: OnClickListener
    /**
     * This is read only while a row binds and has its clicks wired, so changing it affects only
     * rows bound afterwards unless the list is rebound.
     */
    var isOffline: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type -1 is a book row; anything else is the load-more row
        return if (viewType == -1) {
            Holder(ItemShelfLoanBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else
            LoadMoreHolder(ItemLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Load-more rows get no binding. For book rows, the entry at i must be a BookModel or the cast
     * throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is Holder) {
            val item = data[i] as BookModel
            with(holder) {
                bind(item)
                itemClick(onClickListener)
            }
        }
    }

    inner class Holder(private val itemShelfLoanBinding: ItemShelfLoanBinding) :
            RecyclerView.ViewHolder(itemShelfLoanBinding.root) {

        fun bind(item: BookModel) {
            with(itemShelfLoanBinding) {
                // Every visibility is set on each bind because holders are recycled and may still
                // carry another row's state. Only the book frame is shown here.
                frameLayoutBook.visibility = View.VISIBLE
                frameLayoutAudio.visibility = View.GONE
                frameLayoutVideo.visibility = View.GONE
                frameLayoutArticle.visibility = View.GONE

                // Only the row at adapter position 0 shows vPositionZero.
                if (bindingAdapterPosition == 0) vPositionZero.visibility =
                        View.VISIBLE
                else
                    vPositionZero.visibility =
                            View.GONE

                val progressLastPage = item.readingProgres?.lastPage ?: 0
                val progressTotalPage = item.readingProgres?.totalPage ?: 0
                convertToPercentage(progressLastPage, progressTotalPage)

                tvProgress.isVisible = false

                tvTitle.text = item.bookTitle
                // With no end date the label becomes INVISIBLE rather than GONE, so it still keeps
                // its space in the layout.
                if (item.borrowEndDate != null) {
                    tvRemainingTime.isVisible = true
                    tvRemainingTime.text = MocoApp.appContext.getString(R.string.label_remaining_borrow_time,
                            remainingTime(item.borrowEndDate!!))
                } else
                    tvRemainingTime.isInvisible = true
                loadImageWithCache(root.context,
                        item.coverUrl, ivCoverBook, R.drawable.ic_moco_placeholder_book, pbBook.llPbCoverSmall)
                // The origin icon shows when exactly one of savedBook and network_mode 2 holds. A
                // saved book in mode 1 (the default when unset) shows it, and a saved book in mode
                // 2 hides it. An unsaved book in mode 2 shows it, and an unsaved book in any other
                // mode hides it. Saved books keep the more-option button GONE.
                if (item.savedBook) {
                    if (PreferenceManager.getInstance().getInt("network_mode", 1) == 2) ivBookOrigin.visibility =
                            View.GONE
                    else {
                        ivBookOrigin.visibility =
                                View.VISIBLE
                        ivBookOrigin.setImageResource(R.drawable.ic_mdls_con_only)
                    }
                    ivMoreOption.visibility = View.GONE
                } else {
                    if (PreferenceManager.getInstance().getInt("network_mode", 1) == 2) {
                        ivBookOrigin.visibility = View.VISIBLE
                        ivBookOrigin.setImageResource(R.drawable.ic_mdls_con_only)
                    } else
                        ivBookOrigin.visibility =
                                View.GONE
                    ivMoreOption.visibility = View.VISIBLE
                }
                // Offline rows disable the more-option button. Downloaded books (isDownloaded ==
                // 1) hide it, and the others get the download-off image in it.
                if (isOffline) {
                    ivMoreOption.isEnabled = false
                    if (item.isDownloaded == 1)
                        ivMoreOption.visibility =
                                View.GONE
                    else
                        ivMoreOption.setImageDrawable(
                                ContextCompat.getDrawable(
                                        root.context,
                                        R.drawable.ic_moco_download_off
                                )
                        )
                }
            }
        }

        /**
         * The listeners read bindingAdapterPosition when tapped, not when set, so they report the
         * row's current position. A row tap sends action code 1 and a more-option tap sends 4.
         */
        fun itemClick(listener: OnClickListener) {
            itemShelfLoanBinding.root.setOnClickListener {
                listener.onClick(bindingAdapterPosition, 1)
            }
            // When offline, this call sets no more-option listener, matching the disabled button.
            if (!isOffline)
                itemShelfLoanBinding.ivMoreOption.setOnClickListener {
                    listener.onClick(bindingAdapterPosition, 4)
                }
        }
    }

    /**
     * This load-more row binds no data and only shows its inflated layout.
     */
    class LoadMoreHolder(itemLoadMoreBinding: ItemLoadMoreBinding) : RecyclerView.ViewHolder(itemLoadMoreBinding.root)

    companion object
}
