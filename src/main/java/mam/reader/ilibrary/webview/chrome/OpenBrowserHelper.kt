/*
 * Builds one launch intent per construction, chosen by CustomTabHelper's package lookup, and
 * starts it at once.
 */
package mam.reader.ilibrary.webview.chrome

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import mam.reader.ilibrary.webview.WebViewAct

/**
 * Opens a link as soon as it is constructed: in a Custom Tab when a browser supports them,
 * otherwise in the in-app WebViewAct with the given title. Works from any context; a
 * non-activity context starts the screen in a new task.
 */
class OpenBrowserHelper(context: Context, url: String, title: String) {

    init {
        val packageName = CustomTabHelper().getPackageNameToUse(context, url)
        // A non-null package means a Custom Tabs browser exists, so the view intent is pinned to
        // that package.
        val intent = if (packageName != null) {
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                setPackage(packageName)
                // A Custom Tabs intent carries a session extra (none here) and asks for the page
                // title in the toolbar.
                putExtras(Bundle().apply {
                    putBinder(CustomTabHelper.EXTRA_CUSTOM_TABS_SESSION, null)
                })
                putExtra(CustomTabHelper.EXTRA_CUSTOM_TABS_TITLE_VISIBILITY, 1)
            }
        } else {
            // With no supporting browser, the link and title go to WebViewAct as its url and title
            // extras.
            Intent(context, WebViewAct::class.java)
                .putExtra("title", title)
                .putExtra("url", url)
        }
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only then.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
