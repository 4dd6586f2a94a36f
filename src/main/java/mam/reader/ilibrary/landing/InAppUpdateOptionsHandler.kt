/*
 * Reacts to an AppUpdateInfo result by starting an in-app update through the landing activity's
 * appUpdateManager when one is available, picking the immediate or flexible flow by forceUpdate,
 * and otherwise only logging a localized message.
 */
package mam.reader.ilibrary.landing

import com.zalvivio.core.utils.log
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

import mam.reader.elibraryuhafiz.R

internal class InAppUpdateOptionsHandler(
    private val forceUpdate: Boolean,
    private val activity: LandingPageAct
) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        val isUpdateAvail = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
        if (isUpdateAvail) {
            // Forced updates use the immediate flow; otherwise the flexible flow is requested,
            // both with the activity's requestCodeForUpdate.
            if (forceUpdate) {
                activity.appUpdateManager.startUpdateFlowForResult(
                    info,
                    AppUpdateType.IMMEDIATE,
                    activity,
                    activity.requestCodeForUpdate
                )
                // Only the forced branch finishes the activity, right after the flow is requested.
                activity.finish()
            } else {
                activity.appUpdateManager.startUpdateFlowForResult(
                    info,
                    AppUpdateType.FLEXIBLE,
                    activity,
                    activity.requestCodeForUpdate
                )
            }
        } else {
            val message = activity.getString(R.string.label_not_update_version)
            log("app update", message)
        }
    }
}
