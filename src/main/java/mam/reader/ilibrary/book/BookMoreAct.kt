/*
 * Shows a paged two-column grid of books for a category, an e-library or a recommendation list,
 * with search, filter and sort that each restart paging. initExtras reads the launch mode and ids.
 * getDataApi then builds a JSON filter from the genre, author and year string lists and asks
 * BookViewModel for the first page under code 22. The load-more listener asks for later pages
 * under code 23, reusing the stored filter. getResponse watches the view model's single response
 * stream and routes each reply by its code. Filter results, search submit or close, sort choices
 * and swipes all reset offset and call getDataApi again.
 */
package mam.reader.ilibrary.book

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.setPopupMenu
import com.zalvivio.core.utils.shareLinkOrText
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.BookDetailModel
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.BookMoreModel
import com.zalvivio.ilibrarycore.model.EpustakaModel
import com.zalvivio.ilibrarycore.model.FilterAuthorBookModel
import com.zalvivio.ilibrarycore.model.FilterGenreModel
import com.zalvivio.ilibrarycore.model.FilterYearModel
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.net.URLEncoder
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.book.adapter.BookMoreAdapter
import mam.reader.ilibrary.book.viewmodel.BookViewModel
import mam.reader.ilibrary.databinding.ActivityBookMoreBinding
import mam.reader.ilibrary.dialog.BottomSheetWithChoice
import mam.reader.ilibrary.filter.FilterAct
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.recommendation.ContentAddRecommendationUserAct
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

/**
 * Serves as the listener for both the sort bottom sheet (onYes, onCancel, onDialogDismissed) and
 * the adapter's item clicks (onClick).
 */
class BookMoreAct : BaseBindingActivity(), BottomSheetWithChoice.OnClickListener, OnClickListener {

  private val bookViewModel: BookViewModel by viewModels { ViewModelFactory.getInstance() }

  override fun statusBarColor(): Int = mam.reader.elibraryuhafiz.R.color.mocoColorPrimary

  override fun setLayout(): View = binding.root

  /**
   * Order matters here. initExtras must set loadFrom, the category seed and the e-library before
   * getDataApi builds the first request. setupRecyclerView must create the lateinit adapter before
   * getResponse and loadMore use it.
   */
  override fun setupUI(savedInstanceState: Bundle?) {
    window.statusBarColor = ContextCompat.getColor(this, android.R.color.white)
    initExtras()
    initSwipeRefresh()
    setupRecyclerView()
    // The observer is registered before the first request is sent.
    getResponse()
    getDataApi()
    loadMore()
    initToolbar()
  }

  private var categoryName: String? = null
  private var categoryId: String? = null
  private var eLibrary: EpustakaModel.Data? = null
  private var eLibraryId: String? = null
  private var available: Boolean = false
  private var isPublic: Boolean = false
  /**
   * loadFrom picks the query in getDataApi: 11 selects recommendations, and any other value
   * selects the category query. loadFromOld keeps the launch value, so onCancel can restore it. A
   * launch value of 12 keeps the category or e-library title and lets the filter stay null.
   */
  private var loadFrom: Int = 0
  private var loadFromOld: Int = 0
  /**
   * These hold the filter screen's full models with their select flags, so FilterAct can show the
   * previous choices. convertToListString turns them into the string lists that the queries use.
   */
  private var listGenreBook: ArrayList<FilterGenreModel.Data> = arrayListOf()
  private var listAuthor: FilterAuthorBookModel? = null
  private var listYear: ArrayList<FilterYearModel> = arrayListOf()
  private var totalListGenre: Int = 0
  private var totalListAuthor: Int = 0

  /**
   * This is the last filter built by getDataApi. loadMore sends it as filter.toString(), so later
   * pages use the same criteria as the first page.
   */
  private var filter: JsonObject? = null
  /**
   * total comes from the first page's meta total. limit is the page size. offset is the start
   * index of the next page to request.
   */
  private var total: Int = 0
  private var limit: Int = 10
  private var offset: Int = 0
  private var sort: String? = null
  private var bottomSheet: BottomSheetWithChoice? = null
  /**
   * Passed to a new sort sheet so that it opens with the last choice preselected.
   */
  private var selectedChoice = 0
  private var queryText: String? = null
  private val listGenreString = arrayListOf<String>()
  private val listAuthorString = arrayListOf<String>()
  private val listYearString = arrayListOf<String>()
  private lateinit var adapter: BookMoreAdapter
  private var isLoadMore: Boolean = false
  private var stopLoadMore: Boolean = false
  private val binding: ActivityBookMoreBinding by viewBinding(CreateMethod.INFLATE)
  private lateinit var optionsMenu: Menu
  private lateinit var search: MenuItem

