/*
 * Stores the received local media record, or null, on the activity as its mediaLocalModel.
 */
package mam.reader.ilibrary.video

import com.zalvivio.ilibrarycore.model.local.MediaTable

class ProgressMediaTableCallback(
    private val act: VideoDetailWithExoAct
) : Function1<MediaTable?, Unit> {
    override fun invoke(table: MediaTable?) {
        act.mediaLocalModel = table
    }
}
