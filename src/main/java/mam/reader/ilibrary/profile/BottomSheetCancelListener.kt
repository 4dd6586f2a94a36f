/*
 * Dismisses the wrapped BottomSheetInfo dialog whenever its cancel callback fires.
 */
package mam.reader.ilibrary.profile

import mam.reader.ilibrary.dialog.BottomSheetInfo

private class BottomSheetCancelListener(private val dlg: BottomSheetInfo) : BottomSheetInfo.OnClickListener {
    override fun onCancel() = dlg.dismiss()
}
