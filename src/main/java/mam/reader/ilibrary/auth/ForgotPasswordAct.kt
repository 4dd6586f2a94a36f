/*
 * Pre-fills the e-mail field, sends a reset request on tap and reacts to the view model's response
 * stream. One code toggles the reset button, one shows the warning row, and the reset reply shows
 * its message and closes the screen.
 */
package mam.reader.ilibrary.auth

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.ResetPasswordResponse
import mam.reader.ilibrary.auth.viewmodel.AuthViewModel
import mam.reader.ilibrary.databinding.ActivityForgotPasswordBinding
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

/**
 * Asks the auth server to send a password-reset e-mail for the address typed in. Code 5 is the
 * reset reply (as in the password settings' sheet); a refused address shows the warning row.
 */
class ForgotPasswordAct : BaseBindingActivity() {

    private val binding: ActivityForgotPasswordBinding by viewBinding(CreateMethod.INFLATE)
    private val viewModel: AuthViewModel by viewModels { ViewModelFactory.getInstance() }

    override fun setLayout(): View = binding.root

    override fun statusBarColor(): Int = android.R.color.white

    override fun setupUI(savedInstanceState: Bundle?) {
        // Fills the field only when the launching intent carried an email extra.
        intent.getStringExtra("email")?.let { binding.etEmail.setText(it) }
        binding.btnCancel.setOnClickListener { finish() }
        binding.btnReset.setOnClickListener {
            // The warning row is hidden before each request, so it reflects only the latest reply.
            binding.llPasswordWrong.visibility = View.GONE
            viewModel.forgotPassword(5, binding.etEmail.text.toString().trim())
        }
        // Codes other than -1, 0 and 5 are ignored, and while code -1 carries true the reset
        // button stays disabled.
        viewModel.response.observe(this) {
            when (it.code) {
                -1 -> binding.btnReset.isEnabled = !(it.response as Boolean)
                0 -> binding.llPasswordWrong.visibility = View.VISIBLE
                5 -> {
                    toast(this, (it.response as ResetPasswordResponse).data?.message.toString())
                    finish()
                }
            }
        }
    }
}
