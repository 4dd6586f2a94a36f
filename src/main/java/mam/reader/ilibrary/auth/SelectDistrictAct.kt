/*
 * Shows a searchable, paged list of districts and hands the one the user taps back to the calling
 * screen. Setup wires the toolbar, extras, search triggers, list, swipe refresh, debounced typing,
 * the response observer, the first fetch and paging, in that order. Every fetch goes through the
 * view model with a request code: 1 replaces the list from offset 0 and 2 appends the page at the
 * current offset. The limit, offset and total fields are shared between the fetch methods, the
 * observer and the load-more callback, and every new search resets offset and total before
 * fetching.
 */
package mam.reader.ilibrary.auth

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.DistrictModel
import com.google.gson.JsonObject
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.disposables.CompositeDisposable
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.auth.adapter.SelectDistrictAdapter
import mam.reader.ilibrary.auth.viewmodel.AuthViewModel
import mam.reader.ilibrary.databinding.ActivitySelectDistrictBinding
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory
import java.util.concurrent.TimeUnit

class SelectDistrictAct : BaseBindingActivity(), SelectDistrictAdapter.OnClickListener {

    private val binding: ActivitySelectDistrictBinding by viewBinding(CreateMethod.INFLATE)
    private lateinit var adapter: SelectDistrictAdapter
    private val disposable = CompositeDisposable()
    private val viewModel: AuthViewModel by viewModels { ViewModelFactory.getInstance() }
    /**
     * Page size, sent as the limit of both first-page and next-page requests.
     */
    private var limit = 20
    /**
     * Start of the next page to request; the observer moves it forward after each successful load.
     */
    private var offset = 0
    /**
     * Row count reported by the server's meta on the first page; caps load-more requests.
     */
    private var total = 0
    private var selectedDistrictId = ""

    override fun statusBarColor(): Int {
        return 0
    }

    override fun setLayout(): View {
        return binding.root
    }

    /**
     * setupRecyclerView must run before getResponse and initLoadMore, because both touch the
     * lateinit adapter.
     */
    override fun setupUI(bundle: Bundle?) {
        setupToolbar(R.id.toolbar, true, getString(R.string.district_label), android.R.color.white, 0f)
        initExtras()
        initOnClick()
        setupRecyclerView()
        initSwipeRefresh()
        setupReactive()
        getResponse()
        getDistrictList()
        initLoadMore()
        binding.etSearchDistrict.requestFocus()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            super.onOptionsItemSelected(item)
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Must run before setupRecyclerView, which copies this id into the adapter.
     */
    private fun initExtras() {
        if (intent != null && intent.hasExtra("selected-district-id")) {
            selectedDistrictId = intent.getStringExtra("selected-district-id")!!
        }
    }

    private fun setupRecyclerView() {
        adapter = SelectDistrictAdapter()
        with(adapter) {
            onClickListener = this@SelectDistrictAct
            selectedDistrictId = this@SelectDistrictAct.selectedDistrictId
        }
        binding.incRvDistricts.rvContent.layoutManager = LinearLayoutManager(this)
        binding.incRvDistricts.rvContent.adapter = adapter
    }

    private fun initSwipeRefresh() {
        binding.incRvDistricts.swipeRv.setOnRefreshListener {
            // The spinner is hidden at once; the loading state (-1) from the view model turns it
            // back on while the request runs.
            offset = 0
            total = 0
            binding.incRvDistricts.swipeRv.isRefreshing = false
            getDistrictList(binding.etSearchDistrict.text.toString())
        }
    }

    private fun initOnClick() {
        binding.etSearchDistrict.setOnEditorActionListener { _, actionId, _ -> if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            offset = 0
            total = 0
            getDistrictList(binding.etSearchDistrict.text.toString())
        }
            // Returning false leaves the editor action unconsumed, so default handling still runs
            // after a search.
            false
        }

        binding.idSearchDistrict.setOnClickListener {
            offset = 0
            total = 0
            getDistrictList(binding.etSearchDistrict.text.toString())
        }
    }

