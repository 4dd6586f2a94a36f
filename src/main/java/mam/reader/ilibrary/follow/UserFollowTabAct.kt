/*
 * Shows two pages, a follower list and a following list, in a ViewPager2 that is linked to a
 * TabLayout. setupUI sets up the toolbar and tabs, then setFragment connects the adapter, the
 * mediator and this activity as tab listener, and then initNotify subscribes to notifications.
 * That subscription is held in compositeDisposable, which onDestroy clears. Selecting a tab moves
 * the pager and bolds that tab's label, while the tab being left goes back to normal weight.
 * Leaving through the back or home button sends a "refreshSuggestFriend" notification.
 */
package mam.reader.ilibrary.follow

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

import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.core.view.BaseViewPager2Adapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import io.reactivex.disposables.CompositeDisposable

import mam.reader.ilibrary.databinding.ActivityUserFollowTabBinding
import mam.reader.ilibrary.follow.fragment.FollowerFragment
import mam.reader.ilibrary.follow.fragment.FollowingFragment

class UserFollowTabAct : BaseBindingActivity(), TabLayout.OnTabSelectedListener {

    private val compositeDisposable = CompositeDisposable()
    private val binding: ActivityUserFollowTabBinding by viewBinding(CreateMethod.INFLATE)
    override fun setLayout(): View {
        return binding.root
    }

    override fun setupUI(bundle: Bundle?) {

        setupToolbar(binding.incTabLayout.toolbarCustom.id, true, "", android.R.color.white, 4.0f)
        binding.incTabLayout.tabLayoutCustom.addTab(binding.incTabLayout.tabLayoutCustom.newTab().setText(getString(mam.reader.elibraryuhafiz.R.string.label_follower)))
        binding.incTabLayout.tabLayoutCustom.addTab(binding.incTabLayout.tabLayoutCustom.newTab().setText(getString(mam.reader.elibraryuhafiz.R.string.label_following)))

        setFragment()
        initNotify()
    }

    // Hides the toolbar progress once both the follower and following lists report an update.
    private fun initNotify(){
        // These flags are locals captured by the lambda, so they keep their last value from one
        // notification to the next. Once both are true the progress view is hidden, and a later
        // false never shows it again.
        var progressFollower = false
        var progressFollowing = false
        getNotify(compositeDisposable) {
            val tag = it.TAG
            when (tag) {
                "update_follower" -> progressFollower =
                    it.response as Boolean
                "update_following" -> progressFollowing =
                    it.response as Boolean
            }

            if (progressFollower && progressFollowing) {
                binding.toolbarProgressFollow.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        // Disposing the subscription stops the notify lambda from touching binding after the
        // activity is destroyed.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun statusBarColor(): Int {
        return 0
    }

    private fun setFragment() {

        val followerFrag = FollowerFragment()
        val followingFrag = FollowingFragment()

        val fragList = arrayListOf<Fragment>()
        fragList.add(followerFrag)
        fragList.add(followingFrag)

        val titlesOfFollowTab = arrayOf(
            getString(mam.reader.elibraryuhafiz.R.string.label_follower),
            getString(mam.reader.elibraryuhafiz.R.string.label_following)
        )
        binding.viewPagerFollow.adapter = BaseViewPager2Adapter(this, fragList)
        // With two pages this value is 2, so the fragment that is not shown stays created instead
        // of being recreated on each switch.
        binding.viewPagerFollow.offscreenPageLimit = fragList.size
        binding.incTabLayout.tabLayoutCustom.addOnTabSelectedListener(this)
        // Tabs are titled by adapter position, so position 0 is follower and position 1 is
        // following, matching the order of fragList.
        TabLayoutMediator(binding.incTabLayout.tabLayoutCustom, binding.viewPagerFollow) { tab, position ->
            tab.text = titlesOfFollowTab[position]
        }.attach()

        setOnSelectedView(binding.incTabLayout.tabLayoutCustom)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            onBackPressed()
            sendNotify(tag = "refreshSuggestFriend", response = true)
        }

        return super.onOptionsItemSelected(item)

    }

    override fun onBackPressed() {
        super.onBackPressed()
        sendNotify(tag = "refreshSuggestFriend", response = true)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        setOnSelectedTab(false, tab)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Keeps the pager in step when the user taps a tab.
        binding.viewPagerFollow.currentItem = tab.position
        setOnSelectedTab(true, tab)
    }

    private fun setOnSelectedTab(isSelected: Boolean, tab: TabLayout.Tab) {

        if (isSelected) {
            // This relies on TabLayout's view tree: child 0 is the strip ViewGroup, and each of
            // its children is one tab's LinearLayout with the label TextView at index 1. For
            // example, tab.position 1 reaches the following tab. Any other structure makes these
            // casts throw.
            val vgTab =
                ((binding.incTabLayout.tabLayoutCustom.getChildAt(0) as ViewGroup).getChildAt(tab.position) as LinearLayout)
            val tvTab = (vgTab.getChildAt(1) as TextView)
            tvTab.setTypeface(tvTab.typeface, Typeface.BOLD)
        } else {
            val vgTab =
                ((binding.incTabLayout.tabLayoutCustom.getChildAt(0) as ViewGroup).getChildAt(tab.position) as LinearLayout)
            val tvTab = (vgTab.getChildAt(1) as TextView)
            // Passing a null typeface with NORMAL resets the label to the default face, rather
            // than only removing bold from its current face.
            tvTab.setTypeface(null, Typeface.NORMAL)
        }
    }

    private fun setOnSelectedView(layout: TabLayout) {
        // If there is no tab at index 0 the block is skipped, so nothing is bolded or selected.
        layout.getTabAt(0)?.let { tab ->
            var vgTab =
                ((layout.getChildAt(0) as ViewGroup).getChildAt(tab.position) as LinearLayout)
            var tvTab = (vgTab.getChildAt(1) as TextView)
            tvTab.setTypeface(tvTab.typeface, Typeface.BOLD)
            tab.select()
        }
    }
}
