/*
 * Second step of an email sign-in: it takes the email from the launching intent, lets the user
 * type a password and sends a "local" login request through AuthViewModel. Every result comes back
 * on one LiveData stream, tagged 1 for login, 2 for the account check and 0 for errors, and
 * getResponse routes each tag. A login error other than 500, 401 or 404 starts an account check,
 * whose outcome decides between the wrong-password styling and a prompt to change the password. A
 * connectivity listener, active between onStart and onStop, keeps connectionStatus, which gates
 * the Next button. A successful login stores the tokens in preferences and restarts the task at
 * the landing page.
 */
package mam.reader.ilibrary.auth

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.connectivity.base.ConnectivityProvider
import com.zalvivio.core.utils.hideSoftInputKeyboard
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.CheckAccountModel
import com.zalvivio.ilibrarycore.model.AuthResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.GlobalApp
import mam.reader.ilibrary.auth.viewmodel.AuthViewModel
import mam.reader.ilibrary.databinding.ActivityInputPasswordBinding
import mam.reader.ilibrary.dialog.BottomSheetFragment
import mam.reader.ilibrary.dialog.BottomSheetInfo
import mam.reader.ilibrary.landing.LandingPageAct
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory
import okhttp3.ResponseBody

/**
 * Implements the connectivity listener so that onStateChange can update connectionStatus and close
 * the no-internet sheet.
 */
class InputPasswordAct : BaseBindingActivity(), ConnectivityProvider.ConnectivityStateListener {

    /**
     * The tags passed to login (1) and checkAccount (2) come back as res.code in the observer set
     * up by getResponse.
     */
    private val viewModel: AuthViewModel by viewModels {
        ViewModelFactory.getInstance()
    }
    /**
     * Filled by initExtras; a missing "email" extra becomes the text "null", because toString is
     * called on a nullable value.
     */
    private var email = ""
    private val binding: ActivityInputPasswordBinding by viewBinding(CreateMethod.INFLATE)
    private val provider: ConnectivityProvider by lazy {
        ConnectivityProvider.createProvider(applicationContext)
    }
    // 1 = connected with internet, 2 = no internet
    private var connectionStatus = 2
    /**
     * Kept in a field so that onStateChange can dismiss the sheet when internet returns, and so
     * that its own buttons can clear it.
     */
    private var bottomSheet: BottomSheetFragment? = null
    /**
     * Set only when an unrecognised login error starts an account check, so a 404 can be told
     * apart: a 404 from that check shows the wrong-password state, while a 404 otherwise just ends
     * the loading.
     */
    private var isCheckAccount = false
    /**
     * Set by passwordWrong, so the next edit of the password field restores the normal styling
     * exactly once.
     */
    private var wrongPassword = false

    override fun setLayout() = binding.root

    override fun statusBarColor() = 0

    /**
     * initExtras runs before any click can trigger login, and getResponse registers the single
     * observer that handles every view model result.
     */
    override fun setupUI(savedInstanceState: Bundle?) {
        setupToolbar()
        initExtras()
        initOnClick()
        initView()
        getResponse()
    }

