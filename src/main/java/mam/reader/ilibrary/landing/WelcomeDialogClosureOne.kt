/*
 * Sets the save_welcome_dialog preference to true when executed, the same flag
 * GuestWelcomeCloseListener writes.
 */
package mam.reader.ilibrary.landing

import com.zalvivio.core.preference.PreferenceManager

import mam.reader.ilibrary.dialog.WelcomeDialog

class WelcomeDialogClosureOne : WelcomeDialog.Closure {
    override fun exec() {
        PreferenceManager.getInstance().putBoolean("save_welcome_dialog", true)
    }

}
