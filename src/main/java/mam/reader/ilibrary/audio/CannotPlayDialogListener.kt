/*
 * Closes the bottom sheet it holds when that sheet's cancel action fires; the sheet reference can
 * be swapped later.
 */
package mam.reader.ilibrary.audio

import mam.reader.ilibrary.dialog.BottomSheetInfo

class CannotPlayDialogListener(var bottomSheetInfo: BottomSheetInfo) : BottomSheetInfo.OnClickListener {
    override fun onCancel() {
        bottomSheetInfo.dismiss()
    }
}
