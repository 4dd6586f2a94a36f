/*
 * Runs the email-first step of sign-in. The typed address is checked locally against
 * Patterns.EMAIL_ADDRESS, then sent to AuthViewModel, and the activity observes that view model's
 * response LiveData, dispatching on a numeric code. The server's answer leads to one of four
 * outcomes: password entry for a registered, verified account; a resend-verification sheet for an
 * unverified one; registration for an unknown address; or a blocked message when a deactivation
 * time is present. A connectivity listener, active between onStart and onStop, keeps
 * connectionStatus current, and Next refuses to query while that status is 2. Child screens report
 * back through one result launcher, and loadType plus isRegisterNeeded, which survive recreation,
 * decide how this screen closes afterwards.
 */
package mam.reader.ilibrary.auth

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.connectivity.base.ConnectivityProvider
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.CheckEmailModel
import com.zalvivio.ilibrarycore.model.ResendEmailResponse
import com.github.ybq.android.spinkit.style.Circle
import com.google.gson.JsonObject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.auth.viewmodel.AuthViewModel
import mam.reader.ilibrary.databinding.ActivityLoginEmailBinding
import mam.reader.ilibrary.dialog.BottomSheetConfirm
import mam.reader.ilibrary.dialog.BottomSheetFragment
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class LoginEmailAct : BaseBindingActivity(), ConnectivityProvider.ConnectivityStateListener {

    /**
     * Built through ViewModelFactory.getInstance(). Its response LiveData is the only channel by
     * which check and resend results reach this screen.
     */
    private val viewModel: AuthViewModel by viewModels { ViewModelFactory.getInstance() }
    private val binding: ActivityLoginEmailBinding by viewBinding(CreateMethod.INFLATE)
    /**
     * Created lazily from the application context, so the provider first exists when onStart adds
     * this activity as a listener.
     */
    private val provider: ConnectivityProvider by lazy { ConnectivityProvider.createProvider(applicationContext) }
    /**
     * Holds the no-internet sheet only while it is shown, so onStateChange can dismiss it once the
     * connection returns. It is null the rest of the time.
     */
    private var bottomSheet: BottomSheetFragment? = null
    /**
     * Set to true only on the route to RegisterAct. In onActivityResult it picks finish over
     * finishAffinity for a RESULT_OK coming from any child other than the password screen.
     */
    private var isRegisterNeeded: Boolean = false
    // 1 = connected with internet, 2 = no connection
    private var connectionStatus: Int = 2
    /**
     * Records which child was launched: 123 for InputPasswordAct, 456 for RegisterAct, or 0 before
     * any launch. It is saved in the bundle so a result that arrives after recreation still routes
     * correctly.
     */
    private var loadType: Int = 0
    /**
     * Assigned afresh on every loadingButton call and never read before that assignment.
     */
    private lateinit var mLoadingDrawable: Circle

    /**
     * The callback reads loadType when the result arrives, not when the child was launched. That
     * is why restoring loadType in setupUI matters.
     */
    private val startActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onActivityResult(loadType, it)
        }

    override fun setLayout(): View {
        return binding.root
    }

    /**
     * Pairs with the restore at the top of setupUI. The keys and defaults must match on both
     * sides.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("loadType", loadType)
        outState.putBoolean("isRegisterNeeded", isRegisterNeeded)
    }

    /**
     * The state is restored before the other steps run, so the observer and the result callback
     * see the restored loadType and isRegisterNeeded.
     */
    override fun setupUI(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            loadType = it.getInt("loadType", 0)
            isRegisterNeeded = it.getBoolean("isRegisterNeeded", false)
        }
        setupToolbar()
        initOnClick()
        initView()
        getResponse()
    }

    private fun setupToolbar() {
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.white)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Returns true for every item, so any item counts as handled, but only the home (up) button
     * closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }

    override fun onStart() {
        super.onStart()
        // The listener is active only while the activity is started. While it is stopped,
        // connectionStatus keeps its last value, and it starts at 2 until the first callback
        // arrives.
        provider.addListener(this)
    }

    override fun onStop() {
        super.onStop()
        provider.removeListener(this)
    }

    private fun initOnClick() {
        // Next starts disabled. The text watcher in initView enables it once the field holds any
        // character.
        binding.btnNext.isEnabled = false
        binding.btnNext.setBackgroundResource(R.drawable.button_inactive_round)

        binding.btnBack.setOnClickListener { finish() }
        binding.btnNext.setOnClickListener { doNext() }
    }

    /**
     * The no-internet sheet's retry button also calls this. If the device is still offline, a new
     * sheet replaces the one in bottomSheet.
     */
    private fun doNext() {
        if (connectionStatus == 1) {
            emailValidation(binding.etEmail.text.toString().trim())
        } else {
            showDialogNoInternet()
        }
    }

    /**
     * Turns Next into a progress indicator: a Circle drawable with square bounds of distance_25dp
     * per side, scaled by distance_0_3, drawn at the left of the text. The button is disabled so a
     * second tap cannot send another request.
     */
    private fun loadingButton() {
        val scale = resources.getDimension(R.dimen.distance_0_3)
        val widthOrHeight = resources.getDimension(R.dimen.distance_25dp).toInt()

        mLoadingDrawable = Circle()
        mLoadingDrawable.setBounds(0, 0, widthOrHeight, widthOrHeight)
        mLoadingDrawable.scale = scale
        mLoadingDrawable.color = ContextCompat.getColor(this, R.color.mocoColorPrimary)
        mLoadingDrawable.start()

        binding.btnNext.isEnabled = false
        binding.btnNext.setBackgroundResource(R.drawable.button_primary_round_with_border)
        binding.btnNext.setTextColor(ContextCompat.getColor(this, R.color.mocoColorPrimary))
        binding.btnNext.setCompoundDrawables(mLoadingDrawable, null, null, null)
    }

    /**
     * Undoes loadingButton by clearing the compound drawable and restoring the primary look. It
     * enables Next whatever the field currently holds.
     */
    private fun loadingDoneButton() {
        binding.btnNext.isEnabled = true
        binding.btnNext.setBackgroundResource(R.drawable.button_primary_round)
        binding.btnNext.setTextColor(ContextCompat.getColor(this, android.R.color.white))
        binding.btnNext.setCompoundDrawables(null, null, null, null)

    }

    private fun initView() {
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            // Only emptiness is tested. For example, "  " enables Next, then doNext trims it to
            // "", which fails the pattern and shows the format error.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    binding.btnNext.isEnabled = true
                    binding.btnNext.setBackgroundResource(R.drawable.button_primary_round)
                } else {
                    binding.btnNext.isEnabled = false
                    binding.btnNext.setBackgroundResource(R.drawable.button_inactive_round)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {}

        })

    }

    private fun getResponse() {
        viewModel.response.observe(this) {
            // Code -1 carries a Boolean loading flag, 0 an error string, 1 a CheckEmailModel and 2
            // the ResendEmailResponse of the resend call. Each cast throws if the view model sends
            // a different type for that code.
            when (it.code) {
                -1 -> {
                    // Only a true flag changes the UI. Loading ends later through the error,
                    // resend, blocked or navigation paths.
                    if (it.response as Boolean) {
                        loadingButton()
                    }
                }
                0 -> {
                    // An error string of exactly "400" shows the wrong-format message. Any other
                    // string is logged and shown as a generic network problem.
                    if (it.response as String == "400") {
                        toast(this, getString(R.string.message_email_wrong_format))
                    } else {
                        log(javaClass.simpleName, it.response as String)
                        toast(this, getString(R.string.message_network_problem_occurred))
                    }
                    loadingDoneButton()
                }
                1 -> {
                    checkEmail(it.response as CheckEmailModel)
                }
                2 -> {
                    // A successful resend closes this screen without setting a result for the
                    // caller.
                    log(javaClass.simpleName, (it.response as ResendEmailResponse).data.message.toString())
                    toast(this, getString(R.string.mail_verification_resend_success))
                    loadingDoneButton()
                    finish()
                }
            }
        }
    }

    /**
     * A non-null deactivatedAt goes straight to the blocked message. Otherwise the `!!` on
     * registered and verified throw if data, attributes or the flag is null. Example:
     * deactivatedAt null, registered true, verified false leads to the resend sheet; registered
     * false leads to RegisterAct.
     */
    private fun checkEmail(resp: CheckEmailModel) {
        when (resp.data?.attributes?.deactivatedAt) {
            null -> {
                when (resp.data?.attributes?.registered!!) {
                    true -> {
                        when (resp.data?.attributes?.verified!!) {
                            true -> {
                                // Next is disabled immediately, and the coroutine below re-enables
                                // it after 500 ms, even while the password screen is in front.
                                binding.btnNext.isEnabled = false
                                val intent = Intent(this@LoginEmailAct, InputPasswordAct::class.java)
                                intent.putExtra("email", resp.data?.attributes?.email)
                                loadType = 123
                                startActivityForResult.launch(intent)
                                lifecycleScope.launch {
                                    delay(500)
                                    loadingDoneButton()
                                }
                            }
                            else -> {
                                lifecycleScope.launch {
                                    delay(500)
                                    loadingDoneButton()
                                }
                                // The confirm sheet posts the email to resendEmailVerification
                                // with code 2. Its reply comes back through the code 2 branch of
                                // getResponse.
                                val bottomSheetConfirm: BottomSheetConfirm =
                                    BottomSheetConfirm.newInstance(
                                        getString(R.string.resend_email_verification),
                                        getString(R.string.resend_email_verification_descrption),
                                        getString(R.string.resend),
                                        getString(R.string.label_cancel)
                                    )

                                bottomSheetConfirm.setListener(object :
                                    BottomSheetConfirm.OnClickListener {
                                    override fun onCancel() {
                                        bottomSheetConfirm.dismiss()
                                    }

                                    override fun onYes() {
                                        val request = JsonObject()
                                        request.addProperty("email", resp.data?.attributes?.email)
                                        viewModel.resendEmailVerification(2, request)
                                        bottomSheetConfirm.dismiss()
                                    }
                                })
                                bottomSheetConfirm.show(
                                    supportFragmentManager,
                                    bottomSheetConfirm.tag
                                )
                            }
                        }
                    }
                    else -> {
                        lifecycleScope.launch {
                            delay(500)
                            loadingDoneButton()
                        }

                        // The toast explains the redirect. RegisterAct receives the email as an
                        // extra, and loadType 456 with isRegisterNeeded true decides the close
                        // path in onActivityResult.
                        toast(this, getString(R.string.message_email_not_registered))

                        val intent = Intent(this@LoginEmailAct, RegisterAct::class.java)
                        intent.putExtra("email", resp.data?.attributes?.email)
                        loadType = 456
                        isRegisterNeeded = true
                        startActivityForResult.launch(intent)
                    }
                }
            }

            else -> {
                accountBlocked()
            }
        }
    }

    /**
     * Only RESULT_OK is handled. A cancelled or other result leaves this screen open. Type 123
     * passes RESULT_OK up to the caller. For other types, isRegisterNeeded true closes only this
     * screen, and false closes the whole task via finishAffinity.
     */
    private fun onActivityResult(type: Int, it: ActivityResult) {
        when (it.resultCode) {
            Activity.RESULT_OK -> {
                when (type) {
                    123 -> {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                    else -> {
                        when (isRegisterNeeded) {
                            false -> {
                                finishAffinity()
                            }
                            else -> {
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The check runs on the trimmed text. A match sends checkEmail with request code 1, whose
     * answer arrives as code 1 in getResponse. A failure, such as "name@" with no domain, sends
     * nothing and only restyles the form.
     */
    private fun emailValidation(email: String) {
        val m = Patterns.EMAIL_ADDRESS.matcher(email)
        when (m.matches()) {
            true -> {
                viewModel.checkEmail(1, email)
            }
            else -> {
                // The list has one state_enabled entry, so the hint turns red while the field is
                // enabled.
                val redColorStateList = ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_enabled)),
                    intArrayOf(ContextCompat.getColor(this, android.R.color.holo_red_dark))
                )

                binding.tvTitle.text = getString(R.string.message_email_wrong)
                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        this,
                        android.R.color.holo_red_dark
                    )
                )
                binding.tvTitleDetail.text = getString(R.string.message_retype_email)
                binding.tilEmail.setBoxStrokeColor(
                    ContextCompat.getColor(
                        this,
                        android.R.color.holo_red_dark
                    )
                )
                binding.tilEmail.setHintTextColor(redColorStateList)
                binding.etEmail.setTextColor(
                    ContextCompat.getColor(
                        this,
                        android.R.color.holo_red_dark
                    )
                )
                // This error row appears only here. The blocked path uses the same red styling but
                // leaves the row hidden.
                binding.llEmailWrong.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reached only when the server returns a deactivation time. The request has finished by then,
     * so the loading state is cleared at the end.
     */
    private fun accountBlocked() {
        val redColorStateList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(ContextCompat.getColor(this, android.R.color.holo_red_dark))
        )

        binding.tvTitle.text = getString(R.string.message_account_blocked)
        binding.tvTitle.setTextColor(
            ContextCompat.getColor(
                this,
                android.R.color.holo_red_dark
            )
        )
        binding.tvTitleDetail.text = getString(R.string.message_account_blocked_suggestion)
        binding.tilEmail.setBoxStrokeColor(
            ContextCompat.getColor(
                this,
                android.R.color.holo_red_dark
            )
        )
        binding.tilEmail.setHintTextColor(redColorStateList)
        binding.etEmail.setTextColor(
            ContextCompat.getColor(
                this,
                android.R.color.holo_red_dark
            )
        )

        loadingDoneButton()
    }

    /**
     * Every call creates a new sheet and overwrites bottomSheet. Try again clears the field before
     * calling doNext, and Close also ends the loading state.
     */
    private fun showDialogNoInternet() {
        bottomSheet = BottomSheetFragment.newInstance(
            getString(R.string.no_internet_connection),
            getString(R.string.no_internet_connection_desc),
            getString(R.string.try_again),
            getString(R.string.close)
        )

        bottomSheet?.setListener(object :
            BottomSheetFragment.OnClickListener {
            override fun onYes() {
                bottomSheet?.dismiss()
                bottomSheet = null
                doNext()
            }

            override fun onCancel() {
                bottomSheet?.dismiss()
                bottomSheet = null
                loadingDoneButton()
            }

        })

        bottomSheet?.show(
            supportFragmentManager,
            bottomSheet?.tag
        )
    }

    /**
     * A connected state with internet dismisses any open no-internet sheet and sets 1. Every other
     * state sets 2. Nothing is retried automatically; the user must press Next again.
     */
    override fun onStateChange(state: ConnectivityProvider.NetworkState) {
        when (hasInternet(state)) {
            true -> {
                bottomSheet?.dismiss()
                bottomSheet = null
                connectionStatus = 1
            }
            else -> {
                connectionStatus = 2
            }
        }
    }

    /**
     * True only for a ConnectedState whose hasInternet flag is set. Being connected without
     * internet counts as offline.
     */
    private fun hasInternet(state: ConnectivityProvider.NetworkState): Boolean {
        return (state is ConnectivityProvider.NetworkState.ConnectedState && state.hasInternet)
    }

    override fun statusBarColor(): Int {
        return 0
    }
}
