/*
 * Suspending step that hands off to the activity's clearInternalFiles and adds no logic of its
 * own.
 */
package mam.reader.ilibrary.profile

suspend fun logoutClearInternalFiles(activity: ProfileEditAct) {
    activity.clearInternalFiles()
}
