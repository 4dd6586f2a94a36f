/*
 * Shows one filter list (collection, podcast or vlog categories, authors, or publish years) chosen
 * by the load_type extra, and returns the user's selection to the caller as an activity result.
 * Items already loaded by the caller come in through extras, and the paging offset continues from
 * them; otherwise the first page is requested through the view model. Two LiveData streams from
 * the view model feed the list, each result routed by its request code. Further pages are
 * requested as the user scrolls, and the save button sends back the selection under the same extra
 * keys that setData reads.
 */
package mam.reader.ilibrary.filter

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.CategoryModel
import com.zalvivio.ilibrarycore.model.FilterAuthorBookModel
import com.zalvivio.ilibrarycore.model.FilterGenreModel
import com.zalvivio.ilibrarycore.model.FilterYearModel

import java.util.Calendar

import kotlin.math.ceil

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityDetailFilterBinding
import mam.reader.ilibrary.filter.adapter.DetailFilterAdapter
import mam.reader.ilibrary.filter.viewmodel.FilterViewModel
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.util.OrganizationUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements OnClickListener so the adapter can report row taps back here through onClick.
 */
class DetailFilterAct : BaseBindingActivity(), OnClickListener {

    /**
     * The binding is inflated by the delegate, and its root is handed to the base class through
     * setLayout.
     */
    private val binding: ActivityDetailFilterBinding by viewBinding(CreateMethod.INFLATE)
    override fun setLayout(): View = binding.root

    private lateinit var adapter: DetailFilterAdapter
    // A view model of its own (Koin's): the factory's shared one would hand a list opened again the
    // answer of the one before.
    private val detailFilterViewModel: FilterViewModel by viewModel()
    /**
     * Start index of the next page to request, and always a multiple of limit.
     */
    private var offset = 0
    /**
     * Item count reported by the server (meta.total), or passed in by the caller; loadMore stops
     * paging once offset passes it.
     */
    private var total = 0
    private var listGenre: ArrayList<FilterGenreModel.Data> = arrayListOf()
    private var listAuthor: FilterAuthorBookModel? = null
    private var listYear: ArrayList<FilterYearModel> = arrayListOf()

    // 1: collection category, 3: author, 4: publish year, 5: podcast category, 6: vlog category
    private var loadType = 0
    /**
     * Page size for every paged request and for getCurrentOffset.
     */
    private val limit = 10

