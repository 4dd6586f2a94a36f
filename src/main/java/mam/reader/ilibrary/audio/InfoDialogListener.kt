/*
 * Dismisses the bottom sheet it holds when that sheet's cancel action is triggered.
 */
package mam.reader.ilibrary.audio

import mam.reader.ilibrary.dialog.BottomSheetInfo

class InfoDialogListener(var bottomSheetInfo: BottomSheetInfo) : BottomSheetInfo.OnClickListener {
    override fun onCancel() {
        bottomSheetInfo.dismiss()
    }
}
