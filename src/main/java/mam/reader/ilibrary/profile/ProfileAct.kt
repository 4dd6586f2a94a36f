/*
 * Shows a user profile screen with two pages, an info page and a timeline page, and hands each
 * page the launching intent's "user_id" extra in its arguments. setupUI builds the toolbar, the
 * zoom helper and the pager with its tabs, then subscribes to notifications. The zoom helper is
 * lateinit, so it must exist before any touch reaches dispatchTouchEvent. Picking a tab moves the
 * pager and bolds that tab's label, and unselected labels go back to normal. A notification whose
 * tag equals the progress-success string hides the toolbar progress bar, and onDestroy clears that
 * subscription.
 */
package mam.reader.ilibrary.profile

import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.core.view.BaseViewPager2Adapter
import com.zalvivio.ilibrarycore.utils.ImageZoomHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import io.reactivex.disposables.CompositeDisposable

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityProfileBinding
import mam.reader.ilibrary.profile.fragment.ProfileInfoFragment
import mam.reader.ilibrary.profile.fragment.ProfileTimelineFragment

class ProfileAct : BaseBindingActivity(), TabLayout.OnTabSelectedListener{

    private val binding by viewBinding<ActivityProfileBinding>(CreateMethod.INFLATE)
    private val compositeDisposable = CompositeDisposable()
    private lateinit var imageZoomHelper: ImageZoomHelper

    private var userId:String?=null

    override fun setLayout(): View = binding.root

    override fun setupUI(savedInstanceState: Bundle?) {
        setupToolbar(binding.incTabLayout.toolbarCustom.id,true,"",android.R.color.white,4f)
        setupImageZoomable()
        setFragment()
        initNotify()
    }

    override fun onTabReselected(tab: TabLayout.Tab) {  }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        setOnSelectedTab(false,tab)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPagerProfile.currentItem = tab.position
        setOnSelectedTab(true,tab)
    }

    private fun initNotify(){
        compositeDisposable.getNotify {
            if (it.getTAG() == resources.getString(R.string.label_progress_success)){
                binding.toolbarProgressProfile.visibility = View.GONE
            }
        }
    }

    private fun setFragment(){
        val bundle = Bundle()
        // If the extra is absent, userId is null and both fragments receive a null "user_id".
        userId = intent.getStringExtra("user_id")
        bundle.putString("user_id",userId)
        val profileInfoFragment = ProfileInfoFragment.newInstance()
        val profileTimeline = ProfileTimelineFragment.newInstance()
        profileInfoFragment.arguments = bundle
        profileTimeline.arguments = bundle
        val fragment = arrayListOf<Fragment>(profileInfoFragment,profileTimeline)
        // Titles are indexed by page position, so their order must match the fragment list: 0 is
        // the info page, 1 is the timeline.
        val fragmentTitle = arrayOf<String>(
            resources.getString(R.string.profile_beranda_tab_title),
            resources.getString(R.string.profile_activity_tab_title)
        )

        binding.incTabLayout.tabLayoutCustom.addTab(binding.incTabLayout.tabLayoutCustom.newTab().setText(fragmentTitle[0]))
        binding.incTabLayout.tabLayoutCustom.addTab(binding.incTabLayout.tabLayoutCustom.newTab().setText(fragmentTitle[1]))

        binding.viewPagerProfile.adapter = BaseViewPager2Adapter(this,fragment)
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs never
        // recreates them.
        binding.viewPagerProfile.offscreenPageLimit = fragment.size
        // Swiping is off, so the page changes only through onTabSelected setting currentItem.
        binding.viewPagerProfile.isUserInputEnabled = false
        binding.incTabLayout.tabLayoutCustom.addOnTabSelectedListener(this)
        TabLayoutMediator(binding.incTabLayout.tabLayoutCustom, binding.viewPagerProfile) { tab, position ->
            tab.text = fragmentTitle[position]
        }.attach()
        binding.incTabLayout.tabLayoutCustom.setOnSelectedView()
    }

    private fun setupImageZoomable(){
        imageZoomHelper = ImageZoomHelper(this)
    }


    /**
     * Reaches the label through the tab strip (child 0 of the TabLayout), then the tab view at the
     * tab's position, then that view's child 1. Any other layout makes these casts throw.
     * Selecting keeps the current typeface in bold, while unselecting resets to the default
     * typeface in normal style.
     */
    private fun setOnSelectedTab(isSelected: Boolean, tab:TabLayout.Tab){
        if (isSelected){
            ((binding.incTabLayout.tabLayoutCustom.getChildAt(0) as ViewGroup).getChildAt(tab.position) as LinearLayout).getChildAt(1).let {
                (it as TextView).setTypeface(it.typeface, Typeface.BOLD)
            }
        }else{
            ((binding.incTabLayout.tabLayoutCustom.getChildAt(0) as ViewGroup).getChildAt(tab.position) as LinearLayout).getChildAt(1).let { (it as TextView).setTypeface(null, Typeface.NORMAL) }
        }
    }


    /**
     * Bolds tab 0 directly before selecting it. If that tab is already selected, select() goes to
     * onTabReselected, which does nothing, so without this step the first label would stay normal.
     */
    private fun TabLayout.setOnSelectedView() {
        val currentPosition = 0
        val currentTabPosition = this.getTabAt(currentPosition)
        if (currentTabPosition!=null){
            ((this.getChildAt(0) as ViewGroup).getChildAt(currentTabPosition.position) as LinearLayout).getChildAt(1).let {
                (it as TextView).setTypeface(it.typeface, Typeface.BOLD)
            }
            currentTabPosition.select()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow triggers back navigation, and the superclass result is still returned.
        if (item.itemId == android.R.id.home){
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun statusBarColor(): Int = 0

    override fun onDestroy() {
        // Disposing the subscription stops the notify callback from touching the binding after the
        // activity is gone.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The zoom helper sees each event first. If it returns true, the event is consumed and
        // views never get it, and a null event goes straight to the superclass.
        return if (event?.let { imageZoomHelper.onDispatchTouchEvent(it) } == true) {
            true
        } else {
            super.dispatchTouchEvent(event)
        }
    }
}