    private fun setupToolbar() {
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.white)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle("")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item is reported as handled, but only the home arrow closes the screen.
        if (item.getItemId() == android.R.id.home) finish()
        return true
    }

    private fun initExtras() {
        val extras = intent.extras
        email = extras?.getString("email").toString()
    }

    private fun initOnClick() {
        // Next starts disabled; the TextWatcher added in initView enables it once the field has
        // text.
        binding.btnNext.isEnabled = false
        binding.btnNext.setBackgroundResource(R.drawable.button_inactive_round)
        binding.btnBack.setOnClickListener {
            // Before closing, the back button asks the app instance, if there is one, to sign out
            // of Google.
            GlobalApp.getInstance()?.googleSignOut()
            finish()
        }
        binding.btnNext.setOnClickListener { doNext() }
        binding.tvForgotPassword.setOnClickListener { startActivity(Intent(this@InputPasswordAct, ForgotPasswordAct::class.java)) }
    }

    /**
     * Also called again by the no-internet sheet's retry button, so each retry re-reads the
     * current password and connection state.
     */
    private fun doNext() {
        if (connectionStatus == 1) {
            login(binding.etPassword.text.toString().trim())
        } else {
            showDialogNoInternet()
        }
    }

    private fun loading() {
        binding.clLoadingForLogin.visibility = View.VISIBLE
        binding.lavLoading.playAnimation()
    }

    private fun loadingDone() {
        binding.clLoadingForLogin.visibility = View.GONE
        // Resets the progress to 0, so the next playAnimation starts from the beginning rather
        // than from where it paused.
        binding.lavLoading.progress = 0F
        binding.lavLoading.pauseAnimation()
    }

    private fun initView() {
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // The check uses the raw text, so a field holding only spaces enables Next, even
            // though login sends the trimmed value, which would be empty.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    binding.btnNext.isEnabled = true
                    binding.btnNext.setBackgroundResource(R.drawable.button_primary_round)
                } else {
                    binding.btnNext.isEnabled = false
                    binding.btnNext.setBackgroundResource(R.drawable.button_inactive_round)
                }

                // Clears the red wrong-password styling on the first keystroke after a failed
                // attempt.
                if (wrongPassword){
                    retryForInputPassword()
                    wrongPassword = false
                }
            }
        })
    }

    private fun passwordWrong() {
        // The single-state list applies red to the hint whenever the field is enabled.
        val textColor = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(ContextCompat.getColor(this, android.R.color.holo_red_dark)))
        binding.tvTitle.text = getString(R.string.message_wrong_password)
        binding.tvTitle.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_dark))
        binding.tvTitleDetail.text = getString(R.string.message_retype_password)
        // When the layout has exactly two children, the second one is hidden;
        // retryForInputPassword does not show it again.
        if (binding.tilPassword.childCount == 2) {
            binding.tilPassword.getChildAt(1).visibility = View.GONE
        }
        binding.tilPassword.boxStrokeColor = ContextCompat.getColor(this, android.R.color.holo_red_dark)
        binding.tilPassword.hintTextColor = textColor
        binding.etPassword.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_dark))
        binding.tvForgotMessage.visibility = View.VISIBLE
        binding.tvForgotPassword.visibility = View.VISIBLE
        wrongPassword = true
    }

    /**
     * Undoes passwordWrong's texts and colours; the forgot-password link stays visible once it has
     * been shown.
     */
    private fun retryForInputPassword(){
        val textColor = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(ContextCompat.getColor(this, R.color.mocoColorPrimary)))
        binding.tvTitle.text = getString(R.string.label_your_password)
        binding.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.mocoColorPrimary))
        binding.tvTitleDetail.text = getString(R.string.label_your_password_notice)
        binding.tilPassword.boxStrokeColor = ContextCompat.getColor(this, R.color.mocoColorPrimary)
        binding.tilPassword.hintTextColor = textColor
        binding.etPassword.setTextColor(ContextCompat.getColor(this, R.color.mocoColorPrimary))
        binding.tvForgotMessage.visibility = View.INVISIBLE
    }

    /**
     * The request body becomes {"provider":"local","data":{"email":email,"password":password}},
     * and tag 1 routes the reply to the login branch.
     */
    private fun login(password: String) {
        loading()
        val loginData = JsonObject()
        loginData.addProperty("email", email)
        loginData.addProperty("password", password)

        val params = JsonObject()
        params.addProperty("provider", "local")
        params.add("data", loginData)

        viewModel.login(1, params)
    }

    private fun getResponse() {
        // response codes: 0 = error, 1 = login, 2 = check account
        viewModel.response.observe(this) { res ->
            when (res.code) {
                0 -> {
                    // For an error, the payload is the status code as a string, or the error body
                    // of the refused call, whose error status stands for the code.
                    val status = (res.response as? ResponseBody)?.let {
                        // If the body has no error or no status, toString yields "null"; that
                        // matches no case, so it falls through to the account check.
                        Gson().fromJson(it.charStream(), AuthResponse::class.java)?.error?.status.toString()
                    } ?: res.response as String
                    // The 500 and 401 cases end the loading with a toast. The else case leaves the
                    // overlay showing while the account check runs, and its result returns as code
                    // 2 or as another code 0.
                    when (status) {
                        "500" -> {
                            toast(getString(R.string.message_server_maintenance))
                            loadingDone()
                        }
                        "401" -> {
                            toast(getString(R.string.message_token_expired))
                            loadingDone()
                        }
                        "404" -> {
                            loadingDone()
                            if (isCheckAccount) {
                                passwordWrong()
                                isCheckAccount = false
                            }
                        }
                        else -> {
                            isCheckAccount = true
                            viewModel.checkAccount(2, email)
                        }
                    }
                }
                1 -> {
                    loadingDone()
                    // The cast relies on the view model posting an AuthResponse whenever the tag
                    // is 1.
                    val response = res.response as AuthResponse
                    doLogin(response)
                }
                2 -> {
                    loadingDone()
                    val response = res.response as CheckAccountModel
                    // "updated" shows the wrong-password state. "update_needed" shows a sheet that
                    // cannot be cancelled and whose close button opens ForgotPasswordAct. Any
                    // other code only hides the loading.
                    if (response.data.code == "updated") {
                        passwordWrong()
                    } else if (response.data.code == "update_needed") {
                        val bottomSheetInfo = BottomSheetInfo.newInstance(
                            getString(R.string.label_change_password),
                            response.data.message,
                            getString(R.string.close))
                        bottomSheetInfo.isCancelable = false
                        bottomSheetInfo.setListener(object : BottomSheetInfo.OnClickListener {
                            override fun onCancel() {
                                bottomSheetInfo.dismiss()
                                startActivity(Intent(this@InputPasswordAct, ForgotPasswordAct::class.java))
                            }
                        })
                        bottomSheetInfo.show(supportFragmentManager, "UPDATE_PASS")
                    }
                }
            }
        }
    }

    private fun doLogin(response: AuthResponse) {
        hideSoftInputKeyboard()
        // Each !! throws if the response lacks data or any of these fields, before anything is
        // stored.
        val account = response.data!!
        PreferenceManager.getInstance().apply {
            putString("user_id", account.id!!)
            putString("refresh_token", account.refreshToken!!)
            putString("token", account.accessToken!!)
            putString("email", account.email!!)
            // The login was sent with provider "local", the only provider this screen signs in.
            putString("provider", "local")
            putString("app_id", applicationContext.packageName)
        }
        // The result is set before leaving, for any caller that started this screen for a result.
        setResult(RESULT_OK)
        // CLEAR_TASK combined with NEW_TASK empties the current task, so the landing page becomes
        // its root and back cannot return to the sign-in screens.
        startActivity(Intent(this@InputPasswordAct, LandingPageAct::class.java)
            .putExtra("load_type", 121)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    /**
     * The listener is attached only while the screen is started; changes that happen while it is
     * stopped are missed, and connectionStatus keeps its last value.
     */
    override fun onStart() {
        super.onStart()
        provider.addListener(this)
    }

    override fun onStop() {
        super.onStop()
        provider.removeListener(this)
    }

    private fun showDialogNoInternet() {
        bottomSheet = BottomSheetFragment.newInstance(
            getString(R.string.no_internet_connection),
            getString(R.string.no_internet_connection_desc),
            getString(R.string.try_again), getString(R.string.close))
        bottomSheet?.setListener(object : BottomSheetFragment.OnClickListener {
            // Retry closes this sheet and calls doNext again; if the device is still offline, a
            // fresh sheet is shown.
            override fun onYes() {
                bottomSheet?.dismiss()
                bottomSheet = null
                doNext()
            }

            override fun onCancel() {
                bottomSheet?.dismiss()
                bottomSheet = null
                // Close also hides the loading overlay.
                loadingDone()
            }
        })
        bottomSheet?.show(supportFragmentManager, bottomSheet?.tag)
    }

    /**
     * Regaining internet closes any pending no-internet sheet but does not resend the login by
     * itself.
     */
    override fun onStateChange(state: ConnectivityProvider.NetworkState) {
        if (state.hasInternet()) {
            bottomSheet?.dismiss()
            bottomSheet = null
            connectionStatus = 1
        } else {
            connectionStatus = 2
        }
    }

    /**
     * Only a ConnectedState whose hasInternet is true counts as online; every other state returns
     * false.
     */
    private fun ConnectivityProvider.NetworkState.hasInternet(): Boolean {
        return (this as? ConnectivityProvider.NetworkState.ConnectedState)?.hasInternet == true
    }

    companion object
}
