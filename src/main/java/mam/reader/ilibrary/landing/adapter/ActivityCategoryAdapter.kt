/*
 * Builds a sectioned landing feed in which each row is one category that hosts its own nested
 * list, plus shimmer or blank rows shown while a section loads. onCreateViewHolder picks a holder
 * from the integer view type. onBindViewHolder casts the row to AllActivityModel and gives the
 * holder a fresh child adapter, which the holder fills after casting the row's list to the model
 * type that section expects. Taps travel two ways: a "show more" button reports the row position
 * and a section code to the shared onClickListener. Taps inside a child list come back to the
 * holder, which either starts a detail activity itself or forwards to the shared action callback.
 */
package mam.reader.ilibrary.landing.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.AllActivityModel
import com.zalvivio.ilibrarycore.model.ArticleListModel
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.BookMoreModel
import com.zalvivio.ilibrarycore.model.EpustakaListModel
import com.zalvivio.ilibrarycore.model.LoanModel
import com.zalvivio.ilibrarycore.model.ProfileModel
import com.zalvivio.ilibrarycore.model.ServiceModel
import com.zalvivio.ilibrarycore.model.UserFollowListModel

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.databinding.ItemBlankBinding
import mam.reader.ilibrary.databinding.ItemCategoryBinding
import mam.reader.ilibrary.databinding.ItemNewsListBinding
import mam.reader.ilibrary.databinding.ShimmerBookFragmentBinding
import mam.reader.ilibrary.databinding.ShimmerBookReadProgressBinding
import mam.reader.ilibrary.databinding.ShimmerELibraryBinding
import mam.reader.ilibrary.databinding.ShimmerNewsToDayBinding
import mam.reader.ilibrary.databinding.ShimmerServiceBinding
import mam.reader.ilibrary.databinding.ShimmerSuggestFriendBinding
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.news.NewsDetailsAct

/**
 * Row data comes from the inherited data list, and the view type of each position is decided
 * outside this class. Only the codes handled in onCreateViewHolder get a real section; any other
 * code gets a blank row.
 */
class ActivityCategoryAdapter : BaseRecyclerAdapter() {

    /**
     * Must be assigned before any section row other than a service row is bound, because
     * onBindViewHolder passes it to initOnClick. An unset value throws
     * UninitializedPropertyAccessException at bind time.
     */
    lateinit var onClickListener: mam.reader.ilibrary.interfaces.OnClickListener
    /**
     * Read only from inner holders when a child item is tapped, so it must be set before the first
     * e-library or friend-suggestion tap.
     */
    lateinit var action: ActivityCategoryAction

    companion object {
        private val viewLoad = AllActivityModel.Companion
    }

