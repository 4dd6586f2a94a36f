/*
 * Keeps a progress bar in step with page loading and hosts the full-screen view that a page video
 * asks for. onShowCustomView stores the view and its callback and adds the view to a container.
 * onHideCustomView removes it and reports back through the stored callback. At most one such view
 * is held at a time.
 */
package com.zalvivio.core.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * Shows the page's load progress on the progress bar (hidden once loaded) and lets page videos
 * go full screen: the full-screen view is put over fullscreenContainer, or over the whole window
 * when there is none.
 */
class CustomWebChromeClient(
    private val activity: Activity,
    private val progressBar: ProgressBar,
    private val fullscreenContainer: ViewGroup?,
) : WebChromeClient() {

    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        progressBar.progress = newProgress
        progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        // A null view, or a second request while one is shown, is refused at once by telling the
        // page the view is hidden.
        if (view == null || customView != null) {
            callback?.onCustomViewHidden()
            return
        }
        customView = view
        customViewCallback = callback
        val container = fullscreenContainer ?: activity.window.decorView as ViewGroup
        container.addView(
            view,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    override fun onHideCustomView() {
        val view = customView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        customView = null
        // customView is cleared before the callback runs, so a new show triggered from inside the
        // callback is not refused.
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }
}
