/*
 * Serves pages straight from the supplied fragment list: the page count is its size, and each
 * position returns the fragment stored at that index rather than a fresh instance.
 */
package com.zalvivio.bookreader.baseview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import java.util.ArrayList

class BaseViewPager2Adapter(
    fragmentActivity: FragmentActivity,
    private val fragments: ArrayList<Fragment>
) :
    FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}
