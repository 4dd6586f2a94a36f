/*
 * Shows a paged list of video media from the shared LandingViewModel, with swipe-to-refresh,
 * scroll-to-load-more, a sort bottom sheet and a genre filter screen. The first page is requested
 * with code 31 on the first onResume, and further pages with code 32 when the list nears its end.
 * The single getResponse observer tells these apart by code and either replaces or appends adapter
 * data. Sorting sets a sort string and refetches. A filter result builds a JSON filter from the
 * selected genre ids and refreshes. All paths share offset, total, limit, sort and filter.
 */
package mam.reader.ilibrary.landing.fragment_home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingFragment
import com.zalvivio.ilibrarycore.model.FilterGenreModel
import com.zalvivio.ilibrarycore.model.MediaModel
import com.zalvivio.ilibrarycore.model.MoreMultimediaModel
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.FragmentVlogGeneralBinding
import mam.reader.ilibrary.dialog.BottomSheetWithChoice
import mam.reader.ilibrary.filter.FilterAct
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.landing.adapter.VlogGeneralAdapter
import mam.reader.ilibrary.landing.viewmodel.LandingViewModel
import mam.reader.ilibrary.video.VideoDetailWithExoAct
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class VlogGeneralFragment : BaseBindingFragment(), OnClickListener, BottomSheetWithChoice.OnClickListener {

  companion object {
    fun newInstance() = VlogGeneralFragment()
  }

  private val viewModel by viewModels<LandingViewModel> { ViewModelFactory.getInstance() }
  private val binding by viewBinding<FragmentVlogGeneralBinding>(CreateMethod.INFLATE)

  /**
   * Set from outside and optional: the scroll listener checks isInitialized before calling it.
   */
  lateinit var childHomePageListener: ChildHomePageListener
  /**
   * Start index of the next page: reset to 0 on refresh or sort, set to limit after the first
   * page, then raised by limit for each further page.
   */
  private var offset = 0
  /**
   * Item count from the response meta; loadMore stops requesting once offset passes it.
   */
  private var total = 0
  private var limit = 10
  /**
   * Ensures the first-page request happens only on the first onResume, not again when returning
   * from the detail or filter screen.
   */
  private var firstLoad = true
  private var stopLoadMore = false
  private var filter: String? = null
  private var totalListGenre = 0
  /**
   * Set by onCancel so that the following refresh also clears the sort state.
   */
  private var isSorting = false
  /**
   * Passed to the bottom sheet so it opens with the current choice selected.
   */
  private var selectedChoice = 0
  private var bottomSheet: BottomSheetWithChoice? = null
  private var sort: String? = null
  /**
   * Genres returned by FilterAct, kept so they can be sent back on the next filter launch;
   * listGenreString holds the ids of the selected ones.
   */
  private var listGenreMultimedia: ArrayList<FilterGenreModel.Data> = ArrayList()
  private var listGenreString: ArrayList<String> = ArrayList()

  private lateinit var vLogGeneralAdapter: VlogGeneralAdapter

  /**
   * Registered while the fragment is constructed, as the Activity Result API requires. On
   * RESULT_OK the genre list is cleared first, so an OK result without the extra drops the filter
   * entirely.
   */
  private val resultFilter = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) { result ->
    if (result.resultCode == Activity.RESULT_OK) {
      val data: Intent? = result.data
      listGenreMultimedia.clear()
      if (data != null) {
        if (data.hasExtra("listGenre")) {
          // keep only genre entries from the returned list
          listGenreMultimedia =
            (data.extras?.getSerializable("listGenre") as ArrayList<*>)
              .filterIsInstanceTo(ArrayList<FilterGenreModel.Data>())
          // Stays 0 when the extras bundle is null.
          totalListGenre = data.extras?.getInt("totalListGenre") ?: 0
        }
      }
      convertToListString()
    }
  }

  override fun bindFragment(inflater: LayoutInflater, container: ViewGroup?): View {
    return binding.root
  }

  /**
   * setupRecyclerView must run first: getResponse and loadMore both use the lateinit adapter it
   * creates.
   */
  override fun initView(view: View, bundle: Bundle?) {
    initSwipeRefresh()
    setupRecyclerView()
    getResponse()
    initOnClick()
    loadMore()
    showHiddenToolbar()
  }

  override fun onResume() {
    if (firstLoad) {
      getMultimediaList()
      firstLoad = false
    }
    super.onResume()
  }

  // Codes 31 and 32 of its own: on the same shared LiveData the home tab reads 1 to 3 and the
  // podcast tab 21 and 22.
  private fun getMultimediaList() =
    viewModel.getMultimediaList(31, null, "video", limit, offset, filter, sort)

  private fun getMultimediaListMore() =
    viewModel.getMultimediaList(32, null, "video", limit, offset, filter, sort)

  /**
   * Builds a fresh adapter on every call; refresh relies on this and then re-attaches load-more to
   * the new adapter.
   */
  private fun setupRecyclerView() {
    vLogGeneralAdapter = VlogGeneralAdapter()
    with(binding.incSwipeRecyclerView.rvContent) {
      layoutManager = LinearLayoutManager(requireActivity())
      adapter = vLogGeneralAdapter
    }
    vLogGeneralAdapter.onClickListener = this
    binding.shimmerVLogLayout.visibility = View.VISIBLE
  }

  /**
   * y keeps the last dy seen. Dragging always calls onScrollUp. On idle, a last dy of zero or less
   * calls onScrollDown; a positive one, e.g. 12, resets y and calls onScrollUp.
   */
  private fun showHiddenToolbar() {
    var y = 0
    binding.incSwipeRecyclerView.rvContent.addOnScrollListener(object :
      RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        y = dy
      }

      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (this@VlogGeneralFragment::childHomePageListener.isInitialized) {
          when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
              childHomePageListener.onScrollUp()
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
              if (y <= 0) {
                childHomePageListener.onScrollDown()
              } else {
                y = 0
                childHomePageListener.onScrollUp()
              }
            }
          }
        }
        super.onScrollStateChanged(recyclerView, newState)
      }
    })
  }

  private fun initSwipeRefresh() {
    binding.incSwipeRecyclerView.swipeRv.setOnRefreshListener {
      refresh()
    }
  }

  /**
   * Stops the swipe spinner at once and shows the shimmer instead. It resets paging, clears the
   * sort only when isSorting is set, empties the list and refetches the first page with the
   * current filter.
   */
  private fun refresh() {
    binding.incSwipeRecyclerView.swipeRv.isRefreshing = false
    binding.shimmerVLogLayout.visibility = View.VISIBLE
    offset = 0
    setupRecyclerView()
    if (isSorting) {
      selectedChoice = 0
      sort = null
      isSorting = false
      invalidateToolbarMenu()
    }
    stopLoadMore = false
    vLogGeneralAdapter.setDatas(listOf())
    loadMore()
    getMultimediaList()
  }

  override fun unbindFragment() {
    // no-op
  }

  /**
   * The cast assumes the entry at position is a MediaModel. Only status 1 does anything: it opens
   * the video detail screen with the item.
   */
  override fun onClick(position: Int, status: Int) {
    val item = vLogGeneralAdapter.listData[position] as MediaModel
    when (status) {
      1 -> startActivity(
        Intent(
          requireActivity(),
          VideoDetailWithExoAct::class.java
        ).putExtra("media_model", item)
      )
    }
  }

  /**
   * Codes used by other tabs on the same LiveData fall through and are ignored. With limit 10,
   * code 31 sets offset to 10, and each code 32 raises it to 20, 30 and so on. Code 0 carries an
   * error message string.
   */
  private fun getResponse() {
    viewModel.response.observe(viewLifecycleOwner) {
      when (it.code) {
        31 -> {
          val response = it.response as MoreMultimediaModel
          vLogGeneralAdapter.loadMore(false)
          if (response.data!!.isNotEmpty()) {
            // Throws if meta or its total is null.
            total = response.meta?.total!!
            vLogGeneralAdapter.setDatas(response.data!!)
            sortReverse()
            offset = limit
            binding.vEmptyData.visibility = View.GONE
          } else {
            binding.vEmptyData.visibility = View.VISIBLE
            if (filter != null) {
              binding.tvDescOfTitle.text = getString(R.string.label_result_not_found)
            }
          }
          binding.shimmerVLogLayout.visibility = View.GONE
        }
        32 -> {
          val response = it.response as MoreMultimediaModel
          total = response.meta?.total!!
          // offset advances immediately, but the rows are appended after a 500 ms delay on the
          // main thread.
          offset += limit
          val handler = Handler(Looper.getMainLooper())
          handler.postDelayed({
            vLogGeneralAdapter.setLoaded()
            response.data?.let { data -> vLogGeneralAdapter.addData(data) }
            sortReverse()
          }, 500)
        }
        0 -> {
          requireActivity().toast(it.response as String)
        }
      }
    }
  }

  /**
   * Reverses the adapter list in place only when sort is exactly "sm.created_at".
   */
  private fun sortReverse() {
    if (sort == "sm.created_at") {
      vLogGeneralAdapter.listData.reverse()
    }
  }

  /**
   * The callback asks for another page only while offset <= total. With total 25, requests go out
   * at offsets 10 and 20; after that offset is 30 and loading stops.
   */
  private fun loadMore() {
    vLogGeneralAdapter.addSupportLoadMore(binding.incSwipeRecyclerView.rvContent, 1) {
      if (offset <= total) {
        vLogGeneralAdapter.setLoading()
        getMultimediaListMore()
      }
    }
  }

  private fun initOnClick() {
    binding.btnSort.setOnClickListener {
      dialogActionSort()
    }
    binding.btnFilter.setOnClickListener {
      val intent = Intent(requireActivity(), FilterAct::class.java)
      // Current genres are forwarded only when some exist, so FilterAct can show the previous
      // selection.
      if (listGenreMultimedia.isNotEmpty()) {
        intent.putExtra("listGenre", listGenreMultimedia)
        intent.putExtra("totalListGenre", totalListGenre)
      }
      intent.putExtra("load_type", 6)
      resultFilter.launch(intent)
    }
  }

  private fun dialogActionSort() {
    val title = getString(R.string.label_sort)
    val newToOld = getString(R.string.label_sort_collection)
    val oldToNew = getString(R.string.label_sort_collection_by_level)
    val latest = getString(R.string.label_latest)
    val abjadAtoZ = getString(R.string.label_sort_by_abjad)
    val abjadZtoA = getString(R.string.label_sort_by_abjad_reversed)
    val actionTitle = getString(R.string.label_copy_unlimited)
    val cancelable = getString(R.string.label_implement)
    val cancel = getString(R.string.filter_action_cancel_title)
    // A non-null bottomSheet means one is already open, so repeated taps create nothing. The
    // reference is cleared in onYes, onCancel and onDialogDismissed.
    if (bottomSheet == null) {
      bottomSheet = BottomSheetWithChoice.newInstance(
        title,
        newToOld,
        oldToNew,
        latest,
        abjadAtoZ,
        abjadZtoA,
        actionTitle,
        cancelable,
        cancel,
        7.times(3),
        selected = selectedChoice
      )
      bottomSheet?.setListener(this)
      if (bottomSheet != null && bottomSheet?.isVisible == false) {
        bottomSheet?.show(childFragmentManager, bottomSheet!!.tag)
      }
    }
  }

  /**
   * The list is cleared and paging reset before the refetch. Choices 1 to 3 map to explicit sort
   * strings. Any other choice stores "", which is still non-null, so the sort icon shows as
   * active.
   */
  override fun onYes(choice: Int) {
    binding.shimmerVLogLayout.visibility = View.VISIBLE
    vLogGeneralAdapter.listData.clear()
    offset = 0
    stopLoadMore = false
    binding.incBtnLoadMore.flBtnLoadMore.visibility = View.GONE
    when (choice) {
      1 -> {
        sort = "-sm.created_at"
        getMultimediaList()
        selectedChoice = choice
      }
      2 -> {
        sort = "sm.media_title"
        getMultimediaList()
        selectedChoice = choice
      }
      3 -> {
        sort = "-sm.media_title"
        getMultimediaList()
        selectedChoice = choice
      }
      else -> {
        sort = ""
        getMultimediaList()
        selectedChoice = choice
      }
    }
    invalidateToolbarMenu()
    bottomSheet?.dismiss()
    bottomSheet = null
  }

  /**
   * Sets isSorting so refresh clears sort and selectedChoice, giving back the unsorted first page.
   */
  override fun onCancel() {
    isSorting = true
    refresh()
    bottomSheet?.dismiss()
    bottomSheet = null
  }

  /**
   * Dropping the reference lets the next sort tap build a new sheet.
   */
  override fun onDialogDismissed() {
    bottomSheet?.dismiss()
    bottomSheet = null
  }

  /**
   * Icons show as active whenever sort or filter is non-null. With exactly one selected id, the
   * title becomes the name of the first genre marked as selected.
   */
  private fun invalidateToolbarMenu() {
    if (sort != null) {
      binding.btnSort.setImageResource(R.drawable.ic_moco_sort_active)
    } else {
      binding.btnSort.setImageResource(R.drawable.ic_moco_sort_primary)
    }
    if (filter != null) {
      binding.btnFilter.setImageResource(R.drawable.ic_moco_filter_active)
    } else {
      binding.btnFilter.setImageResource(R.drawable.ic_moco_filter)
    }
    if (listGenreString.size == 1) {
      binding.tvAppbarTitle.text =
        listGenreMultimedia.filter { it.select }[0].categoryName
    } else {
      if (filter == null) {
        binding.tvAppbarTitle.text = getString(R.string.recommendation)
      } else {
        binding.tvAppbarTitle.text = getString(R.string.label_filter_result)
      }
    }
  }

  /**
   * The filter is assigned before refresh so the refetch uses it. For selected ids "4" and "9" the
   * result is {"smc.id":{"in":["4","9"]}}; with no selection it is null. A selected genre with a
   * null id throws.
   */
  private fun convertToListString() {
    listGenreString.clear()
    if (listGenreMultimedia.isNotEmpty()) {
      listGenreMultimedia.forEach {
        if (it.select) {
          listGenreString.add(it.id!!)
        }
      }
    }
    filter = if (listGenreString.isEmpty()) {
      null
    } else {
      val mainObj = JsonObject()
      val targetObj = JsonObject()
      val gson = GsonBuilder().create()
      val jsonArray = gson.toJsonTree(listGenreString).asJsonArray
      targetObj.add("in", jsonArray)
      mainObj.add("smc.id", targetObj)
      mainObj.toString()
    }
    refresh()
    invalidateToolbarMenu()
  }

}
