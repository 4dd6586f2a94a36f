/*
 * Shows a donation-box screen with two tabs, status and history, each backed by a fragment in a
 * ViewPager2. TabLayoutMediator names the tabs from the titles array. The activity listens to tab
 * changes itself, so it can switch the page, bold the selected tab's label and reset the label of
 * the tab being left. After setup the first tab is bolded and selected. Label styling walks the
 * TabLayout's view tree: child 0 is the tab strip, each tab is a LinearLayout, and that layout's
 * child 1 is the TextView.
 */
package mam.reader.ilibrary.donation.donation_box

import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.core.view.BaseViewPager2Adapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityDonationBoxBinding
import mam.reader.ilibrary.donation.donation_box.fragment.DonationBoxHistoryFragment
import mam.reader.ilibrary.donation.donation_box.fragment.DonationBoxStatusFragment

class DonationBoxAct : BaseBindingActivity(), TabLayout.OnTabSelectedListener {

    private val binding by viewBinding<ActivityDonationBoxBinding>(CreateMethod.INFLATE)

    override fun setLayout(): View = binding.root

    override fun setupUI(savedInstanceState: Bundle?) {
        val toolbarTitle = getString(R.string.donation_box)
        setupToolbar(R.id.toolbar, true, toolbarTitle, android.R.color.white, 4f)
        setFragment()
    }

    private fun setFragment() {
        // Fragment order must match the titles array: position 0 is status and position 1 is
        // history.
        val fragments: ArrayList<Fragment> = ArrayList()
        val fragmentStatus = DonationBoxStatusFragment()
        val fragmentHistory = DonationBoxHistoryFragment()
        fragments.add(fragmentStatus)
        fragments.add(fragmentHistory)

        val titles = arrayOf(
            getString(R.string.donation_box_status),
            getString(R.string.donation_box_history)
        )

        binding.viewPagerDonation.adapter = BaseViewPager2Adapter(this, fragments)
        // With a limit equal to the fragment count (2), both pages stay alive when switching tabs.
        binding.viewPagerDonation.offscreenPageLimit = fragments.size
        binding.tabLayoutDonation.addOnTabSelectedListener(this)

        TabLayoutMediator(binding.tabLayoutDonation, binding.viewPagerDonation) { tab, position ->
            tab.text = titles[position]
        }.attach()

        // Called after attach, so tab 0 already exists; if getTabAt(0) returned null, neither
        // styling nor selection would happen.
        binding.tabLayoutDonation.setOnSelectedView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        run {
            // The home arrow behaves like back, and the superclass result is still returned.
            if (item.itemId == android.R.id.home) onBackPressed()
            super.onOptionsItemSelected(item)
        }

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabUnselected(tab: TabLayout.Tab) = onSelectedTab(false, tab)

    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPagerDonation.currentItem = tab.position
        onSelectedTab(true, tab)
    }

    /**
     * A true flag bolds the label while keeping its current typeface; a false flag resets it to
     * the default typeface in normal style.
     */
    private fun onSelectedTab(isSelected: Boolean, tab: TabLayout.Tab) {
        if (isSelected) {
            val tabLayoutChild1 = binding.tabLayoutDonation.getChildAt(0) as ViewGroup
            (tabLayoutChild1.getChildAt(tab.position) as LinearLayout)
                .getChildAt(1).apply {
                    (this as TextView).let { it.setTypeface(it.typeface, Typeface.BOLD) }
                }
        } else {
            val tabLayoutChild2 = binding.tabLayoutDonation.getChildAt(0) as ViewGroup
            (tabLayoutChild2.getChildAt(tab.position) as LinearLayout)
                .getChildAt(1).apply {
                    (this as TextView).setTypeface(null, Typeface.NORMAL)
                }
        }
    }

    private fun TabLayout.setOnSelectedView() {
        val tab = getTabAt(0)
        if (tab != null) {
            val tabLayoutChild = getChildAt(0) as ViewGroup
            (tabLayoutChild.getChildAt(tab.position) as LinearLayout)
                .getChildAt(1).apply {
                    (this as TextView).let { it.setTypeface(it.typeface, Typeface.BOLD) }
                }
            tab.select()
        }
    }

    override fun statusBarColor(): Int = 0
}