    /**
     * Order matters: loadType must be read before the toolbar texts and adapter.loadFrom are set,
     * and the lateinit adapter must exist before setData fills it.
     */
    override fun setupUI(savedInstanceState: Bundle?) {
        setupToolbar(R.id.toolbar, true, "", android.R.color.white, 0f)
        initExtras()
        setupActionBar()
        initOnClick()
        initSwipeRefresh()
        initRecyclerView()
        setData()
        getResponse()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    private fun initExtras() {
        // Needs extras on the starting intent or this throws; a missing load_type reads as 0,
        // which matches no branch in this class.
        loadType = intent.extras!!.getInt("load_type")
    }

    private fun setupActionBar() {
        when (loadType) {
            1 -> {
                supportActionBar?.title =
                    getString(R.string.label_collection_category)
                binding.searchTvTitleFilter.text =
                    getString(R.string.label_collection_category)
                binding.searchTvKetTitleFilter.text =
                    getString(R.string.label_collection_category_notice)
            }
            5 -> {
                supportActionBar?.title =
                    getString(R.string.label_podcast_category)
                binding.searchTvTitleFilter.text =
                    getString(R.string.label_podcast_category)
                binding.searchTvKetTitleFilter.text =
                    getString(R.string.label_podcast_category_notice)
            }
            6 -> {
                supportActionBar?.title =
                    getString(R.string.label_vlog_category)
                binding.searchTvTitleFilter.text =
                    getString(R.string.label_vlog_category)
                binding.searchTvKetTitleFilter.text =
                    getString(R.string.label_vlog_category_notice)
            }
            3 -> {
                supportActionBar?.title =
                    getString(R.string.label_author)
                binding.searchTvTitleFilter.text =
                    getString(R.string.label_author)
                binding.searchTvKetTitleFilter.text =
                    getString(R.string.label_author_name_notice)
            }
            4 -> {
                // Years are generated on the device, so pull-to-refresh is turned off for this
                // list.
                binding.incLSwipeRecyclerView.swipeRv.isEnabled = false
                supportActionBar?.title =
                    getString(R.string.label_year_publish)
                binding.searchTvTitleFilter.text =
                    getString(R.string.label_year_publish)
                binding.searchTvKetTitleFilter.text =
                    getString(R.string.label_year_publish_notice)
            }
        }
    }

    private fun setData() {
        // Each restored list disables the swipe-to-refresh and fills the adapter, so items chosen
        // earlier stay visible with their select flags.
        if (intent.hasExtra("listGenre")) {
            binding.incLSwipeRecyclerView.swipeRv.isEnabled = false
            // Keeps only elements of the expected type from the serialized list.
            listGenre =
                (intent.extras?.getSerializable("listGenre") as ArrayList<*>).filterIsInstance<FilterGenreModel.Data>() as ArrayList<FilterGenreModel.Data>
            total = intent.extras?.getInt("totalListGenre") ?: 0
            // Rounds the restored count up to a whole page, so paging resumes after it: 23 items
            // gives ceil(2.3) = 3 pages, so offset 30; 20 items give 20; 0 gives 0.
            offset = getCurrentOffset(listGenre.size.toDouble())
            adapter.setDatas(listGenre)
        }

        if (intent.hasExtra("listAuthor")) {
            binding.incLSwipeRecyclerView.swipeRv.isEnabled = false
            listAuthor =
                intent.extras?.getSerializable("listAuthor") as FilterAuthorBookModel
            total = intent.extras?.getInt("totalListAuthor") ?: 0
            val list = listAuthor?.data
            offset = getCurrentOffset(list!!.size.toDouble())

            adapter.setDatas(list)
        }

        if (intent.hasExtra("listYear")) {
            binding.incLSwipeRecyclerView.swipeRv.isEnabled = false
            listYear =
                (intent.extras?.getSerializable("listYear") as ArrayList<*>).filterIsInstance<FilterYearModel>() as ArrayList<FilterYearModel>
            adapter.setDatas(listYear)
        }

        loadMore()
        // A request goes out only when none of the three extras brought items.
        if (listGenre.isEmpty() && listAuthor?.data.isNullOrEmpty() && listYear.isEmpty()) getData()
    }

    private fun getCurrentOffset(data: Double): Int {
        // Returns the smallest multiple of limit that is at least data, as traced in setData.
        return ceil(data / limit).toInt() * limit
    }

    private fun initOnClick() {
        // This listener is replaced by the one set later in initSwipeRefresh, because a
        // SwipeRefreshLayout keeps only one refresh listener.
        binding.incLSwipeRecyclerView.swipeRv.setOnRefreshListener { getData() }
        binding.btnSimpan.setOnClickListener {
            when (loadType) {
                1, 5, 6 -> {
                    val resultIntent = Intent()
                    // With nothing selected, an empty list and a total of 0 are returned, so the
                    // caller sees the category filter as cleared.
                    if (listGenre.any { it.select }) {
                        resultIntent.putExtra("listGenre", listGenre)
                        resultIntent.putExtra("totalListGenre", total)
                    } else {
                        resultIntent.putExtra("listGenre", ArrayList<FilterGenreModel.Data>())
                        resultIntent.putExtra("totalListGenre", 0)
                    }
                    setResult(RESULT_OK, resultIntent)
                    finish()
                }
                3 -> {
                    val anySelect = listAuthor?.data?.any { it.select } == true
                    val resultIntent = Intent()
                    // The author model is always returned; totalListAuthor carries the server
                    // total when any author is selected.
                    resultIntent.putExtra("listAuthor", listAuthor)
                    if (!anySelect){
                        resultIntent.putExtra("totalListAuthor", 0)
                    } else {
                        resultIntent.putExtra("totalListAuthor", total)
                    }
                    setResult(RESULT_OK, resultIntent)
                    finish()
                }
                4 -> {
                    // Reads the items the adapter holds, in on-screen order (newest year first),
                    // rather than the field listYear.
                    val listYear = adapter.listData.filterIsInstance<FilterYearModel>() as ArrayList<FilterYearModel>
                    val anySelect = listYear.any { it.select }
                    val resultIntent = Intent()
                    // Same rule as for categories: with no year selected, an empty list is
                    // returned.
                    if (anySelect) resultIntent.putExtra("listYear", listYear)
                    else resultIntent.putExtra("listYear", ArrayList<FilterYearModel>())
                    setResult(RESULT_OK, resultIntent)
                    finish()
                }
            }
        }
        // Cancel finishes with no result set.
        binding.btnBatal.setOnClickListener { finish() }
    }

    private fun initSwipeRefresh() {
        // Resets the paging and empties the lists before asking again, so the first page replaces
        // the old rows instead of being appended to them.
        binding.incLSwipeRecyclerView.swipeRv.setOnRefreshListener {
            offset = 0
            listGenre.clear()
            adapter.listData.clear()
            adapter.notifyDataSetChanged()
            getData()
        }
    }

    private fun initRecyclerView() {
        adapter = DetailFilterAdapter()
        // Must be set before items arrive, since the adapter keeps the load type.
        adapter.loadFrom = loadType
        binding.incLSwipeRecyclerView.rvContent.apply {
            layoutManager = LinearLayoutManager(this@DetailFilterAct)
            adapter = this@DetailFilterAct.adapter
        }
        adapter.onClickListener = this
    }

    /**
     * Each server request shows the refresh spinner, and the response observers hide it again; the
     * request code passed along is the same as loadType.
     */
    private fun getData() {
        when (loadType) {
            1 -> {
                isRefresh(true)
                detailFilterViewModel.getCategoriesMccp(1, limit, offset)
            }
            3 -> {
                isRefresh(true)
                detailFilterViewModel.showAuthor(3, limit, offset)
            }
            5 -> {
                isRefresh(true)
                detailFilterViewModel.getCategoriesMultimedia(5, limit, offset, OrganizationUtil.organizationId)
            }
            6 -> {
                isRefresh(true)
                detailFilterViewModel.getCategoriesMultimedia(6, limit, offset, OrganizationUtil.organizationId)
            }
            4 -> {
                // Builds one entry per year from 1950 through the current year, both inclusive,
                // all unselected.
                val rangeEnd: Int = Calendar.getInstance().get(Calendar.YEAR)
                for (i in 1950..rangeEnd) {
                    listYear.add(FilterYearModel(i.toString(), false))
                }
                // reversed() gives a new list with the latest year first; listYear itself stays in
                // ascending order.
                adapter.setDatas(listYear.reversed())
            }
        }
    }

    // Request codes for the next page: 7 collection, 10 author, 11 podcast, 12 vlog
    private fun getDataMore(){
        // Load type 4 has no branch here, so the year list never pages.
        when (loadType) {
            1 -> detailFilterViewModel.getCategoriesMccp(7, limit, offset)
            3 -> detailFilterViewModel.showAuthor(10, limit, offset)
            5 -> detailFilterViewModel.getCategoriesMultimedia(11, limit, offset, OrganizationUtil.organizationId)
            6 -> detailFilterViewModel.getCategoriesMultimedia(12, limit, offset, OrganizationUtil.organizationId)
        }
    }

    private fun getResponse() {
        // First stream: code 1 carries genre data, code 3 the first author page, code 10 a further
        // author page, and code 0 an error message.
        detailFilterViewModel.getResponse().observe(this) {
            when (it.code) {
                1 -> {
                    // Assumes data is non-null here; the same items are kept in listGenre so
                    // selections can be read back on save.
                    listGenre.addAll((it.response as FilterGenreModel).data!!)
                    (it.response as FilterGenreModel).data?.let { it1 -> adapter.setDatas(it1) }
                    isRefresh(false)
                    binding.incLSwipeRecyclerView.swipeRv.isEnabled = false
                }

                3 -> {
                    // The author total comes from meta and is taken as non-null.
                    total = (it.response as FilterAuthorBookModel).meta?.total!!
                    (it.response as FilterAuthorBookModel).data?.let {
                        it1 -> adapter.setDatas(it1) }
                    listAuthor = it.response as FilterAuthorBookModel
                    isRefresh(false)

                    binding.incLSwipeRecyclerView.swipeRv.isEnabled = false
                    // After the first page, the next request starts at limit.
                    offset = limit
                }

                10 -> {
                    // Each further page moves the offset on by one page, and setLoaded closes the
                    // setLoading call made in loadMore.
                    offset += limit
                    adapter.setLoaded()
                    val data = (it.response as FilterAuthorBookModel).data
                    data?.let {
                        for (i in it) {
                            // Appended to both the kept model and the adapter, so the model
                            // returned on save includes every loaded page.
                            listAuthor?.data?.add(i)
                            adapter.addItem(i)
                        }
                    }
                }

                0 -> {
                    val messages = (it.response as String)
                    // Shows the server's message and stops the spinner; the list is left as it
                    // was.
                    toast(this, messages)
                    isRefresh(false)
                }
            }
        }

        // Second stream, for categories: codes 1, 5 and 6 are the first page, and 7, 11 and 12 are
        // further pages of the matching type.
        detailFilterViewModel.responseFilter.observe(this) {
            when (it.code) {
                1 -> {
                    val categories = it.response as CategoryModel
                    // A missing meta gives a total of 0; with offset at 10, loadMore then requests
                    // no further pages.
                    total = categories.meta?.total ?: 0
                    adapter.loadMore(false)
                    categories.data?.let {
                        // Category rows are turned into FilterGenreModel.Data with the id as text
                        // and select set to false.
                        for (datas in it) {
                            listGenre.add(
                                FilterGenreModel.Data(
                                    datas.id.toString(),
                                    datas.name,
                                    false
                                )
                            )
                        }
                    }
                    adapter.setDatas(listGenre)
                    isRefresh(false)

                    binding.incLSwipeRecyclerView.swipeRv.isEnabled = false
                    offset = limit
                    // Registers the load-more callback on rvContent again after the first page
                    // arrives.
                    loadMore()
                }

                5, 6 -> {
                    val categories = it.response as CategoryModel
                    total = categories.meta?.total ?: 0
                    adapter.loadMore(false)
                    categories.data?.let {
                        for (datas in it) {
                            listGenre.add(
                                FilterGenreModel.Data(
                                    datas.id.toString(),
                                    datas.name,
                                    false
                                )
                            )
                        }
                    }
                    adapter.setDatas(listGenre)
                    // Differs from code 1 only by this extra adapter call.
                    adapter.swipeRefresh(false)
                    isRefresh(false)

                    binding.incLSwipeRecyclerView.swipeRv.isEnabled = false
                    offset = limit
                    loadMore()
                }

                7, 11, 12 -> {
                    val categories = it.response as CategoryModel
                    offset += limit
                    adapter.setLoaded()
                    categories.data?.let {
                        for (datas in it) {
                            // Two separate objects with equal fields go to listGenre and to the
                            // adapter at the same index; onClick relies on the indexes matching
                            // and sets select on both.
                            listGenre.add(
                                FilterGenreModel.Data(
                                    datas.id.toString(),
                                    datas.name,
                                    false
                                )
                            )
                            adapter.addItem(
                                FilterGenreModel.Data(
                                    datas.id.toString(),
                                    datas.name,
                                    false
                                )
                            )
                        }
                    }
                }

                else -> {
                }
            }
        }
    }

    private fun isRefresh(refresh: Boolean) {
        // Drives only the SwipeRefreshLayout spinner.
        binding.incLSwipeRecyclerView.swipeRv.isRefreshing = refresh
    }

    private fun loadMore() {
        val rvFilter = binding.incLSwipeRecyclerView.rvContent
        // The callback checks the offset against the total when it runs. For example, with total
        // 25, pages start at 10 and 20, and then at 30 the check 30 <= 25 fails, so paging stops.
        adapter.addSupportLoadMore(rvFilter, 1) {
            if (loadType != 4) {
                if (offset <= total) {
                    adapter.setLoading()
                    getDataMore()
                }
            }
        }
    }

    override fun onClick(position: Int, id: Int) {
        // Treats the tapped row as a category item and flips its flag. The same position in
        // listGenre is set to match, because the save button returns listGenre.
        val items: FilterGenreModel.Data = adapter.listData[position] as FilterGenreModel.Data
        val isSelected: Boolean = !items.select
        items.select = isSelected
        listGenre[position].select = isSelected
        adapter.notifyItemChanged(position)
        // Scrolls the tapped row fully into view.
        binding.incLSwipeRecyclerView.rvContent.smoothScrollToPosition(position)
    }

    override fun statusBarColor(): Int {
        // Gives this screen a transparent status bar through the base class hook.
        return Color.TRANSPARENT
    }
}
