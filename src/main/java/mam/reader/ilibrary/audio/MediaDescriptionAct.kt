/*
 * Shows a read-only description screen for one media item passed in the launching intent under the
 * "media" key. setupUI sets up the toolbar, reads the extra into mediaModel, then fills the views
 * from it. initExtras must run before initView, because mediaModel is lateinit and is read there.
 */
package mam.reader.ilibrary.audio

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.zalvivio.core.utils.getHtml
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.utils.secondsToTime
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.MediaModel

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityMediaDescriptionBinding

class MediaDescriptionAct : BaseBindingActivity() {

    private val binding: ActivityMediaDescriptionBinding by viewBinding(CreateMethod.INFLATE)
    private lateinit var mediaModel : MediaModel

    override fun statusBarColor(): Int = 0

    override fun setLayout(): View = binding.root

    override fun setupUI(savedInstanceState: Bundle?) {
        val title = getString(R.string.label_desc)
        setupToolbar(R.id.toolbar, true, title, android.R.color.white, 4f)
        initExtras()
        initView()
    }

    private fun initExtras() {
        // The cast is non-nullable, so a missing "media" extra or one of another type throws here.
        val res = intent.getSerializableExtra("media") as MediaModel
        mediaModel = res
    }

    private fun initView() {
        with(binding) {
            mediaModel.mediaThumbnailUrl.loadImage(ivCover, R.drawable.ic_moco_placeholder_audio)
            tvTitle.text = mediaModel.mediaTitle
            val duration = getString(R.string.label_duration)
            // A null duration is shown as 0 rather than left blank.
            val first = mediaModel.mediaDuration ?: 0
            tvDuration.text = "$duration ${first.secondsToTime()} ${getString(R.string.label_second)}"
            // Both null and "" fall back to the placeholder text; any other description goes
            // through getHtml.
            if (mediaModel.mediaDescription.isNullOrEmpty()){
                tvDesc.text = getString(R.string.no_rescription)
            } else {
                tvDesc.text = mediaModel.mediaDescription.toString().getHtml()
            }
        }
    }

    /**
     * The home arrow finishes the activity, but the result still comes from super for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = item.run {
        when (itemId) {
            android.R.id.home -> finish()
        }
        super.onOptionsItemSelected(item)
    }
}
