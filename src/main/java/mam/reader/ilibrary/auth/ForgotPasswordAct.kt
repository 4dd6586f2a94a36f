package mam.reader.ilibrary.auth

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.zalvivio.core.model.response.ResponseHelper
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.ResetPasswordResponse
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.dialog.BottomSheetForgotPassword

/**
 * Asks for a password-reset e-mail for the address being signed in with, through the same sheet
 * the password settings use; the screen closes with the sheet.
 */
class ForgotPasswordAct : BaseBindingActivity() {

    override fun setLayout(): View = FrameLayout(this)

    override fun statusBarColor(): Int = 0

    override fun setupUI(savedInstanceState: Bundle?) {
        val email = intent.getStringExtra("email") ?: PreferenceManager.getInstance().getString("email", "") ?: ""
        val sheet = BottomSheetForgotPassword.newInstance(
            getString(R.string.label_forgot_password),
            getString(R.string.label_forgot_password_desc_2),
            getString(R.string.label_send_password_reset),
            getString(R.string.label_cancel),
            email
        )
        sheet.setListener(object : BottomSheetForgotPassword.OnClickListener {
            override fun onLoadCompleted(response: ResponseHelper) {
                if (response.code == 5) {
                    toast(this@ForgotPasswordAct, (response.response as ResetPasswordResponse).data?.message.toString())
                    sheet.dismiss()
                    finish()
                }
            }

            override fun onCancel() {
                sheet.dismiss()
                finish()
            }
        })
        sheet.show(supportFragmentManager, "FORGOT_PASSWORD")
    }
}
