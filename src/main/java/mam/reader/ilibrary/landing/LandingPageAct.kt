/*
 * setupUI builds the tabs, subscribes to notify events and registers three observers. It then
 * fires three requests told apart by code (4 menu, 1 session, 2 token) and starts the Play update
 * check. Switching tabs is one fragment transaction that shows one tab and caps the others at
 * STARTED. The welcome path is driven by events: a notify event carrying the profile is checked
 * against an in-memory flag and a stored preference before a sheet or dialog appears.
 */
package mam.reader.ilibrary.landing

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.ProfileModel
import io.reactivex.disposables.CompositeDisposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityLandingPageBinding
import mam.reader.ilibrary.dialog.BottomSheetWelcomeGuest
import mam.reader.ilibrary.dialog.WelcomeDialog
import mam.reader.ilibrary.landing.fragment.HomePageFragment
import mam.reader.ilibrary.landing.fragment.ProfileFragment
import mam.reader.ilibrary.landing.fragment.TimelineFragment
import mam.reader.ilibrary.landing.viewmodel.LandingViewModel
import mam.reader.ilibrary.splashscreen.viewmodel.ProvisioningViewModel
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

/**
 * The main screen after sign-in (load_type 121 after a login, 122 from the splash, 123 from a
 * SCHOOL_JOIN push). Rebuilt from the pieces that survive in this package: it hosts the home,
 * timeline and profile tabs, owns the Play update manager that InAppUpdateOptionsHandler drives
 * with requestCodeForUpdate, loads the account menu (MenuResponseHandler), reports the app session
 * (SessionResponseHandler), sends the stored FCM token (UpdateTokenResponseHandler) and shows the
 * welcome dialog once when the profile tab announces the loaded profile.
 */
class LandingPageAct : BaseBindingActivity() {

    /**
     * Assigned in setupUI just before the update listener is attached; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appUpdateManager: AppUpdateManager
    val requestCodeForUpdate = 1001

    private val binding: ActivityLandingPageBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * The screen's own LandingViewModel from Koin, not the one ViewModelFactory shares with the
     * tabs: the token update answers with code 2, which the home tabs use on the shared response
     * for their audio list.
     */
    private val landingViewModel: LandingViewModel by viewModel()
    /**
     * Used only for the session request, answered with code 1.
     */
    private val provisioningViewModel: ProvisioningViewModel by viewModels { ViewModelFactory.getInstance() }

    private val compositeDisposable = CompositeDisposable()

    private lateinit var homePageFragment: Fragment
    private lateinit var timelineFragment: Fragment
    private lateinit var profileFragment: Fragment

    /**
     * Any value other than 123, including the default 0, opens the home tab.
     */
    private var loadType = 0
    /**
     * Guards only this activity instance; after re-creation it is false again, and just the stored
     * preference blocks a repeat.
     */
    private var welcomeShown = false

    override fun setLayout(): View = binding.root

    override fun statusBarColor(): Int = 0

    override fun setupUI(savedInstanceState: Bundle?) {
        // Read first, because initTabs uses it to choose the initial tab.
        loadType = intent.getIntExtra("load_type", 0)

        initTabs(savedInstanceState)
        initNotify()
        getResponse()

        // Code 4 keeps the menu answer apart from the token update's code 2 on the same view
        // model.
        landingViewModel.getMenuList(4)
        sendSession()
        updateFcmToken()

        appUpdateManager = AppUpdateManagerFactory.create(this)
        // Remote Config returns the last activated value; with none activated and no default set,
        // getBoolean gives false.
        val forceUpdate = FirebaseRemoteConfig.getInstance().getBoolean("force_update_required")
        // The handler runs only when the update info is fetched successfully; on failure no update
        // prompt appears.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(InAppUpdateOptionsHandler(forceUpdate, this))
    }

