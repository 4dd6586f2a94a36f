/*
 * Shows one e-library's membership as two tabs, a member list and join requests, held in a
 * ViewPager2. setupUI reads the intent extras to pick the library id and marks a notification read
 * if one was passed. It then subscribes to progress events and builds the tabs. setFragment must
 * run after the id is known, because both fragments get it in one shared Bundle. When a profile is
 * passed, a spinner lists its libraries, and picking one resets and reloads both fragments; the
 * toolbar progress bar hides once both lists report done.
 */
package mam.reader.ilibrary.epustaka

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.core.view.BaseViewPager2Adapter
import com.zalvivio.ilibrarycore.model.ProfileModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityEpustakaMembershipBinding
import mam.reader.ilibrary.epustaka.fragment.EpustakaMemberListFrag
import mam.reader.ilibrary.epustaka.fragment.EpustakaMemberRequestFrag
import mam.reader.ilibrary.landing.LandingPageAct
import mam.reader.ilibrary.notification.viewmodel.NotificationViewModel
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class EpustakaMembershipAct : BaseBindingActivity(), TabLayout.OnTabSelectedListener {
    private var notificationId:String? = null
    private var profileModel: ProfileModel? = null
    /**
     * Starts as an empty string, so with neither a profile nor an epustaka_id extra the fragments
     * receive "" rather than null.
     */
    private var eLibraryId: String? = ""
    /**
     * Chooses the tab selected at start: index 1 (requests) when true, index 0 (members)
     * otherwise.
     */
    private var isRequest = false
    /**
     * Changes what onBackPressed does: true rebuilds the landing page instead of popping this
     * screen.
     */
    private var isFromPushNotification = false
    override fun statusBarColor(): Int = 0
    /**
     * Holds the subscription made in initNotify and is cleared in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    val binding: ActivityEpustakaMembershipBinding by viewBinding(CreateMethod.INFLATE)

    private val notificationViewModel by viewModels<NotificationViewModel> { ViewModelFactory.getInstance() }


    override fun setLayout(): View = binding.root

    override fun setupUI(savedInstanceState: Bundle?) {
        setupToolbar(
            binding.incTabLayout.toolbarCustom.id,
            true,
            "",
            android.R.color.white,
            4f
        )
        if (intent != null) {
            // Each extra is read only when present, so a missing key keeps the field's default.
            if (this.intent.hasExtra("from_notification")) {
                isFromPushNotification =
                    this.intent.getBooleanExtra("from_notification", false)
            }
            if (this.intent.hasExtra("profile")) {
                profileModel = intent.getSerializableExtra("profile") as ProfileModel

                // The first library in the profile becomes the starting id; this line expects a
                // non-null, non-empty epustaka list.
                eLibraryId = profileModel?.data?.epustaka!![0].id

                initSpinner()
            } else if (this.intent.hasExtra("epustaka_id")) {
                eLibraryId = this.intent.getStringExtra("epustaka_id")
                // With only an id there is nothing to switch between, so the spinner is hidden and
                // never filled.
                binding.spEpustakaList.visibility = View.GONE
            }
            if (this.intent.hasExtra("is_request")) {
                isRequest = this.intent.getBooleanExtra("is_request", false)
            }
            if (this.intent.hasExtra("notification_id")){
                notificationId = this.intent.getStringExtra("notification_id")
            }
        }
        // The read flag is sent only when a notification_id extra came in.
        if(notificationId!=null){
            updateIsReadNotification()
        }
        // Subscribes before setFragment creates the fragments.
        initNotify()
        setFragment()
    }

    private fun updateIsReadNotification() {
        // The request body is a JSON object holding the notification_id as a string.
        val jsonObject = JsonObject()
        jsonObject.addProperty("notification_id",notificationId.toString())
        notificationViewModel.updateIsReadNotifications(-1,jsonObject)
    }

    private fun initSpinner() {
        // Entries follow the profile's epustaka list in order, so a spinner position is also an
        // index into that list, which onItemSelected relies on.
        val categoryList = ArrayList<String>()
        categoryList.clear()
        profileModel?.data?.epustaka!!.forEach {
            categoryList.add(it.epustakaName.toString())
        }

        //creating an array adapter to hold the epustaka names
        val genderAdapter = ArrayAdapter(
            this,
            getAdapterItemLayout(),
            R.id.tv_list_item,
            categoryList
        )

        //set the spinners adapter to the previously created one.
        genderAdapter.setDropDownViewResource(getAdapterItemLayout())
        // The same item layout serves both the closed spinner and its dropdown, with text placed
        // in tv_list_item.
        binding.spEpustakaList.adapter = genderAdapter
    }


    private fun setFragment() {
        //region member list and join request tabs
        val epustakaMemberListFrag = EpustakaMemberListFrag()
        val epustakaMemberRequestFrag = EpustakaMemberRequestFrag()

        val fragmentList = ArrayList<Fragment>()

        val bundle = Bundle()
        // One Bundle instance is given to both fragments, so both read the same id under
        // "epustaka_id".
        bundle.putSerializable("epustaka_id", eLibraryId)
        epustakaMemberListFrag.arguments = bundle
        fragmentList.add(epustakaMemberListFrag)

        epustakaMemberRequestFrag.arguments = bundle
        fragmentList.add(epustakaMemberRequestFrag)

        val tabTitles = arrayOf(
            getString(R.string.label_epustaka_memberlist),
            getString(R.string.request_join)
        )

        binding.viewPagerEpustakaMembership.adapter = BaseViewPager2Adapter(this, fragmentList)
        // With a limit equal to the page count (2), both pages stay alive, so spinner reloads
        // reach the hidden page too.
        binding.viewPagerEpustakaMembership.offscreenPageLimit = fragmentList.size

        // This activity's onTabSelected keeps the pager position and the bold tab text in step
        // with the tab bar.
        binding.incTabLayout.tabLayoutCustom.addOnTabSelectedListener(this)

        //set the text for each tab
        TabLayoutMediator(
            binding.incTabLayout.tabLayoutCustom, binding.viewPagerEpustakaMembership
        ) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        // Runs after attach so the tabs already exist when the starting tab is looked up.
        setOnSelectedView(binding.incTabLayout.tabLayoutCustom)

        binding.spEpustakaList.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>,
                p1: View,
                clickedPosition: Int,
                p3: Long
            ) {
                // clickedPosition indexes the profile's list directly, which holds because the
                // spinner is filled only from that list.
                eLibraryId = profileModel?.data?.epustaka!![clickedPosition].id

                // Offsets go back to 0 so each fragment loads the new library from its first page
                // rather than continuing the old paging.
                epustakaMemberListFrag.offset = 0
                epustakaMemberListFrag.getMemberListELibrary(eLibraryId.toString())

                epustakaMemberRequestFrag.offset = 0
                epustakaMemberRequestFrag.getMemberListELibrary(eLibraryId.toString())
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }

        //endregion
    }

    private fun initNotify() {
        // These locals are captured by the lambda and keep their values across events for the life
        // of the subscription.
        var progressEpustakaMemberList = false
        var progressEpustakaRequestList = false

        getNotify(compositeDisposable) { event ->
            when (event.getTAG()) {

                "update_e_library_member_list" -> {
                    // Each known tag sets its own flag from the event's Boolean response; any
                    // other tag leaves both flags unchanged.
                    progressEpustakaMemberList = event.response as Boolean
                }
                "update_e_request_library_member_list" -> {
                    progressEpustakaRequestList = event.response as Boolean
                }
            }
            // Hidden only once both lists have reported true, e.g. member true then request true;
            // one true alone keeps it visible.
            if (progressEpustakaMemberList && progressEpustakaRequestList) {
                binding.toolbarProgressEpustakaMembership.visibility = View.GONE
            }


        }
    }

    override fun onDestroy() {
        // Disposing here stops events from reaching the binding after the activity is gone.
        compositeDisposable.clear()
        super.onDestroy()
    }


    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPagerEpustakaMembership.currentItem = tab.position
        setOnSelectedTab(true, tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        setOnSelectedTab(false, tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    /**
     * Reaches into TabLayout's own views: child 0 is the tab strip, and each tab's child at index
     * 1 is cast to its TextView. Selecting bolds the current typeface, while unselecting resets to
     * the default normal typeface.
     */
    private fun setOnSelectedTab(isSelected: Boolean, tab: TabLayout.Tab) {
        if (isSelected) {
            val vg = binding.incTabLayout.tabLayoutCustom.getChildAt(0) as ViewGroup
            val vgTab = vg.getChildAt(tab.position) as LinearLayout
            val tabTextView = vgTab.getChildAt(1) as TextView
            tabTextView.setTypeface(tabTextView.typeface, Typeface.BOLD)

        } else {
            val vg = binding.incTabLayout.tabLayoutCustom.getChildAt(0) as ViewGroup
            val vgTab = vg.getChildAt(tab.position) as LinearLayout
            val tabTextView = vgTab.getChildAt(1) as TextView
            tabTextView.setTypeface(null, Typeface.NORMAL)
        }
    }

    private fun setOnSelectedView(tabLayoutCustom: TabLayout) {
        // For example, isRequest true picks tab 1, the join-request tab, and bolds its title.
        val tabFollowing = tabLayoutCustom.getTabAt(
            if (isRequest) 1 else 0)
        if (tabFollowing != null) {
            //get tab layout
            val vg = tabLayoutCustom.getChildAt(0) as ViewGroup
            val vgTab = vg.getChildAt(tabFollowing.position) as LinearLayout
            val tabTextView = vgTab.getChildAt(1) as TextView

            //set text bold for selected tab
            tabTextView.setTypeface(tabTextView.typeface, Typeface.BOLD)

            // select the initial tab
            tabFollowing.select()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's home button goes through onBackPressed so the push-notification
                // path applies there too.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        if (isFromPushNotification) {
            // Coming from a push, back clears the task, opens LandingPageAct with load_type 122
            // and finishes every activity in this affinity.
            val intent = Intent(this, LandingPageAct::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("load_type", 122)
            startActivity(intent)
            finishAffinity()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Supplies the single layout used for both the spinner items and its dropdown rows.
     */
    fun getAdapterItemLayout(): Int {
        return R.layout.item_spinner_epustaka_list
    }

}
