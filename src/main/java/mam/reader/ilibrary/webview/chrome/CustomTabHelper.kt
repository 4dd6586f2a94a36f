/*
 * Picks the browser package for a link in three steps. It resolves the default handler of an
 * ACTION_VIEW intent, lists every handler, and keeps those that also resolve the Custom Tabs
 * service action; OpenBrowserHelper reads the result and these constants.
 */
package mam.reader.ilibrary.webview.chrome

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Finds a browser that can show Custom Tabs: a package that handles a plain web link and also
 * offers the Custom Tabs service. The user's default browser wins when it qualifies.
 */
class CustomTabHelper {

    fun getPackageNameToUse(context: Context, url: String): String? {
        val pm = context.packageManager
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val defaultHandler = pm.resolveActivity(activityIntent, 0)?.activityInfo?.packageName

        // MATCH_ALL lists every handler, not only the default ones, and the list order decides the
        // fallback. For example, with handlers [A, B] where A is the default but only B resolves
        // the service, the result is B.
        val supporting = pm.queryIntentActivities(activityIntent, PackageManager.MATCH_ALL)
            .map { it.activityInfo.packageName }
            .filter { packageName ->
                val serviceIntent = Intent(ACTION_CUSTOM_TABS_CONNECTION).setPackage(packageName)
                pm.resolveService(serviceIntent, 0) != null
            }

        return when {
            supporting.isEmpty() -> null
            // The default is taken only if it also offers the service; a null default falls
            // through to the first supporting package.
            defaultHandler != null && defaultHandler in supporting -> defaultHandler
            else -> supporting.first()
        }
    }

    companion object {
        const val ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService"
        const val EXTRA_CUSTOM_TABS_SESSION = "android.support.customtabs.extra.SESSION"
        const val EXTRA_CUSTOM_TABS_TITLE_VISIBILITY = "android.support.customtabs.extra.TITLE_VISIBILITY"
    }
}
