/*
 * Shows one search tab whose kind comes from the "load_from" argument (1 books, 3 audio, 4 video,
 * 5 users) and pages its results into a SearchAdapter. getData and getDataFilter send a request
 * tagged with a code: the tab number for a first page, that number plus 10 for the next page, and
 * 6 or 16 for suggested users. The two LiveData observers route each reply by that code to either
 * replace or append the list. offset and total are shared state: the observers advance them, the
 * load-more callback reads them to decide whether to ask for another page, and reset zeroes them
 * before each first page. Row clicks open detail screens, a share or recommend menu, or follow and
 * unfollow sheets, whose replies come back as codes 21, 22 and 0.
 */
package mam.reader.ilibrary.search.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.utils.setPopupMenu
import com.zalvivio.core.utils.shareLinkOrText
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingFragment
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.ProfileModel
import com.zalvivio.ilibrarycore.model.SearchBookModel
import com.zalvivio.ilibrarycore.model.SearchMultimediaModel
import com.zalvivio.ilibrarycore.model.UserFollowListModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.audio.AudioDetailWithExoAct
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.databinding.FragmentSearchBinding
import mam.reader.ilibrary.dialog.BottomSheetWithIcon
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.profile.ProfileAct
import mam.reader.ilibrary.profile.viewmodel.UserFollowViewModel
import mam.reader.ilibrary.recommendation.ContentAddRecommendationUserAct
import mam.reader.ilibrary.search.adapter.SearchAdapter
import mam.reader.ilibrary.search.viewmodel.SearchViewModel
import mam.reader.ilibrary.video.VideoDetailWithExoAct
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements OnClickListener so the adapter can report row clicks back to onClick as (position,
 * type) pairs.
 */
class SearchFragment : BaseBindingFragment(), OnClickListener {

    // Each tab has view models of its own (Koin's, not the factory's shared ones): the four tabs
    // answer under codes that each of them handles as its own list.
    private val viewModel: SearchViewModel by viewModel()
    private val userFollowViewModel: UserFollowViewModel by viewModel()
    private lateinit var adapter: SearchAdapter
    /**
     * Tab number read from the arguments. It picks the request, the reply code, the adapter layout
     * and the click target, and it must be set before initRecyclerView builds the adapter.
     */
    private var loadFrom: Int = 0
    /**
     * Last query sent. Load-more and the follow and unfollow reloads resend it.
     */
    private var query: String? = null
    /**
     * Number of items already received. It is sent as the next page's start and zeroed by reset.
     */
    private var offset = 0
    /**
     * Records whether the last request came from getDataFilter, so load-more repeats the same
     * filtered search instead of a plain one.
     */
    private var isFilter: Boolean = false
    internal var listGenreString: ArrayList<String> = ArrayList()
    internal var listAuthorString: ArrayList<String> = ArrayList()
    internal var listYearString: ArrayList<String> = ArrayList()
    /**
     * Availability flag of the last book filter, replayed on load-more.
     */
    private var available: Boolean = true
    /**
     * JSON text of the last filter. It is assigned in getDataFilter before any request reads it.
     */
    private lateinit var filter: String
    /**
     * Page size sent with each request, and the step that offset advances by for search replies.
     */
    private val defaultLimit = 10
    /**
     * Count that loadMore compares against to stop paging. For search replies it is the server's
     * meta total, and for suggestions it is the size of the last page. It is null when a reply has
     * no meta.
     */
    private var total: Int? = 0
    /**
     * Open follow or unfollow sheet, kept so the code-0 reply can dismiss it.
     */
    private var bottomSheet:BottomSheetWithIcon?=null
    /**
     * Stored from the last getData call. On the users tab it selects suggestions (true, with a
     * null query) or a user search (false, with a non-null query).
     */
    private var firstOpen=true
    /**
     * True while the users tab shows suggestions, which page by a different rule in loadMore.
     */
    private var isSuggest=true
    private val binding: FragmentSearchBinding by viewBinding(CreateMethod.INFLATE)

    override fun bindFragment(inflater: LayoutInflater, container: ViewGroup?): View {
        return binding.root
    }

