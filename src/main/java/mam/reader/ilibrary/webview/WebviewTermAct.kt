/*
 * Shows either the terms of condition or the privacy policy page, chosen by the load_from extra,
 * and lets the user accept or decline it. setupUI makes the status bar transparent and reads the
 * extra, then sets the title and loads the matching URL, so initExtras must run before initView
 * and initWebView. The accept button is enabled only after the scroll container reaches its end.
 * Accepting returns RESULT_OK, while back and decline finish without setting a result.
 */
package mam.reader.ilibrary.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.CustomWebViewClient
import com.zalvivio.core.view.BaseBindingActivity
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.databinding.ActivityWebviewTermBinding
import okhttp3.internal.toHexString

/*
 * web view that loads the terms of condition or the privacy policy
 * */

class WebviewTermAct : BaseBindingActivity() {

    private val binding by viewBinding<ActivityWebviewTermBinding>(CreateMethod.INFLATE)

    /**
     * Zero when the extra is absent. Only 201 selects the terms of condition, and any other value
     * shows the privacy policy.
     */
    private var loadFrom: Int = 0

    override fun statusBarColor(): Int = 0

    override fun setLayout(): View {
        return binding.root
    }

    override fun setupUI(savedInstanceState: Bundle?) {
        transparentStatusBar()
        initExtras()
        initView()
        initWebView()
        initOnClick()
    }

    private fun initExtras() {
        if (intent.extras != null){
            if (intent.hasExtra("load_from"))
                loadFrom = intent.getIntExtra("load_from", 0)
        }
    }

    /**
     * Sets the bits with OR or clears them with AND of the inverse, leaving other flags untouched.
     * It then reassigns the attributes so the window applies the change.
     */
    private fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
        val win = activity.window
        val winParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
    }

    private fun transparentStatusBar() {
        setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        // Lets content draw under the status bar while keeping layout insets stable, so the
        // transparent color set next shows the page behind it.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
    }

    private fun initView() {
        binding.toolbarTitle.text = if (loadFrom == 201){
            getString(R.string.label_term_of_condition)
        } else {
            getString(R.string.label_privacy_policy)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val url = if (loadFrom == 201) AppConfig.TERM_OF_CONDITION else AppConfig.TERM_OF_PRIVACY_POLICY
        // toHexString gives the ARGB color as hex, for example ff336699, and substring(2) drops
        // the alpha byte to leave the CSS form 336699.
        val hexColor = resources.getColor(R.color.colorPrivacyPolicyFont, resources.newTheme()).toHexString().substring(2)

        val js = "javascript:document.getElementsByClassName('MsoNormal')[0].insertAdjacentHTML(\"beforeBegin\", \"" +
                """
            <p class=\"MsoNormal\" style=\"margin-left:3.3pt;margin-bottom:8.0pt;text-align:justify\">
            <b>
            <span style=\"font-size:14.0pt;font-family:&quot;Arial&quot;,&quot;sans-serif&quot;;color:#$hexColor\">
            Versi Android 1.0.0
            </span>
            </b>
            </p>
        """.trimIndent() + "\")"

        binding.mpProgress.max = 100
        binding.webviewTerm.apply {
            // The overriding onPageFinished only forwards to the parent, so page handling is the
            // same as in CustomWebViewClient.
            webViewClient = object : CustomWebViewClient(binding.mpProgress, url, false, binding.webviewTerm) {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                }
            }

            settings.apply {
                javaScriptEnabled = true
                displayZoomControls = true
                domStorageEnabled = true
                databaseEnabled = true
            }
            loadUrl(url)
        }

        // enable the accept button once the content has been scrolled to the end
        binding.scWebviewTerm.viewTreeObserver.addOnScrollChangedListener {
            val view = binding.scWebviewTerm.getChildAt(0)
            // True once the bottom edge of the content is in view. With a child bottom of 3000 and
            // a container height of 1000, it fires at scrollY 2000 or more.
            if (binding.scWebviewTerm.scrollY >= view.bottom - binding.scWebviewTerm.height){
                binding.btnAcceptTerm.isEnabled = true
                // Clearing the background removes the disabled look. The button is never disabled
                // again, since this listener only enables it.
                binding.btnAcceptTerm.background = null
            }
        }
    }

    private fun initOnClick() {
        binding.btnBack.setOnClickListener {
            finish()
        }

        /*
        * decline term condition
        * */
        binding.btnDeclineTerm.setOnClickListener {
            finish()
        }

        /*
         * accept term condition
         * */
        binding.btnAcceptTerm.setOnClickListener {
            // Only this path sets RESULT_OK. Back and decline leave the caller with the default
            // canceled result.
            this.setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onDestroy() {
        binding.webviewTerm.destroy()
        binding.webviewTerm.clearHistory()
        binding.webviewTerm.clearCache(true)
        super.onDestroy()
    }

}
