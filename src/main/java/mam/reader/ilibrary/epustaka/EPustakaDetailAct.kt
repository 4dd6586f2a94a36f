/*
 * Requests the detail once from setupUI, then reacts to the view model's coded answers: -1 toggles
 * the toolbar progress, 1 builds the two-tab pager once, and 0 closes the screen. The tab
 * fragments report back over the notify bus, and the progress bar is hidden only after both have
 * reported. Because swiping is off, tab selection drives the pager directly, and every touch
 * reaches the image zoom helper first.
 */
package mam.reader.ilibrary.epustaka

import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.core.view.BaseViewPager2Adapter
import com.zalvivio.ilibrarycore.model.EpustakaModel
import com.zalvivio.ilibrarycore.utils.ImageZoomHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.disposables.CompositeDisposable
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityEpustakaDetailBinding
import mam.reader.ilibrary.epustaka.fragment.EpustakaDetailInfoFragment
import mam.reader.ilibrary.epustaka.fragment.EpustakaDetailTimelineFragment
import mam.reader.ilibrary.epustaka.viewmodel.EPustakaViewModel
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

/**
 * E-library detail: loads the e-library named by the "epustaka_id" extra, then shows its info and
 * its activity timeline as two tabs. Both tabs get epustaka_id, the loaded model ("epustaka") and
 * "load_from" as arguments.
 */
class EPustakaDetailAct : BaseBindingActivity(), TabLayout.OnTabSelectedListener {

    private val binding by viewBinding<ActivityEpustakaDetailBinding>(CreateMethod.INFLATE)
    private val eLibraryViewModel: EPustakaViewModel by viewModels { ViewModelFactory.getInstance() }
    private val compositeDisposable = CompositeDisposable()
    /**
     * Must be assigned before the first touch arrives, because dispatchTouchEvent reads it for
     * every event.
     */
    private lateinit var imageZoomHelper: ImageZoomHelper

    private var eLibraryId: String? = null
    /**
     * Defaults to 0 when the extra is missing, and is passed on unchanged to both tabs.
     */
    private var loadFrom = 0
    /**
     * Set by the info tab's notify event and never reset; together with timelineLoaded it gates
     * hiding the progress bar.
     */
    private var infoLoaded = false
    private var timelineLoaded = false

    override fun setLayout(): View = binding.root

    override fun setupUI(savedInstanceState: Bundle?) {
        setupToolbar(binding.incTabLayout.toolbarCustom.id, true, "", android.R.color.white, 4f)
        imageZoomHelper = ImageZoomHelper(this)
        eLibraryId = intent.getStringExtra("epustaka_id")
        loadFrom = intent.getIntExtra("load_from", 0)
        // The observer and the notify subscription are set up before the request, so its answer
        // and the tabs' later progress events are both handled.
        getResponse()
        initNotify()
        // Request code 1 is the code the success branch in getResponse matches.
        eLibraryViewModel.getEPustakaDetail(1, eLibraryId.toString())
    }

    override fun statusBarColor(): Int = 0

    private fun getResponse() {
        eLibraryViewModel.response.observe(this) {
            when (it.code) {
                -1 -> {
                    // Only a true flag shows the bar; false changes nothing, and hiding is left to
                    // initNotify or the error branch.
                    if (it.response as Boolean) binding.toolbarProgressEpustakaDetail.visibility = View.VISIBLE
                }
                1 -> {
                    val data = (it.response as EpustakaModel).data
                    if (data == null) {
                        toast(this, getString(R.string.message_network_problem_occurred))
                        finish()
                    } else if (binding.viewPagerEpustakaDetail.adapter == null) {
                        supportActionBar?.title = data.epustakaName
                        setFragment(data)
                    }
                }
                0 -> {
                    binding.toolbarProgressEpustakaDetail.visibility = View.GONE
                    val res = it.response
                    if (res is String) {
                        toast(this, res)
                        log("Err", res)
                    } else {
                        toast(this, getString(R.string.message_network_problem_occurred))
                    }
                    // Both error paths close the screen, so the user never sees empty tabs.
                    finish()
                }
            }
        }
    }

