/*
 * Shows history rows of one kind, chosen by the loadWhat code passed to the constructor, so one
 * adapter instance only ever holds one kind of item. onCreateViewHolder picks a layout from that
 * code, Holder's init looks up the matching view ids, and onBindViewHolder casts each data entry
 * to the matching model class before Holder.bind fills the row. Taps on the row or its more button
 * go to onClickListener with the row's position and an action code.
 */
package mam.reader.ilibrary.shelf.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.utils.parseDate
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.ShelfMoreHistoryModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.interfaces.OnClickListener

/**
 * Lists history items of one kind: audio, books, videos, news or borrowed books.
 */
class ShelfMoreHistoryAdapter(private val loadWhat: Int) : BaseRecyclerAdapter() {
    /**
     * Codes for the constructor's loadWhat. LOAD_ONLY_BOOK binds plain BookModel entries instead
     * of ShelfMoreHistoryModel ones, and reuses the book layout and view ids.
     */
    companion object {
        val LOAD_AUDIO = 1
        val LOAD_BOOK = 2
        val LOAD_VIDEO = 3
        val LOAD_NEWS = 4
        val LOAD_ONLY_BOOK = 5
    }

    /**
     * Must be assigned before the first content row is bound, because onBindViewHolder reads it
     * for every such row and an unset lateinit throws.
     */
    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // A view type of -1 gets a content row, and every other view type gets the load-more
        // footer row.
        return if (i == -1) {
            // LOAD_ONLY_BOOK and any other unmatched code fall through to the book layout, whose
            // ids match the LOAD_ONLY_BOOK branch in Holder's init.
            val itemView =
                if (loadWhat == LOAD_NEWS) LayoutInflater.from(parent.context).inflate(R.layout.item_shelf_more_history_news, parent, false)
                else if (loadWhat == LOAD_BOOK) LayoutInflater.from(parent.context).inflate(R.layout.item_shelf_more_history_book, parent, false)
                else if (loadWhat == LOAD_AUDIO) LayoutInflater.from(parent.context).inflate(R.layout.item_shelf_more_history_audio, parent, false)
                else if (loadWhat == LOAD_VIDEO) LayoutInflater.from(parent.context).inflate(R.layout.item_shelf_more_history_video, parent, false)
                else LayoutInflater.from(parent.context).inflate(R.layout.item_shelf_more_history_book, parent, false)

            Holder(itemView, loadWhat)
        } else {
            LoadMoreHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_load_more, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is Holder) {
            // Each entry must be of the model class that matches loadWhat, or the cast throws
            // ClassCastException. With an unmatched loadWhat no branch runs, and only the click
            // listeners are attached.
            when (loadWhat) {
                LOAD_AUDIO -> {
                    holder.bind(data[i] as ShelfMoreHistoryModel.Audio)
                }
                LOAD_BOOK -> {
                    holder.bind(data[i] as ShelfMoreHistoryModel.Book)
                }
                LOAD_VIDEO -> {
                    holder.bind(data[i] as ShelfMoreHistoryModel.Video)
                }
                LOAD_NEWS -> {
                    holder.bind(data[i] as ShelfMoreHistoryModel.News)
                }
                LOAD_ONLY_BOOK -> {
                    holder.bind(data[i] as BookModel)
                }
            }
            // Listeners are set again on every bind and replace the ones from the item this holder
            // showed before.
            holder.itemClick(onClickListener)
        }
    }

    class LoadMoreHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class Holder(
        private val view: View,
        private val loadWhat: Int,
    ) : RecyclerView.ViewHolder(view) {
        /**
         * Views that the chosen layout lacks stay null, which is why bind reaches them through
         * safe calls. For example, tvAuthor stays null for audio and video rows, and tvTime stays
         * null for book and news rows.
         */
        private var ivCoverBlank: ImageView? = null
        private var ivCover: ImageView? = null
        private var progress: View? = null
        private var tvTitle: TextView? = null
        private var tvAuthor: TextView? = null
        private var tvTime: TextView? = null
        private var tvDate: TextView? = null
        private var ivMore: ImageView? = null
        private var vPositionZero: View? = null

        init {
            // Each kind has its own suffixed ids, so the holder must be built with the same
            // loadWhat that picked the layout in onCreateViewHolder.
            when (loadWhat) {
                LOAD_AUDIO -> {
                    ivCover = view.findViewById(R.id.iv_cover_audio)
                    ivCoverBlank = view.findViewById(R.id.iv_cover_blank_audio)
                    progress = view.findViewById(R.id.progress_audio)
                    tvTime = view.findViewById(R.id.tv_time_audio)
                    tvTitle = view.findViewById(R.id.tv_title_audio)
                    tvDate = view.findViewById(R.id.tv_date_audio)
                    ivMore = view.findViewById(R.id.iv_more_option_audio)
                    vPositionZero = view.findViewById(R.id.v_position_zero_audio)
                }
                LOAD_BOOK -> {
                    ivCover = view.findViewById(R.id.iv_cover_book)
                    ivCoverBlank = view.findViewById(R.id.iv_cover_blank_book)
                    progress = view.findViewById(R.id.progress_book)
                    tvTitle = view.findViewById(R.id.tv_title_book)
                    tvAuthor = view.findViewById(R.id.tv_author_book)
                    tvDate = view.findViewById(R.id.tv_date_book)
                    ivMore = view.findViewById(R.id.iv_more_option_book)
                    vPositionZero = view.findViewById(R.id.v_position_zero_book)
                }
                LOAD_VIDEO -> {
                    ivCover = view.findViewById(R.id.iv_cover_video)
                    ivCoverBlank = view.findViewById(R.id.iv_cover_blank_video)
                    progress = view.findViewById(R.id.progress_video)
                    tvTime = view.findViewById(R.id.tv_time_video)
                    tvTitle = view.findViewById(R.id.tv_title_video)
                    tvDate = view.findViewById(R.id.tv_date_video)
                    ivMore = view.findViewById(R.id.iv_more_option_video)
                    vPositionZero = view.findViewById(R.id.v_position_zero_video)
                }
                LOAD_NEWS -> {
                    ivCover = view.findViewById(R.id.iv_cover_news)
                    ivCoverBlank = view.findViewById(R.id.iv_cover_blank_news)
                    progress = view.findViewById(R.id.progress_news)
                    tvDate = view.findViewById(R.id.tv_date_news)
                    tvTitle = view.findViewById(R.id.tv_title_news)
                    ivMore = view.findViewById(R.id.iv_more_option_news)
                    vPositionZero = view.findViewById(R.id.v_position_zero_news)
                }
                LOAD_ONLY_BOOK -> {
                    ivCover = view.findViewById(R.id.iv_cover_book)
                    ivCoverBlank = view.findViewById(R.id.iv_cover_blank_book)
                    progress = view.findViewById(R.id.progress_book)
                    tvTitle = view.findViewById(R.id.tv_title_book)
                    tvAuthor = view.findViewById(R.id.tv_author_book)
                    tvDate = view.findViewById(R.id.tv_date_book)
                    ivMore = view.findViewById(R.id.iv_more_option_book)
                    vPositionZero = view.findViewById(R.id.v_position_zero_book)
                }
            }
        }

        fun bind(model: Any) = view.run {
            // The zero-position marker is shown only on the first row (bindingAdapterPosition 0).
            // Every other row hides it with GONE, so it takes no space there.
            if (bindingAdapterPosition == 0) vPositionZero?.visibility = View.VISIBLE else vPositionZero?.visibility = View.GONE
            // Every branch assigns cover, the else branch included with null, so the value is
            // definitely set when it is used after the when.
            val cover: String?
            when (loadWhat) {
                LOAD_AUDIO -> {
                    model as ShelfMoreHistoryModel.Audio
                    cover = model.cover
                    tvTitle?.text = model.title
                    // date must not be null, or the !! throws. The reformatted date goes into the
                    // access-date label, which video and news rows use too.
                    tvDate?.text =
                        MocoApp.appContext.getString(
                            R.string.label_access_date,
                            parseDate(model.date!!, inFormat = 1, outFormat = 4)
                        )
                    // Audio rows leave the time text empty instead of filling it from the model.
                    tvTime?.text = ""
                }
                LOAD_BOOK -> {
                    model as ShelfMoreHistoryModel.Book
                    cover = model.cover
                    tvTitle?.text = model.title
                    // Book history uses the borrowed-date label, as LOAD_ONLY_BOOK does, rather
                    // than the access-date label.
                    tvDate?.text =
                        MocoApp.appContext.getString(
                            R.string.label_borrowed_date,
                            parseDate(model.date!!, inFormat = 1, outFormat = 4)
                        )
                    // The author text is blanked for book history, while LOAD_ONLY_BOOK fills it
                    // from bookAuthor.
                    tvAuthor?.text = ""
                }
                LOAD_VIDEO -> {
                    model as ShelfMoreHistoryModel.Video
                    cover = model.cover
                    tvTitle?.text = model.title
                    tvDate?.text =
                        MocoApp.appContext.getString(
                            R.string.label_access_date,
                            parseDate(model.date!!, inFormat = 1, outFormat = 4)
                        )
                    tvTime?.text = ""
                }
                LOAD_NEWS -> {
                    model as ShelfMoreHistoryModel.News
                    cover = model.cover
                    tvTitle?.text = model.title
                    tvDate?.text =
                        MocoApp.appContext.getString(
                            R.string.label_access_date,
                            parseDate(model.date!!, inFormat = 1, outFormat = 4)
                        )
                }
                LOAD_ONLY_BOOK -> {
                    model as BookModel
                    cover = model.coverUrl
                    tvTitle?.text = model.bookTitle
                    // borrowDate must be non-null here, or the !! throws NullPointerException.
                    tvDate?.text =
                        MocoApp.appContext.getString(
                            R.string.label_borrowed_date,
                            parseDate(model.borrowDate!!, inFormat = 1, outFormat = 4)
                        )
                    tvAuthor?.text = model.bookAuthor
                }
                else -> {
                    cover = null
                }
            }
            // The progress view is made visible before the image request and is passed to
            // loadImage with the placeholder. The !! on ivCover and progress holds for the five
            // known kinds, because each init branch assigns both.
            progress?.visibility = View.VISIBLE
            view.context.loadImage(cover, ivCover!!, R.drawable.ic_moco_placeholder_book, progress!!)

            // The more-option button is only shown when the resource flag enables it
            ivMore.run {
                val context = ivMore?.context
                val resources = context?.resources
                // INVISIBLE rather than GONE keeps the button's space, so the row keeps the same
                // layout whether or not the flag is on.
                ivMore?.visibility =
                    if (context !== null && resources !== null && resources.getBoolean(R.bool.book_more_option)) View.VISIBLE
                    else View.INVISIBLE
            }
        }


        /**
         * The position is read when the tap happens, not at bind time, so it follows moved items;
         * it is RecyclerView.NO_POSITION (-1) once the item is gone. A tap on the row reports
         * action -2 and a tap on the more button reports -1, so the listener tells them apart by
         * the second argument.
         */
        fun itemClick(listener: OnClickListener) = view.run {
            setOnClickListener {
                listener.onClick(bindingAdapterPosition, -2)
            }
            ivMore?.setOnClickListener {
                listener.onClick(bindingAdapterPosition, -1)
            }
        }
    }
}
