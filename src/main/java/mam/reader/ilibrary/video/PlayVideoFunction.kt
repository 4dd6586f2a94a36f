/*
 * Parses the current media model's file URL and starts an ACTION_VIEW intent for it from the video
 * activity.
 */
package mam.reader.ilibrary.video

import android.content.Intent
import android.net.Uri

class PlayVideoFunction(
    private val act: VideoDetailWithExoAct
) : Function0<Unit> {
    override fun invoke() {
        val uri = Uri.parse(act.mediaModel.mediaFileUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        act.startActivity(intent)
    }
}
