/*
 * Hosts a tabbed search screen whose tabs are chosen by the digits of the search_tab_number
 * resource and backed by one SearchFragment each. A typed query is URL-encoded and pushed to every
 * fragment through getData. The filter button opens FilterAct for the current page, and the
 * selections that come back go only to that page's fragment through convertToListString and
 * getDataFilter. Filter state survives between launches in the activity's fields and is cleared
 * when the load type changes. pagePosition holds the logical page (0 book, 1 audio, 2 video, 3
 * user), not the raw tab index, and every page-specific branch keys off it.
 */
package mam.reader.ilibrary.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.core.view.BaseViewPager2Adapter
import com.zalvivio.ilibrarycore.model.FilterAuthorBookModel
import com.zalvivio.ilibrarycore.model.FilterGenreModel
import com.zalvivio.ilibrarycore.model.FilterYearModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.net.URLEncoder

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivitySearchBinding
import mam.reader.ilibrary.filter.FilterAct
import mam.reader.ilibrary.search.fragment.SearchFragment

class SearchAct : BaseBindingActivity(), TabLayout.OnTabSelectedListener {

    private val binding: ActivitySearchBinding by viewBinding(CreateMethod.INFLATE)
    /**
     * Set from logicalPosition in onTabSelected and compared against the Ints 0 to 3, so it only
     * ever holds an Int page index despite its declared type.
     */
    private var pagePosition: Any = 0
    /**
     * The four fragments are created up front so getData can reach all of them, even those left
     * out of the pager.
     */
    private val searchBookFragment = SearchFragment()
    private val searchAudioFragment = SearchFragment()
    private val searchVideoFragment = SearchFragment()
    private val searchUserFragment = SearchFragment()
    private var listGenre = arrayListOf<FilterGenreModel.Data>()
    private var totalListGenre = 0
    private val listGenreString = arrayListOf<String>()
    private var listAuthor: FilterAuthorBookModel? = null
    private var totalListAuthor = 0
    private val listAuthorString = arrayListOf<String>()
    private var listYear = arrayListOf<FilterYearModel>()
    private val listYearString = arrayListOf<String>()
    private var available = false
    /**
     * Stays true until the first non-null query reaches getData, and is never set back to true.
     */
    private var firstOpen = true
    /**
     * The load type FilterAct last returned, or 0 before any result; the filter button compares it
     * with the current page's type to decide whether old selections still apply.
     */
    private var resultLoadType = 0
    override fun setLayout(): View {
        return binding.root
    }

