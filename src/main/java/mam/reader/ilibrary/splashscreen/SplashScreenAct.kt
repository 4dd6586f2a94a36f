/*
 * Splash activity that decides where the app starts: the intro, the landing page or the offline
 * shelf. Setup registers a Play in-app update listener, re-sends a stored alarm flag, subscribes
 * to app events through the compositeDisposable and observes the DLS view model. The first
 * connectivity callback after onStart sets connectionStatus. When online, the app checks Remote
 * Config and Play for an update and then calls redirectHome. When offline, it goes to the offline
 * shelf. redirectHome either refreshes the token through goToEdoo, whose result returns as a
 * "TokenRefreshed" event, or calls checkMDLS, whose result returns as a "check_dls_udp" event.
 * Every path ends in an activity start followed by finishAffinity.
 */
package mam.reader.ilibrary.splashscreen

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.model.BaseErrorApi
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.utils.toast
import com.zalvivio.core.utils.connectivity.base.ConnectivityProvider
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.api.ApiAuthCentralizedRepository
import com.zalvivio.ilibrarycore.model.CheckEmailModel
import com.zalvivio.ilibrarycore.model.DLSModel
import com.zalvivio.ilibrarycore.model.LoginSwitchModel
import com.zalvivio.ilibrarycore.token.HandleTokenExpired
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zennorex.resourcelib.databinding.ActivitySplashScreenBinding
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.GlobalApp
import mam.reader.ilibrary.dialog.BottomSheetFragment
import mam.reader.ilibrary.dialog.BottomSheetInputPassword
import mam.reader.ilibrary.dialog.BottomSheetOutOfDLSSignal
import mam.reader.ilibrary.dls.checkMDLS
import mam.reader.ilibrary.dls.clearDLSPreference
import mam.reader.ilibrary.dls.isOnDLSMode
import mam.reader.ilibrary.dls.loginSwitch
import mam.reader.ilibrary.dls.reloadApp
import mam.reader.ilibrary.dls.saveBaseUrlHost
import mam.reader.ilibrary.dls.saveLoginSwitchData
import mam.reader.ilibrary.dls.setDLSPreference
import mam.reader.ilibrary.dls.switchBaseUrl
import mam.reader.ilibrary.dls.switchToCloudMode
import mam.reader.ilibrary.dls.viewmodel.DLSViewModel
import mam.reader.ilibrary.intro.IntroAct
import mam.reader.ilibrary.landing.LandingPageAct
import mam.reader.ilibrary.shelf.ShelfAct
import mam.reader.ilibrary.util.IdlingResources
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

/**
 * The annotation only suppresses lint's warning about a custom splash activity.
 */
