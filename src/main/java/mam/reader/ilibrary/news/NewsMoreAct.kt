/*
 * Shows a paged list of news articles, optionally scoped to an e-library passed in the intent,
 * with search, category filtering and pull-to-refresh. Every request goes through
 * LandingViewModel.getNewsList with a code (1 for a first page, 2 for a following page), and
 * results come back on its response LiveData, where getResponse either replaces or appends adapter
 * data and moves offset. The fields offset, limit, total, filter and queryText are shared by every
 * request. refresh resets offset to 0 and empties the adapter before asking again. filter is a
 * JSON string that always carries n.news_status 1 and sometimes category_id, passed to and from
 * the category filter screen.
 */
package mam.reader.ilibrary.news

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.snackBar
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.ArticleListModel
import com.zalvivio.ilibrarycore.model.EpustakaModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityNewsMoreBinding
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.landing.viewmodel.LandingViewModel
import mam.reader.ilibrary.news.adapter.NewsMoreAdapter
import mam.reader.ilibrary.search.SearchAct
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

@Suppress("DEPRECATION")
class NewsMoreAct : BaseBindingActivity(), OnClickListener {


    private val binding: ActivityNewsMoreBinding by viewBinding(CreateMethod.INFLATE)
    private val landingViewModel: LandingViewModel by viewModels { ViewModelFactory.getInstance() }
    private lateinit var newsMoreAdapter: NewsMoreAdapter

