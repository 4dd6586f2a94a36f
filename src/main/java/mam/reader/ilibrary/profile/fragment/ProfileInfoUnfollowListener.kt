/*
 * Reacts to the unfollow confirmation sheet. Confirming hides the cancel-follow button, shows the
 * spinner and deletes the follow identified by followId. Both choices close the sheet.
 */
package mam.reader.ilibrary.profile.fragment

import android.view.View
import mam.reader.ilibrary.dialog.BottomSheetWithIcon

class ProfileInfoUnfollowListener internal constructor(
    private val owner: ProfileInfoFragment
) : BottomSheetWithIcon.OnClickListener {

    override fun onYes() {
        owner.binding.btnCancelFollowProfileInfo.visibility = View.GONE
        owner.binding.spinKitLoading.visibility = View.VISIBLE

        // The fragment's followId is passed as it stands, so it must already hold the follow
        // record to delete.
        owner.deleteUserFollow(owner.followId)

        // The sheet is dismissed, then the fragment's bottomSheet is cleared, leaving no reference
        // to the closed dialog.
        owner.bottomSheet?.dismiss()
        owner.bottomSheet = null
    }

    override fun onCancel() {
        owner.bottomSheet?.dismiss()
        owner.bottomSheet = null
    }

}
