/*
 * Handles the cancel choice of a BottomSheetInfo by dismissing the same dialog that was given at
 * construction.
 */
package mam.reader.ilibrary.profile.fragment

import mam.reader.ilibrary.dialog.BottomSheetInfo

class ProfileInfoCancelListener internal constructor(
    private val dialog: BottomSheetInfo
) : BottomSheetInfo.OnClickListener {

    override fun onCancel() {
        dialog.dismiss()
    }

}
