/*
 * Stores each received MediaTable, including null, into the audio detail activity's
 * mediaLocalModel field.
 */
package mam.reader.ilibrary.audio

import com.zalvivio.ilibrarycore.model.local.MediaTable

class MediaLocalModelUpdater(var audioDetailWithExoAct: AudioDetailWithExoAct) :
    (MediaTable?) -> Unit {
    override fun invoke(mediaTable: MediaTable?) {
        audioDetailWithExoAct.mediaLocalModel = mediaTable
    }
}