    /**
     * The pager is built before the click handlers are attached, so the handlers always find the
     * fragments with their arguments already set.
     */
    override fun setupUI(savedInstance: Bundle?) {
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.white)
        initViewPager()
        initView()
        initOnClick()
    }

    /**
     * Focuses the query field and asks for the soft keyboard so typing can start at once.
     */
    private fun initView() {
        binding.etKey.requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
        imm!!.showSoftInput(binding.etKey, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun initViewPager() {
        // search_tab_number lists the enabled tabs as digits
        val listFragment = arrayListOf<Fragment>()
        // Each fragment gets its load_from argument whether or not its tab is shown.
        val bookDataFragment = Bundle()
        bookDataFragment.putInt("load_from", 1)
        searchBookFragment.arguments = bookDataFragment
        // The order of these adds (book, audio, video, user) fixes the tab order and must match
        // both the titles below and the order used by logicalPosition.
        if (resources.getInteger(R.integer.search_tab_number).toString().contains("2")) {
            listFragment.add(searchBookFragment)
        }
        val audioDataFragment = Bundle()
        audioDataFragment.putInt("load_from", 3)
        searchAudioFragment.arguments = audioDataFragment
        if (resources.getInteger(R.integer.search_tab_number).toString().contains("4")) {
            listFragment.add(searchAudioFragment)
        }
        val videoDataFragment = Bundle()
        videoDataFragment.putInt("load_from", 4)
        searchVideoFragment.arguments = videoDataFragment
        if (resources.getInteger(R.integer.search_tab_number).toString().contains("3")) {
            listFragment.add(searchVideoFragment)
        }
        val userDataFragment = Bundle()
        userDataFragment.putInt("load_from", 5)
        searchUserFragment.arguments = userDataFragment
        if (resources.getInteger(R.integer.search_tab_number).toString().contains("6")) {
            listFragment.add(searchUserFragment)
        }
        val adapter = BaseViewPager2Adapter(this, listFragment)
        binding.viewPager.adapter = adapter
        // With the limit equal to the page count, every page is kept alive instead of being
        // rebuilt when the user swipes away from it.
        binding.viewPager.offscreenPageLimit = listFragment.size
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.tabLayout.addOnTabSelectedListener(this)
        // Titles are picked only for the exact values 246, 236 and 2346; for 246 the pages are
        // book, audio, user and the titles follow the same order, and any other value gets book
        // and user titles.
        val titles = when (resources.getInteger(R.integer.search_tab_number)) {
            246 -> arrayOf(
                getString(R.string.search_book_tab_title),
                getString(R.string.search_audio_tab_title),
                getString(R.string.search_user_tab_title)
            )
            236 -> arrayOf(
                getString(R.string.search_book_tab_title),
                getString(R.string.search_video_tab_title),
                getString(R.string.search_user_tab_title)
            )
            2346 -> arrayOf(
                getString(R.string.search_book_tab_title),
                getString(R.string.search_audio_tab_title),
                getString(R.string.search_video_tab_title),
                getString(R.string.search_user_tab_title)
            )
            else -> arrayOf(
                getString(R.string.search_book_tab_title),
                getString(R.string.search_user_tab_title)
            )
        }
        // The mediator takes each tab's label from titles by its position, so titles needs at
        // least as many entries as there are pages.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    private fun initOnClick() {
        binding.ibBack.setOnClickListener { onBackPressed() }
        binding.btnFilter.setOnClickListener {
            val intent = Intent(this@SearchAct, FilterAct::class.java)
            // Page 0 maps to load type 1, page 1 to 5 and page 2 to 6. If a stored result belongs
            // to a different type, all stored selections and totals are cleared first so that
            // filters from one content type are not sent for another.
            if (pagePosition == 0) {
                if (resultLoadType > 0 && resultLoadType != 1) {
                    listGenre.clear()
                    listAuthor?.data?.clear()
                    listYear.clear()
                    totalListGenre = 0
                    totalListAuthor = 0
                }
                intent.putExtra("load_type", 1)
            }
            if (pagePosition == 1) {
                if (resultLoadType > 0 && resultLoadType != 5) {
                    listGenre.clear()
                    listAuthor?.data?.clear()
                    listYear.clear()
                    totalListGenre = 0
                    totalListAuthor = 0
                }
                intent.putExtra("load_type", 5)
            }
            if (pagePosition == 2) {
                if (resultLoadType > 0 && resultLoadType != 6) {
                    listGenre.clear()
                    listAuthor?.data?.clear()
                    listYear.clear()
                    totalListGenre = 0
                    totalListAuthor = 0
                }
                intent.putExtra("load_type", 6)
            }
            // Extras are added only when there is something to send, so FilterAct sees no
            // listGenre, listAuthor or listYear key on a first launch or after a reset.
            if (listGenre.isNotEmpty()) {
                intent.putExtra("listGenre", listGenre)
                intent.putExtra("totalListGenre", totalListGenre)
            }
            if (listAuthor != null) {
                if (listAuthor?.data != null && listAuthor?.data?.isNotEmpty()!!) {
                    intent.putExtra("listAuthor", listAuthor)
                    intent.putExtra("totalListAuthor", totalListAuthor)
                }
            }
            if (listYear.isNotEmpty()) {
                intent.putExtra("listYear", listYear)
            }
            // The availability flag is always sent, which lets FilterAct show the value returned
            // last time.
            intent.putExtra("available", available)
            resultFilter.launch(intent)
        }
        // The search action is consumed whether or not the field is empty; an empty field sends no
        // request.
        binding.etKey.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val text = binding.etKey.text
                if (text.isNotEmpty()) {
                    val encodeString = URLEncoder.encode(text.toString(), "UTF-8")
                    getData(encodeString)
                }
                true
            } else {
                false
            }
        }
        binding.btnSearch.setOnClickListener {
            val text = binding.etKey.text
            if (text.isNotEmpty()) {
                val encodeString = URLEncoder.encode(text.toString(), "UTF-8")
                getData(encodeString)
            }
        }
    }

    /**
     * Switching to the user page (3) triggers one unfiltered load while no query has been made
     * yet, and hides the filter button, because no load type exists for that page.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            pagePosition = logicalPosition(it.position)
            when (pagePosition) {
                3 -> {
                    if (firstOpen) getData(null)
                    binding.btnFilter.visibility = View.GONE
                }
                else -> {
                    binding.btnFilter.visibility = View.VISIBLE
                    binding.tvSugestFriends.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Maps a tab position to the page index 0 book, 1 audio, 2 video, 3 user, skipping tabs left
     * out by search_tab_number.
     */
    private fun logicalPosition(position: Int): Int {
        // For the value 236, the enabled digits 2, 3 and 6 sit at indexes 0, 2 and 3, so tab 1
        // maps to page 2 (video) and tab 2 to page 3 (user); a position past the list is returned
        // unchanged.
        val tabs = resources.getInteger(R.integer.search_tab_number).toString()
        return listOf('2', '4', '3', '6').withIndex().filter { tabs.contains(it.value) }
            .map { it.index }.getOrElse(position) { position }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun statusBarColor(): Int {
        return 0
    }

    /**
     * Registered in a property initializer so the launcher exists during construction, as the
     * Activity Result API requires it to be registered before the activity is started.
     */
    private var resultFilter: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // All lists are emptied before reading, so a key missing from the result leaves that
            // filter empty; the totals keep their old values in that case.
            listGenre.clear()
            listAuthor?.data?.clear()
            listYear.clear()
            if (data != null && data.hasExtra("listGenre")) {
                val listObjectGenre = (data.extras?.getSerializable("listGenre") as ArrayList<*>)
                // filterIsInstance drops any element that is not the expected model type before
                // the list is stored.
                listGenre = listObjectGenre.filterIsInstance<FilterGenreModel.Data>() as ArrayList<FilterGenreModel.Data>
                totalListGenre = data.extras?.getInt("totalListGenre") ?: 0
            }
            if (data != null && data.hasExtra("listAuthor")) {
                listAuthor = data.extras?.getSerializable("listAuthor") as FilterAuthorBookModel?
                totalListAuthor = data.extras?.getInt("totalListAuthor") ?: 0
            }
            if (data != null && data.hasExtra("listYear")) {
                val listObjectYear = data.extras?.getSerializable("listYear") as ArrayList<*>
                listYear = listObjectYear.filterIsInstance<FilterYearModel>() as ArrayList<FilterYearModel>
            }
            if (data != null && data.hasExtra("available")) {
                available = data.extras?.getBoolean("available")!!
            }
            // Stored so the next filter click can tell whether these selections belong to the page
            // being filtered.
            if (data != null && data.hasExtra("resultLoadType")) {
                resultLoadType = data.extras?.getInt("resultLoadType") ?: 0
            }
            // A cancelled result skips this block, so stored filters stay as they were and no
            // reload happens.
            convertToListString()
        }
    }

    /**
     * A null key leaves firstOpen unchanged, so the first-open load of the user page can repeat
     * until a real query is made.
     */
    private fun getData(key: String?) {
        if (key != null) {
            firstOpen = false
        }
        // The friend suggestions label shows only when the feature flag is on, the user page is
        // current and no query has been made yet.
        if (resources.getBoolean(R.bool.social_friendship_feature)) {
            if (pagePosition == 3 && firstOpen) {
                binding.tvSugestFriends.visibility = View.VISIBLE
            } else {
                binding.tvSugestFriends.visibility = View.GONE
            }
        } else {
            binding.tvSugestFriends.visibility = View.GONE
        }
        // Every fragment is asked to reload, not just the current one, so all pages show results
        // for the same query.
        searchBookFragment.getData(
            query = key,
            isLoadMore = false,
            firstOpen = false
        )
        searchAudioFragment.getData(
            query = key,
            isLoadMore = false,
            firstOpen = false
        )
        searchVideoFragment.getData(
            query = key,
            isLoadMore = false,
            firstOpen = false
        )
        // Only the user fragment is told whether this is the first open; the others always get
        // false.
        searchUserFragment.getData(
            query = key,
            isLoadMore = false,
            firstOpen = firstOpen
        )
    }

    /**
     * Only the fragment for the current page 0 to 2 is reloaded; on page 3 this does nothing.
     */
    private fun getDataFilter(
        key: String,
        genre: List<String>,
        author: List<String>,
        year: List<String>,
        available: Boolean
    ) {
        if (pagePosition == 0) {
            searchBookFragment.getDataFilter(
                query = key,
                genres = genre,
                authors = author,
                years = year,
                available = available,
                isLoadMore = false
            )
        }
        if (pagePosition == 1) {
            searchAudioFragment.getDataFilter(
                query = key,
                genres = genre,
                authors = author,
                years = year,
                available = available,
                isLoadMore = false
            )
        }
        if (pagePosition == 2) {
            searchVideoFragment.getDataFilter(
                query = key,
                genres = genre,
                authors = author,
                years = year,
                available = available,
                isLoadMore = false
            )
        }
    }

    /**
     * Turns the selected models into the plain strings the fragment filters take: genre ids,
     * URL-encoded author names and year values, in list order.
     */
    private fun convertToListString() {
        listGenreString.clear()
        if (listGenre.isNotEmpty()) {
            listGenre.forEach {
                if (it.select) {
                    listGenreString.add(it.id!!)
                }
            }
        }
        listAuthorString.clear()
        // Author names are URL-encoded here, while genre ids and years are passed as stored.
        if (listAuthor?.data != null && listAuthor?.data?.isNotEmpty()!!) {
            listAuthor!!.data!!.forEach {
                if (it.select) {
                    listAuthorString.add(URLEncoder.encode(it.name, "UTF-8"))
                }
            }
        }
        listYearString.clear()
        if (listYear.isNotEmpty()) {
            listYear.forEach {
                if (it.select) {
                    listYearString.add(it.year!!)
                }
            }
        }
        // The query is read fresh from the field and passed as typed, without the URL encoding
        // that getData applies.
        getDataFilter(
            binding.etKey.text.toString(),
            listGenreString,
            listAuthorString,
            listYearString,
            available
        )
    }
}
