/*
 * Handles text sent from the comment input sheet: it either edits an existing comment or posts a
 * new one on the current audio item, then records a review activity. It works through state held
 * by the audio detail activity, namely its comment view model, comment adapter, media model and
 * input sheet field. The listener clears that sheet field when the sheet is destroyed.
 */
package mam.reader.ilibrary.audio

import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.ilibrarycore.model.Comment
import com.google.gson.JsonObject
import mam.reader.ilibrary.dialog.BottomSheetInput

class CommentDialogListener(
    var isEdit: Boolean,
    var audioDetailWithExoAct: AudioDetailWithExoAct,
    var comment: Comment?
) : BottomSheetInput.OnClickListener {
    override fun onSend(text: String, type: Int) {
        // isEdit chooses the branch. In edit mode a null comment still sends a request, and Gson
        // stores its id as JSON null.
        if (isEdit) {
            val editComment = JsonObject()
            editComment.addProperty("id", comment?.id)
            editComment.addProperty("comment", text)
            audioDetailWithExoAct.viewModelComment.editComment(5, editComment)
            // The local comment text changes and every row is redrawn right away, without reading
            // any result from the edit call.
            comment?.comment = text
            audioDetailWithExoAct.adapterComment.notifyItemRangeChanged(0, audioDetailWithExoAct.adapterComment.itemCount)
            // Only the edit branch dismisses the sheet here.
            audioDetailWithExoAct.bottomSheetInput?.dismiss()
        } else {
            val jsonObject = JsonObject()
            jsonObject.addProperty("object_type", "AUDIO")
            jsonObject.addProperty("object_id", audioDetailWithExoAct.mediaModel.id)
            jsonObject.addProperty("comment", text)
            audioDetailWithExoAct.viewModelComment.addComment(3, jsonObject)
        }
        //inputActivityLog
        PreferenceManager.getInstance().putString("qr_action_type", "REVIEW")
        audioDetailWithExoAct.inputActivityLog()
    }

    override fun onDialogDestroy() {
        // Drops the activity's reference so a destroyed sheet is not dismissed or reused.
        audioDetailWithExoAct.bottomSheetInput = null
    }
}
