/*
 * Shows the user's queued books as a paged, searchable list with swipe-to-refresh, load-more and a
 * per-row menu for leaving the queue, sharing or recommending. Every request goes through
 * ShelfViewModel with a numeric code, and one observer on viewModel.response dispatches on that
 * code to fill listItems and the adapter. listItems is kept in the same order as the adapter's
 * list, so a position from a click indexes both. offset and total drive paging. initRecyclerView
 * must run before refresh, because refresh touches the lateinit adapter.
 */
package mam.reader.ilibrary.shelf.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.setPopupMenu
import com.zalvivio.core.utils.shareLinkOrText
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingFragment
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.QueueModel

import java.io.Serializable

import kotlinx.coroutines.Job

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.databinding.FragmentQueueBinding
import mam.reader.ilibrary.dialog.BottomSheetFragment
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.recommendation.ContentAddRecommendationUserAct
import mam.reader.ilibrary.shelf.adapter.ShelfQueueAdapter
import mam.reader.ilibrary.shelf.viewmodel.ShelfViewModel
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class QueueFragment : BaseBindingFragment(), OnClickListener {

    companion object {}

    /**
     * Chooses which empty view the first-page handler shows; only the search action sets it, and
     * only to true, so it stays on after the first search.
     */
    private var isSearch = false
    private var query: String? = null
    private lateinit var shelfQueueAdapter: ShelfQueueAdapter
    /**
     * Server-reported count from the first page's meta, or 0 when meta is absent; load-more stops
     * once offset passes it.
     */
    private var total: Int = 0
    private var offset: Int = 0
    /**
     * Page size sent with every fetch and the step by which offset advances.
     */
    private val limit: Int = 10
    private val viewModel: ShelfViewModel by viewModels { ViewModelFactory.getInstance() }
    /**
     * Copy of the adapter's rows, used to read book fields by click position.
     */
    private val listItems = arrayListOf<BookModel>()
    private val binding: FragmentQueueBinding by viewBinding(CreateMethod.INFLATE)

    override fun bindFragment(inflater: LayoutInflater, container: ViewGroup?): View = binding.root

    override fun initView(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        initRecyclerView()
        initSwipeRefresh()
        // A recreated view starts again from an empty list and the first page.
        refresh()
        getResponse()
        initOnClick()
        loadMore()
    }

    private fun initSwipeRefresh() {
        binding.incRvQueue.swipeRv.setOnRefreshListener {
            refresh()
        }
    }

    /**
     * Driven only by response code -1, whose payload is the loading flag.
     */
    private fun isRefresh(isRefresh: Boolean) {
        binding.incRvQueue.swipeRv.isRefreshing = isRefresh
    }

    /**
     * Both lists are emptied before fetching, because the first-page handler appends to listItems
     * rather than replacing it.
     */
    private fun refresh() {
        offset = 0
        listItems.clear()
        shelfQueueAdapter.listData.clear()
        shelfQueueAdapter.notifyDataSetChanged()
        getQueueBook()
    }

    private fun initRecyclerView() {
        shelfQueueAdapter = ShelfQueueAdapter()
        shelfQueueAdapter.onClickListener = this
        binding.incRvQueue.rvContent.run {
            layoutManager = LinearLayoutManager(context)
            adapter = shelfQueueAdapter
        }
    }

    // Request codes: 1 = first page, 2 = next page, 3 = delete
    private fun getQueueBook(): Job =
        viewModel.shelfQueueBook(1, query, limit, offset)

    private fun deleteQueueBook(bookId: String): Job =
        viewModel.shelfDeleteQueueBook(3, bookId)

    private fun getQueueBookMore(): Job =
        viewModel.shelfQueueBook(2, query, limit, offset)

    private fun getResponse() {
        viewModel.response.observe(viewLifecycleOwner) { helper ->
            when (helper.code) {
                -1 -> if (helper.response as Boolean) isRefresh(true) else isRefresh(
                    false
                )
                0 -> {
                    log("Err", helper.response as String)
                }
                1 -> {
                    val dataModel = helper.response as QueueModel
                    (listItems as ArrayList).addAll(dataModel.data)
                    // A missing meta gives total 0, so with the check in loadMore (10 <= 0 is
                    // false) no further page is requested.
                    total = dataModel.meta?.total ?: 0
                    // The first page always covers offsets 0 to limit-1, so the next request
                    // starts at limit, for example 10.
                    offset = limit
                    //if empty
                    if (listItems.isEmpty()) {
                        if (isSearch) binding.vDataNotFound.visibility = View.VISIBLE else {
                            binding.llEmpty.visibility = View.VISIBLE
                            binding.llSearch.visibility = View.GONE
                        }
                    }
                    // remove duplicate items
                    val distinctItems = listItems.distinctBy { it.bookId }
                    listItems.clear()
                    listItems.addAll(distinctItems)
                    shelfQueueAdapter.setDatas(distinctItems)
                }
                2 -> {
                    val rList = helper.response as QueueModel
                    // getQueueBookMore sends the offset as it stood before this increment, so
                    // pages go 10 to 20 to 30. Rows from later pages are appended without removing
                    // duplicates.
                    offset += limit
                    (listItems as ArrayList).addAll(rList.data)
                    shelfQueueAdapter.addData(rList.data)
                }
                3 -> {
                    toast(requireActivity(), getString(R.string.label_successfully_delete_queue))
                }
            }
        }
    }

    private fun initOnClick() {
        // Stores the trimmed text as the query and then reloads from the first page with it.
        val onSearchClick = { query: String ->
            this.query = query.trim()
            refresh()
            isSearch = true
            binding.vDataNotFound.visibility = View.GONE
            binding.llEmpty.visibility = View.GONE
        }

        binding.btnSearch.setOnClickListener { onSearchClick(binding.etSearch.text.toString().trim()) }
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) onSearchClick(binding.etSearch.text.toString().trim())

            // Returning false leaves the editor's default action handling in place.
            false
        }
    }

    private fun loadMore() {
        shelfQueueAdapter.addSupportLoadMore(binding.incRvQueue.rvContent, 1) {
            // With total 25, requests go out at offsets 10 and 20 and stop at 30. An offset equal
            // to total still sends one more request.
            if (offset <= total) {
                shelfQueueAdapter.setLoading()
                getQueueBookMore()
            }
        }
    }

    private fun dialogActionDeleteQueue(position: Int) {
        val bottomSheet = BottomSheetFragment.newInstance(
            getString(R.string.label_queueing_out),
            getString(R.string.label_queueing_out_desc),
            getString(R.string.label_take_it_out),
            getString(R.string.label_cancel)
        )
        bottomSheet.setListener(object : BottomSheetFragment.OnClickListener {
            override fun onYes() {
                // The item is read before deleteItem removes it; reversing these two lines would
                // fetch the neighbouring entry. listItems drops the same entry, so later clicks
                // index the same order as the adapter.
                val item = shelfQueueAdapter.listData[position] as BookModel
                shelfQueueAdapter.deleteItem(position)
                listItems.removeAt(position)
                // The row leaves the list even when id is null; only a non-null id produces a
                // server delete, which uses id rather than bookId.
                item.id?.let {
                    deleteQueueBook(it)
                }
                bottomSheet.dismiss()
            }

            override fun onCancel() {
                bottomSheet.dismiss()
            }
        })
        bottomSheet.show(requireActivity().supportFragmentManager, bottomSheet.tag)
    }

    // type 1 = item click, type 4 = more-options click
    override fun onClick(position: Int, type: Int) {
        when (type) {
            1 -> {
                // The detail screen receives the book's bookId and epustakaId under the keys
                // "book_id" and "epustaka_id".
                val i = Intent(requireActivity(), BookDetailAct::class.java)
                i.putExtra("book_id", listItems[position].bookId)
                i.putExtra("epustaka_id", listItems[position].epustakaId)
                startActivity(i)
            }
            4 -> {
                showOptionMenu(position)
            }
        }
    }

    private fun showOptionMenu(position: Int) {
        // findViewHolderForLayoutPosition returns null for a row that is not currently laid out,
        // and the !! then throws.
        val button =
            binding.incRvQueue.rvContent.findViewHolderForLayoutPosition(position)!!.itemView.findViewById<View>(
                R.id.iv_more_option
            )
        val menuToHide = arrayListOf<Int>()
        // Share and recommend entries are removed from the menu when their feature flags in the
        // bool resources are false.
        if (!resources.getBoolean(R.bool.share_url_feature)) menuToHide.add(R.id.menu_share)
        if (!resources.getBoolean(R.bool.social_friendship_feature)) menuToHide.add(R.id.menu_recommend)

        requireActivity().setPopupMenu(button!!, R.menu.menu_shelf_item_queue, menuToHide) {
            when (it.itemId) {
                R.id.menu_exit_queue -> {
                    dialogActionDeleteQueue(position)
                }

                R.id.menu_share -> {
                    // The link is AppConfig.edooWebUrl + "book/" + bookId + "/" + epustakaId,
                    // formatted into share_content together with the app name and package name.
                    val urlShare = AppConfig.edooWebUrl + "book/" + listItems[position].bookId
                    val key = "${urlShare}/${listItems[position].epustakaId}"
                    val shareBody =
                        getString(
                            R.string.share_content,
                            key,
                            getString(R.string.share_app_name),
                            "mam.reader.elibraryuhafiz"
                        )
                    requireActivity().shareLinkOrText(shareBody, "${listItems[position].bookTitle}")
                }

                R.id.menu_recommend -> {
                    val i = Intent(activity, ContentAddRecommendationUserAct::class.java)
                    i.putExtra("content_type", 1)
                    // The BookModel is passed as a Serializable extra, so the cast throws
                    // ClassCastException if the model does not implement Serializable.
                    i.putExtra("book", listItems[position] as Serializable)
                    startActivity(i)
                }
            }
        }
    }

    /**
     * No teardown is done here.
     */
    override fun unbindFragment() {}
}