@SuppressLint("CustomSplashScreen")
class SplashScreenAct : BaseBindingActivity(),
    ConnectivityProvider.ConnectivityStateListener {

    /**
     * Built by the shared ViewModelFactory; getResponse observes its responseDLS LiveData for
     * login-switch and email-check results.
     */
    private val dlsViewModel: DLSViewModel by viewModels { ViewModelFactory.getInstance() }

    private var adsId = ""

    /**
     * Dismissed and cleared on the first connectivity callback in onStateChange.
     */
    private var bottomSheet: BottomSheetFragment? = null

    /**
     * Lazily created from the application context on first use, which is the addListener call in
     * onStart.
     */
    private val provider: ConnectivityProvider by lazy {
        ConnectivityProvider.createProvider(applicationContext)
    }

    // 1 = online, 2 = offline
    private var connectionStatus = 2

    /**
     * Inflated by the delegate; setLayout hands its root to the base activity.
     */
    private val binding: ActivitySplashScreenBinding by viewBinding(CreateMethod.INFLATE)
    /**
     * Assigned in initFirebaseAndForceUpdate during setupUI; inAppUpdateOptions and onDestroy
     * depend on that having run first.
     */
    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * checkForceAppUpdate reads Remote Config only when this is non-null.
     */
    private var firebaseApp: FirebaseApp? = null

    /**
     * Holds the event subscription made in initNotify; onDestroy clears it so no events reach a
     * destroyed activity.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun setLayout(): View {
        return binding.root
    }

    /**
     * The calls register listeners and observers but start no navigation themselves; navigation
     * begins only when onStateChange gets its first connectivity state.
     */
    override fun setupUI(savedInstanceState: Bundle?) {
        transparentStatusBar()
        initFirebaseAndForceUpdate()
        validateAlarm()
        initNotify()
        getResponse()
    }

    /**
     * This prepares Firebase and the update manager only; the update check itself runs later from
     * startApp, once the first state is online.
     */
    private fun initFirebaseAndForceUpdate() {
        firebaseApp = FirebaseApp.initializeApp(this)
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // Completes a downloaded flexible update and then unregisters itself, so it acts on only
        // the first DOWNLOADED state.
        listener = InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateManager.completeUpdate()
                appUpdateManager.unregisterListener(listener)
            }
        }
        appUpdateManager.registerListener(listener)
    }

    private fun checkForceAppUpdate() {
        if (firebaseApp != null) {
            val remoteConfig = FirebaseRemoteConfig.getInstance(firebaseApp!!)
            // Defaults from the XML resource give getBoolean a value even before any fetch has
            // succeeded.
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            // A failed fetch still continues to the update check with the previously active or
            // default value. fetchAndActivate is not awaited, so getBoolean may still
            // return the previously active or default value.
            remoteConfig.fetch(60L).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    remoteConfig.fetchAndActivate()
                    // This flag selects IMMEDIATE when true and FLEXIBLE when false in
                    // inAppUpdateOptions.
                    val versionRequired = remoteConfig.getBoolean("force_update_required")
                    inAppUpdateOptions(versionRequired)
                } else {
                    inAppUpdateOptions(remoteConfig.getBoolean("force_update_required"))
                }
            }
        } else {
            toast(this, "FirebaseApp is null")
        }
    }

    /**
     * Asks Play for update info. Every outcome other than a forced update ends in redirectHome. A
     * forced update closes this task instead.
     */
    private fun inAppUpdateOptions(versionRequired: Boolean) {
        appUpdateManager.appUpdateInfo.apply {
            addOnSuccessListener {
                if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (versionRequired) {
                        appUpdateManager.startUpdateFlowForResult(
                            it,
                            AppUpdateType.IMMEDIATE,
                            this@SplashScreenAct,
                            999
                        )
                        // The task is closed right after the immediate flow starts, so startup
                        // does not continue from this activity.
                        finishAffinity()
                    } else {
                        appUpdateManager.startUpdateFlowForResult(
                            it,
                            AppUpdateType.FLEXIBLE,
                            this@SplashScreenAct,
                            999
                        )
                        // A flexible update downloads while the app is in use (the listener
                        // installs it once downloaded), so the user goes on into the app.
                        redirectHome()
                    }
                } else {
                    // No update available leads straight into the app.
                    redirectHome()
                }
            }
            // A failed update-info query is only logged and never blocks startup.
            addOnFailureListener {
                Log.e("APP_UPDATE_INFO", "ERROR: ${it.message}")
                redirectHome()
            }
        }
    }

    /**
     * Sets or clears the given bits in the window flags. For example, with flags 6, bits 4 and on
     * false, the result is 6 and inv(4) = 2.
     */
    private fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
        val window = activity.window
        val layoutParams = window.attributes
        if (on) {
            layoutParams.flags = layoutParams.flags or bits
        } else {
            layoutParams.flags = layoutParams.flags and bits.inv()
        }
        // Writing the attributes back is what makes the window apply the changed flags.
        window.attributes = layoutParams
    }

    /**
     * The translucent flag is cleared because it would override statusBarColor. The layout flags
     * let content draw behind the status bar.
     */
    private fun transparentStatusBar() {
        setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
    }

    /**
     * Clearing the disposables first stops event handlers from running during teardown. This also
     * requires setupUI to have set the update listener.
     */
    override fun onDestroy() {
        compositeDisposable.clear()
        appUpdateManager.unregisterListener(listener)
        super.onDestroy()
    }

    /**
     * Re-sends a stored true alarm flag on the event bus under the same key; a false or missing
     * flag sends nothing.
     */
    private fun validateAlarm() {
        val isAlarmActive = PreferenceManager.getInstance().getBool("alarm_is_active", false)
        if (isAlarmActive) {
            sendNotify("alarm_is_active", true)
        }
    }

    private fun startApp() {
        checkForceAppUpdate()
    }

    /**
     * Handles results of loginSwitch and the email check by code. Codes -2 and 0 both reset to
     * cloud mode and reload; 55, 66 and 201 are handled below; any other code is ignored.
     */
    private fun getResponse() {
        dlsViewModel.responseDLS.observe(
            this
        ) {
            log("DLS LOGIN_SWITCH", it.toString())
            // Cleared on every response, so a password stored by inputPasswordDialog is not kept
            // past the next result.
            PreferenceManager.getInstance().putString("dls_password", "")
            when (it.code) {
                -2 -> {
                    clearDLSPreference()
                    switchToCloudMode()
                    // For codes -2 and 0 the response is expected to be a message String.
                    toast(this, it.response as String)
                    reloadApp(this)
                }

                0 -> {
                    clearDLSPreference()
                    switchToCloudMode()
                    toast(this, it.response as String)
                    reloadApp(this)
                }

                // An error body only switches the base URL. Otherwise the login-switch data is
                // saved and goToEdoo continues the startup.
                55 -> {
                    if (it.response is BaseErrorApi) {
                        switchBaseUrl()
                    } else {
                        saveLoginSwitchData(it.response as LoginSwitchModel)
                        goToEdoo()
                    }
                }

                66 -> {
                    // A registered email goes straight to loginSwitch. Otherwise the base URL is
                    // switched and the password sheet is shown, which calls loginSwitch itself.
                    if ((it.response as CheckEmailModel).data?.attributes?.registered!!)
                        loginSwitch(dlsViewModel)
                    else {
                        switchBaseUrl()
                        inputPasswordDialog()
                    }
                }

                // Signs the user out, restores both base URL hosts from AppConfig and sends the
                // user to the intro.
                201 -> {
                    toast(this, "Please confirm your email.")

                    PreferenceManager.getInstance().getInt("network_mode", 1)

                    GlobalApp.getInstance()?.googleSignOut()
                    switchBaseUrl()
                    PreferenceManager.getInstance()
                        .putString("base_url_host", AppConfig.baseUrl)
                    PreferenceManager.getInstance()
                        .putString("base_url_host_new", AppConfig.newBaseUrl)
                    goToIntro()
                }
            }
        }
    }

    /**
     * redirectHome sets this before calling checkMDLS. The "check_dls_udp" handler acts only while
     * it is true and resets it, so only one result is handled per check.
     */
    private var isCheckingDLS = false
    private lateinit var listener: InstallStateUpdatedListener
    /**
     * Makes onStateChange act only on the first callback. showDialogNotInternet sets it back to
     * false, so after an offline start a later change is handled again.
     */
    private var firstLoad = false
    /**
     * Guards goToOfflineShelf against starting ShelfAct twice when more than one event leads
     * there.
     */
    private var isLaunching = false

    private fun initNotify() {
        getNotify(compositeDisposable) {
            when (it.TAG) {
                "IsNetworkResolved" -> {
                    // Only a false state acts here: it goes to the offline shelf with isTimeout
                    // set, which skips the 2 second wait.
                    IdlingResources.decrement()
                    val state = it.response as Boolean
                    if (!state) {
                        goToOfflineShelf(true)
                    }
                }
                "check_dls_udp" -> {
                    if (isCheckingDLS) {
                        isCheckingDLS = false
                        val intent = it.response as Intent
                        // The first action means an online user sees a sheet leading back to cloud
                        // mode and the intro, while an offline user goes to the offline shelf.
                        if (intent.action == "com.zalvivio.ilibrarycore.raono_dls") {
                            if (connectionStatus == 1) {
                                // The sheet is only shown while resumed; if the activity is not
                                // resumed the sheet is shown once it resumes.
                                val bsOOD =
                                    BottomSheetOutOfDLSSignal.newInstance(getString(R.string.label_mdls_disconnected), getString(
                                        R.string.diverted_to_regular
                                    ), getString(R.string.understand))
                                // Not cancelable, so leaving the splash requires tapping the
                                // sheet's button.
                                bsOOD.isCancelable = false
                                bsOOD.setListener(object : BottomSheetOutOfDLSSignal.OnClickListener{
                                    override fun onYes() {
                                        bsOOD.dismiss()
                                        GlobalApp.getInstance()?.googleSignOut()
                                        clearDLSPreference()
                                        switchToCloudMode()
                                        saveBaseUrlHost()
                                        goToIntro()
                                    }

                                })
                                lifecycleScope.launchWhenResumed {
                                    bsOOD.show(supportFragmentManager, bsOOD.tag)
                                }

                            } else {
                                goToOfflineShelf()
                            }
                        } else if (intent.action == "com.zalvivio.ilibrarycore.ono_dls") {
                            // The "response" extra is JSON parsed into a DLSModel.
                            val strResponse = intent.extras!!.getString("response").toString()
                            val response : DLSModel = Gson().fromJson(strResponse,object : TypeToken<DLSModel>() {}.type)
                            // Meta code 200 saves the DLS preferences and continues through
                            // goToEdoo after 500 ms. Any other code resets to cloud mode and the
                            // intro when online, or goes to the offline shelf when offline.
                            if (response.meta.code == 200) {
                                lifecycleScope.launch {
                                    setDLSPreference(response)
                                    delay(500)
                                    goToEdoo()
                                }
                            } else {
                                if (connectionStatus == 1) {
                                    GlobalApp.getInstance()?.googleSignOut()
                                    clearDLSPreference()
                                    switchToCloudMode()
                                    saveBaseUrlHost()
                                    goToIntro()
                                } else {
                                    goToOfflineShelf()
                                }
                            }
                        }
                    }
                }
                "TokenRefreshed" -> {
                    // Pairs with the increment made in goToEdoo before the token refresh.
                    IdlingResources.decrement()
                    val state = it.response as Boolean
                    log("REFRESHLOGIN", state.toString())
                    // Both branches sign out of Google. A true result then picks the screen from
                    // the stored token in intentAct, and a false result goes to the intro.
                    if (it.response as Boolean) {
                        GlobalApp.getInstance()?.googleSignOut()
                        intentAct()
                    } else{
                        GlobalApp.getInstance()?.googleSignOut()
                        goToIntro()
                    }
                }
            }
        }
    }

    /**
     * After 500 ms, a non-empty stored token opens the landing page; a null or empty token opens
     * the intro.
     */
    private fun intentAct() {
        lifecycleScope.launch {
            delay(500L)
            val token = PreferenceManager.getInstance().getString("token", "")
            if (!token.isNullOrEmpty())
                goToLandingPage()
            else
                goToIntro()
        }
    }

    /**
     * Runs on the IO dispatcher. Only the case of online and not in DLS mode goes to goToEdoo.
     * Online in DLS mode and every offline case call checkMDLS, with isCheckingDLS set first so
     * its result is accepted.
     */
    fun redirectHome() {
        lifecycleScope.launch(Dispatchers.IO) {
            if (connectionStatus == 1) {
                if (!isOnDLSMode()) {
                    goToEdoo()
                } else {
                    isCheckingDLS = true
                    checkMDLS(this@SplashScreenAct)
                }
            } else {
                isCheckingDLS = true
                checkMDLS(this@SplashScreenAct)
            }
        }
    }

    /**
     * Online with a stored user id refreshes the token, and the result arrives as
     * "TokenRefreshed". Online without a user id decides by token in intentAct. Offline goes to
     * the offline shelf.
     */
    fun goToEdoo() {
        if (connectionStatus == 1) {
            val userId = PreferenceManager.getInstance().getString("user_id", "")
            if (userId!!.isNotEmpty()) {
                IdlingResources.increment()
                val handlerToken = HandleTokenExpired()
                handlerToken.refreshToken(true, ApiAuthCentralizedRepository(AppConfig.baseAuth))
            } else {
                intentAct()
            }
        } else {
            goToOfflineShelf()
        }
    }

    /**
     * finishAffinity removes this activity and those below it in the task, so Back cannot return
     * to the splash.
     */
    fun goToIntro() {
        startActivity(Intent(this, IntroAct::class.java))
        finishAffinity()
    }

    private fun goToLandingPage() {
        val intent = Intent(this, LandingPageAct::class.java)
        intent.putExtra("load_type", 122)
        startActivity(intent)
        finishAffinity()
    }

    /**
     * In DLS mode this shows a non-cancelable sheet whose button clears DLS settings and reloads
     * the app. Otherwise it opens ShelfAct in offline mode after 2 seconds, or immediately when
     * isTimeout is true.
     */
    private fun goToOfflineShelf(isTimeout: Boolean = false) {
        // Runs in the activity's lifecycle scope, so the work here is cancelled
        // when the activity is destroyed.
        lifecycleScope.launch {
            if (isOnDLSMode()) {
                val bsOOD =
                    BottomSheetOutOfDLSSignal.newInstance(getString(R.string.label_mdls_disconnected), getString(
                        R.string.diverted_to_regular
                    ), getString(R.string.understand))
                bsOOD.isCancelable = false
                bsOOD.setListener(object : BottomSheetOutOfDLSSignal.OnClickListener{
                    override fun onYes() {
                        clearDLSPreference()
                        switchToCloudMode()
                        saveBaseUrlHost()
                        reloadApp(this@SplashScreenAct)
                    }

                })
                bsOOD.show(supportFragmentManager, bsOOD.tag)
            } else {
                // A second call returns here, so ShelfAct is started at most once per activity.
                if (isLaunching) return@launch
                isLaunching = true
                if (!isTimeout)
                    delay(2.toDuration(DurationUnit.SECONDS))

                startActivity(Intent(this@SplashScreenAct, ShelfAct::class.java).apply {
                    putExtra("extra-offline-mode", true)
                })
                finishAffinity()
            }
        }
    }

    /**
     * Resets firstLoad so a later connectivity callback runs onStateChange's branch again, then
     * heads to the offline shelf.
     */
    private fun showDialogNotInternet() {
        firstLoad = false
        goToOfflineShelf()
    }

    /**
     * A confirmed password is stored and sent through loginSwitch, whose result returns to
     * getResponse. Cancel only dismisses the sheet and leaves the splash waiting.
     */
    private fun inputPasswordDialog() {
        val bs = BottomSheetInputPassword()
        bs.setListener(object : BottomSheetInputPassword.OnClickListener {
            override fun onYes(value: String) {
                bs.dismiss()
                PreferenceManager.getInstance().putString("dls_password", value)
                switchBaseUrl()
                loginSwitch(dlsViewModel)
            }

            override fun onCancel() {
                bs.dismiss()
            }
        })
        bs.show(supportFragmentManager, bs.tag)
    }

    /**
     * Registered in onStart and removed in onStop, so connectivity callbacks reach this activity
     * only while it is started.
     */
    override fun onStart() {
        super.onStart()
        provider.addListener(this)
    }

    override fun onStop() {
        super.onStop()
        provider.removeListener(this)
    }

    /**
     * Only the first callback after firstLoad was last cleared picks the online or offline path.
     */
    override fun onStateChange(state: ConnectivityProvider.NetworkState) {
        if (!firstLoad) {
            firstLoad = true
            bottomSheet?.dismiss()
            bottomSheet = null
            val hasConnection = hasInternet(state)
            if (hasConnection) {
                connectionStatus = 1
                startApp()
            } else {
                connectionStatus = 2
                showDialogNotInternet()
            }
        }
    }

    /**
     * Any state other than ConnectedState counts as offline; a ConnectedState returns its own
     * hasInternet flag.
     */
    private fun hasInternet(state: ConnectivityProvider.NetworkState): Boolean {
        (state as? ConnectivityProvider.NetworkState.ConnectedState)?.let {
            return it.hasInternet
        }
        return false
    }

    override fun statusBarColor(): Int {
        return 0
    }
}
