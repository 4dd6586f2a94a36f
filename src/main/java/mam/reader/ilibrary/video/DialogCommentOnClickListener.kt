/*
 * Sends text from the comment input sheet to the activity's comment view model, editing the given
 * comment when edit is true and otherwise adding a new comment on the current video.
 */
package mam.reader.ilibrary.video

import android.annotation.SuppressLint

import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.ilibrarycore.model.Comment
import com.google.gson.JsonObject

import mam.reader.ilibrary.dialog.BottomSheetInput

class DialogCommentOnClickListener(
    private val edit: Boolean,
    private val act: VideoDetailWithExoAct,
    private val item: Comment?
) : BottomSheetInput.OnClickListener {

    @SuppressLint("NotifyDataSetChanged")
    override fun onSend(text: String, index: Int) {
        if (edit) {
            val request = JsonObject()
            request.addProperty("id", item?.id)
            request.addProperty("comment", text)
            act.viewModelComment.editComment(5, request)
            item?.comment = text
            // Rebinds every row, from 0 to itemCount, so the locally changed text shows before the
            // sheet closes.
            act.adapterComment.notifyItemRangeChanged(0, act.adapterComment.itemCount)
            act.bottomSheetInput?.dismiss()
        } else {
            val request = JsonObject()
            request.addProperty("object_type", "VIDEO")
            request.addProperty("object_id", act.mediaModel.id)
            request.addProperty("comment", text)
            act.viewModelComment.addComment(3, request)

        }
        // Runs for both branches: marks the action type as REVIEW before the activity logs it.
        PreferenceManager.getInstance().putString("qr_action_type", "REVIEW")
        act.inputActivityLog()
    }

    override fun onDialogDestroy() {
        act.bottomSheetInput = null
    }

}
