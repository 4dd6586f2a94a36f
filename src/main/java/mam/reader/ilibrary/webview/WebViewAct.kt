/*
 * Shows a page in a WebView that has JavaScript, DOM storage and database storage turned on, with
 * a progress bar driven by the chrome client; the URL and title come from intent extras. setupUI
 * reads the extras, sets up the toolbar, records the order flag and then loads the page. Leaving
 * through Back or the toolbar's home button sends two list-refresh notifications when the order
 * flag is set. Destroying the activity tears down the WebView.
 */
package mam.reader.ilibrary.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.CustomWebChromeClient
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.view.BaseBindingActivity
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityWebViewBinding
import mam.reader.ilibrary.webview.chrome.CustomTabHelper

class WebViewAct : BaseBindingActivity() {

    companion object {
        /**
         * This lives in the companion object, so every instance shares it. It keeps the value from
         * the most recent launch that carried the order_process extra, because a launch without
         * that extra leaves it unchanged.
         */
        private var orderProcess = false
    }

    private val binding by viewBinding<ActivityWebViewBinding>(CreateMethod.INFLATE)
    private val customTabHelper by lazy { CustomTabHelper() }

    private lateinit var url: String
    private lateinit var title: String

    override fun statusBarColor(): Int = 0

    override fun setLayout(): View {
        return binding.root
    }

    override fun setupUI(savedInstanceState: Bundle?) {
        // Missing extras fall back to empty strings, so both lateinit fields are always set before
        // initWebView reads url.
        title = intent.extras?.getString("title") ?: ""
        url = intent.extras?.getString("url") ?: ""

        setupToolbar(R.id.toolbar, true, title, android.R.color.white, 4f)

        initExtras()
        initWebView(url)
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Skips super, so Back always finishes this activity directly, after the optional refresh
        // notifications.
        if (orderProcess) {
            sendNotify("Donation Box List Refresh", true)
            sendNotify("Order Box List Refresh", true)
        }
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (orderProcess) {
                sendNotify("Donation Box List Refresh", true)
                sendNotify("Order Box List Refresh", true)
            }
            // Loads a blank page before finishing, so the current page is replaced while the
            // activity closes.
            binding.webview.loadUrl("about:blank")
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initExtras() {
        if (intent.hasExtra("order_process")) {
            orderProcess = intent.getBooleanExtra("order_process", false)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(url: String) {
        // Starts the bar empty on a 0 to 100 scale before the first load begins.
        binding.mpProgress.min = 0
        binding.mpProgress.max = 100
        binding.mpProgress.progress = 0

        binding.webview.apply {
            webChromeClient = CustomWebChromeClient(this@WebViewAct, binding.mpProgress, null)

            settings.apply {
                javaScriptEnabled = true
                displayZoomControls = true
                domStorageEnabled = true
                databaseEnabled = true
            }

            loadUrl(url)
        }
    }

    override fun onDestroy() {
        binding.webview.destroy()
        binding.webview.clearHistory()
        binding.webview.clearCache(true)
        super.onDestroy()
    }

}
