/*
 * Hosts the table of contents, bookmark and highlight pages in a swipeable pager with a synced tab
 * strip, colored dark or light from a saved theme preference. Setup runs theme, then pager and
 * tabs, then a notification subscription that closes the screen when any of the three pages
 * reports a selection. Tapping a tab moves the pager, and the mediator keeps tabs following
 * swipes. The subscription lives in a disposable container cleared on destroy.
 */
package com.zalvivio.bookreader.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zalvivio.bookreader.R
import com.zalvivio.bookreader.app.BookApplication
import com.zalvivio.bookreader.baseview.BaseActivity
import com.zalvivio.bookreader.baseview.BaseViewPager2Adapter
import com.zalvivio.bookreader.databinding.ActivityListOfContentBinding
import com.zalvivio.bookreader.fragments.listofcontent.BookmarkFragment
import com.zalvivio.bookreader.fragments.listofcontent.HighlightFragment
import com.zalvivio.bookreader.fragments.listofcontent.ListOfContentFragment
import com.zalvivio.bookreader.utils.getNotify
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.disposables.CompositeDisposable

class ListOfContentActivity : BaseActivity<ActivityListOfContentBinding>(), TabLayout.OnTabSelectedListener {
    override fun statusBarColor(): Int = 0

    override val bindingInflater: (LayoutInflater) -> ActivityListOfContentBinding
        get() = ActivityListOfContentBinding::inflate

    /**
     * Holds the subscription made in initNotify so onDestroy can clear it.
     */
    private val compositeDisposable = CompositeDisposable()
    override fun setup(savedInstanceState: Bundle?) {
        configTheme()
        setupFragment()
        initNotify()
    }

    /**
     * The toolbar up arrow closes this screen; the item still goes to super so default handling
     * runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }

    private fun configTheme() {
        // The stored preference is compared literally with the current-locale Theme_Dark string;
        // any other value selects the light colors.
        if (PreferenceManager.getDefaultSharedPreferences(this).getString(BookApplication.PREFERENCE_THEME, "") == getString(R.string.Theme_Dark)) {
            setupToolbar(binding.incToolbar.toolbar.id, true, getString(R.string.list_of_page), R.color.primary_material_dark, elevation = 0f)
            binding.viewPagerListOfContent.setBackgroundColor(ContextCompat.getColor(this, R.color.primary_material_dark))
            binding.tabListOfContent.setBackgroundColor(ContextCompat.getColor(this, R.color.primary_material_dark))
            window.statusBarColor = ContextCompat.getColor(this, R.color.primary_dark_material_dark)
        } else {
            setupToolbar(binding.incToolbar.toolbar.id, true, getString(R.string.list_of_page), R.color.mocoBookReaderColorPrimary, elevation = 0f)
            binding.viewPagerListOfContent.setBackgroundColor(Color.WHITE)
            binding.tabListOfContent.setBackgroundColor(ContextCompat.getColor(this, R.color.mocoBookReaderColorPrimary))
            window.statusBarColor = ContextCompat.getColor(this, R.color.mocoBookReaderColorPrimary)
        }

    }

    private fun setupFragment() {
        // Fragments and titles are index-aligned (0 contents, 1 bookmarks, 2 highlights); the
        // mediator reads listTitle[position], so a new page needs an entry in both lists at the
        // same slot.
        val listFragment: ArrayList<Fragment> = arrayListOf(ListOfContentFragment(), BookmarkFragment(), HighlightFragment())
        val listTitle: Array<String> = arrayOf(getString(R.string.list_of_content), getString(R.string.bookmark_content), getString(R.string.highlight_content))
        binding.viewPagerListOfContent.adapter = BaseViewPager2Adapter(this, listFragment)
        binding.tabListOfContent.addOnTabSelectedListener(this)
        val tabLayoutMediator = TabLayoutMediator(binding.tabListOfContent,
                binding.viewPagerListOfContent) { tab, position -> tab.text = listTitle[position] }
        // attach creates one tab per adapter page and syncs tab and pager selection;
        // setOnSelectedView must follow it, since before attach getTabAt finds no tab.
        tabLayoutMediator.attach()
        setOnSelectedView(binding.tabListOfContent)
    }

    /**
     * Bolds and selects the tab matching the pager's current page by walking TabLayout's internal
     * views: child 0 is the tab strip, the child at the tab's position is the tab view, and its
     * child 1 is cast to TextView, so a different internal layout makes these casts throw.
     */
    private fun setOnSelectedView(layout: TabLayout) {
        // No tab at the current pager index means no styling at all.
        val tabView: TabLayout.Tab = layout.getTabAt(binding.viewPagerListOfContent.currentItem) ?: return
        val tabs: View = layout.getChildAt(0)
        val tab: View = (tabs as ViewGroup).getChildAt(tabView.position)
        val textView: TextView = (tab as LinearLayout).getChildAt(1) as TextView
        // Bold is applied only here; later selections do not change typefaces.
        textView.setTypeface(textView.typeface, Typeface.BOLD)
        tabView.select()

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    /**
     * After a swipe the pager is already on this page, so this just sets the same value again.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPagerListOfContent.currentItem = tab.position
    }

    private fun initNotify() {
        // The three selection tags close this screen; every other tag is ignored.
        getNotify(compositeDisposable) { responseNotifyHelper ->
            when (responseNotifyHelper.TAG) {
                "toc_on_select", "bookmark_on_select", "highlight_on_select" -> {
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes the notify subscription, so no later notification calls finish() on a
        // destroyed activity.
        compositeDisposable.clear()
    }

    companion object {
        /**
         * A plain intent with no extras is enough, since setup reads only the theme preference.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ListOfContentActivity::class.java))
        }
    }


}
