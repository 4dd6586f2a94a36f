/*
 * Shows a list of reasons for reporting a user, book, video, audio or article, and sends the
 * chosen reason through ReportingViewModel. setupUI runs in a fixed order: the intent extras set
 * the object id and report type, the toolbar text and the reason list are then built from that
 * type, and the LiveData observer is attached last. Tapping a reason either opens OtherReasonAct
 * with the same type and id, or hides the list behind a progress view and submits the report with
 * request code 33. A response with code 33 shows a confirmation sheet that finishes the screen,
 * and code 0 restores the list and shows a failure toast.
 */
package mam.reader.ilibrary.reporting

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.ReportType
import io.reactivex.disposables.CompositeDisposable
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityReportContentBinding
import mam.reader.ilibrary.dialog.BottomSheetOk
import mam.reader.ilibrary.reporting.other.OtherReasonAct
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

/**
 * Implements ReasonAdapter.OnClickListener, so a tap on a reason row arrives in onClick with that
 * row's reason text.
 */
class ReportContentAct : BaseBindingActivity(), ReasonAdapter.OnClickListener {

    private val binding: ActivityReportContentBinding by viewBinding(CreateMethod.INFLATE)
    /**
     * Holds the subscription made in initNotify until onDestroy clears it.
     */
    private val compositeDisposable = CompositeDisposable()
    private lateinit var adapter: ReasonAdapter

    private val reportingViewModel: ReportingViewModel by viewModels { ViewModelFactory.getInstance() }

    /**
     * The title is reused as the heading of the success sheet, so for an UNKNOWN type that sheet
     * has an empty heading.
     */
    private var title = ""
    private var reportType = ReportType.UNKNOWN
    private var objectId = ""

    override fun setLayout() = binding.root

    override fun statusBarColor() = 0

    override fun setupUI(savedInstanceState: Bundle?) {
        initExtras()
        initNotify()
        setupRecyclerView()
        getResponse()
    }

    private fun initExtras() {
        if (intent != null) {
            if (intent.hasExtra("extra_object_id")) {
                // A missing value comes back as the text "null"
                objectId = intent.getStringExtra("extra_object_id").toString()
                if (objectId == "null") {
                    toast(this, "Sepertinya ada kesalahan, silahkan coba lagi nanti")
                    finishAfterTransition()
                }
            }

            // Without this extra the type stays UNKNOWN and the screen is closed.
            if (intent.hasExtra("extra_report_type")) {
                reportType = intent.getSerializableExtra("extra_report_type") as ReportType
                initToolbarWithTellingTextView()
            } else {
                toast(this, "Sepertinya ada kesalahan, silahkan coba lagi nanti")
                finishAfterTransition()
            }
        }
    }

    private fun initToolbarWithTellingTextView() {
        var tellUsMessage = ""

        // Each known type gets its own title and a tell-us-why text made by inserting the type's
        // label into one shared format string. UNKNOWN leaves both empty.
        when (reportType) {
            ReportType.USER -> {
                title = getString(R.string.title_report_user)
                setupToolbar(R.id.toolbar, true, title, android.R.color.white, 4f)
                tellUsMessage =
                    getString(
                        R.string.label_message_tell_us_why,
                        getString(R.string.label_message_tell_us_user)
                    )
            }
            ReportType.BOOK -> {
                title = getString(R.string.title_report_book)
                setupToolbar(R.id.toolbar, true, title, android.R.color.white, 4f)
                tellUsMessage =
                    getString(
                        R.string.label_message_tell_us_why,
                        getString(R.string.label_message_tell_us_book)
                    )
            }
            ReportType.VIDEO -> {
                title = getString(R.string.title_report_video)
                setupToolbar(R.id.toolbar, true, title, android.R.color.white, 4f)
                tellUsMessage =
                    getString(
                        R.string.label_message_tell_us_why,
                        getString(R.string.label_message_tell_us_video)
                    )
            }
            ReportType.AUDIO -> {
                title = getString(R.string.title_report_audio)
                setupToolbar(R.id.toolbar, true, title, android.R.color.white, 4f)
                tellUsMessage =
                    getString(
                        R.string.label_message_tell_us_why,
                        getString(R.string.label_message_tell_us_audio)
                    )
            }
            ReportType.ARTICLE -> {
                title = getString(R.string.title_report_article)
                setupToolbar(R.id.toolbar, true, title, android.R.color.white, 4f)
                tellUsMessage =
                    getString(
                        R.string.label_message_tell_us_why,
                        getString(R.string.label_message_tell_us_article)
                    )
            }
            ReportType.UNKNOWN -> {
                setupToolbar(R.id.toolbar, true, "", android.R.color.white, 4f)
            }
        }

        binding.tvTellUsWhyMessage.text = tellUsMessage
    }

