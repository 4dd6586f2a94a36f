/*
 * Reacts to the follow confirmation sheet. Confirming hides the follow button, shows the spinner
 * and asks the fragment to follow userId. Both choices close the sheet.
 */
package mam.reader.ilibrary.profile.fragment

import android.view.View
import mam.reader.ilibrary.dialog.BottomSheetWithIcon

class ProfileInfoFollowListener internal constructor(
    private val owner: ProfileInfoFragment
) : BottomSheetWithIcon.OnClickListener {

    override fun onYes() {
        owner.binding.btnFollowProfileInfo.visibility = View.GONE
        owner.binding.spinKitLoading.visibility = View.VISIBLE

        // The button is hidden and the spinner shown before the request, so the pending state is
        // visible while the follow is created.
        owner.createUserFollow(owner.userId)

        // Dismissing and then nulling owner.bottomSheet leaves the fragment with no reference to
        // the closed sheet.
        owner.bottomSheet?.dismiss()
        owner.bottomSheet = null
    }

    override fun onCancel() {
        owner.bottomSheet?.dismiss()
        owner.bottomSheet = null
    }

}
