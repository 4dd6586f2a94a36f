/*
 * Collects a free-text reason for reporting a book, article, audio, video or user, and submits it
 * through the shared reporting view model. Setup reads the object id and report type from the
 * launching intent, wires the send and cancel buttons, then observes the view model's response.
 * Sending disables the reason field and shows a progress bar until a response arrives. A success
 * response opens a confirmation sheet that broadcasts the reason and closes the screen, while a
 * failure response re-enables input and shows a toast.
 */
package mam.reader.ilibrary.reporting.other

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.ReportType
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityOtherReasonBinding
import mam.reader.ilibrary.dialog.BottomSheetOk
import mam.reader.ilibrary.reporting.ReportingViewModel
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class OtherReasonAct : BaseBindingActivity() {

  private val binding: ActivityOtherReasonBinding by
      viewBinding(ActivityOtherReasonBinding::class.java, CreateMethod.INFLATE)

  private val viewModel: ReportingViewModel by viewModels { ViewModelFactory.getInstance() }

  /**
   * The report type and object id come from intent extras, and title is the heading for the
   * success sheet, derived from the report type.
   */
  private var reportType = ReportType.UNKNOWN
  private var objectId = ""
  private var title = ""

  override fun setupUI(savedInstanceState: Bundle?) {
    setupToolbar(
        R.id.toolbar,
        true,
        getString(R.string.report_flag_other_reason),
        android.R.color.white,
        4f)
    initExtras()
    initOnClick()
    getResponse()
  }

  private fun initExtras() {
    if (intent != null) {
      if (intent.hasExtra("extra_object_id")) {
        // getStringExtra can return null, and calling toString on null yields the text "null",
        // which is why the next check compares against that string.
        objectId = intent.getStringExtra("extra_object_id").toString()
        if (objectId == "null") {
          toast(this, "Sepertinya ada kesalahan, silahkan coba lagi nanti")
          finishAfterTransition()
        }
      }

      if (intent.hasExtra("extra_report_type")) {
        reportType = intent.getSerializableExtra("extra_report_type") as ReportType
        // UNKNOWN, or any type not listed here, leaves the success sheet with an empty title.
        title =
            when (reportType) {
              ReportType.BOOK -> getString(R.string.title_report_book)
              ReportType.ARTICLE -> getString(R.string.title_report_article)
              ReportType.AUDIO -> getString(R.string.title_report_audio)
              ReportType.VIDEO -> getString(R.string.title_report_video)
              ReportType.USER -> getString(R.string.title_report_user)
              else -> ""
            }
      } else {
        // A missing report type is treated as an error, so the activity shows a toast and
        // finishes.
        toast(this, "Sepertinya ada kesalahan, silahkan coba lagi nanti")
        finishAfterTransition()
      }
    }
  }

  private fun initOnClick() {
    binding.apply {
      btnSend.setOnClickListener {
        // Loading stays on until the observer gets a response with code 33 or 0; any other code
        // leaves the field disabled and the progress bar visible.
        setLoading(true)
        val reportReason = tvReason.text.toString()
        PreferenceManager.getInstance()
            .getString("user_id", "")

        // 33 is the create-report command code
        viewModel.createReportingContent(
            33, reportType, objectId, reportReason)
      }

      btnCancel.setOnClickListener { finishAfterTransition() }
    }
  }

  private fun getResponse() {
    viewModel.response.observe(this) {
      when (it.code) {
        // Code 33 matches the command code sent with the request and is handled as success.
        33 -> {
          setLoading(false)
          val dialog = BottomSheetOk.newInstance(
              title,
              getString(R.string.label_report_success_desc),
              getString(R.string.close))
          // Because it cannot be cancelled, the sheet closes only through its button, which also
          // ends the activity.
          dialog.isCancelable = false
          dialog.setListener(object : BottomSheetOk.OnClickListener {
            override fun onYes() {
              dialog.dismiss()
              // The reason is read again from the field at this point and sent under the
              // ReportOtherDone tag before finishing.
              sendNotify("ReportOtherDone", binding.tvReason.text.toString())
              finish()
            }
          })
          dialog.show(supportFragmentManager, "ReportSuccessDlg")
        }

        0 -> {
          setLoading(false)
          toast(this, getString(R.string.label_report_failed))
        }
      }
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      // The toolbar's up arrow acts like the back button, and every item is reported as handled
      // because true is returned for any id.
      android.R.id.home -> super.onBackPressed()
    }
    return true
  }

  override fun setLayout(): View {
    return binding.root
  }

  override fun statusBarColor(): Int {
    return 0
  }

  /**
   * Only the reason field is disabled, so the send and cancel buttons stay clickable while
   * loading.
   */
  private fun setLoading(isLoading: Boolean) {
    binding.apply {
      if (isLoading) {
        tvReason.isEnabled = false
        pbReporting.root.visibility = View.VISIBLE
      } else {
        tvReason.isEnabled = true
        pbReporting.root.visibility = View.GONE
      }
    }
  }

  companion object
}