    /**
     * Item count reported by the server for the current first page, used by loadMore to decide
     * whether another page is requested.
     */
    private var total = 0
    /**
     * Start index of the next request. It is 0 for a first page and grows by limit after each page
     * that arrives.
     */
    private var offset = 0
    private var limit = 10
    private var queryText: String? = null
    private lateinit var optionsMenu: Menu
    private lateinit var search: MenuItem
    /**
     * Starts as {"n.news_status":1}, with no category.
     */
    private var filter: String = JsonObject().apply { addProperty("n.news_status", 1) }.toString()
    private var eLibrary: EpustakaModel.Data? = null

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started. The filter is rebuilt from scratch, so a result without
     * category_id drops any earlier category and keeps only the status.
     */
    private val startForActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                val jsonObject = JsonObject()
                if (data != null) {
                    if (data.hasExtra("category_id")) {
                        jsonObject.addProperty("category_id", data.getStringExtra("category_id"))
                    }
                }
                jsonObject.addProperty("n.news_status", 1)
                filter = jsonObject.toString()
                refresh()
            }
        }

    override fun setLayout(): View = binding.root

    /**
     * Order matters: initExtras sets eLibrary before the first request reads it, and
     * setupRecyclerView creates the lateinit adapter that getResponse, loadMore and refresh all
     * use.
     */
    override fun setupUI(savedInstanceState: Bundle?) {
        initExtras()
        initOnClick()
        initSwipeRefresh()
        setupRecyclerView()
        getAllNewsList()
        getResponse()
        loadMore()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (menu != null) {
            optionsMenu = menu
        }
        menuInflater.inflate(R.menu.menu_more_news, optionsMenu)
        // Keeps the search item for search() and for the reset button in initOnClick, which both
        // read its action view.
        search = menu!!.findItem(R.id.menu_search)!!
        search()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Returns RESULT_OK to the caller when the toolbar's home arrow is used.
                setResult(RESULT_OK)
                finish()
            }
            R.id.menu_search -> startActivity(Intent(this, SearchAct::class.java))
            R.id.menu_filter -> {
                val intent = Intent(this, NewsCategoryFilterAct::class.java)
                eLibrary?.let {
                    intent.putExtra("epustaka", it)
                }
                // Reads the current category back out of the filter string so the filter screen
                // can open with it preselected.
                val jsonObject = Gson().fromJson(filter, JsonObject::class.java)
                if (jsonObject.has("category_id")) {
                    intent.putExtra("category_id", jsonObject["category_id"].asString)
                }
                startForActivityResult.launch(intent)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initExtras() {
        if (intent != null && intent.hasExtra("epustaka")) {
            // The e-library's name becomes the toolbar title. A null name falls back to the
            // article-list label.
            eLibrary = intent.getSerializableExtra("epustaka") as EpustakaModel.Data
            val title = eLibrary?.epustakaName ?: getString(R.string.label_article_list)
            setupToolbar(
                R.id.toolbar,
                true,
                title,
                android.R.color.white,
                4f
            )
        } else {
            val title = getString(R.string.label_todays_news)
            setupToolbar(
                R.id.toolbar,
                true,
                title,
                android.R.color.white,
                4f
            )
        }
    }

    /**
     * Code 1 is echoed back as response.code, which makes getResponse replace the list instead of
     * appending to it.
     */
    private fun getAllNewsList() {
        landingViewModel.getNewsList(
            1,
            eLibrary?.id,
            filter,
            limit,
            offset,
            queryText
        )
    }

    /**
     * Code 2 makes getResponse append the page and advance offset.
     */
    private fun getAllNewsListMore() {
        landingViewModel.getNewsList(
            2,
            eLibrary?.id,
            filter,
            limit,
            offset,
            queryText
        )
    }

    override fun onClick(position: Int, type: Int) {
        if (type == 1) {
            // Only members with status 1 may open an article; status 3 gets the expired message
            // and any other status the not-member message. With no e-library, every article opens.
            if (eLibrary != null && eLibrary?.memberStatus != 1) {
                val view = findViewById<View>(android.R.id.content)
                val message = if (eLibrary?.memberStatus == 3) {
                    getString(R.string.label_expired_member_in_e_library)
                } else {
                    getString(R.string.label_not_member_in_e_library)
                }
                snackBar(view, message)
                return
            }
            val articles = newsMoreAdapter.getListData()[position] as ArticleListModel.Data
            startActivity(
                Intent(this, NewsDetailsAct::class.java)
                    .putExtra("news_id", articles.id)
                    .putExtra("epustaka_id", eLibrary?.id)
            )
        }
    }

    override fun statusBarColor(): Int = 0

    private fun search() {
        val searchView = search.actionView as SearchView
        searchView.queryHint = getString(R.string.search)
        searchView.maxWidth = Integer.MAX_VALUE
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A blank submission sets queryText to null, so the next request runs without a
                // search term.
                queryText = if (!query.isNullOrEmpty()) {
                    query
                } else {
                    null
                }
                refresh()
                return true
            }

            // Typing alone does nothing; the list reloads only on submit.
            override fun onQueryTextChange(newText: String?): Boolean {
                return true
            }

        })

        // While the search field is expanded, the title and every other menu item are hidden.
        searchView.setOnSearchClickListener {
            val searchItem = optionsMenu.findItem(R.id.menu_search)
            setItemsVisibility(optionsMenu, searchItem, false)
        }

        // Restores the hidden items and clears queryText without reloading, so the shown results
        // stay until the next refresh. Returning false lets SearchView also run its own close
        // handling.
        searchView.setOnCloseListener {
            val searchItem = optionsMenu.findItem(R.id.menu_search)
            setItemsVisibility(optionsMenu, searchItem, true)
            queryText = null
            searchView.onActionViewCollapsed()
            false
        }
    }

    private fun setItemsVisibility(menu: Menu, exception: MenuItem, visible: Boolean) {
        supportActionBar?.setDisplayShowTitleEnabled(visible)
        val size = menu.size()
        for (i in 0 until size) {
            val item = menu.getItem(i)
            // Compares by identity, so only that exact MenuItem instance keeps its visibility.
            if (item !== exception) item.isVisible = visible
        }
    }

    private fun setupRecyclerView() {
        newsMoreAdapter = NewsMoreAdapter()
        binding.incSwipeRecyclerView.rvContent.apply {
            layoutManager = LinearLayoutManager(this@NewsMoreAct)
            adapter = newsMoreAdapter
        }
        newsMoreAdapter.onClickListener = this
    }

    private fun initSwipeRefresh() {
        binding.incSwipeRecyclerView.swipeRv.setOnRefreshListener {
            refresh()
        }
    }

    private fun getResponse() {
        landingViewModel.response.observe(this) { response ->
            // -1: loading state, 1: first page, 2: next page
            when (response.code) {
                -1 -> {
                    // The swipe spinner follows the loading flag only when the adapter is not
                    // loading a further page, so a page fetched at the bottom of the list does not
                    // show the pull-to-refresh spinner.
                    if (!newsMoreAdapter.loadMore) {
                        binding.incSwipeRecyclerView.swipeRv.isRefreshing =
                            response.response as Boolean
                    }
                }
                2 -> {
                    val model = response.response as ArticleListModel
                    // With limit 10, offset goes from 10 after the first page to 20 after this
                    // one.
                    offset += limit
                    newsMoreAdapter.setLoaded()
                    newsMoreAdapter.addData(model.data)
                }
                1 -> {
                    val model = response.response as ArticleListModel
                    // total is updated only when the first page has items. An empty first page
                    // leaves the old total and shows the empty view over the list that refresh has
                    // already cleared.
                    if (model.data.isNotEmpty()) {
                        total = model.meta?.total ?: 0
                        newsMoreAdapter.apply {
                            loadMore(false)
                            swipeRefresh(false)
                            setDatas(model.data)
                        }
                        // The first page covered items 0 to limit minus 1, so the next page starts
                        // at limit.
                        offset = limit
                        binding.llEmptyNews.visibility = View.GONE
                    } else {
                        binding.llEmptyNews.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun loadMore() {
        newsMoreAdapter.addSupportLoadMore(binding.incSwipeRecyclerView.rvContent, 1) {
            // With total 25 and limit 10, pages are requested at offsets 10 and 20, then stop once
            // offset reaches 30. If total is exactly 20, a request is still made at offset 20.
            if (offset <= total) {
                newsMoreAdapter.setLoading()
                getAllNewsListMore()
            }
        }
    }

    private fun initOnClick() {
        // Clears the search and filter together. setQuery with submit true fires
        // onQueryTextSubmit, which nulls queryText and refreshes, and the refresh below then runs
        // again with the reset filter.
        binding.btnRefreshFilter.setOnClickListener {
            val searchView = search.actionView as SearchView
            searchView.setQuery("", true)
            if (!searchView.isIconified) {
                searchView.isIconified = true
            }
            val jsonObject = JsonObject()
            jsonObject.addProperty("n.news_status", 1)
            filter = jsonObject.toString()
            refresh()
        }
    }

    /**
     * Public so other code can reload the list. Emptying the adapter first keeps a new first page
     * from appearing after stale items.
     */
    fun refresh() {
        offset = 0
        newsMoreAdapter.swipeRefresh(true)
        newsMoreAdapter.setDatas(emptyList())
        getAllNewsList()
    }

    companion object
}
