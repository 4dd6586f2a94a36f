/*
 * On close, stores the save_welcome_dialog preference as true and then dismisses the guest welcome
 * bottom sheet it was constructed with.
 */
package mam.reader.ilibrary.landing

import com.zalvivio.core.preference.PreferenceManager

import mam.reader.ilibrary.dialog.BottomSheetWelcomeGuest

class GuestWelcomeCloseListener(
    private val bottomSheet: BottomSheetWelcomeGuest
) : BottomSheetWelcomeGuest.OnClickListener {
    override fun onClose() {
        PreferenceManager.getInstance().putBoolean("save_welcome_dialog", true)
        bottomSheet.dismiss()
    }
}
