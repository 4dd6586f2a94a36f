/*
 * Displays a user's article history as a paged, searchable list, with pull-to-refresh, open-on-tap
 * and delete through a popup menu and a confirmation sheet. Every list request goes through
 * ShelfViewModel.getNewsHistoryList with code 1 for the first page or 2 for a following page, and
 * the results come back on newsResponse, where getResponse replaces or appends data by that code.
 * The offset field is shared paging state: refresh resets it to 0, a first page sets it to limit,
 * and each following page adds limit. setupUI reads extras before building the adapter, which
 * needs userId, and builds the adapter before load-more is attached to it.
 */
package mam.reader.ilibrary.shelf.more

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.hiddenKeyboardInFirst
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.utils.setPopupMenu
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.ArticleListModel
import com.google.gson.JsonObject

import java.net.URLEncoder

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityShelfLoanArticleMoreBinding
import mam.reader.ilibrary.dialog.BottomSheetFragment
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.news.NewsDetailsAct
import mam.reader.ilibrary.shelf.adapter.ShelfLoansArticleAdapter
import mam.reader.ilibrary.shelf.viewmodel.ShelfViewModel
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class ShelfLoanArticleMoreAct : BaseBindingActivity(), OnClickListener {

    private val binding by viewBinding<ActivityShelfLoanArticleMoreBinding>(CreateMethod.INFLATE)
    private lateinit var shelfLoansArticleAdapter: ShelfLoansArticleAdapter
    private val viewModel by viewModels<ShelfViewModel> { ViewModelFactory.getInstance() }

    /**
     * False until the first refresh; a first page with no data then shows vDataNotFound instead of
     * llEmpty.
     */
    private var isSearch = false
    /**
     * Page size sent with every request and also the step by which offset advances.
     */
    private var limit: Int = 10
    /**
     * Start index of the next request: the first page uses 0 and sets it to 10, then a next page
     * at 10 moves it to 20.
     */
    var offset: Int = 0
    /**
     * Item count from the last first-page response's meta; it stays null when meta is null.
     */
    var total: Int? = 0
    /**
     * URL-encoded search term, null until a non-empty search, and kept across later refreshes.
     */
    private var keySearch: String? = null
    private var userId : String?  = null
    /**
     * Kept so either sheet button can dismiss it and drop the reference.
     */
    private var bottomSheet: BottomSheetFragment? = null

    override fun statusBarColor(): Int {
        return Color.TRANSPARENT
    }

    override fun setLayout(): View {
        return binding.root
    }

    override fun setupUI(bundle: Bundle?) {
        hiddenKeyboardInFirst(window)
        val title = getString(R.string.article_history_shelves)
        setupToolbar(R.id.toolbar, true, title, android.R.color.white, 4f)
        initExtras()
        initSwipeRefresh()
        initRecyclerView()
        initOnClick()

        // The first page is requested before the observer is attached; LiveData still hands the
        // latest value to an observer once it becomes active.
        getShelfArticle()
        getResponse()

        loadMore()


    }

    private fun initExtras(){
        val extrasUserId = intent.getStringExtra("user_id")
        // Falls back to the stored "user_id" preference, or an empty string, when the intent
        // carries no id.
        userId = extrasUserId ?: PreferenceManager.getInstance().getString("user_id", "").toString()
    }

    /**
     * The code travels with the response, so the observer can tell a replacing first page (1) from
     * an appended page (2).
     */
    private fun getShelfArticle() = viewModel.getNewsHistoryList(1, keySearch, userId.toString(), limit, offset)
    private fun getShelfArticleMore() = viewModel.getNewsHistoryList(2, keySearch, userId.toString(), limit, offset)

    private fun deleteShelfArticle(id : String?) {
        val param = JsonObject()
        param.addProperty("id", id)
        // Code 3 tags the delete result; getResponse has no branch for it, so the list is updated
        // locally in dialogAction instead.
        viewModel.deleteContentAccessHistory(3,param)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // Home goes back and the item is still passed on to the base class.
        return super.onOptionsItemSelected(item)
    }

    private fun initSwipeRefresh() {
        binding.incRvContent.swipeRv.setOnRefreshListener {
            refresh()
        }
    }

    private fun isRefresh(isRefresh: Boolean) {
        binding.incRvContent.swipeRv.isRefreshing = isRefresh
    }


    /**
     * Restarts paging from index 0 and clears the adapter before asking again for the first page
     * with the current search term.
     */
    private fun refresh() {
        offset = 0
        isSearch = true
        shelfLoansArticleAdapter.clear()
        shelfLoansArticleAdapter.listData.clear()
        shelfLoansArticleAdapter.notifyDataSetChanged()
        getShelfArticle()
    }


    private fun initRecyclerView() {
        shelfLoansArticleAdapter = ShelfLoansArticleAdapter(userId.toString())
        shelfLoansArticleAdapter.onClickListener = this
        binding.incRvContent.rvContent.run {
            layoutManager = LinearLayoutManager(this@ShelfLoanArticleMoreAct)
            adapter = shelfLoansArticleAdapter
        }


    }


    private fun initOnClick() {
        binding.ibSearch.setOnClickListener {
            val searchWord = binding.etSearch.text.toString()
            if (searchWord.isNotEmpty()) {
                // Only non-empty text triggers a search; URLEncoder turns "a b" into "a+b".
                keySearch = URLEncoder.encode(searchWord, "UTF-8")
                refresh()
            }
        }

        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchWord = binding.etSearch.text.toString()
                if (searchWord.isNotEmpty()) {
                    keySearch = URLEncoder.encode(searchWord, "UTF-8")
                    refresh()
                }
            }
            // Returning false leaves the editor action unconsumed, so default handling still runs.
            false
        }
    }

    private fun getResponse() {
        // Codes: -1 loading state, 0 error, 1 first page, 2 next page
        viewModel.newsResponse.observe(this) {
            val responseHelper = it
            when (responseHelper.code) {
                1 -> {
                    val response = responseHelper.response as ArticleListModel
                    response.meta.let { meta ->
                        total = meta?.total
                    }
                    // Ends load-more mode, so later loading signals drive the swipe spinner again.
                    shelfLoansArticleAdapter.loadMore(false)
                    if (isSearch) {

                        if (response.data.isEmpty()) {
                            binding.vDataNotFound.visibility = View.VISIBLE
                        } else {
                            binding.vDataNotFound.visibility = View.GONE
                            binding.llEmpty.visibility = View.GONE
                        }

                    } else {

                        if (response.data.isEmpty()) {
                            binding.llEmpty.visibility = View.VISIBLE
                        }
                    }
                    shelfLoansArticleAdapter.setDatas(response.data)
                    shelfLoansArticleAdapter.swipeRefresh(false)
                    // Set rather than added, because a first page always starts at 0.
                    offset = limit

                }
                2 -> {
                    val response = responseHelper.response as ArticleListModel
                    // Advances past the page that was just appended.
                    offset += limit
                    shelfLoansArticleAdapter.setLoaded()
                    shelfLoansArticleAdapter.addData(response.data as ArrayList<ArticleListModel.Data>)

                }
                0 -> {
                    val message = responseHelper.response as String
                    log("Err", message)
                }

                -1 -> {
                    // Loading signals move the pull-to-refresh spinner only outside load-more
                    // mode.
                    if (!shelfLoansArticleAdapter.loadMore) {

                        // The payload here is a Boolean saying whether loading began or ended.
                        if (responseHelper.response as Boolean) {
                            isRefresh(true)
                        } else {
                            isRefresh(false)
                        }
                    }
                }
            }
        }
    }

    private fun loadMore() {
        shelfLoansArticleAdapter.addSupportLoadMore(
            binding.incRvContent.rvContent, 1
        ) {

            // With total 25, requests go out at offsets 10 and 20; at 30 the check fails and
            // paging stops.
            if (offset <= total!!) {
                // Puts the adapter in load-more mode before requesting, which keeps the swipe
                // spinner hidden for this request.
                shelfLoansArticleAdapter.setLoading()
                getShelfArticleMore()
            }
        }
    }


    private fun dialogAction(position: Int) {
        val title = getString(R.string.label_delete_article)
        val description = getString(R.string.label_delete_article_desc)
        val dataOne = getString(R.string.label_delete)
        val dataTwo = getString(R.string.label_cancel_1)
        bottomSheet = BottomSheetFragment.newInstance(title, description, dataOne, dataTwo)
        bottomSheet?.setListener(object : BottomSheetFragment.OnClickListener {
            override fun onYes() {
                // Uses the position captured when the sheet was built; the item is removed locally
                // right away, without waiting for the delete result.
                val data = shelfLoansArticleAdapter.listData[position] as ArticleListModel.Data
                deleteShelfArticle(data.id)
                shelfLoansArticleAdapter.listData.removeAt(position)
                shelfLoansArticleAdapter.notifyItemRemoved(position)
                shelfLoansArticleAdapter.notifyItemRangeChanged(position,shelfLoansArticleAdapter.listData.size)
                // Tells other screens that the article history changed.
                sendNotify("refreshArticleMediaHistory", true)
                bottomSheet?.dismiss()
                // Closes the screen once its last item has been deleted.
                if (shelfLoansArticleAdapter.listData.isEmpty()) {
                    finish()
                }
                bottomSheet = null
            }

            override fun onCancel() {
                bottomSheet?.dismiss()
                bottomSheet = null
            }
        })
        bottomSheet?.show(supportFragmentManager, bottomSheet?.tag)
    }


    /**
     * Action 1 opens the article's details; action 2 opens the item's option menu.
     */
    override fun onClick(position: Int, action: Int) {
        when (action) {
            1 -> {
                val data = shelfLoansArticleAdapter.listData[position] as ArticleListModel.Data
                val i = Intent(MocoApp.getAppContext(), NewsDetailsAct::class.java)
                i.putExtra("news_id", data.collectionId)
                i.putExtra("epustaka_id", data.epustakaId)
                // Marks the details screen as opened from history.
                i.putExtra("from_history", true)
                startActivity(i)
            }
            2 -> {
                showOptionMenuAudioVideo(position)
            }
        }
    }


    private fun showOptionMenuAudioVideo(position: Int) {
        // The menu is anchored to the row's more-option icon, so that row must currently be laid
        // out.
        val viewHolder = binding.incRvContent.rvContent.findViewHolderForLayoutPosition(position)
        val menuItemView: View = viewHolder!!.itemView.findViewById(R.id.iv_more_option)
        setPopupMenu(this@ShelfLoanArticleMoreAct, menuItemView, R.menu.menu_shelf_item_loan_article) {
                when (it.itemId) {
                    R.id.menu_delete_article -> {
                        dialogAction(position)
                    }
                }
            }
    }

    companion object {}

}
