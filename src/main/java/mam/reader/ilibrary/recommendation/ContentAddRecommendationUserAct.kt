/*
 * Lets the user choose followers to recommend a book or media item to, then opens the message
 * screen with those recipients. setupUI reads the content from the intent extras, wires the list
 * adapter, subscribes to view-model responses and requests the first page of followers. Response
 * code 1 replaces the list and sets offset to limit; code 2 appends a page and moves offset
 * forward by limit. listFollow is the shared record: adapter click positions index into it,
 * selection flags live on its items, and the recipient label and outgoing extras are rebuilt from
 * it. A notification tagged BOOK_RECOMMENDATION closes the screen.
 */
package mam.reader.ilibrary.recommendation

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.snackBar
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.MediaModel
import com.zalvivio.ilibrarycore.model.ProfileModel
import com.zalvivio.ilibrarycore.model.UserFollowListModel
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityBookAddRecommendationUserBinding
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.profile.viewmodel.UserFollowViewModel
import mam.reader.ilibrary.recommendation.adapter.ContentUserRecommendationAdapter
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class ContentAddRecommendationUserAct : BaseBindingActivity(), OnClickListener {

    private val binding: ActivityBookAddRecommendationUserBinding by viewBinding(CreateMethod.INFLATE)
    private val userFollowViewModel: UserFollowViewModel by viewModels { ViewModelFactory.getInstance() }
    private lateinit var adapter: ContentUserRecommendationAdapter
    /**
     * Set only when the intent carries the matching extra. The next button reads book only for
     * content type 1 and mediaModel only for types 2 or 3, so a caller must pass the extra that
     * matches its content type.
     */
    private lateinit var book: BookModel
    private lateinit var mediaModel: MediaModel
    private var contentType = 0
    private var isSearch = false
    /**
     * Row offset for the next page request. It is zero on first load, refresh and search, becomes
     * limit after a code 1 page, and grows by limit after each code 2 page. With limit 20 it goes
     * 0, then 20, then 40.
     */
    private var offset = 0
    /**
     * Total row count from the response meta; loadMore keeps paging only while offset is not above
     * it.
     */
    private var total = 0
    private var isRefresh = false
    /**
     * Null until a search runs, then a JsonObject name filter. It is sent as its toString text.
     */
    private var filter: Any? = null
    /**
     * Followers loaded so far, in adapter order, so a clicked position maps straight to an item
     * here.
     */
    private var listFollow = ArrayList<ProfileModel.Data>()

    private val compositeDisposable = CompositeDisposable()
    /**
     * Page size for every follower request.
     */
    private var limit = 20

    override fun setLayout(): View {
        return binding.root
    }

    /**
     * initRecyclerView runs before getResponse and loadMore because both use the adapter it
     * creates.
     */
    override fun setupUI(savedInstanceState: Bundle?) {
        setupToolbar(R.id.toolbar, true, getString(R.string.title_recommend_to), android.R.color.white, 4f)
        initExtras()
        initRecyclerView()
        getResponse()
        getUserFollowerList()
        initOnClick()
        initNotify()
        initSwipeRefresh()
        loadMore()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initExtras() {
        if (intent != null) {
            if (intent.hasExtra("content_type")) {
                contentType = intent.getIntExtra("content_type", 0)
            }
            if (intent.hasExtra("book")) {
                book = intent.getSerializableExtra("book") as BookModel
            }
            if (intent.hasExtra("media_model")) {
                mediaModel = intent.getSerializableExtra("media_model") as MediaModel
            }
        }
    }

    private fun initRecyclerView() {
        adapter = ContentUserRecommendationAdapter()
        adapter.onClickListener = this
        binding.rvUserAddUser.layoutManager = LinearLayoutManager(this)
        binding.rvUserAddUser.adapter = adapter
    }

    private fun initSwipeRefresh() {
        binding.swipeAddUser.setOnRefreshListener {
            refresh()
        }
    }

    private fun isRefresh(state: Boolean) {
        binding.swipeAddUser.isRefreshing = state
    }

    /**
     * Empties the list and adapter and reloads from offset zero. filter is kept, so an active
     * search stays applied to the reload.
     */
    fun refresh() {
        isRefresh(true)
        listFollow.clear()
        offset = 0
        adapter.setDatas(listOf())
        adapter.notifyDataSetChanged()
        getUserFollowerList()
        isRefresh = false
    }

    /**
     * Only clicks reported with from == 1 toggle the selection. The flag changes on the listFollow
     * item, and the recipient label is rebuilt from all checked items.
     */
    override fun onClick(position: Int, from: Int) {
        val data = listFollow[position]
        if (from == 1) {
            listFollow[position].userIsChecked = !data.userIsChecked
            appendUser()
            getSelectedItems()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Builds a new list of the checked items, in listFollow order; it is empty when nothing is
     * checked.
     */
    private fun getSelectedItems(): ArrayList<ProfileModel.Data> {
        val listSelected = arrayListOf<ProfileModel.Data>()
        listFollow.forEach {
            if (it.userIsChecked) {
                listSelected.add(it)
            }
        }
        return listSelected
    }

    private fun initOnClick() {
        binding.btnNextAddParticipate.setOnClickListener {
            if (getSelectedItems().isEmpty()) {
                snackBar(
                    this,
                    findViewById(android.R.id.content),
                    getString(R.string.label_not_user_selected_recommend)
                )
            } else {
                val intent = Intent(this, ContentAddMessageRecommendationAct::class.java)
                // The checked followers go out as one ArrayList extra, and the message screen
                // receives the whole selection.
                intent.putExtra("recipient", getSelectedItems())
                // Type 1 forwards the book; types 2 and 3 forward the media model. Any other type
                // sends only the recipients.
                when (contentType) {
                    1 -> {
                        intent.putExtra("content_type", 1)
                        intent.putExtra("book", book)
                    }
                    2 -> {
                        intent.putExtra("content_type", 2)
                        intent.putExtra("media_model", mediaModel)
                    }
                    3 -> {
                        intent.putExtra("content_type", 3)
                        intent.putExtra("media_model", mediaModel)
                    }
                }
                startActivity(intent)
            }
        }

        binding.btnSearchAddParticipate.setOnClickListener {
            if (binding.etSearchAddParticipate.text.toString().isEmpty()) {
                toast(this, getString(R.string.message_key_search_required))
            } else {
                val obj = JsonObject()
                val searchName = JsonObject()
                // Wraps the text in % for a substring match. For example, "ann" gives
                // {"users.name":{"ilike":"%ann%"}}.
                searchName.addProperty("ilike", "%${binding.etSearchAddParticipate.text}%")
                obj.add("users.name", searchName)
                // isSearch makes an empty result show the not-found view instead of the empty
                // state.
                isSearch = true
                filter = obj
                offset = 0
                getUserFollowerList()
            }
        }

        binding.etSearchAddParticipate.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.etSearchAddParticipate.text.toString().isEmpty()) {
                    toast(this, getString(R.string.message_key_search_required))
                } else {
                    val obj = JsonObject()
                    val searchName = JsonObject()
                    searchName.addProperty("ilike", "%${binding.etSearchAddParticipate.text}%")
                    obj.add("users.name", searchName)
                    isSearch = true
                    filter = obj
                    offset = 0
                    getUserFollowerList()
                }
            }
            // Returning false lets the default editor action handling run as well.
            false
        }
    }

    /**
     * Each checked name is appended as ", name", and substring(2) drops the leading separator. For
     * example, "A" and "B" give ", A, B", which becomes "A, B". If nothing is checked, the label
     * is left blank.
     */
    private fun appendUser() {
        if (listFollow.isNotEmpty()) {
            var recipient = ""
            listFollow.forEach {
                if (it.userIsChecked) {
                    recipient += ", ${it.name}"
                }
            }
            binding.tvRecipientAddParticipate.text = ""
            if (recipient.isNotEmpty()) {
                binding.tvRecipientAddParticipate.text = recipient.substring(2, recipient.length)
            }
        }
    }

    private fun getUserFollowerList() {
        // Turns a null filter into "" so the request gets empty text rather than "null".
        if (filter == null) filter = ""
        val userId = PreferenceManager.getInstance().getString("user_id", "").toString()
        // getUserFollowerListMore differs only in passing 2 here instead of 1. The observer treats
        // response code 1 as a replacing page and code 2 as an appended page.
        userFollowViewModel.getUserFollowerList(1, userId, filter.toString(), limit, offset, "users.name ")
    }

    private fun getUserFollowerListMore() {
        if (filter == null) filter = ""
        val userId = PreferenceManager.getInstance().getString("user_id", "").toString()
        userFollowViewModel.getUserFollowerList(2, userId, filter.toString(), limit, offset, "users.name ")
    }

    private fun getResponse() {
        userFollowViewModel.getResponse().observe(this) {
            // Code -1 carries a Boolean for the refresh spinner, 0 carries an error message that
            // is only logged, 1 carries a first page and 2 carries a further page.
            when (it.code) {
                -1 -> {
                    if (it.response as Boolean)
                        isRefresh(true)
                    else
                        isRefresh(false)
                }
                0 -> {
                    val message = it.response as String
                    log("Err", message)
                }
                1 -> {
                    // A first page replaces everything, so both the adapter and listFollow are
                    // cleared before the rows are added.
                    adapter.clear()
                    listFollow.clear()
                    val response = it.response as UserFollowListModel
                    total = response.meta?.total!!
                    adapter.loadMore(false)
                    response.data.forEach { data -> listFollow.add(data) }
                    // An empty unfiltered result hides the search bar along with the list. An
                    // empty search result keeps the bar and shows not-found, so another term can
                    // be tried.
                    if (listFollow.isEmpty()) {
                        if (!isSearch) {
                            binding.llEmpty.visibility = View.VISIBLE
                            binding.llSearchAddParticipate.visibility = View.GONE
                            binding.rvUserAddUser.visibility = View.GONE
                        } else {
                            binding.vDataNotFound.visibility = View.VISIBLE
                            binding.rvUserAddUser.visibility = View.GONE
                        }
                    } else {
                        binding.rvUserAddUser.visibility = View.VISIBLE
                        binding.llEmpty.visibility = View.GONE
                        binding.vDataNotFound.visibility = View.GONE
                    }
                    setupUserFollowAdapter()
                    adapter.swipeRefresh(false)
                    // The next page starts right after this one; with limit 20 the next request
                    // uses offset 20.
                    offset = limit
                }
                2 -> {
                    val response = it.response as UserFollowListModel
                    // Rows go into both listFollow and the adapter, so click positions keep
                    // matching the items.
                    offset += limit
                    adapter.setLoaded()
                    response.data.forEach { data -> listFollow.add(data) }
                    if (response.data.isNotEmpty()) adapter.addData(ArrayList(response.data))
                }
            }
        }
    }

    private fun initNotify() {
        // The subscription is held in compositeDisposable, which onDestroy clears.
        getNotify(compositeDisposable) {
            when (it.TAG) {
                "BOOK_RECOMMENDATION" -> finish()
            }
        }
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    private fun setupUserFollowAdapter() {
        if (listFollow.isNotEmpty()) {
            adapter.setDatas(listFollow)
        } else {
            log("UserList", resources.getString(R.string.label_data_not_found))
        }
    }

    override fun statusBarColor(): Int {
        return 0
    }

    private fun loadMore() {
        adapter.addSupportLoadMore(binding.rvUserAddUser, 1) {
            // Pages are requested at the current offset and offset moves on when the response
            // arrives. For example, with total 45 and limit 20, requests go out at offsets 20 and
            // 40, and paging stops once offset reaches 60.
            if (offset <= total) {
                adapter.setLoading()
                getUserFollowerListMore()
            }
        }
    }

    companion object
}
