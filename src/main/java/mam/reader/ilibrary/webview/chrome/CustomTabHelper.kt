package mam.reader.ilibrary.webview.chrome

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Picks the browser app that should open a web link: the user's default browser when one is set,
 * otherwise the first installed app that can view the link; null when no app can open it.
 */
class CustomTabHelper {

    fun getPackageNameToUse(context: Context, url: String): String? {
        val pm = context.packageManager
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val defaultInfo = pm.resolveActivity(activityIntent, PackageManager.MATCH_DEFAULT_ONLY)
        val defaultPackage = defaultInfo?.activityInfo?.packageName
        val handlers = pm.queryIntentActivities(activityIntent, 0).map { it.activityInfo.packageName }
        return when {
            defaultPackage != null && defaultPackage in handlers -> defaultPackage
            handlers.isNotEmpty() -> handlers.first()
            else -> null
        }
    }
}