    private fun setupRecyclerView() {
        adapter = ReasonAdapter()

        binding.rvFlags.adapter = adapter
        binding.rvFlags.layoutManager = LinearLayoutManager(this)

        adapter.setListener(this)

        // USER has its own reason list, and the four content types share flagContent. Any other
        // type gets no rows, so nothing can be reported. This depends on initExtras having set
        // reportType first.
        when (reportType) {
            ReportType.USER -> adapter.defineReasonLists(ReasonContract(this).flagUser)
            ReportType.BOOK -> adapter.defineReasonLists(ReasonContract(this).flagContent)
            ReportType.VIDEO -> adapter.defineReasonLists(ReasonContract(this).flagContent)
            ReportType.AUDIO -> adapter.defineReasonLists(ReasonContract(this).flagContent)
            ReportType.ARTICLE -> adapter.defineReasonLists(ReasonContract(this).flagContent)
            else -> adapter.defineReasonLists(emptyList())
        }
    }

    private fun getResponse() {
        // 33 is the report request code, 0 marks a failed request
        reportingViewModel.response.observe(this) {
            when (it.code) {
                33 -> {
                    setLoading(false)
                    BottomSheetOk.newInstance(
                        title,
                        getString(R.string.label_report_success_desc),
                        getString(R.string.close)
                    ).apply {
                        // The sheet cannot be cancelled, so its button is the only way out, and
                        // that button closes both the sheet and the activity.
                        this.isCancelable = false

                        setListener(object : BottomSheetOk.OnClickListener {
                            override fun onYes() {
                                this@apply.dismiss()
                                finish()
                            }
                        })
                    }.show(supportFragmentManager, "ReportSuccessDlg")
                }
                0 -> {
                    setLoading(false)
                    toast(this@ReportContentAct, getString(R.string.label_report_failed))
                }
            }
        }
    }

    /**
     * The intent is built on both branches but used only when the tapped text equals the
     * other-reason label. Any other reason is sent directly.
     */
    override fun onClick(reason: String) {
        val intent = Intent(this@ReportContentAct, OtherReasonAct::class.java)
        intent.putExtra("extra_report_type", reportType)
        intent.putExtra("extra_object_id", objectId)

        if (reason == getString(R.string.report_flag_other_reason)) {
            startActivity(intent)
        } else {
            setLoading(true)
            // The 33 passed here is the code getResponse waits for before it shows the success
            // sheet.
            reportingViewModel.createReportingContent(
                33,
                reportType, objectId, reason
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like back. True is returned for every item, so every menu
        // event is treated as handled.
        if (item.itemId == android.R.id.home) {
            super.onBackPressed()
        }
        return true
    }

    /**
     * True swaps the message and reason list for the progress view. The observer calls this with
     * false after both success and failure.
     */
    private fun setLoading(state: Boolean) {
        if (state) {
            binding.pbReporting.root.visibility = View.VISIBLE
            binding.tvTellUsWhyMessage.visibility = View.GONE
            binding.rvFlags.visibility = View.GONE
        } else {
            binding.pbReporting.root.visibility = View.GONE
            binding.tvTellUsWhyMessage.visibility = View.VISIBLE
            binding.rvFlags.visibility = View.VISIBLE
        }
    }

    private fun initNotify() {
        // A notification tagged ReportOtherDone closes this screen too, so a finished other-reason
        // report does not return the user to this list.
        getNotify(compositeDisposable) {
            when (it.TAG) {
                "ReportOtherDone" -> finishAfterTransition()
            }
        }
    }

    override fun onDestroy() {
        // Clearing the disposables stops the notify subscription once the activity is destroyed.
        compositeDisposable.clear()
        super.onDestroy()
    }

    companion object {}

}
