package mam.reader.ilibrary.webview.chrome

import android.content.Context
import android.content.Intent
import android.net.Uri
import mam.reader.ilibrary.webview.WebViewAct

/**
 * Opens url as soon as it is constructed: in the browser app CustomTabHelper picks, or, when no
 * installed app can open the link, in the in-app WebViewAct with title as its toolbar title.
 * Works from any Context (a new task is started).
 */
class OpenBrowserHelper(context: Context, url: String?, title: String) {

    init {
        val packageName = CustomTabHelper().getPackageNameToUse(context, url.orEmpty())
        val intent = if (packageName != null) {
            Intent(Intent.ACTION_VIEW, Uri.parse(url.orEmpty())).setPackage(packageName)
        } else {
            Intent(context, WebViewAct::class.java)
                .putExtra("title", title)
                .putExtra("url", url)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
