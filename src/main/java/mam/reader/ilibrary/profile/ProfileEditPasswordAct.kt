/*
 * Runs the change-password screen, where the user types the current password and the new one
 * twice. initView wires RxBinding text streams that show field errors, the strength meter and the
 * enabled state of the update button. A tap on the button sends a JSON body through
 * ProfileViewModel, and getResponse observes the result: it toggles the button's spinner, or on
 * success wipes preferences except the network settings and restarts at IntroAct as the only
 * activity in the task. The forgot-password link opens a bottom sheet given the email from the
 * launching intent, and handles its result with its own response codes.
 */
package mam.reader.ilibrary.profile

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.model.response.ResponseHelper
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.findTogglePasswordButton
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.utils.toast
import com.zalvivio.core.utils.updatePasswordStrengthView
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.ResetPasswordResponse
import com.zalvivio.ilibrarycore.model.UpdateProfileResponse
import com.github.ybq.android.spinkit.style.Circle
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityProfileEditPasswordBinding
import mam.reader.ilibrary.dialog.BottomSheetForgotPassword
import mam.reader.ilibrary.intro.IntroAct
import mam.reader.ilibrary.profile.viewmodel.ProfileViewModel
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory
import okhttp3.ResponseBody
import org.json.JSONObject

class ProfileEditPasswordAct : BaseBindingActivity() {

    companion object {
    }

    private val viewModel: ProfileViewModel by viewModels { ViewModelFactory.getInstance() }

    private val binding: ActivityProfileEditPasswordBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Written only by the confirm-field subscription in initView and read by that field's focus
     * listener; it stays false until the confirm text has changed at least once.
     */
    private var validConfirmPassword = false
    /**
     * Sent as the "scope" value of the update request.
     */
    private var requestCode = "password"

    override fun setLayout(): View {
        return binding.root
    }

    override fun statusBarColor(): Int {
        return 0
    }

    /**
     * initView subscribes first, and the old-password stream emits its current text at once; the
     * two calls after it then force both new-password fields and the button into the disabled
     * state before the user types anything.
     */
    override fun setupUI(savedInstanceState: Bundle?) {
        setupToolbar(R.id.toolbar, true, getString(R.string.label_change_password), android.R.color.white, 4f)

        initExtras()
        initView()
        initOnClick()
        setFormState(false)
        setRenewButtonEnabled(false)
        getResponse()
    }

    /**
     * Stays empty when the launching intent has no "extra-email"; it is only handed to the
     * forgot-password sheet.
     */
    private var email: String = ""

    private fun initExtras() {
        if (intent.hasExtra("extra-email")) {
            val data = intent.getStringExtra("extra-email")
            email = data.toString()
        }
    }

    private fun setFormState(isEnable: Boolean) {
        binding.etNewPasswordChangePassword.isEnabled = isEnable
        binding.etNewPasswordConfirmedChangePassword.isEnabled = isEnable
    }

    private fun initOnClick() {
        // The sheet gets the email, and its results come back through the listener, not through
        // viewModel.response.
        binding.tvForgotPassword.setOnClickListener {
            val fragment = BottomSheetForgotPassword.newInstance(
                getString(R.string.label_forgot_password),
                getString(R.string.label_forgot_password_desc_2),
                getString(R.string.label_send_password_reset),
                getString(R.string.label_cancel),
                email
            )

            fragment.setListener(object : BottomSheetForgotPassword.OnClickListener {
                override fun onLoadCompleted(value: ResponseHelper) {
                    // Codes other than 5 and 0 are ignored.
                    when (value.code) {
                        5 -> {
                            // On success the reset message is shown, then this screen is closed
                            // and the sheet dismissed.
                            val rawBody = value.response as ResetPasswordResponse
                            val body = rawBody.data!!

                            toast(this@ProfileEditPasswordAct, body.message.toString())
                            finish()
                            fragment.dismiss()
                        }
                        // A failure carries either a raw ResponseBody, whose JSON "error" field is
                        // toasted, or a String status; "400" is reported as a badly formatted
                        // email and anything else as a network problem.
                        0 -> {
                            val rawBody = value.response
                            if (rawBody is ResponseBody) {
                                val read = rawBody.byteStream().bufferedReader().readText()
                                try {
                                    val jsonObject = JSONObject(read)
                                    val line = jsonObject.getString("error")

                                    toast(this@ProfileEditPasswordAct, line)
                                } catch (e: Exception) {
                                    log("LOGINERR", rawBody.byteStream().bufferedReader().readText())
                                    toast(this@ProfileEditPasswordAct, getString(R.string.message_network_problem_occurred))
                                }
                            } else {
                                val code = rawBody as String
                                if (code == "400") {
                                    toast(this@ProfileEditPasswordAct, getString(R.string.message_email_wrong_format))
                                } else {
                                    log(javaClass.simpleName, code)
                                    toast(this@ProfileEditPasswordAct, getString(R.string.message_network_problem_occurred))
                                }
                            }
                        }
                    }
                }

                override fun onCancel() {
                    fragment.dismiss()
                }

            })

            fragment.show(supportFragmentManager, fragment.tag)
        }
    }

