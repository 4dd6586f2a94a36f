/*
 * Runs the sign-up screen, validating each form field live through RxBinding text streams and
 * posting a JSON registration through AuthViewModel. setupUI fixes the order: initExtras fills any
 * email handed in, getResponse attaches the LiveData observer, setReactiveForms builds the
 * per-field streams and their combined check, and initOnClick wires navigation. The combined
 * stream enables the next button, whose click calls register; register only posts while
 * connectionStatus is 1, which onStateChange keeps current between onStart and onStop. Responses
 * come back through viewModel.response as codes 0, 1 or -1, driving toasts, the spinner on the
 * button and the verification sheet.
 */
package mam.reader.ilibrary.auth

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.findTogglePasswordButton
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.toast
import com.zalvivio.core.utils.updatePasswordStrengthView
import com.zalvivio.core.utils.connectivity.base.ConnectivityProvider
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.AuthResponse
import com.zalvivio.ilibrarycore.model.DistrictModel
import com.github.ybq.android.spinkit.style.Circle
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import java.util.regex.Pattern
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.GlobalApp
import mam.reader.ilibrary.auth.viewmodel.AuthViewModel
import mam.reader.ilibrary.databinding.ActivityRegisterBinding
import mam.reader.ilibrary.dialog.BottomSheetFragment
import mam.reader.ilibrary.dialog.BottomSheetInfo
import mam.reader.ilibrary.dialog.BottomSheetLoginRegister
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory
import mam.reader.ilibrary.webview.WebviewTermAct
import okhttp3.ResponseBody

class RegisterAct : BaseBindingActivity(), BottomSheetInfo.OnClickListener, ConnectivityProvider.ConnectivityStateListener {

    private val binding: ActivityRegisterBinding by viewBinding(CreateMethod.INFLATE)
    private val viewModel by viewModels<AuthViewModel> { ViewModelFactory.getInstance() }
    private var district: DistrictModel.Data? = null
    private var bottomSheetInfo: BottomSheetInfo? = null
    private var bottomSheet: BottomSheetFragment? = null
    private var email: String = ""
    private val selectedDistrict = PublishSubject.create<DistrictModel.Data>()
    private var authId: String = ""
    private var provider: String = "local"
    /**
     * Set by the full-name stream, so it is true for a name that fails the pattern as well as a
     * blank one; the password focus listener reads it to hide the strength views.
     */
    private var nameIsEmpty: Boolean = false

    // Connection Section
    private val connProvider: ConnectivityProvider by lazy { ConnectivityProvider.createProvider(applicationContext) }
    /**
     * 1 means a connected state with internet and 2 anything else; it starts at 2, so register
     * shows the no-internet sheet until the provider reports a connected state.
     */
    private var connectionStatus: Int = 2

    private val compositeDisposable = CompositeDisposable()

