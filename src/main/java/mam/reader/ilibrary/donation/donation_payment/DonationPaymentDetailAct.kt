/*
 * Shows one donation payment for the box id passed in the intent: it loads the invoice and the
 * list of donated items, then restyles the screen for the payment status the server reports. Each
 * view-model request carries an integer code, and the observers in getResponse switch on that
 * code, so the invoice reaches initView and the item list reaches the adapter. While a payment is
 * waiting, a CountDownTimer shows the time left and switches the screen to the cancelled look when
 * it runs out. Uploading proof of payment is a chain of requests, and each step starts when the
 * previous step's response code arrives.
 */
package mam.reader.ilibrary.donation.donation_payment

import android.Manifest
import android.content.Intent
import java.text.ParseException
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.transition.TransitionManager
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.FileUtilsPath
import com.zalvivio.core.utils.Permissions
import com.zalvivio.core.utils.RequestBodyParams
import com.zalvivio.core.utils.idrFormat
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.utils.parseDate
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.utils.snackBar
import com.zalvivio.core.utils.transitionFade
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.DownloadURLModel
import com.zalvivio.ilibrarycore.model.OrderBoxDetailModel
import com.zalvivio.ilibrarycore.model.OrderPaymentDetailModel
import com.zalvivio.ilibrarycore.model.UploadURLModel
import com.zalvivio.ilibrarycore.utils.PickImage
import com.google.gson.JsonObject
import com.vansuita.pickimage.bean.PickResult
import com.vansuita.pickimage.bundle.PickSetup
import com.vansuita.pickimage.dialog.PickImageDialog
import com.vansuita.pickimage.enums.EPickType
import com.vansuita.pickimage.listeners.IPickResult

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityDonationPaymentDetailBinding
import mam.reader.ilibrary.donation.donation_box.viewmodel.DonationBoxViewModel
import mam.reader.ilibrary.donation.donation_payment.adapter.DonationPaymentDetailAdapter
import mam.reader.ilibrary.notification.viewmodel.NotificationViewModel
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory
import mam.reader.ilibrary.webview.WebViewAct

/**
 * Implements IPickResult so the image-pick dialog shown from the upload button returns its choice
 * to onPickResult, where the proof-of-payment upload chain begins.
 */