    /**
     * A query is fetched only after 250 ms with no further typing. Debounce emits off the main
     * thread, so the field resets and fetch are posted with runOnUiThread. Stream errors are
     * swallowed by the empty handler.
     */
    private fun setupReactive() {
        disposable.add(
            RxTextView.textChanges(binding.etSearchDistrict)
                .debounce(250, TimeUnit.MILLISECONDS)
                .map { it.toString() }
                .subscribe(
                    {
                        runOnUiThread {
                            offset = 0
                            total = 0
                            getDistrictList(it)
                        }
                    },
                    {}
                )
        )
    }

    /**
     * Builds a name filter such as {"d.name":{"ilike":"%ja%"}} for query "ja". A null or blank
     * query sends no filter, which lists all districts. Results are sorted by d.name.
     */
    private fun getDistrictList(query: String? = null) {
        val filter = JsonObject().also { jo ->
            val filterName = JsonObject().also {
                it.addProperty("ilike", "%${query}%")
            }
            jo.add("d.name", filterName)
        }

        viewModel.getDistrictList(
            1,
            if (query.isNullOrBlank()) null else filter.toString(),
            limit,
            0,
            "d.name"
        )
    }

    /**
     * Uses the same filter as getDistrictList but sends code 2 and the current offset, so the
     * observer appends instead of replacing.
     */
    private fun getDistrictListMore(query: String?) {
        val filter = JsonObject().also { jo ->
            val filterName = JsonObject().also {
                it.addProperty("ilike", "%${query}%")
            }
            jo.add("d.name", filterName)
        }

        viewModel.getDistrictList(
            2,
            if (query.isNullOrBlank()) null else filter.toString(),
            limit,
            offset,
            "d.name"
        )
    }

    private fun getResponse() {
        viewModel.districtResponse.observe(this) { res ->
            when (res.code) {
                // loading state
                -1 -> {
                    if (!adapter.getLoadMore())
                        binding.incRvDistricts.swipeRv.isRefreshing = res.response as Boolean
                }

                // request failed
                0 -> {
                    // A failed page request only clears the adapter's loading row; a failed first
                    // request shows the not-found view instead.
                    if (adapter.getLoadMore()) adapter.setLoaded() else setNotFoundError(true)
                    toast(getString(R.string.message_network_problem_occurred))
                }

                // first page loaded
                1 -> {
                    val response = res.response as DistrictModel
                    total = response.meta?.total!!
                    // The first page covered rows 0 to limit-1, so the next page starts at limit,
                    // e.g. 20.
                    offset = limit

                    if (response.data.isNullOrEmpty()) {
                        setNotFoundError(true)
                    } else {
                        setNotFoundError(false)
                        val list = response.data
                        with(adapter) {
                            loadMore(false)
                            swipeRefresh(false)
                            setDatas(list!!)
                        }
                    }
                }

                // next page loaded
                2 -> {
                    val response = res.response as DistrictModel
                    // Each appended page advances the offset by limit, e.g. from 20 to 40.
                    offset += limit
                    adapter.setLoaded()
                    val list = response.data
                    adapter.addData(list!!)
                }
            }
        }
    }

    private fun setNotFoundError(bool: Boolean) {
        // The not-found view and the list are always shown as opposites.
        binding.llNotFound.visibility = if (bool) View.VISIBLE else View.GONE
        binding.incRvDistricts.rvContent.visibility = if (bool) View.GONE else View.VISIBLE
    }

    private fun initLoadMore() {
        adapter.addSupportLoadMore(
            binding.incRvDistricts.rvContent,
            1
        ) {
            // Worked example with total 45 and limit 20: requests go out at offsets 20 and 40. The
            // offset then becomes 60, which is above 45, so paging stops.
            if (offset <= total) {
                adapter.setLoading()
                getDistrictListMore(binding.etSearchDistrict.text.toString())
            }
        }
    }

    override fun onClick(position: Int) {
        val resultIntent = Intent()
        // Position indexes the adapter's current list, so it must match the rows being shown.
        val item = adapter.getListData()[position] as DistrictModel.Data
        resultIntent.putExtra("result-district", item)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onDestroy() {
        // Disposes the debounced text subscription so it cannot fetch after the activity is gone.
        disposable.clear()
        super.onDestroy()
    }

    companion object
}
