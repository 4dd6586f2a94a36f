/*
 * Builds a vertical list of up to two book category rows for a user's profile from models passed
 * in the fragment arguments. initView runs initExtras first, which reads userId and fills
 * allListItem. setupRecyclerView then hands userId and that list to ProfileInfoCategoryAdapter and
 * registers the fragment as its click listener, so this order must hold because userId is
 * lateinit. A click on type 1 or 2 opens ProfileInfoBookMoreAct with the user id, a matching
 * toolbar title and a load_from code equal to the type.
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
import com.zalvivio.ilibrarycore.model.BookMoreModel
import com.zalvivio.ilibrarycore.model.ShelfHistoryModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.FragmentProfileInfoBookBinding
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.profile.ProfileInfoBookMoreAct
import mam.reader.ilibrary.profile.adapter.ProfileInfoCategoryAdapter

class ProfileInfoBookFragment: BaseBindingFragment(), OnClickListener {

  /**
   * Each model read from the arguments becomes one category row, but only when its data list has
   * entries.
   */
  private var bookDonation: BookMoreModel? = null
  private var bookHistory: ShelfHistoryModel? = null
  private lateinit var userId: String

  /**
   * Holds the rows passed to the adapter through setDatas; each row's order field decides its
   * position.
   */
  private val allListItem = arrayListOf<AllShelfProfileModel>()
  private lateinit var profileInfoCategoryAdapter : ProfileInfoCategoryAdapter

  private val binding: FragmentProfileInfoBookBinding by viewBinding(CreateMethod.INFLATE)

  /**
   * The binding is inflated by the viewBinding delegate, so inflater and container go unused here.
   */
  override fun bindFragment(inflater: LayoutInflater, container: ViewGroup?) = binding.root

  override fun initView(rootView: View, savedInstanceState: Bundle?) {

    initExtras()

    setupRecyclerView()

    setupSwipeRefresh()
  }

  private fun initExtras(){
    if (arguments != null) {
      userId = requireArguments().getString("user_id", "")
      // Clearing first keeps a repeated initExtras call from adding duplicate rows.
      allListItem.clear()

      bookDonation = requireArguments().getSerializable("book_donation") as BookMoreModel
      // A null model or a null or empty data list skips the row; for example, a donation model
      // with zero items leaves only the history row.
      if (!bookDonation?.data.isNullOrEmpty()) {

        allListItem.add(
          AllShelfProfileModel(
            1, // book donation category
            "a",
            bookDonation!!
          )
        )

        // Sorting after each add keeps the list ordered by order whatever sequence the adds run
        // in; with both rows present, 1 before 2 puts donation above history.
        allListItem.sortBy { it.order } //sorting array
      }

      bookHistory = requireArguments().getSerializable("book_history") as ShelfHistoryModel
      if (!bookHistory?.data.isNullOrEmpty()) {

        allListItem.add(
          AllShelfProfileModel(
            2, // book history category
            "b",
            bookHistory!!
          )
        )

        allListItem.sortBy { it.order } //sorting array
      }

    }
  }

  private fun setupRecyclerView(){
    // Reads userId, which initExtras must already have set.
    profileInfoCategoryAdapter = ProfileInfoCategoryAdapter(userId)

    val rVAll: RecyclerView = binding.lSwipeRecyclerView.rvContent
    val linearLayoutManager = LinearLayoutManager(activity)
    rVAll.layoutManager = linearLayoutManager
    rVAll.adapter = profileInfoCategoryAdapter
    // Routes row clicks back to onClick, where the type is matched against the category numbers 1
    // and 2 set in initExtras.
    profileInfoCategoryAdapter.onClickListener = this
    profileInfoCategoryAdapter.setDatas(allListItem)
  }

  private fun setupSwipeRefresh(){
    binding.lSwipeRecyclerView.swipeRv.apply {
      // The listener below only clears the fragment's list and the adapter's listData.
      isEnabled = false // pull-to-refresh is disabled
      setOnRefreshListener {
        allListItem.clear()
        profileInfoCategoryAdapter.listData.clear()
      }
    }
  }

  /**
   * Type 1 opens the donation collection with load_from 1, type 2 opens the read history with
   * load_from 2, and any other type does nothing.
   */
  override fun onClick(position: Int, type: Int) {

    when (type) {
      1 -> {
        var intent = Intent(requireActivity(), ProfileInfoBookMoreAct::class.java)
        intent.putExtra(
          "toolbar_title",
          getString(R.string.profile_info_book_donation_collection)
        )
        startActivity(
          intent.putExtra("user_id", userId)
            .putExtra("load_from", 1)
        )
      }

      2 -> {
        var intent = Intent(requireActivity(), ProfileInfoBookMoreAct::class.java)
        intent.putExtra(
          "toolbar_title",
          getString(R.string.profile_info_book_read_history)
        )

        startActivity(
          intent.putExtra("user_id", userId)
            .putExtra("load_from", 2)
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
