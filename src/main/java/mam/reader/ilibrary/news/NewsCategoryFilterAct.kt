/*
 * Category pages are loaded in steps of `limit`. Code 1 is the first page or a refresh, and code 2
 * a further page from scrolling; both share one handler that advances offset and appends rows. The
 * selection lives in selectedCategoryId, and each row's select flag is recomputed from it whenever
 * rows arrive or are clicked.
 */
package mam.reader.ilibrary.news

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.CategoryModel
import com.zalvivio.ilibrarycore.model.FilterNewsModel

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityNewsCategoryFilterBinding
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.news.adapter.NewsCategoryFilterAdapter
import mam.reader.ilibrary.news.viewmodel.NewsViewModel
import mam.reader.ilibrary.util.OrganizationUtil
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

/**
 * Picks one news category for NewsMoreAct. The category passed in as "category_id" starts
 * selected; tapping a row selects it (tapping the selected row clears it). "Yes" returns
 * RESULT_OK with "category_id" when one is selected and without it otherwise, "Cancel" closes
 * without a result.
 */
class NewsCategoryFilterAct : BaseBindingActivity(), OnClickListener {

    private val binding: ActivityNewsCategoryFilterBinding by viewBinding(CreateMethod.INFLATE)
    private val newsViewModel: NewsViewModel by viewModels { ViewModelFactory.getInstance() }
    private lateinit var adapter: NewsCategoryFilterAdapter

    /**
     * null means no category is chosen; it starts from the "category_id" extra.
     */
    private var selectedCategoryId: String? = null
    /**
     * The next page's start; it advances by limit with every successful answer.
     */
    private var offset = 0
    /**
     * The server's total count, used to stop loading more pages.
     */
    private var total = 0
    private val limit = 10

    override fun setLayout(): View = binding.root

    override fun setupUI(savedInstanceState: Bundle?) {
        setupToolbar(R.id.toolbar, true, getString(R.string.label_news_category), android.R.color.white, 0f)
        binding.searchTvTitleFilter.text = getString(R.string.label_news_category)
        selectedCategoryId = intent.getStringExtra("category_id")
        initOnClick()
        initRecyclerView()
        getResponse()
        getData()
    }

    override fun statusBarColor(): Int = 0

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    private fun initOnClick() {
        binding.btnYes.setOnClickListener {
            val resultIntent = Intent()
            selectedCategoryId?.let { resultIntent.putExtra("category_id", it) }
            setResult(RESULT_OK, resultIntent)
            finish()
        }
        binding.btnCancel.setOnClickListener { finish() }
        binding.incLSwipeRecyclerView.swipeRv.setOnRefreshListener {
            // A refresh restarts at offset 0 on an empty list; total is simply overwritten by the
            // next answer.
            offset = 0
            adapter.clear()
            getData()
        }
    }

    private fun initRecyclerView() {
        adapter = NewsCategoryFilterAdapter()
        adapter.onClickListener = this
        binding.incLSwipeRecyclerView.rvContent.layoutManager = LinearLayoutManager(this)
        binding.incLSwipeRecyclerView.rvContent.adapter = adapter
        adapter.addSupportLoadMore(binding.incLSwipeRecyclerView.rvContent, limit) {
            // Example: with total 23 and limit 10, pages load at offsets 0, 10 and 20; after the
            // third answer offset is 30, which is not below 23, so loading stops.
            if (offset < total) {
                adapter.setLoading()
                newsViewModel.getNewsCategoryList(2, limit, offset, OrganizationUtil.organizationId)
            }
        }
    }

    private fun getData() {
        binding.incLSwipeRecyclerView.swipeRv.isRefreshing = true
        newsViewModel.getNewsCategoryList(1, limit, offset, OrganizationUtil.organizationId)
    }

    private fun getResponse() {
        newsViewModel.response.observe(this) {
            when (it.code) {
                1, 2 -> {
                    binding.incLSwipeRecyclerView.swipeRv.isRefreshing = false
                    adapter.setLoaded()
                    val categories = it.response as CategoryModel
                    // A missing meta gives a total of 0, so no further page is requested.
                    total = categories.meta?.total ?: 0
                    // Offset grows by the full limit even when a page returns fewer rows.
                    offset += limit
                    adapter.addData(categories.data.map { category ->
                        FilterNewsModel(category.id, category.name, category.id == selectedCategoryId)
                    })
                }
                0 -> {
                    binding.incLSwipeRecyclerView.swipeRv.isRefreshing = false
                    adapter.setLoaded()
                    toast(this, it.response.toString())
                }
            }
        }
    }

    override fun onClick(position: Int, id: Int) {
        // Negative positions, such as RecyclerView's NO_POSITION of -1, are ignored.
        if (position < 0) return
        // The clicked row must be a FilterNewsModel, whereas the loop below skips any other item
        // types in the list.
        val clicked = adapter.getData()[position] as FilterNewsModel
        selectedCategoryId = if (clicked.select) null else clicked.categoryId
        adapter.getData().forEachIndexed { index, item ->
            if (item is FilterNewsModel) {
                // At most one row ends up selected, and every category row is refreshed.
                item.select = item.categoryId == selectedCategoryId && selectedCategoryId != null
                adapter.notifyItemChanged(index)
            }
        }
    }
}