class DonationPaymentDetailAct(

) : BaseBindingActivity(), IPickResult {

    companion object {}

    /**
     * Milliseconds from now until the invoice expires, computed in countDown and used as the
     * countdown length.
     */
    private var diff: Long = 0
    private var currentTimeLong: Long = 0
    private var expiredTimeLong: Long = 0
    private lateinit var donationPaymentDetailAdapter: DonationPaymentDetailAdapter
    /**
     * Tracks whether the donated-items list is expanded. Each tap on the order-detail label flips
     * it.
     */
    private var contentListDonationVisible: Boolean = false
    private var counter: MyCount? = null
    /**
     * These three flags say whether each transfer-guide section is expanded and its arrow is
     * rotated to 180 degrees. Each flag is flipped by its own click listener.
     */
    private var rotateATM: Boolean = false
    private var rotateMBanking: Boolean = false
    private var rotateIBanking: Boolean = false
    /**
     * Stays an empty string when the intent has no "donation_box_id" extra. Both initial requests
     * interpolate it into their arguments.
     */
    private var boxDonationId: String? = ""
    private val donationBoxViewModel: DonationBoxViewModel by viewModels { ViewModelFactory.getInstance() }
    /**
     * Inflated lazily by the delegate. setLayout returns its root, so every binding access below
     * works on this one inflated hierarchy.
     */
    private val binding: ActivityDonationPaymentDetailBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Set only when the status is 1 (waiting payment). proofOfPayment sends it, so an upload only
     * carries a real id after a status-1 invoice has been shown.
     */
    private var transactionId: String = ""

    private var file: File? = null
    /**
     * Assigned only in the status-1 branch of initView. Reading it earlier throws, and the pay-now
     * button that reads it is hidden by every other status branch.
     */
    private lateinit var invoiceUrl: String
    /**
     * Kept as a field because the code 3 handler builds the upload request body from it after the
     * upload URL comes back.
     */
    private var compressedImageFile: File? = null
    /**
     * Written by the code 3 handler from the upload-URL response and read by the code 5 handler to
     * request the matching download URL.
     */
    private var fileId = ""
    /**
     * Request code passed to requestPermissions when the camera and storage permissions are
     * missing.
     */
    private val permissionOfCamera = 1
    private val notificationViewModel: NotificationViewModel by viewModels { ViewModelFactory.getInstance() }
    private var notificationId: String? = null

    override fun setLayout(): View = binding.root

    /**
     * Order matters here: extras must be read before any request uses the box or notification id,
     * and the adapter must exist before a code 2 response tries to fill it.
     */
    override fun setupUI(savedInstanceState: Bundle?) {
        window.statusBarColor = ContextCompat.getColor(this,android.R.color.white)
        setupToolbar(R.id.toolbar,true,"",android.R.color.white,4f)
        initExtras()
        setupRecyclerView()
        // The read mark is sent only when the screen was opened with a "notification_id" extra.
        if (notificationId != null)updateIsReadNotification()
        getDonationPaymentDetail()
        getDonationPaymentDetailContent()
        getResponse()
        initOnClick()
    }

    private fun initExtras() {
        if (intent != null && intent.hasExtra("donation_box_id"))boxDonationId = intent.getStringExtra("donation_box_id")
        if (intent != null && intent.hasExtra("notification_id"))notificationId = intent.getStringExtra("notification_id")
    }

    /**
     * Builds a JSON body holding the notification id and passes it to the notification view model
     * with code -1.
     */
    private fun updateIsReadNotification() {
        val message = JsonObject()
        message.addProperty("notification_id", "$notificationId")
        notificationViewModel.updateIsReadNotifications(-1,message)
    }

    /**
     * Code 1 is what the responseDonationPayment observer matches to hand the invoice to initView.
     */
    private fun getDonationPaymentDetail() = donationBoxViewModel.getOrderInvoice(1,"$boxDonationId")

    /**
     * Code 2 is matched by the response observer, which fills the adapter. The numeric arguments
     * are passed through to the view model unchanged.
     */
    private fun getDonationPaymentDetailContent() = donationBoxViewModel.getDonationBoxDetail(2,"$boxDonationId",100,0,"DONATION")

    private fun setupRecyclerView() {
        donationPaymentDetailAdapter = DonationPaymentDetailAdapter()
        binding.rvContentDonationPaymentDetail.layoutManager = LinearLayoutManager(this)
        binding.rvContentDonationPaymentDetail.adapter = donationPaymentDetailAdapter
    }

    /**
     * Runs each time a code 1 invoice response arrives, including the reload after a proof upload.
     * Fields shared by every status (order code, payment method, amounts) are filled after the
     * status switch.
     */
    private fun initView(data: OrderPaymentDetailModel) {

        transitionFade(binding.root, binding.rlDonationPaymentDetail)
        // Statuses 1 to 5 each get their own toolbar title, status text and visibility. Any other
        // value skips the switch, leaving the layout's defaults in place.
        when(data.data.paymentStatus){
            1->{
                // waiting payment
                setupToolbar(R.id.toolbar,true,MocoApp.appContext.getString(R.string.donation_payment_status_waiting_payment),android.R.color.white,4f)
                binding.tvStatusTransactionDonationPaymentDetail.text = MocoApp.appContext.getString(R.string.donation_payment_status_waiting_payment)
                this@DonationPaymentDetailAct.transactionId = data.data.transactionId
                this@DonationPaymentDetailAct.invoiceUrl = data.data.invoiceUrl
                // Starts the countdown to expiredAt. When it finishes, onFinish restyles the
                // screen as cancelled.
                countDown(data)
                binding.tvDateDonationPaymentDetail.visibility = View.GONE
                binding.tvOrderTimeLimitDonationPaymentDetail.visibility = View.VISIBLE
                // Clones the current constraints of the remaining-time container and links the
                // time-limit view and the order-id view to each other's edges, then applies the
                // result. The date view is hidden in this state, so the order id sits beside the
                // time limit.
                val newLayoutRemainingTime = ConstraintSet()
                newLayoutRemainingTime.clone(binding.clRemainingTimeDonationPaymentDetail)
                newLayoutRemainingTime.connect(binding.tvOrderTimeLimitDonationPaymentDetail.id,ConstraintSet.END,binding.tvOrderIdDonationPaymentDetail.id,ConstraintSet.START)
                newLayoutRemainingTime.connect(binding.tvOrderIdDonationPaymentDetail.id,ConstraintSet.START,binding.tvOrderTimeLimitDonationPaymentDetail.id,ConstraintSet.END)
                newLayoutRemainingTime.applyTo(binding.clRemainingTimeDonationPaymentDetail)
            }
            2->{
                // verification process
                setupToolbar(R.id.toolbar,true,MocoApp.appContext.getString(R.string.donation_payment_status_verificatin_proccess),android.R.color.white,4f)
                binding.tvStatusTransactionDonationPaymentDetail.text = MocoApp.appContext.getString(R.string.donation_payment_status_verificatin_proccess)
                // Once proof is being verified there is nothing left to upload or pay, so the
                // screen offers only the admin contact button.
                binding.btnUploadInvoiceDonationPaymentDetail.visibility = View.GONE
                binding.btnAdminContactDonationPaymentDetail.visibility = View.VISIBLE
                binding.btnPaymentDonationNow.visibility = View.GONE
                binding.tvDateDonationPaymentDetail.visibility = View.GONE
                binding.tvOrderTimeLimitDonationPaymentDetail.visibility = View.GONE
                binding.tvKetRemainingTimeDonationPaymentDetail.visibility = View.GONE
            }
            3 -> {
                // verified
                setupToolbar(R.id.toolbar,true,MocoApp.appContext.getString(R.string.donation_payment_status_verified),android.R.color.white,4f)
                binding.tvStatusTransactionDonationPaymentDetail.text = MocoApp.appContext.getString(R.string.donation_payment_status_verified)
                // verifiedStatus later overwrites the status text set on the line above with its
                // own verified string.
                verifiedStatus()
                binding.tvDateDonationPaymentDetail.visibility = View.VISIBLE
                binding.tvOrderTimeLimitDonationPaymentDetail.visibility = View.GONE
                // Same constraint change as status 1, except the visible creation date, not the
                // time limit, is linked beside the order id.
                val newLayoutRemainingTime = ConstraintSet()
                newLayoutRemainingTime.clone(binding.clRemainingTimeDonationPaymentDetail)
                newLayoutRemainingTime.connect(binding.tvDateDonationPaymentDetail.id,ConstraintSet.END,binding.tvOrderIdDonationPaymentDetail.id,ConstraintSet.START)
                newLayoutRemainingTime.connect(binding.tvOrderIdDonationPaymentDetail.id,ConstraintSet.START,binding.tvDateDonationPaymentDetail.id,ConstraintSet.END)
                newLayoutRemainingTime.applyTo(binding.clRemainingTimeDonationPaymentDetail)
            }
            4 -> {
                // failed
                setupToolbar(R.id.toolbar,true,MocoApp.appContext.getString(R.string.donation_payment_status_cancel),android.R.color.white,4f)
                binding.tvStatusTransactionDonationPaymentDetail.text = MocoApp.appContext.getString(R.string.donation_payment_status_failed)
                // canceledStatus replaces both the toolbar title and the status text set above
                // with its cancelled strings, so statuses 4 and 5 end up looking the same.
                canceledStatus()
                binding.tvDateDonationPaymentDetail.visibility = View.GONE
                binding.tvOrderTimeLimitDonationPaymentDetail.visibility = View.VISIBLE
                val newLayoutRemainingTime = ConstraintSet()
                newLayoutRemainingTime.clone(binding.clRemainingTimeDonationPaymentDetail)
                newLayoutRemainingTime.connect(binding.tvOrderTimeLimitDonationPaymentDetail.id,ConstraintSet.END,binding.tvOrderIdDonationPaymentDetail.id,ConstraintSet.START)
                newLayoutRemainingTime.connect(binding.tvOrderIdDonationPaymentDetail.id,ConstraintSet.START,binding.tvOrderTimeLimitDonationPaymentDetail.id,ConstraintSet.END)
                newLayoutRemainingTime.applyTo(binding.clRemainingTimeDonationPaymentDetail)
            }
            5 -> {
                // canceled
                setupToolbar(R.id.toolbar,true,MocoApp.appContext.getString(R.string.donation_payment_status_cancel),android.R.color.white,4f)
                binding.tvStatusTransactionDonationPaymentDetail.text = MocoApp.appContext.getString(R.string.donation_payment_status_cancel)
                canceledStatus()
                binding.tvDateDonationPaymentDetail.visibility = View.GONE
                binding.tvOrderTimeLimitDonationPaymentDetail.visibility = View.VISIBLE
                val newLayoutRemainingTime = ConstraintSet()
                newLayoutRemainingTime.clone(binding.clRemainingTimeDonationPaymentDetail)
                newLayoutRemainingTime.connect(binding.tvOrderTimeLimitDonationPaymentDetail.id,ConstraintSet.END,binding.tvOrderIdDonationPaymentDetail.id,ConstraintSet.START)
                newLayoutRemainingTime.connect(binding.tvOrderIdDonationPaymentDetail.id,ConstraintSet.START,binding.tvOrderTimeLimitDonationPaymentDetail.id,ConstraintSet.END)
                newLayoutRemainingTime.applyTo(binding.clRemainingTimeDonationPaymentDetail)
            }
        }

        binding.tvDateDonationPaymentDetail.text = parseDate(data.data.createdAt,1,1,false)
        binding.tvOrderIdDonationPaymentDetail.text = data.data.transactionCode
        // A payment type ending in "_va", in any case, is labelled as a virtual account on two
        // lines. For example, type "x_VA" with display name "Bank" shows the virtual-account
        // label, a newline, then "BANK", all upper-cased.
        binding.tvDonationPaymentPayMethodManual
            .text = if (data.data.paymentType.endsWith("_va", true)) "${getString(R.string.label_virtual_account)}\n${data.data.displayName}".uppercase(Locale.getDefault())
        else data.data.displayName.uppercase(Locale.getDefault())

        loadImage(data.data.iconUrl,binding.ivDonationPaymentSummaryBankLogo,R.color.colorBackground)

        val nominal = data.data.amount
        // The discount is negated so it shows as a negative amount and can simply be added into
        // the total.
        val diskon = data.data.discountAmount * -1
        val jumlah = data.data.serviceFeeAmount
        val pajak = data.data.taxAmount

        binding.tvTotalPaymentNominalDonationPaymentDetail.text = idrFormat(nominal)
        binding.tvTotalDiscount.text = idrFormat(diskon)
        binding.tvTotalServiceFee.text = idrFormat(jumlah)
        binding.tvTotalTaxAmount.text = idrFormat(pajak)
        // For example, amount 100000, discount 10000, service fee 2500 and tax 500 give 100000 -
        // 10000 + 2500 + 500 = 93000.
        binding.tvTotalPaymentFinalDonationPaymentDetail.text = idrFormat((nominal + diskon) + jumlah + pajak)
        binding.tvNoticeDonationPaymentDetail.text = getString(R.string.payment_notice)
        // fade in the payment info block
        binding.llInfoCodeDonationPaymentDetail.alpha = 0.1f
        // Fades the payment info block from 0.1 alpha to fully opaque over 2000 ms.
        binding.llInfoCodeDonationPaymentDetail.animate().alpha(1f).duration = 2000
    }

    private fun initOnClick() {
        binding.btnUploadInvoiceDonationPaymentDetail.setOnClickListener {
            // Disabled first so repeated taps cannot open several pickers. It is re-enabled here
            // only when permissions must be requested, so the user can tap again after granting
            // them.
            binding.btnUploadInvoiceDonationPaymentDetail.isEnabled = false
            val setup = PickSetup()
                .setPickTypes(EPickType.GALLERY, EPickType.CAMERA)
                .setSystemDialog(false)
                .setGalleryChooserTitle("Camera")
                .setCameraChooserTitle("Gallery")

            val permissions = Permissions()
            // The picker dialog opens only when both camera and external-storage write permission
            // are already granted.
            if (permissions.isPermissionGranted(this, Manifest.permission.CAMERA) && permissions.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PickImageDialog.build(setup).show(this)
            } else {
                requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), permissionOfCamera)
                binding.btnUploadInvoiceDonationPaymentDetail.isEnabled = true
            }
        }
        binding.tvDetailOrderDonationPaymentDetail.setOnClickListener {
            if (!contentListDonationVisible){
                contentListDonationVisible = true
                // Animates the change to the recycler's visibility within the parent of the second
                // content block, so the list expands and collapses smoothly.
                TransitionManager.beginDelayedTransition(binding.clTwoDonationPaymentDetail.parent as ViewGroup)
                binding.rvContentDonationPaymentDetail.visibility = View.VISIBLE
            }else{
                contentListDonationVisible = false
                TransitionManager.beginDelayedTransition(binding.clTwoDonationPaymentDetail.parent as ViewGroup)
                binding.rvContentDonationPaymentDetail.visibility = View.GONE
            }
        }
        binding.btnAdminContactDonationPaymentDetail.setOnClickListener {
            // Opens a mailto URI with ACTION_VIEW so the device's mail app can contact support.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("mailto:support@helpdesk.example")
            startActivity(intent)
        }
        binding.llAtmDonationPaymentDetail.setOnClickListener {
            // Expanding rotates the arrow to 180 degrees and shows the ATM guide text. Collapsing
            // rotates it back to 0 and hides the text. The internet-banking and mobile-banking
            // sections below repeat this pattern with their own flag.
            if (!rotateATM){
                binding.ivAtmGuideArrowDonationPaymentDetail.animate().rotation(180f).start()
                TransitionManager.beginDelayedTransition(binding.llGuideTransferDonationPaymentDetail.parent as ViewGroup)
                binding.tvAtmGuideDescDonationPaymentDetail.visibility = View.VISIBLE
                rotateATM = true
            }else if(rotateATM){
                binding.ivAtmGuideArrowDonationPaymentDetail.animate().rotation(0f).start()
                binding.tvAtmGuideDescDonationPaymentDetail.visibility = View.GONE
                TransitionManager.beginDelayedTransition(binding.llGuideTransferDonationPaymentDetail.parent as ViewGroup)
                rotateATM = false
            }
        }
        binding.llIBankingDonationPaymentDetail.setOnClickListener {
            if (!rotateIBanking){
                binding.ivIBankingGuideArrowDonationPaymentDetail.animate().rotation(180f).start()
                TransitionManager.beginDelayedTransition(binding.llGuideTransferDonationPaymentDetail.parent as ViewGroup)
                binding.tvIBankingGuideDescDonationPaymentDetail.visibility = View.VISIBLE
                rotateIBanking = true
            }else if(rotateIBanking){
                binding.ivIBankingGuideArrowDonationPaymentDetail.animate().rotation(0f).start()
                binding.tvIBankingGuideDescDonationPaymentDetail.visibility = View.GONE
                TransitionManager.beginDelayedTransition(binding.llGuideTransferDonationPaymentDetail.parent as ViewGroup)
                rotateIBanking = false
            }
        }
        binding.llMBankingGuideDonationPaymentDetail.setOnClickListener {
            if (!rotateMBanking){
                binding.ivMBankingGuideArrowDonationPaymentDetail.animate().rotation(180f).start()
                TransitionManager.beginDelayedTransition(binding.llGuideTransferDonationPaymentDetail.parent as ViewGroup)
                binding.tvMBankingGuideDescDonationPaymentDetail.visibility = View.VISIBLE
                rotateMBanking = true
            }else if(rotateMBanking){
                binding.ivMBankingGuideArrowDonationPaymentDetail.animate().rotation(0f).start()
                binding.tvMBankingGuideDescDonationPaymentDetail.visibility = View.GONE
                TransitionManager.beginDelayedTransition(binding.llGuideTransferDonationPaymentDetail.parent as ViewGroup)
                rotateMBanking = false
            }
        }

        // Opens the invoice URL in WebViewAct in a new task, marked as an order process, and
        // finishes this screen.
        binding.btnPaymentDonationNow.setOnClickListener {
            startActivity(Intent(this,WebViewAct::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("order_process",true)
                putExtra("title",getString(R.string.label_pay_now))
                putExtra("url",invoiceUrl)
            })
            finish()
        }

    }

    /**
     * Two observed streams share one request-code scheme. response carries item-list and
     * upload-chain results, and responseDonationPayment carries loading state and the invoice.
     * Code 0 on either stream is an error message shown as a snackbar.
     */
    private fun getResponse(){
        donationBoxViewModel.response.observe(this) {
            when(it.code){
                0 ->{
                    val response = it.response as String
                    snackBar(this@DonationPaymentDetailAct,findViewById(android.R.id.content),response)
                }
                // donation content list
                2->{
                    val response = it.response as OrderBoxDetailModel
                    donationPaymentDetailAdapter.setDatas(response.data)
                }
                // upload image to url
                3 ->{
                    // Second step of the upload chain: the id is stored for step 5, and the
                    // compressed image is sent as a request body to the returned upload URL with
                    // code 5. A missing id or URL throws at the non-null assertions.
                    val response = it.response as UploadURLModel
                    fileId = response.data?.id!!
                    val requestBodyParams = RequestBodyParams().requestBody(compressedImageFile)
                    donationBoxViewModel.uploadImage(5,response.data?.attributes?.url!!,requestBodyParams!!)
                }
                // download url from fileId
                5->{
                    // The upload itself succeeded, so ask for a download URL of the stored file
                    // id. Its response arrives as code 6.
                    donationBoxViewModel.downloadUrl(6,fileId,"attachments",false)
                }
                // bukti bayar
                6 -> {
                    // The download URL is what gets submitted as proof of payment. Its response
                    // returns as code 7.
                    val response = it.response as DownloadURLModel
                    proofOfPayment(response.data?.attributes?.url!!)
                }
                // proof of payment submitted
                7->{
                    snackBar(this,findViewById(android.R.id.content),getString(R.string.donation_payment_upload_success))
                    // After a successful submission the payment block is hidden, the invoice is
                    // refetched so initView restyles for the new status, and the running countdown
                    // is stopped.
                    binding.rlDonationPaymentDetail.visibility = View.GONE
                    getDonationPaymentDetail()
                    counter?.cancel()
                }
            }

        }
        donationBoxViewModel.responseDonationPayment.observe(this) {
            when(it.code){
                -1->{
                    val isLoading = it.response as Boolean
                    if (isLoading)transitionFade(binding.root,binding.pbLoading.pbLoading)
                    else transitionFade(binding.root,binding.pbLoading.pbLoading)
                }
                0->{
                    val response = it.response as String
                    snackBar(this@DonationPaymentDetailAct,findViewById(android.R.id.content),response)
                }
                // donation payment detail
                1->{
                    // Every invoice response re-runs initView, so the screen always reflects the
                    // latest server status.
                    val response = it.response as OrderPaymentDetailModel
                    initView(response)
                }
            }

        }
    }

    /**
     * Both the current time and the expiry are formatted to "dd.MM.yyyy, HH:mm" and parsed back,
     * so the difference only has minute precision. For example, now 10:15 and expiry 11:15 on the
     * same day give diff 3600000 ms.
     */
    private fun countDown(orderDetail: OrderPaymentDetailModel) {
        val format = SimpleDateFormat("dd.MM.yyyy, HH:mm",Locale.getDefault())
        val cal = Calendar.getInstance()
        val stringDate = SimpleDateFormat("dd.MM.yyyy, HH:mm",Locale.getDefault()).format(cal.time)
        // The string from parseDate must match the pattern above, or parse throws ParseException,
        // which is only logged, and diff keeps its previous value.
        val getExpireTime: String = "${parseDate(orderDetail.data.expiredAt,1,8,false)}"

        val currentTime: Date
        val expireTime: Date
        try {
            currentTime = format.parse(stringDate)!!
            expireTime = format.parse(getExpireTime)!!
            currentTimeLong = currentTime.time
            expiredTimeLong = expireTime.time

            diff = expiredTimeLong - currentTimeLong
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        //count down handling
        counter = MyCount(diff,1000)
        counter!!.start()

    }

    /**
     * Compression runs in a lifecycle-bound coroutine. The file is scaled toward 480 by 480 at
     * quality 30, then an upload URL is requested under "payments/" plus the compressed file's
     * name with code 3, which starts the chain in getResponse.
     */
    private fun compressImage(file: File) {
        lifecycleScope.launch {
            compressedImageFile = Compressor.compress(applicationContext, file) {
                resolution(480, 480)
                quality(30)
            }
            donationBoxViewModel.uploadUrl(3,"payments/${compressedImageFile!!.name}","attachments")
            binding.btnUploadInvoiceDonationPaymentDetail.text = getString(R.string.donation_payment_proccess)
            // Stays disabled while the chain runs, and the label changes to the processing text.
            binding.btnUploadInvoiceDonationPaymentDetail.isEnabled = false
        }
    }

    /**
     * The parameter holds the download URL from step 6, not the file id. It is sent with
     * transactionId as the proof-of-payment body under code 7.
     */
    private fun proofOfPayment(fileId : String) {
        val message = JsonObject()
        message.addProperty("transaction_id", transactionId)
        message.addProperty("proof_of_payment_url",fileId)
        donationBoxViewModel.proofOfPayment(7,message)
    }
    /**
     * Inner so that it can reach the binding and canceledStatus. Ticks arrive every interval given
     * at construction, which is 1000 ms in countDown.
     */
    inner class MyCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            // When time runs out locally, the screen switches to the cancelled look without asking
            // the server.
            canceledStatus()
        }
        override fun onTick(millisUntilFinished: Long) {

            // Each field subtracts the larger units already counted. For example, 3725000 ms gives
            // 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, shown as "01 : 02 : 05".
            val hms : String = String.format(Locale.getDefault(), "%02d : %02d : %02d",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))

            val timeFormatted = "$hms ${getString(R.string.label_second)}"

            binding.tvOrderTimeLimitDonationPaymentDetail.text = timeFormatted
        }
    }

    /**
     * Shared by statuses 4 and 5 and by countdown expiry. It turns the status elements red, sets
     * the cancel icons and texts, and hides the third to fifth sections and both action buttons.
     */
    private fun canceledStatus() {
        binding.clVerificationSuccessDonationPaymentDetail.visibility = View.VISIBLE
        binding.tvOrderTimeLimitDonationPaymentDetail.setTextColor(ContextCompat.getColor(this,android.R.color.holo_red_light))
        binding.tvCongratulationsDonationPaymentDetail.setTextColor(ContextCompat.getColor(this,android.R.color.holo_red_light))
        binding.tvStatusTransactionDonationPaymentDetail.setTextColor(ContextCompat.getColor(this,android.R.color.holo_red_light))
        binding.tvDetailOrderDonationPaymentDetail.setTextColor(ContextCompat.getColor(this,android.R.color.holo_red_light))
        binding.ivPaymentMethodDonationPaymentDetail.setImageResource(R.drawable.ic_moco_status_cancel)
        binding.ivInformationDonationPaymentDetail.setImageResource(R.drawable.ic_moco_donation_cancel_red)
        binding.ivDonationPaymentSummaryAtmLogo.setImageResource(R.drawable.ic_atm_cancel)
        binding.llStatusDonationPaymentDetail.background = ContextCompat.getDrawable(this, R.drawable.background_red_with_border_slim)
        binding.tvStatusTransactionDonationPaymentDetail.text = getString(R.string.donation_payment_canceled)
        setupToolbar(R.id.toolbar,true,getString(R.string.donation_payment_canceled),android.R.color.white,4f)
        binding.tvOrderTimeLimitDonationPaymentDetail.text = getString(R.string.donation_transaction_time)
        binding.tvCongratulationsDonationPaymentDetail.text = getString(R.string.donation_transaction_canceled_message)
        // The stored username, or an empty string if none is saved, followed by the cancelled
        // suffix text.
        binding.tvNameDonationPaymentDetail.text = "${PreferenceManager.getInstance().getString("username","")}${getString(R.string.donation_transaction_canceled)}"
        binding.tvFinishTransactionKetDonationPaymentDetail.text = getString(R.string.donation_transaction_canceled_message_2)
        binding.clThreeDonationPaymentDetail.visibility = View.GONE
        binding.clFourDonationPaymentDetail.visibility = View.GONE
        binding.clFiveDonationManualPayment.visibility = View.GONE
        binding.btnUploadInvoiceDonationPaymentDetail.visibility = View.GONE
        binding.btnPaymentDonationNow.visibility = View.GONE
    }

    /**
     * Counterpart of canceledStatus for status 3, using the primary dark colour and success icons.
     * It keeps the third section visible but hides the fourth and fifth, the notice and both
     * action buttons.
     */
    private fun verifiedStatus() {
        binding.clVerificationSuccessDonationPaymentDetail.visibility = View.VISIBLE
        binding.tvOrderTimeLimitDonationPaymentDetail.setTextColor(ContextCompat.getColor(this,R.color.mocoColorPrimaryDark))
        binding.tvCongratulationsDonationPaymentDetail.setTextColor(ContextCompat.getColor(this,R.color.mocoColorPrimaryDark))
        binding.tvStatusTransactionDonationPaymentDetail.setTextColor(ContextCompat.getColor(this,R.color.mocoColorPrimaryDark))
        binding.tvDetailOrderDonationPaymentDetail.setTextColor(ContextCompat.getColor(this,R.color.mocoColorPrimaryDark))
        binding.ivPaymentMethodDonationPaymentDetail.setImageResource(R.drawable.ic_moco_status_success)
        binding.ivInformationDonationPaymentDetail.setImageResource(R.drawable.ic_moco_donation_success_blue)
        binding.ivDonationPaymentSummaryAtmLogo.setImageResource(R.drawable.ic_atm_success)
        binding.ivBankAccountNumberDonationPaymentDetail.setImageResource(R.drawable.ic_moco_account_success)
        binding.llStatusDonationPaymentDetail.background = ContextCompat.getDrawable(this, R.drawable.background_blue_with_border_slim)
        binding.tvStatusTransactionDonationPaymentDetail.text = getString(R.string.donation_payment_verified)
        binding.tvKetRemainingTimeDonationPaymentDetail.text = getString(R.string.donation_payment_date)
        binding.tvCongratulationsDonationPaymentDetail.text = getString(R.string.donation_congratulation)
        binding.tvNameDonationPaymentDetail.text = "${PreferenceManager.getInstance().getString("username","")}${getString(R.string.donation_transaction_finish)}"
        binding.tvFinishTransactionKetDonationPaymentDetail.text = getString(R.string.donation_collection_success)
        binding.clFourDonationPaymentDetail.visibility = View.GONE
        binding.clFiveDonationManualPayment.visibility = View.GONE
        binding.tvNoticeDonationPaymentDetail.visibility = View.GONE
        binding.btnUploadInvoiceDonationPaymentDetail.visibility = View.GONE
        binding.btnPaymentDonationNow.visibility = View.GONE
    }

    /**
     * The home button sends the same refresh notify as back before closing, so whatever listens
     * for it is told the screen closed either way.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                sendNotify("Donation Box List Refresh",true)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        sendNotify("Donation Box List Refresh",true)
        finish()
        super.onBackPressed()
    }

    override fun statusBarColor(): Int = R.color.mocoColorPrimary

    override fun onPickResult(r: PickResult?) {
        // Only an error-free pick continues. The URI is resolved to a File and passed to
        // compressImage, and any resolution failure is logged, so nothing is uploaded.
        if (r!!.error == null) {
            try {
                this@DonationPaymentDetailAct.file = FileUtilsPath.from(this@DonationPaymentDetailAct,r.uri)
                compressImage(this@DonationPaymentDetailAct.file!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Registered in a property initializer, which runs during construction and so before the
     * activity starts, as registration requires.
     */
    private var resultFilter: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            // If PickImage cannot read a URI from the result, the code falls back to reading the
            // "data" extra as a Uri. Both paths resolve it to a File and compress it, and
            // exceptions are only logged.
            val imageUri = PickImage(this@DonationPaymentDetailAct).getPickImageResultUri(data)
            if (imageUri != null) {
                try {
                    val path = FileUtilsPath.from(this@DonationPaymentDetailAct,imageUri)
                    file = path
                    compressImage(file!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                try {
                    val bitmap = data?.extras!!["data"] as Uri
                    val path = FileUtilsPath.from(this@DonationPaymentDetailAct, bitmap)
                    file = path
                    compressImage(file!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
