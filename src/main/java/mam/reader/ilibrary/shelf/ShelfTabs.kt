/*
 * Builds the shelf pager. It collects fragment-and-title pairs in display order and hands the
 * fragments to a ViewPager2 adapter. TabLayoutMediator then labels each tab from the same list by
 * position, so pages and titles always stay aligned.
 */
package mam.reader.ilibrary.shelf

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.zalvivio.core.view.BaseViewPager2Adapter
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityShelfBinding
import mam.reader.ilibrary.shelf.fragment.DonationFragment
import mam.reader.ilibrary.shelf.fragment.HistoryFragment
import mam.reader.ilibrary.shelf.fragment.LoanFragment
import mam.reader.ilibrary.shelf.fragment.QueueFragment
import mam.reader.ilibrary.shelf.fragment.ReviewFragment

/**
 * The shelf tabs: loans, queue, history (books, videos, audio and articles, each opening its full
 * list), reviews and (with the donation feature) donations. In
 * offline mode only the loan tab is shown, reading the books kept on the device; its tab names the
 * screen.
 */
fun ShelfAct.initTabs(binding: ActivityShelfBinding) {
    // The loan tab is always first. The other tabs are appended only when online, so offline mode
    // yields a single page.
    val tabs = arrayListOf<Pair<Fragment, String>>(
        LoanFragment.newInstance(isOfflineMode) to getString(R.string.label_loan_rack)
    )
    if (!isOfflineMode) {
        tabs.add(QueueFragment() to getString(R.string.queue))
        tabs.add(HistoryFragment() to getString(R.string.label_visit_history))
        tabs.add(ReviewFragment() to getString(R.string.label_list_of_review))
        if (resources.getBoolean(R.bool.donation_feature))
            tabs.add(DonationFragment() to getString(R.string.label_donation))
    }

    binding.viewPager.adapter = BaseViewPager2Adapter(this, tabs.map { it.first })
    // Keeps every page alive off screen, so switching tabs does not recreate fragments. For
    // example, online with donations on gives 1 + 3 + 1 = 5 pages.
    binding.viewPager.offscreenPageLimit = tabs.size
    TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
        tab.text = tabs[position].second
    }.attach()
}
