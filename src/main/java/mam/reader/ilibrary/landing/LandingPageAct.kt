package mam.reader.ilibrary.landing

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zalvivio.core.view.BaseBindingActivity

/**
 * The main screen after sign-in (load_type 121 after a login, 122 from the splash). Rebuilt from
 * the pieces that survive in this package: it owns the Play update manager that
 * InAppUpdateOptionsHandler drives with requestCodeForUpdate.
 */
class LandingPageAct : BaseBindingActivity() {

    lateinit var appUpdateManager: AppUpdateManager
    val requestCodeForUpdate = 1001

    override fun setLayout(): View = FrameLayout(this)

    override fun statusBarColor(): Int = 0

    override fun setupUI(savedInstanceState: Bundle?) {
        appUpdateManager = AppUpdateManagerFactory.create(this)
        val forceUpdate = FirebaseRemoteConfig.getInstance().getBoolean("force_update_required")
        appUpdateManager.appUpdateInfo.addOnSuccessListener(InAppUpdateOptionsHandler(forceUpdate, this))
    }
}
