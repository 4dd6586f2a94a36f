/*
 * Behaves exactly like WelcomeDialogClosureOne: executing it stores save_welcome_dialog as true in
 * preferences.
 */
package mam.reader.ilibrary.landing

import com.zalvivio.core.preference.PreferenceManager

import mam.reader.ilibrary.dialog.WelcomeDialog

class WelcomeDialogClosureTwo : WelcomeDialog.Closure {
    override fun exec() {
        PreferenceManager.getInstance().putBoolean("save_welcome_dialog", true)
    }
}
