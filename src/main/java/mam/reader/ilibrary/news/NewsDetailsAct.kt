/*
 * setupUI shows the placeholder and requests the detail with code 1. The observer then either
 * fills the views or shows an error snackbar, and leaves the placeholder in both cases.
 * showLoading swaps two complete sets of views, each with its own app bar, so the loading state is
 * laid out independently of the content.
 */
package mam.reader.ilibrary.news

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.zalvivio.core.utils.convertTimeAgoTimeline
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.utils.snackBar
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.ArticleDetailModel

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityNewsDetailBinding
import mam.reader.ilibrary.landing.viewmodel.LandingViewModel
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

/**
 * Shows one news article: thumbnail, title, author, date and the HTML body in a WebView. Started
 * with "news_id" (required) and optionally "epustaka_id" (the e-library the article is read in).
 * The shimmer placeholder is shown until the detail arrives.
 */
class NewsDetailsAct : BaseBindingActivity() {

    private val binding: ActivityNewsDetailBinding by viewBinding(CreateMethod.INFLATE)
    private val landingViewModel: LandingViewModel by viewModels { ViewModelFactory.getInstance() }

    private var newsId: String = ""
    /**
     * null when the screen is started without an e-library, and passed to the request as it is.
     */
    private var epustakaId: String? = null

    override fun setLayout(): View = binding.root

    override fun setupUI(savedInstanceState: Bundle?) {
        setupToolbar(R.id.toolbar, true, "", android.R.color.white, 4f)
        // The loading app bar has its own back button, because the normal toolbar is hidden while
        // loading.
        binding.btnBackLoading.setOnClickListener { finish() }
        newsId = intent.getStringExtra("news_id") ?: ""
        epustakaId = intent.getStringExtra("epustaka_id")
        getResponse()
        // The placeholder is shown before the request, so it is visible until the answer arrives.
        showLoading(true)
        landingViewModel.getNewsDetail(1, newsId, epustakaId)
    }

    override fun statusBarColor(): Int = 0

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    private fun showLoading(isLoading: Boolean) {
        binding.shimmerNewsLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.appbarDetailNewsLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.groupContent.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.appbarDetailNews.visibility = if (isLoading) View.GONE else View.VISIBLE
        if (isLoading) binding.shimmerNewsLayout.startShimmer() else binding.shimmerNewsLayout.stopShimmer()
    }

    private fun getResponse() {
        landingViewModel.response.observe(this) {
            when (it.code) {
                1 -> {
                    val article = (it.response as ArticleDetailModel).data
                    showLoading(false)
                    // With null data the loading views are still hidden, which leaves the content
                    // views unfilled.
                    article?.let { data -> showArticle(data) }
                }
                0 -> {
                    showLoading(false)
                    // Unlike an empty result, an error keeps the screen open and shows the message
                    // over the content root.
                    snackBar(this, findViewById(android.R.id.content), it.response.toString())
                }
            }
        }
    }

    private fun showArticle(data: ArticleDetailModel.Data) {
        supportActionBar?.title = data.newsTitle
        binding.tvNewsTitle.text = data.newsTitle
        binding.tvNewsCreator.text = data.newsAuthor
        // A null date leaves the text empty.
        binding.tvNewsDate.text = data.createdAt?.let { convertTimeAgoTimeline(it) }
        loadImage(data.newsThumbnailUrl, binding.ivNewsThumbnail, R.drawable.ic_moco_placeholder_news)
        // With a null base URL, relative links in the HTML have nothing to resolve against; a null
        // body loads an empty page.
        binding.wvNewsContent.loadDataWithBaseURL(null, data.newsContent ?: "", "text/html", "UTF-8", null)
    }
}