    /**
     * getLoadFrom must run first because initRecyclerView passes loadFrom to the adapter.
     * initRecyclerView must come before loadMore, which touches the lateinit adapter.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        getLoadFrom()
        getResponse()
        initRecyclerView()
        loadMore()
    }

    override fun unbindFragment() {

    }

    /**
     * Registers the adapter's scroll-end callback. Each firing resends the last search as a next
     * page (isLoadMore true), so the observers append instead of replacing.
     */
    private fun loadMore(){
        adapter.addSupportLoadMore(binding.rvSearch, 1) {
            if (loadFrom==5) {
                if (isSuggest) {
                    // Suggestions carry no overall count, so paging continues only while the
                    // previous page was full. Example: a page of 10 sets total to 10 and another
                    // page is requested; a page of 7 sets total to 7 and paging stops.
                    if (total!! == defaultLimit) {
                        adapter.setLoading()
                        getData(query, true, firstOpen)
                    }
                }else{
                    // Search replies carry the server total. Example: with total 25, offset 10
                    // after the first page asks again, offset 20 asks again, and after the third
                    // page offset is 30 and paging stops.
                    if (offset <= total!!) {
                        adapter.setLoading()
                        if (isFilter) {
                            getDataFilter(
                                query,
                                listGenreString,
                                listAuthorString,
                                listYearString,
                                available,
                                true
                            )
                        } else {
                            getData(query, true, firstOpen)
                        }
                    }
                }
            } else {
                // Books, audio and video follow the same offset-versus-total rule as the user
                // search.
                if (offset <= total!!) {
                    adapter.setLoading()
                    if (isFilter) {
                        getDataFilter(
                            query,
                            listGenreString,
                            listAuthorString,
                            listYearString,
                            available,
                            true
                        )
                    } else {
                        getData(query, true, firstOpen)
                    }
                }
            }
        }
    }

    /**
     * Sends an unfiltered search for the current tab. A first page (isLoadMore false) zeroes
     * offset and total, while a next page reuses them. Each call also stores query and firstOpen
     * so that load-more and the reloads can replay it.
     */
    fun getData(query: String?, isLoadMore: Boolean, firstOpen:Boolean) {
        isFilter = false
        this.query = query
        this.firstOpen=firstOpen
        if (!isLoadMore) reset()
        when (loadFrom) {
            1 -> {
                if (isLoadMore) {
                    // Code 11 marks the reply as a next page, and code 1 below marks it as a first
                    // page.
                    viewModel.searchBook(11, query.toString(), defaultLimit, offset)
                } else {
                    viewModel.searchBook(1, query.toString(), defaultLimit, offset)
                }
            }
            3 -> {
                if (isLoadMore) {
                    // Audio and video share searchMultimedia, told apart by the type string and by
                    // codes 3/13 versus 4/14. The null last argument means no filter.
                    viewModel.searchMultimedia(
                        13,
                        "audio",
                        query.toString(),
                        defaultLimit,
                        offset,
                        null
                    )
                } else {
                    viewModel.searchMultimedia(3, "audio", query.toString(), defaultLimit, offset, null)
                }
            }
            4 -> {
                if (isLoadMore) {
                    viewModel.searchMultimedia(
                        14,
                        "video",
                        query.toString(),
                        defaultLimit,
                        offset,
                        null
                    )
                } else {
                    viewModel.searchMultimedia(4, "video", query.toString(), defaultLimit, offset, null)
                }
            }
            5 -> {
                // On the users tab, a null query on first open asks for suggested users, and a
                // query after first open runs a user search. Any other combination sends no
                // request.
                if (query == null && firstOpen) {
                    isSuggest=true
                    if (isLoadMore){
                        // Suggestions reply on userFollowViewModel under codes 6 and 16, not on
                        // viewModel.
                        userFollowViewModel.getUserSuggestFriend(16,"", defaultLimit, offset,"")
                    }else{
                        userFollowViewModel.getUserSuggestFriend(6,"", defaultLimit, offset,"")
                    }
                } else if (!firstOpen && query != null) {
                    isSuggest=false
                    if (isLoadMore){
                        viewModel.searchUser(15,query, defaultLimit, offset)
                    }else{
                        viewModel.searchUser(5,query, defaultLimit, offset)
                    }
                }
            }
        }
    }

