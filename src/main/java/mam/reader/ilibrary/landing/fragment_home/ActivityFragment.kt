/*
 * Builds a scrolling home feed of sections (loans, recommendations, e-library lists, e-resource
 * services, suggested friends and news) in one RecyclerView backed by the mutable list
 * allListItem. Loading starts from a profile request, and its response waits half a second before
 * running main(). main() fills allListItem with placeholder rows keyed by layout numbers and fires
 * one request per section. Each LiveData observer finds its placeholder by layout through
 * searchOrderInListItem, swaps in a filled row or a layout-999 row, re-sorts the list with the
 * shared comparator and tells the adapter which index changed. Bus events, swipe-to-refresh and
 * onResume all lead back to refresh(), which clears the lists and starts again from the profile
 * request.
 */
package mam.reader.ilibrary.landing.fragment_home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.model.LoadingModel
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.Constant
import com.zalvivio.core.utils.FileUtils
import com.zalvivio.core.utils.getApplicationName
import com.zalvivio.core.utils.getJsonFile
import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingFragment
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.AllActivityModel
import com.zalvivio.ilibrarycore.model.ArticleListModel
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.BookMoreModel
import com.zalvivio.ilibrarycore.model.EpustakaListModel
import com.zalvivio.ilibrarycore.model.EpustakaModel
import com.zalvivio.ilibrarycore.model.LoanModel
import com.zalvivio.ilibrarycore.model.ProfileModel
import com.zalvivio.ilibrarycore.model.ServiceModel
import com.zalvivio.ilibrarycore.model.UserFollowListModel
import com.zalvivio.ilibrarycore.model.eresource.EResourceModel
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.book.BookMoreAct
import mam.reader.ilibrary.book.viewmodel.BookViewModel
import mam.reader.ilibrary.databinding.FragmentActivityBinding
import mam.reader.ilibrary.epustaka.EPustakaAct
import mam.reader.ilibrary.epustaka.EPustakaDetailAct
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.landing.adapter.ActivityCategoryAction
import mam.reader.ilibrary.landing.adapter.ActivityCategoryAdapter
import mam.reader.ilibrary.landing.adapter.SuggestFriendsAdapter
import mam.reader.ilibrary.landing.eresources.EResourcesViewModel
import mam.reader.ilibrary.landing.viewmodel.LandingViewModel
import mam.reader.ilibrary.news.NewsMoreAct
import mam.reader.ilibrary.profile.userfollow.UserFollowAct
import mam.reader.ilibrary.profile.viewmodel.UserFollowViewModel
import mam.reader.ilibrary.shelf.ShelfAct
import mam.reader.ilibrary.shelf.viewmodel.ShelfViewModel
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

/**
 * Serves as both the row click handler and the section callback of ActivityCategoryAdapter,
 * because setupRecyclerView assigns this fragment to both roles, so onClick,
 * onSuggestFriendsFollow and onElibraryItemClick are driven from adapter rows.
 */
