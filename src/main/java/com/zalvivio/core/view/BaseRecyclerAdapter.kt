/*
 * Keeps a list of BaseModel items for a RecyclerView, uses each item's type as its view type, and
 * adds paged loading on scroll. addSupportLoadMore attaches a listener that asks for the next page
 * once the last visible position nears the end, and sets the loading flag so it fires once per
 * page. setLoading appends a LoadingModel row; setLoaded clears the flag and drops that row, after
 * which scrolling can trigger again.
 */
package com.zalvivio.core.view

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zalvivio.core.model.BaseModel
import com.zalvivio.core.model.LoadingModel

abstract class BaseRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Renamed on the JVM because the property getter would otherwise clash with getData(); the
     * same reason lies behind the listDataOf and loadMoreOf names below.
     */
    @get:JvmName("dataOf")
    protected var data: MutableList<BaseModel> = arrayListOf()

    private var pastVisibleItem = intArrayOf()

    private var lastVisibleItems = intArrayOf()

    private var lastVisibleItem: Int? = null

    private var totalItemCount: Int? = null

    private var totalItemBeforeLoadMore: Int? = null

    private var isLoadingMore: Boolean = false

    /**
     * Incremented before each load-more callback, so the first request passes page 2.
     */
    private var page = 1

    private var swipeRefresh: Boolean = false

    private var isDataEnd: Boolean = false

    /**
     * Returns the largest entry across all spans.
     */
    private fun getBiggerValues(array: IntArray): Int {
        // Assumes a non-empty array, since array[0] is read first; for span positions [4, 7, 5] it
        // returns 7.
        var first: Int = array[0]
        for (second in array) {
            if (second > first) first = second
        }

        return first
    }

    /** Takes a model's list as parsed, which may be absent or hold nulls; only its items are added. */
    fun addData(items: List<BaseModel?>?) {
        val added = items.orEmpty().filterNotNull()
        this.data.addAll(added)
        // The start index is taken after the add: with 10 items and 3 added, itemCount is 13, so
        // positions 10 to 12 are reported. A null list notifies a range of size 0.
        notifyItemRangeInserted(itemCount - added.size, added.size)
    }

    open fun addItem(item: BaseModel) {
        data.add(item)
        notifyItemInserted(itemCount - 1)
    }

    fun addSupportLoadMore(
        recyclerView: RecyclerView,
        visibleThreshold: Int,
        onLoadMore:  (page: Int) -> Unit
    ) {
        // The layout manager must be set before this call; it is captured once, and each call adds
        // another scroll listener.
        val manager = recyclerView.layoutManager
        if (manager == null) {
            Log.d("BASE_ADAPTER", "No LayoutManager found")
        } else {
            // GridLayoutManager extends LinearLayoutManager, so grids also take the first branch.
            when (manager) {
                is LinearLayoutManager -> {
                    val layoutManager = manager
                    totalItemBeforeLoadMore = layoutManager.itemCount
                    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)

                            totalItemCount = layoutManager.itemCount
                            lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                            if (!swipeRefresh && !isDataEnd) {
                                // Example: 20 items, last visible position 16 and threshold 4 give
                                // 20 <= 20, so page becomes 2, onLoadMore(2) runs and
                                // isLoadingMore stays true until setLoaded or loadMore(false).
                                if (!isLoadingMore && (totalItemCount!! <= (lastVisibleItem!! + visibleThreshold))) {
                                    page++
                                    onLoadMore(page)
                                    isLoadingMore = true
                                }
                            }
                        }
                    })
                }
                is StaggeredGridLayoutManager -> {
                    val layoutManager = manager
                    totalItemBeforeLoadMore = layoutManager.itemCount
                    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)

                            totalItemCount = layoutManager.itemCount
                            // Each span reports its own last visible position; the largest is used
                            // as the list's last visible item.
                            pastVisibleItem = layoutManager.findLastVisibleItemPositions(
                                null
                            )

                            if (!swipeRefresh && !isDataEnd) {
                                if (!isLoadingMore && (totalItemCount!! <= (getBiggerValues(
                                        pastVisibleItem
                                    ) + visibleThreshold))
                                ) {
                                    page++
                                    onLoadMore(page)
                                    isLoadingMore = true
                                }
                            }
                        }
                    })
                }
                else -> {
                    Log.d("BASE_ADAPTER", "Only support LinearLayoutManager and StaggeredGridLayoutManager")
                }
            }
        }
    }

    fun changeItem(item: BaseModel, position: Int) {
        // Removing then inserting at the same index replaces the item in place, so the list size
        // is unchanged.
        data.removeAt(position)
        data.add(position, item)
        notifyItemChanged(position)
    }

    fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    fun deleteItem(position: Int) {
        // Positions at or past the end are ignored.
        if (position < itemCount) {
            data.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun getData(): List<BaseModel> = data

    override fun getItemCount(): Int = data.size

    /**
     * The view type is the model's own type value, so subclasses choose layouts per item type.
     */
    override fun getItemViewType(position: Int): Int = data[position].type

    /** The adapter's own list: callers read it and may remove items before notifying. */
    val listData: MutableList<BaseModel>
        get() = data

    @JvmName("listDataOf")
    fun getListData(): MutableList<BaseModel> = data

    val loadMore: Boolean
        get() = isLoadingMore

    @JvmName("loadMoreOf")
    fun getLoadMore() = isLoadingMore

    fun loadMore(isLoadingMore: Boolean) {
        this.isLoadingMore = isLoadingMore
    }

    open fun setDatas(items: List<BaseModel?>?) {
        this.data.clear()
        this.data.addAll(items.orEmpty().filterNotNull())
        notifyDataSetChanged()
    }

    fun setLoaded() {
        if (isLoadingMore) {
            isLoadingMore = false
            // The loading row is removed only while it is still last, so setLoaded should run
            // before new page data is appended after it.
            if (itemCount > 0 && data[itemCount - 1] is LoadingModel) {
                deleteItem(itemCount - 1)
            }
        }
    }

    fun setLoading() {
        isLoadingMore = true
        addItem(LoadingModel())
    }

    fun swipeRefresh(swipeRefresh: Boolean) {
        // While true, both scroll listeners skip their load-more check.
        this.swipeRefresh = swipeRefresh
    }
}
