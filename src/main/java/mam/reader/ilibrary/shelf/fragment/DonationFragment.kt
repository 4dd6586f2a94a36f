/*
 * Shows the user's donation shelf as a paged, searchable list of books and handles taps on its
 * rows and on the settings button. Requests go to ShelfViewModel, and getResponse observes its
 * response LiveData, switching on the response code to fill the adapter, append a page or toggle
 * the refresh spinner. The paging state (offset, limit, total) and the search filter are shared by
 * the first-page request, the load-more callback and that observer. The settings button opens the
 * loan-period screen directly once a stored flag is set; until then it shows a bottom sheet whose
 * confirm button sets that flag.
 */
package mam.reader.ilibrary.shelf.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.setPopupMenu
import com.zalvivio.core.utils.shareLinkOrText
import com.zalvivio.core.view.BaseBindingFragment
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.BookMoreModel
import com.google.gson.JsonObject
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.databinding.FragmentDonationBinding
import mam.reader.ilibrary.dialog.BottomSheetFragment
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.recommendation.ContentAddRecommendationUserAct
import mam.reader.ilibrary.shelf.adapter.ShelfDonationAdapter
import mam.reader.ilibrary.shelf.more.LoanPeriodAct
import mam.reader.ilibrary.shelf.viewmodel.ShelfViewModel
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class DonationFragment: BaseBindingFragment(), BottomSheetFragment.OnClickListener, OnClickListener {

    private val binding: FragmentDonationBinding by viewBinding(CreateMethod.INFLATE)

    private lateinit var shelfDonationAdapter: ShelfDonationAdapter

    private val shelfViewModel: ShelfViewModel by viewModels {
        ViewModelFactory.getInstance()
    }

    /**
     * Holds the bottom sheet being shown so that onYes and onCancel can dismiss it; it is set back
     * to null after each dismissal.
     */
    private var bottomSheet: BottomSheetFragment? = null

    /**
     * Filter string sent with every list request: either empty or a JSON object built from the
     * search text. It starts as null, which getShelfDonationList turns into an empty string.
     */
    private var filter: String? = null

    /**
     * Offset for the next load-more request. With limit 10 and total 25, requests run at offsets
     * 0, 10 and 20; after that, offset 30 exceeds total and loading stops.
     */
    private var offset = 0
    private var limit = 10
    private var total = 0

    /**
     * Tracks which bottom sheet is shown; onYes acts only when it is 3, the welcome sheet.
     */
    private var buttonActive = 0

    /**
     * Set once the user has searched, so that an empty first page shows the not-found view rather
     * than the empty-shelf view.
     */
    private var isSearch = false

    companion object {}

    override fun bindFragment(inflater: LayoutInflater, container: ViewGroup?): View {
        return binding.root
    }

    /**
     * Order matters here: initRecyclerView creates the lateinit adapter that loadMore and
     * getResponse use, so it has to run before them.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        initOnClick()
        initRecyclerView()
        initSwipeRefresh()
        getShelfDonationList()
        loadMore()
        setonClick()
        getResponse()
    }

    override fun unbindFragment() {

    }

    private fun initOnClick() {
        binding.ibSetting.setOnClickListener {
            val preferenceManager = PreferenceManager.getInstance()
            val mySettingDonation = "setting_donation"

            // onYes stores this flag, so the welcome sheet keeps appearing until the user confirms
            // it once.
            if (preferenceManager.getBool(mySettingDonation, false)) {
                startActivity(Intent(requireActivity(), LoanPeriodAct::class.java))
            } else {
                buttonActive = 3
                dialogAction(3)
            }
        }
    }

    private fun initSwipeRefresh() {
        binding.incRvContent.swipeRv.setOnRefreshListener {
            getShelfDonationList()
        }
    }

    private fun initRecyclerView() {
        shelfDonationAdapter = ShelfDonationAdapter().apply {
            this.onClickListener = this@DonationFragment
        }
        binding.incRvContent.rvContent.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = shelfDonationAdapter
        }
    }

    /**
     * Chooses the title, description and two button texts by id, then shows a new
     * BottomSheetFragment with this fragment as its listener. Any other id gets empty strings.
     */
    private fun dialogAction(id: Int) {
        val title: String
        val desc: String
        val textBottom: String
        val textTop: String

        when (id) {
            1 -> {
                title = getString(R.string.label_make_private)
                desc = getString(R.string.label_make_private_desc)
                textBottom = getString(R.string.label_edit_1)
                textTop = getString(R.string.label_cancel_1)
            }
            2 -> {
                title = getString(R.string.label_make_public)
                desc = getString(R.string.label_make_public_desc)
                textBottom = getString(R.string.label_edit_1)
                textTop = getString(R.string.label_cancel_1)
            }
            3 -> {
                title = getString(R.string.label_weolcome_sharing_rack)
                desc = getString(R.string.label_welcome_sharing_rack_desc)
                textBottom = getString(R.string.label_set_now)
                textTop = getString(R.string.label_close)
            }
            else -> {
                title = ""
                desc = ""
                textBottom = ""
                textTop = ""
            }
        }

        bottomSheet = BottomSheetFragment.newInstance(title, desc, textBottom, textTop)
        bottomSheet?.setListener(this)
        bottomSheet?.show(requireActivity().supportFragmentManager, bottomSheet?.tag)
    }

    /**
     * Stores the flag and opens the loan-period screen only for the welcome sheet; confirming any
     * other sheet does nothing here.
     */
    override fun onYes() {
        if (buttonActive == 3) {
            val preferenceManager = PreferenceManager.getInstance()
            val mySettingDonation = "setting_donation"

            preferenceManager.putBoolean(mySettingDonation, true)

            startActivity(Intent(requireActivity(), LoanPeriodAct::class.java))

            bottomSheet?.dismiss()
            bottomSheet = null
        }
    }

    override fun onCancel() {
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    /**
     * The row at position is cast to BookModel. Flag 1 opens the book detail screen with the book
     * id and its epustaka id, flag 4 opens the row's option menu, and other flags are ignored.
     */
    override fun onClick(position: Int, flag: Int) {
        val model = shelfDonationAdapter.getListData()[position] as BookModel
        when(flag) {
            1 -> {
                startActivity(
                    Intent(requireActivity(), BookDetailAct::class.java)
                        .putExtra("book_id", model.id)
                        .putExtra("epustaka_id", model.epustaka?.id)
                )
            }
            4 -> {
                showOptionMenu(position)
            }
        }
    }

    private fun showOptionMenu(position: Int) {
        // The menu is anchored on the row's more-option icon, so the row at this position has to
        // be laid out for its view holder to be found.
        val holder = binding.incRvContent.rvContent.findViewHolderForLayoutPosition(position)
        val v = holder?.itemView?.findViewById<View>(R.id.iv_more_option)
        val model = shelfDonationAdapter.getListData()[position] as BookModel

        val listVisible = mutableListOf<Int>()

        // Collects the ids of the share and recommend items whose feature flag resources are false
        // and passes them to setPopupMenu along with the menu resource.
        if (!resources.getBoolean(R.bool.share_url_feature)) listVisible.add(R.id.menu_share)
        if (!resources.getBoolean(R.bool.social_friendship_feature)) listVisible.add(R.id.menu_recommend)

        requireActivity().setPopupMenu(v!!, R.menu.menu_shelf_item_donation_private, listVisible.toList()) {
            when (it.itemId) {
                R.id.menu_share -> {
                    // The shared link is the web URL followed by book/, the book id and the
                    // epustaka id.
                    val shareUrl = "${AppConfig.edooWebUrl}book/${model.id}/${model.epustaka?.id}"

                    requireActivity().shareLinkOrText(
                        this.getString(R.string.share_content, shareUrl, this.getString(R.string.share_app_name), "mam.reader.elibraryuhafiz"),
                        model.bookTitle!!
                    )
                }
                R.id.menu_recommend -> {
                    startActivity(Intent(requireActivity(), ContentAddRecommendationUserAct::class.java).apply {
                        // The recommendation screen gets content type 1 and the whole BookModel as
                        // the book extra.
                        putExtra("content_type", 1)
                        putExtra("book", model)
                    })
                }
            }
        }
    }

    private fun getShelfDonationList() {
        // Resets paging so that this request always starts at the first page.
        offset = 0
        // Because filter is still null on the first call from initView, that call sends an empty
        // filter. Later calls with non-empty text wrap it in an ilike pattern on b.catalog_title;
        // for example, the text abc gives {"b.catalog_title":{"ilike":"%abc%"}}.
        filter = when {
            binding.etSearchShelfDonation.text.isEmpty() || filter == null -> ""
            else -> {
                val like = JsonObject()
                like.addProperty("ilike", "%" + binding.etSearchShelfDonation.text + "%")

                val titles = JsonObject()
                titles.add("b.catalog_title", like)

                titles.toString()
            }
        }

        // typeId 4 matches the response code that getResponse handles as the first page; next
        // pages use 5.
        shelfViewModel.shelfDonationBook(typeId = 4, filter = filter!!, limit, offset, sort = "")
    }

    private fun setonClick() {
        binding.btnSearchShelfDonation.setOnClickListener {
            getShelfDonationList()
            isSearch = true
        }

        // Returning false leaves the editor action to its default handling as well.
        binding.etSearchShelfDonation.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                getShelfDonationList()
                isSearch = true
            }
            false
        }
    }

    private fun getResponse() {
        shelfViewModel.response.observe(viewLifecycleOwner) { response ->
            // 4: first page, 5: next page, -1: refresh indicator state
            when (response.code) {
                // First page: replaces the adapter data, takes total from meta and sets offset to
                // limit, since one page of rows has now been loaded.
                4 -> {
                    val data = response.response as BookMoreModel
                    if (data.data.isNotEmpty()) {
                        binding.llEmpty.visibility = View.GONE
                        binding.vDataNotFound.visibility = View.GONE
                        binding.llSearch.visibility = View.VISIBLE

                        this@DonationFragment.total = data.meta?.total!!

                        shelfDonationAdapter.apply {
                            this.loadMore(false)
                            this.setDatas(data.data)
                            this.swipeRefresh(false)
                        }
                        this.offset = this.limit
                    } else {
                        // An empty result after a search shows only the not-found view; before any
                        // search it shows the empty-shelf view and hides the search bar.
                        if (isSearch) {
                            binding.vDataNotFound.visibility = View.VISIBLE
                        } else {
                            binding.llEmpty.visibility = View.VISIBLE
                            binding.llSearch.visibility = View.GONE
                        }
                    }
                }
                5 -> {
                    val data = response.response as BookMoreModel
                    // Each further page moves offset forward by one page before its rows are
                    // appended.
                    this.offset += this.limit

                    shelfDonationAdapter.apply {
                        shelfDonationAdapter.setLoaded()
                        shelfDonationAdapter.addData(data.data)
                    }
                }
                -1 -> {
                    // Code -1 carries a Boolean that shows or hides the swipe-refresh spinner.
                    binding.incRvContent.swipeRv.isRefreshing = (response.response as Boolean?)!!
                }
            }
        }
    }

    private fun loadMore() {
        shelfDonationAdapter.addSupportLoadMore(binding.incRvContent.rvContent, 1) {
            // Requests continue while offset is not beyond total. offset only advances when a page
            // arrives in getResponse, so a request made before then reuses the same offset.
            if (offset <= total) {
                shelfDonationAdapter.setLoading()
                // Next pages are requested with the same filter as the first page, so they stay
                // narrowed by the search text used for it.
                shelfViewModel.shelfDonationBook(typeId = 5, filter = filter ?: "", limit, offset, sort = "")
            }
        }
    }
}
