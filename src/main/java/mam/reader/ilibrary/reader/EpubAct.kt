/*
 * Holds the file name under which EPUB reading positions are saved, built from the application
 * name.
 */
package mam.reader.ilibrary.reader

import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.utils.getApplicationName

class EpubAct {
    companion object {
        /**
         * Computed once, on first access to the companion object.
         */
        val EPUB_LAST_READ_FILE_NAME = "${getApplicationName(MocoApp.appContext).replace("\\s+", "")}_epub_save_read_locator"
    }
}
