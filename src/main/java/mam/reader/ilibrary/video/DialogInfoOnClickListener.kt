/*
 * Answers the info bottom sheet's cancel callback by dismissing the same sheet it was built with.
 */
package mam.reader.ilibrary.video

import mam.reader.ilibrary.dialog.BottomSheetInfo

class DialogInfoOnClickListener(
    private val bottomSheetInfo: BottomSheetInfo
) : BottomSheetInfo.OnClickListener {

    override fun onCancel() {
        bottomSheetInfo.dismiss()
    }

}
