/*
 * Renders a vertical list of profile history sections. Each section is a row with an icon, a
 * formatted total, a title and a horizontal carousel of items. onCreateViewHolder picks one of
 * five holder classes by view type, and onBindViewHolder gives each holder the
 * AllShelfProfileModel at its position, whose list field the holder casts to the model type it
 * expects. Tapping a row's more link reports the row's position and a section code to the outer
 * onClickListener. Tapping a carousel item in the donation, read or article rows opens a detail
 * screen directly from the application context.
 */
package mam.reader.ilibrary.profile.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.model.BaseModel
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.AllShelfProfileModel
import com.zalvivio.ilibrarycore.model.ArticleListModel
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.BookMoreModel
import com.zalvivio.ilibrarycore.model.MoreMultimediaModel
import com.zalvivio.ilibrarycore.model.ShelfHistoryModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.databinding.ItemShelfCategoryHistoryBinding
import mam.reader.ilibrary.epustaka.adapter.EPustakaArticleAdapter
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.news.NewsDetailsAct
import mam.reader.ilibrary.util.formatAsNumber

class ProfileInfoCategoryAdapter(private val userId: String) :
    BaseRecyclerAdapter() {

    companion object {
        private val viewLoad = AllShelfProfileModel
    }

    /**
     * Must be assigned before the first bind, because onBindViewHolder passes it to every row and
     * reading a lateinit property that was never set throws UninitializedPropertyAccessException.
     * It receives the row's adapter position and the section code 1 to 5 from each more link.
     */
    lateinit var onClickListener: OnClickListener

    // View types: 1 donation, 3 audio, 4 video, 5 article, anything else read history
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every branch inflates the same ItemShelfCategoryHistoryBinding, and only the holder
        // class differs. For example, view type 2, or any other unlisted value, falls to the else
        // branch and gives a ReadHistory row.
        return when (viewType) {
            1 -> {
                ItemShelfCategoryHistoryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).run {
                    DonationViewHolder(this)
                }
            }
            3 -> {
                ItemShelfCategoryHistoryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).run {
                    AudioHistory(this, userId)
                }
            }
            4 -> {
                ItemShelfCategoryHistoryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).run {
                    VideoHistory(this, userId)
                }
            }
            5 -> {
                ItemShelfCategoryHistoryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).run {
                    ArticleHistory(this)
                }
            }
            else -> {
                ItemShelfCategoryHistoryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).run {
                    ReadHistory(this)
                }
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is on the holder's class, not the view type. Each branch casts data[position]
        // to AllShelfProfileModel, and the holder then casts its list field again, so an item
        // whose list does not match the holder's model fails with ClassCastException.
        when (holder) {
            is DonationViewHolder -> {
                holder.bind(data[position] as AllShelfProfileModel)
                holder.initOnClick(onClickListener)
            }
            is ReadHistory -> {
                holder.bind(data[position] as AllShelfProfileModel)
                holder.initOnClick(onClickListener)
            }
            is AudioHistory -> {
                holder.bind(data[position] as AllShelfProfileModel)
                holder.initOnClick(onClickListener)
            }
            is VideoHistory -> {
                holder.bind(data[position] as AllShelfProfileModel)
                holder.initOnClick(onClickListener)
            }
            is ArticleHistory -> {
                holder.bind(data[position] as AllShelfProfileModel)
                holder.initOnClick(onClickListener)
            }
        }
    }

    /**
     * Keeps one ProfileDonationBookAdapter for the life of the holder, so rebinding a recycled row
     * only replaces the carousel data. The holder itself listens for taps on carousel items.
     */
    inner class DonationViewHolder(private val itemShelfCategoryHistoryBinding: ItemShelfCategoryHistoryBinding) :
        RecyclerView.ViewHolder(itemShelfCategoryHistoryBinding.root), OnClickListener {
        private var profileDonationBookAdapter: ProfileDonationBookAdapter =
            ProfileDonationBookAdapter()

        fun bind(allShelfProfileModel: AllShelfProfileModel) {
            val donationModel: BookMoreModel =
                (allShelfProfileModel.list as BookMoreModel)
            with(itemShelfCategoryHistoryBinding) {
                ivIconHistory.setImageResource(R.drawable.ic_moco_donate)
                // meta and total are read with safe calls, so when either is null the whole
                // expression is null and the count shows empty.
                tvCount.text = donationModel.meta?.total?.formatAsNumber()
                tvNameHistory.text =
                    itemView.context.getString(R.string.profile_info_book_donation_collection)
                with(rvHistory) {
                    // Each bind installs a fresh horizontal LinearLayoutManager, replacing
                    // whatever the recycled row had before.
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = profileDonationBookAdapter
                    profileDonationBookAdapter.onClickListener = this@DonationViewHolder
                    profileDonationBookAdapter.setDatas(donationModel.data)
                }

            }
        }

        fun initOnClick(onClickListener: OnClickListener) {
            itemShelfCategoryHistoryBinding.llMoreHistory.setOnClickListener {
                // Section code 1 identifies donations to the outer listener.
                // bindingAdapterPosition is read at click time, so it reflects the row's current
                // place and is RecyclerView.NO_POSITION if the row is no longer bound.
                onClickListener.onClick(this@DonationViewHolder.bindingAdapterPosition, 1)
            }
        }

        /**
         * Called by the carousel adapter with the tapped item's position in its own list. That
         * position indexes the carousel's listData, not this adapter's data, and action is
         * ignored.
         */
        override fun onClick(position: Int, action: Int) {
            val model: BookModel = profileDonationBookAdapter.listData[position] as BookModel
            // Starting an activity from the application context rather than from an Activity
            // requires FLAG_ACTIVITY_NEW_TASK, so every detail launch in this adapter adds it.
            // Donation books send their id field as book_id.
            MocoApp.appContext.startActivity(
                Intent(MocoApp.appContext, BookDetailAct::class.java)
                    .putExtra("book_id", model.id).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * Same structure as the donation row, but backed by ProfileInfoHistoryBookAdapter and a
     * ShelfHistoryModel, with one carousel adapter reused across binds.
     */
    inner class ReadHistory(private val itemShelfCategoryHistoryBinding: ItemShelfCategoryHistoryBinding) :
        RecyclerView.ViewHolder(itemShelfCategoryHistoryBinding.root), OnClickListener {
        private var profileHistoryBookAdapter: ProfileInfoHistoryBookAdapter =
            ProfileInfoHistoryBookAdapter()

        fun bind(allShelfProfileModel: AllShelfProfileModel) {
            val historyModel: ShelfHistoryModel =
                (allShelfProfileModel.list as ShelfHistoryModel)
            with(itemShelfCategoryHistoryBinding) {
                ivIconHistory.setImageResource(R.drawable.ic_moco_category)
                tvCount.text = historyModel.meta?.total?.formatAsNumber()
                tvNameHistory.text =
                    itemView.context.getString(R.string.profile_info_book_read_history)
                with(itemShelfCategoryHistoryBinding.rvHistory) {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = profileHistoryBookAdapter
                    profileHistoryBookAdapter.onClickListener = this@ReadHistory
                    // The !! means a ShelfHistoryModel whose data is null throws
                    // NullPointerException during bind.
                    profileHistoryBookAdapter.setDatas(historyModel.data!!)
                }
            }
        }

        fun initOnClick(onClickListener: OnClickListener) {
            itemShelfCategoryHistoryBinding.llMoreHistory.setOnClickListener {
                // Read history reports code 2, even though its view type is any value that falls
                // to the else branch.
                onClickListener.onClick(this@ReadHistory.bindingAdapterPosition, 2)
            }
        }

        override fun onClick(position: Int, action: Int) {
            // Read history books send bookId as book_id, unlike donation books, which send id.
            val book = profileHistoryBookAdapter.listData[position] as BookModel
            MocoApp.appContext.startActivity(
                Intent(
                    MocoApp.appContext,
                    BookDetailAct::class.java
                ).putExtra("book_id", book.bookId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * Receives the outer adapter's userId as a constructor value and hands it to each AudioAdapter
     * it builds.
     */
    inner class AudioHistory(
        private val itemShelfCategoryHistoryBinding: ItemShelfCategoryHistoryBinding,
        private val userId: String
    ) : RecyclerView.ViewHolder(itemShelfCategoryHistoryBinding.root) {

        fun bind(allShelfProfileModel: AllShelfProfileModel) {
            val historyModel: MoreMultimediaModel =
                (allShelfProfileModel.list as MoreMultimediaModel)
            with(itemShelfCategoryHistoryBinding) {
                ivIconHistory.setImageResource(R.drawable.ic_moco_audio)
                tvCount.text = historyModel.meta?.total?.formatAsNumber()
                tvNameHistory.text =
                    itemView.context.getString(R.string.profile_info_audio_play_history)
                with(rvHistory) {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // A new AudioAdapter is created on every bind, so nothing from a previous
                    // binding carries over. The items are copied into a MutableList<BaseModel?> because
                    // setDatas takes that type.
                    adapter = AudioAdapter(userId)
                    val data: MutableList<BaseModel?> = ArrayList()
                    // The !! makes a MoreMultimediaModel with null data throw NullPointerException
                    // during bind.
                    data.addAll(historyModel.data!!)
                    (adapter as AudioAdapter).setDatas(data)
                }
            }
        }

        fun initOnClick(onClickListener: OnClickListener) {
            itemShelfCategoryHistoryBinding.llMoreHistory.setOnClickListener {
                // Section code 3. Audio rows register no handler here for taps on individual
                // carousel items.
                onClickListener.onClick(this@AudioHistory.bindingAdapterPosition, 3)
            }
        }
    }

    inner class VideoHistory(
        private val itemShelfCategoryHistoryBinding: ItemShelfCategoryHistoryBinding,
        private val userId: String
    ) : RecyclerView.ViewHolder(itemShelfCategoryHistoryBinding.root) {

        fun bind(allShelfProfileModel: AllShelfProfileModel) {
            val multimediaModel: MoreMultimediaModel =
                (allShelfProfileModel.list as MoreMultimediaModel)
            with(itemShelfCategoryHistoryBinding) {
                ivIconHistory.setImageResource(R.drawable.ic_moco_vlog_primary)
                tvCount.text = multimediaModel.meta?.total?.formatAsNumber()
                tvNameHistory.text =
                    itemView.context.getString(R.string.profile_info_video_play_history)
                with(rvHistory) {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // Like the audio row, the video row builds a new VideoAdapter with userId on
                    // every bind and copies the items with !!, so null data throws. Unlike the
                    // donation, read and article rows, it attaches no item click listener.
                    adapter = VideoAdapter(userId)
                    val data: MutableList<BaseModel?> = ArrayList()
                    data.addAll(multimediaModel.data!!)
                    (adapter as VideoAdapter).setDatas(data)
                }
            }
        }

        fun initOnClick(onClickListener: OnClickListener) {
            itemShelfCategoryHistoryBinding.llMoreHistory.setOnClickListener {
                // Section code 4 identifies video history to the outer listener.
                onClickListener.onClick(
                    this@VideoHistory.bindingAdapterPosition, 4
                )
            }
        }
    }

    /**
     * Reuses one EPustakaArticleAdapter for the holder's lifetime and answers its item taps by
     * opening the news detail screen.
     */
    inner class ArticleHistory(private val itemShelfCategoryHistoryBinding: ItemShelfCategoryHistoryBinding) :
        RecyclerView.ViewHolder(itemShelfCategoryHistoryBinding.root), OnClickListener {

        private var profileHistoryArticleAdapter: EPustakaArticleAdapter =
            EPustakaArticleAdapter()

        fun bind(allShelfProfileModel: AllShelfProfileModel) {
            val articleData: ArticleListModel =
                (allShelfProfileModel.list as ArticleListModel)
            with(itemShelfCategoryHistoryBinding) {
                ivIconHistory.setImageResource(R.drawable.ic_moco_news)
                // As in the other rows, a missing meta or total leaves the count empty.
                tvCount.text = articleData.meta?.total?.formatAsNumber()
                tvNameHistory.text =
                    itemView.context.getString(R.string.profile_info_article_read)
                with(itemShelfCategoryHistoryBinding.rvHistory) {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = profileHistoryArticleAdapter
                    val data: MutableList<BaseModel?> = ArrayList()
                    data.addAll(articleData.data)
                    profileHistoryArticleAdapter.setDatas(data)
                    profileHistoryArticleAdapter.onClickListener = this@ArticleHistory
                }
            }
        }

        fun initOnClick(onClickListener: OnClickListener) {
            itemShelfCategoryHistoryBinding.llMoreHistory.setOnClickListener {
                // Section code 5 identifies articles to the outer listener.
                onClickListener.onClick(
                    this@ArticleHistory.bindingAdapterPosition, 5
                )
            }
        }

        override fun onClick(position: Int, action: Int) {
            // The position comes from the article carousel and indexes its listData. The cast
            // expects every item there to be an ArticleListModel.Data.
            val article: ArticleListModel.Data =
                profileHistoryArticleAdapter.listData[position] as ArticleListModel.Data
            // collectionId is sent as news_id together with epustaka_id, and from_history is set
            // to true for launches from this row.
            MocoApp.appContext.startActivity(
                Intent(
                    MocoApp.appContext,
                    NewsDetailsAct::class.java
                )
                    .putExtra("news_id", article.collectionId)
                    .putExtra("epustaka_id", article.epustakaId)
                    .putExtra("from_history", true)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