    private val compositeDisposable = CompositeDisposable()

    private fun initView() {
        // Emits true whenever the old password has any text. It is subscribed twice, here and
        // inside validationForm, so each subscriber gets its own text watcher.
        val validOldPasswordObs = RxTextView.textChanges(binding.etOldPasswordChangePassword).map {
            it.isNotEmpty()
        }

        val validOldPasswordDis = validOldPasswordObs.subscribe {
            setFormState(it)
        }

        compositeDisposable.add(validOldPasswordDis)

        //password
        val newPasswordObs: PublishSubject<String> = PublishSubject.create()
        val confirmedNewPasswordObs: PublishSubject<String> = PublishSubject.create()

        // The map does more than validate: it pushes the text into newPasswordObs and refreshes
        // the strength meter. These side effects run only because newPasswordVDis subscribes
        // below. skipInitialValue keeps the empty starting text from showing an error before
        // typing. It emits true for an error: "abc123" (6 chars) gives true, "abc1234" (7 chars)
        // gives false.
        val newPasswordVObs = RxTextView.textChanges(binding.etNewPasswordChangePassword).skipInitialValue().map {
            newPasswordObs.onNext(it.toString())
            updatePasswordStrengthView(this, it.toString(), binding.tvPasswordStrengthChangePassword, binding.pbPasswordStrengthChangePassword)
            it.isBlank() || it.length < 7
        }

        val newPasswordVDis = newPasswordVObs.subscribe {
            if (it) {
                binding.tilNewPasswordChangePassword.isErrorEnabled = true
                binding.tilNewPasswordChangePassword.setErrorIconDrawable(null)
                binding.etNewPasswordChangePassword.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_dark))
                binding.tilNewPasswordChangePassword.error = getString(R.string.message_max_password)
            } else {
                binding.tilNewPasswordChangePassword.isErrorEnabled = false
                binding.etNewPasswordChangePassword.setTextColor(ContextCompat.getColor(this, R.color.mocoColorPrimary))
                binding.tilNewPasswordChangePassword.error = null
            }
        }
        compositeDisposable.add(newPasswordVDis)

        // Also feeds confirmedNewPasswordObs, and flags an error when the confirm text is blank or
        // differs from the new-password field as it reads at that moment. The error display is
        // recomputed only when this field changes, while the button state follows both fields
        // through isSamePass.
        val confirmPasswordVObs = RxTextView.textChanges(binding.etNewPasswordConfirmedChangePassword).skipInitialValue().map {
            confirmedNewPasswordObs.onNext(it.toString())

            it.isBlank() || it.toString() != binding.etNewPasswordChangePassword.text.toString()
        }

        val confirmPasswordVDis = confirmPasswordVObs.subscribe {
            validConfirmPassword = !it
            if (it) {
                binding.tilNewPasswordConfirmedChangePassword.isErrorEnabled = true
                binding.tilNewPasswordConfirmedChangePassword.setErrorIconDrawable(null)
                binding.etNewPasswordConfirmedChangePassword.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_dark))
                binding.tilNewPasswordConfirmedChangePassword.error = getString(R.string.message_password_incorrect)
            } else {
                binding.tilNewPasswordConfirmedChangePassword.isErrorEnabled = false
                binding.etNewPasswordConfirmedChangePassword.setTextColor(ContextCompat.getColor(this, R.color.mocoColorPrimary))
                binding.tilNewPasswordConfirmedChangePassword.error = null
            }
        }
        compositeDisposable.add(confirmPasswordVDis)

        // combineLatest emits nothing until both subjects have emitted once, so both new-password
        // fields must be edited before this yields a value. Example: "abc1234" in both gives true;
        // "abc123" in both gives false because of the 7-character minimum.
        val isSamePass = Observable.combineLatest(newPasswordObs, confirmedNewPasswordObs, BiFunction<String, String, Boolean> { t1, t2 ->
            t1 == t2 && !(t1.isBlank() || t1.length < 7)
        })

        compositeDisposable.add(isSamePass.subscribe())

        // The button is enabled only when the old password is non-empty and the two new values
        // match. The length rule from newPasswordVObs is also applied to the new value in
        // isSamePass.
        val validationForm = Observable.combineLatest(validOldPasswordObs, isSamePass, BiFunction<Boolean, Boolean, Boolean> { t1, t2 ->
            t1 && t2
        })

        // Also needs validOldPasswordObs to have emitted, which it does at subscription with the
        // current old-password text. Example: old password empty and new values matching gives
        // false, so the button stays disabled.
        val validationFormDis = validationForm.subscribe {
            setRenewButtonEnabled(it)
        }

        compositeDisposable.add(validationFormDis)

        binding.etOldPasswordChangePassword.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.etOldPasswordChangePassword.setTextColor(ContextCompat.getColor(this, R.color.mocoColorPrimary))
            } else {
                binding.etOldPasswordChangePassword.setTextColor(ContextCompat.getColor(this, R.color.colorText))
            }
        }

        // While focused, the strength bar's end is pinned to the strength label's start with a
        // 16-pixel margin. On focus loss it is pinned to the input layout's end with no margin and
        // the label is hidden, but the bar itself stays visible.
        binding.etNewPasswordChangePassword.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.tvPasswordStrengthChangePassword.visibility = View.VISIBLE
                binding.pbPasswordStrengthChangePassword.visibility = View.VISIBLE

                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.clChangePassword)
                constraintSet.connect(R.id.pb_password_strength_change_password, ConstraintSet.END, R.id.tv_password_strength_change_password, ConstraintSet.START, 16)
                constraintSet.applyTo(binding.clChangePassword)
            } else {
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.clChangePassword)
                constraintSet.connect(R.id.pb_password_strength_change_password, ConstraintSet.END, R.id.til_new_password_change_password, ConstraintSet.END, 0)
                constraintSet.applyTo(binding.clChangePassword)
                binding.tvPasswordStrengthChangePassword.visibility = View.GONE
            }
        }

        // An invalid confirm value stays red whether focused or not; a valid one uses the primary
        // color while focused and the normal text color otherwise.
        binding.etNewPasswordConfirmedChangePassword.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (validConfirmPassword) {
                    binding.etNewPasswordConfirmedChangePassword.setTextColor(ContextCompat.getColor(this, R.color.mocoColorPrimary))
                } else {
                    binding.etNewPasswordConfirmedChangePassword.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_dark))
                }
            } else {
                if (validConfirmPassword) {
                    binding.etNewPasswordConfirmedChangePassword.setTextColor(ContextCompat.getColor(this, R.color.colorText))
                } else {
                    binding.etNewPasswordConfirmedChangePassword.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_dark))
                }
            }
        }

        // Reads the fields at tap time; the button is only enabled when validationForm last
        // emitted true.
        binding.btnUpdateChangePassword.setOnClickListener {
            editPasswordProfile(requestCode)
        }

        binding.btnCancelChangePassword.setOnClickListener {
            finish()
        }
    }

    private fun setRenewButtonEnabled(state: Boolean) {
        if (state) {
            binding.btnUpdateChangePassword.isEnabled = true
            binding.btnUpdateChangePassword.setBackgroundResource(R.drawable.button_primary)
        } else {
            binding.btnUpdateChangePassword.isEnabled = false
            binding.btnUpdateChangePassword.setBackgroundResource(R.drawable.button_primary_inactive)
        }
    }

    /**
     * Loading swaps the button to a white style with a spinning Circle as its left drawable and
     * disables it. setBounds is required because setCompoundDrawables uses the drawable's own
     * bounds, and without them the spinner would have zero size. The false branch re-enables the
     * button with the primary style no matter what the validation streams last said.
     */
    private fun isLoading(state: Boolean) {
        if (state) {
            val scale = resources.getDimension(R.dimen.distance_0_3)
            val size = resources.getDimension(R.dimen.distance_25dp)

            val circle = Circle()
            circle.setBounds(0, 0, size.toInt(), size.toInt())
            circle.setScale(scale)
            circle.color = ContextCompat.getColor(this, R.color.mocoColorPrimary)
            circle.start()

            binding.btnUpdateChangePassword.isEnabled = false
            binding.btnUpdateChangePassword.setBackgroundResource(R.drawable.button_white_round_primary)
            binding.btnUpdateChangePassword.setTextColor(ContextCompat.getColor(this, R.color.mocoColorPrimary))
            binding.btnUpdateChangePassword.setCompoundDrawables(circle, null, null, null)
        } else {
            binding.btnUpdateChangePassword.isEnabled = true
            binding.btnUpdateChangePassword.setBackgroundResource(R.drawable.button_primary)
            binding.btnUpdateChangePassword.setTextColor(ContextCompat.getColor(this, android.R.color.white))
            binding.btnUpdateChangePassword.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * Disposing releases every text-change subscription added in initView, which hold references
     * to this activity's views.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow behaves like back, and the call still falls through to the superclass
            // result.
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds {"scope": scope, "data": {"old_password": ..., "new_password": ...}} from the current
     * field text; the confirm value is not sent.
     */
    private fun editPasswordProfile(scope: String) {

        val data = JsonObject()
        data.addProperty("old_password", binding.etOldPasswordChangePassword.text.toString())
        data.addProperty("new_password", binding.etNewPasswordChangePassword.text.toString())

        val requestBody = JsonObject()
        requestBody.addProperty("scope", scope)
        requestBody.add("data", data)

        // The 3 passed here matches the success branch handled in getResponse.
        viewModel.editProfile(3, requestBody)
    }

    private fun getResponse() {
        // Code -1 carries a Boolean loading flag, 3 is success and 0 is failure; any other code is
        // ignored.
        viewModel.response.observe(this) { value ->
            when (value.code) {
                -1 -> {
                    val state = value.response as Boolean
                    isLoading(state)
                }
                3 -> {
                    isLoading(false)
                    // The network mode (default 1) and base URL host are read before the clear so
                    // they can be written back afterwards; everything else in the base preferences
                    // is lost.
                    val currentNetworkMode = PreferenceManager.getInstance().getInt("network_mode", 1)
                    val currentBaseUrlHost = PreferenceManager.getInstance().getString("base_url_host", "")

                    // Clear all stored preferences but keep the network settings
                    PreferenceManager.getBasePreference().edit().clear().apply()

                    PreferenceManager.getInstance().putInt("network_mode", currentNetworkMode)
                    PreferenceManager.getInstance().putString("base_url_host", currentBaseUrlHost!!)

                    sendNotify("ChangePassword", true)

                    // finishAffinity closes this activity and every activity below it in the same
                    // task, so IntroAct, started with load_from 3, is left as the only screen.
                    val i = Intent(this, IntroAct::class.java)
                    i.putExtra("load_from", 3)

                    startActivity(i)
                    finishAffinity()
                }
                0 -> {
                    // A ResponseBody is parsed with Gson as UpdateProfileResponse and its error
                    // message is toasted; if parsing throws, the raw text is logged and a generic
                    // network message is shown. Any other payload is treated as a String code. In
                    // both cases loading ends afterwards, which re-enables the button.
                    val rawBody = value.response
                    if (rawBody is ResponseBody) {
                        val read = rawBody.byteStream().bufferedReader().readText()
                        try {
                            val jsonObject = Gson().fromJson(read, UpdateProfileResponse::class.java)

                            val message = jsonObject.error
                            toast(this, message?.message.toString())
                        } catch (e: Exception) {
                            log(this::class.java.simpleName, read)
                            toast(this, getString(R.string.message_network_problem_occurred))
                        }
                    } else {
                        val code = value.response as String
                        log(this::class.java.simpleName, code)
                        toast(this, getString(R.string.message_network_problem_occurred))
                    }
                    isLoading(false)
                }
            }
        }

        // Touching the show/hide-password toggle moves focus to its field, which runs the focus
        // listeners above (for example, showing the strength meter). Returning false leaves the
        // touch unconsumed. No listener is attached if the toggle is not found.
        binding.tilNewPasswordChangePassword.findTogglePasswordButton()?.setOnTouchListener { v, _ ->
            v.performClick()
            binding.etNewPasswordChangePassword.requestFocus()
            false
        }

        binding.tilNewPasswordConfirmedChangePassword.findTogglePasswordButton()?.setOnTouchListener { v, _ ->
            v.performClick()
            binding.etNewPasswordConfirmedChangePassword.requestFocus()
            false
        }

    }
}
