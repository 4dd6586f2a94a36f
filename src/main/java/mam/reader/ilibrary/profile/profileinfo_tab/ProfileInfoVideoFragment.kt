/*
 * Shows at most one video category row for a user's profile, built from the serialized
 * video_history argument, and uses the same initExtras, setupRecyclerView, setupSwipeRefresh
 * sequence as the book tab. The row carries category 4, and the adapter reports clicks back
 * through onClick. A click of type 4 opens ShelfLoanAudioVideoMoreAct with the user id and fixed
 * load_from and load_type codes.
 */
package mam.reader.ilibrary.profile.profileinfo_tab

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.view.BaseBindingFragment
import com.zalvivio.ilibrarycore.model.AllShelfProfileModel
import com.zalvivio.ilibrarycore.model.MoreMultimediaModel
import mam.reader.ilibrary.databinding.FragmentProfileInfoVideoBinding
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.profile.adapter.ProfileInfoCategoryAdapter
import mam.reader.ilibrary.shelf.more.ShelfLoanAudioVideoMoreAct

class ProfileInfoVideoFragment : BaseBindingFragment(), OnClickListener {

  /**
   * Set from the video_history argument; it becomes a row only when its data list is non-empty.
   */
  private var video: MoreMultimediaModel? = null
  private lateinit var userId: String

  /**
   * Holds zero or one row passed to the adapter through setDatas.
   */
  private val allListItem = arrayListOf<AllShelfProfileModel>()
  private lateinit var profileInfoCategoryAdapter: ProfileInfoCategoryAdapter

  private val binding: FragmentProfileInfoVideoBinding by viewBinding(CreateMethod.INFLATE)

  override fun bindFragment(inflater: LayoutInflater, container: ViewGroup?) = binding.root

  override fun initView(rootView: View, savedInstanceState: Bundle?) {

    initExtras()

    setupRecyclerView()

    setupSwipeRefresh()
  }

  private fun initExtras(){
    if (arguments != null) {
      userId = requireArguments().getString("user_id", "")
      // Clearing prevents a duplicate row if initExtras runs again.
      allListItem.clear()


      video = requireArguments().getSerializable("video_history") as MoreMultimediaModel
      // A null model or empty data leaves the list empty, so the adapter gets no rows.
      if (!video?.data.isNullOrEmpty()) {

        allListItem.add(
          AllShelfProfileModel(
            4, // video category
            "a",
            video!!
          )
        )

        // With a single possible row the sort leaves the order unchanged.
        allListItem.sortBy { it.order } //sorting array
      }

    }
  }

  private fun setupRecyclerView(){
    // Depends on userId having been set by initExtras.
    profileInfoCategoryAdapter = ProfileInfoCategoryAdapter(userId)

    val rVAll: RecyclerView = binding.lSwipeRecyclerView.rvContent
    val linearLayoutManager = LinearLayoutManager(activity)
    rVAll.layoutManager = linearLayoutManager
    rVAll.adapter = profileInfoCategoryAdapter
    profileInfoCategoryAdapter.onClickListener = this
    profileInfoCategoryAdapter.setDatas(allListItem)
  }

  private fun setupSwipeRefresh(){
    binding.lSwipeRecyclerView.swipeRv.apply {
      // The listener below only resets the spinner.
      isEnabled = false // pull-to-refresh is disabled
      setOnRefreshListener {

        isRefreshing = false
      }
    }
  }

  override fun onClick(position: Int, type: Int) {

    when (type) {
      // Only type 4, the category number set in initExtras, starts an activity; any other type is
      // ignored.
      4 -> {
        startActivity(
          Intent(requireActivity(), ShelfLoanAudioVideoMoreAct::class.java)
            .putExtra("user_id", userId)
            .putExtra("load_from", 123)
            .putExtra("load_type", 202)
        )
      }

    }

  }

  /**
   * No resources are held, so there is nothing to release.
   */
  override fun unbindFragment() {
  }

}