    /**
     * The three tabs live in one container and are shown or hidden, so each keeps its state while
     * another tab is open; only the open tab is resumed, so a tab's onResume work runs when it is
     * opened. After a re-creation the fragment manager has them already.
     */
    private fun initTabs(savedInstanceState: Bundle?) {
        val fm = supportFragmentManager
        if (savedInstanceState == null) {
            homePageFragment = HomePageFragment.newInstance()
            timelineFragment = TimelineFragment.newInstance()
            profileFragment = ProfileFragment.newInstance()
            // commitNow makes sure all three fragments exist before the selectedItemId assignment
            // below triggers showTab's own transaction. Home is added last and without a cap, so
            // it is the visible, resumed tab.
            fm.beginTransaction()
                .add(R.id.fl_landing_container, profileFragment, TAG_PROFILE).hide(profileFragment)
                .setMaxLifecycle(profileFragment, Lifecycle.State.STARTED)
                .add(R.id.fl_landing_container, timelineFragment, TAG_TIMELINE).hide(timelineFragment)
                .setMaxLifecycle(timelineFragment, Lifecycle.State.STARTED)
                .add(R.id.fl_landing_container, homePageFragment, TAG_HOME)
                .commitNow()
        } else {
            // The tags are restored by the fragment manager; a missing one throws here.
            homePageFragment = fm.findFragmentByTag(TAG_HOME)!!
            timelineFragment = fm.findFragmentByTag(TAG_TIMELINE)!!
            profileFragment = fm.findFragmentByTag(TAG_PROFILE)!!
        }

        binding.bnvLanding.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.menu_landing_home -> showTab(homePageFragment)
                R.id.menu_landing_timeline -> showTab(timelineFragment)
                R.id.menu_landing_profile -> showTab(profileFragment)
                else -> return@setOnItemSelectedListener false
            }
            // Returning true marks the item as selected; an unknown item returns false and the
            // selection stays where it was.
            true
        }

        // A SCHOOL_JOIN push opens the profile tab, where joining a school is handled. After a
        // re-creation the fragment manager and the navigation view restore the open tab.
        if (savedInstanceState == null) {
            // Setting the id fires the listener above, which calls showTab. For example, load_type
            // 123 opens profile, while 121 or 122 opens home.
            binding.bnvLanding.selectedItemId =
                if (loadType == 123) R.id.menu_landing_profile else R.id.menu_landing_home
        }
    }

    private fun showTab(fragment: Fragment) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        // Fragment equality is identity, so exactly one tab is shown and resumed, and the other
        // two are hidden and held at STARTED.
        listOf(homePageFragment, timelineFragment, profileFragment).forEach {
            if (it == fragment) {
                transaction.show(it).setMaxLifecycle(it, Lifecycle.State.RESUMED)
            } else {
                transaction.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED)
            }
        }
        // commit is asynchronous, so the switch takes effect on a later main-thread pass.
        transaction.commit()
    }

    private fun getResponse() {
        observe(landingViewModel.responseMenuList, MenuResponseHandler)
        observe(provisioningViewModel.response, SessionResponseHandler)
        observe(landingViewModel.response, UpdateTokenResponseHandler)
    }

    /**
     * The handlers are single objects, and a LiveData ties one observer to one lifecycle: each
     * screen observes through an Observer of its own, so a second landing can observe the view
     * models that ViewModelFactory shares process-wide.
     */
    private fun <T> observe(data: LiveData<T>, handler: (T) -> Unit) =
        data.observe(this, object : Observer<T> {
            override fun onChanged(value: T) = handler(value)
        })

    private fun sendSession() {
        // The session body is built from the package name and the device's model and OS release.
        val body = JsonObject()
        body.addProperty("app_id", packageName)
        body.addProperty("platform", "android")
        body.addProperty("device", Build.MODEL)
        body.addProperty("os_version", Build.VERSION.RELEASE)
        // Code 1 is the code SessionResponseHandler receives for this request.
        provisioningViewModel.session(1, body)
    }

    /**
     * The token saved by the messaging service is sent so pushes reach this account; nothing is
     * sent before the service has received one.
     */
    private fun updateFcmToken() {
        // An empty default and the isNullOrEmpty check treat a missing and a blank token alike.
        val token = PreferenceManager.getInstance().getString("notification_token", "")
        if (!token.isNullOrEmpty()) {
            val body = JsonObject()
            body.addProperty("fcm_token", token)
            landingViewModel.updateFcmToken(2, body)
        }
    }

    private fun initNotify() {
        getNotify(compositeDisposable) {
            // Only this tag is handled; the event must carry a ProfileModel, and any other tag is
            // ignored.
            when (it.TAG) {
                "ShowDialogWelcome" -> showWelcome(it.response as ProfileModel)
            }
        }
    }

    /**
     * Shown once per install (until save_welcome_dialog is set by closing it). Guests (role 301)
     * get the guest sheet; members get the dialog with their school's, else their organization's,
     * logo and name.
     */
    private fun showWelcome(profile: ProfileModel) {
        val pref = PreferenceManager.getInstance()
        // Both the in-memory flag and the stored preference must be clear for anything to appear.
        if (welcomeShown || pref.getBool("save_welcome_dialog", false)) return
        // Set before showing, so a second event arriving while the first is open does not stack
        // another dialog.
        welcomeShown = true

        // A missing role_code reads as 0, which takes the member branch.
        if (pref.getInt("role_code", 0) == 301) {
            val bottomSheet = BottomSheetWelcomeGuest.newInstance(
                getString(R.string.label_welcome),
                getString(R.string.label_welcome_desc),
                getString(R.string.label_close)
            )
            bottomSheet.setListener(GuestWelcomeCloseListener(bottomSheet))
            // With cancelling off, back presses and outside taps do not close the sheet; only its
            // button and listener do.
            bottomSheet.isCancelable = false
            bottomSheet.show(supportFragmentManager, bottomSheet.tag)
        } else {
            // The school is preferred; without one, a null organization passes null logo and title
            // to the dialog.
            val school = profile.data.school
            if (school != null) {
                WelcomeDialog(this)
                    .setDialogBodyBackground(school.logoUrl)
                    .setDialogTitle(school.organizationName)
                    .setDialogMessage(null)
                    .setPositiveButtonClick(WelcomeDialogClosureOne())
                    .show()
            } else {
                WelcomeDialog(this)
                    .setDialogBodyBackground(profile.data.organization?.logoUrl)
                    .setDialogTitle(profile.data.organization?.organizationName)
                    .setDialogMessage(null)
                    .setPositiveButtonClick(WelcomeDialogClosureTwo())
                    .show()
            }
        }
    }

    override fun onDestroy() {
        // Stops the notify subscription so showWelcome can no longer run on a destroyed screen.
        compositeDisposable.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * These tags are what lets initTabs find the fragments again after re-creation.
         */
        private const val TAG_HOME = "landing_home"
        private const val TAG_TIMELINE = "landing_timeline"
        private const val TAG_PROFILE = "landing_profile"
    }
}