    /**
     * Registered as a field initializer so it exists before the activity starts, as the result API
     * needs. A RESULT_OK result must carry a serializable DistrictModel.Data under
     * "result-district"; it is pushed into selectedDistrict rather than stored here, and that
     * subject's subscriber updates district and the text field.
     */
    private val resultDistrict = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.extras?.let { bundle ->
                if (Build.VERSION.SDK_INT >= 33) {
                    selectedDistrict.onNext(bundle.getSerializable("result-district", DistrictModel.Data::class.java) as DistrictModel.Data)
                } else {
                    selectedDistrict.onNext(bundle.getSerializable("result-district") as DistrictModel.Data)
                }
            }
        }
    }

    companion object {}

    override fun setLayout(): View = binding.root

    override fun statusBarColor(): Int = 0

    override fun setupUI(bundle: Bundle?) {
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.white)
        // Must run before setReactiveForms, because the email stream picks its branch from whether
        // email is already filled.
        initExtras()
        getResponse()
        setReactiveForms()
        initOnClick()
    }

    private fun initExtras() {
        if (intent.hasExtra("email")) {
            // Callers must put these extras as non-null strings, since getString returns null
            // otherwise and the !! throws.
            email = intent.extras?.getString("email")!!
            binding.etEmailRegister.setText(email)
            binding.etEmailRegister.isEnabled = false
            binding.etEmailRegister.setTextColor(ContextCompat.getColor(this, R.color.colorText))
            binding.etFullNameRegister.requestFocus()
        }
        if (intent.hasExtra("auth_id")) {
            authId = intent.extras?.getString("auth_id")!!
        }
        if (intent.hasExtra("provider")) {
            provider = intent.extras?.getString("provider")!!
        }
    }

    private fun initOnClick() {
        binding.actDistrictList.setOnClickListener {
            Intent(this, SelectDistrictAct::class.java).run {
                // The current choice goes to the picker under "selected-district-id" only after a
                // district has been picked; the first launch sends no id.
                district?.let { putExtra("selected-district-id", it.id) }
                resultDistrict.launch(this)
            }
        }

        binding.tilDistrictList.setEndIconOnClickListener {
            Intent(this, SelectDistrictAct::class.java).run {
                district?.let { putExtra("selected-district-id", it.id) }
                resultDistrict.launch(this)
            }
        }

        binding.btnPreviousRegister.setOnClickListener { onBackPressed() }

        binding.tvToc.setOnClickListener { startActivity(Intent(this, WebviewTermAct::class.java).putExtra("load_from", 201)) }

        binding.tvPrivacy.setOnClickListener {startActivity(Intent(this, WebviewTermAct::class.java).putExtra("load_from", 203)) }

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setReactiveForms() {
        binding.apply {
            tilPasswordRegister.isEndIconVisible = true
            tilConfirmPasswordRegister.isEndIconVisible = true
            // With a preset email the stream keeps the initial value, so it emits at once for the
            // text initExtras already set; otherwise the initial emission is skipped and each edit
            // is copied into email as a side effect of the map.
            val ilEmailAddress = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(etEmailRegister).run {
                if (email.isNotBlank()) {
                    map { result ->
                        if (result.isBlank() || !Pattern.matches(Patterns.EMAIL_ADDRESS.pattern(), result) || email == result) {
                            true
                        } else {
                            false
                        }
                    }
                } else {
                    skipInitialValue().map { result ->
                        email = result.toString()
                        if (result.isBlank() || !Pattern.matches(Patterns.EMAIL_ADDRESS.pattern(), result)) {
                            true
                        } else {
                            false
                        }
                    }
                }
            }
            compositeDisposable.add(
                ilEmailAddress.subscribe { isWrong ->
                    if (isWrong) {
                        tilEmailRegister.isErrorEnabled = true
                        tilEmailRegister.error = getString(R.string.label_email_format_wrong)
                    } else {
                        tilEmailRegister.isErrorEnabled = false
                        tilEmailRegister.error = null
                    }
                }
            )

            val ilFullName = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(etFullNameRegister).skipInitialValue().map { result ->
                if (result.isBlank() || !"^(?=.{3,})[A-Za-z']+(?:\\s[A-Za-z']+)*\$".toRegex().matches(result)) {
                    true
                } else {
                    false
                }
            }
            compositeDisposable.add(
                ilFullName.subscribe { isWrong ->
                    nameIsEmpty = isWrong
                    if (isWrong) {
                        tilFullNameRegister.isErrorEnabled = true
                        tilFullNameRegister.error = getString(R.string.message_full_name_required)
                    } else {
                        tilFullNameRegister.isErrorEnabled = false
                        tilFullNameRegister.error = null
                    }
                },
            )

            val ilPhone = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(etPhoneRegister).skipInitialValue().map { result ->
                result.isBlank() || result.length < 11 || result.length > 15
            }
            compositeDisposable.add(
                ilPhone.subscribe { isWrong ->
                    if (isWrong) {
                        tilPhoneRegister.isErrorEnabled = true
                        tilPhoneRegister.error = getString(R.string.label_max_number)
                    } else {
                        tilPhoneRegister.isErrorEnabled = false
                        tilPhoneRegister.error = null
                    }
                }
            )

            // An address only has to be non-blank; digits and punctuation, such as "12 Main St.",
            // are allowed.
            val ilAddress = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(etAddressRegister).skipInitialValue().map { result ->
                if (result.isNotBlank()) false else true
            }

            compositeDisposable.add(
                ilAddress.subscribe { isIncorrect ->
                    if (isIncorrect) {
                        tilAddressRegister.isErrorEnabled = true
                        tilAddressRegister.error = getString(R.string.label_address_cannot_empty)
                    } else {
                        tilAddressRegister.isErrorEnabled = false
                        tilAddressRegister.error = null
                    }
                }
            )

            // The error handler is empty, so a failure in this subject ends the subscription
            // without a crash.
            compositeDisposable.add(
                selectedDistrict.subscribe(
                    { result ->
                        district = result
                        actDistrictList.setText(result.name)
                    },
                    {}
                )
            )

            // These subjects carry the latest password and confirmation text so both can be
            // compared again whenever either field changes.
            val password1 = PublishSubject.create<String>()
            val password2 = PublishSubject.create<String>()

            val ilPass = RxTextView.textChanges(etPasswordRegister).skipInitialValue().map {
                password1.onNext(it.toString())
                updatePasswordStrengthView(this@RegisterAct, it.toString(), tvPasswordStrengthRegister, pbPasswordStrengthRegister )
                // Fewer than 7 characters is wrong, so "abcdef" fails and "abcdefg" passes.
                // Because the observable is cold, this map, with its onNext and strength update,
                // runs once per subscriber, and it has two subscribers: the one below and
                // ilValidation.
                it.isBlank() || it.length < 7
            }

            compositeDisposable.add(
                ilPass.subscribe { isWrong ->
                    if (isWrong) {
                        tilPasswordRegister.isErrorEnabled = true
                        tilPasswordRegister.errorIconDrawable = null
                        etPasswordRegister.setTextColor(ContextCompat.getColor(this@RegisterAct, android.R.color.holo_red_dark))
                        tilPasswordRegister.error = getString(R.string.message_max_password)
                    } else {
                        tilPasswordRegister.isErrorEnabled = false
                        etPasswordRegister.setTextColor(ContextCompat.getColor(this@RegisterAct, R.color.mocoColorPrimary))
                        tilPasswordRegister.error = null
                    }
                }
            )

            val ilPassConfirmation = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(etConfirmPasswordRegister).skipInitialValue().map { pass ->
                password2.onNext(pass.toString())
                // Compares with the password text as it is when the confirmation changes; a later
                // edit to the password alone does not re-run this check, which is why
                // ilConfirmPass also compares both subjects.
                if (pass.isBlank() || pass.toString() != etPasswordRegister.text.toString()) {
                    true
                } else {
                    false
                }
            }

            compositeDisposable.add(
                ilPassConfirmation.subscribe { isWrong ->
                    if (isWrong) {
                        tilConfirmPasswordRegister.isErrorEnabled = true
                        tilConfirmPasswordRegister.errorIconDrawable = null
                        etConfirmPasswordRegister.setTextColor(ContextCompat.getColor(this@RegisterAct, android.R.color.holo_red_dark))
                        tilConfirmPasswordRegister.error = getString(R.string.message_password_incorrect)
                    } else {
                        tilConfirmPasswordRegister.isErrorEnabled = false
                        etConfirmPasswordRegister.setTextColor(ContextCompat.getColor(this@RegisterAct, R.color.mocoColorPrimary))
                        tilConfirmPasswordRegister.error = null
                    }
                }
            )

            // combineLatest emits only after both subjects have a value, then re-evaluates on any
            // change to either field.
            val ilConfirmPass = Observable.combineLatest(password1, password2, BiFunction { pass1: String, pass2: String -> pass1 == pass2 })
            compositeDisposable.add(ilConfirmPass.subscribe())

            val ilValidation =
                Observable.combineLatest(ilEmailAddress, ilFullName, ilPhone, ilAddress, ilPass, ilPassConfirmation, ilConfirmPass) { isEmailFormatWrong, isFullNameEmpty,
                                                                                                                                     isPhoneWrong,
                                                                                                                                     isAddressEmpty, isPasswordWrong, isPasswordConfirmationWrong, isPasswordSame ->
                    if (isEmailFormatWrong || isFullNameEmpty || isPhoneWrong || isAddressEmpty || isPasswordWrong || isPasswordConfirmationWrong || !isPasswordSame) {
                        false
                    } else {
                        true
                    }
                }

            compositeDisposable.add(
                ilValidation.subscribe { result ->
                    if (result) {
                        btnNextRegister.isEnabled = true
                        btnNextRegister.setBackgroundResource(R.drawable.button_primary_round)
                        // A new click listener is set on each valid emission, replacing the
                        // previous one.
                        btnNextRegister.setOnClickListener { register() }
                    } else {
                        btnNextRegister.isEnabled = false
                        btnNextRegister.setBackgroundResource(R.drawable.button_inactive_round)
                    }
                }
            )

            etFullNameRegister.setOnFocusChangeListener { _, p1 ->
                if (p1) {
                    etFullNameRegister.setTextColor(ContextCompat.getColor(this@RegisterAct, R.color.mocoColorPrimary))
                } else {
                    etFullNameRegister.setTextColor(ContextCompat.getColor(this@RegisterAct, R.color.colorText))
                }
            }

            etPhoneRegister.setOnFocusChangeListener { _, p1 ->
                if (p1) {
                    etPhoneRegister.setTextColor(ContextCompat.getColor(this@RegisterAct, R.color.mocoColorPrimary))
                } else {
                    etPhoneRegister.setTextColor(ContextCompat.getColor(this@RegisterAct, R.color.colorText))
                    // When the layout has exactly two children, the one at index 1 is hidden on
                    // focus loss.
                    if (tilPhoneRegister.childCount == 2) {
                        tilPhoneRegister.getChildAt(1).visibility = View.GONE
                    }
                }
            }

            etAddressRegister.setOnFocusChangeListener { _, p1 ->
                if (p1) {
                    etAddressRegister.setTextColor(ContextCompat.getColor(this@RegisterAct, R.color.mocoColorPrimary))
                } else {
                    etAddressRegister.setTextColor(ContextCompat.getColor(this@RegisterAct, R.color.colorText))
                }
            }

            etPasswordRegister.setOnFocusChangeListener { _, p1 ->
                if (p1) {
                    if (nameIsEmpty) {
                        pbPasswordStrengthRegister.visibility = View.GONE
                        tvPasswordStrengthRegister.visibility = View.GONE
                    } else {
                        pbPasswordStrengthRegister.visibility = View.VISIBLE
                        tvPasswordStrengthRegister.visibility = View.VISIBLE
                    }
                } else {
                    // Only the strength text is hidden on focus loss; the progress bar keeps its
                    // visibility.
                    tvPasswordStrengthRegister.visibility = View.GONE
                }
            }

            // Returning false lets the touch continue to the toggle's own handling after focus
            // moves to the password field.
            findTogglePasswordButton(tilPasswordRegister)?.setOnTouchListener { view, _ ->
                view?.performClick()
                etPasswordRegister.requestFocus()
                false
            }

            findTogglePasswordButton(tilConfirmPasswordRegister)?.setOnTouchListener { view, _ ->
                view?.performClick()
                etConfirmPasswordRegister.requestFocus()
                false
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key is written only when a district was chosen.
        district?.let { outState.putSerializable("district", it) }
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The bundle may have no district; onSaveInstanceState only writes the key when a
        // district was chosen, so district stays null otherwise.
        district = if (Build.VERSION.SDK_INT >= 33) {
            savedInstanceState.getSerializable("district", DistrictModel.Data::class.java) as DistrictModel.Data?
        } else {
            savedInstanceState.getSerializable("district") as DistrictModel.Data?
        }
    }

    private fun dialogAction() {
        val title = getString(R.string.message_verification_your_email)
        val desc = getString(R.string.message_email_verification_desc)
        val btnTxt = getString(R.string.label_close)

        bottomSheetInfo = BottomSheetInfo.newInstance(title, desc, btnTxt)
        bottomSheetInfo?.setListener(this)
        bottomSheetInfo?.show(supportFragmentManager, bottomSheetInfo?.tag)

        // The result is set when the sheet opens, so the caller receives RESULT_OK even if the
        // user leaves without pressing close.
        setResult(RESULT_OK)
    }

    /**
     * Called by BottomSheetInfo's close button; it releases the sheet and ends the activity.
     */
    override fun onCancel() {
        bottomSheetInfo?.dismiss()
        bottomSheetInfo = null
        finish()
    }

    // Send register data to backend
    internal fun register() {
        // Re-checked on every call, including retries from the no-internet sheet, which can reopen
        // that sheet.
        if (connectionStatus == 1) {
            binding.apply {
                val jsonBody = JsonObject()
                // The body nests as {"provider", "data": {"email", "password", "extras": {"name",
                // "address", "phone", "district_id", "organization_id"}}}, with every text taken
                // from the fields at call time.
                jsonBody.addProperty("provider", "local")

                val dataObject = JsonObject()
                dataObject.addProperty("email", etEmailRegister.text.toString())
                dataObject.addProperty("password", etPasswordRegister.text.toString())

                val extras = JsonObject()
                extras.addProperty("name", etFullNameRegister.text.toString())
                extras.addProperty("address", etAddressRegister.text.toString())
                extras.addProperty("phone", etPhoneRegister.text.toString())
                // district may still be null here; register is only reached through the validated
                // button, but district is not part of that validation.
                extras.addProperty("district_id", district?.id)
                extras.addProperty("organization_id", BottomSheetLoginRegister.LIBRARY_ORGANIZATION_ID)

                dataObject.add("extras", extras)

                jsonBody.add("data", dataObject)

                // The view model reports progress and the outcome back through viewModel.response,
                // handled in getResponse.
                viewModel.register(1, jsonBody)
            }
        } else {
            showDialogNoInternet()
        }
    }

    // 0 for failure
    // 1 for success
    // -1 is to check if loading is on
    private fun getResponse() {
        viewModel.response.observe(this) { result ->
            when(result.code) {
                0 -> {
                    // A ResponseBody is parsed as AuthResponse and its error message is shown; any
                    // other payload is treated as a String, where "400" maps to the email-format
                    // message.
                    if (result.response is ResponseBody) {
                        val body = result.response as ResponseBody
                        // The body stream is read to the end here.
                        val text = body.byteStream().reader().readText()
                        try {
                            val res = Gson().fromJson(text, AuthResponse::class.java)

                            if (res.error?.status == 400) {
                                toast(this, res.error?.message ?: "")
                            } else {
                                toast(this, res.error?.message ?: "")
                            }
                            isLoading(false)
                        } catch (e: Exception) {
                            log("REGERR", body.byteStream().reader().readText())
                            toast(this, getString(R.string.message_network_problem_occurred))
                            isLoading(false)
                        }
                    } else {
                        if (result.response as String == "400") {
                            toast(this, getString(R.string.message_email_wrong_format))
                        } else {
                            log(javaClass.simpleName, result.response as String)
                            toast(this, getString(R.string.message_network_problem_occurred))
                        }
                        isLoading(false)
                    }
                }
                1 -> {
                    // Code 1 carries an AuthResponse; the cast throws for any other type.
                    log("response", (result.response as AuthResponse).toString())
                    // Logout from google sign in if it's happened
                    val signedInAccount = GoogleSignIn.getLastSignedInAccount(this)
                    if (signedInAccount != null) {
                        GlobalApp.getInstance()?.googleSignOut()
                    }
                    // Show the email verification info
                    dialogAction()
                    isLoading(false)
                }
                -1 -> isLoading(result.response as Boolean)
            }
        }
    }

    private fun isLoading(isLoading: Boolean) {
        if (isLoading) {
            // Progress scale and size
            val size = resources.getDimension(R.dimen.distance_0_3)
            val progressHeight = resources.getDimension(R.dimen.distance_25dp)

            // Init progress
            val circleIndetProgress = Circle()
            // setCompoundDrawables uses the drawable's bounds as given, so they must be set before
            // the drawable is attached.
            circleIndetProgress.setBounds(0, 0, progressHeight.toInt(), progressHeight.toInt())
            circleIndetProgress.scale = size
            circleIndetProgress.color = ContextCompat.getColor(this, R.color.mocoColorPrimary)
            circleIndetProgress.start()

            binding.btnNextRegister.apply {
                // The button is disabled while loading so register cannot be sent twice.
                isEnabled = false
                setBackgroundResource(R.drawable.button_primary_round_with_border)
                setTextColor(ContextCompat.getColor(this@RegisterAct, R.color.mocoColorPrimary))
                setCompoundDrawables(circleIndetProgress, null, null, null)
            }
        } else {
            binding.btnNextRegister.apply {
                // Turning loading off re-enables the button and removes the spinner without
                // re-running the form check.
                isEnabled = true
                setBackgroundResource(R.drawable.button_primary_round)
                setTextColor(ContextCompat.getColor(this@RegisterAct, android.R.color.white))
                setCompoundDrawables(null, null, null, null)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Updates arrive only between onStart and onStop; while stopped, connectionStatus keeps
        // its last value.
        connProvider.addListener(this)
    }

    override fun onStop() {
        super.onStop()
        connProvider.removeListener(this)
    }

    override fun onStateChange(state: ConnectivityProvider.NetworkState) {
        // Besides setting status 1, an internet state dismisses the info sheet if one is shown.
        connectionStatus = if (state.hasInternet()) {
            bottomSheetInfo?.let { it.dismiss() }
            1
        } else {
            2
        }
    }

    private fun showDialogNoInternet() {
        val title = getString(R.string.no_internet_connection)
        val desc = getString(R.string.no_internet_connection_desc)
        bottomSheet = BottomSheetFragment.newInstance(title, desc, getString(R.string.try_again), getString(R.string.close))
        // Not cancelable, so the sheet closes only through its two buttons.
        bottomSheet?.isCancelable = false
        bottomSheet?.setListener(object : BottomSheetFragment.OnClickListener {
            override fun onYes() {
                bottomSheet?.dismiss()
                bottomSheet = null
                // Retrying calls register again, which posts if connectionStatus has turned 1
                // meanwhile or shows this sheet again.
                register()
            }

            override fun onCancel() {
                bottomSheet?.dismiss()
                bottomSheet = null
                isLoading(false)
            }
        })
        bottomSheet?.show(supportFragmentManager, bottomSheet?.tag)
    }

    /**
     * Only a ConnectedState whose hasInternet flag is true counts; any other state gives false.
     */
    private fun ConnectivityProvider.NetworkState.hasInternet(): Boolean {
        return (this as? ConnectivityProvider.NetworkState.ConnectedState)?.hasInternet == true
    }

    override fun onDestroy() {
        // Clearing the disposables stops the text streams and subject subscriptions, so no
        // callbacks reach the views after destruction.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
