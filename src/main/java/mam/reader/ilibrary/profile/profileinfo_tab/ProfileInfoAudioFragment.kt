/*
 * Shows a user's audio history as a single list section taken from fragment arguments. initView
 * runs initExtras before setupRecyclerView because the adapter constructor reads userId and the
 * section list that initExtras prepares. At most one item is shown: a type-3 section wrapping the
 * audio model, added only when that model has data. Tapping it opens the audio/video detail screen
 * with the user id and two fixed load extras. Pull-to-refresh is disabled.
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
import com.zalvivio.core.view.BaseBindingFragment
import com.zalvivio.ilibrarycore.model.AllShelfProfileModel
import com.zalvivio.ilibrarycore.model.MoreMultimediaModel
import mam.reader.ilibrary.databinding.FragmentProfileInfoAudioBinding
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.profile.adapter.ProfileInfoCategoryAdapter
import mam.reader.ilibrary.shelf.more.ShelfLoanAudioVideoMoreAct

class ProfileInfoAudioFragment : BaseBindingFragment(), OnClickListener {
    private val binding: FragmentProfileInfoAudioBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Sections fed to the adapter. The list is cleared and refilled on every initExtras call.
     */
    private var allListItem: ArrayList<AllShelfProfileModel> = arrayListOf()
    private var audio: MoreMultimediaModel? = null
    /**
     * Set only when arguments exist. Without them, the adapter setup reads an unassigned lateinit
     * and throws.
     */
    private lateinit var userId: String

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
            // An absent user_id falls back to an empty string.
            userId = it.getString("user_id") ?: ""

            audio = it.getSerializable("audio_history") as MoreMultimediaModel
            // Clearing first keeps a repeated initView from adding the audio section twice.
            allListItem.clear()
            // The section is skipped for a null model, null data or an empty data list, so the
            // list may stay empty.
            if (audio?.data?.isNotEmpty() == true) {
                // 3 is the audio section type
                allListItem.add(AllShelfProfileModel(3, "a", audio!!))
                allListItem.sortWith { first, second -> first.order.compareTo(second.order) }
            }
        }
    }

    private fun setupRecyclerView() {
        // Created after initExtras because it needs the resolved userId.
        profileInfoCategoryAdapter = ProfileInfoCategoryAdapter(userId)
        binding.apply {
            lSwipeRecyclerView.rvContent.run {
                layoutManager = LinearLayoutManager(activity)
                adapter = profileInfoCategoryAdapter
            }

            // Listener adapter
            profileInfoCategoryAdapter.onClickListener = this@ProfileInfoAudioFragment
            profileInfoCategoryAdapter.setDatas(allListItem)
        }
    }

    private fun setupSwipeRefresh() {
        binding.apply {
            lSwipeRecyclerView.swipeRv.isEnabled = false // Disable pull-to-refresh
            // A refresh can only come from code outside this method, and it just stops the spinner
            // because nothing reloads here.
            lSwipeRecyclerView.swipeRv.setOnRefreshListener {
                lSwipeRecyclerView.swipeRv.isRefreshing = false
            }
        }
    }

    override fun onClick(position: Int, code: Int) {
        // Only code 3, the audio section, opens a screen. Other codes and the position are
        // ignored.
        when (code) {
            3 -> {
                // requireActivity() is the Intent context, so the fragment must still be attached.
                // load_from and load_type are constant values sent alongside user_id.
                startActivity(
                    Intent(requireActivity(), ShelfLoanAudioVideoMoreAct::class.java)
                        .putExtra("user_id", userId)
                        .putExtra("load_from", 123)
                        .putExtra("load_type", 201))
            }
        }

    }
}