    /**
     * Sends a filtered search for books, audio or video and records everything load-more needs to
     * repeat it. The three lists must be ArrayList instances, because they are cast to that type
     * and kept as the fields.
     */
    fun getDataFilter(
        query: String?,
        genres: List<String>,
        authors: List<String>,
        years: List<String>,
        available: Boolean,
        isLoadMore: Boolean ) {

        isFilter = true
        this.query = query
        listGenreString = genres as ArrayList<String>
        listAuthorString = authors as ArrayList<String>
        listYearString = years as ArrayList<String>

        // Builds an object that maps field names to {"in": [values]}, adding an entry only for a
        // non-empty list. Example for books with genres ["3"] and authors ["X Y"]:
        // {"b.category_id":{"in":["3"]},"b.catalog_authors":{"in":["X%20Y"]}}. With all lists
        // empty the filter is {}.
        val filterObject = JsonObject()
        when (loadFrom) {
            1 -> {
                if (listGenreString.isNotEmpty()) {
                    val qGenre = JsonObject()
                    qGenre.add("in", Gson().toJsonTree(listGenreString).asJsonArray)
                    filterObject.add("b.category_id", qGenre)
                }

                if (listAuthorString.isNotEmpty()) {
                    val qAuthor = JsonObject()
                    // Spaces in author names are sent as %20, and other characters are left as
                    // they are.
                    qAuthor.add("in", Gson().toJsonTree(listAuthorString.map { it.replace(" ", "%20") }).asJsonArray)
                    filterObject.add("b.catalog_authors", qAuthor)
                }

                if (listYearString.isNotEmpty()) {
                    val qYear = JsonObject()
                    qYear.add("in", Gson().toJsonTree(listYearString).asJsonArray)
                    filterObject.add("b.catalog_publish_date", qYear)
                }
            }

            // Audio and video filter only by category, under smc.id, so authors and years are
            // ignored for them.
            3, 4 -> {
                if (listGenreString.isNotEmpty()) {
                    val qCategory = JsonObject()
                    qCategory.add("in", Gson().toJsonTree(listGenreString).asJsonArray)
                    filterObject.add("smc.id", qCategory)
                }
            }
        }

        filter = filterObject.toString()

        // Zeroing happens after the filter is built but before the request, so a first filtered
        // page starts at offset 0.
        if (!isLoadMore) reset()
        // The users tab (5) has no branch here, so a filtered call there sends nothing.
        when (loadFrom) {
            1 -> {
                // available is stored only for books, the only tab whose request takes it.
                this.available = available
                if (isLoadMore) {
                    viewModel.searchBookFilter(
                        11,
                        query.toString(),
                        defaultLimit,
                        offset,
                        filter,
                        available
                    )
                } else {
                    viewModel.searchBookFilter(1, query.toString(), defaultLimit, offset, filter, available)
                }
            }
            3 -> {
                if (isLoadMore) {
                    viewModel.searchMultimedia(
                        13,
                        "audio",
                        query.toString(),
                        defaultLimit,
                        offset,
                        filter
                    )
                } else {
                    viewModel.searchMultimedia(3, "audio", query.toString(), defaultLimit, offset, filter)
                }
            }
            4 -> {
                if (isLoadMore) {
                    viewModel.searchMultimedia(
                        14,
                        "video",
                        query.toString(),
                        defaultLimit,
                        offset,
                        filter
                    )
                } else {
                    viewModel.searchMultimedia(4, "video", query.toString(), defaultLimit, offset, filter)
                }
            }
        }
    }