class ActivityFragment : BaseBindingFragment(), OnClickListener,
    ActivityCategoryAction {

    /**
     * Inflated by the delegate on first access; bindFragment hands its root to the base class, so
     * inflation happens when the base class asks for the view.
     */
    private val binding: FragmentActivityBinding by viewBinding(CreateMethod.INFLATE)
    private val viewModelRecommend: BookViewModel by viewModels { ViewModelFactory.getInstance() }
    private val viewModelLoan: ShelfViewModel by viewModels { ViewModelFactory.getInstance() }
    private val userFollowViewModel: UserFollowViewModel by viewModels { ViewModelFactory.getInstance() }
    private val landingViewModel: LandingViewModel by viewModels { ViewModelFactory.getInstance() }
    private val eResourcesViewModel: EResourcesViewModel by viewModels { ViewModelFactory.getInstance() }
    /**
     * Requests the same class as viewModelLoan from the same fragment store with the default key,
     * so both delegates resolve to one ShelfViewModel instance.
     */
    internal val shelfViewModel: ShelfViewModel by viewModels { ViewModelFactory.getInstance() }

    /**
     * Assigned in setupRecyclerView, which initView runs before setupViewModel registers the
     * observers that write into it.
     */
    private lateinit var activityCategoryAdapter: ActivityCategoryAdapter
    private var bookRecommendModel: BookMoreModel? = null
    /**
     * Assigned only by the code-3 branch of the epustaka observer; onElibraryItemClick and the
     * "go_to_epustaka_detail" event index into it, so both paths depend on that response having
     * arrived.
     */
    private lateinit var eLibraryListModel: EpustakaListModel

    /**
     * Set by bus events and read in onResume, where true triggers refresh(), which then resets it
     * to false; it is separate from the isRefresh(Boolean) method that toggles the spinner.
     */
    private var isRefresh = false
    private var isRefreshSchoolToday = false
    internal var loanModel: LoanModel? = null
    /**
     * Never reassigned in this class, so every paged request below starts from 0.
     */
    private var offset = 0
    /**
     * Filled from the profile response, with 0 when the role is missing; main() compares it
     * against 304 and 306.
     */
    private var roleCode = 0
    /**
     * Set by the "refreshSuggestFriendWithScroll" event and cleared after the next non-empty
     * suggestion list has scrolled the feed to its last row.
     */
    private var scroll = false

    private lateinit var suggestFriendAdapter: SuggestFriendsAdapter
    /**
     * suggestFriendAdapter and suggestFriendPos are recorded in onSuggestFriendsFollow before the
     * follow request is sent, so the code-2 follow branch can read them.
     */
    private var suggestFriendPos = 0
    private lateinit var userFollowListModel: UserFollowListModel
    /**
     * Source of truth for section order: each entry's layout number identifies its section, and
     * its index decides the letter searchOrderInListItem reports for it.
     */
    private val allListItem = ArrayList<AllActivityModel>()
    /**
     * Appended to on every non-empty suggestion response and emptied only by refresh().
     */
    internal val listFollow = ArrayList<ProfileModel.Data>()

    /**
     * Gates getBookRecommend in main(); it comes from the profile organization id or from the
     * "school_id" event.
     */
    private var schoolId = ""
    /**
     * Written by the code-16 e-resource response and read by initialDataService when it builds the
     * service row.
     */
    private var eResourcesUrl = ""
    private var sort = "copy"

    /**
     * Holds the bus subscription made in initNotify, released in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun bindFragment(inflater: LayoutInflater, container: ViewGroup?): View {
        return binding.root
    }

    /**
     * setupRecyclerView must run first because every observer registered in setupViewModel calls
     * into activityCategoryAdapter.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        setupViewModel()
        initSwipeRefresh()
        initNotify()
    }

    override fun unbindFragment() {
    }

    companion object {

        fun newInstance() = ActivityFragment()
    }

    /**
     * A refresh flagged by a bus event while the fragment was in the background is carried out
     * here; the school-today flag is only cleared.
     */
    override fun onResume() {
        super.onResume()
        if (isRefresh)
            refresh()
        else if (isRefreshSchoolToday) {
            isRefreshSchoolToday = false
        }
    }

    /**
     * Releasing the subscription stops the bus handlers from running against a destroyed fragment.
     */
    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    private fun getSchoolAnalytics() {
    }

    private fun initSwipeRefresh() {
        // A pull-down restarts the whole load through refresh(), not just a single section.
        binding.vSwipeRecyclerview.swipeRv.setOnRefreshListener {
            refresh()
        }
    }

    private fun setupViewModel() {
        getProfileInit()
        getResponse()
    }

    /**
     * The profile observer's 919 branch is what schedules main(), so every full load, including
     * each refresh, begins with this request.
     */
    private fun getProfileInit() {
        landingViewModel.profile(919)
    }

    private fun setupRecyclerView() {
        // The same fragment is set as the section action and, below, as the click listener.
        activityCategoryAdapter = ActivityCategoryAdapter().apply {
            action = this@ActivityFragment
        }
        binding.vSwipeRecyclerview.rvContent.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = activityCategoryAdapter
            activityCategoryAdapter.onClickListener = this@ActivityFragment
        }
    }

    /**
     * Adds one LoadingModel placeholder per section for the observers to search for. Three fixed
     * rows go to the front, 88 and 84 are added only when their feature flags are on, and 89 goes
     * last, so with both flags on the layouts read 82, 83, 85, 88, 84, 89. If a section's
     * placeholder is absent, its observer ignores the response, except news, which falls back to
     * the last index.
     */
    private fun initShimmerLoading() {
        allListItem.addAll(
            0, listOf(
                AllActivityModel(82, "a", LoadingModel()),
                AllActivityModel(83, "b", LoadingModel()),
                AllActivityModel(85, "c", LoadingModel())
            )
        )

        if (context?.resources?.getBoolean(R.bool.eresources_feature) == true)
            allListItem.add(AllActivityModel(88, "d", LoadingModel()))

        if (context?.resources?.getBoolean(R.bool.social_friendship_feature) == true)
            allListItem.add(AllActivityModel(84, "e", LoadingModel()))

        allListItem += listOf(AllActivityModel(89, "f", LoadingModel()))
        activityCategoryAdapter.setDatas(allListItem)
    }

    /**
     * Placeholders are inserted before any request is made so each observer can locate its row;
     * the spinner is switched off right after the last request call returns, not when the
     * responses arrive.
     */
    private fun main() = lifecycleScope.launch {
        isRefresh(true)
        initShimmerLoading()

        if (roleCode == 304 || roleCode == 306) {
            getSchoolAnalytics()
        }
        getBookLoan()
        // The e-resource URL is fetched only under the auto-login flag, the same flag under which
        // initialDataService substitutes it.
        if (resources.getBoolean(R.bool.eresource_perpusnas_auto_login)) {
            getEResourcePerpusnas()
        }
        // Recommendations are skipped when the profile carried no organization id, unless a later
        // "hit_book_content" event requests them.
        if (schoolId.isNotEmpty()) {
            getBookRecommend()
        }
        getELibraryList()
        getUserSuggestFriend()
        getAllNewsList()
        isRefresh(false)
    }

    /**
     * The argument 16 matches the branch of the eResourcesViewModel observer that stores the URL.
     */
    private fun getEResourcePerpusnas() = eResourcesViewModel.getPerpusnasResource(16)

    /**
     * Sends {"user_id": id} with 2, the code the follow-result branch checks; that branch is the
     * else path of the userFollowViewModel observer, since a loaded suggestion list has already
     * turned the 84 row into layout 3.
     */
    private fun createUserFollow(userIdDestination: String) {
        JsonObject().let { json ->
            json.addProperty("user_id", userIdDestination)
            userFollowViewModel.createUserFollow(2, json)
        }
    }

    /**
     * Only drives the SwipeRefreshLayout spinner and leaves the isRefresh field alone.
     */
    private fun isRefresh(isRefresh: Boolean) {
        binding.vSwipeRecyclerview.swipeRv.isRefreshing = isRefresh
    }

    /**
     * Handled by the code-1 branch of the userFollowViewModel observer, which only applies while
     * an 84 row exists.
     */
    internal fun getUserSuggestFriend() = userFollowViewModel.getUserSuggestFriend(1, "", 10, 0, "")

    private fun getBookRecommend() {
        // An empty JsonObject, so the order parameter is sent as "{}"; five items are requested,
        // and the code-13 branch handles the reply.
        val order: JsonElement = JsonObject()
        viewModelRecommend.getBookRecommend(13, order.toString(), 5, offset)
    }

    /**
     * Handled by the code-1 branch of the viewModelLoan observer.
     */
    private fun getBookLoan() = viewModelLoan.shelfBorrowBook(1, null, 25, 0)

    /**
     * Handled by the code-3 branch of the epustaka observer, which also triggers
     * initialDataService.
     */
    private fun getELibraryList() = viewModelRecommend.getEpustakaList(3, 5, offset, sort, null)

    private fun getAllNewsList() {
        val order = JsonObject()
        // Serialized as {"n.news_status":1}; three items are requested, and the code-14 branch of
        // landingViewModel.response handles the reply.
        order.addProperty("n.news_status", 1)
        val orderParam = order.toString()
        landingViewModel.getNewsList(14, null, orderParam, 3, offset, null)
    }

    // mencari posisi dan huruf urutan item berdasarkan layout
    private fun searchOrderInListItem(tag: Int): HashMap<String, Any> {
        // Finds the first row whose layout equals tag and returns its index under "index-order"
        // and a letter under "char-order"; the letter is 'a' plus the index, because it advances
        // once for every row skipped. Example: with layouts 82, 83, 85, 89 and tag 85 the result
        // is index 2 and 'c'. With no match the map is empty, so callers get a null index and use
        // their own default letter.
        val result = HashMap<String, Any>()
        var order = 'a'
        for (i in allListItem.indices) {
            if (allListItem[i].layout == tag) {
                result["index-order"] = i
                result["char-order"] = order
                break
            }
            order++
        }
        return result
    }

    private fun getResponse() {
        landingViewModel.profileResponse.observe(viewLifecycleOwner) { response ->
            when (response.code) {
                0 -> {
                    requireContext().toast("Terjadi masalah saat membaca profil pengguna :(")
                }

                919 -> {
                    val profileModel = response.response as ProfileModel
                    // Missing role or organization leaves 0 and an empty id, which makes main()
                    // skip the role check and the recommendation request.
                    roleCode = profileModel.data?.role?.roleCode ?: 0
                    schoolId = profileModel.data?.organization?.id ?: ""

                    //memberi jeda sebelum memuat data
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        main()
                    }, 500)
                }
            }
        }

        // Every section observer repeats one pattern: find its placeholder, replace that row,
        // re-sort allListItem with compareItems, then pass the element now at that index to
        // changeItem. A code-0 or empty response turns the row into layout 999 with no data, so
        // the search will not match that row again.
        viewModelLoan.response.observe(viewLifecycleOwner) { response ->
            val order = searchOrderInListItem(82)
            val charOrder = order["char-order"] ?: 'a'
            // Null when no layout-82 row exists, for example after it was already replaced or the
            // list was cleared; the response is then ignored.
            val intOrder = order["index-order"] as Int?

            if (intOrder != null) {
                when (response.code) {
                    0 -> {
                        allListItem[intOrder] = AllActivityModel(999, charOrder.toString(), null)
                        allListItem.sortWith { item1, item2 -> compareItems(item1, item2) }
                        activityCategoryAdapter.changeItem(allListItem[intOrder], intOrder)
                    }

                    1 -> {
                        loanModel = response.response as LoanModel
                        if (loanModel?.data!!.isNotEmpty()) {
                            // The loans are cached in the local shelf and leftover book files are
                            // removed on an IO thread, so disk work stays off the main thread.
                            CoroutineScope(Dispatchers.IO).launch {
                                insertLoanBooksOnShelf(this@ActivityFragment)
                            }
                            // Non-empty loans become layout 2 carrying the loan model.
                            allListItem[intOrder] = AllActivityModel(2, charOrder.toString(), loanModel!!)
                            allListItem.sortWith { item1, item2 -> compareItems(item1, item2) }
                            activityCategoryAdapter.changeItem(allListItem[intOrder], intOrder)
                        } else {
                            allListItem[intOrder] = AllActivityModel(999, charOrder.toString(), null)
                            allListItem.sortWith { item1, item2 -> compareItems(item1, item2) }
                            activityCategoryAdapter.changeItem(allListItem[intOrder], intOrder)
                        }
                    }
                }
            }
        }

        // Same pattern for the recommendation row 83; its code-0 branch also stops the spinner.
        viewModelRecommend.response.observe(viewLifecycleOwner) { response ->
            val order = searchOrderInListItem(83)
            val charOrder = order["char-order"] ?: 'b'
            val intOrder = order["index-order"] as Int?

            if (intOrder != null)
                when (response.code) {
                    0 -> {
                        isRefresh(false)
                        allListItem[intOrder] = AllActivityModel(999, charOrder.toString(), null)
                        allListItem.sortWith { item1, item2 -> compareItems(item1, item2) }
                        activityCategoryAdapter.changeItem(allListItem[intOrder], intOrder)
                    }

                    13 -> {
                        bookRecommendModel = response.response as BookMoreModel
                        if (bookRecommendModel?.data!!.isNotEmpty()) {
                            // A non-empty recommendation list becomes layout 1.
                            allListItem[intOrder] = AllActivityModel(1, charOrder.toString(), bookRecommendModel!!)
                            allListItem.sortWith { item1, item2 -> compareItems(item1, item2) }
                            activityCategoryAdapter.changeItem(allListItem[intOrder], intOrder)
                        } else {
                            println("index-ke-$intOrder")
                            allListItem[intOrder] = AllActivityModel(999, charOrder.toString(), null)
                            allListItem.sortWith { item1, item2 -> compareItems(item1, item2) }
                            activityCategoryAdapter.changeItem(allListItem[intOrder], intOrder)
                        }
                    }
                }
        }

        landingViewModel.response.observe(viewLifecycleOwner) { response ->
            val order = searchOrderInListItem(89)
            val charOrder = order["char-order"] ?: 'f'
            // If no 89 row exists, the last index is used instead; on an empty list that gives -1,
            // which the check below skips.
            val intOrder = order["index-order"] as Int? ?: (allListItem.size - 1)

            if (intOrder >= 0)
                when (response.code) {
                    0 -> {
                        allListItem[intOrder] = AllActivityModel(999, charOrder.toString(), null)
                        allListItem.sortWith { item1, item2 -> compareItems(item1, item2) }
                        activityCategoryAdapter.changeItem(allListItem[intOrder], intOrder)
                    }

                    14 -> {
                        val articleListModel = response.response as ArticleListModel
                        if (articleListModel.data.isNotEmpty()) {
                            // A non-empty news list becomes layout 9.
                            allListItem[intOrder] = AllActivityModel(9, charOrder.toString(), articleListModel)
                            allListItem.sortWith { item1, item2 -> compareItems(item1, item2) }
                            activityCategoryAdapter.changeItem(allListItem[intOrder], intOrder)
                        } else {
                            allListItem[intOrder] = AllActivityModel(999, charOrder.toString(), null)
                            allListItem.sortWith { item1, item2 -> compareItems(item1, item2) }
                            activityCategoryAdapter.changeItem(allListItem[intOrder], intOrder)
                        }
                    }
                }
        }

        // Same pattern for the e-library row 85 (filled rows use layout 4); the code-3 branch then
        // runs initialDataService when the e-resources flag is on, so the 88 row is filled only
        // after this response, even when the list was empty.
        viewModelRecommend.epustakaResponse.observe(viewLifecycleOwner) { response ->
            val order = searchOrderInListItem(85)
            val charOrder = order["char-order"] ?: 'c'
            val intOrder = order["index-order"] as Int?

            if (intOrder != null)
                when (response.code) {
                    0 -> {
                        allListItem[intOrder] = AllActivityModel(999, charOrder.toString(), null)
                        allListItem.sortWith { item1, item2 -> compareItems(item1, item2) }
                        activityCategoryAdapter.changeItem(allListItem[intOrder], intOrder)
                    }

                    3 -> {
                        eLibraryListModel = response.response as EpustakaListModel
                        if (eLibraryListModel.data.isNotEmpty()) {
                            allListItem[intOrder] = AllActivityModel(4, charOrder.toString(), eLibraryListModel)
                            allListItem.sortWith { item1, item2 -> compareItems(item1, item2) }
                            activityCategoryAdapter.changeItem(allListItem[intOrder], intOrder)
                        } else {
                            allListItem[intOrder] = AllActivityModel(999, charOrder.toString(), null)
                            allListItem.sortWith { item1, item2 -> compareItems(item1, item2) }
                            activityCategoryAdapter.changeItem(allListItem[intOrder], intOrder)
                        }

                        if (resources.getBoolean(R.bool.eresources_feature))
                            initialDataService()
                    }
                }
        }

        // The presence of an 84 row picks between two roles: while it exists, responses load the
        // suggestion list; once a list has replaced it with layout 3, responses are treated as
        // follow results.
        userFollowViewModel.getResponse().observe(viewLifecycleOwner) { response ->

            val order = searchOrderInListItem(84)
            val charOrder = order["char-order"] ?: 'e'
            val intOrder = order["index-order"] as Int?

            if (intOrder != null)
                when (response.code) {
                    0 -> {
                        allListItem[intOrder] = AllActivityModel(999, charOrder.toString(), null)
                        allListItem.sortWith { item1, item2 -> compareItems(item1, item2) }
                        activityCategoryAdapter.changeItem(allListItem[intOrder], intOrder)
                    }

                    1 -> {
                        userFollowListModel = response.response as UserFollowListModel
                        if (userFollowListModel.data.isNotEmpty()) {
                            allListItem[intOrder] = AllActivityModel(3, charOrder.toString(), userFollowListModel)
                            allListItem.sortWith { item1, item2 -> compareItems(item1, item2) }
                            activityCategoryAdapter.changeItem(allListItem[intOrder], intOrder)
                            // Appended rather than replaced, so the list grows across reloads
                            // until refresh() clears it.
                            listFollow.addAll(userFollowListModel.data)
                            if (scroll) {
                                // Scrolls to the adapter's last row, only once per
                                // "refreshSuggestFriendWithScroll" event.
                                binding.vSwipeRecyclerview.rvContent.smoothScrollToPosition(activityCategoryAdapter.itemCount - 1)
                                scroll = false
                            }
                        } else {
                            allListItem[intOrder] = AllActivityModel(999, charOrder.toString(), null)
                            allListItem.sortWith { item1, item2 -> compareItems(item1, item2) }
                            activityCategoryAdapter.changeItem(allListItem[intOrder], intOrder)
                        }
                    }
                }
            else
                when (response.code) {
                    // For both a failed follow (code 0) and a successful one (code 2), the
                    // layout-3 row is put back as an 84 row with no data and suggestions are
                    // requested again, so the code-1 branch above can refill it.
                    0 -> {
                        requireContext().toast("Gagal mengikuti user!")
                        val orderFollow = searchOrderInListItem(3)
                        // 'g' is used only when no layout-3 row exists, and in that case nothing
                        // is replaced.
                        val charOrderFollow = orderFollow["char-order"] ?: 'g'
                        val intOrderFollow = orderFollow["index-order"] as Int?

                        if (intOrderFollow != null) {
                            allListItem[intOrderFollow] = AllActivityModel(84, charOrderFollow.toString(), null)
                            allListItem.sortWith { item1, item2 -> compareItems(item1, item2) }
                            activityCategoryAdapter.changeItem(allListItem[intOrderFollow], intOrderFollow)
                            getUserSuggestFriend()
                        }
                    }

                    2 -> {
                        // suggestFriendAdapter was assigned in onSuggestFriendsFollow before the
                        // follow was sent; an empty list posts "refreshSuggestFriendWithScroll",
                        // which initNotify turns into a scroll flag plus a reload.
                        if (suggestFriendAdapter.listData.size == 0)
                            sendNotify("refreshSuggestFriendWithScroll", suggestFriendPos)

                        requireContext().toast(resources.getString(R.string.follow_success))
                        val orderFollow = searchOrderInListItem(3)
                        val charOrderFollow = orderFollow["char-order"] ?: 'g'
                        val intOrderFollow = orderFollow["index-order"] as Int?

                        if (intOrderFollow != null) {
                            allListItem[intOrderFollow] = AllActivityModel(84, charOrderFollow.toString(), null)
                            allListItem.sortWith { item1, item2 -> compareItems(item1, item2) }
                            activityCategoryAdapter.changeItem(allListItem[intOrderFollow], intOrderFollow)
                            getUserSuggestFriend()
                        }
                    }
                }
        }

        eResourcesViewModel.response.observe(viewLifecycleOwner) { response ->
            when (response.code) {
                0 -> {
                    log("eResources", "ERROR API RESPONSE")
                }

                16 -> {
                    // Stored for initialDataService; a missing URL leaves an empty string.
                    eResourcesUrl = (response.response as EResourceModel).data?.url ?: ""
                }
            }
        }
    }

    /**
     * Derives the on-disk name of each listed book, compares that set with the files in the app's
     * book directory, and deletes the .pdf and .zip names that appear on only one side.
     */
    internal fun deleteJunkFile(listBook: List<BookModel>) {
        val listFileBook = ArrayList<String>()
        for (i in listBook.indices) {
            // DRM names run from after the last "/" through the end of ".mdrm" (lastIndexOf + 5
            // covers those five characters), cutting off anything after it; other names take
            // everything after the last "/". Example: ".../x/abc.mdrm" gives "abc.mdrm", which
            // becomes "abc.zip" below, while ".../x/abc.pdf" gives "abc.pdf".
            var fileName: String = when {
                listBook[i].usingDrm!! -> {
                    listBook[i].urlFile?.substring(
                        listBook[i].urlFile!!.lastIndexOf("/") + 1, listBook[i].urlFile!!.lastIndexOf(".mdrm") + 5
                    ).toString()
                }

                else -> {
                    listBook[i].urlFile?.substring(listBook[i].urlFile!!.lastIndexOf("/") + 1).toString()
                }
            }

            if (listBook[i].usingDrm!!)
                fileName = fileName.replace(".mdrm", ".zip")

            // Each expected name is prefixed with the stored "email" preference and "_".
            listFileBook.add(PreferenceManager.getInstance().getString("email", "") + "_" + fileName.substring(fileName.lastIndexOf("/") + 1))
        }

        // checking file from directory
        val files = Constant.bookDirectory(requireActivity().getApplicationName()).list()

        // Computes a symmetric difference: expected [A, B] and disk [B, C] combine to [A, B, B,
        // C], temp keeps the shared [B], and removeAll drops every B, leaving [A, C].
        val differenceFile = ArrayList<String>(listFileBook)

        if (!files.isNullOrEmpty()) {
            differenceFile += files

            val temp = ArrayList<String>(listFileBook)

            temp.retainAll(files)
            differenceFile.removeAll(temp)
        }

        // Only bare .pdf and .zip names are passed to FileUtils, together with the application
        // name, for deletion.
        val filterUnusedFile = differenceFile.filter { it.endsWith(".pdf") || it.endsWith(".zip") }
        filterUnusedFile.forEach { fileName ->
            println(fileName)
            FileUtils.getInstance().deleteJunkFileFromDirectory(fileName, requireActivity().getApplicationName())
        }
    }

    override fun onClick(position: Int, type: Int) {
        // Type numbers come from the adapter rows: 1 opens recommendations with load_from 11, 2
        // the shelf, 3 user follow with load_from 9, 4 the e-library list, 5 the schedule and 8
        // the news list; any other type does nothing.
        when (type) {
            1 -> startActivity(
                Intent(activity, BookMoreAct::class.java)
                    .putExtra("category_name", getString(R.string.label_recommend))
                    .putExtra("load_from", 11)
            )

            2 -> {
                startActivity(Intent(activity, ShelfAct::class.java))
            }

            3 -> {
                startActivity(
                    Intent(activity, UserFollowAct::class.java)
                        .putExtra("load_from", 9)
                )
            }

            4 -> startActivity(Intent(activity, EPustakaAct::class.java))

            5 -> {
                val sdf = SimpleDateFormat("MM-yyyy", Locale.getDefault())
                val monthAndYear = sdf.format(Calendar.getInstance().time)
                // The day field is fixed to "00" and followed by the current month and year in
                // MM-yyyy form, for example "00-07-" plus the year.
                val date = "00-$monthAndYear"
                // The target is named by a string, so it is resolved only when startActivity runs
                // and is not checked at compile time.
                val intent = Intent().setClassName(
                    requireActivity(),
                    "mam.reader.edoo.services.schedule.ScheduleAct"
                )
                intent.putExtra("date", date)
                startActivity(intent)
            }

            8 -> startActivity(Intent(activity, NewsMoreAct::class.java))
        }
    }

    private fun initNotify() {
        getNotify(compositeDisposable) {
            // Some tags only set flags that onResume acts on later, while others reload parts of
            // the feed at once.
            when (it.TAG) {
                "go_to_epustaka_detail" -> {
                    val position = it.response as Int
                    if (getJsonFile("elibrary_profile_data") != null) {
                        val dataElibrary = eLibraryListModel.data[position] as EpustakaModel.Data
                        startActivity(
                            Intent(requireActivity(), EPustakaDetailAct::class.java)
                                .putExtra("epustaka_id", dataElibrary.id)
                        )
                    } else {
                        requireActivity().toast(getString(R.string.label_loading))
                    }
                }

                "RefreshFromScheduleToday", "returnTheBook", "BookReadingProgress", "borrowTheBook" -> {
                    // These four tags only record a Boolean; the reload waits for onResume.
                    isRefresh = it.response as Boolean
                }

                "personal-event-" -> {
                    isRefreshSchoolToday = true
                }

                "AddRole" -> {
                    refresh()
                }

                "school_id" -> {
                    // Re-requests only news; the recommendation request that also depends on
                    // schoolId is not repeated here.
                    schoolId = it.response as String
                    getAllNewsList()
                }

                "hit_book_content" -> {
                    getBookRecommend()
                }

                "refreshSuggestFriendWithScroll" -> {
                    // The flag must be set before the reload so that the next non-empty suggestion
                    // response scrolls the feed.
                    scroll = true
                    lifecycleScope.launch {
                        clearFollowListAndSuggestFirst(this@ActivityFragment)
                    }
                }

                "refreshSuggestFriend" -> {
                    lifecycleScope.launch {
                        clearFollowListAndSuggestSecond(this@ActivityFragment)
                    }
                }
            }
        }
    }

    /**
     * Fills the 88 row with layout 8 built from the eresources.json asset, and does nothing if
     * that row is absent. Under the auto-login flag, each entry is copied, and the entry matching
     * one fixed link has its link replaced by eResourcesUrl, which holds whatever the code-16
     * response stored or its initial value if that response has not arrived. Without the flag, the
     * parsed asset is used as it is.
     */
    private fun initialDataService() {
        val order = searchOrderInListItem(88)
        val charOrder = order["char-order"] ?: 'd'
        val intOrder = order["index-order"] as Int?

        if (intOrder != null) {
            val dataService = Gson().fromJson(jsonReaderFromAsset(), ServiceModel::class.java)

            if (resources.getBoolean(R.bool.eresource_perpusnas_auto_login)) {
                val list = ArrayList<ServiceModel.Data>()
                dataService.data?.let {
                    for (data in it) {
                        if (data.link == "https://e-resources.perpusnas.go.id/") {
                            list.add(
                                ServiceModel.Data(
                                    data.id,
                                    data.title,
                                    eResourcesUrl,
                                    data.description,
                                    data.cover,
                                    data.username,
                                    data.password
                                )
                            )
                        } else {
                            list.add(data)
                        }
                    }
                }

                val dataServiceFromEbook = ServiceModel(list)

                allListItem[intOrder] = AllActivityModel(8, charOrder.toString(), dataServiceFromEbook)
                allListItem.sortWith { item1, item2 -> compareItems(item1, item2) }
                activityCategoryAdapter.changeItem(allListItem[intOrder], intOrder)

            } else {
                allListItem[intOrder] = AllActivityModel(8, charOrder.toString(), Gson().fromJson(jsonReaderFromAsset(), ServiceModel::class.java))
                allListItem.sortWith { item1, item2 -> compareItems(item1, item2) }
                activityCategoryAdapter.changeItem(allListItem[intOrder], intOrder)
            }
        }
    }

    private fun jsonReaderFromAsset(): String? {
        val json: String?
        try {
            // Sizes the buffer from available() and fills it in a single read, then decodes it as
            // UTF-8; an IOException is printed and yields null.
            val inputStream: InputStream = requireActivity().assets.open("eresources.json")
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }

    private fun compareItems(item1: AllActivityModel, item2: AllActivityModel): Int =
        ActivityFragmentOrderComparator(item1, item2)

    /**
     * Clears the section rows, the follow list and the adapter's data, and redraws the whole
     * adapter; the profile request then leads, through its 919 response, to main() rebuilding the
     * placeholders. Resetting the field stops onResume from repeating the refresh until another
     * event sets it again.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        isRefresh(true)
        allListItem.clear()
        listFollow.clear()
        activityCategoryAdapter.listData.clear()
        activityCategoryAdapter.notifyDataSetChanged()

        getProfileInit()
        isRefresh = false
    }

    override fun onSuggestFriendsFollow(suggestFriendPos: Int, adapter: BaseRecyclerAdapter, listItem: List<ProfileModel.Data>) {
        // Position and adapter are stored before the follow request so the code-2 result branch
        // can check the adapter's list and pass the position on.
        this.suggestFriendPos = suggestFriendPos
        this.suggestFriendAdapter = adapter as SuggestFriendsAdapter
        createUserFollow(listItem[suggestFriendPos].id.toString())
    }

    override fun onElibraryItemClick(position: Int) {
        // Same guard as the "go_to_epustaka_detail" event: the detail screen opens only once the
        // "elibrary_profile_data" JSON is available, and otherwise a loading toast is shown.
        if (getJsonFile("elibrary_profile_data") != null) {
            val dataElibrary = eLibraryListModel.data[position] as EpustakaModel.Data
            startActivity(
                Intent(requireActivity(), EPustakaDetailAct::class.java)
                    .putExtra("epustaka_id", dataElibrary.id)
            )
        } else {
            requireActivity().toast(getString(R.string.label_loading))
        }
    }
}
