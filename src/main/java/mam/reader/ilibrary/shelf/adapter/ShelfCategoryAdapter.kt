/*
 * Shows a vertical list of history sections for books, videos, audio and articles, each with a
 * count, a label, an icon and its own horizontal list. onCreateViewHolder picks a holder by view
 * type, and any type other than the first three falls to the article holder. onBindViewHolder
 * hands the AllLoanModel at that position to the holder and sets up its "more" click. Each holder
 * casts the model's list to the type it expects and builds a new inner adapter for it.
 * onClickListener must be assigned before any row is bound.
 */
package mam.reader.ilibrary.shelf.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.AllLoanModel
import com.zalvivio.ilibrarycore.model.ArticleListModel
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.MediaModel
import com.zalvivio.ilibrarycore.model.MoreMultimediaModel
import com.zalvivio.ilibrarycore.model.ShelfHistoryModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemShelfCategoryHistoryBinding
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.profile.adapter.AudioAdapter
import mam.reader.ilibrary.profile.adapter.LoanBookAdapter
import mam.reader.ilibrary.profile.adapter.VideoAdapter
import mam.reader.ilibrary.util.formatAsNumber

/**
 * userId is passed only to the video and audio holders, which hand it to their inner adapters.
 */
class ShelfCategoryAdapter(
    private val userId: String,
) : BaseRecyclerAdapter() {
    /**
     * These view type codes are also passed back through onClickListener.onClick, so the caller
     * knows which section's "more" link was tapped.
     */
    companion object {
        const val ITEM_BOOK = 1
        const val ITEM_VIDEO = 2
        const val ITEM_AUDIO = 3
        const val ITEM_ARTICLE = 4
    }

    /**
     * Reading this in onBindViewHolder before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_BOOK -> {
                val binding = ItemShelfCategoryHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BookHolder(binding)
            }
            ITEM_VIDEO -> {
                val binding = ItemShelfCategoryHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                VideoHolder(binding, userId)
            }
            ITEM_AUDIO -> {
                val binding = ItemShelfCategoryHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AudioHolder(binding, userId)
            }
            else -> {
                val binding = ItemShelfCategoryHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ArticleHolder(binding)
            }
        }
    }

    /**
     * A holder belongs to only one of the four classes, so at most one branch runs. The element
     * must be an AllLoanModel whose list matches the holder, or a cast inside bind throws
     * ClassCastException. The click listener is attached again on every bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is BookHolder) {
            holder.bind(getData()[position] as AllLoanModel)
            holder.initOnClick(onClickListener)
        }
        if(holder is VideoHolder) {
            holder.bind(getData()[position] as AllLoanModel)
            holder.initOnClick(onClickListener)
        }
        if(holder is AudioHolder) {
            holder.bind(getData()[position] as AllLoanModel)
            holder.initOnClick(onClickListener)
        }
        if(holder is ArticleHolder) {
            holder.bind(getData()[position] as AllLoanModel)
            holder.initOnClick(onClickListener)
        }
    }

    /**
     * In the book section, item.list must be a ShelfHistoryModel with a non-null data list.
     */
    class BookHolder(private val itemShelfCategoryHistoryBinding: ItemShelfCategoryHistoryBinding): RecyclerView.ViewHolder(itemShelfCategoryHistoryBinding.root) {
        fun bind(item: AllLoanModel) {
            with(itemShelfCategoryHistoryBinding) {
                val data = item.list as ShelfHistoryModel
                // If meta or total is missing, the safe calls give null, and that null is passed
                // as the format argument.
                tvCount.text = MocoApp.appContext.getString(R.string.label_total_collection, data.meta?.total?.formatAsNumber())
                tvNameHistory.text = MocoApp.appContext.getString(R.string.profile_info_book_read_history)
                ivIconHistory.setImageResource(R.drawable.ic_moco_book_borrow)
                with (rvHistory) {
                    // A new layout manager and LoanBookAdapter are created on every bind, so a
                    // recycled row rebuilds its inner list and scroll position from scratch.
                    layoutManager = LinearLayoutManager(rvHistory.context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = LoanBookAdapter()
                    val listBook = ArrayList<BookModel>()
                    // The !! throws NullPointerException when data is null. The items are copied
                    // into a new ArrayList before they go to the inner adapter.
                    listBook.addAll(data.data!!)
                    (adapter as LoanBookAdapter).setDatas(listBook)
                }
            }
        }

        /**
         * bindingAdapterPosition is read when the tap happens, not at bind time. It is
         * RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
         */
        fun initOnClick(onClickListener: OnClickListener) {
            with(itemShelfCategoryHistoryBinding) {
                llMoreHistory.setOnClickListener {
                    onClickListener.onClick(bindingAdapterPosition, ITEM_BOOK)
                }
            }
        }
    }

    /**
     * In the video section, item.list must be a MoreMultimediaModel with non-null data, and userId
     * goes to the inner VideoAdapter.
     */
    class VideoHolder(private val itemShelfCategoryHistoryBinding: ItemShelfCategoryHistoryBinding, private val userId: String): RecyclerView.ViewHolder(itemShelfCategoryHistoryBinding.root) {
        fun bind(item: AllLoanModel) {
            with(itemShelfCategoryHistoryBinding) {
                val data = item.list as MoreMultimediaModel
                tvCount.text = MocoApp.appContext.getString(R.string.label_total_collection, data.meta?.total?.formatAsNumber())
                tvNameHistory.text = MocoApp.appContext.getString(R.string.profile_info_video_play_history)
                ivIconHistory.setImageResource(R.drawable.ic_moco_vlog_primary)
                with (rvHistory) {
                    layoutManager = LinearLayoutManager(rvHistory.context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = VideoAdapter(userId)
                    val listVideo = ArrayList<MediaModel>()
                    listVideo.addAll(data.data!!)
                    (adapter as VideoAdapter).setDatas(listVideo)
                }
            }
        }

        fun initOnClick(onClickListener: OnClickListener) {
            with(itemShelfCategoryHistoryBinding) {
                llMoreHistory.setOnClickListener {
                    onClickListener.onClick(bindingAdapterPosition, ITEM_VIDEO)
                }
            }
        }
    }

    /**
     * The audio section reads the same MoreMultimediaModel type as the video section, so only the
     * view type tells video and audio apart.
     */
    class AudioHolder(private val itemShelfCategoryHistoryBinding: ItemShelfCategoryHistoryBinding, private val userId: String): RecyclerView.ViewHolder(itemShelfCategoryHistoryBinding.root) {
        fun bind(item: AllLoanModel) {
            with(itemShelfCategoryHistoryBinding) {
                val data = item.list as MoreMultimediaModel
                tvCount.text = MocoApp.appContext.getString(R.string.label_total_collection, data.meta?.total?.formatAsNumber())
                tvNameHistory.text = MocoApp.appContext.getString(R.string.profile_info_audio_play_history)
                ivIconHistory.setImageResource(R.drawable.ic_moco_audio)
                with (rvHistory) {
                    layoutManager = LinearLayoutManager(rvHistory.context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = AudioAdapter(userId)
                    val listAudio = ArrayList<MediaModel>()
                    listAudio.addAll(data.data!!)
                    (adapter as AudioAdapter).setDatas(listAudio)
                }
            }
        }

        fun initOnClick(onClickListener: OnClickListener) {
            with(itemShelfCategoryHistoryBinding) {
                llMoreHistory.setOnClickListener {
                    onClickListener.onClick(bindingAdapterPosition, ITEM_AUDIO)
                }
            }
        }
    }

    /**
     * In the article section, item.list must be an ArticleListModel whose data is added without a
     * null check. Its rows are shown by ShelfArticleAdapter, which opens the detail screen itself
     * and does not go through onClickListener.
     */
    class ArticleHolder(private val itemShelfCategoryHistoryBinding: ItemShelfCategoryHistoryBinding): RecyclerView.ViewHolder(itemShelfCategoryHistoryBinding.root) {
        fun bind(item: AllLoanModel) {
            with(itemShelfCategoryHistoryBinding) {
                val data = item.list as ArticleListModel
                tvCount.text = MocoApp.appContext.getString(R.string.label_total_collection, data.meta?.total?.formatAsNumber())
                tvNameHistory.text = MocoApp.appContext.getString(R.string.label_article)
                ivIconHistory.setImageResource(R.drawable.ic_moco_news)
                with (rvHistory) {
                    layoutManager = LinearLayoutManager(rvHistory.context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = ShelfArticleAdapter()
                    val listArticle = ArrayList<ArticleListModel.Data>()
                    listArticle.addAll(data.data)
                    (adapter as ShelfArticleAdapter).setDatas(listArticle)
                }
            }
        }

        /**
         * Reports ITEM_ARTICLE whatever view type code created this holder.
         */
        fun initOnClick(onClickListener: OnClickListener) {
            with(itemShelfCategoryHistoryBinding) {
                llMoreHistory.setOnClickListener {
                    onClickListener.onClick(bindingAdapterPosition, ITEM_ARTICLE)
                }
            }
        }
    }
}