    /**
     * The adapter is built once with the tab number, and this fragment receives its clicks.
     */
    private fun initRecyclerView() {
        adapter = SearchAdapter(loadFrom)
        adapter.onClickListener = this@SearchFragment
        binding.rvSearch.also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        }
    }

    /**
     * Shows the list and hides the empty-state view. The empty branches in the observers only show
     * that view.
     */
    private fun dataFound() {
        binding.rvSearch.visibility = View.VISIBLE
        binding.incEmptyDataSearch.vDataNotFound.visibility = View.GONE
    }

    /**
     * Reads the tab number from the required arguments and falls back to 1 (books) when the key is
     * absent. requireArguments throws if no arguments were set.
     */
    private fun getLoadFrom(): Int {
        this.loadFrom = requireArguments().getInt("load_from", 1)
        return this.loadFrom
    }

    /**
     * Both observers are registered with the view's lifecycle owner, so they stay attached
     * until the fragment's view is destroyed.
     */
    private fun getResponse() {
        // codes above 10 are the load-more pages of the matching first request
        viewModel.response.observe(viewLifecycleOwner){
            // A first page of any tab replaces the list, turns off the adapter's load-more state,
            // sets total from the reply's meta and sets offset to one page, so the next request
            // starts at item 10.
            when (it.code) {
                1 -> {
                    val data = it.response as SearchBookModel

                    if (data.data!!.isEmpty()) {
                        binding.incEmptyDataSearch.vDataNotFound.visibility = View.VISIBLE
                    } else {
                        dataFound()
                    }

                    adapter.loadMore(false)
                    data.data?.let { list -> adapter.setDatas(list) }

                    total = data.meta?.total
                    offset =defaultLimit
                }
                3, 4 -> {
                    val data = it.response as SearchMultimediaModel

                    if (data.data!!.isEmpty()) {
                        binding.incEmptyDataSearch.vDataNotFound.visibility = View.VISIBLE
                    } else {
                        dataFound()
                    }

                    adapter.loadMore(false)
                    data.data?.let { list -> adapter.setDatas(list) }

                    total = data.meta?.total
                    offset =defaultLimit
                }
                5 -> {
                    val data = it.response as UserFollowListModel

                    if (data.data.isEmpty()) {
                        binding.incEmptyDataSearch.vDataNotFound.visibility = View.VISIBLE
                    } else {
                        dataFound()
                    }

                    adapter.loadMore(false)
                    adapter.setDatas(data.data)

                    total = data.meta?.total
                    offset =defaultLimit
                }

                // A next page advances offset by a full page whatever its length, clears the
                // loading row and appends the items.
                11 -> {
                    val data = it.response as SearchBookModel

                    offset =offset+defaultLimit
                    adapter.setLoaded()
                    data.data?.let { list -> adapter.addData(list) }
                }
                13, 14 -> {
                    val data = it.response as SearchMultimediaModel

                    offset =offset+defaultLimit
                    adapter.setLoaded()
                    data.data?.let { list -> adapter.addData(list) }

                }

                15 -> {
                    val data = it.response as UserFollowListModel

                    offset =offset+defaultLimit
                    adapter.setLoaded()
                    adapter.addData(data.data)

                }
            }
        }
        userFollowViewModel.getResponse().observe(viewLifecycleOwner){
            when(it.code){
                // For a first suggestions page, total and offset both become the size of this
                // page, so loadMore keeps paging only when that page was full.
                6 -> {
                    val data = it.response as UserFollowListModel

                    if (data.data.isEmpty()) {
                        binding.incEmptyDataSearch.vDataNotFound.visibility = View.VISIBLE
                    } else {
                        dataFound()
                    }

                    adapter.loadMore(false)
                    adapter.setDatas(data.data)
                    total=data.data.size
                    offset =data.data.size
                }
                // For a next suggestions page, total becomes this page's size, not a running sum,
                // and offset grows by it. Example: pages of 10 and then 4 give offset 14 and total
                // 4, which ends paging.
                16 -> {
                    val data = it.response as UserFollowListModel

                    total=data.data.size
                    offset =offset+data.data.size
                    adapter.setLoaded()
                    adapter.addData(data.data)
                }
                // A follow or unfollow succeeded, so the first page of the current search is
                // reloaded to show follow states from the server.
                21->{
                    requireActivity().toast(resources.getString(R.string.follow_success))
                    getData(query, false, firstOpen)
                }
                22->{
                    requireActivity().toast(resources.getString(R.string.unfollow_success))
                    getData(query, false, firstOpen)
                }
                // Code 0 carries a String, and an empty one shows the unfollow-failed message. In
                // either case any open sheet is closed and released.
                0->{
                    if ((it.response as String).isEmpty()){
                        requireActivity().toast(resources.getString(R.string.unfollow_failed))
                    }
                    bottomSheet?.dismiss()
                    bottomSheet=null
                }
            }
        }
    }


    /**
     * Dispatches by type: 2 opens the row's detail screen, 3 asks to follow a user, 4 asks to
     * unfollow one, and 1 opens the share or recommend menu. In the user branches a position of -1
     * is read as the first row (index 0).
     */
    override fun onClick(position: Int, type: Int) {
        if (type == 2) {
            when (loadFrom) {
                1 -> {
                    val data = adapter.listData[position] as BookModel
                    val intent = Intent(activity, BookDetailAct::class.java)
                    intent.putExtra("book_id", data.id)
                    startActivity(intent)
                }
                3 -> {
                    val data = adapter.listData[position] as SearchMultimediaModel.Data

                    val intent = Intent(activity, AudioDetailWithExoAct::class.java)
                    intent.putExtra("media_id", data.id)
                    startActivity(intent)
                }
                4 -> {
                    val data = adapter.listData[position] as SearchMultimediaModel.Data

                    val intent = Intent(activity, VideoDetailWithExoAct::class.java)
                    intent.putExtra("media_id", data.id)
                    startActivity(intent)
                }
                5 -> {
                    val data = if (position==-1)adapter.listData[position+1] as ProfileModel.Data else adapter.listData[position] as ProfileModel.Data
                    val intent = Intent(MocoApp.getAppContext(), ProfileAct::class.java)
                    intent.putExtra("user_id", data.id)
                    startActivity(intent)
                }

            }
        }
        // The sheet gets true for follow and false for unfollow, plus the user's avatar and name.
        if (type==3){
            val listFollow = if (position==-1)adapter.listData[position+1] as ProfileModel.Data else adapter.listData[position] as ProfileModel.Data
            bottomSheet = BottomSheetWithIcon.newInstance(
                resources.getString(R.string.profile_info_user_follow_title),
                resources.getString(R.string.profile_info_user_follow_desc,listFollow.name),
                resources.getString(R.string.profile_info_user_follow_confirm),
                resources.getString(R.string.profile_info_user_follow_cancel),
                true,
                listFollow.avatarUrl,
                listFollow.name
            )
            bottomSheet?.setListener(object : BottomSheetWithIcon.OnClickListener {
                // The follow request and the reload here are sent together, and when code 21
                // arrives the list is reloaded once more.
                override fun onYes() {
                    createUserFollow(listFollow.id.toString())
                    getData(query, false, firstOpen)
                    bottomSheet?.dismiss()
                    bottomSheet=null
                }

                override fun onCancel() {
                    bottomSheet?.dismiss()
                    bottomSheet=null
                }

            })
            bottomSheet?.show(childFragmentManager, bottomSheet?.tag)
        }
        if (type==4){
            val listFollow = if (position==-1)adapter.listData[position+1] as ProfileModel.Data else adapter.listData[position] as ProfileModel.Data
            bottomSheet = BottomSheetWithIcon.newInstance(
                resources.getString(R.string.profile_info_user_unfollow_title),
                resources.getString(R.string.profile_info_user_unfollow_desc,listFollow.name),
                resources.getString(R.string.profile_info_user_unfollow_confirm),
                resources.getString(R.string.profile_info_user_follow_cancel),
                false,
                listFollow.avatarUrl,
                listFollow.name
            )
            bottomSheet?.setListener(object : BottomSheetWithIcon.OnClickListener {
                // Unlike follow, the row is marked unfollowed locally at once and the whole list
                // is redrawn. The code-22 reply then reloads it from the server.
                override fun onYes() {
                    // Unfollow sends the follow record id (followId), not the user id that follow
                    // sends.
                    deleteUserFollow(listFollow.followId.toString())
                    if (position == -1){
                        (adapter.listData[position+1] as ProfileModel.Data).isFollowed=false
                    }else{
                        (adapter.listData[position] as ProfileModel.Data).isFollowed=false
                    }
                    adapter.notifyDataSetChanged()
                    bottomSheet?.dismiss()
                    bottomSheet=null
                }

                override fun onCancel() {
                    bottomSheet?.dismiss()
                    bottomSheet=null
                }

            })
            bottomSheet?.show(childFragmentManager, bottomSheet?.tag)
        }
        // Share links are built from AppConfig.edooWebUrl plus book/, audio/ or video/ and the
        // item id. The users tab has no menu here.
        if (type == 1) {
            when (loadFrom) {
                1 -> {
                    val data = adapter.listData[position] as BookModel
                    showOptionMenu(position, "${AppConfig.edooWebUrl}book/${data.id}", data.bookTitle)
                }
                3 -> {
                    val data = adapter.listData[position] as SearchMultimediaModel.Data
                    showOptionMenu(position, "${AppConfig.edooWebUrl}audio/${data.id}", data.mediaTitle)
                }
                4 -> {
                    val data = adapter.listData[position] as SearchMultimediaModel.Data
                    showOptionMenu(position, "${AppConfig.edooWebUrl}video/${data.id}", data.mediaTitle)
                }
            }
        }
    }

    /**
     * Clears the paging state before a first page, and the observers then set both values from the
     * reply.
     */
    private fun reset(){
        offset = 0
        total = 0
    }

    /**
     * Anchors a popup on the row's more button. Because menuId and view are both unwrapped with
     * !!, it relies on loadFrom being 1, 3 or 4 and on the row at position being laid out.
     */
    private fun showOptionMenu(position: Int, url: String?, title: String?) {

        var menuId: Int? = null
        var view: View? = null

        when (loadFrom) {
            1 -> {
                menuId = R.menu.menu_share_and_recommend
                view = binding.rvSearch.findViewHolderForLayoutPosition(position)?.itemView
                    ?.findViewById(R.id.iv_more_book_search)
            }
            3 -> {
                menuId = R.menu.menu_share_search
                view = binding.rvSearch.findViewHolderForLayoutPosition(position)?.itemView
                    ?.findViewById(R.id.iv_more_audio_search)
            }
            4 -> {
                menuId = R.menu.menu_share_search
                view = binding.rvSearch.findViewHolderForLayoutPosition(position)?.itemView
                    ?.findViewById(R.id.iv_more_video_search)
            }
        }

        // Item ids whose feature flag resource is false are collected and passed to setPopupMenu
        // along with the menu. When context is null, neither check matches and nothing is added.
        val listId = mutableListOf<Int>()
        if (context?.resources?.getBoolean(R.bool.share_url_feature) == false) {
            listId.add(R.id.menu_share)
        }
        if (context?.resources?.getBoolean(R.bool.social_friendship_feature) == false) {
            listId.add(R.id.menu_recommend)
        }

        setPopupMenu(requireActivity(), view!!, menuId!!, listId){
            when (it.itemId) {
                R.id.menu_share -> {
                    // The shared text is filled from the share_content format with the link, the
                    // app's display name and this package name.
                    shareLinkOrText(
                        requireActivity(),
                        getString(
                            R.string.share_content,
                            url!!,
                            getString(R.string.share_app_name),
                            "mam.reader.elibraryuhafiz"
                        ),
                        title!!
                    )
                }
                R.id.menu_recommend -> {

                    // Builds a BookModel from a JSON object carrying only author, id (under both
                    // book_id and id), title and cover. It is handed to the recommendation screen
                    // with content type 1.
                    val data = adapter.listData[position] as BookModel
                    val jsonObject = JSONObject()
                    jsonObject.put("book_author", data.authorName)
                    jsonObject.put("book_id", data.id)
                    jsonObject.put("id", data.id)
                    jsonObject.put("book_title", data.bookTitle)
                    jsonObject.put("cover_url", data.coverUrl)

                    val book = Gson().fromJson(jsonObject.toString(), BookModel::class.java)

                    val intent = Intent(requireActivity(), ContentAddRecommendationUserAct::class.java)
                    intent.putExtra("content_type", 1)
                    intent.putExtra("book", book)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Posts {"user_id": id} under code 21, and the reply arrives in the userFollowViewModel
     * observer.
     */
    private fun createUserFollow(userId:String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("user_id", userId)
        userFollowViewModel.createUserFollow(21, jsonObject)
    }

    /**
     * Posts {"id": followId} under code 22, and its result is handled by the same observer as
     * follow.
     */
    private fun deleteUserFollow(id:String){
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", id)
        userFollowViewModel.deleteUserFollow(22, jsonObject)
    }

    companion object
}