    /**
     * Content sections 1, 2, 3 and 4 share the ItemCategoryBinding layout and differ only in the
     * holder that fills it. Section 8 also uses that layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                RecommendationHolder(
                    ItemCategoryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            4 -> {
                ELibraryHolder(
                    ItemCategoryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            2 -> {
                CurrentAccessHolder(
                    ItemCategoryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            8 -> {
                ServiceHolder(
                    ItemCategoryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            3 -> {
                SuggestFriendHolder(
                    ItemCategoryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            // News is the only content section with its own layout, ItemNewsListBinding, which
            // holds a vertical list instead of a horizontal strip.
            9 -> {
                NewsTodayHolder(
                    ItemNewsListBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            // Shimmer placeholders shown while a section is loading
            81 -> {
                LoadMoreHolder(
                    ShimmerBookReadProgressBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).root
                )
            }

            88 -> {
                LoadMoreHolder(
                    ShimmerServiceBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).root
                )
            }

            84 -> {
                LoadMoreHolder(
                    ShimmerSuggestFriendBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).root
                )
            }

            83 -> {
                LoadMoreHolder(
                    ShimmerBookFragmentBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).root
                )
            }

            85 -> {
                LoadMoreHolder(
                    ShimmerELibraryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).root
                )
            }

            89 -> {
                LoadMoreHolder(
                    ShimmerNewsToDayBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).root
                )
            }

            else -> {
                // An unknown view type still needs a holder, so it falls back to an empty view.
                // onBindViewHolder has no branch for LoadMoreHolder, so such rows are never bound.
                LoadMoreHolder(
                    ItemBlankBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).root
                )
            }
        }
    }

    /**
     * Matching on the holder class, not the view type, decides how to bind. Every content branch
     * assumes data[position] is an AllActivityModel, and a different type throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when {
            holder is RecommendationHolder -> {
                val item = data[position]
                // A new child adapter is created on every bind, including binds of recycled
                // holders. Each bind therefore replaces the nested list's adapter and its scroll
                // state.
                holder.bind(item as AllActivityModel, BookAdapter())
                holder.initOnClick(onClickListener)
            }

            holder is ELibraryHolder -> {
                val item = data[position]
                holder.bind(item as AllActivityModel, EPustakaAdapter())
                holder.initOnClick(onClickListener)
            }

            holder is CurrentAccessHolder -> {
                val item = data[position]
                holder.bind(item as AllActivityModel, CurrentReadBookAdapter())
                holder.initOnClick(onClickListener)
            }

            // Service rows get no initOnClick, because ServiceHolder hides its "show more" button
            // during bind.
            holder is ServiceHolder -> {
                val item = data[position]
                holder.bind(item as AllActivityModel, ServiceAdapter())
            }

            holder is SuggestFriendHolder -> {
                val item = data[position]
                holder.bind(item as AllActivityModel, SuggestFriendsAdapter())
                holder.initOnClick(onClickListener)
            }

            holder is NewsTodayHolder -> {
                val item = data[position]
                holder.bind(item as AllActivityModel, NewsListAdapter())
                holder.initOnClick(onClickListener)
            }


        }
    }

    /**
     * A nested, not inner, class, so it cannot reach the outer action. It handles book taps by
     * starting BookDetailAct itself.
     */
    class RecommendationHolder(private val itemCategoryBinding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(itemCategoryBinding.root), OnClickListener {

        /**
         * A private copy of the books last given to the child adapter. onClick indexes into it, so
         * it must stay in the same order as the adapter's items.
         */
        private var listItem = ArrayList<BookModel>()

        fun bind(item: AllActivityModel, bookAdapter: BookAdapter) {
            val data = item.list as BookMoreModel


            // Only a non-empty book list sets the title and attaches the child adapter. An empty
            // list leaves the row's views as they are.
            if (data.data.isNotEmpty()) {
                itemCategoryBinding.tvCategoryName.text =
                    MocoApp.appContext.getString(R.string.recommendation)
                val rvContent = itemCategoryBinding.rvContentDetail
                rvContent.layoutManager = LinearLayoutManager(
                    rvContent.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )

                rvContent.adapter = bookAdapter

                // Clearing before adding stops a recycled holder from adding a new section's books
                // onto the previous ones. Without it, a tap at index i could open a book from an
                // earlier bind.
                listItem.clear()
                listItem.addAll(data.data)

                (rvContent.adapter as BookAdapter).setDatas(listItem)

                (rvContent.adapter as BookAdapter).onClickListener = this
            }
        }

        /**
         * The listener is called when the button is tapped, not when it is set.
         * bindingAdapterPosition is therefore the row's position at tap time, sent with section
         * code 1.
         */
        fun initOnClick(onClickListener: OnClickListener) {
            itemCategoryBinding.btnShowMore.setOnClickListener {
                onClickListener.onClick(
                    bindingAdapterPosition,
                    1
                )
            }
        }

        /**
         * The child BookAdapter calls back here with the tapped item's index. The action argument
         * is ignored, so every callback from that adapter opens the book detail screen.
         */
        override fun onClick(position: Int, action: Int) {
            val intent = Intent(itemView.context, BookDetailAct::class.java)
            // The BookModel itself travels in the intent under the key "book". That compiles only
            // if BookModel is Parcelable or Serializable.
            intent.putExtra("book", listItem[position])
            itemView.context.startActivity(intent)
        }


    }

    /**
     * Declared inner so onClick can reach the outer adapter's action property through
     * this@ActivityCategoryAdapter.
     */
    inner class ELibraryHolder(private val itemCategoryBinding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(itemCategoryBinding.root), OnClickListener {

        fun bind(item: AllActivityModel, eLibraryAdapter: EPustakaAdapter) {
            val data = item.list as EpustakaListModel
            if (data.data.isNotEmpty()) {
                itemCategoryBinding.tvCategoryName.text =
                    MocoApp.appContext.getString(R.string.label_epustaka)
                val rvContent = itemCategoryBinding.rvContentDetail
                rvContent.layoutManager = LinearLayoutManager(
                    rvContent.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )

                rvContent.adapter = eLibraryAdapter

                (rvContent.adapter as EPustakaAdapter).setDatas(data.data)
                // The holder registers itself as the child adapter's listener, so e-library item
                // taps arrive at onClick below.
                eLibraryAdapter.onClickListener = this


            }
        }

        fun initOnClick(onClickListener: OnClickListener) {
            itemCategoryBinding.btnShowMore.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 4)
            }
        }

        /**
         * Only the item index is forwarded. The tapped model is not looked up here, so the
         * receiver must resolve the index against the same e-library list.
         */
        override fun onClick(position: Int, action: Int) {
            this@ActivityCategoryAdapter.action
                .onElibraryItemClick(position)
        }


    }