    /**
     * The progress bar stays until both tabs report their first load; a refreshed e-library
     * (after joining) renames the toolbar.
     */
    private fun initNotify() {
        compositeDisposable.getNotify {
            when (it.getTAG()) {
                "update_progress_elibrary_info" -> infoLoaded = true
                "update_progress_elibrary_timeline" -> timelineLoaded = true
                "update_elibrary_data" -> (it.response as? EpustakaModel.Data)?.let { data ->
                    supportActionBar?.title = data.epustakaName
                }
            }
            // Checked after every event, including update_elibrary_data, so once both flags are
            // true any event hides the bar again.
            if (infoLoaded && timelineLoaded) {
                binding.toolbarProgressEpustakaDetail.visibility = View.GONE
            }
        }
    }

    private fun setFragment(data: EpustakaModel.Data) {
        val bundle = Bundle()
        bundle.putString("epustaka_id", eLibraryId)
        // Both fragments receive this same Bundle instance, so their arguments are one shared
        // object.
        bundle.putSerializable("epustaka", data)
        bundle.putInt("load_from", loadFrom)
        val infoFragment = EpustakaDetailInfoFragment()
        val timelineFragment = EpustakaDetailTimelineFragment()
        infoFragment.arguments = bundle
        timelineFragment.arguments = bundle
        val fragment = arrayListOf<Fragment>(infoFragment, timelineFragment)
        val fragmentTitle = arrayOf(
            resources.getString(R.string.epustaka_detail_info_tab_title),
            resources.getString(R.string.epustaka_detail_timeline_tab_title)
        )

        binding.viewPagerEpustakaDetail.adapter = BaseViewPager2Adapter(this, fragment)
        // With 2 pages and a limit of 2, both fragments are created straight away, so the timeline
        // tab loads and sends its progress event even if it is never opened; otherwise the bar
        // would stay visible.
        binding.viewPagerEpustakaDetail.offscreenPageLimit = fragment.size
        // Swiping is off, so pages change only through onTabSelected setting currentItem.
        binding.viewPagerEpustakaDetail.isUserInputEnabled = false
        binding.incTabLayout.tabLayoutCustom.addOnTabSelectedListener(this)
        TabLayoutMediator(binding.incTabLayout.tabLayoutCustom, binding.viewPagerEpustakaDetail) { tab, position ->
            tab.text = fragmentTitle[position]
        }.attach()
        // After attach, tab 0 is already selected, and select() on it only triggers the empty
        // onTabReselected. The bold style is therefore applied directly.
        binding.incTabLayout.tabLayoutCustom.getTabAt(0)?.let {
            setOnSelectedTab(true, it)
            it.select()
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabUnselected(tab: TabLayout.Tab) {
        setOnSelectedTab(false, tab)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPagerEpustakaDetail.currentItem = tab.position
        setOnSelectedTab(true, tab)
    }

    /** Bolds the selected tab's text; the tab view's child 1 is its TextView. */
    private fun setOnSelectedTab(isSelected: Boolean, tab: TabLayout.Tab) {
        // The TabLayout's child 0 holds one view per tab, in position order. The safe casts mean
        // nothing changes if that structure differs.
        val tabView = (binding.incTabLayout.tabLayoutCustom.getChildAt(0) as ViewGroup).getChildAt(tab.position) as? LinearLayout
        (tabView?.getChildAt(1) as? TextView)?.let {
            // Unselecting passes a null typeface, which falls back to the default face and drops
            // any custom font.
            if (isSelected) it.setTypeface(it.typeface, Typeface.BOLD) else it.setTypeface(null, Typeface.NORMAL)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // super still runs after onBackPressed, and the method returns its result.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // When the zoom helper consumes an event, the views underneath never receive it.
        return if (event?.let { imageZoomHelper.onDispatchTouchEvent(it) } == true) {
            true
        } else {
            super.dispatchTouchEvent(event)
        }
    }

    override fun onDestroy() {
        // Clearing disposes the notify subscription so its callbacks stop touching this destroyed
        // screen's views.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
