/*
 * Handles the buttons of the e-library profile sheet, routes a confirm by membership and closes
 * the sheet after either button.
 */
package mam.reader.ilibrary.book

import com.zalvivio.ilibrarycore.model.EpustakaModel
import mam.reader.ilibrary.dialog.BottomSheetWithLogo

class DialogELibraryProfileListener internal constructor(private val eLibrary: EpustakaModel.Data, private val act: BookDetailAct) : BottomSheetWithLogo.OnClickListener {

    override fun onYes() {
        if (eLibrary.hasJoin) {
            // Status 1 requests a borrow, 0 shows the cannot-borrow dialog, and any other value
            // goes to dialogAction.
            when (eLibrary.memberStatus) {
                1 -> act.requestBorrow(act.eLibraryId)
                0 -> act.dialogCannotBorrow()
                else -> act.dialogAction()
            }
        } else {
            act.dialogAction()
        }
        // Setting the field to null after dismissing drops the activity's reference to the closed
        // sheet.
        act.bottomSheetWithLogo?.dismiss()
        act.bottomSheetWithLogo = null
    }

    override fun onCancel() {
        act.bottomSheetWithLogo?.dismiss()
        act.bottomSheetWithLogo = null
    }

}
