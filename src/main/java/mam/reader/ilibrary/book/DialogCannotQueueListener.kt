/*
 * Closes the info bottom sheet it was built with when the user cancels it.
 */
package mam.reader.ilibrary.book

import mam.reader.ilibrary.dialog.BottomSheetInfo

class DialogCannotQueueListener internal constructor(private val bottomSheetInfo: BottomSheetInfo) : BottomSheetInfo.OnClickListener {
    override fun onCancel() {
        bottomSheetInfo.dismiss()
    }
}
