package mam.reader.ilibrary.profile

import com.zalvivio.core.utils.clearGlideCache

/** Clears the Glide cache, then the shelf table. */
suspend fun logoutClearCaches(activity: ProfileEditAct) {
    // Glide runs first, so a failure in it leaves the shelf table untouched.
    clearGlideCache(activity)
    activity.shelfViewModel.cleanShelfTable()
}
