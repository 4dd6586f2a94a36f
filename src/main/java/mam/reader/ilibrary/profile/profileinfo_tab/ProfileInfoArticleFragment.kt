/*
 * Shows a user's article history as one section in a list built from fragment arguments. initView
 * runs initExtras, setupRecyclerView and setupSwipeRefresh in that order. initExtras must come
 * first because it assigns userId and fills allListItem, and the adapter setup reads both. The
 * list holds at most one item, a type-5 section wrapping the article model, and stays empty when
 * the article has no data. Tapping that section opens the fuller article screen for the same user
 * id, and pull-to-refresh is switched off.
 */
package mam.reader.ilibrary.profile.profileinfo_tab

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.view.BaseBindingFragment
import com.zalvivio.ilibrarycore.model.AllShelfProfileModel
import com.zalvivio.ilibrarycore.model.ArticleListModel
import mam.reader.ilibrary.databinding.FragmentProfileInfoScheduleBinding
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.profile.adapter.ProfileInfoCategoryAdapter
import mam.reader.ilibrary.shelf.more.ShelfLoanArticleMoreAct

class ProfileInfoArticleFragment : BaseBindingFragment(), OnClickListener {

    private val binding: FragmentProfileInfoScheduleBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Sections handed to the adapter. The list is rebuilt from scratch on each initExtras call.
     */
    private var allListItem: ArrayList<AllShelfProfileModel> = arrayListOf()
    private var article: ArticleListModel? = null
    /**
     * Assigned only inside the arguments block, so arguments must be set before initView or later
     * reads throw.
     */
    private lateinit var userId : String

    private lateinit var profileInfoCategoryAdapter: ProfileInfoCategoryAdapter

    override fun bindFragment(inflater: LayoutInflater, container: ViewGroup?): View {
        return binding.root
    }

    override fun unbindFragment() {
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initExtras()
        setupRecyclerView()
        setupSwipeRefresh()
    }

    private fun initExtras() {
        arguments?.let {
            // A missing user_id becomes an empty string rather than leaving the field unset.
            userId = it.getString("user_id") ?: ""

            article = it.getSerializable("article_history") as ArticleListModel
            // Cleared first so that a repeated initView does not stack duplicate sections.
            allListItem.clear()
            // A null model, null data or an empty list all skip the section, which leaves the
            // adapter with nothing to show.
            if (article?.data?.isNotEmpty() == true) {
                // 5 is the article section type
                allListItem.add(AllShelfProfileModel(5, "a", article!!))
                allListItem.sortWith { first, second -> first.order.compareTo(second.order) }
            }
        }
    }

    private fun setupRecyclerView() {
        // Built here, after initExtras, because the constructor needs userId.
        profileInfoCategoryAdapter = ProfileInfoCategoryAdapter(userId)
        binding.apply {
            lSwipeRecyclerView.rvContent.run {
                layoutManager = LinearLayoutManager(activity)
                adapter = profileInfoCategoryAdapter
            }

            // Listener adapter
            profileInfoCategoryAdapter.onClickListener = this@ProfileInfoArticleFragment
            profileInfoCategoryAdapter.setDatas(allListItem)
        }
    }

    private fun setupSwipeRefresh() {
        binding.apply {
            lSwipeRecyclerView.swipeRv.isEnabled = false // Disable pull-to-refresh
            // If a refresh ever fires, the spinner is hidden at once because this screen has
            // nothing to reload.
            lSwipeRecyclerView.swipeRv.setOnRefreshListener {
                lSwipeRecyclerView.swipeRv.isRefreshing = false
            }
        }
    }

    /**
     * Only code 5, the article section, reacts. Position is unused and other codes are ignored.
     */
    override fun onClick(position: Int, code: Int) {
        when (code) {
            5 -> {
                val intent = Intent(MocoApp.appContext, ShelfLoanArticleMoreAct::class.java)
                // Forwards userId under the same user_id key this fragment read it from.
                intent.putExtra("user_id", userId)
                startActivity(intent)
            }
        }
    }
}