    /**
     * Has no item-tap handling: the CurrentReadBookAdapter gets no listener here, and only the
     * "show more" button reports clicks, with code 2.
     */
    class CurrentAccessHolder(private val itemCategoryBinding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(itemCategoryBinding.root) {

        fun bind(item: AllActivityModel, selfLoanAdapter: CurrentReadBookAdapter) {
            // A null list skips all setup. A non-null list is cast to LoanModel, and a different
            // type throws ClassCastException.
            if (item.list != null) {
                val data = item.list as LoanModel
                itemCategoryBinding.tvCategoryName.text =
                    MocoApp.appContext.getString(R.string.label_last_accessed)
                val rvContent = itemCategoryBinding.rvContentDetail
                rvContent.layoutManager = LinearLayoutManager(
                    rvContent.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )

                rvContent.adapter = selfLoanAdapter
                val listItem = ArrayList<BookModel>()
                // The !! throws NullPointerException when the loan model's data is null, even
                // though the outer list was non-null.
                listItem.addAll(data.data!!)
                (rvContent.adapter as CurrentReadBookAdapter).setDatas(listItem)
            }
        }

        fun initOnClick(onClickListener: OnClickListener) {
            itemCategoryBinding.btnShowMore.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 2)
            }
        }
    }

    /**
     * Inner so that follow taps can be passed to the outer action. The holder keeps the child
     * adapter and its list so the callback can update both.
     */
    inner class SuggestFriendHolder(private val itemCategoryBinding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(itemCategoryBinding.root), OnClickListener {

        private lateinit var suggestFriendAdapter: SuggestFriendsAdapter
        /**
         * Starts empty, so a follow callback before a non-empty bind would receive an empty list.
         * It is replaced only when the bound list has items.
         */
        private var data: List<ProfileModel.Data> = emptyList()
        fun bind(item: AllActivityModel, adapter: SuggestFriendsAdapter) {
            val data = item.list as UserFollowListModel
            this.suggestFriendAdapter = adapter

            // Visibility is reset to VISIBLE on every bind, because a recycled holder may have
            // been hidden by an earlier empty section.
            itemCategoryBinding.clCategory.visibility = View.VISIBLE
            itemCategoryBinding.tvCategoryName.text =
                MocoApp.appContext.getString(R.string.label_come_on_follow_your_friend)

            if (data.data.isNotEmpty()) {
                val rvContent = itemCategoryBinding.rvContentDetail
                rvContent.layoutManager = LinearLayoutManager(
                    rvContent.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )

                rvContent.adapter = this.suggestFriendAdapter
                // Stores the same list instance that is given to the adapter, so a position from
                // the adapter indexes into this list.
                this@SuggestFriendHolder.data = data.data
                this.suggestFriendAdapter.setDatas(data.data)
                this.suggestFriendAdapter.onClickListener = this
            } else {
                // An empty suggestion list hides the whole category block. The row's own item view
                // still takes its place in the outer list.
                itemCategoryBinding.clCategory.visibility = View.GONE
            }
        }

        fun initOnClick(onClickListener: OnClickListener) {
            itemCategoryBinding.btnShowMore.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 3)
            }
        }

        /**
         * Only action code 1 from the child adapter starts a follow. The adapter and list are
         * passed along so the receiver can update the tapped entry; other codes are ignored.
         */
        override fun onClick(position: Int, action: Int) {
            if (action == 1) {
                this@ActivityCategoryAdapter.action
                    .onSuggestFriendsFollow(
                        position,
                        suggestFriendAdapter,
                        data
                    )
            }
        }


    }

    /**
     * Nested rather than inner: article taps are handled here by starting NewsDetailsAct, without
     * using the outer action.
     */
    class NewsTodayHolder(private val itemNewsListBinding: ItemNewsListBinding) :
        RecyclerView.ViewHolder(itemNewsListBinding.root), OnClickListener {

        private lateinit var newsListAdapter: NewsListAdapter

        fun bind(item: AllActivityModel, newsListAdapter: NewsListAdapter) {
            val data = item.list as ArticleListModel
            this.newsListAdapter = newsListAdapter
            itemNewsListBinding.clCategory.visibility = View.VISIBLE
            itemNewsListBinding.tvCategoryName.text =
                itemView.context.getString(R.string.label_todays_news)

            val rvContent = itemNewsListBinding.rvContentDetail
            // News items are stacked vertically inside the row; every other section scrolls
            // sideways.
            rvContent.layoutManager =
                LinearLayoutManager(
                    rvContent.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )

            rvContent.adapter = newsListAdapter

            // Unlike the other list sections, there is no empty check. An empty article list still
            // shows the title and an empty child list.
            val listItem = ArrayList<ArticleListModel.Data>()
            listItem.addAll(data.data)
            (rvContent.adapter as NewsListAdapter).setDatas(listItem)

            // Set during bind, before the child adapter can report a tap, so onClick always finds
            // newsListAdapter initialised.
            newsListAdapter.onClickListener = this


        }

        fun initOnClick(onClickListener: OnClickListener) {
            itemNewsListBinding.btnShowMore.setOnClickListener {
                // The "show more" tap sends section code 8 with the row's current position.
                onClickListener.onClick(bindingAdapterPosition, 8)
            }
        }

        /**
         * The tapped article is read back from the child adapter's listData, not from a local
         * copy. The index must be valid in that list, and each element must be an
         * ArticleListModel.Data.
         */
        override fun onClick(position: Int, action: Int) {
            val data = newsListAdapter.listData[position] as ArticleListModel.Data
            when (action) {
                1 -> {
                    itemView.context.startActivity(
                        Intent(itemView.context, NewsDetailsAct::class.java)
                            .putExtra("news_id", data.id)
                    )
                }
            }
        }


    }

    /**
     * Shows a horizontal strip of services with no item taps or "show more" handling; its child
     * adapter gets no listener.
     */
    class ServiceHolder(private val itemCategoryBinding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(itemCategoryBinding.root) {

        fun bind(item: AllActivityModel, serviceAdapter: ServiceAdapter) {
            val data = item.list as ServiceModel
            itemCategoryBinding.tvCategoryName.text =
                MocoApp.appContext.getString(R.string.label_perpusnas_service)
            val rvContent = itemCategoryBinding.rvContentDetail
            rvContent.layoutManager = LinearLayoutManager(
                rvContent.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            rvContent.adapter = serviceAdapter
            val listItem = ArrayList<ServiceModel.Data>()
            // The !! throws NullPointerException if the service model carries no data.
            listItem.addAll(data.data!!)

            (rvContent.adapter as ServiceAdapter).setDatas(listItem)

            // The button and its arrow are hidden on every bind. No click handler is ever attached
            // to them for this section.
            itemCategoryBinding.btnShowMore.visibility = View.GONE
            itemCategoryBinding.ivArrowMore.visibility = View.GONE

        }

    }

    /**
     * A plain holder with no bind logic, used for the shimmer placeholders and the blank fallback
     * view.
     */
    class LoadMoreHolder(view: View) : RecyclerView.ViewHolder(view)

}