  /**
   * menu_search must exist, because the !! throws otherwise. search() is called only after the
   * lateinit search item has been assigned. The sort item starts hidden.
   */
  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    menu?.let {
      optionsMenu = it
    }
    menuInflater.inflate(mam.reader.elibraryuhafiz.R.menu.menu_more_book, optionsMenu)
    search = menu?.findItem(mam.reader.elibraryuhafiz.R.id.menu_search)!!
    val sort = optionsMenu.findItem(mam.reader.elibraryuhafiz.R.id.menu_sort)
    sort?.isVisible = false
    search()
    return true
  }

  /**
   * Only submitting a query triggers a search. Typing returns true without any request. A submit
   * stores the text, and refresh() sends a code-22 query that matches catalog titles with ilike.
   */
  private fun search() {
    val searchView = search.actionView as SearchView
    searchView.queryHint = getString(mam.reader.elibraryuhafiz.R.string.search)
    searchView.maxWidth = Integer.MAX_VALUE
    searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
      override fun onQueryTextSubmit(query: String?): Boolean {
        queryText = query
        refresh()
        return true
      }

      override fun onQueryTextChange(newText: String?): Boolean = true
    })

    // Opening the search view hides the title and every other menu item. Closing it shows them
    // again, clears queryText and reloads the unfiltered list. The close listener returns false,
    // so SearchView still runs its own close handling.
    searchView.setOnSearchClickListener {
      val search = optionsMenu.findItem(mam.reader.elibraryuhafiz.R.id.menu_search)
      setItemsVisibility(optionsMenu, search, false)
    }

    searchView.setOnCloseListener {
      searchView.onActionViewCollapsed()
      val search = optionsMenu.findItem(mam.reader.elibraryuhafiz.R.id.menu_search)
      setItemsVisibility(optionsMenu, search, true)
      queryText = null
      refresh()
      false
    }
  }

  /**
   * Compares by identity, so only the exact exception item keeps its state.
   */
  private fun setItemsVisibility(
    menu: Menu,
    exception: MenuItem,
    visible: Boolean
  ) {
    supportActionBar?.setDisplayShowTitleEnabled(visible)
    for (i in 0 until menu.size()) {
      val item = menu.getItem(i)
      if (item !== exception) item.isVisible = visible
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        onBackPressed()
      }
      // Current selections are passed only when they are non-empty. available and public are
      // always passed. The result comes back through resultFilter.
      mam.reader.elibraryuhafiz.R.id.menu_filter -> {
        val intent = Intent(this@BookMoreAct, FilterAct::class.java)
        if (listGenreBook.isNotEmpty()) {
          intent.putExtra("listGenre", listGenreBook)
          intent.putExtra("totalListGenre", totalListGenre)
        }
        if (listAuthor?.data?.isNotEmpty() == true) {
          intent.putExtra("listAuthor", listAuthor)
          intent.putExtra("totalListAuthor", totalListAuthor)
        }
        if (listYear.isNotEmpty()) {
          intent.putExtra("listYear", listYear)
        }
        intent.putExtra("available", available)
        intent.putExtra("public", isPublic)
        intent.putExtra("load_type", 1)
        if (loadFromOld != 12) intent.putExtra("is_from_book_home", true)
        resultFilter.launch(intent)
      }
      mam.reader.elibraryuhafiz.R.id.menu_sort -> dialogActionSort()
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * The filter icon is active when any string list is non-empty, or when public or available is
   * set. The sort icon is active only for a non-blank sort. For example, onYes with choice 1 sets
   * sort to "", so the sort icon stays inactive.
   */
  private fun invalidateOptionMenu() {
    if ((listGenreString.isEmpty() && listAuthorString.isEmpty() && listYearString.isEmpty() && !isPublic && !available).not())
      optionsMenu.findItem(mam.reader.elibraryuhafiz.R.id.menu_filter)?.icon =
        ContextCompat.getDrawable(this, mam.reader.elibraryuhafiz.R.drawable.ic_moco_filter_active)
    else
      optionsMenu.findItem(mam.reader.elibraryuhafiz.R.id.menu_filter)?.icon =
        ContextCompat.getDrawable(this, mam.reader.elibraryuhafiz.R.drawable.ic_moco_filter)
    if (sort.isNullOrBlank().not()) {
      optionsMenu.findItem(mam.reader.elibraryuhafiz.R.id.menu_sort)?.icon =
        ContextCompat.getDrawable(this, mam.reader.elibraryuhafiz.R.drawable.ic_moco_sort_active)
    } else
      optionsMenu.findItem(mam.reader.elibraryuhafiz.R.id.menu_sort)?.icon =
        ContextCompat.getDrawable(this, mam.reader.elibraryuhafiz.R.drawable.ic_moco_sort_primary)
  }

  /**
   * On RESULT_OK the lists are cleared before the extras are read, so a list whose extra is
   * missing stays empty. For authors, only the data of the existing model is cleared. available
   * and public change only when their extras are present.
   */
  private val resultFilter =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      if (result.resultCode == Activity.RESULT_OK) {
        val data: Intent? = result.data

        listGenreBook.clear()
        listAuthor?.data?.clear()
        listYear.clear()

        if (data != null) {
          if (data.hasExtra("listGenre")) {
            listGenreBook = (data.extras?.getSerializable("listGenre") as ArrayList<*>)
              .filterIsInstanceTo(ArrayList<FilterGenreModel.Data>())
            totalListGenre = data.extras?.getInt("totalListGenre") ?: 0
          }
        }
        if (data != null) {
          if (data.hasExtra("listAuthor")) {
            listAuthor = data.extras?.getSerializable("listAuthor") as FilterAuthorBookModel?
            totalListAuthor = data.extras?.getInt("totalListAuthor") ?: 0
          }
        }
        if (data != null) {
          if (data.hasExtra("listYear")) {
            listYear = (data.extras?.getSerializable("listYear") as ArrayList<*>)
              .filterIsInstanceTo(ArrayList<FilterYearModel>())
          }
        }
        if (data != null) {
          if (data.hasExtra("available")) {
            available = data.extras?.getBoolean("available")!!
          }
        }
        if (data != null) {
          if (data.hasExtra("public")) {
            isPublic = data.extras?.getBoolean("public")!!
          }
        }
        convertToListString()
      }

      // This block runs even when the result is not OK, and it always ends in refresh(). It checks
      // the string lists, so a seeded category_id counts as a filter. With a launch category and
      // no genre picked, the title becomes the filter-result label and loadFrom becomes 22.
      if (listGenreString.isNotEmpty() || listYearString.isNotEmpty() || listAuthorString.isNotEmpty() || available || isPublic) {
        supportActionBar?.title = getString(mam.reader.elibraryuhafiz.R.string.label_filter_result)
        loadFrom = 22
      } else {
        // When no filter is set and the launch mode is 12, loadFrom is left unchanged. Any other
        // launch mode switches to recommendations (11).
        if (loadFromOld == 12)
          supportActionBar?.title = categoryName ?: eLibrary?.epustakaName!!
        else {
          supportActionBar?.title = getString(mam.reader.elibraryuhafiz.R.string.label_recommend)
          loadFrom = 11
        }
      }
      invalidateOptionMenu()
      refresh()
    }

  /**
   * Both loadFrom and loadFromOld start from load_from. Without that extra both stay 0, which
   * sends getDataApi to the category branch.
   */
  private fun initExtras() {
    if (intent != null && intent.hasExtra("category_name")) {
      categoryName = intent.getStringExtra("category_name")
    }
    if (intent != null && intent.hasExtra("epustaka")) {
      eLibrary = intent.getSerializableExtra("epustaka") as EpustakaModel.Data
    }
    if (intent != null && intent.hasExtra("load_from")) {
      loadFromOld = intent.getIntExtra("load_from", 0)
      loadFrom = loadFromOld
    }

    if (intent != null && intent.hasExtra("epustaka_id")) {
      eLibraryId = intent.extras?.getString("epustaka_id")
    }

    if (intent != null && intent.hasExtra("category_id")) {
      categoryId = intent.getStringExtra("category_id")
      // The launch category is seeded as a genre filter. The resultFilter callback rebuilds
      // listGenreString from listGenreBook and restores this seed when no genre is selected.
      listGenreString.add(categoryId!!)
    }
  }

  /**
   * At least one of category_name or an epustaka extra with a name must be present, because the !!
   * throws otherwise.
   */
  private fun initToolbar() {
    setupToolbar(
      mam.reader.elibraryuhafiz.R.id.toolbar,
      true,
      categoryName ?: eLibrary?.epustakaName!!,
      android.R.color.white,
      4.0F
    )
  }

  /**
   * Type 1 opens the book's detail screen. Any other type opens the item's option popup. The
   * detail screen gets eLibrary?.id, which is null when only epustaka_id was passed.
   */
  override fun onClick(
    position: Int,
    type: Int
  ) {
    if (type == 1) {
      val book = adapter.listData[position] as BookModel
      if (position < adapter.listData.size) {
        val intent = Intent(this, BookDetailAct::class.java)
        intent.putExtra("book", book)
        intent.putExtra("epustaka_id", eLibrary?.id)
        startActivity(intent)
      }
    } else {
      showOptionMenu(position)
    }
  }

  private fun showOptionMenu(position: Int) {
    // The row must currently be laid out at this position, because the !! throws otherwise.
    val holder = binding.incRvBookMore.rvContent.findViewHolderForLayoutPosition(position)!!
    val settingView = holder.itemView.findViewById<View>(mam.reader.elibraryuhafiz.R.id.iv_setting_more_book_item)
    val fabIcons = ArrayList<Int>()

    // Each menu id is added to fabIcons only when its feature boolean resource is false.
    if (resources != null && !(resources.getBoolean(mam.reader.elibraryuhafiz.R.bool.share_url_feature))) {
      fabIcons.add(mam.reader.elibraryuhafiz.R.id.menu_share)
    }
    if (resources != null && !(resources.getBoolean(mam.reader.elibraryuhafiz.R.bool.social_friendship_feature))) {
      fabIcons.add(mam.reader.elibraryuhafiz.R.id.menu_recommend)
    }

    setPopupMenu(
      context = this,
      view = settingView,
      menuResources = mam.reader.elibraryuhafiz.R.menu.menu_more_option_book,
      fabIcons = fabIcons
    ) { item ->
      when (item.itemId) {
        mam.reader.elibraryuhafiz.R.id.menu_recommend -> {
          val book = adapter.listData[position] as BookModel
          val book1 = BookDetailModel(book)
          val intent = Intent(this, ContentAddRecommendationUserAct::class.java)
          intent.putExtra("content_type", 1)
          intent.putExtra("book", book1.data)
          startActivity(intent)
        }
        mam.reader.elibraryuhafiz.R.id.menu_share -> {
          val book = adapter.listData[position] as BookModel
          // The share text is formatted from a string resource with the book URL (edooWebUrl +
          // "book/" + id), the app name and the package name.
          val url = "${AppConfig.edooWebUrl}book/${book.id}"
          val content = getString(
            mam.reader.elibraryuhafiz.R.string.share_content, url, getString(mam.reader.elibraryuhafiz.R.string.share_app_name),
            "mam.reader.elibraryuhafiz"
          )
          shareLinkOrText(this@BookMoreAct, content, book.bookTitle!!)
        }
      }
    }
  }

  private fun initSwipeRefresh() {
    binding.incRvBookMore.swipeRv.setOnRefreshListener { refresh() }
  }

  /**
   * Swipe is turned off while refresh() runs and turned back on when the code-22 reply arrives.
   */
  private fun swipeStateRefresh(enable: Boolean) {
    binding.incRvBookMore.swipeRv.isEnabled = enable
  }

  fun refresh() {
    swipeStateRefresh(false)
    offset = 0
    limit = 10
    // The spinner is switched on and then off again within this same call. While the request is in
    // flight, the -1 loading replies drive the spinner.
    isRefresh(true)
    // The data is cleared and the removal announced for its former size. The new data arrives when
    // the code-22 response calls setDatas.
    val removedCount = adapter.listData.size
    adapter.listData.clear()
    adapter.notifyItemRangeRemoved(0, removedCount)
    // Load-more waits for the new first page (code 22 clears the flag), so the emptied list does
    // not ask for offset 0 a second time.
    adapter.swipeRefresh(true)
    getDataApi()
    stopLoadMore = false
    isRefresh(false)
    binding.incBtnLoadMore.flBtnLoadMore.visibility = View.GONE
  }

  /**
   * The swipe spinner is changed only when isLoadMore is false.
   */
  private fun isRefresh(isRefresh: Boolean) {
    if (isLoadMore.not()) {
      binding.incRvBookMore.swipeRv.isRefreshing = isRefresh
    }
  }

  /**
   * The branches are checked in order. An active search always wins, even over loadFrom 11. Each
   * non-empty list becomes {"in":[...]} under its column key. For example, query "cat" with genre
   * "a" gives {"b.catalog_title":{"ilike":"%cat%"},"category_id":{"in":["a"]}}. That JSON is then
   * Uri-encoded.
   */
  private fun getDataApi() {
    when {
      queryText != null -> {
        val searchQuery = JsonObject()
        val catalogTitle = JsonObject()
        val ilike = "%$queryText%"
        catalogTitle.addProperty("ilike", ilike)
        searchQuery.add("b.catalog_title", catalogTitle)

        if (listGenreString.isNotEmpty()) {
          val like = JsonObject()
          like.add("in", GsonBuilder().create().toJsonTree(listGenreString).asJsonArray)
          searchQuery.add("category_id", like)
        }
        if (listAuthorString.isNotEmpty()) {
          val like = JsonObject()
          like.add("in", GsonBuilder().create().toJsonTree(listAuthorString).asJsonArray)
          searchQuery.add("catalog_authors", like)

        }
        if (listYearString.isNotEmpty()) {
          val like = JsonObject()
          like.add("in", GsonBuilder().create().toJsonTree(listYearString).asJsonArray)
          searchQuery.add("b.catalog_publish_date", like)
        }

        filter = searchQuery
        filter.let {
          val filterEncode = Uri.encode(it.toString())
          // An id from the epustaka object is preferred over the plain epustaka_id extra.
          if (eLibrary?.id != null) {
            bookViewModel.getBookMoreCategory(22, filterEncode, false, eLibrary?.id, limit, offset, sort, available)
          } else {
            bookViewModel.getBookMoreCategory(22, filterEncode, false, eLibraryId, limit, offset, sort, available)
          }
        }
      }

      loadFrom == 11 -> {
        var filter: JsonObject? = null
        // When the only reason to build the filter is !isPublic, the filter is an empty object.
        // When it stays null, null.toString() yields the text "null", and that text is sent.
        if (listGenreString.isNotEmpty() || listAuthorString.isNotEmpty() || listYearString.isNotEmpty() || !isPublic) {
          filter = JsonObject()
          if (listGenreString.isNotEmpty()) {
            val like = JsonObject()
            like.add("in", GsonBuilder().create().toJsonTree(listGenreString).asJsonArray)
            filter.add("category_id", like)
          }
          if (listAuthorString.isNotEmpty()) {
            val like = JsonObject()
            like.add("in", GsonBuilder().create().toJsonTree(listAuthorString).asJsonArray)
            filter.add("catalog_authors", like)
          }

          if (listYearString.isNotEmpty()) {
            val like = JsonObject()
            like.add("in", GsonBuilder().create().toJsonTree(listYearString).asJsonArray)
            filter.add("b.catalog_publish_date", like)
          }
        }
        this@BookMoreAct.filter = filter
        bookViewModel.getBookRecommend(22, this@BookMoreAct.filter.toString(), limit, offset)
      }

      else -> {
        var filter: JsonObject? = null

        // The filter stays null in two cases: when the launch mode is 12 and all lists are empty,
        // or when all lists are empty and isPublic is set. Otherwise a JSON object is built, and
        // it may be empty.
        if (!(loadFromOld == 12 && listGenreString.isEmpty() && listAuthorString.isEmpty() && listYearString.isEmpty() ||
              (listGenreString.isEmpty() && listYearString.isEmpty() && listAuthorString.isEmpty() && isPublic))
        ) {
          filter = JsonObject()
          if (listGenreString.isNotEmpty()) {
            val like = JsonObject()
            like.add("in", GsonBuilder().create().toJsonTree(listGenreString).asJsonArray)
            filter.add("category_id", like)
          }
          if (listAuthorString.isNotEmpty()) {
            val like = JsonObject()
            like.add("in", GsonBuilder().create().toJsonTree(listAuthorString).asJsonArray)
            filter.add("catalog_authors", like)
          }

          if (listYearString.isNotEmpty()) {
            val like = JsonObject()
            like.add("in", GsonBuilder().create().toJsonTree(listYearString).asJsonArray)
            filter.add("b.catalog_publish_date", like)
          }
        }
        this@BookMoreAct.filter = filter
        if (eLibrary?.id != null) {
          if (this@BookMoreAct.filter == null) {
            bookViewModel.getBookMoreCategory(22, null, false, eLibrary?.id, limit, offset, sort, available)
          } else {
            bookViewModel.getBookMoreCategory(22, this@BookMoreAct.filter.toString(), false, eLibrary?.id, limit, offset, sort, available)
          }
        } else {
          if (this@BookMoreAct.filter == null) {
            bookViewModel.getBookMoreCategory(22, null, false, eLibraryId, limit, offset, sort, available)
          } else {
            bookViewModel.getBookMoreCategory(22, this@BookMoreAct.filter.toString(), false, eLibraryId, limit, offset, sort, available)
          }
        }
      }
    }
  }

  private fun getResponse() {
    bookViewModel.response.observe(this) {
      // 22: first page, 23: next page, -1: loading state
      when (it.code) {
        22 -> {
          val book = it.response as BookMoreModel
          total = book.meta?.total!!
          swipeStateRefresh(true)
          adapter.loadMore(false)
          adapter.swipeRefresh(false)
          adapter.setDatas(book.data as ArrayList<BookModel>)
          if (adapter.listData.isEmpty()) {
            binding.gDataFilterNotFound.visibility = View.VISIBLE
          } else {
            binding.gDataFilterNotFound.visibility = View.GONE
          }
          offset = limit
        }
        // Code 23 moves offset forward at once, for example from 10 to 20. The rows are appended
        // 500 ms later on the main looper, after setLoaded.
        23 -> {
          val book = it.response as BookMoreModel
          offset += limit
          val handler = Handler(Looper.getMainLooper())
          handler.postDelayed(
            {
              adapter.setLoaded()
              adapter.addData(book.data as ArrayList<BookModel>)
            }, 500
          )
        }
        -1 -> {
          // The Boolean payload turns the spinner on or off. This happens only when neither the
          // activity nor the adapter is loading more.
          if (isLoadMore.not()) {
            if (adapter.getLoadMore().not()) {
              if (it.response as Boolean) isRefresh(true)
              else isRefresh(false)
            }
          }
        }
      }
    }
  }

  private fun setupRecyclerView() {
    adapter = BookMoreAdapter()
    // Two columns in a vertical staggered grid. The activity receives item clicks.
    binding.incRvBookMore.rvContent.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    binding.incRvBookMore.rvContent.adapter = adapter
    adapter.onClickListener = this
  }

  private fun dialogActionSort() {
    val title = getString(mam.reader.elibraryuhafiz.R.string.label_sort)
    val first = getString(mam.reader.elibraryuhafiz.R.string.label_sort_collection)
    val second = getString(mam.reader.elibraryuhafiz.R.string.label_sort_collection_by_level)
    val third = getString(mam.reader.elibraryuhafiz.R.string.label_popular)
    val fourth = getString(mam.reader.elibraryuhafiz.R.string.label_latest)
    val fifth = getString(mam.reader.elibraryuhafiz.R.string.label_sort_by_abjad)
    val sixth = getString(mam.reader.elibraryuhafiz.R.string.label_copy_unlimited)
    val seventh = getString(mam.reader.elibraryuhafiz.R.string.label_implement)
    val cancel = getString(mam.reader.elibraryuhafiz.R.string.filter_action_cancel_title)
    // A sheet is built only when none exists. onYes, onCancel and onDialogDismissed clear the
    // reference, so the next call builds a new sheet with the current selectedChoice.
    if (bottomSheet == null) {
      bottomSheet = BottomSheetWithChoice.newInstance(
        title = title,
        subTitle = first,
        description = second,
        choice1 = third,
        choice2 = fourth,
        choice3 = fifth,
        choice4 = sixth,
        btnYes = seventh,
        btnClose = cancel,
        usedBy = 21,
        selected = selectedChoice
      )
      bottomSheet?.setListener(this)
      if (bottomSheet?.isVisible!!.not()) bottomSheet?.show(supportFragmentManager, bottomSheet?.tag)
    }
  }

  override fun onYes(selectedChoice: Int) {
    // Setting loadFrom to 22 sends getDataApi to the category branch unless a search is active.
    loadFrom = 22
    isRefresh(true)
    // The list is cleared and the removal announced. The new first page then replaces the data
    // through setDatas.
    val removedCount = adapter.listData.size
    adapter.listData.clear()
    adapter.notifyItemRangeRemoved(0, removedCount)
    adapter.swipeRefresh(true)
    // offset and sort are set before getDataApi, so the new first page uses them. Choice 2 sorts
    // by newest created_at, choice 3 by catalog title, and any other choice sends an empty sort.
    offset = 0
    stopLoadMore = false
    binding.incBtnLoadMore.flBtnLoadMore.visibility = View.GONE
    sort = when (selectedChoice) {
      2 -> "-b.created_at"
      3 -> "b.catalog_title"
      else -> ""
    }
    getDataApi()
    this.selectedChoice = selectedChoice
    invalidateOptionMenu()
    bottomSheet?.dismiss()
    bottomSheet = null
  }

  private fun loadMore() {
    // A request is sent only while offset <= total. With total 25 and limit 10, requests go out at
    // offsets 10 and 20. Then offset reaches 30 and requests stop. An offset equal to total is
    // still requested.
    adapter.addSupportLoadMore(binding.incRvBookMore.rvContent, visibleThreshold = 1) {
      if (offset <= total) {
        adapter.setLoading()
        // Recommendations are paged only when no search is active and loadFrom is 11. Every other
        // case pages the category query.
        if (queryText == null && loadFrom == 11) {
          bookViewModel.getBookRecommend(23, filter.toString(), limit, offset)
        } else if (eLibrary?.id != null) {
          if (filter == null) {
            bookViewModel.getBookMoreCategory(23, null, false, eLibrary?.id, limit, offset, sort, available)
          } else {
            bookViewModel.getBookMoreCategory(23, filter.toString(), false, eLibrary?.id, limit, offset, sort, available)
          }
        } else {
          if (filter == null) {
            bookViewModel.getBookMoreCategory(23, null, false, eLibraryId, limit, offset, sort, available)
          } else {
            bookViewModel.getBookMoreCategory(23, filter.toString(), false, eLibraryId, limit, offset, sort, available)
          }
        }

      }
    }
  }

  /**
   * Clears the sort, restores the launch mode and reloads. The choice is reset only after
   * refresh() has been called.
   */
  override fun onCancel() {
    sort = null
    loadFrom = loadFromOld
    refresh()
    selectedChoice = 0
    invalidateOptionMenu()
    bottomSheet?.dismiss()
    bottomSheet = null
  }

  /**
   * Drops the sheet reference so that the next sort action builds a new sheet.
   */
  override fun onDialogDismissed() {
    bottomSheet?.dismiss()
    bottomSheet = null
  }

  private fun convertToListString() {
    listGenreString.clear()
    if (listGenreBook.isNotEmpty()) {
      listGenreBook.forEach {
        if (it.select) {
          listGenreString.add(it.id!!)
        }
      }
    }
    // Falls back to the launch category_id when no genre is selected.
    if (listGenreString.isEmpty()) {
      categoryId?.let { listGenreString.add(it) }
    }

    listAuthorString.clear()
    if (listAuthor?.data?.isNotEmpty() == true) {
      listAuthor?.data?.forEach {
        // Double quotes are escaped with a backslash before UTF-8 URL encoding. For example, Ann
        // "A" becomes Ann+%5C%22A%5C%22.
        val encoding = it.name?.replace("\"", "\\\"")
        if (it.select) {
          listAuthorString.add(URLEncoder.encode(encoding, "UTF-8"))
        }
      }
    }

    listYearString.clear()
    if (listYear.isNotEmpty()) {
      listYear.forEach {
        // Selected years are added as they are. Any selected year must be non-null, because the !!
        // throws otherwise.
        if (it.select) {
          listYearString.add(it.year!!)
        }
      }
    }
  }
}
