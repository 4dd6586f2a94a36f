/*
 * Shows one epustaka's details, passed in as a serializable EpustakaModel.Data under the
 * "epustaka_detail" extra. setupUI sets up the toolbar, then initExtras must fill epustakaDetail
 * before initView reads it to show the logo, the HTML-formatted name and the about text in a
 * WebView.
 */
package mam.reader.ilibrary.epustaka

import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.EpustakaModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityEpustakaDescriptionBinding

class EpustakaDescriptionAct : BaseBindingActivity() {

    private val binding :ActivityEpustakaDescriptionBinding by viewBinding(CreateMethod.INFLATE)
    /**
     * Set only by initExtras; reading it without the extra throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var epustakaDetail: EpustakaModel.Data

    override fun statusBarColor(): Int = 0
    override fun setLayout(): View = binding.root

    override fun setupUI(savedInstanceState: Bundle?) {
        val title = getString(R.string.title_epustaka_desc)
       setupToolbar(R.id.toolbar, true, title, android.R.color.white, 4f)
        initExtras()
        initView()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            this.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initExtras() {
        if (intent != null && intent.hasExtra("epustaka_detail")) {
            // A present but null extra makes the !! throw a NullPointerException.
            epustakaDetail = (intent.getSerializableExtra("epustaka_detail") as EpustakaModel.Data?)!!
        }
    }

    private fun initView(){
        loadImage(epustakaDetail.epustakaLogo, binding.ivLogoEpustaka, R.color.colorBackground)
        // Parses the name as HTML, keeping paragraphs apart by a single line break.
        binding.tvEpustakaName.text = Html.fromHtml(epustakaDetail.epustakaName, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
        // Renders the about text as an HTML document decoded as UTF-8.
        binding.webViewLibraryDesc.loadDataWithBaseURL("", epustakaDetail.epustakaAbout.toString(), "text/html", "utf-8", "")
    }

}
